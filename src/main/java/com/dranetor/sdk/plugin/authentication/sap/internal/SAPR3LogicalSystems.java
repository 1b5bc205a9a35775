/*
 * Holds the logical systems configured for an SAP authentication plugin as a list. The list is
 * built from the plugin's stored settings when it is constructed and is written back to the plugin
 * by updateSAPR3Plugin. The constructor requires the configuration properties it checks to be
 * present and copies the plugin's values into a SAPR3GlobalState. It then creates one SAPR3LogSys
 * per system-credential key, filling its connection, SNC, disabled and mapped-group settings.
 * updateSAPR3Plugin validates every entry, joins the per-system fragments into one value per
 * setting and stores them on the plugin. Adding an entry whose system ID (ignoring case) and
 * client match an existing one is refused.
 */
package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.authentication.sap.IsecSAPR3;
import com.dranetor.sdk.plugin.authentication.sap.exception.SAPR3ValidationException;
import com.dranetor.sdk.plugin.authentication.sap.logsys.ISAPR3LogicalSystem;
import com.dranetor.sdk.plugin.authentication.sap.logsys.ISAPR3LogicalSystems;
import com.dranetor.sdk.properties.IProperties;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Implementation of SAPR3 logical systems collection wrapper class.
 *
 */
class SAPR3LogicalSystems extends AbstractList<ISAPR3LogicalSystem> implements ISAPR3LogicalSystems
{
    /**
     * Appends only when no existing entry has the same system ID and client. A duplicate returns
     * false instead of throwing, so callers must check the result.
     */
    @Override
    public boolean add(ISAPR3LogicalSystem newlogicalSystem)
    {
        if (!(isLogicalSystemExist(newlogicalSystem)))
        {
            return this.logicalSystems.add(newlogicalSystem);
        }
        return false;
    }

    /**
     * Inserting a single entry at a position always throws; the single-argument add appends
     * instead.
     */
    @Override
    public void add(int index, ISAPR3LogicalSystem newlogicalSystem)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * All or nothing: if any incoming item matches an existing entry, nothing is inserted and
     * false is returned.
     */
    @Override
    public boolean addAll(int index,
        Collection<? extends ISAPR3LogicalSystem> newlogicalSystems)
    {
        for (ISAPR3LogicalSystem newlogicalSystem : newlogicalSystems)
        {
            if (isLogicalSystemExist(newlogicalSystem))
            {
                return false;
            }
        }

        return this.logicalSystems.addAll(index, newlogicalSystems);
    }

