/*
 * Carries a roles list as a result tagged GetExplicitRolesResultTag. write passes the list to the
 * serializer, and read swaps in the list the deserializer builds.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetExplicitRolesResult implements SerializableCommand
{
    public GetExplicitRolesResult ()
    {
    }
    public GetExplicitRolesResult (List i_roles)
    {
        // Stores the given reference as is, with no copy made.
        roles = i_roles;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetExplicitRolesResultTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeList (roles);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Overwrites any list already held with the one read from the stream.
        roles = ds.readList ();
    }
    public List roles;
}
