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
 * Marshalling and narrowing support for JDXmlRequestFactory object references.
 */
final public class JDXmlRequestFactoryHelper
{
  private static TypeCode typeCode_ = null;

  public static void insert (Any a, JDXmlRequestFactory that)
  {
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static JDXmlRequestFactory extract (Any a)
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
          orb.create_interface_tc(JDXmlRequestFactoryHelper.id(),
                                  "JDXmlRequestFactory");
      }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:connector/JDXmlRequestFactory:1.0";
  }

  /**
   * A null reference on the stream yields null rather than an exception. A reference that is not
   * already a JDXmlRequestFactory must be an ObjectImpl, because its delegate is moved into a new
   * stub.
   */
  public static JDXmlRequestFactory read (InputStream istream)
  {
    com.dranetor.thirdparty.org.omg.CORBA.Object obj = istream.read_Object();
    // had a null reference
    if (obj == null)
      {
        return null;
      }
    // if it already implements JDXmlRequestFactory return it, otherwise
    // wrap its delegate in a stub.
    if (obj instanceof JDXmlRequestFactory)
      {
        return (JDXmlRequestFactory) obj;
      } // may actually be a _JDXmlRequestFactoryStub!
    else
      {
        // The stub shares the delegate, so calls on it go to the same remote object.
        _JDXmlRequestFactoryStub stub = new _JDXmlRequestFactoryStub();
        stub._set_delegate(((ObjectImpl) obj)._get_delegate());
        return stub;
      }
  }

  public static void write (OutputStream ostream, JDXmlRequestFactory value)
  {
    ostream.write_Object(value);
  }

  /**
   * Returns null for null. A direct cast is tried first, then a remote _is_a check, which may cost
   * a round trip. An object supporting neither raises BAD_PARAM.
   */
  public static JDXmlRequestFactory narrow (com.dranetor.thirdparty.org.omg.CORBA.Object obj)
  {
    if (obj != null)
      {
        // attempt to cast, if successful return.
        try
          {
            return (JDXmlRequestFactory) obj;
          } // caught, meaning that obj is not of the correct type
        catch (ClassCastException e)
          {
            // if the obj supports JDXmlRequestFactory then we can return a stub
            if (obj._is_a(JDXmlRequestFactoryHelper.id()))
              {
                _JDXmlRequestFactoryStub stub = new _JDXmlRequestFactoryStub();
                stub._set_delegate(((ObjectImpl) obj)._get_delegate());
                return stub;
              }
          }

        // otherwise the object does not support JDXmlRequestFactory
        throw new BAD_PARAM();
      }
    return null;
  }

  public JDXmlRequestFactoryHelper ()
  {
  } // ctor

} // class JDXmlRequestFactoryHelper
