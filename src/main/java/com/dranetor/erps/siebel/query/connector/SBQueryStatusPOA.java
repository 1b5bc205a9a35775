/*
 * Servant base for the status interface. _this narrows the activated reference through
 * SBQueryStatusHelper, and _all_interfaces reports the single repository id whatever POA or object
 * id is passed.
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

public abstract class SBQueryStatusPOA extends Servant implements InvokeHandler, SBQueryStatusOperations
{
  static final String[] _ob_ids_ = {
      "IDL:connector/SBQueryStatus:1.0"    };

  public SBQueryStatus _this()
  {
    return SBQueryStatusHelper.narrow(super._this_object());
  }

  public SBQueryStatus _this(ORB orb)
  {
    return SBQueryStatusHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(POA poa, byte [] objectId)
  {
    return _ob_ids_;
  }

  /**
   * Every request, whatever its name, ends in BAD_OPERATION without reading the input stream or
   * creating a reply.
   */
  public OutputStream _invoke(String method, InputStream _in, ResponseHandler _rh)
  {
    // the interface declares no operations
    throw new BAD_OPERATION();
  }

}
