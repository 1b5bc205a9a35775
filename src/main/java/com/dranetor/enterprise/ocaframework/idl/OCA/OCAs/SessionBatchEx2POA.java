/*
 * Server-side dispatch for the SessionBatchEx2 CORBA interface. The ORB passes an operation name
 * and an argument stream to _invoke, which finds the name by binary search in a sorted table and
 * routes to the private dispatch method at the matching index. Each dispatcher reads the
 * in-arguments in declared order, creates holders for the out-arguments, calls the abstract
 * operation a subclass implements, then writes a normal reply with the status code and the holder
 * values. An oca_abuse thrown by the operation becomes an exception reply instead. The repository
 * ID list lets the ORB answer type queries for this servant.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInStreamHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Subclasses supply the SessionBatchEx2Operations methods; this class only unmarshals requests and
 * marshals replies, and keeps no state of its own.
 */
public abstract class SessionBatchEx2POA extends Servant implements InvokeHandler, SessionBatchEx2Operations
{

  /**
   * Repository IDs returned by _all_interfaces, with SessionBatchEx2's own ID first and then the
   * other IDs the servant answers to; the array is shared, so callers must not modify it.
   */
  static final String[] objectIds = { "IDL:OCA/OCAs/SessionBatchEx2:1.0",
                                      "IDL:OCA/OCAs/SessionBatchEx:1.0",
                                      "IDL:OCA/OCAs/SessionBatch:3.0",
                                      "IDL:OCA/OCAs/SessionEx:3.0",
                                      "IDL:OCA/OCAs/Session:3.0" };

  /**
   * Returns a typed reference to this servant by narrowing the reference from the Servant base
   * through SessionBatchEx2Helper.
   */
  public SessionBatchEx2 _this() {
    return SessionBatchEx2Helper.narrow(super._this_object());
  }

  /**
   * Same as _this() but gets the reference through the given ORB.
   */
  public SessionBatchEx2 _this(com.dranetor.thirdparty.org.omg.CORBA.ORB orb) {
    return SessionBatchEx2Helper.narrow(super._this_object(orb));
  }

  /**
   * Ignores both arguments and returns the same static array, so every object served by this class
   * reports identical interfaces.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return objectIds;
  }

  /**
   * Entry point the ORB calls for each request on this servant; the returned stream is the reply
   * built by the chosen dispatcher.
   */
  public OutputStream _invoke(String opName,
                              InputStream in,
                              ResponseHandler handler)
  {
    // Names are in String.compareTo order, where uppercase sorts before lowercase, which is why
    // free and processSerializedBatch come last; the binary search needs this order, and each
    // position must equal its case label below, so a new operation has to be inserted in order and
    // the later cases renumbered.
    String[] opNames = { "AdmGetUserId",
                         "AdmGetUserName",
                         "AdmValidateGroup",
                         "AdmValidateUser",
                         "AssignAlias",
                         "ChangePassword",
    		   "GetLogonToken",
    		   "GetLogonTokenEx",
                         "GetPasswordExpiry",
                         "GetSecondaryCredential",
                         "GetSecondaryCredential2",
                         "GetUserInfo",
                         "GetUserInfoEx2",
                         "GetV7LogonToken",
                         "Process",
                         "ReleaseToken",
                         "ReleaseTokenEx",
                         "RemoveSecondaryCredential",
                         "SetSecondaryCredential",
                         "SetSecondaryCredential2",
                         "UserLogoff",
                         "free",
                         "processSerializedBatch" };

    

    // Half-open search range [left, right); index stays -1 when the name is not found.
    int left  = 0;
    int right = opNames.length;
    int index = -1;
    // doing a binary search here...
    while( true )
    {
      // An empty range means every candidate has been ruled out.
      if( left >= right )
      {
        break;
      }
      // Trace for "Process": range 0..23 gives mid 11 "GetUserInfo", which sorts lower, so left
      // becomes 12; mid 17 "RemoveSecondaryCredential" sorts higher, so right becomes 17; mid 14
      // matches and index is 14.
      int mid = (left + right) >> 1;
      int res = opNames[mid].compareTo(opName);
      if( res == 0 )
      {
        index = mid;
        break;
      }
      else if( res > 0 )
      {
        // The probe sorts after opName, so a match can only lie below mid; mid itself drops out
        // because right is exclusive.
        right = mid;
      }
      else
      {
        // The probe sorts before opName, so mid is skipped along with everything below it.
        left = mid + 1;
      }
    }

    // Index positions map one-to-one to dispatchers; an unmatched name reaches default with index
    // -1.
    switch(index)
    {
      case  0 : return dispatchAdmGetUserId(in, handler);
      case  1 : return dispatchAdmGetUserName(in, handler);
      case  2 : return dispatchAdmValidateGroup(in, handler);
      case  3 : return dispatchAdmValidateUser(in, handler);
      case  4 : return dispatchAssignAlias(in, handler);
      case  5 : return dispatchChangePassword(in, handler);
      case  6 : return dispatchGetLogonToken(in, handler);
      case  7 : return dispatchGetLogonTokenEx(in, handler);
      case  8 : return dispatchGetPasswordExpiry(in, handler);
      case  9 : return dispatchGetSecondaryCredential(in, handler);
      case  10 : return dispatchGetSecondaryCredential2(in, handler);
      case  11 : return dispatchGetUserInfo(in, handler);
      case  12 : return dispatchGetUserInfoEx2(in, handler);
      case  13 : return dispatchGetV7LogonToken(in, handler);
      case  14 : return dispatchProcess(in, handler);
      case  15 : return dispatchReleaseToken(in, handler);
      case  16 : return dispatchReleaseTokenEx(in, handler);
      case  17 : return dispatchRemoveSecondaryCredential(in, handler);
      case  18 : return dispatchSetSecondaryCredential(in, handler);
      case  19 : return dispatchSetSecondaryCredential2(in, handler);
      case  20 : return dispatchUserLogoff(in, handler);
      case  21 : return dispatchFree(in, handler);
      case  22 : return dispatchProcessSerializedBatch(in, handler);
    
      // Unknown names, including case variants such as "Free" since the comparison is
      // case-sensitive, are rejected with the CORBA BAD_OPERATION system exception.
      default : throw new BAD_OPERATION();
    }
  }

