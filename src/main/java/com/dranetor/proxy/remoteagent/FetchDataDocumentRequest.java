package com.dranetor.proxy.remoteagent;

import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.xml.serialization.IXMLSerializable;

/** Asks for a document; its UID bag names it ("path", or the object's id). */
public class FetchDataDocumentRequest implements IXMLSerializable
{
    /**
     * Null until set. The bag is kept as given, with no check on its keys.
     */
    private PropertyBag m_documentUID;
    /**
     * Sent as set. This class puts no range on the options value.
     */
    private int m_openOptions;

    public PropertyBag getDocumentUID()
    {
        return m_documentUID;
    }

    public void setDocumentUID(PropertyBag documentUID)
    {
        m_documentUID = documentUID;
    }

    public int getOpenOptions()
    {
        return m_openOptions;
    }

    public void setOpenOptions(int openOptions)
    {
        m_openOptions = openOptions;
    }
}
