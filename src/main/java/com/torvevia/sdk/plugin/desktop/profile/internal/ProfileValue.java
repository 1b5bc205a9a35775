/*
 * Wraps one profile value held in a PropertyBag: its profile ID, a target type (1 or 2) and that
 * type's data. The ID is mirrored in a Set shared with the owning ProfileValues, so setProfileID
 * refuses IDs already present and swaps the old ID for the new one. Formula setters and
 * removeFormula first force type 1, which drops the SI_VALUES list; setTargetType(2) drops every
 * formula property. CrystalReport, FullClient and Webi formulas have their own properties, and
 * other kinds go to a lazily built ProfileFormulas over the SI_PROFILE_EXPRESSIONS sub-bag.
 */
package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.profile.IProfileValue;
import com.torvevia.sdk.plugin.desktop.profile.IProfileValueItems;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Set;

/**
 * The implementation of the IProfileValue.
 * 
 */
public class ProfileValue implements IProfileValue
{

	private static final ILogger LOG = LoggerManager
			.getLogger("com.torvevia.sdk.plugin.desktop.profile.internal.ProfileValue");

	/**
	 * Backing store for every property read or written here; it stays null after the no-argument
	 * constructor until initialize supplies a new SDKPropertyBag.
	 */
	private PropertyBag m_bag;
	/**
	 * Reference to the parent's profile relationChildren to keep in sync for
	 * what profiles exist.
	 */
	private Set m_profileRelations;

	/**
	 * Cache over the SI_PROFILE_EXPRESSIONS sub-bag, built by getProfileFormulas and reset to null
	 * by setTargetType(2) so the next access rebuilds it.
	 */
	private ProfileFormulas m_profileFormulas; 
	/** default constructor */
	public ProfileValue()
	{
	}

	/**
	 * constructor.
	 */
	public ProfileValue(PropertyBag bag, Set relations)
	{
		// The set is shared, not copied: ProfileValues hands the same set to every value it
		// creates, so ID changes here are seen by the siblings.
		m_bag = bag;
		m_profileRelations = relations;
		LOG.assertNotNull(m_profileRelations, "Profile relation bag is null.");
	}

	/**
	 * Finishes the initialization of this object.
	 */
	public void initialize(int profileID) throws SDKException
	{
		// setProfileID registers the ID in the shared set; setFormula("") then sets type 1 with an
		// empty FullClient formula.
		if (m_bag == null)
		{
			m_bag = new SDKPropertyBag();
		}
		setProfileID(profileID);
		setFormula(""); //$NON-NLS-1$
	}

	/**
	 * @see IProfileValue#getProfileID
	 */
	public int getProfileID()
	{
		return m_bag.getInt(PropertyIDs.SI_ID);
	}

	/**
	 * @see IProfileValue#setProfileID
	 */
	public void setProfileID(int id) throws SDKException
	{
		// An unchanged ID returns early, because the set already holds this value's own ID and the
		// contains check below would reject it. Example: with the set {5, 9}, moving 5 to 7 leaves
		// {7, 9}; moving 5 to 9 throws InvalidArg and changes nothing.
		int oldID = getProfileID();
		if (oldID == id)
		{
			return;
		}
		if (m_profileRelations == null)
		{
			throw new SDKException.PropertyNotFound(
					PropertyIDs.SI_PRINCIPAL_PROFILES);
		}
		Integer profileID = new Integer(id);
		if (m_profileRelations.contains(profileID))
		{
			throw new SDKException.InvalidArg(id);
		}
		// An old ID of 0 is treated as never registered, so nothing is removed.
		if (oldID != 0)
		{
			m_profileRelations.remove(new Integer(oldID));
		}
		m_bag.setProperty(PropertyIDs.SI_ID, profileID);
		m_profileRelations.add(profileID);
	}

	/**
	 * @see IProfileValue#getFormula()
	 */
	public String getFormula()
	{
		return getFormula("FullClient");
	}

	/**
	 * @see IProfileValue#setFormula(String)
	 */
	public void setFormula(String formula) throws SDKException
	{
		setFormula("FullClient", formula);
	}

	public void setTargetType(int targetType) throws SDKException
	{
		// Only 1 and 2 pass; the other type's data is deleted even when the type is unchanged.
		if ((targetType < 1)
				|| (targetType > 2))
		{
			throw new SDKException.InvalidArg(targetType);
		}
		m_bag.setProperty(PropertyIDs.SI_TYPE, targetType);
		if (targetType == 1)
		{
			m_bag.remove(PropertyIDs.SI_VALUES);
		}
		else
		{
			m_bag.remove(PropertyIDs.SI_PROFILE_CREXPRESSION);
			m_bag.remove(PropertyIDs.SI_PROFILE_FCEXPRESSION);
			m_bag.remove(PropertyIDs.SI_PROFILE_WEBIEXPRESSION);
			m_bag.remove(PropertyIDs.SI_PROFILE_EXPRESSIONS);
			m_profileFormulas = null;
		}
	}

	/**
	 * @see IProfileValue#getFormula
	 */
	public String getFormula(String documentKind)
	{
		// Lookup order: type 2 or a null kind gives null; an entry in the ProfileFormulas
		// collection wins over the fixed properties; any other kind without an entry gives null.
		if (getTargetType() != 1)
		{
			return null;
		}
		if (documentKind == null)
		{
			return null;
		}

		// getProfileFormulas may add an empty SI_PROFILE_EXPRESSIONS sub-bag, so even this read
		// can change m_bag.
		com.torvevia.sdk.plugin.desktop.profile.internal.ProfileFormula profileFormula = (com.torvevia.sdk.plugin.desktop.profile.internal.ProfileFormula)getProfileFormulas().get(documentKind);
		if ( profileFormula != null )
		{
		    return profileFormula.getFormula(); 
		}
		
		if (documentKind.equals("CrystalReport"))
		{
			return m_bag.getString(PropertyIDs.SI_PROFILE_CREXPRESSION);
		}
		else if (documentKind.equals("FullClient"))
		{
			return m_bag.getString(PropertyIDs.SI_PROFILE_FCEXPRESSION);
		}
		else if (documentKind.equals("Webi"))
		{
			return m_bag.getString(PropertyIDs.SI_PROFILE_WEBIEXPRESSION);
		}
		return null; // not legal
	}

