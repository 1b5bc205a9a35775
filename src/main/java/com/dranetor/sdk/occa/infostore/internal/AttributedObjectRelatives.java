package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Set;

/**
 * Set view over an ObjectRelatives instance, in which each related ID is
 * associated with an attributed sub-bag. Elements are produced by getItem.
 */
abstract public class AttributedObjectRelatives<E> extends AbstractCollection<E> implements Set<E>
{
   /**
    * Null until one of the initialize methods runs; every other member dereferences it, so they
    * all require prior initialization.
    */
   private ObjectRelatives m_relativeIds;


   /**
    * Clients must initialize
    */
   public AttributedObjectRelatives()
   {
   }


   /**
    * Return the item for the supplied related ID.
    *
    * @param index
    *           The related ID to use to retrieve the item.
    * @return The item for the supplied <code>index</code>.
    */
   protected abstract E getItem(int index);



    /**
     * Initializes the relatives from the given parent object, using type as the
     * suffix for the transaction names.
     *
     * @deprecated  reserved for internal use only.
     **/
    @Deprecated
    public void initialize(Object mainBagKey, String type, InfoObject parent) throws SDKException {
       m_relativeIds = new ObjectRelatives();
       m_relativeIds.initialize(mainBagKey, type, parent, false);
    }


    /**
     * Initializes the relatives from the given parent object, using type as the
     * suffix for the transaction names.
     *
     * @deprecated  reserved for internal use only.
     **/
    @Deprecated
    public void initialize(Object mainBagKey, String type, InfoObject parent, boolean maintainOrdering) throws SDKException {
       m_relativeIds = new ObjectRelatives();
       m_relativeIds.initialize(mainBagKey, type, parent, maintainOrdering);
    }


    /**
     * Initializes the relatives from the given top-level bag; the transaction names are
     * "SI_ADM_ADD_", "SI_ADM_DEL_" and "SI_ADM_UPD_" followed by type.
     *
     * @deprecated  reserved for internal use only.
     **/
    @Deprecated
    public void initialize(Object mainBagKey, String type, IProperties topLevelBag, boolean maintainOrdering, boolean firstAddDel) throws SDKException {
        String keyStr;

        // Integer keys are turned into property names through IDHelper; any other key uses its
        // toString form, so a null key throws here.
        if (mainBagKey instanceof Integer) {
            keyStr = IDHelper.idToName((Integer)mainBagKey);
        } else {
            keyStr = mainBagKey.toString();
        }

        m_relativeIds = new ObjectRelatives();
        // Add, delete and update transactions share the type suffix, while the query name and
        // explicit set name are both the key string.
        m_relativeIds.initialize(topLevelBag, keyStr, "SI_ADM_ADD_" + type, "SI_ADM_DEL_" + type, keyStr, "SI_ADM_UPD_" + type, true, false, maintainOrdering, firstAddDel);
    }


    /**
     * Initializes the relatives from the given top-level bag; the transaction names are
     * "SI_ADM_ADD_", "SI_ADM_DEL_" and "SI_ADM_UPD_" followed by the key name.
     *
     * @deprecated  reserved for internal use only.
     **/
    @Deprecated
    public void initialize(Object key, IProperties topLevelBag, boolean maintainOrdering, boolean firstAddDel) throws SDKException {
        String keyStr;

        if (key instanceof Integer) {
            keyStr = IDHelper.idToName((Integer)key);
        } else {
            keyStr = key.toString();
        }

        m_relativeIds = new ObjectRelatives();
        // Same as the type-based variant, but the key name itself supplies the transaction suffix.
        m_relativeIds.initialize(topLevelBag, keyStr, "SI_ADM_ADD_" + keyStr, "SI_ADM_DEL_" + keyStr, keyStr, "SI_ADM_UPD_" + keyStr, true, false, maintainOrdering, firstAddDel);
    }


    /**
     * Use this method when obtaining the underlying bag from the passed InfoObject.
     *
     * Reserved for SDK internal use only.
     *
     * @param  parentObj  owning object
     * @param  queryName  name of the related object list (ie. "SI_PARENTS").
     * @param  addName  name of the add transaction
     * @param  remName  name of the remove transaction
     * @param  explicitSetName  name of the explicit set
     * @param  updateAttrName  name of the attribute update transaction
     * @param  isParents  whether the relatives are parents
     * @param  maintainOrdering  whether the ordering is kept
     * @throws SDKException
     */
    public void initialize(InfoObject parentObj, String queryName, String addName,
                                                String remName, String explicitSetName, String updateAttrName,
                                                boolean isParents, boolean maintainOrdering) throws SDKException {
        m_relativeIds = new ObjectRelatives();
        // Whether the parent object is new is passed through as the last flag.
        m_relativeIds.initialize(parentObj.properties(), queryName, addName, remName,
                                    explicitSetName, updateAttrName, true, isParents, maintainOrdering, parentObj.isNew());
        // listen for attribute updates on the parent object
        m_relativeIds.registerForAttrUpdate(parentObj);
    }


    /**
     * Adds the related id with the given bag key.
     *
     * @param  relId  related id we are in the process of adding to the top level bag
     * @return  the property bag returned by the underlying ObjectRelatives.
     *
     * reserved for internal use only.
     * @deprecated
     */
    @Deprecated
    public PropertyBag add(Integer relId, Object key) {
        return m_relativeIds.add(relId, key);
    }


	/**
	 * Removes the supplied relative ID from the ObjectRelatives instance.
	 *
	 * @param   relativeID   the ID to remove.
	 * @return  true if the ID was found and removed; false if the ID was not found.
	 **/
	public boolean remove (int relativeID) {
		return m_relativeIds.remove(Integer.valueOf(relativeID));
	}

    /**
     * Walks the related IDs and turns each into an element through getItem. remove is allowed only
     * once after each next, as the Iterator contract requires, and removes the ID from the
     * underlying relatives.
     */
    private class AttributedBagIterator implements Iterator<E>
    {
        private Iterator<Integer> m_internalIt;
        private Integer m_curr=null;
        public AttributedBagIterator() {
           m_internalIt = m_relativeIds.iterator();
        }

        public boolean hasNext() {
            return m_internalIt.hasNext();
        }

        public E next() {
            m_curr = m_internalIt.next();
            return  getItem(m_curr.intValue());
        }

        public void remove() {
            // Clearing m_curr after a removal makes a second remove without next throw.
            if (m_curr == null) {
                 throw new IllegalStateException();
            }
            m_internalIt.remove();
            m_curr = null;
        }
    }

    /**
     * @see java.util.Collection#iterator()
     */
    public Iterator<E> iterator() {
        return new AttributedBagIterator();
    }

    /**
     * @see java.util.Collection#size()
     */
    public int size() {
        return m_relativeIds.size();
    }

    /**
     * Just wraps the corresponding ObjectRelatives op.
     */
    public Set<Integer> getIDs() {
       // Returns the key set of the underlying relatives, not a built copy.
       return m_relativeIds.keySet();
    }


    /**
     * Adds the related id and returns its attributed PropertyBag
     * so that it can be filled in by the caller.
     */
    protected  PropertyBag addAttributedBag(Integer relId) {
        // The ID must be added first so that an attributed bag exists for it to return.
        m_relativeIds.add(relId);
        return m_relativeIds.getAttributedBag(relId);
    }


    /**
     * Returns the PropertyBag for the bag at the related id.
     *
     * @param  relatedId  related id
     * @return  a reference to the related property bag for this id
     */
    protected PropertyBag getPropertyBag(int relatedId) {
        return m_relativeIds.getAttributedBag(Integer.valueOf(relatedId));
    }

}
