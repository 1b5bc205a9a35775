/*
 * Carries an SBQueryStatus for out and inout parameters, and delegates stream reads, writes and
 * its TypeCode to SBQueryStatusHelper.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

final public class SBQueryStatusHolder implements Streamable
{
  public SBQueryStatus value;

  public SBQueryStatusHolder(){}

  public SBQueryStatusHolder(SBQueryStatus s)
  {
    value = s;
  }

  public void _read(InputStream is)
  {
    // Replaces value with whatever the stream holds, which is null for a nil reference.
    value = SBQueryStatusHelper.read(is);
  }

  public void _write(OutputStream os)
  {
    SBQueryStatusHelper.write(os, value);
  }

  public TypeCode _type()
  {
    return SBQueryStatusHelper.type();
  }

}
