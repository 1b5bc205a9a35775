/*
 * Presents a parameter's values, held as a list of property bags, as single-value or range-value
 * objects, and keeps a no-value flag in the same bag. Adding a value initializes a new bag, clears
 * the flag, and then wraps the bag. createCollectionObject picks the wrapper type from the
 * properties the bag holds. getValues turns the list into a Values object, and populate copies the
 * whole bag into a destination bag.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.report.data.ParameterFieldValue;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterRangeValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValues;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Represents a collection of one or more {@link IReportParameterValue}s.
 */
class ReportParameterValues extends AbstractSDKList implements IReportParameterValues, IUpdateable
{
	/**
	 * Passes SI_NUM_VALUES and SI_VALUE0 to the list base, over the same bag kept in m_propBag, so
	 * the list entries and the no-value flag share one bag; p_type is handed to every value
	 * wrapper.
	 */
	ReportParameterValues(IProperties propBag, int p_type)
	{
		super((PropertyBag)propBag, PropertyIDs.SI_NUM_VALUES, null, false, PropertyIDs.SI_VALUE0, false);
		m_propBag = propBag;
		this.m_type = p_type;
	}
	
	public synchronized IReportParameterSingleValue addSingleValue()
	{
        // The new bag is initialized before it is wrapped, because createCollectionObject builds a
        // single value only from a bag that holds SI_DATA and no SI_MIN.
        IProperties newBag = (IProperties)m_bag.add(null, IProperty.BAG).getValue();
        ReportParameterSingleValue.initializeBag(newBag);

        // By adding a value we also uncheck the option set to IS NO_VALUE 
        this.setNoValue(false);
        
        return (IReportParameterSingleValue)this.addNewObjectToCollection();
	}

	public synchronized IReportParameterRangeValue addRangeValue()
	{
	    IProperties newBag = (IProperties)m_bag.add(null, IProperty.BAG).getValue();
	    ReportParameterRangeValue.initializeBag(newBag);
	    
	    // Now we init sub-objects
        IProperties maxPropBag = (IProperties)newBag.getProperty(PropertyIDs.SI_MAX).getValue();        
        ReportParameterSingleValue.initializeBag(maxPropBag);

        IProperties minPropBag = (IProperties)newBag.getProperty(PropertyIDs.SI_MIN).getValue();                
        ReportParameterSingleValue.initializeBag(minPropBag);

        // By adding a value we also uncheck the option set to IS NO_VALUE 
        this.setNoValue(false);
        
        return (IReportParameterRangeValue)this.addNewObjectToCollection();
    }

    /**
     * Entries are converted in list order with the same valueType; an empty list yields a Values
     * object that carries only the no-value flag.
     */
    public Values getValues(int valueType)
    {
        // iterate through our values and build a new Values object
        Values values = new Values();
        
        // Carry the no-value flag over to the result
        values.setIsNoValue(this.isNoValue());

        for (int i = 0; i < this.size(); i++)
        {
            IReportParameterValue srcValue = (IReportParameterValue)this.get(i);

            ParameterFieldValue trgtValue = srcValue.getParameterFieldValue(valueType);
            
            values.add(trgtValue);
        }
        
        return values;
    }
    
    protected Object createCollectionObject(int index)
    {
        IProperties bag = (IProperties)(m_bag.get(index));
        Object result = null;
        // A bag with any SI_MIN is treated as a range even if it also holds SI_DATA; a bag with
        // neither property throws SDKRuntimeException.Unexpected.
        if (bag.getProperty(PropertyIDs.SI_DATA) != null 
                && bag.getProperty(PropertyIDs.SI_MIN) == null)
        { 
            result = new ReportParameterSingleValue(bag, m_type, false);
        }
        else if (bag.getProperty(PropertyIDs.SI_MIN) != null)
        {
            result = new ReportParameterRangeValue(bag, m_type, false);
        }
        else
            throw new SDKRuntimeException.Unexpected();
        return result;
    }
    
    // ---------- IUpdateable implementation
    
    public void populate(IProperties dest, IReportRefreshOptions options) throws SDKException 
    {
        // Copies every property of this values bag, list entries and no-value flag alike, into the
        // destination bag.
        PropertyBag destBag = (PropertyBag)dest;
        destBag.putAll((PropertyBag)m_propBag);
    }
    
    // ---------- IReportParameterValues implementation
    
    /**
     * @see IReportParameterValues#isNoValue() 
     */
    public boolean isNoValue()
    {
        IProperty prop = m_propBag.getProperty(ReportPropertyIDs.SI_IS_NO_VALUE);
        // An absent flag reads as false; a present flag must hold a Boolean, or the cast throws.
        if (prop == null) {
            return false;
        }
        
        return ((Boolean)prop.getValue()).booleanValue();
    }

    /**
     * @see IReportParameterValues#setNoValue(boolean)
     */
    public void setNoValue(boolean isNoValue)
    {
        m_propBag.setProperty(ReportPropertyIDs.SI_IS_NO_VALUE, (isNoValue ? Boolean.TRUE : Boolean.FALSE));
        
        // Setting true also empties the list, so a no-value parameter keeps no old entries;
        // setting false leaves the entries untouched.
        if (isNoValue) {
            clear();        
        }
        
    }


    // ---------- Private / Members
    private final IProperties m_propBag;
    private final int m_type;
}
