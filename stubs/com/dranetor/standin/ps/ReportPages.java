/*
 * Part of the page-server stand-in (PageServerStandIn): the rendering the real page server does,
 * plainly. A report document is laid out without data: its areas, sections and objects in order,
 * one line of plain text per object (a text object's text, a field object's data source, another
 * object's name), a group header area's lines led by the name of its group (its condition field);
 * lines of 240 twips cut into pages of the report's page height (11 inches where it sets none).
 * From that layout (after a drill-down, the drilled group's view: from its header to its footer,
 * the areas after the details area closing the groups innermost first) it answers pages (as text,
 * or as HTML in the serialized ResultInfo the client reads), the last page number, text and group
 * search, the group tree, drill-down, report parts and export (text, tab-separated and paginated
 * text, XML), a large export in chunks of one reply each.
 */
package com.dranetor.standin.ps;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.sdk.occa.managedreports.ps.internal.CacheServerReq;
import com.dranetor.sdk.occa.managedreports.ps.internal.CacheServerRes;
import com.dranetor.sdk.occa.managedreports.ps.internal.PageServerError;
import com.dranetor.sdk.occa.managedreports.ps.internal.WireValue;
import com.dranetor.sdk.occa.report.data.IGroup;
import com.dranetor.sdk.occa.report.definition.FieldObject;
import com.dranetor.sdk.occa.report.definition.IArea;
import com.dranetor.sdk.occa.report.definition.IReportObject;
import com.dranetor.sdk.occa.report.definition.ISection;
import com.dranetor.sdk.occa.report.definition.TextObject;
import com.dranetor.sdk.occa.report.document.PrintOptions;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.torvevia.report.htmlrender.ReportHTMLRenderResult;

class ReportPages
{
    /** The most bytes of an export that one reply carries. */
    static final int CHUNK = 8192;
    private static final int LINE_HEIGHT = 240;
    private static final int PAGE_HEIGHT = 15840;

    /** Exports sent in chunks, by the file name the replies give them, until their last chunk is sent. */
    private final Map<String, byte[]> m_exports = new ConcurrentHashMap<String, byte[]>();

    private static class Line
    {
        String text;
        String object;
        int section;
        /** The group path ("0-0") of a group header's line, else null. */
        String group;
    }

    private final List<Line> m_lines = new ArrayList<Line>();
    private final List<String> m_groups = new ArrayList<String>();
    /** For each group level, the end of its footer area's lines (0 where the report has no footer area for it). */
    private int[] m_groupEnds = new int[0];
    private int m_perPage;

    /** The page server's renderer, which keeps the exports being sent in chunks. */
    ReportPages()
    {
    }

    /** The layout of a report. */
    private ReportPages(ReportDocument doc)
    {
        PrintOptions print = doc.getPrintOptions() instanceof PrintOptions ? (PrintOptions) doc.getPrintOptions() : null;
        int height = print != null && print.getPageHeight() > 0 ? print.getPageHeight() : PAGE_HEIGHT;
        m_perPage = Math.max(1, height / LINE_HEIGHT);
        if (doc.getDataDefinition() != null && doc.getDataDefinition().getGroups() != null)
            for (IGroup group : doc.getDataDefinition().getGroups())
                m_groups.add(group.getConditionField() == null ? "" : group.getConditionField().getFormulaForm() != null
                        ? group.getConditionField().getFormulaForm() : group.getConditionField().getName());
        if (doc.getReportDefinition() == null || doc.getReportDefinition().getAreas() == null)
            return;
        List<IArea> headers = doc.getReportDefinition().getGroupHeaderAreas();
        int levels = headers == null ? 0 : Math.min(headers.size(), m_groups.size());
        // the details area follows the innermost group's header; the areas after it close the groups, innermost first
        int details = -1;
        List<IArea> areas = doc.getReportDefinition().getAreas();
        m_groupEnds = new int[levels];
        int section = 0;
        for (int a = 0; a < areas.size(); a++)
        {
            IArea area = areas.get(a);
            String group = null;
            for (int i = 0; i < levels; i++)
                if (headers.get(i).getName() != null && headers.get(i).getName().equals(area.getName()))
                {
                    group = String.join("-", Collections.nCopies(i + 1, "0"));
                    add(m_groups.get(i), null, section, group);
                    if (i == levels - 1)
                        details = a + 1;
                }
            for (ISection s : area.getSections() == null ? new ArrayList<ISection>() : area.getSections())
            {
                for (IReportObject o : s.getReportObjects() == null ? new ArrayList<IReportObject>() : s.getReportObjects())
                    add(o instanceof TextObject ? ((TextObject) o).getText() : o instanceof FieldObject ? ((FieldObject) o).getDataSource() : o.getName(),
                            o.getName(), section, group);
                section++;
            }
            if (details >= 0 && a > details && a - details <= levels)
                m_groupEnds[levels - (a - details)] = m_lines.size();
        }
    }

