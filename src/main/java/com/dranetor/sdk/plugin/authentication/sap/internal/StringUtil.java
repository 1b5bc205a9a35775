package com.dranetor.sdk.plugin.authentication.sap.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for strings; every method is stateless, and most throw NullPointerException on a
 * null string unless they check for null and say otherwise.
 */
public class StringUtil
{
    /**
     * Pattern syntax for MatchSPattern: '?' matches one character, '*' any run including none, and
     * a backslash makes the following pattern character literal.
     */
    private static final char patternAnyChar  = '?';
    private static final char patternManyChar = '*';
    private static final char patternEscChar  = '\\';
    
    /**
     * Replaces sub-strings in input with a strings
     * 
     * @param sourceString
     * @param match
     * @param replace
     * @return input string with matching substrings replaced.
     */
    public static String replace(final String sourceString, final String match, final String replace) {
        if (sourceString == null) { throw new IllegalArgumentException("line is null"); }
        if (match == null || match.length() == 0) { throw new IllegalArgumentException("match parameter is invalid"); }

        // Initial capacity is only a hint; the buffer grows if replace is longer than match.
        StringBuffer buffer = new StringBuffer(sourceString.length());

        // current position within sourceString being examined
        int start = 0;
        
        // there may be multiple occurrences of match within sourceString
        int end = sourceString.indexOf(match);
        
        // Matches are found left to right without overlap, so replacing "aa" in "aaa" with "b"
        // gives "ba".
        int matchLength = match.length();
        
        // get tokens and add them to the buffer
        while (end != -1)
        {
            // get token string, add it to buffer
            buffer.append(sourceString.substring(start, end));

            // append replacement string
            buffer.append(replace);
            
            // update start, while condition, and end
            start = end + matchLength;
            
            // Searching from start, past the whole match, means text produced by replace is never
            // rescanned, so the loop ends even when replace contains match.
            end = sourceString.indexOf(match, start);
        }
        
        // Get the last token and add it to return list.
        buffer.append(sourceString.substring(start));

        return buffer.toString();
    }
    
    /**
     * Splits string into an array of strings. Consecutive
     * occurrences of the separator yield empty strings.
     * 
     * @param line
     * @param separator
     */
    public static String[] split(String line, String separator) {
        // A limit of zero means no limit, so "a,,b" split on "," gives "a", "" and "b".
        return split(line, separator, 0);
    }

    /**
     * Splits string into an array of at most limit strings. Consecutive
     * occurrences of the separator yield empty strings. A limit of zero
     * or less means no limit.
     * 
     * @param sourceString
     * @param separator
     * @param limit
     */
    public static String[] split(final String sourceString, final String separator, int limit)
    {
        if (sourceString == null) { throw new IllegalArgumentException("line is null"); }
        // An empty separator is rejected because indexOf("") matches at every position and the
        // loop would never advance.
        if (separator == null || separator.length() == 0) { throw new IllegalArgumentException("separator parameter is invalid"); }
        
        // return if input string is empty.
        if (sourceString.length() == 0) { return new String[0]; }
        
        // initialize the limit 
        if (limit <= 0) limit = Integer.MAX_VALUE;

        // A leading or trailing separator yields an empty first or last element, so ",a" gives ""
        // and "a"; unlike String.split, trailing empty strings are kept.
        int separatorLength = separator.length();
        
        List list = new ArrayList();
        
        // current position within sourceString being examined
        int start = 0;
        
        // there may be multiple occurrences of separator within sourceString
        int end = sourceString.indexOf(separator);
        
        // get tokens and add them to the buffer
        while (end != -1 && list.size() < (limit -1))
        {
            // get token string, add it to buffer
            list.add(sourceString.substring(start, end));

            // update start, while condition, and end
            start = end + separatorLength;
            
            end = sourceString.indexOf(separator, start);
        }
        
        // Get the last token and add it to return list.
        list.add(sourceString.substring(start));

        String[] ret = new String[list.size()];
        list.toArray(ret);
        return ret;
    }
    
    private static int findNewLine(String str)
    {
        return findNewLine (str, 0);
    }

