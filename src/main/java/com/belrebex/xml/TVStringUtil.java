/*
 * Expands abbreviations in free-text road and place descriptions into full words and returns the
 * text in lower case. expandKeywords runs a fixed pipeline. First preProcess cuts the text at a
 * backslash, blanks parentheses and rewrites a standalone "st" as "saint". Then the exception,
 * direction, isolated, highway and slash passes each upper-case the string, rewrite matches from
 * one static Hashtable, and lower-case and trim the result. Finally postProcess turns '/', '-' and
 * '@' into spaces. Token-aware passes go through substitute, which rewrites only
 * whitespace-delimited tokens, while the highway and slash passes use substituteAll, which
 * rewrites every occurrence. The tables are shared static state filled once in the static
 * initializer, and the state-expansion and strip methods are not part of the expandKeywords
 * pipeline.
 */
package com.belrebex.xml;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Every member is static, so all callers share the seven keyword tables below.
 */
public class TVStringUtil {

	/**
	 * Phrases tried first, either as the whole string or as whitespace-bounded text; their
	 * replacements join words with '@' so later token-based passes see one word, and postProcess
	 * turns '@' back into spaces.
	 */
	private static Hashtable m_exceptionKeywordMap =
		new Hashtable();
	/**
	 * Street-type abbreviations, matched only as separate words; processSaints also reads its keys
	 * directly to keep "st" before such a word as a street.
	 */
	private static Hashtable m_isolatedKeywordMap =
		new Hashtable();
	/**
	 * Only the keys are read in this class, by processSaints: a direction word or '#' after a
	 * mid-string "st" keeps it from becoming "saint".
	 */
	private static Hashtable m_saintKeywordMap =
		new Hashtable();
	/**
	 * Slash-direction suffixes, rewritten anywhere in the text by substituteAll; values are padded
	 * with spaces to split them from the number before.
	 */
	private static Hashtable m_nonIsolatedKeywordMap =
		new Hashtable();
	/**
	 * Route prefixes, rewritten anywhere by substituteAll, so "CA-237" becomes "ROUTE 237".
	 */
	private static Hashtable m_highwayKeywordMap =
		new Hashtable();
	/**
	 * Read only by expandStateKeywords, which expandKeywords does not call.
	 */
	private static Hashtable m_stateKeywordMap =
		new Hashtable();
	/**
	 * Used only for a direction at the very start or end; the space padding in each value keeps it
	 * apart from its neighbour until callers trim.
	 */
	private static Hashtable m_directionKeywordMap =
		new Hashtable();

