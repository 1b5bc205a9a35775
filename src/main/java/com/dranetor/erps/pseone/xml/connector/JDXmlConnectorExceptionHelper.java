/*
 * Marshals JDXmlConnectorException to and from CORBA streams and Any values. write emits the
 * repository ID, then status, details and inherit, and read expects that exact sequence. type()
 * describes the same three members, so all three must change together. insert and extract both go
 * through write and read, and extract first checks the Any's TypeCode.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

final public class JDXmlConnectorExceptionHelper
{
  private static TypeCode typeCode_ = null;

  public static void insert (Any a, JDXmlConnectorException that)
  {
    OutputStream out = a.create_output_stream();
    write(out, that);
    // The written bytes are read back into the Any together with this exception's TypeCode.
    a.read_value(out.create_input_stream(), type());
  }

  public static JDXmlConnectorException extract (Any a)
  {
    // A mismatched TypeCode raises BAD_OPERATION before any bytes are read.
    if (!a.type().equivalent(type()))
      {
        throw new BAD_OPERATION();
      }
    return read(a.create_input_stream());
  }

  public static TypeCode type ()
  {
    // Built on the first call and cached in the static field for later calls.
    if (typeCode_ == null)
      {
        ORB orb = ORB.init();
        StructMember[] _members = new StructMember[3];

        
        _members[0] =
          new StructMember("m_Status",
                           orb.get_primitive_tc(TCKind.tk_short),
                           null);
        _members[1] =
        new StructMember("m_Details", orb.get_primitive_tc(TCKind.tk_wstring), null);
        _members[2] =
        new StructMember("m_Inherit", orb.get_primitive_tc(TCKind.tk_wstring), null);
        // Member order must match the order read and write use: a short, then two wide strings.
        typeCode_ =
          orb.create_exception_tc(JDXmlConnectorExceptionHelper.id(),
                                  "JDXmlConnectorException",
                                  _members);
      }
    return typeCode_;
  }

  public static String id ()
  {
    return "IDL:connector/JDXmlConnectorException:1.0";
  }

  public static JDXmlConnectorException read (InputStream istream)
  {
    JDXmlConnectorException value = new JDXmlConnectorException();
    // read and check the repository ID
    if (!id().equals(istream.read_string()))
      {
        // If the leading string is not this exception's ID, the stream holds some other exception,
        // so MARSHAL is thrown and no fields are read.
        throw new MARSHAL();
      }

    
    value.m_Status = istream.read_short();
    value.m_Details = istream.read_wstring();
    value.m_Inherit = istream.read_wstring();
    return value;
  }

  public static void write (OutputStream ostream, JDXmlConnectorException value)
  {
    // write the repository ID
    ostream.write_string(id());

    
    ostream.write_short(value.m_Status);
    ostream.write_wstring(value.m_Details);
    ostream.write_wstring(value.m_Inherit);
  }

  public JDXmlConnectorExceptionHelper ()
  {
  } // ctor

} // class JDXmlConnectorExceptionHelper
