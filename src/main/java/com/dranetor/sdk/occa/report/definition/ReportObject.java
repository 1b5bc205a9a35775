/*
 * Holds a report object's name, linked URI, format and report part bookmark, and copies them
 * through clone. clone builds an instance of the runtime class, so a subclass is copied as its own
 * type. It then fills the shared fields and, for a FieldObject or TextObject, also copies the data
 * source and value type or the text. A shallow copy shares the format and bookmark objects with
 * the original, while a deep copy gets new ones.
 */
package com.dranetor.sdk.occa.report.definition;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

/** A report object placed in a section; a deep copy copies its format and bookmark too. */
public class ReportObject implements IReportObject, IXMLSerializable
{
    private String m_name;
    private IReportObjectFormat m_format;
    private IReportPartBookmark m_reportPartBookmark;
    private String m_linkedURI;

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public IReportObjectFormat getFormat()
    {
        return m_format;
    }

    public void setFormat(IReportObjectFormat value)
    {
        m_format = value;
    }

    public IReportPartBookmark getReportPartBookmark()
    {
        return m_reportPartBookmark;
    }

    public void setReportPartBookmark(IReportPartBookmark value)
    {
        m_reportPartBookmark = value;
    }

    public String getLinkedURI()
    {
        return m_linkedURI;
    }

    public void setLinkedURI(String value)
    {
        m_linkedURI = value;
    }

    public Object clone(boolean deep)
    {
        ReportObject c;
        try
        {
            // The runtime class, which may be any subclass, needs a no-argument constructor. If
            // that constructor is missing or fails, the reflective error is rethrown wrapped in an
            // IllegalStateException.
            c = getClass().getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
        c.setName(getName());
        c.setLinkedURI(getLinkedURI());
        // Until the deep branch below replaces them, the copy holds the same format and bookmark
        // instances as the original, so a change through one shows in the other.
        c.setFormat(getFormat());
        c.setReportPartBookmark(getReportPartBookmark());
        // The shared clone copies the data of the kinds that carry their own too.
        if (this instanceof FieldObject)
        {
            ((FieldObject) c).setDataSource(((FieldObject) this).getDataSource());
            ((FieldObject) c).setFieldValueType(((FieldObject) this).getFieldValueType());
        }
        if (this instanceof TextObject)
        {
            ((TextObject) c).setText(((TextObject) this).getText());
        }
        if (deep)
        {
            // The new format takes only the hyperlink type from the original. When the original
            // has no format, the copy keeps null.
            if (getFormat() != null)
            {
                ReportObjectFormat f = new ReportObjectFormat();
                f.setHyperlinkType(getFormat().getHyperlinkType());
                c.setFormat(f);
            }
            if (getReportPartBookmark() != null)
            {
                // The new bookmark takes only the report URI from the original.
                ReportPartBookmark b = new ReportPartBookmark();
                b.setReportURI(getReportPartBookmark().getReportURI());
                c.setReportPartBookmark(b);
            }
        }
        return c;
    }
}
