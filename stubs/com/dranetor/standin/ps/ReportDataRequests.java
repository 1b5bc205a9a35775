/*
 * Part of the stand-in for the page server (see PageServerStandIn): its answers that are no
 * rendering -- the print right of a report object (37), asked of the central management server
 * for the user of the connection's logon token; a prompting result resolved into parameter values
 * and connections (21); the report's sorts (25) -- and its answers to the data requests of jrc
 * reports, computed from the report document: rows (24) and a list of values (30), the document
 * (29), its database (33), its result fields (34), its subreport names (28) and the technical names
 * of its database fields (31). The stand-in reads no database: a rowset holds no rows.
 */
package com.dranetor.standin.ps;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.dranetor.proxy.remoteagent.RequestID;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.RowsetRequest;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.managedreports.ps.internal.CacheServerReq;
import com.dranetor.sdk.occa.managedreports.ps.internal.CacheServerRes;
import com.dranetor.sdk.occa.managedreports.ps.internal.LogonInfoRecord;
import com.dranetor.sdk.occa.managedreports.ps.internal.LogonReqRecord;
import com.dranetor.sdk.occa.managedreports.ps.internal.PropertyConversionHelper;
import com.dranetor.sdk.occa.managedreports.ps.internal.SortInfoRecord;
import com.dranetor.sdk.occa.managedreports.ps.internal.WireLogonInfo;
import com.dranetor.sdk.occa.managedreports.ps.internal.WirePromptInfo;
import com.dranetor.sdk.occa.managedreports.ps.internal.WireValue;
import com.dranetor.sdk.occa.report.data.Group;
import com.dranetor.sdk.occa.report.data.IDatabase;
import com.dranetor.sdk.occa.report.data.IField;
import com.dranetor.sdk.occa.report.data.IRowsetMetaData;
import com.dranetor.sdk.occa.report.data.ITable;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.RecordBatches;
import com.dranetor.sdk.occa.report.data.Rowset;
import com.dranetor.sdk.occa.report.data.RowsetMetaData;
import com.dranetor.sdk.occa.report.data.SortDirection;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.Strings;
import com.dranetor.sdk.occa.report.reportsource.SortInfo;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterRangeValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValues;
import com.dranetor.sdk.plugin.desktop.report.CeReportRightID;
import com.dranetor.sdk.prompting.IPromptingResolveUnits;
import com.dranetor.sdk.prompting.managedreports.Util;
import com.dranetor.standin.ras.ReportAppServerStandIn;
import com.dranetor.xml.serialization.IXMLSerializable;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.torvevia.ras21.clientsdk.messages.GetConnection;

final class ReportDataRequests
{
    private ReportDataRequests()
    {
    }

    /**
     * Whether the user of the connection's logon token has the print right on the report object
     * the connection opened (Administrator and the owner have every right); a server file is no
     * object and has no rights to check.
     */
    static boolean mayPrint(GetConnection connection) throws Exception
    {
        GetConnection.DocumentId id = connection.getDocumentId();
        if (id.getIdType() != GetConnection.DocumentId.IdType.CUID && id.getIdType() != GetConnection.DocumentId.IdType.OBJECT_ID)
            return true;
        String token = connection.getLogonToken();
        if (token == null || !id.getId().matches("[\\w.-]+"))
            return false;
        IEnterpriseSession session = CrystalEnterprise.getSessionMgr().logonWithToken(token.endsWith("SERVER") ? token : token + "SERVER");
        try
        {
            IInfoObjects found = ((IInfoStore) session.getService("", "InfoStore")).query("SELECT SI_ID FROM CI_INFOOBJECTS WHERE "
                    + (id.getId().matches("\\d+") ? "SI_ID=" + id.getId() : "SI_CUID='" + id.getId() + "'"));
            return !found.isEmpty() && ((IInfoObject) found.get(0)).getSecurityInfo2().checkRight(CeReportRightID.PRINT, null, false);
        }
        finally
        {
            session.logoff();
        }
    }

