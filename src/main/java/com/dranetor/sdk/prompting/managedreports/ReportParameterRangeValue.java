package com.dranetor.sdk.prompting.managedreports;

import com.dranetor.sdk.occa.report.data.ParameterFieldValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterRangeValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValue;

import java.util.Locale;

/**
 * A range value such as [100, 500]. Each bound may be absent, and each present bound
 * may be included in or excluded from the range.
 */
class ReportParameterRangeValue implements IReportParameterRangeValue, IReportParameterValue 
    {
    
    /**
     * Constructor
     */
    ReportParameterRangeValue()
        {
        // Both bounds null, so both stay marked not available and neither is included.
        this( null, null, false, false );
        }
    
    /**
     * 
     * @param lowerBoundValue lower bound value
     * @param upperBoundValue upper bound value
     * @param includeLowerBound whether the lower bound is included
     * @param includeUpperBound whether the upper bound is included
     */
    ReportParameterRangeValue( final IReportParameterSingleValue lowerBoundValue,
                               final IReportParameterSingleValue upperBoundValue,
                               final boolean includeLowerBound,
                               final boolean includeUpperBound )
        {
        // A null bound leaves its not-available flag at its initial true; a non-null bound clears
        // it.
        m_minValue = lowerBoundValue;
        if ( m_minValue != null )
	        {
	        m_noLowerBound = false;
	        }
        m_maxValue = upperBoundValue;
        if ( m_maxValue != null )
	        {
	        m_noUpperBound = false;
	        }
        // The include flags are stored as given even when a bound is missing, so callers should
        // check the not-available flags first.
        m_includeLowerBound = includeLowerBound;
        m_includeUpperBound = includeUpperBound;
        }
    
    /**
     * Returns the ParameterValue that corresponds to the
     * <code>IReportParameterValue</code>.
     * 
     * @param valueType The ValueType
     * @return The ParameterValue
     */
    public ParameterFieldValue 
                                        getParameterFieldValue(int valueType)
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns the from (low) value.
     * 
     * @return the from (low) value.
     */
    public IReportParameterSingleValue getFromValue() 
        {
        return m_minValue;
        }

    /**
     * Returns whether the range has no lower bound.
     * 
     * @return true if there is no lower bound.
     */
    public boolean isLowerBoundNotAvailable() 
        {
        return m_noLowerBound;
        }

    /**
     * Sets whether the range has no lower bound.
     * 
     * @param bHasNoLowerBound whether the lower bound is missing
     */
    public void setLowerBoundNotAvailable(boolean bHasNoLowerBound) 
        {
        // This flag is kept separately from the bound value, so setting it does not clear or
        // require the from value.
        m_noLowerBound = bHasNoLowerBound;
        }

    /**
     * Returns whether the range has no upper bound.
     * 
     * @return true if there is no upper bound
     */
    public boolean isUpperBoundNotAvailable() 
        {
        return m_noUpperBound;
        }

    /**
     * Sets whether the range has no upper bound.
     * 
     * @param bHasNoUpperBound whether the upper bound is missing
     */
    public void setUpperBoundNotAvailable(boolean bHasNoUpperBound) 
        {
        // As with the lower bound, this flag and the to value are set independently and may
        // disagree.
        m_noUpperBound = bHasNoUpperBound;
        }

    /**
     * Returns whether the lower bound is included or not.
     * 
     * @return true if the lower bound is included
     */
    public boolean isLowerBoundIncluded() 
        {
        return m_includeLowerBound;
        }

    /**
     * Sets whether the lower bound is included or not.
     * 
     * @param includeLowerBound whether the lower bound is included
     */
    public void setLowerBoundIncluded(boolean includeLowerBound) 
        {
        m_includeLowerBound = includeLowerBound;
        }

    /**
     * Returns whether the upper bound is included or not.
     * 
     * @return whether the upper bound is included
     */
    public boolean isUpperBoundIncluded() 
        {
        return m_includeUpperBound;
        }

    /**
     * Sets whether the upper bound is included or not.
     * 
     * @param includeUpperBound whether the upper bound is included
     */
    public void setUpperBoundIncluded(boolean includeUpperBound) 
        {
        m_includeUpperBound = includeUpperBound;
        }

    /**
     * Gets whether the value is null or not.
     * 
     * @return the boolean indicating whether the value is null or not.
     */
    public boolean isNull() 
        {
        return m_isNull;
        }

    /**
     * Sets the value as null or not.
     * 
     * @param isNull null or not
     */
    public void setNull(boolean isNull) 
        {
        // Independent of both bounds; a range can be marked null while still holding them.
        m_isNull = isNull;
        }

    /**
     * Returns the high (to) value of this range.
     * 
     * @return the high (to) value of this range.
     */
    public IReportParameterSingleValue getToValue() 
        {
        return m_maxValue;
        }

    /**
     * Returns the formatted value that is having information about this
     * <code>IReportParameterValue</code> in a <code>String</code> format based on the
     * Locale passed. For example, a value like 2.90 saved in the report can be formatted
     * for this Locale "fr_CA" as 2,90. It is the responsibility of the implementation to
     * format the value to the appropriate Locale.
     * 
     * @param locale The Locale for formatting.
     * @return the <code>String</code> containing the information that has the value
     *     formatted to the proper Locale.
     */
    public String makeDisplayString(Locale locale) 
        {
        throw new UnsupportedOperationException();
        }
    
    /**
     * Set the low value.
     * 
     * @param value 
     */
    void setFromValue( final IReportParameterSingleValue value )
        {
        // Unlike the constructor, this does not update the lower not-available flag, so setting a
        // value later leaves the range still reported as lacking a lower bound.
        m_minValue = value;
        }
    
    /**
     * Set the high value.
     * 
     * @param value 
     */
    void setToValue( final IReportParameterSingleValue value )
        {
        // Also leaves the upper not-available flag unchanged.
        m_maxValue = value;
        }
    
    /**
     * The low value.
     */
    private IReportParameterSingleValue m_minValue;
    
    /**
     * The high value.
     */
    private IReportParameterSingleValue m_maxValue;
    
    /**
     * Whether to include the low value.
     */
    private boolean m_includeLowerBound = false;
    
    /**
     * Whether to include the high value.
     */
    private boolean m_includeUpperBound = false;
    
    /**
     * Whether the low value is missing.
     */
    private boolean m_noLowerBound = true;
    
    /**
     * Whether the high value is missing.
     */
    private boolean m_noUpperBound = true;
    
    /**
     * Whether the value is null.
     */
    private boolean m_isNull = false;

    }
