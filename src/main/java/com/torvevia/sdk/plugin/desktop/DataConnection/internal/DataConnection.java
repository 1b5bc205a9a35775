/*
 * Keeps a data connection's settings as an in-memory attribute bag, read from and written to XML
 * held in the object's metadata properties and its serialization bag. Setters build a connection
 * definition for JDBC, OLE DB, ODBC, Oracle OCI or an older key/value form, encode it through
 * BOHelper into the "Connect" and usually "Param" attributes, and mark the object dirty. The
 * listener returned for event type 2 runs prepareCommit, which writes the bag back as XML under
 * the metadata properties. Getters reload the bag from that stored XML when a key is missing and
 * nothing is unsaved. Migration from source versions below 1400 moves rights 7 and 8 from the
 * MetaData kind to the CCIS kind, and converts the object through Migration.migrateFromLegacyDC
 * when a matching ancestor is found.
 */
package com.torvevia.sdk.plugin.desktop.DataConnection.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.DataConnection.IDataConnection;
import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.torvevia.sdk.plugin.desktop.customrole.ICustomRole;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.report.data.ConnectionInfo;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.uri.internal.StringHelper;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.sap.connectivity.cis.api.Migration;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.xml.sax.SAXException;

/**
 * The class is both the info object and its own migration plugin and inheritable-right handler.
 * The same legacy-rights logic therefore serves the object itself, objects that inherit its
 * rights, and custom roles.
 */
class DataConnection extends AbstractInfoObject implements IDataConnection, IMigrationPlugin, IMigrationPlugin.IMigrationInheritableRightHandler
{
    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.DataConnection.internal.DataConnection");
    /**
     * These right ids are moved one by one by updateLegacyRights. The list is wrapped as
     * unmodifiable, so adding to it at runtime throws.
     */
    private static final Collection<Integer> LEGACY_RIGHT_IDS = Collections.unmodifiableCollection(Arrays.asList(7, 8));
    /**
     * This is the kind that legacy rights are looked up and removed under.
     */
    private static final String KIND_METADATA_DATACONNECTION = "MetaData.DataConnection";
    /**
     * This is the kind the legacy rights are re-added under, with the same id and scopes.
     */
    private static final String KIND_CCIS_DATACONNECTION = "CCIS.DataConnection";


    /**
     * Set by every setter and restored from the serialization bag. It is ORed into isDirty, gates
     * prepareCommit, and stops hasConnectionAttribute from replacing the bag with stored XML.
     */
    private boolean m_isDirty = false;

    /**
     * Stays null until initialize, unpack or initFromSerialization creates it. Getters and setters
     * dereference it without a check, so one of those calls must come first.
     */
    private ConnectionInfo m_connectionInfo;

    DataConnection()
    {
    }



    /**
     * Parses the XML with XMLObjectSerializer and passes the result to setAttributes. A root that
     * is not a PropertyBag fails the cast with a ClassCastException, which is not wrapped. IO and
     * SAX errors are logged and rethrown as SerializationError, so callers only need to handle
     * SDKException.
     */
    @SuppressWarnings("deprecation")
    private void setConnectionAttributesFromXMLString(String xmlAttributes) throws SDKException
    {
        try {
            XMLObjectSerializer serializer = new XMLObjectSerializer();
            StringReader reader = new StringReader(xmlAttributes);
            PropertyBag props = (PropertyBag) serializer.load(reader);
            m_connectionInfo.setAttributes(props);
        } catch (IOException e) {
            LOG.error("Catch IOException when deserialize the object:" + e.getMessage(), e);
            throw new SDKException.SerializationError(e);
        } catch (SAXException e) {
            LOG.error("Catch SAXExcption when deserialize the object:" + e.getMessage(), e);
            throw new SDKException.SerializationError(e);
        }
    }



    /**
     * The reverse of setConnectionAttributesFromXMLString. It returns null when no ConnectionInfo
     * exists yet or it has no attributes. prepareForSerialization skips a null result, while
     * prepareCommit stores it as given.
     */
    @SuppressWarnings("deprecation")
    private String getConnectionAttributesXMLString() throws IOException
    {
        String strAttributes = null;

        if (m_connectionInfo == null) {
            LOG.info("ConnectionInfo is not initialized");
            return strAttributes;
        }

        PropertyBag attributes = m_connectionInfo.getAttributes();
        if (attributes == null) {
            return strAttributes;
        }

        XMLObjectSerializer serializer = new XMLObjectSerializer();
        StringWriter writer = new StringWriter();
        serializer.save(attributes, writer);

        strAttributes = writer.getBuffer().toString();
        return strAttributes;
    }


    /**
     * Super runs first because it fills m_serBag, which is read below. The attributes are parsed
     * before the dirty flag is restored, so parsing never sees a stale flag.
     */
    @Override
    public void initFromSerialization(ISecuritySession session, String packedRootProps, String packedSerProps, IFiles files,
            ISecurityInfo deltaSecurityInfo, ISecurityInfo2 deltaSecurityInfo2) throws SDKException
    {
        super.initFromSerialization(session, packedRootProps, packedSerProps, files, deltaSecurityInfo, deltaSecurityInfo2);
        if (m_connectionInfo == null) {
            m_connectionInfo = new ConnectionInfo();
        }

        // The key is absent when the object was serialized without attributes, for example when
        // getConnectionAttributesXMLString returned null. The bag then stays as newly created.
        if (m_serBag.getItem(PropertyIDs.SI_METADATA_BVCONN_ATTRIBUTES) != null) {
            String connectionAttributesXMLStr = m_serBag.getItem(PropertyIDs.SI_METADATA_BVCONN_ATTRIBUTES).getString();
            setConnectionAttributesFromXMLString(connectionAttributesXMLStr);
        }
        // Restoring the flag keeps unsaved setter changes pending across a serialize and
        // deserialize round trip. It also keeps hasConnectionAttribute from overwriting them.
        if (m_serBag.getItem(PropertyIDs.SI_METADATA_BVCONN_ISDIRTY) != null) {
            m_isDirty = m_serBag.getItem(PropertyIDs.SI_METADATA_BVCONN_ISDIRTY).getBoolean();
        }
    }

