/*
 * Wraps a JDXmlRequest reference as a Streamable out parameter. JDXmlRequestFactoryPOA creates
 * one, lets createXmlReq fill value, then writes value into the reply.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

/**
* Holder for <code>JDXmlRequest</code> references.
*/

final public class JDXmlRequestHolder implements Streamable
{
  public JDXmlRequest value = null;

  public JDXmlRequestHolder ()
  {
  }

  public JDXmlRequestHolder (JDXmlRequest initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream in)
  {
    // Null on the stream gives null; otherwise the helper returns the object itself or a stub
    // around its delegate.
    value = JDXmlRequestHelper.read(in);
  }

  public void _write (OutputStream out)
  {
    JDXmlRequestHelper.write(out, value);
  }

  public TypeCode _type ()
  {
    return JDXmlRequestHelper.type();
  }

}
