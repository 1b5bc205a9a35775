/*
 * Static helpers that move SessionBatchEx3 object references in and out of CORBA streams and Any
 * values, and that convert generic references to the typed interface. read and narrow share one
 * fallback: when a reference is not already a SessionBatchEx3, its delegate is wrapped in a new
 * _SessionBatchEx3Stub. type() builds the interface TypeCode on first use and caches it for insert
 * and extract.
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

public final class SessionBatchEx3Helper
{

  /**
   * Null until the first type() call, then reused.
   */
  private static TypeCode typeCode_;

  public SessionBatchEx3Helper()
  {

  }

  public static void insert(Any any, SessionBatchEx3 val)
  {
    OutputStream out = any.create_output_stream();
    write(out, val);
    // Writing to a scratch stream and reading it back with type() sets both the Any's value and
    // its TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static SessionBatchEx3 extract(Any any)
  {
    if( any.type().equivalent(type()) )
    {
      return read(any.create_input_stream());
    }
    // Thrown when the Any holds a value of some other type.
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if( typeCode_ == null )
    {
      ORB orb = ORB.init();
      typeCode_ = orb.create_interface_tc(id(), "SessionBatchEx3");
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:OCA/OCAs/SessionBatchEx3:4.1";
  }

  public static SessionBatchEx3 read(InputStream in)
  {
    com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
    if( obj == null )
    {
      // A nil reference yields null rather than a stub.
      return null;
    }
    
    try
    {
      return (SessionBatchEx3) obj;
    }
    catch( ClassCastException ex )
    {
      // Unlike narrow, read makes no _is_a check before wrapping the delegate.
      ObjectImpl impl = (ObjectImpl) obj;
      _SessionBatchEx3Stub stub = new _SessionBatchEx3Stub();
      stub._set_delegate(impl._get_delegate());
      return stub;
    }
  }

  public static void write(OutputStream out, SessionBatchEx3 val)
  {
    out.write_Object(val);
  }

  public static SessionBatchEx3 narrow(com.dranetor.thirdparty.org.omg.CORBA.Object val)
  {
    if( val != null )
    {
      try
      {
        return (SessionBatchEx3) val;
      }
      catch( ClassCastException ex )
      {
      
        // Remote type check; a reference that fails it ends in BAD_PARAM, while a null input
        // returns null.
        if( val._is_a(id()) )
        {
          _SessionBatchEx3Stub stub = new _SessionBatchEx3Stub();
          ObjectImpl impl = (ObjectImpl) val;
          stub._set_delegate(impl._get_delegate());
          return stub;
        }
      }
      throw new BAD_PARAM();
    }
    return null;
  }

}
