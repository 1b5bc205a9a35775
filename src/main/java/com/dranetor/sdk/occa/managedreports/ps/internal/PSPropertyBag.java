package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.io.StringWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A client-side PageServer property bag.
 */

public class PSPropertyBag 
{
    
    private static final ILogger  LOG = 
        LoggerManager.getLogger(
            "com.dranetor.sdk.occa.managedreports.ps.internal.PropertyBag"
                );

    /**
     * Construct a PageServer property bag.
     */
    public PSPropertyBag()
    {
    }

    /**
     * Add an item to the property bag.
     * 
     * @param i_id The ID of the property being set.
     * @param i_value The value of the property being set.
     * @param i_flags optional flags for bag operation and encoding
     * @return the property that got added
     */
    public PSProperty addItem(Integer i_id, Object i_value, int i_flags)
    {
        // A BAG flag discards i_value and starts a fresh empty nested bag.
        if ((i_flags & PSProperty.BAG) != 0)
        {
            i_value = new PSPropertyBag();
        }
        PSProperty prop =
            new PSProperty(i_id, i_value, i_flags | PSProperty.DIRTY, this);
        // Replaces any existing property with the same id.
        m_mapByID.put(i_id, prop);
        return prop;
    }

    public void clear()
    {
        m_mapByID.clear();
    }

    /**
     * Check to see if an ID is in the PageServerPropertyBag.
     * 
     * @param i_id The ID of the property.
     * @return True if the ID is in the bag; otherwise, False.
     */
    public boolean containsKey(Object i_id) 
    {
        return m_mapByID.containsKey(i_id);
    }

    public boolean containsValue(Object value) 
    {
        // Not supported, to keep callers on the id-based accessors.
        throw new UnsupportedOperationException();
    }

    /**
     * Deletes an item from the property bag.
     * 
     * @param i_id The ID of the property.
     * @return the deleted item
     */
    public Object delete(Object i_id)
    {
        return m_mapByID.remove(i_id);
    }

    public Set entrySet() 
    {
        return m_mapByID.entrySet();
    }

    /**
     * Retrieves the specified item from the collection.
     * 
     * @param i_id The ID of the property.
     * @return The value or null if not found.
     */
    public Object get(Integer i_id) 
    {
        return getItem(i_id);
    }

    /**
     * Get a Boolean property from the bag.
     * 
     * @param i_id The ID of the property.
     * @return The Boolean value of the property.
     */
    public boolean getBoolean(Integer i_id)
    {
        PSProperty property = getItem(i_id);
        // A missing property yields false; getInt and getLong likewise yield 0.
        return property != null ? property.getBoolean() : false;
    }

    /**
     * Get an Integer property from the bag.
     * 
     * @param i_id The ID of the property.
     * @return The Integer value of the property.
     */
    public int getInt(Integer i_id)
    {
        PSProperty property = getItem(i_id);
        return property != null ? property.getInt() : 0;
    }

    /**
     * Get an item from the bag.
     * 
     * @param i_id The ID of the property.
     * @return The PageServerProperty representing the item.
     */
    public PSProperty getItem(Integer i_id)
    {
        return (PSProperty)m_mapByID.get(i_id);
    }

    /**
     * Get a Long property from the bag.
     * 
     * @param i_id The ID of the property.
     * @return The Long value of the property.
     */
    public long getLong(Integer i_id)
    {
        PSProperty property = getItem(i_id);
        return (property != null) ? property.getLong() : 0;
    }

    /**
     * Get a nested bag from the property bag.
     * 
     * @param i_id The ID of the property.
     * @return The PageServer property bag.
     */
    public PSPropertyBag getPropertyBag(Integer i_id)
    {
        PSProperty property = getItem(i_id);
        // Returns null both when the id is missing and when the value cannot be unpacked into a
        // bag by the caller's rules.
        return property != null ? property.getPropertyBag() : null;
    }

    /**
     * Get a String property from the bag.
     * 
     * @param i_id The ID of the property.
     * @return The String value of the property.
     */
    public String getString(Integer i_id)
    {
        PSProperty property = getItem(i_id);
        return property != null ? property.getString() : null;
    }

    URLUnpacker getUnpacker()
    {
        return m_unpacker;
    }

