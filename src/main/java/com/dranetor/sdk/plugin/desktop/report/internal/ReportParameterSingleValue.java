/*
 * Wraps a property bag that holds one parameter value: its data string, description, option bits,
 * show-description flag, and optional ancestors and display value. Reads and writes go straight to
 * the bag given to the constructor, and the instance keeps only that reference and the type code
 * m_type. Setters for the data and the ancestors check each string against m_type before storing
 * it. getParameterFieldValue turns the bag into a ParameterFieldDiscreteValue through
 * TypedObjectFactory, and makeDisplayString formats the value for a locale.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.conversion.LocaleConversion;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.client.helper.SDKResourceManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.report.data.IParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterFieldValue;
import com.dranetor.sdk.occa.report.lib.ReportSDKIllegalArgumentException;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implementation of ReportParameterSingleValue interface
 */
class ReportParameterSingleValue implements IReportParameterSingleValue
{

    /**
     * value type of this parameter value
     */
    private final int m_type;
    /**
     * Zero means no option bits are set, so a freshly initialized value reports isNull() as false.
     */
    private static final Integer INITIAL_OPTIONS = new Integer(0);
    private IProperties m_propBag;

    /**
     * With p_initPropertyBag false, whatever the bag already holds is kept; with true, the four
     * base properties are overwritten by initializeBag. The type code drives validation and
     * display formatting: 0 and 1 numeric, 2 boolean text, 3, 4 and 5 date, time and date-time.
     */
    ReportParameterSingleValue(IProperties propBag, int type, boolean p_initPropertyBag)
    {
        m_type = type;
        m_propBag = propBag;
        if(p_initPropertyBag){
           initializeBag(propBag);
        }
    }
    
    /**
     * Initialize an empty bag with the required props.
     * 
     * @param bag
     *                The bag to initialize
     */
    public static void initializeBag(IProperties bag) 
    {
        // These four entries let getValue, isBitSet and isShowDescriptionOnly find their
        // properties, so none of them throws or falls back to a default. SI_DATA is written
        // directly and so bypasses validateValueString.
        bag.setProperty(PropertyIDs.SI_OPTIONS, INITIAL_OPTIONS);
        bag.setProperty(PropertyIDs.SI_DATA, "");
        bag.setProperty(PropertyIDs.SI_DESCRIPTION, "");
        bag.setProperty(PropertyIDs.SI_SHOWDESCONLY, Boolean.FALSE); 
    }


