/*
 * Table of translations keyed first by locale and then by original text, plus a set of visible
 * locales and a fallback locale.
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

/** The translations of a report's texts: per locale, the translated text of each original text. */
public class TranslationTable implements IXMLSerializable
{
    /**
     * Not read by ReportTranslator, so it has no effect on which texts get translated there.
     */
    private Set<Locale> m_visibleLocales;
    /**
     * ReportTranslator takes its fallback from its own constructor argument, so this value matters
     * only to code that passes it there.
     */
    private Locale m_fallbackLocale;
    /**
     * Outer key is the locale and the inner map goes from original text to translated text, for
     * example FRANCE -> {"Total" -> "Total général"}. Translation treats a null value as no
     * translations at all.
     */
    private Map<Locale, Map<String, String>> m_translations;

    public Set<Locale> getVisibleLocales()
    {
        return m_visibleLocales;
    }

    public void setVisibleLocales(Set<Locale> value)
    {
        m_visibleLocales = value;
    }

    public Locale getFallbackLocale()
    {
        return m_fallbackLocale;
    }

    public void setFallbackLocale(Locale value)
    {
        m_fallbackLocale = value;
    }

    public Map<Locale, Map<String, String>> getTranslations()
    {
        return m_translations;
    }

    public void setTranslations(Map<Locale, Map<String, String>> value)
    {
        m_translations = value;
    }

}
