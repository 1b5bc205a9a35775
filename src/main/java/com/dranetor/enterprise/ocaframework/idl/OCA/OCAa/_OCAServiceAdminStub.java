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
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAa/OCAServiceAdmin:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public String[] getAvailableMetrics()
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getAvailableMetrics", true);
                    in = _invoke(out);
                    String[] _ob_r;
                    int _ob_len83 = in.read_ulong();
                    _ob_r = new String[_ob_len83];
                    for (int _ob_i83 = 0; _ob_i83 < _ob_len83; _ob_i83++)
                        _ob_r[_ob_i83] = in.read_wstring();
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
                ServantObject _ob_so = _servant_preinvoke("getAvailableMetrics", OCAServiceAdminOperations.class);
                if (_ob_so == null)
                    continue;
                OCAServiceAdminOperations _ob_self = (OCAServiceAdminOperations) _ob_so.servant;
                try {
                    return _ob_self.getAvailableMetrics();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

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
                    int _ob_len84 = in.read_ulong();
                    _ob_r = new String[_ob_len84];
                    for (int _ob_i84 = 0; _ob_i84 < _ob_len84; _ob_i84++)
                        _ob_r[_ob_i84] = in.read_wstring();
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
                    for (int _ob_i85 = 0; _ob_i85 < names.length; _ob_i85++)
                        out.write_wstring(names[_ob_i85]);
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
}
