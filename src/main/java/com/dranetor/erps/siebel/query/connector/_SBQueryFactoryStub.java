/*
 * Client-side calls for SBQueryFactory that build, send and unpack one remote request per method,
 * starting again from scratch whenever the ORB raises RemarshalException. CreateApp returns an
 * SBAppInstance reference through its holder, and freeApp sends such a reference back. CreateApp
 * and destroy declare no user exceptions, so any user exception reply they get becomes UNKNOWN.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side stub for SBQueryFactory: marshals the in arguments in IDL order and reads back the out
 * values and user exceptions that SBQueryFactoryPOA writes.
 */
public class _SBQueryFactoryStub extends ObjectImpl implements SBQueryFactory
{
  /**
   * Returned as-is by _ids(), so callers must not modify it.
   */
  private static final String[] _ob_ids_ = { SBQueryFactoryHelper.id() };

  public String[] _ids()
  {
    return _ob_ids_;
  }

  /**
   * Writes bcName, then userName, and stores the returned reference in appInstance.value. The
   * holder is unchanged if the call throws.
   */
  public void CreateApp(SBAppInstanceHolder appInstance, String bcName, String userName)
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("CreateApp", true);
        out.write_wstring(bcName);
        out.write_wstring(userName);
        in = _invoke(out);
        appInstance.value = SBAppInstanceHelper.read(in);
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
        // No user exception is declared for CreateApp, so every reported id ends as UNKNOWN with
        // the id in its message.
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        // Releases the reply stream on every exit, including retries; in stays null when no reply
        // was obtained.
        _releaseReply(in);
      }
    }
  }

  /**
   * Marshals appInstance as an object reference through SBAppInstanceHelper. An
   * SBQueryConnectorException reply is rethrown as that type.
   */
  public void freeApp(SBAppInstance appInstance) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("freeApp", true);
        SBAppInstanceHelper.write(out, appInstance);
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
   * Sends an empty request and waits for the reply. Like CreateApp, it maps any user exception to
   * UNKNOWN.
   */
  public void destroy()
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("destroy", true);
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
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
}
