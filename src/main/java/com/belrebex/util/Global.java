package com.belrebex.util;

/**
 * This class is designed to print out different level of message as specified
 * in the config file. If there are any changes to the config file, this
 * class must be terminated and then restarted.
 */

public final class Global
{
	private static Object mutex = new Object();
	private static Configurable config = new Configurable("mypna.cfg");

	public static final int EXCEPTION = 1;
	public static final int HELP = 2;
	public static final int ALL = 3;

	/**
	 * Read once when the class loads, from mypna.cfg, defaulting to EXCEPTION; a message prints
	 * only when this level is at least n, so at EXCEPTION only level 1 messages appear.
	 */
	private static int	nLogLevel = config.getProperty("globalLogLevel", EXCEPTION);

	public static void P(int n, String strMsg)
	{
		if ( strMsg!=null && nLogLevel >= n) {
			System.out.println(strMsg);
		}
	}

	public static void P(Exception ex)
	{
	/**
	 * Log out the whole stack trace.
	 */
		if ( ex == null) return;

		ex.printStackTrace();
	}

/*
 * Simple overloaded method for users who don't want to include
 * the log level as part of the message.  The message is always printed.
 */
	public static void P(String strMsg) 	
	{
		System.out.println(strMsg);
	}
}
