/*
 * Decodes values from a byte array by advancing one cursor: big-endian ints, bytes, strict
 * booleans, length-prefixed UTF-8 strings, tagged lists and commands. Command read methods call
 * these readers, so calls must follow the order in which the bytes were written. readList builds
 * non-primitive elements through SecurityCommandFactory and hands them this same deserializer.
 * Short input raises EOFException; bad booleans, negative list lengths and tags the factory cannot
 * map raise StreamCorruptedException.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.io.EOFException;
import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SecurityDeserializer {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.serializer.SecurityDeserializer");

    private byte[] m_bytes;

    private int m_pos;

    public SecurityDeserializer(byte[] in) {
        m_bytes = in;
        m_pos = 0;
    }

    /**
     * Big-endian: bytes 00 00 01 02 give 258, and FF FF FF FF gives -1; a short buffer throws
     * before the cursor moves.
     */
    public int readInt() throws EOFException {
        int out = 0;
        if (m_pos + 4 > m_bytes.length) {
            throw new EOFException();
        }
        // Masking stops a byte such as 0x80 from sign-extending into the higher bits.
        int next = m_bytes[m_pos++] & 0xff;
        out = next << 24;
        next = m_bytes[m_pos++] & 0xff;
        out |= next << 16;
        next = m_bytes[m_pos++] & 0xff;
        out |= next << 8;
        next = m_bytes[m_pos++] & 0xff;
        out |= next;
        return out;
    }

    public byte readByte() throws EOFException {
        if (m_pos >= m_bytes.length) {
            throw new EOFException();
        }
        byte out = m_bytes[m_pos];
        m_pos++;
        return out;
    }

    public boolean readBool() throws EOFException, StreamCorruptedException {
        byte retval = readByte();
        if (retval == 1) {
            return true;
        }
        if (retval == 0) {
            return false;
        }
        throw new StreamCorruptedException();
    }

    public String readString() throws EOFException {
        int len = readInt();
        // The length is checked against the bytes left before allocating, so a corrupted prefix
        // such as 2,000,000,000 fails at once instead of creating a huge array; a length of zero
        // yields an empty string.
        if (len < 0 || len > m_bytes.length - m_pos) {
            throw new EOFException();
        }
        byte stringAsUTF8[] = new byte[len];
        for (int i = 0; i != len; ++i) {
            stringAsUTF8[i] = readByte();
        }
        String out = null;
        try {
            out = new String(stringAsUTF8, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (LOG.isErrorEnabled()) {
                LOG.error("SecuritySerializer::writeString: java.lang.String should support UTF-8", e);
            }
        }
        return out;
    }

    public List readList() throws EOFException, StreamCorruptedException {
        int len = readInt();
        if (len < 0) {
            throw new StreamCorruptedException();
        }
        // Capacity is capped by the bytes left, so a claimed length of 1,000,000 with 10 bytes
        // left reserves 10; a zero length returns an empty list and reads no tag.
        List out = new ArrayList(Math.min(len, m_bytes.length - m_pos));
        if (len > 0) {
            try {
                // One tag byte comes before all elements, so every element in a list has the same
                // type.
                SecurityType tag = SecurityType.getEnumForTag(readByte());
                for (int i = 0; i != len; ++i) {
                    if (tag == SecurityType.BoolTag) {
                        out.add(new Boolean(readBool()));
                    } else if (tag == SecurityType.Int32Tag) {
                        out.add(new Integer(readInt()));
                    } else if (tag == SecurityType.Int8Tag) {
                        out.add(new Byte(this.readByte()));
                    } else if (tag == SecurityType.ListTag) {
                        out.add(readList());
                    } else if (tag == SecurityType.StringTag) {
                        out.add(readString());
                    } else {
                        SerializableCommand val = SecurityCommandFactory.getCommandForTag(tag);
                        val.read(this);
                        out.add(val);
                    }
                }
            } catch (NotSerializableException e) {
                if (LOG.isErrorEnabled()) {
                    LOG.error("readList() errormsg = " + e.getMessage(), e);
                }
                throw new StreamCorruptedException();
            }
        }
        return out;
    }

    /**
     * newInstance needs a public no-arg constructor on the class, which is why each command
     * declares one.
     */
    public SerializableCommand readObject(Class out) throws EOFException, StreamCorruptedException, IllegalAccessException,
            InstantiationException {
        SerializableCommand s = (SerializableCommand) out.newInstance();
        s.read(this);
        return s;
    }

    public boolean hasMore() {
        return m_pos < m_bytes.length;
    }
}
