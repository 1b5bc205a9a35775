/*
 * Asks for a yes-or-no right check limited to an object type and an int scope, on top of the right
 * and object IDs. The stream layout is int, int, string, int, and read mirrors write step by step.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class CheckRightBoolScopedCommand implements SerializableCommand {

    /**
     * Fields start at zero and null; read replaces each one.
     */
    public CheckRightBoolScopedCommand() {
    }

    public CheckRightBoolScopedCommand(int i_rightID, int i_objectID, String i_objectType, int i_scope) {
        rightID = i_rightID;
        objectID = i_objectID;
        objectType = i_objectType;
        scope = i_scope;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CheckRightBoolScopedCommandTag;
    }

    public int rightID;

    public int objectID;

    public String objectType;

    public int scope;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(rightID);
        stream.writeInt(objectID);
        // The string sits between ints, so its encoding decides where scope begins when reading.
        stream.writeString(objectType);
        stream.writeInt(scope);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        rightID = stream.readInt();
        objectID = stream.readInt();
        objectType = stream.readString();
        scope = stream.readInt();
    }
}
