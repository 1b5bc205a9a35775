package com.dranetor.sdk.occa.filerepository.internal;

import com.torvevia.bcm.exception.BCMException;
import com.torvevia.bcm.utility.BCMUtility;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.Serializable;

/**
 * This class encapsulates file cipher key information.
 *
 */
public final class FileCipherKey implements Serializable
{
    /**
     * Constructs a new instance using the specified parameters.
     *
     * @param iv an intitialization vector which, together with {@code key} is used to encrypt (or decrypt) files.
     * @param key a key used, together with {@code iv}  to encrypt (or decrypt) files.
     * @throws SDKException.FileEncryptionKeyGenerationFailed when encoding the key information fails.
     */
    public FileCipherKey(final byte[] iv, final byte[] key) throws SDKException.FileEncryptionKeyGenerationFailed
    {
        _iv = iv;
        _key = key;
        // The packed form is built once here, so getSerializedString() reflects the IV and key
        // given at construction.
        updateSerializedString();
    }

    /**
     * Constructs a new instance using the specified parameter.
     *
     * @param packedRepresentation packed (as a String) cipher key information obtained from {@link #getSerializedString()}.
     * @throws SDKException.FileEncryptionKeyGenerationFailed when decoding the unpacked key information fails.
     */
    public FileCipherKey(final String packedRepresentation)
            throws SDKException.FileEncryptionKeyGenerationFailed
    {
        // The string must be one produced by getSerializedString(), so the IV and key are read
        // back under the same property IDs that updateSerializedString() wrote.
        final IBagUnpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(packedRepresentation);
        final PropertyBag pbh = new PropertyBag();
        pbh.unpack(unpacker);
        final String ivString = pbh.getString(PropertyIDs.SI_IV);
        final String keyString = pbh.getString(PropertyIDs.SI_FILEKEY);
        try {
            _iv = BCMUtility.base64decode(ivString);
            _key = BCMUtility.base64decode(keyString);
        }
        catch (final BCMException e) {
            throw new SDKException.FileEncryptionKeyGenerationFailed(e);
        }
        // The given string is kept as is rather than repacked, so getSerializedString() returns
        // exactly what the caller passed in.
        _serializedKey = packedRepresentation;
    }

    /**
     * Returns the initialization vector used for file encryption.
     *
     * @return the initialization vector used for file encryption.
     */
    public byte[] getIV()
    {
        // The stored array itself is returned, so a caller that changes it also changes this key,
        // and the packed string no longer matches.
        return _iv;
    }

    /**
     * Returns the key used for file encryption.
     *
     * @return the key used for file encryption.
     */
    public byte[] getKey()
    {
        return _key;
    }

    /**
     * Returns the serialized String representation of this instance.
     *
     * @return the serialized String representation of this instance.
     */
    public String getSerializedString()
    {
        return _serializedKey;
    }

    @Override
    public boolean equals(final Object o)
    {
        // A null argument fails instanceof and so returns false.
        if (false == (o instanceof FileCipherKey)) {
            return false;
        }


        final FileCipherKey target = (FileCipherKey)o;
        // Equality compares only the IV and key bytes; the packed string is left out, so two keys
        // with equal bytes are equal even if their packed strings differ.
        return java.util.Arrays.equals(_iv, target._iv) && java.util.Arrays.equals(_key, target._key);
    }

    @Override
    public int hashCode()
    {
        // Built from the same two arrays that equals() compares, so equal keys always give equal
        // hash codes.
        return java.util.Arrays.hashCode(_iv) ^ java.util.Arrays.hashCode(_key);
    }

    // Packs the byte array data stored inside us into a single String entity that can be sent
    // over the wire to another process.
    private void updateSerializedString() throws SDKException.FileEncryptionKeyGenerationFailed
    {
        // Write out the IV and key as base64 text so the key can be re-created from the packed string.
        final PropertyBag newProp = new PropertyBag();
        String ivString, keyString;
        try {
            // Base64 turns the raw bytes into text that can be stored as string properties in the
            // bag.
            ivString = BCMUtility.base64encodeBinaryToText(_iv);
            keyString = BCMUtility.base64encodeBinaryToText(_key);
        }
        catch (final BCMException e) {
            throw new SDKException.FileEncryptionKeyGenerationFailed(e);
        }
        newProp.setProperty(PropertyIDs.SI_IV, ivString);
        newProp.setProperty(PropertyIDs.SI_FILEKEY, keyString);

        final IBagPacker packer = new WireOb3Packer();
        _serializedKey = packer.pack(newProp, 0, 0, false);
    }

    /** A (String) packed version of our state for off-the-wire(-ish) purposes. */
    private String _serializedKey;

    /** The IV used for file encryption and decryption. */
    private byte[] _iv;

    /** The key used for file encryption and decryption. */
    private byte[] _key;
}
