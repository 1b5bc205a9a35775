/*
 * Records one explicit role on an object for a principal, with role, object and principal IDs
 * followed by the principal's name. write and read use the order int, int, int, string.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class ExplicitRole implements SerializableCommand {

    /**
     * Used by read; fields stay zero and null until then.
     */
    public ExplicitRole() {
    }

    public ExplicitRole(int i_roleID, int i_objectID, int i_principalID, String i_principalName) {
        roleID = i_roleID;
        objectID = i_objectID;
        principalID = i_principalID;
        principalName = i_principalName;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.ExplicitRoleTag;
    }

    public int roleID;

    public int objectID;

    public int principalID;

    public String principalName;

    /**
     * roleID leads here, while EffectiveRole starts with objectID, so the first int means
     * different things in the two classes.
     */
    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(roleID);
        stream.writeInt(objectID);
        stream.writeInt(principalID);
        stream.writeString(principalName);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        roleID = stream.readInt();
        objectID = stream.readInt();
        principalID = stream.readInt();
        principalName = stream.readString();
    }
}
