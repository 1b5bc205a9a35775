/*
 * Moves FileStore object references to and from CORBA streams and Any values, and narrows plain
 * CORBA objects to FileStore. write and insert put the reference on a stream. read and extract
 * take it back, and when the object is not already a FileStore they move its delegate into a new
 * _FileStoreStub. The TypeCode used by insert and extract is built from id() when first needed.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.enterprise.ocaframework.idl.helper.ORBHelper;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

final public class FileStoreHelper
{
  /**
   * Round-trips the reference through a scratch output stream so the Any gets both the marshalled
   * reference and the FileStore type code.
   */
  public static void insert(Any a, FileStore that)
  {
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static FileStore extract(Any a)
  {
    // An Any holding a different type is refused before its stream is read.
    if (!a.type().equivalent(type()))
    {
      throw new BAD_OPERATION();
    }
    return read(a.create_input_stream());
  }

  private static TypeCode typeCode_ = null;

  public static TypeCode type()
  {
    // Built on the first call and kept in the static field, so later calls return the same
    // TypeCode.
    if (typeCode_ == null)
    {
      ORB orb = ORBHelper.init();
      typeCode_ = orb.create_interface_tc(FileStoreHelper.id(), "FileStore");
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:OSCA/OSCAfs/FileStore:3.0";
  }

  public static FileStore read(InputStream istream)
  {
    com.dranetor.thirdparty.org.omg.CORBA.Object obj = istream.read_Object();
    if (obj == null)
    {
      return null;
    }
    try
    {
      // Unlike narrow, read makes no _is_a check before wrapping the delegate in a stub.
      return (FileStore) obj;
    }
    catch (ClassCastException ex)
    {
      // try narrowing to _*Stub type
      ObjectImpl implObj = (ObjectImpl) obj;
      _FileStoreStub stub = new _FileStoreStub();
      stub._set_delegate(implObj._get_delegate());
      return stub;
    }
  }

  public static void write(OutputStream ostream, FileStore value)
  {
    ostream.write_Object(value);
  }

  public static FileStore narrow(com.dranetor.thirdparty.org.omg.CORBA.Object value)
  {
    if (value == null)
    {
      return null;
    }
    try
    {
      return (FileStore)value;
    }
    catch (ClassCastException ex)
    {
      // try narrowing to _*Stub type
      if (value._is_a(FileStoreHelper.id()))
      {
        // Reached only after _is_a confirmed the repository id; the stub shares the original
        // reference's delegate, so both refer to the same remote object.
        _FileStoreStub stub = new _FileStoreStub();
        ObjectImpl implObj = (ObjectImpl) value;
        stub._set_delegate(implObj._get_delegate());
        return stub;
      }
      throw new BAD_PARAM();
    }
  }

} // class FileStoreHelper
