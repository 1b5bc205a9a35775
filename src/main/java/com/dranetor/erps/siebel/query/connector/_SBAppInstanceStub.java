/*
 * Turns each SBAppInstance call into one remote request on the object reference this stub wraps.
 * Every method opens a request by operation name, writes its in arguments, sends it, and copies
 * any reply value into the caller's holder. A RemarshalException from the ORB makes the method
 * rebuild and resend the whole request. A user exception reply is decoded as
 * SBQueryConnectorException when its id matches, and otherwise becomes UNKNOWN. SBTransObj
 * references come back from AcquireTrans and openQuery, and openQuery, closeQuery and execQuery
 * send such references back as arguments.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side stub for SBAppInstance: marshals the in arguments in IDL order and reads back the out
 * values and user exceptions that SBAppInstancePOA writes.
 */
public class _SBAppInstanceStub extends ObjectImpl implements SBAppInstance
{
  /**
   * Single-entry list of repository ids shared by all instances. _ids() returns this array itself
   * rather than a copy, so callers must not change it.
   */
  private static final String[] _ob_ids_ = { SBAppInstanceHelper.id() };

  public String[] _ids()
  {
    return _ob_ids_;
  }

  /**
   * Asks the server for a transaction object and stores it in TransObj.value; the request carries
   * no in arguments. TransObj must be non-null, and its value is left unchanged if the call
   * throws.
   */
  public void AcquireTrans(SBTransObjHolder TransObj) throws SBQueryConnectorException
  {
    // Loops only to resend after a RemarshalException; every other path returns or throws.
    while (true)
    {
      InputStream in = null;
      try
      {
        // The true flag asks for a reply, so _invoke waits for the server's answer before anything
        // is read from it.
        OutputStream out = _request("AcquireTrans", true);
        in = _invoke(out);
        TransObj.value = SBTransObjHelper.read(in);
        return;
      }
      catch (RemarshalException _ob_ex)
      {
        // The ORB wants the request marshalled again, for example after a location forward, so the
        // next pass builds a fresh request.
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        // A user exception arrived; its repository id decides how the body in its stream is
        // decoded.
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        // Only SBQueryConnectorException is declared for this operation, so only that id is read
        // back as a typed exception.
        if (_ob_id.equals(SBQueryConnectorExceptionHelper.id()))
        {
          throw SBQueryConnectorExceptionHelper.read(in);
        }
        // Any other id has no decoder here and is reported as the system exception UNKNOWN, with
        // the id in its message.
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        // Runs on return, on every throw and before each retry; in is still null when no reply was
        // obtained.
        _releaseReply(in);
      }
    }
  }

  /**
   * Sends userName, then password, as wide strings. The stream carries no field names, so swapping
   * the two writes would swap the values the receiver sees.
   */
  public void logon(String userName, String password) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("logon", true);
        out.write_wstring(userName);
        out.write_wstring(password);
        in = _invoke(out);
        // There are no reply values; a normal return only means the server reported no exception.
        return;
      }
      catch (RemarshalException _ob_ex)
      {
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        if (_ob_id.equals(SBQueryConnectorExceptionHelper.id()))
        {
          throw SBQueryConnectorExceptionHelper.read(in);
        }
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }

  /**
   * Sends an empty request and reads nothing back; failures surface the same way as in logon.
   */
  public void logoff() throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("logoff", true);
        in = _invoke(out);
        return;
      }
      catch (RemarshalException _ob_ex)
      {
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        if (_ob_id.equals(SBQueryConnectorExceptionHelper.id()))
        {
          throw SBQueryConnectorExceptionHelper.read(in);
        }
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }

  /**
   * Writes parentTransObj, BSName, BCName, queryExpr and viewmode in that order, then reads the
   * new query's SBTransObj into queryTransObj.value. The write order must match the server's read
   * order exactly, because values are matched by position.
   */
  public void openQuery(SBTransObjHolder queryTransObj, SBTransObj parentTransObj, String BSName, String BCName, String queryExpr, String viewmode) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("openQuery", true);
        SBTransObjHelper.write(out, parentTransObj);
        out.write_wstring(BSName);
        out.write_wstring(BCName);
        out.write_wstring(queryExpr);
        out.write_wstring(viewmode);
        in = _invoke(out);
        // Set only after a complete reply, so a failed call leaves the holder as it was.
        queryTransObj.value = SBTransObjHelper.read(in);
        return;
      }
      catch (RemarshalException _ob_ex)
      {
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        if (_ob_id.equals(SBQueryConnectorExceptionHelper.id()))
        {
          throw SBQueryConnectorExceptionHelper.read(in);
        }
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }

  /**
   * Sends both references, queryTransObj first; nothing is returned.
   */
  public void closeQuery(SBTransObj queryTransObj, SBTransObj parentTransObj) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("closeQuery", true);
        SBTransObjHelper.write(out, queryTransObj);
        SBTransObjHelper.write(out, parentTransObj);
        in = _invoke(out);
        return;
      }
      catch (RemarshalException _ob_ex)
      {
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        if (_ob_id.equals(SBQueryConnectorExceptionHelper.id()))
        {
          throw SBQueryConnectorExceptionHelper.read(in);
        }
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }

  /**
   * Writes queryTransObj, the two strings, struct_type and convError, then reads one long into
   * recordSetObj.value. The record set comes back as a plain int, not as an object reference.
   */
  public void execQuery(SBTransObj queryTransObj, String queryExpr, String metaNameValPairList, int struct_type, boolean convError, IntHolder recordSetObj) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("execQuery", true);
        SBTransObjHelper.write(out, queryTransObj);
        out.write_wstring(queryExpr);
        out.write_wstring(metaNameValPairList);
        // A CORBA long is 32 bits, the same width as a Java int, so struct_type crosses without
        // being cut.
        out.write_long(struct_type);
        out.write_boolean(convError);
        in = _invoke(out);
        recordSetObj.value = in.read_long();
        return;
      }
      catch (RemarshalException _ob_ex)
      {
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        if (_ob_id.equals(SBQueryConnectorExceptionHelper.id()))
        {
          throw SBQueryConnectorExceptionHelper.read(in);
        }
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
}
