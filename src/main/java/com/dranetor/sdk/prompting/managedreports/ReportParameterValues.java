package com.dranetor.sdk.prompting.managedreports;

import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterRangeValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValues;

import java.util.ArrayList;

/**
 * Implementation of the <code>IReportParameterValues</code> interface.
 */
class ReportParameterValues 
    extends ArrayList 
    implements IReportParameterValues 
    {

    /**
     * Adds a single value to the <code>ArrayList</code>. Note that the object being
     * returned can be cast to a specific <code>IReportParameterSingleValue</code>.
     * 
     * @return the newly added <code>IReportParameterSingleValue</code> object.
     */
    public IReportParameterSingleValue addSingleValue() 
        {
        // The new value is appended before it is returned, so the caller fills it in place and the
        // list already holds it.
        final IReportParameterSingleValue singleValue = new ReportParameterSingleValue();
        add( singleValue );
        return singleValue;
        }

    /**
     * Adds a range value to the <code>ArrayList</code>. Note that the object being
     * returned can be cast to a specific <code>IReportParameterRangeValue</code>.
     * 
     * @return the newly added <code>IReportParameterRangeValue</code> object.
     */
    public IReportParameterRangeValue addRangeValue() 
        {
        // The range starts with no bounds, both flagged not available, until the caller sets them.
        final IReportParameterRangeValue rangeValue = new ReportParameterRangeValue();
        add( rangeValue );
        return rangeValue;
        }

    /**
     * Returns the underlying Values object for the given value type.
     * 
     * @param valueType The value type
     * @return The underlying Values object.
     */
    public Values getValues(int valueType) 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets whether this <code>IReportParameterValues</code> object represent the NO value
     * or not.
     * 
     * @return the boolean value that indicates whether this
     *     <code>IReportParameterValues</code>object represents the NO value or not.
     */
    public boolean isNoValue() 
        {
        // Kept apart from the list contents; a NO value flag and stored entries can exist
        // together.
        return m_isNoValue;
        }

    /**
     * Sets whether or not the <code>IReportParameterValues</code> object represent the NO
     * value.
     * 
     * @param isNoValue whether the NO value is set
     */
    public void setNoValue(boolean isNoValue) 
        {
        m_isNoValue = isNoValue;
        }
    
    /**
     * Whether this <code>IReportParameterValues</code> object represent the NO value or
     * not.
     */
    private boolean m_isNoValue = false;
    
    }