    /**
     * Returns the index just past the first line break at or after previousIndex, treating "\n",
     * "\r", "\r\n" and "\n\r" as one break each, or -1 if there is none.
     */
    private static int findNewLine(String str, int previousIndex)
    {
        int result = -1;
        int strLength = str.length();
        for (int i = previousIndex; i < strLength; ++i)
        {
            if (str.charAt(i) == '\n')
            {
                // A "\n\r" pair counts as a single break, so "a\n\rb" is not split into an extra
                // empty line.
                if (i + 1 < strLength && str.charAt(i + 1) == '\r')
                {
                    result = i + 2;
                }
                else
                {
                    result = i + 1;
                }
                break;
            }
            else if (str.charAt(i) == '\r')
            {
                if (i + 1 < strLength && str.charAt(i + 1) == '\n')
                {
                    result = i + 2;
                }
                else
                {
                    result = i + 1;
                }
                break;
            }
        }
        
        // the result cannot exceed the size of the input string
        if (result >= strLength)
            return -1;
        // A break that ends the string also gives -1, so splitByNewLine never produces an empty
        // final element.
        return result;
    }
    
    /**
     * Splits after each line break and keeps the break on its line; "a\nb\n" gives "a\n" and
     * "b\n", and an empty string gives one empty element.
     */
    public static String[] splitByNewLine(final String sourceString)
    {
        if (sourceString == null) { throw new IllegalArgumentException("line is null"); }
        
        List list = new ArrayList();
        
        // current position within sourceString being examined
        int start = 0;
        
        // there may be multiple occurrences of newLine within sourceString
        int end = findNewLine(sourceString);
        
        // get tokens and add them to the buffer
        while (end != -1)
        {
            // get token string, add it to buffer
            // keep the newline character(s)
            list.add(sourceString.substring(start, end));
            // update start, while condition, and end
            start = end;
            
            end = findNewLine(sourceString, start);
        }
        
        // Get the last token and add it to return list.
        list.add(sourceString.substring(start));

        String[] ret = new String[list.size()];
        list.toArray(ret);
        return ret;
    }
    
    
    /**
     * @return String with all leading whitespace of given string trimmed.
     */
    public static String trimLeadingWhitespace(String str)
    {
        int st = 0;
        int len = str.length();
        // Any char up to and including ' ' counts as whitespace, control characters included, as
        // in String.trim.
        while ((st < len) && (str.charAt(st) <= ' '))
        {
            st++;
        }
        // Returns the same instance when nothing is trimmed, which avoids creating a new string.
        return (st > 0) ? str.substring(st) : str;
    }

    /**
     * @return String with all trailing whitespace of given string trimmed.
     */
    public static String trimTrailingWhitespace(String str)
    {
        int count = str.length();

        int len = count;
        
        while ((len > 0) && (str.charAt(len - 1) <= ' '))
        {
            len--;
        }
        return (len < count) ? str.substring(0, len) : str;
    }
    
    
    /**
    Extracts a substring starting at the specified character count from the left of str.
   
    @param str          input string from which characters need to be extracted
    @param nCount       specifies the number of characters to extract
    
    @return number of characters as specified in nCount from the left of str
 */
    public static String left(String str, int nCount)
    {
        if (nCount < 0)
        {
            throw new IllegalArgumentException("nCount must be non-negative");
        }
        // An nCount at or past the length returns the whole string instead of throwing.
        if (nCount < str.length())
        {
            return str.substring(0, nCount);
        }
        else
        {
            return str;
        }
    }

    /**
    Extracts a substring starting at the specified character count from the right of str.
   
    @param str          input string from which characters need to be extracted
    @param nCount       specifies the number of characters to extract
    
    @return number of characters as specified in nCount from the right of str
 */
    public static String right(String str, int nCount)
    {
        if (nCount < 0)
        {
            throw new IllegalArgumentException("nCount must be non-negative");
        }
        int length = str.length();
        // An nCount at or past the length clamps to the whole string; right("abc", 2) gives "bc".
        int leftChars = nCount >= length ? 0 : length - nCount;
        return str.substring(leftChars);
    }
    /**
     * Returns a substring beginning at the specified start position
     * and extending to the end of this string.
     *
     * @param      str    input string from which characters need to be extracted
     * @param      beginIndex   the beginning index, inclusive.
     * @return     specified substring
     */
    public static String mid(String str, int beginIndex)
    {
        // beginIndex outside 0 to length throws StringIndexOutOfBoundsException from substring.
        return (beginIndex == 0) ? str : str.substring(beginIndex);
    }

