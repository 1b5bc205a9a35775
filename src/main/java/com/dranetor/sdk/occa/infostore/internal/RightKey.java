/*
 * Identifies a right by its numeric ID, a scope and an object kind, so that it can serve as a hash
 * key. The two strings are compared without regard to case. Serialization writes the ID, then the
 * kind, then the scope, and readExternal reads them back in that same order.
 */
package com.dranetor.sdk.occa.infostore.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;

class RightKey implements Externalizable {
    private int m_rightID;

    private String m_objType;

    private String m_scope;

    public RightKey() {
    }

    public RightKey(int rightID, String scope, String objType) {
        m_rightID = rightID;
        m_objType = objType;
        m_scope = scope;
    }

    /**
     * Both strings are lowercased under the fixed Locale.ENGLISH, so the hash does not depend on
     * the default locale. Keys that differ only in case hash alike. A null scope or kind throws
     * NullPointerException here.
     */
    public int hashCode() {
        return m_rightID + m_scope.toLowerCase(Locale.ENGLISH).hashCode() + m_objType.toLowerCase(Locale.ENGLISH).hashCode();

    }

    public boolean equals(Object obj) {
        if (obj instanceof RightKey) {
            RightKey key = (RightKey) obj;
            // Example: (3, "Folder", "Obj") equals (3, "FOLDER", "obj"), because the ID must match
            // exactly but the strings may differ in case.
            return m_rightID == key.m_rightID && m_objType.equalsIgnoreCase(key.m_objType) && m_scope.equalsIgnoreCase(key.m_scope);
        } else {
            return false;
        }
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(m_rightID);
        out.writeObject(m_objType);
        out.writeObject(m_scope);

    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        m_rightID = in.readInt();
        m_objType = (String) in.readObject();
        m_scope = (String) in.readObject();
    }

    public int getID() {
        return m_rightID;
    }

    public String getApplicableKind() {
        return m_objType;
    }

    public String getScope() {
        return m_scope;
    }
}
