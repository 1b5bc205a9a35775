/*
 * Converts JDXmlConnectorException to and from its CORBA wire form and an Any. write sends the
 * repository id, then the status short and the two wide strings, and read expects exactly that
 * order. insert and extract reuse write and read by marshalling through a stream held by the Any.
 * The Any is checked against the TypeCode that type() builds once and caches.
 */
package com.dranetor.erps.pseone.data.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TCKind;

final public class JDXmlConnectorExceptionHelper
{
    private static com.dranetor.thirdparty.org.omg.CORBA.TypeCode _type = null;
    
    public static void insert (
	final com.dranetor.thirdparty.org.omg.CORBA.Any any, 
	final JDXmlConnectorException that
    )
    {
	final com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
	write (out, that);

	// The Any is filled from a stream over the bytes just written and tagged with this exception's
	// TypeCode, so it holds the marshalled form.
	any.read_value (out.create_input_stream(), type ());
    }
    
    public static JDXmlConnectorException extract (
	final com.dranetor.thirdparty.org.omg.CORBA.Any any
    )
    {
	// An Any holding any other type is refused with BAD_OPERATION rather than misread.
	if (any.type ().equivalent (type ())) {
	    return read (any.create_input_stream ());
	} else {
	    throw new com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION ();
	}
    }
    
    public static com.dranetor.thirdparty.org.omg.CORBA.TypeCode type ()
    {
	// Built on first call and kept in the static field; member order here follows the field order
	// used by read and write.
	if (_type == null) {
	    final com.dranetor.thirdparty.org.omg.CORBA.ORB orb = com.dranetor.thirdparty.org.omg.CORBA.ORB.init ();
	    
	    final com.dranetor.thirdparty.org.omg.CORBA.StructMember[] members = new com.dranetor.thirdparty.org.omg.CORBA.StructMember [3];
	    members [0] = new com.dranetor.thirdparty.org.omg.CORBA.StructMember (
		"m_Status"
		,orb.get_primitive_tc (TCKind.tk_short)
		,null
	    );
	    members [1] = new com.dranetor.thirdparty.org.omg.CORBA.StructMember (
		"m_Details"
		,orb.get_primitive_tc (TCKind.tk_wstring)
		,null
	    );
	    members [2] = new com.dranetor.thirdparty.org.omg.CORBA.StructMember (
		"m_Inherit"
		,orb.get_primitive_tc (TCKind.tk_wstring)
		,null
	    );
	    
	    _type = orb.create_exception_tc (
		id (),"JDXmlConnectorException",members
	    );
	}
	return _type;
    }
    
    public static String id ()
    {
	return "IDL:connector/JDXmlConnectorException:1.0";
    }
	
    public static JDXmlConnectorException read (final com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream istream)
    {
	JDXmlConnectorException new_one = new JDXmlConnectorException ();
	
	// The leading id must equal id() exactly; any other string raises MARSHAL before a field is
	// read.
	if (!id ().equals (istream.read_string ())) { throw new com.dranetor.thirdparty.org.omg.CORBA.MARSHAL ();
	}
	
	new_one.m_Status = istream.read_short ();
	new_one.m_Details = istream.read_wstring ();
	new_one.m_Inherit = istream.read_wstring ();
	return new_one;
    }
    
    public static void write (final com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream ostream, final JDXmlConnectorException value)
    {
	ostream.write_string (id ());
	ostream.write_short (value.m_Status);
	ostream.write_wstring (value.m_Details);
	ostream.write_wstring (value.m_Inherit);
    }
    
}
