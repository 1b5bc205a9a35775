/*
 * Answers prompt requests for one opened document. Parameter prompts come from the document's data
 * definition, and logon prompts are handed to a DatabaseController over the same document. A null
 * request info counts as asking for everything. Report info is not served and always throws, and
 * dispose does nothing.
 */
package com.dranetor.sdk.occa.report.application;

import com.dranetor.sdk.occa.report.data.ConnectionInfos;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.reportsource.IPromptingRequestInfo;
import com.dranetor.sdk.occa.report.reportsource.IRequestContextBase;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.ReportInfo;

/**
 * The report source of an opened document: its prompts are the document's parameters and the
 * logons of its connections.
 */
class DocumentReportSource implements IReportSource
{
    private final ReportDocument m_doc;

    DocumentReportSource(ReportDocument doc)
    {
        m_doc = doc;
    }

    /** The document's parameters; unless all are asked for, only those without current values. */
    public Fields getPromptParameterFields(IPromptingRequestInfo promptingRequestInfo) throws ReportSDKException
    {
        Fields result = new Fields();
        Fields params = m_doc.getDataDefinition() == null ? null : m_doc.getDataDefinition().getParameterFields();
        // A document with no data definition, or one with no parameter fields, gives an empty list
        // rather than null.
        if (params == null)
            return result;
        boolean all = promptingRequestInfo == null || promptingRequestInfo.getAll();
        for (Object o : params)
        {
            IParameterField field = (IParameterField) o;
            // A field whose current values are null or empty still needs a prompt. For example,
            // with all false, a field that already holds values is skipped.
            if (all || field.getCurrentValues() == null || field.getCurrentValues().isEmpty())
                result.add(field);
        }
        return result;
    }

    public ConnectionInfos getPromptDatabaseLogOnInfos(IPromptingRequestInfo promptingRequestInfo) throws ReportSDKException
    {
        PropertyBag options = new PropertyBag();
        // Passes the request's choice on as the "All" option that getConnectionInfos reads, so
        // both prompt kinds treat a missing request the same way.
        options.putBooleanValue("All", promptingRequestInfo == null || promptingRequestInfo.getAll());
        // Because getConnectionInfos calls getDatabase, this puts an empty database on the
        // document if it had none.
        return new DatabaseController(m_doc).getConnectionInfos(options);
    }

    public ReportInfo getReportInfo(IRequestContextBase requestContext) throws ReportSDKException
    {
        throw new ReportSDKException("CRSDK00000853", -2147467259, "The document's report source serves its prompts only");
    }

    /** Nothing to release: the document stays with its client document. */
    public void dispose()
    {
    }
}
