/*
 * Holds the numeric IDs of built-in principals, folders, limits and rights, and converts between a
 * plain right ID and its packed form. A packed right keeps the base right in the low 16 bits, a
 * plugin type in bits 16-28 (PLUGIN_RIGHT) and an owner flag in bit 29 (OWNER), with DENY as bit
 * 30. The getAuthenticRightID overloads build the packed form, turning a kind string into a type
 * through IPluginMgr when one is given. getBaseRightID, getPluginType, isOwnerRight and
 * getRightKind take a packed right apart again. Every member is static and the class keeps no
 * mutable state, so calls need no particular order.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;

/**
 * Constants are grouped by name prefix, and numbers repeat across groups: 1 is SEC_ID_EVERYONE,
 * SEC_ID_AddRight, SEC_ID_EditUserAttributes and several more. A bare number cannot tell which
 * constant produced it, and the same holds for the packed rights built from these values.
 */
public class SecurityIDs
{
    /**
     * Bit 29. getAuthenticRightID(int,int,boolean) ORs this constant in, while isOwnerRight tests
     * the same bit with the literal 0x20000000, so the two must be changed together.
     */
    static public final int OWNER = 0x20000000;
    /**
     * Bit 30, one above OWNER and outside PLUGIN_RIGHT, so isPluginSpecificRight and getPluginType
     * ignore it, and getBaseRightID drops it.
     */
    static public final int DENY = 0x40000000;
    /**
     * Covers bits 16 through 28 (0x1FFF in the upper half-word), so plugin types 1 to 8191 fit.
     * isPluginSpecificRight and getPluginType repeat this mask as the literal 0x1FFF0000 instead
     * of using the constant.
     */
    public static final int PLUGIN_RIGHT = 0x1fff0000;
    public static final int SEC_ID_ERROR = 0;
    /**
     * The only negative ID here; as an int all of its bits except bit 0 are set, so the bit
     * helpers treat it as a plugin-specific owner right: isPluginSpecificRight(-2) is true,
     * getPluginType(-2) gives 8191 and getBaseRightID(-2) gives 65534.
     */
    public static final int SEC_ID_FakeAdmin = -2;
    public static final int SEC_ID_EVERYONE = 1;
    public static final int SEC_ID_ADMINISTRATORS = 2;
    public static final int SEC_ID_OBJLIMITS = 3;
    public static final int SEC_ID_APSID = 4;
    public static final int SEC_ID_SYSTEM_ACCOUNT = 10;
    public static final int SEC_ID_NEWUSERSIGNUP = 33;
    public static final int SEC_ID_GUEST = 11;
    public static final int SEC_ID_SUPERUSER = 12;
    public static final int SEC_ID_SERVER_FOLDER = 16;
    public static final int SEC_ID_SERVERGROUP_FOLDER = 17;
    public static final int SEC_ID_FAVORITE_FOLDER = 18;
    public static final int SEC_ID_USER_FOLDER = 19;
    public static final int SEC_ID_USERGROUP_FOLDER = 20;
    public static final int SEC_ID_EVENT_FOLDER = 21;
    public static final int SEC_ID_CALENDAR_FOLDER = 22;
    public static final int SEC_ID_ROOT_FOLDER = 23;
    public static final int SEC_ID_LICENSES = 24;
    public static final int SEC_ID_PLUGINS = 25;
    public static final int SEC_ID_AUTH_PLUGINS = 26;
    public static final int SEC_ID_DESKTOP_PLUGINS = 27;
    public static final int SEC_ID_ADMIN_PLUGINS = 28;
    public static final int SEC_ID_DESTINATION_PLUGINS = 29;
    public static final int SEC_ID_META_PLUGINS = 30;
    public static final int SEC_ID_CONNECTION_FOLDER = 41;
    public static final int SEC_ID_TOKENS_FOLDER = 42;
    public static final int SEC_ID_APPLICATION_FOLDER = 43;
    public static final int SEC_ID_CORPORATE_CATEGORY_FOLDER = 45;
    public static final int SEC_ID_PERSONAL_CATEGORY_FOLDER = 47;
    public static final int SEC_ID_INBOX_FOLDER = 48;
    public static final int SEC_ID_TEMPORARY_STORAGE_FOLDER = 49;
    public static final int SEC_ID_PROFILE_FOLDER = 50;
    public static final int SEC_ID_MESSAGES_FOLDER = 51;
    public static final int SEC_ID_SERVICES_FOLDER = 52;
    public static final int SEC_ID_INSTALLS_FOLDER = 53;
    public static final int SEC_ID_SERVICECONTAINERS_FOLDER = 55;
    public static final int SEC_ID_CUSTOMDYNAMICPROPERTIES_FOLDER = 56;
    public static final int SEC_ID_CUSTOMROLES_FOLDER = 57;
    public static final int SEC_ID_SECURITYTOKENS_FOLDER = 58;
    public static final int SEC_ID_ENTERPRISENODES_FOLDER = 59;
    public static final int SEC_ID_INTERNAL_STORAGE_FOLDER = 60;
    public static final int SEC_ID_SERVICECATEGORIES_FOLDER = 61;
    public static final int SEC_ID_SERVERINTELLIGENCE_FOLDER = 62;
    public static final int SEC_ID_SERVERINTELLIGENCE_RESOURCES_FOLDER = 63;
    public static final int SEC_ID_ALERTNOTIFICATIONS_FOLDER = 64;
    public static final int SEC_ID_CRYPTOGRAPHIC_KEY_FOLDER = 65;
    public static final int SEC_ID_SEMANTIC_LAYER_FOLDER = 95;
    public static final int SEC_ID_APPLICATION_CONFIG_FOLDER = 99;
    /**
     * String-valued, unlike the numeric IDs around it, so it cannot go through the int helpers.
     */
    public static final String SEC_ID_ANYOBJ = "Any";
    public static final String SEC_ID_THIS = "";
    /**
     * The limit IDs run one by one from 1353 to 1362, with SEC_ID_MaxObjectLevelSecurityLimit set
     * apart at 1555.
     */
    public static final int SEC_ID_MaxRowsLimit = 1353;
    public static final int SEC_ID_MaxTimeLimit = 1354;
    public static final int SEC_ID_MaxDataAgeLimit = 1355;
    public static final int SEC_ID_MaxTablesLimit = 1356;
    public static final int SEC_ID_MaxNoteFieldLimit = 1357;
    public static final int SEC_ID_MinPollIntervalLimit = 1358;
    public static final int SEC_ID_MaxInstanceAgeLimit = 1359;
    public static final int SEC_ID_MaxInstanceCountLimit = 1360;
    public static final int SEC_ID_MaxInstanceCountPerUserLimit = 1361;
    public static final int SEC_ID_MaxCachedPagesLimit = 1362;
    public static final int SEC_ID_MaxObjectLevelSecurityLimit = 1555;
    /**
     * Each general right from here through SEC_ID_DownloadFileRight is below 0x10000, so
     * isPluginSpecificRight is false for every one and getAuthenticRightID(int,int) packs an
     * object type above it.
     */
    public static final int SEC_ID_AddRight = 1;
    public static final int SEC_ID_ViewRight = 3;
    public static final int SEC_ID_EditRight = 6;
    public static final int SEC_ID_ModifyRightsRight = 8;
    public static final int SEC_ID_ScheduleRight = 21;
    public static final int SEC_ID_DeleteRight = 22;
    public static final int SEC_ID_PickMachinesRight = 23;
    public static final int SEC_ID_DeleteInstanceRight = 38;
    public static final int SEC_ID_EditPasswordRight = 39;
    /**
     * First and Last give the inclusive range 44 to 58 and equal SEC_ID_CHANGE_UserSetting and
     * SEC_ID_CHANGE_AddUserSetting. A check of FirstRight <= id <= LastRight takes in all fifteen
     * settings listed between them.
     */
    public static final int SEC_ID_ADMIN_FirstRight = 44;
    public static final int SEC_ID_CHANGE_UserSetting = 44;
    public static final int SEC_ID_CHANGE_APSFileSetting = 45;
    public static final int SEC_ID_CHANGE_SchedulingSetting = 46;
    public static final int SEC_ID_CHANGE_SecuritySetting = 47;
    public static final int SEC_ID_VIEW_UserSetting = 48;
    public static final int SEC_ID_VIEW_APSFileSetting = 49;
    public static final int SEC_ID_VIEW_SchedulingSetting = 50;
    public static final int SEC_ID_VIEW_SecuritySetting = 51;
    public static final int SEC_ID_VIEW_APSConnectionInfo = 52;
    public static final int SEC_ID_VIEW_APSInfo = 53;
    public static final int SEC_ID_VIEW_APSJobInfo = 54;
    public static final int SEC_ID_CHANGE_InfoServerSetting = 55;
    public static final int SEC_ID_VIEW_InfoServerSetting = 56;
    public static final int SEC_ID_CHANGE_APSInfo = 57;
    public static final int SEC_ID_CHANGE_AddUserSetting = 58;
    public static final int SEC_ID_ADMIN_LastRight = 58;
    public static final int SEC_ID_CopyRight = 61;
    public static final int SEC_ID_SetDestinationRight = 62;
    public static final int SEC_ID_NoInheritGroups = 63;
    public static final int SEC_ID_NoInheritFolders = 64;
    public static final int SEC_ID_ViewInstanceRight = 65;
    public static final int SEC_ID_PauseResumeScheduleRight = 66;
    public static final int SEC_ID_MetaDataUseRight = 70;
    public static final int SEC_ID_SecuredModifyRightsRight = 73;
    public static final int SEC_ID_RescheduleRight = 75;
    public static final int SEC_ID_ScheduleForRight = 76;
    public static final int SEC_ID_ReadMessageRight = 80;
    public static final int SEC_ID_ReplicationRight = 81;
    public static final int SEC_ID_ModifyInheritanceRight = 82;
    public static final int SEC_ID_AssignRoleRight = 83;
    public static final int SEC_ID_EditPreferencesRight = 84;
    public static final int SEC_ID_TranslateRight = 89;
    public static final int SEC_ID_DownloadFileRight = 90;
    /**
     * From here the groups start again at small numbers, so their values repeat the general rights
     * above; for example 1 here equals SEC_ID_AddRight and SEC_ID_EVERYONE.
     */
    public static final int SEC_ID_EditUserAttributes = 1;
    /**
     * These six values already carry plugin bits. For 131131, isPluginSpecificRight is true,
     * getPluginType gives 2 and getBaseRightID gives 59, so getAuthenticRightID(int,int) returns
     * them unchanged. The others split the same way: 131132 to 60, 131143 to 71, 131087 to 15,
     * 131092 to 20 and 131103 to 31, each with type 2.
     */
    public static final int SEC_ID_RPRT_RefreshOnDemandReportRight = 131131;
    public static final int SEC_ID_RPRT_ExportReportRight = 131132;
    public static final int SEC_ID_RPRT_DownloadReportRight = 131143;
    public static final int SEC_ID_RPRT_PrintReportRight = 131087;
    public static final int SEC_ID_RPRT_SpecifyPromptsRight = 131092;
    public static final int SEC_ID_RPRT_ReuseDBLogonRight = 131103;
    public static final int SEC_ID_OVERLOAD_ApplyOverloadToUser = 1;
    public static final int SEC_ID_Universe_NewListOfVals = 1;
    public static final int SEC_ID_Universe_PrintUnv = 2;
    public static final int SEC_ID_Universe_ShowTableObjVals = 3;
    public static final int SEC_ID_Universe_DataAccess = 7;
    public static final int SEC_ID_Universe_EditOverloads = 4;
    public static final int SEC_ID_Universe_UnlockUniverse = 5;
    public static final int SEC_ID_Universe_CreateModifyQuery = 8;
    /**
     * Values repeat even within the WebI names: 60 is both ExportReportData and TDC_EnableUse, 9
     * is both SaveAsExcel and UseInteractiveViewing, and 16, 23 and 34 each appear under two
     * names. Looking a name up from a value is therefore not unique.
     */
    public static final int SEC_ID_WebI_ExportReportData = 60;
    public static final int SEC_ID_WebI_RunAndRefreshDoc = 3;
    public static final int SEC_ID_WebI_EditQuery = 5;
    public static final int SEC_ID_WebI_RefreshListOfVals = 6;
    public static final int SEC_ID_WebI_UseListOfVals = 7;
    public static final int SEC_ID_WebI_ViewSQL = 8;
    public static final int SEC_ID_WebI_SaveAsExcel = 9;
    public static final int SEC_ID_WebI_SaveAsPDF = 10;
    public static final int SEC_ID_WebI_SaveAsCSV = 11;
    public static final int SEC_ID_WebI_DownloadFiles = 90;
    public static final int SEC_ID_WebI_RichClient_EnableUse = 50;
    public static final int SEC_ID_WebI_RichClient_LocalSave = 51;
    public static final int SEC_ID_WebI_RichClient_LocalSaveForAllUsers = 52;
    public static final int SEC_ID_WebI_RichClient_Print = 53;
    public static final int SEC_ID_WebI_RichClient_Create = 54;
    public static final int SEC_ID_WebI_RichClient_Import = 55;
    public static final int SEC_ID_WebI_RichClient_Export = 56;
    public static final int SEC_ID_WebI_RichClient_InstallFromIV = 57;
    public static final int SEC_ID_WebI_RichClient_SendByMail = 58;
    public static final int SEC_ID_WebI_RichClient_RemoveDocumentSecurity = 59;
    public static final int SEC_ID_WebI_TDC_EnableUse = 60;
    public static final int SEC_ID_WebI_TDC_ChangeFormat = 61;
    public static final int SEC_ID_WebIntelligence_ViewSQL = 62;
    public static final int SEC_ID_WebI_AllowPersonalDataProviders = 63;
    public static final int SEC_ID_WebI_EnableAutosave = 64;
    public static final int SEC_ID_WebiPublishDocumentContent = 65;
    public static final int SEC_ID_WebiDisableAutomaticRefreshOnOpen = 66;
    public static final int SEC_ID_WebI_RE_CreateEditInputControls = 67;
    public static final int SEC_ID_WebI_EditDocumentFormatting = 68;
    public static final int SEC_ID_WebIDisableExportToBIOD = 69;
    public static final int SEC_ID_WebIDisableImportFromBIOD = 70;
    public static final int SEC_ID_WebIntelligence_UseInteractiveViewing = 9;
    public static final int SEC_ID_WebIntelligence_UseWebIHTMLReportPanel = 32;
    public static final int SEC_ID_WebIntelligence_UseWebIJAVAReportPanel = 11;
    public static final int SEC_ID_WebIntelligence_ExtendScopeOfAnalysis = 12;
    public static final int SEC_ID_WebIntelligence_WorkInDrillMode = 13;
    public static final int SEC_ID_WebIntelligence_CreateDocuments = 14;
    public static final int SEC_ID_WebIntelligence_UseFormulaLanguage = 16;
    public static final int SEC_ID_WebIntelligence_Interactive_UseFormattingToolbarAndMenu = 20;
    public static final int SEC_ID_WebIntelligence_Interactive_UseReportingToolbarAndMenu = 21;
    public static final int SEC_ID_WebIntelligence_Interactive_UseFormulaToolbarAndCreateVariables = 16;
    public static final int SEC_ID_WebIntelligence_Interactive_UseContextMenus = 23;
    public static final int SEC_ID_WebIntelligence_Interactive_ShowDocumentSummary = 34;
    public static final int SEC_ID_WebIntelligence_Interactive_ShowAppliedFilters = 25;
    public static final int SEC_ID_WebIntelligence_Interactive_ShowAvailableObjects = 26;
    public static final int SEC_ID_WebIntelligence_UseRichClientViewing = 27;
    public static final int SEC_ID_WebIntelligence_UserWebIRichClientReportPanel = 28;
    public static final int SEC_ID_WebIntelligence_QueryHTML = 10;
    public static final int SEC_ID_WebI_EditSQL = 30;
    public static final int SEC_ID_WebI_MergeDimensionForSynchronization = 31;
    public static final int SEC_ID_WebI_Interactive_UseContextMenus = 23;
    public static final int SEC_ID_WebI_Interactive_GEN_EditMyPreferences = 33;
    public static final int SEC_ID_WebI_Interactive_GEN_HideOrShowToolbars = 43;
    public static final int SEC_ID_WebI_Interactive_RE_CreateAndEditReportFilters = 36;
    public static final int SEC_ID_WebI_Interactive_RE_CreateAndEditSort = 37;
    public static final int SEC_ID_WebI_Interactive_RE_CreateAndEditBreak = 38;
    public static final int SEC_ID_WebI_Interactive_RE_CreateAndEditPredefinedCalculation = 39;
    public static final int SEC_ID_WebI_Interactive_RE_CreateAndEditAlerter = 40;
    public static final int SEC_ID_WebI_Interactive_RE_CreateAndEditRank = 41;
    public static final int SEC_ID_WebI_Interactive_RE_InsertOrDuplicateElement = 42;
    public static final int SEC_ID_WebI_Interactive_LP_DocumentSummary = 34;
    public static final int SEC_ID_WebI_Interactive_LP_DataSummary = 35;
    /**
     * Several values match the WebI group (3, 5, 6, 7, 8 and 60), but CreateDocuments is 1 here,
     * not 14 as in the WebIntelligence group.
     */
    public static final int SEC_ID_BusObjReport_ExportReportData = 60;
    public static final int SEC_ID_BusObjReport_RunAndRefreshDoc = 3;
    public static final int SEC_ID_BusObjReport_EditQuery = 5;
    public static final int SEC_ID_BusObjReport_RefreshListOfVals = 6;
    public static final int SEC_ID_BusObjReport_UseListOfVals = 7;
    public static final int SEC_ID_BusObjReport_ViewSQL = 8;
    public static final int SEC_ID_BusObjReport_UseInteractiveViewing = 9;
    public static final int SEC_ID_BusObjReport_UseWebIHTMLReportPanel = 10;
    public static final int SEC_ID_BusObjReport_UseWebIJAVAReportPanel = 11;
    public static final int SEC_ID_BusObjReport_ExtendScopeOfAnalysis = 12;
    public static final int SEC_ID_BusObjReport_WorkInDrillMode = 13;
    public static final int SEC_ID_BusObjReport_CreateDocuments = 1;
    public static final int SEC_ID_BusObjReport_UseFormattingToolbar = 15;
    public static final int SEC_ID_BusObjReport_UseFormulaLanguage = 16;
    public static final int SEC_ID_BusObjReport_DownloadFiles = 71;
    public static final int SEC_ID_DeskIApp_Interaction = 7;
    public static final int SEC_ID_Designer_CheckUniverseIntegrity = 1;
    public static final int SEC_ID_Designer_RefreshStructureWindow = 2;
    public static final int SEC_ID_Designer_UseTableBrowse = 3;
    public static final int SEC_ID_Designer_ApplyUniverseConstraints = 4;
    public static final int SEC_ID_Designer_LinkUniverse = 5;
    public static final int SEC_ID_InfoView_ChangeUserPrefs = 1;
    public static final int SEC_ID_InfoView_Organize = 2;
    public static final int SEC_ID_InfoView_SimpleSearch = 3;
    public static final int SEC_ID_InfoView_AdvancedSearch = 4;
    public static final int SEC_ID_InfoView_FilterObjectListing = 5;
    public static final int SEC_ID_InfoView_ViewFavoritesFolder = 6;
    public static final int SEC_ID_InfoView_ViewInbox = 9;
    public static final int SEC_ID_InfoView_CreateCategories = 10;
    public static final int SEC_ID_InfoView_AssignCategories = 11;
    public static final int SEC_ID_InfoView_SendDocuments = 17;
    public static final int SEC_ID_InfoView_CreateDashboards = 19;
    public static final int SEC_ID_InfoView_CreateFolders = 20;
    public static final int SEC_ID_InfoView_CreatePersonalCategories = 21;
    public static final int SEC_ID_InfoView_ContentSearch = 22;
    /**
     * The send-to rights share the general-right range with SEC_ID_ReadMessageRight and its
     * neighbours. The numbers do not clash, since they start at 85 where the general rights stop
     * at 84, before 89 and 90.
     */
    public static final int SEC_ID_InfoView_SendToManagedRight = 85;
    public static final int SEC_ID_InfoView_SendToSmtpRight = 86;
    public static final int SEC_ID_InfoView_SendToDiskUnmanagedRight = 87;
    public static final int SEC_ID_InfoView_SendToFtpRight = 88;
    public static final int SEC_ID_InfoView_SendToStreamWorkRight = 94;
    public static final int SEC_ID_InfoObject_CommentRight = 67;
    public static final int SEC_ID_InfoObject_ViewCommentsRight = 68;
    public static final int SEC_ID_SB_AccessSB = 1;
    public static final int SEC_ID_SB_EditRole = 2;
    public static final int SEC_ID_SB_EditPractice = 3;
    public static final int SEC_ID_SB_EditFlow = 4;
    public static final int SEC_ID_SB_ViewFlows = 5;
    public static final int SEC_ID_SB_EditGoal = 6;
    public static final int SEC_ID_SB_ViewGoal = 7;
    public static final int SEC_ID_SB_AccessGoalMgt = 8;
    public static final int SEC_ID_SB_PublishGoals = 9;
    public static final int SEC_ID_AF_Customize = 1;
    public static final int SEC_ID_AF_SchedSets = 2;
    public static final int SEC_ID_AF_EditProbe = 3;
    public static final int SEC_ID_AF_ViewProbe = 4;
    public static final int SEC_ID_AF_CreatList = 5;
    public static final int SEC_ID_AF_DefineStrippedProbe = 6;
    public static final int SEC_ID_AF_EditSchedule = 7;
    public static final int SEC_ID_AF_CustomizeAnalysis = 9;
    public static final int SEC_ID_AF_AccessAppFoundation = 11;
    public static final int SEC_ID_AF_ActionsCreateAlert = 12;
    public static final int SEC_ID_AF_ActionsSendEmail = 13;
    public static final int SEC_ID_AF_ActionsDefineList = 14;
    public static final int SEC_ID_AF_ActionsGenerateEvent = 15;
    public static final int SEC_ID_AF_ActionsRefreshReport = 16;
    public static final int SEC_ID_AF_ActionsGenerateUrl = 17;
    public static final int SEC_ID_AF_ActionsRefreshProbe = 18;
    public static final int SEC_ID_AF_ActionsLaunchApp = 19;
    public static final int SEC_ID_AF_ActionsExecuteSql = 20;
    public static final int SEC_ID_AF_ViewPublicRules = 24;
    public static final int SEC_ID_AF_PAAccessToPortrait = 25;
    public static final int SEC_ID_AF_PAAccessToMembership = 26;
    public static final int SEC_ID_AF_PAAccessToMetrics = 27;
    public static final int SEC_ID_AF_ViewRulesMenu = 28;
    public static final int SEC_ID_AF_WebiEditDoc = 30;
    public static final int SEC_ID_AF_AccessSchedule = 34;
    public static final int SEC_ID_AF_EditPublicRules = 35;
    public static final int SEC_ID_AF_EditPrivateRules = 36;
    public static final int SEC_ID_AF_EditPrivateFolders = 37;
    public static final int SEC_ID_AF_EditPublicFolders = 38;
    public static final int SEC_ID_AF_EditAnalyticsCatalog = 41;
    public static final int SEC_ID_AF_Options = 42;
    public static final int SEC_ID_AF_AccessToSetsMenu = 43;
    public static final int SEC_ID_AF_AccessToMyAnalytics = 44;
    public static final int SEC_ID_AF_AccessToControlChart = 47;
    public static final int SEC_ID_AF_AccessToPopDef = 48;
    public static final int SEC_ID_AF_AccessToVarDef = 49;
    public static final int SEC_ID_AF_AccessToModDef = 50;
    public static final int SEC_ID_AF_EditControlChart = 51;
    public static final int SEC_ID_AF_NoAccessToSetup = 52;
    public static final int SEC_ID_AF_RefreshControlChart = 53;
    public static final int SEC_ID_AF_AccessToNewAnalytic = 55;
    public static final int SEC_ID_AF_AccessToAnalyticsServices = 56;
    public static final int SEC_ID_AF_AccessToPredictive = 57;
    public static final int SEC_ID_AF_EditPopulation = 58;
    public static final int SEC_ID_AF_EditDerVar = 59;
    public static final int SEC_ID_AF_EditModels = 60;
    public static final int SEC_ID_AF_EditDMMetrics = 61;
    public static final int SEC_ID_AF_EditBin = 62;
    public static final int SEC_ID_AF_RefreshStatRegenModel = 63;
    public static final int SEC_ID_AF_RefreshPurgMetrics = 64;
    public static final int SEC_ID_AF_PreviewAnalytics = 65;
    public static final int SEC_ID_AF_SendEmail = 66;
    public static final int SEC_ID_AF_AccessAppBuilder = 67;
    public static final int SEC_ID_BW_ALERT = 1;
    public static final int SEC_ID_BW_EXPLORER = 2;
    public static final int SEC_ID_BW_SEARCH = 3;
    public static final int SEC_ID_MQ_SendMessagesRight = 1;
    public static final int SEC_ID_MQ_ReceiveMessagesRight = 2;
    public static final int SEC_ID_Notes_AllowDiscussThreads = 72;
    /**
     * The CMC values 80 to 82 equal SEC_ID_ReadMessageRight, SEC_ID_ReplicationRight and
     * SEC_ID_ModifyInheritanceRight, so only the context tells them apart.
     */
    public static final int SEC_ID_CMC_SecurityQuery_Access = 80;
    public static final int SEC_ID_CMC_RelationshipQuery_Access = 81;
    public static final int SEC_ID_CMC_InstanceManager_Access = 82;


