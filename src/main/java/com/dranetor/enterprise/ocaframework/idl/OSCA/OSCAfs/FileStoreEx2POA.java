/*
 * Receives remote requests for a file-store object and turns each into a call on the abstract
 * operations that a concrete subclass supplies. _invoke finds the operation name by binary search
 * in a sorted table, and the matching private handler reads the arguments from the request stream
 * in wire order. The handler then calls the operation, opens a normal reply and writes the result
 * followed by any out values. When the operation throws oca_abuse, the handler opens an exception
 * reply and writes the exception into it instead. Each operation with an Ex2 suffix reads a
 * session timeout and a session id first, then the same arguments as its plain form.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FilePropSeqHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Package.BufferHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire_TYPEHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.SeqStringHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.SeqStringPairHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.StringPair;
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
 * Subclasses provide the file-store operations declared in FileStoreEx2Operations; this base class
 * only decodes requests and encodes replies, and holds no state of its own beyond the constant id
 * table.
 */
public abstract class FileStoreEx2POA extends Servant implements InvokeHandler, FileStoreEx2Operations
{
  /**
   * Repository ids of every interface this servant supports, with the most derived one first; the
   * ORB uses this list to answer type queries, so an interface that a subclass serves must appear
   * here.
   */
  static final String[] _ob_ids_ = {
    "IDL:OSCA/OSCAfs/FileStoreEx2:3.0",
    "IDL:OCA/OCAfs/FileStoreEx2:3.0",
    "IDL:OCA/OCAfs/FileStoreEx:3.0",
    "IDL:OCA/OCAfs/FileStore:3.0",
    "IDL:OSCA/OSCAfs/FileStoreEx:3.0",
    "IDL:OSCA/OSCAfs/FileStore:3.0"
  };

  /**
   * Returns a typed reference to this servant by narrowing the generic object reference from the
   * base class to FileStoreEx2.
   */
  public FileStoreEx2 _this()
  {
    return FileStoreEx2Helper.narrow(super._this_object());
  }

  /**
   * Same as the no-argument form, but gets the reference through the given ORB, which the CORBA
   * servant API allows to activate the servant if it is not yet active.
   */
  public FileStoreEx2 _this(ORB orb)
  {
    return FileStoreEx2Helper.narrow(super._this_object(orb));
  }

