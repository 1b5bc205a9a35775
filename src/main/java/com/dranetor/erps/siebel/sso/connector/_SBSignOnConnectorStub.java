/*
 * Calls the remote SBSignOnConnector to list users and roles, look them up, check membership and
 * check a user name and password, one request per method. Every method runs the same loop: build a
 * request by operation name, write the in arguments in order, send it, and read the result or out
 * value. On RemarshalException the loop starts again from scratch. A user exception whose id
 * matches SBSignOnConnectorException is decoded and rethrown, and any other becomes UNKNOWN. Lists
 * of names travel as WStrSeq sequences through WStrSeqHelper, and single names travel as wide
 * strings.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side stub for SBSignOnConnector: marshals the in arguments in IDL order and reads back the
 * results, out values and user exceptions that SBSignOnConnectorPOA writes.
 */
public class _SBSignOnConnectorStub extends ObjectImpl implements SBSignOnConnector
{
  /**
   * Returned unchanged by _ids(); callers share this one array.
   */
  private static final String[] _ob_ids_ = { SBSignOnConnectorHelper.id() };

  public String[] _ids()
  {
    return _ob_ids_;
  }

  /**
   * Fills domain.value from one wide string. No user exception is declared, so any user exception
   * reply is reported as UNKNOWN.
   */
  public void getDomain(StringHolder domain)
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getDomain", true);
        in = _invoke(out);
        // Set only after the reply arrives, so a failed call leaves the holder untouched.
        domain.value = in.read_wstring();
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
        // Releases the reply on success, on throw and before a retry; in is still null if no reply
        // was read.
        _releaseReply(in);
      }
    }
  }

  /**
   * Returns the boolean from the reply directly rather than through a holder.
   */
  public boolean isUserExists(String usr) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("isUserExists", true);
        out.write_wstring(usr);
        in = _invoke(out);
        boolean _ob_r = in.read_boolean();
        return _ob_r;
      }
      catch (RemarshalException _ob_ex)
      {
        // The next pass rebuilds the request from usr, so a retry resends the same value.
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        // Only SBSignOnConnectorException is declared, so only its id is decoded into a typed
        // exception.
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
        }
        // Other ids have no decoder here and become UNKNOWN, with the id in the message.
        throw new UNKNOWN("Unexpected user exception: " + _ob_id);
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }

  /**
   * Same exchange as isUserExists, with role as the only argument.
   */
  public boolean isRoleExists(String role) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("isRoleExists", true);
        out.write_wstring(role);
        in = _invoke(out);
        boolean _ob_r = in.read_boolean();
        return _ob_r;
      }
      catch (RemarshalException _ob_ex)
      {
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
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
   * Writes usr, then roles as a counted sequence. For example, roles {"a","b"} goes out as the
   * count 2 followed by both strings. roles must be non-null, since WStrSeqHelper.write reads its
   * length.
   */
  public boolean isUserInRoles(String usr, String[] roles) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("isUserInRoles", true);
        out.write_wstring(usr);
        WStrSeqHelper.write(out, roles);
        in = _invoke(out);
        // One boolean answers for the whole list; how several roles combine is decided by the
        // server.
        boolean _ob_r = in.read_boolean();
        return _ob_r;
      }
      catch (RemarshalException _ob_ex)
      {
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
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
   * Returns the server's 16-bit result code as a short; this stub attaches no meaning to its
   * values.
   */
  public short authByUsrPwd(String usr, String pwd) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("authByUsrPwd", true);
        out.write_wstring(usr);
        // usr is written before pwd; reversing the writes would make the server read them the
        // other way round.
        out.write_wstring(pwd);
        in = _invoke(out);
        short _ob_r = in.read_short();
        return _ob_r;
      }
      catch (RemarshalException _ob_ex)
      {
        continue;
      }
      catch (ApplicationException _ob_aex)
      {
        final String _ob_id = _ob_aex.getId();
        in = _ob_aex.getInputStream();
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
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
   * Writes usr and reads its description as one wide string into desc.value.
   */
  public void getUserDesc(String usr, StringHolder desc) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getUserDesc", true);
        out.write_wstring(usr);
        in = _invoke(out);
        desc.value = in.read_wstring();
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
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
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
   * Same exchange as getUserDesc, keyed by role.
   */
  public void getRoleDesc(String role, StringHolder desc) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getRoleDesc", true);
        out.write_wstring(role);
        in = _invoke(out);
        desc.value = in.read_wstring();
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
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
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
   * Reads a counted sequence of wide strings into users.value. A count of zero yields an empty
   * array, not null.
   */
  public void getAllUsers(WStrSeqHolder users) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getAllUsers", true);
        in = _invoke(out);
        users.value = WStrSeqHelper.read(in);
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
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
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
   * Same exchange as getAllUsers, filling roles.value.
   */
  public void getAllRoles(WStrSeqHolder roles) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getAllRoles", true);
        in = _invoke(out);
        roles.value = WStrSeqHelper.read(in);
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
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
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
   * Sends usr and reads a WStrSeq sequence into roles.value. The holder keeps its old value if an
   * exception is thrown.
   */
  public void getUserRoles(String usr, WStrSeqHolder roles) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getUserRoles", true);
        out.write_wstring(usr);
        in = _invoke(out);
        roles.value = WStrSeqHelper.read(in);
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
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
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
   * Sends role and reads a WStrSeq sequence into users.value, following the same pattern as
   * getUserRoles.
   */
  public void getRoleUsers(String role, WStrSeqHolder users) throws SBSignOnConnectorException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getRoleUsers", true);
        out.write_wstring(role);
        in = _invoke(out);
        users.value = WStrSeqHelper.read(in);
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
        if (_ob_id.equals(SBSignOnConnectorExceptionHelper.id()))
        {
          throw SBSignOnConnectorExceptionHelper.read(in);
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