	static {
		// Keys are upper case because every expander upper-cases its input before matching.
		m_isolatedKeywordMap.put("ACC", "ACCESS");
		m_isolatedKeywordMap.put("ALT", "ALTERNATE");
		m_isolatedKeywordMap.put("ALY", "ALLEY");
		m_isolatedKeywordMap.put("ARC", "ARCADE");
		m_isolatedKeywordMap.put("AV", "AVENUE");
		m_isolatedKeywordMap.put("AVE", "AVENUE");
		m_isolatedKeywordMap.put("BLVD", "BOULEVARD");
		m_isolatedKeywordMap.put("BND", "BEND");
		m_isolatedKeywordMap.put("BR", "BRANCH");
		m_isolatedKeywordMap.put("BR.", "BRIDGE");
		m_isolatedKeywordMap.put("BRG", "BRIDGE");
		m_isolatedKeywordMap.put("BYP", "BYPASS");
		m_isolatedKeywordMap.put("CIR", "CIRCLE");
		m_isolatedKeywordMap.put("CMN", "COMMON");
		m_isolatedKeywordMap.put("CONN", "CONNECTION");
		m_isolatedKeywordMap.put("CR", "COUNTY ROUTE");
		m_isolatedKeywordMap.put("CRK", "CREEK");
		m_isolatedKeywordMap.put("CRS", "CRESCENT");
		m_isolatedKeywordMap.put("CSWY", "CAUSEWAY");
		m_isolatedKeywordMap.put("CTR", "CENTER");
		m_isolatedKeywordMap.put("CT", "COURT");
		m_isolatedKeywordMap.put("CYN", "CANYON");
		m_isolatedKeywordMap.put("DR", "DRIVE");
		m_isolatedKeywordMap.put("EXPWY", "EXPRESSWAY");
		m_isolatedKeywordMap.put("EXPY", "EXPRESSWAY");
		m_isolatedKeywordMap.put("EXT", "EXIT");
		m_isolatedKeywordMap.put("FM", "FARM TO MARKET");
		m_isolatedKeywordMap.put("FT", "FORT");
		m_isolatedKeywordMap.put("FT.", "FORT");
		m_isolatedKeywordMap.put("FWY", "FREEWAY");
		m_isolatedKeywordMap.put("FRWY", "FREEWAY");
		m_isolatedKeywordMap.put("GDNS", "GARDENS");
		m_isolatedKeywordMap.put("GOV", "GOVERNOR");
		m_isolatedKeywordMap.put("HWY", "HIGHWAY");
		m_isolatedKeywordMap.put("INTL", "INTERNATIONAL");
		m_isolatedKeywordMap.put("INT'L", "INTERNATIONAL");
		m_isolatedKeywordMap.put("IS", "ISLAND");
		m_isolatedKeywordMap.put("LN", "LANE");
		m_isolatedKeywordMap.put("MNR", "MANOR");
		m_isolatedKeywordMap.put("MT", "MOUNT");
		m_isolatedKeywordMap.put("MTN", "MOUNTAIN");
		m_isolatedKeywordMap.put("MYWY", "MOTORWAY");
		m_isolatedKeywordMap.put("OVER", "OVERPASS");
		m_isolatedKeywordMap.put("OKLA.", "OKLAHOMA");
		m_isolatedKeywordMap.put("PKWY", "PARKWAY");
		m_isolatedKeywordMap.put("PKY", "PARKWAY");
		m_isolatedKeywordMap.put("PL", "PLACE");
		m_isolatedKeywordMap.put("PLZ", "PLAZA");
		m_isolatedKeywordMap.put("PT", "POINT");
		m_isolatedKeywordMap.put("RD", "ROAD");
		m_isolatedKeywordMap.put("RDG", "RIDGE");
		m_isolatedKeywordMap.put("RT", "ROUTE");
		m_isolatedKeywordMap.put("SKWY", "SKYWAY");
		m_isolatedKeywordMap.put("SQ", "SQUARE");
		m_isolatedKeywordMap.put("ST", "STREET");
		m_isolatedKeywordMap.put("TER", "TERRACE");
		m_isolatedKeywordMap.put("TFWY", "TRAFFIC WAY");
		m_isolatedKeywordMap.put("THWY", "THROUGH WAY");
		m_isolatedKeywordMap.put("TPKE", "TURNPIKE");
		m_isolatedKeywordMap.put("TRL", "TRAIL");
		m_isolatedKeywordMap.put("TUNL", "TUNNEL");
		m_isolatedKeywordMap.put("TWP", "TOWNSHIP");
		m_isolatedKeywordMap.put("UNIV", "UNIVERSITY");
		m_isolatedKeywordMap.put("UNP", "UNDERPASS");
		m_isolatedKeywordMap.put("VLG", "VILLAGE");
		m_isolatedKeywordMap.put("XING", "CROSSING");
		m_isolatedKeywordMap.put("WY", "WAY");

		// The values here are never read; only containsKey is used on this table.
		m_saintKeywordMap.put("#", "#");
		m_saintKeywordMap.put("NORTH", " NORTH ");
		m_saintKeywordMap.put("EAST", " EAST ");
		m_saintKeywordMap.put("WEST", " WEST ");
		m_saintKeywordMap.put("SOUTH", " SOUTH ");
		m_saintKeywordMap.put("NORTHEAST", " NORTHEAST ");
		m_saintKeywordMap.put("SOUTHEAST", " SOUTHEAST ");
		m_saintKeywordMap.put("NORTHWEST", " NORTHWEST ");
		m_saintKeywordMap.put("SOUTHWEST", " SOUTHWEST ");

		// For example "E STREET" becomes "E@STREET", which no longer starts with "E " and so is
		// not turned into a direction later.
		m_exceptionKeywordMap.put("DE ANZA", "DE@ANZA");
		m_exceptionKeywordMap.put("DE LA CRUZ", "DE@LA@CRUZ");
		m_exceptionKeywordMap.put("E ST", "E@STREET");
		m_exceptionKeywordMap.put("E STREET", "E@STREET");
		m_exceptionKeywordMap.put("GEO WASHINGTON BR", "GEORGE@WASHINGTON@BRIDGE");
		m_exceptionKeywordMap.put("GG", "GOLDEN@GATE");
		m_exceptionKeywordMap.put("ILL.", "ILLINOIS");
		m_exceptionKeywordMap.put("LA AIRPORT", "LOS@ANGELES@INTERNATIONAL@AIRPORT");
		m_exceptionKeywordMap.put("LA PAZ", "LA@PAZ");
		m_exceptionKeywordMap.put("LGA", "LA@GUARDIA@AIRPORT");
		m_exceptionKeywordMap.put("LA GUARDIA", "LA@GUARDIA");
		m_exceptionKeywordMap.put("N ST", "N@STREET");
		m_exceptionKeywordMap.put("N STREET", "N@STREET");
		m_exceptionKeywordMap.put("OH.", "OHIO");
		m_exceptionKeywordMap.put("S ST", "S@STREET");
		m_exceptionKeywordMap.put("S STREET", "S@STREET");
		m_exceptionKeywordMap.put("S F", "SAN@FRANCISCO");
		m_exceptionKeywordMap.put("SAC INT'L AIRPORT", "SACRAMENTO@INTERNATIONAL@AIRPORT");
		m_exceptionKeywordMap.put("SF", "SAN@FRANCISCO");
		m_exceptionKeywordMap.put("S J INTL AIRPORT", "SAN@JOSE@INTERNATIONAL@AIRPORT");
		m_exceptionKeywordMap.put("S.L.C.", "SALT@LAKE@CITY");
		m_exceptionKeywordMap.put("SJ", "SAN@JOSE");
		m_exceptionKeywordMap.put("SN JOSE", "SAN@JOSE");
		m_exceptionKeywordMap.put("W ST", "W@STREET");
		m_exceptionKeywordMap.put("W STREET", "W@STREET");

		// abb, expanded
		m_stateKeywordMap.put("AK", "ALASKA");
		m_stateKeywordMap.put("AL", "ALABAMA");
		m_stateKeywordMap.put("AR", "ARKANSAS");
		m_stateKeywordMap.put("AZ", "ARIZONA");
		m_stateKeywordMap.put("CA", "CALIFORNIA");
		m_stateKeywordMap.put("CO", "COLORADO");
		m_stateKeywordMap.put("CT", "CONNECTICUT");
		m_stateKeywordMap.put("DE", "DELAWARE");
		m_stateKeywordMap.put("FL", "FLORIDA");
		m_stateKeywordMap.put("GA", "GEORGIA");
		m_stateKeywordMap.put("HI", "HAWAII");
		m_stateKeywordMap.put("IA", "IOWA");
		m_stateKeywordMap.put("ID", "IDAHO");
		m_stateKeywordMap.put("IL", "ILLINOIS");
		m_stateKeywordMap.put("IN", "INDIANA");
		m_stateKeywordMap.put("KS", "KANSAS");
		m_stateKeywordMap.put("KY", "KENTUCKY");
		m_stateKeywordMap.put("LA", "LOUISIANA");
		m_stateKeywordMap.put("MA", "MASSACHUSETTS");
		m_stateKeywordMap.put("MD", "MARYLAND");
		m_stateKeywordMap.put("ME", "MAINE");
		m_stateKeywordMap.put("MI", "MICHIGAN");
		m_stateKeywordMap.put("MN", "MINNESOTA");
		m_stateKeywordMap.put("MO", "MISSOURI");
		m_stateKeywordMap.put("MS", "MISSISSIPPI");
		m_stateKeywordMap.put("MT", "MONTANA");
		m_stateKeywordMap.put("NC", "NORTH CAROLINA");
		m_stateKeywordMap.put("ND", "NORTH DAKOTA");
		m_stateKeywordMap.put("NE", "NEBRASKA");
		m_stateKeywordMap.put("NH", "NEW HAMPSHIRE");
		m_stateKeywordMap.put("NJ", "NEW JERSEY");
		m_stateKeywordMap.put("NM", "NEW MEXICO");
		m_stateKeywordMap.put("NV", "NEVADA");
		m_stateKeywordMap.put("NY", "NEW YORK");
		m_stateKeywordMap.put("OH", "OHIO");
		m_stateKeywordMap.put("OK", "OKLAHOMA");
		m_stateKeywordMap.put("OR", "OREGON");
		m_stateKeywordMap.put("PA", "PENNSYLVANIA");
		m_stateKeywordMap.put("RI", "RHODE ISLAND");
		m_stateKeywordMap.put("SC", "SOUTH CAROLINA");
		m_stateKeywordMap.put("SD", "SOUTH DAKOTA");
		m_stateKeywordMap.put("TN", "TENNESSEE");
		m_stateKeywordMap.put("TX", "TEXAS");
		m_stateKeywordMap.put("UT", "UTAH");
		m_stateKeywordMap.put("VA", "VIRGINIA");
		m_stateKeywordMap.put("VT", "VERMONT");
		m_stateKeywordMap.put("WA", "WASHINGTON");
		m_stateKeywordMap.put("WI", "WISCONSIN");
		m_stateKeywordMap.put("WV", "WEST VIRGINIA");
		m_stateKeywordMap.put("WY", "WYOMING");

		// Values end in a space so the number that followed the hyphen stays a separate word;
		// "-BL" is padded on both sides.
		m_highwayKeywordMap.put("AK-", "ROUTE ");
		m_highwayKeywordMap.put("AL-", "ROUTE ");
		m_highwayKeywordMap.put("AR-", "ROUTE ");
		m_highwayKeywordMap.put("AZ-", "ROUTE ");
		m_highwayKeywordMap.put("CA-", "ROUTE ");
		m_highwayKeywordMap.put("CO-", "ROUTE ");
		m_highwayKeywordMap.put("CT-", "ROUTE ");
		m_highwayKeywordMap.put("DE-", "ROUTE ");
		m_highwayKeywordMap.put("FL-", "ROUTE ");
		m_highwayKeywordMap.put("GA-", "ROUTE ");
		m_highwayKeywordMap.put("HI-", "ROUTE ");
		m_highwayKeywordMap.put("IA-", "ROUTE ");
		m_highwayKeywordMap.put("ID-", "ROUTE ");
		m_highwayKeywordMap.put("IL-", "ROUTE ");
		m_highwayKeywordMap.put("IN-", "ROUTE ");
		m_highwayKeywordMap.put("KS-", "ROUTE ");
		m_highwayKeywordMap.put("KY-", "ROUTE ");
		m_highwayKeywordMap.put("LA-", "ROUTE ");
		m_highwayKeywordMap.put("MA-", "ROUTE ");
		m_highwayKeywordMap.put("MD-", "ROUTE ");
		m_highwayKeywordMap.put("ME-", "ROUTE ");
		m_highwayKeywordMap.put("MI-", "ROUTE ");
		m_highwayKeywordMap.put("MN-", "ROUTE ");
		m_highwayKeywordMap.put("MO-", "ROUTE ");
		m_highwayKeywordMap.put("MS-", "ROUTE ");
		m_highwayKeywordMap.put("MT-", "ROUTE ");
		m_highwayKeywordMap.put("NC-", "ROUTE ");
		m_highwayKeywordMap.put("ND-", "ROUTE ");
		m_highwayKeywordMap.put("NE-", "ROUTE ");
		m_highwayKeywordMap.put("NH-", "ROUTE ");
		m_highwayKeywordMap.put("NJ-", "ROUTE ");
		m_highwayKeywordMap.put("NM-", "ROUTE ");
		m_highwayKeywordMap.put("NV-", "ROUTE ");
		m_highwayKeywordMap.put("NY-", "ROUTE ");
		m_highwayKeywordMap.put("OH-", "ROUTE ");
		m_highwayKeywordMap.put("OK-", "ROUTE ");
		m_highwayKeywordMap.put("OR-", "ROUTE ");
		m_highwayKeywordMap.put("PA-", "ROUTE ");
		m_highwayKeywordMap.put("RI-", "ROUTE ");
		m_highwayKeywordMap.put("SC-", "ROUTE ");
		m_highwayKeywordMap.put("SD-", "ROUTE ");
		m_highwayKeywordMap.put("TN-", "ROUTE ");
		m_highwayKeywordMap.put("TX-", "ROUTE ");
		m_highwayKeywordMap.put("UT-", "ROUTE ");
		m_highwayKeywordMap.put("VA-", "ROUTE ");
		m_highwayKeywordMap.put("VT-", "ROUTE ");
		m_highwayKeywordMap.put("WA-", "ROUTE ");
		m_highwayKeywordMap.put("WI-", "ROUTE ");
		m_highwayKeywordMap.put("WV-", "ROUTE ");
		m_highwayKeywordMap.put("WY-", "ROUTE ");
		m_highwayKeywordMap.put("US-", "HIGHWAY ");
		m_highwayKeywordMap.put("I-", "INTERSTATE ");
		m_highwayKeywordMap.put("-BL", " BUSINESS LOOP ");

		// For example "101/N BAYSHORE" becomes "101 NORTH  BAYSHORE", with two spaces that are
		// kept in the result.
		m_nonIsolatedKeywordMap.put("/N", " NORTH ");
		m_nonIsolatedKeywordMap.put("/S", " SOUTH ");
		m_nonIsolatedKeywordMap.put("/E", " EAST ");
		m_nonIsolatedKeywordMap.put("/W", " WEST ");
		m_nonIsolatedKeywordMap.put("/NE", " NORTH EAST ");
		m_nonIsolatedKeywordMap.put("/SE", " SOUTH EAST ");
		m_nonIsolatedKeywordMap.put("/NW", " NORTH WEST ");
		m_nonIsolatedKeywordMap.put("/SW", " SOUTH WEST ");

		// direction, expanded
		m_directionKeywordMap.put("N", " NORTH ");
		m_directionKeywordMap.put("E", " EAST ");
		m_directionKeywordMap.put("W", " WEST ");
		m_directionKeywordMap.put("S", " SOUTH ");
		m_directionKeywordMap.put("NE", " NORTHEAST ");
		m_directionKeywordMap.put("SE", " SOUTHEAST ");
		m_directionKeywordMap.put("NW", " NORTHWEST ");
		m_directionKeywordMap.put("SW", " SOUTHWEST ");
	}