    private void add(String text, String object, int section, String group)
    {
        Line line = new Line();
        line.text = text == null ? "" : text;
        line.object = object;
        line.section = section;
        line.group = group;
        m_lines.add(line);
    }

    private int lastPage()
    {
        return Math.max(1, (m_lines.size() + m_perPage - 1) / m_perPage);
    }

    /** The lines of a page; a page past the last is the last. */
    private List<Line> page(int n)
    {
        int p = Math.min(Math.max(n, 1), lastPage());
        return m_lines.subList(Math.min((p - 1) * m_perPage, m_lines.size()), Math.min(p * m_perPage, m_lines.size()));
    }

    private int pageOf(int line)
    {
        return line / m_perPage + 1;
    }

    private int groupHeader(String path)
    {
        for (int i = 0; i < m_lines.size(); i++)
            if (path != null && path.equals(m_lines.get(i).group))
                return i;
        return -1;
    }

    /** Answers a rendering request of the report (or of the subreport its context names) into res; gives the reply's data. */
    byte[] answer(ReportDocument doc, CacheServerReq req, CacheServerRes res) throws Exception
    {
        ReportPages layout = new ReportPages(doc);
        // a request made after a drill-down names its group (path): its view runs from that group's header to its footer
        int drilled = layout.groupHeader(req.getGroupPath());
        if (drilled >= 0)
        {
            int level = req.getGroupPath().split("-").length - 1;
            if (layout.m_groupEnds[level] > 0)
                layout.m_lines.subList(layout.m_groupEnds[level], layout.m_lines.size()).clear();
            layout.m_lines.subList(0, drilled).clear();
        }
        switch (req.getRequestType())
        {
            case 1:
                int n = Math.min(Math.max(req.getPageN(), 1), layout.lastPage());
                return req.getFetchPageAsHTML() ? layout.html(n) : layout.text(n, n, false, false);
            case 11:
                res.setLastPageNumber(layout.lastPage());
                return null;
            case 4:
                found(res, layout.find(req.getSearchParameters(), req.getPageN(), req.getSearchForward()));
                return null;
            case 3:
                int header = layout.groupHeader(req.getSearchParameters());
                found(res, header < 0 ? 0 : layout.pageOf(header));
                return null;
            case 2:
                return layout.totaller(req.getIncompleteTotallerGroupPath(), req.getTotallerNodesNumLevelsPastRoot());
            case 5:
            case 6:
                List<Line> page = layout.page(req.getPageN());
                int at = req.getYPos() / LINE_HEIGHT;
                layout.drill(res, at < page.size() ? page.get(at).group : null);
                return null;
            case 12:
                return layout.parts(req.getReportPartObjectName());
            case 13:
                res.setInitialPartName(layout.initialParts());
                res.setInitialPartContext("");
                return null;
            case 14:
            case 15:
                int part = layout.part(req.getReportPartObjectName());
                if (part < 0)
                {
                    res.setErrorCode(PageServerError.ERROR_CWENoDrilldown);
                    res.setErrorDetail("No report part " + req.getReportPartObjectName());
                    return null;
                }
                res.setReportPartPageNumber(layout.pageOf(part));
                res.setReportPartSection(layout.m_lines.get(part).section);
                // navigating gives the part's group where it is in one; drilling a part outside the groups finds nothing
                if (req.getRequestType() == 15 || layout.m_lines.get(part).group != null)
                    layout.drill(res, layout.m_lines.get(part).group);
                if (req.getRequestType() == 15 && layout.m_lines.get(part).group != null)
                    res.setDrillDataContext(layout.m_lines.get(part).group);
                return null;
            case 8:
                return export(layout, req, res);
            case 27:
                String[] format = format(req.getExportFormatName(), 0);
                res.setExportInfo(format == null ? "" : "ContentType".equals(req.getExportInfoType()) ? format[0]
                        : "FileExtension".equals(req.getExportInfoType()) ? format[1] : "");
                return null;
            default:
                throw new IllegalArgumentException("Request " + req.getRequestType() + " is not a rendering request");
        }
    }

