/*
 * Holds six public fields and converts them to and from the binary stream in one fixed order
 * through write and read.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class SetRightBoolCommand implements SerializableCommand
{
    public int rightID;
    public int principalID;
    public int objectID;
    public String objectType;
    public int scope;
    public boolean granted;

    /**
     * Leaves every field at its default so read can fill them from a stream.
     */
    public SetRightBoolCommand()
    {
    }

    public SetRightBoolCommand(int i_rightID, int i_principalID, int i_objectID, String i_objectType, int i_scope, boolean i_granted )
    {
        rightID = i_rightID;
        principalID = i_principalID;
        objectID = i_objectID;
        objectType = i_objectType;
        scope = i_scope;
        granted = i_granted;
    }

    @Override
    public SecurityType getTypeTag()
    {
        return SecurityType.SetRightBoolCommandTag;
    }

    /**
     * Emits only the fields, with no tag: 4+4+4, a 4-byte length plus the UTF-8 bytes of
     * objectType, then 4 and 1, so an objectType of "file" gives 25 bytes.
     */
    @Override
    public void write(SecuritySerializer s) throws NotSerializableException
    {
        s.writeInt(rightID);
        s.writeInt(principalID);
        s.writeInt(objectID);
        s.writeString(objectType);
        s.writeInt(scope);
        s.writeBool(granted);
    }

    /**
     * Must follow write's order exactly; nothing in the stream labels fields, so swapping two int
     * reads would silently misassign them.
     */
    @Override
    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException
    {
        rightID = ds.readInt();
        principalID = ds.readInt();
        objectID = ds.readInt();
        objectType = ds.readString();
        scope = ds.readInt();
        granted = ds.readBool();
    }
}
