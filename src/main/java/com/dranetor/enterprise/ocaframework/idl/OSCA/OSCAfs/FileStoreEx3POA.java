/*
 * Server-side skeleton that turns incoming CORBA requests for the file-store interface into calls
 * on abstract operations that a subclass implements. The ORB hands each request to _invoke, which
 * looks up the operation name in a sorted table by binary search and switches on the position
 * found to a private unmarshalling method. Each of those methods reads the arguments from the
 * request stream in wire order and calls the matching operation. It then builds either a normal
 * reply carrying the result and any out values, or, when the operation raises oca_abuse, an
 * exception reply carrying that exception. The class holds no instance fields; its only shared
 * state is the static repository-ID array filled once at class load.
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
 * Supplies only marshalling and dispatch; the FileStoreEx3Operations methods stay abstract, so a
 * concrete servant extends this class and every handler below ends in a call to one of its
 * methods.
 */
public abstract class FileStoreEx3POA extends Servant implements InvokeHandler, FileStoreEx3Operations {
   /**
    * Repository IDs this servant claims to implement: the OSCA and OCA FileStore, FileStoreEx,
    * FileStoreEx2 and FileStoreEx3 interfaces, eight entries in all, shared by every instance.
    */
   static final String[] _ob_ids_;

   /**
    * Builds a typed reference for this servant by narrowing the generic object reference that the
    * base Servant produces to FileStoreEx3.
    */
   public FileStoreEx3 _this() {
      return FileStoreEx3Helper.narrow(super._this_object());
   }

   /**
    * Same narrowing as the no-argument form, but the generic reference is obtained through the ORB
    * passed in.
    */
   public FileStoreEx3 _this(ORB orb) {
      return FileStoreEx3Helper.narrow(super._this_object(orb));
   }

   /**
    * Ignores both the POA and the object id and returns the shared static array itself, not a
    * copy, so every object of this servant reports the same IDs, and a caller that changes an
    * element changes it for all of them.
    */
   public String[] _all_interfaces(POA poa, byte[] objectId) {
      return _ob_ids_;
   }

