/*
 * Declares loading a named config file into Properties, throwing IOException on failure.
 */
package com.belrebex.util;

import java.io.IOException;
import java.util.Properties;

public interface IConfigurable
{
	public Properties getProperties( String strFile) throws IOException;
}
