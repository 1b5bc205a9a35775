/*
 * Describes a role that applies to a principal on an object, with the object and principal IDs,
 * the principal's name, the role ID and a list. write and read follow the order int, int, string,
 * int, list.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class EffectiveRole implements SerializableCommand {

    /**
     * Empty instance for read to fill; meanwhile the IDs are zero and the references null.
     */
    public EffectiveRole() {
    }

    public EffectiveRole(int i_objectID, int i_principalID, String i_principalName, int i_roleID, List i_sources) {
        objectID = i_objectID;
        principalID = i_principalID;
        principalName = i_principalName;
        roleID = i_roleID;
        sources = i_sources;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.EffectiveRoleTag;
    }

    public int objectID;

    public int principalID;

    public String principalName;

    public int roleID;

    public List sources;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(objectID);
        stream.writeInt(principalID);
        stream.writeString(principalName);
        stream.writeInt(roleID);
        // The list is last, so anything after it in a stream starts where the list encoding ends.
        stream.writeList(sources);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        objectID = stream.readInt();
        principalID = stream.readInt();
        principalName = stream.readString();
        roleID = stream.readInt();
        sources = stream.readList();
    }
}
