/*
 * Each call retries inside a loop until it returns or throws. destroy sends nothing and turns any
 * user exception into UNKNOWN. execXmlRequest writes s, trOffset, mode and options in order and
 * returns the result through res. Its only decoded user exception is JDXmlConnectorException. A
 * RemarshalException rebuilds the request, and finally releases whichever reply stream was
 * received.
 */
package com.dranetor.erps.pseone.data.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side stub for JDXmlRequest: marshals the in arguments in IDL order and reads back the
 * response or the user exception that JDXmlRequestPOA writes.
 */
public class _JDXmlRequestStub extends ObjectImpl implements JDXmlRequest
{
  /**
   * The single repository id reported by _ids, taken from the helper.
   */
  private static final String[] _ob_ids_ = { JDXmlRequestHelper.id() };

  public String[] _ids()
  {
    return _ob_ids_;
  }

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
        // The ORB asked for a resend, so a fresh request is built on the next pass.
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        // No user exception is declared for destroy, so any id becomes UNKNOWN.
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }

  public void execXmlRequest(String s, int trOffset, int mode, String options, StringHolder res) throws JDXmlConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("execXmlRequest", true);
        // The order must match the server's reads: s as a wide string, trOffset and mode as 32-bit
        // longs, then options as a wide string.
        out.write_wstring(s);
        out.write_long(trOffset);
        out.write_long(mode);
        out.write_wstring(options);
        in = _invoke(out);
        // The result is one wide string, placed in res, which must be non-null.
        res.value = in.read_wstring();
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
        // The body is decoded only for JDXmlConnectorException; any other id stays undecoded and
        // becomes UNKNOWN.
        if (_ob_id.equals(JDXmlConnectorExceptionHelper.id()))
        {
          throw JDXmlConnectorExceptionHelper.read(in);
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
