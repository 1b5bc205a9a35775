/*
 * Carries the answer to a yes-or-no right check as a single boolean that write and read move
 * through the security stream.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class CheckRightBoolResult implements SerializableCommand {

    /**
     * granted starts as false until read sets it, so an unread instance reports no grant.
     */
    public CheckRightBoolResult() {
    }

    public CheckRightBoolResult(boolean i_granted) {
        granted = i_granted;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CheckRightBoolResultTag;
    }

    public boolean granted;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeBool(granted);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        granted = stream.readBool();
    }
}
