package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.sdk.occa.report.application.IReportClientDocument;
import com.dranetor.sdk.occa.report.application.ReportClientDocument;
import com.dranetor.sdk.occa.report.data.ConnectionInfoKind;
import com.dranetor.sdk.occa.report.data.IConnectionInfo;
import com.dranetor.sdk.occa.report.data.IDatabase;
import com.dranetor.sdk.occa.report.data.ITable;
import com.dranetor.sdk.occa.report.data.Tables;
import com.dranetor.sdk.occa.report.lib.IStrings;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Extract logon information from a report.  This class is used when writing
 * the ReportAdd Object to the database.
 */
class ReportAddLogonExtractor
{
    /**
     * Ctor.
     * 
     * @param doc Report whose logon information will be extracted.  
     * @param properties PropertyBag where property information will be set.
     * @param isRefreshing Whether the extraction is occurring during a 
     *  save of the report with refresh data.
     * @param storePasswordInfo Whether password information will be extracted.
     * @param passwordInfos Used for extraction during refresh data.  
     *   Otherwise, should be null.
     */
    public ReportAddLogonExtractor(ReportClientDocument doc,
                                   PropertyBag properties,
                                   boolean isRefreshing,
                                   boolean storePasswordInfo,
                                   Map<String, PasswordInfo> passwordInfos)
    {
        m_doc = doc;
        m_properties = properties;
        m_isRefreshing = isRefreshing;
        m_storePasswordInfo = storePasswordInfo;
        m_passwordInfos = passwordInfos;
    }

    /**
     * Extract the logon information from the report.
     * @throws ReportSDKException if there is a problem extracting information from the report.
     */
    public void extract() throws ReportSDKException
    {
        extractLogonInfoFromMainAndSubreports();
        writePropertiesToPropertyBag();
    }

    /**
     * Example: qualified "db.dbo.Orders" with name "Orders" gives "db.dbo."; when the qualified
     * name does not end with the name, the whole qualified name is the prefix.
     */
    private static String getTablePrefixFromTable(ITable table)
    {
        final String name = table.getName();
        final String qualifiedName = table.getQualifiedName();
        final String prefix;

        if (qualifiedName.endsWith(name))
        {
            prefix =
                qualifiedName.substring(0, qualifiedName.length()
                    - name.length());
        }
        else
        {
            prefix = qualifiedName;
        }

        return prefix;
    }

    /**
     * Extract the properties from the connection info on the table.
     * @param subreportName The name of the subreport (if any).
     * @param table A table in the report.
     */
    private void extractLogonInfoFromTable(String subreportName, ITable table)
    {
        assert (table != null);

        IConnectionInfo connectionInfo = table.getConnectionInfo();
        com.dranetor.sdk.occa.report.lib.PropertyBag connectionAttributes = connectionInfo.getAttributes();
        String serverName = connectionAttributes.getStringValue("Server Name");
        // One LogonInfo per server name. The first table seen for a server, main report first,
        // sets every field; later tables only add their prefix.
        LogonInfo logonInfo = m_logonInfos.get(serverName);

        if (logonInfo == null)
        {
            logonInfo = new LogonInfo();
            logonInfo.serverName = serverName;
            logonInfo.databaseName =
                connectionAttributes.getStringValue("Database Name");
            logonInfo.serverType =
                connectionAttributes.getStringValue("Database DLL");
            logonInfo.databaseServerType =
                connectionAttributes.getStringValue("Server Type");
            logonInfo.networkLayer =
                connectionAttributes.getStringValue("NETWORKLAYER");
            logonInfo.subreportName =
                (subreportName == null) ? "" : subreportName;
            logonInfo.connectionKind = connectionInfo.getKind().value();
            logonInfo.shouldDisplayOriginalDBConfiguration =
                connectionInfo.shouldDisplayOriginalDBConfiguration();
            logonInfo.shouldDisplayCustomDBConfiguration =
                connectionInfo.shouldDisplayCustomDBConfiguration();

            // Refresh-time credentials, keyed by server name, take precedence over the user stored
            // in the report.
            PasswordInfo passwordInfo =
                (m_passwordInfos == null) ? null
                                         : m_passwordInfos.get(serverName);
            logonInfo.userId =
                (passwordInfo == null) ? connectionInfo.getUserName()
                                      : passwordInfo.getUserName();

            extractPassword(connectionInfo, passwordInfo, logonInfo);

            m_logonInfos.put(serverName, logonInfo);
            // The session user is the first non-empty user ID, in table and subreport order.
            if ((m_sessionUserId == null)
                && (logonInfo.userId != null)
                && (logonInfo.userId.length() > 0))
            {
                m_sessionUserId = logonInfo.userId;
            }
        }

        final String tablePrefix = getTablePrefixFromTable(table);
        logonInfo.tablePrefixes.add(tablePrefix);
    }

