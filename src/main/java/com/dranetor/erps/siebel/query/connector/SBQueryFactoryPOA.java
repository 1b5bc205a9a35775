/*
 * Dispatches incoming requests on the factory interface to the abstract CreateApp, destroy and
 * freeApp methods that a subclass implements. _invoke binary-searches the operation name in a
 * sorted table and calls the matching private handler. That handler unmarshals arguments from the
 * request stream, invokes the servant method, and writes out values or a user exception into a
 * reply obtained from the ResponseHandler. The reply is created only after the servant call
 * returns.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class SBQueryFactoryPOA extends Servant implements InvokeHandler, SBQueryFactoryOperations
{
  static final String[] _ob_ids_ = {
      "IDL:connector/SBQueryFactory:1.0"    };

  public SBQueryFactory _this()
  {
    return SBQueryFactoryHelper.narrow(super._this_object());
  }

  public SBQueryFactory _this(ORB orb)
  {
    return SBQueryFactoryHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(POA poa, byte [] objectId)
  {
    return _ob_ids_;
  }

  public OutputStream _invoke(String method, InputStream _in, ResponseHandler _rh)
  {
    // Must stay sorted by String.compareTo for the binary search below; uppercase sorts before
    // lowercase, so CreateApp precedes destroy. For "freeApp": lo=0, hi=3, mid=1; destroy is
    // smaller, so lo=2; mid=2 matches and index 2 is used. An unknown name leaves -1 and reaches
    // BAD_OPERATION.
    String __method[] = {
      "CreateApp", "destroy", "freeApp"
    };
    int __methodIdx = -1;
    int __lo = 0;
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
    case 0: // CreateApp
      return _OB_op_CreateApp(_in, _rh);

    case 1: // destroy
      return _OB_op_destroy(_in, _rh);

    case 2: // freeApp
      return _OB_op_freeApp(_in, _rh);
    }
    throw new BAD_OPERATION();
  }

  private OutputStream _OB_op_CreateApp(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    SBAppInstanceHolder _a1 = new SBAppInstanceHolder();
    // Java evaluates arguments left to right, so the first wstring in the request goes to the
    // second parameter. The holder starts empty, and the servant fills it with the value written
    // to the reply.
    this.CreateApp(_a1, _in.read_wstring(), _in.read_wstring());
    _out = _rh.createReply();
    SBAppInstanceHelper.write(_out, _a1.value);
    return _out;
  }

  private OutputStream _OB_op_destroy(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    this.destroy();
    _out = _rh.createReply();
    return _out;
  }

  private OutputStream _OB_op_freeApp(InputStream _in, ResponseHandler _rh)
  {
    OutputStream _out = null;
    try
    {
      SBAppInstance _a0 = SBAppInstanceHelper.read(_in);
      this.freeApp(_a0);
      _out = _rh.createReply();
    } catch(SBQueryConnectorException _ex0)
    {
      _out = _rh.createExceptionReply();
      SBQueryConnectorExceptionHelper.write(_out, _ex0);
    }
    return _out;
  }
}
