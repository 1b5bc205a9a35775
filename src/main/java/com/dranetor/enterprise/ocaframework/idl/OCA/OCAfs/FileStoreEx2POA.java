/*
 * Server-side skeleton that turns incoming CORBA requests for FileStoreEx2 into calls on the
 * abstract operations a subclass implements. The ORB hands each request to _invoke with the
 * operation name, an input stream of marshalled arguments and a response handler. _invoke
 * binary-searches a sorted table of names, and the matching index selects one private invoke
 * method. Each invoke method reads its arguments in wire order, calls the operation, then builds
 * either a normal reply holding the return value and any out values, or an exception reply
 * carrying an oca_abuse. No per-request state is kept between calls; the only shared data is the
 * static list of repository IDs.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Package.BufferHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReaderHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Subclasses supply the FileStoreEx2Operations methods, and this class supplies only the request
 * dispatch, so it is abstract and must be subclassed and registered with a POA before it can serve
 * requests.
 */
public abstract class FileStoreEx2POA extends Servant
                                      implements InvokeHandler, FileStoreEx2Operations {

  /**
   * Repository IDs this servant reports, most derived first: FileStoreEx2, then FileStoreEx and
   * FileStore, so a type check against any of the three succeeds. Being static, the array is
   * shared by every instance.
   */
  static final String[] objectIds = new String[] {
    "IDL:OCA/OCAfs/FileStoreEx2:3.0",
    "IDL:OCA/OCAfs/FileStoreEx:3.0",
    "IDL:OCA/OCAfs/FileStore:3.0",
  };

  /**
   * Obtains an object reference from the Servant base and narrows it to FileStoreEx2 through the
   * helper; the base can only produce a reference once the servant is tied to a POA or is serving
   * a call.
   */
  public FileStoreEx2 _this() {
    return FileStoreEx2Helper.narrow( super._this_object() );
  }

  /**
   * Same as the no-argument form, but passes the given ORB to the base so the reference is
   * produced with that ORB.
   */
  public FileStoreEx2 _this( ORB orb ) {
    return FileStoreEx2Helper.narrow( super._this_object( orb ) );
  }

  /**
   * Ignores both the POA and the object ID and hands back the shared static array itself, so every
   * object served by any instance reports the same three interfaces.
   */
  public String[] _all_interfaces( POA poa, byte objectId[] ) {
    return objectIds;
  }

  /**
   * Entry point the ORB calls for each request. The returned stream is the reply that the chosen
   * invoke method created. For an unknown name, BAD_OPERATION is thrown instead and no reply is
   * created.
   */
  public OutputStream _invoke( String opName, InputStream in, ResponseHandler handler ) {
    // The operation names must stay sorted for the binary search below
    String[] operationNames = {
      "bytes",
      "bytesEx2",
      "checkout",
      "checkoutEx2",
      "checkoutForAppend",
      "checkoutForAppendEx2",
      "copy",
      "copyEx2",
      "counts",
      "countsEx2",
      "diskUsageInfo",
      "diskUsageInfoEx2",
      "exists",
      "existsEx2",
      "free",
      "freeLocalFileReader",
      "freeLocalFileWriter",
      "get",
      "getEx2",
      "getLastModifiedTime",
      "getLastModifiedTimeEx2",
      "getLocalHostname",
      "getLocalHostnameEx2",
      "getLogicalName",
      "getLogicalNameEx2",
      "getRootPath",
      "getRootPathEx2",
      "getSchema",
      "getSchemaEx2",
      "getTempPath",
      "getTempPathEx2",
      "getVersion",
      "getVersionEx2",
      "isDir",
      "isDirEx2",
      "isFile",
      "isFileEx2",
      "listing",
      "listingEx2",
      "manageLocalFileReader",
      "manageLocalFileWriter",
      "put",
      "putEx2",
      "putUnique",
      "putUniqueEx2",
      "remapSessions",
      "remove",
      "removeEx2",
      "setLastModifiedTime",
      "setLastModifiedTimeEx2",
      "size",
      "sizeEx2",
      "subCounts",
      "subCountsEx2",
      "unregisterSessions",
      "versionInfo",
      "versionInfoEx2",
    };

    // Half-open search: left is the first candidate and right is one past the last, so right
    // starts at the table length of 57. The loop ends when the range is empty, leaving index at -1
    // if nothing matched.
    int left = 0;
    int right = operationNames.length;
    int index = -1;
    while (left < right) {
      // left and right never exceed 57, so the sum cannot overflow. Tracing opName get: mid 28
      // (getSchemaEx2, greater) sets right to 28; mid 14 (free, less) sets left to 15; mid 21
      // (getLocalHostname, greater because get is its prefix) sets right to 21; mid 18 (getEx2,
      // greater) sets right to 18; mid 16 (freeLocalFileWriter, less) sets left to 17; mid 17
      // matches, giving index 17.
      int mid = (left + right) / 2;
      // The table entry is compared with the request name, so a positive result means the entry
      // sorts after opName and the search narrows to the left half. A null opName would throw
      // NullPointerException here.
      int result = operationNames[mid].compareTo(opName);
      if (result == 0) {
        index = mid;
        break;
      } else if (result > 0) {
        right = mid;
      } else {
        left = mid + 1;
      }
    }
    // Each case number equals the name's index in the table. A failed search leaves -1, which
    // falls through to default.
    switch (index) {
      case 0:  return invokeBytes(in, handler);
      case 1:  return invokeBytesEx2(in, handler);
      case 2:  return invokeCheckout(in, handler);
      case 3:  return invokeCheckoutEx2(in, handler);
      case 4:  return invokeCheckoutForAppend(in, handler);
      case 5:  return invokeCheckoutForAppendEx2(in, handler);
      case 6:  return invokeCopy(in, handler);
      case 7:  return invokeCopyEx2(in, handler);
      case 8:  return invokeCounts(in, handler);
      case 9:  return invokeCountsEx2(in, handler);
      case 10:  return invokeDiskUsageInfo(in, handler);
      case 11:  return invokeDiskUsageInfoEx2(in, handler);
      case 12:  return invokeExists(in, handler);
      case 13:  return invokeExistsEx2(in, handler);
      case 14:  return invokeFree(in, handler);
      case 15:  return invokeFreeLocalFileReader(in, handler);
      case 16:  return invokeFreeLocalFileWriter(in, handler);
      case 17:  return invokeGet(in, handler);
      case 18:  return invokeGetEx2(in, handler);
      case 19:  return invokeGetLastModifiedTime(in, handler);
      case 20:  return invokeGetLastModifiedTimeEx2(in, handler);
      case 21:  return invokeGetLocalHostname(in, handler);
      case 22:  return invokeGetLocalHostnameEx2(in, handler);
      case 23:  return invokeGetLogicalName(in, handler);
      case 24:  return invokeGetLogicalNameEx2(in, handler);
      case 25:  return invokeGetRootPath(in, handler);
      case 26:  return invokeGetRootPathEx2(in, handler);
      case 27:  return invokeGetSchema(in, handler);
      case 28:  return invokeGetSchemaEx2(in, handler);
      case 29:  return invokeGetTempPath(in, handler);
      case 30:  return invokeGetTempPathEx2(in, handler);
      case 31:  return invokeGetVersion(in, handler);
      case 32:  return invokeGetVersionEx2(in, handler);
      case 33:  return invokeIsDir(in, handler);
      case 34:  return invokeIsDirEx2(in, handler);
      case 35:  return invokeIsFile(in, handler);
      case 36:  return invokeIsFileEx2(in, handler);
      case 37:  return invokeListing(in, handler);
      case 38:  return invokeListingEx2(in, handler);
      case 39:  return invokeManageLocalFileReader(in, handler);
      case 40:  return invokeManageLocalFileWriter(in, handler);
      case 41:  return invokePut(in, handler);
      case 42:  return invokePutEx2(in, handler);
      case 43:  return invokePutUnique(in, handler);
      case 44:  return invokePutUniqueEx2(in, handler);
      case 45:  return invokeRemapSessions(in, handler);
      case 46:  return invokeRemove(in, handler);
      case 47:  return invokeRemoveEx2(in, handler);
      case 48:  return invokeSetLastModifiedTime(in, handler);
      case 49:  return invokeSetLastModifiedTimeEx2(in, handler);
      case 50:  return invokeSize(in, handler);
      case 51:  return invokeSizeEx2(in, handler);
      case 52:  return invokeSubCounts(in, handler);
      case 53:  return invokeSubCountsEx2(in, handler);
      case 54:  return invokeUnregisterSessions(in, handler);
      case 55:  return invokeVersionInfo(in, handler);
      case 56:  return invokeVersionInfoEx2(in, handler);
      // BAD_OPERATION is an unchecked CORBA system exception, so it leaves _invoke without any
      // reply stream having been created.
      default:  throw new BAD_OPERATION();
    }
  }

  /**
   * Takes no arguments, so the input stream is not read. Like every invoke method except
   * invokeFree, it creates the normal reply only after the operation returns. An oca_abuse thrown
   * by the operation therefore yields an exception reply, with nothing half-written into a normal
   * one.
   */
  private OutputStream invokeBytes(InputStream in, ResponseHandler handler) {
    // Both the try and the catch assign out before the return; the null start only satisfies
    // definite assignment.
    OutputStream out = null;
    try {
      Int64sWire ret = bytes();
      out = handler.createReply();
      // The Int64sWire result is marshalled by its type helper, the same way size and
      // getLastModifiedTime send theirs.
      Int64sWire_TYPEHelper.write(out, ret);
    } catch (oca_abuse ex) {
      // Starts a reply marked as a user exception, into which the helper marshals the oca_abuse.
      // Other exceptions, including failures while reading arguments, are not caught and propagate
      // out of _invoke.
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Each Ex2 variant reads two leading values before the operation's own arguments: a 64-bit
   * longlong, then an octet sequence decoded by BufferHelper. Both are passed through unchanged as
   * the first two arguments of the Ex2 operation.
   */
  private OutputStream invokeBytesEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      // Reads must follow the IDL parameter order exactly; swapping these two reads would misparse
      // every later field in the stream.
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      Int64sWire ret = bytesEx2(arg0, arg1);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads a wide string, then a double, and replies with the FileSeqWriter returned by checkout.
   */
  private OutputStream invokeCheckout(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      double arg1 = in.read_double();
      FileSeqWriter ret = checkout(arg0, arg1);
      out = handler.createReply();
      // The helper marshals the writer as an object reference, which the client then invokes on
      // remotely.
      FileSeqWriterHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Same as invokeCheckout with the two Ex2 leading values in front, giving four arguments.
   */
  private OutputStream invokeCheckoutEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      double arg3 = in.read_double();
      FileSeqWriter ret = checkoutEx2(arg0, arg1, arg2, arg3);
      out = handler.createReply();
      FileSeqWriterHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Argument and reply layout match invokeCheckout exactly and only the called operation differs,
   * so a swapped switch case would go unnoticed on the wire.
   */
  private OutputStream invokeCheckoutForAppend(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      double arg1 = in.read_double();
      FileSeqWriter ret = checkoutForAppend(arg0, arg1);
      out = handler.createReply();
      FileSeqWriterHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeCheckoutForAppend: longlong, buffer, wide string, then double.
   */
  private OutputStream invokeCheckoutForAppendEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      double arg3 = in.read_double();
      FileSeqWriter ret = checkoutForAppendEx2(arg0, arg1, arg2, arg3);
      out = handler.createReply();
      FileSeqWriterHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads two wide strings, then a boolean. copy returns nothing, so the reply has no body, and
   * creating it is what reports success to the client.
   */
  private OutputStream invokeCopy(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      String arg1 = in.read_wstring();
      boolean arg2 = in.read_boolean();
      copy(arg0, arg1, arg2);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeCopy; the boolean is the fifth value read, after the longlong, the buffer
   * and both strings.
   */
  private OutputStream invokeCopyEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      String arg3 = in.read_wstring();
      boolean arg4 = in.read_boolean();
      copyEx2(arg0, arg1, arg2, arg3, arg4);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * The IDL result is an unsigned long, which the Java mapping carries in an int.
   */
  private OutputStream invokeCounts(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      int ret = counts();
      out = handler.createReply();
      // The int's bits are written as unsigned, so an int of -1 goes on the wire as 4294967295.
      // Counts above 2147483647 therefore travel as negative ints on the Java side.
      out.write_ulong(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeCounts; the two leading values are the only arguments, and the reply is the
   * same unsigned long.
   */
  private OutputStream invokeCountsEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      int ret = countsEx2(arg0, arg1);
      out = handler.createReply();
      out.write_ulong(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Has three out parameters and no return value. Empty holders are handed to the operation to
   * fill, and after it returns their values are written in declaration order as three doubles.
   */
  private OutputStream invokeDiskUsageInfo(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      DoubleHolder holder0 = new DoubleHolder();
      DoubleHolder holder1 = new DoubleHolder();
      DoubleHolder holder2 = new DoubleHolder();
      diskUsageInfo(holder0, holder1, holder2);
      out = handler.createReply();
      // A holder the operation leaves untouched is written with its default value of 0.0.
      out.write_double(holder0.value);
      out.write_double(holder1.value);
      out.write_double(holder2.value);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Holders are numbered by parameter position, so holder2 to holder4 follow the two Ex2 values.
   * The reply carries the same three doubles as invokeDiskUsageInfo.
   */
  private OutputStream invokeDiskUsageInfoEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      DoubleHolder holder2 = new DoubleHolder();
      DoubleHolder holder3 = new DoubleHolder();
      DoubleHolder holder4 = new DoubleHolder();
      diskUsageInfoEx2(arg0, arg1, holder2, holder3, holder4);
      out = handler.createReply();
      out.write_double(holder2.value);
      out.write_double(holder3.value);
      out.write_double(holder4.value);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads one wide string and replies with a single boolean.
   */
  private OutputStream invokeExists(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      boolean ret = exists(arg0);
      out = handler.createReply();
      out.write_boolean(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeExists; the path string is read third, after the longlong and the buffer.
   */
  private OutputStream invokeExistsEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      boolean ret = existsEx2(arg0, arg1, arg2);
      out = handler.createReply();
      out.write_boolean(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * The only invoke method without an oca_abuse handler. It reads no arguments, and either ends
   * with an empty normal reply or lets an exception from free escape _invoke.
   */
  private OutputStream invokeFree(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    free();
    out = handler.createReply();
    return out;
  }

  /**
   * Reads one wide string and replies with an empty body on success. This operation has no Ex2
   * form in the table.
   */
  private OutputStream invokeFreeLocalFileReader(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      freeLocalFileReader(arg0);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Same layout as invokeFreeLocalFileReader; only the called operation differs.
   */
  private OutputStream invokeFreeLocalFileWriter(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      freeLocalFileWriter(arg0);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Replies with a FileSeqReader reference, where the checkout and put methods return a
   * FileSeqWriter.
   */
  private OutputStream invokeGet(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      FileSeqReader ret = get(arg0);
      out = handler.createReply();
      FileSeqReaderHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeGet: longlong, buffer, then the wide-string name, with the same reader
   * reply.
   */
  private OutputStream invokeGetEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      FileSeqReader ret = getEx2(arg0, arg1, arg2);
      out = handler.createReply();
      FileSeqReaderHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads a wide string and returns an Int64sWire through its type helper.
   */
  private OutputStream invokeGetLastModifiedTime(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      Int64sWire ret = getLastModifiedTime(arg0);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeGetLastModifiedTime with the two leading values before the string.
   */
  private OutputStream invokeGetLastModifiedTimeEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      Int64sWire ret = getLastModifiedTimeEx2(arg0, arg1, arg2);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * No arguments are read; the result is sent as a wide string, as in the other name and path
   * getters.
   */
  private OutputStream invokeGetLocalHostname(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String ret = getLocalHostname();
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeGetLocalHostname; the two leading values are its only arguments.
   */
  private OutputStream invokeGetLocalHostnameEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String ret = getLocalHostnameEx2(arg0, arg1);
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Same layout as invokeGetLocalHostname: no input, one wide string out.
   */
  private OutputStream invokeGetLogicalName(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String ret = getLogicalName();
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeGetLogicalName, reading only the two leading values.
   */
  private OutputStream invokeGetLogicalNameEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String ret = getLogicalNameEx2(arg0, arg1);
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * No input; the wide-string result is written directly with write_wstring.
   */
  private OutputStream invokeGetRootPath(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String ret = getRootPath();
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeGetRootPath.
   */
  private OutputStream invokeGetRootPathEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String ret = getRootPathEx2(arg0, arg1);
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * getSchema and its Ex2 form are the only operations here whose result is a float, written with
   * write_float.
   */
  private OutputStream invokeGetSchema(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      float ret = getSchema();
      out = handler.createReply();
      out.write_float(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeGetSchema; the reply is the same single float.
   */
  private OutputStream invokeGetSchemaEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      float ret = getSchemaEx2(arg0, arg1);
      out = handler.createReply();
      out.write_float(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * No input and one wide string out, like the other path getters.
   */
  private OutputStream invokeGetTempPath(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String ret = getTempPath();
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeGetTempPath.
   */
  private OutputStream invokeGetTempPathEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String ret = getTempPathEx2(arg0, arg1);
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * No arguments; the version is sent as a wide string.
   */
  private OutputStream invokeGetVersion(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String ret = getVersion();
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeGetVersion, reading only the two leading values.
   */
  private OutputStream invokeGetVersionEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String ret = getVersionEx2(arg0, arg1);
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads one wide string and replies with a boolean, the same layout as invokeExists.
   */
  private OutputStream invokeIsDir(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      boolean ret = isDir(arg0);
      out = handler.createReply();
      out.write_boolean(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeIsDir.
   */
  private OutputStream invokeIsDirEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      boolean ret = isDirEx2(arg0, arg1, arg2);
      out = handler.createReply();
      out.write_boolean(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Same layout as invokeIsDir; only the called operation differs.
   */
  private OutputStream invokeIsFile(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      boolean ret = isFile(arg0);
      out = handler.createReply();
      out.write_boolean(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeIsFile.
   */
  private OutputStream invokeIsFileEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      boolean ret = isFileEx2(arg0, arg1, arg2);
      out = handler.createReply();
      out.write_boolean(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * The FileProp array is marshalled as one IDL sequence by FilePropSeqHelper.
   */
  private OutputStream invokeListing(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      FileProp[] ret = listing(arg0);
      out = handler.createReply();
      FilePropSeqHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeListing, with the same sequence reply.
   */
  private OutputStream invokeListingEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      FileProp[] ret = listingEx2(arg0, arg1, arg2);
      out = handler.createReply();
      FilePropSeqHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Takes one wide string and returns another, with no Ex2 form in the table.
   */
  private OutputStream invokeManageLocalFileReader(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      String ret = manageLocalFileReader(arg0);
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads two wide strings, then a boolean, the same argument layout as copy, but this one replies
   * with a wide string.
   */
  private OutputStream invokeManageLocalFileWriter(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      String arg1 = in.read_wstring();
      boolean arg2 = in.read_boolean();
      String ret = manageLocalFileWriter(arg0, arg1, arg2);
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Has both a return value and an out parameter. The StringHolder starts empty, is filled by put,
   * and its string is written after the writer reference, because the reply carries the return
   * value first and out values after.
   */
  private OutputStream invokePut(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      double arg1 = in.read_double();
      StringHolder holder2 = new StringHolder();
      FileSeqWriter ret = put(arg0, arg1, holder2);
      out = handler.createReply();
      FileSeqWriterHelper.write(out, ret);
      // The client reads the reply in this order, so the string must follow the reference.
      out.write_wstring(holder2.value);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokePut; the out string is the fifth parameter, hence holder4.
   */
  private OutputStream invokePutEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      double arg3 = in.read_double();
      StringHolder holder4 = new StringHolder();
      FileSeqWriter ret = putEx2(arg0, arg1, arg2, arg3, holder4);
      out = handler.createReply();
      FileSeqWriterHelper.write(out, ret);
      out.write_wstring(holder4.value);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads three wide strings and a double, then sends the same writer-plus-string reply as put.
   * The holder is the fifth parameter, hence holder4.
   */
  private OutputStream invokePutUnique(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      String arg1 = in.read_wstring();
      String arg2 = in.read_wstring();
      double arg3 = in.read_double();
      StringHolder holder4 = new StringHolder();
      FileSeqWriter ret = putUnique(arg0, arg1, arg2, arg3, holder4);
      out = handler.createReply();
      FileSeqWriterHelper.write(out, ret);
      out.write_wstring(holder4.value);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Largest argument list in the class: the two Ex2 values, three wide strings, a double, and the
   * out string as the seventh parameter.
   */
  private OutputStream invokePutUniqueEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      String arg3 = in.read_wstring();
      String arg4 = in.read_wstring();
      double arg5 = in.read_double();
      StringHolder holder6 = new StringHolder();
      FileSeqWriter ret = putUniqueEx2(arg0, arg1, arg2, arg3, arg4, arg5, holder6);
      out = handler.createReply();
      FileSeqWriterHelper.write(out, ret);
      out.write_wstring(holder6.value);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads a sequence of StringPair values through SeqStringPairHelper and replies with an empty
   * body. There is no Ex2 form of this operation in the table.
   */
  private OutputStream invokeRemapSessions(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      StringPair[] arg0 = SeqStringPairHelper.read(in);
      remapSessions(arg0);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads one wide string and replies empty on success.
   */
  private OutputStream invokeRemove(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      remove(arg0);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeRemove.
   */
  private OutputStream invokeRemoveEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      removeEx2(arg0, arg1, arg2);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * This method and its Ex2 form are the only ones that read an Int64sWire from the request rather
   * than writing one to the reply; it follows the wide string.
   */
  private OutputStream invokeSetLastModifiedTime(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      Int64sWire arg1 = Int64sWire_TYPEHelper.read(in);
      setLastModifiedTime(arg0, arg1);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeSetLastModifiedTime: longlong, buffer, wide string, then Int64sWire.
   */
  private OutputStream invokeSetLastModifiedTimeEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      Int64sWire arg3 = Int64sWire_TYPEHelper.read(in);
      setLastModifiedTimeEx2(arg0, arg1, arg2, arg3);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads a wide string and returns an Int64sWire, the same layout as invokeGetLastModifiedTime.
   */
  private OutputStream invokeSize(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      Int64sWire ret = size(arg0);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeSize.
   */
  private OutputStream invokeSizeEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      Int64sWire ret = sizeEx2(arg0, arg1, arg2);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out, ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads a wide string, then a boolean, and writes the int result as an unsigned long, as
   * invokeCounts does.
   */
  private OutputStream invokeSubCounts(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String arg0 = in.read_wstring();
      boolean arg1 = in.read_boolean();
      int ret = subCounts(arg0, arg1);
      out = handler.createReply();
      out.write_ulong(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Ex2 form of invokeSubCounts, with four values read before the call.
   */
  private OutputStream invokeSubCountsEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String arg2 = in.read_wstring();
      boolean arg3 = in.read_boolean();
      int ret = subCountsEx2(arg0, arg1, arg2, arg3);
      out = handler.createReply();
      out.write_ulong(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Reads a sequence of strings through SeqStringHelper, calls the operation, and replies empty.
   * Like remapSessions, it has no Ex2 counterpart in the table.
   */
  private OutputStream invokeUnregisterSessions(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String[] arg0 = SeqStringHelper.read(in);
      unregisterSessions(arg0);
      out = handler.createReply();
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * No arguments; replies with one wide string.
   */
  private OutputStream invokeVersionInfo(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String ret = versionInfo();
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  /**
   * Last entry in the sorted table at index 56, reached through the highest switch case. It reads
   * only the two Ex2 values.
   */
  private OutputStream invokeVersionInfoEx2(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      long arg0 = in.read_longlong();
      byte arg1[] = BufferHelper.read(in);
      String ret = versionInfoEx2(arg0, arg1);
      out = handler.createReply();
      out.write_wstring(ret);
    } catch (oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
}
