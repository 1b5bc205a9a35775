package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.misc.SGUID;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is a helper class to help in the management of appending and deleting GUIDs from dest file name.
 * No GUID match for the following : abc[guid-d_xd-123]d or abc-[guid-d_xd-123]d (note the "-[").
 * GUID match for the following    : abc-guid[d_xd-123]d, abc--guid[d_xd-123]d
 * etc.
 *
 */
public class FilenameGUIDHelper
{
    private static final String GUID_PREFIX = "-guid[";
    private static final String GUID_SUFFIX = "]";
    /**
     * Written backwards because it is applied to the reversed file name: "]", then the GUID body
     * with no "]", then "-guid[" reversed.
     */
    private static Pattern REVERSE_GUID_PATTERN = Pattern.compile("(\\])([^\\]]+)(\\[diug-)");

    // Matches a guid prefix together with any X's used to escape it
    private static Pattern GUID_PREFIX_ESCAPE_PATTERN = Pattern.compile("(-)(X*)(guid\\[)");

    /**
     * Generates a GUID by invoking the SGUID class create method with fPrefixHost set to false.
     *
     * @see SGUID#create(boolean)
     */
    public static String generateGUID()
    {
        return SGUID.create(false);
    }

    /**
     *
     * @param destFileName the destination file name
     * @param guid the GUID to be appended
     * @return new destination file name with the GUID inserted before the extension, with any
     *      existing guid prefix in destFileName escaped with one more X
     */
    public static String appendGUID(String destFileName, String guid)
    {
        // Escape any existing guid prefix matching pattern so that it
        // doesn't make our guid difficult to retrieve.
        destFileName = escapeGuidPrefix(destFileName);
        int extensionIndex = destFileName.lastIndexOf('.');
        StringBuilder guidDestFileName = new StringBuilder(destFileName.length() +
                                                           GUID_PREFIX.length() +
                                                           guid.length() +
                                                           GUID_SUFFIX.length());
        // A dot at index 0 is not treated as an extension, so ".cfg" becomes ".cfg-guid[g]" rather
        // than "-guid[g].cfg".
        if (extensionIndex > 0)
        {
            // Example: "report.rpt" with guid "ab" gives "report-guid[ab].rpt"; only the last dot
            // counts as the extension.
            guidDestFileName.append(destFileName.substring(0, extensionIndex)).append(GUID_PREFIX).append(guid).append(GUID_SUFFIX).append(destFileName.substring(extensionIndex, destFileName.length()));
        }
        else
        {
            guidDestFileName.append(destFileName).append(GUID_PREFIX).append(guid).append(GUID_SUFFIX);
        }
        return guidDestFileName.toString();
    }

    /**
     * Replace the existing guid in the destFileName with the supplied guid. Invoking replaceGUID with
     * guid set to null or empty string is equivalent to invoking the removeGUID method.
     *
     * If no guid exists for the destFileName then current implementation appends the supplied guid
     * to destFileName.
     *
     * @param destFileName the file name that contains the guid somewhere in it
     * @param guid the GUID that is used to replace the existing guid
     * @return the destFileName with the guid replaced, or
     *      the destFileName as is when either the destFileName was null/empty, or
     *      empty string if input destFileName was empty string and guid was null/empty
     * @see removeGUID
     */
    public static String replaceGUID(String destFileName, String guid)
    {
        if (destFileName == null || destFileName.length() == 0)
        {
            return destFileName;
        }
        if (guid == null || guid.length() == 0)
        {
            return removeGUID(destFileName);
        }

        // The matcher runs on the reversed name, so the first find is the last GUID in the
        // original name.
        Matcher reverseMatcher = reverseGUIDMatcher(destFileName);

        if (reverseMatcher.find())
        {
            StringBuffer sb = new StringBuffer(destFileName.length());
            // put the new guid, reversed, in place of the matched one
            reverseMatcher.appendReplacement(sb, Matcher.quoteReplacement(reverseMatcher.group(1)));
            if (guid.length() < 2) sb.append(guid);
            else sb.append(new StringBuffer(guid).reverse());
            sb.append(reverseMatcher.group(3));
            reverseMatcher.appendTail(sb);
            return sb.reverse().toString();
        }
        // With no GUID present this falls back to appending, so escaping of existing prefixes only
        // happens on this path.
        return appendGUID(destFileName, guid);
    }