    /**
     * Gets description for this value
     */
    public String getDescription()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_DESCRIPTION);
        if (prop != null)
        {
            // A missing property and a null value both give "", which lets makeDisplayString call
            // length() on the result without a null check.
            return null == prop.getValue() ? "" : prop.getValue().toString();
        }
        else
        {
            return "";
        }
    }

    public ParameterFieldValue getParameterFieldValue(int valueType)
    {
        ParameterFieldDiscreteValue trgtValue = new ParameterFieldDiscreteValue();
        trgtValue.setDescription(getDescription());
        int displayValueType = 6;
        try
        {
            // The conversion uses the valueType argument, not m_type. A missing SI_DATA raises the
            // runtime PropertyNotFound from getValue, which the catch below does not handle.
            trgtValue.setValue(TypedObjectFactory.createTypedObject(getValue(), valueType));

            List<String> ancestorStrings = getAncestors();
            // Ancestors are set only when at least one exists. Each is converted with the same
            // valueType and keeps its stored order.
            if (ancestorStrings != null && !ancestorStrings.isEmpty())
            {
                int nAncestors = ancestorStrings.size();
                List<IParameterFieldDiscreteValue> ancestors = new ArrayList<IParameterFieldDiscreteValue>();
                for (int index = 0; index < nAncestors; index++)
                {
                    ParameterFieldDiscreteValue ancestorValue = new ParameterFieldDiscreteValue();
                    ancestorValue.setValue(TypedObjectFactory.createTypedObject(ancestorStrings.get(index),valueType));
                    ancestors.add(ancestorValue);                 
                }
                
                trgtValue.setAncestors(ancestors);
            }
            
            String displayValue = getDisplayValue();
            if(displayValue != null)
            {
                // The display value is always converted as type 6, whatever valueType is, and only
                // when the property is present.
                trgtValue.setDisplayValue(TypedObjectFactory.createTypedObject(displayValue, 6));
            }

            return trgtValue;
        }
        catch (SDKException se)
        {
            // Checked SDKExceptions from the conversions are rethrown unchecked, carrying their
            // message and the requested valueType.
            throw new SDKRuntimeException.UnexpectedValue(se.getMessage(), valueType);
        }
    }

    /**
     * Sets description for this value
     */
    public void setDescription(String bstrDesc)
    {
        m_propBag.setProperty(PropertyIDs.SI_DESCRIPTION, bstrDesc);
    }

    /**
     * Gets whether to show description only for this value
     */
    public boolean isShowDescriptionOnly()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_SHOWDESCONLY);
        // An absent flag counts as false.
        if (prop == null)
            return false;
        else
            return ((Boolean) prop.getValue()).booleanValue();
    }

    /**
     * Sets whether to show description only for this value
     */
    public void setShowDescriptionOnly(boolean bShowDescOnly)
    {
        m_propBag.setProperty(PropertyIDs.SI_SHOWDESCONLY, bShowDescOnly ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Gets value string to be passed to the parameter
     */
    public String getValue()
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_DATA);
        if (prop != null)
        {
            return (String) prop.getValue();
        }
        else
        {
            throw new SDKRuntimeException.PropertyNotFound("SI_DATA");
        }
    }

    /**
     * Gets the ancestors for this hierarchy value.
     * 
     * @return the ancestors for this hierarchy value
     */
    public List<String> getAncestors()
    {
        // A new list is built on each call, so changing it does not alter the bag. When no
        // ancestors property exists, the list comes back empty.
        List<String> ancestors = new ArrayList<String>();

        IProperty ancestorsProperty = m_propBag.getProperty(ReportPropertyIDs.SI_ANCESTORS);
        if (ancestorsProperty != null)
        {
            Object ancestorsValue = ancestorsProperty.getValue();
            // The property must hold a nested property bag; any other value is reported as
            // PropertyNotFound.
            if (!(ancestorsValue instanceof IProperties))
            {
                throw new SDKRuntimeException.PropertyNotFound("SI_ANCESTORS");
            }
            PropertyArrayHelper<String> ancestorsList = new PropertyArrayHelper<String>((PropertyBag) ancestorsValue, PropertyIDs.SI_TOTAL);

            for (String ancestor : ancestorsList)
            {
                ancestors.add(ancestor);
            }
        }
        return ancestors;
    }

    /**
     * Gets whether value is Null
     */
    public boolean isNull()
    {
        // Bit 1 of SI_OPTIONS marks the value as null.
        return isBitSet(1);
    }

    /**
     * Sets whether value is Null
     */
    public void setNull(boolean bIsNull)
    {
        // Only the flag changes; SI_DATA keeps its previous string.
        setBitSet(1, bIsNull);
    }

    /**
     * Sets value string to be passed to the parameter
     */
    public void setValue(String val)
    {
        // Validation runs first, so a rejected string throws ReportSDKIllegalArgumentException and
        // the stored data stays as it was.
        validateValueString(val);

        m_propBag.setProperty(PropertyIDs.SI_DATA, val);
    }

    public void setAncestors(List<String> ancestors)
    {
        // A new bag is built on every call, so earlier ancestors are replaced, not merged. A null
        // list stores an empty bag, which getAncestors reads back as an empty list.
        SDKPropertyBag ancestorBag = new SDKPropertyBag();

        if (ancestors != null)
        {
            PropertyArrayHelper<String> ancestorsList = new PropertyArrayHelper<String>(ancestorBag, PropertyIDs.SI_TOTAL);
            for (String ancestor : ancestors)
            {
                // If any ancestor fails validation, the exception leaves before the bag is stored,
                // so the existing ancestors stay untouched.
                validateValueString(ancestor);
                ancestorsList.add(ancestor);
            }
        }

        m_propBag.setProperty(ReportPropertyIDs.SI_ANCESTORS, ancestorBag);
    }

    private void validateValueString(String val) throws ReportSDKIllegalArgumentException
    {
        boolean invalidArg = false;

        // Types 6, 7 and any other code accept every string. For example, type 2 accepts "TRUE"
        // but rejects "yes", and type 0 accepts "1e3". Date and time strings are parsed in the
        // default time zone, and a null result marks them invalid.
        switch (m_type)
        {
        case 0:
        case 1:
            try
            {
                Double.parseDouble(val);
            }
            catch (NumberFormatException exNumber)
            {
                invalidArg = true;
            }
            break;
        case 2:
            invalidArg = !((val.equalsIgnoreCase("true")) || (val.equalsIgnoreCase("false")));
            break;
        case 3:
            invalidArg = DateConversion.convertCRDate(val, TimeZone.getDefault()) == null;
            break;
        case 4:
            invalidArg = DateConversion.convertCRTime(val, TimeZone.getDefault()) == null;
            break;
        case 5:
            invalidArg = DateConversion.convertCRDateTime(val, TimeZone.getDefault()) == null;
            break;
        default:
        }

        if (invalidArg)
        {
            throw new ReportSDKIllegalArgumentException("CRSDK00002542", "Invalid argument type");
        }
    }

    public String makeDisplayString(Locale locale)
    {

        String result = "";
        // The null flag takes precedence, then show-description-only. Otherwise the formatted
        // value is shown, with the description appended when it is not empty.
        if (isNull())
        {
            result = "null";
        }
        else if (isShowDescriptionOnly())
        {
            result = getDescription();
        }
        else
        {
            result = getValue();
            // An empty data string skips all formatting, though a description can still be
            // appended below.
            if (result.length() != 0)
            {
                try
                {
                    // The converted locale is used both for the resource strings and for the
                    // formatters.
                    Locale countryLocale = LocaleConversion.convertToCountryLocale(locale);
                    if (m_type == 2)
                    {
                        if (result.equalsIgnoreCase("true"))
                        {
                            result = SDKResourceManager.getString("Str_True", countryLocale);
                        }
                        else if (result.equalsIgnoreCase("false"))
                        {
                            result = SDKResourceManager.getString("Str_False", countryLocale);
                        }
                        else
                        {
                            // Any boolean text other than true or false is rejected here. Such
                            // text can only come from writes that skip setValue.
                            throw new SDKRuntimeException.UnexpectedValue(result, m_type);
                        }
                    }
                    else if (m_type == 1)
                    {
                        double currency = Double.parseDouble(result);

                        DecimalFormat currencyFormatter = (DecimalFormat) NumberFormat.getCurrencyInstance(countryLocale);
                        // Two fraction digits are forced, so "1234.5" becomes "$1,234.50" for a US
                        // locale.
                        currencyFormatter.setMinimumFractionDigits(2);
                        result = currencyFormatter.format(currency);
                    }
                    else if (m_type == 0)
                    {
                        double number = Double.parseDouble(result);

                        NumberFormat numberFormatter = NumberFormat.getNumberInstance(countryLocale);
                        // For example, "7" becomes "7.00", and "1234.5" becomes "1,234.50" in an
                        // English locale.
                        numberFormatter.setMinimumFractionDigits(2);
                        result = numberFormatter.format(number);
                    }
                    else
                    {
                        // For type codes outside 3 to 5 the formatter stays null, so the raw data
                        // string is kept unchanged.
                        com.ibm.icu.text.DateFormat icuDateFormatter = null;
                        Date date = null;
                        if (m_type == 3)
                        {
                            date = DateConversion.convertCRDate(result, TimeZone.getDefault());
                            icuDateFormatter = com.ibm.icu.text.DateFormat.getDateInstance(com.ibm.icu.text.DateFormat.MEDIUM, countryLocale);
                        }
                        else if (m_type == 4)
                        {
                            date = DateConversion.convertCRTime(result, TimeZone.getDefault());
                            icuDateFormatter = com.ibm.icu.text.DateFormat.getTimeInstance(com.ibm.icu.text.DateFormat.MEDIUM, countryLocale);
                        }
                        else if (m_type == 5)
                        {
                            date = DateConversion.convertCRDateTime(result, TimeZone.getDefault());
                            icuDateFormatter = com.ibm.icu.text.DateFormat.getDateTimeInstance(com.ibm.icu.text.DateFormat.MEDIUM,
                                                                                               com.ibm.icu.text.DateFormat.MEDIUM,
                                                                                               countryLocale);

                        }
                        if (null != icuDateFormatter)
                        {
                            if (null == date)
                            {
                                // A stored string that cannot be parsed as a date or time is
                                // reported as an unexpected value, not formatted.
                                throw new SDKRuntimeException.UnexpectedValue(result, m_type);
                            }
                            result = icuDateFormatter.format(date);
                        }
                    }
                }
                catch (NumberFormatException ex)
                {
                    // Parse failures from the numeric branches are rethrown unchecked, carrying
                    // the raw string and the type code.
                    throw new SDKRuntimeException.UnexpectedValue(result, m_type);
                }
            }
            if (getDescription().length() != 0)
            {
                // For example, with type 0, value "5" and description "Five", the result in an
                // English locale is "5.00 - Five".
                result = result + " - " + getDescription();
            }
        }
        return result;
    }

    /**
     * Checks if the options include the mask
     * 
     * @param bitMask
     *                the intended option mask
     * @return true if one of the options is included
     */
    private boolean isBitSet(int bitMask)
    {
        // When no options property exists, every bit counts as clear.
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_OPTIONS);
        if (prop == null)
            return false;
        else
        {
            Integer options = (Integer) m_propBag.getProperty(PropertyIDs.SI_OPTIONS).getValue();
            return ((options.intValue() & bitMask) != 0);
        }
    }

    /**
     * Sets option flags on or off
     * 
     * @param bitMask
     *                the intended option mask
     * @param set
     *                whether to set or unset the intended option
     */
    private void setBitSet(int bitMask, boolean set)
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_OPTIONS);
        int options;
        if (prop == null)
            options = 0;
        else
        {
            // A missing options property counts as 0, so setting a bit creates the property. For
            // example, setting mask 1 on 0 gives 1, and clearing mask 1 on 3 gives 2.
            options = ((Integer) prop.getValue()).intValue();
        }

        if (set)
            m_propBag.setProperty(PropertyIDs.SI_OPTIONS, new Integer(options | bitMask));
        else
            m_propBag.setProperty(PropertyIDs.SI_OPTIONS, new Integer(options & ~bitMask));
    }

    public void setDisplayValue(String val)
    {
        // The display value is stored without validation; getParameterFieldValue later converts it
        // as type 6.
        m_propBag.setProperty(ReportPropertyIDs.SI_DISPLAY_VALUE, val);
    }

    public String getDisplayValue()
    {
        IProperty prop = m_propBag.getProperty(ReportPropertyIDs.SI_DISPLAY_VALUE);

        if (prop != null)
        {
            return (String) prop.getValue();
        }
        else
        {
            // Null signals that no display value exists, and getParameterFieldValue then skips
            // setting one.
            return null;
        }

    }

}
