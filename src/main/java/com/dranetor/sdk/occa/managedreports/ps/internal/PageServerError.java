/*
 * Builds page server exceptions and messages against one resource bundle, and maps numeric page
 * server error codes to ReportSDKException HResult codes. getException and
 * getPageServerErrorWithCode create SDKException.PageServerError instances from a message ID,
 * substrings and an inner exception. GetErrorMessage formats the error held in a CacheServerRes
 * result. GetReportSDKExceptionCode is what PSReportSourceFactory uses when it rethrows an
 * SDKServerException as a ReportSDKException.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;

/**
 *  PageServerError class defines Page server message IDs and error
 *  codes and defines convenience methods to translate between them.
 */
public class PageServerError
{

    /**
     * Every exception built in this class passes this bundle path, so all message IDs here are
     * looked up in that one resource.
     */
    private static final String Resource
    = "com/dranetor/sdk/exception/internal/ServerMsgResources";

    /**
     * Utility method
     * @return An SDKException message with given message ID and parameters.
     */
    static SDKException getException(String id, String[] errorSubstrings, Exception ex)
    {
        return new SDKException.PageServerError(Resource, id, errorSubstrings, ex);
    }

    public static final String IDS_ERR_PS_SVRCOMM = "42093";
    public static final String CS_GEN_ERR_MSG     = "35208";

    /** Message ID for a page server version mismatch */
    public static final int IDS_ERR_PS_VERSIONMISMATCH = 42305;

    /**
    * Page server error that exposes its error code.
    */
    static class PageServerErrorWithCode extends SDKException.PageServerError
    {
        private final int errorCode;

        /**
         * The numeric code is kept apart from the localized message, so callers can still map it
         * with GetReportSDKExceptionCode after the message is formatted.
         */
        PageServerErrorWithCode(int errCode, String resourceID, String locID,
                                String[] msgParamV, Exception innerEx)
        {
            super(resourceID, locID, msgParamV, innerEx);
            this.errorCode = errCode;
        }

        public int getErrorCode()
        {
            return errorCode;
        }
    }

    static PageServerErrorWithCode getPageServerErrorWithCode(int errCode,
                                                              String locID,
                                                              String[] msgParamV,
                                                              Exception innerEx)
    {
        return new PageServerErrorWithCode(errCode, Resource, locID, msgParamV, innerEx);
    }

    static String GetErrorMessage(CacheServerRes cacheServerRes,
                                  Locale l)
    {
        // Returns null when the result holds no error, so callers must check for null before
        // showing a message.
        if( !cacheServerRes.hasError() )
            return null;

        // No inner exception is attached, because only the resource ID and substrings from the
        // cached result are available here.
        SDKException.PageServerError pse
                    = new SDKException.PageServerError(
                       Resource,
                       cacheServerRes.getErrorResourceID(),
                       cacheServerRes.getErrorSubstrings(),
                       null);

        // A null locale falls back to the message's default locale instead of failing.
        if( l!=null )
            return pse.getMessage(l);
        else
            return pse.getMessage();
    }

    //
    // Error codes defined in page server
    // ==================================
    // page server error is translated into ReportSDKException (HResult)
    //
    public static final int ERROR_CWEServerConnFail	    = 2;
    public static final int ERROR_CWEServerCommFail	    = 3;
    public static final int ERROR_CWETimeout		    = 5;
    public static final int ERROR_CWEOutOfMemory	    = 8;
    public static final int ERROR_CWESearchFailed		= 52;
    public static final int ERROR_CWEDBaseConnFailed	= 53;
    public static final int ERROR_CWEInfoRequired		= 54;
    public static final int ERROR_CWEReportClosed		= 55;
    public static final int ERROR_CWENoDrilldown        = 61;
    public static final int ERROR_CWEInternalError		= 64;
    public static final int ERROR_CWESecurityLogon      = 68;
    public static final int ERROR_CWENTAuthenticationRequired  = 69;

    public static final int ERROR_CWEInvalidSecurityRights = 72;
    public static final int ERROR_CWETransientInstanceNotFound = 73;
    public static final int ERROR_CWEDataRefreshNotAllowed = 74;

    public static final int ERROR_CWEInvalidParameterField = 75;

    /**
     * Maps a page server error code to a ReportSDKException HResult code.
     */
    static int GetReportSDKExceptionCode(int pageServerError)
    {
        int code;
        // For example, ERROR_CWETimeout (5) yields -2147217385, and both 68 and 69 yield
        // -2147217397.
        switch( pageServerError )
        {
            case ERROR_CWEServerConnFail:
                code = -2147217387;
                break;
            case ERROR_CWEServerCommFail:
                code = -2147217407;
                break;
            case ERROR_CWETimeout:
                code = -2147217385;
                break;
            case ERROR_CWEOutOfMemory:
                code = -2147217404;
                break;
            case ERROR_CWENoDrilldown:
                code = -2147213287;
                break;
            case ERROR_CWEInternalError:
                code = -2147217395;
                break;
            case ERROR_CWESecurityLogon:
            case ERROR_CWENTAuthenticationRequired:
                code = -2147217397;
                break;
            case ERROR_CWEInvalidParameterField:
                code = -2147213303;
                break;
            // Codes with no case of their own fall through to this value, including 52 through 55
            // and 72 through 74. PSReportSourceFactory uses the same value when it rethrows an
            // SDKException that is not a server error.
            default:
                code = -2147215357;
        }
        return code;
    }
}
