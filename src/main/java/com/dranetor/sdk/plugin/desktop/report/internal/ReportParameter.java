package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.ParameterDefaultValueDisplayType;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterFieldType;
import com.dranetor.sdk.occa.report.data.ParameterSortMethod;
import com.dranetor.sdk.occa.report.data.ParameterSortOrder;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValues;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

/**
 * Implementation of IReportParameter interface
 */
public class ReportParameter implements IReportParameter, IUpdateable
{

    private final IProperties m_propBag;
    private final IReportParameterValues m_defaultValues;
    private final IReportParameterValues m_currentValues;
    private final int m_type;
    private final Locale m_pvl;
    private final Locale m_fallbackLocale;

    /**
     * Construct ReportParameter for existing parameter
     * 
     * @throws UnexpectedValue
     * 
     */
    public ReportParameter(IProperties propBag)
    {
        this(propBag, null, null, null);
    }

    ReportParameter(IProperties propBag, IProperties i_defaultValuesBag, Locale pvl,
                    Locale fallbackLocale)
    {
        m_propBag = propBag;
        // The SI_PROMPT_TYPE property must be present and hold an Integer; a missing property or a
        // null value fails here, before any value bag is read.
        final Integer type = (Integer) m_propBag.getProperty(PropertyIDs.SI_PROMPT_TYPE)
                .getValue();
        m_type = type;
        // Computed once so both value collections share it; an unknown prompt type throws
        // UnexpectedValue from getValueType and aborts construction.
        final int valueType = getValueType();

        // Initialize current_values
        final IProperties currentValuesBag = (IProperties)m_propBag.getProperty(PropertyIDs.SI_CURRENT_VALUES).getValue();
        m_currentValues = new ReportParameterValues(currentValuesBag, valueType);

        // initialize default_values
        IProperties defaultValuesBag = i_defaultValuesBag;
        if (defaultValuesBag == null)
        {
            defaultValuesBag = (IProperties)m_propBag.getProperty(PropertyIDs.SI_DEFAULT_VALUES).getValue();
        }
        m_defaultValues = new ReportParameterValues(defaultValuesBag, valueType);

        m_pvl = pvl;
        m_fallbackLocale = fallbackLocale;
    }

    /**
     * Gets current values for this parameter.
     */
    public IReportParameterValues getCurrentValues()
    {
        return m_currentValues;
    }

    /**
     * Gets default values for this parameter.
     */
    public IReportParameterValues getDefaultValues()
    {
        return m_defaultValues;
    }

    /**
     * Gets whether editing is disallowed or not
     */
    public boolean isEditingDisallowed()
    {
        return isBitSet(2);
    }

