/*
 * Combines the scoped yes-or-no check with a principal: right, object and principal IDs, then
 * object type and scope. write emits three ints, a string and an int, and read consumes exactly
 * that sequence.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class CheckRightBoolScopedForPrincipalCommand implements SerializableCommand {

    /**
     * Used when a stream will fill the object; until then the IDs are zero and objectType is null.
     */
    public CheckRightBoolScopedForPrincipalCommand() {
    }

    public CheckRightBoolScopedForPrincipalCommand(int i_rightID, int i_objectID, int i_principalID, String i_objectType, int i_scope) {
        rightID = i_rightID;
        objectID = i_objectID;
        principalID = i_principalID;
        objectType = i_objectType;
        scope = i_scope;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CheckRightBoolScopedForPrincipalCommandTag;
    }

    public int rightID;

    public int objectID;

    public int principalID;

    public String objectType;

    public int scope;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(rightID);
        stream.writeInt(objectID);
        // principalID comes before objectType here, whereas CheckRightBoolScopedCommand writes
        // objectType right after objectID, so the two layouts must not be mixed.
        stream.writeInt(principalID);
        stream.writeString(objectType);
        stream.writeInt(scope);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        rightID = stream.readInt();
        objectID = stream.readInt();
        principalID = stream.readInt();
        objectType = stream.readString();
        scope = stream.readInt();
    }
}
