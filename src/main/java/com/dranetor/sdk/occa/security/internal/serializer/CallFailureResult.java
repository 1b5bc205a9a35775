/*
 * Holds a failed call's type byte, index, error number and the stringResIDs list, and moves them
 * through a security stream. write and read handle the fields in the same order (a byte, then two
 * ints, then the list), so any change to one method must be mirrored in the other.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class CallFailureResult implements SerializableCommand {

    /**
     * Fields stay at zero and null until read fills them from a stream.
     */
    public CallFailureResult() {
    }

    public CallFailureResult(byte i_callType, int i_index, int i_errNumber, List i_stringResIDs) {
        callType = i_callType;
        index = i_index;
        errNumber = i_errNumber;
        stringResIDs = i_stringResIDs;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CallFailureResultTag;
    }

    public byte callType;

    public int index;

    public int errNumber;

    public List stringResIDs;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeByte(callType);
        stream.writeInt(index);
        stream.writeInt(errNumber);
        stream.writeList(stringResIDs);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        callType = stream.readByte();
        index = stream.readInt();
        errNumber = stream.readInt();
        stringResIDs = stream.readList();
    }
}
