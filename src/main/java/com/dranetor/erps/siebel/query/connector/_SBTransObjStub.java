/*
 * Forwards the SBTransObj operations to the remote object, one request per method, each built,
 * sent and unpacked in the same retry loop. RemarshalException restarts the loop, a matching user
 * exception is rebuilt as SBQueryConnectorException, and any other becomes UNKNOWN. Results come
 * back through holders: StringHolder for names and field values, and BooleanHolder for the record
 * moves. The stub keeps no state between calls, and FirstRecord and NextRecord send no arguments
 * at all.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side stub for SBTransObj: marshals the in arguments in IDL order and reads back the out
 * values and user exceptions that SBTransObjPOA writes.
 */
public class _SBTransObjStub extends ObjectImpl implements SBTransObj
{
  /**
   * Returned directly by _ids(); one array is shared by all stub instances.
   */
  private static final String[] _ob_ids_ = { SBTransObjHelper.id() };

  public String[] _ids()
  {
    return _ob_ids_;
  }

  /**
   * Sends an empty request. No user exception is declared, so every user exception reply becomes
   * UNKNOWN.
   */
  public void ReleaseTrans()
  {
    // Repeats only after RemarshalException, which asks for the request to be rebuilt and sent
    // again.
    while (true)
    {
      InputStream in = null;
      try
      {
        // true requests a reply, so the call blocks until the server answers even though nothing
        // is read back.
        OutputStream out = _request("ReleaseTrans", true);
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
        // The stream is stored only so that finally can release it; its body is not decoded.
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        // Runs on every exit, including before a retry; in is null if no reply stream was
        // obtained.
        _releaseReply(in);
      }
    }
  }

  /**
   * Reads one wide string into boName.value.
   */
  public void GetBOName(StringHolder boName) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("GetBOName", true);
        in = _invoke(out);
        // The holder is written only after the reply arrives, so an exception leaves the old value
        // in place.
        boName.value = in.read_wstring();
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
        // Only SBQueryConnectorException is decoded; other ids fall through to UNKNOWN.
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
   * Same exchange as GetBOName, filling bcName.value from the reply.
   */
  public void GetBCName(StringHolder bcName) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("GetBCName", true);
        in = _invoke(out);
        bcName.value = in.read_wstring();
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
   * Sends only fieldName and reads nothing back. Success is a normal return, and failure arrives
   * as SBQueryConnectorException.
   */
  public void ActivateField(String fieldName) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("ActivateField", true);
        out.write_wstring(fieldName);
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
   * Writes fieldName, then reads the value as one wide string into fieldValue.value.
   */
  public void GetFieldValue(String fieldName, StringHolder fieldValue) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("GetFieldValue", true);
        out.write_wstring(fieldName);
        in = _invoke(out);
        // Any null that the reply decoding gives, or a partial value, never reaches the holder
        // when an exception is thrown first.
        fieldValue.value = in.read_wstring();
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
   * Same exchange as GetFieldValue under a different operation name, so only the server decides
   * how the formatted text differs.
   */
  public void GetFormattedFieldValue(String fieldName, StringHolder fieldFormattedValue) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("GetFormattedFieldValue", true);
        out.write_wstring(fieldName);
        in = _invoke(out);
        fieldFormattedValue.value = in.read_wstring();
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
   * Reads a single boolean into found.value; false is a normal reply, not an exception.
   */
  public void FirstRecord(BooleanHolder found) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("FirstRecord", true);
        in = _invoke(out);
        // Written only after the whole reply is read; on failure found keeps its previous value.
        found.value = in.read_boolean();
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
   * Mirrors FirstRecord with its own operation name. As there, no argument says which record to
   * move from.
   */
  public void NextRecord(BooleanHolder found) throws SBQueryConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("NextRecord", true);
        in = _invoke(out);
        found.value = in.read_boolean();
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
