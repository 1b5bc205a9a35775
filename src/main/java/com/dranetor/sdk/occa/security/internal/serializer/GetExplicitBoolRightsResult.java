/*
 * Returns explicit yes-or-no rights as one list, moved through the security stream by writeList
 * and readList.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class GetExplicitBoolRightsResult implements SerializableCommand {

    /**
     * rights is null until read assigns it.
     */
    public GetExplicitBoolRightsResult() {
    }

    /**
     * The list is kept by reference, so changes the caller makes before write runs are included in
     * what is sent.
     */
    public GetExplicitBoolRightsResult(List i_rights) {
        rights = i_rights;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.GetExplicitBoolRightsResultTag;
    }

    public List rights;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeList(rights);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        rights = stream.readList();
    }
}
