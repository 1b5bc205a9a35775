package com.dranetor.celib.stringhandler;

/**
 * Byte helpers of the string handlers, among them the ASCII form of binary strings: every 3
 * bytes become 4 characters of 6 bits each, digits 0-9 then '?' and '@' then A-Z then a-z.
 */
final class CryptoUtil
{
    /**
     * The index is the 6-bit value. value() maps each char back to its index, so the two must
     * change together.
     */
    private static final char[] DIGITS = "0123456789?@ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    private CryptoUtil()
    {
    }

    private static int value(char ch)
    {
        if (ch >= '0' && ch <= '9')
            return ch - '0';
        if (ch == '?')
            return 10;
        if (ch == '@')
            return 11;
        if (ch >= 'A' && ch <= 'Z')
            return ch - 'A' + 12;
        if (ch >= 'a' && ch <= 'z')
            return ch - 'a' + 38;
        // -1 marks a char outside the alphabet, and isAscii4 relies on it.
        return -1;
    }

    /** @return whether the 4 characters at offset are all of the ASCII form */
    static boolean isAscii4(char[] in, int offset)
    {
        if (offset + 4 > in.length)
            return false;
        for (int i = offset; i < offset + 4; i++) {
            if (value(in[i]) < 0)
                return false;
        }
        return true;
    }

    /** Packs the 3 bytes (low 8 bits of each char) at inOffset into 4 characters at outOffset. */
    static void pack4(char[] in, int inOffset, char[] out, int outOffset)
    {
        // Only the low 8 bits of each char count. Bytes 1, 2, 3 give 0x010203, split into 6-bit
        // values 0, 16, 8, 3, which are the chars "0E83".
        int bits = ((in[inOffset] & 0xff) << 16) | ((in[inOffset + 1] & 0xff) << 8) | (in[inOffset + 2] & 0xff);
        out[outOffset] = DIGITS[(bits >> 18) & 0x3f];
        out[outOffset + 1] = DIGITS[(bits >> 12) & 0x3f];
        out[outOffset + 2] = DIGITS[(bits >> 6) & 0x3f];
        out[outOffset + 3] = DIGITS[bits & 0x3f];
    }

    /** Unpacks the 4 characters at inOffset into 3 bytes (as chars) at outOffset. */
    static void unpack3(char[] in, int inOffset, char[] out, int outOffset)
    {
        // Every char must be in the alphabet (see isAscii4): a value of -1 would set all the bits.
        int bits = (value(in[inOffset]) << 18) | (value(in[inOffset + 1]) << 12) | (value(in[inOffset + 2]) << 6)
            | value(in[inOffset + 3]);
        out[outOffset] = (char) ((bits >> 16) & 0xff);
        out[outOffset + 1] = (char) ((bits >> 8) & 0xff);
        out[outOffset + 2] = (char) (bits & 0xff);
    }

    /** @return the length of the ASCII form of a binary string of the given length, its length header included */
    static int lengthInAscii(int binaryLength)
    {
        // 4 chars of header, then 4 per started group of 3 bytes: 10 bytes give 4 + 4 * 4 = 20.
        return 4 + 4 * ((binaryLength + 2) / 3);
    }

    /** Writes the long big-endian into 8 bytes at offset. */
    static void l2b(long value, byte[] out, int offset)
    {
        for (int i = 7; i >= 0; i--) {
            // The cast keeps the low byte, written from the last position backwards; >>> shifts in
            // zeros.
            out[offset + i] = (byte) value;
            value >>>= 8;
        }
    }

    /** @return the long written big-endian in 8 bytes at offset */
    static long b2l(byte[] in, int offset)
    {
        long value = 0;
        for (int i = 0; i < 8; i++)
            value = (value << 8) | (in[offset + i] & 0xff);
        return value;
    }
}
