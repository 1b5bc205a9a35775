package com.dranetor.celib.properties;

import java.util.Iterator;

/**
 * Reads the properties of a packed bag one by one; {@link #next()} returns an {@link Output}
 * for each.
 */
public interface IBagUnpacker extends Iterator
{
    /** Makes unpackers, e.g. for the nested bags of a packed bag. */
    public interface IBagUnpackerFactory
    {
        IBagUnpacker makeUnpacker();
    }

    /** One unpacked property: its id, (raw) value, flags and type. */
    public static class Output
    {
        /** returned for a property whose type the unpacker doesn't support; it is skipped */
        public static final Output UNSUPPORTEDTYPE = new Output(null, null, 0);

        /**
         * These fields are public and mutable, including those of the shared UNSUPPORTEDTYPE
         * instance, which holders must leave unchanged.
         */
        public Integer m_id;
        public Object m_value;
        public int m_flags;
        public int m_type;

        public Output(Integer id, Object value, int flags)
        {
            // With no type given the type is 0, the same as UNSUPPORTEDTYPE's.
            this(id, value, flags, 0);
        }

        public Output(Integer id, Object value, int flags, int type)
        {
            m_id = id;
            m_value = value;
            m_flags = flags;
            m_type = type;
        }
    }

    /** Starts reading the given packed source. */
    void initialize(Object src);

    IBagUnpackerFactory getNestedUnpackerFactory();

    /**
     * @return true when {@link #next()} hands out raw values that
     *         {@link #unpackRawValue(Object, int, IPropertyFactory)} converts on first read
     */
    boolean isLazy();

    /**
     * This converts a raw value handed out by next() when isLazy is true. It may throw
     * UnsupportedOperationException for a type it cannot convert.
     */
    Object unpackRawValue(Object rawValue, int type, IPropertyFactory bag) throws UnsupportedOperationException;
}
