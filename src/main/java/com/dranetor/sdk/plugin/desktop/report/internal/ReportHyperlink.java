/*
 * Read-only view of one hyperlink stored as string, type and formula flag in a property bag. Each
 * getter goes through getProp, which throws PropertyNotFound naming the property when it is
 * missing, then casts the value to the expected type.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportHyperlink;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class ReportHyperlink implements IReportHyperlink
{
	private PropertyBag m_bag; 

	public ReportHyperlink(PropertyBag bag)
	{
		m_bag = bag;
	}

	/**
	 * A value of another type passes here and then fails the caller's cast with ClassCastException
	 * rather than PropertyNotFound.
	 */
	private Object getProp( Integer propid ) throws SDKException
	{
      Property p = m_bag.getItem(propid); 
      if (  p == null ){
         throw new SDKException.PropertyNotFound( new String( PropertyIDs.idToName( propid )));
      }

      return p.getValue();
	}

	public String getHyperlinkString() throws SDKException
	{
		return (String)getProp( PropertyIDs.SI_HYPERLINK_STRING );
	}

	public int getHyperlinkType()  throws SDKException
	{
		Integer i = ((Integer)getProp( PropertyIDs.SI_HYPERLINK_TYPE ));
		return i.intValue();
	}

	public boolean isFormula() throws SDKException
	{
		Boolean f = ((Boolean)getProp( PropertyIDs.SI_HYPERLINK_ISFORMULA ));
		return f.booleanValue();
	}
}
