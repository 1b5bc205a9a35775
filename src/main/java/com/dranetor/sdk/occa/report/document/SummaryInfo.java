/*
 * Report metadata: author, keywords, subject, title, and a flag for saving with a preview.
 */
package com.dranetor.sdk.occa.report.document;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class SummaryInfo implements ISummaryInfo, IXMLSerializable
{
    /**
     * Each string field is stored as given, with no trimming or length check, and is null until
     * set.
     */
    private String m_author;
    /**
     * Defaults to false, with nothing here tying it to a document's preview thumbnail.
     */
    private boolean m_isSavingWithPreview;
    /**
     * A single string, so any splitting into separate keywords is left to callers.
     */
    private String m_keywords;
    /**
     * Null until set, and separate from the title.
     */
    private String m_subject;
    /**
     * Null until set, and independent of any report name held elsewhere.
     */
    private String m_title;

    public String getAuthor()
    {
        return m_author;
    }

    public void setAuthor(String value)
    {
        m_author = value;
    }

    public boolean getIsSavingWithPreview()
    {
        return m_isSavingWithPreview;
    }

    public void setIsSavingWithPreview(boolean value)
    {
        m_isSavingWithPreview = value;
    }

    public String getKeywords()
    {
        return m_keywords;
    }

    public void setKeywords(String value)
    {
        m_keywords = value;
    }

    public String getSubject()
    {
        return m_subject;
    }

    public void setSubject(String value)
    {
        m_subject = value;
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setTitle(String value)
    {
        m_title = value;
    }

}