    /**
     * Replacing an entry is unsupported; remove it and add the new one instead.
     */
    @Override
    public ISAPR3LogicalSystem set(int index, ISAPR3LogicalSystem logSys)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Constructor.
     *
     * @throws SDKException
     */
    public SAPR3LogicalSystems(IsecSAPR3 sapAuthPlugin) throws SDKException
    {
        this.sapAuthPlugin = sapAuthPlugin;

        // globalState receives the plugin-wide values below and resolves the SNC, availability and
        // credential settings for each system ID.
        SAPR3GlobalState globalState = new SAPR3GlobalState();
        IProperties properties = sapAuthPlugin.properties();

        // validate we have all the entries
        // these are considered required
        if (properties.getProperty(SAPR3PropertyIDs.ENTITLEMENTSYSTEMS) == null)
        {
            throw new SDKException.PropertyNotFound(
                SAPR3PropertyIDs.ENTITLEMENTSYSTEMS);
        }
        if (properties.getProperty(SAPR3PropertyIDs.SNC_IDENTITY) == null)
        {
            {
                throw new SDKException.PropertyNotFound(
                    SAPR3PropertyIDs.SNC_IDENTITY);
            }
        }
        if (properties.getProperty(SAPR3PropertyIDs.SNC_LIBPATH) == null)
        {
            {
                throw new SDKException.PropertyNotFound(
                    SAPR3PropertyIDs.SNC_LIBPATH);
            }
        }
        if (properties.getProperty(SAPR3PropertyIDs.SNC_MODE) == null)
        {
            {
                throw new SDKException.PropertyNotFound(
                    SAPR3PropertyIDs.SNC_MODE);
            }
        }
        if (properties.getProperty(SAPR3PropertyIDs.SNC_QOP) == null)
        {
            {
                throw new SDKException.PropertyNotFound(SAPR3PropertyIDs.SNC_QOP);
            }
        }
        if (properties.getProperty(SAPR3PropertyIDs.SNC_TRUSTEDSYSTEMS) == null)
        {
            {
                throw new SDKException.PropertyNotFound(
                    SAPR3PropertyIDs.SNC_TRUSTEDSYSTEMS);
            }
        }
        // A missing property throws PropertyNotFound naming that property before any logical
        // system is built.
        if (properties.getProperty(SAPR3PropertyIDs.SAP_DISABLED_SYSTEMS) == null)
        {
            {
                throw new SDKException.PropertyNotFound(
                    SAPR3PropertyIDs.SAP_DISABLED_SYSTEMS);
            }
        }
        if (properties.getProperty(SAPR3PropertyIDs.MEMBERGROUPS) == null)
        {
            {
                throw new SDKException.PropertyNotFound(
                    SAPR3PropertyIDs.MEMBERGROUPS);
            }
        }

        // The values are read through the plugin's getters rather than from the properties object
        // checked above.
        globalState.setSystemCredentials(this.sapAuthPlugin.getEntitlementSystems());
        globalState.setSncIdentity(this.sapAuthPlugin.getSNCIdentity());
        globalState.setSncLibraryPath(this.sapAuthPlugin.getSNCLibPath());
        globalState.setSncLibraryPathDefault(this.sapAuthPlugin.getSNCLibPathDefault());
        globalState.setSncMode(this.sapAuthPlugin.getSNCMode());
        globalState.setSncQoP(this.sapAuthPlugin.getSNCQop());
        globalState.setSncTrustedSystems(this.sapAuthPlugin.getSNCTrustedSystems());
        globalState.setSystemAvailability(this.sapAuthPlugin.getDisabledSystems());
        globalState.setMemberGroups(this.sapAuthPlugin.getMappedGroups());

        // Each key of the credentials properties is a system ID and becomes one logical system; a
        // null result leaves the list empty.
        Properties p = globalState.getAllSystemCredentials();
        if (null != p)
        {
            Iterator it = p.keySet().iterator();
            while (it.hasNext())
            {
                String sysId = (String) it.next();
                
                SAPR3LogSys logSys = new SAPR3LogSys(sysId);

                // setLogicalSystemSettings derives the three-character system ID from this
                // object's name and copies the connection fields from this system's credentials.
                setLogicalSystemSettings(logSys, globalState
                    .getSystemCredentialsAsProperties(sysId));

                logSys.setSncIdentity(globalState.getSncIdentity(sysId));
                logSys.setSncLibraryPath(globalState.getSncLibraryPath(sysId));
                // The default library path is taken once for all systems, not per system ID.
                logSys.setSncLibraryPathDefault(globalState.getSncLibraryPathDefault());
                logSys.setSncMode(globalState.getSncMode(sysId));
                logSys.setSncQop(globalState.getSncQoP(sysId));
                logSys.setSncTrustedSystems(globalState.getSncTrustedSystem(sysId));
                // Availability is stored inverted, so an available system gets disabled=false.
                logSys.setDisabled(!globalState.getSystemAvailability(sysId));

                // The member groups value is a ";"-separated list of "SYS~CLI@group" entries
                // shared by all systems. When it is null, no mapped groups are set on this system.
                String memberGroupsString = globalState.getMemberGroups();
                if (memberGroupsString != null)
                {
                    String[] memberGroups = memberGroupsString.split(";");
                    Set<String> memberGroupsSet = new HashSet<String>();
                    for (String memberGroup : memberGroups)
                    {
                        // Entries of 8 characters or fewer are skipped. For "ABC~100@Admins", the
                        // first seven characters "ABC~100" split at "~" into "ABC" and "100". If
                        // these equal this system's name and client, "Admins" (the text after "@")
                        // is kept.
                        if (memberGroup.length() > 8)
                        {
                            String currentPrefix = memberGroup.substring(0, 7);
                            int separatorIdx = currentPrefix.indexOf("~"); //$NON-NLS-1$
                            String currentSystem = currentPrefix.substring(0, separatorIdx);
                            String currentClient = currentPrefix.substring(separatorIdx + 1);
                            if (currentSystem.equals(logSys.getR3name())
                                && currentClient.equals(logSys.getClient()))
                            {
                                int groupNameSeparator = memberGroup.indexOf("@"); //$NON-NLS-1$
                                memberGroupsSet.add(memberGroup.substring(
                                    groupNameSeparator + 1, memberGroup.length()));
                            }
                        }
                    }
                    logSys.setMappedGroups(memberGroupsSet);
                }

                // Added to the backing list directly, so the duplicate check in add is not applied
                // while loading.
                logicalSystems.add(logSys);
            }
        }
    }

