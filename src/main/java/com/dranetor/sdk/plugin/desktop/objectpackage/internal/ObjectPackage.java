package com.dranetor.sdk.plugin.desktop.objectpackage.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractSchedulableObject;
import com.dranetor.sdk.plugin.desktop.objectpackage.IObjectPackage;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;
import java.util.Set;

public class ObjectPackage extends AbstractSchedulableObject implements IObjectPackage 
{

	ObjectPackage()
	{
	}

	/**
	 * This method is used to detect if the object supports being deep copied on the server
	 */
	public boolean isDeepCopySupported()
	{
		return true;
	}
      
    /**
     * Helper function to get a list of the packages components. 
     * @return List of the package components
     * @throws SDKException
     */
    public List getPackageComponents() throws SDKException
    {
        // The components live in a nested property bag; a missing property is reported as an error
        // rather than returning an empty list.
        Property prop = (Property)getProperty(PropertyIDs.SI_PACKAGE_COMPONENTS);
        if (prop == null)
        {
            // The exception carries the property's name, not its numeric ID, so the message stays
            // readable.
            throw new SDKException.PropertyNotFound(
                new String(PropertyIDs.idToName(PropertyIDs.SI_PACKAGE_COMPONENTS)));
        }
    
        // A new list wrapper is built on each call over the same bag, so items read through it
        // reflect the bag's current contents.
        return new PackageComponents(prop.getPropertyBag());
    }
        
	/**
	 * Gets a reference to Corporate Categories owned by this object.
    * 
	* @return Set containing {@link ICategory}s
	* @exception SDKException if unable to retrieve object
	*/
    public Set getCorporateCategories() throws SDKException {
        // Overridden only to expose the inherited behaviour through this class; nothing is added.
        return super.getCorporateCategories();
    }

	/**
	 * Gets a reference to Personal Categories owned by this object.
    * 
	* @return Set containing {@link ICategory}s.
	* @exception SDKException if unable to retrieve object
	*/
    public Set getPersonalCategories() throws SDKException {
        return super.getPersonalCategories();
    }
    
}
