/*
 * Marshals JDXmlRequest object references and converts generic CORBA objects to this interface.
 * Writing uses write_Object. read and narrow return the object directly when it already is a
 * JDXmlRequest; otherwise they put its delegate into a new _JDXmlRequestStub, and narrow first
 * confirms the type with _is_a. insert and extract pass a reference through an Any whose TypeCode
 * type() creates on first use and caches.
 */
package com.dranetor.erps.pseone.data.xml.connector;

import org.apache.log4j.Logger;

final public class JDXmlRequestHelper
{
    private static Logger logger = Logger.getLogger(com.dranetor.erps.data.elib.ERPLogger.class);
    private static com.dranetor.thirdparty.org.omg.CORBA.TypeCode _type = null;
    
    public static void insert (
	final com.dranetor.thirdparty.org.omg.CORBA.Any any, 
	final JDXmlRequest that
    )
    {
	final com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	write (out, that);

	// The Any takes the marshalled reference from a stream over the bytes just written, tagged
	// with the interface TypeCode.
	any.read_value (out.create_input_stream(), type ());
    }
    
    public static JDXmlRequest extract (
	final com.dranetor.thirdparty.org.omg.CORBA.Any any
    )
    {
	if (any.type ().equivalent (type ())) {
	    return read (any.create_input_stream ());
	} else {
	    throw new com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION ();
	}
    }
    
    public static com.dranetor.thirdparty.org.omg.CORBA.TypeCode type ()
    {
	if (_type == null) {
	    _type = com.dranetor.thirdparty.org.omg.CORBA.ORB.init ().create_interface_tc (id (),"JDXmlRequest");
	}
	return _type;
    }
    
    public static String id ()
    {
	return "IDL:connector/JDXmlRequest:1.0";
    }
	
    public static JDXmlRequest read (final com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream istream)
    {
	final com.dranetor.thirdparty.org.omg.CORBA.Object obj = istream.read_Object ();
	// A nil reference comes back as null rather than as a stub.
	if (obj == null) { return null;
	}
	try {
	    return (JDXmlRequest)obj;
	} catch (ClassCastException ex) {
	logger.error("ClassCastException occurs: " + ex.getMessage());
	
	// The delegate is reused directly; no _is_a test is made on this path.
	final com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl stub = (com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl)obj;
	final _JDXmlRequestStub new_one = new _JDXmlRequestStub ();
	new_one._set_delegate (stub._get_delegate ());
	return new_one;
	}
    }
    
    public static void write (final com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream ostream, final JDXmlRequest obj)
    {
	ostream.write_Object (obj);
    }
    
    public static JDXmlRequest narrow (com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
	if (obj == null) { return null;
	}
	try {
	    return (JDXmlRequest)obj;
	} catch (ClassCastException ex) {
	logger.error("ClassCastException occurs: " + ex.getMessage());
	
	    // Objects that do not support "IDL:connector/JDXmlRequest:1.0" are rejected with
	    // BAD_PARAM.
	    if (obj._is_a (id ())) {
		final _JDXmlRequestStub new_one = new _JDXmlRequestStub ();
		new_one._set_delegate (((com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
		return new_one;
	    } else {
		throw new com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM ();
	    }
	}
    }
    
}
