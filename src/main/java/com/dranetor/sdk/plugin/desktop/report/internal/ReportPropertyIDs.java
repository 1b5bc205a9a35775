/*
 * Registers the names of report-specific properties and keeps the Integer IDs returned for them in
 * static final fields, so code working with report property bags can refer to each property by a
 * field instead of a string. Two PropertyIDs classes do the registering: the imported ocaframework
 * one for the first two IDs, and com.dranetor.sdk.properties.internal.PropertyIDs for all the
 * others. Every define call runs once, in declaration order, when the class is first initialized;
 * because the values come from method calls rather than constants, reading any one field runs all
 * of them, and a define call that throws makes the whole class unusable. The registered name is
 * the string argument, not the field name, and several differ: SI_COMMON_CONNECTION registers
 * SI_DOC_COMMON_CONNECTION, and the delete IDs for universes, common connections and persistence
 * queries carry a DSL. prefix while the relational one does not. Public fields can be read from
 * other packages, the rest only from this one.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.enterprise.ocaframework.PropertyIDs;

/**
 * Definitions of property Ids specific for reports
 */
public class ReportPropertyIDs
{

    /**
     * @sdk.internal
     */
    public static final Integer SI_USE_CUSTOM_LOV_SHARE_SETTINGS = PropertyIDs.define ("SI_USE_CUSTOM_LOV_SHARE_SETTINGS");

    /**
     * @sdk.internal
     */
    public static final Integer SI_LOV_SHARE_INTERVAL = PropertyIDs.define ("SI_LOV_SHARE_INTERVAL");

    /**
     * @sdk.internal
     */
    public static final Integer SI_REPORT_ENGINE_TYPE = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_REPORT_ENGINE_TYPE");

    /**
     * @sdk.internal
     */
    static final Integer SI_THUMBNAIL_FILENAME        = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_THUMBNAIL_FILENAME");

    /**
     * @sdk.internal
     */
    static final Integer SI_UNIVERSE_INFO             = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_UNIVERSE_INFO");

    /**
     * @sdk.internal
     */
    static final Integer SI_IS_NO_VALUE               = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_IS_NO_VALUE");

    /**
     * @sdk.internal
     */
    static final Integer SI_REPOSITORY_OBJECTS        = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_REPOSITORY_OBJECTS");

    /**
     * @sdk.internal
     */
    static final Integer SI_TRANSLATION_INFO          = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_TRANSLATION_INFO");

    /**
     * @sdk.internal
     */
    static final Integer SI_RUN_LOCALES               = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_RUN_LOCALES");

    /**
     * @sdk.internal
     */
    static final Integer SI_PROCESSED_LOCALES         = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_PROCESSED_LOCALES");
    
    /**
     * @sdk.internal
     */
    static final Integer SI_DATA_SOURCE_LANGUAGE_LEVEL         = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_DATA_SOURCE_LANGUAGE_LEVEL");
    
    /**
     * @sdk.internal
     */
    static final Integer SI_IS_RPTR                   = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_IS_RPTR");
    
    /**
     * @sdk.internal
     */
    static final Integer SI_DEPENDS_ON_METADATA                   = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_DEPENDS_ON_METADATA");
    
    /**
     * @sdk.internal
     */
    static final Integer SI_BUSINESS_VIEW_INFO                   = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_BUSINESS_VIEW_INFO");
    
    /**
     * @sdk.internal
     */
    static final Integer SI_FORMAT_PAGINATED_TEXT_PAGEAREA_TYPE         = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_FORMAT_PAGINATED_TEXT_PAGEAREA_TYPE");
    
    /**
     * @sdk.internal
     */
    static final Integer SI_FORMAT_PAGINATED_TEXT_CHARSET_TYPE         = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_FORMAT_PAGINATED_TEXT_CHARSET_TYPE");
    
    /**
     * @sdk.internal
     */
    static final Integer SI_FORMAT_PAGINATED_TEXT_INSERT_FORMFEEDCHAR         = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_FORMAT_PAGINATED_TEXT_INSERT_FORMFEEDCHAR");
    
    static final Integer SI_HAS_USER_SPECIFIC_RESTRICTION = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_HAS_USER_SPECIFIC_RESTRICTION");
    /**
     * This is a separate registration from the restriction ID above and has its own Integer. The
     * two properties are independent, so code that needs both must read or write each one through
     * its own field. Like every ID here, its value is set when ReportPropertyIDs is initialized,
     * so the first reference to it from another class runs all the define calls in this class in
     * declaration order.
     */
    static final Integer SI_HAS_USER_SPECIFIC_CONTENT = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_HAS_USER_SPECIFIC_CONTENT");

    /**
     * Because define is a method call, this field is not a compile-time constant and the compiler
     * cannot inline its value into other classes. Readers therefore always go through
     * ReportPropertyIDs and get whatever define returned at run time, so a change to the
     * registered string takes effect without recompiling callers. For the same reason the ID
     * cannot serve as a case label in a switch statement, which needs a constant expression.
     */
    static final Integer SI_HAS_ONDEMAND_SUBREPORT = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_HAS_ONDEMAND_SUBREPORT");

    
    /**
     * @sdk.internal
     */
    public final static Integer SI_LOGON_MODE = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_LOGON_MODE");

