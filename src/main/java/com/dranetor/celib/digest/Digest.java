package com.dranetor.celib.digest;

/**
 * The bytes of a message digest; its string form is the bytes in lower-case hex.
 */
public class Digest
{
    /**
     * Lower-case digits, unlike the upper-case ones of URLEncodingWriter.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final byte[] m_bytes;

    public Digest(byte[] bytes)
    {
        // The copy keeps later changes to the caller's array out of this digest.
        m_bytes = bytes.clone();
    }

    public int getLength()
    {
        return m_bytes.length;
    }

    /** @return the byte at the index (signed) */
    public byte getAt(int index)
    {
        return m_bytes[index];
    }

    public String toString()
    {
        char[] c = new char[m_bytes.length * 2];
        for (int i = 0; i < m_bytes.length; i++) {
            // The mask removes the sign extension of the shift: byte 0xAB (-85) becomes "ab", not
            // a negative index.
            c[2 * i] = HEX[(m_bytes[i] >> 4) & 0xf];
            c[2 * i + 1] = HEX[m_bytes[i] & 0xf];
        }
        return new String(c);
    }
}