	/**
	 * Method expandDirectionKeywords
	 * Substitutes compass directions with appropriate unabbreviation
	 * if direction is used at the beginning or end of the string
	 *
	 * @param strIn
	 * @return String
	 */
	public static String expandDirectionKeywords(String strIn) {
		// At most one rewrite is made: the first key matching at the start or end, in the table's
		// unspecified enumeration order, wins and the loop breaks.
		String keyword = null;
		String replacement = null;
		String startKey = null;
		String endKey = null;
		String endKey2 = null;
		for (Enumeration list = getDirectionKeywordMap().keys(); list.hasMoreElements();) {
			keyword = (String) list.nextElement();
			replacement = (String) getDirectionKeywordMap().get(keyword);
			// The space beside each key means "E" never matches the last letter of "AVENUE NE";
			// endKey2 lets a slash suffix such as "280/S" match as well.
			startKey = keyword + " ";
			endKey = " " + keyword;
			endKey2 = "/" + keyword;
			// The test uses an upper-cased copy while the edit works on the original string, so
			// input case does not matter; "NE Airport way" gives " NORTHEAST Airport way".
			if (strIn.toUpperCase().startsWith(startKey)) {
				StringBuffer sb = new StringBuffer(strIn);
				sb.replace(0, startKey.length(), replacement);
				strIn = sb.toString();
				break;
			} else if ((strIn.toUpperCase().endsWith(endKey))
				|| (strIn.toUpperCase().endsWith(endKey2))) {
				// both end keys have the same length
				StringBuffer sb = new StringBuffer(strIn);
				// Example: "i-280/s" ends with "/S", so its last two characters become " SOUTH ",
				// giving "i-280 south" after the final lower-case and trim.
				sb.replace(
					strIn.length() - endKey.length(),
					strIn.length(),
					replacement);
				strIn = sb.toString();
				break;
			}
		}
		// Trimming removes the padding a replacement leaves at either end.
		return strIn.toLowerCase().trim();
	}

