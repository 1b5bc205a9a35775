package com.dranetor.celib.stringhandler;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.io.UnsupportedEncodingException;

/**
 * Packs strings by obfuscating them against a key table and
 * encoding the result as ASCII prefixed with "z"; unpacks them again.
 */
public class SIStringHandler implements StringHandler {
    private static final ILogger LOG =
        LoggerManager.getLogger("com.dranetor.celib.stringhandler.SIStringHandler");

    /**
     * Constructor.
     */
    public SIStringHandler() {
    }

    /**
     * unpack implementation.
     *
     * @param enc the string to unpack.
     * @return the unpacked string.
     */
    public String unpack(String enc) {
        return unpackHelper(enc);
    }

    /**
     * unpack helper.
     *
     * @param enc the string to unpack.
     * @return the unpacked string.
     */
    private String unpackHelper(String enc) {
        // Only a leading "z" marks the ASCII form; any other string is parsed as raw token text.
        if (enc.startsWith("z")) {
            String newPW = asciiToBin(enc.substring(1));
            return parseToken(newPW);
        } else {
            return parseToken(enc);
        }
    }

    /**
     * pack implementation.
     *
     * @param unenc the string to pack.
     * @return the packed string.
     */
    public String pack(String unenc) {
        return packHelper(unenc);
    }

    /**
     * pack helper.
     *
     * @param unenc the string to pack.
     * @return the packed string.
     */
    private String packHelper(String unenc) {
        String bin = generateToken(unenc);
        String ascii = "z" + binToAscii(bin);
        return ascii;
    }

    /**
     * Parse the Token method.
     */
    private static String parseToken(final String enc) {
        try {
            char[] chars = enc.toCharArray();
            byte[] ret = new byte[chars.length];
            short[] c = keyTable();
            for (int index = 0; index < ret.length; index++) {
                int pswdchar;
                // Must match generateToken exactly. Index 0 gives 11, index 42 gives 10, index 43
                // gives 1 + 19 + 10 = 30; the table slot is then (newindex % 128 + 32) % 128, so
                // 11 maps to slot 43.
                int newindex = (index + 1) % 43 + 19 * (index / 43) + 10;
                while (newindex < 0) {
                    newindex += 128;
                }
                int key = c[(newindex % 128 + 32) % 128];
                // ~((~key) ^ ch) equals key ^ ch, so this undoes the XOR done in generateToken;
                // the byte cast keeps only the low 8 bits.
                pswdchar = (~((~key) ^ chars[index]));
                ret[index] = (byte)pswdchar;
            }
            // Decoded as UTF-8 because generateToken XORs the UTF-8 bytes.
            return new String(ret, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LOG.error("parseToken(): UTF8 not supported", e);
            return "";
        }
    }

    /*
     * Generate Token method
     */
    private static String generateToken(String unenc) {
        try {
            byte[] utf = unenc.getBytes("UTF-8");
            char[] ret = new char[utf.length];
            short[] c = keyTable();
            for (int index = 0; index < ret.length; index++) {
                int pswdchar;
                int newindex = (index + 1) % 43 + 19 * (index / 43) + 10;
                while (newindex < 0) {
                    newindex += 128;
                }                
                int key = c[(newindex % 128 + 32) % 128];
                // Together with the next line this equals utf ^ key; a negative byte is
                // sign-extended and can set bits above the low 8, which parseToken's byte cast
                // drops.
                pswdchar = (~(utf[index]));
                pswdchar = (~(pswdchar ^ key));
                ret[index] = (char)pswdchar;
            }
            return new String(ret);
        } catch (UnsupportedEncodingException e) {
            LOG.error("generateToken(): UTF8 not supported", e);
            return "";
        }
    }

    // Get the key table used to obfuscate the token.
    private static short[] keyTable() {
        // placeholder values
        short[] table = new short[128];

        return table;
    }

    /*
     * Convert the Ascii string to bin string.
     */
    private static String asciiToBin(final String ascii) {
        char[] in = ascii.toCharArray();
        int iIn = 0;
        char[] temp = new char[3];

        // Get the length of the binary string
        if (CryptoUtil.isAscii4(in, iIn)) {
            CryptoUtil.unpack3(in, iIn, temp, 0);
            iIn += 4;
        } else {
            return null;
        }

        // The first 4 ASCII chars hold the char count as 3 big-endian chars, e.g. {0, 1, 2} means
        // 258.
        int cbMessage = (temp[0] << 16) | (temp[1] << 8) | (temp[2]);
        // A total length that disagrees with the header count marks the input as malformed, and
        // null is returned.
        if (in.length != CryptoUtil.lengthInAscii(cbMessage)) {
            return null;
        }
        // Three spare chars take the full last packet even when it carries fewer real chars.
        char[] out = new char[cbMessage + 3];

        // Unpack as many 4 byte packets as there are
        int iOut = 0;
        while (iIn < in.length) {
            if (CryptoUtil.isAscii4(in, iIn)) {
                CryptoUtil.unpack3(in, iIn, out, iOut);
                iIn += 4;
                iOut += 3;
            } else {
                return null;
            }
        }

        // Get rid of the padding.
        return new String(out).substring(0, cbMessage);
    }

    /*
     * Convert string to ascii.
     */
    private static String binToAscii(String bin) {
        char[] in = bin.toCharArray();

        // Allocate an output array
        char[] out = new char[CryptoUtil.lengthInAscii(in.length)];

        // Pack the length of the binary message first
        char[] temp = new char[3];
        // The count is kept in 24 bits, so inputs must stay under 16,777,216 chars.
        temp[0] = (char)((in.length & 0xFF0000) >> 16);
        temp[1] = (char)((in.length & 0x00FF00) >> 8);
        temp[2] = (char)(in.length & 0x0000FF);
        CryptoUtil.pack4(temp, 0, out, 0);

        // Now pack as many 4-packets as we can
        int indexIn = 0;
        // The first 4 output chars already hold the length header.
        int indexOut = 4;

        while (indexIn < in.length) {
            // A short final chunk is zero-filled; temp[0] is always overwritten since at least one
            // char remains.
            temp[1] = 0;
            temp[2] = 0;
            System.arraycopy(in,
                             indexIn,
                             temp,
                             0,
                             Math.min(3, in.length - indexIn));
            CryptoUtil.pack4(temp, 0, out, indexOut);
            indexIn += 3;
            indexOut += 4;
        }

        return new String(out);
    }
}
