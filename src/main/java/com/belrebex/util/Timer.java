/*
 * Measures elapsed wall-clock milliseconds since construction or the last reset; each display logs
 * that time through Global, then restarts the count.
 */
package com.belrebex.util;

import java.util.Date;

public class Timer
{
	long time;
	public Timer()
	{
		reset();
	}
	public void display(int loglevel, String strMsg)
	{
		Global.P( loglevel, toString(strMsg));
		reset();
	}
	public void display(String s)
	{
		display(Global.EXCEPTION,s);
	}
	public void reset()
	{
		time=new Date().getTime();
	}
	public String toString(String s)
	{
		return s+" " +(new Date().getTime() -time) + "ms";
	}
}
