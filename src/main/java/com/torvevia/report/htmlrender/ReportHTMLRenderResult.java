package com.torvevia.report.htmlrender;

public class ReportHTMLRenderResult
{
}
