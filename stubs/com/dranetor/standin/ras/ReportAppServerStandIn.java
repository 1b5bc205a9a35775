/*
 * Stand-in for the report application server's request service (DTSRequest). The real host can't
 * be had; this plain servant lets the SDK's CORBA communication adapter run against it. Requests
 * carry the request type and the request detail as XML (as the XMLObjectSerializer writes it);
 * replies carry a ResultInfo as XML. Documents are report files read from one folder: a document
 * path "cecuid:///<id>" or an object id names the file <id>.rpt, any other path a file in the
 * folder. It serves the agent, security context and document requests, and the report add request
 * (see addReport); any other request gets an error result.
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
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.properties.internal.PropertyIDs;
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
                ReportDocument doc = open(path);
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
     * when the file has none) and summary from it. With ServerCommit it commits the report object
     * with the file -- a new one in ParentObjectID, or the object CommittedObjectID -- and answers
     * its ID; without, it answers the title and the client's delta, and no files.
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
            IRemoteFile remote = (IRemoteFile) ((IInfoObject) transfer.get(0)).getFiles().get(0);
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
            ReportDocument doc = (ReportDocument) new XMLObjectSerializer().load(new ByteArrayInputStream(bytes.toByteArray()));
            ISummaryInfo summary = doc.getSummaryInfo();
            String title = summary == null ? null : summary.getTitle();
            if (title == null || title.length() == 0)
                title = request.getStringValue("ReportTitle");

            PropertyBag result = new PropertyBag();
            result.putStringValue("ReportTitle", title);
            if (!request.getBooleanValue("ServerCommit"))
            {
                result.putStringValue("InfoObjectDelta", request.getStringValue("InfoObjectDelta"));
                result.putBooleanValue("HasReportFile", false);
                result.putBooleanValue("HasThumbnailFile", false);
                return result;
            }
            File file = File.createTempFile("ReportAdd", ".rpt");
            try
            {
                java.nio.file.Files.write(file.toPath(), bytes.toByteArray());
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
                report.setTitle(title);
                if (summary != null)
                {
                    report.setDescription(summary.getSubject() == null ? "" : summary.getSubject());
                    report.setKeyword(summary.getKeywords() == null ? "" : summary.getKeywords());
                    report.properties().setProperty(PropertyIDs.SI_AUTHOR, summary.getAuthor() == null ? "" : summary.getAuthor());
                }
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

    private ReportDocument open(String path) throws Exception
    {
        String name = path.startsWith(CECUID) ? path.substring(CECUID.length()) + ".rpt"
                : path.matches("\\d+") ? path + ".rpt" : path;
        File file = new File(m_reportsDir, name);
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
