/*
 * Marks a request tagged GetKnownRolesCommandTag that carries no fields, so getTypeTag is its only
 * distinguishing data.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetKnownRolesCommand implements SerializableCommand
{
    public GetKnownRolesCommand ()
    {
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetKnownRolesCommandTag;
    }
    /**
     * Writes nothing; read consumes nothing in turn, which keeps both sides in step.
     */
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
    }
}
