package com.belrebex.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Fixed-size ring: nBuffIndex points at the most recent entry and is -1 when empty; once full, a
 * new object overwrites the oldest slot.
 */
public class LRUBuffer
{
	private static final int DEFAULT_SIZE = 10;
	private int nBuffSize =	DEFAULT_SIZE;	// Buffer size
	private int nBuffIndex = -1;	// Buffer index
	private Object objArray[];

	public LRUBuffer()
	{
		this(DEFAULT_SIZE);
	}

	public LRUBuffer(int nSize)
	{
		nBuffSize =	nSize;
		nBuffIndex = -1;
		objArray = new Object[nBuffSize];
	}

	public LRUBuffer(Vector v)
	{
		this(v, Math.max(DEFAULT_SIZE, v.size()));
	}

	public LRUBuffer(Vector v, int atMost)
	{
		this(atMost);
		// Elements go in from the end of the vector, so element 0 ends up most recent; a vector
		// longer than atMost wraps and overwrites the earliest-placed ones.
		for(int i=v.size()-1;i>=0; i--)
		{
			nBuffIndex++;
			if(nBuffIndex ==nBuffSize)
				nBuffIndex =0;
			objArray[nBuffIndex] = v.elementAt(i);
		}
	}

	public void delete(Object obj)
	{
		if (obj == null || getIndexOf(obj) == -1) return;
		
		// Moving the object to the top first is what lets pop remove it.
		put(obj);	// move it to last Temporarily...
		pop();		// then delete it...

	}

	public Enumeration elements()
	{
		return getElementVector().elements();
	}
	
	/**
	 * find obj in the cache, return null when empty or not found
	 */
	
	public Object find(Object obj)
	{
		// Matching uses equals, so the stored object is returned, which may differ from the
		// argument; obj must not be null.
		int index =getIndexOf(obj);
		if (index == -1) return null;
		return  objArray[index];
	}

	/**
	 * get the last updated obj, without moveToLast
	 * return null when empty
	 */
	public Object get()
	{
		if (nBuffIndex ==-1) return null;
		return objArray[nBuffIndex];
	}

	public Vector getElementVector()
	{
		Vector v	= new Vector();
			
		// Walks back from the most recent slot and wraps to the end, so the vector lists the
		// newest first.
		for ( int i=nBuffIndex, j=0; j < nBuffSize;  j++)
		{
			if ( i < 0)
			{
				i = nBuffSize - 1;
			}
			if ( objArray[i] != null) {
				v.addElement( objArray[i--]);
			}
		}
		return v;
	}

	private int getIndexOf(Object obj)
	{
		for(int i=0; i<nBuffSize; i++)
		{
			if (obj.equals(objArray[i]))
				return i;
		}
		return -1;
	}

	public static void main(String args[])
	{
			
		LRUBuffer buff = new LRUBuffer();


		System.out.println(buff.getElementVector());
			
		Object str1 ="str1";
		Object str2 ="str2";
		Object str3 ="str3";
		buff.put(str1);
		buff.put(str2);
		buff.put(str3);
			
		System.out.println(buff);
		buff.moveToTop(1);
		System.out.println(buff);
	}

	/**
	 * Keeps the ring order by shifting every entry between index and the top down one slot, then
	 * puts the moved object on top.
	 */
	private void moveToTop(int index)
	{
		if (index ==nBuffIndex) return;
		Object obj = objArray[index];

		if (index<nBuffIndex)
		{
			// shift the elements between index and the top down by one
			for(int i=index; i<nBuffIndex; i++)
			{
				objArray[i] = objArray[i+1];
			}
		}
		else
		{
			// the top has wrapped around: shift the tail of the array down by one
			for(int i=index; i<nBuffSize-1; i++)
			{
				objArray[i] = objArray[i+1];
			}

			// carry the first element over to the last slot
			objArray[nBuffSize-1] = objArray[0];
			

			// then shift the front of the array down by one up to the top
			for(int i=0; i<nBuffIndex; i++)
			{
				objArray[i] = objArray[i+1];
			}
		}
		objArray[nBuffIndex] =obj;

	}

	public Object pop()
	{
		Object r = get();
		if (r != null)
			objArray[nBuffIndex] = null;
		nBuffIndex=Math.max(-1, nBuffIndex-1);
		if (nBuffIndex ==-1 && objArray[nBuffSize-1] != null)
			nBuffIndex = nBuffSize-1;	// the ring has wrapped: step back over slot 0
		return r;
	}

	public Object put(Object obj)
	{
		Global.P(Global.ALL, "LRUBuffer put, obj = " + obj);

		int index;
		Object bumpedObj = null;

		// An equal object already present is replaced by the argument and moved to the top, and
		// the argument itself is returned; otherwise the overwritten oldest entry is returned, or
		// null while the ring is not yet full.
		if ((index =getIndexOf(obj)) !=-1)
		{
			objArray[index] =obj;
			moveToTop(index);
			bumpedObj = get();
		} else
		{
			nBuffIndex++;
			if(nBuffIndex ==nBuffSize)
			{
				nBuffIndex =0;
			}
			bumpedObj = objArray[nBuffIndex];
			objArray[nBuffIndex] =obj;
		}
		return bumpedObj;
	}

	public int size()
	{
		return getElementVector().size();
	}

	public String toString()
	{
		return getElementVector().toString();
	}
}
