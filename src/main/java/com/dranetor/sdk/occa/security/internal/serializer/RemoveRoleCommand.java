/*
 * Carries a role id, an object id and a principal id as a command; write emits the three ints in
 * that order and read takes them back in the same order.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RemoveRoleCommand implements SerializableCommand {
    public int roleID;

    public int objectID;

    public int principalID;

    public RemoveRoleCommand() {
    }

    public RemoveRoleCommand(int i_roleID, int i_objectID, int i_principalID) {
        this.roleID = i_roleID;
        this.objectID = i_objectID;
        this.principalID = i_principalID;
    }

    public SecurityType getTypeTag() {
        return SecurityType.RemoveRoleCommandTag;
    }

    /**
     * Object id comes before principal id here, the reverse of the remove-rights commands, so
     * copying their read code would swap the two values.
     */
    public void write(SecuritySerializer s) throws NotSerializableException {
        s.writeInt(this.roleID);
        s.writeInt(this.objectID);
        s.writeInt(this.principalID);
    }

    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException {
        this.roleID = ds.readInt();
        this.objectID = ds.readInt();
        this.principalID = ds.readInt();
    }
}
