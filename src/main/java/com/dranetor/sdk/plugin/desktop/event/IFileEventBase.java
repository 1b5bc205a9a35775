/*
 * File-event accessors for a file name and a server friendly name, plus kind, prog ID and
 * root-folder CUID constants and a list of default alert messages.
 */
package com.dranetor.sdk.plugin.desktop.event;

import java.util.List;

public interface IFileEventBase
{
    public static final String SPECIFIC_KIND = "FileEvent";
    public static final String SPECIFIC_PROGID = "CrystalEnterprise.FileEvent";
    public static final String ROOTFOLDER_CUID = "Ad33dnu6S31KpxWnUhCvfmI";

    public String getFileName();
    public void setFileName(final String fileName);

    public String getServerFriendlyName();
    public void setServerFriendlyName(final String serverFriendlyName);

    public List<String> getDefaultAlertMessages();
}
