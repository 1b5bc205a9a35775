package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.celib.conversion.BooleanConversion;
import com.dranetor.sdk.occa.report.lib.ReportSDKClassCastException;

import java.util.Date;

/**
 * A PageServer Property.
 */

public class PSProperty 
{
    /**
     * Flags to denote the property properties from the URL encoding.
     */
    static public final int READ_ONLY = 0x1 << 31;
    /**
     * Flags occupy the high bits, and ALL is bit 16. 0x1 << 31 makes READ_ONLY negative, so test
     * flags with & != 0, never with > 0.
     */
    static public final int INDEX = 0x1 << 30;
    static public final int DIRTY = 0x1 << 29;
    static public final int DATE_TIME = 0x1 << 28;
    static public final int BAG = 0x1 << 27;
    static public final int DELETE = 0x1 << 26;
    static public final int NO_COPY = 0x1 << 25;
    static public final int HIDDEN = 0x1 << 24;
    static public final int ALL = 0x1 << 16;

    /**
     * Construct a PageServerProperty
     */
    protected PSProperty()
    {
    }
    
    protected PSProperty(Integer id, Object value, int flags,
            PSPropertyBag container)
    {
        m_id = id;
        m_flags = flags;
        m_value = value;
        m_container = container;
        // The BAG or DATE_TIME flag is added from the value's type, on top of the flags passed in.
        syncFlags();
    }

    void setFlags(int flags)
    {
        m_flags = flags;
    }

    /**
     * Get the value of this property as a boolean.
     * 
     * @return The boolean value of this property.
     */
    public boolean getBoolean()
    {
        boolean result;
        Object value = getValue();
        if (value instanceof Boolean)
        {
            result = ((Boolean) value).booleanValue();
        }
        else if (value != null)
        {
            // Any non-Boolean value is parsed from its text.
            result = BooleanConversion.parseBoolean(value.toString());
        }
        else
        {
            result = false;
        }
        return result;
    }

    /**
     * Get the flags for this property
     * 
     * @return The flags field for this property
     */
    public int getFlags()
    {
        return m_flags;
    }

    /**
     * Get the property id for this property
     * 
     * @return The property id.
     */
    public Integer getID()
    {
        return m_id;
    }

    /**
     * Get the value of this property as an integer.
     * 
     * @return The integer value of this property.
     */
    public int getInt()
    {
        int result;
        Object value = getValue();
        if (value instanceof Integer)
        {
            result = ((Integer) value).intValue();
        }
        else if (value != null)
        {
            // A non-numeric string throws NumberFormatException; there is no fallback to 0.
            result = Integer.parseInt(value.toString());
        }
        else
        {
            result = 0;
        }
        return result;
    }

    /**
     * Get the value of this property as an long.
     * 
     * @return The long value of this property.
     */
    public long getLong()
    {
        long result;
        Object value = getValue();
        if (value instanceof Long)
        {
            result = ((Long) value).longValue();
        }
        else if (value != null)
        {
            result = Long.parseLong(value.toString());
        }
        else
        {
            result = 0;
        }
        return result;
    }

    /**
     * Get the value of this property as a PageServer bag.
     * 
     * @return The nested PageServer property bag.
     */
    public PSPropertyBag getPropertyBag()
    {   
        PSPropertyBag result;
        Object value = getValue();
        if (value instanceof PSPropertyBag)
        {
            result = (PSPropertyBag)value;
        }
        else if (value == null || m_container.getUnpacker() == null)
        {
            // No value, or no unpacker to read a packed value with: there is no bag.
            result = null;
        }
        else
        {
            // Reached when the value is a packed bag that is not unpacked yet.
            result = unpackBag(m_value);
        }        
        return result;
    }

    /**
     * Get the value of this property as a String.
     * 
     * @return The String value of this property.
     */
    public String getString()
    {
        return (String) getValue();
    }

    /**
     * Get the value of this property as an Object.
     * 
     * @return An Object containing the value of this property.
     */
    public Object getValue()
    {
        // A nested bag arrives as a packed value and is unpacked once on first access, then cached
        // in m_value. Later reads return the same bag object.
        if (m_value != null && isContainer())
        { //a nested bag
            if (!(m_value instanceof PSPropertyBag))
            {   //not cached yet so unpack and cache
                m_value = unpackBag(m_value);
            }
        }
        return m_value;
    }

    /**
     * Tells whether this property contain a nested bag
     * 
     * @return True if this property contain a nested bag;
     * otherwise, false
     */
    public boolean isContainer()
    {
        boolean result = false;
        // A property is a container only if it has a value and the BAG flag.
        if(m_value != null && (getFlags() & PSProperty.BAG) != 0)
        {
            result = true;
        }
        return result;
    }

    /**
     * Set the value of this property to the given Object.
     * 
     * @param i_value The new value of this property.
     */
    public void setValue(Object i_value) 
    {
        m_value = i_value;
        if (i_value == null)
        {
            // Null marks the property DELETE. The flag is never cleared when a non-null value is
            // set later.
            m_flags |= PSProperty.DELETE;
        }
        
        syncFlags();
        // DIRTY is set on every change, even when the value is the same.
        m_flags |= PSProperty.DIRTY;
    }
    
    /**
     * Get the String representation of this property.
     * 
     * @return The property value as string. 
     * If no value was assigned to this property, return null.
     */
    public String toString()
    {
        String result = null;
        if(m_value != null)
        {
            result = m_value.toString();
        } 
        return result;
    }
    
    private void syncFlags()
    {
        if (m_value instanceof PSPropertyBag)
        {
            m_flags |= BAG;
        }
        else if (m_value instanceof Date)
        {
            m_flags |= DATE_TIME;
        }
    }
    
    private PSPropertyBag unpackBag(Object value)
    {
        // Reuses the container's nested unpacker, which getUnpacker yields as set by the last
        // merge. For a property built without an unpacked container it may be null.
        URLUnpacker unpacker = m_container.getUnpacker();
        unpacker.initialize(value);
        PSPropertyBag bag = new PSPropertyBag();
        bag.unpack(unpacker);
        return bag;
    }
    
    /**
     * Compare this PSProperty object with another PSProperty object
     * in the manner of the java.util.Comparable interface.
     * Only properties with the same PropertyID and non-container
     * values can be compared.
     */  
    public int compareTo(Object i_PSProperty) 
    {
        if(i_PSProperty instanceof PSProperty)
        {
            PSProperty psProperty = (PSProperty)i_PSProperty;
           
            // check for same object
            if(this == psProperty)
                return 0;
            
            //check if they have the same PropertyID
            // if so, compare the value
            if(this.getID().equals(psProperty.getID()))
            {
                
                // A null value sorts before any non-null value.
                if(m_value == null)
                {
                    if(psProperty.m_value == null)
                        return 0;
                    return -1;
                }
                else if(psProperty.m_value == null)
                    return 1;

                //
                // if this or i_PSProperty is containers
                //
                if(this.isContainer() || psProperty.isContainer() )
                    throw new ReportSDKClassCastException("CRSDK00002536");
                
                
                
                // The value must implement Comparable and match the other value's type, or a
                // ClassCastException is thrown.
                return ((Comparable)this.m_value).compareTo(psProperty.m_value);
            }
            else
                // different PropertyID
                throw new ReportSDKClassCastException("CRSDK00002537");            
        }
        else
            throw new ReportSDKClassCastException("CRSDK00002538","com.dranetor.sdk.occa.managedreports.ps.internal.PSProperty");
    }


    private int m_flags;
    
    private Integer m_id;
    
    private Object m_value;
    
    private PSPropertyBag m_container;
}
