/*
 * Requests the explicit yes-or-no rights of one object by carrying its ID as a single int.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class GetExplicitBoolRightsCommand implements SerializableCommand {

    /**
     * objectID is zero until read sets it from the stream.
     */
    public GetExplicitBoolRightsCommand() {
    }

    public GetExplicitBoolRightsCommand(int i_objectID) {
        objectID = i_objectID;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.GetExplicitBoolRightsCommandTag;
    }

    public int objectID;

    /**
     * Only one int is sent, and read consumes exactly that one int.
     */
    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(objectID);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        objectID = stream.readInt();
    }
}
