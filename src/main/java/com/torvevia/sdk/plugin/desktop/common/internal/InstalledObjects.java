/*
 * Keeps a parent info object's installed objects as property bags keyed by integer ID and wraps
 * each in an InstalledObject; add creates a bag for an ID, while get and getItem only look up
 * existing ones.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IInstalledObject;
import com.torvevia.sdk.plugin.desktop.common.IInstalledObjects;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;

import java.util.Set;

public class InstalledObjects extends AttributedObjectRelatives<IInstalledObject> implements IInstalledObjects
{
	public void initialize(Object key, String deltaSuffix, AbstractInfoObject parent) throws SDKException
	{
		super.initialize(key, deltaSuffix, parent, false);
	}

    /**
     * Returns the installed object ids for this group.
     *
     * @return a set of installed object ids for this object
     */
    public Set getInstalledObjectIDs()
    {
    	return getIDs();
    }

    public IInstalledObject add(int id)
    {
    	// The view wraps the bag that addAttributedBag returns, so edits through it go into that
    	// entry.
    	PropertyBag bag = addAttributedBag(new Integer(id));  
    	return new InstalledObject(bag);
    }

    public IInstalledObject get(int objId)
    {
      PropertyBag bag = this.getPropertyBag(new Integer(objId));
      // An ID with no stored bag returns null, unlike add, which creates the bag.
      if (bag == null)
      {
    	  return null;
      }
      return new InstalledObject(bag);
    }

	@Override
	protected IInstalledObject getItem(int objId)
	{
		return this.get(objId);
	}
}
