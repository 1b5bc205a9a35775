/*
 * Wraps one property bag that describes an XML export item and exposes its name, description and
 * file extension. Each getter reads its value through getProp, which throws when the property is
 * missing instead of returning null.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportXMLExportItem;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class ReportXMLItem implements IReportXMLExportItem {
    private PropertyBag m_bag = null;

    public ReportXMLItem(PropertyBag bag)
    {
        m_bag = bag;
    }

    private Object getProp (Integer propid) throws SDKException
    {
        Property prop = m_bag.getItem (propid);

        // A missing property throws PropertyNotFound carrying the name from idToName, but a
        // property that is present with a null value is returned as null.
        if (prop == null)
            throw new SDKException.PropertyNotFound (new String(PropertyIDs.idToName (propid)));

        return prop.getValue ();
    }

    public String getName () throws SDKException{
        return (String) getProp (PropertyIDs.SI_NAME);
    }

    public String getDescription () throws SDKException{
        return (String) getProp (PropertyIDs.SI_DESCRIPTION);
    }

    public String getFileExtension () throws SDKException{
        return (String) getProp (PropertyIDs.SI_FILEEXTENSION);
    }
}
