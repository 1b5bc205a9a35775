package com.dranetor.sdk.occa.infostore;

/**
 * A single filterCriterion used in the {@link RightsFilterCriteria}
 * class.
 */
public class RightsFilterCriterion
{

    /**
     * The filter index is fixed at construction and has no setter, so grouping by filterIndex in
     * RightsFilterCriteria cannot be changed afterwards.
     */
    private int m_filterIndex;
    private int m_operator;
    /**
     * This may be a single value, a Collection, or null; merging in RightsFilterCriteria.add can
     * replace it with a HashSet.
     */
    private Object m_value;

    /**
     * The <code>RightsFilterCriterion</code> constructor
     *
     * @param index the filter index
     * @param operator the operator used when filtering
     * @param value the value which we'd like to filter
     */
    RightsFilterCriterion(int index, int operator, Object value)
    {
        // Package-private, so outside code creates criteria only through RightsFilterCriteria.add.
        this.m_filterIndex = index;
        this.m_operator = operator;
        this.m_value = value;
    }

    /**
     * Gets the filter index used when filtering.
     *
     * @return the filterIndex value
     */
    public int getFilterIndex()
    {
        return m_filterIndex;
    }

    /**
     * Gets the the operator used when filtering
     *
     * @return the operator value
     */
    public int getOperator()
    {
        return m_operator;
    }

    /**
     * Gets the value used when filtering this criterion
     *
     * @return the value
     */
    public Object getValue()
    {
        return m_value;
    }

    /**
     * Sets the operator used when filtering this criterion
     *
     * @param operator the operator
     */
    public void setOperator(int operator)
    {
        m_operator = operator;
    }

    /**
     * Sets the value used when filtering this criterion
     *
     * @param value the value
     */
    public void setValue(Object value)
    {
        m_value = value;
    }

    /**
     * @return a String representation of this criterion
     */
    public String toString()
    {
        return "filterIndex="
            + Integer.toString(getFilterIndex())
            + ", op="
            + Integer.toString(getOperator())
            + ", value="
            + getValue();
    }

}
