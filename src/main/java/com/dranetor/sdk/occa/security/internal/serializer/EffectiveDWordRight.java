/*
 * Describes one computed DWord right for a principal, with its right number, the principal's ID
 * and name, a specified flag, an int range and a list. write and read walk the fields in
 * declaration order: int, int, string, boolean, int, int, list.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class EffectiveDWordRight implements SerializableCommand {

    public EffectiveDWordRight() {
    }

    /**
     * The sources list is kept by reference, not copied.
     */
    public EffectiveDWordRight(int i_right, int i_principalID, String i_principalName, boolean i_specified, int i_minRight, int i_maxRight, List i_sources) {
        right = i_right;
        principalID = i_principalID;
        principalName = i_principalName;
        specified = i_specified;
        minRight = i_minRight;
        maxRight = i_maxRight;
        sources = i_sources;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.EffectiveDWordRightTag;
    }

    public int right;

    public int principalID;

    public String principalName;

    public boolean specified;

    public int minRight;

    public int maxRight;

    public List sources;

    /**
     * Unlike EffectiveBoolRight, no object type or scope is sent, so the two records cannot be
     * read with each other's layout.
     */
    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(right);
        stream.writeInt(principalID);
        stream.writeString(principalName);
        stream.writeBool(specified);
        stream.writeInt(minRight);
        stream.writeInt(maxRight);
        stream.writeList(sources);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        right = stream.readInt();
        principalID = stream.readInt();
        principalName = stream.readString();
        specified = stream.readBool();
        minRight = stream.readInt();
        maxRight = stream.readInt();
        sources = stream.readList();
    }
}