    /**
     * Writes the same two keys that initFromSerialization reads. An IOException is only logged at
     * info level, and because the dirty entry is added inside the same try, it is then not written
     * either.
     */
    @Override
    protected void prepareForSerialization()
    {
        super.prepareForSerialization();

        try {
            String connectionAttributesXMLStr = getConnectionAttributesXMLString();
            if (connectionAttributesXMLStr != null) {
                m_serBag.addItem(PropertyIDs.SI_METADATA_BVCONN_ATTRIBUTES, connectionAttributesXMLStr, 0);
            }
            m_serBag.addItem(PropertyIDs.SI_METADATA_BVCONN_ISDIRTY, new Boolean(m_isDirty), 0);
        } catch (IOException e) {
            LOG.info("Failed to serialize the object:" + e.getMessage());
        }
    }


    /**
     * Initialize the object.
     */
    @Override
    public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException
    {
        // Super sets up the base object before the application-object property and ConnectionInfo
        // are added.
        super.initialize(session, collection, id, type);

        setProperty(PropertyIDs.SI_APPLICATION_OBJECT, Boolean.TRUE);

        // The null check keeps a bag that an earlier call already created.
        if (m_connectionInfo == null) {
            m_connectionInfo = new ConnectionInfo();
        }
    }


    /**
     * Loads attributes from the nested metadata bag. unpack declares no checked exception, so a
     * parse failure is only logged and the bag keeps its previous content.
     */
    @Override
    public void unpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj)
    {
        super.unpack(session, collection, obj);

        if (m_connectionInfo == null) {
            m_connectionInfo = new ConnectionInfo();
        }

        // With no metadata properties, or no attribute entry inside them, the attribute bag stays
        // as it was.
        IProperty metaProp = getProperty(PropertyIDs.SI_METADATA_PROPERTIES);
        if (metaProp == null) {
            return;
        }

        // The cast assumes the metadata property holds an IProperties bag. addProperty with
        // IProperty.BAG in prepareCommit creates one in that shape.
        IProperties metaProps = (IProperties) metaProp.getValue();
        IProperty prop = metaProps.getProperty(PropertyIDs.SI_METADATA_BVCONN_ATTRIBUTES);
        if (prop == null) {
            return;
        }

        String bvAttributes = (String) prop.getValue();
        try {
            setConnectionAttributesFromXMLString(bvAttributes);
        } catch (SDKException e) {
            LOG.error("[JLin] " + e.getMessage(), e);
        }
    }

    /**
     * Throws PropertyNotFound when the key is in neither the in-memory bag nor the stored XML. The
     * make*BOString builders call this, so a missing RdmsName stops them before anything is
     * stored.
     */
    public String getUVRdmsName() throws SDKException
    {
        if (!hasConnectionAttribute("RdmsName"))
            throw new SDKException.PropertyNotFound("RdmsName");
        return m_connectionInfo.getAttributes().getStringValue("RdmsName");
    }

    // Reloads the attributes from the stored metadata XML when the key is not in memory yet
    private boolean hasConnectionAttribute(String attrName) throws SDKException
    {
        // When the key is missing in memory and there are no unsaved changes, the whole attribute
        // bag is replaced by the one parsed from the stored metadata XML, and the key is checked
        // again in that bag.
        boolean bFound = m_connectionInfo.getAttributes().containsKey(attrName);
        // Reparsing while dirty would overwrite values set since the last commit. Once any setter
        // has run, a missing key is reported as missing, even if the stored XML has it.
        if (!bFound && !m_isDirty) {
            String xmlAttrs = getConnectionAttributesXML();
            // An empty string is treated like null, so the parser is never given an empty
            // document.
            if (xmlAttrs == null || xmlAttrs.equals(""))
                bFound = false;
            else {
                setConnectionAttributesFromXMLString(xmlAttrs);
                bFound = m_connectionInfo.getAttributes().containsKey(attrName);
            }
        }
        return bFound;
    }


    /**
     * Returns the committed or unpacked XML from the metadata properties, not the in-memory bag.
     * It returns null when either the metadata property or its attribute entry is absent. unpack
     * and setUVOracleConnectionInfo repeat the same two-level lookup inline.
     */
    private String getConnectionAttributesXML()
    {
        IProperty metaProp = getProperty(PropertyIDs.SI_METADATA_PROPERTIES);
        if (metaProp == null) {
            return null;
        }

        IProperties metaProps = (IProperties) metaProp.getValue();
        IProperty prop = metaProps.getProperty(PropertyIDs.SI_METADATA_BVCONN_ATTRIBUTES);
        if (prop == null) {
            return null;
        }

        return (String) prop.getValue();
    }

    /**
     * Writes directly into the in-memory bag without reloading first. Setting the dirty flag means
     * later getters no longer fall back to the stored XML.
     */
    public void setUVRdmsName(String val) throws SDKException
    {
        PropertyBag bag = m_connectionInfo.getAttributes();
        bag.putStringValue("RdmsName", val);
        m_isDirty = true;
    }

    /**
     * Every builder that writes NETWORKLAYER, and both setUVConnectionInfo overloads, call this
     * getter. Without a NetworkLayer attribute they fail with PropertyNotFound.
     */
    public String getUVNetworkLayer() throws SDKException
    {
        if (!hasConnectionAttribute("NetworkLayer"))
            throw new SDKException.PropertyNotFound("NetworkLayer");
        return m_connectionInfo.getAttributes().getStringValue("NetworkLayer");
    }

    public void setUVNetworkLayer(String val) throws SDKException
    {
        PropertyBag bag = m_connectionInfo.getAttributes();
        bag.putStringValue("NetworkLayer", val);
        m_isDirty = true;
    }

    /**
     * hasConnectionAttribute is called only for its reload side effect, and its result is ignored.
     * The value is returned still encoded, exactly as the setters stored it.
     */
    public String getUVConnectionString() throws SDKException
    {
        hasConnectionAttribute("Connect");
        String encrypted = m_connectionInfo.getAttributes().getStringValue("Connect");
        return encrypted;
    }

    /**
     * Stores two encodings of one JDBC definition. "Connect" also carries USER, PASSWORD, URL and
     * CLASS pairs (connectString true), while "Param" holds only the XML pair. DBMS comes from the
     * dataBase argument, so RdmsName is not needed.
     */
    public void setUVJDBCConnectionInfo(String user, String password, String dbServer, String dbName,
        String jdbcClass, String jdbcURL, String dataBase) throws SDKException
    {
        PropertyBag bag = m_connectionInfo.getAttributes();
        String encryptedCon = makeJDBCBOString(user, password, dbServer, dbName, jdbcClass, jdbcURL, dataBase, true);
        bag.putStringValue("Connect", encryptedCon);

        String encryptedParam = makeJDBCBOString(user, password, dbServer, dbName, jdbcClass, jdbcURL, dataBase, false);
        bag.putStringValue("Param", encryptedParam);
        m_isDirty = true;
    }

    /**
     * This overload writes DBMS from getUVRdmsName, so RdmsName must be present. The builder runs
     * twice, once for "Connect" and once for "Param", and reads RdmsName each time.
     */
    public void setUVJDBCConnectionInfo(String user, String password, String dbServer, String dbName,
        String jdbcClass, String jdbcURL, String poolMode, Integer poolTime, Integer fetchSize, Integer bindSize,
        Integer timeOut) throws SDKException
    {
        PropertyBag bag = m_connectionInfo.getAttributes();

        String encryptedCon = makeJDBCBOString(user, password, dbServer, dbName, jdbcClass, jdbcURL, poolMode, poolTime,
                fetchSize, bindSize, timeOut, true);
        bag.putStringValue("Connect", encryptedCon);

        String encryptedParam = makeJDBCBOString(user, password, dbServer, dbName, jdbcClass, jdbcURL, poolMode,
                poolTime, fetchSize, bindSize, timeOut, false);
        bag.putStringValue("Param", encryptedParam);
        m_isDirty = true;
    }

    // Optional configuration parameters are only written when given
    String makeJDBCBOString(String user, String password, String dbServer, String dbName, String jdbcClass,
        String jdbcURL, String poolMode, Integer poolTime, Integer fetchSize, Integer bindSize, Integer timeOut,
        boolean connectString) throws SDKException
    {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" standalone=\"yes\"?><ConnectionDefinition>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"VERSION\" Type=\"String\">7</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"NETWORKLAYER\" Type=\"String\">JDBC</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"DBMS\" Type=\"String\">" + getUVRdmsName() + "</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"CONNECTIVITY_TYPE\" Type=\"String\">Relational</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"AUTHENTICATION_MODE\" Type=\"Enum\">ConfiguredIdentity</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"DATASOURCE\" Type=\"String\">" + StringHelper.escXML(dbServer) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"DATABASE\" Type=\"String\">" + StringHelper.escXML(dbName) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"CLASS\" Type=\"String\">" + jdbcClass + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"URL\" Type=\"String\">" + StringHelper.escXML(jdbcURL) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"USER\" Type=\"String\">" + StringHelper.escXML(user) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"PASSWORD\" Type=\"String\">" + StringHelper.escXML(password) + "</Parameter>");
        if (poolMode != null)
            xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"POOL_MODE\" Type=\"Enum\">" + poolMode + "</Parameter>");
        if (poolTime != null)
            xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"POOL_TIME\" Type=\"Integer\">" + poolTime + "</Parameter>");
        if (fetchSize != null)
            xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"ARRAY_FETCH_SIZE\" Type=\"Integer\">" + fetchSize + "</Parameter>");
        if (bindSize != null)
            xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"ARRAY_BIND_SIZE\" Type=\"Integer\">" + bindSize + "</Parameter>");
        if (timeOut != null)
            xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"LOG_TIMEOUT\" Type=\"Integer\">" + timeOut + "</Parameter>");
        xml.append("</ConnectionDefinition>");
        StringWriter boString = new StringWriter();
        // The XML pair always comes first. The plain pairs follow only for the "Connect" variant,
        // so "Param" never carries them outside the XML.
        boString.write(BOHelper.make_JDBCPair("XML", xml.toString()));
        if (connectString) {
            boString.write(BOHelper.make_JDBCPair("USER", user));
            boString.write(BOHelper.make_JDBCPair("PASSWORD", password));
            boString.write(BOHelper.make_JDBCPair("URL", jdbcURL));
            boString.write(BOHelper.make_JDBCPair("CLASS", jdbcClass));
        }

        return BOHelper.encryptBase64(boString.toString());
    }

    /**
     * Same layout as the other overload, but DBMS is the dataBase argument and there are no
     * CONFIGURATION parameters. This overload needs no stored RdmsName.
     */
    String makeJDBCBOString(String user, String password, String dbServer, String dbName, String jdbcClass,
        String jdbcURL, String dataBase, boolean connectString) throws SDKException
    {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" standalone=\"yes\"?><ConnectionDefinition>");
        int version = 7;
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"VERSION\" Type=\"String\">" + version + "</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"NETWORKLAYER\" Type=\"String\">JDBC</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"DBMS\" Type=\"String\">" + dataBase + "</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"CONNECTIVITY_TYPE\" Type=\"String\">Relational</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"AUTHENTICATION_MODE\" Type=\"Enum\">ConfiguredIdentity</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"DATASOURCE\" Type=\"String\">" + StringHelper.escXML(dbServer) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"DATABASE\" Type=\"String\">" + StringHelper.escXML(dbName) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"CLASS\" Type=\"String\">" + jdbcClass + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"URL\" Type=\"String\">" + StringHelper.escXML(jdbcURL) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"USER\" Type=\"String\">" + StringHelper.escXML(user) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"PASSWORD\" Type=\"String\">" + StringHelper.escXML(password) + "</Parameter>");
        xml.append("</ConnectionDefinition>");
        StringWriter boString = new StringWriter();
        boString.write(BOHelper.make_JDBCPair("XML", xml.toString()));
        if (connectString) {
            boString.write(BOHelper.make_JDBCPair("USER", user));
            boString.write(BOHelper.make_JDBCPair("PASSWORD", password));
            boString.write(BOHelper.make_JDBCPair("URL", jdbcURL));
            boString.write(BOHelper.make_JDBCPair("CLASS", jdbcClass));
        }

        return BOHelper.encryptBase64(boString.toString());
    }

    // Chooses the connection format according to the network layer
    public void setUVConnectionInfo(String userName, String password, String dataSource) throws SDKException
    {
        String networkLayer = getUVNetworkLayer();
        if (networkLayer.compareToIgnoreCase("Oracle OCI") == 0)
            setUVOracleConnectionInfo(userName, password, dataSource);
        else if (networkLayer.compareToIgnoreCase("ODBC") == 0)
            setUVCommonConnectionInfo(userName, password, dataSource, "");
        else
            setUVConnectionInfo(userName, password, dataSource, "");
    }

    /**
     * For OLE DB, server is passed as the datasource and dataSource as the database. For example,
     * ("u", "p", "Sales", "Srv1") becomes datasource "Srv1" and database "Sales". Layers other
     * than Oracle OCI and OLE DB take the legacy path.
     */
    public void setUVConnectionInfo(String userName, String password, String dataSource, String server)
        throws SDKException
    {
        String networkLayer = getUVNetworkLayer();
        if (networkLayer.compareToIgnoreCase("Oracle OCI") == 0)
            setUVOracleConnectionInfo(userName, password, dataSource);
        else if (networkLayer.compareToIgnoreCase("OLE DB") == 0) {
            setUVCommonConnectionInfo(userName, password, server, dataSource);
        } else
            setUVConnectionInfoOLD(userName, password, dataSource, server);
    }

    // Legacy format: only the "Connect" attribute is written
    private void setUVConnectionInfoOLD(String userName, String password, String dataSource, String server)
        throws SDKException
    {
        PropertyBag bag = m_connectionInfo.getAttributes();
        String version = getUVNetworkLayer();
        String encryptedCon = makeConnectionString(version, userName, password, dataSource, server);
        bag.putStringValue("Connect", encryptedCon);
        m_isDirty = true;
    }

    /**
     * Reads "Param" from the stored XML rather than the in-memory bag. It decodes "Param", keeps
     * its pool, connect-init, array-size and timeout settings, and rewrites "Connect" and "Param"
     * with the new credentials. It is reached with ODBC or OLE DB as the layer.
     */
    private void setUVCommonConnectionInfo(String userName, String password, String datasource, String database)
        throws SDKException
    {
        String bvAttributes = "";
        String originalParam = "";
        String base64EncodeParam = "";
        try {

            bvAttributes = getConnectionAttributesXML();
            // With no stored XML the method behaves as if "Param" were absent and takes the legacy
            // fallback below.
            if (bvAttributes == null) {
                base64EncodeParam = null;
            } else {
                XMLObjectSerializer serializer = new XMLObjectSerializer();
                StringReader reader = new StringReader(bvAttributes);
                PropertyBag props = (PropertyBag) serializer.load(reader);
                base64EncodeParam = props.getStringValue("Param");
            }
            if (base64EncodeParam == null) {
                // No stored parameters: fall back to the legacy format
                if (getUVNetworkLayer().compareToIgnoreCase("OLE DB") == 0) {
                    // The arguments are swapped back for the legacy path. The database the caller
                    // gave as dataSource becomes dataSource again, and the datasource that held
                    // the server becomes server. This restores the order that setUVConnectionInfo
                    // received before the OLE DB swap.
                    setUVConnectionInfoOLD(userName, password, database, datasource);
                    return;
                }
                setUVConnectionInfoOLD(userName, password, datasource, "");
                return;
            }
            // The decoded text is what BOHelper.getStringValue and getIntValue search below for
            // each parameter by its ID.
            originalParam = BOHelper.decryptBase64(base64EncodeParam);

            String poolMode = BOHelper.getStringValue(originalParam, "POOL_MODE");
            // An empty stored POOL_MODE is replaced with "Pooling", so the rebuilt definition
            // always has a pool mode.
            if (poolMode.equals(""))
                poolMode = "Pooling";
            String connectInit = BOHelper.getStringValue(originalParam, "CONNECT_INIT");
            // The stored CONNECT_INIT value is unescaped before it is passed on to the builders,
            // which insert it into the XML as given.
            connectInit = BOHelper.unEscapedString(connectInit);
            int arrayBindSize = BOHelper.getIntValue(originalParam, "ARRAY_BIND_SIZE");
            int arrayFetchSize = BOHelper.getIntValue(originalParam, "ARRAY_FETCH_SIZE");
            int poolTime = BOHelper.getIntValue(originalParam, "POOL_TIME");
            int logTimeOut = BOHelper.getIntValue(originalParam, "LOG_TIMEOUT");
            // A separate name for the database argument; it is passed unchanged to the OLE DB
            // setter.
            String OLEDatabase = database;
            if (getUVNetworkLayer().compareToIgnoreCase("OLE DB") == 0)
                setUVOLEConnectionInfo(userName, password, datasource, OLEDatabase, connectInit,
                        arrayBindSize, arrayFetchSize, poolMode, poolTime, logTimeOut);
            else
                setUVODBCConnectionInfo(userName, password, datasource, connectInit, arrayBindSize, arrayFetchSize,
                        poolMode, poolTime, logTimeOut);
        } catch (IOException e) {
            LOG.error("Catch IOException when deserialize the object:" + e.getMessage(), e);
            throw new SDKException.SerializationError(e);
        } catch (SAXException e) {
            LOG.error("Catch SAXExcption when deserialize the object:" + e.getMessage(), e);
            throw new SDKException.SerializationError(e);
        }

    }

    /**
     * Public entry that takes the settings directly. The builder reads NetworkLayer and RdmsName,
     * so both attributes must be available, or PropertyNotFound is thrown before the bag changes.
     */
    public void setUVOLEConnectionInfo(String userName, String password, String datasource, String database,
        String connectInit, int arrayBindSize, int arrayFetchSize, String poolMode, int poolTime, int logTimeOut)
        throws SDKException
    {
        PropertyBag bag = m_connectionInfo.getAttributes();

        String encryptedCon = makeOLEBOString(userName, password, datasource, database, connectInit, arrayBindSize,
                arrayFetchSize, poolMode, poolTime, logTimeOut, true);
        bag.putStringValue("Connect", encryptedCon);

        String encryptedParam = makeOLEBOString(userName, password, datasource, database, connectInit, arrayBindSize,
                arrayFetchSize, poolMode, poolTime, logTimeOut, false);
        bag.putStringValue("Param", encryptedParam);
        m_isDirty = true;
    }

    /**
     * Like the JDBC builder, but NETWORKLAYER is the stored layer and all five configuration
     * values are always written. The "Connect" variant appends only the USER and PASSWORD pairs,
     * not URL or CLASS. Credentials, datasource and database are escaped, while connectInit and
     * poolMode are inserted as given.
     */
    private String makeOLEBOString(String userName, String password, String datasource, String database,
        String connectInit, int arrayBindSize, int arrayFetchSize, String poolMode, int poolTime, int logTimeOut,
        boolean connectString) throws SDKException
    {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" standalone=\"yes\"?><ConnectionDefinition>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"VERSION\" Type=\"String\">" + 7 + "</Parameter>");
        String version = getUVNetworkLayer();
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"NETWORKLAYER\" Type=\"String\">" + version + "</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"DBMS\" Type=\"String\">" + getUVRdmsName() + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"CONNECT_INIT\" Type=\"String\">" + connectInit + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"ARRAY_BIND_SIZE\" Type=\"Integer\">" + arrayBindSize + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"ARRAY_FETCH_SIZE\" Type=\"Integer\">" + arrayFetchSize + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"POOL_MODE\" Type=\"Enum\">" + poolMode + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"POOL_TIME\" Type=\"Integer\">" + poolTime + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"LOG_TIMEOUT\" Type=\"Integer\">" + logTimeOut + "</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"CONNECTIVITY_TYPE\" Type=\"String\">Relational</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"AUTHENTICATION_MODE\" Type=\"Enum\">ConfiguredIdentity</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"DATASOURCE\" Type=\"String\">" + StringHelper.escXML(datasource) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"DATABASE\" Type=\"String\">" + StringHelper.escXML(database) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"USER\" Type=\"String\">" + StringHelper.escXML(userName) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"PASSWORD\" Type=\"String\">" + StringHelper.escXML(password) + "</Parameter>");
        xml.append("</ConnectionDefinition>");
        StringWriter boString = new StringWriter();
        boString.write(BOHelper.make_JDBCPair("XML", xml.toString()));
        if (connectString) {
            boString.write(BOHelper.make_JDBCPair(BOHelper.USER, userName));
            boString.write(BOHelper.make_JDBCPair(BOHelper.PASSWORD, password));
        }
        return BOHelper.encryptBase64(boString.toString());
    }

    /**
     * Same flow as setUVOLEConnectionInfo, but with no database, since the ODBC builder writes no
     * DATABASE parameter.
     */
    public void setUVODBCConnectionInfo(String userName, String password, String datasource, String connectInit,
        int arrayBindSize, int arrayFetchSize, String poolMode, int poolTime, int logTimeOut) throws SDKException
    {
        PropertyBag bag = m_connectionInfo.getAttributes();

        String encryptedCon = makeODBCBOString(userName, password, datasource, connectInit, arrayBindSize, arrayFetchSize,
                poolMode, poolTime, logTimeOut, true);
        bag.putStringValue("Connect", encryptedCon);

        String encryptedParam = makeODBCBOString(userName, password, datasource, connectInit, arrayBindSize,
                arrayFetchSize, poolMode, poolTime, logTimeOut, false);
        bag.putStringValue("Param", encryptedParam);
        m_isDirty = true;
    }

    /**
     * Matches makeOLEBOString except that the DATABASE parameter is left out, and the DATASOURCE
     * is the only location given.
     */
    private String makeODBCBOString(String userName, String password, String datasource, String connectInit,
        int arrayBindSize, int arrayFetchSize, String poolMode, int poolTime, int logTimeOut, boolean connectString)
        throws SDKException
    {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" standalone=\"yes\"?><ConnectionDefinition>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"VERSION\" Type=\"String\">" + 7 + "</Parameter>");
        String version = getUVNetworkLayer();
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"NETWORKLAYER\" Type=\"String\">" + version + "</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"DBMS\" Type=\"String\">" + getUVRdmsName() + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"CONNECT_INIT\" Type=\"String\">" + connectInit + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"ARRAY_BIND_SIZE\" Type=\"Integer\">" + arrayBindSize + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"ARRAY_FETCH_SIZE\" Type=\"Integer\">" + arrayFetchSize + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"POOL_MODE\" Type=\"Enum\">" + poolMode + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"POOL_TIME\" Type=\"Integer\">" + poolTime + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"LOG_TIMEOUT\" Type=\"Integer\">" + logTimeOut + "</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"CONNECTIVITY_TYPE\" Type=\"String\">Relational</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"AUTHENTICATION_MODE\" Type=\"Enum\">ConfiguredIdentity</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"DATASOURCE\" Type=\"String\">" + StringHelper.escXML(datasource) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"USER\" Type=\"String\">" + StringHelper.escXML(userName) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"PASSWORD\" Type=\"String\">" + StringHelper.escXML(password) + "</Parameter>");
        xml.append("</ConnectionDefinition>");
        StringWriter boString = new StringWriter();
        boString.write(BOHelper.make_JDBCPair("XML", xml.toString()));
        if (connectString) {
            boString.write(BOHelper.make_JDBCPair(BOHelper.USER, userName));
            boString.write(BOHelper.make_JDBCPair(BOHelper.PASSWORD, password));
        }
        return BOHelper.encryptBase64(boString.toString());
    }

    /**
     * Unlike the common path, a missing metadata property or attribute entry leads straight to the
     * legacy format, and HINT is also carried over. Parse and decode run inside the try so their
     * IO and SAX errors become SerializationError. Parameter extraction happens after the try.
     */
    private void setUVOracleConnectionInfo(String userName, String password, String datasource) throws SDKException
    {
        String originalParam = "";
        try {
            IProperty metaProp = getProperty(PropertyIDs.SI_METADATA_PROPERTIES);
            // Without stored metadata properties or attributes the Oracle connection is written in
            // the legacy format with only "Connect".
            if (metaProp == null) {
                setUVConnectionInfoOLD(userName, password, datasource, "");
                return;
            }
            IProperties metaProps = (IProperties) metaProp.getValue();
            IProperty prop = metaProps.getProperty(PropertyIDs.SI_METADATA_BVCONN_ATTRIBUTES);
            if (prop == null) {
                setUVConnectionInfoOLD(userName, password, datasource, "");
                return;
            }
            // The stored value is parsed into its own bag here, so the in-memory attributes are
            // not replaced.
            String bvAttributes = (String) prop.getValue();
            XMLObjectSerializer serializer = new XMLObjectSerializer();
            StringReader reader = new StringReader(bvAttributes);
            PropertyBag props = (PropertyBag) serializer.load(reader);
            String base64EncodeParam = props.getStringValue("Param");
            if (base64EncodeParam == null) {
                // No stored parameters: fall back to the legacy format
                setUVConnectionInfoOLD(userName, password, datasource, "");
                return;
            }
            originalParam = BOHelper.decryptBase64(base64EncodeParam);
        } catch (IOException e) {
            LOG.error("Catch IOException when deserialize the object:" + e.getMessage(), e);
            throw new SDKException.SerializationError(e);
        } catch (SAXException e) {
            LOG.error("Catch SAXExcption when deserialize the object:" + e.getMessage(), e);
            throw new SDKException.SerializationError(e);
        }

        String connectInit = BOHelper.getStringValue(originalParam, "CONNECT_INIT");
        connectInit = BOHelper.unEscapedString(connectInit);
        // An empty POOL_MODE defaults to "Pooling", matching the common path.
        String poolMode = BOHelper.getStringValue(originalParam, "POOL_MODE");
        if (poolMode.equals(""))
            poolMode = "Pooling";
        // HINT is unescaped like CONNECT_INIT before it is passed on. Only the OCI builder writes
        // it back.
        String hint = BOHelper.getStringValue(originalParam, "HINT");
        hint = BOHelper.unEscapedString(hint);
        int arrayBindSize = BOHelper.getIntValue(originalParam, "ARRAY_BIND_SIZE");
        int arrayFetchSize = BOHelper.getIntValue(originalParam, "ARRAY_FETCH_SIZE");
        int poolTime = BOHelper.getIntValue(originalParam, "POOL_TIME");
        int logTimeOut = BOHelper.getIntValue(originalParam, "LOG_TIMEOUT");
        setUVOracleConnectionInfo(userName, password, datasource, connectInit, arrayBindSize, arrayFetchSize, hint,
                poolMode, poolTime, logTimeOut);
    }

    /**
     * Public Oracle entry that takes the settings directly. The builder reads NetworkLayer and
     * RdmsName, so both attributes must be present.
     */
    public void setUVOracleConnectionInfo(String userName, String password, String datasource, String connectInit,
        int arrayBindSize, int arrayFetchSize, String hint, String poolMode, int poolTime, int logTimeOut)
        throws SDKException
    {
        PropertyBag bag = m_connectionInfo.getAttributes();

        String encryptedCon = makeOCIBOString(userName, password, datasource, connectInit, arrayBindSize,
                arrayFetchSize, hint, poolMode, poolTime, logTimeOut, true);
        bag.putStringValue("Connect", encryptedCon);

        String encryptedParam = makeOCIBOString(userName, password, datasource, connectInit, arrayBindSize,
                arrayFetchSize, hint, poolMode, poolTime, logTimeOut, false);
        bag.putStringValue("Param", encryptedParam);
        m_isDirty = true;
    }

    /**
     * Adds a HINT parameter to the layout used by makeODBCBOString. The "Connect" variant again
     * appends only the USER and PASSWORD pairs. connectInit, hint and poolMode are inserted as
     * given.
     */
    String makeOCIBOString(String userName, String password, String datasource, String connectInit, int arrayBindSize,
        int arrayFetchSize, String hint, String poolMode, int poolTime, int logTimeOut, boolean connectString)
        throws SDKException
    {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" standalone=\"yes\"?><ConnectionDefinition>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"VERSION\" Type=\"String\">" + 7 + "</Parameter>");
        String version = getUVNetworkLayer();
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"NETWORKLAYER\" Type=\"String\">" + version + "</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"DBMS\" Type=\"String\">" + getUVRdmsName() + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"CONNECT_INIT\" Type=\"String\">" + connectInit + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"ARRAY_BIND_SIZE\" Type=\"Integer\">" + arrayBindSize + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"ARRAY_FETCH_SIZE\" Type=\"Integer\">" + arrayFetchSize + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"HINT\" Type=\"String\">" + hint + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"POOL_MODE\" Type=\"Enum\">" + poolMode + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"POOL_TIME\" Type=\"Integer\">" + poolTime + "</Parameter>");
        xml.append("<Parameter Category=\"CONFIGURATION\" ID=\"LOG_TIMEOUT\" Type=\"Integer\">" + logTimeOut + "</Parameter>");
        xml.append("<Parameter Category=\"IDENTIFICATION\" ID=\"CONNECTIVITY_TYPE\" Type=\"String\">Relational</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"AUTHENTICATION_MODE\" Type=\"Enum\">ConfiguredIdentity</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"DATASOURCE\" Type=\"String\">" + StringHelper.escXML(datasource) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"USER\" Type=\"String\">" + StringHelper.escXML(userName) + "</Parameter>");
        xml.append("<Parameter Category=\"CREDENTIALS\" ID=\"PASSWORD\" Type=\"String\">" + StringHelper.escXML(password) + "</Parameter>");
        xml.append("</ConnectionDefinition>");
        StringWriter boString = new StringWriter();
        boString.write(BOHelper.make_JDBCPair("XML", xml.toString()));
        if (connectString) {
            boString.write(BOHelper.make_JDBCPair(BOHelper.USER, userName));
            boString.write(BOHelper.make_JDBCPair(BOHelper.PASSWORD, password));
        }
        return BOHelper.encryptBase64(boString.toString());
    }

    /**
     * Builds plain make_pair key/value text instead of XML, then encodes it with encryptBase64.
     * For "ODBC" the pairs are VERSION, USER, PASSWORD, DBTYPE, DATABASE=dataSource, then
     * ODBC_USER, ODBC_PASSWORD, BO_DSN=dataSource and BO_DRV_CONNECT_MODE=0. For "Oracle OCI" only
     * the first five are written.
     */
    String makeConnectionString(String networkLayer, String userName, String password, String dataSource,
        String server) throws SDKException
    {
        String connectString = "";

        int version = 7;
        String dbType = "Relational";

        connectString += BOHelper.make_pair(BOHelper.VERSION, Integer.toString(version));
        connectString += BOHelper.make_pair(BOHelper.USER, userName);
        connectString += BOHelper.make_pair(BOHelper.PASSWORD, password);
        connectString += BOHelper.make_pair(BOHelper.DBTYPE, dbType);
        // Only Sybase CTL and OLE DB get a SERVER pair ahead of DATABASE. All comparisons ignore
        // case.
        if (networkLayer.compareToIgnoreCase("Sybase CTL") != 0
                && networkLayer.compareToIgnoreCase("OLE DB") != 0) {
            connectString += BOHelper.make_pair(BOHelper.DATABASE, dataSource);
        } else {
            connectString += BOHelper.make_pair("SERVER", server);
            connectString += BOHelper.make_pair(BOHelper.DATABASE, dataSource);
        }
        if (networkLayer.compareToIgnoreCase("Oracle OCI") != 0
                && networkLayer.compareToIgnoreCase("Sybase CTL") != 0
                && networkLayer.compareToIgnoreCase("OLE DB") != 0) {
            connectString += BOHelper.make_pair("ODBC_USER", userName);
            connectString += BOHelper.make_pair("ODBC_PASSWORD", password);
            connectString += BOHelper.make_pair("BO_DSN", dataSource);
            connectString += BOHelper.make_pair("BO_DRV_CONNECT_MODE", Integer
                    .toString(0));
        }
        return BOHelper.encryptBase64(connectString);
    }

    /**
     * Returns true if this object is "dirty" and therefore needs to be committed.
     */
    @Override
    public boolean isDirty()
    {
        // The base dirty state covers ordinary property edits. The flag covers attribute-bag
        // changes, which live outside the property tree until prepareCommit copies them in.
        return super.isDirty() || m_isDirty;
    }

    /**
     * Prepares the object for commit by storing the connection attributes in the metadata properties.
     */
    @SuppressWarnings("deprecation")
    protected void prepareCommit() throws SDKException
    {
        // When no setter has run, the stored attribute XML is left untouched.
        if (!m_isDirty) {
            return;
        }

        IProperty metaProp = getProperty(PropertyIDs.SI_METADATA_PROPERTIES);
        if (metaProp == null) {
            // Creates the metadata bag on first commit, so the lookups elsewhere find it from then
            // on.
            metaProp = addProperty(PropertyIDs.SI_METADATA_PROPERTIES, null,
                    IProperty.BAG);
        }

        IProperties metaProps = (IProperties) metaProp.getValue();
        try {
            String strAttributes = getConnectionAttributesXMLString();
            // The whole bag is written as one XML string. A null result from
            // getConnectionAttributesXMLString is stored as given.
            metaProps.setProperty(PropertyIDs.SI_METADATA_BVCONN_ATTRIBUTES, strAttributes);
        } catch (IOException e) {
            LOG.info("Failed to serialize the object:" + e.getMessage());
            throw new SDKException.SerializationError(e);
        }
    }

    /**
     * Only listener type 2 is wrapped. The wrapper runs prepareCommit and then chains to the super
     * listener through getSuperEventListener. Every other type gets the super listener unchanged.
     */
    @Override
    public IInfoObjectEventListener getInfoObjectEventListener(int type)
    {
        final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);

        if (type == 2) {
            return new AbstractInfoObjectEventListener() {
                @Override
                protected void processEvent(IInfoObjectEvent event) throws SDKException
                {
                    DataConnection.this.prepareCommit();
                }

                @Override
                protected IInfoObjectEventListener getSuperEventListener()
                {
                    return superListener;
                }
            };
        }

        return superListener;
    }


    public IMigrationUpdateResult updateInfoObject(int srcVersion, IMigrationSource source,
        IMigrationDestination destination, IMigrationStore store, Locale locale) throws SDKException
    {
        LOG.info("updateInfoObject called for object: " + getID() + ": " + getTitle());

        // One result object collects every error added below and is returned on each path.
        IMigrationUpdateResult result = store.newUpdateResultInstance();

        // Nothing to migrate from source version 1400 on
        if (srcVersion >= 1400) {
            LOG.info("Source versions >= MigrationSourceEnterpriseVersion.VERSION14_0, exit updateInfoObject without doing anything ");
            return result;
        }

        // Rights are migrated for every source version below 1400, before the ancestor check. They
        // stay updated even if conversion later fails or is skipped.
        updateLegacyRights(result, srcVersion, store, this);

        // Check if Dataconnection is used by Universe
        boolean isUniverseDataConnection = false;

        // Walks up the ancestors, comparing CUIDs ignoring case. The first CUID ends the walk
        // without conversion, and the second marks the object for conversion. If the top is
        // reached without either match, nothing is converted.
        IInfoObject parent = getParent();
        while (parent != null) {
            if (parent.getCUID().equalsIgnoreCase("AXNWWTizCNNBrOt2AVUPfyE")) {
                break;
            }
            String parentCuid = parent.getCUID();
            if (parentCuid.equalsIgnoreCase("AZVXOgKIBEdOkiXzUuybja4")) {
                isUniverseDataConnection = true;
                break;
            }
            parent = parent.getParent();
        }
        if (isUniverseDataConnection == true) {
            LOG.info("DataConnection is used by universe, call Migration.migrateFromLegacyDC(..) to convert it to CCIS.DC");

            // Convert the data connection
            try {
                Migration.migrateFromLegacyDC(this);
                LOG.info("DataConnection has been converted to CCIS.DC");

                // After the conversion the old SI_METADATA_PROPERTIES are removed
                IProperties infoObjProperties = properties();
                // The check avoids removing a key that is not there, for example on an object that
                // never had metadata properties.
                if (infoObjProperties.containsKey(PropertyIDs.SI_METADATA_PROPERTIES)) {
                    LOG.info("Removing old MD.DC properties");
                    infoObjProperties.remove(PropertyIDs.SI_METADATA_PROPERTIES);
                    LOG.info("Removed old MD.DC properties");
                }

            } catch (SDKException e) {
                // The error is recorded in the result rather than thrown, so the caller still gets
                // a result. The rights changes made above remain.
                result.addError(e);
                LOG.info("Failed to convert MD.DC to CCIS.DC:" + e.getDetailMessage());
                return result;
            }
        } else {
            LOG.info("DataConnection is used by BVM, exit updateInfoObject without doing anything");
            return result;
        }

        LOG.info("exit updateInfoObject");

        return result;
    }

    /**
     * Same rights move as the object path, applied to the given inheriting object. There is no
     * version check here.
     */
    public void updateInheritableRights(IMigrationUpdateResult updateResult, int srcVersion, IMigrationStore store,
        Locale locale, IInfoObject infoObj)
    {
        updateLegacyRights(updateResult, srcVersion, store, infoObj);
    }

    /**
     * The custom role's rights are wrapped by the store and go straight to the single-rights
     * overload. A failure there is recorded in the result.
     */
    public void updateIncludedRightsOnCustomRole(IMigrationUpdateResult updateResult, int srcVersion,
        IMigrationStore store, Locale locale, ICustomRole customRole)
    {
        try {
            updateLegacyRights(updateResult, store.wrapCustomRoleRights(customRole.getRoleRights()));
        } catch (SDKException e) {
            updateResult.addError(e);
        }
    }

    /**
     * Applies the move to each explicit principal on the object. An SDKException ends the loop, so
     * later principals are not processed, and the error is added to the result.
     */
    private void updateLegacyRights(IMigrationUpdateResult updateResult, int srcVersion, IMigrationStore store,
        IInfoObject infoObj)
    {
        try {
            IMigrationStore.IUnifiedExplicitPrincipals explicitPrincipals = store.wrapExplicitPrincipals(srcVersion, infoObj);

            for (IMigrationStore.IUnifiedExplicitPrincipal curExplicitPrincipal : explicitPrincipals) {
                updateLegacyRights(updateResult, curExplicitPrincipal);
            }
        } catch (SDKException e) {
            updateResult.addError(e);
        }
    }

    // Moves the legacy rights from the MetaData kind to the CCIS kind, keeping granted and denied scopes
    private void updateLegacyRights(IMigrationUpdateResult updateResult, IMigrationStore.IUnifiedRights rights) throws SDKException
    {
        // Each id is handled on its own. An id with no MetaData right is skipped, so running the
        // method again after a move changes nothing.
        for (int curLegacyRightId : LEGACY_RIGHT_IDS) {
            IMigrationStore.IUnifiedRight curRight = rights.getRight(curLegacyRightId, KIND_METADATA_DATACONNECTION, false);

            if (null == curRight) {
                continue;
            }

            Set<String> orgDefinedScopes = curRight.getScopes();
            Set<String> orgGrantedScopes = curRight.getGrantedScopes();
            // Denied scopes are the defined scopes minus the granted ones. For defined {A,B,C} and
            // granted {A}, denied is {B,C}. The new right is added with {A,B,C}, then A is set
            // granted and B and C denied. The copy keeps removeAll from changing the set returned
            // by getScopes.
            Set<String> orgDeniedScopes = new HashSet<String>(orgDefinedScopes);
            orgDeniedScopes.removeAll(orgGrantedScopes);

            // Both scope sets are read before this removal, so the values are captured first. The
            // new right is then added under the CCIS kind with the same id.
            rights.removeRight(curLegacyRightId, KIND_METADATA_DATACONNECTION, false);
            IMigrationStore.IUnifiedRight newRight = rights.addRight(curLegacyRightId, KIND_CCIS_DATACONNECTION, false, orgDefinedScopes);

            newRight.setGranted(orgGrantedScopes, true);
            newRight.setGranted(orgDeniedScopes, false);
        }
    }
}
