/*
 * Pairs a program id string with its list of rights, serialized under PluginRightsTag. write sends
 * the string and then the list, and read restores them in that order, so both methods must keep
 * the string before the list.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class PluginRights implements SerializableCommand
{
    public PluginRights ()
    {
    }
    public PluginRights (String i_progId, List i_rights)
    {
        progId = i_progId;
        rights = i_rights;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.PluginRightsTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        // progId goes first; read expects a string before the list, so reversing these writes
        // alone would break decoding.
        s.writeString (progId);
        s.writeList (rights);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Mirrors write: string first, then list.
        progId = ds.readString ();
        rights = ds.readList ();
    }
    public String progId;
    /**
     * Both fields are null after the no-argument constructor until read or the two-argument
     * constructor fills them.
     */
    public List rights;
}