    /** The page found, or the search failure, which the client hands back to its caller. */
    private static void found(CacheServerRes res, int page)
    {
        if (page > 0)
            res.setPageNumber(page);
        else
            res.setErrorCode(PageServerError.ERROR_CWESearchFailed);
    }

    /** The page of the first line holding the text (ignoring case), from page "from" on or back; 0 where none does. */
    private int find(String text, int from, boolean forward)
    {
        String wanted = text == null ? "" : text.toLowerCase();
        for (int p = Math.min(Math.max(from, 1), lastPage()); p >= 1 && p <= lastPage(); p += forward ? 1 : -1)
            for (Line line : page(p))
                if (line.text.toLowerCase().contains(wanted))
                    return p;
        return 0;
    }

    private void drill(CacheServerRes res, String path)
    {
        if (path == null)
        {
            res.setErrorCode(PageServerError.ERROR_CWENoDrilldown);
            res.setErrorDetail("Nothing to drill into there");
            return;
        }
        String[] levels = path.split("-");
        StringBuilder array = new StringBuilder();
        for (int i = 0; i < levels.length; i++)
            array.append(i > 0 ? "&" : "").append(i).append('=').append(levels[i]);
        res.setGroupName(m_groups.get(levels.length - 1));
        res.setGroupArray(array.toString());
    }

