/*
 * Asks for a yes-or-no right check by carrying a right ID and an object ID, written and read as
 * two ints.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class CheckRightBoolCommand implements SerializableCommand {

    public CheckRightBoolCommand() {
    }

    public CheckRightBoolCommand(int i_rightID, int i_objectID) {
        rightID = i_rightID;
        objectID = i_objectID;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CheckRightBoolCommandTag;
    }

    public int rightID;

    public int objectID;

    /**
     * rightID goes first. Swapping the two writes without changing read would silently exchange
     * the IDs, since both are plain ints and nothing marks which is which.
     */
    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(rightID);
        stream.writeInt(objectID);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        rightID = stream.readInt();
        objectID = stream.readInt();
    }
}
