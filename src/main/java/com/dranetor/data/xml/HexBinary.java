/*
 * Decodes hexBinary text into bytes, two digits per byte, after trimming surrounding whitespace;
 * an odd length or a non-hex digit throws IOException.
 */
package com.dranetor.data.xml;

import java.io.IOException;

/**
 * Values of the XML schema type hexBinary: two hexadecimal digits per byte.
 */
public class HexBinary
{
    public static byte[] decode(String text) throws IOException
    {
        String s = text.trim();
        if (s.length() % 2 != 0)
            throw new IOException("hexBinary value has an odd number of digits: " + s);
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0)
                throw new IOException("hexBinary value has a non-hexadecimal digit: " + s);
            // For 4aF0: 4 and a give 0x4A, F and 0 give 0xF0, since Character.digit accepts either
            // letter case.
            data[i] = (byte) ((hi << 4) | lo);
        }
        return data;
    }
}
