/*
 * Holds three int fields and converts them to and from the binary stream in one fixed order.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class SetRoleCommand implements SerializableCommand
{
    public int roleID;
    public int objectID;
    public int principalID;
    
    public SetRoleCommand()
    {        
    }
    
    public SetRoleCommand(int i_roleID, int i_objectID, int i_principalID)
    {
        roleID = i_roleID;
        objectID = i_objectID;
        principalID = i_principalID;
    }
        
    @Override
    public SecurityType getTypeTag()
    {
        return SecurityType.SetRoleCommandTag;            
    }
    
    /**
     * Always exactly 12 bytes and no tag; note the order roleID, objectID, principalID, which
     * differs from the constructor-style order of the right commands.
     */
    @Override
    public void write(SecuritySerializer s) throws NotSerializableException
    {
        s.writeInt(roleID);
        s.writeInt(objectID);
        s.writeInt(principalID);
    }
    
    /**
     * Reads in the same order write uses; reordering either side alone would swap objectID and
     * principalID without any error.
     */
    @Override
    public void read(SecurityDeserializer ds) throws EOFException, StreamCorruptedException
    {
        roleID = ds.readInt();
        objectID = ds.readInt();        
        principalID = ds.readInt();
    }
}
