package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** Sets the values of a document's parameters. */
public class ParameterFieldController
{
    private final IDataDefinition m_dataDef;

    ParameterFieldController(IDataDefinition dataDef)
    {
        m_dataDef = dataDef;
    }

    /**
     * Sets the current values of the parameter named name: values[0] is a Values object (or
     * values is null to clear them). An unknown name is an illegal argument.
     */
    public void setCurrentValues(String subreportName, String name, Object[] values) throws ReportSDKException
    {
        Fields fields = m_dataDef.getParameterFields();
        // A document with no parameter fields finds no name, so every name is rejected with the
        // illegal-argument error.
        int i = fields == null ? -1 : fields.find(name, FieldDisplayNameType.fieldName, Locale.getDefault());
        if (i < 0)
            throw new ReportSDKIllegalArgumentException("CRSDK00001162", name);
        // With values null an empty Values is still set, which clears the current values.
        Values v = new Values();
        if (values != null)
        {
            for (Object o : values)
            {
                // Each element is either a whole Values, merged in, or a single IValue; anything
                // else, null included, is rejected.
                if (o instanceof Values)
                    v.addAll((Values) o);
                else if (o instanceof IValue)
                    v.add((IValue) o);
                else
                    throw new ReportSDKIllegalArgumentException("CRSDK00001164", String.valueOf(o));
            }
        }
        ((IParameterField) fields.getField(i)).setCurrentValues(v);
    }
}
