/*
 * Exposes an array stored in a property bag as a java Set whose elements are built lazily: one
 * null slot per bag entry, filled by createCollectionObject on first access. Its own iterator
 * walks slots by position and removes through the private remove(int), which drops both the cached
 * slot and the bag entry. add copies an outside element into a fresh nested bag, while
 * addNewObjectToCollection lets the element take that bag over. Both refuse duplicates found by
 * findObject.
 */
package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.ISDKSet;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class AbstractSDKSet<E> extends AbstractSet<E> implements ISDKSet<E>
{
   protected boolean                m_readonly;
   /**
    * Set only when a keyID is given; it enables get(Object) and is updated on every add and
    * remove.
    */
   private final SDKPropertyBagHelper  m_bagHelper;
   protected final PropertyArrayHelper m_bag;
   protected final List<E>            m_elements;

   /**
    * When arrayID is non-null it is passed to PropertyArrayHelper as a third argument; otherwise
    * only the count ID is used.
    */
   protected AbstractSDKSet(PropertyBag bag, Integer countID, Integer keyID, Integer arrayID, boolean readonly)
   {
      if (arrayID!=null)
         m_bag = new PropertyArrayHelper(bag, countID, arrayID);
      else
         m_bag = new PropertyArrayHelper(bag, countID);
      m_elements = new ArrayList<E>(m_bag.size());
      buildArray();
      if (keyID != null)
         m_bagHelper = new SDKPropertyBagHelper(m_bag, keyID);
      else
         m_bagHelper = null;
      m_readonly = readonly;
   }

   protected AbstractSDKSet(PropertyBag bag, Integer countID, Integer keyID, boolean readonly)
   {
       this(bag, countID, keyID, null, readonly);
   }

    protected AbstractSDKSet(PropertyBag bag, Integer countID, boolean readonly)
   {
       this(bag, countID, null, null, readonly);
   }

   /**
    * Defaults to SI_TOTAL as the count ID with no key and no array ID.
    */
   protected AbstractSDKSet(PropertyBag bag, boolean readonly)
   {
       this(bag, PropertyIDs.SI_TOTAL, null, null, readonly);
   }

   public E get(Object keyname)
   {
      if (m_bagHelper == null)
         throw new UnsupportedOperationException();
      int index = m_bagHelper.getIndex(keyname);
      if (index != -1)
         return get(index);
      return null;
   }

   /**
    * Private because a Set has no positional access; a null slot is filled on first read and the
    * instance is cached.
    */
   private E get(int index)
   {
      E obj = m_elements.get(index);
      if (obj != null)
      {
         return obj;
      }
      obj = createCollectionObject(index);
      m_elements.set(index, obj);
      return obj;
   }

   /**
    * When a key helper exists, the bag entry is removed through it; otherwise it is removed
    * directly from m_bag.
    */
   private Object remove(int index)
   {
      if (m_readonly)
         throw new UnsupportedOperationException();
      Object o = m_elements.remove(index);
      if (m_bagHelper != null)
         m_bagHelper.remove(index);
      else
         m_bag.remove(index);
      return o;
   }
   
   public boolean remove(Object o)
   {
      if (m_readonly)
         throw new UnsupportedOperationException();
      int index = findObject(o);
      if (index == -1)
         return false;
      remove(index);
      return true;
   }

   /**
    * @see java.util.Collection#size()
    */
   public int size()
   {
      return m_elements.size();
   }

   /**
    * @see java.util.Collection#iterator()
    */
   public Iterator<E> iterator()
   {
      return new SDKIterator();
   }

   private class SDKIterator implements Iterator<E> {

      /**
       * m_pos is the next index to read; m_last is the index last returned, reset to -1 after
       * remove so that a second remove without next throws IllegalStateException.
       */
      private int m_pos = 0;
      private int m_last = -1;

      public boolean hasNext()
      {
         return m_pos < size();
      }

      public E next()
      {
         if (hasNext()) {
            m_last = m_pos++;
            return get(m_last);
         }
         throw new NoSuchElementException();
      }

      public void remove()
      {
         if (m_readonly) {throw new UnsupportedOperationException();}
         if (m_last<0) {throw new IllegalStateException();}
         AbstractSDKSet.this.remove(m_last);
         // Removing m_last shifts later slots down by one, so m_pos steps back; for example, after
         // next() returned index 2 (m_pos 3), remove sets m_pos to 2, which now holds the former
         // index 3.
         if (m_last<m_pos) m_pos--;
         m_last = -1;
      }
   }

   /**
    * @see java.util.Collection#add(java.lang.Object)
    */
   public boolean add(E o)
   {
      // Non-ISDKElement values and read-only sets throw UnsupportedOperationException, and
      // duplicates return false. The element is copied into a new nested bag rather than kept, so
      // only a null slot is appended, and createCollectionObject rebuilds the stored object on its
      // next access.
      if (!(o instanceof ISDKElement))
         throw new UnsupportedOperationException();
      if (m_readonly)
         throw new UnsupportedOperationException();
      if (findObject(o) != -1)
         return false;
      IProperties bag = (IProperties) m_bag.add(null, IProperty.BAG).getValue();
      ISDKElement element = (ISDKElement) o;
      element.copy(bag);

      if (m_bagHelper != null)
         m_bagHelper.add();
      m_elements.add(null);
      return true;
   }

   /**
    * AbstractCollection.clear removes through this class's iterator, so each element is built and
    * then removed from the bag one at a time.
    */
   public void clear()
   {
      if (m_readonly)
         throw new UnsupportedOperationException();
      super.clear();
   }

   /**
    * AbstractSet.removeAll uses either remove(Object) or the iterator, depending on which
    * collection is larger; both paths reach the private remove(int).
    */
   public boolean removeAll(Collection<?> c)
   {
      if (m_readonly)
         throw new UnsupportedOperationException();
      return super.removeAll(c);
   }

   public boolean retainAll(Collection<?> c)
   {
      if (m_readonly)
         throw new UnsupportedOperationException();
      return super.retainAll(c);
   }
         
   /**
    * Unlike add, the given element itself is stored: it takes over the new bag through
    * assumeProperties and fills the new slot directly, so createCollectionObject is never called
    * for it.
    */
   protected boolean addNewObjectToCollection(E newObj)
   {
      if (!(newObj instanceof ISDKElement) || m_readonly) {throw new UnsupportedOperationException();}
      if (findObject(newObj)!=-1) return false;
      IProperties bag = (IProperties)m_bag.add(null, IProperty.BAG).getValue();
      ((ISDKElement)newObj).assumeProperties(bag);
      if (m_bagHelper != null)
         m_bagHelper.add();
      m_elements.add(newObj);
      return true;
   }

   protected abstract E createCollectionObject(int index);

   /**
    * Tries the key helper's find first, then scans through iterator(), which builds every element
    * it passes; the result is -1 when the object is absent.
    */
   protected int findObject(Object o)
   {
      if (m_bagHelper != null) {
         int index = m_bagHelper.find(o);
         if (index != -1)
            return index;
      }
      int index = 0;
      Iterator<E> e = iterator();
      if (o == null)
      {
         while (e.hasNext())
         {
            if (e.next() == null)
               return index;
            index++;
         }
      }
      else
      {
         while (e.hasNext())
         {
            if (o.equals(e.next()))
               return index;
            index++;
         }
      }
      return -1;
   }
   
   private void buildArray()
    {
        // one empty slot per bag entry; elements are created lazily in get(int)
        for (int i=0; i<m_bag.size(); i++)
            m_elements.add(i, null);
    }

    protected boolean getReadOnly()
    {
        return m_readonly;
    }

    /**
     * Besides the removing methods, the flag is also checked by add and addNewObjectToCollection,
     * and subclasses can read it directly because it is protected.
     */
    protected void setReadOnly(boolean value)
    {
        m_readonly = value;
    }
    
}
