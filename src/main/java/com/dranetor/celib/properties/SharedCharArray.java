package com.dranetor.celib.properties;

/**
 * A slice [offset, offsetLength) of a char array that several slices share, so that a packed bag
 * can be cut into property values without copying. Offsets are absolute indexes into the array.
 */
public class SharedCharArray
{
    /**
     * Shared by every slice made from null; it holds no chars.
     */
    private static final char[] EMPTY = new char[0];

    private final char[] m_chars;
    private final int m_offset;
    private final int m_end;

    /**
     * @param src a String, a char[], another SharedCharArray (shared), or null (empty); any
     *            other object is taken by its string form
     */
    public SharedCharArray(Object src)
    {
        if (src == null) {
            m_chars = EMPTY;
            m_offset = 0;
            m_end = 0;
        }
        else if (src instanceof SharedCharArray) {
            SharedCharArray other = (SharedCharArray) src;
            // Takes the other's array and bounds as they are; no chars are copied.
            m_chars = other.m_chars;
            m_offset = other.m_offset;
            m_end = other.m_end;
        }
        else {
            // A char[] is kept as it is, not copied, so later writes to it show through every
            // slice over it.
            m_chars = src instanceof char[] ? (char[]) src : src.toString().toCharArray();
            m_offset = 0;
            m_end = m_chars.length;
        }
    }

    /**
     * A slice of another one.
     *
     * @param start absolute index of the first char
     * @param end absolute index after the last char
     */
    public SharedCharArray(SharedCharArray base, int start, int end)
    {
        // No bounds are checked. start and end are absolute, so a slice of a slice passes indexes
        // of the shared array, not of base.
        m_chars = base.m_chars;
        m_offset = start;
        m_end = end;
    }

    /** @return the shared array */
    public char[] getChars()
    {
        return m_chars;
    }

    /** @return the absolute index of the first char of the slice */
    public int getOffset()
    {
        return m_offset;
    }

    /** @return the absolute index after the last char of the slice */
    public int getOffsetLength()
    {
        return m_end;
    }

    /** @return the number of chars of the slice */
    public int getLocalLength()
    {
        return m_end - m_offset;
    }

    public boolean startsWith(char[] prefix)
    {
        // A prefix longer than the slice can't match, and this check keeps the loop inside the
        // slice.
        if (prefix.length > getLocalLength())
            return false;
        for (int i = 0; i < prefix.length; i++) {
            if (m_chars[m_offset + i] != prefix[i])
                return false;
        }
        return true;
    }

    /** @return the chars between the absolute indexes start and end */
    public String substring(int start, int end)
    {
        // Unlike toString, start and end are absolute: for a slice at offset 5, substring(5, 8)
        // gives its first 3 chars.
        return new String(m_chars, start, end - start);
    }

    public String toString()
    {
        return new String(m_chars, m_offset, m_end - m_offset);
    }
}
