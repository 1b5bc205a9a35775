package com.torvevia.report.htmlrender;

import com.dranetor.xml.serialization.IXMLSerializable;

/** A report page rendered as HTML, with the style sheet it uses. */
public class ReportHTMLRenderResult implements IXMLSerializable
{
    private String m_html;
    private String m_css;

    public String getHTML()
    {
        return m_html;
    }

    public void setHTML(String html)
    {
        m_html = html;
    }

    public String getCSS()
    {
        return m_css;
    }

    public void setCSS(String css)
    {
        m_css = css;
    }
}
