/*
 * Holds a successful call's type byte and index, and writes or reads them as one byte followed by
 * one int.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class CallSuccessResult implements SerializableCommand {

    /**
     * Fields start at zero until read assigns them.
     */
    public CallSuccessResult() {
    }

    public CallSuccessResult(byte i_callType, int i_index) {
        callType = i_callType;
        index = i_index;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CallSuccessResultTag;
    }

    public byte callType;

    public int index;

    /**
     * The byte must come before the int here because read expects them in that order.
     */
    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeByte(callType);
        stream.writeInt(index);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        callType = stream.readByte();
        index = stream.readInt();
    }
}
