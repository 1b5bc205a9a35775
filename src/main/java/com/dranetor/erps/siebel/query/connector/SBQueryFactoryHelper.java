/*
 * Converts SBQueryFactory object references to and from CORBA streams and Any values and supplies
 * their repository id and interface type code. read and narrow yield an SBQueryFactory, falling
 * back to a _SBQueryFactoryStub built on the object's delegate when a direct cast fails. insert
 * and extract go through write and read, and type() builds one type code that all callers share.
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

public final class SBQueryFactoryHelper {

	/**
	 * The logger category is a class loaded by name and cached in erpLoggerClass; a missing class
	 * makes class initialization fail with NoClassDefFoundError.
	 */
	private static Logger logger = Logger.getLogger((SBQueryFactoryHelper.erpLoggerClass == null)
    ? (SBQueryFactoryHelper.erpLoggerClass = classForName("com.dranetor.erps.data.elib.ERPLogger"))
    : SBQueryFactoryHelper.erpLoggerClass);
    /**
     * Set on the first type() call and reused afterwards.
     */
    private static TypeCode typeCode_ = null;

  public static void insert(Any any, SBQueryFactory val) {
      final OutputStream out = any.create_output_stream();
      write(out, val);
      any.read_value(out.create_input_stream(), type());
  }

  public static SBQueryFactory extract(Any any) {
      // A type code that is not equivalent raises BAD_OPERATION before reading.
      if (!any.type().equivalent(type())) {
          throw new BAD_OPERATION();
      }
      return read(any.create_input_stream());
  }

  public static TypeCode type() {
      if (typeCode_ == null) {
          ORB orb = ORB.init();
          typeCode_ = orb.create_interface_tc(id(), "SBQueryFactory");
      }
      return typeCode_;
  }

  public static String id() {
      return "IDL:connector/SBQueryFactory:1.0";
  }


  public static SBQueryFactory read(InputStream is) {
      com.dranetor.thirdparty.org.omg.CORBA.Object obj = is.read_Object();
      // A nil reference read from the stream is returned as null.
      if (obj == null) {
          return null;
      }
      try {
          return (SBQueryFactory) obj;
      } catch (ClassCastException e) {
          logger.error("ClassCastException occurs: "+e.getMessage());
          // The stub takes over the received object's delegate, so its calls reach the same remote
          // object; unlike narrow, no _is_a check is made here.
          ObjectImpl oimpl = (ObjectImpl) obj;
          _SBQueryFactoryStub stub = new _SBQueryFactoryStub();
          stub._set_delegate(oimpl._get_delegate());
          obj = stub;
          return (SBQueryFactory) obj;
      }
  }

  public static void write(OutputStream os, SBQueryFactory val) {
      os.write_Object(val);
  }

  public static SBQueryFactory narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
  {
      if( obj == null )
          return null;
      try
      {
          return (SBQueryFactory)obj;
      }
      catch (ClassCastException e)
      {
          logger.error("ClassCastException occurs: "+e.getMessage());
          // Only an object that reports the SBQueryFactory repository id is wrapped; any other
          // raises BAD_PARAM.
          if( obj._is_a(id()) )
          {
              _SBQueryFactoryStub stub = new _SBQueryFactoryStub();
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
