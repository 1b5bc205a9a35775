/*
 * Identifies a description either by a resource ID or by a serialized property bag, and encodes it
 * as one string whose first character tells which. The factory methods map null or empty input to
 * the shared NULL instance. toString and fromString form a round trip: makeFromResourceID("abc")
 * prints as "rabc", and fromString("rabc") gives back a resource ID with value "abc". NULL prints
 * as null, which fromString turns back into NULL.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;

public class DescriptionID {
    private static final char PROPERTY_BAG_CODE = 'p';
    public static final DescriptionID NULL = new DescriptionID(Type.NULL, null);
    private static final char RESOURCE_ID_CODE = 'r';
    private final Type m_type;
    private final String m_value;

    public enum Type {
        RESOURCE_ID(DescriptionID.RESOURCE_ID_CODE),
        PROPERTY_BAG(DescriptionID.PROPERTY_BAG_CODE),
        NULL('_');
        
        private final char m_code;

        private Type(char code) {
            this.m_code = code;
        }

        public char getCode() {
            return this.m_code;
        }
    }

    public static DescriptionID makeFromPropertyBag(String xrl) {
        if (xrl == null || xrl.length() == 0) {
            return NULL;
        }
        return new DescriptionID(Type.PROPERTY_BAG, xrl);
    }

    public static DescriptionID makeFromResourceID(String resID) {
        if (resID == null || resID.length() == 0) {
            return NULL;
        }
        return new DescriptionID(Type.RESOURCE_ID, resID);
    }

    public static DescriptionID fromString(String encoded) {
        if (encoded == null || encoded.length() == 0) {
            return NULL;
        }
        return new DescriptionID(encoded);
    }

    // The first character is the type code, the rest is the value.
    private DescriptionID(String encoded) {
        // Only the property bag and resource ID codes are accepted; any other first character,
        // including the NULL code, ends in an Error.
        switch (encoded.charAt(0)) {
            case 'p':
                this.m_type = Type.PROPERTY_BAG;
                break;
            case 'r':
                this.m_type = Type.RESOURCE_ID;
                break;
            default:
                throw new Error();
        }
        this.m_value = encoded.substring(1);
    }

    private DescriptionID(Type type, String value) {
        this.m_type = type;
        this.m_value = value;
    }

    @Override
    public String toString() {
        if (this.m_type == Type.NULL) {
            return null;
        }
        return Character.toString(this.m_type.getCode()) + this.m_value;
    }

    public Type getType() {
        return this.m_type;
    }

    /**
     * Each accessor answers only for its own type and returns null otherwise.
     */
    public String getResID() {
        return this.m_type == Type.RESOURCE_ID ? this.m_value : null;
    }

    public PropertyBag getProperties() {
        if (this.m_type != Type.PROPERTY_BAG) {
            return null;
        }
        // A new bag is unpacked from the stored string on every call, so changes to the returned
        // bag do not alter this ID.
        PropertyBag props = new PropertyBag();
        IBagUnpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(this.m_value);
        props.unpack(unpacker);
        return props;
    }
}
