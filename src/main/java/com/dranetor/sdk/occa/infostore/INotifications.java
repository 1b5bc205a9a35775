/*
 * Notification settings: an int audit option and two destination lists, one for success and one
 * for failure.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface INotifications
{
    int getAuditOption() throws SDKException;
    void setAuditOption(int newValue) throws SDKException;
    IDestinations getDestinationsOnSuccess() throws SDKException;
    IDestinations getDestinationsOnFailure() throws SDKException;
}
