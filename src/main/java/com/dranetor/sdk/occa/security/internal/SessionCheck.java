/*
 * Decides from a user URI whether a session uses the new style, and maps the answer onto
 * SessionVersion. It looks at the word character that ends the first match of "SI_SESSIONID="
 * followed by digits.
 */
package com.dranetor.sdk.occa.security.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SessionCheck
{

    /**
     * \d+ is greedy but must leave one \w. So "SI_SESSIONID=12S" captures "S", while
     * "SI_SESSIONID=1234" backtracks and captures "4".
     */
    private static final Pattern SESSION_VERSION_REGEX = Pattern.compile("SI_SESSIONID=\\d+(\\w)");
    
    public static boolean isNewSessionStyle(String uri) {
        if (uri == null || "".equals(uri)) {
            return false;
        }

        try {
            Matcher m= SESSION_VERSION_REGEX.matcher(uri);
            if (!m.find()) {
                return false;
            }

            String delimiter = m.group(1);
            // Only an uppercase S counts as new style; any other digit, letter or underscore means
            // old.
            return "S".equals(delimiter);
        }
        catch (Exception ex)
        {
            // Any exception while matching gives the same answer as a null or empty URI.
            return false;
        }
    }
    
    public static boolean isNewSessionStyle(ISecuritySession session) {
        // A null session is not guarded here; only the String overload checks for null.
        return isNewSessionStyle(session.getUserURI());
    }
    
    public static SessionVersion getSessionVersion(String uri) {
        return isNewSessionStyle(uri) ? SessionVersion.NEW : SessionVersion.OLD;
    }

}
