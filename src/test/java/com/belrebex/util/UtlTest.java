/*
 * Tests Utl's date parsing and formatting in fixed styles or with a caller's format, date
 * construction, settings read from mypna.cfg, file reading and the blank-string check.
 */
package com.belrebex.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtlTest
{
	Utl utl = new Utl();

	@Test
	void formatsDatesInPst()
	{
		// EST input is shown in Pacific time, so 01:00 AM EST on Jan 2 becomes 10:00 PM on Jan 1
		// in style 0, and style 4 gives a two-digit year.
		assertEquals( "2003/01/01, 10:00 PM", utl.formatDate( "Jan 02, 2003 01:00:00 AM EST", 0));
		assertEquals( "01/02/03", utl.formatDate( "Jan 02, 2003 03:04:05 PM PST", 4));
		// Null, empty and unparsable input all answer the empty string instead of throwing.
		assertEquals( "", utl.formatDate( null, 2));
		assertEquals( "", utl.formatDate( "", 2));
		assertEquals( "", utl.formatDate( "not a date", 2));
	}

	@Test
	void formatsDatesWithCallersFormat()
	{
		// The caller's format parses in GMT, so 03:04 GMT on Jan 2 comes out eight hours earlier
		// as 19:04 Jan 1 in style 6.
		SimpleDateFormat f = new SimpleDateFormat( "yyyy-MM-dd HH:mm");
		f.setTimeZone( TimeZone.getTimeZone( "GMT"));
		assertEquals( "Jan 01, 19:04", utl.formatDate( "2003-01-02 03:04", 6, f));
		assertEquals( "", utl.formatDate( "not a date", 6, f));
	}

	@Test
	void makesDatesAndShortFormats()
	{
		Calendar c = Calendar.getInstance();
		// makeDate takes a Calendar month constant and a 24-hour hour, read back here field by
		// field in the default time zone.
		c.setTime( Utl.makeDate( 2003, Calendar.MARCH, 4, 5, 6));
		assertEquals( 2003, c.get( Calendar.YEAR));
		assertEquals( Calendar.MARCH, c.get( Calendar.MONTH));
		assertEquals( 4, c.get( Calendar.DATE));
		assertEquals( 5, c.get( Calendar.HOUR_OF_DAY));
		assertEquals( 6, c.get( Calendar.MINUTE));
		assertNull( utl.formatDateShort( null));
	}

	@Test
	void settingsComeFromMypnaCfg()
	{
		// Both values come from the same mypna.cfg fixture that the Configurable test reads.
		assertEquals( "/var/mypna", utl.getFileRootPath());
		assertEquals( "7F000001", utl.getServerIPHex());
	}

	@Test
	void readFileJoinsLinesOrAnswersEmpty( @TempDir Path dir) throws Exception
	{
		// Lines are joined without their newlines, so ab and cd give abcd, and a missing file
		// gives an empty string rather than an exception.
		Path p = Files.write( dir.resolve( "f.txt"), "ab\ncd\n".getBytes());
		assertEquals( "abcd", utl.readFile( p.toString()));
		assertEquals( "", utl.readFile( dir.resolve( "missing").toString()));
	}

	@Test
	void isNullOrEmpty()
	{
		// Whitespace-only text counts as empty, while text with any non-blank character does not.
		assertTrue( Utl.isNullOrEmpty( null));
		assertTrue( Utl.isNullOrEmpty( " \t"));
		assertFalse( Utl.isNullOrEmpty( " x "));
	}
}
