/*
 * Returns one list of rights under GetSystemRightsResultTag, with the same layout as
 * GetSystemRightsExResult. write passes the list on, and read overwrites the field with the
 * deserialized list.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetSystemRightsResult implements SerializableCommand
{
    public GetSystemRightsResult ()
    {
    }
    public GetSystemRightsResult (List i_rights)
    {
        // Keeps the given reference as is.
        rights = i_rights;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetSystemRightsResultTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeList (rights);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        rights = ds.readList ();
    }
    /**
     * Null after the no-argument constructor until it is assigned.
     */
    public List rights;
}
