package com.dranetor.celib.collections;

import java.lang.reflect.Array;

/**
 * Helpers on arrays.
 */
public class ArraysHelper
{
    private ArraysHelper()
    {
    }

    /**
     * @return a new array of the first array's component type holding the elements of both, in
     *         order; the other array when one of them is null
     */
    public static Object[] mergeArrays(Object[] a, Object[] b)
    {
        // A null input returns the other array itself, not a copy.
        if (a == null)
            return b;
        if (b == null)
            return a;
        // The result takes a's component type, so an element of b that does not fit it makes
        // arraycopy throw ArrayStoreException.
        Object[] merged = (Object[]) Array.newInstance(a.getClass().getComponentType(), a.length + b.length);
        System.arraycopy(a, 0, merged, 0, a.length);
        System.arraycopy(b, 0, merged, a.length, b.length);
        return merged;
    }
}