	/**
		 * Method expandExceptionKeywords
		 * Substitutes abbreviations that are exceptions to the general rules of the program
		 * (found in the exceptionKeywordMap) with the appropriate (or desired) exceptional replacement String.
		 *
		 * @param strIn
		 * @return String
		 */
	public static String expandExceptionKeywords(String strIn) {
		String keyword = null;
		String replacement = null;
		// Each key is tried on the output of the keys before it, in unspecified order.
		for (Enumeration list = getExceptionKeywordMap().keys(); list.hasMoreElements();) {
			keyword = (String) list.nextElement();
			replacement = (String) getExceptionKeywordMap().get(keyword);
			// substitute leaves a string that is exactly its key unchanged, so a whole-string
			// match is handled here; "LGA" alone becomes "LA@GUARDIA@AIRPORT".
			if (strIn.toUpperCase().equals(keyword)) {
				strIn = replacement;
			} else {
				// Only whitespace-bounded matches change: "N DE ANZA BLVD" becomes "N DE@ANZA
				// BLVD", and the final "SF" of "PORT OF SF" becomes "SAN@FRANCISCO".
				strIn = substitute(strIn.toUpperCase(), keyword, replacement);
			}
		}
		return strIn.toLowerCase().trim();
	}

	/**
		 * Method expandHighwayKeywords
		 *
		 * @param strIn
		 * @return String
		 */
	public static String expandHighwayKeywords(String strIn) {
		String keyword = null;
		String replacement = null;
		// No word-boundary test applies, so "TAKE THE CA-237 EXIT" becomes "TAKE THE ROUTE 237
		// EXIT"; "I-" also lies inside keys such as "MI-", and Hashtable enumeration order does
		// not fix which of them is tried first.
		for (Enumeration list = getHighwayKeywordMap().keys(); list.hasMoreElements();) {
			keyword = (String) list.nextElement();
			replacement = (String) getHighwayKeywordMap().get(keyword);
			strIn = substituteAll(strIn.toUpperCase(), keyword, replacement);
		}
		return strIn.toLowerCase().trim();
	}

