/*
 * Holds one alert's name and its on/off flag as plain settable state. isEnable and getEnable both
 * return the same flag.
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

public class Alert implements IAlert, IXMLSerializable
{
    /**
     * False on a new Alert, because no constructor sets it.
     */
    private boolean m_enable;
    private String m_name;

    public boolean getEnable()
    {
        return m_enable;
    }

    public void setEnable(boolean value)
    {
        m_enable = value;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    /**
     * Satisfies IAlert by calling getEnable, so a subclass that overrides getEnable also changes
     * this result.
     */
    public boolean isEnable()
    {
        return getEnable();
    }
}
