/*
 * Wraps an SBTransObj so it can travel as an out or inout argument; reading, writing and the
 * TypeCode all come from SBTransObjHelper.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

final public class SBTransObjHolder implements Streamable
{
  public SBTransObj value;

  public SBTransObjHolder() {}

  public SBTransObjHolder(SBTransObj s)
  {
    value = s;
  }

  public void _read(InputStream is)
  {
    value = SBTransObjHelper.read(is);
  }

  public void _write(OutputStream os)
  {
    // A null value is passed to write_Object unchanged.
    SBTransObjHelper.write(os, value);
  }

  public TypeCode _type()
  {
    return SBTransObjHelper.type();
  }

}