	/**
		 * Method expandIsolatedKeywords
		 * Substitutes all keywords
		 * (found in isolatedKeywordMap)
		 * in an upper-case String
		 * with the appropriate replacement from the isolatedKeywordMap.
		 *
		 * @param strIn
		 * @return String
		 */
	public static String expandIsolatedKeywords(String strIn) {
		String keyword = null;
		String replacement = null;
		// "TAKE THE CONEY IS AVE" becomes "TAKE THE CONEY ISLAND AVENUE", while "ST" inside
		// "STATE" is left alone; input that is only a keyword, such as "DR", comes back unchanged.
		for (Enumeration list = getIsolatedKeywordMap().keys(); list.hasMoreElements();) {
			keyword = (String) list.nextElement();
			replacement = (String) getIsolatedKeywordMap().get(keyword);
			// Don't change keyword if it'll be a substring of another, larger word.
			strIn = substitute(strIn.toUpperCase(), keyword, replacement);
		}
		return strIn.toLowerCase().trim();
	}

	/**
		 * Method expandKeywords
		 * Top control for program. Calls all the expansion methods of TVStringUtil
		 * (and in the CORRECT ORDER) within one method to call.
		 *
		 * @param strIn
		 * @return String
		 */
	public static String expandKeywords(String strIn) {
		// preProcess must come first: it lower-cases the text, drops everything after a backslash
		// and turns a standalone "st" into "saint" before the isolated pass can read it as STREET.
		strIn = preProcess(strIn);

		/*
		 * Exception processing ---->
		 */
		strIn = expandExceptionKeywords(strIn);

		// Exceptions run before this step, so "E STREET" is already joined and its "E" is not read
		// as a direction. Directions run before isolated keywords, so "H ST NW" becomes "h st
		// northwest" and then "h street northwest".
		strIn = expandDirectionKeywords(strIn);

		// Process the isolated abbreviations before the highway keywords.
		strIn = expandIsolatedKeywords(strIn);

		// The highway and slash passes come before postProcess because their keys contain '-' and
		// '/', which postProcess blanks. "us-101/n(Bayshore fwy)" arrives here as "us-101/n
		// bayshore freeway", becomes "highway 101/n bayshore freeway", and then "highway 101 north
		// bayshore freeway".
		strIn = expandHighwayKeywords(strIn);
		strIn = expandNonIsolatedKeywords(strIn);

		// Post-process
		strIn = postProcess(strIn);
		// The result is lower case; a null input throws NullPointerException when preProcess
		// builds its StringBuffer.
		return strIn;
	}

	/**
		 * Method expandNonIsolatedKeywords
		 * Substitutes all keywords
		 * (found in nonIsolatedKeywordMap)
		 * in an upper-case String
		 * with the appropriate replacement from the nonIsolatedKeywordMap.
		 *
		 * @param strIn
		 * @return String
		 */
	public static String expandNonIsolatedKeywords(String strIn) {
		String keyword = null;
		String replacement = null;
		// Every occurrence is rewritten whatever follows it. "/N" is also the start of "/NE" and
		// "/NW", so the text produced for "/NE" depends on which key the enumeration reaches
		// first.
		for (Enumeration list = getNonIsolatedKeywordMap().keys(); list.hasMoreElements();) {
			keyword = (String) list.nextElement();
			replacement = (String) getNonIsolatedKeywordMap().get(keyword);
			strIn = substituteAll(strIn.toUpperCase(), keyword, replacement);
		}
		return strIn.toLowerCase().trim();
	}

	/**
		 * Method expandStateKeywords
		 * Substitutes abbreviated state keywords
		 * (found in the stateKeywordMap)
		 * with unabbreviated versions.
		 *
		 * @param strIn
		 * @return String
		 */
	public static String expandStateKeywords(String strIn) {
		String keyword = null;
		String replacement = null;
		// Matching is token-aware as in the isolated pass: "MN" at the end of "ST PAUL, MN"
		// becomes "MINNESOTA", but "CA" inside "CABRILLO" stays.
		for (Enumeration list = getStateKeywordMap().keys(); list.hasMoreElements();) {
			keyword = (String) list.nextElement();
			replacement = (String) getStateKeywordMap().get(keyword);
			// Don't change keyword if it'll be a substring of another, larger word.
			strIn = substitute(strIn.toUpperCase(), keyword, replacement);
		}
		return strIn.toLowerCase().trim();
	}

	/**
		 * Method getDirectionKeywordMap
		 *
		 * @return Hashtable
		 */
	public static Hashtable getDirectionKeywordMap() {
		// Each getter returns the shared table itself, so changes made through it affect every
		// later expand and strip call.
		return m_directionKeywordMap;
	}

	/**
		 * Method getExceptionKeywordMap
		 *
		 * @return Hashtable
		 */
	public static Hashtable getExceptionKeywordMap() {
		return m_exceptionKeywordMap;
	}

	/**
		 * Method getHighwayKeywordMap
		 *
		 * @return Hashtable
		 */
	public static Hashtable getHighwayKeywordMap() {
		return m_highwayKeywordMap;
	}

	/**
		 * Method getIsolatedKeywordMap
		 *
		 * @return Hashtable
		 */
	public static Hashtable getIsolatedKeywordMap() {
		// processSaints reads the field directly rather than through this getter; both see the
		// same table.
		return m_isolatedKeywordMap;
	}

