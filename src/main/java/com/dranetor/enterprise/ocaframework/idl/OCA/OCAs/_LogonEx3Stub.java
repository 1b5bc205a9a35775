/*
 * Client proxy for LogonEx3, covering the Logon, LogonEx and LogonEx3 operations. Remotely, each
 * method writes its in-arguments in IDL order, invokes, then reads the status first and the
 * out-values in order into the caller's holders. Locally, it fetches the servant with
 * _servant_preinvoke, typed to the interface that declares the operation, and calls it directly.
 * RemarshalException or an unavailable local servant restarts the loop, oca_abuse replies are
 * rethrown, other user exceptions become UNKNOWN, and _releaseReply runs after every remote
 * attempt.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _LogonEx3Stub
    extends ObjectImpl
    implements LogonEx3
{
    /**
     * Repository ids reported by _ids, from LogonEx3 down to Logon, matching the three operation
     * sets this stub serves.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAs/LogonEx3:3.0",
            "IDL:OCA/OCAs/LogonEx:3.0",
            "IDL:OCA/OCAs/Logon:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Sends the token bytes and a wide-string parameter list; returns the status and fills pProps
     * and pLogonToken from the reply.
     */
    public int ContinueLogon(
        byte[] sLogonToken,
        String pzParams,
        SeqPropertyHolder pProps,
        SeqOctetHolder pLogonToken)
        throws oca_abuse
    {
        // Each pass tests _is_local again, so a call may switch between the remote and colocated
        // paths on a retry.
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Second argument true requests a reply, which this call needs for its status
                    // and out-values.
                    out = _request("ContinueLogon", true);
                    // Write order must match the server's read order: token first, then pzParams.
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    int _ob_r;
                    // The reply carries the status first, so it is read before the out-values;
                    // reordering these reads would misparse the rest.
                    _ob_r = STATUSHelper.read(in);
                    pProps.value = SeqPropertyHelper.read(in);
                    pLogonToken.value = BufferHelper.read(in);
                    // Holders are set only on this normal path; an oca_abuse leaves them
                    // unchanged.
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // RemarshalException means the request must be rebuilt, so all marshalling
                    // starts over on the next pass.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // The reply stream of a user exception is taken so oca_abuseHelper can decode
                    // the exception body; the finally block releases it.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    // Any other user exception id is reported as a system exception carrying that
                    // id in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Releases the reply stream after success, retry or exception; in is null when
                    // no reply was received.
                    _releaseReply(in);
                }
            } else {
                // The base Logon operation is fetched as LogonOperations, the interface it is
                // called through.
                ServantObject _ob_so = _servant_preinvoke("ContinueLogon", LogonOperations.class);
                if (_ob_so == null)
                    continue;
                LogonOperations _ob_self = (LogonOperations) _ob_so.servant;
                try {
                    // Locally the servant fills the caller's holders itself, and its status is
                    // returned as is.
                    return _ob_self.ContinueLogon(sLogonToken, pzParams, pProps, pLogonToken);
                } finally {
                    // Runs even if the servant throws, ending the local invocation begun by
                    // preinvoke.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Like ContinueLogon but addressed by the int handle hLogon, and returns the current locale
     * instead of a property sequence.
     */
    public int ContinueLogonEx3(
        int hLogon,
        byte[] sLogonToken,
        String pzParams,
        StringHolder pzCurrentLocale,
        SeqOctetHolder pLogonToken)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("ContinueLogonEx3", true);
                    // The handle goes out as an IDL long ahead of the token and parameters.
                    out.write_long(hLogon);
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // The locale is read as a narrow string while request strings go out wide, so
                    // the server must write this field as a narrow string.
                    pzCurrentLocale.value = in.read_string();
                    pLogonToken.value = BufferHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Ex3 operations use LogonEx3Operations for the local servant.
                ServantObject _ob_so = _servant_preinvoke("ContinueLogonEx3", LogonEx3Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx3Operations _ob_self = (LogonEx3Operations) _ob_so.servant;
                try {
                    // Arguments, including the handle, go straight to the servant with no
                    // marshalling.
                    return _ob_self.ContinueLogonEx3(hLogon, sLogonToken, pzParams, pzCurrentLocale, pLogonToken);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Returns no status; the parameter list for pzLocale arrives as a property sequence in
     * pParams.
     */
    public void GetParams(
        String pzLocale,
        SeqPropertyHolder pParams)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GetParams", true);
                    out.write_wstring(pzLocale);
                    in = _invoke(out);
                    // pParams is overwritten with the decoded sequence; no status precedes it in
                    // the reply.
                    pParams.value = SeqPropertyHelper.read(in);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("GetParams", LogonOperations.class);
                if (_ob_so == null)
                    continue;
                LogonOperations _ob_self = (LogonOperations) _ob_so.servant;
                try {
                    _ob_self.GetParams(pzLocale, pParams);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Handle-based variant of GetParams whose result is a single narrow string rather than a
     * property sequence.
     */
    public void GetParamsEx3(
        int hLogon,
        String pzLocale,
        StringHolder pzParams)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("GetParamsEx3", true);
                    // Handle first, then locale, matching the server's read order.
                    out.write_long(hLogon);
                    out.write_wstring(pzLocale);
                    in = _invoke(out);
                    // This is the only value in the reply, so nothing else is read.
                    pzParams.value = in.read_string();
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("GetParamsEx3", LogonEx3Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx3Operations _ob_self = (LogonEx3Operations) _ob_so.servant;
                try {
                    _ob_self.GetParamsEx3(hLogon, pzLocale, pzParams);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Logs on with only a token; the reply carries the status and a property sequence.
     */
    public int LogonWithToken(
        byte[] sLogonToken,
        SeqPropertyHolder pProps)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("LogonWithToken", true);
                    BufferHelper.write(out, sLogonToken);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // Properties follow the status in the reply.
                    pProps.value = SeqPropertyHelper.read(in);
                    // Returning inside the try still runs finally, so the reply is released before
                    // the caller sees the status.
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("LogonWithToken", LogonOperations.class);
                if (_ob_so == null)
                    continue;
                LogonOperations _ob_self = (LogonOperations) _ob_so.servant;
                try {
                    return _ob_self.LogonWithToken(sLogonToken, pProps);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends TrustedKey as a wide string in place of token bytes; otherwise shaped like
     * LogonWithToken.
     */
    public int LogonWithTokenEx(
        String TrustedKey,
        SeqPropertyHolder pProps)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("LogonWithTokenEx", true);
                    out.write_wstring(TrustedKey);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    pProps.value = SeqPropertyHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Called through LogonExOperations, so the local servant is requested with that
                // interface.
                ServantObject _ob_so = _servant_preinvoke("LogonWithTokenEx", LogonExOperations.class);
                if (_ob_so == null)
                    continue;
                LogonExOperations _ob_self = (LogonExOperations) _ob_so.servant;
                try {
                    return _ob_self.LogonWithTokenEx(TrustedKey, pProps);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Handle-based variant of LogonWithTokenEx that returns the locale as a narrow string instead
     * of properties.
     */
    public int LogonWithTokenEx3(
        int hLogon,
        String TrustedKey,
        StringHolder pzLocale)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("LogonWithTokenEx3", true);
                    // Handle precedes the key, as in the other Ex3 requests.
                    out.write_long(hLogon);
                    out.write_wstring(TrustedKey);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // Only out-value after the status.
                    pzLocale.value = in.read_string();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("LogonWithTokenEx3", LogonEx3Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx3Operations _ob_self = (LogonEx3Operations) _ob_so.servant;
                try {
                    return _ob_self.LogonWithTokenEx3(hLogon, TrustedKey, pzLocale);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same wire shape as ContinueLogon: token and parameters in; status, properties and new token
     * out.
     */
    public int UserLogon(
        byte[] sLogonToken,
        String pzParams,
        SeqPropertyHolder pProps,
        SeqOctetHolder pLogonToken)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("UserLogon", true);
                    // Token bytes are written before the wide-string parameters.
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    pProps.value = SeqPropertyHelper.read(in);
                    // BufferHelper decodes the returned octet sequence into the byte array placed
                    // in pLogonToken.
                    pLogonToken.value = BufferHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path typed to LogonOperations, as for the other base Logon calls.
                ServantObject _ob_so = _servant_preinvoke("UserLogon", LogonOperations.class);
                if (_ob_so == null)
                    continue;
                LogonOperations _ob_self = (LogonOperations) _ob_so.servant;
                try {
                    return _ob_self.UserLogon(sLogonToken, pzParams, pProps, pLogonToken);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same wire shape as ContinueLogonEx3: handle, token and parameters in; status, narrow-string
     * locale and token out.
     */
    public int UserLogonEx3(
        int hLogon,
        byte[] sLogonToken,
        String pzParams,
        StringHolder pzCurrentLocale,
        SeqOctetHolder pLogonToken)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("UserLogonEx3", true);
                    out.write_long(hLogon);
                    // Order on the wire: handle, token, parameters.
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // Locale is read before the token, the order in which the reply carries them.
                    pzCurrentLocale.value = in.read_string();
                    pLogonToken.value = BufferHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("UserLogonEx3", LogonEx3Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx3Operations _ob_self = (LogonEx3Operations) _ob_so.servant;
                try {
                    return _ob_self.UserLogonEx3(hLogon, sLogonToken, pzParams, pzCurrentLocale, pLogonToken);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * The request has no arguments and the reply no body; free declares no user exceptions, so any
     * ApplicationException becomes UNKNOWN.
     */
    public void free()
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // A reply is still requested, so the call waits until the server has handled
                    // free.
                    out = _request("free", true);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local free goes through LogonOperations, whereas freeEx3 uses
                // LogonEx3Operations.
                ServantObject _ob_so = _servant_preinvoke("free", LogonOperations.class);
                if (_ob_so == null)
                    continue;
                LogonOperations _ob_self = (LogonOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends only the handle as an IDL long; like free, it has no result and no user exceptions.
     */
    public void freeEx3(
        int handle)
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("freeEx3", true);
                    // handle is the only request content.
                    out.write_long(handle);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Null here also restarts the loop, which re-checks _is_local before trying again.
                ServantObject _ob_so = _servant_preinvoke("freeEx3", LogonEx3Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx3Operations _ob_self = (LogonEx3Operations) _ob_so.servant;
                try {
                    // The local call passes the handle unchanged.
                    _ob_self.freeEx3(handle);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
