package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

/**
 *
 * Responsible for dissecting the logon token to extract the leading
 * CMS string and the token without the leading CMS part.
 *
 * There are two logon token formats:
 *  Old Format:  <CMS>@<token>
 *  New Format:  <i.e. { s3888s323-dkd-dkdj-dkk3043 } (no leading CMS string)
 */
public class TokenReader {

    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.occa.security.internal.TokenReader");

    /**
     * Strip the leading CMS string from a token.
     *
     * @param token <CMS>@<token> or { s3888s323-dkd-dkdj-dkk3043 }
     * @return The token without its leading CMS string
     *         i.e. { s3888s323-dkd-dkdj-dkk3043 }
     */
    public static String extractTokenWithoutLeadingCMS( String token ) {
        // new token format has no leading CMS, so just return it.
        if( !isNewTokenWithoutLeadingCMS(token) ) {

            // A token that begins with '@' (delim 0), or has no '@' at all, is returned unchanged.
            // For example, "cms@abc" becomes "abc".
            int delim = token.indexOf( '@' );
            if( delim > 0 )
                return token.substring( delim + 1 );
        }
        return token;
    }

    /**
     * Extract the leading CMS <string> from a token <CMS>@<token>
     *
     * @param token <CMS>@<token> or { s3888s323-dkd-dkdj-dkk3043 } (new format)
     * @return returns the leading CMS if found otherwise empty string.
     */
    public static String extractLeadingCMS( String token ) {
        // new token format has no leading CMS
        if( !isNewTokenWithoutLeadingCMS(token) ) {

            // This returns the text before the first '@' only when it is non-empty. For example,
            // "cms@abc" gives "cms", while "@abc" gives "".
            int delim = token.indexOf( '@' );
            if( delim > 0 )
                return token.substring( 0, delim );
        }
        return "";
    }

    /**
     * Scan the token and check for the new token style.
     * @param token - A token in the form of <CMS>@<token> or { s3888s323-dkd-dkdj-dkk3043 } (new format)
     * @return true for a token of the form { s3888s323-dkd-dkdj-dkk3043 }
     */
    private static boolean isNewTokenWithoutLeadingCMS( String token ) {
        // The token must not be null. Both public extractors pass it here first, and indexOf would
        // throw on null.
        LOG.assertNotNull(token);
        int startNewTokenIndx = token.indexOf('{');

        // A token counts as the new style only when '{' is the first character and a '}' appears
        // somewhere after it. Text after the '}' is not checked.
        if( startNewTokenIndx == 0 &&
            token.substring(1).contains("}"))
            return true;

        return false;
    }
}
