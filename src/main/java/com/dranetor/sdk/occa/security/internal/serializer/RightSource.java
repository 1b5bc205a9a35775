/*
 * Records an object id, principal id, principal name, object type, scope and source role as one
 * command. write emits two ints, two strings and two ints in that order, and read consumes them in
 * the same order.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RightSource implements SerializableCommand {
    public int objectID;

    public int principalID;

    public String principalName;

    public String objectType;

    public int scope;

    public int sourceRole;

    public RightSource() {
    }

    public RightSource(int i_objectID, int i_principalID, String i_principalName, String i_objectType, int i_scope, int i_sourceRole) {
        this.objectID = i_objectID;
        this.principalID = i_principalID;
        this.principalName = i_principalName;
        this.objectType = i_objectType;
        this.scope = i_scope;
        this.sourceRole = i_sourceRole;
    }

    public SecurityType getTypeTag() {
        return SecurityType.RightSourceTag;
    }

    public void write(SecuritySerializer s) throws NotSerializableException {
        s.writeInt(this.objectID);
        s.writeInt(this.principalID);
        s.writeString(this.principalName);
        s.writeString(this.objectType);
        s.writeInt(this.scope);
        s.writeInt(this.sourceRole);
    }

    /**
     * The two strings sit back to back, each with its own length prefix, so reading them in the
     * other order would put the name and type in the wrong fields without any exception.
     */
    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException {
        this.objectID = ds.readInt();
        this.principalID = ds.readInt();
        this.principalName = ds.readString();
        this.objectType = ds.readString();
        this.scope = ds.readInt();
        this.sourceRole = ds.readInt();
    }
}
