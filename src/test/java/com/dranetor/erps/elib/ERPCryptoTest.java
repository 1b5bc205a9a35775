/*
 * Checks the ICE block cipher against one known 8-byte block in both directions, then the UTF-8
 * string helpers of ERPCrypto on a multi-block, non-ASCII text and on the empty string.
 */
package com.dranetor.erps.elib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The ICE cipher the ERP sign-on plug-ins encrypt their settings with.
 */
public class ERPCryptoTest
{
    /**
     * Turns a hex string into bytes, two digits per byte, so a 16-digit string gives one 8-byte
     * block; an odd trailing digit is ignored.
     */
    private static byte[] hex(String s)
    {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
        {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void iceKeyMatchesTheCipherDefinition()
    {
        // published ICE test vector: level 1, key deadbeef01234567
        ERPIceKey key = new ERPIceKey();
        key.buildKey(1, hex("deadbeef01234567"));
        byte[] cipher = new byte[8];
        key.encrypt(hex("fedcba9876543210"), cipher);
        assertArrayEquals(hex("7d6ef1ef30d47a96"), cipher);
        byte[] plain = new byte[8];
        key.decrypt(cipher, plain);
        assertArrayEquals(hex("fedcba9876543210"), plain);
    }

    @Test
    public void encryptedStringsDecryptAcrossBlocks() throws Exception
    {
        // A 16-byte key; the text's umlaut and sharp s take two UTF-8 bytes each, so the round
        // trip also checks the byte conversion.
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        String text = "Gr\u00fc\u00dfe, a password spanning several cipher blocks";
        String enc = ERPCrypto.iceEncryptUTF8(key, text);
        assertEquals(text, ERPCrypto.iceDecryptUTF8(key, enc));
        // Empty input must come back as the empty string rather than fail.
        assertEquals("", ERPCrypto.iceDecryptUTF8(key, ERPCrypto.iceEncryptUTF8(key, "")));
    }
}
