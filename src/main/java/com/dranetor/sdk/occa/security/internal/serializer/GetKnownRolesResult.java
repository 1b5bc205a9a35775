/*
 * Carries a list of roles as a result tagged GetKnownRolesResultTag. write passes the list to the
 * serializer, and read replaces the field with the list the deserializer returns.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetKnownRolesResult implements SerializableCommand
{
    public GetKnownRolesResult ()
    {
    }
    public GetKnownRolesResult (List i_roles)
    {
        // Keeps the caller's reference; no copy is made here.
        roles = i_roles;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetKnownRolesResultTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        s.writeList (roles);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        roles = ds.readList ();
    }
    /**
     * Null after the no-argument constructor until read or the other constructor sets it.
     */
    public List roles;
}