    /**
     * Set the logical system seeting.
     *
     * @param logSys logical system
     * @param properties logical system settings.
     * @throws SAPR3ValidationException
     */
    private void setLogicalSystemSettings(SAPR3LogSys logSys, Properties properties)
        throws SAPR3ValidationException
    {

        // logSys.getName() may be null
        if (logSys.getName() != null)
        {
            // The R/3 name is the first three characters of the name; a name beginning "QAS"
            // yields "QAS".
            logSys.setR3name(logSys.getName().substring(0, 3));
        }
        // Keys absent from the credentials leave the matching field null, which
        // validateLogicalSystem later rejects for the required ones. PASSWD is stored as an
        // already encoded password.
        logSys.setClient(properties.getProperty("CLIENT"));
        logSys.setUser(properties.getProperty("USER"));
        logSys.setEncodedPassword(properties.getProperty("PASSWD"));
        logSys.setMshost(properties.getProperty("MSHOST"));
        logSys.setAshost(properties.getProperty("ASHOST"));
        logSys.setGroup(properties.getProperty("GROUP"));
        logSys.setSysnr(properties.getProperty("SYSNR"));
        logSys.setLang(properties.getProperty("LANG"));
        logSys.setMySncName(properties.getProperty("SNC_MYNAME"));
    }

