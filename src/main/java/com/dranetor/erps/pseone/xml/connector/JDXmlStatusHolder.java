/*
 * Wraps one JDXmlStatus in a mutable holder so CORBA streams can fill or send it, passing all
 * reading, writing and type lookup to JDXmlStatusHelper.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

/** Holder class for : JDXmlStatus
 *  @see com.dranetor.erps.pseone.xml.connector.JDXmlStatus
 */
public final class JDXmlStatusHolder implements Streamable
{
    /**
     * Stays null after the no-argument constructor until set or filled by _read.
     */
    public JDXmlStatus value;

    public JDXmlStatusHolder()
    {
    }
    public JDXmlStatusHolder(JDXmlStatus initial)
    {
        value = initial;
    }
    public void _read(InputStream istream)
    {
        // Replaces value with the object the helper reads, rather than updating the old one.
        value = JDXmlStatusHelper.read(istream);
    }
    public void _write(OutputStream ostream)
    {
        JDXmlStatusHelper.write(ostream, value);
    }
    public TypeCode _type()
    {
        return JDXmlStatusHelper.type();
    }
}
