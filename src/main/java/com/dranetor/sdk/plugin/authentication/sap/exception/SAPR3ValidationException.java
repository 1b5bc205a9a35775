/*
 * Signals a validation failure in the SAP plug-in, passing resource ID, locale, message arguments
 * and cause unchanged to SDKException.
 */
package com.dranetor.sdk.plugin.authentication.sap.exception;

import com.dranetor.sdk.exception.SDKException;

public class SAPR3ValidationException extends SDKException
{
    public SAPR3ValidationException(String in_resourceID, String in_localeString, String[] in_sMessageArgs, Throwable innerException)
    {
        super(in_resourceID, in_localeString, in_sMessageArgs, innerException);
    }

}
