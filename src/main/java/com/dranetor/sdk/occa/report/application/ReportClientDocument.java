/*
 * Opens, creates, saves and closes one report document. It either reads a serialized report file
 * in this process or asks a report application server through a ReportAppSession, and isInProcess
 * decides which path each operation takes. Once open or newDocument has attached a ReportDocument,
 * the getters build controllers on that same document object, so a change made through one
 * controller is visible through the others. Every controller getter except getRowsetController
 * makes a new controller on each call. close tells a remote server, disposes the report source and
 * clears the per-document state, after which the document getters throw until the next open.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.dranetor.proxy.remoteagent.FetchDataDocumentRequest;
import com.dranetor.proxy.remoteagent.GenericRequest;
import com.dranetor.proxy.remoteagent.RequestID;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/**
 * A report document opened either through a report application session (the server sends the
 * document's content) or in this process ("inproc:" server, or no session) from a report file.
 * A report file holds the document's content as the XMLObjectSerializer writes it.
 */
public class ReportClientDocument implements IReportClientDocument
{
    /**
     * Prefix of a report application server name that makes the document work in this process
     * instead of on a server.
     */
    private static final String INPROC = "inproc:";
    /**
     * Prefix removed from save folders; the rest is used as a local path.
     */
    private static final String RAS_PATH_PREFIX = "rassdk://";

    private final IEnterprisePlugin m_plugin;
    private ReportAppSession m_session;
    private String m_reportAppServer;
    private Locale m_pvlOverride;
    private ReportDocument m_doc;
    private IReportSource m_reportSource;
    /**
     * Created lazily by getRowsetController and dropped whenever another document is attached or
     * the document is closed, so its record limit applies to one document only.
     */
    private RowsetController m_rowsetController;

    public ReportClientDocument()
    {
        this(null);
    }

    public ReportClientDocument(IEnterprisePlugin plugin)
    {
        m_plugin = plugin;
    }

    public static ReportClientDocument openReport(File file) throws ReportSDKException
    {
        ReportClientDocument doc = new ReportClientDocument();
        // An "inproc:" server name makes isInProcess true, so open reads the file locally, and the
        // returned document has no session.
        doc.setReportAppServer(INPROC + "jrc");
        doc.open(file.getPath(), 0);
        return doc;
    }

    public void setReportAppSession(ReportAppSession session)
    {
        m_session = session;
    }

    public void setReportAppServer(String server)
    {
        m_reportAppServer = server;
    }

    public void setPVLOverride(Locale locale)
    {
        m_pvlOverride = locale;
    }

    public Locale getProductLocale()
    {
        // Falls back to the JVM default locale when there is no session or the session has no
        // product locale set.
        return m_session != null && m_session.getProductLocale() != null ? m_session.getProductLocale() : Locale.getDefault();
    }

    private boolean isInProcess()
    {
        // With no session there is nothing to send requests to, so the document works locally
        // whatever the server name is. With a session, only an "inproc:" server name keeps it
        // local, and a null server name means remote.
        return m_session == null || (m_reportAppServer != null && m_reportAppServer.startsWith(INPROC));
    }

    /** Opens the document at path: a report file here, else the server's document of that path or id. */
    public void open(String path, int options) throws ReportSDKException
    {
        if (isInProcess())
        {
            attach(load(new File(stripFileURL(path))));
            return;
        }
        // Remotely, the server finds the document through a property bag that holds the path under
        // the key "path"; the open options are passed on unchanged.
        FetchDataDocumentRequest request = new FetchDataDocumentRequest();
        PropertyBag uid = new PropertyBag();
        uid.putStringValue("path", path);
        request.setDocumentUID(uid);
        request.setOpenOptions(options);
        ResultInfo result = m_session.doRequest(RequestID.fetchDocument.value(), request);
        // A reply with code zero whose result is not a ReportDocument is reported as a server
        // error instead of being attached.
        if (!(result.getResultObj() instanceof ReportDocument))
            throw new ReportSDKServerException("CRSDK00000849", -2147467259, "No document in the reply", null);
        attach((ReportDocument) result.getResultObj());
    }

    /** Makes doc the opened document, with its report source and a rowset controller yet to be made. */
    private void attach(ReportDocument doc)
    {
        // Attaching replaces the report source with one over the new document and drops any rowset
        // controller, so neither one keeps pointing at the previous document.
        m_doc = doc;
        m_reportSource = new DocumentReportSource(doc);
        m_rowsetController = null;
    }

    /** Starts an empty document. */
    public void newDocument() throws ReportSDKException
    {
        // On a server the document is created there first. If that request fails, the exception
        // propagates and nothing is attached.
        if (!isInProcess())
            m_session.doRequest(RequestID.createDocument.value(), null);
        attach(new ReportDocument());
    }

