package com.dranetor.sdk.occa.managedreports.document;

import java.io.FileInputStream;
import java.io.InputStream;

import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/** Reads what a report file says about how the report is processed. */
public class DocumentReader
{
    private final ReportDocument m_doc;

    private DocumentReader(ReportDocument doc)
    {
        m_doc = doc;
    }

    /**
     * Throws Exception, so file, XML and type errors all reach the caller.
     */
    public static DocumentReader create(String reportFilePath) throws Exception
    {
        // try-with-resources closes the file on every path, including the rejection below.
        try (InputStream in = new FileInputStream(reportFilePath))
        {
            Object o = new XMLObjectSerializer().load(in);
            // XML that loads as any other type is rejected rather than cast.
            if (!(o instanceof ReportDocument))
                throw new IllegalArgumentException("Not a report file: " + reportFilePath);
            return new DocumentReader((ReportDocument) o);
        }
    }

    /** Whether the report file is one the Java report engine processes. */
    public boolean processUsingJavaEngine()
    {
        return m_doc.getProcessUsingJavaEngine();
    }
}