    /**
     * Gets edit mask to be used
     */
    public String getEditMask()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_EDIT_MASK);
        if (prop == null)
        {
            throw new SDKRuntimeException.PropertyNotFound("SI_EDIT_MASK");
        }
        else
        {
            return (String) prop.getValue();
        }
    }

    /**
     * Gets whether the group is exclusive or not. A value of true indicates
     * that they are exclusive and if false they are not
     */
    public boolean isExclusiveGroupEnabled()
    {
        return isBitSet(32);
    }

    /**
     * Gets whether multiple values is enabled or not. A value of true indicates
     * that multiple values are allowed and if false is not
     */
    public boolean isMultipleValuesEnabled()
    {
        return isBitSet(4);
    }

    /**
     * Gets whether Null Value is allowed or not. A value of true indicates that
     * Null value is allowed and if false is not
     */
    public boolean isNullValueEnabled()
    {
        return isBitSet(1);
    }

    /**
     * Gets whether range limit is enabled or not. A value of true indicates
     * that range limit is enabled and if false is not
     */
    public boolean isRangeLimitEnabled()
    {
        return isBitSet(64);
    }

    /**
     * Gets whether report value is only Description
     */
    public boolean isShowDescriptionOnlyEnabled()
    {
        return isBitSet(256);
    }

    /**
     * Gets whether sort is based on description
     */
    public boolean isSortBasedOnDescEnabled()
    {
        return isBitSet(512);
    }

    /**
     * Gets the group number
     */
    public int getGroupNumber()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_NUM_GROUP);
        if (prop != null)
        {
            return (Integer) prop.getValue();
        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound("SI_NUM_GROUP");
        }
    }

    /**
     * Indicates whether a parameter has a current value.
     * 
     * @return true if the parameter has a current value and false if it does
     *         not.
     */
    public boolean isCurrentValueSet()
    {
        // A current value counts as set either when the collection is explicitly marked as having
        // no value or when it holds at least one entry, so an empty "no value" marker still
        // reports true.
        return m_currentValues.isNoValue() || m_currentValues.size() > 0;
    }

    /**
     * Indicates whether a parameter has a default value.
     * 
     * @return true if the parameter has a default value and false if it does
     *         not.
     */
    public boolean isDefaultValueSet()
    {
        // Default values have no "no value" marker, so only a non-empty collection counts.
        return m_defaultValues.size() > 0;
    }

    /**
     * Gets maximum allowed value.
     */
    public Object getMaximumValue()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_MAX);
        if (prop != null)
        {
            return prop.getValue();
        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound("SI_MAX");
        }
    }

    /**
     * Gets minimum allowed value.
     */
    public Object getMinimumValue()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_MIN);
        if (prop != null)
        {
            return prop.getValue();
        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound("SI_MIN");
        }
    }

    /**
     * Gets information about the parameter.
     */

    public ParameterField getParameterField()
    {
        ParameterField parameterField = new ParameterField();
        // The prompt type is mapped to a value type again for each call; the same value type
        // drives both value conversions and the field type switch below.
        parameterField.setCurrentValues(getCurrentValues().getValues(getValueType()));
        parameterField.setDefaultValues(getDefaultValues().getValues(getValueType()));
        parameterField.setEditMask(getEditMask());

        // Minimum and maximum are optional; a missing SI_MAX or SI_MIN throws PropertyNotFound,
        // which is swallowed so the field is simply left without that bound.
        try
        {
            ParameterFieldDiscreteValue maxValue = new ParameterFieldDiscreteValue();
            maxValue.setValue(getMaximumValue());
            parameterField.setMaximumValue(maxValue);
        }
        catch (SDKRuntimeException sre)
        {

            // DO NOTHING, this is possible.
        }

        try
        {
            ParameterFieldDiscreteValue minValue = new ParameterFieldDiscreteValue();
            minValue.setValue(getMinimumValue());
            parameterField.setMinimumValue(minValue);
        }
        catch (SDKRuntimeException sre)
        {

            // DO NOTHING, this is possible.
        }

        parameterField.setName(getParameterName());

        parameterField.setDescription(getPrompt());

        // getReportName throws when SI_SUBREPORT is absent; only a present, non-empty name is
        // copied onto the field.
        String name = getReportName();
        if (name != null && name.length() > 0)
        {
            parameterField.setReportName(name);
        }

        // These cases use the value type from getValueType, not the raw prompt type. For example,
        // prompt types 4 and 5 both map to value type 6 and become stringField.
        switch (getValueType())
        {
        case 2:
            parameterField.setType(FieldValueType.booleanField);
            break;
        case 1:
            parameterField.setType(FieldValueType.currencyField);
            break;
        case 3:
            parameterField.setType(FieldValueType.dateField);
            break;
        case 5:
            parameterField.setType(FieldValueType.dateTimeField);
            break;
        case 0:
            parameterField.setType(FieldValueType.numberField);
            break;
        case 6:
            parameterField.setType(FieldValueType.stringField);
            break;
        case 4:
            parameterField.setType(FieldValueType.timeField);
            break;
        case 7:
            parameterField.setType(FieldValueType.memberField);
            break;
        default:
            parameterField.setType(FieldValueType.unknownField);
        }

        // The same prompt-on-demand flag feeds both custom current values and prompting, so the
        // two settings cannot differ.
        parameterField.setAllowCustomCurrentValues(isPromptOnDemandViewing());
        parameterField.setAllowMultiValue(isMultipleValuesEnabled());
        parameterField.setAllowNullValue(isNullValueEnabled());

        if (isShowDescriptionOnlyEnabled())
        {
            parameterField
                    .setDefaultValueDisplayType(ParameterDefaultValueDisplayType.displayDescriptionOnly);
        }
        else
        {
            parameterField
                    .setDefaultValueDisplayType(ParameterDefaultValueDisplayType.displayDescriptionAndValue);
        }

        if (isSortBasedOnDescEnabled())
        {
            parameterField.setDefaultValueSortMethod(ParameterSortMethod.basedOnDescription);
        }
        else
        {
            parameterField.setDefaultValueSortMethod(ParameterSortMethod.basedOnValue);
        }

        // Sort order is fixed regardless of any option bit.
        parameterField.setDefaultValueSortOrder(ParameterSortOrder.numericalAscending);

        parameterField.setParameterType(ParameterFieldType.reportParameter);

        parameterField.setIsOptionalPrompt(isOptionalPrompt());
        parameterField.setPromptToUser(isPromptOnDemandViewing());

        return parameterField;
    }

    /**
     * Gets parameter's name. This corresponds to the name of the parameter
     * field.
     */
    public String getParameterName()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_NAME);
        if (prop != null)
        {
            return (String) prop.getValue();
        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound("SI_NAME");
        }
    }

    /**
     * Gets whether parameter is part of a group. A value of true indicates that
     * the parameter is part of a group and if false, then not one
     */
    public boolean isPartOfGroup()
    {
        return isBitSet(16);
    }

    /**
     * Indicates whether prompt on demand viewing is enabled
     * 
     * @return true if prompt on demand viewing is enabled and false
     *         if it is not
     */
    public boolean isPromptOnDemandViewing()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_PROMPT_USER_VIEWING);
        if (prop == null)
        {
            throw new SDKRuntimeException.PropertyNotFound("SI_PROMPT_USER_VIEWING");
        }
        else
        {
            return (Boolean) prop.getValue();
        }
    }

    /**
     * Sets prompt on demand viewing enabling state
     * 
     * @param bPromptOnDemand
     *            <code>true</code> will enable prompt on demand viewing and
     *            <code>false</code> will disable it
     */
    public void setPromptOnDemandViewing(boolean bPromptOnDemand)
    {
        m_propBag.setProperty(PropertyIDs.SI_PROMPT_USER_VIEWING, bPromptOnDemand ? Boolean.TRUE
                : Boolean.FALSE);
    }

    /**
     * Gets prompt for this parameter
     */
    public String getPrompt()
    {
        // The multilingual prompt wins when it resolves for the preferred locale or the fallback;
        // otherwise the plain SI_PROMPT is used, which throws if that is also absent.
        final IProperties ml_prompts = m_propBag.getProperties(ReportPropertyIDs.SI_ML_PROMPT);
        if (ml_prompts == null)
        {
            return getUnilingualPrompt();
        }

        String ret = ml_prompts.getString(m_pvl, m_fallbackLocale, null);
        return ret != null ? ret : getUnilingualPrompt();
    }

    private String getUnilingualPrompt()
    {

        // there is no multilingual prompt; fall back to the plain prompt
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_PROMPT);
        if (prop != null)
        {
            return (String) prop.getValue();
        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound("SI_PROMPT");
        }
    }

    /**
     * Gets report name to which parameter is to be linked to
     */
    public String getReportName()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_SUBREPORT);
        if (prop != null)
        {
            return (String) prop.getValue();
        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound("SI_SUBREPORT");
        }
    }

    /**
     * Gets whether discrete values are supported for this parameter
     */
    public boolean isDiscreteValueSupported()
    {
        return isBitSet(8);
    }

    /**
     * Gets whether range values are supported for this parameter
     */
    public boolean isRangeValueSupported()
    {
        return isBitSet(128);
    }

    /**
     * Gets whether prompt is optional.
     */
    public boolean isOptionalPrompt()
    {
        return isBitSet(2048);
    }

    /**
     * Gets whether this parameter is in use.
     */
    public boolean isInUse()
    {
        // Bit 1024 is stored inverted: a set bit means the parameter is not in use.
        return !isBitSet(1024);
    }

    /**
     * Gets whether a dynamic cascading prompt is available for this parameter.
     */
    public boolean isDynamicCascadePromptAvailable()
    {
        // An absent flag means no dynamic cascade data, rather than an error as with most other
        // getters here.
        final IProperty prop = m_propBag.getProperty(PropertyIDs.SI_HAS_BINARY_DATA);
        if (prop == null)
        {
            return false;
        }
        return (Boolean) prop.getValue();
    }

    /**
     * Gets binary data for the dynamic cascade prompt
     */
    public byte[] getDynamicCascadePromptData() throws SDKException
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_BINARY_DATA);
        if (prop != null)
        {
            return (byte[]) prop.getValue();
        }
        else
        {
            throw new SDKException.PropertyNotFound("SI_BINARY_DATA");
        }
    }

    /**
     * Gets group Id which is used to identify unique data retrieved for a
     * dynamic cascading prompt.
     */
    public String getDynamicCascadePromptGroupID() throws SDKException
    {
        // Unlike getDynamicCascadePromptData, an absent group ID yields null instead of throwing.
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_GROUP_ID);
        if (prop == null)
        {
            return null;
        }
        else
        {
            return (String) prop.getValue();
        }
    }

    /**
     * Gets the display string for current values of this parameter. Only the
     * first current value is shown.
     */
    public String getValueDisplayString(Locale locale)
    {
        String displayString = "";
        if (isCurrentValueSet())
        {
            // An explicit "no value" marker displays as an empty string even though
            // isCurrentValueSet returned true.
            if (m_currentValues.isNoValue())
            {
                return displayString;
            }

            final IReportParameterValue value = (IReportParameterValue) m_currentValues.get(0);

            // Masked values are replaced by a single "*" whatever their length, so the display
            // never reveals how long a password is. The edit mask must exist or this throws.
            if (getEditMask().equalsIgnoreCase("Password")
                    || getEditMask().equals("*"))
            {
                StringBuffer temp = new StringBuffer(value.makeDisplayString(locale));
                temp.replace(0, temp.length(), "*");
                displayString = temp.toString();
            }
            else
            {
                displayString = value.makeDisplayString(locale);
            }

            // Only the first value is rendered; ", ..." signals that more follow.
            if (m_currentValues.size() > 1)
            {
                displayString = displayString + ", ...";
            }
        }
        return displayString;
    }

    /**
     * @return the internal value type constant for the prompt type
     */
    public int getValueType()
    {

        // Prompt types and value types are different numberings; the switch translates one to the
        // other. For example, prompt type 6 becomes value type 4 and prompt type 8 becomes 7.
        int type = 0;
        switch (m_type)
        {
        case 0:
            type = 0;
            break;
        case 1:
            type = 1;
            break;
        case 2:
            type = 2;
            break;
        case 3:
            type = 3;
            break;
        case 4:
        case 5:
            type = 6;
            break;
        case 6:
            type = 4;
            break;
        case 7:
            type = 5;
            break;
        case 8:
            type = 7;
            break;
        default:
            throw new SDKRuntimeException.UnexpectedValue("SI_PROMPT_TYPE", m_type);
        }
        return type;
    }

    /**
     * A missing SI_OPTIONS property reads as all bits clear, so every flag defaults to false.
     */
    private boolean isBitSet(int bitMask)
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_OPTIONS);
        if (prop == null)
        {
            return false;
        }
        else
        {
            Integer options = (Integer) m_propBag.getProperty(PropertyIDs.SI_OPTIONS)
                    .getValue();
            return ((options.intValue() & bitMask) != 0);
        }
    }

    /**
     * Only removes local entries; nothing is written to dest when refresh option 4 is enabled.
     */
    public void populate(IProperties dest, IReportRefreshOptions options) throws SDKException
    {
        PropertyBag destBag = (PropertyBag) dest;

        // Current and default values are kept only when refresh option 4 is
        // enabled; otherwise the local copies are removed.
        if (!options.isOptionEnabled(4))
        {
            destBag.removeLocal(PropertyIDs.SI_CURRENT_VALUES);
            destBag.removeLocal(PropertyIDs.SI_DEFAULT_VALUES);
        }
    }

    public boolean isDataParameter()
    {
        // Absence of the property is treated as a data parameter.
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_IS_DATA_PARAMETER);
        if (prop == null)
        {
            // defaults to true
            return true;
        }
        else
        {
            return (Boolean) prop.getValue();
        }
    }

    /**
     * 
     * @return true if the prerequisite info of the prompt is available
     */
    public boolean isPrerequisiteInfoAvailable()
    {
        // Absence of the property is treated as the prerequisite info being available.
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_PROMPT_IS_PREREQUISITE_INFO_AVAILABLE);
        if (prop == null)
        {
            // defaults to true
            return true;
        }
        else
        {
            return (Boolean) prop.getValue();
        }
    }
}
