/*
 * Holds a right id, principal id, object id, object type string and scope as one command for the
 * security wire format. write emits three ints, then a string, then an int, in that order. read
 * consumes them back in the same order into an instance first made by the no-arg constructor.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RemoveRightDWordCommand implements SerializableCommand {
    public int rightID;

    public int principalID;

    public int objectID;

    public String objectType;

    public int scope;

    public RemoveRightDWordCommand() {
    }

    public RemoveRightDWordCommand(int i_rightID, int i_principalID, int i_objectID, String i_objectType, int i_scope) {
        this.rightID = i_rightID;
        this.principalID = i_principalID;
        this.objectID = i_objectID;
        this.objectType = i_objectType;
        this.scope = i_scope;
    }

    public SecurityType getTypeTag() {
        return SecurityType.RemoveRightDWordCommandTag;
    }

    public void write(SecuritySerializer s) throws NotSerializableException {
        s.writeInt(this.rightID);
        s.writeInt(this.principalID);
        s.writeInt(this.objectID);
        s.writeString(this.objectType);
        s.writeInt(this.scope);
    }

    /**
     * Any change to field order must be made in write and read together, or every later field
     * comes back holding another field's value.
     */
    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException {
        this.rightID = ds.readInt();
        this.principalID = ds.readInt();
        this.objectID = ds.readInt();
        this.objectType = ds.readString();
        this.scope = ds.readInt();
    }
}
