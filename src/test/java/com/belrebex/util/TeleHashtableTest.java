/*
 * Checks that TeleHashtable gathers repeated puts under one key into a Vector, returns a single
 * put as the bare value, and that elements and contains see each stored value.
 */
package com.belrebex.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class TeleHashtableTest
{
	@Test
	void keepsEveryValueUnderItsKey()
	{
		TeleHashtable h = new TeleHashtable();
		h.put( "one", "1");
		h.put( "one", "1.1");
		h.put( "two", "2");
		assertEquals( new Vector( List.of( "1", "1.1")), h.get( "one"));
		assertEquals( "2", h.get( "two"));
		assertNull( h.get( "three"));
		List values = Collections.list( h.elements());
		Collections.sort( values);
		assertEquals( List.of( "1", "1.1", "2"), values);
		assertTrue( h.contains( "1.1"));
		assertFalse( h.contains( "3"));
	}
}
