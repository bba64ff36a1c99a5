/*
 * Checks TVStringUtil's expansion of abbreviations in street and place text into lowercase words,
 * the expansion of state codes, and the removal of direction and standalone keywords.
 */
package com.belrebex.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TVStringUtilTest
{
	@Test
	void expandsEachKindOfKeyword()
	{
		assertEquals( "san jose", TVStringUtil.expandKeywords( "sn jose"));
		assertEquals( "saint paul, mn", TVStringUtil.expandKeywords( "st paul, mn"));
		// st expands to saint before a name and to street at the end, and a lone w becomes west.
		assertEquals( "west saint john street", TVStringUtil.expandKeywords( "w st john st"));
		assertEquals( "take the route 237 exit", TVStringUtil.expandKeywords( "take the ca-237 exit"));
		assertEquals( "kellogg avenue", TVStringUtil.expandKeywords( "kellogg ave"));
		// Route prefixes and slashes are rewritten: ca- becomes route, i- becomes interstate and
		// /s becomes south.
		assertEquals( "interstate 280 south", TVStringUtil.expandKeywords( "i-280/s"));
		assertEquals( "northeast airport way", TVStringUtil.expandKeywords( "NE Airport way"));
		// Text from the backslash onward is dropped, along with the trailing period.
		assertEquals( "peoria ill", TVStringUtil.expandKeywords( "peoria ill.\\i-74 west sign"));
	}

	@Test
	void expandsStatesAndStripsKeywords()
	{
		assertEquals( "san jose california", TVStringUtil.expandStateKeywords( "san jose ca"));
		// Stripping removes only the direction ne or the suffix ave, leaving the other
		// abbreviations as they are.
		assertEquals( "6th st", TVStringUtil.stripDirectionKeywords( "6th st ne"));
		assertEquals( "kellogg", TVStringUtil.stripIsolatedKeywords( "kellogg ave"));
	}
}
