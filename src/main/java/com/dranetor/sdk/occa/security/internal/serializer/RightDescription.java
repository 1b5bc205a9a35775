/*
 * Pairs a right id with a description resource id; write and read move the two ints in that order,
 * and the tag lets SecurityCommandFactory rebuild it.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RightDescription implements SerializableCommand {
    public int rightID;

    public int descriptionResID;

    public RightDescription() {
    }

    public RightDescription(int i_rightID, int i_descriptionResID) {
        this.rightID = i_rightID;
        this.descriptionResID = i_descriptionResID;
    }

    public SecurityType getTypeTag() {
        return SecurityType.RightDescriptionTag;
    }

    /**
     * Writes only the two ints; RightDescriptionEx adds a trailing string, so the two types cannot
     * stand in for each other on the wire.
     */
    public void write(SecuritySerializer s) throws NotSerializableException {
        s.writeInt(this.rightID);
        s.writeInt(this.descriptionResID);
    }

    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException {
        this.rightID = ds.readInt();
        this.descriptionResID = ds.readInt();
    }
}
