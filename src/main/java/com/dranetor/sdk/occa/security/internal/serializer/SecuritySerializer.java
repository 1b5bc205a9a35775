/*
 * Encodes values into a growable byte array in a compact binary form: ints as four big-endian
 * bytes, booleans as one byte, strings as a length-prefixed UTF-8 run, and lists as a count, one
 * element-type tag and the elements. Every write lands at m_pos through writeByte. Commands encode
 * themselves by calling these same methods back through writeObject, so nested lists and commands
 * share one buffer. Callers make their writes, then call retrieveBuffer to take the bytes and
 * reset the instance.
 */
package com.dranetor.sdk.occa.security.internal.serializer;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.io.NotSerializableException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

public class SecuritySerializer
{

    private static final int INT_LENGTH = 4;
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.serializer.SecuritySerializer");

    private byte[] m_bytes = new byte[10];
    private int m_pos = 0;

    /**
     * Most significant byte first, so 258 is written as 00 00 01 02.
     */
    public void writeInt(int in)
    {
        writeByte((byte)(0xFF & (in >> 24)));
        writeByte((byte)(0xFF & (in >> 16)));
        writeByte((byte)(0xFF & (in >> 8)));
        writeByte((byte)(0xFF & in));
    }

    public void writeBool(boolean in)
    {
        byte boolVal = (byte)(in ? 1 : 0);

        writeByte(boolVal);
    }

    /**
     * The length prefix counts UTF-8 bytes, not chars, so "é" gives 00 00 00 02 then C3 A9; a null
     * string throws NullPointerException before anything is written.
     */
    public void writeString(String in)
    {

        try
        {
            byte[] utf8 = in.getBytes("UTF-8");
            writeInt(utf8.length);
            for (int i = 0; i < utf8.length; i++)
            {
                byte b = utf8[i];
                writeByte(b);
            }
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            // On this path nothing is written for the string, not even its length.
            if (LOG.isErrorEnabled())
                LOG.error("SecuritySerializer::writeString: java.lang.String should support UTF-8", e);
        }
    }

    public void writeList(List in)
        throws NotSerializableException
    {
        // An empty list is written as just this 4-byte zero count, with no tag byte.
        writeInt(in.size());

        if (in.size() != 0)
        {

            //peek at the 1st element to figure out what it is, and write
            //an appropriate tag byte to denote the list type
            SecurityType containedType = getType(in.get(0));
            // The tag is written once for the whole list, so every element must have the first
            // element's type; a later element of another class fails its cast with
            // ClassCastException.
            writeByte(containedType.getTag());

            Iterator iter = in.iterator();

            while (iter.hasNext())
            {
                Object val = iter.next();

                if ( containedType == SecurityType.BoolTag  )
                    this.writeBool(((Boolean)val).booleanValue());
                else if ( containedType == SecurityType.Int32Tag )
                    this.writeInt(((Integer)val).intValue());
                else if ( containedType == SecurityType.Int8Tag )
                    this.writeByte(((Byte)val).byteValue());
                else if ( containedType == SecurityType.ListTag )
                    this.writeList((List) val);
                else if ( containedType == SecurityType.StringTag )
                    this.writeString((String) val);
                else
                {
                    // Command elements carry no tag of their own; the list tag taken from the
                    // first command stands for all of them.
                    SerializableCommand sc = (SerializableCommand) val;
                    writeObject(sc);
                }
            }
        }
    }

    public void writeObject(SerializableCommand in)
        throws NotSerializableException
    {
        in.write(this);
    }

    /**
     * Capacity doubles when full, 10 to 20 to 40, which keeps appends amortised constant time.
     */
    public void writeByte(byte in)
    {
        if (m_pos >= m_bytes.length)
        {
            byte[] swap = m_bytes;
            m_bytes = new byte[m_bytes.length * 2];
            System.arraycopy(swap, 0, m_bytes, 0, swap.length);
        }
        m_bytes[m_pos] = in;
        m_pos++;
    }

    /**
     * Returns a copy trimmed to m_pos and starts over, so a second call in a row returns an empty
     * array.
     */
    public byte[] retrieveBuffer()
    {
        //use what we have
        byte[] retval = new byte[m_pos];
        System.arraycopy(m_bytes, 0, retval, 0, m_pos);

        //reset to initial state
        m_bytes = new byte[10];
        m_pos = 0;

        return retval;
    }

    /**
     * Commands supply their own tag through getTypeTag; a null value throws NullPointerException
     * at getClass, and any other class throws NotSerializableException naming it.
     */
    private static SecurityType getType(Object val)
        throws NotSerializableException
    {

        if ( val instanceof List )
            return SecurityType.ListTag;
        else if ( val instanceof Boolean )
            return SecurityType.BoolTag;
        else if ( val instanceof Integer )
            return SecurityType.Int32Tag;
        else if ( val instanceof Byte )
            return SecurityType.Int8Tag;
        else if ( val instanceof String )
            return SecurityType.StringTag;
        else if ( val instanceof SerializableCommand )
            return ((SerializableCommand)val).getTypeTag();
        else
        {
            LOG.assertTrue(true, "Cannot find type tag for class " + val.getClass().getName());
            throw new NotSerializableException(val.getClass().getName());
        }

    }

}
