/*
 * Pairs a program id string with a list of rights under PluginRightsExTag. Its layout is the same
 * as PluginRights, a string followed by a list, so only the tag tells the two apart.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class PluginRightsEx implements SerializableCommand
{
    public PluginRightsEx ()
    {
    }
    public PluginRightsEx (String i_progId, List i_rights)
    {
        progId = i_progId;
        rights = i_rights;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.PluginRightsExTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        // The string must precede the list because read consumes them in that order.
        s.writeString (progId);
        s.writeList (rights);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Reads in the order write uses: progId first, then rights.
        progId = ds.readString ();
        rights = ds.readList ();
    }
    public String progId;
    /**
     * Null until read or the constructor assigns it.
     */
    public List rights;
}
