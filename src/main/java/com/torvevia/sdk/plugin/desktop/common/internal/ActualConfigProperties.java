/*
 * Holds configuration properties in a property bag, counted by SI_TOTAL and keyed by SI_NAME. Each
 * entry is wrapped as an ActualConfigProperty from its bag position when needed. A lookup by name
 * scans the iterator from start to end. Adding a name falls back to the entry found by get(name)
 * when the add does not succeed.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperty;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ActualConfigProperties extends AbstractSDKSet implements IInternalActualConfigProperties
{

	/**
	 * @param bag	property bag holding the configuration properties
	 */
	public ActualConfigProperties(PropertyBag bag)
	{
		super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_NAME, false);
	}

	@Override
	public String[] getPropNames() {
		// Any failure while iterating, including an element of the wrong type, yields an empty
		// array instead of an exception. Names pass through a HashSet, so duplicates collapse and
		// order is lost.
		try {
			Set keyset = new HashSet();
			for (Iterator it = iterator(); it.hasNext();) {
				IActualConfigProperty obj = (IActualConfigProperty) it.next();
				String name = obj.getName();
				keyset.add(name);
			}
			return (String[]) keyset.toArray(new String[keyset.size()]);
		}
		catch (Throwable e){
			return new String[0];
		}
	}
	@Override
	public IActualConfigProperty addProp(String name)
	{
		ActualConfigProperty prop= new ActualConfigProperty(new PropertyBag());
		prop.setName(name);
		// If addNewObjectToCollection returns false, the new property is discarded and the entry
		// that get(name) finds is returned instead.
		if (addNewObjectToCollection(prop))
			return prop;
		else
		{
			ActualConfigProperty existingprop = (ActualConfigProperty)get(name);
			return existingprop;
		}
			
	}
	public boolean addProp(ActualConfigProperty src)
	{
		return addNewObjectToCollection(src);
	}
	@Override
	protected Object createCollectionObject(int index)
	{
		// Wraps the nested bag at the given index of the backing bag.
		return new ActualConfigProperty((PropertyBag)m_bag.get(index));
	}
	@Override
	public IActualConfigProperty getProp(String name)
	{
		for (Iterator it = iterator(); it.hasNext();)
		{
			IActualConfigProperty prop = (IActualConfigProperty) it.next();

			String propName = prop.getName();
			// The match is exact and case-sensitive, and the first match wins. A null result means
			// no entry has that name.
			if (propName.equals(name))
				return prop;
		}
		
		return null;
	}
}
