/*
 * Returns a DWord right check as a lower and an upper int bound plus an isDefined flag, all moved
 * through the security stream.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public class CheckRightDWordResult implements SerializableCommand {

    /**
     * Before read, both bounds are zero and isDefined is false.
     */
    public CheckRightDWordResult() {
    }

    public CheckRightDWordResult(int i_minRight, int i_maxRight, boolean i_isDefined) {
        minRight = i_minRight;
        maxRight = i_maxRight;
        isDefined = i_isDefined;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.CheckRightDWordResultTag;
    }

    public int minRight;

    public int maxRight;

    public boolean isDefined;

    /**
     * Two ints, then a boolean. read must keep minRight before maxRight, since swapping them would
     * invert the range without any error.
     */
    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(minRight);
        stream.writeInt(maxRight);
        stream.writeBool(isDefined);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        minRight = stream.readInt();
        maxRight = stream.readInt();
        isDefined = stream.readBool();
    }
}