    // The plugin type is held in bits 16-28 of a right ID; the base right is in the low 16 bits.
    public static boolean isPluginSpecificRight(final int rightID) {
        // True when any of bits 16-28 is set. OWNER and DENY lie above the mask, so 0x20000003
        // gives false while 0x00050003 gives true.
        return (rightID & 0x1FFF0000) != 0x0;
    }

    /**
     * Keeps only the low 16 bits and drops the plugin type, owner and deny bits alike. For
     * example, 0x2005003B gives 59.
     */
    public static int getBaseRightID(final int rightID) {
        return rightID & 0xFFFF;
    }

    /**
     * Masks before shifting, so owner and deny bits never reach the result, which always lies in 0
     * to 8191. 131131 gives 2, and a plain right such as 3 gives 0.
     */
    public static int getPluginType(final int rightID) {
        return (rightID & 0x1FFF0000) >> 16;
    }

    /**
     * A right that already has a plugin type comes back untouched, even if objType names a
     * different type. Otherwise << binds tighter than |, so the type lands in bit 16 and up:
     * rightID 3 with objType 5 gives 0x50003 (327683). objType is not masked, so it must lie in 0
     * to 8191 to stay inside PLUGIN_RIGHT. An OWNER bit already set in rightID survives the OR.
     */
    public static int getAuthenticRightID(final int rightID, final int objType) {
        if (!isPluginSpecificRight(rightID)) {
            return objType << 16 | rightID;
        }
        return rightID;
    }

