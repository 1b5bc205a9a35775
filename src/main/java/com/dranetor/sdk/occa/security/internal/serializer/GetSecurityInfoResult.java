/*
 * Returns three lists, limits, rights and roles, under GetSecurityInfoResultTag. write emits them
 * in that order and read restores them in the same order. The constructor's parameter order
 * matches, putting limits first unlike GetKnownRightsResult, where rights comes first.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetSecurityInfoResult implements SerializableCommand
{
    public GetSecurityInfoResult ()
    {
    }
    public GetSecurityInfoResult (List i_limits, List i_rights, List i_roles)
    {
        limits = i_limits;
        rights = i_rights;
        roles = i_roles;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetSecurityInfoResultTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        // Sequence is limits, rights, roles; read relies on it, so reordering here alone would
        // load each list into the wrong field.
        s.writeList (limits);
        s.writeList (rights);
        s.writeList (roles);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // The first list read becomes limits, the second rights and the third roles, matching
        // write.
        limits = ds.readList ();
        rights = ds.readList ();
        roles = ds.readList ();
    }
    public List limits;
    public List rights;
    /**
     * Null after the no-argument constructor until read or the three-list constructor assigns it.
     */
    public List roles;
}
