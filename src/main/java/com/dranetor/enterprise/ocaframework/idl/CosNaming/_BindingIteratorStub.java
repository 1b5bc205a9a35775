/*
 * Client stub for a binding iterator. It either sends each call as a request, or, when the target
 * is in the same process, hands the call to the servant directly. Each operation loops until it
 * returns: a RemarshalException on the remote path, or a null ServantObject on the local path,
 * restarts the loop. Remote replies are decoded in a fixed order, the boolean result first and
 * then the out value. Any user exception reported by the peer becomes UNKNOWN, because none is
 * declared. The reply stream is released on every exit from the remote path.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _BindingIteratorStub
    extends ObjectImpl
    implements BindingIterator
{
    /**
     * The ids returned by _ids(), a single entry naming the BindingIterator interface.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:omg.org/CosNaming/BindingIterator:1.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void destroy()
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The second argument marks a reply as expected, so _invoke waits for the
                    // answer before returning.
                    out = _request("destroy", true);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    // Restarts the whole call, building a new request from scratch.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // The reply stream is stored in in so that the finally block releases it, even
                    // though the exception is rethrown as UNKNOWN.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // On the local path the ORB supplies the servant when it can serve the call in
                // process; a null result means it cannot, and the loop retries.
                ServantObject _ob_so = _servant_preinvoke("destroy", BindingIteratorOperations.class);
                if (_ob_so == null)
                    continue;
                BindingIteratorOperations _ob_self = (BindingIteratorOperations) _ob_so.servant;
                try {
                    _ob_self.destroy();
                    return;
                } finally {
                    // Postinvoke must pair with the preinvoke, so it runs in finally whether the
                    // servant returns or throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public boolean next_n(
        int how_many,
        BindingListHolder bl)
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("next_n", true);
                    // how_many is the only request argument and is marshalled as a ulong.
                    out.write_ulong(how_many);
                    in = _invoke(out);
                    boolean _ob_r;
                    // The return value precedes the out parameter in the reply, so the boolean has
                    // to be read before the binding list.
                    _ob_r = in.read_boolean();
                    // The holder's array is replaced; for example, a reply of true with count 2
                    // leaves a two-element array.
                    bl.value = BindingListHelper.read(in);
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("next_n", BindingIteratorOperations.class);
                if (_ob_so == null)
                    continue;
                BindingIteratorOperations _ob_self = (BindingIteratorOperations) _ob_so.servant;
                try {
                    // In process, the servant fills the caller's holder itself, with no
                    // marshalling.
                    return _ob_self.next_n(how_many, bl);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    public boolean next_one(
        BindingHolder b)
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("next_one", true);
                    in = _invoke(out);
                    boolean _ob_r;
                    _ob_r = in.read_boolean();
                    // The holder receives a new Binding read after the boolean, mirroring next_n
                    // but for a single element.
                    b.value = BindingHelper.read(in);
                    return _ob_r;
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
                ServantObject _ob_so = _servant_preinvoke("next_one", BindingIteratorOperations.class);
                if (_ob_so == null)
                    continue;
                BindingIteratorOperations _ob_self = (BindingIteratorOperations) _ob_so.servant;
                try {
                    return _ob_self.next_one(b);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
