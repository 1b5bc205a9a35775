/*
 * Carries an object id, a principal id and a principal name as a command; write and read handle
 * two ints followed by one string, in the same order.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RoleSource implements SerializableCommand {
    public int objectID;

    public int principalID;

    public String principalName;

    public RoleSource() {
    }

    public RoleSource(int i_objectID, int i_principalID, String i_principalName) {
        this.objectID = i_objectID;
        this.principalID = i_principalID;
        this.principalName = i_principalName;
    }

    public SecurityType getTypeTag() {
        return SecurityType.RoleSourceTag;
    }

    public void write(SecuritySerializer s) throws NotSerializableException {
        s.writeInt(this.objectID);
        s.writeInt(this.principalID);
        s.writeString(this.principalName);
    }

    /**
     * The name is read last, so its length prefix and bytes follow the eight bytes of the two ids.
     */
    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException {
        this.objectID = ds.readInt();
        this.principalID = ds.readInt();
        this.principalName = ds.readString();
    }
}
