package com.dranetor.erps.elib;

/**
 * The class <code>ERPIceKey</code> holds the key schedule of the <b>ICE</b> (Information Concealment Engine) 64-bit
 * block cipher and enciphers or deciphers one block of 8 bytes at a time, as <code>ERPIceOutputStream</code> and
 * <code>ERPIceInputStream</code> need.<p>
 * The level sets the key size and the number of rounds: level 0 is Thin-ICE (8 bytes of key, 8 rounds), level
 * <i>n</i> &gt; 0 takes 8*<i>n</i> bytes of key and runs 16*<i>n</i> rounds. Missing key bytes count as zero.
 */
public class ERPIceKey
{
    /** The four S-boxes, built once. */
    private static int[][] s_SBox = null;

    /** Modulo values for the S-boxes. */
    private static final int[][] SMOD =
    {
        {333, 313, 505, 369},
        {379, 375, 319, 391},
        {361, 445, 451, 397},
        {397, 425, 395, 505}
    };

    /** XOR values for the S-boxes. */
    private static final int[][] SXOR =
    {
        {0x83, 0x85, 0x9b, 0xcd},
        {0xcc, 0xa7, 0xad, 0x41},
        {0x4b, 0x2e, 0xd4, 0x33},
        {0xea, 0xcb, 0x2e, 0x04}
    };

    /** The P-box permutation. */
    private static final int[] PBOX =
    {
        0x00000001, 0x00000080, 0x00000400, 0x00002000,
        0x00080000, 0x00200000, 0x01000000, 0x40000000,
        0x00000008, 0x00000020, 0x00000100, 0x00004000,
        0x00010000, 0x00800000, 0x04000000, 0x20000000,
        0x00000004, 0x00000010, 0x00000200, 0x00008000,
        0x00020000, 0x00400000, 0x08000000, 0x10000000,
        0x00000002, 0x00000040, 0x00000800, 0x00001000,
        0x00040000, 0x00100000, 0x02000000, 0x80000000
    };

    /** The key rotation schedule. */
    private static final int[] KEYROT = {0, 1, 2, 3, 2, 1, 3, 0, 1, 3, 2, 0, 3, 1, 0, 2};

    /** Number of 64-bit key blocks. */
    protected int m_Size = 0;

    /** Number of rounds. */
    protected int m_Rounds = 0;

    /** Three 20-bit subkey words per round. */
    protected int[][] m_KeySched = null;

    public ERPIceKey()
    {
        // The S-boxes are shared by every key, and the first instance builds them.
        initSBoxes();
    }

    /**
     * Builds the key schedule for the given level from the given key bytes.
     */
    public void buildKey(int level, byte[] key)
    {
        // Levels below 1 give Thin-ICE: one key block and 8 rounds. Level 2 gives 2 blocks, 32
        // rounds and 16 key bytes.
        if (level < 1)
        {
            m_Size = 1;
            m_Rounds = 8;
        }
        else
        {
            m_Size = level;
            m_Rounds = level * 16;
        }
        m_KeySched = new int[m_Rounds][3];

        int[] kb = new int[4];
        if (m_Rounds == 8)
        {
            for (int i = 0; i < 4; i++)
            {
                // Key words load backwards: bytes 0 and 1 form kb[3], and bytes 6 and 7 form
                // kb[0].
                kb[3 - i] = (keyByte(key, i * 2) << 8) | keyByte(key, i * 2 + 1);
            }
            scheduleBuild(kb, 0, 0);
            return;
        }
        // Each key block fills 8 rounds from the front and 8 from the back. At level 2, block 0
        // fills rounds 0-7 and 24-31, and block 1 fills 8-15 and 16-23. The back call takes kb as
        // the front call left it.
        for (int i = 0; i < m_Size; i++)
        {
            for (int j = 0; j < 4; j++)
            {
                kb[3 - j] = (keyByte(key, i * 8 + j * 2) << 8) | keyByte(key, i * 8 + j * 2 + 1);
            }
            scheduleBuild(kb, i * 8, 0);
            scheduleBuild(kb, m_Rounds - 8 - i * 8, 8);
        }
    }

    /**
     * Wipes the key schedule.
     */
    public void freeKey()
    {
        // The words are zeroed before the array is dropped. encrypt and decrypt then fail until
        // buildKey runs again.
        if (m_KeySched != null)
        {
            for (int i = 0; i < m_KeySched.length; i++)
            {
                for (int j = 0; j < 3; j++)
                {
                    m_KeySched[i][j] = 0;
                }
            }
        }
        m_KeySched = null;
    }

    /**
     * Enciphers the 8 bytes of <code>plain</code> into <code>cipher</code>.
     */
    public void encrypt(byte[] plain, byte[] cipher)
    {
        // The halves are big-endian, and both buffers need 8 bytes. plain and cipher may be the
        // same array, because both halves are read before anything is written.
        int l = readInt(plain, 0);
        int r = readInt(plain, 4);
        // Rounds go in pairs, which every level keeps even.
        for (int i = 0; i < m_Rounds; i += 2)
        {
            l ^= roundF(r, m_KeySched[i]);
            r ^= roundF(l, m_KeySched[i + 1]);
        }
        // The halves are written swapped, undoing the last exchange.
        writeInt(r, cipher, 0);
        writeInt(l, cipher, 4);
    }

