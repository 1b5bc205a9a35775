/*
 * Read-only template for rendering a property bag: its name, property name prefix, total ID,
 * sub-template name, labels by locale, nested property templates and value format.
 */
package com.torvevia.sdk.plugin.desktop.metricdescriptions;

import java.util.Locale;
import java.util.Set;

public interface IPropertyBagRenderTemplate
{
    public String getName();
    public String getPropNamePrefix();
    public String getTotalID();
    public String getSubRenderTemplateName();
    public Set getLabelNames();
    public String getLabel(String name, Locale locale);
    public IPropertyRenderTemplates getPropertyRenderTemplates();
    public ValueFormat getValueFormat();
}
