package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Marshalling and narrowing support for JDXmlRequest object references.
 */
final public class JDXmlRequestHelper
{
  private static TypeCode typeCode_ = null;

  public static void insert (Any a, JDXmlRequest that)
  {
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static JDXmlRequest extract (Any a)
  {
    if (!a.type().equivalent(type()))
      {
        throw new BAD_OPERATION();
      }
    return read(a.create_input_stream());
  }

  /**
   * Interface TypeCode built on first use. The null check is not synchronized.
   */
  public static TypeCode type ()
  {
    if (typeCode_ == null)
      {
        ORB orb = ORB.init();
        typeCode_ =
          orb.create_interface_tc(JDXmlRequestHelper.id(), "JDXmlRequest");
      }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:connector/JDXmlRequest:1.0";
  }

  /**
   * A null reference yields null. A foreign reference must be an ObjectImpl, whose delegate is
   * wrapped in a new _JDXmlRequestStub.
   */
  public static JDXmlRequest read (InputStream istream)
  {
    com.dranetor.thirdparty.org.omg.CORBA.Object obj = istream.read_Object();
    // had a null reference
    if (obj == null)
      {
        return null;
      }
    // if it already implements JDXmlRequest return it, otherwise
    // wrap its delegate in a stub.
    if (obj instanceof JDXmlRequest)
      {
        return (JDXmlRequest) obj;
      } // may actually be a _JDXmlRequestStub!
    else
      {
        _JDXmlRequestStub stub = new _JDXmlRequestStub();
        stub._set_delegate(((ObjectImpl) obj)._get_delegate());
        return stub;
      }
  }

  public static void write (OutputStream ostream, JDXmlRequest value)
  {
    ostream.write_Object(value);
  }

  /**
   * Returns null for null. A direct cast is tried first, then _is_a, and BAD_PARAM is thrown when
   * neither applies.
   */
  public static JDXmlRequest narrow (com.dranetor.thirdparty.org.omg.CORBA.Object obj)
  {
    if (obj != null)
      {
        // attempt to cast, if successful return.
        try
          {
            return (JDXmlRequest) obj;
          } // caught, meaning that obj is not of the correct type
        catch (ClassCastException e)
          {
            // if the obj supports JDXmlRequest then we can return a stub
            if (obj._is_a(JDXmlRequestHelper.id()))
              {
                // The stub reuses the existing delegate, so both references reach the same object.
                _JDXmlRequestStub stub = new _JDXmlRequestStub();
                stub._set_delegate(((ObjectImpl) obj)._get_delegate());
                return stub;
              }
          }

        // otherwise the object does not support JDXmlRequest
        throw new BAD_PARAM();
      }
    return null;
  }

  public JDXmlRequestHelper ()
  {
  } // ctor

} // class JDXmlRequestHelper
