/*
 * Checks that TVFile turns '/' into the platform separator, both through normalize and when
 * joining a parent path with a child name.
 */
package com.belrebex.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class TVFileTest
{
	@Test
	void normalizesItsPath()
	{
		assertEquals( "a" + File.separator + "b", TVFile.normalize( "a/b"));
		assertEquals( new File( new File( "a", "b"), "c").getPath(), new TVFile( "a/b", "c").getPath());
	}
}
