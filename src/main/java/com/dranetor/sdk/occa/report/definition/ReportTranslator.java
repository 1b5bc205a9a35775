/*
 * Translates in place: translate picks one text map from the table, then walks areas, then
 * sections, then report objects of the document's report definition. It replaces each text
 * object's text that appears as a key in the map. The document objects are changed directly, and
 * nothing is returned.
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

/** Replaces the texts of a document's text objects by their translations for a locale. */
public class ReportTranslator
{
    private final ReportClientDocument m_doc;
    private final TranslationTable m_table;
    private final Locale m_fallbackLocale;
    public ReportTranslator(ReportClientDocument doc, TranslationTable table, Locale fallbackLocale)
    {
        m_doc = doc;
        m_table = table;
        m_fallbackLocale = fallbackLocale;
    }
    public void translate(Locale locale) throws ReportSDKException
    {
        // Lookup is by Locale.equals, so a map stored under Locale.FRENCH is not found for
        // Locale.FRANCE.
        Map<String, String> texts = m_table.getTranslations() == null ? null : m_table.getTranslations().get(locale);
        // The fallback comes from the constructor argument, not from the table's own fallback
        // locale. For example, with German requested and absent, English as fallback is used.
        if (texts == null && m_table.getTranslations() != null && m_fallbackLocale != null)
            texts = m_table.getTranslations().get(m_fallbackLocale);
        // No usable map or no areas ends the call with nothing changed.
        if (texts == null || m_doc.getReportDefController().getReportDefinition().getAreas() == null)
            return;
        for (IArea area : m_doc.getReportDefController().getReportDefinition().getAreas())
        {
            if (area.getSections() == null)
                continue;
            for (ISection section : area.getSections())
            {
                if (section.getReportObjects() == null)
                    continue;
                for (IReportObject o : section.getReportObjects())
                {
                    // Only exact whole-text matches are replaced, so with a map {"Total" ->
                    // "Summe"} the text "Total:" stays as it is.
                    if (o instanceof TextObject && texts.containsKey(((TextObject) o).getText()))
                        ((TextObject) o).setText(texts.get(((TextObject) o).getText()));
                }
            }
        }
    }
}
