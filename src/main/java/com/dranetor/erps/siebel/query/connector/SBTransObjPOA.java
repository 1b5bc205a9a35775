/*
 * Receives requests for the transaction-object interface and routes each one to the abstract
 * method that a subclass implements. _invoke finds the operation's index by binary search over a
 * sorted name table and switches to a private handler. Each handler reads any wstring argument,
 * calls the servant, then creates the reply and writes the out value. On
 * SBQueryConnectorException, it creates an exception reply holding the exception instead.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class SBTransObjPOA extends Servant implements InvokeHandler, SBTransObjOperations
{
  /**
   * Single repository id that _all_interfaces reports for any object id.
   */
  static final String[] _ob_ids_ = {
      "IDL:connector/SBTransObj:1.0"    };

  public SBTransObj _this()
  {
    return SBTransObjHelper.narrow(super._this_object());
  }

  public SBTransObj _this(ORB orb)
  {
    return SBTransObjHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(POA poa, byte [] objectId)
  {
    return _ob_ids_;
  }

  public OutputStream _invoke(String method, InputStream _in, ResponseHandler _rh)
  {
    // Order must follow String.compareTo, because the case numbers below are positions in this
    // array. GetBCName precedes GetBOName because C sorts before O, and GetFieldValue precedes
    // GetFormattedFieldValue because i sorts before o. Adding an operation means inserting it in
    // order and renumbering the cases.
    String __method[] = {
      "ActivateField", "FirstRecord", "GetBCName", "GetBOName", "GetFieldValue", "GetFormattedFieldValue", "NextRecord", "ReleaseTrans"
    };
    int __methodIdx = -1;
    int __lo = 0;
    // For "NextRecord": lo=0, hi=8, mid=4 gives GetFieldValue, which is smaller, so lo=5; mid=6
    // matches and index 6 is used. A name that matches nothing leaves the index at -1 and falls
    // through to BAD_OPERATION.
    for(int __hi = __method.length, __mid = (__lo + __hi) / 2; __lo < __hi; __mid = (__lo + __hi) / 2)
    {
      int __res = __method[__mid].compareTo(method);
      if(__res == 0)
      {
        __methodIdx = __mid;
        break;
      }
      if(__res > 0)
        __hi = __mid;
      else
        __lo = __mid + 1;
    }

    switch(__methodIdx)
    {
    case 0: // ActivateField
      return _OB_op_ActivateField(_in, _rh);

    case 1: // FirstRecord
      return _OB_op_FirstRecord(_in, _rh);

    case 2: // GetBCName
      return _OB_op_GetBCName(_in, _rh);

    case 3: // GetBOName
      return _OB_op_GetBOName(_in, _rh);

    case 4: // GetFieldValue
      return _OB_op_GetFieldValue(_in, _rh);

    case 5: // GetFormattedFieldValue
      return _OB_op_GetFormattedFieldValue(_in, _rh);

    case 6: // NextRecord
      return _OB_op_NextRecord(_in, _rh);

    case 7: // ReleaseTrans
      return _OB_op_ReleaseTrans(_in, _rh);
    }
    throw new BAD_OPERATION();
  }

  private OutputStream _OB_op_ActivateField(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    try
    {
      this.ActivateField(_in.read_wstring());
      _out = _rh.createReply();
    } catch(SBQueryConnectorException _ex0)
    {
      _out = _rh.createExceptionReply();
      SBQueryConnectorExceptionHelper.write(_out, _ex0);
    }
    return _out;
  }

  private OutputStream _OB_op_FirstRecord(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    try
    {
      BooleanHolder _a0 = new BooleanHolder();
      // The reply is created only after the servant returns, so a thrown exception never leaves a
      // normal reply half written. The holder's boolean, false until set, is the single result
      // value.
      this.FirstRecord(_a0);
      _out = _rh.createReply();
      _out.write_boolean(_a0.value);
    } catch(SBQueryConnectorException _ex0)
    {
      _out = _rh.createExceptionReply();
      SBQueryConnectorExceptionHelper.write(_out, _ex0);
    }
    return _out;
  }

  private OutputStream _OB_op_GetBCName(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    try
    {
      // GetBCName takes no input, so nothing is read from the request.
      StringHolder _a0 = new StringHolder();
      this.GetBCName(_a0);
      _out = _rh.createReply();
      _out.write_wstring(_a0.value);
    } catch(SBQueryConnectorException _ex0)
    {
      _out = _rh.createExceptionReply();
      SBQueryConnectorExceptionHelper.write(_out, _ex0);
    }
    return _out;
  }

  private OutputStream _OB_op_GetBOName(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    try
    {
      StringHolder _a0 = new StringHolder();
      this.GetBOName(_a0);
      _out = _rh.createReply();
      _out.write_wstring(_a0.value);
    } catch(SBQueryConnectorException _ex0)
    {
      _out = _rh.createExceptionReply();
      SBQueryConnectorExceptionHelper.write(_out, _ex0);
    }
    return _out;
  }

  private OutputStream _OB_op_GetFieldValue(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    try
    {
      // The field name is read from the request before the servant call. The string the servant
      // puts in the StringHolder becomes the reply body as a wstring.
      String _a0 = _in.read_wstring();
      StringHolder _a1 = new StringHolder();
      this.GetFieldValue(_a0, _a1);
      _out = _rh.createReply();
      _out.write_wstring(_a1.value);
    } catch(SBQueryConnectorException _ex0)
    {
      _out = _rh.createExceptionReply();
      SBQueryConnectorExceptionHelper.write(_out, _ex0);
    }
    return _out;
  }

  private OutputStream _OB_op_GetFormattedFieldValue(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    try
    {
      String _a0 = _in.read_wstring();
      StringHolder _a1 = new StringHolder();
      this.GetFormattedFieldValue(_a0, _a1);
      _out = _rh.createReply();
      _out.write_wstring(_a1.value);
    } catch(SBQueryConnectorException _ex0)
    {
      _out = _rh.createExceptionReply();
      SBQueryConnectorExceptionHelper.write(_out, _ex0);
    }
    return _out;
  }

  private OutputStream _OB_op_NextRecord(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    try
    {
      BooleanHolder _a0 = new BooleanHolder();
      this.NextRecord(_a0);
      _out = _rh.createReply();
      _out.write_boolean(_a0.value);
    } catch(SBQueryConnectorException _ex0)
    {
      _out = _rh.createExceptionReply();
      SBQueryConnectorExceptionHelper.write(_out, _ex0);
    }
    return _out;
  }

  private OutputStream _OB_op_ReleaseTrans(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    // ReleaseTrans has no try block because it declares no user exception; on return, an empty
    // normal reply is produced.
    this.ReleaseTrans();
    _out = _rh.createReply();
    return _out;
  }

}
