/*
 * Client-side proxy for the InfoStoreEx4 remote interface, built on the CORBA portable ObjectImpl
 * so that every operation goes to either a remote or an in-process servant through one uniform
 * pattern. Each method runs in a retry loop. On the remote path it marshals its arguments in a
 * fixed order, invokes the request, and unmarshals the return value and out-holders in the order
 * the server writes them. On the local path it borrows the servant through preinvoke/postinvoke
 * and calls it directly. The declared user exception oca_abuse is rebuilt from the reply, and any
 * other user exception id becomes UNKNOWN.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHolder;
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
 * Declares no instance fields, so any per-object connection or delegate state lives in ObjectImpl;
 * the methods share nothing here except the static id list.
 */
public class _InfoStoreEx4Stub
    extends ObjectImpl
    implements InfoStoreEx4
{
    /**
     * Repository ids of this interface and its four ancestors, most derived first. The methods
     * below come from all five levels, and each local dispatch names the Operations interface of
     * the level that declares that method.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAi/InfoStoreEx4:3.0",
            "IDL:OCA/OCAi/InfoStoreEx3:3.0",
            "IDL:OCA/OCAi/InfoStoreEx2:3.0",
            "IDL:OCA/OCAi/InfoStoreEx:3.0",
            "IDL:OCA/OCAi/InfoStore:3.0"
        };

    /**
     * Returns the static array itself, not a copy, so every stub instance reports the same five
     * ids in the same order.
     */
    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Sends an int and a wide-string array and fills two out-holders, one with a batch of wire
     * objects and one with a batch of iterators; with a void result, the reply carries only those
     * two values.
     */
    public void batchQuery(
        int param,
        String[] params,
        InfoWireObjectsBatch3Holder objects,
        InfoObjectWireIteratorBatch3Holder iterators)
        throws oca_abuse
    {
        // The loop exits only by return or throw. A RemarshalException on the remote path, or a
        // null servant on the local path, sends control back here so the locality check runs
        // again.
        while (true) {
            // Locality is decided on each pass, so one call can try the local path first and later
            // go remote if the servant cannot be obtained.
            if (!this._is_local()) {
                // Both streams start null so the finally block can hand in to _releaseReply even
                // when _request or _invoke fails before any reply exists.
                OutputStream out = null;
                InputStream in = null;
                try {
                    // Passing true asks for a response, which the out-holders need.
                    out = _request("batchQuery", true);
                    // The write order is the wire contract: the server reads param first, then the
                    // sequence length, then each string.
                    out.write_long(param);
                    // A sequence goes out as an unsigned length followed by its elements; for
                    // params = {"a", "b", "c"} this writes 3 and then three wide strings. A null
                    // params array throws NullPointerException here, before the request is sent.
                    out.write_ulong(params.length);
                    for (int _ob_i57 = 0; _ob_i57 < params.length; _ob_i57++)
                        out.write_wstring(params[_ob_i57]);
                    in = _invoke(out);
                    // Out values are read in declaration order, objects before iterators; reading
                    // them the other way round would misparse the reply.
                    objects.value = InfoWireObjectsBatch3Helper.read(in);
                    iterators.value = InfoObjectWireIteratorBatch3Helper.read(in);
                    return;
                } catch (RemarshalException _ob_ex) {
                    // Remarshal means the ORB wants the request rebuilt, as after a location
                    // forward; continuing re-enters the loop and writes every argument again from
                    // the caller's unchanged parameters.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // The repository id names the user exception that was raised, and the
                    // exception's input stream is positioned at that exception's body.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // oca_abuse is the only user exception declared for this operation, so it is
                    // the only id turned into a typed exception.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    // Any other id becomes the system exception UNKNOWN with the id in its
                    // message, because the throws clause has no other checked type to carry it.
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on every exit, whether return, retry or throw; in can still be null
                    // here when the request failed before a reply arrived.
                    _releaseReply(in);
                }
            } else {
                // Asks for the in-process servant, checked against the Operations interface that
                // declares batchQuery; a null result means local dispatch is not possible on this
                // pass.
                ServantObject _ob_so = _servant_preinvoke("batchQuery", InfoStoreEx4Operations.class);
                // A null servant loops back to re-test locality rather than jumping straight to
                // the remote code.
                if (_ob_so == null)
                    continue;
                // The cast must name the same interface that was passed to _servant_preinvoke.
                InfoStoreEx4Operations _ob_self = (InfoStoreEx4Operations) _ob_so.servant;
                try {
                    // No marshalling happens locally: the servant receives the caller's own array
                    // and holder objects and fills the holders directly.
                    _ob_self.batchQuery(param, params, objects, iterators);
                    return;
                } finally {
                    // Each successful preinvoke is matched by this postinvoke, which runs in
                    // finally even when the servant throws oca_abuse or a runtime exception.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a flag and a sequence of wire objects, returns an int, and fills commit_errors with a
     * sequence of wire objects read from the reply.
     */
    public int commit(
        int commit_flag_to_set,
        info_wire_ob[] commit_list,
        InfoWireObjectsHolder commit_errors)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("commit", true);
                    out.write_long(commit_flag_to_set);
                    // The helper writes the whole sequence, length included, after the flag.
                    InfoWireObjectsHelper.write(out, commit_list);
                    in = _invoke(out);
                    int _ob_r;
                    // The return value comes before the out parameters in the reply, so it must be
                    // read before commit_errors.
                    _ob_r = in.read_long();
                    commit_errors.value = InfoWireObjectsHelper.read(in);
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
                // commit belongs to the base interface, the last id in _ob_ids_, so local dispatch
                // checks against InfoStoreOperations; this class and the cast below must agree.
                ServantObject _ob_so = _servant_preinvoke("commit", InfoStoreOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    // Returning inside try still runs finally, so the servant is released after
                    // its result has been computed.
                    return _ob_self.commit(commit_flag_to_set, commit_list, commit_errors);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same shape as commit, but with two int option words in front and the info_wire_ob3 form of
     * the objects going out and coming back.
     */
    public int commitEx3(
        int options,
        int extOptions,
        info_wire_ob3[] objects,
        InfoWireObjects3Holder committed)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("commitEx3", true);
                    // options and extOptions are read by position on the server, so swapping them
                    // at a call site would swap their meaning with no error.
                    out.write_long(options);
                    out.write_long(extOptions);
                    InfoWireObjects3Helper.write(out, objects);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    // committed.value is replaced with the sequence read from the reply; the
                    // caller's earlier value is discarded.
                    committed.value = InfoWireObjects3Helper.read(in);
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
                // Dispatches through InfoStoreEx3Operations, the level that declares commitEx3.
                ServantObject _ob_so = _servant_preinvoke("commitEx3", InfoStoreEx3Operations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreEx3Operations _ob_self = (InfoStoreEx3Operations) _ob_so.servant;
                try {
                    return _ob_self.commitEx3(options, extOptions, objects, committed);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Like commitEx3, with three out-holders: a sequence of wire objects and two sequences of any
     * values, returned after the int result.
     */
    public int commitEx4(
        int token,
        int flags,
        info_wire_ob3[] wireObjects,
        InfoWireObjects3Holder errorResults,
        SeqAnyHolder errors,
        SeqAnyHolder errorDetails)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("commitEx4", true);
                    out.write_long(token);
                    out.write_long(flags);
                    InfoWireObjects3Helper.write(out, wireObjects);
                    in = _invoke(out);
                    int _ob_r;
                    // Reply layout is the int result, then errorResults, then errors, then
                    // errorDetails; each read consumes exactly its own part of the stream, so the
                    // order must match the server's.
                    _ob_r = in.read_long();
                    errorResults.value = InfoWireObjects3Helper.read(in);
                    errors.value = SeqAnyHelper.read(in);
                    errorDetails.value = SeqAnyHelper.read(in);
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
                // batchQuery and commitEx4 are the two methods that dispatch locally through
                // InfoStoreEx4Operations.
                ServantObject _ob_so = _servant_preinvoke("commitEx4", InfoStoreEx4Operations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreEx4Operations _ob_self = (InfoStoreEx4Operations) _ob_so.servant;
                try {
                    return _ob_self.commitEx4(token, flags, wireObjects, errorResults, errors, errorDetails);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends only the operation name with no arguments and reads nothing back, yet it still waits
     * for the reply because the request asks for a response.
     */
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
                    // free declares no user exceptions, so any user exception id received here
                    // becomes UNKNOWN without an oca_abuse check.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // free belongs to the base interface, hence InfoStoreOperations.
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
     * Sends one int and reads no results; like free, it declares no user exception.
     */
    public void freeEx3(
        int options)
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("freeEx3", true);
                    out.write_long(options);
                    in = _invoke(out);
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // With no declared user exception, every id arriving here is turned into
                    // UNKNOWN.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Dispatches through InfoStoreEx3Operations, the level that declares freeEx3.
                ServantObject _ob_so = _servant_preinvoke("freeEx3", InfoStoreEx3Operations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreEx3Operations _ob_self = (InfoStoreEx3Operations) _ob_so.servant;
                try {
                    _ob_self.freeEx3(options);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends one int and fills uids with the sequence read from the reply.
     */
    public void getUIDs(
        int kind,
        UIDsHolder uids)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getUIDs", true);
                    out.write_long(kind);
                    in = _invoke(out);
                    // The helper reads a whole sequence and uids.value is overwritten by it, not
                    // appended to.
                    uids.value = UIDsHelper.read(in);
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
                // getUIDs is declared at the Ex2 level, hence InfoStoreEx2Operations.
                ServantObject _ob_so = _servant_preinvoke("getUIDs", InfoStoreEx2Operations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreEx2Operations _ob_self = (InfoStoreEx2Operations) _ob_so.servant;
                try {
                    _ob_self.getUIDs(kind, uids);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Like getUIDs, but the single kind argument is replaced by the two option words, written
     * options first.
     */
    public void getUIDsEx3(
        int options,
        int extOptions,
        UIDsHolder uids)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getUIDsEx3", true);
                    out.write_long(options);
                    out.write_long(extOptions);
                    in = _invoke(out);
                    // The reply holds only the sequence, so this is the single read on the success
                    // path.
                    uids.value = UIDsHelper.read(in);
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
                // Dispatches through InfoStoreEx3Operations.
                ServantObject _ob_so = _servant_preinvoke("getUIDsEx3", InfoStoreEx3Operations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreEx3Operations _ob_self = (InfoStoreEx3Operations) _ob_so.servant;
                try {
                    _ob_self.getUIDsEx3(options, extOptions, uids);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a flag, returns an int, and fills out_objects with a sequence of object ids read after
     * the result.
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
                    out = _request("prepare_commit", true);
                    out.write_long(flag);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    // Read after the int result, matching the reply layout.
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
                // Base-level operation, hence InfoStoreOperations.
                ServantObject _ob_so = _servant_preinvoke("prepare_commit", InfoStoreOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.prepare_commit(flag, out_objects);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same request as prepare_commit, a single flag, but the out value is the IDEx sequence type
     * rather than the plain ID type.
     */
    public int prepare_commitEx2(
        int flag,
        InfoWireObjectIDExsHolder infoObjects)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("prepare_commitEx2", true);
                    out.write_long(flag);
                    in = _invoke(out);
                    int _ob_r;
                    // The int result precedes the sequence, as in every method here that has both.
                    _ob_r = in.read_long();
                    infoObjects.value = InfoWireObjectIDExsHelper.read(in);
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
                // Dispatches through InfoStoreEx2Operations, the level that declares
                // prepare_commitEx2.
                ServantObject _ob_so = _servant_preinvoke("prepare_commitEx2", InfoStoreEx2Operations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreEx2Operations _ob_self = (InfoStoreEx2Operations) _ob_so.servant;
                try {
                    return _ob_self.prepare_commitEx2(flag, infoObjects);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Like prepare_commitEx2 with the single flag replaced by two option words; the out value uses
     * the same IDEx sequence type.
     */
    public int prepare_commitEx3(
        int options,
        int extOptions,
        InfoWireObjectIDExsHolder ids)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("prepare_commitEx3", true);
                    out.write_long(options);
                    out.write_long(extOptions);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    // ids.value is replaced by the sequence read from the reply.
                    ids.value = InfoWireObjectIDExsHelper.read(in);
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
                // Dispatches through InfoStoreEx3Operations.
                ServantObject _ob_so = _servant_preinvoke("prepare_commitEx3", InfoStoreEx3Operations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreEx3Operations _ob_self = (InfoStoreEx3Operations) _ob_so.servant;
                try {
                    return _ob_self.prepare_commitEx3(options, extOptions, ids);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a query kind and a wide-string query, returns an int, and fills objects with the
     * matching wire objects.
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
                    // The query text goes out as a wide string after the kind.
                    out.write_wstring(query);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    // The objects sequence follows the int result in the reply.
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
                // Base-level operation, hence InfoStoreOperations.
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
     * Same request as query; the reply adds an iterator reference after the objects sequence.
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
                    objects.value = InfoWireObjectsHelper.read(in);
                    // The iterator is read last, after objects, matching the server's write order.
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
                // queryEx is the one method that dispatches through InfoStoreExOperations.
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
     * Like queryEx with two option words before the query string, and the Ex3 forms of both the
     * object sequence and the iterator.
     */
    public int queryEx3(
        int options,
        int extOptions,
        String query,
        InfoWireObjects3Holder objects,
        InfoObjectWireIteratorEx3Holder iterator)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("queryEx3", true);
                    out.write_long(options);
                    out.write_long(extOptions);
                    // The query string follows both option words on the wire.
                    out.write_wstring(query);
                    in = _invoke(out);
                    int _ob_r;
                    _ob_r = in.read_long();
                    objects.value = InfoWireObjects3Helper.read(in);
                    // The iterator comes after the objects sequence; reading it earlier would
                    // misinterpret the objects' bytes.
                    iterator.value = InfoObjectWireIteratorEx3Helper.read(in);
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
                // Dispatches through InfoStoreEx3Operations.
                ServantObject _ob_so = _servant_preinvoke("queryEx3", InfoStoreEx3Operations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreEx3Operations _ob_self = (InfoStoreEx3Operations) _ob_so.servant;
                try {
                    return _ob_self.queryEx3(options, extOptions, query, objects, iterator);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends flags, a wide-string query, an int and a listener, and returns only an int; no
     * out-holders are filled.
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
                    out.write_long(client);
                    // The listener is an IDL interface type, so it is marshalled as an object
                    // reference, not as a copy of its state.
                    InfoCollectionListenerHelper.write(out, out_listener);
                    in = _invoke(out);
                    int _ob_r;
                    // The int result is the only value in the reply.
                    _ob_r = in.read_long();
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
                // Base-level operation; locally the servant receives the caller's listener object
                // directly.
                ServantObject _ob_so = _servant_preinvoke("register_query", InfoStoreOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    return _ob_self.register_query(flags, query, client, out_listener);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends one int and reads nothing back on success; failure is reported through oca_abuse or
     * UNKNOWN.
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
                    // The single argument is the whole request body.
                    out.write_long(toggle_id);
                    in = _invoke(out);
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
                // Base-level operation, hence InfoStoreOperations.
                ServantObject _ob_so = _servant_preinvoke("unregister_query", InfoStoreOperations.class);
                if (_ob_so == null)
                    continue;
                InfoStoreOperations _ob_self = (InfoStoreOperations) _ob_so.servant;
                try {
                    _ob_self.unregister_query(toggle_id);
                    return;
                } finally {
                    // Releases the servant borrowed in the matching preinvoke above.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
