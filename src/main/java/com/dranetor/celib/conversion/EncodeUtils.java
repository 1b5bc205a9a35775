package com.dranetor.celib.conversion;

import java.util.Base64;

/**
 * Base64 encoding of binary property values and of the byte strings exchanged with the native
 * libraries (the Cxlib forms); both use the standard alphabet, the Cxlib form without padding
 * (a transient instance id's 4-byte checksum is 6 characters), and decoding ignores line breaks
 * and takes text with or without padding.
 */
public class EncodeUtils
{
    private EncodeUtils()
    {
    }

    public static String base64Encode(byte[] bytes)
    {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] base64Decode(String s)
    {
        // The MIME decoder skips line breaks and other characters outside the alphabet, and
        // accepts text without padding.
        return Base64.getMimeDecoder().decode(s);
    }

    public static String base64EncodeCxlib(byte[] bytes)
    {
        // No padding, e.g. 4 bytes give 6 characters instead of 8.
        return Base64.getEncoder().withoutPadding().encodeToString(bytes);
    }

    public static byte[] base64DecodeCxlib(String s)
    {
        // Shares the lenient decoder, so padded and unpadded text both decode.
        return base64Decode(s);
    }
}
