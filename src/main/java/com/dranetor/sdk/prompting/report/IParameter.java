package com.dranetor.sdk.prompting.report;

import com.dranetor.sdk.prompting.ParameterValueType;

/** A report parameter as the prompting knows it: name, value type and its prompt group's reference. */
public interface IParameter
{
    String getName();

    void setName(String name);

    ParameterValueType getValueType();

    void setValueType(ParameterValueType type);

    /**
     * This reference ties the parameter to its prompt group; Util gives it to each prompting unit.
     */
    String getPromptGroupReference();

    void setPromptGroupReference(String ref);
}
