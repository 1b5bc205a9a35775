/*
 * Adds migration steps for report objects, and each step edits the report's property bags or
 * security rights in place. One step fills every missing instance property with a default value.
 * Others move the server-choice settings to new keys, fold the per-logon prompt and single-sign-on
 * flags into one logon mode, rebuild prompt group IDs against the current APS, and rewrite
 * separated-values format codes. Further steps copy overridable settings from a source report to a
 * destination report, resolve universe CUIDs in the destination, and rewrite the legacy download
 * right as right 90. The class has no fields, so the steps share no state and can be called in any
 * order.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipal;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipals;
import com.dranetor.sdk.occa.infostore.IExplicitRight;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInternalSecurityRights;
import com.dranetor.sdk.occa.infostore.IObjectPrincipal;
import com.dranetor.sdk.occa.infostore.IObjectPrincipals;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;
import com.dranetor.sdk.occa.infostore.internal.InfoObject;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A "mix-in" class that add pre/post migration functionality to Report objects.
 */
public class ReportMigrationPluginHelper {
    /**
     * Convert the *source* BO universe CUIDs to *destination* IDs.
     * 
     * @throws SDKException
     */
    private Collection convertUniverseCUIDstoIDs(List cuids, IMigrationDestination destOM) throws SDKException {

        // A null or empty list gives a new empty list rather than null, so the caller can pass the
        // result straight to addAll.
        if ((cuids == null) || cuids.isEmpty()) {
            return new ArrayList(0);
        }

        Collection ids = new ArrayList();

        // Each CUID is looked up in the destination, and any that does not resolve is dropped, so
        // the result can be shorter than the input. For example, three CUIDs with one unknown in
        // the destination give two IDs, in input order.
        for (int i = 0; i < cuids.size(); ++i) {
            String cuid = (String) cuids.get(i);

            IInfoObject obj = destOM.read(cuid);

            if (obj != null) {
                ids.add(obj.getID());
            }
        }

        return ids;
    }

    /**
     * Adds each property, bag and collection bag that an instance lacks, set to a default value,
     * and never overwrites a value that is already there. A second run therefore adds nothing new.
     * Nested bags are created before their children are filled, so each getProperties call below
     * finds its bag.
     */
    public void doRefreshPropertiesFakeForInstances(IReport rpt) throws SDKException {

        Report.LOG.info("Crystal Report Migration: Refreshing fake properties for instance.");

        IProperties rootProperties = rpt.properties();

        addPropertyIfNotPresent(rootProperties,
                                PropertyIDs.SI_HASSAVEDDATA,
                                true,
                                0);

        addPropertyIfNotPresent(rootProperties,
                                PropertyIDs.SI_AUTHOR,
                                "",
                                0);

        addEmptyCollectionBagIfNotPresent(rootProperties,
                                          PropertyIDs.SI_BUSINESSVIEWS);

        // The processing-info bag holds the alert, hyperlink, printer and logon defaults, so all
        // later steps write below this bag rather than the root.
        IProperties processingProperties = rpt.getProcessingInfo().properties();

        addEmptyCollectionBagIfNotPresent(processingProperties,
                                          PropertyIDs.SI_ALERT_INFO);

        addEmptyCollectionBagIfNotPresent(processingProperties,
                                          PropertyIDs.SI_HYPERLINK_INFO);

        addPropertyIfNotPresent(processingProperties,
                                PropertyIDs.SI_HAS_DCP,
                                "",
                                0);

        addPropertyIfNotPresent(processingProperties,
                                ReportPropertyIDs.SI_DEPENDS_ON_METADATA,
                                false,
                                0);

        addEmptyCollectionBagIfNotPresent(processingProperties,
                                          ReportPropertyIDs.SI_BUSINESS_VIEW_INFO);

        addEmptyCollectionBagIfNotPresent(processingProperties,
                                          ReportPropertyIDs.SI_REPOSITORY_OBJECTS);

        addEmptyPropertyBagIfNotPresent(processingProperties,
                                        PropertyIDs.SI_PRINTER_INFO);

        // The fetch comes after addEmptyPropertyBagIfNotPresent, so an instance that had no
        // printer bag gets an empty one here and its defaults are filled in.
        IProperties printerProperties = processingProperties.getProperties(PropertyIDs.SI_PRINTER_INFO);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_NAME,
                                "",
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_ENABLED,
                                false,
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_COPIES,
                                1,
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_FROMPAGE,
                                1,
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_TOPAGE,
                                65535,
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_LANDSCAPE,
                                false,
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_PRINTCOLLATION,
                                1,
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_PAGELAYOUT,
                                0,
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_SIZE,
                                0,
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_WIDTH,
                                0,
                                0);