    /**
     * Update the corresponding property values stored in iSecSAPR3
     * plugin.
     *
     * @throws SAPR3ValidationException
     */
    public void updateSAPR3Plugin() throws SAPR3ValidationException
    {

        // One buffer per plugin setting. Each system appends its own fragment from the
        // construct*Str methods, with no separator added here.
        StringBuffer entitlementSystem = new StringBuffer();
        StringBuffer sncQop = new StringBuffer();
        StringBuffer sncIdentity = new StringBuffer();
        StringBuffer sncLibraryPath = new StringBuffer();
        StringBuffer sncMode = new StringBuffer();
        StringBuffer sncTrustedSystem = new StringBuffer();
        StringBuffer disabledSystems = new StringBuffer();
        Set<String> groupMembers = new HashSet<String>();

        for (ISAPR3LogicalSystem logicalSystem : this.logicalSystems)
        {
            // The cast requires every entry to be a SAPR3LogSys.
            SAPR3LogSys logSysImpl = (SAPR3LogSys) logicalSystem;

            // validate the input
            validateLogicalSystem(logSysImpl);

            // this will also set the name element
            logSysImpl.setName(logSysImpl.constructLogicalSystemName());

            // The logon string and disabled-system fragment are appended for every system; the SNC
            // fragments depend on the system's values.
            entitlementSystem.append(logSysImpl.constructLogonString());
            // QoP is written only when positive.
            if(logSysImpl.getSncQop()>0)
                sncQop.append(logSysImpl.constructSNCQopStr());
            if(logSysImpl.getSncIdentity() != null)
                sncIdentity.append(logSysImpl.constructSNCIdentityStr());
            // An explicit library path wins. Without one, the default-path fragment is written
            // only when SNC mode is positive.
            if(logSysImpl.getSncLibraryPath() != null)
                sncLibraryPath.append(logSysImpl.constructSNCLibraryPathStr());
            else if(logSysImpl.getSncMode() > 0)
                sncLibraryPath.append(logSysImpl.constructSNCDefaultLibraryPathStr());
            // Mode is written for any non-negative value, including 0.
            if(logSysImpl.getSncMode() >= 0)
                sncMode.append(logSysImpl.constructSNCModeStr());
            if(logSysImpl.getSncTrustedSystems() != null)
                sncTrustedSystem.append(logSysImpl.constructSNCTrustedSystemStr());
            disabledSystems.append(logSysImpl.getDisabledSystemStr());
            if(logSysImpl.getMappedGroups() != null)
            {
                // Groups are stored with their "SYS~CLI@" prefix restored, the reverse of the
                // stripping done in the constructor.
                groupMembers.addAll(appendMappedGroupsPrefix(logSysImpl.getR3nameInternal(), logSysImpl.getClientInternal(), logSysImpl.getMappedGroups()));
            }
        }

        // Validation failures throw inside the loop, before any setter here runs, so the plugin
        // keeps its old values when any entry is invalid.
        this.sapAuthPlugin.setEntitlementSystems(entitlementSystem.toString());
        this.sapAuthPlugin.setSNCQop(sncQop.toString());
        this.sapAuthPlugin.setSNCIdentity(sncIdentity.toString());
        this.sapAuthPlugin.setSNCLibPath(sncLibraryPath.toString());
        this.sapAuthPlugin.setSNCMode(sncMode.toString());
        this.sapAuthPlugin.setSNCTrustedSystems(sncTrustedSystem.toString());
        this.sapAuthPlugin.setDisabledSystems(disabledSystems.toString());
        this.sapAuthPlugin.setMappedGroupsArray(groupMembers.toArray(new String[groupMembers.size()]));
        // Every successful update also turns on user synchronization.
        this.sapAuthPlugin.setSynchronizeUsers(true);
    }

    /**
     * For "ABC", "100" and the groups {"Admins", "ABC~100@Users"}, returns {"ABC~100@Admins",
     * "ABC~100@Users"}. The startsWith check is case-sensitive, so an already prefixed name
     * differing in case gets a second prefix.
     */
    private Set<String> appendMappedGroupsPrefix(String systemId, String clientNumber, Set<String> groups)
    {
        Set<String> prefixedGroup = new HashSet<String>();
        String prefix = systemId + "~" + clientNumber + "@"; //$NON-NLS-1$ //$NON-NLS-2$

        for (String group : groups)
        {
            if (group.startsWith(prefix))
            {
                prefixedGroup.add(group);
            }
            else
            {
                prefixedGroup.add(prefix + group);
            }
        }

        return prefixedGroup;
    }