    /**
     * Removes the matching guid from the destFileName. If no guid exists for the destFileName then
     * it returns the destFileName with its guid prefixes unescaped, or empty string if the
     * destFileName was empty.
     *
     * @param destFileName
     * @return destFileName without guid
     */
    public static String removeGUID(String destFileName)
    {
        if (destFileName != null && destFileName.length() != 0)
        {
            Matcher reverseMatcher = reverseGUIDMatcher(destFileName);

            if (reverseMatcher.find())
            {
                StringBuffer sb = new StringBuffer(destFileName.length());
                // Drops the whole matched "-guid[...]" region, then reverses back and strips one X
                // from each remaining escaped prefix.
                reverseMatcher.appendReplacement(sb, "");
                reverseMatcher.appendTail(sb);
                return unescapeGuidPrefix(sb.reverse().toString());
            }
            else
            {
                // no guid found in destFileName, however destFileName may still have guid
                // prefix matching pattern so unescape the guid prefixes (like '-Xguid[' will
                // become '-guid[' or '-XXguid[' will become '-Xguid[' and so on) if any exists.
                return unescapeGuidPrefix(destFileName);
            }
        }
        return destFileName;
    }

    /**
     * Returns the embedded guid from the destFileName if guid matching the FRS file name
     * appended guid pattern exists in the destFileName, or returns null value if the destFileName
     * is null, empty string or no guid exists in the destFileName.
     *
     * @param destFileName
     * @return embedded guid from destFileName or null
     */
    public static String getGUID(String destFileName)
    {
        if (destFileName != null && destFileName.length() != 0)
        {
            Matcher reverseMatcher = reverseGUIDMatcher(destFileName);

            if (reverseMatcher.find())
            {
                // Group 2 is the GUID body in reversed form, so it is reversed back here.
                String guid = new StringBuilder(reverseMatcher.group(2)).reverse().toString();
                return guid;
            }
        }
        return null;
    }

    public static String updateDestFileWithNewGUID(String destFileName)
    {
        String guid = FilenameGUIDHelper.generateGUID();
        destFileName  = FilenameGUIDHelper.replaceGUID(destFileName, guid);
        return destFileName;
    }

    private static String escapeGuidPrefix(String source)
    {
        return escapeGuidPrefixCore(true, source);
    }

    private static String unescapeGuidPrefix(String source)
    {
       return escapeGuidPrefixCore(false, source);
    }

    /**
     * Adds one X to (escapeIt true) or removes one X from (false) every "-X*guid[" occurrence; a
     * plain "-guid[" is left as is when unescaping.
     */
    private static String escapeGuidPrefixCore(boolean escapeIt, String source)
    {
        Matcher matcher = GUID_PREFIX_ESCAPE_PATTERN.matcher(source);
        // matcher hasn't been executed yet, find if pattern exists in the source
        if (matcher.find())
        {
            StringBuffer sb = new StringBuffer(source.length() + 2);
            // The probe find advanced the matcher, so it is reset before the replacement loop so
            // the first occurrence is not skipped.
            matcher.reset();
            while (matcher.find())
            {
                // Group 1 is the literal "-", so it is a replacement string with no '$' or '\'
                // that would need quoting.
                matcher.appendReplacement(sb, matcher.group(1));
                if (escapeIt)
                {
                    // copy all X's and then throw in X
                    sb.append(matcher.group(2)).append("X");
                }
                else
                {
                    // copy all X's except for first X
                    String g2 = matcher.group(2);
                    sb.append((g2.length() == 0) ? (g2) : (g2.substring(1)));
                }
                sb.append(matcher.group(3));
            }
            matcher.appendTail(sb);
            return sb.toString();
        }
        else
        {
            return source;
        }
    }


    /**
     * Returns matcher created on the destFileName (does the file name reversal code internally so this
     * method provides an easy access to the matcher without having to look at all the complication
     * involved with a reverse matcher, extension skipping). A convenience method to obtain a reverse
     * matcher bound to destFileName (which is actually passed as a reversed String to the matcher)
     * and some skip ahead of extension filtering is done to take into account skipping the extension
     * so that only the guid region is searched.
     *
     * @param destFileName the file name that may contain the guid region
     * @return reverse matcher bound to the destFileName
     */
    private static Matcher reverseGUIDMatcher(String destFileName)
    {
        // The extension is a trailing dot followed by no "]" so a dot inside a GUID is not taken
        // as the extension start; the leftmost such dot wins.
        Pattern EXTENSION = Pattern.compile("\\.[^\\]]*$");
        Matcher extMatcher = EXTENSION.matcher(destFileName);
        int nameLength = destFileName.length();
        int extensionIndex = -1;
        if (extMatcher.find())
        {
            //the index of any extension (including the period) found at the end of destFileName.
            extensionIndex = extMatcher.start();
            //The reverse index of extension.
            extensionIndex = nameLength - extensionIndex;
        }

        // Match against the reversed name so that the last guid in the name is found first.
        Matcher reverseMatcher = REVERSE_GUID_PATTERN.matcher((new StringBuilder(destFileName)).reverse().toString());
        if (extensionIndex != -1)
        {
            // Do not search the extension.
            reverseMatcher.region(extensionIndex, nameLength);
        }
        return reverseMatcher;
    }
}
