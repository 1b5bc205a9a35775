/*
 * The contract for a connection's logon details and attribute bag, plus flags that ConnectionInfo
 * derives from that bag.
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

public interface IConnectionInfo
{
    public PropertyBag getAttributes();

    public void setAttributes(PropertyBag value);

    public ConnectionInfoKind getKind();

    public void setKind(ConnectionInfoKind value);

    public String getUserName();

    public void setUserName(String value);

    public String getPassword();

    public void setPassword(String value);

    /**
     * The four derived methods have no setters. ConnectionInfo computes them from the attributes
     * on each call, so they change only through the bag.
     */
    boolean shouldDisplayCustomDBConfiguration();
    boolean shouldDisplayOriginalDBConfiguration();
    boolean isEBISConnection();
    DataSourceLanguageLevel getDataSourceLanguageLevel();
    /**
     * Nested, so callers name it as IConnectionInfo.DataSourceLanguageLevel. ConnectionInfo
     * returns UNILINGUAL unless the Multilingual attribute is true.
     */
    enum DataSourceLanguageLevel
    {
        UNILINGUAL, MULTILINGUAL
    }
}
