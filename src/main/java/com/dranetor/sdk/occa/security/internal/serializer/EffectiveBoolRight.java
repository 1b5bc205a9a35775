/*
 * Describes one computed yes-or-no right for a principal: the right and principal IDs, the
 * principal's name, the object type and scope, three flags and two lists. It is written to and
 * read from a security stream field by field in declaration order, so the layout is int, int, two
 * strings, int, three booleans, two lists.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.List;

public class EffectiveBoolRight implements SerializableCommand {

    public EffectiveBoolRight() {
    }

    /**
     * Stores both lists as given, so they are shared with the caller rather than copied.
     */
    public EffectiveBoolRight(int i_rightID, int i_principalID, String i_principalName, String i_objectType, int i_scope, boolean i_inheritedValue, boolean i_specified, boolean i_granted, List i_sources, List i_sourcesInherited) {
        rightID = i_rightID;
        principalID = i_principalID;
        principalName = i_principalName;
        objectType = i_objectType;
        scope = i_scope;
        inheritedValue = i_inheritedValue;
        specified = i_specified;
        granted = i_granted;
        sources = i_sources;
        sourcesInherited = i_sourcesInherited;
    }

    @Override
    public SecurityType getTypeTag() {
        return SecurityType.EffectiveBoolRightTag;
    }

    public int rightID;

    public int principalID;

    public String principalName;

    public String objectType;

    public int scope;

    public boolean inheritedValue;

    public boolean specified;

    public boolean granted;

    public List sources;

    public List sourcesInherited;

    @Override
    public void write(SecuritySerializer stream) throws NotSerializableException {
        stream.writeInt(rightID);
        stream.writeInt(principalID);
        stream.writeString(principalName);
        stream.writeString(objectType);
        stream.writeInt(scope);
        // The three flags go in the order inheritedValue, specified, granted, and read assigns
        // them in that order. As all are booleans, a reordering would swap their meanings
        // silently.
        stream.writeBool(inheritedValue);
        stream.writeBool(specified);
        stream.writeBool(granted);
        // sources is written before sourcesInherited and must be read back the same way.
        stream.writeList(sources);
        stream.writeList(sourcesInherited);
    }

    @Override
    public void read(SecurityDeserializer stream) throws EOFException, StreamCorruptedException {
        rightID = stream.readInt();
        principalID = stream.readInt();
        principalName = stream.readString();
        objectType = stream.readString();
        scope = stream.readInt();
        inheritedValue = stream.readBool();
        specified = stream.readBool();
        granted = stream.readBool();
        sources = stream.readList();
        sourcesInherited = stream.readList();
    }
}
