package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInternalSecurityRight;
import com.dranetor.sdk.occa.infostore.IInternalSecurityRights;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.ISecurityRight;
import com.dranetor.sdk.occa.infostore.ISecurityRights;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SecurityRights extends AbstractSecuritySet implements ISecurityRights, IInternalSecurityRights
{
	static class SecurityRight extends AbstractRight implements ISecurityRight, IInternalSecurityRight
	{
		private boolean m_value;
		private Map<String, Boolean> m_typeOverrides = null;
		
		// for externalization
		public SecurityRight()
		{
		}
		
		public SecurityRight(int id, DescriptionID descriptionID, String category, int collection, IPluginMgr pluginMgr)
		{
			super (id, descriptionID, category, collection);
			m_value=false;
			setPluginMgr(pluginMgr);
		}

		public SecurityRight(ISecurityRight copy, DescriptionID descriptionID, String category, int collection, IPluginMgr pluginMgr)
		{
			super (copy.getID(), descriptionID, category, collection);
			m_value=copy.isGranted();
			setPluginMgr(pluginMgr);
			// clone the type overrides
			if (copy instanceof SecurityRight)
			{
		        SecurityRight secRightCopy = (SecurityRight) copy;
		        if (null != secRightCopy.m_typeOverrides)
		        {
		            // The map is copied so that overrides set on either right later do not show up
		            // in the other.
		            m_typeOverrides = new HashMap<>(secRightCopy.m_typeOverrides);
		        }
			}
		}
		
        @Override
		public boolean isGranted()
		{
			return m_value;
		}
        @Override
		public void setGranted(boolean newValue)
		{
			// An inherited right keeps its loaded value and is not marked dirty, but any scope
			// overrides are still dropped, so after this call the single value applies to every
			// type.
			if (!m_inherited)
			{
				m_value = newValue;
				m_dirty = true;
			}
			m_typeOverrides = null;
		}
		
		// IInternalSecurityRight methods
        @Override
		public void preloadRights(ICacheControllerAdmin cacheAdmin, int objectID, int principalID, String type) throws SDKException
		{
			// A dirty right holds local edits that are not saved yet; skipping the cache preload
			// leaves those edits as the source of truth.
			if (!m_dirty)
			{
			    cacheAdmin.cacheBool(m_id, "#"+principalID, "#"+objectID, type);
			}
		}

        @Override
		public void loadRights(IRightsAdmin rightsAdmin, int objectID, int principalID, String type, int aggrMode) throws SDKException
		{
			// Reloading is skipped for dirty rights so unsaved local changes are not replaced by
			// stored values.
			if (!m_dirty)
			{
				int status = rightsAdmin.checkBool(m_id, "#"+principalID, "#"+objectID, type, aggrMode);
				// Only aggregation mode 1 counts as explicit; any other mode marks the result as
				// inherited, which makes later setGranted calls leave the value unchanged.
				m_inherited = (aggrMode != 1);
				// Status 4 means no entry exists and status 2 means granted; every other status
				// loads as not granted.
				m_exists = (status!=4);
				m_value = (status==2);
			}
		}
        
        @Override
		public void saveRights(IRightsAdmin rightsAdmin, int objectID, int principalID, String type) throws SDKException
		{
			if (!m_dirty)
			{
				return; // a no-op
			}
			boolean valueToSet;
			// With no overrides the single value is written for whatever type is asked. With
			// overrides, only a type that has its own override is written, and other types are
			// left as stored.
			if (null == m_typeOverrides)
			{
				valueToSet = m_value;
			}
			else
			{
				Boolean overriddenValue = m_typeOverrides.get(type);
				if (null == overriddenValue)
				{
					return;	// a no-op
				}
				else
				{
					valueToSet = overriddenValue.booleanValue();
				}				
			}
			rightsAdmin.setRightBool(m_id, "#"+principalID, "#"+objectID, type, valueToSet);
		}
        
        @Override
		public void packSecurity(SecurityPacker serializer, int principalID, boolean dirtyOnly)
		{
			// Passing true packs just the edited rights, and passing false packs every right.
			if (m_dirty || !dirtyOnly)
			{
				// Pack according to the override settings, if there are any
				if (null == m_typeOverrides)
				{
					serializer.setRight(principalID, m_id, "Any", "", m_value);
				}
				else
				{
					// Override keys are the internal types set by overrideScope: "" stands for the
					// "this" scope and "Any" for the "descendants" scope. They are mapped back to
					// scope names here.
					Boolean isThisGranted = m_typeOverrides.get("");
					if (null != isThisGranted)
					{
						serializer.setRight(principalID, m_id, "Any", "this", isThisGranted.booleanValue());
					}
					Boolean isDescendantsGranted = m_typeOverrides.get("Any");
					if (null != isDescendantsGranted)
					{
						serializer.setRight(principalID, m_id, "Any", "descendants", isDescendantsGranted.booleanValue());
					}
				}
			}
		}
		
        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
            super.writeExternal(out);
			out.writeBoolean(m_value);
			out.writeObject(m_typeOverrides);
        }
        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
        {
            super.readExternal(in);
            m_value=in.readBoolean();
            // The override map is written as a plain object, and null is a legal value meaning no
            // overrides.
            m_typeOverrides = (Map) in.readObject();
        }

		/**
		 * Clones the right attributes, only updates values of those
		 * present in the input right object. Clears the existing override
		 * types and initializes it with the one in the passed in right.
         * 
		 * @param right the right to copy from
		 */
        @Override
		protected void update(AbstractRight right)
		{
			// setGranted below always clears the overrides, so they must be copied after it. If
			// the source is not a SecurityRight, the overrides stay cleared.
			super.update(right);
			// update value
			setGranted((((ISecurityRight)right).isGranted()));
            // clone the type overrides
            if (right instanceof SecurityRight)
            {
                SecurityRight secRightCopy = (SecurityRight) right;
                if (null == secRightCopy.m_typeOverrides)
                {
                  m_typeOverrides = null;
                }
                else
                {
                    m_typeOverrides = new HashMap<>(secRightCopy.m_typeOverrides);
                }
            }
		}
		
        @Override
        public String getObjectType() throws SDKException
        {
            throw new SDKException.InvalidOperation();
        }

        /**
         * Overrides the objType of applicability of this rights for the specified scope
         * @param scope One of "this" or "descendants"
         * @param isGranted true to grant the right for the scope, false to deny it
         */
        @Override
        public void overrideScope(String scope, boolean isGranted)
        {
            // Load a string object type representing the passed in scope
            String type;
            // Only these two scopes are accepted; any other value, including null, throws before
            // the right is marked dirty.
            if ("this".equals(scope)) //$NON-NLS-1$
            {
                type = ""; //$NON-NLS-1$
            }
            else if ("descendants".equals(scope)) //$NON-NLS-1$
            {
                type = "Any"; //$NON-NLS-1$
            }
            else
            {
                // don't allow any other scope here.
                throw new IllegalArgumentException();
            }
            
            // Overriding marks the right dirty even when it is inherited, so saveRights and the
            // dirty-only packing pick the override up.
            m_dirty = true;
            
            // Insure the type overrides array is allocated and then set the override
            if (null == m_typeOverrides)
            {
                m_typeOverrides = new HashMap<>(2);
            }
            m_typeOverrides.put(type, isGranted);
        }
	}

  /**
   * Rights whose plugin could not be found
   */
  private List<IPluginNotFoundRight> m_failed;
    
	public SecurityRights()
	{
		super();
	}
	
	public SecurityRights(ISecuritySession session, IRightID[] knownRights)
	{
		super(session, knownRights);
    }
	
    /**
     * Adds the known right with the given ID, or returns it if it is already present.
     * @param id the right id
     * @return  the security right corresponding to <code>id</code>, or null if the right is unknown
     */
    @Override
	public com.dranetor.sdk.occa.infostore.ISecurityRight add( int id )
	{
        return addInternal(id, false);
	}
	
	/**
	 * Imports the known right with the given ID, or returns it if it is already present.
	 */
	ISecurityRight importRight(int id)
	{
	    return addInternal(id, true);
	}
	
	private ISecurityRight addInternal (int id, boolean isImported)
	{
        ISecurityRight right = get(id);
        if (right == null)
        {
            IRightID rightID = findRightByID(id);
            if (null != rightID)
            {
				IPersistRightID persistID = (IPersistRightID) rightID;
				SecurityRight newRight =
					new SecurityRight(
						id,
						persistID.getDescriptionIDEx(),
						persistID.getCategoryID(),
						persistID.getCollectionID(),
                        m_pluginMgr);
				// A right added by the caller is new: it starts denied, exists and goes through
				// addValue. An imported right keeps its constructor defaults and is stored with
				// importValue instead.
				if (!isImported)
				{
					newRight.setGranted(false);
					newRight.m_exists = true;
					addValue(newRight);
				}
				else
				{
					importValue(newRight);
				}
                right = newRight;
			} else {
			    // An id that is not among the known rights yields null and adds nothing to the
			    // set.
			    right = null;
			}
		}
        return right;		
	}
	
	/**
	 * Imports hidden rights without checking whether they are install-specific or not.
	 */
	public ISecurityRight importHiddenRight(int id)
	{
		SecurityRight newRight = 
			new SecurityRight(
				id,
				null,
				null,
				0,
                m_pluginMgr);
		importValue(newRight);
		return newRight;		
	}
	
	/**
	 * Adds the given right without looking it up among the known rights.
	 */
	public void addHidden(AbstractRight right)
	{
	    addValue(right);
	}

	
	/**
	 * Explicitly imports a right with the information
	 * provided in the given right. As opposed to just getting
	 * a right by its ID, and then setting this.
	 */
	void importExplicitRight(ISecurityRight right)
	{
		IPersistRightID rightID = (IPersistRightID)findRightByID(right.getID());
		if (rightID != null)
		{
		  AbstractRight ar = (AbstractRight)getValue(new Integer(right.getID()));
		  // An existing dirty right is left alone so that importing stored data does not overwrite
		  // the caller's pending edits.
		  if (ar == null || !ar.isDirty()) {
  			SecurityRight newRight =
  				new SecurityRight(
  					right,
  					rightID.getDescriptionIDEx(), rightID.getCategoryID(), 
                    rightID.getCollectionID(), m_pluginMgr);

	                newRight.setCategoryID(rightID.getCategoryID());
					newRight.setDescriptionIDEx(rightID.getDescriptionIDEx());
  			importValue(newRight);
		  }
		}
		else
		{
			// unknown rights are imported as hidden rights
			ISecurityRight newRight = importHiddenRight(right.getID());
			newRight.setGranted(right.isGranted());
		}
	}
	
    @Override
	protected AbstractSecuritySet.RemovedRight createRemovedEntry(Object right)
	{
		RightID rightId = (RightID)right;
		return new AbstractSecuritySet.RemovedRight(rightId.getID() ,false);
	}
	
    @Override
	protected Integer getKey(Object right)
	{
		return new Integer(((IRightID)right).getID());
	}
	
	/**
	 * Updates the right with the same ID as the given delta right, importing
	 * a new right when none is present yet.
	 * @param delta the right carrying the new values
	 */
    @Override
	protected void update(Object delta)
	{
		SecurityRight deltaRight = (SecurityRight) delta;
		int id = deltaRight.getID();
		SecurityRight right = (SecurityRight)get(id);

		// When the id is unknown, the delta is imported with a NULL description, an empty category
		// and collection 0, so the update is still kept.
		if (right == null)
		{
			IRightID rightID = findRightByID(id);
            DescriptionID descriptionID = DescriptionID.NULL;
            String category = ""; //$NON-NLS-1$
            int collection = 0;
			if (null != rightID)
			{
				IPersistRightID persistID = (IPersistRightID) rightID;
				descriptionID = persistID.getDescriptionIDEx();
				category = persistID.getCategoryID();
	            collection = persistID.getCollectionID();
			}

			SecurityRight newRight = new SecurityRight(id, descriptionID, category, collection, m_pluginMgr);
			newRight.update(deltaRight);
			importValue(newRight);
		}
		else
		{
            right.update(deltaRight);
		}
	}
    
    /**
     * Returns a right with the specified ID, but only if the right is a system right. Otherwise
     * throws
     * @param id the right id
     * @throws SDKException.InvalidRightKind if the right isn't a system right
     */
    public ISecurityRight addSystemRight(int id) throws SDKException
    {
        // Plugin-specific ids are refused here; custom rights must go through addCustomRight so
        // they are tied to an object type.
        if (SecurityIDs.isPluginSpecificRight(id))
        {
            // not a system right
            throw new SDKException.InvalidRightKind(id);
        }
        return add (id);
    }

    /**
     * Returns a right with the specified ID, but only if the right is a system right or a
     * custom right specific to the specific object type provided.Otherwise
     * throws. Also the client should specify the authentic value of the right as defined
     * in their plugin. The SDK would in turn canonicalize this right ID for the specified object type.
     * @param id the right id
     * @param kind The kind of object which the custom right with the particular rightId should
     * belong to
     * throws SDKException.InvalidRightKind if the right isn't a system right or a custom right for the specified
     * type
     */
    public ISecurityRight addCustomRight(int id, String kind) throws SDKException
    {
        // findout the type for this kind
        int obtype = SecurityInfo.getObjectType(m_session, kind);
        
        // check if the right specified is a plugin specific right
        int realRightID = id;
        // A plugin-specific id is accepted only if the type encoded in it matches the given kind.
        // A plain id is treated as the plugin's own value and turned into the canonical id for
        // that type.
        if (SecurityIDs.isPluginSpecificRight(id))
        {
           // Even if the right is custom specified, it is only legal when it belongs to the customType
            int _obtype = SecurityIDs.getPluginType(id);
            if (obtype != _obtype)
            {
                throw new SDKException.InvalidRightKind(id);
            }
        }
        else
        {
            // canonicalize the paased in rightId to be the rightID for the custom right
            realRightID = SecurityIDs.getAuthenticRightID (id, obtype);
        }
        // The canonical id still has to be a known right, otherwise add returns null.
        return add(realRightID);
    }

    /**
     * Adds a failed right to this collection of rights. 
     * @param id the ID of the right that could not be found
     * @param kind the kind of objects for which the right needed to be set
     */
   public IPluginNotFoundRight addPluginNotFoundRight(int id, String kind) throws SDKException
   {
      PluginNotFoundRight right = new PluginNotFoundRight(id, kind);
	   // The list is created only on the first failure, so a set with no failures serializes a
	   // null list.
	   if (null == m_failed)
       {
        // allocate list lazily on first addition
        m_failed = new ArrayList<>();
       }
	   m_failed.add(right);
	   return right;
   }


   /**
    * Returns a list of rights that were not added to the collection of rights. This list
    * would be populated with an entry for each plugin not found right.
    * @return Empty list is returned when there are no failed rights.*
    */
   public List<IPluginNotFoundRight> getPluginNotFoundRights()
   {
       if (null == m_failed)
       {
         return Collections.emptyList();  // no failed rights
       }
       // When the list exists, the live list is returned, so changes made by the caller change
       // this set.
       return m_failed;       
   }
   
	public com.dranetor.sdk.occa.infostore.ISecurityRight get(int id)
	{
		return (ISecurityRight)getValue(new Integer(id));
	}

	/**
	 * @param id the right id
	 * @param kind the kind of object the right belongs to
	 * @return the right, or null if it is not present
	 * @throws SDKException
	 */
	public com.dranetor.sdk.occa.infostore.ISecurityRight get(int id, String kind)
            throws SDKException
    {
        // invalid id
        if (id < 1)
        {
            throw new SDKException.InvalidArg();
        }

        // NULL or empty kind
        if (kind == null || kind.length()==0)
        {
            throw new SDKException.InvalidArg();
        }

        
        // findout the type for this kind
        int obtype = SecurityInfo.getObjectType(m_session, kind);
        
        // check if the right specified is a plugin specific right
        int realRightID = id;
        // This uses the same id check and canonicalization as addCustomRight, so a right stored
        // through one is found again through the other.
        if (SecurityIDs.isPluginSpecificRight(id))
        {
           // Even if the right is custom specified, it is only legal when it belongs to the customType
            int _obtype = SecurityIDs.getPluginType(id);
            if (_obtype != obtype)
            {
                throw new SDKException.InvalidRightKind(id);
            }
        }
        else
        {
            // canonicalize the paased in rightId to be the rightID for the custom right
            realRightID = SecurityIDs.getAuthenticRightID (id, obtype);
        }
        return get(realRightID);
    }
    
    @Override
    public java.util.Iterator iterator()
    {
        return super.iterator();
    }
    
    public void remove(int id)
    {
        // Passing true makes removal apply only when the right is present.
        remove(id, true);
    }
    
    /**
     * The removed entry records the id, so it can be rebuilt after deserialization.
     */
    void remove(int id, boolean removeOnlyIfExists) {
        super.removeValue(new Integer(id), new AbstractSecuritySet.RemovedRight(id ,false), removeOnlyIfExists);    	
    }
    
    @Override
    public int size()
    {
    	return super.size();
    }

    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        super.writeExternal(out);
        out.writeObject(m_failed);
    }
    
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        super.readExternal(in);
		// Removed entries come back holding only their keys' meaning, so each entry is rebuilt
		// from its integer key through createRemovedEntry.
		m_failed = (List<IPluginNotFoundRight>) in.readObject();

		// rebuild the removed entries from their right IDs
		for (Map.Entry<Integer, RemovedRight> curEntry:
				((Map<Integer, RemovedRight>) m_removed).entrySet())
		{
			RightID rightId = new RightID(curEntry.getKey().intValue());
			curEntry.setValue(createRemovedEntry(rightId));
		}
    }
    
	void initFromSerialization(SecurityRights delta)
    {
        super.initFromSerialization(delta);
        // deep copy the failed rights
        if (null != delta.m_failed)
        {
            // Each failed right is recreated from its id, kind and granted value, so this set does
            // not share mutable entries with the delta.
            m_failed = new ArrayList<>(delta.m_failed.size());
            for (IPluginNotFoundRight failed : delta.m_failed)
            {
                IPluginNotFoundRight newFailedRight = new PluginNotFoundRight(
                    failed.getID(), failed.getKind());
                newFailedRight.setGranted(failed.isGranted());
                m_failed.add(newFailedRight);
            }
        }               
    }
}
