/*
 * Stores a data connection's kind, user name, password and a bag of named attributes, and reads a
 * few flags from that bag. Each derived flag tolerates a null bag. The custom-configuration,
 * external-object and multilingual checks treat a null bag as false. The original-configuration
 * check treats it as true. The flags are recomputed from the bag on every call, so changing an
 * attribute changes the result at once.
 */
package com.dranetor.sdk.occa.report.data;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

/** The logon of one data connection. Its attributes hold the connection's settings by name. */
public class ConnectionInfo implements IConnectionInfo, IXMLSerializable
{
    /**
     * Starts as an empty bag, but setAttributes accepts null, so every derived check tests for
     * null first.
     */
    private PropertyBag m_attributes = new PropertyBag();
    private ConnectionInfoKind m_kind;
    private String m_userName;
    private String m_password;

    public PropertyBag getAttributes()
    {
        return m_attributes;
    }

    public void setAttributes(PropertyBag value)
    {
        m_attributes = value;
    }

    public ConnectionInfoKind getKind()
    {
        return m_kind;
    }

    public void setKind(ConnectionInfoKind value)
    {
        m_kind = value;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public void setUserName(String value)
    {
        m_userName = value;
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setPassword(String value)
    {
        m_password = value;
    }

    public boolean shouldDisplayCustomDBConfiguration()
    {
        return getAttributes() != null && getAttributes().getBooleanValue("Display Custom DB Configuration");
    }
    /**
     * Defaults to true. It is false only when the bag exists, holds this key, and the key's
     * boolean value is false. For example, a bag without the key gives true.
     */
    public boolean shouldDisplayOriginalDBConfiguration()
    {
        return getAttributes() == null || !getAttributes().containsKey("Display Original DB Configuration")
                || getAttributes().getBooleanValue("Display Original DB Configuration");
    }
    /**
     * True when the bag holds any non-null value under this key. The value itself is not
     * inspected.
     */
    public boolean isEBISConnection()
    {
        return getAttributes() != null && getAttributes().get("Info Object Cuid") != null;
    }
    /**
     * Any bag without a true Multilingual value, including a null bag, gives UNILINGUAL.
     */
    public DataSourceLanguageLevel getDataSourceLanguageLevel()
    {
        return getAttributes() != null && getAttributes().getBooleanValue("Multilingual")
                ? DataSourceLanguageLevel.MULTILINGUAL : DataSourceLanguageLevel.UNILINGUAL;
    }
}