    /**
     * Returns a substring of nCount characters beginning at the specified
     * start position. If the given length extends past the end of the
     * string, null is returned.
     *
     * @param      str    input string from which characters need to be extracted
     * @param      beginIndex   the beginning index, inclusive.
     * @param	   nCount  Number of characters to return, starting at index.
     * @return     specified substring
     */
    public static String mid(String str, int beginIndex, int nCount)
    {
        // Unlike left and right, a range past the end returns null instead of being clamped, so
        // callers must check for null; mid("abc", 1, 3) returns null.
        if(beginIndex+nCount > str.length())
        {
            return null;
        }
        else if(beginIndex+nCount == str.length())
        {
            return mid(str,beginIndex);
        }
        else
        {
            return str.substring(beginIndex, beginIndex+nCount);
        }
    }

    /**
     * Returns a String containing the same padding  character
     * multiple times. nCount specifies the number of times.
     *
     * @param      padChar padding character to be repeated
     * @param      nCount  number of times padding character to be repeated
     * @return     specified String
     */
    public static String makePaddedString(char padChar, int nCount)
    {
        if (nCount < 0)
        {
            throw new IllegalArgumentException("nCount must be non-negative");
        }

        StringBuffer paddedStr = new StringBuffer(nCount);
        int counter = 0;

        if (nCount > 0)
        {
            // Pre-increment runs the loop exactly nCount times, with counter going from 1 to
            // nCount.
            while (++counter <= nCount)
            {
                paddedStr.append(padChar);
            }
        }
        return paddedStr.toString();
    }

    /**
     * Match the string against the pattern.
     * 
     * @param     sindex
     *                  index into the string
     * @param     pindex
     *                  index into the pattern
     * @return    true if find a match, false otherwise          
     */
    private static boolean MatchSPattern(String string, String pattern, int sindex, int pindex)
    {
        boolean escaped = false;
        while( pindex < pattern.length() )   
        {
            // A backslash only sets escaped and consumes no string character; the next pattern
            // character is then compared literally.
            if( patternEscChar == pattern.charAt(pindex) && !escaped )
            {
                escaped = true;
            }
            else if( patternManyChar == pattern.charAt(pindex) && !escaped )
            {
                // A trailing '*' matches the rest of the string outright; otherwise the remainder
                // of the pattern is tried at each string position, including the end.
                while( (pindex+1) != pattern.length() )
                {
                    if( MatchSPattern( string, pattern, sindex, pindex+1) )
                    {
                        return true;
                    }
                    if( sindex == string.length() )
                    {
                        return false;
                    }
                    sindex++;
                }
                return true;
            }
            else if( sindex == string.length() )
            {
                return false;
            }
            else if( ( patternAnyChar == pattern.charAt(pindex) && !escaped ) ||
                     ( pattern.charAt(pindex) == string.charAt(sindex) ) )
            {
                // escaped is cleared only when a character matches; a mismatch returns false
                // anyway.
                escaped = false;                
                sindex++;                
            }
            else
            {              
                return false;
            }
            
            pindex++;
        }
        
        // The whole string must be consumed; matching a prefix of it is not enough.
        return sindex == string.length();
    }
    
    /**
     Remove the leading negative symbol, the trailing negative symbol, or
     enclosing parentheses of the string.
 
     @param str input string to process.
     @return input string with the negative symbol removed.
    */
    public static String removeNegativeSymbol(String str)
    {
        // Only one form is removed, checked in order: a leading '-', then a trailing '-', then
        // enclosing parentheses; "(-5)" gives "-5".
        if(str.length() <= 0)
            return str;

        if(str.charAt(0) == '-')
        {
            if(str.length() == 1)   //minus sign only
               return "";
            else
               return str.substring(1);
        }

        int strLen = str.length();
        char lastChar = str.charAt(strLen-1);

        if(lastChar == '-')
        {
            // strLen is at least 2 here, because a lone "-" already returned at the leading check.
            return str.substring(0,(strLen>1?strLen-1:0));
        }

        if(str.charAt(0) == '(' && lastChar == ')')
        {
            return str.substring(1,strLen-1);
        }

        return str;
    }

