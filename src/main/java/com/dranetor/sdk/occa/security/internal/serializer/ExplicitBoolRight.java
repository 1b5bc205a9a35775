/*
 * Records one explicit yes-or-no right entry: right ID, object type, scope, the principal's ID and
 * name, and whether the right is granted. write and read use the order int, string, int, int,
 * string, boolean.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class ExplicitBoolRight implements SerializableCommand {

    /**
     * Fields start at zero, null and false until read assigns them.
     */
    public ExplicitBoolRight() {
    }

    public ExplicitBoolRight(int i_rightID, String i_objectType, int i_scope, int i_principalID, String i_principalName, boolean i_granted) {
        rightID = i_rightID;
        objectType = i_objectType;
        scope = i_scope;
        principalID = i_principalID;
        principalName = i_principalName;
        granted = i_granted;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.ExplicitBoolRightTag;
    }

    public int rightID;

    public String objectType;

    public int scope;

    public int principalID;

    public String principalName;

    public boolean granted;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(rightID);
        // objectType follows rightID directly here, while EffectiveBoolRight puts principalID and
        // principalName first, so these layouts are distinct even where the field names match.
        stream.writeString(objectType);
        stream.writeInt(scope);
        stream.writeInt(principalID);
        stream.writeString(principalName);
        stream.writeBool(granted);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        rightID = stream.readInt();
        objectType = stream.readString();
        scope = stream.readInt();
        principalID = stream.readInt();
        principalName = stream.readString();
        granted = stream.readBool();
    }
}
