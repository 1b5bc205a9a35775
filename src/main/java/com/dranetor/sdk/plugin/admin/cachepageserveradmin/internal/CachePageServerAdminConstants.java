/*
 * String keys for the cache and page server admin classes, in three groups: metric names read back
 * from a running server, configuration property names written through the service admin, and keys
 * found inside the packed page server connection description. Some names are the same in the
 * metric and configuration groups, such as "MaxThreads" and "RefreshAlwaysHitsDb", while others
 * differ, such as "Directory" against "TempDir". The admin classes shown pass the same literal
 * strings directly rather than referencing these fields, so renaming a field here leaves their
 * behaviour unchanged.
 */
package com.dranetor.sdk.plugin.admin.cachepageserveradmin.internal;

import com.dranetor.sdk.properties.internal.PropertyIDs;

class CachePageServerAdminConstants
{

    public static final String PROP_CACHESERVERNAME = "CacheServerName";
    public static final String PROP_PAGESERVERNAME = "PageServerName";
    public static final String PROP_STARTUPTIME = "Startup";
    public static final String PROP_DIR = "Directory";
    public static final String PROP_CACHESIZE = "CacheSize";
    public static final String PROP_REFRESH = "Refresh";
    public static final String PROP_MAXTHREADS = "MaxThreads";
    public static final String PROP_MAXIDLETIME = "MaxIdleTime";
    public static final String PROP_PROCTHREADIDLETIME = "ProcThreadIdleTime";
    public static final String PROP_REFRESHALWAYSHITSDB = "RefreshAlwaysHitsDb";
    public static final String PROP_LIMITEDDBRECNUM = "LimitedDBRecNum";
    public static final String PROP_NOAUTOMATICDBDISCONNECT = "noAutomaticDBDisconnect";
    /**
     * Configuration-side names, whose units appear in the key: the refresh interval is stored in
     * seconds and the idle times in minutes.
     */
    public static final String PROP_ADMIN_DIR = "TempDir";
    public static final String PROP_ADMIN_CACHESIZE = "CacheSizeKB";
    public static final String PROP_ADMIN_REFRESH = "RefreshIntervalSeconds";
    public static final String PROP_ADMIN_MAXTHREADS = "MaxThreads";
    public static final String PROP_ADMIN_MAXIDLETIME = "MaxIdleTimeMinutes";
    public static final String PROP_ADMIN_PROCTHREADIDLETIME = "ProcThreadIdleTimeMinutes";
    public static final String PROP_ADMIN_REFRESHALWAYSHITSDB = "RefreshAlwaysHitsDb";
    public static final String PROP_ADMIN_LIMITEDDBRECNUM = "LimitedDBRecNum";
    public static final String PROP_ADMIN_NOAUTOMATICDBDISCONNECT = "noAutomaticDBDisconnect";
    public static final String PROP_MAXCONNECT = "MaxConnect";
    public static final String PROP_MAXJOBS = "MaxJobs";
    /**
     * Each ID is the Integer returned by PropertyIDs.define for the metric name, computed once
     * when this class is first initialized.
     */
    public static final Integer PROP_DIR_ID = PropertyIDs.define("Directory");
    public static final Integer PROP_CACHESIZE_ID = PropertyIDs.define("CacheSize");
    public static final Integer PROP_REFRESH_ID = PropertyIDs.define("Refresh");
    public static final Integer PROP_MAXTHREADS_ID = PropertyIDs.define("MaxThreads");
    public static final Integer PROP_MAXIDLETIME_ID = PropertyIDs.define("MaxIdleTime");
    public static final Integer PROP_PROCTHREADIDLETIME_ID = PropertyIDs.define("ProcThreadIdleTime");
    public static final Integer PROP_REFRESHALWAYSHITSDB_ID = PropertyIDs.define("RefreshAlwaysHitsDb");
    public static final Integer PROP_LIMITEDDBRECNUM_ID = PropertyIDs.define("LimitedDBRecNum");
    public static final Integer PROP_NOAUTOMATICDBDISCONNECT_ID = PropertyIDs.define("noAutomaticDBDisconnect");
    /**
     * Live runtime metrics that can only be read back from the server, never written.
     */
    public static final String PROP_NUMCONNECTIONS = "NumConnections";
    public static final String PROP_NUMTHREADS = "NumThreads";
    public static final String PROP_TOTALREQS = "TotalReqs";
    public static final String PROP_NUMQUEUEDREQS = "NumQueuedReqs";
    public static final String PROP_DRIVESPACEUSED = "DriveSpaceUsed";
    public static final String PROP_NUMBYTESTRANSFERED = "BytesTransfered";
    public static final String PROP_PAGESVRDESCRIPTION = "PgSvrDesc";
    public static final String PROP_CACHEHITRATE = "HitRt";
    public static final String PROP_SERVERLOAD = "ServerLoad";
    /**
     * Keys inside each packed per-connection bag, read by PageServerConnection.
     */
    public static final String ADMIN_NUMCONN = "NumConn";
    public static final String ADMIN_SVRNAME = "SvrName";
    public static final String ADMIN_LIST = "LstPS";

    /**
     * All fields are static, so an instance carries no state.
     */
    public CachePageServerAdminConstants()
    {
    }

}
