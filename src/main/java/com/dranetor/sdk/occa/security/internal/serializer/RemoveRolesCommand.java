/*
 * Carries a principal id and an object id as a command tagged RemoveRolesCommandTag, written and
 * read back as two ints, principal first.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RemoveRolesCommand implements SerializableCommand {
    public int principalID;

    public int objectID;

    /**
     * Left empty so SecurityCommandFactory can create the object before read fills both fields
     * from the stream.
     */
    public RemoveRolesCommand() {
    }

    public RemoveRolesCommand(int i_principalID, int i_objectID) {
        this.principalID = i_principalID;
        this.objectID = i_objectID;
    }

    public SecurityType getTypeTag() {
        return SecurityType.RemoveRolesCommandTag;
    }

    public void write(SecuritySerializer s) throws NotSerializableException {
        s.writeInt(this.principalID);
        s.writeInt(this.objectID);
    }

    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException {
        this.principalID = ds.readInt();
        this.objectID = ds.readInt();
    }
}
