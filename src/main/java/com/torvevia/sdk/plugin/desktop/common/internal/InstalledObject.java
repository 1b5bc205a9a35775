/*
 * Wraps an installed object's PropertyBag and hands out views of its execution properties and
 * local file list, adding each child bag on first access so neither getter returns a view over a
 * null bag.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IExecProps;
import com.torvevia.sdk.plugin.desktop.common.IInstalledObject;
import com.torvevia.sdk.plugin.desktop.common.IStringProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class InstalledObject implements IInstalledObject
{
	PropertyBag m_bag;
	
	/** Constructor */
    InstalledObject(PropertyBag bag)
    {
    	m_bag = bag;
    }

    public IExecProps getExecProps()
    {
      PropertyBag confBag = m_bag.getPropertyBag(PropertyIDs.SI_EXEC);
      if (confBag == null)
      {
    	// SI_EXEC is added as a nested property bag, whereas SI_LOCALFILES below is added as an
    	// array.
    	confBag = m_bag.addPropertyBag(PropertyIDs.SI_EXEC, null).getPropertyBag();
      }
      return new ExecProps(confBag);
    }

    public IStringProps getLocalFiles()
    {
      PropertyBag localFiles = m_bag.getPropertyBag(PropertyIDs.SI_LOCALFILES);
      if (localFiles == null)
      {
    	localFiles = m_bag.addArray(PropertyIDs.SI_LOCALFILES).getPropertyBag();
      }      
      return new StringProps(localFiles);
    }

  	public PropertyBag getPropertyBag()
  	{
  		return m_bag;
  	}
}
