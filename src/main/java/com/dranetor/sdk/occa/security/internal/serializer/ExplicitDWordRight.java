/*
 * Records one explicit DWord right entry: right ID, object type, scope, an int value, and the
 * principal's ID and name. The stream order is int, string, int, int, int, string, the same in
 * write and read.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class ExplicitDWordRight implements SerializableCommand {

    public ExplicitDWordRight() {
    }

    /**
     * The argument order puts value before principalID, which matches the stream order below.
     */
    public ExplicitDWordRight(int i_rightID, String i_objectType, int i_scope, int i_value, int i_principalID, String i_principalName) {
        rightID = i_rightID;
        objectType = i_objectType;
        scope = i_scope;
        value = i_value;
        principalID = i_principalID;
        principalName = i_principalName;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.ExplicitDWordRightTag;
    }

    public int rightID;

    public String objectType;

    public int scope;

    public int value;

    public int principalID;

    public String principalName;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(rightID);
        stream.writeString(objectType);
        stream.writeInt(scope);
        // value and principalID are adjacent ints, so misordering them in read would swap the two
        // without any error.
        stream.writeInt(value);
        stream.writeInt(principalID);
        stream.writeString(principalName);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        rightID = stream.readInt();
        objectType = stream.readString();
        scope = stream.readInt();
        value = stream.readInt();
        principalID = stream.readInt();
        principalName = stream.readString();
    }
}
