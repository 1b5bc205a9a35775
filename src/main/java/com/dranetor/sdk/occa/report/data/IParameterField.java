/*
 * Declares a report parameter field on top of IField: the report it belongs to, three separate
 * value sets (current, initial and default), and read-only flags and list-of-values info.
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

public interface IParameterField extends IField
{
    public String getReportName();

    public void setReportName(String value);

    public Values getCurrentValues();

    public void setCurrentValues(Values value);

    public Values getInitialValues();

    public void setInitialValues(Values value);

    public Values getDefaultValues();

    public void setDefaultValues(Values value);

    /**
     * These two flags and the LOV info have getters only, so callers cannot change them through
     * this interface.
     */
    public boolean getIsDataFoundationParameter();

    public boolean getIsLinkedParameter();

    public com.torvevia.lov.ILOVInfo getLOVInfo();

}
