/*
 * Client proxy for InfoObjectWireIterator_XRL4, which also carries the Ex3 and base iterator
 * operations: free, getNextBatchEx3 and getNextBatch_XRL4. Every method follows one loop. A remote
 * target gets a marshalled request and a decoded reply. A colocated target gets a direct servant
 * call wrapped in _servant_preinvoke and _servant_postinvoke. RemarshalException or a null
 * ServantObject restarts the attempt. The two batch methods share one reply shape; they differ
 * only in operation name, element type and the Operations interface used locally.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _InfoObjectWireIterator_XRL4Stub
    extends ObjectImpl
    implements InfoObjectWireIterator_XRL4
{
    /**
     * Three IDs, from the most derived down to the base iterator, matching the three interfaces
     * whose operations this proxy forwards.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAi/InfoObjectWireIterator_XRL4:3.0",
            "IDL:OCA/OCAi/InfoObjectWireIteratorEx3:3.0",
            "IDL:OCA/OCAi/InfoObjectWireIterator:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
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
                    // Any user exception reply to free ends as UNKNOWN naming its ID, after in has
                    // been set so the finally block releases the stream.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // The class passed to _servant_preinvoke must match the cast two lines below; for
                // free, both name the base iterator interface.
                ServantObject _ob_so = _servant_preinvoke("free", InfoObjectWireIteratorOperations.class);
                if (_ob_so == null)
                    continue;
                InfoObjectWireIteratorOperations _ob_self = (InfoObjectWireIteratorOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public int getNextBatchEx3(
        int max,
        InfoWireObjects3Holder objects,
        BooleanHolder more)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getNextBatchEx3", true);
                    // max is written as a 32-bit long and is the only request argument; the reply
                    // fills objects with an InfoWireObjects3 sequence.
                    out.write_long(max);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    objects.value = InfoWireObjects3Helper.read(in);
                    more.value = in.read_boolean();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // oca_abuse replies are decoded and rethrown as the checked exception; other
                    // user exceptions are wrapped in UNKNOWN.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getNextBatchEx3", InfoObjectWireIteratorEx3Operations.class);
                if (_ob_so == null)
                    continue;
                InfoObjectWireIteratorEx3Operations _ob_self = (InfoObjectWireIteratorEx3Operations) _ob_so.servant;
                try {
                    return _ob_self.getNextBatchEx3(max, objects, more);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public int getNextBatch_XRL4(
        int max,
        InfoWireObjects_XRL4Holder objects,
        BooleanHolder more)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getNextBatch_XRL4", true);
                    // The request body is the same single max value as in getNextBatchEx3; only
                    // the operation name tells the two apart on the wire.
                    out.write_long(max);
                    in = _invoke(out);
                    int _ob_r;
                    // Decoding must stay in the order result, objects, more. For example, a reply
                    // of 3, a two-element sequence and false makes the method return 3, with a
                    // two-element objects.value and more.value false.
                    _ob_r = in.read_long();
                    objects.value = InfoWireObjects_XRL4Helper.read(in);
                    more.value = in.read_boolean();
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
                ServantObject _ob_so = _servant_preinvoke("getNextBatch_XRL4", InfoObjectWireIterator_XRL4Operations.class);
                // A null ServantObject sends control back to the loop head, where _is_local() is
                // checked again.
                if (_ob_so == null)
                    continue;
                InfoObjectWireIterator_XRL4Operations _ob_self = (InfoObjectWireIterator_XRL4Operations) _ob_so.servant;
                try {
                    // The holders are passed by reference to the servant, which sets their values
                    // directly; nothing is decoded here.
                    return _ob_self.getNextBatch_XRL4(max, objects, more);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
