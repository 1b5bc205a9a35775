/*
 * Carries the parameters of a remove-right request, rightID, principalID, objectID, objectType and
 * scope, under RemoveRightBoolCommandTag. write emits them as three ints, then a string, then an
 * int, and read consumes them in exactly that sequence. The five-argument constructor takes them
 * in the same order, and the no-argument constructor leaves the ints at 0 and objectType null for
 * read to fill.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class RemoveRightBoolCommand implements SerializableCommand
{
    public RemoveRightBoolCommand ()
    {
    }
    public RemoveRightBoolCommand (int i_rightID, int i_principalID, int i_objectID, String i_objectType, int i_scope)
    {
        rightID = i_rightID;
        principalID = i_principalID;
        objectID = i_objectID;
        objectType = i_objectType;
        scope = i_scope;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.RemoveRightBoolCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        // Field order is fixed: rightID, principalID, objectID, objectType, scope. For example,
        // values 5, 9, 12, a type string and 1 go out as int 5, int 9, int 12, the string, then
        // int 1.
        s.writeInt (rightID);
        s.writeInt (principalID);
        s.writeInt (objectID);
        s.writeString (objectType);
        s.writeInt (scope);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Must repeat write's order exactly; because objectType is a string between ints, any
        // misalignment would make the deserializer read string data as an int or the reverse.
        rightID = ds.readInt ();
        principalID = ds.readInt ();
        objectID = ds.readInt ();
        objectType = ds.readString ();
        scope = ds.readInt ();
    }
    public int rightID;
    public int principalID;
    public int objectID;
    public String objectType;
    /**
     * All four int fields default to 0 and objectType to null until assigned.
     */
    public int scope;
}
