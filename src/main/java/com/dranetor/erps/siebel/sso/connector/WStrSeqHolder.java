/*
 * Mutable container for a String array used as an out parameter: the skeleton creates one, the
 * servant fills value, and WStrSeqHelper marshals it in _read and _write.
 */
package com.dranetor.erps.siebel.sso.connector;

public final class WStrSeqHolder implements com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor; _read replaces it with the array decoded from the
     * stream.
     */
    public String[] value;

    public WStrSeqHolder()
    {
    }

    public WStrSeqHolder(String[] initial)
    {
        value = initial;
    }

    public void _read(com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in)
    {
        value = com.dranetor.erps.siebel.sso.connector.WStrSeqHelper.read(in);
    }

    public void _write(com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out)
    {
        com.dranetor.erps.siebel.sso.connector.WStrSeqHelper.write(out, value);
    }

    public com.dranetor.thirdparty.org.omg.CORBA.TypeCode _type()
    {
        return com.dranetor.erps.siebel.sso.connector.WStrSeqHelper.type();
    }

}
