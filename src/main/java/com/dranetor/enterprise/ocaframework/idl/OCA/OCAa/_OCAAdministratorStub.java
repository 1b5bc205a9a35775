/*
 * Client-side proxy for the administrator interface: each operation either sends a request through
 * the ORB or, when the servant is local, calls it directly. The remote path writes the operation
 * name and arguments, invokes, and reads the result, retrying the whole call on
 * RemarshalException. A user exception reply becomes oca_abuse when its ID matches, and UNKNOWN
 * otherwise. The local path borrows the servant through _servant_preinvoke and hands it back with
 * _servant_postinvoke.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAa;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _OCAAdministratorStub
    extends ObjectImpl
    implements OCAAdministrator
{
    /**
     * Repository IDs this stub reports through _ids.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAa/OCAAdministrator:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public OCAServiceAdmin getServiceAdmin(
        String name)
        throws oca_abuse
    {
        // The loop exists only for retries: every normal outcome returns or throws, and continue
        // restarts from the locality check.
        while (true) {
            // Locality is checked on each pass, so a retry can switch between the remote and the
            // direct path.
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // true asks for a response, since the result must be read back.
                    out = _request("getServiceAdmin", true);
                    out.write_wstring(name);
                    in = _invoke(out);
                    OCAServiceAdmin _ob_r;
                    // The result must be fully read before the finally block releases the reply
                    // stream.
                    _ob_r = OCAServiceAdminHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // The ORB asked for a resend; the finally block still runs before the request
                    // is rebuilt.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Matches the reply's repository ID against the oca_abuse ID and rethrows it
                    // as that checked exception.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    // No other user exception is declared here, so it surfaces as the system
                    // exception UNKNOWN, with the ID in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on every exit, including when in is still null because the request
                    // failed before a reply came back.
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getServiceAdmin", OCAAdministratorOperations.class);
                // null means the servant cannot be called directly right now, so the loop
                // re-checks locality and tries again.
                if (_ob_so == null)
                    continue;
                OCAAdministratorOperations _ob_self = (OCAAdministratorOperations) _ob_so.servant;
                try {
                    return _ob_self.getServiceAdmin(name);
                } finally {
                    // Hands the servant back even when the direct call throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public String[] getServices()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getServices", true);
                    in = _invoke(out);
                    String[] _ob_r;
                    // The sequence length precedes the elements; a zero length yields an empty
                    // array.
                    int _ob_len75 = in.read_ulong();
                    _ob_r = new String[_ob_len75];
                    for (int _ob_i75 = 0; _ob_i75 < _ob_len75; _ob_i75++)
                        _ob_r[_ob_i75] = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getServices", OCAAdministratorOperations.class);
                if (_ob_so == null)
                    continue;
                OCAAdministratorOperations _ob_self = (OCAAdministratorOperations) _ob_so.servant;
                try {
                    return _ob_self.getServices();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public String getVersion()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getVersion", true);
                    in = _invoke(out);
                    String _ob_r;
                    // The version arrives as a single wide string.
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
                ServantObject _ob_so = _servant_preinvoke("getVersion", OCAAdministratorOperations.class);
                if (_ob_so == null)
                    continue;
                OCAAdministratorOperations _ob_self = (OCAAdministratorOperations) _ob_so.servant;
                try {
                    return _ob_self.getVersion();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
