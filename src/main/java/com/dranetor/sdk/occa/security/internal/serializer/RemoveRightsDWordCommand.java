/*
 * Packs a principal id and an object id into a command whose write and read move the two ints in
 * the same order, principal first.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RemoveRightsDWordCommand implements SerializableCommand {
    public int principalID;

    public int objectID;

    public RemoveRightsDWordCommand() {
    }

    public RemoveRightsDWordCommand(int i_principalID, int i_objectID) {
        this.principalID = i_principalID;
        this.objectID = i_objectID;
    }

    /**
     * The two ints read here are laid out exactly like RemoveRightsBoolCommand's, so only this tag
     * tells the two types apart in a stream.
     */
    public SecurityType getTypeTag() {
        return SecurityType.RemoveRightsDWordCommandTag;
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
