/*
 * Declares Disk Unmanaged schedule options: a user name, a password that can be set and tested but
 * not read back, and the output files as a flat list and grouped by source document.
 */
package com.dranetor.sdk.plugin.destination.diskunmanaged;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.IDestinationScheduleOptions;

import java.util.List;

/**
 * Schedule Options for Disk Unmanaged System.
 */
public interface IDiskUnmanagedOptions extends IDestinationScheduleOptions
{
    public String getUserName();

    public void setUserName(String userName);

    /**
     * No getter exists; only isPasswordSet and isPasswordNotEmpty report on the stored value.
     */
    public void setPassword(String password);

    public boolean isPasswordSet() throws SDKException;

    public boolean isPasswordNotEmpty() throws SDKException;

    public List getDestinationFiles();

    public IDestinationOutputByDocs getDestinationFilesByDocs();
}