        addPropertyIfNotPresent(printerProperties,
                                PropertyIDs.SI_HEIGHT,
                                0,
                                0);

        addEmptyPropertyBagIfNotPresent(processingProperties,
                                        PropertyIDs.SI_LOGON_INFO);

        // The logon bag is ensured just above for the same reason, so the SI_NUM_LOGONS default
        // below has a bag to land in.
        IProperties logonProperties = processingProperties.getProperties(PropertyIDs.SI_LOGON_INFO);

        addPropertyIfNotPresent(logonProperties,
                                PropertyIDs.SI_NUM_LOGONS,
                                0,
                                0);

        // SI_NUM_LOGONS was just defaulted to 0 if absent, so getInt always has a value to read.
        // With 0 logons the loop body never runs.
        int numLogons = logonProperties.getInt(PropertyIDs.SI_NUM_LOGONS);

        // The index is 1-based to match the SI_LOGON1..SI_LOGONn naming. This assumes each
        // SI_LOGONi bag already exists, because its result is used without a null check.
        for (int i = 1; i <= numLogons; ++i) {
            String logonPropertyName = ("SI_LOGON" + String.valueOf(i));

            IProperties logonProperty = logonProperties.getProperties(logonPropertyName);

            addPropertyIfNotPresent(logonProperty,
                                    PropertyIDs.SI_ISCUSTOMIZABLE,
                                    false,
                                    0);

            addPropertyIfNotPresent(logonProperty,
                                    PropertyIDs.SI_USE_ORIGINALDS,
                                    true,
                                    0);

            addPropertyIfNotPresent(logonProperty,
                                    PropertyIDs.SI_CUSTOM_SERVER,
                                    "",
                                    0);

            addPropertyIfNotPresent(logonProperty,
                                    PropertyIDs.SI_CUSTOM_DB,
                                    "",
                                    0);

            addPropertyIfNotPresent(logonProperty,
                                    PropertyIDs.SI_CUSTOM_USER,
                                    "",
                                    0);

            addPropertyIfNotPresent(logonProperty,
                                    PropertyIDs.SI_CUSTOM_PASSWORD,
                                    "",
                                    0);

            addPropertyIfNotPresent(logonProperty,
                                    PropertyIDs.SI_SERVER_TYPE,
                                    "",
                                    0);

            addPropertyIfNotPresent(logonProperty,
                                    PropertyIDs.SI_CUSTOM_SERVER_TYPE,
                                    "",
                                    0);

            addPropertyIfNotPresent(logonProperty,
                                    PropertyIDs.SI_OLAP_DS,
                                    false,
                                    0);

            addEmptyCollectionBagIfNotPresent(logonProperty,
                                              PropertyIDs.SI_TABLEPREFIXES);
        }

