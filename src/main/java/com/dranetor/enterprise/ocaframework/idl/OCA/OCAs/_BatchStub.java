/*
 * Client proxy for the Batch interface. Each call loops until it completes. For a remote object it
 * marshals the arguments into a request, invokes it and unmarshals the reply, retrying on
 * RemarshalException. For a colocated servant it calls the servant directly between
 * _servant_preinvoke and _servant_postinvoke. oca_abuse replies are rethrown as that exception,
 * and any other user exception becomes UNKNOWN.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInStreamHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _BatchStub
    extends ObjectImpl
    implements Batch
{
    /**
     * Only repository id this stub reports through _ids.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAs/Batch:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void Process(
        BatchInChunk[] arg0,
        BatchOutStreamHolder holder1)
        throws oca_abuse
    {
        // The loop repeats only on a remarshal or when no local servant is available; every other
        // path returns or throws.
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // true asks for a reply, which is needed because the Process result is read
                    // back into holder1.
                    out = _request("Process", true);
                    BatchInStreamHelper.write(out, arg0);
                    in = _invoke(out);
                    // holder1 is filled only on a normal reply; on an exception it keeps its
                    // previous value.
                    holder1.value = BatchOutStreamHelper.read(in);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Matches the exception by repository id; oca_abuse is the only user exception
                    // Process decodes.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on every exit from the try, including rethrows; in may still be null
                    // here, for instance after a RemarshalException.
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("Process", BatchOperations.class);
                // Null means no servant can be used locally for this call, so the loop goes back
                // and re-tests _is_local.
                if (_ob_so == null)
                    continue;
                BatchOperations _ob_self = (BatchOperations) _ob_so.servant;
                try {
                    _ob_self.Process(arg0, holder1);
                    return;
                } finally {
                    // Paired with the successful preinvoke, and runs even when Process throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public void free()
    {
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
                    // free defines no user exceptions, so any ApplicationException id is reported
                    // as UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("free", BatchOperations.class);
                if (_ob_so == null)
                    continue;
                BatchOperations _ob_self = (BatchOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
