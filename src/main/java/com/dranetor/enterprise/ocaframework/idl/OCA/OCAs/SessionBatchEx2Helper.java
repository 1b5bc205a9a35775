/*
 * Converts SessionBatchEx2 object references to and from CORBA Any values and streams, and narrows
 * generic CORBA objects to that interface. insert writes the reference to a scratch output stream
 * and loads it into the Any tagged with type(), while extract reads only after checking that the
 * Any's type is equivalent. type() builds the interface TypeCode from id() on first use and caches
 * it. read and narrow return the object unchanged if it already implements SessionBatchEx2, and
 * otherwise wrap its delegate in a new stub.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

public final class SessionBatchEx2Helper
{
    /**
     * Cache for type(), filled on the first call and reused after that.
     */
    private static com.dranetor.thirdparty.org.omg.CORBA.TypeCode typeCode_ = null;

    public static void insert(com.dranetor.thirdparty.org.omg.CORBA.Any any, SessionBatchEx2 that)
    {
        com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // The value is written first and then read back, so the Any holds the marshalled reference
        // along with its TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static SessionBatchEx2 extract(com.dranetor.thirdparty.org.omg.CORBA.Any any)
    {
        if(any.type().equivalent(type()))
        {
            com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        }
        throw new com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION();
    }

    public static com.dranetor.thirdparty.org.omg.CORBA.TypeCode type()
    {
        if(typeCode_ == null)
        {
            com.dranetor.thirdparty.org.omg.CORBA.ORB orb = com.dranetor.thirdparty.org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "SessionBatchEx2");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/SessionBatchEx2:1.0";
    }

    public static SessionBatchEx2 read(com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in)
    {
        SessionBatchEx2 that = null;
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
        if(obj == null)
            return null;
        try
        {
            that = (SessionBatchEx2)obj;
        }
        catch(ClassCastException ex)
        {
            // Unlike narrow, read builds a stub without asking the object whether it supports
            // id().
            _SessionBatchEx2Stub stub = new _SessionBatchEx2Stub();
            ((com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
        return that;
    }

    public static void write(com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out, SessionBatchEx2 that)
    {
        out.write_Object(that);
    }

    public static SessionBatchEx2 narrow(com.dranetor.thirdparty.org.omg.CORBA.Object that)
    {
        if(that == null)
            return null;
        else
        {
            try
            {
                return (SessionBatchEx2)that;
            }
            catch(ClassCastException y)
            {
                // The stub is built only when the remote object confirms it supports this
                // repository id; any other object gives BAD_PARAM.
                if(that._is_a(id()))
                {
                    _SessionBatchEx2Stub stub = new _SessionBatchEx2Stub();
                    ((com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl)that)._get_delegate());
                    return stub;
                }
                throw new com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM();
            }
        }
    }

}