    /**
     * Tests bit 29, the same bit as OWNER, and does not depend on the plugin type, so both
     * 0x2002003B and 0x20000003 give true.
     */
    public static boolean isOwnerRight(final int rightID) {
        return (rightID & 0x20000000) != 0x0;
    }

    /**
     * A null or empty kind returns rightID unchanged without touching pluginMgr, so pluginMgr may
     * be null in that case. Otherwise the kind becomes a numeric plugin type and goes through the
     * two-argument overload. Unlike the overloads taking isOwner, this one never adds the owner
     * bit.
     */
    static public int getAuthenticRightID(int rightID, String kind, IPluginMgr pluginMgr) throws SDKException {
        int realrightID = rightID;
        if (kind != null && kind.length() > 0) {
            // Looks the plugin up by its kind string; getRightKind does the reverse, looking it up
            // by numeric type.
            IPluginInfo pluginInfo = pluginMgr.getPluginInfo(kind);
            int type = pluginInfo.getType();
            realrightID = getAuthenticRightID(rightID, type);
        }
        return realrightID;
    }

    /**
     * Packs the object type first and only then ORs in OWNER. Rights that already carry a type
     * still get the owner bit. rightID 3, objType 5, isOwner true gives 0x20050003 (537198595);
     * with isOwner false the result equals the two-argument overload.
     */
    static public int getAuthenticRightID(int rightID, int objType, boolean isOwner) {
        int authenticID = getAuthenticRightID(rightID, objType);
        if (isOwner) {
            authenticID |= OWNER;
        }
        return authenticID;
    }