    /** Writes the document as the report file name in folder (a "rassdk://" folder is a local one). */
    public void saveAs(String name, String folder, int options) throws ReportSDKException
    {
        ensureOpen();
        if (folder.startsWith(RAS_PATH_PREFIX))
            folder = folder.substring(RAS_PATH_PREFIX.length());
        File file = new File(stripFileURL(folder), name);
        // The file is written locally even when the document came from a server, and an existing
        // file of the same name is overwritten.
        try (OutputStream out = new FileOutputStream(file))
        {
            new XMLObjectSerializer().save(m_doc, out);
        }
        catch (IOException e)
        {
            // I/O failures are wrapped so that callers only have to handle ReportSDKException.
            throw new ReportSDKException("CRSDK00000841", -2147467259, e.getMessage(), e);
        }
    }

    public void close() throws ReportSDKException
    {
        // Only a remote document needs a close request; a local one is simply let go.
        if (m_doc != null && !isInProcess())
        {
            GenericRequest request = new GenericRequest();
            request.setID(RequestID.closeDocument);
            m_session.doRequest(RequestID.closeDocument.value(), request);
        }
        // Whichever report source is set gets disposed, including one supplied through
        // setReportSource.
        if (m_reportSource != null)
            m_reportSource.dispose();
        m_reportSource = null;
        m_rowsetController = null;
        m_doc = null;
    }

    public IReportDocument getReportDocument() throws ReportSDKException
    {
        ensureOpen();
        return m_doc;
    }

    public IDatabase getDatabase() throws ReportSDKException
    {
        return getDatabaseController().getDatabase();
    }

    public IDataDefinition getDataDefinition() throws ReportSDKException
    {
        return getDataDefController().getDataDefinition();
    }

    public DataDefController getDataDefController() throws ReportSDKException
    {
        ensureOpen();
        // Each call builds a new controller over the same document, so these controllers carry no
        // state from one call to the next.
        return new DataDefController(m_doc);
    }

    public DatabaseController getDatabaseController() throws ReportSDKException
    {
        ensureOpen();
        return new DatabaseController(m_doc);
    }

    public ReportDefController getReportDefController() throws ReportSDKException
    {
        ensureOpen();
        return new ReportDefController(m_doc);
    }

    public SubreportController getSubreportController() throws ReportSDKException
    {
        ensureOpen();
        return new SubreportController(m_doc);
    }

    public PrintOutputController getPrintOutputController() throws ReportSDKException
    {
        ensureOpen();
        return new PrintOutputController(m_doc);
    }

    /** The document's rowset controller: one per opened document, so that its record limit holds. */
    public RowsetController getRowsetController() throws ReportSDKException
    {
        ensureOpen();
        if (m_rowsetController == null)
            m_rowsetController = new RowsetController(m_doc);
        return m_rowsetController;
    }

    public IByteArray fetchPreviewThumbnail() throws ReportSDKException
    {
        ensureOpen();
        return m_doc.getPreviewThumbnail();
    }

    public IExportFormatOptions getSavedExportOptions(ReportExportFormat format) throws ReportSDKException
    {
        ensureOpen();
        // Saved options are looked up by the name of the enum constant. A document with no saved
        // options at all returns null instead of throwing.
        return m_doc.getSavedExportOptions() == null ? null : m_doc.getSavedExportOptions().get(format.name());
    }

    public PropertyBag getUserSpecificInfoUsage() throws ReportSDKException
    {
        ensureOpen();
        return m_doc.getUserSpecificInfoUsage();
    }

    public IReportSource getReportSource()
    {
        return m_reportSource;
    }

    public void setReportSource(IReportSource reportSource)
    {
        m_reportSource = reportSource;
    }

    private void ensureOpen() throws ReportSDKException
    {
        // Called first by the getters that need the document, so using the document before open or
        // newDocument, or after close, fails with this same error.
        if (m_doc == null)
            throw new ReportSDKException("CRSDK00000853", -2147467259, "The document is not open");
    }

    private static String stripFileURL(String path)
    {
        return path.startsWith("file:///") ? path.substring(7) : path;
    }

    private static ReportDocument load(File file) throws ReportSDKException
    {
        try (InputStream in = new FileInputStream(file))
        {
            Object o = new XMLObjectSerializer().load(in);
            // A readable file that holds some other serialized object is rejected instead of being
            // cast.
            if (!(o instanceof ReportDocument))
                throw new ReportSDKException("CRSDK00000853", -2147467259, "Not a report file: " + file);
            return (ReportDocument) o;
        }
        catch (ReportSDKException e)
        {
            // Rethrown as it is, so that the not-a-report error above is not wrapped a second time
            // by the catch below.
            throw e;
        }
        catch (Exception e)
        {
            // Any other failure, from opening the file to deserializing it, becomes a
            // ReportSDKException that carries the file name and the cause.
            throw new ReportSDKException("CRSDK00000853", -2147467259, "Cannot read the report file " + file + ": " + e.getMessage(), e);
        }
    }
}
