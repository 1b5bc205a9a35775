/*
 * Wraps a JDXmlRequestFactory reference as a Streamable, delegating reading, writing and TypeCode
 * lookup to JDXmlRequestFactoryHelper.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

/**
* Holder for <code>JDXmlRequestFactory</code> references.
*/

final public class JDXmlRequestFactoryHolder implements Streamable
{
  public JDXmlRequestFactory value = null;

  public JDXmlRequestFactoryHolder ()
  {
  }

  public JDXmlRequestFactoryHolder (JDXmlRequestFactory initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream in)
  {
    // Replaces the held reference. A null reference on the stream yields null, and an object of
    // another class is wrapped in a stub by the helper.
    value = JDXmlRequestFactoryHelper.read(in);
  }

  public void _write (OutputStream out)
  {
    JDXmlRequestFactoryHelper.write(out, value);
  }

  public TypeCode _type ()
  {
    return JDXmlRequestFactoryHelper.type();
  }

}