  /**
   * Ignores both the POA and the object id, so every object served by a subclass reports the same
   * set of interfaces.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return _ob_ids_;
  }

  public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
  {
    // Must stay sorted in ascending String.compareTo order for the binary search below, and each
    // name's index must equal its case number in the switch; adding an operation means inserting
    // it in sorted place and renumbering every later case.
    final String[] _ob_names = {
      "bytes", "bytesEx2", "checkout", "checkoutEx2", "checkoutForAppend", "checkoutForAppendEx2", "copy", "copyEx2", "counts", "countsEx2", "diskUsageInfo", "diskUsageInfoEx2", "exists", "existsEx2", "free", "freeLocalFileReader",
      "freeLocalFileWriter", "get", "getEx2", "getLastModifiedTime", "getLastModifiedTimeEx2", "getLocalHostname", "getLocalHostnameEx2", "getLogicalName", "getLogicalNameEx2", "getRootPath", "getRootPathEx2", "getSchema",
      "getSchemaEx2", "getTempPath", "getTempPathEx2", "getVersion", "getVersionEx2", "isDir", "isDirEx2", "isFile", "isFileEx2", "listing", "listingEx2", "manageLocalFileReader",
      "manageLocalFileWriter", "put", "putEx2", "putUnique", "putUniqueEx2", "remapSessions", "remove", "removeEx2", "setLastModifiedTime", "setLastModifiedTimeEx2", "size", "sizeEx2",
      "subCounts", "subCountsEx2", "unregisterSessions", "versionInfo", "versionInfoEx2"
    };

    // Half-open search range [_ob_left, _ob_right) over the table; _ob_index stays -1 unless an
    // exact match is found.
    int _ob_left = 0;
    int _ob_right = _ob_names.length;
    int _ob_index = -1;
    while (_ob_left < _ob_right)
    {
      // For "get" over 57 names the search visits mid 28 (getSchemaEx2, greater, so right becomes
      // 28), then 14 (free, less, so left becomes 15), 21 (getLocalHostname, greater), 18 (getEx2,
      // greater, because a longer string with the same prefix sorts after), 16
      // (freeLocalFileWriter, less), and finally 17, which matches.
      int _ob_mid = (_ob_left + _ob_right) / 2;
      // compareTo is case-sensitive and compares UTF-16 code units, so "getEx2" sorts before
      // "getLastModifiedTime" because 'E' comes before 'L'.
      int _ob_res = _ob_names[_ob_mid].compareTo(opName);
      if (_ob_res == 0)
      {
        _ob_index = _ob_mid;
        break;
      }
      else if (_ob_res > 0)
        _ob_right = _ob_mid;
      else
        _ob_left = _ob_mid+1;
    }
    // The case numbers are positions in _ob_names, not separate codes, so the table and the switch
    // have to change together.
    switch (_ob_index)
    {
    case 0: return _OB_op_bytes(in,handler);
    case 1: return _OB_op_bytesEx2(in,handler);
    case 2: return _OB_op_checkout(in,handler);
    case 3: return _OB_op_checkoutEx2(in,handler);
    case 4: return _OB_op_checkoutForAppend(in,handler);
    case 5: return _OB_op_checkoutForAppendEx2(in,handler);
    case 6: return _OB_op_copy(in,handler);
    case 7: return _OB_op_copyEx2(in,handler);
    case 8: return _OB_op_counts(in,handler);
    case 9: return _OB_op_countsEx2(in,handler);
    case 10: return _OB_op_diskUsageInfo(in,handler);
    case 11: return _OB_op_diskUsageInfoEx2(in,handler);
    case 12: return _OB_op_exists(in,handler);
    case 13: return _OB_op_existsEx2(in,handler);
    case 14: return _OB_op_free(in,handler);
    case 15: return _OB_op_freeLocalFileReader(in,handler);
    case 16: return _OB_op_freeLocalFileWriter(in,handler);
    case 17: return _OB_op_get(in,handler);
    case 18: return _OB_op_getEx2(in,handler);
    case 19: return _OB_op_getLastModifiedTime(in,handler);
    case 20: return _OB_op_getLastModifiedTimeEx2(in,handler);
    case 21: return _OB_op_getLocalHostname(in,handler);
    case 22: return _OB_op_getLocalHostnameEx2(in,handler);
    case 23: return _OB_op_getLogicalName(in,handler);
    case 24: return _OB_op_getLogicalNameEx2(in,handler);
    case 25: return _OB_op_getRootPath(in,handler);
    case 26: return _OB_op_getRootPathEx2(in,handler);
    case 27: return _OB_op_getSchema(in,handler);
    case 28: return _OB_op_getSchemaEx2(in,handler);
    case 29: return _OB_op_getTempPath(in,handler);
    case 30: return _OB_op_getTempPathEx2(in,handler);
    case 31: return _OB_op_getVersion(in,handler);
    case 32: return _OB_op_getVersionEx2(in,handler);
    case 33: return _OB_op_isDir(in,handler);
    case 34: return _OB_op_isDirEx2(in,handler);
    case 35: return _OB_op_isFile(in,handler);
    case 36: return _OB_op_isFileEx2(in,handler);
    case 37: return _OB_op_listing(in,handler);
    case 38: return _OB_op_listingEx2(in,handler);
    case 39: return _OB_op_manageLocalFileReader(in,handler);
    case 40: return _OB_op_manageLocalFileWriter(in,handler);
    case 41: return _OB_op_put(in,handler);
    case 42: return _OB_op_putEx2(in,handler);
    case 43: return _OB_op_putUnique(in,handler);
    case 44: return _OB_op_putUniqueEx2(in,handler);
    case 45: return _OB_op_remapSessions(in,handler);
    case 46: return _OB_op_remove(in,handler);
    case 47: return _OB_op_removeEx2(in,handler);
    case 48: return _OB_op_setLastModifiedTime(in,handler);
    case 49: return _OB_op_setLastModifiedTimeEx2(in,handler);
    case 50: return _OB_op_size(in,handler);
    case 51: return _OB_op_sizeEx2(in,handler);
    case 52: return _OB_op_subCounts(in,handler);
    case 53: return _OB_op_subCountsEx2(in,handler);
    case 54: return _OB_op_unregisterSessions(in,handler);
    case 55: return _OB_op_versionInfo(in,handler);
    case 56: return _OB_op_versionInfoEx2(in,handler);
    // Reached when no name matched and _ob_index is still -1, so an unknown operation becomes a
    // CORBA system exception instead of a reply.
    default: throw new BAD_OPERATION();
    }
  }

  private OutputStream _OB_op_bytes(InputStream in, ResponseHandler handler)
  {
    // Stays null only until the reply or exception reply is created; every path through the try or
    // the catch assigns it before the return.
    OutputStream out = null;
    try {
      // The request carries no arguments for this operation, so the input stream is not read.
      Int64sWire _ob_narg_result = bytes();
      // The reply is opened only after the operation returns, so an oca_abuse thrown by the
      // operation never leaves a half-written normal reply.
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_bytesEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Session timeout and session id are read first because the client marshals them ahead of
      // the other arguments; reading in any other order would misread every later value.
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      Int64sWire _ob_narg_result = bytesEx2(sessionTimeoutSeconds,sessionId);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_checkout(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Name first, then size: the reads must follow the order of the operation's parameters,
      // since the stream has no field tags.
      String logicalName = in.read_wstring();
      double fileSize = in.read_double();
      FileSeqWriter _ob_narg_result = checkout(logicalName,fileSize);
      out = handler.createReply();
      FileSeqWriterHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_checkoutEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Same two leading session values as every Ex2 handler, followed by the arguments of the
      // plain checkout.
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      double fileSize = in.read_double();
      FileSeqWriter _ob_narg_result = checkoutEx2(sessionTimeoutSeconds,sessionId,logicalName,fileSize);
      out = handler.createReply();
      FileSeqWriterHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_checkoutForAppend(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Reads the same name-then-size pair as checkout; only the operation called differs.
      String logicalName = in.read_wstring();
      double fileSize = in.read_double();
      FileSeqWriter _ob_narg_result = checkoutForAppend(logicalName,fileSize);
      out = handler.createReply();
      FileSeqWriterHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_checkoutForAppendEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Session values first, then the arguments of checkoutForAppend in their declared order.
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      double fileSize = in.read_double();
      FileSeqWriter _ob_narg_result = checkoutForAppendEx2(sessionTimeoutSeconds,sessionId,logicalName,fileSize);
      out = handler.createReply();
      FileSeqWriterHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_copy(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Source name, destination name, then the deleteSrc flag, matching the parameter order of
      // copy.
      String srcLogicalName = in.read_wstring();
      String dstLogicalName = in.read_wstring();
      boolean deleteSrc = in.read_boolean();
      // The operation returns nothing, so the reply carries no body and only signals success.
      copy(srcLogicalName,dstLogicalName,deleteSrc);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_copyEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Session values precede the copy arguments, exactly as in the other Ex2 handlers.
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String srcLogicalName = in.read_wstring();
      String dstLogicalName = in.read_wstring();
      boolean deleteSrc = in.read_boolean();
      copyEx2(sessionTimeoutSeconds,sessionId,srcLogicalName,dstLogicalName,deleteSrc);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_counts(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Java has no unsigned int, so an unsigned count arrives as an int; a value above
      // Integer.MAX_VALUE looks negative here but write_ulong sends the same 32 bits, so -1 goes
      // out as 4294967295.
      int _ob_narg_result = counts();
      out = handler.createReply();
      out.write_ulong(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_countsEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // The result is written with write_ulong, so the same signed-to-unsigned reading described
      // for counts applies here.
      int _ob_narg_result = countsEx2(sessionTimeoutSeconds,sessionId);
      out = handler.createReply();
      out.write_ulong(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_diskUsageInfo(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Each holder acts as an out parameter: the operation fills its value field, and the handler
      // writes the three values after the call.
      DoubleHolder rootDiskSpaceMB = new DoubleHolder();
      DoubleHolder freeDiskSpaceMB = new DoubleHolder();
      DoubleHolder usedDiskSpaceMB = new DoubleHolder();
      diskUsageInfo(rootDiskSpaceMB,freeDiskSpaceMB,usedDiskSpaceMB);
      out = handler.createReply();
      // Out values are written in declaration order, root then free then used; the client reads
      // them back in that same order.
      out.write_double(rootDiskSpaceMB.value);
      out.write_double(freeDiskSpaceMB.value);
      out.write_double(usedDiskSpaceMB.value);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_diskUsageInfoEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // The holders are created after the session values are read, and they add nothing to the
      // request, since out parameters travel only in the reply.
      DoubleHolder rootDiskSpaceMB = new DoubleHolder();
      DoubleHolder freeDiskSpaceMB = new DoubleHolder();
      DoubleHolder usedDiskSpaceMB = new DoubleHolder();
      diskUsageInfoEx2(sessionTimeoutSeconds,sessionId,rootDiskSpaceMB,freeDiskSpaceMB,usedDiskSpaceMB);
      out = handler.createReply();
      out.write_double(rootDiskSpaceMB.value);
      out.write_double(freeDiskSpaceMB.value);
      out.write_double(usedDiskSpaceMB.value);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_exists(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      String logicalName = in.read_wstring();
      // A boolean result is written as a single CORBA boolean in the reply body.
      boolean _ob_narg_result = exists(logicalName);
      out = handler.createReply();
      out.write_boolean(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_existsEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      // Session values and name are passed in the same order they were read from the stream.
      boolean _ob_narg_result = existsEx2(sessionTimeoutSeconds,sessionId,logicalName);
      out = handler.createReply();
      out.write_boolean(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_free(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    // This operation has no try/catch, so it never produces an exception reply; any exception from
    // free() passes straight out of this method.
    free();
    out = handler.createReply();
    return out;
  }

  private OutputStream _OB_op_freeLocalFileReader(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // The key is the only argument; the reply carries no body on success.
      String key = in.read_wstring();
      freeLocalFileReader(key);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_freeLocalFileWriter(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Mirrors the reader form, reading one key and sending an empty reply on success.
      String key = in.read_wstring();
      freeLocalFileWriter(key);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_get(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      String logicalName = in.read_wstring();
      // The returned reader is an object reference, so FileSeqReaderHelper writes it as a
      // reference in the reply rather than copying file data.
      FileSeqReader _ob_narg_result = get(logicalName);
      out = handler.createReply();
      FileSeqReaderHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      // As in get, the reply carries only the reader reference produced by the operation.
      FileSeqReader _ob_narg_result = getEx2(sessionTimeoutSeconds,sessionId,logicalName);
      out = handler.createReply();
      FileSeqReaderHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getLastModifiedTime(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      String logicalName = in.read_wstring();
      // The time comes back as Int64sWire and is encoded by its type helper, not as a plain long.
      Int64sWire _ob_narg_result = getLastModifiedTime(logicalName);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getLastModifiedTimeEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      // Same encoding as getLastModifiedTime, after the two leading session values.
      Int64sWire _ob_narg_result = getLastModifiedTimeEx2(sessionTimeoutSeconds,sessionId,logicalName);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getLocalHostname(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Only a return value is sent; it is written as a wide string like every other string in
      // this class.
      String _ob_narg_result = getLocalHostname();
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getLocalHostnameEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // The Ex2 form needs the session values even though it takes no other arguments.
      String _ob_narg_result = getLocalHostnameEx2(sessionTimeoutSeconds,sessionId);
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getLogicalName(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Reads nothing from the request and writes a single wide string to the reply.
      String _ob_narg_result = getLogicalName();
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getLogicalNameEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // Session values are the only arguments read before the call.
      String _ob_narg_result = getLogicalNameEx2(sessionTimeoutSeconds,sessionId);
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getRootPath(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Reads nothing and writes the returned path as a wide string.
      String _ob_narg_result = getRootPath();
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getRootPathEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // Same reply encoding as getRootPath after reading the session values.
      String _ob_narg_result = getRootPathEx2(sessionTimeoutSeconds,sessionId);
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getSchema(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Unlike the other getters, the result is a float and goes out with write_float.
      float _ob_narg_result = getSchema();
      out = handler.createReply();
      out.write_float(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getSchemaEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // Also a float result, written after the session values have been consumed.
      float _ob_narg_result = getSchemaEx2(sessionTimeoutSeconds,sessionId);
      out = handler.createReply();
      out.write_float(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getTempPath(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Reads nothing and writes the returned path as a wide string.
      String _ob_narg_result = getTempPath();
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getTempPathEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // Same encoding as getTempPath, after reading the session values.
      String _ob_narg_result = getTempPathEx2(sessionTimeoutSeconds,sessionId);
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getVersion(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // The version is sent as a wide string with no other reply values.
      String _ob_narg_result = getVersion();
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_getVersionEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // Session values are read, then a single wide string is sent back.
      String _ob_narg_result = getVersionEx2(sessionTimeoutSeconds,sessionId);
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_isDir(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      String logicalName = in.read_wstring();
      // The boolean answer is the whole reply body.
      boolean _ob_narg_result = isDir(logicalName);
      out = handler.createReply();
      out.write_boolean(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_isDirEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      // Session values and name are read before the call, and the boolean answer is the whole
      // reply.
      boolean _ob_narg_result = isDirEx2(sessionTimeoutSeconds,sessionId,logicalName);
      out = handler.createReply();
      out.write_boolean(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_isFile(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      String logicalName = in.read_wstring();
      // Same shape as isDir: one name in, one boolean out.
      boolean _ob_narg_result = isFile(logicalName);
      out = handler.createReply();
      out.write_boolean(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_isFileEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      // Same shape as isDirEx2, calling the file check instead of the directory check.
      boolean _ob_narg_result = isFileEx2(sessionTimeoutSeconds,sessionId,logicalName);
      out = handler.createReply();
      out.write_boolean(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_listing(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      String logicalName = in.read_wstring();
      // The result array goes out through FilePropSeqHelper as a CORBA sequence, which carries its
      // own length before the elements.
      FileProp[] _ob_narg_result = listing(logicalName);
      out = handler.createReply();
      FilePropSeqHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_listingEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      // Session values are read first, then the listing is encoded exactly as in the plain form.
      FileProp[] _ob_narg_result = listingEx2(sessionTimeoutSeconds,sessionId,logicalName);
      out = handler.createReply();
      FilePropSeqHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_manageLocalFileReader(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // The file path is the only argument, and the reply is the string the operation returns.
      String filePath = in.read_wstring();
      String _ob_narg_result = manageLocalFileReader(filePath);
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_manageLocalFileWriter(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Three arguments in order: path, owner process id, and the deleteOnFree flag.
      String filePath = in.read_wstring();
      String ownerProcessId = in.read_wstring();
      boolean deleteOnFree = in.read_boolean();
      String _ob_narg_result = manageLocalFileWriter(filePath,ownerProcessId,deleteOnFree);
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_put(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // The logical name is an out parameter, so nothing is read for it; the empty holder is
      // filled by the operation.
      String physicalName = in.read_wstring();
      double fileSize = in.read_double();
      StringHolder logicalName = new StringHolder();
      FileSeqWriter _ob_narg_result = put(physicalName,fileSize,logicalName);
      out = handler.createReply();
      // The return value is written before the out value, so the client reads the writer reference
      // first and the logical name second.
      FileSeqWriterHelper.write(out,_ob_narg_result);
      out.write_wstring(logicalName.value);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_putEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Session values, then physical name and size; the logical name again comes back only
      // through its holder.
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String physicalName = in.read_wstring();
      double fileSize = in.read_double();
      StringHolder logicalName = new StringHolder();
      FileSeqWriter _ob_narg_result = putEx2(sessionTimeoutSeconds,sessionId,physicalName,fileSize,logicalName);
      out = handler.createReply();
      // Same reply order as put: writer reference first, then the logical name from the holder.
      FileSeqWriterHelper.write(out,_ob_narg_result);
      out.write_wstring(logicalName.value);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_putUnique(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Four inputs read in parameter order, physicalName, versionSuffix, filename, then fileSize;
      // logicalName is out only.
      String physicalName = in.read_wstring();
      String versionSuffix = in.read_wstring();
      String filename = in.read_wstring();
      double fileSize = in.read_double();
      StringHolder logicalName = new StringHolder();
      FileSeqWriter _ob_narg_result = putUnique(physicalName,versionSuffix,filename,fileSize,logicalName);
      out = handler.createReply();
      // Reply order is return value then out value, as in put.
      FileSeqWriterHelper.write(out,_ob_narg_result);
      out.write_wstring(logicalName.value);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_putUniqueEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Session values precede the four putUnique inputs.
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String physicalName = in.read_wstring();
      String versionSuffix = in.read_wstring();
      String filename = in.read_wstring();
      double fileSize = in.read_double();
      StringHolder logicalName = new StringHolder();
      FileSeqWriter _ob_narg_result = putUniqueEx2(sessionTimeoutSeconds,sessionId,physicalName,versionSuffix,filename,fileSize,logicalName);
      out = handler.createReply();
      // Same reply order as putUnique: writer reference, then logical name.
      FileSeqWriterHelper.write(out,_ob_narg_result);
      out.write_wstring(logicalName.value);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_remapSessions(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // The whole argument is one sequence of StringPair read by its helper, which reads the
      // length and then each pair.
      StringPair[] sessionForOid = SeqStringPairHelper.read(in);
      remapSessions(sessionForOid);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_remove(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // One name is read and the reply body is empty on success.
      String logicalName = in.read_wstring();
      remove(logicalName);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_removeEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // Session values, then the name; a successful reply carries nothing.
      String logicalName = in.read_wstring();
      removeEx2(sessionTimeoutSeconds,sessionId,logicalName);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_setLastModifiedTime(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      String logicalName = in.read_wstring();
      // The new time is decoded by the Int64sWire type helper after the name, matching the
      // parameter order.
      Int64sWire lastModifiedTime = Int64sWire_TYPEHelper.read(in);
      setLastModifiedTime(logicalName,lastModifiedTime);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_setLastModifiedTimeEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      // Session values, then name, then the Int64sWire time, in that order on the wire.
      Int64sWire lastModifiedTime = Int64sWire_TYPEHelper.read(in);
      setLastModifiedTimeEx2(sessionTimeoutSeconds,sessionId,logicalName,lastModifiedTime);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_size(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      String logicalName = in.read_wstring();
      // The size comes back as Int64sWire and is written through its type helper.
      Int64sWire _ob_narg_result = size(logicalName);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_sizeEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      // Same result encoding as size, after the session values and name.
      Int64sWire _ob_narg_result = sizeEx2(sessionTimeoutSeconds,sessionId,logicalName);
      out = handler.createReply();
      Int64sWire_TYPEHelper.write(out,_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_subCounts(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      String logicalName = in.read_wstring();
      // Name, then the recursive flag; the count is written with write_ulong, so the
      // signed-to-unsigned note for counts applies.
      boolean recursive = in.read_boolean();
      int _ob_narg_result = subCounts(logicalName,recursive);
      out = handler.createReply();
      out.write_ulong(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_subCountsEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      String logicalName = in.read_wstring();
      boolean recursive = in.read_boolean();
      // Session values, name and recursive flag are passed in read order; the result is sent as an
      // unsigned long.
      int _ob_narg_result = subCountsEx2(sessionTimeoutSeconds,sessionId,logicalName,recursive);
      out = handler.createReply();
      out.write_ulong(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_unregisterSessions(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // A sequence of strings read by SeqStringHelper is the only argument; the reply is empty on
      // success.
      String[] oids = SeqStringHelper.read(in);
      unregisterSessions(oids);
      out = handler.createReply();
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_versionInfo(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      // Reads nothing and writes the returned string as a wide string.
      String _ob_narg_result = versionInfo();
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }

  private OutputStream _OB_op_versionInfoEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try {
      long sessionTimeoutSeconds = in.read_longlong();
      byte[] sessionId = BufferHelper.read(in);
      // The last Ex2 handler: session values in, one wide string out.
      String _ob_narg_result = versionInfoEx2(sessionTimeoutSeconds,sessionId);
      out = handler.createReply();
      out.write_wstring(_ob_narg_result);
    }
    catch (oca_abuse _ob_except_oca_abuse) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out,_ob_except_oca_abuse);
    }
    return out;
  }
}
