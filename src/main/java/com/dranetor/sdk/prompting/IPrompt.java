/*
 * Name, description, value type and pick list have only getters here; the answer rules are boolean
 * get/set pairs plus an edit mask and min/max strings.
 */
package com.dranetor.sdk.prompting;

/** One question put to the user, with the rules for its answer and its current answer. */
public interface IPrompt
{
    String getName();

    String getDescription();

    ParameterValueType getValueType();

    IPromptPickList getPickList();

    boolean getValueRequired();

    void setValueRequired(boolean b);

    boolean getAllowCustomValue();

    void setAllowCustomValue(boolean b);

    boolean getNullable();

    void setNullable(boolean b);

    boolean getAllowMultipleValues();

    void setAllowMultipleValues(boolean b);

    boolean getAllowDiscreteValue();

    void setAllowDiscreteValue(boolean b);

    boolean getAllowRangeValue();

    void setAllowRangeValue(boolean b);

    String getEditMask();

    void setEditMask(String mask);

    boolean getHasRangeLimit();

    void setHasRangeLimit(boolean b);

    String getMin();

    void setMin(String min);

    String getMax();

    void setMax(String max);

    /**
     * The current answer, as a list that may mix discrete and range values.
     */
    IValues getValues();

    void setValues(IValues values);
}
