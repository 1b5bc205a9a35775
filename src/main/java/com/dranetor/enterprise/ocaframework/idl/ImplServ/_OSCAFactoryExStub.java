/*
 * Client proxy for the extended factory interface. Each operation either sends a request through
 * the ORB and unmarshals the reply, or, when the target is in the same process, calls the servant
 * directly. Every method loops until one of these paths completes, retrying after
 * RemarshalException or when the local servant cannot be obtained. A connection_failure in the
 * reply is rebuilt with connection_failureHelper and rethrown, and any other user exception
 * becomes UNKNOWN. Besides the base operations it adds newServiceEx, which returns extra
 * properties through a StringHolder.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failureHelper;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _OSCAFactoryExStub
    extends ObjectImpl
    implements OSCAFactoryEx
{
    /**
     * Lists the extended repository id first and the base id second, so the stub reports support
     * for both interfaces.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:ImplServ/OSCAFactoryEx:1.0",
            "IDL:ImplServ/OSCAFactory:1.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public String[] getServices()
        throws connection_failure
    {
        // The loop exits only by returning or throwing; each continue restarts the call from the
        // choice between the remote and local paths.
        while (true) {
            // _is_local is checked again on every pass, so a retry can switch between the remote
            // and local paths.
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The second argument asks for a reply. getServices has no arguments, so the
                    // request is invoked as soon as it is created.
                    out = _request("getServices", true);
                    in = _invoke(out);
                    String[] _ob_r;
                    // The reply is a count followed by that many wide strings, the layout that
                    // _OB_op_getServices in OSCAFactoryPOA writes.
                    int _ob_len93 = in.read_ulong();
                    _ob_r = new String[_ob_len93];
                    for (int _ob_i93 = 0; _ob_i93 < _ob_len93; _ob_i93++)
                        _ob_r[_ob_i93] = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // The ORB has asked for the request to be marshalled again, so the loop builds
                    // a fresh one.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // The exception's repository id decides how it is decoded. The stream still
                    // starts with that id, and connection_failureHelper.read checks it again.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(connection_failureHelper.id()))
                        throw connection_failureHelper.read(in);
                    // The signature allows no other user exception, so it is reported as UNKNOWN
                    // with its id in the message.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on every exit from the try, including continue and throws. in is still
                    // null if the failure happened before a reply arrived.
                    _releaseReply(in);
                }
            } else {
                // Passing the expected operations type lets the ORB check that the servant can
                // serve this call. A null result means the servant cannot be used now, and the
                // loop tries again.
                ServantObject _ob_so = _servant_preinvoke("getServices", OSCAFactoryOperations.class);
                if (_ob_so == null)
                    continue;
                OSCAFactoryOperations _ob_self = (OSCAFactoryOperations) _ob_so.servant;
                try {
                    return _ob_self.getServices();
                } finally {
                    // Paired with every successful preinvoke, and runs even when the servant
                    // throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public String getVersion()
        throws connection_failure
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getVersion", true);
                    in = _invoke(out);
                    String _ob_r;
                    // The reply body is a single wide string.
                    _ob_r = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(connection_failureHelper.id()))
                        throw connection_failureHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getVersion", OSCAFactoryOperations.class);
                if (_ob_so == null)
                    continue;
                OSCAFactoryOperations _ob_self = (OSCAFactoryOperations) _ob_so.servant;
                try {
                    return _ob_self.getVersion();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object newService(
        String svc,
        String uri)
        throws connection_failure
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("newService", true);
                    // Arguments go on in parameter order, svc and then uri, which is the order the
                    // servant side reads them.
                    out.write_wstring(svc);
                    out.write_wstring(uri);
                    in = _invoke(out);
                    com.dranetor.thirdparty.org.omg.CORBA.Object _ob_r;
                    // The result is returned as a plain object reference, without narrowing.
                    _ob_r = in.read_Object();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(connection_failureHelper.id()))
                        throw connection_failureHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("newService", OSCAFactoryOperations.class);
                if (_ob_so == null)
                    continue;
                OSCAFactoryOperations _ob_self = (OSCAFactoryOperations) _ob_so.servant;
                try {
                    // In the local path the arguments are handed straight to the servant, with no
                    // marshalling.
                    return _ob_self.newService(svc, uri);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Like newService, but also sends inProps and returns a second result through outProps. The
     * remote path needs a non-null holder, because it assigns the holder's value field.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object newServiceEx(
        String svc,
        String uri,
        String inProps,
        StringHolder outProps)
        throws connection_failure
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("newServiceEx", true);
                    out.write_wstring(svc);
                    out.write_wstring(uri);
                    // inProps is the third in-argument. outProps is output only, so nothing from
                    // it is sent.
                    out.write_wstring(inProps);
                    in = _invoke(out);
                    com.dranetor.thirdparty.org.omg.CORBA.Object _ob_r;
                    _ob_r = in.read_Object();
                    // The return value comes before the out argument in the reply, so the
                    // reference must be read before outProps.
                    outProps.value = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(connection_failureHelper.id()))
                        throw connection_failureHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // The local path asks for OSCAFactoryExOperations, because newServiceEx is not one
                // of the base operations, and leaves filling outProps to the servant.
                ServantObject _ob_so = _servant_preinvoke("newServiceEx", OSCAFactoryExOperations.class);
                if (_ob_so == null)
                    continue;
                OSCAFactoryExOperations _ob_self = (OSCAFactoryExOperations) _ob_so.servant;
                try {
                    return _ob_self.newServiceEx(svc, uri, inProps, outProps);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object[] newServices(
        String[] svcs,
        String[] uris)
        throws connection_failure
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("newServices", true);
                    // Each array goes out as its own count and elements, svcs first and then uris.
                    // For svcs of length 2 and uris of length 1, the request body holds 2, two
                    // strings, 1, one string.
                    out.write_ulong(svcs.length);
                    for (int _ob_i94 = 0; _ob_i94 < svcs.length; _ob_i94++)
                        out.write_wstring(svcs[_ob_i94]);
                    out.write_ulong(uris.length);
                    for (int _ob_i95 = 0; _ob_i95 < uris.length; _ob_i95++)
                        out.write_wstring(uris[_ob_i95]);
                    in = _invoke(out);
                    com.dranetor.thirdparty.org.omg.CORBA.Object[] _ob_r;
                    // Decoded with ObjectSeqHelper.read, matching the ObjectSeqHelper.write on the
                    // server side.
                    _ob_r = ObjectSeqHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(connection_failureHelper.id()))
                        throw connection_failureHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("newServices", OSCAFactoryOperations.class);
                if (_ob_so == null)
                    continue;
                OSCAFactoryOperations _ob_self = (OSCAFactoryOperations) _ob_so.servant;
                try {
                    return _ob_self.newServices(svcs, uris);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public String versionInfo()
        throws connection_failure
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("versionInfo", true);
                    in = _invoke(out);
                    String _ob_r;
                    // Same reply shape as getVersion: one wide string.
                    _ob_r = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(connection_failureHelper.id()))
                        throw connection_failureHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("versionInfo", OSCAFactoryOperations.class);
                if (_ob_so == null)
                    continue;
                OSCAFactoryOperations _ob_self = (OSCAFactoryOperations) _ob_so.servant;
                try {
                    return _ob_self.versionInfo();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
