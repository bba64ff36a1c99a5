/*
 * Utility helpers that reformat date strings into fixed patterns rendered in PST, format dates
 * briefly, build dates from fields, test for blank strings and read a text file into one string.
 * Two lookups read the mypna.cfg settings through a static Configurable shared by every Utl
 * instance, and fall back to built-in values when a key is absent.
 */
package com.belrebex.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class 
Utl 
{
	/**
	 * Loaded on the first lookup; if the file cannot be found, Configurable falls back to empty
	 * properties, so each lookup returns null and its default is used.
	 */
	static Configurable config = new Configurable("mypna.cfg");

/**
 * @return a date string in the specific format with PST time zone.
 */
	public String formatDate( String strDate, int nFormat)
	{
		if( strDate == null || strDate.length() == 0 )
			return "";
		
		// for convert from string to date type
		SimpleDateFormat dt_format = new SimpleDateFormat( "MMM dd, yyyy hh:mm:ss a zzz");
		// Parsing with a ParsePosition returns null instead of throwing when the text does not
		// match, and any text after the match is ignored.
		Date new_dt = dt_format.parse( strDate, new ParsePosition(0));
		if( new_dt == null )
			return "";
	
		// obtain date and time information
		Calendar cal_date = Calendar.getInstance();
		cal_date.setTime( new_dt);

		SimpleDateFormat dt_format1 = null;
		// Codes 0 to 6 pick a pattern; any other value falls back to the same pattern as code 1.
		switch( nFormat )
		{
			case 0:
				dt_format1 = new SimpleDateFormat( "yyyy/MM/dd, hh:mm aa");
				break;
			case 1:
				dt_format1 = new SimpleDateFormat( "yyyy MMM dd, hh:mm aa");
				break;
			case 2:
				dt_format1 = new SimpleDateFormat( "yyyy/MM/dd");
				break;
			case 3:
				dt_format1 = new SimpleDateFormat( "MMM dd, yyyy hh:mm aa");
				break;
			case 4:
				dt_format1 = new SimpleDateFormat( "MM/dd/yy");
				break;
			case 5:
				dt_format1 = new SimpleDateFormat( "MMM dd, hh:mm aa");
				break;
			case 6:
				dt_format1 = new SimpleDateFormat( "MMM dd, HH:mm");
				break;
			default:
				dt_format1 = new SimpleDateFormat( "yyyy MMM dd, hh:mm aa");
		}
		dt_format1.setCalendar( cal_date);
		// Setting the zone after the calendar makes the output appear in PST, whatever the default
		// zone is.
		dt_format1.setTimeZone( TimeZone.getTimeZone( "PST")); 
		strDate = dt_format1.format( cal_date.getTime());

		return strDate;
	}
	/**
	 * Parses with the caller's format, re-renders the date in the pattern the other overload
	 * parses, then delegates to it, which applies nFormat.
	 */
	public String formatDate( String strDate, int nFormat, SimpleDateFormat dt_format)
	{
		if( strDate == null || strDate.length() == 0 )
			return "";
		Date new_dt = dt_format.parse( strDate, new ParsePosition(0));
		if( new_dt == null )
			return "";
		Calendar cal_date = Calendar.getInstance();
		cal_date.setTime( new_dt);
		SimpleDateFormat dt_format1 = new SimpleDateFormat( "MMM dd, yyyy hh:mm:ss a zzz");
		dt_format1.setCalendar( cal_date);
		dt_format1.setTimeZone( TimeZone.getTimeZone( "PST")); 
		return formatDate( dt_format1.format( cal_date.getTime()), nFormat);
	}

/**
 * @return the specified Date object in the short format in the default time zone
 */
	public String formatDateShort( Date d)
	{
		// A null date gives null here, whereas formatDate gives "" for empty input.
		if( d != null )
		{
			DateFormat df = DateFormat.getDateTimeInstance( DateFormat.SHORT,DateFormat.SHORT);
			
			df.setTimeZone( TimeZone.getDefault());
			
			return df.format(d);
		}

		return null;
   }

/**
 * @return java.lang.String
 */
	public String getFileRootPath()
	{
		// With no FileRootPath key, this logs at the ALL level and returns "/proj".
		String strPrefix = config.getProperty( "FileRootPath");
		if ( strPrefix != null)
		{
			return strPrefix;
		}
		else
		{
			Global.P( Global.ALL, "System Error: Cannot load <FileRootPath> from config file");
			return "/proj";
		}
	}

/**
 * @return the server ip number represented in hex in the form of xxxxxxxx with "." being removed.
 * (Yes, no commas or dots. 8 digits all together.)
 */
	public String getServerIPHex()
	{
		String strIpHex = config.getProperty( "host_ip_hex");
		if ( strIpHex != null)
		{
			return strIpHex;
		}
		else
		{
			Global.P( Global.ALL, "System Error: Cannot load <host_ip_hex> from config file");
			return "C0A86464";
		}
	}

	/**
	 * Whitespace-only input counts as empty, so "  " returns true, the same as null or "".
	 */
	public static boolean isNullOrEmpty(String strInp)
	{
		if( strInp == null )
			return true;
		if( strInp.length() > 0 && strInp.trim().length() > 0 )
			return false;
		return true;
	}

/**
 * @return java.util.Date
 */
	public static final Date makeDate(int year, int month, int date)
	{
		return makeDate(year,month,date,0,0,0);
	}

/**
 * @return java.util.Date
 */
	public static final Date makeDate(int year, int month, int date, int hour, int minute)
	{
		return makeDate(year,month,date,hour,minute,0);

	}
/**
 * @return java.util.Date
 */
	public static final Date makeDate(int year, int month, int date, int hour, int minute, int sec)
	{
		// The month is zero-based, as Calendar expects, and the millisecond field keeps the
		// current time's value.
		Calendar c = Calendar.getInstance();
		c.set(year,month,date,hour,minute,sec);
		return c.getTime();
	}

	//------------------------------------------------------------------------------
	// method:readFile
	//------------------------------------------------------------------------------
	
	public String readFile(String str) {

		String	strContent	= new String();
		
		try (FileReader fr = new FileReader(str)) {
			BufferedReader br = new BufferedReader(fr);
			String temp;
			// Lines are joined with no separator, and an empty file leaves the result null.
			strContent = br.readLine();
			while((temp=br.readLine()) != null ) {
				strContent += temp;
			}		
			return(strContent);
		
		}
		catch(IOException ex) {
			// On failure this returns whatever was read before the error, which is "" if opening
			// the file failed.
			Global.P(Global.EXCEPTION,"Utl:readFile() - " + ex.getMessage());
			Global.P(ex);
		}	
		return(strContent);
	}
}
