/*
 * Operations loop until they finish. Each pass sends a request and either reads the reply or
 * handles an exception. A RemarshalException repeats the pass. createXmlReq passes the created
 * object back in its holder and decodes only JDXmlConnectorException as a user exception. destroy
 * sends no arguments and reports any user exception as UNKNOWN. The finally block releases the
 * reply stream on every exit.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side stub for JDXmlRequestFactory: reads back the created request or the user exception
 * that JDXmlRequestFactoryPOA writes.
 */
public class _JDXmlRequestFactoryStub extends ObjectImpl implements JDXmlRequestFactory
{
  /**
   * The helper supplies the one repository id that _ids reports.
   */
  private static final String[] _ob_ids_ = { JDXmlRequestFactoryHelper.id() };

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
        // No arguments: the request carries only the operation name.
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
        // Nothing is declared for destroy, so any user exception maps to UNKNOWN.
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }

  public void createXmlReq(JDXmlRequestHolder r) throws JDXmlConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("createXmlReq", true);
        in = _invoke(out);
        // The created object's reference is read into r, which must be non-null.
        r.value = JDXmlRequestHelper.read(in);
        return;
      }
      catch (RemarshalException _ob_ex)
      {
        // A remarshal request means the whole call is built again on the next pass.
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        // The body is decoded only once the id matches, since the id decides the layout.
        if (_ob_id.equals(JDXmlConnectorExceptionHelper.id()))
        {
          throw JDXmlConnectorExceptionHelper.read(in);
        }
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        // Releases the normal reply or the exception's stream, whichever was received.
        _releaseReply(in);
      }
    }
  }
}
