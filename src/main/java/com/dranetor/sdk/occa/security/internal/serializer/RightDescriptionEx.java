/*
 * Extends the pairing of right id and description resource id with a string. It is carried as a
 * command whose write and read handle two ints and then the string.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RightDescriptionEx implements SerializableCommand {
    public int rightID;

    public int descriptionResID;

    public String mlDescription;

    public RightDescriptionEx() {
    }

    public RightDescriptionEx(int i_rightID, int i_descriptionResID, String i_mlDescription) {
        this.rightID = i_rightID;
        this.descriptionResID = i_descriptionResID;
        this.mlDescription = i_mlDescription;
    }

    public SecurityType getTypeTag() {
        return SecurityType.RightDescriptionExTag;
    }

    public void write(SecuritySerializer s) throws NotSerializableException {
        s.writeInt(this.rightID);
        s.writeInt(this.descriptionResID);
        s.writeString(this.mlDescription);
    }

    /**
     * The string comes last, so its length prefix is read only after both ints; input that ends
     * early raises EOFException from whichever read runs short.
     */
    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException {
        this.rightID = ds.readInt();
        this.descriptionResID = ds.readInt();
        this.mlDescription = ds.readString();
    }
}
