/*
 * Holds a failed call's type byte, index and a list of error messages, for writing to and reading
 * from a security stream. Unlike CallFailureResult, no error number sits between the index and the
 * list, so the two stream layouts differ and cannot be read with each other's code.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class CallFailureWithMessages implements SerializableCommand {

    /**
     * Used before read; fields default to zero and null.
     */
    public CallFailureWithMessages() {
    }

    public CallFailureWithMessages(byte i_callType, int i_index, List i_errorMessages) {
        callType = i_callType;
        index = i_index;
        errorMessages = i_errorMessages;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CallFailureWithMessagesTag;
    }

    public byte callType;

    public int index;

    public List errorMessages;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeByte(callType);
        stream.writeInt(index);
        stream.writeList(errorMessages);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        callType = stream.readByte();
        index = stream.readInt();
        errorMessages = stream.readList();
    }
}