    /**
     * Resolves the prompting units of the request into the values of the report's parameters, one
     * prompt each (its type and whether it is optional from the parameter field of the report or
     * subreport the unit names), and the logons the request gives into the connections of the
     * report's servers they log on to.
     */
    static void resolve(ReportDocument doc, CacheServerReq req, CacheServerRes res) throws Exception
    {
        IPromptingResolveUnits units = (IPromptingResolveUnits) new XMLObjectSerializer()
                .load(new StringReader(req.getResolveParamPromptingResultOptions().getUnitsData()));
        List<WirePromptInfo> prompts = new ArrayList<WirePromptInfo>();
        for (Object o : Util.resolveCEParameterPromptingUnits(units))
        {
            IReportParameter parameter = (IReportParameter) o;
            String report = parameter.getReportName() == null ? "" : parameter.getReportName();
            ParameterField field = parameterField(report(doc, report), parameter.getParameterName());
            WirePromptInfo prompt = new WirePromptInfo();
            prompt.setPromptIndex(prompts.size());
            prompt.setPromptName(parameter.getParameterName());
            prompt.setPromptRptName(report);
            prompt.setPromptType(PropertyConversionHelper.convertFieldValueTypeToPromptRecordValueType(field.getType()));
            prompt.setIsOptional(field.getIsOptionalPrompt());
            prompt.setValues(wireValues(parameter.getCurrentValues()));
            prompts.add(prompt);
        }
        res.setWirePromptInfo(prompts);

        List<WireLogonInfo> connections = new ArrayList<WireLogonInfo>();
        List<LogonReqRecord> given = req.getDBLogonInfo();
        for (LogonInfoRecord server : PageServerStandIn.logons(doc, null))
        {
            for (LogonReqRecord logon : given == null ? new ArrayList<LogonReqRecord>() : given)
            {
                if (!server.getServerName().equals(logon.getServerName()))
                    continue;
                WireLogonInfo connection = new WireLogonInfo();
                connection.setLogonIndex(connections.size());
                connection.setServerName(server.getServerName());
                connection.setDatabaseName(server.getDBName());
                connection.setUserName(logon.getUserName());
                connection.setPassword(logon.getPassword());
                connection.setSubReportName(server.getSubreportName());
                connections.add(connection);
                break;
            }
        }
        res.setWireLogonInfo(connections);
    }

    private static ParameterField parameterField(ReportDocument report, String name)
    {
        if (report.getDataDefinition() != null && report.getDataDefinition().getParameterFields() != null)
            for (Object o : report.getDataDefinition().getParameterFields())
                if (((ParameterField) o).getName().equals(name))
                    return (ParameterField) o;
        throw new IllegalArgumentException("The report has no parameter " + name);
    }

    /** The values as the prompt strings of the wire, with their range bounds, null and no-value flags. */
    private static List<WireValue> wireValues(IReportParameterValues values)
    {
        List<WireValue> wire = new ArrayList<WireValue>();
        if (values.isNoValue())
        {
            WireValue none = new WireValue();
            none.setIsNoValue(true);
            wire.add(none);
        }
        for (Object o : values)
        {
            WireValue value = new WireValue();
            if (o instanceof IReportParameterRangeValue)
            {
                IReportParameterRangeValue range = (IReportParameterRangeValue) o;
                value.setRangeValue(true);
                value.setRangeValueNoLowerBound(range.isLowerBoundNotAvailable());
                value.setRangeValueNoUpperBound(range.isUpperBoundNotAvailable());
                value.setRangeValueIncludeLowerBound(range.isLowerBoundIncluded());
                value.setRangeValueIncludeUpperBound(range.isUpperBoundIncluded());
                if (!range.isLowerBoundNotAvailable())
                    value.setStartValue(text(range.getFromValue().getValue()));
                if (!range.isUpperBoundNotAvailable())
                    value.setEndValue(text(range.getToValue().getValue()));
            }
            else if (((IReportParameterSingleValue) o).isNull())
                value.setIsNullValue(true);
            else
            {
                value.setStartValue(text(((IReportParameterSingleValue) o).getValue()));
                value.setDescription(((IReportParameterSingleValue) o).getDescription());
            }
            wire.add(value);
        }
        return wire;
    }

    private static String text(String value)
    {
        return value == null ? "" : value;
    }

    /** The sorts of the report's groups, in group order: each group's condition field and direction. */
    static List<SortInfoRecord> sortInfos(ReportDocument doc)
    {
        List<SortInfoRecord> sorts = new ArrayList<SortInfoRecord>();
        if (doc.getDataDefinition() == null || doc.getDataDefinition().getGroups() == null)
            return sorts;
        for (Object o : doc.getDataDefinition().getGroups())
        {
            Group group = (Group) o;
            SortInfo sort = new SortInfo();
            sort.setGroupNumber(sorts.size());
            sort.setSortFieldName(group.getConditionField() == null ? "" : group.getConditionField().getFormulaForm());
            sort.setSortDirection(group.getSortDirection() == null ? SortDirection.ascendingOrder : group.getSortDirection());
            sorts.add(new SortInfoRecord(sort));
        }
        return sorts;
    }

