/*
 * Views a report parameter's range value stored in a property bag. Both bounds are
 * ReportParameterSingleValue views over the SI_MIN and SI_MAX sub-bags, and every flag is a bit of
 * the SI_OPTIONS integer. Accessors read and write the bag directly, so a change made through one
 * view is seen by any other view of the same bag. makeDisplayString and getParameterFieldValue
 * turn the stored range into display text or a report-engine range value, skipping any bound that
 * is flagged as missing.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterFieldRangeValue;
import com.dranetor.sdk.occa.report.data.ParameterFieldValue;
import com.dranetor.sdk.occa.report.data.RangeValueBoundType;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterRangeValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValue;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

/**
 * Implementation of IReportParameterRangeValue. The range's bag holds its lower bound under
 * SI_MIN and its upper bound under SI_MAX (each a single-value bag) and its flags under
 * SI_OPTIONS: 1 null, 2 upper bound excluded, 4 lower bound excluded, 8 no upper bound,
 * 16 no lower bound (the bits ReportAddPromptExtractor writes).
 */
class ReportParameterRangeValue implements IReportParameterRangeValue, IReportParameterValue
{
    /**
     * The masks can be combined: for example, 2 | 16 = 18 means the upper bound is excluded and
     * there is no lower bound.
     */
    private static final int NULL_VALUE = 1;
    private static final int UPPER_EXCLUDED = 2;
    private static final int LOWER_EXCLUDED = 4;
    private static final int NO_UPPER_BOUND = 8;
    private static final int NO_LOWER_BOUND = 16;

    /**
     * The value type passed unchanged to each bound's ReportParameterSingleValue.
     */
    private final int m_type;
    private IProperties m_propBag;

    ReportParameterRangeValue(IProperties propBag, int type, boolean p_initPropertyBag)
    {
        m_type = type;
        m_propBag = propBag;
        // When p_initPropertyBag is true, SI_OPTIONS is set to 0, which clears any flags already
        // in the bag.
        if (p_initPropertyBag)
        {
            initializeBag(propBag);
        }
    }

    /**
     * Initializes an empty range bag: no flags (both bounds included) and empty SI_MIN and SI_MAX
     * bags, which the caller fills as single values.
     */
    public static void initializeBag(IProperties bag)
    {
        // 0 leaves every flag off: the range is not null and both bounds are present and included.
        bag.setProperty(PropertyIDs.SI_OPTIONS, new Integer(0));
        bag.getProperties(PropertyIDs.SI_MIN, true);
        bag.getProperties(PropertyIDs.SI_MAX, true);
    }

    public IReportParameterSingleValue getFromValue()
    {
        // Each call makes a new view over the SI_MIN sub-bag; the bound's value lives in that bag,
        // not in the view.
        return new ReportParameterSingleValue(m_propBag.getProperties(PropertyIDs.SI_MIN, true), m_type, false);
    }

    public IReportParameterSingleValue getToValue()
    {
        return new ReportParameterSingleValue(m_propBag.getProperties(PropertyIDs.SI_MAX, true), m_type, false);
    }

    public boolean isLowerBoundNotAvailable()
    {
        // Only bit 16 is read; setting this flag does not clear SI_MIN, so the stored lower value
        // comes back when the flag is cleared.
        return isBitSet(NO_LOWER_BOUND);
    }

    public void setLowerBoundNotAvailable(boolean lbna)
    {
        setBitSet(NO_LOWER_BOUND, lbna);
    }

    public boolean isUpperBoundNotAvailable()
    {
        return isBitSet(NO_UPPER_BOUND);
    }

    public void setUpperBoundNotAvailable(boolean ubna)
    {
        setBitSet(NO_UPPER_BOUND, ubna);
    }

    public boolean isLowerBoundIncluded()
    {
        // Stored inverted: the bit records exclusion, so a bag without SI_OPTIONS reads as
        // included.
        return !isBitSet(LOWER_EXCLUDED);
    }

    public void setLowerBoundIncluded(boolean lbi)
    {
        setBitSet(LOWER_EXCLUDED, !lbi);
    }

    public boolean isUpperBoundIncluded()
    {
        return !isBitSet(UPPER_EXCLUDED);
    }

