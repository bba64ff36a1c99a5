package com.belrebex.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Each key maps to a Vector of every value put under it; put appends instead of replacing.
 */
public class TeleHashtable extends Hashtable
{
	public TeleHashtable()
	{
		super();
	}

	public TeleHashtable(int initialCapacity)
	{
		super(initialCapacity);
	}

	public TeleHashtable(int initialCapacity, float loadFactor)
	{
		super(initialCapacity, loadFactor);
	}

	/**
	 * Searches values across all per-key vectors; a null argument never matches.
	 */
	public synchronized boolean contains(Object value)
	{
		for(Enumeration e=elements(); e.hasMoreElements();)
	    {
			Object obj =e.nextElement();
				
  	        if (obj != null && obj.equals(value)) return true;
		}
        return false;
	}

/*---------------------------------------------------------------------
 * Casual:
 *		flattens the Vectors of elements stored for each key
 *-------------------------------------------------------------------*/

	public synchronized Enumeration elements()
	{
		Vector v = new Vector();
		// Values of one key keep insertion order; the order of keys follows Hashtable's iteration.
		for(Enumeration e=super.elements();e.hasMoreElements();)
		{
			Vector sub = (Vector) e.nextElement();
			for(int i=0; sub !=null && i<sub.size(); i++)
			{
				v.addElement(sub.elementAt(i));
			}
		}
		return v.elements();
	}

	public synchronized Object get(Object key)
	{
		// The result type varies: a single value comes back alone, more than one as the whole
		// Vector, so callers must check the type.
		Vector v = (Vector) super.get(key);
		
/*---------------------------------------------------------------------
 * Casual:
 *		if there is just one element in the Vector, return it
 *		otherwise, return all elements in the Vector
 *		if not found anything, return null
 *-------------------------------------------------------------------*/
			
		if (v !=null && v.size()==1)
		{
			return v.elementAt(0);
		} else
		{
			return v;
		}
	}

	/**
	 * Returns the stored Vector itself, so changes to it show in the table.
	 */
	public synchronized Vector getVector(Object o)
	{
		return (Vector) super.get(o);
	}

/*---------------------------------------------------------------------
 * Actually this is testing itself class instead of testing parent class
 *-------------------------------------------------------------------*/
	
	public static void main(String[] args)
	{
		TeleHashtable h = new TeleHashtable(20, .5f);

		h.put("one", "1");
		h.put("one", "1.1"); // testing TeleHashtable.get()
		h.put("two", "2");
		h.put("three", "3");
		h.put("one", new Integer(1)); // testing TeleHashtable.elements()

     	Enumeration e = h.elements();
		for(;e.hasMoreElements();) {
		     System.out.println(e.nextElement());
		}
		System.out.println("-------------");

		System.out.println(h.get("one"));
		System.out.println(h.get("two"));
		System.out.println(h.get("three"));

		System.out.println(h.contains("1"));
		System.out.println(h.contains("1.1"));
		System.out.println(h.contains("2"));
		System.out.println(h.contains("3"));
		System.out.println(h.contains("4"));
		System.out.println(h.contains(new Integer(1)));
	}

/*---------------------------------------------------------------------
 * For same key, we put elements to a Vector
 *-------------------------------------------------------------------*/
 
	public synchronized Object put(Object key, Object value)
	{
		// Unlike Hashtable.put, the key's Vector is returned, not the previous value; a null key
		// throws NullPointerException.
		Vector v = (Vector) super.get(key);
			
		if (v ==null)
		{
			v = new Vector();
			super.put(key, v);
		}
		v.addElement(value);
		return v;
	}
 
	/**
	 * Yields the per-key Vectors themselves rather than the flattened values.
	 */
	public synchronized Enumeration vectorElements()
	{
		return super.elements();
	}
}
