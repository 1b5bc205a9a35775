/*
 * Acts as the client-side CORBA proxy for the LogonEx6 interface and the older Logon interfaces
 * whose operations it also serves. Each logon, token, parameter and free call becomes either a
 * remote request or a direct call on a servant in the same process. Every operation runs one loop.
 * When _is_local() is false it marshals the in-arguments, invokes the request, reads the int
 * status and then fills the out-holders in a fixed order; otherwise it borrows the servant with
 * _servant_preinvoke and releases it with _servant_postinvoke. A RemarshalException or a null
 * ServantObject restarts the loop, and reply-side user exceptions become oca_abuse or UNKNOWN
 * according to their repository id.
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

public class _LogonEx6Stub
    extends ObjectImpl
    implements LogonEx6
{
    /**
     * Repository ids reported by _ids(), most-derived first: LogonEx6 at version 4.1, then
     * LogonEx5 through Logon at 3.0. CORBA repository ids are compared as whole strings, so
     * changing a name or version suffix here names a different interface.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAs/LogonEx6:4.1",
            "IDL:OCA/OCAs/LogonEx5:3.0",
            "IDL:OCA/OCAs/LogonEx4:3.0",
            "IDL:OCA/OCAs/LogonEx3:3.0",
            "IDL:OCA/OCAs/LogonEx:3.0",
            "IDL:OCA/OCAs/Logon:3.0"
        };

    /**
     * Returns the same static array instance on every call. The ObjectImpl base class declares
     * this method abstract, and the list is what the stub reports as the interfaces it supports.
     */
    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Sends the logon token bytes and a wide-string parameter block. Returns the int status, fills
     * pProps with a property sequence and fills pLogonToken with a token buffer. The local path
     * asks for LogonOperations, so the operation belongs to the base Logon interface.
     */
    public int ContinueLogon(
        byte[] sLogonToken,
        String pzParams,
        SeqPropertyHolder pProps,
        SeqOctetHolder pLogonToken)
        throws oca_abuse
    {
        // The loop ends only by a return or a thrown exception. Each pass re-checks _is_local(),
        // so a retried call may take a different branch from the previous pass.
        while (true) {
            // Remote branch: the request is built, sent and decoded through the ORB's portable
            // streams.
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Passing true to _request marks a two-way call, so _invoke waits for the
                    // reply and returns its stream. The operation name string must match the IDL
                    // name the server dispatches on.
                    out = _request("ContinueLogon", true);
                    // In-arguments are written in IDL parameter order: token buffer, then params
                    // as a wide string. The server reads them in that same order, so swapping
                    // these writes corrupts the request.
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    // The reply carries the status first and then the out-parameters in
                    // declaration order: status, property sequence, new token buffer.
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    pProps.value = SeqPropertyHelper.read(in);
                    pLogonToken.value = BufferHelper.read(in);
                    // pProps is assigned before pLogonToken is read. If reading the token fails,
                    // pProps has already changed while pLogonToken keeps its old value.
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // RemarshalException means the ORB asks for the request to be sent again. The
                    // loop rebuilds it from the same arguments, and the finally block first
                    // releases any reply stream.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // A user exception from the server arrives as ApplicationException, holding
                    // its repository id and a stream positioned at the exception body.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // oca_abuse is the only user exception this operation declares. A matching id
                    // is unmarshalled from the stream and rethrown; any other id becomes the
                    // UNKNOWN system exception, with the id in its message.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on every exit path, including retries and thrown exceptions. It hands
                    // the reply stream back to the ORB; in is still null if the failure came
                    // before _invoke returned.
                    _releaseReply(in);
                }
            } else {
                // Collocated path: the servant is requested through LogonOperations, because
                // ContinueLogon is declared on the base interface.
                ServantObject _ob_so = _servant_preinvoke("ContinueLogon", LogonOperations.class);
                // A null ServantObject means the local call cannot proceed on this pass. The loop
                // starts over and re-evaluates _is_local().
                if (_ob_so == null)
                    continue;
                // The cast relies on the ORB handing back a servant of the operations type named
                // in the preinvoke call.
                LogonOperations _ob_self = (LogonOperations) _ob_so.servant;
                try {
                    // The holders go straight to the servant, so it writes pProps and pLogonToken
                    // itself. Its oca_abuse propagates as-is, without marshalling.
                    return _ob_self.ContinueLogon(sLogonToken, pzParams, pProps, pLogonToken);
                } finally {
                    // Pairs with the successful preinvoke whether the servant returns normally or
                    // throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Handle-based variant of ContinueLogon. hLogon is sent ahead of the token and params, and the
     * current locale comes back as a narrow string in place of a property sequence.
     */
    public int ContinueLogonEx3(
        int hLogon,
        byte[] sLogonToken,
        String pzParams,
        StringHolder pzCurrentLocale,
        SeqOctetHolder pLogonToken)
        throws oca_abuse
    {
        // Same retry loop as the other operations: it repeats only on RemarshalException or a null
        // servant.
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("ContinueLogonEx3", true);
                    // A Java int is written as an IDL long of 32 bits. The handle leads the
                    // request, before the token buffer.
                    out.write_long(hLogon);
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // The locale is read as a narrow string, although the params went out wide.
                    // Reading it with read_wstring would misparse the rest of the reply.
                    pzCurrentLocale.value = in.read_string();
                    pLogonToken.value = BufferHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // Retry restarts from a fresh _request, so every in-argument is marshalled
                    // again.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Only oca_abuse is recognised; any other user exception id is reported as
                    // UNKNOWN.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // ContinueLogonEx3 is declared on LogonEx3, so the servant is requested and cast
                // as LogonEx3Operations.
                ServantObject _ob_so = _servant_preinvoke("ContinueLogonEx3", LogonEx3Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx3Operations _ob_self = (LogonEx3Operations) _ob_so.servant;
                try {
                    // pzCurrentLocale and pLogonToken are filled by the servant directly through
                    // the holders.
                    return _ob_self.ContinueLogonEx3(hLogon, sLogonToken, pzParams, pzCurrentLocale, pLogonToken);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Adds pzStartOver to the ContinueLogonEx3 request. Apart from that one extra narrow string,
     * it marshals and unmarshals the same way.
     */
    public int ContinueLogonEx4(
        int hLogon,
        String pzStartOver,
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
                    out = _request("ContinueLogonEx4", true);
                    // Request order, for example: hLogon (long), pzStartOver (string), sLogonToken
                    // (buffer), pzParams (wstring).
                    out.write_long(hLogon);
                    // pzStartOver is a narrow string while pzParams is wide; the server must read
                    // each with the matching width.
                    out.write_string(pzStartOver);
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    int _ob_r;
                    // The reply layout matches ContinueLogonEx3: status, narrow locale string,
                    // token buffer.
                    _ob_r = STATUSHelper.read(in);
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
                // Declared on LogonEx4, so the local servant is obtained as LogonEx4Operations.
                ServantObject _ob_so = _servant_preinvoke("ContinueLogonEx4", LogonEx4Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx4Operations _ob_self = (LogonEx4Operations) _ob_so.servant;
                try {
                    return _ob_self.ContinueLogonEx4(hLogon, pzStartOver, sLogonToken, pzParams, pzCurrentLocale, pLogonToken);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends an id, two byte buffers, a wide-string token and 64-bit flags, and receives two byte
     * buffers. Unlike the Ex3 and Ex4 variants, it carries no handle and no locale.
     */
    public int ContinueLogonEx5(
        int dwID,
        byte[] authType,
        byte[] responseData,
        String logonToken,
        long lLogonFlags,
        SeqOctetHolder sessionInfo,
        SeqOctetHolder logonInfo)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("ContinueLogonEx5", true);
                    // dwID goes first as a 32-bit long.
                    out.write_long(dwID);
                    BufferHelper.write(out, authType);
                    // authType and responseData use the same buffer helper, so only their position
                    // tells the server which is which.
                    BufferHelper.write(out, responseData);
                    out.write_wstring(logonToken);
                    // A Java long is written as IDL long long, so lLogonFlags takes 64 bits and
                    // comes last in the request.
                    out.write_longlong(lLogonFlags);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // sessionInfo is read before logonInfo. Both are buffers, so swapping these
                    // reads would silently exchange their contents.
                    sessionInfo.value = BufferHelper.read(in);
                    logonInfo.value = BufferHelper.read(in);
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
                // ContinueLogonEx5 belongs to LogonEx5, so the local call goes through
                // LogonEx5Operations.
                ServantObject _ob_so = _servant_preinvoke("ContinueLogonEx5", LogonEx5Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx5Operations _ob_self = (LogonEx5Operations) _ob_so.servant;
                try {
                    return _ob_self.ContinueLogonEx5(dwID, authType, responseData, logonToken, lLogonFlags, sessionInfo, logonInfo);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same wire layout as ContinueLogonEx5: long, two buffers, wstring and long long in; status
     * and two buffers out. It is declared on LogonEx6.
     */
    public int ContinueSessionLogon(
        int Cmd,
        byte[] Version,
        byte[] sessionBlob,
        String infoID,
        long dummy,
        SeqOctetHolder strResult,
        SeqOctetHolder trustedToken)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("ContinueSessionLogon", true);
                    // Cmd is marshalled as a 32-bit long ahead of the Version buffer.
                    out.write_long(Cmd);
                    BufferHelper.write(out, Version);
                    BufferHelper.write(out, sessionBlob);
                    out.write_wstring(infoID);
                    // dummy is always written as eight bytes, because the server reads a long long
                    // at this position.
                    out.write_longlong(dummy);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // strResult is filled before trustedToken, matching the IDL out-parameter
                    // order.
                    strResult.value = BufferHelper.read(in);
                    trustedToken.value = BufferHelper.read(in);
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
                // Available locally only from a LogonEx6Operations servant, the most-derived
                // operations type in this stub.
                ServantObject _ob_so = _servant_preinvoke("ContinueSessionLogon", LogonEx6Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx6Operations _ob_self = (LogonEx6Operations) _ob_so.servant;
                try {
                    return _ob_self.ContinueSessionLogon(Cmd, Version, sessionBlob, infoID, dummy, strResult, trustedToken);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Void operation: sends a locale as a wide string and fills pParams with a property sequence.
     * There is no status to read.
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
                    // pzLocale is the only in-argument.
                    out.write_wstring(pzLocale);
                    in = _invoke(out);
                    // With no return value, the reply begins directly with the out-parameter.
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
                // GetParams is a base Logon operation, so LogonOperations is requested.
                ServantObject _ob_so = _servant_preinvoke("GetParams", LogonOperations.class);
                if (_ob_so == null)
                    continue;
                LogonOperations _ob_self = (LogonOperations) _ob_so.servant;
                try {
                    _ob_self.GetParams(pzLocale, pParams);
                    // The void local call needs its own return; without it the while loop would
                    // call the servant again.
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Handle-based variant of GetParams that returns the parameters as a narrow string in pzParams
     * instead of a property sequence.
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
                    // hLogon precedes the wide-string locale in the request.
                    out.write_long(hLogon);
                    out.write_wstring(pzLocale);
                    in = _invoke(out);
                    // The only reply value is a narrow string, read straight into the holder.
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
                // Declared on LogonEx3, so the cast targets LogonEx3Operations.
                ServantObject _ob_so = _servant_preinvoke("GetParamsEx3", LogonEx3Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx3Operations _ob_self = (LogonEx3Operations) _ob_so.servant;
                try {
                    _ob_self.GetParamsEx3(hLogon, pzLocale, pzParams);
                    // Returns explicitly so the loop does not repeat the void servant call.
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends only a token buffer and returns the status together with a property sequence in
     * pProps.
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
                    // The whole request body is the single token buffer.
                    BufferHelper.write(out, sLogonToken);
                    in = _invoke(out);
                    int _ob_r;
                    // The status comes first, then the property sequence.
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
                // LogonWithToken is resolved locally through the base LogonOperations.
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
     * Takes the trusted key as a wide string rather than a byte token, and returns status plus
     * properties. It is declared on LogonEx, so the local path uses LogonExOperations.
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
                    // TrustedKey is marshalled wide, the same width as the other key and parameter
                    // strings in this stub.
                    out.write_wstring(TrustedKey);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // The property sequence follows the status, as in LogonWithToken.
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
                // LogonEx is the interface named by this preinvoke, one level above the base
                // Logon.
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
     * Adds a logon handle to LogonWithTokenEx and returns the locale as a narrow string in place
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
                    // hLogon first, then TrustedKey as a wide string.
                    out.write_long(hLogon);
                    out.write_wstring(TrustedKey);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // The locale is narrow on the way back, like the other Ex3 locale outputs.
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
                // Resolved through LogonEx3Operations.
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
     * Extends LogonWithTokenEx3 with a narrow pzStartOver string placed between the handle and the
     * trusted key.
     */
    public int LogonWithTokenEx4(
        int hLogon,
        String pzStartOver,
        String TrustedKey,
        StringHolder pzLocale)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("LogonWithTokenEx4", true);
                    out.write_long(hLogon);
                    // Request order, for example: hLogon (long), pzStartOver (string), TrustedKey
                    // (wstring).
                    out.write_string(pzStartOver);
                    out.write_wstring(TrustedKey);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // The reply is the status followed by one narrow locale string.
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
                // Resolved through LogonEx4Operations.
                ServantObject _ob_so = _servant_preinvoke("LogonWithTokenEx4", LogonEx4Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx4Operations _ob_self = (LogonEx4Operations) _ob_so.servant;
                try {
                    return _ob_self.LogonWithTokenEx4(hLogon, pzStartOver, TrustedKey, pzLocale);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same request shape as TrustedLogon (long, two buffers, long long), but it reads back only
     * one buffer, sessionInfo.
     */
    public int LogonWithTokenEx5(
        int dwID,
        byte[] authType,
        byte[] logonInfo,
        long lLogonFlags,
        SeqOctetHolder sessionInfo)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("LogonWithTokenEx5", true);
                    out.write_long(dwID);
                    // authType is written before logonInfo; the server tells them apart only by
                    // order.
                    BufferHelper.write(out, authType);
                    BufferHelper.write(out, logonInfo);
                    // The flags are a 64-bit long long written after both buffers.
                    out.write_longlong(lLogonFlags);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // sessionInfo is the sole out-parameter after the status.
                    sessionInfo.value = BufferHelper.read(in);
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
                // Declared on LogonEx5, so LogonEx5Operations is requested.
                ServantObject _ob_so = _servant_preinvoke("LogonWithTokenEx5", LogonEx5Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx5Operations _ob_self = (LogonEx5Operations) _ob_so.servant;
                try {
                    return _ob_self.LogonWithTokenEx5(dwID, authType, logonInfo, lLogonFlags, sessionInfo);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a command code, a trusted token buffer, a credential buffer and a 64-bit value, and
     * receives one token buffer. It is declared on LogonEx6.
     */
    public int SessionLogonWithToken(
        int Cmd,
        byte[] trustedToken,
        byte[] credential,
        long dummy,
        SeqOctetHolder logonToken)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("SessionLogonWithToken", true);
                    out.write_long(Cmd);
                    // trustedToken precedes credential; both are buffers, so their order is the
                    // only distinction.
                    BufferHelper.write(out, trustedToken);
                    BufferHelper.write(out, credential);
                    out.write_longlong(dummy);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // logonToken is the single buffer returned after the status.
                    logonToken.value = BufferHelper.read(in);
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
                // Resolved through LogonEx6Operations.
                ServantObject _ob_so = _servant_preinvoke("SessionLogonWithToken", LogonEx6Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx6Operations _ob_self = (LogonEx6Operations) _ob_so.servant;
                try {
                    return _ob_self.SessionLogonWithToken(Cmd, trustedToken, credential, dummy, logonToken);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends an id, two buffers and 64-bit flags, and receives two buffers: sessionInfo, then
     * destLogonInfo.
     */
    public int TrustedLogon(
        int dwID,
        byte[] authType,
        byte[] logonInfo,
        long lLogonFlags,
        SeqOctetHolder sessionInfo,
        SeqOctetHolder destLogonInfo)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("TrustedLogon", true);
                    out.write_long(dwID);
                    BufferHelper.write(out, authType);
                    BufferHelper.write(out, logonInfo);
                    // lLogonFlags closes the request as a long long.
                    out.write_longlong(lLogonFlags);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // sessionInfo is read before destLogonInfo; reversing these reads would swap
                    // the two results.
                    sessionInfo.value = BufferHelper.read(in);
                    destLogonInfo.value = BufferHelper.read(in);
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
                // TrustedLogon is a LogonEx5 operation locally.
                ServantObject _ob_so = _servant_preinvoke("TrustedLogon", LogonEx5Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx5Operations _ob_self = (LogonEx5Operations) _ob_so.servant;
                try {
                    return _ob_self.TrustedLogon(dwID, authType, logonInfo, lLogonFlags, sessionInfo, destLogonInfo);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same wire layout as TrustedLogon (long, two buffers, long long in; status and two buffers
     * out), but declared on LogonEx6.
     */
    public int TrustedSessionLogon(
        int Cmd,
        byte[] info,
        byte[] lastData,
        long dummy,
        SeqOctetHolder outData,
        SeqOctetHolder sessionBlob)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("TrustedSessionLogon", true);
                    out.write_long(Cmd);
                    BufferHelper.write(out, info);
                    BufferHelper.write(out, lastData);
                    // dummy is still sent as eight bytes because the request layout requires it.
                    out.write_longlong(dummy);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // outData comes before sessionBlob in the reply.
                    outData.value = BufferHelper.read(in);
                    sessionBlob.value = BufferHelper.read(in);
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
                // Resolved through LogonEx6Operations.
                ServantObject _ob_so = _servant_preinvoke("TrustedSessionLogon", LogonEx6Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx6Operations _ob_self = (LogonEx6Operations) _ob_so.servant;
                try {
                    return _ob_self.TrustedSessionLogon(Cmd, info, lastData, dummy, outData, sessionBlob);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Marshals exactly like ContinueLogon: token buffer and wide params in; status, properties and
     * token out. Only the operation name differs, so that name is what distinguishes the two calls
     * on the server.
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
                    // The token buffer is written before the wide-string params.
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // Properties are read before the returned token buffer.
                    pProps.value = SeqPropertyHelper.read(in);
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
                // Base Logon operation, resolved through LogonOperations.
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
     * Marshals exactly like ContinueLogonEx3 under the name UserLogonEx3: handle, token and wide
     * params in; status, narrow locale and token out.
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
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // The current locale is read as a narrow string, then the token buffer.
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
                // Resolved through LogonEx3Operations.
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
     * Counterpart of ContinueLogonEx4 under the name UserLogonEx4, with the same extra narrow
     * pzStartOver string after the handle.
     */
    public int UserLogonEx4(
        int hLogon,
        String pzStartOver,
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
                    out = _request("UserLogonEx4", true);
                    out.write_long(hLogon);
                    // pzStartOver sits between hLogon and the token buffer.
                    out.write_string(pzStartOver);
                    BufferHelper.write(out, sLogonToken);
                    out.write_wstring(pzParams);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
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
                // Resolved through LogonEx4Operations.
                ServantObject _ob_so = _servant_preinvoke("UserLogonEx4", LogonEx4Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx4Operations _ob_self = (LogonEx4Operations) _ob_so.servant;
                try {
                    return _ob_self.UserLogonEx4(hLogon, pzStartOver, sLogonToken, pzParams, pzCurrentLocale, pLogonToken);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same wire layout as ContinueLogonEx5, with logonInfo in the second buffer slot and
     * destLogonInfo as the second output.
     */
    public int UserLogonEx5(
        int dwID,
        byte[] authType,
        byte[] logonInfo,
        String logonToken,
        long lLogonFlags,
        SeqOctetHolder sessionInfo,
        SeqOctetHolder destLogonInfo)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("UserLogonEx5", true);
                    out.write_long(dwID);
                    BufferHelper.write(out, authType);
                    BufferHelper.write(out, logonInfo);
                    out.write_wstring(logonToken);
                    // Flags go last as a 64-bit long long, after the wide-string logonToken.
                    out.write_longlong(lLogonFlags);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    // sessionInfo first, then destLogonInfo.
                    sessionInfo.value = BufferHelper.read(in);
                    destLogonInfo.value = BufferHelper.read(in);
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
                // Resolved through LogonEx5Operations.
                ServantObject _ob_so = _servant_preinvoke("UserLogonEx5", LogonEx5Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx5Operations _ob_self = (LogonEx5Operations) _ob_so.servant;
                try {
                    return _ob_self.UserLogonEx5(dwID, authType, logonInfo, logonToken, lLogonFlags, sessionInfo, destLogonInfo);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same layout as ContinueSessionLogon: a command code, version and credential buffers, a
     * wide-string info id and a 64-bit value in; status, strResult and sessionBlob out.
     */
    public int UserSessionLogon(
        int Cmd,
        byte[] Version,
        byte[] credential,
        String infoID,
        long dummy,
        SeqOctetHolder strResult,
        SeqOctetHolder sessionBlob)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("UserSessionLogon", true);
                    out.write_long(Cmd);
                    BufferHelper.write(out, Version);
                    BufferHelper.write(out, credential);
                    // infoID is marshalled as a wide string after both buffers.
                    out.write_wstring(infoID);
                    out.write_longlong(dummy);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = STATUSHelper.read(in);
                    strResult.value = BufferHelper.read(in);
                    // sessionBlob is the last value in the reply.
                    sessionBlob.value = BufferHelper.read(in);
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
                // Declared on LogonEx6, so LogonEx6Operations is requested.
                ServantObject _ob_so = _servant_preinvoke("UserSessionLogon", LogonEx6Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx6Operations _ob_self = (LogonEx6Operations) _ob_so.servant;
                try {
                    return _ob_self.UserSessionLogon(Cmd, Version, credential, infoID, dummy, strResult, sessionBlob);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a request with no arguments and reads nothing from the reply beyond its arrival.
     */
    public void free()
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Even with no arguments, the request is two-way, so _invoke waits for the
                    // reply before returning.
                    out = _request("free", true);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // No user exception is declared here, so any user exception reply, oca_abuse
                    // included, is raised as UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // free belongs to the base Logon interface locally.
                ServantObject _ob_so = _servant_preinvoke("free", LogonOperations.class);
                if (_ob_so == null)
                    continue;
                LogonOperations _ob_self = (LogonOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    // This return stops the loop from calling free on the servant a second time.
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Handle-based release: sends the handle as a 32-bit long and expects an empty reply.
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
                    // handle is the only in-argument.
                    out.write_long(handle);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // As in free, every user exception id ends up as UNKNOWN, since none is
                    // declared.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // freeEx3 is declared on LogonEx3, so LogonEx3Operations is requested.
                ServantObject _ob_so = _servant_preinvoke("freeEx3", LogonEx3Operations.class);
                if (_ob_so == null)
                    continue;
                LogonEx3Operations _ob_self = (LogonEx3Operations) _ob_so.servant;
                try {
                    _ob_self.freeEx3(handle);
                    // An explicit return is needed because the void call would otherwise fall back
                    // into the loop.
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
