package com.dranetor.sdk.plugin.admin.eventserveradmin;

import java.util.Date;

/**
 * Interface of EventServerAdminFile.
 */
public interface IEventServerAdminFile
{
   String getFilename();
   Date getLastNotifiedTime();
}
