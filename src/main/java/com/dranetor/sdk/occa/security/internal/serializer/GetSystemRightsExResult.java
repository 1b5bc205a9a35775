/*
 * Returns one list of rights under GetSystemRightsExResultTag. write hands the list to the
 * serializer, and read replaces the field with whatever the deserializer returns, so any list held
 * before read is discarded.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetSystemRightsExResult implements SerializableCommand
{
    public GetSystemRightsExResult ()
    {
    }
    public GetSystemRightsExResult (List i_rights)
    {
        // Stores the caller's reference directly, with no copy.
        rights = i_rights;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetSystemRightsExResultTag;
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
     * Null until read or the one-list constructor sets it.
     */
    public List rights;
}
