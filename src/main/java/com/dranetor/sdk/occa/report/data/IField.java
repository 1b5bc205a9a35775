/*
 * The contract for a data field: its name, value type, formula form and long name, each readable
 * and writable.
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

public interface IField
{
    public String getName();

    public void setName(String value);

    public FieldValueType getType();

    public void setType(FieldValueType value);

    /**
     * Field.getDisplayName uses the formula form and long name to choose a name to show.
     */
    public String getFormulaForm();

    public void setFormulaForm(String value);

    public String getLongName();

    public void setLongName(String value);

}
