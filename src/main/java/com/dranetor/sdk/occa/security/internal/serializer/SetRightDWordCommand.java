/*
 * Same layout as SetRightBoolCommand except the last field is a 4-byte int value instead of a
 * 1-byte boolean, written and read in one fixed order.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class SetRightDWordCommand implements SerializableCommand
{
    public int rightID;
    public int principalID;
    public int objectID;
    public String objectType;
    public int scope;
    public int value;
    
    public SetRightDWordCommand()
    {        
    }
    
    public SetRightDWordCommand(int i_rightID, int i_principalID, int i_objectID, String i_objectType, int i_scope, int i_value)
    {
        rightID = i_rightID;
        principalID = i_principalID;
        objectID = i_objectID;
        objectType = i_objectType;
        scope = i_scope;
        value = i_value;
    }
        
    @Override
    public SecurityType getTypeTag()
    {
        return SecurityType.SetRightDWordCommandTag;            
    }
    
    /**
     * Emits only the fields, with no tag: three ints, objectType as length plus UTF-8 bytes, then
     * two ints, so "file" gives 28 bytes; a null objectType makes writeString throw
     * NullPointerException.
     */
    @Override
    public void write(SecuritySerializer s) throws NotSerializableException
    {
        s.writeInt(rightID);
        s.writeInt(principalID);
        s.writeInt(objectID);
        s.writeString(objectType);
        s.writeInt(scope);
        s.writeInt(value);
    }
    
    /**
     * Must mirror write's order field for field, because the stream holds bare values with no
     * names or markers.
     */
    @Override
    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException
    {
        rightID = ds.readInt();
        principalID = ds.readInt();
        objectID = ds.readInt();
        objectType = ds.readString();
        scope = ds.readInt();
        value = ds.readInt();
    }
}
