package com.belrebex.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Loads a Properties set on first use and keeps it in properties; later getters, extra loads and
 * setProperties all work on that one object.
 */
public class Configurable implements IConfigurable
{
	Properties properties;           // object storing the properties values
	String configFile;               // the config file name associated with this object
	public static final String strCONFIGDIR = "/config/";

	public Configurable() {
	}

	public Configurable( String configFile) {
		this.configFile = configFile;
	}

/**
 * This method appends source properties to target properties and return target properties.
 * Any properties already existed in target will be overwritten if exist in source
 */
	public static Properties appendProperties( Properties target, Properties source)
	{
		// The target is changed in place and returned; a key present in both ends with the
		// source's value.
		for( Enumeration e = source.keys(); e.hasMoreElements();)
		{
			String prop = e.nextElement().toString();
			target.put( prop, source.get( prop));
		}
	   return target;
	}
	
/**
 * This method gets the config file normally associated with this class or the config file
 * specified in the constructor
 */
	public String getConfigFile()
	{
		if ( configFile == null)
		{
			return getDefaultConfigFile();
		}
		return configFile;
	}

/**
 * This method returns the configuration file name associated with this class.
 * The config file normally bears the same name with the class that invokes this method.
 */
	public String getDefaultConfigFile()
	{
		StringTokenizer e;
		String last = "";
		// Keeps only the last dot-separated token, so a class named a.b.Config yields "Config"; a
		// class in the default package yields its whole name.
		for( e = new StringTokenizer( getClass().getName(), "."); e.hasMoreElements();)
		{
		  last = e.nextElement().toString();
		}
		return last;
	}

	public Properties getDefaultProperties()
	{
		return new Properties();
	}

/**
 * This method returns the package name of this class
 */
	public String getPackageName()
	{
		String pgName = "";
		// Every token but the last is joined with dots, so a.b.Config gives "a.b"; a class in no
		// package gives "".
		for( StringTokenizer e = new StringTokenizer( getClass().getName(), "."); e.hasMoreElements();)
		{
		  String last = ((pgName != "") ? "." : "") + e.nextToken();
		  if ( e.hasMoreTokens())
		  {
			pgName += last;
		  }
		}
		return pgName.trim();
	}

/**
 * This method returns the properties object associated with this object
 * @return java.util.Properties
 */
	public Properties getProperties()
	{
		// Loaded only once; a missing file is printed to standard output and the defaults are kept
		// instead of throwing, so later calls do not retry.
		if ( properties == null)
		{
			try
			{
				properties = getProperties( getConfigFile());
			}
			catch ( IOException e)
			{
				properties = getDefaultProperties();
				System.out.println( e.getMessage());
			}
		}
	   return properties;
	}

/**
 * This method loads the specified file into the properties object associated with this object
 * and returns it
 * @return java.util.Properties
 */
	public Properties getProperties( String strFile) throws IOException
	{
		String strFileName = null;
		// Resolution order: a name starting with "/" is used as given, else the CFG_PATH system
		// property is the prefix (a trailing slash is added if absent), else /config/ is.
		String strCfgPath = System.getProperty("CFG_PATH");
		if( strFile.startsWith("/") )
		{
			strFileName = strFile;
		}
		else if( ! Utl.isNullOrEmpty(strCfgPath) )
		{
			if( ! strCfgPath.endsWith("/") )
				strCfgPath += "/";
			strFileName = strCfgPath + strFile;
		}
		else
		{
			strFileName = strCONFIGDIR + strFile;
		}
		// Loading into an existing object merges: keys from the new file overwrite, all other keys
		// remain.
		if ( properties == null)
		{
			properties = getDefaultProperties();
		}

		// Names are classpath resources looked up through this class; the name is tried as given,
		// then with .cfg, then with .properties, and the first found wins.
		InputStream is = getClass().getResourceAsStream( strFileName);
		if( is == null )
			is = getClass().getResourceAsStream( strFileName + ".cfg");
		if( is == null )
			is = getClass().getResourceAsStream( strFileName + ".properties");
		if( is == null )
		{
			throw new IOException( "Warnning!!!! Config file " + strFileName + " is not found.");
		}
		try
		{
		  properties.load( is);
		  return properties;
		}
		finally
		{
  		   try 
   		   {
				if( is != null )
    		   		is.close();
           } 
    	   catch ( Exception e) {} 
		}
	}

	public static Properties getPropertiesFromString( String strProperties, char sep) 
	{
		Properties r = new Properties();
		ByteArrayInputStream s = null;
		try 
		{
			// Each separator becomes a line break so the string loads like a properties file;
			// "a=1;b=2" with ';' gives keys a and b.
			s = new ByteArrayInputStream( strProperties.replace( sep, '\n').getBytes());
			r.load( s);
		} 
		catch ( IOException e) {}
		finally
		{
			if( s != null )
			{
				try 
				{
					s.close();
				} 
				catch ( IOException e) {}
			}
		}
		return r;           
	}

	public String getProperty( String key)
	{
		return getProperties().getProperty( key);
	}

	public int getProperty( String key, int nDefault)
	{
		try 
        {
			String strData = getProperties().getProperty( key);
           	if ( strData != null) 
           	{
           		// Integer.decode also accepts hex and leading-zero octal, so "0x10" gives 16 and
           		// "010" gives 8; text that does not parse returns the default.
           		return Integer.decode( strData).intValue();
        	}
        }
        catch ( NumberFormatException e) {}
		return nDefault;
	}

	public String getProperty( String key, String strDefault)
	{
		return getProperties().getProperty( key, strDefault);
	}

	public boolean getProperty( String key, boolean bDefault)
	{
		String strData = getProperties().getProperty( key);
		if( strData != null)
		{
			// Case-insensitive true/on/yes or "1" mean true, false/off/no or "0" mean false; any
			// other text returns the default.
			if( strData.equalsIgnoreCase("true") || strData.equalsIgnoreCase("on")  || strData.equalsIgnoreCase("yes") || strData.equals("1") )
				return true;
			else if( strData.equalsIgnoreCase("false") || strData.equalsIgnoreCase("off")  || strData.equalsIgnoreCase("no") || strData.equals("0") )
				return false;
		}
		return bDefault;
	}
	
	public static void main( String[] args) throws Exception
	{
		Configurable c = new Configurable();

		System.out.println( getPropertiesFromString( "abc=ej;hij=fk", ';'));
		System.out.println( c.getProperties());
		c.getProperties( "/com/belrebex/util/wtest.properties");
		for ( Enumeration e = c.getProperties().keys(); e.hasMoreElements();)
		{
			Object next;
			System.out.println( (next = e.nextElement()) + " | " + c.getProperties().get( next));
		}
		System.out.println( "done");
	}

/**
 * This method replaces the properties which are associated with this object.
 *
 * @param	properties java.util.Properties
 */
	public void setProperties( Properties properties)
	{
		this.properties = properties;
	}
}