	/**
	 * @see IProfileValue#setFormula
	 */
	public void setFormula(String documentKind, String formula)	throws SDKException
	{
		// Null or empty kinds are rejected before any state change; forcing type 1 then removes
		// any SI_VALUES list.
		checkDocumentKind(documentKind);
		setTargetType(1);

		ProfileFormula profileFormula = (ProfileFormula)getProfileFormulas().get(documentKind);
		
	    // An existing collection entry is updated in place, even for the three fixed kinds;
	    // otherwise fixed kinds go to their own properties and any other kind becomes a new entry.
	    if (profileFormula == null){
	    	if (documentKind.equals("CrystalReport")){
		        m_bag.setProperty(PropertyIDs.SI_PROFILE_CREXPRESSION, formula);
	    	} 
	    	else if (documentKind.equals("FullClient")){
		        m_bag.setProperty(PropertyIDs.SI_PROFILE_FCEXPRESSION, formula);
	    	}
		    else if (documentKind.equals("Webi")){
		        m_bag.setProperty(PropertyIDs.SI_PROFILE_WEBIEXPRESSION, formula);
		    }
		    else
		    {
		    	getProfileFormulas().addProfileFormula(documentKind, formula);
		    }
	    }
	    else 
	    	profileFormula.setFormula(formula);
	  
	}
	
	private ProfileFormulas getProfileFormulas()
	{
        if (m_profileFormulas == null)
        {
        	// Reuses the sub-bag when present, otherwise adds an empty one.
        	PropertyBag formulasBag = m_bag.getPropertyBag(PropertyIDs.SI_PROFILE_EXPRESSIONS);
            if (formulasBag == null)
            {
                formulasBag = m_bag.addPropertyBag(PropertyIDs.SI_PROFILE_EXPRESSIONS, null).getPropertyBag();
            }
            m_profileFormulas = new ProfileFormulas(formulasBag);
        }
        return m_profileFormulas;
	}

	/**
	 * @see IProfileValue#getInternalFormula
	 */
	public String getInternalFormula(String documentKind)
	{
		if (documentKind == null)
		{
			return null;
		}
		if ((getTargetType() != 1)
				|| !documentKind.equals("Webi"))
		{
			return null;
		}
		return m_bag
				.getString(PropertyIDs.SI_PROFILE_WEBIINTERNALEXPRESSION);
	}

	/**
	 * @see IProfileValue#setInternalFormula
	 */
	public void setInternalFormula(String documentKind, String formula)
			throws SDKException
	{
		checkDocumentKind(documentKind);
		setTargetType(1);

		// Other kinds are ignored, yet the type was already switched to 1 above, discarding any
		// value list.
		if (documentKind.equals("Webi"))
		{
			m_bag.setProperty(PropertyIDs.SI_PROFILE_WEBIINTERNALEXPRESSION,
					formula);
		}
	}

	/**
	 * @see IProfileValue#getTargetType
	 */
	public int getTargetType()
	{
		// A missing SI_TYPE defaults to 1.
		Property type = m_bag.getItem(PropertyIDs.SI_TYPE);
		if (type == null)
		{
			return 1;
		}
		return m_bag.getInt(PropertyIDs.SI_TYPE);
	}

	/**
	 * @see IProfileValue#getValues
	 */
	public IProfileValueItems getValues()
	{
		// Creates the SI_VALUES array on first access without changing the target type; each call
		// returns a new ProfileValueItems over the same bag.
		PropertyBag tBag = m_bag.getPropertyBag(PropertyIDs.SI_VALUES);
		if (tBag == null)
		{
			tBag = m_bag.addArray(PropertyIDs.SI_VALUES).getPropertyBag();
		}
		return new ProfileValueItems(tBag);
	}

	/**
	 * Called to verify parameters.
	 */
	private void checkDocumentKind(String documentKind) throws SDKException
	{
		if (documentKind == null || documentKind.length() < 1)
		{
			throw new SDKException.InvalidArg("Document type not specified");
		}
	}

	/**
	 * @see IProfileValue#removeFormula
	 */
	public void removeFormula(String documentKind) throws SDKException
	{
		checkDocumentKind(documentKind);
		setTargetType(1);
		// For the three fixed kinds only the dedicated property is removed; other kinds are
		// removed from the ProfileFormulas collection.
		if (documentKind.equals("CrystalReport"))
		{
			if (m_bag.containsKey(PropertyIDs.SI_PROFILE_CREXPRESSION))
			{
				m_bag.remove(PropertyIDs.SI_PROFILE_CREXPRESSION);
			}
		}
		else if (documentKind.equals("FullClient"))
		{
			if (m_bag.containsKey(PropertyIDs.SI_PROFILE_FCEXPRESSION))
			{
				m_bag.remove(PropertyIDs.SI_PROFILE_FCEXPRESSION);
			}
		}
		else if (documentKind.equals("Webi"))
		{
			if (m_bag.containsKey(PropertyIDs.SI_PROFILE_WEBIEXPRESSION))
			{
				m_bag.remove(PropertyIDs.SI_PROFILE_WEBIEXPRESSION);
			}
		}
		else
		{
			getProfileFormulas().remove(documentKind); 
		}
	}


}