    /**
     * Check to see if there are any elements in the bag.
     * 
     * @return True if the bag is empty; otherwise, False.
     */
    public boolean isEmpty()
    {
        return m_mapByID.isEmpty();
    }

    public Set keySet()
    {
        return m_mapByID.keySet();
    }

    /**
     * Not supported.
     * @param key the key of the object
     * @param value the value of the object
     */
    public Object put(Object key, Object value) 
    {
        // Not supported; values must be added through setProperty or addItem so they get wrapped
        // in a PSProperty.
        throw new UnsupportedOperationException();
    }

    /**
     * Copies all properties of the given bag into this bag.
     * @param map bag to add to this bag
     */
    public void putAll(PSPropertyBag map) 
    {
        // The PSProperty objects are shared, not copied, so their container still points to the
        // source bag.
        m_mapByID.putAll(map.m_mapByID);
    }

    public Object remove(Integer i_id)
    {
        return m_mapByID.remove(i_id);
    }

    /**
     * Set a property in the property bag.
     * 
     * @param i_id The ID of the property being set.
     * @param i_value The value of the property being set.
     */
    public void setProperty(Integer i_id, Object i_value)
    {
        PSProperty prop = getItem(i_id);
        if (prop != null)
        {
            // Updating in place keeps the existing flags and adds DIRTY. A new property starts
            // with no flags except DIRTY and the type-derived ones.
            prop.setValue(i_value);
        }
        else
        {
            addItem(i_id, i_value, 0);
        }
    }

    /**
     * Set a Integer property in the property bag.
     * 
     * @param i_id The ID of the property being set.
     * @param i_value The value of the property being set.
     */
    public void setProperty(Integer i_id, int i_value)
    {
        setProperty(i_id, new Integer(i_value));
    }

    /**
     * Set a Long property in the property bag.
     * 
     * @param i_id The ID of the property being set.
     * @param i_value The value of the property being set.
     */
    public void setProperty(Integer i_id, long i_value)
    {
        setProperty(i_id, new Long(i_value));
    }

    /**
     * Set a Boolean property in the property bag.
     * 
     * @param i_id The ID of the property being set.
     * @param i_value The value of the property being set.
     */
    public void setProperty(Integer i_id, boolean i_value)
    {
        setProperty(i_id, i_value ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Get the number of elements in the bag.
     * 
     * @return The number of elements.
     */
    public int size()
    {
        return m_mapByID.size();
    }

    /**
     * Gets the string form of the bag for debugging.
     * 
     * @return the string form of this bag
     */
    public String toString()
    {
        Iterator iter = m_mapByID.entrySet().iterator();
        StringWriter sw = new StringWriter();
        sw.write("(");
        while (iter.hasNext())
        {
            Map.Entry o = (Map.Entry)iter.next();
            sw.write("(");
            sw.write(PropertyIDs.idToName((Integer)o.getKey()));
            sw.write(" ");
            // A property with a null value makes toString return null, and writing it then throws.
            sw.write(o.getValue().toString());
            sw.write(")");
            if (iter.hasNext())
            {
                sw.write(" ");
            }
        }
        sw.write(")");
        return sw.getBuffer().toString();
    }

    /**
     * Unpack a bag from an unpacker.
     * 
     * @param unpacker The unpacker to read from.
     */
    public void unpack(URLUnpacker unpacker)
    {
        // Clearing first makes unpack a full replace; merge alone keeps existing ids that the
        // input does not overwrite.
        m_mapByID.clear();
        merge(unpacker);
    }

    /**
     * Merge in a bag from an unpacker.
     * 
     * @param unpacker The unpacker to read from.
     */
    public void merge(URLUnpacker unpacker)
    {
        // Kept so that nested bags can be unpacked lazily later by PSProperty.unpackBag.
        m_unpacker = unpacker.getNestedUnpacker();
        while (unpacker.hasNext())
        {
            URLUnpacker.Output desc = (URLUnpacker.Output) unpacker.next();
            PSProperty prop = 
                new PSProperty(desc.m_id, desc.m_value, desc.m_flags, this);
            // A duplicate id in the input keeps the later entry.
            m_mapByID.put(desc.m_id, prop);
        }
    }

    public Collection values()
    {
        return m_mapByID.values();
    }

    /**
     * A HashMap, so iteration and toString order are unspecified.
     */
    private Map m_mapByID = new HashMap();

    private URLUnpacker m_unpacker;
}
