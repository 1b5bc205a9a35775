/*
 * Carries a String array as a Streamable out or inout parameter, passing all stream encoding and
 * the TypeCode to WStrSeqHelper.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class WStrSeqHolder implements Streamable
{
    /**
     * Null after the no-argument constructor; calling _write before value is set fails inside
     * WStrSeqHelper.write.
     */
    public String[] value;

    public WStrSeqHolder()
    {
    }

    public WStrSeqHolder(String[] value)
    {
        this.value = value;
    }

    public void _read(InputStream in)
    {
        // Replaces the reference with a freshly decoded array rather than filling the existing
        // one.
        value = WStrSeqHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        WStrSeqHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return WStrSeqHelper.type();
    }
}
