/*
 * Holds the string names of remote services used in service lookups; ServiceDirectory, for
 * example, passes OCA_I_IINFO_STORE to getUnmanagedService. The string value is what the lookup
 * receives, so constants with different names but equal values request the same service. Several
 * admin constants share one value, and some version suffixes appear in the value but not the
 * constant name, or the reverse.
 */
package com.dranetor.enterprise.ocaframework;

public class ServiceNames
{

	/**
	 * Six constants in this class hold this same value, including the four administrator constants
	 * and the info-processing constant further down.
	 */
	public static final String OCA_A_IOCAADMINISTRATOR                 = "OCAAdministrator";
	public static final String OCA_I_IINFO_STORE                       = "InfoStore";
	public static final String OCA_IP_IIINFO_PROCESSING                = "InfoProcessing";
	public static final String OCA_S_IBATCH                            = "Batch";
	public static final String OCA_S_ISESSION                          = "Session";
	public static final String OCA_S_ILOGON                            = "Logon";
	
	public static final String OCA_CC_ICONFCHANNEL                     = "ConfChannel";
    public static final String OCA_D_IPLUGIN_DISTRIBUTION          = "PluginDistribution";
	
	/**
	 * The value carries a V2 suffix that the constant name does not.
	 */
	public static final String OCA_FS_IFILE_STORE                      = "FileStoreV2";

	/**
	 * The V8-suffixed constant holds the unsuffixed name, while the unsuffixed constant below
	 * holds the V9 name; choose by value.
	 */
	public static final String OCA_CR_IREPORT_SOURCE_REPOSITORY_V8     = "ReportSourceRepository";
    	
	public static final String OCA_CR_IREPORT_SOURCE_REPOSITORY        = "ReportSourceRepositoryV9";

    /**
     * The blocking repository and its _dcp variant are distinct names and request different
     * services.
     */
    public static final String OCA_CR_IBLOCKING_REPORT_SOURCE_REPOSITORY = "BlockingReportSourceRepository";

    public static final String OCA_CR_IBLOCKING_REPORT_SOURCE_REPOSITORY_DCP = "BlockingReportSourceRepository_dcp";

    public static final String OCA_RAS21_IBLOCKING_DOCUMENT_CONNECTION_REPOSITORY = "BlockingDocumentConnectionRepository";

    /**
     * The OCA_IA_ names are plain plural nouns; each maps to its own separate value.
     */
    public static final String OCA_IA_IUSERS                   = "Users";
    public static final String OCA_IA_IUSER_GROUPS             = "UserGroups";
    public static final String OCA_IA_IEVENTS                  = "Events";    
    public static final String OCA_IA_ICLASSES                 = "Classes";    
    public static final String OCA_IA_ICALENDARS               = "Calendars";    
    public static final String OCA_IA_IINFO_SERVERS            = "InfoServers";
    public static final String OCA_IA_IINFO_SERVER_GROUPS      = "InfoServerGroups";
    public static final String OCA_IA_IUSER_SESSIONS           = "UserSessions";
    public static final String OCA_IA_ILICENSE_KEYS            = "LicenseKeys";                

    public static final String OCA_S_IDIAGNOSTICS                      = "Diagnostics";
    
    public static final String OCA_STS_ISECURITYTOKENSERVICE        = "SecurityTokenService";
    public static final String OCA_SIS_ISAMLIDPSERVICE           = "SAMLIdPService";

    /**
     * The OSCA_ prefix lives only in the constant names, not in the values, which follow the same
     * lookup scheme as the OCA ones.
     */
    public static final String OSCA_S_IADMIN = "Admin";
    public static final String OSCA_S_ISERVER_AUTHENTICATION = "ServerAuthentication";

    public static final String OSCA_S_IAUTHORIZATION = "Authorization";
    public static final String OSCA_S_IAGGREGATION = "Aggregation";
	public static final String OSCA_S_IUSER_EXTRA_DATA = "UserExtraData";

	/** Component Administration Support */
    public static final String WCS_ICOMPONENTS                         = "Components";


    /**
     * Pinger and administrative services of the servers
     */
    public static final String PING_IPINGER                                     = "Pinger";
    /**
     * Each per-server admin name in this block has its own distinct value, unlike the
     * OCAAdministrator block below.
     */
    public static final String OCA_A_APSADMIN                                   = "APSAdmin";
    public static final String OCA_A_CMSADMIN                                   = "CMSAdmin";
    public static final String OCA_A_WCSADMIN                                   = "WCSAdmin";
    public static final String OCA_A_RASADMIN                                   = "ReportAppServerAdmin";
    public static final String OCA_A_FRSFILE_STORE_ADMIN                        = "FileServerAdmin";
    public static final String OCA_A_EVENT_SERVER_SERVICE_AMDIN           = "EventServerAdmin";
    public static final String OCA_A_CACHE_SERVER_SERVICE_ADMIN             = "CacheServerAdmin";
	public static final String OCA_A_PAGE_SERVER_SERVICE_ADMIN              = "PageServerAdmin";
    public static final String OCA_A_INFO_SERVER_GENERAL_ADMIN               = "ISGeneralAdmin";
    public static final String OCA_A_PROCESS_SERVER_SERVICE_ADMIN        = "JobServerAdmin";
	public static final String OCA_A_RAS21_PROC_ADMIN									  = "DocProcessingProcAdmin";
	public static final String OCA_A_RAS21_CACHE_ADMIN 									  = "DocProcessingCacheAdmin";
    public static final String OCA_A_WEBI_SERVER_ADMIN                                    = "WebiServerAdmin";
    
    /**
     * These mixed-case constants are ordinary public strings like the rest.
     */
    public static final String OCAa_AuditAdmin                                  = "AuditAdmin";
    public static final String OCAa_SSOAdmin                                    = "SSOAdmin";
    public static final String OCAa_HealthAdmin                                 = "HealthAdmin";
    
    
    /**
     * The following are the administrative services for the corresponding server (under a CMS or APS)     
     */
    public static final String OCA_A_IEVENT_SERVER_ADMINISTRATOR                          = "OCAAdministrator";
    public static final String OCA_A_IINFO_SERVER_ADMINISTRATOR                          = "OCAAdministrator";
    public static final String OCA_A_ICACHE_SERVER_ADMINISTRATOR                          = "OCAAdministrator";
	public static final String OCA_A_IPAGE_SERVER_ADMINISTRATOR                           = "OCAAdministrator";
                         
    /**
     * Like the four constants above it and OCA_A_IOCAADMINISTRATOR, this holds OCAAdministrator,
     * so all six request one and the same service name.
     */
    public static final String OCA_IP_IINFO_SERVER_INFO_PROCESSING                          = "OCAAdministrator";

    /**
     * Report source factory services.
     */
    public static final String OCA_CR_PSREPORTSOURCE										= "PSReportFactory";
    /**
     * The two factory names differ only in their PS and RAS prefixes.
     */
    public static final String OCA_CR_RASREPORTSOURCE										= "RASReportFactory";
       
    public static final String OCA_CDZ_WICDZ                            = "WICDZ";
    public static final String OCA_CDZ_CDZHOME                          = "CDZHome";    
    
    /** Services for Auditing */
    public static final String OCA2_AUDIT                               = "AuditProxyService";
    /**
     * The audit proxy and the auditing service have different values and are separate lookups.
     */
    public static final String OCA_Auditing                             = "AuditingService";

     /** Search Service */
    public static final String OCA_SEARCH								= "SearchService";
    	
    /** Searching Service */
    public static final String SEARCHING								= "SearchingService";	    

}