    /**
     * Validate the settings of a logical system.
     *
     * @param logSys
     * @throws SAPR3ValidationException
     */
    private void validateLogicalSystem(SAPR3LogSys logSys) throws SAPR3ValidationException
    {
        // Checks run in order and the first failure throws through SAPR3Error. The system ID must
        // be non-null, pass checkLength with 3 and contain no space, "%20" or double quote.
        if (logSys.getR3nameInternal() == null
                        || !StringUtil.checkLength(logSys.getR3nameInternal(), 3)
                        || !StringUtil.checkInvalidChars(logSys.getR3nameInternal(),
                                        new String[]
                                        { " ", "%20", "\"" })) //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
        {
            // SAPsec system ID is invalid.
            SAPR3Error.throwInputValidationException(
                SAPR3Error.IDS_ERROR_INVALID_SYSTEM_ID, null, null);
        }

        // The client must be non-null, pass checkLength with 3 and be an integer.
        if (logSys.getClientInternal() == null
                        || !StringUtil.checkLength(logSys.getClientInternal(), 3)
                        || !StringUtil.checkIsInteger(logSys.getClientInternal()))
        {
            // SAPsec client number is invalid.
            SAPR3Error.throwInputValidationException(
                SAPR3Error.IDS_ERROR_INVALID_CLIENT_NUMBER, null, null);
        }

        checkSAPServerHost(logSys.getAshost(), logSys.getMshost(), logSys.getGroup(),
            logSys.getSysnr());

        // User and password are checked against the credential list, which unlike the setting list
        // allows plain spaces.
        if (logSys.getUser() == null
                        || !StringUtil.checkInvalidChars(logSys.getUser(),
                                        INVALID_SYSTEM_CREDENTIAL_CHARACTERS))
        {
            // SAPsec user ID is invalid
            SAPR3Error.throwInputValidationException(
                SAPR3Error.IDS_ERROR_SAP_USERNAME_MISSING, null, null);
        }

        // A missing password is accepted only when SNC is both enabled and used.
        if (logSys.getPassword() != null)
        {
            if (!StringUtil.checkInvalidChars(logSys.getPassword(),
                INVALID_SYSTEM_CREDENTIAL_CHARACTERS))
            {
                // SAPsec password is invalid.
                SAPR3Error.throwInputValidationException(
                    SAPR3Error.IDS_ERROR_SAP_PASSWORD_MISSING, null, null);
            }
        }
        else if (!(logSys.isSncEnabled() && logSys.isSNCUsed()))
        {
            // SAPsec password is invalid.
            SAPR3Error.throwInputValidationException(
                SAPR3Error.IDS_ERROR_SAP_PASSWORD_MISSING, null, null);
        }

        // A language is required and may not contain a space, "%20" or a double quote.
        if (logSys.getLang() == null
                        || !StringUtil.checkInvalidChars(logSys.getLang(),
                                        INVALID_SYSTEM_SETTING_CHARACTERS))
        {
            // SAPsec language is invalid.
            SAPR3Error.throwInputValidationException(
                SAPR3Error.IDS_ERROR_SAP_LANGUAGE_MISSING, null, null);
        }
    }