   /**
    * Per-request entry point: maps opName to its handler and returns the reply stream that handler
    * built. A name not in the table, including one that differs only in letter case, ends in
    * BAD_OPERATION.
    */
   public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler) {
      // sorted for the binary search below
      String[] opNames = new String[]{"appendAndMove", "bytes", "bytesEx2", "checkout", "checkoutEx2", "checkoutForAppend", "checkoutForAppendEx2", "copy", "copyEx2", "counts", "countsEx2", "diskUsageInfo", "diskUsageInfoEx2", "exists", "existsEx2", "free", "freeLocalFileReader", "freeLocalFileWriter", "get", "getEx2", "getEx3", "getLastModifiedTime", "getLastModifiedTimeEx2", "getLocalHostname", "getLocalHostnameEx2", "getLogicalName", "getLogicalNameEx2", "getRootPath", "getRootPathEx2", "getSchema", "getSchemaEx2", "getTempPath", "getTempPathEx2", "getVersion", "getVersionEx2", "isDir", "isDirEx2", "isFile", "isFileEx2", "listing", "listingEx2", "manageLocalFileReader", "manageLocalFileWriter", "put", "putEx2", "putUnique", "putUniqueEx2", "remapSessions", "remove", "removeEx2", "removeEx3", "setLastModifiedTime", "setLastModifiedTimeEx2", "size", "sizeEx2", "subCounts", "subCountsEx2", "unregisterSessions", "versionInfo", "versionInfoEx2"};
      // The search range is the half-open interval [left, right), so right starts at the table
      // length of 60, one past the last valid position.
      int left = 0;
      int right = opNames.length;
      // Stays -1 when no entry matches, which sends control to the default branch of the switch.
      int index = -1;

      while(left < right) {
         // Example for "free": mid 30 is "getSchemaEx2", which compares greater, so right becomes
         // 30; mid 15 is "free", an exact match, so index 15 selects invokeFree.
         int mid = (left + right) / 2;
         // String.compareTo orders by UTF-16 code units, and the table must follow that order: a
         // prefix sorts before its extensions and uppercase before lowercase, which puts "get" at
         // 18 ahead of "getEx2" at 19 and "getEx3" at 20 ahead of "getLastModifiedTime" at 21.
         int cmp = opNames[mid].compareTo(opName);
         if(cmp == 0) {
            index = mid;
            break;
         }

         // A positive result means the probed name sorts after opName, so the upper part is
         // dropped. For an unknown name such as "foo", the range shrinks to [15, 15), the loop
         // stops with index still -1, and the request is refused.
         if(cmp > 0) {
            right = mid;
         } else {
            left = mid + 1;
         }
      }

      // Case labels are positions in opNames, so inserting a name shifts every later position and
      // all later cases must be renumbered to match; otherwise requests silently run a
      // neighbouring handler.
      switch(index) {
      case 0:
         return this.invokeAppendAndMove(in, handler);
      case 1:
         return this.invokeBytes(in, handler);
      case 2:
         return this.invokeBytesEx2(in, handler);
      case 3:
         return this.invokeCheckout(in, handler);
      case 4:
         return this.invokeCheckoutEx2(in, handler);
      case 5:
         return this.invokeCheckoutForAppend(in, handler);
      case 6:
         return this.invokeCheckoutForAppendEx2(in, handler);
      case 7:
         return this.invokeCopy(in, handler);
      case 8:
         return this.invokeCopyEx2(in, handler);
      case 9:
         return this.invokeCounts(in, handler);
      case 10:
         return this.invokeCountsEx2(in, handler);
      case 11:
         return this.invokeDiskUsageInfo(in, handler);
      case 12:
         return this.invokeDiskUsageInfoEx2(in, handler);
      case 13:
         return this.invokeExists(in, handler);
      case 14:
         return this.invokeExistsEx2(in, handler);
      case 15:
         return this.invokeFree(in, handler);
      case 16:
         return this.invokeFreeLocalFileReader(in, handler);
      case 17:
         return this.invokeFreeLocalFileWriter(in, handler);
      case 18:
         return this.invokeGet(in, handler);
      case 19:
         return this.invokeGetEx2(in, handler);
      case 20:
         return this.invokeGetEx3(in, handler);
      case 21:
         return this.invokeGetLastModifiedTime(in, handler);
      case 22:
         return this.invokeGetLastModifiedTimeEx2(in, handler);
      case 23:
         return this.invokeGetLocalHostname(in, handler);
      case 24:
         return this.invokeGetLocalHostnameEx2(in, handler);
      case 25:
         return this.invokeGetLogicalName(in, handler);
      case 26:
         return this.invokeGetLogicalNameEx2(in, handler);
      case 27:
         return this.invokeGetRootPath(in, handler);
      case 28:
         return this.invokeGetRootPathEx2(in, handler);
      case 29:
         return this.invokeGetSchema(in, handler);
      case 30:
         return this.invokeGetSchemaEx2(in, handler);
      case 31:
         return this.invokeGetTempPath(in, handler);
      case 32:
         return this.invokeGetTempPathEx2(in, handler);
      case 33:
         return this.invokeGetVersion(in, handler);
      case 34:
         return this.invokeGetVersionEx2(in, handler);
      case 35:
         return this.invokeIsDir(in, handler);
      case 36:
         return this.invokeIsDirEx2(in, handler);
      case 37:
         return this.invokeIsFile(in, handler);
      case 38:
         return this.invokeIsFileEx2(in, handler);
      case 39:
         return this.invokeListing(in, handler);
      case 40:
         return this.invokeListingEx2(in, handler);
      case 41:
         return this.invokeManageLocalFileReader(in, handler);
      case 42:
         return this.invokeManageLocalFileWriter(in, handler);
      case 43:
         return this.invokePut(in, handler);
      case 44:
         return this.invokePutEx2(in, handler);
      case 45:
         return this.invokePutUnique(in, handler);
      case 46:
         return this.invokePutUniqueEx2(in, handler);
      case 47:
         return this.invokeRemapSessions(in, handler);
      case 48:
         return this.invokeRemove(in, handler);
      case 49:
         return this.invokeRemoveEx2(in, handler);
      case 50:
         return this.invokeRemoveEx3(in, handler);
      case 51:
         return this.invokeSetLastModifiedTime(in, handler);
      case 52:
         return this.invokeSetLastModifiedTimeEx2(in, handler);
      case 53:
         return this.invokeSize(in, handler);
      case 54:
         return this.invokeSizeEx2(in, handler);
      case 55:
         return this.invokeSubCounts(in, handler);
      case 56:
         return this.invokeSubCountsEx2(in, handler);
      case 57:
         return this.invokeUnregisterSessions(in, handler);
      case 58:
         return this.invokeVersionInfo(in, handler);
      case 59:
         return this.invokeVersionInfoEx2(in, handler);
      default:
         // Reached only when index is -1; the client gets a CORBA system exception instead of a
         // reply.
         throw new BAD_OPERATION();
      }
   }

   /**
    * Handles appendAndMove, whose request carries five arguments: a long, a byte buffer, a wide
    * string, a double and a second wide string. The reply is a FileSeqWriter reference.
    */
   private OutputStream invokeAppendAndMove(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         // Reads must follow exactly the order in which the client stub wrote the arguments,
         // because the stream carries no field names; reading them out of order would misparse
         // every value after the first mismatch.
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         double arg3 = in.read_double();
         String arg4 = in.read_wstring();
         // The reply stream is created only after the operation returns, so if the operation
         // throws oca_abuse no half-written normal reply exists and the catch starts a clean
         // exception reply.
         FileSeqWriter result = this.appendAndMove(arg0, arg1, arg2, arg3, arg4);
         out = handler.createReply();
         FileSeqWriterHelper.write(out, result);
      } catch (oca_abuse ex) {
         // oca_abuse is the only exception turned into a reply here; any other exception thrown by
         // the reads or the operation leaves this method for the ORB to deal with.
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      // Both the success path and the oca_abuse path assign out before this point, so the caller
      // never receives the initial null from a path that reaches here.
      return out;
   }

   /**
    * Takes no arguments, so the request stream is never read; the Int64sWire result is marshalled
    * by Int64sWire_TYPEHelper rather than written directly with a stream primitive.
    */
   private OutputStream invokeBytes(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         Int64sWire result = this.bytes();
         out = handler.createReply();
         Int64sWire_TYPEHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Same reply as bytes, but the request first carries a long and a byte buffer. Every Ex2 and
    * Ex3 handler in this class reads that leading pair, always in this order, before the
    * operation's own arguments.
    */
   private OutputStream invokeBytesEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         Int64sWire result = this.bytesEx2(arg0, arg1);
         out = handler.createReply();
         Int64sWire_TYPEHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads a wide string and then a double, and replies with the FileSeqWriter reference that
    * checkout returns; oca_abuse replaces that reply with an exception reply.
    */
   private OutputStream invokeCheckout(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         double arg1 = in.read_double();
         FileSeqWriter result = this.checkout(arg0, arg1);
         out = handler.createReply();
         FileSeqWriterHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Wire layout is checkout's wide string and double preceded by the long and buffer pair, four
    * arguments in all; appendAndMove shares this prefix and adds one more wide string at the end.
    */
   private OutputStream invokeCheckoutEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         double arg3 = in.read_double();
         FileSeqWriter result = this.checkoutEx2(arg0, arg1, arg2, arg3);
         out = handler.createReply();
         FileSeqWriterHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Request and reply layout match checkout exactly, a wide string then a double returning a
    * FileSeqWriter, so only the operation name the client sends decides which of the two
    * implementations runs.
    */
   private OutputStream invokeCheckoutForAppend(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         double arg1 = in.read_double();
         FileSeqWriter result = this.checkoutForAppend(arg0, arg1);
         out = handler.createReply();
         FileSeqWriterHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Same four-argument layout as checkoutEx2, dispatched to the append variant instead.
    */
   private OutputStream invokeCheckoutForAppendEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         double arg3 = in.read_double();
         FileSeqWriter result = this.checkoutForAppendEx2(arg0, arg1, arg2, arg3);
         out = handler.createReply();
         FileSeqWriterHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads two wide strings and a boolean; copy returns nothing, so a successful reply is created
    * and returned with an empty body.
    */
   private OutputStream invokeCopy(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         String arg1 = in.read_wstring();
         boolean arg2 = in.read_boolean();
         this.copy(arg0, arg1, arg2);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The copy arguments, two wide strings and a boolean, follow the leading long and buffer; the
    * reply body is empty on success.
    */
   private OutputStream invokeCopyEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         String arg3 = in.read_wstring();
         boolean arg4 = in.read_boolean();
         this.copyEx2(arg0, arg1, arg2, arg3, arg4);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The Java int result is sent as a CORBA unsigned long: the 32 bits go out unchanged, so an int
    * of -1 arrives at a peer that reads it as unsigned as 4294967295.
    */
   private OutputStream invokeCounts(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         int result = this.counts();
         out = handler.createReply();
         out.write_ulong(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads only the leading long and buffer, then sends the int result as an unsigned long, just
    * as counts does.
    */
   private OutputStream invokeCountsEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         int result = this.countsEx2(arg0, arg1);
         out = handler.createReply();
         out.write_ulong(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The three values are out parameters. Fresh DoubleHolders are passed in, the operation fills
    * them, and their values are written to the reply in parameter order. A holder the operation
    * leaves untouched is sent with its initial value of 0.0.
    */
   private OutputStream invokeDiskUsageInfo(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         DoubleHolder holder0 = new DoubleHolder();
         DoubleHolder holder1 = new DoubleHolder();
         DoubleHolder holder2 = new DoubleHolder();
         this.diskUsageInfo(holder0, holder1, holder2);
         out = handler.createReply();
         // The reply order must match the parameter order of diskUsageInfo, because the client
         // reads the three doubles back by position alone.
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
    * Holders are numbered after their parameter positions, 2 to 4, since positions 0 and 1 hold
    * the long and the buffer; the three doubles are written in that same order.
    */
   private OutputStream invokeDiskUsageInfoEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         DoubleHolder holder2 = new DoubleHolder();
         DoubleHolder holder3 = new DoubleHolder();
         DoubleHolder holder4 = new DoubleHolder();
         this.diskUsageInfoEx2(arg0, arg1, holder2, holder3, holder4);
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
    * Reads one wide string and replies with the boolean from exists.
    */
   private OutputStream invokeExists(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         boolean result = this.exists(arg0);
         out = handler.createReply();
         out.write_boolean(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The path follows the leading long and buffer; the boolean result is written the same way as
    * in exists.
    */
   private OutputStream invokeExistsEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         boolean result = this.existsEx2(arg0, arg1, arg2);
         out = handler.createReply();
         out.write_boolean(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The only handler without a try block: free is called with no handler for oca_abuse, and the
    * request stream is never read, so a normal empty reply is built unless an exception leaves the
    * method.
    */
   private OutputStream invokeFree(InputStream in, ResponseHandler handler) {
      OutputStream out = null;
      this.free();
      out = handler.createReply();
      return out;
   }

   /**
    * One wide-string argument; the reply is empty on success and an exception reply if oca_abuse
    * is raised.
    */
   private OutputStream invokeFreeLocalFileReader(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         this.freeLocalFileReader(arg0);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Same one-wide-string request and empty reply as freeLocalFileReader, dispatched to the writer
    * variant.
    */
   private OutputStream invokeFreeLocalFileWriter(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         this.freeLocalFileWriter(arg0);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads a single wide string and replies with the FileSeqReader reference from get, written by
    * its helper.
    */
   private OutputStream invokeGet(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         FileSeqReader result = this.get(arg0);
         out = handler.createReply();
         FileSeqReaderHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The path follows the leading long and buffer; the reply carries a FileSeqReader exactly as in
    * get.
    */
   private OutputStream invokeGetEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         FileSeqReader result = this.getEx2(arg0, arg1, arg2);
         out = handler.createReply();
         FileSeqReaderHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Extends the getEx2 layout with a boolean read after the path; it has to come last because
    * that is where the client writes it.
    */
   private OutputStream invokeGetEx3(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         boolean arg3 = in.read_boolean();
         FileSeqReader result = this.getEx3(arg0, arg1, arg2, arg3);
         out = handler.createReply();
         FileSeqReaderHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads a wide string and writes the Int64sWire result through its TYPEHelper, the same
    * encoding setLastModifiedTime reads back.
    */
   private OutputStream invokeGetLastModifiedTime(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         Int64sWire result = this.getLastModifiedTime(arg0);
         out = handler.createReply();
         Int64sWire_TYPEHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The path follows the leading long and buffer; the result is encoded as in
    * getLastModifiedTime.
    */
   private OutputStream invokeGetLastModifiedTimeEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         Int64sWire result = this.getLastModifiedTimeEx2(arg0, arg1, arg2);
         out = handler.createReply();
         Int64sWire_TYPEHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * No arguments are read; the String result is written as a wide string.
    */
   private OutputStream invokeGetLocalHostname(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String result = this.getLocalHostname();
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads only the leading long and buffer, then writes the string result as a wide string.
    */
   private OutputStream invokeGetLocalHostnameEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String result = this.getLocalHostnameEx2(arg0, arg1);
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Argument-free request; replies with the wide string returned by getLogicalName.
    */
   private OutputStream invokeGetLogicalName(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String result = this.getLogicalName();
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Only the leading long and buffer are read before the call; the reply is one wide string.
    */
   private OutputStream invokeGetLogicalNameEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String result = this.getLogicalNameEx2(arg0, arg1);
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Argument-free request; replies with the wide string returned by getRootPath.
    */
   private OutputStream invokeGetRootPath(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String result = this.getRootPath();
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Only the leading long and buffer are read before the call; the reply is one wide string.
    */
   private OutputStream invokeGetRootPathEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String result = this.getRootPathEx2(arg0, arg1);
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The float result is written with write_float, so it travels as a single-precision value, not
    * widened to a double.
    */
   private OutputStream invokeGetSchema(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         float result = this.getSchema();
         out = handler.createReply();
         out.write_float(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Only the leading long and buffer are read; the float result travels as in getSchema.
    */
   private OutputStream invokeGetSchemaEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         float result = this.getSchemaEx2(arg0, arg1);
         out = handler.createReply();
         out.write_float(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Argument-free request; replies with the wide string returned by getTempPath.
    */
   private OutputStream invokeGetTempPath(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String result = this.getTempPath();
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Only the leading long and buffer are read before the call; the reply is one wide string.
    */
   private OutputStream invokeGetTempPathEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String result = this.getTempPathEx2(arg0, arg1);
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Argument-free request; replies with the wide string returned by getVersion.
    */
   private OutputStream invokeGetVersion(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String result = this.getVersion();
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Only the leading long and buffer are read before the call; the reply is one wide string.
    */
   private OutputStream invokeGetVersionEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String result = this.getVersionEx2(arg0, arg1);
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads one wide string and replies with the boolean from isDir.
    */
   private OutputStream invokeIsDir(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         boolean result = this.isDir(arg0);
         out = handler.createReply();
         out.write_boolean(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The path follows the leading long and buffer; the boolean reply is as in isDir.
    */
   private OutputStream invokeIsDirEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         boolean result = this.isDirEx2(arg0, arg1, arg2);
         out = handler.createReply();
         out.write_boolean(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads one wide string and replies with the boolean from isFile.
    */
   private OutputStream invokeIsFile(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         boolean result = this.isFile(arg0);
         out = handler.createReply();
         out.write_boolean(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The path follows the leading long and buffer; the boolean reply is as in isFile.
    */
   private OutputStream invokeIsFileEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         boolean result = this.isFileEx2(arg0, arg1, arg2);
         out = handler.createReply();
         out.write_boolean(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads one wide string and writes the returned FileProp array as a sequence through
    * FilePropSeqHelper.
    */
   private OutputStream invokeListing(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         FileProp[] result = this.listing(arg0);
         out = handler.createReply();
         FilePropSeqHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The path follows the leading long and buffer; the array reply is as in listing.
    */
   private OutputStream invokeListingEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         FileProp[] result = this.listingEx2(arg0, arg1, arg2);
         out = handler.createReply();
         FilePropSeqHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads one wide string and replies with the wide string that manageLocalFileReader returns.
    */
   private OutputStream invokeManageLocalFileReader(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         String result = this.manageLocalFileReader(arg0);
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads two wide strings and then a boolean, and replies with a wide string; the argument
    * layout matches copy, but the reply carries a result.
    */
   private OutputStream invokeManageLocalFileWriter(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         String arg1 = in.read_wstring();
         boolean arg2 = in.read_boolean();
         String result = this.manageLocalFileWriter(arg0, arg1, arg2);
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Returns two values: the FileSeqWriter return value is written first and the StringHolder's
    * value after it, the order in which a client stub reads them back.
    */
   private OutputStream invokePut(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         double arg1 = in.read_double();
         StringHolder holder2 = new StringHolder();
         FileSeqWriter result = this.put(arg0, arg1, holder2);
         out = handler.createReply();
         FileSeqWriterHelper.write(out, result);
         // Whatever the operation left in the holder is sent; it starts as null, so the operation
         // is expected to fill it.
         out.write_wstring(holder2.value);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The put arguments follow the leading long and buffer; the holder is numbered 4 after its
    * parameter position, and the reply again puts the writer before the out string.
    */
   private OutputStream invokePutEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         double arg3 = in.read_double();
         StringHolder holder4 = new StringHolder();
         FileSeqWriter result = this.putEx2(arg0, arg1, arg2, arg3, holder4);
         out = handler.createReply();
         FileSeqWriterHelper.write(out, result);
         out.write_wstring(holder4.value);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads three wide strings and a double, then replies with the FileSeqWriter followed by the
    * out string, in the same way as put.
    */
   private OutputStream invokePutUnique(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         String arg1 = in.read_wstring();
         String arg2 = in.read_wstring();
         double arg3 = in.read_double();
         StringHolder holder4 = new StringHolder();
         FileSeqWriter result = this.putUnique(arg0, arg1, arg2, arg3, holder4);
         out = handler.createReply();
         FileSeqWriterHelper.write(out, result);
         out.write_wstring(holder4.value);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Seven parameters: the long, the buffer, the three wide strings and the double of putUnique,
    * plus the out holder; the reply is the writer followed by the holder's string.
    */
   private OutputStream invokePutUniqueEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         String arg3 = in.read_wstring();
         String arg4 = in.read_wstring();
         double arg5 = in.read_double();
         StringHolder holder6 = new StringHolder();
         FileSeqWriter result = this.putUniqueEx2(arg0, arg1, arg2, arg3, arg4, arg5, holder6);
         out = handler.createReply();
         FileSeqWriterHelper.write(out, result);
         out.write_wstring(holder6.value);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The whole StringPair sequence is read through SeqStringPairHelper before remapSessions is
    * called; the reply is empty on success.
    */
   private OutputStream invokeRemapSessions(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         StringPair[] arg0 = SeqStringPairHelper.read(in);
         this.remapSessions(arg0);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads one wide string; the reply is empty on success.
    */
   private OutputStream invokeRemove(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         this.remove(arg0);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The path follows the leading long and buffer; the reply is empty on success.
    */
   private OutputStream invokeRemoveEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         this.removeEx2(arg0, arg1, arg2);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Same wire layout as removeEx2, a long, a buffer and a wide string, so only the operation name
    * decides which of the two implementations runs.
    */
   private OutputStream invokeRemoveEx3(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         this.removeEx3(arg0, arg1, arg2);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads the path, then an Int64sWire through its TYPEHelper, the reverse of how
    * getLastModifiedTime writes its result; the reply is empty on success.
    */
   private OutputStream invokeSetLastModifiedTime(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         Int64sWire arg1 = Int64sWire_TYPEHelper.read(in);
         this.setLastModifiedTime(arg0, arg1);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The path and the Int64sWire value follow the leading long and buffer, in that order.
    */
   private OutputStream invokeSetLastModifiedTimeEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         Int64sWire arg3 = Int64sWire_TYPEHelper.read(in);
         this.setLastModifiedTimeEx2(arg0, arg1, arg2, arg3);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Reads one wide string and writes the Int64sWire result through its TYPEHelper.
    */
   private OutputStream invokeSize(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         Int64sWire result = this.size(arg0);
         out = handler.createReply();
         Int64sWire_TYPEHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The path follows the leading long and buffer; the result is encoded as in size.
    */
   private OutputStream invokeSizeEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         Int64sWire result = this.sizeEx2(arg0, arg1, arg2);
         out = handler.createReply();
         Int64sWire_TYPEHelper.write(out, result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * A boolean follows the path; the int result goes out as an unsigned long, with the same
    * bit-for-bit treatment of negative values as counts.
    */
   private OutputStream invokeSubCounts(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String arg0 = in.read_wstring();
         boolean arg1 = in.read_boolean();
         int result = this.subCounts(arg0, arg1);
         out = handler.createReply();
         out.write_ulong(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The subCounts arguments, a wide string and a boolean, follow the leading long and buffer; the
    * result is sent as an unsigned long.
    */
   private OutputStream invokeSubCountsEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String arg2 = in.read_wstring();
         boolean arg3 = in.read_boolean();
         int result = this.subCountsEx2(arg0, arg1, arg2, arg3);
         out = handler.createReply();
         out.write_ulong(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * The whole string sequence is read through SeqStringHelper before unregisterSessions is
    * called; the reply is empty on success.
    */
   private OutputStream invokeUnregisterSessions(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String[] arg0 = SeqStringHelper.read(in);
         this.unregisterSessions(arg0);
         out = handler.createReply();
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Argument-free request; replies with the wide string returned by versionInfo.
    */
   private OutputStream invokeVersionInfo(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         String result = this.versionInfo();
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   /**
    * Only the leading long and buffer are read before the call; the reply is one wide string.
    */
   private OutputStream invokeVersionInfoEx2(InputStream in, ResponseHandler handler) {
      OutputStream out = null;

      try {
         long arg0 = in.read_longlong();
         byte[] arg1 = BufferHelper.read(in);
         String result = this.versionInfoEx2(arg0, arg1);
         out = handler.createReply();
         out.write_wstring(result);
      } catch (oca_abuse ex) {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }

      return out;
   }

   static {
      // Runs once at class load, before any servant exists; _all_interfaces reports the IDs in
      // this order, with this interface's own ID first and the interfaces it also serves after it.
      String[] ids = new String[]{"IDL:OSCA/OSCAfs/FileStoreEx3:3.0", "IDL:OCA/OCAfs/FileStoreEx3:3.0", "IDL:OCA/OCAfs/FileStoreEx2:3.0", "IDL:OCA/OCAfs/FileStoreEx:3.0", "IDL:OCA/OCAfs/FileStore:3.0", "IDL:OSCA/OSCAfs/FileStoreEx2:3.0", "IDL:OSCA/OSCAfs/FileStoreEx:3.0", "IDL:OSCA/OSCAfs/FileStore:3.0"};
      _ob_ids_ = ids;
   }
}
