/*
 * Converts SBQueryStatus references to and from CORBA streams and Any values, and narrows generic
 * object references to the interface. insert and extract go through write and read. Both tag or
 * check the Any with the cached TypeCode from type().
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

import org.apache.log4j.Logger;

final public class SBQueryStatusHelper
{
  /**
   * Resolves the logger class by name once and stores it in erpLoggerClass. That field has no
   * initializer, so the value set here is not overwritten later in static initialization. A
   * missing class surfaces as NoClassDefFoundError and stops the helper from loading.
   */
  private static Logger logger = Logger.getLogger(SBQueryStatusHelper.erpLoggerClass == null ? (SBQueryStatusHelper.erpLoggerClass = classForName("com.dranetor.erps.data.elib.ERPLogger")) : SBQueryStatusHelper.erpLoggerClass);
  private static TypeCode typeCode_ = null;
  static Class erpLoggerClass;


  public SBQueryStatusHelper()
  {
  }

  public static void insert(Any any, SBQueryStatus s)
  {
    OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static SBQueryStatus extract(Any any)
  {
    if(any.type().equivalent(type()))
    {
      return read(any.create_input_stream());
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    // Built on the first call with the no-argument ORB.init() and reused on every later call.
    if(typeCode_ == null)
    {
      com.dranetor.thirdparty.org.omg.CORBA.ORB orb = ORB.init();
      typeCode_ = orb.create_interface_tc(id(), "SBQueryStatus");
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:connector/SBQueryStatus:1.0";
  }

  public static SBQueryStatus read(InputStream is)
  {
    com.dranetor.thirdparty.org.omg.CORBA.Object reference = is.read_Object();
    if(reference == null)
    {
      return null;
    }
    SBQueryStatus servant = null;
    try
    {
      // A reference that is not already an SBQueryStatus, such as a plain proxy from the stream,
      // lands in the catch. It is logged and wrapped in a stub that shares its delegate, with no
      // _is_a check, unlike narrow.
      servant = (SBQueryStatus)reference;
    } catch(ClassCastException ignored)
    {
      logger.error("ClassCastException occurs: " + ignored.getMessage());
      ObjectImpl target = (ObjectImpl)reference;
      _SBQueryStatusStub stub = new _SBQueryStatusStub();
      stub._set_delegate(target._get_delegate());
      servant = stub;
    }
    return servant;
  }

  public static void write(OutputStream os, SBQueryStatus s)
  {
    os.write_Object(s);
  }

  public static SBQueryStatus narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
  {
    SBQueryStatus servant = null;
    if(obj != null)
    {
      try
      {
        servant = (SBQueryStatus)obj;
      } catch(ClassCastException ignored)
      {
        logger.error("ClassCastException occurs: " + ignored.getMessage());
        // Only an object that reports this repository id is wrapped; any other gets BAD_PARAM,
        // while null input returns null.
        if(obj._is_a(id()))
        {
          ObjectImpl target = (ObjectImpl)obj;
          _SBQueryStatusStub stub = new _SBQueryStatusStub();
          stub._set_delegate(target._get_delegate());
          servant = stub;
        } else
        {
          throw new BAD_PARAM();
        }
      }
    }
    return servant;
  }

  static Class classForName(String aClass)
  {
    try
    {
      return Class.forName(aClass);
    } catch(ClassNotFoundException ex)
    {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
    }
  }
}