    /**
     * Extract the password information from the connection info.
     * @param connectionInfo Connection info from the report.
     * @param passwordInfo Password info from when report is being
     *   saved with refresh data.  Otherwise, this should be null.
     * @param logonInfo Logon information provided by the logonInfo object.
     */
    private static void extractPassword(IConnectionInfo connectionInfo,
            PasswordInfo passwordInfo, LogonInfo logonInfo)
    {
        String password;

        boolean passwordIsEncrypted = false;
        // A password stored in the report is never kept; it is replaced with blank. Only a
        // supplied PasswordInfo can provide a non-blank password.
        password = connectionInfo.getPassword();
        if (password == null || password.length() == 0)
        {
            password =
                (passwordInfo == null) ? ""
                                      : passwordInfo.getPassword();
            if (password != null && password.length() != 0)
            {
                // passwordInfo is non-null here, because a null passwordInfo gives "" and skips
                // this branch.
                passwordIsEncrypted =
                    passwordInfo.isPasswordEncrypted();
            }
            else
            {
                // We don't want null password reported back as valid,
                // i.e. password = null, and passwordIsEncrypted = true.
                // Instead, we will report it as blank password and not encrypted.
                password = ""; 
            }
        }
        else
        {
            password = "";
        }

        logonInfo.password = password;
        logonInfo.passwordIsEncrypted = passwordIsEncrypted;
        logonInfo.logonMode = determineLogonMode(connectionInfo, passwordInfo);
    }

    /**
     * Determine the type of login for the report.
     * If refresh data, the login mode is extracted from the PasswordInfo object.
     * Otherwise, it is based on a param called "AUTHENTICATION_MODE" in the
     *   connection info object.
     * @param connectionInfo Information about the database connection.
     * @param passwordInfo Information about the logon if a save with refresh data occurs, null otherwise.
     * @return The mode that the logon occurs.
     */
    private static int determineLogonMode(IConnectionInfo connectionInfo,
            PasswordInfo passwordInfo)
    {
        final int ret;
        if (passwordInfo == null)
        {
            // Logon mode is 2 for this authentication mode and 0 for any other value or a missing
            // attribute.
            final String CONNECTION_AUTHENTICATION_MODE_SSO =
                "CallerImpersonation";
            String authenticationMode =
                connectionInfo.getAttributes().getStringValue(
                    "AUTHENTICATION_MODE");
            if (CONNECTION_AUTHENTICATION_MODE_SSO.equals(authenticationMode))
            {
                ret = 2;
            }
            else
            {
                ret = 0;
            }
        }
        else
        {
            ret = passwordInfo.getLogonMode();
        }
        return ret;
    }

    /**
     * Extract the logon information from a single report document.
     * @param doc
     * @param reportName
     * @throws ReportSDKException
     */
    private void extractLogonInfoFromDoc(IReportClientDocument doc,
            String reportName) throws ReportSDKException
    {
        IDatabase database = doc.getDatabaseController().getDatabase();
        Tables tables = database.getTables();
        for (int i = 0; i < tables.size(); i++)
        {
            ITable table = tables.getTable(i);

            extractLogonInfoFromTable(reportName, table);
        }
        // For an RPTR report this clears the customizable flag on every logon gathered so far,
        // including those from earlier documents.
        if (doc instanceof ReportClientDocument)
        {
            boolean isRPTR = ((ReportClientDocument) doc).getReportDocument().getReportDefinition()
                    .getRptrReportFlag();
            if (isRPTR)
            {
                disableLogonInfosDisplayCustomDBConfiguration();
            }
        }
    }
    
    /**
     * Set LogonInfo.shouldDisplayCustomDBConfiguration to false for all logonInfo in m_logonInfos
     */
    private void disableLogonInfosDisplayCustomDBConfiguration()
    {
        for (Iterator<LogonInfo> it = m_logonInfos.values().iterator(); it.hasNext();)
        {
            LogonInfo logonInfo = it.next();
            logonInfo.shouldDisplayCustomDBConfiguration = false;
        }
    }


    /**
     * Extract logon information from the main report and all the subreports.
     * @throws ReportSDKException
     */
    private void extractLogonInfoFromMainAndSubreports()
            throws ReportSDKException
    {
        // The main report uses "" as its subreport name, so it is processed before any subreport.
        extractLogonInfoFromDoc(m_doc, "");

        IStrings subreportNames =
            m_doc.getSubreportController().getSubreportNames();

        for (int i = 0; i < subreportNames.size(); i++)
        {
            String subreportName = subreportNames.getString(i);

            IReportClientDocument subreportDoc =
                m_doc.getSubreportController().getSubreport(subreportName);

            extractLogonInfoFromDoc(subreportDoc, subreportName);
        }

    }

