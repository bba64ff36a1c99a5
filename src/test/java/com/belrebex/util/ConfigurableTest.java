/*
 * Exercises Configurable's lookup of property files by name and under the CFG_PATH system
 * property, its typed getters with defaults, the empty or throwing result for a missing file, and
 * the merging of one Properties object into another.
 */
package com.belrebex.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class ConfigurableTest
{
	@Test
	void findsNamedFileUnderConfigWithItsFallbacks() throws IOException
	{
		// The same file is found whether or not the name carries the .cfg suffix, while the third
		// lookup takes an absolute resource path instead.
		assertEquals( "7F000001", new Configurable( "mypna.cfg").getProperty( "host_ip_hex"));
		assertEquals( "7F000001", new Configurable( "mypna").getProperty( "host_ip_hex"));
		assertEquals( "wtest", new Configurable().getProperties( "/com/belrebex/util/wtest").getProperty( "name"));
	}

	@Test
	void findsNamedFileUnderCfgPath() throws IOException
	{
		// CFG_PATH is a JVM-wide system property, so it is cleared in finally; otherwise later
		// lookups in other tests would resolve against this directory.
		System.setProperty( "CFG_PATH", "/com/belrebex/util");
		try
		{
			assertEquals( "8080", new Configurable().getProperties( "wtest").getProperty( "port"));
		}
		finally
		{
			System.clearProperty( "CFG_PATH");
		}
	}

	@Test
	void typedGettersDecodeOrFallBack()
	{
		Configurable c = new Configurable();
		// Entries here are split on ';', giving eleven key=value pairs that cover hex, non-numeric
		// and several spellings of true and false.
		c.setProperties( Configurable.getPropertiesFromString( "hex=0x10;bad=ten;on=ON;yes=yes;one=1;off=off;no=No;zero=0;word=maybe;t=True;f=FALSE", ';'));
		// 0x10 is decoded as hex 16, while an unparsable value such as ten and an absent key both
		// fall back to the default 7.
		assertEquals( 16, c.getProperty( "hex", 7));
		assertEquals( 7, c.getProperty( "bad", 7));
		assertEquals( 7, c.getProperty( "missing", 7));
		assertTrue( c.getProperty( "on", false) && c.getProperty( "yes", false) && c.getProperty( "one", false) && c.getProperty( "t", false));
		assertFalse( c.getProperty( "off", true) || c.getProperty( "no", true) || c.getProperty( "zero", true) || c.getProperty( "f", true));
		// A value that is neither a true nor a false spelling, like maybe, yields the default, so
		// true here.
		assertTrue( c.getProperty( "word", true));
		assertFalse( c.getProperty( "missing", false));
		assertEquals( "maybe", c.getProperty( "word", "x"));
		assertEquals( "x", c.getProperty( "missing", "x"));
	}

	@Test
	void missingFileFallsBackOrThrows()
	{
		Configurable c = new Configurable( "nosuchfile");
		// The no-argument getProperties answers an empty set when the named file is absent,
		// whereas the named lookup throws IOException.
		assertTrue( c.getProperties().isEmpty());
		assertThrows( IOException.class, () -> c.getProperties( "nosuchfile"));
	}

	@Test
	void appendPropertiesOverwritesTarget()
	{
		Properties target = Configurable.getPropertiesFromString( "a=1,b=2", ',');
		// Keys in the second set win on conflict, so b becomes 3, a stays and c is added to the
		// target in place.
		Configurable.appendProperties( target, Configurable.getPropertiesFromString( "b=3,c=4", ','));
		assertEquals( Configurable.getPropertiesFromString( "a=1,b=3,c=4", ','), target);
	}
}