	/**
		 * Method getNonIsolatedKeywordMap
		 *
		 * @return Hashtable
		 */
	public static Hashtable getNonIsolatedKeywordMap() {
		return m_nonIsolatedKeywordMap;
	}

	/**
		 * Method getStateKeywordMap
		 *
		 * @return Hashtable
		 */
	public static Hashtable getStateKeywordMap() {
		return m_stateKeywordMap;
	}

	/**
		 * Method isEmpty
		 * Returns true if strIn is null or consists of no characters
		 *
		 * @param strIn
		 * @return boolean
		 */
	public static boolean isEmpty(String strIn) {
		// A string of spaces is not empty here, because the length is checked without trimming.
		return ((strIn == null) || (strIn.length() == 0));
	}

	/**
		 * Method main
		 *
		 * @param args
		 */
	public static void main(String[] args) {
		// Sample inputs that cover exceptions, saints, route prefixes, slash suffixes and
		// backslash cut-offs.
		String[] strings = {
			"s f int'l airport",
			"university avenue ne",
			"us-101/n(Bayshore fwy)",
			"gov thomas e dewey thwy",
			"okla. city",
			"gg bridge",
			"CARLISLE BLVD NE ",
			"NE Airport way",
			"geo washington br ",
			"sf intl",
			"take the ne-456 exit towards univ ave ne",
			"cabrillo st",
			"st paul, mn",
			"st. james",
			"st.james",
			"peoria ill.\\i-74 west sign",
			"columbus oh.\\i-70 east sign",
			"kellogg ave",
			"Take the CONEY IS AVE",
			"LGA",
			"la guardia airport",
			"n de anza blvd",
			"i-15-bl towards reno",
			"take the ca-237 exit",
			"id-94",
			"mn-36",
			"n de la cruz blvd",
			"go 3.4 miles, take the ca-237 towards ca street",
			"santa cruz hwy",
			"s e st becomes e st",
			"i-280",
			"us-101",
			"go 3.4 miles, take the route 237 towards north de anza boulevard",
			"ca",
			"ma",
			"i-395 br/n",
			"verrazano narrows br.",
			"la jolla village dr",
			"n st",
			"n n st",
			"arden way becomes arden-garden conn",
			"sac int'l airport exit",
			"arques av",
			"check in dr",
			"dr",
			"sn jose",
			"port of sf",
			"i-280/s",
			"w st john st",
			"6th st ne",
			"h st nw",
			"n st",
			"e street",
			"mt diablo st",
			"acorn rdg",
			"la airport",
			"upper blackwater cyn road",
			"washington twp",
			"S J INTL AIRPORT" };
		String strIn = null, strOut = null;
		for (int i = 0; i < strings.length; i++) {
			strIn = strings[i];
			System.out.println("Before: " + strIn);
			strOut = TVStringUtil.expandKeywords(strIn);
			// Only the printed copy is upper-cased; expandKeywords returns lower case.
			System.out.println("After: " + strOut.toUpperCase());
			System.out.println("-------------------------------------");
		}
	}

	/**
		* Method postProcess
		* Replaces every '/', '-' and '@' with a space
		* */
	private static String postProcess(String strIn) {
		StringBuffer sb = new StringBuffer(strIn); //initialize sb
		// Each loop rescans from the start after every replacement, and it ends because the space
		// written never recreates the character being searched for.
		int index = sb.toString().indexOf("/");
		while (index >= 0) {
			strIn = sb.replace(index, index + 1, " ").toString();
			sb = new StringBuffer(strIn);
			index = sb.toString().indexOf("/");
		}

		// Hyphens are blanked only after the highway pass has used prefixes such as "CA-", so
		// "arden-garden" becomes "arden garden".
		index = sb.toString().indexOf("-");
		while (index >= 0) {
			strIn = sb.replace(index, index + 1, " ").toString();
			sb = new StringBuffer(strIn);
			index = sb.toString().indexOf("-");
		}
		// The '@' joins from the exception pass become spaces, so "la@guardia@airport" becomes "la
		// guardia airport".
		index = sb.toString().indexOf("@");
		while (index >= 0) {
			strIn = sb.replace(index, index + 1, " ").toString();
			sb = new StringBuffer(strIn);
			index = sb.toString().indexOf("@");
		}
		// There is no trim here, so a separator at either end leaves a space behind.
		return sb.toString();
	}

	/**
		 * Method preProcess
		 * Keeps only the text before the first backslash, replaces parentheses
		 * with spaces, expands saints and drops a trailing period.
		 * @param in
		 * @return String
		 */
	private static String preProcess(String in) {
		// A null input fails here with NullPointerException.
		StringBuffer sb = new StringBuffer(in); //initialize sb
		// The tokenizer skips leading backslashes and stops at the next one, so "peoria ill.\i-74
		// west sign" keeps only "peoria ill.".
		StringTokenizer st = new StringTokenizer(in, "\\");
		// With no token, for empty input or input made only of backslashes, the input is returned
		// as given, not lower-cased and without saint handling.
		if (st.hasMoreTokens()) {
			in = st.nextToken();
			int index = -1;
			sb = new StringBuffer(in);
			// Parentheses become spaces so a parenthetical reads as separate words:
			// "us-101/n(Bayshore fwy)" gives "us-101/n Bayshore fwy ".
			index = sb.toString().indexOf("(");
			while (index >= 0) {
				sb.replace(index, index + 1, " ");
				index = sb.toString().indexOf("(");
			}
			index = sb.toString().indexOf(")");
			while (index >= 0) {
				sb.replace(index, index + 1, " ");
				index = sb.toString().indexOf(")");
			}
			// processSaints trims and lower-cases its input, so all later steps see lower case.
			sb = new StringBuffer(processSaints(sb.toString()));
			// Only one final period is dropped: "verrazano narrows br." becomes "verrazano narrows
			// br".
			if (sb.toString().toLowerCase().endsWith(".")) {
				sb.replace(sb.toString().length() - 1, sb.toString().length(), "");
			}
		}
		return sb.toString();
	}

