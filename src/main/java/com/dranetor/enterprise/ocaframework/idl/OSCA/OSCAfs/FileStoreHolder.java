/*
 * Streamable wrapper that lets a FileStore reference be passed as an out or inout argument,
 * handing marshalling and the type code to FileStoreHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

final public class FileStoreHolder implements Streamable
{
  public FileStore value;

  public FileStoreHolder()
  {
  }

  public FileStoreHolder(FileStore initialValue)
  {
    this.value = initialValue;
  }

  public void _read(InputStream istream)
  {
    // The value read may be null when the stream carries a nil reference.
    this.value = FileStoreHelper.read(istream);
  }

  public void _write(OutputStream ostream)
  {
    FileStoreHelper.write(ostream, this.value);
  }

  public TypeCode _type()
  {
    return FileStoreHelper.type();
  }
}