    /**
     * For a null or empty kind, type stays 0 and 0 << 16 adds nothing, so the result is rightID
     * with only the owner bit added when asked for. pluginMgr is read only for a non-empty kind.
     * This differs from the kind overload above only in the owner flag.
     */
    static public int getAuthenticRightID(int rightID, String kind, boolean isOwner, IPluginMgr pluginMgr) throws SDKException {
        int type = 0;
        if (kind != null && kind.length() > 0) {
            IPluginInfo pluginInfo = pluginMgr.getPluginInfo(kind);
            type = pluginInfo.getType();
        }
        return SecurityIDs.getAuthenticRightID(rightID, type, isOwner);
    }

    /**
     * Turns a packed right back into a kind name, with three outcomes. A right with no plugin type
     * gives an empty string without using pluginMgr. Otherwise it gives the kind of the plugin
     * found for that type, or null when pluginMgr has none. Owner and deny bits do not affect the
     * outcome, since getPluginType masks them off.
     */
    static public String getRightKind(int rightID, IPluginMgr pluginMgr) throws SDKException {
        int typeId = getPluginType(rightID);
        if (typeId == 0) {
            return "";
        }
        // Passes the type as an Integer, whereas the getAuthenticRightID overloads look plugins up
        // by kind string.
        IPluginInfo pluginInfo = pluginMgr.getPluginInfo(new Integer(typeId));
        if (pluginInfo != null) {
            return pluginInfo.getKind();
        }
        return null;
    }
}
