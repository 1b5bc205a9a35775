/*
 * Marshals SBTransObj references into streams and Any values, reads them back, and narrows generic
 * references to the interface. insert writes into a temporary stream and reloads the Any from it,
 * tagged with type(). extract reads back only when the Any's TypeCode is equivalent; otherwise it
 * throws BAD_OPERATION.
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

final public class SBTransObjHelper
{
  /**
   * The ternary loads the logger class once and stores it in erpLoggerClass, which has no
   * initializer and so keeps that value. If the class is absent, classForName throws
   * NoClassDefFoundError and the helper cannot initialize.
   */
  private static Logger logger = Logger.getLogger(SBTransObjHelper.erpLoggerClass == null ? (SBTransObjHelper.erpLoggerClass = classForName("com.dranetor.erps.data.elib.ERPLogger")) : SBTransObjHelper.erpLoggerClass);
  private static TypeCode typeCode_ = null;
  static Class erpLoggerClass;


  public SBTransObjHelper()
  {
  }

  public static void insert(Any any, SBTransObj s)
  {
    OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static SBTransObj extract(Any any)
  {
    if(any.type().equivalent(type()))
    {
      return read(any.create_input_stream());
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    // Lazily creates the interface TypeCode from id() with the default ORB and caches it in
    // typeCode_.
    if(typeCode_ == null)
    {
      com.dranetor.thirdparty.org.omg.CORBA.ORB orb = ORB.init();
      typeCode_ = orb.create_interface_tc(id(), "SBTransObj");
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:connector/SBTransObj:1.0";
  }

  public static SBTransObj read(InputStream is)
  {
    com.dranetor.thirdparty.org.omg.CORBA.Object reference = is.read_Object();
    if(reference == null)
    {
      return null;
    }
    SBTransObj servant = null;
    try
    {
      // A nil reference has already returned null. Any other reference that fails the cast is
      // logged and wrapped in a new stub reusing its delegate, without checking its type through
      // _is_a.
      servant = (SBTransObj)reference;
    } catch(ClassCastException ignored)
    {
      logger.error("ClassCastException occurs: " + ignored.getMessage());
      ObjectImpl target = (ObjectImpl)reference;
      _SBTransObjStub stub = new _SBTransObjStub();
      stub._set_delegate(target._get_delegate());
      servant = stub;
    }
    return servant;
  }

  public static void write(OutputStream os, SBTransObj s)
  {
    os.write_Object(s);
  }

  public static SBTransObj narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
  {
    SBTransObj servant = null;
    if(obj != null)
    {
      try
      {
        servant = (SBTransObj)obj;
      } catch(ClassCastException ignored)
      {
        logger.error("ClassCastException occurs: " + ignored.getMessage());
        // Only references that report this repository id are wrapped; others get BAD_PARAM.
        if(obj._is_a(id()))
        {
          ObjectImpl target = (ObjectImpl)obj;
          _SBTransObjStub stub = new _SBTransObjStub();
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
