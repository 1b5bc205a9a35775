/*
 * Extends the yes-or-no right check with a principal ID, so the request names whose rights to
 * test. The three IDs travel as consecutive ints.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class CheckRightBoolCommandForPrincipal implements SerializableCommand {

    public CheckRightBoolCommandForPrincipal() {
    }

    public CheckRightBoolCommandForPrincipal(int i_rightID, int i_objectID, int i_principalID) {
        rightID = i_rightID;
        objectID = i_objectID;
        principalID = i_principalID;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CheckRightBoolCommandForPrincipalTag;
    }

    public int rightID;

    public int objectID;

    public int principalID;

    /**
     * The order is right, object, principal, and read takes them in the same order. Because all
     * three are ints, a mismatch would not fail; it would only put IDs into the wrong fields.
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
