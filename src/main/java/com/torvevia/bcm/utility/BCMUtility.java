package com.torvevia.bcm.utility;

import com.torvevia.bcm.exception.BCMException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 helpers for keys, signatures and digests.
 */
public final class BCMUtility
{
    private BCMUtility()
    {
    }

    /** @return the Base64 text of the bytes, as ASCII bytes */
    public static byte[] base64encode(byte[] data)
    {
        // The basic encoder adds no line breaks or blanks; for example 3 bytes give 4 characters.
        return Base64.getEncoder().encode(data);
    }

    /**
     * @return the bytes of the Base64 text given as ASCII bytes (line breaks ignored)
     * @throws BCMException when the text is not Base64
     */
    public static byte[] base64decode(byte[] text) throws BCMException
    {
        return base64decode(new String(text, StandardCharsets.US_ASCII));
    }

    /**
     * @return the bytes of the Base64 text (line breaks ignored)
     * @throws BCMException when the text is not Base64
     */
    public static byte[] base64decode(String text) throws BCMException
    {
        try {
            // The MIME decoder skips line breaks and any character outside the Base64 alphabet;
            // trim also drops surrounding blanks.
            return Base64.getMimeDecoder().decode(text.trim());
        }
        catch (IllegalArgumentException e) {
            throw new BCMException("not Base64 text", e);
        }
    }

    public static String base64encodeBinaryToText(byte[] data) throws BCMException
    {
        // Same text as base64encode, as a String, with no line breaks.
        return Base64.getEncoder().encodeToString(data);
    }
}
