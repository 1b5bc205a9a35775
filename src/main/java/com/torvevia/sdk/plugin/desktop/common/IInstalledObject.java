package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.celib.properties.PropertyBag;

public interface IInstalledObject
{
    public IExecProps getExecProps();
    public IStringProps getLocalFiles();
    /**
     * Returns the raw property bag beside the typed accessors above.
     */
    public PropertyBag getPropertyBag();
}
