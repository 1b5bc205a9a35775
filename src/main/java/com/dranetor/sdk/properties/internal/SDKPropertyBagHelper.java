/*
 * Indexes a list of nested property bags by the value of one key property in each bag, mapping
 * that value to the bag's position in a PropertyArrayHelper. The map is filled when the helper is
 * constructed and rebuilt from the affected position after each removal. add(key) appends a bag
 * with its key already set; add() only indexes the last element, so call it right after appending
 * a bag to the array by other means.
 */
package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SDKPropertyBagHelper
{
	private PropertyArrayHelper m_bag;
	private Map				    m_mapByKey;
	private Integer			    m_keyID;
	
	public SDKPropertyBagHelper(PropertyBag propBag, Integer keyProperty)
	{
		this(new PropertyArrayHelper(propBag,PropertyIDs.SI_TOTAL),keyProperty);
	}
	public SDKPropertyBagHelper(PropertyArrayHelper bag, Integer keyProperty)
	{
		m_bag = bag;
		m_keyID = keyProperty;
		m_mapByKey = new HashMap(bag.size());
		buildMap(0);
	}
	public int find(Object key)
	{
		return getIndex(key);
	}
	public Object get(Object key)
	{
		Integer idx = (Integer)m_mapByKey.get(key);
		if ( idx != null )
		{
			return m_bag.get(idx);
		}
		return null; // not found
	}	
	
	/**
	 * Later elements shift down by one. For example, after removing index 1 of three bags, the bag
	 * that was at index 2 is re-put at index 1.
	 */
	public void remove(int index)
	{
		PropertyBag bag = (PropertyBag) m_bag.remove(index);
		Property p = bag.getItem(m_keyID);
		if ( p != null )
			m_mapByKey.remove(p.getValue());
		buildMap(index);
	}
	
	/**
	 * The map entry is dropped first, then the bag, then the shifted elements are re-indexed.
	 */
	public void remove(Object key)
	{
		Integer idx = (Integer)m_mapByKey.remove(key);
		if ( idx != null )
		{
			m_bag.remove(idx.intValue());
			buildMap(idx);
		}
	}
	
	public PropertyBag add(Object key)
	{
		Property p = m_bag.add(null,Property.BAG);
		PropertyBag ret = p.getPropertyBag();
		ret.addItem(m_keyID,key,0);
		add();
		return ret;
	}
	
	public void add()
	{
		updateMap(m_bag.size()-1);
	}
	
	/**
	 * Returns -1 when no bag carries that key value.
	 */
	public int getIndex(Object key)
	{
		Integer idx = (Integer)m_mapByKey.get(key);
		if ( idx != null )
			return idx.intValue();
		return -1;
	}
	
	/**
	 * Bags without the key property are skipped. When two bags share a key value, the higher index
	 * overwrites the lower, so lookups find the last one.
	 */
	private void buildMap(int startFrom)
	{
		for ( int idx = startFrom,max = m_bag.size(); idx < max; idx++ )
		{
			updateMap(idx);
		}
	}
	private void updateMap(int idx)
	{
		PropertyBag p = (PropertyBag)m_bag.get(idx);
		Property keyProp = p.getItem(m_keyID);
		if ( keyProp != null )
		{
			m_mapByKey.put(keyProp.getValue(), new Integer(idx));
		}
	}
	
	public int size()
	{
		return m_bag.size();
	}
	
	public Iterator iterator()
	{
		return m_bag.iterator();
	}
}