	/**
		* Method processSaints
		* Replaces a standalone "st" with "saint" unless the following word is a
		* street keyword or a direction; other occurrences are masked as "s$@t"
		* while scanning and restored at the end.
		* */
	private static String processSaints(String s) {
		// Occurrences of "st" are handled from left to right. Each one is either rewritten to
		// "saint " or masked as "s$@t", and since neither contains "st", the next indexOf finds
		// the following occurrence and the loop ends.
		int index = -1;
		int length = s.length();
		String previous = null;
		String saint = null;
		String nextToken = null;
		// All work is done on a trimmed, lower-cased copy, and the result keeps that form.
		StringBuffer sb = new StringBuffer(s.trim().toLowerCase()); //initialize sb
		index = sb.toString().indexOf("st");
		while (index >= 0) {
			// At the very start, "st" followed by a space or '.' becomes a saint without checking
			// the next word: "st.james" gives "saint james", and "st. james" gives "saint  james"
			// with two spaces.
			if (index == 0) {
				if (sb.toString().length() > 2) {
					String third = sb.substring(2, 3);
					if (third.equals(" ") || third.equals(".")) {
						sb = sb.replace(0, 3, "saint ");
					} else {
						sb.replace(index, index + 2, "s$@t");
					}
				} else {
					// A string that is just "st" is masked and later restored, so it comes back
					// unchanged.
					sb.replace(index, index + 2, "s$@t");
				}
			} else if (index < length - 6) {
				// An "st" that is not at the start is checked only when more than four characters
				// follow it. An "st" nearer the end, like the last one in "cabrillo st", stops the
				// scan and is left for the isolated pass to read as STREET.
				previous = sb.substring(index - 1, index);
				saint = sb.substring(index + 2, index + 3);
				// The next word runs from just past the space or dot to the next space, or to the
				// end; adding index + 3 turns the offset within the substring back into a position
				// in sb.
				int nextTokenIndex = sb.substring(index + 3, sb.length()).indexOf(" ");
				if (nextTokenIndex < 0) {
					nextTokenIndex = sb.length();
				} else {
					nextTokenIndex = nextTokenIndex + index + 3;
				}
				nextToken = sb.substring(index + 3, nextTokenIndex).toUpperCase();
				// Example: in "w st john st", the "st" at 2 has spaces on both sides, and "JOHN"
				// is in neither table, so the text becomes "w saint john st"; if the next word
				// were "AVE" or "NORTH", the "st" would be masked instead.
				if (previous.equals(" ")
					&& (saint.equals(" ") || saint.equals("."))
					&& (!m_isolatedKeywordMap.containsKey(nextToken))
					&& (!m_saintKeywordMap.containsKey(nextToken))) {
					sb = sb.replace(index, index + 3, "saint ");
					// Each saint rewrite is also printed to standard output.
					System.out.println("After replacing: " + sb.toString());
				} else {
					sb.replace(index, index + 2, "s$@t");
				}
			} else {
				// Any later occurrence lies further right, so it would also fail the distance
				// test.
				break;
			}
			// length is refreshed because "saint " and "s$@t" are longer than the text they
			// replace.
			length = sb.toString().length();
			index = sb.toString().indexOf("st");
		}
		// Masks turn back into "st", so words such as "street" come back intact.
		index = sb.toString().indexOf("s$@t");
		while (index >= 0) {
			sb = sb.replace(index, index + 4, "st");
			index = sb.toString().indexOf("s$@t");
		}
		return sb.toString();
	}

	/**
		 * Method replace
		 *
		 * @param sb
		 * @param abb
		 * @param replaceKey
		 * @param index
		 * @return StringBuffer
		 */
	private static StringBuffer replace(
		StringBuffer sb,
		String abb,
		String replaceKey,
		int index) {
		// Overwrites abb.length() characters at index in place and returns the same buffer;
		// callers check first that abb is at that position.
		return sb.replace(index, index + abb.length(), replaceKey);
	}

	/**
		 * Method stripDirectionKeywords
		 * Returns an input String
		 * with the compass directions removed
		 * if any direction is used at the beginning or end of the String
		 *
		 * @param strIn
		 * @return String
		 */
	public static String stripDirectionKeywords(String strIn) {
		int i;
		String keyword = null;
		String replacement = null;
		String startKey = null;
		String endKey = null;
		// Abbreviations are tried first, then the trimmed full words, so both "NE Airport way" and
		// "Northeast Airport way" become "airport way".
		Vector keywords = new Vector();
		for (Enumeration list = getDirectionKeywordMap().keys(); list.hasMoreElements();) {
			keywords.addElement(list.nextElement());
		}
		//Need to add in the long directional forms as well as the abbreviations
		Collection values = getDirectionKeywordMap().values();
		Iterator iter = values.iterator();
		while (iter.hasNext()) {
			keyword = ((String) iter.next()).trim();
			keywords.addElement(keyword);
		}
		// Only one direction is removed: the first candidate found at the start with a trailing
		// space, or at the end with a leading space. Unlike expandDirectionKeywords, a slash
		// suffix such as "/N" is not matched.
		for (i = 0; i < keywords.size(); i++) {
			keyword = (String) keywords.elementAt(i);
			replacement = "";
			startKey = keyword + " ";
			endKey = " " + keyword;
			if (strIn.toUpperCase().startsWith(startKey)) {
				StringBuffer sb = new StringBuffer(strIn);
				sb.replace(0, startKey.length(), replacement);
				strIn = sb.toString();
				break;
			} else if (strIn.toUpperCase().endsWith(endKey)) {
				StringBuffer sb = new StringBuffer(strIn);
				sb.replace(
					strIn.length() - endKey.length(),
					strIn.length(),
					replacement);
				strIn = sb.toString();
				break;
			}
		}
		return strIn.toLowerCase().trim();
	}