    /**
     Remove the currency symbol
 
     @param str input string to process.
     @param currencySymbol is the locale specific currency symbol to be removed
     @return input string with the currency symbol removed.
    */
    public static String removeCurrencySymbol(String str, String currencySymbol)
    {
        if(str.length() <= 0)
            return str;

        int offset = currencySymbol.length();
        // Only one occurrence is removed, at the start if there is one, otherwise at the end.
        if (str.startsWith(currencySymbol))
        {
            return str.substring(offset);
        }
        if (str.endsWith(currencySymbol))
        {
            return str.substring(0,str.length()-offset);
        }
        String defaultCurrencySymbol = "$";
        // Falls back to "$" once; the recursive call cannot recurse again because its symbol
        // equals the default.
        if(!currencySymbol.equals(defaultCurrencySymbol))
        {
            return removeCurrencySymbol(str, defaultCurrencySymbol);
        }
        return str;
    }
    /**
     Checks if the string is a numeric string that uses the locale specific separators.
 
     @param str input string to check
     @param groupingSeparator - the locale specific grouping separator
     @param decimalSeparator - the locale specific separator for fractional numbers
     @return true if the passed in string is numeric, taking into account the locale specific separators
    */
    public static boolean isNumeric(String str,char groupingSeparator, char decimalSeparator)
    {
        // Accepts digits and grouping separators in any order, then an optional decimal part;
        // "1,2,,3" passes and "1." passes, but "." alone or "" fails because no digit is found.
        int i = 0;
        boolean foundDigit = false;

        //Check for leading numbers and grouping separators
        int nChars = str.length();
        for(i = 0; i < nChars; i++)
        {
        	char ch = str.charAt(i);
            // Character.isDigit accepts Unicode digits from any script, not only '0' to '9'.
            if(Character.isDigit(ch))
            {
                foundDigit = true;
            }
            else if(ch != groupingSeparator)
            {
                break;  //not a digit and not grouping separator...
            }
        }

        //check if we have a fractional part
        //do not need to verify the grouping separator
        if(i < nChars && str.charAt(i) == decimalSeparator)
        {
            i++;    //advance past the decimal separator
            for(;i < nChars;i++)
            {
            	char ch = str.charAt(i);
                if(!Character.isDigit(ch))
                {
                   break;
                }
                foundDigit = true;
            }
        }

        // Anything left over, such as a sign, exponent or second decimal separator, makes the
        // string non-numeric.
        if(i<nChars)    //trailing characters found
            foundDigit=false;
        return foundDigit;
    }

    /**
     * @return true if input string's length is a equal to the length value passed in, false otherwise.
     * If input string is null, false is returned
     */
    public static boolean checkLength(String input, int length)
    {
        if ( null == input )
        {
            return false;
        }

        return ( length == input.length() ); 
    }

    /**
     * @return true if input string is not contain invalid characters from the list passed in, false otherwise.
     * If input string is null, false is returned
     */
    public static boolean checkInvalidChars(String input, String[] checkList)
    {
        if ( null == input )
        {
            return false;
        }

        //Check if input contains any invalid characters in checkList        
        for ( int i = 0; i < checkList.length; i++ )
        {
            if ( input.indexOf(checkList[i]) >= 0 )
            {                
                return false;
            }
        }

        return true;
    }

    /**
     * @return true if input string represent a valid integer, false otherwise.
     * If input string is null, false is returned
     */
    public static boolean checkIsInteger(String input)
    {
        if ( null == input )
        {
            return false;
        }

        try
        {
            // Accepts an optional '+' or '-' sign and values within int range; "2147483648"
            // returns false.
            Integer.parseInt(input);
        }
        catch ( NumberFormatException ex )
        {            
            return false;
        }

        return true;
    }
}
