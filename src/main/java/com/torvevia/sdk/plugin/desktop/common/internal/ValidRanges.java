package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IValidRange;
import com.torvevia.sdk.plugin.desktop.common.IValidRanges;
import com.torvevia.sdk.plugin.desktop.common.IValidator;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Iterator;

public class ValidRanges extends AbstractSDKList
    implements IValidRanges, IValidator
{
	public ValidRanges(final PropertyBag bag)
	{
		super(bag, PropertyIDs.SI_TOTAL, null, false, false);
	}

	public IValidRange add(final int minVal, final int maxVal)
	{
		// Each range is kept as a nested bag appended to the list bag.
		final Property p = m_bag.add(null, Property.BAG);
		final PropertyBag bag = p.getPropertyBag();
		// Integer bounds are stored as Long values.
		bag.addItem(PropertyIDs.SI_MIN, new Long(minVal), 0);
		bag.addItem(PropertyIDs.SI_MAX, new Long(maxVal), 0);

		// The wrapper built from the new bag is then set to the requested bounds and type.
		final ValidRange valRange = (ValidRange)addNewObjectToCollection();
		valRange.setRange(minVal, maxVal);
		return valRange;
	}

	public IValidRange add(final double minVal, final double maxVal)
	{
		final Property p = m_bag.add(null, Property.BAG);
		final PropertyBag bag = p.getPropertyBag();
		bag.addItem(PropertyIDs.SI_MIN, new Double(minVal), 0);
		bag.addItem(PropertyIDs.SI_MAX, new Double(maxVal), 0);

		final ValidRange valRange = (ValidRange)addNewObjectToCollection();
		valRange.setRange(minVal, maxVal);
		return valRange;
	}

	public boolean remove(final IValidRange o)
	{
		return super.remove(o);
	}

	protected Object createCollectionObject(final int index)
	{
		final PropertyBag bag = (PropertyBag)m_bag.get(index);

		final Property pMin = bag.getItem(PropertyIDs.SI_MIN);
		final Property pMax = bag.getItem(PropertyIDs.SI_MAX);

		// detect valrange type with one of the 2 properties and assure they are the same type.
		final Property p = (pMin == null) ? pMax : pMin;
		// integer-typed properties (types 3 and 23) give an integer range
		if (p.getType() == 3 || p.getType() == 23)
		{
			// A missing bound leaves the range open on that side.
			int min = Integer.MIN_VALUE;
			int max = Integer.MAX_VALUE;
			if (pMin != null)
			{
				min = pMin.getInt();
			}
			if (pMax != null)
			{
				max = pMax.getInt();
			}
			return new ValidRange(min, max);
		}
		else
		{
			// A missing bound leaves the range open on that side; -Double.MAX_VALUE is the most
			// negative finite double.
			double min = -Double.MAX_VALUE;
			double max = Double.MAX_VALUE;
			if (pMin != null)
			{
				min = pMin.getDouble();
			}
			if (pMax != null)
			{
				max = pMax.getDouble();
			}
			return new ValidRange(min, max);
		}
	}



	/**
	@param val {Double,Integer} The value to test against the valid values.
	@throws SDKException.InvalidArg If the value is not contained within any of the valid value ranges.
	*/
	public void isValid(final Object val) throws SDKException.InvalidArg
	{
		// The value is valid if it falls inside any range, with both ends inclusive. Types other
		// than Double and Integer always fail.
		boolean validValue = false;

		// Iterate through the valid number ranges looking for a match.
		if (val instanceof Double)
		{
			for (final Iterator iter = iterator(); iter.hasNext();)
			{
				final ValidRange valRange = (ValidRange)iter.next();
				if (((Double)val).doubleValue() <= valRange.getMaxDouble() && ((Double)val).doubleValue() >= valRange.getMinDouble())
				{
					validValue = true;
					break;
				}
			}
		}
		else if (val instanceof Integer)
		{
			for (final Iterator iter = iterator(); iter.hasNext();)
			{
				final ValidRange valRange = (ValidRange)iter.next();
				// The integer check uses getMinInteger and getMaxInteger, so the bounds of a
				// double range are truncated toward zero.
				if (((Integer)val).intValue() <= valRange.getMaxInteger() && ((Integer)val).intValue() >= valRange.getMinInteger())
				{
					validValue = true;
					break;
				}
			}

		}
		// Throw exception if the value passed was invalid.
		if (!validValue)
			throw new SDKException.InvalidArg("setValue(): Invalid value or value out of valid range.");
	}
}