    /**
     * Set the logon information already extracted to a propertybag.
     */
    private void writePropertiesToPropertyBag()
    {
        int logonInfoCount = 0;

        PropertyBag allLogonsBag =
            ReportAdd.getOrCreatePropertyBag(m_properties,
                PropertyIDs.SI_LOGON_INFO);

        // Reset to 0 so a report with no logons does not keep an old count.
        allLogonsBag.setProperty(PropertyIDs.SI_NUM_LOGONS, 0);
        for (LogonInfo logonInfo : m_logonInfos.values())
        {
            // Bags are numbered from SI_LOGON0 + 1; for example, three logons use SI_LOGON0+1 to
            // +3, in HashMap iteration order.
            logonInfoCount++;

            Integer logonBagId =
                PropertyIDs.SI_LOGON0.intValue() + logonInfoCount;
            PropertyBag logonInfoBag =
                ReportAdd.getOrCreatePropertyBag(allLogonsBag, logonBagId);

            allLogonsBag.setProperty(PropertyIDs.SI_NUM_LOGONS, logonInfoCount);

            logonInfoBag.setStringHandler(m_properties.getStringHandler());

            logonInfoBag.addItem(PropertyIDs.SI_SUBREPORTNAME,
                ReportAdd.emptyStringIfNull(logonInfo.subreportName), 0);
            logonInfoBag.addItem(PropertyIDs.SI_SERVER,
                ReportAdd.emptyStringIfNull(logonInfo.serverName), 0);
            logonInfoBag.addItem(PropertyIDs.SI_SERVER_TYPE,
                ReportAdd.emptyStringIfNull(logonInfo.serverType), 0);
            logonInfoBag.addItem(ReportPropertyIDs.SI_DATABASE_SERVER_TYPE,
                ReportAdd.emptyStringIfNull(logonInfo.databaseServerType), 0);
            logonInfoBag.addItem(ReportPropertyIDs.SI_DATABASE_NETWORK_LAYER,
                ReportAdd.emptyStringIfNull(logonInfo.networkLayer), 0);
            logonInfoBag.addItem(PropertyIDs.SI_DB,
                ReportAdd.emptyStringIfNull(logonInfo.databaseName), 0);
            logonInfoBag.addItem(PropertyIDs.SI_USER,
                ReportAdd.emptyStringIfNull(logonInfo.userId), 0);
            logonInfoBag.addItem(ReportPropertyIDs.SI_LOGON_MODE,
                logonInfo.logonMode, 0);

            if (m_storePasswordInfo)
            {
                String password =
                    ReportAdd.emptyStringIfNull(logonInfo.password);
                // The credential key stores the decrypted value, while SI_PASSWORD only shows a
                // mask, or "" when there is no password.
                String decryptedPassword =
                        logonInfo.passwordIsEncrypted ? StringHandlerFactory.getDefaultStringHandler().unpack(password) : password;
                logonInfoBag.addItem(PropertyIDs.SI_CRED_KEY,
                    decryptedPassword, 25165824);
                logonInfoBag.addItem(PropertyIDs.SI_PASSWORD,
                        "".equals(decryptedPassword) ? "" : "********",
                    0);
            }
            else
            {
                logonInfoBag.addItem(PropertyIDs.SI_PASSWORD, "",
                    0);
                logonInfoBag.addItem(PropertyIDs.SI_CRED_KEY, "", 25165824);
            }

            // custom data source settings start out as the original ones
            if (!m_isRefreshing)
            {
                logonInfoBag.addItem(PropertyIDs.SI_USE_ORIGINALDS, true, 0);
                logonInfoBag.addItem(PropertyIDs.SI_CUSTOM_SERVER,
                    ReportAdd.emptyStringIfNull(logonInfo.serverName), 0);
                logonInfoBag.addItem(PropertyIDs.SI_CUSTOM_SERVER_TYPE,
                    ReportAdd.emptyStringIfNull(logonInfo.serverType), 0);
                logonInfoBag.addItem(PropertyIDs.SI_CUSTOM_DB,
                    ReportAdd.emptyStringIfNull(logonInfo.databaseName), 0);
                logonInfoBag.addItem(PropertyIDs.SI_CUSTOM_USER,
                    ReportAdd.emptyStringIfNull(logonInfo.userId), 0);
                logonInfoBag.addItem(PropertyIDs.SI_CUSTOM_PASSWORD, "", 0);
                logonInfoBag.addItem(PropertyIDs.SI_CUSTOM_CRED_KEY, "", 25165824);
            }
            logonInfoBag.addItem(PropertyIDs.SI_OLAP_DS, false, 0);
            boolean isCustomizable = logonInfo.shouldDisplayCustomDBConfiguration;
            logonInfoBag.addItem(PropertyIDs.SI_ISCUSTOMIZABLE, isCustomizable, 0);

            PropertyArrayHelper tablePrefixesArray =
                ReportAdd.getOrCreateArrayHelper(logonInfoBag,
                    PropertyIDs.SI_TABLEPREFIXES, PropertyIDs.SI_TOTAL);

            for (String tablePrefix : logonInfo.tablePrefixes)
            {
                PropertyBag tablePrefixBag = new SDKPropertyBag();

                tablePrefixBag.addItem(PropertyIDs.SI_TABLEPREFIX,
                    tablePrefix, 0);
                tablePrefixBag.addItem(PropertyIDs.SI_MAPPED_TABLEPREFIX, "",
                    0);
                tablePrefixBag.addItem(PropertyIDs.SI_USEMAPPED, false, 0);

                tablePrefixesArray.add(tablePrefixBag);
            }
            
            logonInfoBag.addItem(ReportPropertyIDs.SI_DB_CONNECTION_TYPE, logonInfo.connectionKind, 0);
            logonInfoBag.addItem(ReportPropertyIDs.SI_DB_DISPLAY_ORIGINAL_CONFIG, logonInfo.shouldDisplayOriginalDBConfiguration, 0);
        }
        // A logon is needed whenever at least one table connection was found.
        m_properties.addItem(PropertyIDs.SI_DBNEEDLOGON,
            !m_logonInfos.isEmpty(), 0);

        m_properties.addItem(PropertyIDs.SI_USES_FILE_DB, false, 0);

        // Session info is needed unless there is no session user
        // or it is the admin account.
        if ((m_sessionUserId == null)
            || (m_sessionUserId.compareToIgnoreCase("admin") == 0))
        {
            m_properties.addItem(PropertyIDs.SI_SESSION_NEEDINFO, false, 0);
            m_properties.addItem(PropertyIDs.SI_SESSION_USER, "", 0);
        }
        else
        {
            m_properties.addItem(PropertyIDs.SI_SESSION_NEEDINFO, true, 0);
            m_properties.addItem(PropertyIDs.SI_SESSION_USER, m_sessionUserId, 0);
        }

        m_properties.addItem(PropertyIDs.SI_DEPENDS_ON_CIV, false, 0);

        m_properties.addItem(PropertyIDs.SI_ROW_LEVEL_SECURITY, false, 0);
    }