    /**
     * Deciphers the 8 bytes of <code>cipher</code> into <code>plain</code>.
     */
    public void decrypt(byte[] cipher, byte[] plain)
    {
        int l = readInt(cipher, 0);
        int r = readInt(cipher, 4);
        // The subkeys run backwards. With 8 rounds the pairs are (7,6), (5,4), (3,2), (1,0).
        for (int i = m_Rounds - 1; i > 0; i -= 2)
        {
            l ^= roundF(r, m_KeySched[i]);
            r ^= roundF(l, m_KeySched[i - 1]);
        }
        writeInt(r, plain, 0);
        writeInt(l, plain, 4);
    }

    private static int keyByte(byte[] key, int index)
    {
        // With no key, or past its end, a byte reads as zero.
        return (key != null && index < key.length) ? (key[index] & 0xff) : 0;
    }

    private static int readInt(byte[] b, int off)
    {
        return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
    }

    private static void writeInt(int v, byte[] b, int off)
    {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    /**
     * Fills 8 rounds of the key schedule from n on, consuming (and rotating) the four 16-bit key words.
     */
    private void scheduleBuild(int[] kb, int n, int rotOffset)
    {
        for (int i = 0; i < 8; i++)
        {
            int kr = KEYROT[rotOffset + i];
            int[] isk = m_KeySched[n + i];
            isk[0] = 0;
            isk[1] = 0;
            isk[2] = 0;
            for (int j = 0; j < 15; j++)
            {
                for (int k = 0; k < 4; k++)
                {
                    // KEYROT picks the word that is read first. The others follow in order,
                    // wrapping after 3.
                    int idx = (kr + k) & 3;
                    int bit = kb[idx] & 1;
                    // Each round takes 60 bits, and dealing them to words 0, 1, 2 in turn gives
                    // each subkey word 20 bits.
                    isk[j % 3] = (isk[j % 3] << 1) | bit;
                    // The consumed bit returns inverted at bit 15, so the word rotates right with
                    // inversion and stays 16 bits wide.
                    kb[idx] = ((kb[idx] >>> 1) | ((bit ^ 1) << 15)) & 0xffff;
                }
            }
        }
    }

    /**
     * The round function: expands the 32-bit half to two 20-bit values, salts and keys them, and runs
     * them through the S-boxes.
     */
    private static int roundF(int p, int[] sk)
    {
        // Both halves stay below 2^20, so the top 10 bits and the low 10 bits each index a
        // 1024-entry S-box.
        int tl = ((p >>> 16) & 0x3ff) | (((p >>> 14) | (p << 18)) & 0xffc00);
        int tr = (p & 0x3ff) | ((p << 2) & 0xffc00);
        // Where a bit of sk[2] is set, the matching bits of tl and tr are swapped.
        int al = sk[2] & (tl ^ tr);
        int ar = al ^ tr;
        al ^= tl;
        al ^= sk[0];
        ar ^= sk[1];
        return s_SBox[0][al >>> 10] | s_SBox[1][al & 0x3ff] | s_SBox[2][ar >>> 10] | s_SBox[3][ar & 0x3ff];
    }

    /** Multiplication in GF(2^8) modulo m. */
    private static int gfMult(int a, int b, int m)
    {
        int res = 0;
        while (b != 0)
        {
            if ((b & 1) != 0)
            {
                res ^= a;
            }
            a <<= 1;
            b >>= 1;
            // Reduces as soon as a exceeds 8 bits. For a to stay below 256, m must lie in
            // 256..511.
            if (a >= 256)
            {
                a ^= m;
            }
        }
        return res;
    }

    /** Raises b to the power of 7 in GF(2^8) modulo m. */
    private static int gfExp7(int b, int m)
    {
        if (b == 0)
        {
            return 0;
        }
        // Computes b^2, b^3 and b^6, then b^7 below.
        int x = gfMult(b, b, m);
        x = gfMult(b, x, m);
        x = gfMult(x, x, m);
        return gfMult(b, x, m);
    }

    private static int perm32(int x)
    {
        int res = 0;
        int i = 0;
        // Bit i of x sets PBOX[i]. The loop stops after the highest set bit, so 0 gives 0.
        while (x != 0)
        {
            if ((x & 1) != 0)
            {
                res |= PBOX[i];
            }
            i++;
            x >>>= 1;
        }
        return res;
    }

    /**
     * Synchronized, so the tables are built once. s_SBox is assigned only after all four boxes are
     * filled.
     */
    private static synchronized void initSBoxes()
    {
        if (s_SBox != null)
        {
            return;
        }
        int[][] sbox = new int[4][1024];
        for (int i = 0; i < 1024; i++)
        {
            int col = (i >>> 1) & 0xff;
            // Bits 9 and 0 of the index pick the row, and the middle 8 bits pick the column. For
            // example, index 0x201 gives row 3, column 0.
            int row = (i & 0x1) | ((i & 0x200) >>> 8);
            // Each box puts its byte in its own lane before the permutation: box 0 takes the top
            // byte and box 3 the bottom byte.
            sbox[0][i] = perm32(gfExp7(col ^ SXOR[0][row], SMOD[0][row]) << 24);
            sbox[1][i] = perm32(gfExp7(col ^ SXOR[1][row], SMOD[1][row]) << 16);
            sbox[2][i] = perm32(gfExp7(col ^ SXOR[2][row], SMOD[2][row]) << 8);
            sbox[3][i] = perm32(gfExp7(col ^ SXOR[3][row], SMOD[3][row]));
        }
        s_SBox = sbox;
    }
}