    /** The group tree: a line "path<TAB>name" for each group (each within the one before), below the root path asked for. */
    private byte[] totaller(String root, int levels)
    {
        StringBuilder tree = new StringBuilder();
        String path = "";
        int rootLevels = root == null || root.isEmpty() ? 0 : root.split("-").length;
        for (int i = 0; i < m_groups.size(); i++)
        {
            path += (i > 0 ? "-" : "") + "0";
            if (i >= rootLevels && path.startsWith(root == null ? "" : root) && (levels <= 0 || i < rootLevels + levels))
                tree.append(path).append('\t').append(m_groups.get(i)).append('\n');
        }
        return tree.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The names of the objects of the report's first section that holds any: its initial report part. */
    private String initialParts()
    {
        StringBuilder names = new StringBuilder();
        for (Line line : m_lines)
            if (line.object != null && line.section == firstObject().section)
                names.append(names.length() > 0 ? ";" : "").append(line.object);
        return names.toString();
    }

    private Line firstObject()
    {
        for (Line line : m_lines)
            if (line.object != null)
                return line;
        return new Line();
    }

    private int part(String name)
    {
        for (int i = 0; i < m_lines.size(); i++)
            if (m_lines.get(i).object != null && m_lines.get(i).object.equals(name))
                return i;
        return -1;
    }

    /** The text of the report parts named (';'-separated), a line each. */
    private byte[] parts(String names)
    {
        StringBuilder text = new StringBuilder();
        for (String name : names == null ? new String[0] : names.split(";"))
            if (part(name) >= 0)
                text.append(m_lines.get(part(name)).text).append('\n');
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Content type and file extension of an export module and index the stand-in renders, else null. */
    private static String[] format(String module, int index)
    {
        if ("u2ftext".equals(module) && (index == 0 || index == 1 || index == 3 || index == 4))
            return new String[] { "text/plain", index == 1 || index == 4 ? "ttx" : "txt" };
        if ("u2fxml2".equals(module) && index == 0)
            return new String[] { "text/xml", "xml" };
        return null;
    }

    /**
     * The export: the document rendered whole (or the pages of its range); in one reply, or in chunks where the client
     * supports splitting, each reply giving the file name, start byte and total.
     */
    private byte[] export(ReportPages layout, CacheServerReq req, CacheServerRes res) throws Exception
    {
        String[] format = format(req.getExportDLLName(), req.getExportIndex());
        if (format == null)
            throw new IllegalArgumentException("The page server stand-in does not render " + req.getExportDLLName() + " " + req.getExportIndex());
        String file = req.getExportFilename();
        byte[] all = file == null ? null : m_exports.get(file);
        if (all == null)
        {
            int from = 1;
            int to = layout.lastPage();
            if (req.getExportHasPageRange())
            {
                WireValue range = new WireValue();
                range.initObjectFromURL(req.getExportPageRange());
                from = Integer.parseInt(range.getStartValue());
                to = Math.min(to, Integer.parseInt(range.getEndValue()));
            }
            int index = req.getExportIndex();
            all = "text/xml".equals(format[0]) ? layout.xml(from, to) : layout.text(from, to, index == 1 || index == 4, index >= 3);
            file = UUID.randomUUID() + "." + format[1];
        }
        int start = req.getExportSupportSplitting() ? Math.min(req.getExportStartByte(), all.length) : 0;
        int end = req.getExportSupportSplitting() ? Math.min(all.length, start + CHUNK) : all.length;
        if (end < all.length)
            m_exports.put(file, all);
        else
            m_exports.remove(file);
        res.setExportContentType(format[0]);
        res.setExportFilename(file);
        res.setExportStartByte(start);
        res.setExportTotalBytes(all.length);
        return Arrays.copyOfRange(all, start, end);
    }

    /** Pages from..to as text: a line each, or a section's lines on one line separated by tabs; paginated: a form feed between pages. */
    private byte[] text(int from, int to, boolean tabs, boolean paginated)
    {
        StringBuilder text = new StringBuilder();
        for (int p = Math.max(from, 1); p <= Math.min(to, lastPage()); p++)
        {
            if (paginated && p > Math.max(from, 1))
                text.append('\f');
            List<Line> lines = page(p);
            for (int i = 0; i < lines.size(); i++)
                text.append(lines.get(i).text).append(tabs && i + 1 < lines.size() && lines.get(i + 1).section == lines.get(i).section ? '\t' : '\n');
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A page as the client of an HTML page reads it: a serialized ResultInfo holding the page's lines as plain HTML. */
    private byte[] html(int n) throws Exception
    {
        StringBuilder html = new StringBuilder("<html><body>\n");
        for (Line line : page(n))
            html.append("<p>").append(line.text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>\n");
        ReportHTMLRenderResult page = new ReportHTMLRenderResult();
        page.setHTML(html.append("</body></html>\n").toString());
        ResultInfo result = new ResultInfo();
        result.setResultObj(page);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new XMLObjectSerializer().save(result, out);
        return out.toByteArray();
    }

    private byte[] xml(int from, int to) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
        xml.writeStartDocument("UTF-8", "1.0");
        xml.writeStartElement("Report");
        for (int p = Math.max(from, 1); p <= Math.min(to, lastPage()); p++)
        {
            xml.writeStartElement("Page");
            xml.writeAttribute("Number", String.valueOf(p));
            for (Line line : page(p))
            {
                xml.writeStartElement("Line");
                if (line.object != null)
                    xml.writeAttribute("Object", line.object);
                if (line.group != null)
                    xml.writeAttribute("Group", line.group);
                xml.writeCharacters(line.text);
                xml.writeEndElement();
            }
            xml.writeEndElement();
        }
        xml.writeEndElement();
        xml.writeEndDocument();
        xml.close();
        return out.toByteArray();
    }
}
