/*
 * Converts SBAppInstance object references to and from CORBA streams and Any values, and supplies
 * their repository id and interface type code. read and narrow turn a plain CORBA object into an
 * SBAppInstance, wrapping its delegate in a _SBAppInstanceStub when a direct cast fails. insert
 * and extract go through write and read, and type() builds one shared type code.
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

public final class SBAppInstanceHelper {

	/**
	 * The logger category is a class loaded by name and kept in erpLoggerClass; if that class
	 * cannot be found, class initialization fails with NoClassDefFoundError.
	 */
	private static Logger logger = Logger.getLogger((SBAppInstanceHelper.erpLoggerClass == null)
    ? (SBAppInstanceHelper.erpLoggerClass = classForName("com.dranetor.erps.data.elib.ERPLogger"))
    : SBAppInstanceHelper.erpLoggerClass);
    /**
     * Built lazily by type() on its first call and reused afterwards.
     */
    private static TypeCode typeCode_ = null;
    
  public static void insert(Any any, SBAppInstance val) {
      final OutputStream out = any.create_output_stream();
      write(out, val);
      any.read_value(out.create_input_stream(), type());
  }

  public static SBAppInstance extract(Any any) {
      // An Any holding a different type code raises BAD_OPERATION before any bytes are read.
      if (!any.type().equivalent(type())) {
          throw new BAD_OPERATION();
      }
      return read(any.create_input_stream());
  }

  public static TypeCode type() {
      if (typeCode_ == null) {
          ORB orb = ORB.init();
          typeCode_ = orb.create_interface_tc(id(), "SBAppInstance");
      }
      return typeCode_;
  }

  public static String id() {
      return "IDL:connector/SBAppInstance:1.0";
  }


  public static SBAppInstance read(InputStream is) {
      com.dranetor.thirdparty.org.omg.CORBA.Object obj = is.read_Object();
      // A nil reference on the wire comes back as null.
      if (obj == null) {
          return null;
      }
      try {
          return (SBAppInstance) obj;
      } catch (ClassCastException e) {
          logger.error("ClassCastException occurs: "+e.getMessage());
          // The new stub shares the received object's delegate, so calls through it reach the same
          // remote object; no _is_a check is made here, unlike narrow.
          ObjectImpl oimpl = (ObjectImpl) obj;
          _SBAppInstanceStub stub = new _SBAppInstanceStub();
          stub._set_delegate(oimpl._get_delegate());
          obj = stub;
          return (SBAppInstance) obj;
      }
  }

  public static void write(OutputStream os, SBAppInstance val) {
      os.write_Object(val);
  }

  public static SBAppInstance narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
  {
      if( obj == null )
          return null;
      try
      {
          return (SBAppInstance)obj;
      }
      catch (ClassCastException e)
      {
          logger.error("ClassCastException occurs: "+e.getMessage());
          // Only objects that report the SBAppInstance repository id are wrapped; anything else
          // raises BAD_PARAM.
          if( obj._is_a(id()) )
          {
              _SBAppInstanceStub stub = new _SBAppInstanceStub();
              stub._set_delegate(((ObjectImpl) obj)._get_delegate());
              return stub;
          }
          else
          {
              throw new BAD_PARAM();
          }
      }
  }

	static Class erpLoggerClass;

	static Class classForName(String class_name)
	{
	    try {
	        return Class.forName(class_name);
	    }
	    catch (ClassNotFoundException e) {
	        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	    }
	}
}
