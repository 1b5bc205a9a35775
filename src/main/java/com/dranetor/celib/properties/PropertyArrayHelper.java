package com.dranetor.celib.properties;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A list view of an array held in a property bag: the count property (SI_TOTAL by default)
 * holds the number of elements, and element i is the property base + i + 1 (with base 0 these
 * are the index properties "1", "2", ...; with an array base such as SI_FILE0 they are SI_FILE1,
 * SI_FILE2, ...). Elements holding a bag are returned as the bag, others as their value.
 */
public class PropertyArrayHelper<T> extends AbstractList<T>
{
    private final PropertyBag m_bag;
    private final Integer m_countID;
    private final int m_base;

    public PropertyArrayHelper(PropertyBag bag)
    {
        this(bag, IDHelper.SI_TOTAL);
    }

    public PropertyArrayHelper(PropertyBag bag, Integer countID)
    {
        this(bag, countID, 0, true);
    }

    /**
     * @param createCount whether to add the count property (0) when the bag has none; false for
     *            a view that leaves an empty bag unchanged
     */
    public PropertyArrayHelper(PropertyBag bag, Integer countID, boolean createCount)
    {
        this(bag, countID, 0, createCount);
    }

    /**
     * @param baseID ID the element IDs are counted from (element i is baseID + i + 1)
     */
    public PropertyArrayHelper(PropertyBag bag, Integer countID, Integer baseID)
    {
        this(bag, countID, baseID == null ? 0 : baseID.intValue(), true);
    }

    private PropertyArrayHelper(PropertyBag bag, Integer countID, int base, boolean createCount)
    {
        m_bag = bag;
        m_countID = countID == null ? IDHelper.SI_TOTAL : countID;
        m_base = base;
        // A null bag reads as empty, with size 0.
        if (createCount && bag != null && bag.getItem(m_countID) == null)
            bag.setProperty(m_countID, 0);
    }

    /** @return the ID of element index */
    private Integer elementID(int index)
    {
        return Integer.valueOf(m_base + index + 1);
    }

    private void setCount(int count)
    {
        m_bag.setProperty(m_countID, count);
    }

    private void checkIndex(int index, int size)
    {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
    }

    private static Object valueOf(Property prop)
    {
        if (prop == null)
            return null;
        if (prop.isContainer())
            return prop.getPropertyBag();
        return prop.getValue();
    }

    public int size()
    {
        if (m_bag == null)
            return 0;
        Property count = m_bag.getItem(m_countID);
        // The count property alone sets the size, and a null count is 0. An index below the count
        // whose property is absent reads as null.
        return count == null || count.getValue() == null ? 0 : count.getInt();
    }

    @SuppressWarnings("unchecked")
    public T get(int index)
    {
        checkIndex(index, size());
        return (T) valueOf(m_bag.getItem(elementID(index)));
    }

    /** @return the property of element index */
    public Property getProperty(int index)
    {
        checkIndex(index, size());
        return m_bag.getItem(elementID(index));
    }

    @SuppressWarnings("unchecked")
    public T set(int index, T value)
    {
        checkIndex(index, size());
        Object old = valueOf(m_bag.getItem(elementID(index)));
        // For an element holding a nested bag, the old value returned is the bag.
        m_bag.setProperty(elementID(index), value);
        return (T) old;
    }

    public boolean add(T value)
    {
        add(value, 0);
        return true;
    }

    /**
     * Appends an element with the given flags (Property.BAG makes it a new nested bag).
     *
     * @return the property of the new element
     */
    public Property add(Object value, int flags)
    {
        int size = size();
        // The element is added before the count grows, so the count never covers an element that
        // is not there yet.
        Property prop = m_bag.addItem(elementID(size), value, flags);
        setCount(size + 1);
        return prop;
    }

    /**
     * Appends each of the values with the given flags.
     *
     * @return the properties of the new elements
     */
    public Property[] addAll(Object[] values, int flags)
    {
        Property[] added = new Property[values.length];
        for (int i = 0; i < values.length; i++)
            added[i] = add(values[i], flags);
        return added;
    }

    public void add(int index, T value)
    {
        int size = size();
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        // move the elements at and after index up by one
        for (int i = size; i > index; i--)
            moveElement(i - 1, i);
        // When index equals size no element moved, and a stale property beyond the count may sit
        // at this ID. Removing it first keeps the new element from mixing with it.
        m_bag.removeLocal(elementID(index));
        m_bag.addItem(elementID(index), value, 0);
        setCount(size + 1);
    }

    @SuppressWarnings("unchecked")
    public T remove(int index)
    {
        int size = size();
        checkIndex(index, size);
        Object old = valueOf(m_bag.getItem(elementID(index)));
        m_bag.removeLocal(elementID(index));
        // Moving upward fills each gap left by the previous move. For example, removing index 1 of
        // 4 moves 2 to 1 and 3 to 2, and frees element 3's ID.
        for (int i = index + 1; i < size; i++)
            moveElement(i, i - 1);
        setCount(size - 1);
        return (T) old;
    }

    public void clear()
    {
        int size = size();
        for (int i = 0; i < size; i++)
            m_bag.removeLocal(elementID(i));
        setCount(0);
    }

    public boolean addAll(Collection<? extends T> c)
    {
        Iterator<? extends T> it = c.iterator();
        while (it.hasNext())
            add(it.next(), 0);
        // Each element is added with flags 0, and the result is whether c had any elements.
        return !c.isEmpty();
    }

    /** Moves the property of element from to element to (whose property must be absent). */
    private void moveElement(int from, int to)
    {
        Property prop = m_bag.getItem(elementID(from));
        m_bag.removeLocal(elementID(from));
        if (prop != null) {
            // A nested bag moves as the same bag object. BAG is cleared because with that flag
            // addItem makes a new empty nested bag instead of taking the given one.
            Object value = prop.isContainer() ? prop.getPropertyBag() : prop.getValue();
            int flags = prop.getFlags() & ~Property.BAG;
            // Any stale property at the target is cleared first.
            m_bag.removeLocal(elementID(to));
            m_bag.addItem(elementID(to), value, flags);
        }
    }
}
