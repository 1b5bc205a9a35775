/*
 * Holds one object identifier for a request tagged GetExplicitRolesCommandTag, written and read as
 * a single int. The no-argument constructor leaves objectID at 0, so a receiver can create an
 * empty instance and let read fill it.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetExplicitRolesCommand implements SerializableCommand
{
    public GetExplicitRolesCommand ()
    {
    }
    public GetExplicitRolesCommand (int i_objectID)
    {
        objectID = i_objectID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetExplicitRolesCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeInt (objectID);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Reads one int to mirror the single writeInt in write.
        objectID = ds.readInt ();
    }
    public int objectID;
}
