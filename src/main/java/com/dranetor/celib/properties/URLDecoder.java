package com.dranetor.celib.properties;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Decodes what {@link com.dranetor.celib.io.URLEncodingWriter} encoded: '+' is a space, %XX a
 * byte of the UTF-8 form; every other char stands for itself.
 */
public class URLDecoder
{
    private URLDecoder()
    {
    }

    public static String decode(String s)
    {
        if (s == null)
            return null;
        char[] c = s.toCharArray();
        return decode(c, 0, c.length);
    }

    /**
     * Decodes the chars between the absolute indexes offset and end.
     *
     * @throws IllegalArgumentException on a '%' not followed by two hex digits
     */
    public static String decode(char[] c, int offset, int end)
    {
        StringBuilder sb = new StringBuilder(end - offset);
        ByteArrayOutputStream bytes = null;
        int i = offset;
        while (i < end) {
            char ch = c[i];
            if (ch == '%') {
                if (bytes == null)
                    bytes = new ByteArrayOutputStream();
                // The buffer is reused for every run of escapes, so it must start empty.
                bytes.reset();
                // A whole run of escapes is gathered before decoding, because one char may take
                // several UTF-8 bytes: %C3%A9 is two bytes of one char.
                while (i < end && c[i] == '%') {
                    // Both hex digits must lie before end. Positions in the messages count from
                    // offset.
                    if (i + 2 >= end)
                        throw new IllegalArgumentException("incomplete escape at " + (i - offset));
                    int hi = Character.digit(c[i + 1], 16);
                    int lo = Character.digit(c[i + 2], 16);
                    if (hi < 0 || lo < 0)
                        throw new IllegalArgumentException("invalid escape at " + (i - offset));
                    bytes.write((hi << 4) | lo);
                    i += 3;
                }
                sb.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            }
            else {
                // '+' always stands for a space, so a literal '+' must come as %2B.
                sb.append(ch == '+' ? ' ' : ch);
                i++;
            }
        }
        return sb.toString();
    }
}