    /**
     * Check the host name and instance number.
     *
     * @param sapsecAshost
     * @param sapsecMshost
     * @param sapsecGroup
     * @param sapsecSysNr
     * @throws SAPR3ValidationException
     */
    private void checkSAPServerHost(String sapsecAshost, String sapsecMshost,
        String sapsecGroup, String sapsecSysNr) throws SAPR3ValidationException
    {

        // Message-server logon needs both mshost and group non-empty. Direct application-server
        // logon needs both ashost and sysnr non-empty.
        boolean isMshostUsed = (null != sapsecMshost && sapsecMshost.length() != 0)
                        && (null != sapsecGroup && sapsecGroup.length() != 0);
        boolean isAshostUsed = (null != sapsecAshost && sapsecAshost.length() != 0)
                        && (null != sapsecSysNr && sapsecSysNr.length() != 0);

        // At least one complete pair is required; if both are complete, both are validated.
        if (!isMshostUsed && !isAshostUsed)
        {
            // SAPsec server host is missing.
            SAPR3Error.throwInputValidationException(
                SAPR3Error.IDS_ERROR_SERVER_HOST_MISSING, null, null);
        }

        if (isMshostUsed
                        && (!StringUtil.checkInvalidChars(sapsecMshost,
                                        INVALID_SYSTEM_SETTING_CHARACTERS) || !StringUtil
                                        .checkInvalidChars(sapsecGroup,
                                                        INVALID_SYSTEM_SETTING_CHARACTERS)))
        {
            // SAPsec load balancing fields are invalid.
            SAPR3Error.throwInputValidationException(
                SAPR3Error.IDS_ERROR_INVALID_LOAD_BALANCING, null, null);
        }

        // For example, ashost "app1" with sysnr "00" passes, while sysnr "0a" fails the integer
        // check.
        if (isAshostUsed
                        && (!StringUtil.checkInvalidChars(sapsecAshost,
                                        INVALID_SYSTEM_SETTING_CHARACTERS) || !StringUtil
                                        .checkIsInteger(sapsecSysNr)))
        {
            // SAPsec direct application fields are invalid.
            SAPR3Error.throwInputValidationException(
                SAPR3Error.IDS_ERROR_INVALID_DIRECT_APP_HOST, null, null);
        }
    }
    /**
     * Test if a logical system already exists
     *
     * @param logicalSystem a candidate new logical system
     * @return true when there already is a logical system with the R/3 system
     *         and client identifiers
     */
    public boolean isLogicalSystemExist(ISAPR3LogicalSystem logicalSystem)
    {
        // System IDs are compared ignoring case and clients exactly, so "abc"/"100" matches
        // "ABC"/"100". Both the candidate and the existing entries must be SAPR3LogSys.
        SAPR3LogSys newlogSysImpl = (SAPR3LogSys) logicalSystem;
        for (ISAPR3LogicalSystem existingLogicalSystem : this.logicalSystems)
        {
            SAPR3LogSys existingLogSysImpl = (SAPR3LogSys) existingLogicalSystem;
            if (existingLogSysImpl.getR3nameInternal().equalsIgnoreCase(
                newlogSysImpl.getR3nameInternal())
                            && existingLogSysImpl.getClientInternal().equals(
                                            newlogSysImpl.getClientInternal()))
                return true;
        }
        return false;
    }
    /**
     * Same all-or-nothing rule as the indexed addAll, appending at the end.
     */
    @Override
    public boolean addAll(Collection<? extends ISAPR3LogicalSystem> newlogicalSystems)
    {
        for (ISAPR3LogicalSystem newlogicalSystem : newlogicalSystems)
        {
            if (isLogicalSystemExist(newlogicalSystem))
            {
                return false;
            }
        }
        return this.logicalSystems.addAll(newlogicalSystems);
    }

    /**
     * Reads, removal, clearing, size and iteration go straight to the backing list. Changes reach
     * the plugin only through updateSAPR3Plugin.
     */
    @Override
    public ISAPR3LogicalSystem get(int index)
    {
        return this.logicalSystems.get(index);
    }

    @Override
    public ISAPR3LogicalSystem remove(int index)
    {
        return this.logicalSystems.remove(index);
    }

    @Override
    public void clear()
    {
        this.logicalSystems.clear();
    }

    @Override
    public int size()
    {
        return this.logicalSystems.size();
    }

    @Override
    public boolean isEmpty()
    {
        return this.logicalSystems.isEmpty();
    }

    @Override
    public Iterator<ISAPR3LogicalSystem> iterator()
    {
        // The backing list's own iterator is returned, so removing through it changes this
        // collection.
        return this.logicalSystems.iterator();
    }

    /**
     * Insertion order here sets the order of the fragments in the strings written to the plugin.
     */
    private List<ISAPR3LogicalSystem> logicalSystems = new ArrayList<ISAPR3LogicalSystem>();

    /**
     * Read in the constructor and written by updateSAPR3Plugin.
     */
    private IsecSAPR3 sapAuthPlugin;

    /**
     * Forbids a space, "%20" and a double quote; applied to the language and to the host, group
     * and system number fields.
     */
    private final String[] INVALID_SYSTEM_SETTING_CHARACTERS = { " ", //$NON-NLS-1$
            "%20", //$NON-NLS-1$
            "\"" //$NON-NLS-1$
    };

    /**
     * Omits the plain space, so user names and passwords may contain spaces.
     */
    private final String[] INVALID_SYSTEM_CREDENTIAL_CHARACTERS = { "%20", //$NON-NLS-1$
            "\"" //$NON-NLS-1$
    };
}
