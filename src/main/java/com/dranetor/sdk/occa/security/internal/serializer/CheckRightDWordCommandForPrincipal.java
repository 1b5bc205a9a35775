/*
 * Adds a principal ID to the DWord right check so the request names whose right to read. All three
 * IDs travel as ints.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class CheckRightDWordCommandForPrincipal implements SerializableCommand {

    public CheckRightDWordCommandForPrincipal() {
    }

    public CheckRightDWordCommandForPrincipal(int i_rightID, int i_objectID, int i_principalID) {
        rightID = i_rightID;
        objectID = i_objectID;
        principalID = i_principalID;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CheckRightDWordCommandForPrincipalTag;
    }

    public int rightID;

    public int objectID;

    public int principalID;

    /**
     * The order is right, object, principal, matching read. With equal values these bytes equal
     * those of CheckRightBoolCommandForPrincipal, so getTypeTag is what separates the two.
     */
    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(rightID);
        stream.writeInt(objectID);
        stream.writeInt(principalID);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        rightID = stream.readInt();
        objectID = stream.readInt();
        principalID = stream.readInt();
    }
}
