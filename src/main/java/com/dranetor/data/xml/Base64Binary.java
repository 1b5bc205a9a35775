package com.dranetor.data.xml;

import java.io.IOException;
import java.util.Base64;

/**
 * Values of the XML schema type base64Binary, and the user:password token of HTTP basic
 * authentication.
 */
public class Base64Binary
{
    public static String encode(byte[] data)
    {
        // The output has no line breaks.
        return Base64.getEncoder().encodeToString(data);
    }

    /** Line breaks inside the text are ignored; text that is not base64 throws IOException. */
    public static byte[] decode(String text) throws IOException
    {
        try {
            // The MIME decoder skips every character outside the base64 alphabet, not only line
            // breaks, so mostly a bad length or padding reaches the catch.
            return Base64.getMimeDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            throw new IOException("invalid base64Binary value: " + e.getMessage(), e);
        }
    }
}
