/*
 * Client-side proxy for the security token service, where every public method follows the same
 * pattern inside a retry loop. When the target object is remote, it marshals the arguments as wide
 * strings (plus one user id) into a request, invokes it, and reads the wide-string result from the
 * reply. When the target is in-process, it calls the servant directly between `_servant_preinvoke`
 * and `_servant_postinvoke`. A remarshal request or an unavailable local servant sends control
 * back to the top of the loop. User exceptions with the `oca_abuse` id are rethrown as that type,
 * and any other user exception id becomes `UNKNOWN`.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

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

public class _SecurityTokenServiceStub
    extends ObjectImpl
    implements SecurityTokenService
{
    /**
     * Repository ids returned by `_ids`. The ORB matches them against an object's type, so the
     * entry must stay identical to the id the server side registers.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAsts/SecurityTokenService:1.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public String getSAMLSLORequestHttpBody(
        String logon_token,
        String target)
        throws oca_abuse
    {
        // The loop only ends by returning or throwing. A remarshal, or a null servant from
        // preinvoke, starts a new pass that re-checks `_is_local` and builds a fresh request.
        while (true) {
            // `_is_local` picks between an in-process call on the servant and a marshalled remote
            // call.
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // `true` asks for a reply. The operation name must match the server's
                    // operation name exactly.
                    out = _request("getSAMLSLORequestHttpBody", true);
                    // Arguments are written in declaration order, `logon_token` then `target`, and
                    // the server reads them back in that same order.
                    out.write_wstring(logon_token);
                    out.write_wstring(target);
                    in = _invoke(out);
                    String _ob_r;
                    // The reply body carries the return value as a single wide string.
                    _ob_r = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // `RemarshalException` asks for the request to be sent again. `continue`
                    // rebuilds it from scratch rather than reusing `out`.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // `getId` yields the repository id of the user exception raised by the server,
                    // and that id picks the exception type thrown below.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Only an id equal to `oca_abuseHelper.id()` is decoded from the reply stream
                    // and rethrown as `oca_abuse`. Any other id is reported as `UNKNOWN` with that
                    // id in the message.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on return and on every exception path. `in` is still null here if
                    // `_request` or `_invoke` threw before a reply was assigned.
                    _releaseReply(in);
                }
            } else {
                // Asks the ORB for the local servant for this operation, expected to implement
                // `SecurityTokenServiceOperations`.
                ServantObject _ob_so = _servant_preinvoke("getSAMLSLORequestHttpBody", SecurityTokenServiceOperations.class);
                // A null result means the local servant cannot be used for this call, so the loop
                // goes round and decides again between the local and remote paths.
                if (_ob_so == null)
                    continue;
                // The call goes straight to the Java object with no marshalling, so `oca_abuse`
                // and runtime exceptions from the servant reach the caller unchanged.
                SecurityTokenServiceOperations _ob_self = (SecurityTokenServiceOperations) _ob_so.servant;
                try {
                    return _ob_self.getSAMLSLORequestHttpBody(logon_token, target);
                } finally {
                    // Every preinvoke that returned a servant is paired with this postinvoke,
                    // including when the servant throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public String getSAMLSSOResponse(
        String logon_token,
        String target)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Same request-reply pattern as `getSAMLSLORequestHttpBody`, under the
                    // operation name `getSAMLSSOResponse`.
                    out = _request("getSAMLSSOResponse", true);
                    out.write_wstring(logon_token);
                    out.write_wstring(target);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getSAMLSSOResponse", SecurityTokenServiceOperations.class);
                if (_ob_so == null)
                    continue;
                SecurityTokenServiceOperations _ob_self = (SecurityTokenServiceOperations) _ob_so.servant;
                try {
                    return _ob_self.getSAMLSSOResponse(logon_token, target);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public String getSAMLSSOResponseHttpBody(
        String logon_token,
        String target,
        StringHolder httpBody)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Only `logon_token` and `target` go out; `httpBody` is an out parameter and
                    // is never marshalled into the request.
                    out = _request("getSAMLSSOResponseHttpBody", true);
                    out.write_wstring(logon_token);
                    out.write_wstring(target);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
                    // The reply holds the return value first and then the out value, so these two
                    // reads must stay in this order. The caller must pass a non-null holder, whose
                    // `value` is overwritten.
                    httpBody.value = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getSAMLSSOResponseHttpBody", SecurityTokenServiceOperations.class);
                if (_ob_so == null)
                    continue;
                SecurityTokenServiceOperations _ob_self = (SecurityTokenServiceOperations) _ob_so.servant;
                try {
                    // Locally the holder object itself is handed to the servant, which sets
                    // `httpBody.value` directly.
                    return _ob_self.getSAMLSSOResponseHttpBody(logon_token, target, httpBody);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public String getSAPAssertionTicket(
        String logon_token,
        String system_name)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getSAPAssertionTicket", true);
                    out.write_wstring(logon_token);
                    out.write_wstring(system_name);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getSAPAssertionTicket", SecurityTokenServiceOperations.class);
                if (_ob_so == null)
                    continue;
                SecurityTokenServiceOperations _ob_self = (SecurityTokenServiceOperations) _ob_so.servant;
                try {
                    return _ob_self.getSAPAssertionTicket(logon_token, system_name);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public String getSAPAssertionTicketForUser(
        String logon_token,
        int user_id,
        String system_name)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getSAPAssertionTicketForUser", true);
                    out.write_wstring(logon_token);
                    // `user_id` is encoded through `UIDHelper` between the two strings, and the
                    // server reads the fields in that same three-field order.
                    UIDHelper.write(out, user_id);
                    out.write_wstring(system_name);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getSAPAssertionTicketForUser", SecurityTokenServiceOperations.class);
                if (_ob_so == null)
                    continue;
                SecurityTokenServiceOperations _ob_self = (SecurityTokenServiceOperations) _ob_so.servant;
                try {
                    return _ob_self.getSAPAssertionTicketForUser(logon_token, user_id, system_name);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public String getSHA1Signature(
        String data,
        String key)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // `data` and `key` travel as wide strings, and the signature string comes back
                    // from the server in the same way.
                    out = _request("getSHA1Signature", true);
                    out.write_wstring(data);
                    out.write_wstring(key);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getSHA1Signature", SecurityTokenServiceOperations.class);
                if (_ob_so == null)
                    continue;
                SecurityTokenServiceOperations _ob_self = (SecurityTokenServiceOperations) _ob_so.servant;
                try {
                    return _ob_self.getSHA1Signature(data, key);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
