/*
 * Builds a list of table descriptions (TableInfo with Field columns) from XML Schema documents
 * that XMLBeans compiles into one type system. parse compiles the streams through
 * XmlSchemaValidate; if compilation fails, it re-reads the schema through getSchemaReader so
 * XmlErrorAnalyzer can build a clearer message. It then walks document types, global types and
 * global elements. procSchemaType recurses through complex properties, turning them into nested
 * tables, and hands simple ones to convertToField; SOAP-encoded arrays go to replaceTheArryByRef.
 * Every discovered table accumulates in the instance's tables list, and sts stays available to the
 * array lookup and to getTypeSystem, so the setters must run before parse.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.log4j.Level;
import org.apache.xmlbeans.SchemaAttributeModel;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaParticle;
import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.impl.schema.SchemaLocalAttributeImpl;
import org.apache.xmlbeans.soap.SOAPArrayType;

public class SchemaParser {
    /**
     * TableInfo objects in discovery order; each table is appended before the recursion into its
     * type, so a parent always precedes its children.
     */
    private List tables = new ArrayList();

    /**
     * Mode value, limited by the constructor to 0, 1, 3 or 4; it picks the source in
     * getSchemaReader and the namespace rewriting in procSchemaType.
     */
    private int schemaType = 1;

    /**
     * Applied by changeNamespace in mode 4 to any table built from a property whose local name is
     * "data".
     */
    private String adoXMLDataNS = "urn:schemas-microsoft-com:rowset";

    /**
     * Applied in mode 4 to tables whose parent table is the "data" table.
     */
    private String adoXMLRowNS = "#RowsetSchema";

    /**
     * Applied in mode 3 to the first QName of top-level tables, those with no parent.
     */
    private String inlineSchemaTargetNS = "";

    /**
     * Location and credentials are read only by getSchemaReader, which runs when compilation fails
     * and the schema must be re-read for error analysis.
     */
    private String schemaUrl = null;

    private String schemaUser = null;

    private String schemaPassword = null;

    /**
     * Compared with "FromLocal" and "FromHttp"; it must be set before getSchemaReader reaches
     * those checks, or equals on null throws NullPointerException.
     */
    private String localOrHttp = null;

    private XmlDataStore schemaDataStore = null;

    /**
     * One-shot override source: getSchemaReader prefers it over every other source and resets it
     * to null after reading.
     */
    private InputStream schemaStream = null;

    /**
     * Static, so every constructor call replaces the value from the "BodyField" resource for all
     * instances; it names the single column of value-only tables.
     */
    public static String bodyFieldName = "body";

    /**
     * Set by parse; replaceTheArryByRef searches its global types and getTypeSystem exposes it.
     */
    SchemaTypeSystem sts = null;

    /**
     * Only stores the values; no file or HTTP access happens until getSchemaReader runs.
     */
    public void setSchemaParameter(String schemaUrl, String schemaUser,
            String schemaPassword, String localOrHttp,
            XmlDataStore schemaDataStore) {
        this.schemaUrl = schemaUrl;
        this.schemaUser = schemaUser;
        this.schemaPassword = schemaPassword;
        this.localOrHttp = localOrHttp;
        this.schemaDataStore = schemaDataStore;
    }

    /**
     * Returns a Reader over the raw schema text, or null when no source applies or reading fails.
     * The order is schemaStream first, then the data store in mode 3, then a local file or HTTP in
     * mode 1. Modes 0 and 4 without a stream give null.
     */
    private Reader getSchemaReader() {
        InputStream stream = null;
        try {
            if (schemaStream != null) {
                stream = schemaStream;
            } else if (schemaType == 3) {
                // The data store is returned directly, without the buffering done for streams.
                return schemaDataStore.toReader();
            } else if (localOrHttp.equals("FromLocal")
                    && schemaType == 1) {
                stream = XmlReader.readLocalFile(schemaUrl);
            } else if (localOrHttp.equals("FromHttp")
                    && schemaType == 1) {
                stream = XmlReader.readFileFromHTTP(schemaUrl, schemaUser,
                        schemaPassword);
            } else {
                return null;
            }
        } catch (XmlDriverException e) {
            // Access failures are logged and turned into null, so parse rethrows the original
            // compile error.
            Constant.logger.log(Level.INFO,"Access the referenced schema faild.");
            return null;
        }
        if (stream != null) {
            byte[] content = null;
            // The whole stream is copied into memory one byte at a time; the Reader comes from an
            // XmlDataStore over those bytes rather than from the live stream.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                int ch;
                long count = 0;
                while ((ch = stream.read()) != -1) {
                    bos.write(ch);
                    count++;
                }
                content = bos.toByteArray();
            } catch (IOException e) {
                // Cleared on both the failure and the success path, so a later call falls back to
                // the URL or data store.
                schemaStream = null;
                Constant.logger.log(Level.FATAL,e.getMessage());
                return null;
            }
            schemaStream = null;
            XmlDataStore dataStore = new XmlDataStore(content);
            Reader schemaReader = null;
            try {
                schemaReader = dataStore.toReader();
            } catch (Exception e) {
                Constant.logger.log(Level.INFO,e.getMessage());
                return null;
            }
            return schemaReader;
        } else
            return null;
    }

    public void setSchemaStream(InputStream schemaStream) {
        this.schemaStream = schemaStream;
    }

    public void setADOXMLDataNamespace(String ns) {
        this.adoXMLDataNS = ns;
    }

    public void setADOXMLRowNamespace(String ns) {
        this.adoXMLRowNS = ns;
    }

    public void setInlineSchemaDocNameSpace(String ns) {
        this.inlineSchemaTargetNS = ns;
    }

    /**
     * Unsupported type values fall back to mode 1; for example, 2 becomes 1 and 4 stays 4.
     */
    public SchemaParser(int type) {
        Constant.logger.debug("Entering  SchemaParser.SchemaParser()");
        bodyFieldName = Constant.res.getString("BodyField");
        Constant.logger.debug("Exiting  SchemaParser.SchemaParser()");
        if (type == 4 || type == 1
                || type == 3
                || type == 0)
            this.schemaType = type;
        else
            this.schemaType = 1;
    }

    /**
     * Compiles all given streams together, then collects tables in three passes: document types,
     * global types and global elements. It throws if nothing was found, and returns the tables as
     * an array in discovery order after each gets its internal ID.
     */
    public TableInfo[] parse(InputStream[] schemaStream, boolean needConvertMultiValueToTable )
            throws XmlDriverException {
        Constant.logger.debug("Entering SchemaParser.parse(InputStream  schemaStream)");
        List typeList = new ArrayList();
        Constant.logger.log(Level.INFO,
                "Begin to validate the specified schema");
        // Reset first, so a failed compile leaves getTypeSystem returning null instead of a
        // previous result.
        sts = null;
        try {
            sts = XmlSchemaValidate(schemaStream);
        } catch (XmlDriverException e) {
            // Only XmlException causes are analyzed. If the schema cannot be re-read, or the
            // analyzer returns an empty message, the original exception propagates unchanged.
            Exception exception = (Exception) e.getException();
            if (exception instanceof XmlException) {
                Reader schemaReader = getSchemaReader();
                if (schemaReader == null)
                    throw e;
                String errMsg = XmlErrorAnalyzer.analyze(
                        (XmlException) exception, schemaReader);
                if (errMsg.length() > 0) {
                    exception = new XmlException(errMsg);
                    // Keeps the same error code and "InvalidSchema" key as XmlSchemaValidate but
                    // wraps the analyzer's message.
                    e = new XmlDriverException(DbError.DbErr_LogonFailed,
                            "InvalidSchema", exception);
                    throw e;
                } else
                    throw e;
            } else
                throw e;
        }
        Constant.logger.log(Level.INFO,
                "Begin to get all table structures from schema");
        typeList.addAll(Arrays.asList(sts.documentTypes()));
        SchemaType docType;
        for (int i = 0; i < typeList.size(); i++) {
            docType = (SchemaType) typeList.get(i);
            Constant.logger.log(Level.INFO,
                    "Begin to process document type: " + docType.toString());
            // Passing null as the parent means the simple properties of a document type produce
            // nothing (convertToField runs only with a parent); only its complex children become
            // top-level tables.
            procSchemaType(docType, null, needConvertMultiValueToTable);
            Constant.logger.log(Level.INFO, "End processing document type: "
                    + docType.toString());
        }
        // These later passes check containTableInfo against everything found so far, so a type or
        // element already present from an earlier pass is not added twice. The document-type pass
        // does no such check.
        procGlobalTypes(sts, needConvertMultiValueToTable);
        procGlobalElement(sts);
        Constant.logger.log(Level.INFO, "Get all table structures OK");
        // A schema yielding no tables at all is rejected, for example one declaring only
        // attributes on document types.
        if (tables.size() == 0) {
            Constant.logger
                    .debug("Exiting SchemaParser.parse(InputStream  schemaStream)");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument,
                    "Schema_NoAnyComplexField");
        }
        TableInfo[] tabs = new TableInfo[tables.size()];
        for (int i = 0; i < tables.size(); i++) {
            tabs[i] = (TableInfo) tables.get(i);
            // IDs are created only after every table is collected.
            tabs[i].createInternalID();
        }
        Constant.logger
                .debug("Exiting SchemaParser.parse(InputStream  schemaStream)");
        return tabs;
    }

    /**
     * A simple global type becomes a one-column table holding a body field. A complex one becomes
     * a table that is then passed as the parent to procSchemaType, so its simple properties become
     * its columns.
     */
    private void procGlobalTypes(SchemaTypeSystem sts, boolean needConvertMultiValueToTable)
            throws XmlDriverException {
        List globalTypeList = new ArrayList();
        globalTypeList.addAll(Arrays.asList(sts.globalTypes()));
        SchemaType globalType;
        for (int i = 0; i < globalTypeList.size(); i++) {
            globalType = (SchemaType) globalTypeList.get(i);
            Constant.logger.log(Level.INFO,
                    "Begin to process global type: " + globalType.toString());
            if (globalType != null && globalType.isSimpleType()) {
                // The multi-value argument of Field is fixed to false here, while the
                // SIMPLE_CONTENT case derives it from maxOccurs.
                TableInfo info = new TableInfo(globalType.getName(), null);
                // The check uses TableInfo.isEqual; a name clash with an earlier table skips this
                // type, including its logging at the end of the loop.
                if (containTableInfo(info))
                    continue;
                tables.add(info);
                Field child = new Field(info.getName(), new QName("",
                        bodyFieldName), globalType, false);
                info.addField(child);
            } else if (globalType != null && !globalType.isSimpleType()) {
                TableInfo tmpTableInfo = new TableInfo(globalType.getName(),
                        null);
                if (containTableInfo(tmpTableInfo))
                    continue;
                tables.add(tmpTableInfo);
                procSchemaType(globalType, tmpTableInfo, needConvertMultiValueToTable);
            }
            Constant.logger.log(Level.INFO, "End processing global type: "
                    + globalType.toString());
        }
    }

    /**
     * Each top-level global element of a simple type becomes a table with a
     * single body field.
     * */
    private void procGlobalElement(SchemaTypeSystem sts)
            throws XmlDriverException {
        List elementList = new ArrayList();
        elementList.addAll(Arrays.asList(sts.globalElements()));
        SchemaGlobalElement globalElement;
        for (int i = 0; i < elementList.size(); i++) {
            globalElement = (SchemaGlobalElement) elementList.get(i);
            SchemaType globalType = globalElement.getType();
            // Complex global elements are skipped here; only simple-typed ones become body-field
            // tables.
            if (globalType != null && globalType.isSimpleType()) {
                TableInfo info = new TableInfo(globalElement.getName(), null);
                if (containTableInfo(info))
                    continue;
                tables.add(info);
                Field child = new Field(info.getName(), new QName("",
                        bodyFieldName), globalType, false);
                info.addField(child);
            }
        }
    }

    /**
     * Linear scan using TableInfo.isEqual, so each check costs one comparison per table found so
     * far.
     */
    private boolean containTableInfo(TableInfo tmpTableInfo) {
        TableInfo table;
        for (int i = 0; i < tables.size(); i++) {
            table = (TableInfo) tables.get(i);
            if (table.isEqual(tmpTableInfo))
                return true;
        }
        return false;
    }

    /**
     * Recursive walk: element properties come first, then attribute properties. Simple properties
     * become columns of current (ignored when current is null), and complex ones are classified by
     * attribute wildcard and content type into opaque fields, new child tables or flattened
     * fields.
     */
    private void procSchemaType(SchemaType type, TableInfo current, boolean needConvertMultiValueToTable)
            throws XmlDriverException {
        Constant.logger
                .debug("Entering SchemaParser.procSchemaType(SchemaType type, TableInfo current)");
        // Simple types have no properties to walk, which also ends the recursion for body-field
        // tables.
        if (type.isSimpleType()) {
            Constant.logger
                    .debug("Exiting SchemaParser.procSchemaType(SchemaType type, TableInfo current)");
            return;
        }

        // SOAP-encoded arrays are handled separately
        if (isArrayType(type)) {
            replaceTheArryByRef(type, current, needConvertMultiValueToTable);
            return;
        }
        TableInfo info = null;
        SchemaType subType = null;
        List propertyList = new ArrayList();
        SchemaProperty[] elementP = type.getElementProperties();
        SchemaProperty[] attributP = type.getAttributeProperties();
        propertyList.addAll(Arrays.asList(elementP));
        propertyList.addAll(Arrays.asList(attributP));
        for (int j = 0; j < propertyList.size(); j++) {
            subType = ((SchemaProperty) propertyList.get(j)).getType();
            if (subType.isSimpleType()) {
                if (current != null)
                    this.convertToField((SchemaProperty) propertyList.get(j),
                            current, subType, needConvertMultiValueToTable);
            } else {
                // A complex type whose attribute wildcard is SKIP is stored as an opaque field.
                // With LAX it is stored that way only when it declares no elements and no
                // attributes; anything else is classified by content type.
                int wildcard = subType.getAttributeModel()
                        .getWildcardProcess();
                if (wildcard == SchemaAttributeModel.SKIP) {
                    if (current != null)
                        this.convertToField(
                                (SchemaProperty) propertyList.get(j),
                                current, subType, needConvertMultiValueToTable);
                } else if (wildcard == SchemaAttributeModel.LAX
                        && subType.getElementProperties().length <= 0
                        && subType.getAttributeProperties().length <= 0) {
                    if (current != null)
                        this.convertToField(
                                (SchemaProperty) propertyList.get(j),
                                current, subType, needConvertMultiValueToTable);
                } else {
                    switch (subType.getContentType()) {
                    case SchemaType.EMPTY_CONTENT:
                        // Element-free complex type, such as one with attributes only: it becomes
                        // a child table, and the recursion then adds its attributes as columns.
                        Constant.logger.log(Level.INFO, "Find a table: "
                                + ((SchemaProperty) propertyList.get(j))
                                        .getName().getLocalPart());
                        info = new TableInfo(((SchemaProperty) propertyList
                                .get(j)), current);
                        // Mode 3 sets index 0 of top-level tables to inlineSchemaTargetNS. Mode 4
                        // rewrites the namespace at index m, the parent's QName count (0 with no
                        // parent). For example, a parent with two QNames gives m = 2.
                        if (this.schemaType == 3
                                && current == null) {
                            info
                                    .changeNamespace(0,
                                            this.inlineSchemaTargetNS);
                        } else if (this.schemaType == 4) {
                            QName q = ((SchemaProperty) propertyList.get(j))
                                    .getName();
                            if (q.getLocalPart().equals(
                                    "data")) {
                                if (current == null) {
                                    info.changeNamespace(0, adoXMLDataNS);
                                } else {
                                    int m = current.getQNames().length;
                                    info.changeNamespace(m, adoXMLDataNS);
                                }
                            } else {
                                // This case and SIMPLE_CONTENT test the parent's getName() against
                                // "data", while ELEMENT_CONTENT tests the local part of the
                                // parent's last QName.
                                if (current != null
                                        && current.getName().equals(
                                                "data")) {
                                    int n = current.getQNames().length;
                                    info.changeNamespace(n, adoXMLRowNS);
                                }
                            }
                        }
                        // Added before recursing so the table exists, and precedes its children,
                        // when the nested properties attach to it.
                        tables.add(info);
                        procSchemaType(subType, info, needConvertMultiValueToTable);
                        break;
                    // Simple content with attributes: the text becomes a body field of a new
                    // table, and the recursion adds the attributes as further columns.
                    case SchemaType.SIMPLE_CONTENT:
                        Constant.logger.log(Level.INFO, "Find a field: "
                                + this.bodyFieldName);

                        BigInteger maxValue = ((SchemaProperty) propertyList
                                .get(j)).getMaxOccurs();
                        BigInteger minValue = ((SchemaProperty) propertyList
                                .get(j)).getMinOccurs();
                        info = new TableInfo(((SchemaProperty) propertyList
                                .get(j)), current);
                        if (this.schemaType == 3
                                && current == null) {
                            info
                                    .changeNamespace(0,
                                            this.inlineSchemaTargetNS);
                        } else if (this.schemaType == 4) {
                            QName q = ((SchemaProperty) propertyList.get(j))
                                    .getName();
                            if (q.getLocalPart().equals(
                                    "data")) {
                                if (current == null) {
                                    info.changeNamespace(0, adoXMLDataNS);
                                } else {
                                    int m = current.getQNames().length;
                                    info.changeNamespace(m, adoXMLDataNS);
                                }
                            } else {
                                if (current != null
                                        && current.getName().equals(
                                                "data")) {
                                    int n = current.getQNames().length;
                                    info.changeNamespace(n, adoXMLRowNS);
                                }
                            }
                        }
                        // Multi-value flag: null maxOccurs (unbounded) gives true, maxOccurs 5
                        // gives true, and maxOccurs 1 gives false.
                        Field child = new Field(info.getName(), new QName(
                                "", this.bodyFieldName), subType,
                                maxValue != null ? (maxValue.intValue() > 1 ? true
                                        : false)
                                        : true);

                        // A missing minOccurs is recorded as 0.
                        child
                                .setMinOccurs(minValue != null ? minValue
                                        .intValue() : 0);
                        // record whether the field is an attribute
                        child.setAttribute(((SchemaProperty) propertyList
                                .get(j)).isAttribute());
                        info.addField(child);
                        Constant.logger.log(Level.INFO, "Find a table: "
                                + ((SchemaProperty) propertyList.get(j))
                                        .getName().getLocalPart());
                        tables.add(info);
                        procSchemaType(subType, info, needConvertMultiValueToTable);
                        break;
                    case SchemaType.ELEMENT_CONTENT:
                        Constant.logger.log(Level.INFO, "Find a table: "
                                + ((SchemaProperty) propertyList.get(j))
                                        .getName().getLocalPart());
                        info = new TableInfo(((SchemaProperty) propertyList
                                .get(j)), current);
                        if (this.schemaType == 3
                                && current == null) {
                            info
                                    .changeNamespace(0,
                                            this.inlineSchemaTargetNS);
                        } else if (this.schemaType == 4) {
                            QName q = ((SchemaProperty) propertyList.get(j))
                                    .getName();
                            if (q.getLocalPart().equals(
                                    "data")) {
                                if (current == null) {
                                    info.changeNamespace(0, adoXMLDataNS);
                                } else {
                                    int m = current.getQNames().length;
                                    info.changeNamespace(m, adoXMLDataNS);
                                }
                            } else {
                                // Here the parent counts as "data" when the local part of its last
                                // QName is "data".
                                if (current != null
                                        && (current
                                                .getQNames())[current
                                                .getQNames().length - 1]
                                                .getLocalPart().equals(
                                                        "data")) {
                                    int n = current.getQNames().length;
                                    info.changeNamespace(n, adoXMLRowNS);
                                }
                            }
                        }
                        tables.add(info);
                        procSchemaType(subType, info, needConvertMultiValueToTable);
                        break;
                    // Mixed content is flattened into a single column of the parent; at top level
                    // there is no parent, so it is dropped.
                    case SchemaType.MIXED_CONTENT:
                        if (current == null)
                            break;
                        this.convertToField(
                                (SchemaProperty) propertyList.get(j),
                                current, subType, needConvertMultiValueToTable);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
        Constant.logger
                .debug("Exiting SchemaParser.procSchemaType(SchemaType type, TableInfo current)");
    }

    /**
     * A property repeats when maxOccurs is null (unbounded) or above 1. With
     * needConvertMultiValueToTable, a repeating property becomes its own child table flagged as
     * coming from a multi-valued field, holding one body column. For example, maxOccurs 3 with the
     * flag set gives a table; with the flag clear, or with maxOccurs 1, it becomes an ordinary
     * column of current.
     */
    private void convertToField(SchemaProperty property, TableInfo current,
            SchemaType subType, boolean needConvertMultiValueToTable) throws XmlDriverException {
        boolean canOccurManyTimes = (property.getMaxOccurs() == null || property
                .getMaxOccurs().intValue() > 1);
        if (canOccurManyTimes && needConvertMultiValueToTable) {
            Constant.logger.log(Level.INFO, "Find a table: "
                    + property.getName().getLocalPart());
            TableInfo tableInfo = new TableInfo(property, current);

            tableInfo.setFromFieldWithMultiValued(true);

            Constant.logger.log(Level.INFO, "Find a field: " + bodyFieldName);
            Field child = new Field(tableInfo.getName(), new QName("",
                    bodyFieldName), subType, false);
            // A null minOccurs becomes 0, as in procSchemaType.
            child.setMinOccurs(property.getMinOccurs() == null ? 0 : property
                    .getMinOccurs().intValue());
            child.setAttribute(property.isAttribute());
            tableInfo.addField(child);
            tables.add(tableInfo);
        } else {
            Constant.logger.log(Level.INFO, "Find a field: "
                    + property.getName().getLocalPart());
            current.addField(new Field(current.getName(), property));
        }
    }

    /**
     * Variant for SOAP array items of a built-in type; the item is always treated as repeating, so
     * it becomes a child table with minOccurs 0 or a column whose multi-value flag is true.
     */
    private void convertToField(QName qname, TableInfo current,
            SchemaType subType, boolean needConvertMultiValueToTable) throws XmlDriverException {
        if (needConvertMultiValueToTable) {
            Constant.logger.log(Level.INFO, "Find a table: "
                    + qname.getLocalPart());
            TableInfo tableInfo = new TableInfo(qname, current);

            tableInfo.setFromFieldWithMultiValued(true);

            Constant.logger.log(Level.INFO, "Find a field: " + bodyFieldName);
            Field child = new Field(tableInfo.getName(), new QName("",
                    bodyFieldName), subType, false);
            child.setMinOccurs(0);
            tableInfo.addField(child);
            tables.add(tableInfo);
        } else {
            Constant.logger.log(Level.INFO, "Find a field: "
                    + qname.getLocalPart());
            current.addField(new Field(current.getName(), qname, subType, true));
        }
    }

    /**
     * Static helper that parses every stream and compiles them together against the built-in type
     * system, so types can reference each other across documents. URL downloads are allowed for
     * imports, and the particle-valid-restriction and unique-particle-attribution checks are
     * switched off. An IOException maps to "OpenSchemaFailed" and an XmlException to
     * "InvalidSchema", the latter being the case parse re-analyzes.
     */
    public static SchemaTypeSystem XmlSchemaValidate(InputStream[] schemaStream)
            throws XmlDriverException {
        Constant.logger.debug("Entering SchemaParser.XmlSchemaValidate()");
        try {
            XmlOptions option = new XmlOptions();
            option.setCompileDownloadUrls();
            option.setCompileNoPvrRule();
            option.setCompileNoUpaRule();
            XmlObject[] xmlObjects = new XmlObject[schemaStream.length];
            for (int i = 0; i < xmlObjects.length; i++) {
                xmlObjects[i] = XmlObject.Factory.parse(schemaStream[i]);
            }

            SchemaTypeSystem sts = XmlBeans.compileXsd(xmlObjects, XmlBeans
                    .getBuiltinTypeSystem(), option);
            Constant.logger.debug("Exiting  SchemaParser.XmlSchemaValidate()");
            return sts;
        } catch (IOException e) {
            Constant.logger.log(Level.WARN,
                    "Can't access the specified schema.");
            Constant.logger.debug("Exiting SchemaParser.XmlSchemaValidate()");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument,
                    "OpenSchemaFailed", e);
        } catch (XmlException e) {
            Constant.logger.log(Level.WARN, "The specified schema is invalid.");
            Constant.logger.debug("Exiting SchemaParser.XmlSchemaValidate()");
            throw new XmlDriverException(DbError.DbErr_LogonFailed,
                    "InvalidSchema", e);
        }
    }

    /**
     * Return back sts.
     * 
     * @return SchemaTypeSystem
     */
    public SchemaTypeSystem getTypeSystem() {
        // Null before parse or after a failed compile.
        return sts;
    }

    /**
     * Tells whether the type carries a SOAP-encoding arrayType attribute.
     * @param schemaType
     * @return boolean
     */
    private boolean isArrayType(SchemaType schemaType) {
        SchemaProperty[] schemaProperty=schemaType.getAttributeProperties();

        // True only when the type declares an attribute named arrayType in the SOAP encoding
        // namespace.
        SchemaProperty arrayAttribute = schemaType.getAttributeProperty(new QName(
                "http://schemas.xmlsoap.org/soap/encoding/", "arrayType"));//soapenc
        if(arrayAttribute!=null) return true;
        return false;
    }

    /**
     * Maps a SOAP-encoded array to a field or to a table of its item type.
     * @param schemaType SchemaType
     * @param current TableInfo
     * @param needConvertMultiValueToTable boolean
     */
    private void replaceTheArryByRef(SchemaType schemaType, TableInfo current, boolean needConvertMultiValueToTable )
            throws XmlDriverException {
        //get the SoapArryType
        SchemaAttributeModel attributeModel= schemaType.getAttributeModel();
        // The arrayType attribute is read from the attribute model and cast to
        // SchemaLocalAttributeImpl to reach its WSDL array type, which names the item type.
        SchemaLocalAttributeImpl arrayTypeAttribute = (SchemaLocalAttributeImpl)attributeModel.getAttribute(new QName("http://schemas.xmlsoap.org/soap/encoding/", "arrayType"));

        SOAPArrayType arrayType = arrayTypeAttribute.getWSDLArrayType();

        QName arrayName=null;
        if(arrayType!=null)
        {
          arrayName=arrayType.getQName();
        }
        else
        {
          // Without a WSDL array type, the item type name comes from the content model particle;
          // if that has no type, nothing is added.
          SchemaParticle particle=schemaType.getContentModel();
          SchemaType particleType=particle.getType();
          if(particleType==null) return ;
          arrayName=particleType.getName();
        }
        //get the schema type of the array item
        if(arrayName!=null)
        {
          // Built-in item types such as xsd:string need no table of their own and become a value
          // column or table via the QName variant of convertToField.
          SchemaType arrSchemaType=XmlBeans.getBuiltinTypeSystem().findType(arrayName);
          if(arrSchemaType!=null)
          {
            //just process the array item as a built-in type field of the table
            convertToField(arrayName,current,arrSchemaType,needConvertMultiValueToTable );
            return ;
          }
          TableInfo newTable=null;
          // For other item types, a child table named after the item type is added before its
          // structure is resolved.
          newTable=new TableInfo(arrayName, current);
          tables.add(newTable);
          // find out the schemaType of the array by using the type name
          List globalTypeList = new ArrayList();
          globalTypeList.addAll(Arrays.asList(sts.globalTypes()));
          SchemaType arraySchemaType=null;
          // Linear search of the global types by QName; the first match is walked with newTable as
          // its parent. With no match, the table stays without columns.
          for (int i = 0; i < globalTypeList.size(); i++) {
            arraySchemaType = (SchemaType) globalTypeList.get(i);
            if(arraySchemaType.getName().equals(arrayName))
            {
              //create another table for the array and process the schemaType for array
              procSchemaType(arraySchemaType, newTable, needConvertMultiValueToTable);
              return ;
            }
          }
        }
    }
}