  /**
   * Reads two wide strings, passes two empty StringHolders as out-parameters, and replies with the
   * status followed by both holder strings.
   */
  private OutputStream dispatchAdmGetUserId(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();
      String arg1 = in.read_wstring();

      StringHolder holder2 = new StringHolder();

      StringHolder holder3 = new StringHolder();

      
          
          

      // The operation fills holder2 and holder3; their values are marshalled after the status, so
      // a reader of the reply must take status, holder2, holder3 in that order.
      int result = AdmGetUserId(arg0, arg1, holder2, holder3);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      out.write_wstring(holder2.value);
      out.write_wstring(holder3.value);
    }
    catch(oca_abuse ex)
    {
      // Only oca_abuse becomes an exception reply; any other exception, from the operation or from
      // reading arguments, propagates out of _invoke to its caller.
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Same wire layout as dispatchAdmGetUserId: two wide strings in, status plus two wide strings
   * out.
   */
  private OutputStream dispatchAdmGetUserName(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();
      String arg1 = in.read_wstring();

      StringHolder holder2 = new StringHolder();

      StringHolder holder3 = new StringHolder();

      
          
          

      int result = AdmGetUserName(arg0, arg1, holder2, holder3);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      out.write_wstring(holder2.value);
      out.write_wstring(holder3.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Two wide strings in; the reply carries the status and the single out string.
   */
  private OutputStream dispatchAdmValidateGroup(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();
      String arg1 = in.read_wstring();

      StringHolder holder2 = new StringHolder();

      
          
          

      int result = AdmValidateGroup(arg0, arg1, holder2);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      out.write_wstring(holder2.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Same layout as dispatchAdmValidateGroup.
   */
  private OutputStream dispatchAdmValidateUser(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();
      String arg1 = in.read_wstring();

      StringHolder holder2 = new StringHolder();

      
          
          

      int result = AdmValidateUser(arg0, arg1, holder2);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      out.write_wstring(holder2.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * The single argument is an octet buffer read through BufferHelper; the reply holds only the
   * status.
   */
  private OutputStream dispatchAssignAlias(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      byte[] arg0 = BufferHelper.read(in);

      
          

      int result = AssignAlias(arg0);

      out = handler.createReply();
      STATUSHelper.write(out, result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Two wide strings in, status only out.
   */
  private OutputStream dispatchChangePassword(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();
      String arg1 = in.read_wstring();

      
          
          

      int result = ChangePassword(arg0, arg1);

      out = handler.createReply();
      STATUSHelper.write(out, result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Reads a wide string and two IDL unsigned longs, then replies with the status and the token
   * bytes placed in the SeqOctetHolder.
   */
  private OutputStream dispatchGetLogonToken(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();
      // IDL unsigned long maps to a signed Java int, so values above 2147483647 arrive negative;
      // for example 4294967295 is read as -1.
      int arg1 = in.read_ulong();
      int arg2 = in.read_ulong();

      SeqOctetHolder holder3 = new SeqOctetHolder();

      
          
          
          

      int result = GetLogonToken(arg0, arg1, arg2, holder3);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      BufferHelper.write(out, holder3.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Same inputs as GetLogonToken, but the token comes back as a wide string instead of bytes.
   */
  private OutputStream dispatchGetLogonTokenEx(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();
      int arg1 = in.read_ulong();
      int arg2 = in.read_ulong();

      StringHolder holder3 = new StringHolder();

      
          
          
          

      int result = GetLogonTokenEx(arg0, arg1, arg2, holder3);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      out.write_wstring(holder3.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Reads nothing from the request; the out value goes on the wire as an unsigned long, so a Java
   * -1 is sent as 4294967295.
   */
  private OutputStream dispatchGetPasswordExpiry(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      IntHolder holder0 = new IntHolder();

      
      

      int result = GetPasswordExpiry(holder0);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      out.write_ulong(holder0.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * One wide string in; replies with the status and one string.
   */
  private OutputStream dispatchGetSecondaryCredential(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();

      StringHolder holder1 = new StringHolder();

      
          
      int result = GetSecondaryCredential(arg0, holder1);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      out.write_wstring(holder1.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Like GetSecondaryCredential, but the out value is bytes written through BufferHelper.
   */
  private OutputStream dispatchGetSecondaryCredential2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();

      SeqOctetHolder holder1 = new SeqOctetHolder();

      
          
      int result = GetSecondaryCredential2(arg0, holder1);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      BufferHelper.write(out, holder1.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * No in-arguments; four out strings are written in holder order after the status.
   */
  private OutputStream dispatchGetUserInfo(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      StringHolder holder0 = new StringHolder();

      StringHolder holder1 = new StringHolder();

      StringHolder holder2 = new StringHolder();

      StringHolder holder3 = new StringHolder();

      
          
          
          
      int result = GetUserInfo(holder0, holder1, holder2, holder3);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      out.write_wstring(holder0.value);
      out.write_wstring(holder1.value);
      out.write_wstring(holder2.value);
      out.write_wstring(holder3.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Like GetUserInfo with a fifth out string.
   */
  private OutputStream dispatchGetUserInfoEx2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      StringHolder holder0 = new StringHolder();

      StringHolder holder1 = new StringHolder();

      StringHolder holder2 = new StringHolder();

      StringHolder holder3 = new StringHolder();

      StringHolder holder4 = new StringHolder();

      
          
          
          
          
      int result = GetUserInfoEx2(holder0, holder1, holder2, holder3, holder4);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      out.write_wstring(holder0.value);
      out.write_wstring(holder1.value);
      out.write_wstring(holder2.value);
      out.write_wstring(holder3.value);
      out.write_wstring(holder4.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * One wide string in; status plus token bytes out.
   */
  private OutputStream dispatchGetV7LogonToken(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();

      SeqOctetHolder holder1 = new SeqOctetHolder();

      
          
      int result = GetV7LogonToken(arg0, holder1);

      out = handler.createReply();
      STATUSHelper.write(out, result);
      BufferHelper.write(out, holder1.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Unlike the other calls here, Process returns no status; the reply carries only the batch
   * output the operation placed in holder1.
   */
  private OutputStream dispatchProcess(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      // BatchInStreamHelper reads the whole sequence of input chunks before the operation runs.
      BatchInChunk[] arg0 = BatchInStreamHelper.read(in);

      BatchOutStreamHolder holder1 = new BatchOutStreamHolder();

      this.Process(arg0, holder1);

      out = handler.createReply();
      BatchOutStreamHelper.write(out, holder1.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Octet buffer in, status out.
   */
  private OutputStream dispatchReleaseToken(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      byte[] arg0 = BufferHelper.read(in);

      int result = ReleaseToken(arg0);

      out = handler.createReply();
      STATUSHelper.write(out, result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Takes the token as a wide string instead of bytes; status out.
   */
  private OutputStream dispatchReleaseTokenEx(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();

      int result = ReleaseTokenEx(arg0);

      out = handler.createReply();
      STATUSHelper.write(out, result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * One wide string in, status out.
   */
  private OutputStream dispatchRemoveSecondaryCredential(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();

      int result = RemoveSecondaryCredential(arg0);

      out = handler.createReply();
      STATUSHelper.write(out, result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Two wide strings in, status out.
   */
  private OutputStream dispatchSetSecondaryCredential(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();
      String arg1 = in.read_wstring();

      
          
      int result = SetSecondaryCredential(arg0, arg1);

      out = handler.createReply();
      STATUSHelper.write(out, result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * A wide string followed by an octet buffer, read in that order; status out.
   */
  private OutputStream dispatchSetSecondaryCredential2(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String arg0 = in.read_wstring();
      byte[] arg1 = BufferHelper.read(in);

      
          
      int result = SetSecondaryCredential2(arg0, arg1);

      out = handler.createReply();
      STATUSHelper.write(out, result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * No arguments are read; the reply holds only the status.
   */
  private OutputStream dispatchUserLogoff(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      

      int result = UserLogoff();

      out = handler.createReply();
      STATUSHelper.write(out, result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

  /**
   * Reads no arguments and returns an empty normal reply; with no catch block, any exception from
   * free() leaves the method before a reply stream is created.
   */
  private OutputStream dispatchFree(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    free();

    out = handler.createReply();

    return out;
  }

  /**
   * Reads an octet sequence through SeqOctetHelper and replies with only the output octet
   * sequence, with no status.
   */
  private OutputStream dispatchProcessSerializedBatch(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      byte[] arg0 = SeqOctetHelper.read(in);

      SeqOctetHolder holder1 = new SeqOctetHolder();
      this.processSerializedBatch(arg0, holder1);

      out = handler.createReply();
      SeqOctetHelper.write(out, holder1.value);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }

    return out;
  }

}
