package com.belrebex.util;

import java.io.File;

/**
 *   Enhance the file locality if code is initially developed in Unix and port to NT later.
 *  
 *   Use TVFile, a direct subclass of java.io.File, as the first substitution for java.io.File
 *   File API for a quick and easy upgrade. 
 */
public class TVFile extends File {
	/**
	 * The name is not normalized in this constructor.
	 */
	public TVFile(File dir, String name) {
    	super(dir, name);
	    }

	public TVFile(String path) {
    	super(normalize(path));
    }

	public TVFile(String path, String name) {
		super(normalize(path), name);
	}
	
	/**
	 * Only forward slashes change: "a/b" becomes "a\b" on Windows and stays as is on Unix.
	 */
	public static String normalize(String filename) {
		return filename.replace('/',File.separatorChar);
	}
	
}
