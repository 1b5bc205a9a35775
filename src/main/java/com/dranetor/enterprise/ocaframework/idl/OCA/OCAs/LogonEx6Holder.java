/*
 * Out and inout parameter container for a LogonEx6 reference; it marshals its value through
 * LogonEx6Helper and reports that helper's TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LogonEx6Holder
	implements Streamable
{
  /**
   * Null until the constructor or _read sets it.
   */
  public LogonEx6 value;

  public LogonEx6Holder()
  {
  }

  public LogonEx6Holder(final LogonEx6 initial)
  {
	value = initial;
  }

  public void _read(final InputStream in)
  {
    value = LogonEx6Helper.read(in);
  }

  public void _write(final OutputStream out)
  {
    LogonEx6Helper.write(out, value);
  }
  
	public TypeCode _type()
	{
		return LogonEx6Helper.type();
	}
}
