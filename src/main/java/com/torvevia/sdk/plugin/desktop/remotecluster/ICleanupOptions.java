/*
 * Cleanup options of a remote cluster: the last cleanup time, the number of CUIDs returned, the
 * next start CUID and the interval in hours. Only the getters declare SDKException.
 */
package com.torvevia.sdk.plugin.desktop.remotecluster;

import com.dranetor.sdk.exception.SDKException;

public interface ICleanupOptions
{
    public void setLastCleanupTime(java.util.Date ts);
    public java.util.Date getLastCleanupTime() throws SDKException;
    public void setMaxCUIDsReturned(int num);
    public int getMaxCUIDsReturned() throws SDKException;
    public void setNextStartCUID(String cuid);
    public String getNextStartCUID() throws SDKException;
    public void setCleanupInterval(int hours);
    public int getCleanupInterval() throws SDKException;
}
