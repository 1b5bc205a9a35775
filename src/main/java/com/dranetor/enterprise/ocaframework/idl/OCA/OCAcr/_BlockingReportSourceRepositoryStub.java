/*
 * Client proxy for BlockingReportSourceRepository. free and getBlockingReportSource go either over
 * the wire or straight to a local servant, retrying on RemarshalException or a null ServantObject.
 * getBlockingReportSource writes the name and reads the int result, then the source reference into
 * the caller's holder. This matches the order BlockingReportSourceRepositoryPOA writes them.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _BlockingReportSourceRepositoryStub
    extends ObjectImpl
    implements BlockingReportSourceRepository
{
    /**
     * Only the repository id, matching the skeleton's _all_interfaces.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAcr/BlockingReportSourceRepository:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void free()
    {
        // Loops only on RemarshalException or a null ServantObject; success returns, and other
        // failures throw.
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("free", true);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // free declares no user exceptions, so any application exception is reported
                    // as UNKNOWN with its id.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local path: the servant is reached through the repository operations interface,
                // and postinvoke always follows.
                ServantObject _ob_so = _servant_preinvoke("free", BlockingReportSourceRepositoryOperations.class);
                if (_ob_so == null)
                    continue;
                BlockingReportSourceRepositoryOperations _ob_self = (BlockingReportSourceRepositoryOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public int getBlockingReportSource(
        String name,
        BlockingReportSourceHolder source)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getBlockingReportSource", true);
                    // The name is sent as a wide string, which the skeleton reads with
                    // read_wstring.
                    out.write_wstring(name);
                    in = _invoke(out);
                    int _ob_r;
                    // The long return value precedes the reference in the reply; the reference is
                    // turned into a stub by BlockingReportSourceHelper.read, or null if nil.
                    _ob_r = in.read_long();
                    source.value = BlockingReportSourceHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // A reply carrying the oca_abuse id is decoded and rethrown; any other user
                    // exception id becomes UNKNOWN.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getBlockingReportSource", BlockingReportSourceRepositoryOperations.class);
                if (_ob_so == null)
                    continue;
                BlockingReportSourceRepositoryOperations _ob_self = (BlockingReportSourceRepositoryOperations) _ob_so.servant;
                try {
                    // The local servant receives the caller's holder directly and sets its value.
                    return _ob_self.getBlockingReportSource(name, source);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
