/*
 * Holds package-private string keys and property IDs for a document-processing server admin. Ten
 * setting names each get an Integer ID from PropertyIDs.define when the class is initialized. The
 * further admin names and the runtime statistic names stay plain strings, and no ID is defined for
 * them in this class.
 */
package com.torvevia.sdk.plugin.admin.docprocessingserveradmin.internal;

import com.dranetor.sdk.properties.internal.PropertyIDs;

class DocProcessingServerAdminConstants
{
    /**
     * property names used to create the Property bag that is used to update the server agent
     */
    public static final String PROP_DIR = "Directory";
    public static final String PROP_CACHESIZE = "CacheSize";
    public static final String PROP_SHAREDATA = "ShareData";
    public static final String PROP_REFRESH = "Refresh";
    public static final String PROP_MAXTHREADS = "MaxThreads";
    public static final String PROP_MAXIDLETIME = "MaxIdleTime";
    public static final String PROP_PROCTHREADIDLETIME = "ProcThreadIdleTime";
    public static final String PROP_REFRESHALWAYSHITSDB = "RefreshAlwaysHitsDb";
    public static final String PROP_NUMPRESTARTEDCHILDREN = "MaxNumPrestartedChildren";
    public static final String PROP_MAXLIFETIMEJOBS = "MaxLifetimeJobsPerChild";

    /**
     * Four further names, three of which carry a unit in their text; unlike the ten names above,
     * none of them gets a property ID here.
     */
    public static final String PROP_ADMIN_DIR = "TempDir";
    public static final String PROP_ADMIN_CACHESIZE = "CacheSizeKB";
    public static final String PROP_ADMIN_REFRESH = "RefreshIntervalSeconds";
    public static final String PROP_ADMIN_MAXIDLETIME = "MaxIdleTimeMinutes";

    /**
     * These property IDs are used in get updated values. These propertyIDs are used to identify data elements in the CMS.
     */
    public static final Integer PROP_DIR_ID = PropertyIDs.define( PROP_DIR );
    /**
     * Each ID is built from the string constant of the same stem, so a name and its ID must be
     * kept in step whenever one is added or changed.
     */
    public static final Integer PROP_CACHESIZE_ID = PropertyIDs.define( PROP_CACHESIZE );
    public static final Integer PROP_SHAREDATA_ID = PropertyIDs.define( PROP_SHAREDATA );
    public static final Integer PROP_REFRESH_ID = PropertyIDs.define( PROP_REFRESH );
    public static final Integer PROP_MAXTHREADS_ID = PropertyIDs.define( PROP_MAXTHREADS );
    public static final Integer PROP_MAXIDLETIME_ID = PropertyIDs.define( PROP_MAXIDLETIME );
    public static final Integer PROP_PROCTHREADIDLETIME_ID = PropertyIDs.define( PROP_PROCTHREADIDLETIME );
    public static final Integer PROP_REFRESHALWAYSHITSDB_ID = PropertyIDs.define( PROP_REFRESHALWAYSHITSDB );
    public static final Integer PROP_NUMPRESTARTEDCHILDREN_ID = PropertyIDs.define( PROP_NUMPRESTARTEDCHILDREN );
    public static final Integer PROP_MAXLIFETIMEJOBS_ID = PropertyIDs.define( PROP_MAXLIFETIMEJOBS );

    /**
     * These values are used to get update on a server
     */
    public static final String PROP_NUMCONNECTIONS = "NumConnections";
    /**
     * Runtime statistic and descriptive keys; like the admin names, they stay plain strings with
     * no matching ID in this class.
     */
    public static final String PROP_NUMTHREADS = "NumThreads";
    public static final String PROP_TOTALREQS = "TotalReqs";
    public static final String PROP_NUMQUEUEDREQS = "NumQueuedReqs";
    public static final String PROP_NUMBYTESTRANSFERED = "BytesTransfered";
    public static final String PROP_OBJECTTYPE = "ObjectType";
    public static final String PROP_OBJECTDLLNAME = "ObjectDllName";

    public static final String PROP_TOTALREQSFAILED = "TotalReqsFailed";
    public static final String PROP_MAXCHILDPROCESSES = "MaxChildProcesses";
    public static final String PROP_DRIVESPACEUSED = "DriveSpaceUsed";
    public static final String PROP_PAGESVRDESCRIPTION = "PgSvrDesc";
    public static final String PROP_CACHEHITRATE = "HitRt";

    /**
     * Short keys for a server name, a connection count and a list, kept apart from the full-length
     * statistic names above.
     */
    public static final String ADMIN_NUMCONN = "NumConn";
    public static final String ADMIN_SVRNAME = "SvrName";
    public static final String ADMIN_LIST = "LstPS";
    
    
}
