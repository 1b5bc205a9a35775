/*
 * JUnit round-trip checks for protecting strings: the default StringHandler must unpack each
 * string it packed without leaving it readable, and 3DES must decrypt what it encrypted with a key
 * that StrongStringHandler derives.
 */
package com.dranetor.celib.stringhandler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class StringHandlerTest
{
    @Test
    public void defaultHandlerUnpacksWhatItPacked()
    {
        StringHandler handler = StringHandlerFactory.getDefaultStringHandler();
        // Cases: an empty string, one character, a word, non-ASCII text with spaces, and a run of
        // 20 ASCII characters.
        for (String clear : new String[] { "", "p", "secret", "p\u00e4ss w\u00f6rd \u4e2d", "0123456789abcdefghij" }) {
            String packed = handler.pack(clear);
            // The packed form must not contain the clear text; the empty string is exempt because
            // every string contains it.
            assertFalse(packed.contains(clear) && clear.length() > 0);
            assertEquals(clear, handler.unpack(packed));
        }
        // Inputs that differ in one character must pack differently.
        assertNotEquals(handler.pack("abc"), handler.pack("abd"));
    }

    @Test
    public void tripleDesDecryptsWhatItEncrypted() throws Exception
    {
        CryptoSystem des = CryptoFactory.getCrypto("3DES");
        byte[] key = new StrongStringHandler(des).makeKey("shared secret");
        // The derived key must have exactly the key size that the cipher reports.
        assertEquals(des.getKeySize(), key.length);
        // Sixteen ASCII bytes, two whole 8-byte 3DES blocks.
        byte[] clear = "sixteen byte txt".getBytes(StandardCharsets.US_ASCII);
        byte[] cypher = new byte[clear.length];
        // The same 42L goes to encrypt and decrypt, so the round trip depends on both calls
        // getting the same value.
        des.encrypt(key, clear, 0, 42L, cypher, 0);
        assertFalse(java.util.Arrays.equals(clear, cypher));
        byte[] back = new byte[clear.length];
        des.decrypt(key, cypher, 0, 42L, back, 0);
        assertArrayEquals(clear, back);
    }
}