    /**
     * 
     * Holds the database logon information about a single table on the report
     * or a subreport.
     * 
     */
    private static class LogonInfo
    {
        /**
        * Server name of the database server on which the table used in the
        * report resides.
        */
        String serverName;

        /**
        * Name of the database on which the table used in the report resides.
        */
        String databaseName;

        /**
        * Username to accesss the database.
        */
        String userId;

        /**
        * Password used to accesss the database.
        */
        String password;

        /**
        * Whether the password is encrypted on the report.
        */
        boolean passwordIsEncrypted;

        /**
        * The mode used to perform the logon.
        */
        int logonMode;

        /**
        * Name of the subreport where the table is used.
        */
        String subreportName;

        /**
        * Type of server as listed in Crystal.
        */
        String serverType;

        /**
        * Type of database server as listed by the driver.
        */
        String databaseServerType;

        /**
        * Type of network layer.
        */
        String networkLayer;

        /**
        * Set of table prefixes of the tables that use this logon.
        */
        HashSet<String> tablePrefixes = new HashSet<String>();

        /**
         * Kind of the connection.
         * Uses ConnectionInfoKind.unknown.value() by default.
         */
        int connectionKind = ConnectionInfoKind.unknown.value();
        
        /**
         * Whether to show the original database configuration.
         * True by default
         */
        boolean shouldDisplayOriginalDBConfiguration = true;
        
        /**
         * Whether to show the custom database configuration.
         * True by default
         */
        boolean shouldDisplayCustomDBConfiguration = true;
    }

    final ReportClientDocument m_doc;

    final PropertyBag m_properties;

    final boolean m_isRefreshing;

    /**
     * Whether to keep the password in persistent storage.
     */
    final boolean m_storePasswordInfo;

    /**
    * Map of infos needed to save a data source logon, keyed by server name.
    */
    final Map<String, PasswordInfo> m_passwordInfos;

    /**
    * Map of the logon infos collected from the report. The key is the
    * server name of the datasource where the tables live.
    */
    HashMap<String, LogonInfo> m_logonInfos = new HashMap<String, LogonInfo>();

    /**
    * The first non-empty user ID found on the report, used as the
    * session user ID.
    */
    String m_sessionUserId = null;
}
