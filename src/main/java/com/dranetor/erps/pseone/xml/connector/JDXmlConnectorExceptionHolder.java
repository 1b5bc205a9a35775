/*
 * Holds a JDXmlConnectorException as a Streamable so the ORB can read, write and type it. Each
 * operation delegates to JDXmlConnectorExceptionHelper.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

final public class JDXmlConnectorExceptionHolder implements Streamable
{
  /**
   * Null until a constructor sets it or _read replaces it; _write passes it unchanged to the
   * helper.
   */
  public JDXmlConnectorException value = null;

  public JDXmlConnectorExceptionHolder ()
  {
  }

  public JDXmlConnectorExceptionHolder (JDXmlConnectorException initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream in)
  {
    value = JDXmlConnectorExceptionHelper.read(in);
  }

  public void _write (OutputStream out)
  {
    JDXmlConnectorExceptionHelper.write(out, value);
  }

  public TypeCode _type ()
  {
    return JDXmlConnectorExceptionHelper.type();
  }

}
