/*
 * Serializes one object identifier for a request tagged GetSecurityInfoCommandTag. write and read
 * handle it as a single int, so an instance made empty and then read ends up holding the
 * identifier that was written.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetSecurityInfoCommand implements SerializableCommand
{
    public GetSecurityInfoCommand ()
    {
    }
    public GetSecurityInfoCommand (int i_objectID)
    {
        objectID = i_objectID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetSecurityInfoCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeInt (objectID);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Reads the one int that write emits.
        objectID = ds.readInt ();
    }
    /**
     * Defaults to 0 until assigned.
     */
    public int objectID;
}
