/*
 * Pairs a message ID with a list of replacements and moves them through a security stream as an
 * int followed by a list.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class ErrorStruct implements SerializableCommand {

    public ErrorStruct() {
    }

    /**
     * The list is stored as given, so later changes the caller makes show up in what write sends.
     */
    public ErrorStruct(int i_msgId, List i_stringReplacements) {
        msgId = i_msgId;
        stringReplacements = i_stringReplacements;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.ErrorStructTag;
    }

    public int msgId;

    public List stringReplacements;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(msgId);
        stream.writeList(stringReplacements);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        msgId = stream.readInt();
        stringReplacements = stream.readList();
    }
}
