/*
 * Multilingual descriptions: a raw key set, the description of a key for a locale, and render
 * templates looked up by name.
 */
package com.torvevia.sdk.plugin.desktop.metricdescriptions;

import java.util.Locale;
import java.util.Set;

public interface IMLDescriptions
{
    public Set keySet();
    public IPropertyRenderTemplate getPropertyRenderTemplate(String name);
    public String getDescription(Object key, Locale locale);
}
