/*
 * Static marshalling support for LogonEx6 object references: writing and reading them on CORBA
 * streams, packing them into and out of Any values, and converting a generic CORBA object into a
 * LogonEx6. When a reference is not already a LogonEx6 instance, read and narrow give its delegate
 * to a new _LogonEx6Stub. The interface TypeCode is built once from id() and cached.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class LogonEx6Helper
{
  /**
   * Null until type() is first called; after that it holds the cached TypeCode.
   */
  private static TypeCode typeCode_;

  public static void insert(final Any any, final LogonEx6 val)
  {
    OutputStream out = any.create_output_stream();
    write(out, val);
    // Writing and then reading back through a stream leaves the Any holding the marshalled
    // reference tagged with this interface's TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static LogonEx6 extract(final Any any) 
  {
    // If the Any holds any other type, BAD_OPERATION is thrown and nothing is read.
    if (any.type().equivalent(type()))
      return read(any.create_input_stream());
    else
      throw new BAD_OPERATION();
  }

	public static TypeCode type()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORB.init();
			typeCode_ = orb.create_interface_tc(id(), "LogonEx6");
		}
		return typeCode_;
  }

  public static String id()
  {
    return "IDL:OCA/OCAs/LogonEx6:4.1";	
  }

  public static LogonEx6 read(InputStream in)
  {
  	com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
  	if (obj == null)
  	  return null;
  	try
  	{
   	  // An object that already implements LogonEx6 is returned as is. Otherwise it is cast to
   	  // ObjectImpl and its delegate is reused by a stub, with no _is_a check beforehand.
   	  return (LogonEx6) obj;
  	}
  	catch (ClassCastException e)
  	{
      ObjectImpl o = (ObjectImpl) obj;
      _LogonEx6Stub stub = new _LogonEx6Stub();
      stub._set_delegate(o._get_delegate());
      return stub;    
  	}
  }
  
	public static void write(OutputStream out, LogonEx6 val)
	{
		out.write_Object(val);
	}

  public static LogonEx6 narrow(com.dranetor.thirdparty.org.omg.CORBA.Object val)
  {
    if (val == null)
      return null;
    
    try
    {
	  return (LogonEx6) val;
    }
    catch (ClassCastException e)
    {
      // Asks the object whether it supports this repository id; if it does not, BAD_PARAM is
      // thrown.
      if (val._is_a(id())) {
        _LogonEx6Stub stub = new _LogonEx6Stub();
        ObjectImpl o = (ObjectImpl) val;
        stub._set_delegate(o._get_delegate());
        return stub;
      } else {
        throw new BAD_PARAM();
      }
    }
  }
}
