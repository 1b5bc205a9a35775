/*
 * Stand-in for the page server (the cache server that processes report documents). The real host
 * can't be had; this plain replacement lets the project's page-server client run against it. It
 * listens on a loopback port for the connections that com.torvevia.ras21.clientsdk opens, reads
 * report files (documents as the XMLObjectSerializer writes them) -- a report object's file from
 * the file store of the central management server, for the user of the connection's logon token,
 * a server file from one folder -- and answers the cache-server requests for a report's info (32),
 * its prompts (18), its database logons (17), its parameters' prompting units (20) and those of
 * the parameters a request names (26) from the document's content, and hands the prompting
 * requests (22 start, 23 process) of each document to a prompt engine stand-in of its own. Its rendering
 * requests (pages 1 and 11, search 3 and 4, group tree 2, drill-down 5 and 6, report parts 12-15, export 8
 * and 27) are answered from a layout of the document (ReportPages).
 * It reads the file again on refresh (10) and file update (36), opens a new instance (35) as a
 * document processor of its own that a later connection names by its id, and answers the print
 * right (37), resolved prompting (21), sorts (25) and data requests (24, 28-31, 33, 34) through
 * ReportDataRequests. Other requests get an error reply.
 */
package com.dranetor.standin.ps;

import static com.dranetor.sdk.occa.managedreports.ps.internal.PropertyIDs.PS_BINREC_PROCESSPROMPTING;
import static com.dranetor.sdk.occa.managedreports.ps.internal.PropertyIDs.PS_BINREC_STARTPROMPTING;
import static com.dranetor.sdk.occa.managedreports.ps.internal.PropertyIDs.PS_CACHESVRREQMSG;
import static com.dranetor.sdk.occa.managedreports.ps.internal.PropertyIDs.nameToID;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.dranetor.sdk.occa.managedreports.ps.internal.CacheServerReq;
import com.dranetor.sdk.occa.managedreports.ps.internal.CacheServerRes;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.sdk.occa.managedreports.ps.internal.LogonInfoRecord;
import com.dranetor.sdk.occa.managedreports.ps.internal.PromptInfoProviderRecord;
import com.dranetor.sdk.occa.managedreports.ps.internal.PromptInfoRecord;
import com.dranetor.sdk.occa.managedreports.ps.internal.PromptReqRecord;
import com.dranetor.sdk.occa.managedreports.ps.internal.PromptUnitsRecord;
import com.dranetor.sdk.occa.managedreports.ps.internal.PropertyConversionHelper;
import com.dranetor.sdk.occa.managedreports.ps.internal.PSPropertyBag;
import com.dranetor.sdk.occa.managedreports.ps.internal.URLUnpacker;
import com.dranetor.sdk.occa.managedreports.ps.internal.ReportInfoRecord;
import com.dranetor.sdk.occa.report.data.IDataDefinition;
import com.dranetor.sdk.occa.report.data.IDatabase;
import com.dranetor.sdk.occa.report.data.IField;
import com.dranetor.sdk.occa.report.data.ITable;
import com.dranetor.sdk.occa.report.data.IParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.IValue;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.ParameterValueRangeKind;
import com.dranetor.sdk.occa.report.document.PrintOptions;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.report.internal.ReportParameter;
import com.dranetor.sdk.prompting.IPromptingFeedback;
import com.dranetor.sdk.prompting.IPromptingInfoProvider;
import com.dranetor.sdk.prompting.IPromptingOption;
import com.dranetor.sdk.prompting.IPromptingUnits;
import com.dranetor.sdk.prompting.managedreports.Util;
import com.dranetor.sdk.prompting.report.PromptingInfoProvider;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.dranetor.standin.prompting.PromptEngineStandIn;
import com.dranetor.standin.ras.ReportAppServerStandIn;
import com.dranetor.xml.serialization.IXMLSerializable;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.torvevia.ras21.clientsdk.ServerConnectionException;
import com.torvevia.ras21.clientsdk.messages.FullRequest;
import com.torvevia.ras21.clientsdk.messages.FullResult;
import com.torvevia.ras21.clientsdk.messages.GetConnection;
import com.torvevia.ras21.clientsdk.messages.ServerCoreResult;