        Report.LOG.info("Crystal Report Migration: Done refreshing fake properties for instance.");
    }

    /**
     * Adds the value only when getProperty returns null. An existing property keeps its value,
     * even an empty string or false.
     */
    private void addPropertyIfNotPresent(IProperties propertyBagParent, Object propertyID, Object value, int flags) {
        if (propertyBagParent.getProperty(propertyID) == null) {
            propertyBagParent.add(propertyID, value, 0);
        }
    }

    /**
     * Creates an empty nested bag only if none exists, so children already stored under that ID
     * stay.
     */
    private void addEmptyPropertyBagIfNotPresent(IProperties propertyBagParent, Object propertyID) {
        if (propertyBagParent.getProperty(propertyID) == null) {
            propertyBagParent.addProperties(propertyID);
        }
    }

    /**
     * A newly created collection bag gets SI_TOTAL set to 0, marking it as an empty collection. A
     * bag that already exists is left untouched, even if it has no SI_TOTAL.
     */
    private void addEmptyCollectionBagIfNotPresent(IProperties propertyBagParent, Object propertyID) {
        if (propertyBagParent.getProperty(propertyID) == null) {
            propertyBagParent.addProperties(propertyID);

            IProperties collectionBagProperties = propertyBagParent.getProperties(propertyID);

            addPropertyIfNotPresent(collectionBagProperties,
                                    PropertyIDs.SI_TOTAL,
                                    0,
                                    0);
        }
    }

    /**
     * <p> Adds the destination IDs of the universes referenced by the report
     * to its universe set.
     * </p>
     * 
     * @exception SDKException
     *                thrown on error conditions
     */
    protected void migrateJupiterUniverses(Report rpt, IMigrationDestination destOM) throws SDKException {
        // The converted IDs are added straight into the set returned by getUniverses. Because it
        // is a Set, an ID that is already present is not added twice.
        Set universes = rpt.getUniverses();

        Set legacyUniversesInfo = rpt.getReferencedUniverses();

        // An empty reference set skips the destination lookups entirely. The set is copied into an
        // ArrayList because the conversion reads CUIDs by index.
        if (!legacyUniversesInfo.isEmpty()) {
            // Convert from CUID to IDs
            Collection universeIDs = convertUniverseCUIDstoIDs(new ArrayList(legacyUniversesInfo), destOM);

            universes.addAll(universeIDs);
        }
    }

    /**
     * Each old setting, when present, is copied into its newer key, and the old key is then set to
     * 0. A missing old property leaves both keys as they were.
     */
    protected void migrateJupiterServerSettings(IReport rpt) {
        // The cast to Property gives access to getInt, which reads the stored value as an int for
        // copying.
        Property objMachineProp = (Property) rpt.properties().getProperty(PropertyIDs.SI_MACHINE);
        if (objMachineProp != null) {
            Report.LOG.info("Crystal Report Migration: Found SI_MACHINE, so moving to SI_MACHINE_R21_PROC");
            // The old value is read and copied before SI_MACHINE is reset on the next line;
            // reversing the two steps would copy 0.
            rpt.properties().setProperty(PropertyIDs.SI_MACHINE_R21_PROC, objMachineProp.getInt());
            rpt.properties().setProperty(PropertyIDs.SI_MACHINE, 0);
        }

        Property objMachineChoiceProp = (Property) rpt.properties().getProperty(PropertyIDs.SI_MACHINECHOICE);
        if (objMachineChoiceProp != null) {
            Report.LOG.info("Crystal Report Migration: Found SI_MACHINECHOICE, so moving to SI_MACHINE_R21_PROC_CHOICE");
            rpt.properties()
               .setProperty(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE,
                            objMachineChoiceProp.getInt());
            rpt.properties().setProperty(PropertyIDs.SI_MACHINECHOICE, 0);
        }
    }

    /**
     * <p> Replaces the prompt-user and single sign on flags of each logon
     * with a logon mode, for sources older than version 1400 </p>
     * 
     * @param objProcessingInfoProps
     *            IProperties objeect that contains logon information to be
     *            modified
     * @param srcVersion
     *            the version of the source
     */

    protected void migrateLogonInfo(IProperties objProcessingInfoProps, int srcVersion) {
        // Sources at version 1400 or above are left unchanged. Below that, each logon bag that
        // exists is rewritten.
        if (srcVersion < 1400) {
            IProperty objLogonInfoProp = objProcessingInfoProps.getProperty(PropertyIDs.SI_LOGON_INFO);

            if (objLogonInfoProp != null) {
                IProperties objLogonInfoBag = (IProperties) objLogonInfoProp.getValue();

                IProperty objNumLogonsProp = objLogonInfoBag.getProperty(PropertyIDs.SI_NUM_LOGONS);

                if (objNumLogonsProp != null) {
                    Integer objNumLogonsInt = (Integer) objNumLogonsProp.getValue();
                    int numLogons = objNumLogonsInt;
                    for (int logonIdx = 0; logonIdx < numLogons; logonIdx++) {
                        // Logon names are 1-based while the loop index starts at 0. With numLogons
                        // = 2, indexes 0 and 1 read the SI_LOGON name with 1 and with 2 appended.
                        String logonPropName = PropertyIDs.idToName(ReportPropertyIDs.SI_LOGON)
                                               + Integer.toString(logonIdx+1);

                        IProperty objLogonProp = objLogonInfoBag.getProperty(logonPropName);

                        // A logon missing from the bag is skipped without error, and the loop
                        // moves on to the next index.
                        if (objLogonProp != null) {
                            // Mode 1 is kept when neither flag is present or neither is true.
                            int logonMode = 1;
                            IProperties objLogonBag = (IProperties) objLogonProp.getValue();

                            // update the prompt user value
                            IProperty objPromptUserViewingProp = objLogonBag.getProperty(PropertyIDs.SI_PROMPT_USER_VIEWING);
                            // If the prompt flag is true, the mode becomes 0. The flag is removed
                            // whether it was true or false, so after migration only the mode
                            // describes the logon.
                            if (objPromptUserViewingProp != null) {
                                Boolean promptUserViewing = (Boolean) objPromptUserViewingProp.getValue();

                                // This compares values, so any Boolean that is TRUE matches,
                                // whichever instance it is.
                                if (Boolean.TRUE.equals(promptUserViewing)) {
                                    logonMode = 0;
                                }

                                objLogonBag.removeLocal(PropertyIDs.SI_PROMPT_USER_VIEWING);
                            }

                            // update the use single sign on value
                            IProperty objUseSSOProp = objLogonBag.getProperty(PropertyIDs.SI_SSO_ENABLED);
                            // The single-sign-on flag is checked after the prompt flag, so it
                            // wins. With both flags true the mode goes 1 → 0 → 2 and ends as 2.
                            if (objUseSSOProp != null) {
                                Boolean useSSO = (Boolean) objUseSSOProp.getValue();

                                if (Boolean.TRUE.equals(useSSO)) {
                                    logonMode = 2;
                                }

                                objLogonBag.removeLocal(PropertyIDs.SI_SSO_ENABLED);
                            }

                            // The mode is added even when neither old flag was present, so every
                            // logon bag found here gets a SI_LOGON_MODE value.
                            objLogonBag.add(ReportPropertyIDs.SI_LOGON_MODE,
                                            new Integer(logonMode),
                                            0);

                        }

                    }

                }
            }
        }
    }

    /**
     * <p> Rewrites the group ID of each prompt as a URI on the report's
     * current APS </p>
     * 
     * @param objProcessingInfoProps
     *            IProperties objeect that contains prompt information to be
     *            modified
     */
    protected void migratePrompts(IProperties objProcessingInfoProps, IReport rpt) {
        // Nothing happens unless the prompts bag, its SI_NUM_PROMPTS count and the individual
        // prompt bags are all present. Each missing level is skipped.
        IProperty objPromptInfoProp = objProcessingInfoProps.getProperty(PropertyIDs.SI_PROMPTS);
        if (objPromptInfoProp != null) {
            IProperties objPromptInfoBag = (IProperties) objPromptInfoProp.getValue();
            IProperty objNumPromptsProp = objPromptInfoBag.getProperty(PropertyIDs.SI_NUM_PROMPTS);

            if (objNumPromptsProp != null) {
                Integer objNumPromptsInt = (Integer) objNumPromptsProp.getValue();
                int numPrompts = objNumPromptsInt;
                for (int promptIdx = 0; promptIdx < numPrompts; promptIdx++) {
                    // Prompt names are 1-based, matching the logon naming: index 0 reads the
                    // SI_PROMPT name with 1 appended.
                    String promptPropName = PropertyIDs.idToName(PropertyIDs.SI_PROMPT) + 
                                            Integer.toString(promptIdx+1);

                    IProperty objPromptProp = objPromptInfoBag.getProperty(promptPropName);

                    if (objPromptProp != null) {
                        IProperties objPromptBag = (IProperties) objPromptProp.getValue();
                        IProperty groupProperty = objPromptBag.getProperty(PropertyIDs.SI_GROUP_ID);
                    
                        if(groupProperty != null)
                        {
                            String groupId = (String)groupProperty.getValue();
                            if (groupId != null)
                            {
                                String id = ReportAdd.getObjectIDFromURI(groupId);
                                objPromptBag.setProperty(PropertyIDs.SI_GROUP_ID, "eor://" + ((InfoObject)rpt).getSession().getAPSName() + "/" + id);
                            }
                        }
                    }

                }

            }
        }

    }

    /**
     * <p> Replaces the older separated-values export formats with the
     * current CSV format in the format info </p>
     * 
     * @param objProcessingInfoProps
     *            IProperties objeect that contains format information to be
     *            modified
     */

    protected void migrateFormatInfo(IProperties objProcessingInfoProps) {

        // Missing format info, or a null bag value, leaves the processing info untouched.
        IProperty objFormatInfoProp = objProcessingInfoProps.getProperty(CePropertyID.SI_FORMAT_INFO);
        if (objFormatInfoProp != null) {
            IProperties objFormatInfoBag = (IProperties) objFormatInfoProp.getValue();

            if (objFormatInfoBag != null) {

                String FORMATTABSEPVALUES = "u2fsepv:1";
                String FORMATCSV85 = "u2fsepv:2";
                String FORMATCSV90 = "u2fsepv:3";

                // This reads the entry with get and casts it to IProperty, so the value is changed
                // on the stored property object itself.
                IProperty objFormatProp = (IProperty) objFormatInfoBag.get(PropertyIDs.SI_FORMAT);
                if (objFormatProp != null) {
                    String strFormat = (String) objFormatProp.getValue();

                    // The first two constant codes are both rewritten to the third, and any other
                    // code is written back unchanged.
                    if (strFormat.equals(FORMATCSV85)) {
                        strFormat = FORMATCSV90;
                    } else if (strFormat.equals(FORMATTABSEPVALUES)) {
                        strFormat = FORMATCSV90;
                    }

                    objFormatProp.setValue(strFormat);
                }
            }
        }
    }

    /**
     * Migrates the additional properties that can be overriden in the Inforeport
     * Object in the destination
     * 
     * @param sourceRptObj
     *            source report
     * @param destinationRptObj
     *            destination report
     */
    protected void migrateOverridableInfoObjectProperties(IReport sourceRptObj, IReport destinationRptObj) throws SDKException {
        // The description, sharing settings, logon, printer and prompt bags, and the record and
        // group formulas are copied from the source onto the destination.
        destinationRptObj.setDescription(sourceRptObj.getDescription());

        IProperties originalProcessingInfoProperties = sourceRptObj.getProcessingInfo().properties();

        destinationRptObj.setViewingUseReportSharingSettings(sourceRptObj.isViewingUseReportSharingSettings());

        // This tests the destination's flag, which the line above just set from the source. The
        // three sharing values are therefore copied only when the source uses report sharing
        // settings.
        if (destinationRptObj.isViewingUseReportSharingSettings()) {
            destinationRptObj.setViewingShareInterval(sourceRptObj.getViewingShareInterval());
            destinationRptObj.setViewingShareReport(sourceRptObj.isViewingShareReport());
            destinationRptObj.setViewingShareHitDBOnRefresh(sourceRptObj.isViewingShareHitDBOnRefresh());
        }

        // Each bag is copied only when the source has it, so a destination keeps its own logon,
        // printer or prompt bag when the source lacks one.
        if (originalProcessingInfoProperties.getProperties(PropertyIDs.SI_LOGON_INFO) != null) {
            destinationRptObj.getProcessingInfo().properties().setProperty(PropertyIDs.SI_LOGON_INFO, originalProcessingInfoProperties.getProperties(PropertyIDs.SI_LOGON_INFO));
        }

        if (originalProcessingInfoProperties.getProperties(PropertyIDs.SI_PRINTER_INFO) != null) {
            destinationRptObj.getProcessingInfo().properties().setProperty(PropertyIDs.SI_PRINTER_INFO, originalProcessingInfoProperties.getProperties(PropertyIDs.SI_PRINTER_INFO));
        }

        if (originalProcessingInfoProperties.getProperties(PropertyIDs.SI_PROMPTS) != null) {
            destinationRptObj.getProcessingInfo().properties().setProperty(PropertyIDs.SI_PROMPTS, originalProcessingInfoProperties.getProperties(PropertyIDs.SI_PROMPTS));
        }

        destinationRptObj.setRecordFormula(sourceRptObj.getRecordFormula());
        destinationRptObj.setGroupFormula(sourceRptObj.getGroupFormula());
        // The dynamic cascade prompt flag is added only for engine type 1, and other engine types
        // leave SI_HAS_DCP as it was.
        if (destinationRptObj.getReportEngineType() == 1) {
            destinationRptObj.getProcessingInfo().properties().add(PropertyIDs.SI_HAS_DCP, sourceRptObj.hasDynamicCascadePrompt(), 0);
        }

    }

    /**
     * <p> Handles the migration of the crystal reports plugin download right
     * to right 90 </p>
     * 
     * @param infoObj
     *            InfoObject to be checked and replaced
     * @param srcVersion
     *            the version of the source
     * @exception SDKException
     *                thrown on error conditions
     */
    protected void migrateCRPluginDownloadRight(IInfoObject infoObj, int srcVersion) throws SDKException {
        // CR OLAP download rights constants
        final int legacyCRDownloadRight = 131143;
        // The eight descriptors are final and assigned only in the branch for version 1200 and
        // above. The older branch never reads them.
        final RightDescriptor removeOwnerDecendentRight;
        final RightDescriptor removeOwnerCurrentObjRight;
        final RightDescriptor removeDecendentRight;
        final RightDescriptor removeCurrentObjRight;
        final RightDescriptor addOwnerDecendentRight;
        final RightDescriptor addOwnerCurrentObjRight;
        final RightDescriptor addDecendentRight;
        final RightDescriptor addCurrentObjRight;
        ISecurityInfo2 securityInfo = infoObj.getSecurityInfo2();
        // rights explicit within security info
        final IExplicitPrincipals principals = securityInfo.getExplicitPrincipals();
        // Sources below version 1200 are handled through the older object-principal security view.
        // Newer sources are handled through explicit principals.
        if (srcVersion < 1200) {
            // Right now source is just handled in obsolete security way.
            IObjectPrincipals legacyPrincipals = infoObj.getSecurityInfo().newObjectPrincipals();
            // A null principal collection leaves all rights unchanged.
            if (legacyPrincipals != null) {

                IObjectPrincipal legacyPrincipal;
                Iterator principalIt = legacyPrincipals.iterator();
                while (principalIt.hasNext()) {
                    legacyPrincipal = (IObjectPrincipal) principalIt.next();
                    principals.get(legacyPrincipal.getID());
                    updateJupiterCRDownloadRight(legacyPrincipal, principals);

                    // Update Download Right.
                    updateJupiterCRDownloadRight(legacyPrincipal, principals);
                }
            }
        } else {
            // rights to be replaced
            removeOwnerDecendentRight = new RightDescriptor(legacyCRDownloadRight, "CrystalReport", true, "descendants", "Any");

            // The four removals cover each mix of owner flag (true or false) and scope
            // (descendants or this) for the legacy right of kind CrystalReport. Each removal is
            // paired below with right 90, of empty kind, with the same owner flag and scope.
            removeOwnerCurrentObjRight = new RightDescriptor(legacyCRDownloadRight, "CrystalReport", true, "this", "Any");

            removeDecendentRight = new RightDescriptor(legacyCRDownloadRight, "CrystalReport", false, "descendants", "Any");

            removeCurrentObjRight = new RightDescriptor(legacyCRDownloadRight, "CrystalReport", false, "this", "Any");

            addOwnerDecendentRight = new RightDescriptor(90, "", true, "descendants", "Any");

            addOwnerCurrentObjRight = new RightDescriptor(90, "", true, "this", "Any");

            addDecendentRight = new RightDescriptor(90, "", false, "descendants", "Any");

            addCurrentObjRight = new RightDescriptor(90, "", false, "this", "Any");

            // Each explicit principal is checked for all four legacy forms. A form the principal
            // lacks makes updateRight do nothing.
            Iterator it = principals.iterator();

            // update all the rights explicit to all the principals
            while (it.hasNext()) {
                IExplicitPrincipal principal = (IExplicitPrincipal) it.next();

                // update owner descendent
                updateRight(principal, removeOwnerDecendentRight, addOwnerDecendentRight);

                // update owner curren object
                updateRight(principal, removeOwnerCurrentObjRight, addOwnerCurrentObjRight);

                // update descendent
                updateRight(principal, removeDecendentRight, addDecendentRight);

                // update current object
                updateRight(principal, removeCurrentObjRight, addCurrentObjRight);
            }
        }
    }

    /**
     * Update right 71 of kind CrystalReport to right 90
     * 
     * @param principal
     *            Update the rights for the principal
     * 
     * @throws SDKException
     */
    private void updateJupiterCRDownloadRight(IObjectPrincipal principal, IExplicitPrincipals principals) throws SDKException {
        // CR Jupiter Download right ID
        final int legacyDownloadRight = 71;
        // The cast to IInternalSecurityRights exposes rights whose plugin was not found, which is
        // where legacy rights from older sources appear.
        final IInternalSecurityRights rights = (IInternalSecurityRights) principal.getRights();
        final List<IPluginNotFoundRight> oldRights = rights.getPluginNotFoundRights();
        if (oldRights != null) {
            for (IPluginNotFoundRight oldRight : oldRights) {
                // A right matches only when its ID is 71 and its kind is exactly CrystalReport.
                // Rights that share the ID but have another kind are left alone.
                if (oldRight.getID() == legacyDownloadRight && oldRight.getKind().equals("CrystalReport")) {
                    // add it back as right 90 with the same owner flag and grant
                    RightDescriptor newRight = new RightDescriptor(90, "", oldRight.isOwner());

                    // Adding by the principal's ID reaches the matching explicit principal. Right
                    // 90 then takes the old right's owner flag and grant, so a denied legacy right
                    // stays denied.
                    principals.add(principal.getID()).getRights().add(newRight).setGranted(oldRight.isGranted());
                }
            }
        }
    }

    /**
     * Update principal right
     * 
     * @param principal
     *            principal to update
     * @param oldRightID
     *            old right
     * @param newRightID
     *            newright
     * 
     * @throws SDKException
     */
    private void updateRight(IExplicitPrincipal principal, RightDescriptor oldRightID, RightDescriptor newRightID) throws SDKException {
        // update current object rights
        IExplicitRight currentObjRight = principal.getRights().get(oldRightID);
        // If the old right is absent, nothing changes. Otherwise the new right takes the old
        // grant, and the old right is removed only afterwards, so its grant is read before it is
        // gone.
        if (currentObjRight != null) {
            principal.getRights().add(newRightID).setGranted(currentObjRight.isGranted());
            principal.getRights().remove(oldRightID);
        }
    }
}
