/*
 * Checks Global.P's level filtering and Timer.display's output by capturing what they print to
 * standard output.
 */
package com.belrebex.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class GlobalTest
{
	/**
	 * Swaps System.out for an in-memory stream, runs r, restores the original stream even if r
	 * throws, and trims the text so trailing newlines don't affect comparisons.
	 */
	static String printed( Runnable r)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut( new PrintStream( buf, true));
		try
		{
			r.run();
		}
		finally
		{
			System.setOut( out);
		}
		return buf.toString().trim();
	}

	@Test
	void printsOnlyUpToConfiguredLevel()
	{
		// EXCEPTION is within the configured level and prints, HELP is not, and a null message
		// prints nothing.
		assertEquals( "shown", printed( () -> Global.P( Global.EXCEPTION, "shown")));
		assertEquals( "", printed( () -> Global.P( Global.HELP, "hidden")));
		assertEquals( "", printed( () -> Global.P( Global.EXCEPTION, null)));
	}

	@Test
	void timerDisplaysElapsedMillis()
	{
		Timer t = new Timer();
		// Without a level the output is the label, a space and whole milliseconds; at level ALL
		// nothing prints.
		assertTrue( printed( () -> t.display( "took")).matches( "took \\d+ms"));
		assertEquals( "", printed( () -> t.display( Global.ALL, "took")));
	}
}
