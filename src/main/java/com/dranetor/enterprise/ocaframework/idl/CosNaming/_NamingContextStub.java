/*
 * Client-side proxy for a naming context: each call either marshals a request to a remote object
 * or, when the reference is served in this process, calls the servant directly. Every method runs
 * the same retry loop. The remote branch writes the arguments in a fixed order, invokes, and reads
 * any result. The local branch gets the servant through _servant_preinvoke and releases it with
 * _servant_postinvoke. A remarshal signal or a null servant restarts the loop, and user exceptions
 * from a remote reply are matched by repository id and rethrown as typed exceptions, with UNKNOWN
 * for any id that matches none.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.AlreadyBound;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.AlreadyBoundHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.CannotProceed;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.CannotProceedHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.InvalidName;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.InvalidNameHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotEmpty;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotEmptyHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotFound;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage.NotFoundHelper;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _NamingContextStub
    extends ObjectImpl
    implements NamingContext
{
    /**
     * Repository id this proxy reports as its type; the array holds just the naming context id.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:omg.org/CosNaming/NamingContext:1.0"
        };

    /**
     * Returns the shared static array itself, so a change to the returned array would alter the
     * ids every instance reports.
     */
    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Binds an object under a compound name; the reply carries no result, so success is simply a
     * normal reply.
     */
    public void bind(
        NameComponent[] n,
        com.dranetor.thirdparty.org.omg.CORBA.Object obj)
        throws AlreadyBound, CannotProceed, InvalidName, NotFound
    {
        // Loops until one attempt completes; a remarshal signal or an unusable local servant
        // starts a new pass, and each pass checks again whether the target is co-located.
        while (true) {
            // Remote path, taken when the reference is not served in this process.
            if (!this._is_local()) {
                // Declared outside the try so the finally block can release whatever reply stream
                // exists; in stays null if the call fails before a reply arrives.
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The true flag asks for a reply, which is needed to learn of success or of a
                    // user exception.
                    out = _request("bind", true);
                    // Arguments go out in declaration order, the name sequence first and then the
                    // object reference.
                    NameHelper.write(out, n);
                    out.write_Object(obj);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // The repository id of the exception reply selects which declared exception to
                    // decode.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Ids are tested in this order and the first match decodes its exception body
                    // from the reply stream and throws it.
                    if (_ob_id.equals(AlreadyBoundHelper.id()))
                        throw AlreadyBoundHelper.read(in);
                    if (_ob_id.equals(CannotProceedHelper.id()))
                        throw CannotProceedHelper.read(in);
                    if (_ob_id.equals(InvalidNameHelper.id()))
                        throw InvalidNameHelper.read(in);
                    if (_ob_id.equals(NotFoundHelper.id()))
                        throw NotFoundHelper.read(in);
                    // An id that matches none of the declared exceptions is reported as a system
                    // exception that carries the id.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on every exit from the try, whether by return, retry or thrown
                    // exception.
                    _releaseReply(in);
                }
            } else {
                // Local path: asks the base class for the co-located servant, naming the operation
                // and the interface the servant must implement.
                ServantObject _ob_so = _servant_preinvoke("bind", NamingContextOperations.class);
                // A null servant means the direct call cannot be made now, so the loop retries and
                // may take the remote path instead.
                if (_ob_so == null)
                    continue;
                // The call goes straight to the servant through the operations interface, with no
                // marshalling.
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    _ob_self.bind(n, obj);
                    return;
                } finally {
                    // Pairs the successful preinvoke with a postinvoke, whether the servant
                    // returns or throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same flow as bind, but the bound value is a naming context written with the naming context
     * helper instead of write_Object.
     */
    public void bind_context(
        NameComponent[] n,
        NamingContext nc)
        throws AlreadyBound, CannotProceed, InvalidName, NotFound
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("bind_context", true);
                    NameHelper.write(out, n);
                    NamingContextHelper.write(out, nc);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(AlreadyBoundHelper.id()))
                        throw AlreadyBoundHelper.read(in);
                    if (_ob_id.equals(CannotProceedHelper.id()))
                        throw CannotProceedHelper.read(in);
                    if (_ob_id.equals(InvalidNameHelper.id()))
                        throw InvalidNameHelper.read(in);
                    if (_ob_id.equals(NotFoundHelper.id()))
                        throw NotFoundHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("bind_context", NamingContextOperations.class);
                if (_ob_so == null)
                    continue;
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    _ob_self.bind_context(n, nc);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Creates and binds a new context under the name; unlike the other bind calls, a normal reply
     * carries the new context.
     */
    public NamingContext bind_new_context(
        NameComponent[] n)
        throws AlreadyBound, CannotProceed, InvalidName, NotFound
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("bind_new_context", true);
                    NameHelper.write(out, n);
                    in = _invoke(out);
                    NamingContext _ob_r;
                    // The return value is read inside the try, so the finally block still releases
                    // the stream if decoding fails.
                    _ob_r = NamingContextHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(AlreadyBoundHelper.id()))
                        throw AlreadyBoundHelper.read(in);
                    if (_ob_id.equals(CannotProceedHelper.id()))
                        throw CannotProceedHelper.read(in);
                    if (_ob_id.equals(InvalidNameHelper.id()))
                        throw InvalidNameHelper.read(in);
                    if (_ob_id.equals(NotFoundHelper.id()))
                        throw NotFoundHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("bind_new_context", NamingContextOperations.class);
                if (_ob_so == null)
                    continue;
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    // The servant's return value passes straight back; postinvoke runs after the
                    // return expression is evaluated.
                    return _ob_self.bind_new_context(n);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends no arguments; NotEmpty is the only user exception decoded here.
     */
    public void destroy()
        throws NotEmpty
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("destroy", true);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(NotEmptyHelper.id()))
                        throw NotEmptyHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("destroy", NamingContextOperations.class);
                if (_ob_so == null)
                    continue;
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    _ob_self.destroy();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Lists bindings: the reply fills both holders, the binding batch first and then the iterator,
     * in the order they appear in the reply.
     */
    public void list(
        int how_many,
        BindingListHolder bl,
        BindingIteratorHolder bi)
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("list", true);
                    // Written as an unsigned long from the same 32 bits, so how_many = -1 reaches
                    // the receiver as 4294967295.
                    out.write_ulong(how_many);
                    in = _invoke(out);
                    // The holders are only assigned after a normal reply, so an exception reply
                    // leaves their earlier values in place.
                    bl.value = BindingListHelper.read(in);
                    bi.value = BindingIteratorHelper.read(in);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // list declares no user exceptions, so any exception reply becomes UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("list", NamingContextOperations.class);
                if (_ob_so == null)
                    continue;
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    // On the local path the servant sets the holders itself.
                    _ob_self.list(how_many, bl, bi);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Asks for a new unbound context; no arguments are sent and, as with list, no user exceptions
     * are declared.
     */
    public NamingContext new_context()
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("new_context", true);
                    in = _invoke(out);
                    NamingContext _ob_r;
                    _ob_r = NamingContextHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("new_context", NamingContextOperations.class);
                if (_ob_so == null)
                    continue;
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    return _ob_self.new_context();
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Marshals like bind, but AlreadyBound is not decoded here, so an AlreadyBound id would
     * surface as UNKNOWN.
     */
    public void rebind(
        NameComponent[] n,
        com.dranetor.thirdparty.org.omg.CORBA.Object obj)
        throws CannotProceed, InvalidName, NotFound
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("rebind", true);
                    NameHelper.write(out, n);
                    out.write_Object(obj);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(CannotProceedHelper.id()))
                        throw CannotProceedHelper.read(in);
                    if (_ob_id.equals(InvalidNameHelper.id()))
                        throw InvalidNameHelper.read(in);
                    if (_ob_id.equals(NotFoundHelper.id()))
                        throw NotFoundHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("rebind", NamingContextOperations.class);
                if (_ob_so == null)
                    continue;
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    _ob_self.rebind(n, obj);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Context form of rebind: the context goes out through the naming context helper, and the same
     * three exceptions are decoded.
     */
    public void rebind_context(
        NameComponent[] n,
        NamingContext nc)
        throws CannotProceed, InvalidName, NotFound
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("rebind_context", true);
                    NameHelper.write(out, n);
                    NamingContextHelper.write(out, nc);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(CannotProceedHelper.id()))
                        throw CannotProceedHelper.read(in);
                    if (_ob_id.equals(InvalidNameHelper.id()))
                        throw InvalidNameHelper.read(in);
                    if (_ob_id.equals(NotFoundHelper.id()))
                        throw NotFoundHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("rebind_context", NamingContextOperations.class);
                if (_ob_so == null)
                    continue;
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    _ob_self.rebind_context(n, nc);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Returns the bound object as a plain reference read with read_Object; no narrowing is done
     * here.
     */
    public com.dranetor.thirdparty.org.omg.CORBA.Object resolve(
        NameComponent[] n)
        throws CannotProceed, InvalidName, NotFound
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("resolve", true);
                    NameHelper.write(out, n);
                    in = _invoke(out);
                    com.dranetor.thirdparty.org.omg.CORBA.Object _ob_r;
                    _ob_r = in.read_Object();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(CannotProceedHelper.id()))
                        throw CannotProceedHelper.read(in);
                    if (_ob_id.equals(InvalidNameHelper.id()))
                        throw InvalidNameHelper.read(in);
                    if (_ob_id.equals(NotFoundHelper.id()))
                        throw NotFoundHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("resolve", NamingContextOperations.class);
                if (_ob_so == null)
                    continue;
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    return _ob_self.resolve(n);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Removes the binding for the name; the reply carries no value, and the same three exceptions
     * as resolve are decoded.
     */
    public void unbind(
        NameComponent[] n)
        throws CannotProceed, InvalidName, NotFound
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("unbind", true);
                    NameHelper.write(out, n);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(CannotProceedHelper.id()))
                        throw CannotProceedHelper.read(in);
                    if (_ob_id.equals(InvalidNameHelper.id()))
                        throw InvalidNameHelper.read(in);
                    if (_ob_id.equals(NotFoundHelper.id()))
                        throw NotFoundHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("unbind", NamingContextOperations.class);
                if (_ob_so == null)
                    continue;
                NamingContextOperations _ob_self = (NamingContextOperations) _ob_so.servant;
                try {
                    _ob_self.unbind(n);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
