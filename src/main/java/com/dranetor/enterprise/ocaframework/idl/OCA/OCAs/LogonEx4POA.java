/*
 * Server-side CORBA skeleton for the LogonEx4 interface: the ORB hands each incoming request to
 * _invoke, which finds the operation name in a sorted table by binary search and sends it to one
 * private handler. Each handler reads the arguments from the request stream, calls the matching
 * abstract operation that a concrete subclass implements, and writes the int status and any out
 * values into a reply. A thrown oca_abuse becomes an exception reply. The servant also reports its
 * repository IDs and can hand out a typed reference to itself.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

public abstract class LogonEx4POA
  extends com.dranetor.thirdparty.org.omg.PortableServer.Servant
  implements com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler,
             LogonEx4Operations {
  /**
   * Repository IDs this servant reports for every object, whatever POA or object ID is asked
   * about.
   */
  static final String[] _ob_ids_ = {"IDL:OCA/OCAs/LogonEx4:3.0",
                               "IDL:OCA/OCAs/LogonEx3:3.0",
                               "IDL:OCA/OCAs/LogonEx:3.0",
                               "IDL:OCA/OCAs/Logon:3.0",
                               };

  /**
   * Gets this servant's object reference from the Servant base class and narrows it to LogonEx4
   * through LogonEx4Helper.
   */
  public LogonEx4 _this() {
    return LogonEx4Helper.narrow(super._this_object());
  }

  /**
   * Same as the no-argument form, but the reference is obtained through the given ORB.
   */
  public LogonEx4 _this(ORB orb) {
    return LogonEx4Helper.narrow(super._this_object(orb));
  }

  /**
   * Both arguments are ignored; the same shared array comes back on every call.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return _ob_ids_;
  }

  public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler) {
    // The names must stay in ascending String.compareTo order, because the binary search below
    // depends on it. Uppercase sorts before lowercase, so "free" and "freeEx3" come last. Each
    // array index must match its case label in the switch, so a new operation means inserting it
    // in sorted order and renumbering the cases after it.
    String __opNames[] = {
      "ContinueLogon",
      "ContinueLogonEx3",
      "ContinueLogonEx4",
      "GetParams",
      "GetParamsEx3",
      "LogonWithToken",
      "LogonWithTokenEx",
      "LogonWithTokenEx3",
      "LogonWithTokenEx4",
      "UserLogon",
      "UserLogonEx3",
      "UserLogonEx4",
      "free",
      "freeEx3",
    };

    //binary search
    int __idx = -1;
    int __lo = 0;
    // Exclusive upper bound, so the search range is [__lo, __hi).
    int __hi = __opNames.length;
    while (__lo < __hi) {
      // Example for "GetParams": lo=0, hi=14 gives mid=7, and "LogonWithTokenEx3" sorts after it,
      // so hi=7. Then mid=3 holds "GetParams", so __idx=3.
      int __mid = (__lo + __hi) / 2;
      int __res = __opNames[__mid].compareTo(opName);
      if (__res == 0) {
        __idx = __mid;
        break;
      } else if (__res > 0) {
        // The table entry sorts after opName, so keep only the lower half.
        __hi = __mid;
      } else {
        // The table entry sorts before opName, so keep only the upper half.
        __lo = __mid + 1;
      }
    }
    OutputStream out = null;
    // A name not in the table leaves __idx at -1 and falls to the default case.
    switch(__idx) {
    case 0: // ContinueLogon
      out = handleContinueLogon(in, handler); break;
    case 1: // ContinueLogonEx3
      out = handleContinueLogonEx3(in, handler); break;
    case 2: // ContinueLogonEx4
      out = handleContinueLogonEx4(in, handler); break;
    case 3: // GetParams
      out = handleGetParams(in, handler); break;
    case 4: // GetParamsEx3
      out = handleGetParamsEx3(in, handler); break;
    case 5: // LogonWithToken
      out = handleLogonWithToken(in, handler); break;
    case 6: // LogonWithTokenEx
      out = handleLogonWithTokenEx(in, handler); break;
    case 7: // LogonWithTokenEx3
      out = handleLogonWithTokenEx3(in, handler); break;
    case 8: // LogonWithTokenEx4
      out = handleLogonWithTokenEx4(in, handler); break;
    case 9: // UserLogon
      out = handleUserLogon(in, handler); break;
    case 10: // UserLogonEx3
      out = handleUserLogonEx3(in, handler); break;
    case 11: // UserLogonEx4
      out = handleUserLogonEx4(in, handler); break;
    case 12: // free
      out = handleFree(in, handler); break;
    case 13: // freeEx3
      out = handleFreeEx3(in, handler); break;
    default:
      throw new BAD_OPERATION();
    }
    return out;
  }

  // helper methods
  private OutputStream handleContinueLogon(InputStream in, ResponseHandler handler) {
    // Every handler follows the same steps: read the in arguments in the order the caller
    // marshalled them, create empty holders for the out values, call the operation, then build the
    // reply. Only oca_abuse is turned into an exception reply; any other exception leaves the
    // handler.
    OutputStream out = null;
    try {
      // Reads must follow the parameter order of the operation exactly; swapping two reads would
      // misread the rest of the stream.
      byte[] sLogonToken = BufferHelper.read(in);
      String pzParams = in.read_wstring();
    SeqPropertyHolder pProps = new SeqPropertyHolder();
    SeqOctetHolder pLogonToken = new SeqOctetHolder();
      int __result = ContinueLogon(sLogonToken, pzParams, pProps, pLogonToken);
      // The reply is created only after the operation returns, so an oca_abuse thrown by the
      // operation never leaves a half-written normal reply.
      out = handler.createReply();
      // The status goes first, then the out values in parameter order, which is the order the
      // caller reads them back.
      STATUSHelper.write(out, __result);
    SeqPropertyHelper.write(out, pProps.value);
    BufferHelper.write(out, pLogonToken.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * Ex3 takes a leading int handle and returns the current locale as a narrow string instead of a
   * property sequence.
   */
  private OutputStream handleContinueLogonEx3(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      int hLogon = in.read_long();
      byte[] sLogonToken = BufferHelper.read(in);
      String pzParams = in.read_wstring();
    StringHolder pzCurrentLocale = new StringHolder();
    SeqOctetHolder pLogonToken = new SeqOctetHolder();
      int __result = ContinueLogonEx3(hLogon, sLogonToken, pzParams, pzCurrentLocale, pLogonToken);
      out = handler.createReply();
      STATUSHelper.write(out, __result);
    // The locale goes out with write_string even though the parameters came in with read_wstring.
    out.write_string(pzCurrentLocale.value);
    BufferHelper.write(out, pLogonToken.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * Ex4 reads the same fields as Ex3, plus a narrow pzStartOver string between the handle and the
   * token.
   */
  private OutputStream handleContinueLogonEx4(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      int hLogon = in.read_long();
      String pzStartOver = in.read_string();
      byte[] sLogonToken = BufferHelper.read(in);
      String pzParams = in.read_wstring();
    StringHolder pzCurrentLocale = new StringHolder();
    SeqOctetHolder pLogonToken = new SeqOctetHolder();
      int __result = ContinueLogonEx4(hLogon, pzStartOver, sLogonToken, pzParams, pzCurrentLocale, pLogonToken);
      out = handler.createReply();
      STATUSHelper.write(out, __result);
    out.write_string(pzCurrentLocale.value);
    BufferHelper.write(out, pLogonToken.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * GetParams returns no status, so the reply holds only the property sequence.
   */
  private OutputStream handleGetParams(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String pzLocale = in.read_wstring();
    SeqPropertyHolder pParams = new SeqPropertyHolder();
    GetParams(pzLocale, pParams);
      out = handler.createReply();
    SeqPropertyHelper.write(out, pParams.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * The Ex3 form takes a handle and returns the parameters as a single narrow string instead of a
   * property sequence.
   */
  private OutputStream handleGetParamsEx3(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      int hLogon = in.read_long();
      String pzLocale = in.read_wstring();
    StringHolder pzParams = new StringHolder();
    GetParamsEx3(hLogon, pzLocale, pzParams);
      out = handler.createReply();
    out.write_string(pzParams.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * The token is the only input; the reply carries the status and the property sequence.
   */
  private OutputStream handleLogonWithToken(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      byte[] sLogonToken = BufferHelper.read(in);
    SeqPropertyHolder pProps = new SeqPropertyHolder();
      int __result = LogonWithToken(sLogonToken, pProps);
      out = handler.createReply();
      STATUSHelper.write(out, __result);
    SeqPropertyHelper.write(out, pProps.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * Takes a wide-string key in place of a token buffer; the reply has the same shape as
   * LogonWithToken.
   */
  private OutputStream handleLogonWithTokenEx(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      String TrustedKey = in.read_wstring();
    SeqPropertyHolder pProps = new SeqPropertyHolder();
      int __result = LogonWithTokenEx(TrustedKey, pProps);
      out = handler.createReply();
      STATUSHelper.write(out, __result);
    SeqPropertyHelper.write(out, pProps.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * Handle plus wide-string key in; status plus a narrow locale string out.
   */
  private OutputStream handleLogonWithTokenEx3(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      int hLogon = in.read_long();
      String TrustedKey = in.read_wstring();
    StringHolder pzLocale = new StringHolder();
      int __result = LogonWithTokenEx3(hLogon, TrustedKey, pzLocale);
      out = handler.createReply();
      STATUSHelper.write(out, __result);
    out.write_string(pzLocale.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * The same as Ex3, with pzStartOver read between the handle and the key.
   */
  private OutputStream handleLogonWithTokenEx4(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      int hLogon = in.read_long();
      String pzStartOver = in.read_string();
      String TrustedKey = in.read_wstring();
    StringHolder pzLocale = new StringHolder();
      int __result = LogonWithTokenEx4(hLogon, pzStartOver, TrustedKey, pzLocale);
      out = handler.createReply();
      STATUSHelper.write(out, __result);
    out.write_string(pzLocale.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * Same request and reply layout as handleContinueLogon, sent to UserLogon instead.
   */
  private OutputStream handleUserLogon(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      byte[] sLogonToken = BufferHelper.read(in);
      String pzParams = in.read_wstring();
    SeqPropertyHolder pProps = new SeqPropertyHolder();
    SeqOctetHolder pLogonToken = new SeqOctetHolder();
      int __result = UserLogon(sLogonToken, pzParams, pProps, pLogonToken);
      out = handler.createReply();
      STATUSHelper.write(out, __result);
    SeqPropertyHelper.write(out, pProps.value);
    BufferHelper.write(out, pLogonToken.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * Same request and reply layout as handleContinueLogonEx3, sent to UserLogonEx3.
   */
  private OutputStream handleUserLogonEx3(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      int hLogon = in.read_long();
      byte[] sLogonToken = BufferHelper.read(in);
      String pzParams = in.read_wstring();
    StringHolder pzCurrentLocale = new StringHolder();
    SeqOctetHolder pLogonToken = new SeqOctetHolder();
      int __result = UserLogonEx3(hLogon, sLogonToken, pzParams, pzCurrentLocale, pLogonToken);
      out = handler.createReply();
      STATUSHelper.write(out, __result);
    out.write_string(pzCurrentLocale.value);
    BufferHelper.write(out, pLogonToken.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * Same request and reply layout as handleContinueLogonEx4, sent to UserLogonEx4.
   */
  private OutputStream handleUserLogonEx4(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    try {
      int hLogon = in.read_long();
      String pzStartOver = in.read_string();
      byte[] sLogonToken = BufferHelper.read(in);
      String pzParams = in.read_wstring();
    StringHolder pzCurrentLocale = new StringHolder();
    SeqOctetHolder pLogonToken = new SeqOctetHolder();
      int __result = UserLogonEx4(hLogon, pzStartOver, sLogonToken, pzParams, pzCurrentLocale, pLogonToken);
      out = handler.createReply();
      STATUSHelper.write(out, __result);
    out.write_string(pzCurrentLocale.value);
    BufferHelper.write(out, pLogonToken.value);
    } catch(oca_abuse ex) {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }
  /**
   * Reads no arguments and has no catch, so anything free() throws leaves this method instead of
   * becoming an oca_abuse reply; the reply body is empty.
   */
  private OutputStream handleFree(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    
    free();
        out = handler.createReply();
    return out;
  }
  private OutputStream handleFreeEx3(InputStream in, ResponseHandler handler) {
    OutputStream out = null;
    // The handle is a CORBA long, which maps to a 32-bit Java int.
    int handle = in.read_long();
    
    freeEx3(handle);
        out = handler.createReply();
    return out;
  }
}
