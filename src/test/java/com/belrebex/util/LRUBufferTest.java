/*
 * Drives LRUBuffer through put, delete, pop, get and find, checking order through
 * getElementVector, which lists elements most recent first. A capacity of three with more puts
 * than that covers the case where the ring wraps.
 */
package com.belrebex.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class LRUBufferTest
{
	/**
	 * Puts objs in order, so the last one ends up most recent.
	 */
	static LRUBuffer filled( int size, String... objs)
	{
		LRUBuffer b = new LRUBuffer( size);
		for ( String o : objs)
			b.put( o);
		return b;
	}

	@Test
	void keepsMostRecentFirst()
	{
		LRUBuffer b = filled( 3, "a", "b", "c");
		assertEquals( List.of( "c", "b", "a"), b.getElementVector());
		// Re-putting an element already held moves it to the front rather than adding a duplicate.
		b.put( "a");
		assertEquals( List.of( "a", "c", "b"), b.getElementVector());
		// With the buffer full, put returns the evicted least recent element, b here.
		assertEquals( "b", b.put( "d"));
		assertEquals( List.of( "d", "a", "c"), b.getElementVector());
		// A buffer built from a Vector keeps the Vector's order as its recency order.
		assertEquals( List.of( "x", "y", "z"), new LRUBuffer( new Vector( List.of( "x", "y", "z"))).getElementVector());
	}

	@Test
	void deleteAndPopRemoveTheObject()
	{
		LRUBuffer b = filled( 3, "a", "b", "c");
		b.delete( "z");
		assertEquals( List.of( "c", "b", "a"), b.getElementVector());
		b.delete( "b");
		assertEquals( List.of( "c", "a"), b.getElementVector());
		assertNull( b.find( "b"));
		// pop removes and returns the most recent element while get only reads it, and pop on an
		// empty buffer answers null.
		assertEquals( "c", b.pop());
		assertEquals( "a", b.get());
		assertEquals( 1, b.size());
		assertEquals( "a", b.pop());
		assertNull( b.pop());
		assertEquals( 0, b.size());
	}

	@Test
	void wrappedRingKeepsSizeAndSurvivesDelete()
	{
		// Four puts into capacity three evict a, leaving d, c, b with the ring wrapped past its
		// end.
		LRUBuffer b = filled( 3, "a", "b", "c", "d");
		assertEquals( 3, b.size());
		// Deleting from the middle of a wrapped ring keeps the remaining order and frees a slot,
		// so the next put evicts nothing.
		b.delete( "c");
		assertEquals( "d", b.get());
		assertEquals( List.of( "d", "b"), b.getElementVector());
		assertEquals( 2, b.size());
		b.put( "e");
		assertEquals( List.of( "e", "d", "b"), b.getElementVector());
	}
}
