/*
 * Server-side skeleton that turns incoming FileStore requests into calls on the abstract
 * operations a subclass implements. _invoke finds the operation name in a sorted table by binary
 * search and switches on its index to a private handler. Each handler reads the in-arguments from
 * the request stream in their declared order, calls the operation, opens a normal reply and writes
 * the return value, then any out-values. When the operation throws oca_abuse, the handler opens an
 * exception reply and writes that exception instead. Other exceptions are not caught here and
 * leave _invoke.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FilePropSeqHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire_TYPEHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReaderHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterHelper;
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

abstract public class FileStorePOA extends Servant implements InvokeHandler, FileStoreOperations
{
   /**
    * Repository ids this servant reports: the OSCA interface first, then the OCA base interface it
    * extends.
    */
   static final String[] _ob_ids_ = { "IDL:OSCA/OSCAfs/FileStore:3.0", "IDL:OCA/OCAfs/FileStore:3.0" };

   public FileStore _this()
   {
      // Activates or looks up this servant through the default POA mechanism and converts the
      // resulting reference with FileStoreHelper.narrow.
      return FileStoreHelper.narrow(_this_object());
   }

   public FileStore _this(ORB orb)
   {
      return FileStoreHelper.narrow(_this_object(orb));
   }

   /**
    * Returns the same shared array whatever POA or object id is passed.
    */
   public String[] _all_interfaces(POA poa, byte[] objectId)
   {
      return _ob_ids_;
   }

   public OutputStream _invoke(String method, InputStream istream, ResponseHandler handler)
   {
      // Must stay sorted by String.compareTo, because the binary search below depends on it. The
      // switch cases use these positions, so a new name has to be inserted in order and the case
      // numbers after it shifted. A prefix sorts before the longer name, so "free" precedes
      // "freeLocalFileReader".
      String[] methods = { "bytes", "checkout", "copy", "counts", "diskUsageInfo", "exists", "free", "freeLocalFileReader", "freeLocalFileWriter", "get", "getLastModifiedTime", "getLocalHostname", "getLogicalName", "getRootPath", "getSchema", "getTempPath", "getVersion", "isDir", "isFile", "listing", "manageLocalFileReader", "manageLocalFileWriter", "put", "putUnique", "remove", "setLastModifiedTime", "size", "subCounts", "versionInfo" };
      int _upper = methods.length;
      int _lower = 0;

      int _method = -1;
      // Example for "exists": lower 0, upper 29 gives index 14 "getSchema", which is greater, so
      // upper becomes 14. Index 7 "freeLocalFileReader" is greater, so upper becomes 7. Index 3
      // "counts" is smaller, so lower becomes 4. Index 5 matches, so _method is 5.
      while (_upper > _lower)
      {
        int _index = (_upper + _lower) / 2;
	int _res = methods[_index].compareTo(method);
        if (_res == 0)
        {
	   _method = _index;
	   break;
        }
	else if (_res > 0)
	{
 	   // The table entry sorts after the requested name, so the match can only lie below _index;
 	   // upper is exclusive.
 	   _upper = _index;
        }
        else
        {
	   // The table entry sorts before the requested name, so the search continues above _index.
	   _lower = _index + 1;
        }
      }

      OutputStream out = null;
      // _method stays -1 when the loop ends without a match, for example for an empty or
      // misspelled name, and that reaches the default branch.
      switch (_method)
      {
         case 0:
         {
            out = handleBytes(istream, handler);
            break;
         }
         case 1:
         {
            out = handleCheckout(istream, handler);
            break;
         }
         case 2:
         {
            out = handleCopy(istream, handler);
            break;
         }
         case 3:
         {
            out = handleCounts(istream, handler);
            break;
         }
         case 4:
         {
            out = handleDiskUsageInfo(istream, handler);
            break;
         }
         case 5:
         {
            out = handleExists(istream, handler);
            break;
         }
         case 6:
         {
            out = handleFree(istream, handler);
            break;
         }
         case 7:
         {
            out = handleFreeLocalFileReader(istream, handler);
            break;
         }
         case 8:
         {
            out = handleFreeLocalFileWriter(istream, handler);
            break;
         }
         case 9:
         {
            out = handleGet(istream, handler);
            break;
         }
         case 10:
         {
            out = handleGetLastModifiedTime(istream, handler);
            break;
         }
         case 11:
         {
            out = handleGetLocalHostname(istream, handler);
            break;
         }
         case 12:
         {
            out = handleGetLogicalName(istream, handler);
            break;
         }
         case 13:
         {
            out = handleGetRootPath(istream, handler);
            break;
         }
         case 14:
         {
            out = handleGetSchema(istream, handler);
            break;
         }
         case 15:
         {
            out = handleGetTempPath(istream, handler);
            break;
         }
         case 16:
         {
            out = handleGetVersion(istream, handler);
            break;
         }
         case 17:
         {
            out = handleIsDir(istream, handler);
            break;
         }
         case 18:
         {
            out = handleIsFile(istream, handler);
            break;
         }
         case 19:
         {
            out = handleListing(istream, handler);
            break;
         }
         case 20:
         {
            out = handleManageLocalFileReader(istream, handler);
            break;
         }
         case 21:
         {
            out = handleManageLocalFileWriter(istream, handler);
            break;
         }
         case 22:
         {
            out = handlePut(istream, handler);
            break;
         }
         case 23:
         {
            out = handlePutUnique(istream, handler);
            break;
         }
         case 24:
         {
            out = handleRemove(istream, handler);
            break;
         }
         case 25:
         {
            out = handleSetLastModifiedTime(istream, handler);
            break;
         }
         case 26:
         {
            out = handleSize(istream, handler);
            break;
         }
         case 27:
         {
            out = handleSubCounts(istream, handler);
            break;
         }
         case 28:
         {
            out = handleVersionInfo(istream, handler);
            break;
         }
         default:
         {
            // Unknown operation names are rejected with a CORBA system exception instead of a
            // reply.
            throw new BAD_OPERATION();
         }
      }
      return out;
   }

   // helper methods
   private OutputStream handleBytes(InputStream istream, ResponseHandler handler)
   {
      // Takes no in-arguments, so nothing is read from istream.
      OutputStream out = null;
      try
      {
         Int64sWire __result = null;
         __result = this.bytes();
         // The reply is created only after the operation returns, so a thrown oca_abuse never
         // leaves a half-written normal reply.
         out = handler.createReply();
         // Int64sWire has its own helper, which decides how the value is laid out on the wire.
         Int64sWire_TYPEHelper.write(out, __result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleCheckout(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         // Read order matters: the wide-string filename comes before the double size, matching the
         // caller's marshalling order.
         String filename = istream.read_wstring();
         double size = istream.read_double();

         FileSeqWriter __result = null;
         __result = this.checkout(filename, size);
         out = handler.createReply();
         // The returned writer travels back as an object reference through FileSeqWriterHelper.
         FileSeqWriterHelper.write(out, __result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleCopy(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         // Source path, destination path, then the recursive flag, in that order.
         String srcPath = istream.read_wstring();
         String destPath = istream.read_wstring();
         boolean recursive = istream.read_boolean();

         this.copy(srcPath, destPath, recursive);
         // The copy operation returns nothing, so the normal reply carries no body.
         out = handler.createReply();
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleCounts(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         int __result = (int)0;
         __result = this.counts();
         out = handler.createReply();
         // The Java int goes out as an IDL unsigned long, keeping the same 32 bits; a negative int
         // arrives as a large unsigned count.
         out.write_ulong(__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleDiskUsageInfo(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         // Fresh holders serve as out-parameters; the operation fills their value fields, which
         // start at 0.0.
         DoubleHolder logicalQuota = new DoubleHolder();
         DoubleHolder logicalUsage = new DoubleHolder();
         DoubleHolder physicalUsage = new DoubleHolder();

         this.diskUsageInfo(logicalQuota, logicalUsage, physicalUsage);
         out = handler.createReply();
         // Out-values are written after the reply is opened, in the same quota, logical-usage,
         // physical-usage order as the parameters.
         out.write_double(logicalQuota.value);
         out.write_double(logicalUsage.value);
         out.write_double(physicalUsage.value);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleExists(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         // A single wide-string argument is read before the operation is called.
         String filename = istream.read_wstring();

         boolean __result = false;
         __result = this.exists(filename);
         out = handler.createReply();
         // The boolean result is the whole reply body.
         out.write_boolean(__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleFree(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      // There is no exception branch here: the operation is called and an empty normal reply is
      // created.
      this.free();
      out = handler.createReply();
      return out;
   }

   private OutputStream handleFreeLocalFileReader(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         // The path names an entry that the reader-release operation acts on; the reply has no
         // body.
         String localFilePath = istream.read_wstring();

         this.freeLocalFileReader(localFilePath);
         out = handler.createReply();
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleFreeLocalFileWriter(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         // Same shape as the reader release: one wide-string path in, an empty reply out.
         String localFilePath = istream.read_wstring();

         this.freeLocalFileWriter(localFilePath);
         out = handler.createReply();
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleGet(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String filename = istream.read_wstring();

         FileSeqReader __result = null;
         __result = this.get(filename);
         out = handler.createReply();
         // The reader comes back as an object reference written by FileSeqReaderHelper.
         FileSeqReaderHelper.write(out, __result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleGetLastModifiedTime(InputStream istream, ResponseHandler handler)
   {
      // The filename is read as a wide string, and the time is returned through the Int64sWire
      // helper.
      OutputStream out = null;
      try
      {
         String filename = istream.read_wstring();

         Int64sWire __result = null;
         __result = this.getLastModifiedTime(filename);
         out = handler.createReply();
         Int64sWire_TYPEHelper.write(out, __result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleGetLocalHostname(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         // The empty initial value is always replaced by the operation's result before anything is
         // written.
         String __result = "";
         __result = this.getLocalHostname();
         out = handler.createReply();
         out.write_wstring((String)__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleGetLogicalName(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String __result = "";
         __result = this.getLogicalName();
         out = handler.createReply();
         // Written as a wide string, like every string result of this skeleton.
         out.write_wstring((String)__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleGetRootPath(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String __result = "";
         __result = this.getRootPath();
         out = handler.createReply();
         // Takes no arguments; the reply holds only the returned path.
         out.write_wstring((String)__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleGetSchema(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         float __result = (float)0.0;
         __result = this.getSchema();
         out = handler.createReply();
         // The float result is written as an IDL float.
         out.write_float(__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleGetTempPath(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String __result = "";
         __result = this.getTempPath();
         out = handler.createReply();
         // Same pattern as getRootPath: no arguments and a single wide-string result.
         out.write_wstring((String)__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleGetVersion(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String __result = "";
         __result = this.getVersion();
         out = handler.createReply();
         // No in-arguments are read for this query.
         out.write_wstring((String)__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleIsDir(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String filename = istream.read_wstring();

         boolean __result = false;
         // Same request and reply layout as exists: one wide string in, one boolean out.
         __result = this.isDir(filename);
         out = handler.createReply();
         out.write_boolean(__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleIsFile(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String filename = istream.read_wstring();

         boolean __result = false;
         // Mirrors isDir, with the same wide-string argument and boolean result.
         __result = this.isFile(filename);
         out = handler.createReply();
         out.write_boolean(__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleListing(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String filename = istream.read_wstring();

         // The listing is an array of FileProp, marshalled as a sequence by FilePropSeqHelper.
         com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp[] __result = null;
         __result = this.listing(filename);
         out = handler.createReply();
         FilePropSeqHelper.write(out, __result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleManageLocalFileReader(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String serverPath = istream.read_wstring();

         String __result = "";
         // The wide-string result of the reader call becomes the reply body.
         __result = this.manageLocalFileReader(serverPath);
         out = handler.createReply();
         out.write_wstring((String)__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleManageLocalFileWriter(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         // Server path, temp path, then the overwrite flag, matching the caller's write order.
         String serverPath = istream.read_wstring();
         String tempPath = istream.read_wstring();
         boolean overwrite = istream.read_boolean();

         String __result = "";
         __result = this.manageLocalFileWriter(serverPath, tempPath, overwrite);
         out = handler.createReply();
         out.write_wstring((String)__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handlePut(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String filename = istream.read_wstring();
         double size = istream.read_double();
         // An out-parameter; the operation sets fileVersion.value for the reply.
         StringHolder fileVersion = new StringHolder();

         FileSeqWriter __result = null;
         __result = this.put(filename, size, fileVersion);
         out = handler.createReply();
         // The return value precedes the out-value in the reply, so the writer reference is
         // written before the version string.
         FileSeqWriterHelper.write(out, __result);
         out.write_wstring((String)fileVersion.value);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handlePutUnique(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         // Directory, base name, extension, then size; each is read in its declared position.
         String dirname = istream.read_wstring();
         String baseFilename = istream.read_wstring();
         String ext = istream.read_wstring();
         double size = istream.read_double();
         StringHolder fileVersion = new StringHolder();

         FileSeqWriter __result = null;
         __result = this.putUnique(dirname, baseFilename, ext, size, fileVersion);
         out = handler.createReply();
         // As in put, the writer reference comes first and the version string second.
         FileSeqWriterHelper.write(out, __result);
         out.write_wstring((String)fileVersion.value);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleRemove(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String filename = istream.read_wstring();

         // No result; the normal reply is empty.
         this.remove(filename);
         out = handler.createReply();
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleSetLastModifiedTime(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String filename = istream.read_wstring();
         // The time argument follows the filename and is decoded by the same Int64sWire helper
         // used for results.
         Int64sWire tm = Int64sWire_TYPEHelper.read(istream);

         this.setLastModifiedTime(filename, tm);
         out = handler.createReply();
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleSize(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String filename = istream.read_wstring();

         Int64sWire __result = null;
         // The size comes back as an Int64sWire, not as the ulong used by counts.
         __result = this.size(filename);
         out = handler.createReply();
         Int64sWire_TYPEHelper.write(out, __result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleSubCounts(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String dirname = istream.read_wstring();
         // The recursive flag follows the directory name.
         boolean recursive = istream.read_boolean();

         int __result = (int)0;
         __result = this.subCounts(dirname, recursive);
         out = handler.createReply();
         // Written as an IDL unsigned long, like counts.
         out.write_ulong(__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

   private OutputStream handleVersionInfo(InputStream istream, ResponseHandler handler)
   {
      OutputStream out = null;
      try
      {
         String __result = "";
         // No arguments; the reply is one wide string.
         __result = this.versionInfo();
         out = handler.createReply();
         out.write_wstring((String)__result);
      }
      catch (com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse ex)
      {
         out = handler.createExceptionReply();
         oca_abuseHelper.write(out, ex);
      }
      return out;
   }

} // class FileStorePOA
