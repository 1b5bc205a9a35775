/*
 * Static marshalling support for SBSignOnStatus references. write and read put an object reference
 * on a CORBA stream or take one off it, insert and extract move it into and out of an Any, and
 * narrow converts a generic object reference. When a reference is not already a local
 * SBSignOnStatus, read and narrow wrap its delegate in a _SBSignOnStatusStub. type() builds the
 * interface TypeCode on first use and caches it for later calls.
 */
package com.dranetor.erps.siebel.sso.connector;

public final class SBSignOnStatusHelper
{
    private static com.dranetor.thirdparty.org.omg.CORBA.TypeCode typeCode_ = null;

    /**
     * Writes the reference into a temporary stream obtained from the Any, then loads that stream
     * back into the Any together with this interface's TypeCode.
     */
    public static void insert(com.dranetor.thirdparty.org.omg.CORBA.Any any, com.dranetor.erps.siebel.sso.connector.SBSignOnStatus val)
    {
        com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static com.dranetor.erps.siebel.sso.connector.SBSignOnStatus extract(com.dranetor.thirdparty.org.omg.CORBA.Any any)
    {
        // Only an Any whose TypeCode is equivalent to this interface's is accepted; any other Any
        // is rejected with BAD_OPERATION.
        if(any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION();
    }

    public static com.dranetor.thirdparty.org.omg.CORBA.TypeCode type()
    {
        // The first call creates the TypeCode through the ORB from ORB.init(); later calls return
        // the cached instance.
        if(null == typeCode_)
        {
            com.dranetor.thirdparty.org.omg.CORBA.ORB orb = com.dranetor.thirdparty.org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "SBSignOnStatus");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:connector/SBSignOnStatus:1.0";
    }

    public static com.dranetor.erps.siebel.sso.connector.SBSignOnStatus read(com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream in)
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object _ob_v = in.read_Object();
        // A nil reference on the stream yields null without creating a stub.
        if(_ob_v == null)
            return null;
        try
        {
            return (com.dranetor.erps.siebel.sso.connector.SBSignOnStatus)_ob_v;
        }
        catch(ClassCastException ex)
        {
            // When the reference does not implement SBSignOnStatus, a new stub takes over the same
            // ORB delegate, so calls on the stub go through that delegate.
            com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl _ob_impl = (com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl)_ob_v;
            com.dranetor.erps.siebel.sso.connector._SBSignOnStatusStub _ob_stub = new com.dranetor.erps.siebel.sso.connector._SBSignOnStatusStub();
            _ob_stub._set_delegate(_ob_impl._get_delegate());
            return _ob_stub;
        }
    }

    public static void write(com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out, com.dranetor.erps.siebel.sso.connector.SBSignOnStatus val)
    {
        out.write_Object(val);
    }

    public static com.dranetor.erps.siebel.sso.connector.SBSignOnStatus narrow(com.dranetor.thirdparty.org.omg.CORBA.Object val)
    {
        // A null argument returns null; otherwise a direct cast is tried first.
        if(val != null)
        {
            try
            {
                return (com.dranetor.erps.siebel.sso.connector.SBSignOnStatus)val;
            }
            catch(ClassCastException ex)
            {
                // The _is_a check confirms that the object supports this repository ID before a
                // stub is built; an object that fails it causes BAD_PARAM.
                if(val._is_a(id()))
                {
                    com.dranetor.erps.siebel.sso.connector._SBSignOnStatusStub _ob_stub = new com.dranetor.erps.siebel.sso.connector._SBSignOnStatusStub();
                    com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl _ob_impl = (com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl)val;
                    _ob_stub._set_delegate(_ob_impl._get_delegate());
                    return _ob_stub;
                }
                throw new com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM();
            }
        }
        return null;
    }

}