    public void setUpperBoundIncluded(boolean ubi)
    {
        setBitSet(UPPER_EXCLUDED, !ubi);
    }

    public boolean isNull()
    {
        return isBitSet(NULL_VALUE);
    }

    public void setNull(boolean nullValue)
    {
        // Only bit 1 changes; the bounds and the other flags stay as they were.
        setBitSet(NULL_VALUE, nullValue);
    }

    /**
     * Shows the range as "from - to" with "(" or ")" for excluded bounds and "[" or "]" for
     * included ones; a missing bound is left empty.
     */
    public String makeDisplayString(Locale locale)
    {
        // A null range prints as "null" whatever its bounds and other flags are.
        if (isNull())
            return "null";
        StringBuffer result = new StringBuffer();
        // Example: if the bounds display as 1 and 5, options 4 gives "(1 - 5]" and options 8 gives
        // "[1 - ]".
        result.append(isLowerBoundIncluded() ? '[' : '(');
        if (!isLowerBoundNotAvailable())
            result.append(((ReportParameterSingleValue) getFromValue()).makeDisplayString(locale));
        result.append(" - ");
        if (!isUpperBoundNotAvailable())
            result.append(((ReportParameterSingleValue) getToValue()).makeDisplayString(locale));
        // The bracket follows the included bit even when the upper bound is missing.
        result.append(isUpperBoundIncluded() ? ']' : ')');
        return result.toString();
    }

    public ParameterFieldValue getParameterFieldValue(int valueType)
    {
        ParameterFieldRangeValue trgtValue = new ParameterFieldRangeValue();
        // A missing bound gets noBound whatever LOWER_EXCLUDED says; that bit is only checked when
        // the bound exists, and the begin values are not set.
        if (isLowerBoundNotAvailable())
        {
            trgtValue.setLowerBoundType(RangeValueBoundType.noBound);
        }
        else
        {
            // The bound is converted through its own single value, and the result is cast to
            // ParameterFieldDiscreteValue to copy out its value and display value.
            ParameterFieldValue from = ((ReportParameterSingleValue) getFromValue()).getParameterFieldValue(valueType);
            trgtValue.setBeginValue(((ParameterFieldDiscreteValue) from).getValue());
            trgtValue.setDisplayBeginValue(((ParameterFieldDiscreteValue) from).getDisplayValue());
            trgtValue.setLowerBoundType(isLowerBoundIncluded() ? RangeValueBoundType.inclusive : RangeValueBoundType.exclusive);
        }
        if (isUpperBoundNotAvailable())
        {
            trgtValue.setUpperBoundType(RangeValueBoundType.noBound);
        }
        else
        {
            ParameterFieldValue to = ((ReportParameterSingleValue) getToValue()).getParameterFieldValue(valueType);
            trgtValue.setEndValue(((ParameterFieldDiscreteValue) to).getValue());
            trgtValue.setDisplayEndValue(((ParameterFieldDiscreteValue) to).getDisplayValue());
            trgtValue.setUpperBoundType(isUpperBoundIncluded() ? RangeValueBoundType.inclusive : RangeValueBoundType.exclusive);
        }
        return trgtValue;
    }

    private boolean isBitSet(int bitMask)
    {
        // A bag without SI_OPTIONS reads as all bits clear: not null, and both bounds present and
        // included.
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_OPTIONS);
        if (prop == null)
            return false;
        // Example: with options 18, 18 & 16 = 16, so there is no lower bound, and 18 & 4 = 0, so
        // the lower bound is included.
        return (((Integer) prop.getValue()).intValue() & bitMask) != 0;
    }

    private void setBitSet(int bitMask, boolean set)
    {
        IProperty prop = m_propBag.getProperty(PropertyIDs.SI_OPTIONS);
        // Read, modify and write keeps the other bits: with options 6, clearing 4 gives 6 & ~4 =
        // 2, and then setting 16 gives 18.
        int options = prop == null ? 0 : ((Integer) prop.getValue()).intValue();
        if (set)
            m_propBag.setProperty(PropertyIDs.SI_OPTIONS, new Integer(options | bitMask));
        else
            m_propBag.setProperty(PropertyIDs.SI_OPTIONS, new Integer(options & ~bitMask));
    }
}
