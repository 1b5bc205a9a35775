/*
 * Acts as the client-side proxy for an object that answers to both the InfoStoreEx and InfoStore
 * repository IDs. Each call either marshals its arguments into a request, sends it and decodes the
 * reply, or, when the target servant lives in this process, calls that servant directly. Every
 * method runs in an endless loop that is left only by returning or throwing. A RemarshalException
 * from the transport, or a null servant from the local lookup, restarts the loop, and the choice
 * between the remote and local path is made again. Results other than the int return value come
 * back through Holder arguments whose value field is replaced.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

/**
 * All transport work is delegated to methods inherited from ObjectImpl, and this class adds no
 * per-instance fields.
 */
public class _InfoStoreExStub
    extends ObjectImpl
    implements InfoStoreEx
{
    /**
     * ObjectImpl's type checks consult this list, most derived ID first, so the second entry lets
     * the same reference pass as a plain InfoStore.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAi/InfoStoreEx:3.0",
            "IDL:OCA/OCAi/InfoStore:3.0"
        };

    public String[] _ids()
    {
        // Every call returns the same static array, not a copy.
        return _ob_ids_;
    }

    /**
     * Sends the flag and the object list, then reads an int result followed by the list written
     * into commit_errors. The reply must be decoded in that order because the return value
     * precedes the out parameter on the wire.
     */
    public int commit(
        int commit_flag_to_set,
        info_wire_ob[] commit_list,
        InfoWireObjectsHolder commit_errors)
        throws oca_abuse
    {
        // The loop exists only for retries, and each pass asks _is_local again, so a reference
        // that changes between local and remote is handled on the next pass.
        while (true) {
            if (!this._is_local()) {
                // Both streams start as null so the finally block can release whatever reply
                // exists, including none when the failure happened before a reply arrived.
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The true argument marks the call as expecting a reply, so the invoke below
                    // waits for one. The operation name is sent as this literal string, so
                    // renaming the Java method does not change it.
                    out = _request("commit", true);
                    out.write_long(commit_flag_to_set);
                    // The array goes after the flag, because arguments must appear on the wire in
                    // the order the server reads them.
                    InfoWireObjectsHelper.write(out, commit_list);
                    in = _invoke(out);
                    int _ob_r;
                    // The int return value is the first item in the reply.
                    _ob_r = in.read_long();
                    // commit_errors.value is overwritten only after the return value decoded
                    // successfully.
                    commit_errors.value = InfoWireObjectsHelper.read(in);
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // The ORB asks for the request to be rebuilt and resent. The continue
                    // statement still runs finally, where in is still null because _invoke did not
                    // return.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // A user exception raised by the server arrives with its repository ID, and
                    // that ID decides which Java exception is rebuilt from the reply stream.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // oca_abuse is the only user exception declared for commit, so a matching ID
                    // is unmarshalled into that type and thrown. in was reassigned just above so
                    // that finally releases this exception stream too.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    // Any other ID is outside the method's signature and is reported as the system
                    // exception UNKNOWN, with the ID in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on return, throw and continue alike.
                    _releaseReply(in);
                }
            } else {
                // On the local path the servant is requested as InfoStoreOperations, because
                // commit is declared on the base interface.
                ServantObject _ob_so = _servant_preinvoke("commit", InfoStoreOperations.class);
                // A null result means no in-process servant can be used for this call, so the loop
                // goes round and may take the remote path instead.
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    // The servant fills commit_errors itself, and any oca_abuse it throws reaches
                    // the caller unchanged.
                    return _ob_self.commit(commit_flag_to_set, commit_list, commit_errors);
                } finally {
                    // Pairs with the successful preinvoke above and runs even when the servant
                    // throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Declares no user exception. A successful reply is not read at all, and any application
     * exception becomes UNKNOWN.
     */
    public void free()
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The request carries nothing beyond the operation name.
                    out = _request("free", true);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // Without a declared exception there is nothing to unmarshal, so even an
                    // oca_abuse ID ends up here.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("free", InfoStoreOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends only the flag. The reply holds an int and then a list of object IDs, which is placed
     * in out_objects.
     */
    public int prepare_commit(
        int flag,
        InfoWireObjectIDsHolder out_objects)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Same request shape as the other one-argument calls: the operation name, then
                    // a single long.
                    out = _request("prepare_commit", true);
                    out.write_long(flag);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    // The ID list is read with the IDs helper, not the objects helper, because the
                    // reply type differs from commit's.
                    out_objects.value = InfoWireObjectIDsHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("prepare_commit", InfoStoreOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    // Locally the caller's holder is passed through, so the servant sets
                    // out_objects.value directly.
                    return _ob_self.prepare_commit(flag, out_objects);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends query_kind and then the query text. The reply gives an int and then the matching
     * objects.
     */
    public int query(
        int query_kind,
        String query,
        InfoWireObjectsHolder objects)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("query", true);
                    out.write_long(query_kind);
                    // The query text is written as a wide string, which is the form the server
                    // decodes for this slot.
                    out.write_wstring(query);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    // objects.value is replaced only when the whole reply decodes without error.
                    objects.value = InfoWireObjectsHelper.read(in);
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
                ServantObject _ob_so = _servant_preinvoke("query", InfoStoreOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.query(query_kind, query, objects);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Works like query but reads a second out value, an iterator, after the objects.
     */
    public int queryEx(
        int query_kind,
        String query,
        InfoWireObjectsHolder objects,
        InfoObjectWireIteratorHolder out_iterator)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("queryEx", true);
                    out.write_long(query_kind);
                    out.write_wstring(query);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    // objects.value is set before the iterator is read, so a failure while
                    // decoding the iterator leaves objects already replaced.
                    objects.value = InfoWireObjectsHelper.read(in);
                    // The iterator comes back as an object reference and is decoded by its helper.
                    out_iterator.value = InfoObjectWireIteratorHelper.read(in);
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
                // This is the only local call here that fetches the servant as
                // InfoStoreExOperations, because queryEx exists only on the extended interface.
                ServantObject _ob_so = _servant_preinvoke("queryEx", InfoStoreExOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreExOperations _ob_self = (InfoStoreExOperations) _ob_so.servant;
                try {
                    return _ob_self.queryEx(query_kind, query, objects, out_iterator);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * out_listener is sent as an input argument despite its name. Only the int result comes back,
     * and nothing is written into the listener.
     */
    public int register_query(
        int flags,
        String query,
        int client,
        InfoCollectionListener out_listener)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("register_query", true);
                    out.write_long(flags);
                    out.write_wstring(query);
                    // client goes over as a plain long, between the query text and the listener.
                    out.write_long(client);
                    // The listener's object reference is marshalled last.
                    InfoCollectionListenerHelper.write(out, out_listener);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    // The reply holds just the int, with no out values to decode.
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
                ServantObject _ob_so = _servant_preinvoke("register_query", InfoStoreOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    // The local servant receives the same listener object the caller passed in.
                    return _ob_self.register_query(flags, query, client, out_listener);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends the id and expects an empty reply, so failure is signalled only by oca_abuse or a
     * system exception.
     */
    public void unregister_query(
        int toggle_id)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("unregister_query", true);
                    // The request carries one long and nothing else.
                    out.write_long(toggle_id);
                    in = _invoke(out);
                    // Returning right after _invoke is correct because a normal reply has no body
                    // to decode.
                    return;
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
                ServantObject _ob_so = _servant_preinvoke("unregister_query", InfoStoreOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    // A void servant call, so return follows it explicitly to leave the retry
                    // loop.
                    _ob_self.unregister_query(toggle_id);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
