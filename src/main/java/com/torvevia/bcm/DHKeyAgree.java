/*
 * Runs one side of a Diffie-Hellman exchange over the JCE. The constructor parses p and g from
 * DER. init makes the key pair and a random 16-byte party ID. getPublicKey and getPartyID give
 * what goes to the other side, and getCipherKey turns the other side's values into a key. init
 * must come before these calls, and clearSensitiveData undoes it. The initiator flag only sets the
 * order of the two party IDs in the hash, so the two sides must pass opposite flags to get the
 * same key.
 */
package com.torvevia.bcm;

import com.torvevia.bcm.exception.BCMException;
import com.torvevia.bcm.exception.UsageError;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

/**
 * A Diffie-Hellman key agreement (see {@link BCM#createKeyAgreement(byte[])}) on the shared
 * parameters (DER: SEQUENCE { INTEGER p, INTEGER g }). Each side sends its public key (the
 * unsigned big-endian value, as long as p) and a random party ID; both derive the cipher key as
 * SHA-256(counter || shared secret || initiator's party ID || responder's party ID), counting
 * from 1 until the key is long enough.
 */
public class DHKeyAgree
{
    private static final int PARTY_ID_LENGTH = 16;

    private final BigInteger m_p;
    private final BigInteger m_g;
    private boolean m_initiator;
    private KeyPair m_keys;
    private byte[] m_partyID;

    DHKeyAgree(byte[] params) throws UsageError
    {
        BigInteger[] pg = parseParams(params);
        m_p = pg[0];
        m_g = pg[1];
    }

    /**
     * Makes this side's key pair and party ID.
     *
     * @param initiator whether this side starts the agreement
     */
    public void init(boolean initiator) throws BCMException
    {
        m_initiator = initiator;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("DH");
            // The private key is drawn from the SecureRandom that BCM shares.
            gen.initialize(new DHParameterSpec(m_p, m_g), BCM.secureRandom());
            m_keys = gen.generateKeyPair();
        }
        catch (GeneralSecurityException e) {
            throw new BCMException("cannot make a key pair", e);
        }
        m_partyID = new byte[PARTY_ID_LENGTH];
        BCM.secureRandom().nextBytes(m_partyID);
    }

    public byte[] getPublicKey()
    {
        // The key is padded or cut to the byte length of p, so it always has a fixed length; a
        // 2048-bit p gives 256 bytes.
        return unsigned(((DHPublicKey) m_keys.getPublic()).getY(), (m_p.bitLength() + 7) / 8);
    }

    public byte[] getPartyID()
    {
        return m_partyID.clone();
    }

    /** @return the key for the algorithm agreed with the other side */
    public byte[] getCipherKey(CipherAlg alg, byte[] otherPublicKey, int pubOffset, int pubLength, byte[] otherPartyID,
                               int idOffset, int idLength) throws BCMException
    {
        if (m_keys == null)
            throw new UsageError("key agreement not initialized");
        try {
            // The bytes are read as unsigned, so a first byte of 0x80 or more isn't taken as
            // negative.
            BigInteger y = new BigInteger(1, Arrays.copyOfRange(otherPublicKey, pubOffset, pubOffset + pubLength));
            KeyFactory kf = KeyFactory.getInstance("DH");
            KeyAgreement ka = KeyAgreement.getInstance("DH");
            ka.init(m_keys.getPrivate());
            ka.doPhase(kf.generatePublic(new DHPublicKeySpec(y, m_p, m_g)), true);
            // The secret is brought to the length of p, so both sides hash the same bytes whatever
            // leading zeros the value has.
            byte[] secret = unsigned(new BigInteger(1, ka.generateSecret()), (m_p.bitLength() + 7) / 8);
            byte[] other = Arrays.copyOfRange(otherPartyID, idOffset, idOffset + idLength);
            byte[] first = m_initiator ? m_partyID : other;
            byte[] second = m_initiator ? other : m_partyID;
            byte[] key = new byte[alg.keySize()];
            int done = 0;
            // Each SHA-256 block gives 32 bytes. A 32-byte AES-256 key takes one block, made with
            // counter 1. A 24-byte DESede key takes the first 24 bytes of that block.
            for (int counter = 1; done < key.length; counter++) {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                // The counter is hashed as four big-endian bytes, so counter 1 is 00 00 00 01.
                md.update(new byte[] { (byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter });
                md.update(secret);
                md.update(first);
                md.update(second);
                byte[] block = md.digest();
                int n = Math.min(block.length, key.length - done);
                System.arraycopy(block, 0, key, done, n);
                done += n;
            }
            // The shared secret is wiped once the key is made; the key itself goes to the caller.
            Arrays.fill(secret, (byte) 0);
            return key;
        }
        catch (GeneralSecurityException e) {
            throw new BCMException("key agreement failed", e);
        }
    }

    /** Forgets the key pair. */
    public void clearSensitiveData()
    {
        // With m_keys null, getCipherKey throws UsageError until init runs again.
        m_keys = null;
        if (m_partyID != null)
            Arrays.fill(m_partyID, (byte) 0);
    }

    /**
     * toByteArray is signed and minimal, so a value with its top bit set gets an extra 0x00 byte
     * in front. The first branch drops it, so 257 bytes for a 2048-bit p become 256. A shorter
     * value is left-padded with zeros.
     */
    private static byte[] unsigned(BigInteger v, int length)
    {
        byte[] b = v.toByteArray();
        if (b.length == length)
            return b;
        byte[] out = new byte[length];
        if (b.length > length)
            System.arraycopy(b, b.length - length, out, 0, length);
        else
            System.arraycopy(b, 0, out, length - b.length, b.length);
        return out;
    }

    private static BigInteger[] parseParams(byte[] der) throws UsageError
    {
        try {
            // A one-element array lets the helpers move a shared read position.
            int[] pos = { 0 };
            expect(der, pos, 0x30);
            // The sequence length is read only to step past it.
            readLength(der, pos);
            BigInteger p = readInteger(der, pos);
            BigInteger g = readInteger(der, pos);
            return new BigInteger[] { p, g };
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // An index past the end while reading a tag or length byte is reported as UsageError.
            throw new UsageError("truncated Diffie-Hellman parameters");
        }
    }

    private static void expect(byte[] der, int[] pos, int tag) throws UsageError
    {
        if ((der[pos[0]++] & 0xff) != tag)
            throw new UsageError("invalid Diffie-Hellman parameters");
    }

    private static int readLength(byte[] der, int[] pos)
    {
        // In the short form, a first byte below 0x80 is the length itself. Otherwise its low seven
        // bits count the length bytes that follow, so 82 01 01 means 257.
        int len = der[pos[0]++] & 0xff;
        if (len < 0x80)
            return len;
        int n = len & 0x7f;
        len = 0;
        for (int i = 0; i < n; i++)
            len = (len << 8) | (der[pos[0]++] & 0xff);
        return len;
    }

    private static BigInteger readInteger(byte[] der, int[] pos) throws UsageError
    {
        expect(der, pos, 0x02);
        int len = readLength(der, pos);
        // DER integers are two's complement, so the value is read as signed.
        BigInteger v = new BigInteger(Arrays.copyOfRange(der, pos[0], pos[0] + len));
        pos[0] += len;
        return v;
    }
}
