package com.dranetor.celib.misc;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Estimates the memory objects take: 16 bytes per object header, 8 per reference, the size of
 * primitives, fields rounded up to 8 bytes; objects reached from fields and array elements are
 * counted once.
 */
public class SizeOf
{
    private static final int HEADER = 16;
    private static final int REFERENCE = 8;

    private SizeOf()
    {
    }

    /** @return the estimated size of an instance of the class, without the objects it refers to */
    public static long sizeof(Class cls)
    {
        // Fields of every superclass count too. Only the total is aligned: an int plus a reference
        // give 16+4+8=28, rounded to 32.
        long size = HEADER;
        for (Class c = cls; c != null; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (!Modifier.isStatic(fields[i].getModifiers()))
                    size += fieldSize(fields[i].getType());
            }
        }
        return align(size);
    }

    /** @return the estimated size of the string */
    public static long sizeof(String s)
    {
        // The string object is taken as 24 bytes and its chars at 2 bytes each: "abc" gives 24 +
        // align(22)=24, so 48.
        return s == null ? 0 : align(HEADER + 8) + align(HEADER + s.length() * 2L);
    }

    /** @return the estimated size of the object and everything it refers to */
    public static long sizeof(Object o)
    {
        // Identity, not equals, decides whether an object was seen. Shared objects and cycles
        // count once, but equal yet distinct objects count separately.
        return sizeof(o, new IdentityHashMap<Object, Object>());
    }

    private static long sizeof(Object o, Map<Object, Object> seen)
    {
        if (o == null || seen.containsKey(o))
            return 0;
        // The object is marked before it is measured, so a cycle back to it adds 0.
        seen.put(o, o);
        if (o instanceof String)
            return sizeof((String) o);
        Class cls = o.getClass();
        if (cls.isArray()) {
            int n = Array.getLength(o);
            Class type = cls.getComponentType();
            // The 4 is the array's length field: int[3] gives 16+4+12=32.
            long size = align(HEADER + 4 + (long) n * fieldSize(type));
            if (!type.isPrimitive()) {
                for (int i = 0; i < n; i++)
                    size += sizeof(Array.get(o, i), seen);
            }
            return size;
        }
        long size = sizeof(cls);
        // Objects of java.* classes are counted shallowly, without the objects their fields refer
        // to.
        if (cls.getName().startsWith("java."))
            return size;
        for (Class c = cls; c != null; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive())
                    continue;
                try {
                    // setAccessible can throw a RuntimeException for module-protected classes.
                    // That field then adds only the reference counted in sizeof(cls).
                    f.setAccessible(true);
                    size += sizeof(f.get(o), seen);
                }
                catch (RuntimeException e) {
                    // not accessible: counted as its reference only
                }
                catch (IllegalAccessException e) {
                    // not accessible: counted as its reference only
                }
            }
        }
        return size;
    }

    private static int fieldSize(Class type)
    {
        if (!type.isPrimitive())
            return REFERENCE;
        if (type == long.class || type == double.class)
            return 8;
        if (type == int.class || type == float.class)
            return 4;
        if (type == short.class || type == char.class)
            return 2;
        // boolean and byte count 1 byte each.
        return 1;
    }

    private static long align(long size)
    {
        // Rounds up to a multiple of 8: 29 gives 32, and 32 stays 32.
        return (size + 7) & ~7L;
    }
}
