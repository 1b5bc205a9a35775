/*
 * Serializes an object identifier and a principal identifier for a request tagged
 * GetSecurityInfoForPrincipalCommandTag. Both go out as ints, objectID first and principalID
 * second, and read takes them back in that order.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetSecurityInfoForPrincipalCommand implements SerializableCommand
{
    public GetSecurityInfoForPrincipalCommand ()
    {
    }
    public GetSecurityInfoForPrincipalCommand (int i_objectID, int i_principalID)
    {
        objectID = i_objectID;
        principalID = i_principalID;
    }
    public SecurityType getTypeTag ()
    {
        return SecurityType.GetSecurityInfoForPrincipalCommandTag;
    }
    public void write (SecuritySerializer s)
        throws NotSerializableException
    {
        // Order matters: with objectID 7 and principalID 3, the stream holds 7 then 3, and read
        // assigns the first to objectID and the second to principalID.
        s.writeInt (objectID);
        s.writeInt (principalID);
    }
    public void read (SecurityDeserializer ds)
        throws EOFException, StreamCorruptedException
    {
        // Must follow the same order as write; swapping these two lines would exchange the two
        // identifiers on the receiving side.
        objectID = ds.readInt ();
        principalID = ds.readInt ();
    }
    public int objectID;
    /**
     * Both fields default to 0 until the constructor or read sets them.
     */
    public int principalID;
}
