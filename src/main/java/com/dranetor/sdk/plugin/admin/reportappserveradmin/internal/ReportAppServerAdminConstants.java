/*
 * Collects the plugin kind name, the configuration property keys and the metric names used by the
 * report application server admin as package-private constants.
 */
package com.dranetor.sdk.plugin.admin.reportappserveradmin.internal;

import com.dranetor.sdk.properties.internal.PropertyIDs;

class ReportAppServerAdminConstants
{

    /**
     * Matches the name passed to initServiceAdmin in ReportAppServerAdmin.
     */
    static final String OCA_A_REPORTAPPSERVERADMIN = "ReportAppServerAdmin";
    static final String RAS_PROP_MAXRECORDS = "dbse_maxrecords";
    static final String RAS_PROP_NUMBROWSERECORDS = "dbse_recordstobrowse";
    static final String RAS_PROP_ROWSETBATCHSIZE = "dbse_recordsperbatch";
    /**
     * Its stored value is inverted: ReportAppServerAdmin writes 0 when auto-disconnect is enabled.
     */
    static final String RAS_RROP_NOAUTODBDISCONNECT = "dbse_noautodisconnect";
    static final String RAS_PROP_AGENTTIMEOUTMINS = "srvr_userinactivitytimeout";
    static final String RAS_PROP_PUSHDOWNGROUPBY = "dbse_groupbyonserver";
    static final String RAS_PROP_SELECTDISTINCTRECORDS = "dbse_selectdistinct";
    static final String RAS_PROP_ASYNCQUERY = "dbse_asyncsql";
    static final String RAS_PROP_MAXREPORTJOBS = "srvr_maxreportjobs";
    static final String RAS_PROP_MINSDBREFRESH = "Refresh";
    /**
     * Unlike the string keys, this one is registered through PropertyIDs.define, so it is an
     * Integer property id rather than a name.
     */
    static final Integer RAS_PROP_RUNAGENTASDLL = PropertyIDs.define("srvr_runagentasdll");
    static final String RAS_METRIC_CURRENTDOCUMENTCOUNT = "metric_currentdoccount";
    static final String RAS_METRIC_TOTALDOCUMENTCOUNT = "metric_totaldoccount";
    static final String RAS_METRIC_CURRENTAGENTTHREADCOUNT = "metric_currentagentthreadcount";
    static final String RAS_METRIC_TOTALAGENTTHREADCOUNT = "metric_totalagentthreadcount";

}