    /** The reply data of a data request (24, 28, 29, 30, 31, 33, 34) or a file update (36, no result object): a ResultInfo as XML. */
    static byte[] data(ReportDocument doc, CacheServerReq req) throws Exception
    {
        ResultInfo result = new ResultInfo();
        String subreport = req.getDataDocumentParameters() == null ? "" : req.getDataDocumentParameters().getSubreportName();
        switch (req.getRequestType())
        {
            case 24:
            case 30:
                result.setResultObj(rowset(doc, (RowsetRequest) new XMLObjectSerializer()
                        .load(new StringReader(new String(req.getRequestData(), StandardCharsets.UTF_8)))));
                break;
            case 28:
                if (req.getEromOperationParameters().getRequestType() != RequestID.fetchSubreportNames.value())
                {
                    result.setResultCode(-2147467259);
                    result.setErrorMsg("Request " + req.getEromOperationParameters().getRequestType() + " is not served by the page server stand-in");
                    break;
                }
                Strings names = new Strings();
                if (doc.getSubreports() != null)
                    names.addAll(doc.getSubreports().keySet());
                result.setResultObj(names);
                break;
            case 29:
                if (subreport == null || subreport.length() == 0)
                {
                    result.setResultObj(doc);
                    break;
                }
                PropertyBag document = new PropertyBag();
                document.put("Document", report(doc, subreport));
                result.setResultObj(document);
                break;
            case 33:
                result.setResultObj((IXMLSerializable) report(doc, subreport).getDatabase());
                break;
            case 34:
                PropertyBag fields = new PropertyBag();
                if (report(doc, subreport).getDataDefinition() != null)
                    fields.put("ResultFields", report(doc, subreport).getDataDefinition().getResultFields());
                result.setResultObj(fields);
                break;
            case 31:
                result.setResultObj(takeActionInfos(doc));
                break;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new XMLObjectSerializer().save(result, out);
        return out.toByteArray();
    }

    private static ReportDocument report(ReportDocument doc, String name)
    {
        ReportDocument report = ReportAppServerStandIn.reports(doc).get(name == null ? "" : name);
        if (report == null)
            throw new IllegalArgumentException("The report has no subreport " + name);
        return report;
    }

    /** No rows: the fields asked for (by default the report's result fields), a total of 0. */
    private static Rowset rowset(ReportDocument doc, RowsetRequest request)
    {
        IRowsetMetaData metaData = request.getMetaData();
        if (metaData == null || metaData.getDataFields() == null || metaData.getDataFields().isEmpty())
        {
            metaData = new RowsetMetaData();
            metaData.setDataFields(doc.getDataDefinition() == null ? null : doc.getDataDefinition().getResultFields());
        }
        Rowset rowset = new Rowset();
        rowset.setMetaData(metaData);
        rowset.setRecordBatches(new RecordBatches());
        rowset.setBatchSize(request.getBatchSize());
        return rowset;
    }

    /**
     * The technical (database) names of the fields of the report's tables by their formula form,
     * the main report's under MainReportDBFieldTechnicalNames, a subreport's under its name.
     */
    private static PropertyBag takeActionInfos(ReportDocument doc)
    {
        PropertyBag names = new PropertyBag();
        for (Map.Entry<String, ReportDocument> report : ReportAppServerStandIn.reports(doc).entrySet())
        {
            PropertyBag fields = new PropertyBag();
            IDatabase database = report.getValue().getDatabase();
            if (database != null && database.getTables() != null)
                for (ITable table : database.getTables())
                    if (table.getDataFields() != null)
                        for (Object o : table.getDataFields())
                        {
                            IField field = (IField) o;
                            fields.putStringValue(field.getFormulaForm() != null ? field.getFormulaForm() : "{" + table.getName() + "." + field.getName() + "}",
                                    field.getName());
                        }
            names.put(report.getKey().length() == 0 ? "MainReportDBFieldTechnicalNames" : report.getKey(), fields);
        }
        PropertyBag infos = new PropertyBag();
        infos.put("DBFieldTechnicalNames", names);
        return infos;
    }
}