	/**
		 * Method stripIsolatedKeywords
		 * Returns an input String
		 * with all keywords removed
		 * found in isolatedKeywordMap
		 *
		 * @param strIn
		 * @return String
		 */
	public static String stripIsolatedKeywords(String strIn) {
		String keyword = null;
		// Abbreviations are removed first, then the full words, so "ACORN RDG" and "ACORN RIDGE"
		// both reduce to "acorn".
		for (Enumeration list = getIsolatedKeywordMap().keys(); list.hasMoreElements();) {
			keyword = (String) list.nextElement();
			strIn = substitute(strIn.toUpperCase(), keyword, "");
		}
		Collection values = getIsolatedKeywordMap().values();
		Iterator iter = values.iterator();
		while (iter.hasNext()) {
			keyword = (String) iter.next();
			// Multi-word values such as "COUNTY ROUTE" are matched as one phrase; removing an
			// inner word leaves two adjacent spaces, since only the ends are trimmed.
			strIn = substitute(strIn.toUpperCase(), keyword, "");
		}
		return strIn.toLowerCase().trim();
	}

	/**
		 * Method substitute
		 *
		 * @param strIn
		 * @param abb
		 * @param replaceKey
		 * @return String
		 */
	private static String substitute(String strIn, String abb, String replaceKey) {
		// Rewrites abb only where it is a whole whitespace-delimited word. sb holds the text still
		// to scan and output holds the text already settled; only the front of sb is ever moved to
		// output.
		int abbLength = abb.length();
		StringBuffer sb = new StringBuffer(strIn); //initialize sb
		StringBuffer output = new StringBuffer(); //initialize output
		int index = sb.toString().indexOf(abb);
		while (index >= 0) {
			// For a match with a character on each side, the text is replaced in place when both
			// neighbours are whitespace, and the scan restarts on the same sb. The loop ends
			// because no table value contains its own key as a separate word.
			if (index > 0 && index < sb.toString().length() - abbLength) {
				if (Character.isWhitespace(sb.toString().charAt(index - 1))) {
					if (Character
						.isWhitespace(sb.toString().charAt(index + abbLength))) {
						sb = replace(sb, abb, replaceKey, index);
						// continue processing the input string because there may be additional -
						// occurrences of the substring in the string
					} else {
						// A letter follows the match, as for "ST" in "STREET": everything through
						// the match moves to output unchanged, and the scan continues after it.
						output.append(sb.substring(0, index + abbLength));
						sb = new StringBuffer(sb.substring(index + abbLength));
					}
				} else {
					// A non-space comes before the match, as for "AV" inside "CAVE"; it is passed
					// over the same way.
					output.append(sb.substring(0, index + abbLength));
					sb = new StringBuffer(sb.substring(index + abbLength));
				}
			} else if (index == 0) {
				// A match at the front of sb passes through unchanged; the start of the whole
				// string is checked after the loop.
				output.append(sb.substring(0, abbLength));
				sb = new StringBuffer(sb.substring(abbLength));
			} else { // match at the end of the string
				// The first remaining match ends exactly at the end of sb, so no later one exists;
				// the end check below decides it.
				break;
			}
			index = sb.toString().indexOf(abb);
		}
		// check for at the begining and at the end
		output.append(sb.toString());
		// Start and end are checked separately because the loop needs a character on both sides,
		// and length > abbLength leaves a string equal to abb untouched. Example: "CABRILLO ST"
		// with "ST" leaves the loop and becomes "CABRILLO STREET" here.
		int length = output.toString().length();
		if (length > abbLength) {
			if (output.substring(0, abbLength).equals(abb)) {
				if (Character.isWhitespace(output.toString().charAt(abbLength))) {
					output = replace(output, abb, replaceKey, 0);
				}
			}
		}
		// The end check runs on the text already checked at the start, so "ST X ST" becomes
		// "STREET X STREET".
		length = output.toString().length();
		if (length > abbLength) {
			if (output.substring(output.toString().length() - abbLength)
				.equals(abb)) {
				if (Character.isWhitespace(output.toString().charAt(
					output.toString().length() - abbLength - 1))) {
					output =
						replace(
							output,
							abb,
							replaceKey,
							output.toString().length() - abbLength);
				}
			}
		}
		return output.toString();
	}

	/**
		 * Method substituteAll
		 *
		 * @param strIn
		 * @param key
		 * @param replaceKey
		 * @return String
		 */
	private static String substituteAll(
		String strIn,
		String key,
		String replaceKey) {
		StringBuffer sb = new StringBuffer(strIn);
		// Replaces every occurrence with no word test and rescans from the front after each one,
		// so it ends only when replaceKey does not contain key. For example, "I-15-BL" becomes
		// "INTERSTATE 15-BL" under "I-", then "INTERSTATE 15 BUSINESS LOOP " under "-BL".
		int index = sb.toString().indexOf(key);
		while (index >= 0) {
			sb.replace(index, index + key.length(), replaceKey);
			index = sb.toString().indexOf(key);
		}
		return sb.toString();
	}

}
