/*
 * Static marshalling support for LogonEx5 references. It puts references into and takes them out
 * of Any values, reads and writes them on CORBA streams, and narrows plain object references to
 * LogonEx5. Where an object is not already a LogonEx5, read and narrow wrap its delegate in a
 * _LogonEx5Stub. The interface TypeCode is built once from id() and then reused.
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

public final class LogonEx5Helper
{
  /**
   * Set on the first type() call and reused by every later call.
   */
  private static TypeCode typeCode_ = null;

  public static void insert(Any any, LogonEx5 val)
  {
    // Writes the reference into a scratch stream, then loads the Any from that stream under the
    // LogonEx5 TypeCode.
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static LogonEx5 extract(Any any)
  {
    // The Any's TypeCode must be equivalent to LogonEx5's; otherwise BAD_OPERATION is thrown.
    if (any.type().equivalent(type())) {
      return read(any.create_input_stream());
    } else {
      throw new BAD_OPERATION();
    }
  }

  public static TypeCode type()
  {
    if (typeCode_ == null){
      // The no-argument ORB.init is used only to create the interface TypeCode.
      ORB orb = ORB.init();
      typeCode_ = orb.create_interface_tc(id(), "LogonEx5");
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:OCA/OCAs/LogonEx5:3.0";
  }

  public static LogonEx5 read (InputStream in)
  {
    // A nil reference comes back as null.
    com.dranetor.thirdparty.org.omg.CORBA.Object ref = in.read_Object();
    if (ref == null) return null;
    try {
      // An object that already implements LogonEx5 is returned as it is.
      return (LogonEx5)ref;
    } catch (ClassCastException ex) {
      ObjectImpl obj = (ObjectImpl)ref;
      // Otherwise a new stub shares the object's delegate, so calls on the stub go through the
      // same connection.
      _LogonEx5Stub targ = new _LogonEx5Stub();
      targ._set_delegate(obj._get_delegate());
      return targ;
    }
  }

  public static void write(OutputStream out, LogonEx5 val)
  {
    out.write_Object(val);
  }

  /**
   * Unlike read, this asks the object with _is_a whether it supports the LogonEx5 ID, and throws
   * BAD_PARAM if not. A null argument gives null.
   */
  public static LogonEx5 narrow(com.dranetor.thirdparty.org.omg.CORBA.Object val)
  {
    if( val != null){
      try {
        return (LogonEx5)val;
      } catch (ClassCastException ex) {
        if (val._is_a(id())){
          _LogonEx5Stub targ = new _LogonEx5Stub();
          ObjectImpl value = (ObjectImpl)val;
          targ._set_delegate(value._get_delegate());
          return targ;
        } else {
          throw new BAD_PARAM();
        }
      }
    }
    return null;
  }

} // class LogonEx5Helper
