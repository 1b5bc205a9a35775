/*
 * Carries a LogonEx5 reference as an out or inout argument, handing reading, writing and the
 * TypeCode off to LogonEx5Helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LogonEx5Holder
  implements Streamable
{
  /**
   * Can be null, which is what _read stores for a nil reference.
   */
  public LogonEx5 value;

  public LogonEx5Holder() {
  }

  public LogonEx5Holder(LogonEx5 initial) 
  {
    value = initial;
  }

  public void _read(InputStream in) 
  {
    value = LogonEx5Helper.read(in);
  }

  public void _write(OutputStream out) 
  {
    LogonEx5Helper.write(out, value);
  }

  public TypeCode _type() 
  {
    return LogonEx5Helper.type();
  }
} // class LogonEx5Holder
