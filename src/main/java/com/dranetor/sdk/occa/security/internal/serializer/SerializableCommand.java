package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

/**
 * A security call or reply that travels in the binary security batch: it names its type tag and
 * writes and reads its fields in order.
 */
public interface SerializableCommand {

    SecurityType getTypeTag();

    /**
     * write and read must handle the same fields in the same order, or the batch stream falls out
     * of step.
     */
    void write(SecuritySerializer stream) throws NotSerializableException;

    void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException;
}
