/*
 * Packs a principal id and an object id as a command tagged RemoveRightsBoolCommandTag; write and
 * read move the two ints in the same order, principal first.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RemoveRightsBoolCommand implements SerializableCommand {
    public int principalID;

    public int objectID;

    /**
     * SecurityCommandFactory builds this empty instance from the tag and then calls read to fill
     * both fields.
     */
    public RemoveRightsBoolCommand() {
    }

    public RemoveRightsBoolCommand(int i_principalID, int i_objectID) {
        this.principalID = i_principalID;
        this.objectID = i_objectID;
    }

    public SecurityType getTypeTag() {
        return SecurityType.RemoveRightsBoolCommandTag;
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
