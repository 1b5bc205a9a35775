/*
 * Client-side proxy for the OCAServiceAdmin interface. Each operation method either sends a named
 * request through the object's delegate and decodes the reply, or, when the target lives in this
 * process, calls the servant directly. Every operation shares one loop. _is_local picks the path,
 * and a RemarshalException or a null ServantObject starts the loop again. A user-exception reply
 * becomes oca_abuse when its repository id matches and UNKNOWN otherwise. Arguments are written
 * and results read in a fixed order, so that order must stay in step with the server's dispatch
 * code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAa;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _OCAServiceAdminStub
    extends ObjectImpl
    implements OCAServiceAdmin
{
    /**
     * The repository id list returned by _ids, which answers type queries such as _is_a for this
     * reference; the string must match the server's id exactly.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAa/OCAServiceAdmin:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Fetches the metric names as a sequence of wide strings; there are no arguments, so the
     * request carries only the operation name.
     */
    public String[] getAvailableMetrics()
        throws oca_abuse
    {
        // Runs until a path completes: a remote retry or a missing local servant goes round again,
        // and only a return or a throw leaves the loop.
        while (true) {
            // Remote path, taken when the reference does not resolve to a servant in this process.
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The true flag marks the request as expecting a reply, so _invoke hands back
                    // the reply stream to decode.
                    out = _request("getAvailableMetrics", true);
                    in = _invoke(out);
                    String[] _ob_r;
                    // A sequence arrives as an unsigned length followed by that many wide strings;
                    // a length of 0 gives an empty array, and for 3 the loop fills indexes 0 to 2.
                    int _ob_len77 = in.read_ulong();
                    _ob_r = new String[_ob_len77];
                    for (int _ob_i77 = 0; _ob_i77 < _ob_len77; _ob_i77++)
                        _ob_r[_ob_i77] = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // The ORB has asked for the request to be sent again, so the loop builds a
                    // fresh request from scratch.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // in is switched to the exception body so the finally block releases that
                    // stream instead of the never-assigned reply.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // oca_abuse is the only declared user exception, so only its id is decoded
                    // into a typed exception; any other id becomes UNKNOWN carrying that id.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on every exit, including return and rethrow, so the reply stream is
                    // always handed back to the ORB.
                    _releaseReply(in);
                }
            } else {
                // Local path: asks for the servant typed as OCAServiceAdminOperations; a null
                // result means it cannot be used in-process now, so the loop re-checks _is_local.
                ServantObject _ob_so = _servant_preinvoke("getAvailableMetrics", OCAServiceAdminOperations.class);
                if (_ob_so == null)
                    continue;
                OCAServiceAdminOperations _ob_self = (OCAServiceAdminOperations) _ob_so.servant;
                try {
                    // Direct call with no marshalling; anything the servant throws passes straight
                    // to the caller.
                    return _ob_self.getAvailableMetrics();
                } finally {
                    // Pairs with every successful preinvoke, even when the servant throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same request and reply shape as getAvailableMetrics under the operation name
     * getAvailableParamObjs; that name must match the server's dispatch table exactly.
     */
    public String[] getAvailableParamObjs()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getAvailableParamObjs", true);
                    in = _invoke(out);
                    String[] _ob_r;
                    int _ob_len78 = in.read_ulong();
                    _ob_r = new String[_ob_len78];
                    for (int _ob_i78 = 0; _ob_i78 < _ob_len78; _ob_i78++)
                        _ob_r[_ob_i78] = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getAvailableParamObjs", OCAServiceAdminOperations.class);
                if (_ob_so == null)
                    continue;
                OCAServiceAdminOperations _ob_self = (OCAServiceAdminOperations) _ob_so.servant;
                try {
                    return _ob_self.getAvailableParamObjs();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same shape again, returning the list of parameter names from the operation
     * getAvailableParameters.
     */
    public String[] getAvailableParameters()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getAvailableParameters", true);
                    in = _invoke(out);
                    String[] _ob_r;
                    int _ob_len79 = in.read_ulong();
                    _ob_r = new String[_ob_len79];
                    for (int _ob_i79 = 0; _ob_i79 < _ob_len79; _ob_i79++)
                        _ob_r[_ob_i79] = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getAvailableParameters", OCAServiceAdminOperations.class);
                if (_ob_so == null)
                    continue;
                OCAServiceAdminOperations _ob_self = (OCAServiceAdminOperations) _ob_so.servant;
                try {
                    return _ob_self.getAvailableParameters();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends one wide-string name and decodes a self-describing Any, so the caller must inspect its
     * type code before extracting a value.
     */
    public Any getMetric(
        String name)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getMetric", true);
                    // Arguments go after _request and before _invoke, in declaration order.
                    out.write_wstring(name);
                    in = _invoke(out);
                    Any _ob_r;
                    _ob_r = in.read_any();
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
                ServantObject _ob_so = _servant_preinvoke("getMetric", OCAServiceAdminOperations.class);
                if (_ob_so == null)
                    continue;
                OCAServiceAdminOperations _ob_self = (OCAServiceAdminOperations) _ob_so.servant;
                try {
                    return _ob_self.getMetric(name);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a sequence of names and gets back property records decoded by SeqPropertyHelper.
     */
    public property[] getNVMetrics(
        String[] names)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getNVMetrics", true);
                    // Length first, then each element: for names {"cpu","mem"} the stream holds 2,
                    // "cpu", "mem". A null array throws NullPointerException here, before anything
                    // is sent.
                    out.write_ulong(names.length);
                    for (int _ob_i80 = 0; _ob_i80 < names.length; _ob_i80++)
                        out.write_wstring(names[_ob_i80]);
                    in = _invoke(out);
                    property[] _ob_r;
                    _ob_r = SeqPropertyHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("getNVMetrics", OCAServiceAdminOperations.class);
                if (_ob_so == null)
                    continue;
                OCAServiceAdminOperations _ob_self = (OCAServiceAdminOperations) _ob_so.servant;
                try {
                    // On the local path the servant receives the caller's own array object, not a
                    // copy.
                    return _ob_self.getNVMetrics(names);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same encoding as getNVMetrics, sent to the operation getNVParams.
     */
    public property[] getNVParams(
        String[] names)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getNVParams", true);
                    out.write_ulong(names.length);
                    for (int _ob_i81 = 0; _ob_i81 < names.length; _ob_i81++)
                        out.write_wstring(names[_ob_i81]);
                    in = _invoke(out);
                    property[] _ob_r;
                    _ob_r = SeqPropertyHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("getNVParams", OCAServiceAdminOperations.class);
                if (_ob_so == null)
                    continue;
                OCAServiceAdminOperations _ob_self = (OCAServiceAdminOperations) _ob_so.servant;
                try {
                    return _ob_self.getNVParams(names);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * The reply is a single wide string.
     */
    public String getName()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getName", true);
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
                ServantObject _ob_so = _servant_preinvoke("getName", OCAServiceAdminOperations.class);
                if (_ob_so == null)
                    continue;
                OCAServiceAdminOperations _ob_self = (OCAServiceAdminOperations) _ob_so.servant;
                try {
                    return _ob_self.getName();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Mirrors getMetric under the operation name getParamObj: one name goes out and one Any comes
     * back.
     */
    public Any getParamObj(
        String name)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getParamObj", true);
                    out.write_wstring(name);
                    in = _invoke(out);
                    Any _ob_r;
                    _ob_r = in.read_any();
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
                ServantObject _ob_so = _servant_preinvoke("getParamObj", OCAServiceAdminOperations.class);
                if (_ob_so == null)
                    continue;
                OCAServiceAdminOperations _ob_self = (OCAServiceAdminOperations) _ob_so.servant;
                try {
                    return _ob_self.getParamObj(name);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
