/*
 * Holds one SessionBatchEx2 reference so that it can be passed as an out or inout argument.
 * Reading, writing and the type all go through SessionBatchEx2Helper, and value stays null until
 * it is set or read.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

public final class SessionBatchEx2Holder
    implements com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable
{
    public SessionBatchEx2 value;

    public SessionBatchEx2Holder()
    {
    }

    public SessionBatchEx2Holder(SessionBatchEx2 v)
    {
        value = v;
    }

    public void _read(com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in)
    {
        value = SessionBatchEx2Helper.read(in);
    }

    public void _write(com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out)
    {
        SessionBatchEx2Helper.write(out, value);
    }

    public com.dranetor.thirdparty.org.omg.CORBA.TypeCode _type()
    {
        return SessionBatchEx2Helper.type();
    }

}
