package com.dranetor.sdk.plugin.admin.eventserveradmin;

import java.util.Date;

/**
 * A file an event server watches.
 */
public interface IEventServerAdminFile
{
   String getFilename();
   /**
    * The last notified time for this file.
    */
   Date getLastNotifiedTime();
}