    /**
     * @sdk.internal
     */
    final static Integer SI_LOGON             = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_LOGON");

    //db connections stuff
    /**
     * @sdk.internal
     */
    final static Integer SI_DB_CONNECTION_TYPE   = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_DB_CONNECTION_TYPE");

    /**
     * @sdk.internal
     */
    final static Integer SI_DB_DISPLAY_ORIGINAL_CONFIG = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_DB_DISPLAY_ORIGINAL_CONFIG");

    //DSL-related properties
    //universes
    /**
     * @sdk.internal
     */
    final static Integer SI_ADM_ADD_SI_DSL_UNIVERSE  = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_ADM_ADD_SI_DSL_UNIVERSE");   //indicates universe to be added

    /**
     * @sdk.internal
     */
    final static Integer SI_DSL_UNIVERSE             = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_DSL_UNIVERSE");             //list of editable universes
    

    /**
     * @sdk.internal
     */
    final static Integer SI_ADM_DEL_SI_DSL_UNIVERSE  = com.dranetor.sdk.properties.internal.PropertyIDs.define ("DSL.SI_ADM_DEL_SI_DSL_UNIVERSE");

    //common connections
    /**
     * @sdk.internal
     */
    final static Integer SI_ADM_ADD_SI_COMMON_CONNECTION  = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_ADM_ADD_SI_DOC_COMMON_CONNECTION");             //indicates connection to be added
    /**
     * @sdk.internal
     */
    final static Integer SI_COMMON_CONNECTION             = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_DOC_COMMON_CONNECTION");             //list of editable connections
    /**
     * @sdk.internal
     */
    final static Integer SI_ADM_DEL_SI_COMMON_CONNECTION  = com.dranetor.sdk.properties.internal.PropertyIDs.define ("DSL.SI_ADM_DEL_SI_DOC_COMMON_CONNECTION");

    //shared relational connections
    /**
     * @sdk.internal
     */
    final static Integer SI_ADM_ADD_SI_RELATIONAL_CONNECTION  = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_ADM_ADD_SI_RELATIONAL_CONNECTION");             //indicates connection to be added
    /**
     * @sdk.internal
     */
    final static Integer SI_RELATIONAL_CONNECTION             = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_RELATIONAL_CONNECTION");             //list of editable connections
    /**
     * @sdk.internal
     */
    final static Integer SI_ADM_DEL_SI_RELATIONAL_CONNECTION  = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_ADM_DEL_SI_RELATIONAL_CONNECTION");

    //shared persistence objects
    /**
     * @sdk.internal
     */
    final static Integer SI_ADM_ADD_SI_PERSISTENCY_QUERY  = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_ADM_ADD_SI_PERSISTENCY_QUERY");             //indicates query to be added
    /**
     * @sdk.internal
     */
    final static Integer SI_PERSISTENCY_QUERY             = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_PERSISTENCY_QUERY");             //list of editable queries
    /**
     * @sdk.internal
     */
    final static Integer SI_ADM_DEL_SI_PERSISTENCY_QUERY  = com.dranetor.sdk.properties.internal.PropertyIDs.define ("DSL.SI_ADM_DEL_SI_PERSISTENCY_QUERY");


    /**
     * @sdk.internal
     */
    final static Integer SI_ML_PROMPT            = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_ML_PROMPT");

	
    /**
	 * @sdk.internal 
	 */
    final static Integer SI_SCHEDULING_USE_REPORT_PAGE_COUNT_SETTINGS = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_SCHEDULING_USE_REPORT_PAGE_COUNT_SETTINGS");
    /**
	 * @sdk.internal 
	 */
    final static Integer SI_SCHEDULING_ENABLE_TOTAL_PAGE_COUNT        = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_SCHEDULING_ENABLE_TOTAL_PAGE_COUNT");
    /**
	 * @sdk.internal 
	 */
    final static Integer SI_TOTAL_PAGE_COUNT                          = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_TOTAL_PAGE_COUNT");
    /**
	 * @sdk.internal 
	 */
    final static Integer SI_SCHEDULING_USE_REPORT_GENERATE_CACHE_SETTINGS = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_SCHEDULING_USE_REPORT_GENERATE_CACHE_SETTINGS");
    /**
	 * @sdk.internal 
	 */
    final static Integer SI_SCHEDULING_NUM_PAGES_TO_GENERATE               = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_SCHEDULING_NUM_PAGES_TO_GENERATE");

    //Indicates the ancestors of a folder.
    /**
	 * @sdk.internal
	 */
    final static Integer SI_ANCESTORS = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_ANCESTORS");
    //Contains the name of an object as shown on screen. For an InfoObject, it displays the object Label. 
    //For a user, it displays the full username.
    /**
	 * @sdk.internal
	 */
    final static Integer SI_DISPLAY_VALUE = com.dranetor.sdk.properties.internal.PropertyIDs.define("SI_DISPLAY_VALUE");

    /**
     * @sdk.internal
     */
    public final static Integer SI_DATABASE_NETWORK_LAYER = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_DATABASE_NETWORK_LAYER");
    /**
     * @sdk.internal
     */
	public final static Integer SI_DATABASE_SERVER_TYPE   = com.dranetor.sdk.properties.internal.PropertyIDs.define ("SI_DATABASE_SERVER_TYPE");
}
