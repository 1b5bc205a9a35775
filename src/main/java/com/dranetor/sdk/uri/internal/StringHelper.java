package com.dranetor.sdk.uri.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.URIParserException;

import java.util.Locale;
import java.util.TimeZone;

/**
 * A Utility class with some String utility methods.
 * 
 * 
 */
public class StringHelper
	{
	private static final ILogger LOG = LoggerManager.getLogger(StringHelper.class.getName());
		
	/** Prefix of timezone id to be recognized by Java */
	private static final String TIMEZONE_PREFIX = "GMT";

	/**
	 * Escapes characters that have a special meaning within XML.
	 * 
	 * @param s
	 *            the string to be escaped.
	 * @return the escaped string.
	 */
	public static String escXML(String s)
		{
		if (s == null)
			return s;

		// Ampersands are escaped first; doing it later would turn the "&" of "&lt;" and similar
		// into "&amp;lt;".
		String ret = replace(s, "&", "&amp;");
		ret = replace(ret, "<", "&lt;");
		ret = replace(ret, ">", "&gt;");
		ret = replace(ret, "'", "&apos;");
		ret = replace(ret, "\"", "&quot;");
		return ret;
		}

	/**
	 * Unescapes previously-escaped characters that have a special meaning
	 * within XML.
	 * 
	 * @param s
	 *            the string to be unescaped.
	 * @return the unescaped string.
	 */
	public static String unescXML(String s)
		{

		if (s == null)
			return s;

		// "&amp;" is undone first, so "&amp;lt;" becomes "&lt;" here and then "<" on the next
		// step.
		String ret = replace(s, "&amp;", "&");
		ret = replace(ret, "&lt;", "<");
		ret = replace(ret, "&gt;", ">");
		ret = replace(ret, "&apos;", "'");
		ret = replace(ret, "&quot;", "\"");
		return ret;
		}

	/**
	 * Replaces all occurrences of <code>oldStr</code> in <code>s</code> with
	 * <code>newStr</code>.
	 * 
	 * @param s
	 *            string to search.
	 * @param oldStr
	 *            string to replace.
	 * @param newStr
	 *            string to replace with.
	 * @return the new string.
	 */
	public static String replace(String s, String oldStr, String newStr)
		{
		int new_i = 0;
		int i = 0;
		StringBuffer buf = null;

		while (true)
			{
			new_i = s.indexOf(oldStr, i);
			if (new_i < 0)
				{
				break;
				}

			if (buf == null)
				buf = new StringBuffer();

			buf.append(s.substring(i, new_i));
			buf.append(newStr);

			// Searching resumes after the replaced text, so a newStr that contains oldStr is not
			// replaced again.
			i = new_i + oldStr.length();
			}

		// When nothing matched the input string itself is returned without copying.
		if (buf == null)
			return s;

		buf.append(s.substring(i));

		return buf.toString();
		}
		
	/**
	 * Escapes the given SQL expression. All special characters are escaped such that
	 * they will not affect the SQL expression interpretation.
	 */
	public static String escapeSQL(String expression)
		{
		StringBuffer result = new StringBuffer();
		
		int length = expression.length();
		for (int i = 0; i < length; i++){
			char toEscape = expression.charAt(i);
			result.append(encodeSQLChar(toEscape));
		}
		
		return result.toString();
			
		}

	/**
	 * Encodes the given URI. Every character preceded by the given escape
	 * character is replaced by its %-encoded form.
	 */
	public static String encodeURI(String uri, String escapeChar) throws URIParserException
		{
		StringBuffer result = new StringBuffer();

		// Convert all escaped characters in the URI to their encoded representation.
		int index = 0;
		while (true)
			{
			int nextEscape = uri.indexOf(escapeChar, index);
			if (nextEscape < 0)
			{
				result.append(uri.substring(index));
				break;
			}
			
			result.append(uri.substring(index, nextEscape));

			// The escape marker is taken to be one character, so the character after it is
			// consumed; a marker at the very end is logged and kept as is.
			if (nextEscape + 1 >= uri.length())
			{
				LOG.error("The escape sequence at the end of the URI is not valid.");
				result.append(uri.substring(nextEscape));
				break;
			}
			index = nextEscape + 2;
			char toEscape = uri.charAt(nextEscape + 1);
			// An unsupported character is logged and kept as is, without its marker.
			result.append(encodeChar(toEscape));
			}

		return result.toString();
			
		}

	/**
	 * Escapes the given URI expression. All special characters are escaped such that
	 * they will not affect the URI expression interpretation.
	 */
	public static String escapeURI(String expression, String escapeChar)
		{
		StringBuffer result = new StringBuffer();
		
		int length = expression.length();
		for (int i = 0; i < length; i++){
			char toEscape = expression.charAt(i);
			result.append(escapeURIChar(toEscape, escapeChar));
		}
		
		return result.toString();
			
		}

	/**
	 * Decodes the given URI. All escape characters (%) present in the URI are
	 * masked out and the real character is replaced.
	 */
	public static String decodeURI(String query)
		{
		return decodeURI(query, false, false);
		}

	/**
	 * Decodes the given URI. All escape characters (%) present in the URI are
	 * masked out and the real character is replaced. Note that this routine
	 * outputs SQL!
	 */
	public static String decodeURIToSQL(String query)
		{
		return decodeURI( query, true, false );
		}

	/**
	 * Decodes the given URI. All escape characters (%) present in the URI are
	 * masked out and the real character is replaced. Note that this routine
	 * outputs SQL with the LIKE escapes added!
	 */
	public static String decodeURIToSQLLike(String query)
		{
		return decodeURI( query, true, true );
		}

	private static String decodeURI(String query, boolean escapeToSQL, boolean decodeToSQLLike)
		{
		StringBuffer result = new StringBuffer(query.length() * 2);

		// Convert all escaped characters in the URI to their actual representation.
		int index = 0;
		int length = query.length();
		
		while (true)
			{
			int nextEscape = query.indexOf("%", index);
			if (nextEscape < 0)
			{
				result.append(query.substring(index));
				break;
			}
			
			result.append(query.substring(index, nextEscape));

			// A percent sign is always followed by exactly two hex digits, e.g. "%2C" covers three
			// characters.
			index = nextEscape + 3;
			
			// A trailing "%" or "%X" that has no room for two digits is copied through literally.
			if (index > length)
			{
				result.append(query.substring(nextEscape));
				break;
			}
			
			String hexValue = query.substring(nextEscape + 1, nextEscape + 3);
			
			try
				{
				if ( escapeToSQL )
					{
					result.append(decodeCharToSQL(hexValue, decodeToSQLLike));
					}
				else
					{
					result.append(decodeChar(hexValue));
					}
				}
			catch (Exception e)
				{
				result.append("%");
				// An unknown sequence keeps its percent sign and scanning resumes at the first hex
				// digit, so "%ZZ" stays "%ZZ" and "%%25" gives "%" plus the decoded "%25".
				index -= 2;	//Backup to the start, so we copy the hex string too
				}
			
			}

		return result.toString();
			
		}
	
	private static String encodeChar (char toEscape) throws URIParserException
		{
		switch (toEscape)
			{
			case '*':
			return "%2A";
						
			case ',':
			return "%2C";
						
			case '?':
			return "%3F";
						
			case '/':
			return "%2F";
						
			case '<':
			return "%3C";
						
			case '>':
			return "%3E";
						
			case '{':
			return "%7B";
						
			case '}':
			return "%7D";
						
			case '[':
			return "%5B";
						
			case '\\':
			return "%5C";
						
			case ']':
			return "%5D";
						
			case '^':
			return "%5E";
						
			case '@':
			return "%40";
						
			case '(':
			return "%28";
						
			case ')':
			return "%29";
						
			case '\'':
			return "%27";
						
			case '&':
			return "%26";
						
			case '%':
			return "%25";
						
			case '"':
			return "%22";
						
			default:
				String message = "The escape sequence \\" + toEscape + " is not valid.";
			LOG.error(message);
			return String.valueOf(toEscape);
			}
		}

	/**
	 * Only the listed codes, in upper case, are accepted; "2c" or any other code throws and is
	 * kept undecoded by the caller.
	 */
	private static String decodeChar (String hexValue) throws Exception
		{
			
		if( hexValue.equals("2A"))
						return "*";
					
			if( hexValue.equals("2C"))
						return ",";
					
			if( hexValue.equals("3F"))
						return "?";
					
			if( hexValue.equals("2F"))
						return "/";
					
			if( hexValue.equals("3C"))
						return "<";
					
			if( hexValue.equals("3E"))
						return ">";
					
			if( hexValue.equals("7B"))
						return "{";
					
			if( hexValue.equals("7D"))
						return "}";
					
			if( hexValue.equals("5B"))
						return "[";
					
			if( hexValue.equals("5C"))
						return "\\";
					
			if( hexValue.equals("5D"))
						return "]";
					
			if( hexValue.equals("5E"))
						return "^";
					
			if( hexValue.equals("40"))
						return "@";
					
			if( hexValue.equals("28"))
						return "(";
					
			if( hexValue.equals("29"))
						return ")";
					
			if( hexValue.equals("27"))
						return "'";
					
			if( hexValue.equals("26"))
						return "&";
					
			if( hexValue.equals("25"))
						return "%";
					
			if( hexValue.equals("22"))
						return "\"";
					
		throw new Exception("Invalid Hex Sequence");
		}

	private static String decodeCharToSQL (String hexValue, boolean decodeToSQLLike) throws Exception
		{
			
		// In LIKE mode the pattern characters are bracketed so they match literally, e.g. %25
		// becomes "[%]".
		if( decodeToSQLLike )
			{
			if( hexValue.equals("25"))
						return "[%]";
					
			if( hexValue.equals("3F"))
						return "[?]";
					
			if( hexValue.equals("5B"))
						return "[[]";
					
			if( hexValue.equals("5D"))
						return "[]]";
					
			if( hexValue.equals("5E"))
						return "[^]";
			}
		else
			{
			if( hexValue.equals("25"))
						return "%";
					
			if( hexValue.equals("3F"))
						return "?";
					
			if( hexValue.equals("5B"))
						return "[";
					
			if( hexValue.equals("5D"))
						return "]";
					
			if( hexValue.equals("5E"))
						return "^";
			}

		if( hexValue.equals("2A"))
					return "*";
					
			if( hexValue.equals("2C"))
						return ",";
					
			if( hexValue.equals("2F"))
						return "/";
					
			if( hexValue.equals("3C"))
						return "<";
					
			if( hexValue.equals("3E"))
						return ">";
					
			if( hexValue.equals("7B"))
						return "{";
					
			if( hexValue.equals("7D"))
						return "}";
					
			if( hexValue.equals("5C"))
						return "\\";
					
			if( hexValue.equals("40"))
						return "@";
					
			if( hexValue.equals("28"))
						return "(";
					
			if( hexValue.equals("29"))
						return ")";
					
			// The quote is doubled so a decoded %27 stays inside a SQL string literal.
			if( hexValue.equals("27"))
						return "''";
					
			if( hexValue.equals("26"))
						return "&";
					
			if( hexValue.equals("22"))
						return "\"";
					
		throw new Exception("Invalid Hex Sequence");
		}
	
	private static String encodeSQLChar (char toEscape)
		{
		switch (toEscape)
			{
			case '^':
						return "[^]";
							
						case '[':
						return "[[]";
							
						case ']':
						return "[]]";
							
						case '?':
						return "[?]";
							
						case '%':
						return "[%]";
							
						case '\'':
						return "''";
							
			default:
						return Character.toString(toEscape);
			}
		}

	private static String escapeURIChar (char toEscape, String escapeChar)
		{
		switch (toEscape)
			{
			case '*':
	return escapeChar+"*";
				
			case ',':
	return escapeChar+",";
				
			case '?':
	return escapeChar+"?";
				
			case '/':
	return escapeChar+"/";
				
			case '<':
	return escapeChar+"<";
				
			case '>':
	return escapeChar+">";
				
			case '{':
	return escapeChar+"{";
				
			case '}':
	return escapeChar+"}";
				
			case '[':
	return escapeChar+"[";
				
			case '\\':
	return escapeChar+"\\";
				
			case ']':
	return escapeChar+"]";
				
			case '@':
	return escapeChar+"@";
				
			case '&':
	return escapeChar+"&";
				
			case '\'':
	return escapeChar+"'";
				
			default:
	return Character.toString(toEscape);
			}
		}

	/**
	 * Parses the supplied locale string and generate a Locale instance as a result.
	 * 
	 * If the supplied locale is empty or does not possess at least 2 characters 
	 * (to represent the language, or null or some other value, this default local is returned.
	 * 
	 * @param localeStr
	 * 				The supplied locale string, i.e. en_US
	 * @return A Locale instance corresponding to the supplied string.
	 * @see {@link java.util.Locale}
	 */
	public static Locale parseLocale(String localeStr) 
		{
			Locale retVal = null;
			// Strings shorter than two characters, empty or null fall back to the JVM default
			// locale.
			if (localeStr == null || "".equals(localeStr) || localeStr.length() < 2)
			{
				retVal = Locale.getDefault();
			}
			else
			{
				try
				{
					int pos = localeStr.indexOf('_');
					if (pos != -1)
					{
						String language = localeStr.substring(0,pos);
						// Anything after a second underscore is dropped, e.g. "en_US_POSIX" gives
						// language "en", country "US" and no variant.
						int posCountry = localeStr.indexOf('_',pos+1);
						String country;
						if (posCountry != -1)
							{
							country = localeStr.substring(pos+1,posCountry);
							}
						else
							{
							country = localeStr.substring(pos+1);
							}
						retVal = new Locale(language, country, "");
					}
					else
					{
						retVal = new Locale(localeStr, "", "");
					}
				}
				catch (Exception exp)
				{
					retVal = Locale.getDefault();
				}
			}
			return retVal;
		}

	/**
	 * Parses the supplied timezone string and generate a TimeZone instance as a result.
	 * If the supplied timezone is empty or does not possess timezone id prefix 'GMT', 
	 * or null or some other value, this default timezone is returned.
	 * 
	 * @param tzStr
	 * 				The supplied timezone string, i.e. GMT-7:00
	 * @return A TimeZone instance corresponding to the supplied string.
	 * @see {@link java.util.TimeZone}
	 */
	public static TimeZone parseTimeZone(String tzStr)
		{
			TimeZone retVal = null;
			// Only ids starting with "GMT" are passed on; TimeZone.getTimeZone returns GMT itself
			// for a malformed id such as "GMTx".
			if (tzStr == null || "".equals(tzStr) || tzStr.indexOf(TIMEZONE_PREFIX) != 0)
			{
				retVal = TimeZone.getDefault();
			}
			else
			{
				retVal = TimeZone.getTimeZone(tzStr);
 			}
			return retVal;
		}

	}