public class PageServerStandIn implements Runnable
{
    private final File m_reportsDir;
    private final ServerSocket m_socket;
    private final Map<String, ReportDocument> m_documents = new ConcurrentHashMap<String, ReportDocument>();
    private final Map<String, PromptEngineStandIn> m_promptEngines = new ConcurrentHashMap<String, PromptEngineStandIn>();
    private final ReportPages m_pages = new ReportPages();
    /** The connection request each document processor's document was opened with (its file, its user). */
    private final Map<String, GetConnection> m_connections = new ConcurrentHashMap<String, GetConnection>();

    /** Serves the report files of reportsDir on a loopback port (0: any free port). */
    public PageServerStandIn(File reportsDir, int port) throws IOException
    {
        m_reportsDir = reportsDir;
        m_socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this, "page server stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** Start: java -cp ... com.dranetor.standin.ps.PageServerStandIn reportsFolder [port, default 1566] */
    public static void main(String[] args) throws Exception
    {
        PageServerStandIn server = new PageServerStandIn(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 1566);
        System.out.println("page server stand-in on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    public int getPort()
    {
        return m_socket.getLocalPort();
    }

    public void close() throws IOException
    {
        m_socket.close();
    }

    public void run()
    {
        while (!m_socket.isClosed())
        {
            try
            {
                final Socket s = m_socket.accept();
                Thread t = new Thread(new Runnable()
                {
                    public void run()
                    {
                        serve(s);
                    }
                }, "page server stand-in connection");
                t.setDaemon(true);
                t.start();
            }
            catch (IOException e)
            {
                return;
            }
        }
    }

    private void serve(Socket s)
    {
        try (Socket socket = s)
        {
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            Object hello = in.readObject();
            String processorId;
            if (hello instanceof GetConnection)
            {
                try
                {
                    // a transient instance (request 35) is the document processor of its id
                    processorId = ((GetConnection) hello).getTransientInstanceId();
                    if (processorId == null)
                    {
                        processorId = UUID.randomUUID().toString();
                        m_documents.put(processorId, open((GetConnection) hello));
                        m_connections.put(processorId, (GetConnection) hello);
                    }
                    else if (!m_documents.containsKey(processorId))
                        throw new IOException("no transient instance " + processorId);
                }
                catch (Exception e)
                {
                    out.writeObject(new ServerConnectionException(0, "Cannot open the document: " + e.getMessage(), e.toString(),
                            "PageServerStandIn"));
                    out.flush();
                    return;
                }
            }
            else
            {
                processorId = (String) hello;
                if (!m_documents.containsKey(processorId))
                {
                    out.writeObject(new ServerConnectionException(0, "No document processor " + processorId, null, "PageServerStandIn"));
                    out.flush();
                    return;
                }
            }
            out.writeObject(processorId);
            out.flush();
            while (true)
            {
                FullRequest request = (FullRequest) in.readObject();
                out.writeObject(process(m_documents.get(processorId), request, processorId));
                out.flush();
                out.reset();
            }
        }
        catch (IOException | ClassNotFoundException e)
        {
            // the client went away
        }
    }

    private ReportDocument open(GetConnection connection) throws Exception
    {
        GetConnection.DocumentId id = connection.getDocumentId();
        if (id.getIdType() == GetConnection.DocumentId.IdType.NEW_DOCUMENT)
            return new ReportDocument();
        if (id.getIdType() != GetConnection.DocumentId.IdType.SERVER_FILE)
            return ReportAppServerStandIn.readReport(connection.getLogonToken(), id.getId());
        File file = new File(m_reportsDir, id.getId());
        if (!file.getCanonicalPath().startsWith(m_reportsDir.getCanonicalPath()))
            throw new IOException("Outside the reports folder: " + id.getId());
        try (InputStream in = new FileInputStream(file))
        {
            return (ReportDocument) new XMLObjectSerializer().load(in);
        }
    }

    private FullResult process(ReportDocument doc, FullRequest request, String processorId)
    {
        FullResult result = new FullResult();
        ServerCoreResult core = new ServerCoreResult();
        core.setCookie(processorId);
        core.setStatefulDocumentProcessorId(processorId);
        result.setServerCoreResult(core);
        CacheServerRes res = new CacheServerRes();
        byte[] prompting = null;
        try
        {
            CacheServerReq req = new CacheServerReq();
            req.initObjectFromURL(request.getProcessingRequest(), request.getData());
            res.setRequestType(req.getRequestType());
            res.setReportInfoRecord(reportInfo(doc));
            switch (req.getRequestType())
            {
                case 32:
                    break;
                case 18:
                    res.setPromptInfo(prompts(doc, subreport(req)), false);
                    break;
                case 17:
                    res.setLogonInfo(logons(doc, subreport(req)));
                    break;
                case 20:
                    res.setGetParamPromptingInfoResult(provider(), promptingUnits(doc, subreport(req), null));
                    break;
                case 26:
                    // the units of the fields the request names (key "1") and the info provider (key "2")
                    PropertyBag named = new PropertyBag();
                    named.put("1", new XMLObjectSerializer().load(new StringReader(promptingUnits(doc, null, req.getParameterPromptInfo()).getUnitsData())));
                    named.put("2", new XMLObjectSerializer().load(new StringReader(provider().getProviderData())));
                    prompting = xml(named).getBytes(StandardCharsets.UTF_8);
                    break;
                case 22:
                    Map<String, Object> start = blocks(request, PS_BINREC_STARTPROMPTING);
                    PromptEngineStandIn engine = new PromptEngineStandIn();
                    m_promptEngines.put(processorId, engine);
                    prompting = xml((IXMLSerializable) engine.startPrompting((IPromptingUnits) start.get("units.dcp"),
                            (IPromptingInfoProvider) start.get("infoprovider.dcp"), (IPromptingOption) start.get("option.dcp"))).getBytes(StandardCharsets.UTF_8);
                    break;
                case 23:
                    if (!m_promptEngines.containsKey(processorId))
                        throw new IllegalStateException("Prompting has not been started");
                    prompting = xml((IXMLSerializable) m_promptEngines.get(processorId)
                            .processPrompting((IPromptingFeedback) blocks(request, PS_BINREC_PROCESSPROMPTING).get("feedback.dcp"))).getBytes(StandardCharsets.UTF_8);
                    break;
                case 1: case 2: case 3: case 4: case 5: case 6: case 8: case 11: case 12: case 13: case 14: case 15: case 27:
                    prompting = m_pages.answer(subreport(req) == null ? doc : ReportAppServerStandIn.reports(doc).get(subreport(req)), req, res);
                    break;
                case 37:
                    if (!ReportDataRequests.mayPrint(m_connections.get(processorId)))
                    {
                        res.setErrorCode(72);
                        res.setErrorDetail("The user has no right to print the report");
                    }
                    break;
                case 10:
                case 36:
                    // the report file read again
                    doc = open(m_connections.get(processorId));
                    m_documents.put(processorId, doc);
                    res.setReportInfoRecord(reportInfo(doc));
                    if (req.getRequestType() == 36)
                        prompting = ReportDataRequests.data(doc, req);
                    break;
                case 35:
                    // a new instance: a document processor of its own on the report file read again
                    String instance = UUID.randomUUID().toString();
                    m_documents.put(instance, open(m_connections.get(processorId)));
                    m_connections.put(instance, m_connections.get(processorId));
                    core.setStatefulDocumentProcessorId(instance);
                    core.setStatefulCacheServerName(m_socket.getInetAddress().getHostAddress() + ":" + getPort());
                    break;
                case 21:
                    ReportDataRequests.resolve(doc, req, res);
                    break;
                case 25:
                    res.setSortInfo(ReportDataRequests.sortInfos(doc));
                    break;
                case 24:
                case 28:
                case 29:
                case 30:
                case 31:
                case 33:
                case 34:
                    prompting = ReportDataRequests.data(doc, req);
                    break;
                default:
                    res.setErrorCode(64);
                    res.setErrorDetail("Request " + req.getRequestType() + " is not served by the page server stand-in");
            }
        }
        catch (Exception e)
        {
            res.setErrorCode(64);
            res.setErrorDetail(e.toString());
        }
        result.setProcessingResult(res.makeResMsgURL());
        result.setData(prompting != null ? prompting : res.getResponseData());
        return result;
    }

    /** The blocks of a prompting request's data (units, info provider and option, or feedback), each read back into its object. */
    private static Map<String, Object> blocks(FullRequest request, Integer record) throws Exception
    {
        PSPropertyBag main = new PSPropertyBag();
        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(request.getProcessingRequest());
        main.unpack(unpacker);
        PSPropertyBag blocks = main.getPropertyBag(PS_CACHESVRREQMSG).getPropertyBag(record).getPropertyBag(nameToID("blocks"));
        Map<String, Object> objects = new HashMap<String, Object>();
        for (int i = 0; blocks != null && blocks.getPropertyBag(nameToID("" + i)) != null; i++)
        {
            PSPropertyBag block = blocks.getPropertyBag(nameToID("" + i));
            String data = new String(request.getData(), block.getInt(nameToID("soff")), block.getInt(nameToID("size")), StandardCharsets.UTF_8);
            objects.put(block.getString(nameToID("fname")), new XMLObjectSerializer().load(new StringReader(data)));
        }
        return objects;
    }

    private static ReportInfoRecord reportInfo(ReportDocument doc)
    {
        ReportInfoRecord info = new ReportInfoRecord();
        // the page size is sent for every report, 0 where the report defines none
        PrintOptions print = doc.getPrintOptions() instanceof PrintOptions ? (PrintOptions) doc.getPrintOptions() : new PrintOptions();
        info.setPageWidth(print.getPageWidth());
        info.setPageHeight(print.getPageHeight());
        if (doc.getDataDate() != null)
            info.setDataDateTime(doc.getDataDate());
        IDataDefinition def = doc.getDataDefinition();
        if (def != null && def.getRecordFilter() != null)
            info.setBaseRecordSelectionFormula(def.getRecordFilter().getText());
        return info;
    }

    /** The subreport a request is limited to (":name:::"), or null for all. */
    private static String subreport(CacheServerReq req)
    {
        String param = req.getAutoSubReportParameters();
        String[] parts = param == null ? new String[0] : param.split(":");
        return parts.length > 1 && parts[1].length() > 0 ? parts[1] : null;
    }

    /** One logon for each server that a report's tables connect to, with the report's name. */
    static List<LogonInfoRecord> logons(ReportDocument doc, String only)
    {
        List<LogonInfoRecord> list = new ArrayList<LogonInfoRecord>();
        for (Map.Entry<String, ReportDocument> report : ReportAppServerStandIn.reports(doc).entrySet())
        {
            IDatabase database = report.getValue().getDatabase();
            if (only != null && !only.equals(report.getKey()) || database == null || database.getTables() == null)
                continue;
            Set<String> servers = new HashSet<String>();
            for (ITable table : database.getTables())
            {
                PropertyBag attributes = table.getConnectionInfo() == null ? null : table.getConnectionInfo().getAttributes();
                if (attributes == null || !servers.add(attributes.getStringValue("Server Name")))
                    continue;
                LogonInfoRecord r = new LogonInfoRecord();
                r.setServerName(attributes.getStringValue("Server Name"));
                r.setDBName(attributes.getStringValue("Database Name"));
                r.setSubreportName(report.getKey());
                list.add(r);
            }
        }
        return list;
    }

    /**
     * The prompting units of the parameters of the report and its subreports, as the report object's prompts give them
     * (those of one subreport, or those named by their name and report name, where given).
     */
    private static PromptUnitsRecord promptingUnits(ReportDocument doc, String only, List<PromptReqRecord> named) throws Exception
    {
        Set<String> names = new HashSet<String>();
        for (PromptReqRecord record : named == null ? new ArrayList<PromptReqRecord>() : named)
            names.add(record.getPromptName() + ":" + (record.getPromptReportName() == null ? "" : record.getPromptReportName()));
        SDKPropertyBag prompts = new SDKPropertyBag();
        PropertyArrayHelper array = new PropertyArrayHelper(prompts, PropertyIDs.SI_NUM_PROMPTS, PropertyIDs.SI_PROMPT0);
        ReportAppServerStandIn.addPrompts(array, doc);
        List<IReportParameter> parameters = new ArrayList<IReportParameter>();
        for (Object bag : array)
        {
            IReportParameter parameter = new ReportParameter((IProperties) bag);
            if ((only == null || only.equals(parameter.getReportName()))
                    && (named == null || names.contains(parameter.getParameterName() + ":" + parameter.getReportName())))
                parameters.add(parameter);
        }
        PromptUnitsRecord units = new PromptUnitsRecord();
        units.initObjectFromRequestData(xml((IXMLSerializable) Util.createCEParameterPromptingUnits(parameters)));
        return units;
    }

    private static PromptInfoProviderRecord provider() throws IOException
    {
        PromptInfoProviderRecord provider = new PromptInfoProviderRecord();
        provider.initObjectFromRequestData(xml(new PromptingInfoProvider()));
        return provider;
    }

    private static String xml(IXMLSerializable object) throws IOException
    {
        StringWriter out = new StringWriter();
        new XMLObjectSerializer().save(object, out);
        return out.toString();
    }

    private static List<PromptInfoRecord> prompts(ReportDocument doc, String only) throws Exception
    {
        List<PromptInfoRecord> list = new ArrayList<PromptInfoRecord>();
        int index = 0;
        for (Map.Entry<String, ReportDocument> report : ReportAppServerStandIn.reports(doc).entrySet())
        {
            IDataDefinition def = report.getValue().getDataDefinition();
            if (only != null && !only.equals(report.getKey()) || def == null || def.getParameterFields() == null)
                continue;
            for (Object o : def.getParameterFields())
            {
                ParameterField f = (ParameterField) o;
                if (f.getIsLinkedParameter())
                    continue;
                PromptInfoRecord r = new PromptInfoRecord();
                r.setIndex(index++);
                r.setPromptName(f.getName());
                r.setPromptType(PropertyConversionHelper.convertFieldValueTypeToPromptRecordValueType(f.getType()));
                r.setPromptString(f.getDescription());
                r.setEditMask(f.getEditMask());
                r.setAllowMultipleValues(f.getAllowMultiValue());
                r.setAllowNullValues(f.getAllowNullValue());
                r.setAllowEditDefaultValues(f.getAllowCustomCurrentValues());
                r.setIsOptional(f.getIsOptionalPrompt());
                r.setDiscreteValues(f.getValueRangeKind() != ParameterValueRangeKind.range);
                r.setRangeValues(f.getValueRangeKind() != null && f.getValueRangeKind() != ParameterValueRangeKind.discrete);
                r.setPromptToUser(true);
                r.setIsInUse(true);
                r.setSubreportName(report.getKey());
                if (f.getCurrentValues() != null)
                    r.setCurrentValues(PropertyConversionHelper.getPromptValuesAsWireValueList(f.getCurrentValues(), f.getType()));
                if (f.getDefaultValues() != null)
                {
                    List<String> values = new ArrayList<String>();
                    List<String> descs = new ArrayList<String>();
                    for (IValue v : f.getDefaultValues())
                    {
                        if (v instanceof IParameterFieldDiscreteValue)
                        {
                            values.add(PropertyConversionHelper.convertFieldValueToPromptString(((IParameterFieldDiscreteValue) v).getValue(), f.getType()));
                            String d = ((IParameterFieldDiscreteValue) v).getDescription();
                            descs.add(d == null ? "" : d);
                        }
                    }
                    r.setDefaultValues(values.toArray(new String[values.size()]));
                    r.setDefaultValuesDesc(descs.toArray(new String[descs.size()]));
                }
                list.add(r);
            }
        }
        return list;
    }
}
