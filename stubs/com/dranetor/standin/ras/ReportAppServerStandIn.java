/*
 * Stand-in for the report application server's request service (DTSRequest). The real host can't
 * be had; this plain servant lets the SDK's CORBA communication adapter run against it. Requests
 * carry the request type and the request detail as XML (as the XMLObjectSerializer writes it);
 * replies carry a ResultInfo as XML. A document path "cecuid:///<cuid>" or an object id names a
 * report object (or an application object holding a report), whose report file (its SI_FILES) is
 * read from the file store for the user of the request's logon token; any other path names a
 * report file in one folder. It serves the agent, security context and document requests, and the
 * report add request (see addReport); any other request gets an error result.
 */
package com.dranetor.standin.ras;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.UUID;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.client.helper.SecurityContext;
import com.dranetor.proxy.remoteagent.GenericRequest;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.IStreamingDownloadFile;
import com.dranetor.sdk.occa.report.document.ISummaryInfo;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.IConnectionInfo;
import com.dranetor.sdk.occa.report.data.ITable;
import com.dranetor.sdk.occa.report.data.IParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.IParameterFieldRangeValue;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.ParameterValueRangeKind;
import com.dranetor.sdk.occa.report.data.RangeValueBoundType;
import com.dranetor.sdk.occa.report.data.Value;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.plugin.desktop.report.internal.ReportPropertyIDs;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSReplyListener;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPOA;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage.dts_request_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.proxy.remoteagent.FetchDataDocumentRequest;
import com.dranetor.proxy.remoteagent.RequestID;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.ServerAgentInfo;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.lib.Strings;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.OctetSeqHelper;
import com.dranetor.xml.serialization.IXMLSerializable;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/**
 * DoRequestBlocking pulls the request type, the agent (the Document property), the request detail
 * and the security context out of the incoming property sequence, rebuilds the XML parts with
 * XMLObjectSerializer and hands them to handle; whatever handle returns or throws becomes a
 * ResultInfo, serialized back as the ResultInfo property with AdapterVersion and MimeType beside
 * it. DoRequest simply runs that blocking path and then passes the reply to the listener. The
 * per-agent map of open documents is shared across requests, so fetchSubreportNames finds
 * subreports only after a fetch for the same agent, and closeDocument drops that entry.
 */
public class ReportAppServerStandIn extends DTSRequestPOA
{
    private static final String CECUID = "cecuid:///";

    private final ORB m_orb;
    private final File m_reportsDir;
    /** The document each agent has open. */
    private final java.util.Map<String, ReportDocument> m_documents = new java.util.concurrent.ConcurrentHashMap<String, ReportDocument>();

    public ReportAppServerStandIn(ORB orb, File reportsDir)
    {
        m_orb = orb;
        m_reportsDir = reportsDir;
    }

    public void DoRequest(int request_id, property[] in_requests, DTSReplyListener listener) throws dts_request_abuse
    {
        SeqPropertyHolder reply = new SeqPropertyHolder();
        DoRequestBlocking(request_id, in_requests, reply);
        listener.Reply(request_id, reply.value);
    }

