/*
 * Describes a role by id, name, description and a cuid string, carried as a command whose write
 * and read move one int and then three strings in the same order.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RoleInfo implements SerializableCommand {
    public int roleId;

    public String name;

    public String description;

    public String cuid;

    public RoleInfo() {
    }

    public RoleInfo(int i_roleId, String i_name, String i_description, String i_cuid) {
        this.roleId = i_roleId;
        this.name = i_name;
        this.description = i_description;
        this.cuid = i_cuid;
    }

    public SecurityType getTypeTag() {
        return SecurityType.RoleInfoTag;
    }

    public void write(SecuritySerializer s) throws NotSerializableException {
        s.writeInt(this.roleId);
        s.writeString(this.name);
        s.writeString(this.description);
        s.writeString(this.cuid);
    }

    /**
     * Each readString consumes a 4-byte length and then that many bytes, throwing EOFException if
     * the length runs past the end of the buffer.
     */
    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException {
        this.roleId = ds.readInt();
        this.name = ds.readString();
        this.description = ds.readString();
        this.cuid = ds.readString();
    }
}
