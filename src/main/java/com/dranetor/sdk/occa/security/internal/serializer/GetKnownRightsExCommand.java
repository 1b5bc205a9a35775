/*
 * Serializes one object identifier for a request tagged GetKnownRightsExCommandTag. Its layout, a
 * single int, matches GetKnownRightsCommand; only the tag returned by getTypeTag tells the two
 * apart.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetKnownRightsExCommand implements SerializableCommand
{
    public GetKnownRightsExCommand ()
    {
    }
    public GetKnownRightsExCommand (int i_objectID)
    {
        objectID = i_objectID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetKnownRightsExCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeInt (objectID);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Reads one int, matching the single writeInt in write.
        objectID = ds.readInt ();
    }
    /**
     * Defaults to 0 until it is assigned.
     */
    public int objectID;
}