    public void DoRequestBlocking(int request_id, property[] in_requests, SeqPropertyHolder holder) throws dts_request_abuse
    {
        int requestType = -1;
        String agent = "";
        String detailXML = null;
        String contextXML = null;
        for (property p : in_requests)
        {
            if ("RequestType".equals(p.name))
                requestType = p.value.extract_long();
            else if ("Document".equals(p.name))
                agent = p.value.extract_string();
            else if ("RequestDetail".equals(p.name))
                detailXML = p.value.extract_string();
            else if ("SecurityContext".equals(p.name))
                contextXML = p.value.extract_string();
        }
        ResultInfo result;
        try
        {
            IXMLSerializable detail = detailXML == null ? null : (IXMLSerializable) new XMLObjectSerializer().load(new StringReader(detailXML));
            SecurityContext context = contextXML == null ? null : (SecurityContext) new XMLObjectSerializer().load(new StringReader(contextXML));
            result = handle(requestType, agent, detail, context);
        }
        catch (Exception e)
        {
            result = error(e.toString());
        }
        byte[] data;
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new XMLObjectSerializer().save(result, out);
            data = out.toByteArray();
        }
        catch (IOException e)
        {
            throw new dts_request_abuse();
        }
        holder.value = new property[] { longProperty("AdapterVersion", 1), bytesProperty("MimeType", "text/xml".getBytes()),
                bytesProperty("ResultInfo", data) };
    }

    public void free()
    {
    }

    private ResultInfo handle(int requestType, String agent, IXMLSerializable detail, SecurityContext context) throws Exception
    {
        ResultInfo result = new ResultInfo();
        switch (RequestID.from_int(requestType))
        {
            case createAgent:
                ServerAgentInfo info = new ServerAgentInfo();
                info.setAgentId(UUID.randomUUID().toString());
                result.setResultObj(info);
                return result;
            case getSecurityContext:
                result.setResultObj(new SecurityContext());
                return result;
            case fetchDocument:
            case fetchDataDocument:
                String path = ((FetchDataDocumentRequest) detail).getDocumentUID().getStringValue("path");
                ReportDocument doc = open(path, context);
                m_documents.put(agent, doc);
                result.setResultObj(doc);
                return result;
            case createDocument:
                m_documents.put(agent, new ReportDocument());
                return result;
            case closeDocument:
                m_documents.remove(agent);
                return result;
            case fetchSubreportNames:
                Strings names = new Strings();
                ReportDocument open = m_documents.get(agent);
                if (open != null && open.getSubreports() != null)
                    names.addAll(open.getSubreports().keySet());
                result.setResultObj(names);
                return result;
            case reportAddRequest:
                result.setResultObj(addReport(context, (PropertyBag) ((GenericRequest) detail).getObject()));
                return result;
            default:
                return error("Request " + requestType + " is not served by the report application server stand-in");
        }
    }

    /**
     * The server's part of adding a report from its file. It logs on for the user with the token of
     * the request's security context (as a server acting for the user), reads the report file the
     * client put on the file transfer object and takes the report's title (the request's title
     * when the file has none), summary, parameter fields (see writePrompts) and logons (see
     * writeLogons) from it. With ServerCommit it commits the report object with the file -- a new
     * one in ParentObjectID, or the object CommittedObjectID -- and answers its ID; without, it
     * answers the title and the client's delta with these properties applied, and no files.
     */
    private PropertyBag addReport(SecurityContext context, PropertyBag request) throws Exception
    {
        String token = context == null ? null : context.getToken();
        if (token == null || token.length() == 0)
            throw new IllegalArgumentException("The report add request carries no logon token");
        IEnterpriseSession session = CrystalEnterprise.getSessionMgr().logonWithToken(token.endsWith("SERVER") ? token : token + "SERVER");
        try
        {
            IInfoStore infoStore = (IInfoStore) session.getService("", "InfoStore");
            int transferID = request.getIntValue("FileTransferObjectID");
            IInfoObjects transfer = infoStore.query("SELECT SI_ID, SI_FILES FROM CI_INFOOBJECTS WHERE SI_ID=" + transferID);
            if (transfer.isEmpty() || ((IInfoObject) transfer.get(0)).getFiles().size() == 0)
                throw new IOException("The file transfer object " + transferID + " holds no report file");
            byte[] bytes = download((IRemoteFile) ((IInfoObject) transfer.get(0)).getFiles().get(0));
            ReportDocument doc = (ReportDocument) new XMLObjectSerializer().load(new ByteArrayInputStream(bytes));
            ISummaryInfo summary = doc.getSummaryInfo();
            String title = summary == null ? null : summary.getTitle();
            if (title == null || title.length() == 0)
                title = request.getStringValue("ReportTitle");

            PropertyBag result = new PropertyBag();
            result.putStringValue("ReportTitle", title);
            if (!request.getBooleanValue("ServerCommit"))
            {
                // the client's object with what the file gives, handed back as a delta
                IReport report = (IReport) infoStore.newInfoObjectCollection().add("CrystalEnterprise.Report");
                report.applyDelta(request.getStringValue("InfoObjectDelta"), 1);
                fillFromFile(report, doc, title);
                result.putStringValue("InfoObjectDelta", report.getDelta(1));
                result.putBooleanValue("HasReportFile", false);
                result.putBooleanValue("HasThumbnailFile", false);
                return result;
            }
            File file = File.createTempFile("ReportAdd", ".rpt");
            try
            {
                java.nio.file.Files.write(file.toPath(), bytes);
                int committedID = request.getIntValue("CommittedObjectID");
                IInfoObjects objects;
                IReport report;
                if (committedID == 0)
                {
                    objects = infoStore.newInfoObjectCollection();
                    report = (IReport) objects.add("CrystalEnterprise.Report");
                    report.setParentID(request.getIntValue("ParentObjectID"));
                    report.getFiles().addFile(file);
                }
                else
                {
                    objects = infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + committedID);
                    if (objects.isEmpty())
                        throw new IOException("The report object " + committedID + " does not exist");
                    report = (IReport) objects.get(0);
                    report.getFiles().replace(0, file);
                }
                fillFromFile(report, doc, title);
                infoStore.commit(objects);
                result.putIntValue("CommittedObjectID", report.getID());
                return result;
            }
            finally
            {
                file.delete();
            }
        }
        finally
        {
            session.logoff();
        }
    }

    /** The report's title, summary, prompts and logons, taken from its file. */
    private static void fillFromFile(IReport report, ReportDocument doc, String title) throws Exception
    {
        ISummaryInfo summary = doc.getSummaryInfo();
        report.setTitle(title);
        if (summary != null)
        {
            report.setDescription(summary.getSubject() == null ? "" : summary.getSubject());
            report.setKeyword(summary.getKeywords() == null ? "" : summary.getKeywords());
            report.properties().setProperty(PropertyIDs.SI_AUTHOR, summary.getAuthor() == null ? "" : summary.getAuthor());
        }
        writePrompts(report, doc);
        writeLogons(report.getProcessingInfo().properties().getProperties(PropertyIDs.SI_LOGON_INFO, true), doc);
    }

    /** The content of a file of the file store. */
    private static byte[] download(IRemoteFile remote) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        IStreamingDownloadFile download = remote.getStreamingDownloadFile(0);
        download.openFile();
        try
        {
            while (download.hasNextChunk())
                bytes.write(download.nextChunk());
        }
        finally
        {
            download.closeFile();
        }
        return bytes.toByteArray();
    }

    /**
     * The document of a report object or of an application object holding a report (named by its
     * ID or CUID), read from the report file of its SI_FILES in the file store, for the user of the
     * logon token.
     */
    public static ReportDocument readReport(String token, String id) throws Exception
    {
        if (token == null || token.length() == 0 || !id.matches("[\\w.-]+"))
            throw new IOException("No report object " + id + " for this request");
        IEnterpriseSession session = CrystalEnterprise.getSessionMgr().logonWithToken(token.endsWith("SERVER") ? token : token + "SERVER");
        try
        {
            IInfoStore infoStore = (IInfoStore) session.getService("", "InfoStore");
            IInfoObjects found = infoStore.query("SELECT SI_ID, SI_FILES FROM CI_INFOOBJECTS, CI_APPOBJECTS WHERE "
                    + (id.matches("\\d+") ? "SI_ID=" + id : "SI_CUID='" + id + "'"));
            if (found.isEmpty() || ((IInfoObject) found.get(0)).getFiles().size() == 0)
                throw new IOException("The object " + id + " holds no report file");
            byte[] bytes = download((IRemoteFile) ((IInfoObject) found.get(0)).getFiles().get(0));
            return (ReportDocument) new XMLObjectSerializer().load(new ByteArrayInputStream(bytes));
        }
        finally
        {
            session.logoff();
        }
    }

    /**
     * Writes the logons of the report's table connections under SI_LOGON_INFO, one bag per server
     * (the first report that uses it, main report first, names it), with the tables' prefixes; the
     * custom data source starts out as the original one.
     */
    private static void writeLogons(IProperties logonInfo, ReportDocument doc)
    {
        PropertyArrayHelper logons = new PropertyArrayHelper((com.dranetor.celib.properties.PropertyBag) logonInfo, PropertyIDs.SI_NUM_LOGONS,
                PropertyIDs.SI_LOGON0);
        logons.clear();
        java.util.Map<String, SDKPropertyBag> byServer = new java.util.HashMap<String, SDKPropertyBag>();
        for (java.util.Map.Entry<String, ReportDocument> report : reports(doc).entrySet())
        {
            if (report.getValue().getDatabase() == null || report.getValue().getDatabase().getTables() == null)
                continue;
            for (ITable table : report.getValue().getDatabase().getTables())
            {
                IConnectionInfo connection = table.getConnectionInfo();
                PropertyBag attributes = connection == null ? null : connection.getAttributes();
                if (attributes == null)
                    continue;
                String server = attributes.getStringValue("Server Name");
                SDKPropertyBag logon = byServer.get(server);
                if (logon == null)
                {
                    logon = new SDKPropertyBag();
                    logon.setProperty(PropertyIDs.SI_SUBREPORTNAME, report.getKey());
                    logon.setProperty(PropertyIDs.SI_SERVER, server == null ? "" : server);
                    logon.setProperty(PropertyIDs.SI_DB, text(attributes.getStringValue("Database Name")));
                    logon.setProperty(PropertyIDs.SI_SERVER_TYPE, text(attributes.getStringValue("Database DLL")));
                    logon.setProperty(ReportPropertyIDs.SI_DATABASE_SERVER_TYPE, text(attributes.getStringValue("Server Type")));
                    logon.setProperty(ReportPropertyIDs.SI_DATABASE_NETWORK_LAYER, text(attributes.getStringValue("NETWORKLAYER")));
                    logon.setProperty(PropertyIDs.SI_USER, text(connection.getUserName()));
                    logon.setProperty(ReportPropertyIDs.SI_LOGON_MODE, "CallerImpersonation".equals(attributes.getStringValue("AUTHENTICATION_MODE")) ? 2 : 0);
                    logon.setProperty(PropertyIDs.SI_PASSWORD, "");
                    logon.addItem(PropertyIDs.SI_CRED_KEY, "", 25165824);
                    logon.setProperty(PropertyIDs.SI_USE_ORIGINALDS, true);
                    logon.setProperty(PropertyIDs.SI_CUSTOM_SERVER, logon.getString(PropertyIDs.SI_SERVER));
                    logon.setProperty(PropertyIDs.SI_CUSTOM_SERVER_TYPE, logon.getString(PropertyIDs.SI_SERVER_TYPE));
                    logon.setProperty(PropertyIDs.SI_CUSTOM_DB, logon.getString(PropertyIDs.SI_DB));
                    logon.setProperty(PropertyIDs.SI_CUSTOM_USER, logon.getString(PropertyIDs.SI_USER));
                    logon.setProperty(PropertyIDs.SI_CUSTOM_PASSWORD, "");
                    logon.addItem(PropertyIDs.SI_CUSTOM_CRED_KEY, "", 25165824);
                    logon.setProperty(PropertyIDs.SI_OLAP_DS, false);
                    logon.setProperty(PropertyIDs.SI_ISCUSTOMIZABLE, connection.shouldDisplayCustomDBConfiguration());
                    byServer.put(server, logon);
                    logons.add(logon);
                }
                String name = table.getName() == null ? "" : table.getName();
                String qualified = table.getQualifiedName() == null ? name : table.getQualifiedName();
                SDKPropertyBag prefix = new SDKPropertyBag();
                prefix.setProperty(PropertyIDs.SI_TABLEPREFIX, qualified.endsWith(name) ? qualified.substring(0, qualified.length() - name.length()) : qualified);
                prefix.setProperty(PropertyIDs.SI_MAPPED_TABLEPREFIX, "");
                prefix.setProperty(PropertyIDs.SI_USEMAPPED, false);
                new PropertyArrayHelper((com.dranetor.celib.properties.PropertyBag) logon.getProperties(PropertyIDs.SI_TABLEPREFIXES, true), PropertyIDs.SI_TOTAL)
                        .add(prefix);
            }
        }
    }

    /** The report and its subreports by name, the main report under "". */
    public static java.util.Map<String, ReportDocument> reports(ReportDocument doc)
    {
        java.util.Map<String, ReportDocument> reports = new java.util.LinkedHashMap<String, ReportDocument>();
        reports.put("", doc);
        if (doc.getSubreports() != null)
            reports.putAll(doc.getSubreports());
        return reports;
    }

    private static String text(String value)
    {
        return value == null ? "" : value;
    }

    /**
     * Writes the parameter fields of the report and its subreports (not the linked ones) as the
     * report's prompts under SI_PROMPTS of its processing info, one bag each, as the report plug-in
     * reads them: name, subreport, prompt text, prompt type, edit mask, options, limits and the
     * current and default values.
     */
    private static void writePrompts(IReport report, ReportDocument doc)
    {
        IProperties prompts = report.getProcessingInfo().properties().getProperties(PropertyIDs.SI_PROMPTS, true);
        PropertyArrayHelper promptArray = new PropertyArrayHelper((com.dranetor.celib.properties.PropertyBag) prompts,
                PropertyIDs.SI_NUM_PROMPTS, PropertyIDs.SI_PROMPT0);
        promptArray.clear();
        addPrompts(promptArray, doc);
    }

    /** Adds a bag for each parameter field of the report and its subreports (not the linked ones) to the array. */
    public static void addPrompts(PropertyArrayHelper promptArray, ReportDocument doc)
    {
        addPrompts(promptArray, doc, "");
        if (doc.getSubreports() != null)
            for (java.util.Map.Entry<String, ReportDocument> subreport : doc.getSubreports().entrySet())
                addPrompts(promptArray, subreport.getValue(), subreport.getKey());
    }

    private static void addPrompts(PropertyArrayHelper promptArray, ReportDocument doc, String subreport)
    {
        if (doc.getDataDefinition() == null || doc.getDataDefinition().getParameterFields() == null)
            return;
        for (Object item : doc.getDataDefinition().getParameterFields())
        {
            ParameterField field = (ParameterField) item;
            if (field.getIsLinkedParameter())
                continue;
            SDKPropertyBag prompt = new SDKPropertyBag();
            prompt.setProperty(PropertyIDs.SI_NAME, field.getName() == null ? "" : field.getName());
            prompt.setProperty(PropertyIDs.SI_SUBREPORT, subreport);
            prompt.setProperty(PropertyIDs.SI_PROMPT, field.getDescription() == null ? "" : field.getDescription());
            prompt.setProperty(PropertyIDs.SI_PROMPT_TYPE, promptType(field.getType()));
            prompt.setProperty(PropertyIDs.SI_EDIT_MASK, field.getEditMask() == null ? "" : field.getEditMask());
            prompt.setProperty(PropertyIDs.SI_PROMPT_USER_VIEWING, true);
            prompt.setProperty(PropertyIDs.SI_NUM_GROUP, 0);
            ParameterValueRangeKind kind = field.getValueRangeKind();
            boolean limited = field.getMinimumValue() != null && field.getMaximumValue() != null;
            // option bits: 1 null allowed, 2 no custom values, 4 several values, 8 discrete,
            // 64 range limit, 128 range, 2048 optional
            prompt.setProperty(PropertyIDs.SI_OPTIONS, (field.getAllowNullValue() ? 1 : 0) | (field.getAllowCustomCurrentValues() ? 0 : 2)
                    | (field.getAllowMultiValue() ? 4 : 0) | (kind != ParameterValueRangeKind.range ? 8 : 0) | (limited ? 64 : 0)
                    | (kind == ParameterValueRangeKind.range || kind == ParameterValueRangeKind.discreteAndRange ? 128 : 0)
                    | (field.getIsOptionalPrompt() ? 2048 : 0));
            if (limited)
            {
                prompt.setProperty(PropertyIDs.SI_MIN, limit(field.getMinimumValue().getValue()));
                prompt.setProperty(PropertyIDs.SI_MAX, limit(field.getMaximumValue().getValue()));
            }
            IProperties current = prompt.getProperties(PropertyIDs.SI_CURRENT_VALUES, true);
            writeValues(current, field.getCurrentValues(), field.getType());
            current.setProperty(PropertyIDs.nameToID("SI_IS_NO_VALUE"), field.getCurrentValues() != null && field.getCurrentValues().getIsNoValue()
                    || field.getIsOptionalPrompt() && (field.getCurrentValues() == null || field.getCurrentValues().isEmpty()));
            writeValues(prompt.getProperties(PropertyIDs.SI_DEFAULT_VALUES, true), field.getDefaultValues(), field.getType());
            promptArray.add(prompt);
        }
    }

    /** Number limits are kept as doubles. */
    private static Object limit(Object value)
    {
        return value instanceof Integer ? Double.valueOf(((Integer) value).doubleValue()) : value;
    }

    /** The prompt type of a field value type (number 0, currency 1, boolean 2, date 3, string 4, time 6, date-time 7, member 8). */
    private static int promptType(FieldValueType type)
    {
        switch (type.value())
        {
            case 6: return 0;
            case 7: return 1;
            case 8: return 2;
            case 9: return 3;
            case 10: return 6;
            case 15: return 7;
            case 26: return 8;
            default: return 4;
        }
    }

    /** One bag per value; a range holds its bounds in SI_MIN and SI_MAX bags and its bound kinds in SI_OPTIONS. */
    private static void writeValues(IProperties bag, Values values, FieldValueType type)
    {
        PropertyArrayHelper array = new PropertyArrayHelper((com.dranetor.celib.properties.PropertyBag) bag, PropertyIDs.SI_NUM_VALUES,
                PropertyIDs.SI_VALUE0);
        if (values == null)
            return;
        for (Object item : values)
        {
            SDKPropertyBag valueBag = new SDKPropertyBag();
            if (item instanceof IParameterFieldRangeValue)
            {
                IParameterFieldRangeValue range = (IParameterFieldRangeValue) item;
                writeValue(valueBag.getProperties(PropertyIDs.SI_MIN, true), range.getBeginValue(), null, type);
                writeValue(valueBag.getProperties(PropertyIDs.SI_MAX, true), range.getEndValue(), null, type);
                valueBag.setProperty(PropertyIDs.SI_OPTIONS, (range.getUpperBoundType() != RangeValueBoundType.inclusive ? 2 : 0)
                        | (range.getLowerBoundType() != RangeValueBoundType.inclusive ? 4 : 0)
                        | (range.getUpperBoundType() == RangeValueBoundType.noBound ? 8 : 0)
                        | (range.getLowerBoundType() == RangeValueBoundType.noBound ? 16 : 0));
            }
            else
            {
                IParameterFieldDiscreteValue discrete = (IParameterFieldDiscreteValue) item;
                writeValue(valueBag, discrete.getValue(), discrete.getDescription(), type);
                valueBag.setProperty(PropertyIDs.SI_OPTIONS, discrete.getValue() == null ? 1 : 0);
            }
            array.add(valueBag);
        }
    }

    private static void writeValue(IProperties bag, Object value, String description, FieldValueType type)
    {
        bag.setProperty(PropertyIDs.SI_OPTIONS, 0);
        bag.setProperty(PropertyIDs.SI_DATA, value instanceof String ? (String) value : Value.toComputeText(value, type));
        bag.setProperty(PropertyIDs.SI_DESCRIPTION, description == null ? "" : description);
        bag.setProperty(PropertyIDs.SI_SHOWDESCONLY, false);
    }

    private ReportDocument open(String path, SecurityContext context) throws Exception
    {
        if (path.startsWith(CECUID) || path.matches("\\d+"))
            return readReport(context == null ? null : context.getToken(), path.startsWith(CECUID) ? path.substring(CECUID.length()) : path);
        File file = new File(m_reportsDir, path);
        if (!file.getCanonicalPath().startsWith(m_reportsDir.getCanonicalPath()))
            throw new IOException("Outside the reports folder: " + path);
        try (InputStream in = new FileInputStream(file))
        {
            return (ReportDocument) new XMLObjectSerializer().load(in);
        }
    }

    private static ResultInfo error(String message)
    {
        ResultInfo result = new ResultInfo();
        result.setResultCode(-2147467259);
        result.setErrorMsg(message);
        return result;
    }

    private property longProperty(String name, int value)
    {
        Any any = m_orb.create_any();
        any.insert_long(value);
        return new property(name, any, 0);
    }

    private property bytesProperty(String name, byte[] value)
    {
        Any any = m_orb.create_any();
        OctetSeqHelper.insert(any, value);
        return new property(name, any, 0);
    }
}
