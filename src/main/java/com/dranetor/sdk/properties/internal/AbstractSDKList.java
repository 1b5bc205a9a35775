/*
 * Presents an array stored in a property bag as a java List whose element objects are built
 * lazily. The constructor reserves one null slot per bag entry, and get(int) asks the subclass's
 * createCollectionObject for an element the first time its index is read, then caches it. Removals
 * update both the cached slots and the bag, going through the key helper when keyed lookup is
 * enabled. The read-only flag guards the removing methods.
 */
package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.ISDKList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractSDKList<E> extends AbstractList<E> implements ISDKList<E>
{
    private boolean       m_readonly;
    private List<E>     m_elements;
    /**
     * Null unless hasKey was true; in that case get(Object) throws UnsupportedOperationException.
     */
    private SDKPropertyBagHelper  m_bagHelper;
    protected PropertyArrayHelper m_bag;

    /**
     * base is handed to PropertyArrayHelper together with the count ID; keyID is ignored unless
     * hasKey is true.
     */
    protected AbstractSDKList(PropertyBag bag, Integer countID, Integer keyID, boolean hasKey, Integer base, boolean readonly)
    {
        m_bag  = new PropertyArrayHelper(bag, countID, base);
        m_elements = new ArrayList<E>(m_bag.size());
        buildArray();
        if (hasKey) m_bagHelper = new SDKPropertyBagHelper(m_bag, keyID);
        m_readonly = readonly;
    }

    protected AbstractSDKList(PropertyBag bag, Integer countID, Integer keyID, boolean hasKey, boolean readonly)
    {
        m_bag      = new PropertyArrayHelper(bag, countID);
        m_elements = new ArrayList<E>(m_bag.size());
        buildArray();
        if (hasKey) m_bagHelper = new SDKPropertyBagHelper(m_bag, keyID);
        m_readonly = readonly;
    }

    /**
     * Uses SI_TOTAL as the count ID and no key, so lists built this way do not support
     * get(Object).
     */
    protected AbstractSDKList(PropertyBag bag, boolean readonly)
    {
        this(bag, PropertyIDs.SI_TOTAL, null, false, readonly);
    }

    public synchronized E get(int index)
    {
        E item = m_elements.get(index);

        // A null slot means the element has not been built yet; it is created for this index and
        // stored, so later calls return the same instance.
        if (item == null) {
            E obj = createCollectionObject(index);
            m_elements.set(index, obj);
            return obj;
        }
        return item;
    }

    public synchronized E get(Object keyname)
    {
        if (m_bagHelper == null) throw new UnsupportedOperationException();
        int index = m_bagHelper.getIndex(keyname);
        if (index != -1)
            return get(index);
        return null;
    }

    /**
     * Removes the cached slot first; when a key helper exists the bag entry is removed through it
     * rather than directly through m_bag.
     */
    public synchronized E remove(int index)
    {
        if (m_readonly) throw new UnsupportedOperationException();
        E o = m_elements.remove(index);
        if (m_bagHelper != null)
            m_bagHelper.remove(index);
        else
            m_bag.remove(index);
        return o;
    }
    
    /**
     * Returns false without touching the bag when the object is not found.
     */
    public synchronized boolean remove(Object o)
    {
        if (m_readonly) throw new UnsupportedOperationException();
        int index = findObject(o);
        if (index == -1) return false;
        remove(index);
        return true;
    }
   
   public int size()
    {
        return m_elements.size();
    }
   
   /**
    * AbstractList.clear removes through the list iterator, which calls remove(int), so each
    * element is built by get(int) and its bag entry is removed one by one.
    */
   public void clear()
    {
        if (m_readonly) throw new UnsupportedOperationException();
        super.clear();
    }
   
   public boolean removeAll(Collection c)
    {
        if (m_readonly) throw new UnsupportedOperationException();
        return super.removeAll(c);
    }
   
   public boolean retainAll(Collection c)
   {
       if (m_readonly) throw new UnsupportedOperationException();
       return super.retainAll(c);
   }

    /**
     * Appends a placeholder slot first so that createCollectionObject can be asked for the new
     * index; for example, with 3 elements the new object is built for index 3 and returned from
     * that slot.
     */
    protected E addNewObjectToCollection()
    {
        int size = m_elements.size();
        m_elements.add(null);
        if (m_bagHelper != null) m_bagHelper.add();
        E newObj = createCollectionObject(size);
        m_elements.set(size, newObj);    
        return m_elements.get(size);
    }

    /**
     * Anything other than an ISDKElement gives an IllegalArgumentException. A new nested bag is
     * added to the array, the element takes it over through assumeProperties, and the element is
     * appended as the last slot.
     */
    protected void addNewObjectToCollection(E newObj)
    {
        if (!(newObj instanceof ISDKElement)) throw new IllegalArgumentException();
        IProperties newBag = (IProperties)m_bag.add(null, IProperty.BAG).getValue();
        ((ISDKElement)newObj).assumeProperties(newBag);
        m_elements.add(newObj);
        if (m_bagHelper != null) m_bagHelper.add();
    }

    /**
     * Builds the element for the bag entry at index; it is called lazily from get(int) and from
     * the no-argument add helper.
     */
    protected abstract E createCollectionObject(int index);

   
    private void buildArray()
    {
        // one empty slot per bag entry; elements are created lazily in get(int)
        for (int i=0; i<m_bag.size(); i++)
            m_elements.add(i, null);
    }
    
    /**
     * Tries the key helper's find first, then scans with equals, or == for null, returning -1 when
     * absent. The scan uses iterator(), which reads through get(int), so it builds every element
     * it passes.
     */
    private int findObject(Object o)
    {
        if (m_bagHelper != null)
        {
            int index = m_bagHelper.find(o);
            if (index != -1)
                return index;
        }
        int index=0;
        Iterator e = iterator();
        if (o==null) {
            while (e.hasNext()) {
                if (e.next()==null)
                    return index;
                index++;
            }
        } else {
            while (e.hasNext()) {
                if (o.equals(e.next()))
                    return index;
                index++;
            }
        }
        return -1;
    }
    
    protected boolean getReadOnly()
    {
        return m_readonly;
    }

    /**
     * Lets subclasses switch read-only on or off after construction; the flag is checked only by
     * remove, clear, removeAll and retainAll.
     */
    protected void setReadOnly(boolean value)
    {
        m_readonly = value;
    }
    
}
