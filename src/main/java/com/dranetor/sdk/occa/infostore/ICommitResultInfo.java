/*
 * The details shared by ICommitError and ICommitWarning: a single ID and a set of IDs, server and
 * localized messages, numeric and string codes, and an SDKException.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import java.util.Locale;
import java.util.Set;

public interface ICommitResultInfo
{
    int getID();
    Set<Integer> getIDs();
    String getCMSMessage();
    String getLocalizedMessage(Locale locale);
    int getExceptionCode();
    String getErrorCodeString();
    SDKException getException();
}
