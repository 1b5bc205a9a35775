/*
 * Server-side skeleton for InfoStoreEx4, built the same way as the InfoStoreEx3 skeleton. The ORB
 * passes every request to _invoke, which binary-searches a sorted table of operation names and
 * dispatches to a private handler by index. Each handler reads the arguments from the request
 * stream in the order the client wrote them and calls the abstract method a subclass implements.
 * It then writes the return value and out parameters to a reply, or writes an exception reply when
 * the method throws oca_abuse. Besides batchQuery and commitEx4, the table repeats every operation
 * the InfoStoreEx3 skeleton dispatches.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class InfoStoreEx4POA
    extends Servant
    implements InvokeHandler, InfoStoreEx4Operations
{
    /**
     * Five repository IDs, this interface first and then each ancestor down to InfoStore; the POA
     * consults them through _all_interfaces when checking supported types.
     */
    static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAi/InfoStoreEx4:3.0",
            "IDL:OCA/OCAi/InfoStoreEx3:3.0",
            "IDL:OCA/OCAi/InfoStoreEx2:3.0",
            "IDL:OCA/OCAi/InfoStoreEx:3.0",
            "IDL:OCA/OCAi/InfoStore:3.0"
        };

    /**
     * Typed reference for this servant, narrowed from the inherited _this_object through
     * InfoStoreEx4Helper, which checks _is_a if the reference is not already an InfoStoreEx4.
     */
    public InfoStoreEx4 _this()
    {
        return InfoStoreEx4Helper.narrow(super._this_object());
    }

    /**
     * Variant taking an ORB, which is passed on to _this_object before narrowing.
     */
    public InfoStoreEx4 _this(
        ORB orb)
    {
        return InfoStoreEx4Helper.narrow(super._this_object(orb));
    }

    /**
     * Both arguments are unused; every caller gets the same static array.
     */
    public String[] _all_interfaces(
        POA poa,
        byte[] objectId)
    {
        return _ob_ids_;
    }

    /**
     * Dispatches one incoming request by operation name; unknown names end in BAD_OPERATION, which
     * the ORB reports to the client.
     */
    public OutputStream _invoke(
        String opName,
        InputStream in,
        ResponseHandler handler)
    {
        // Sixteen names in ascending String.compareTo order; positions 0 to 15 must match the case
        // labels below, so inserting a name shifts every later case by one.
        final String[] _ob_names =
            {
                "batchQuery",
                "commit",
                "commitEx3",
                "commitEx4",
                "free",
                "freeEx3",
                "getUIDs",
                "getUIDsEx3",
                "prepare_commit",
                "prepare_commitEx2",
                "prepare_commitEx3",
                "query",
                "queryEx",
                "queryEx3",
                "register_query",
                "unregister_query"
            };

        // The window bounds [left, right) start at the whole table; -1 marks not found.
        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;

        // Example for "commitEx4": index 8 (prepare_commit) is larger, so right becomes 8; index 4
        // (free) is larger, so right becomes 4; index 2 (commitEx3) is smaller, so left becomes 3;
        // index 3 matches. An empty or unknown name narrows the window to nothing and leaves -1.
        while (_ob_left < _ob_right) {
            int _ob_m = (_ob_left + _ob_right) / 2;
            // Zero means an exact match; the sign decides which half to keep.
            int _ob_res = _ob_names[_ob_m].compareTo(opName);
            if (_ob_res == 0) {
                _ob_index = _ob_m;
                break;
            } else if (_ob_res > 0)
                _ob_right = _ob_m;
            else
                _ob_left = _ob_m + 1;
        }

        switch (_ob_index) {
            case 0:
                return _OB_op_batchQuery(in, handler);

            case 1:
                return _OB_op_commit(in, handler);

            case 2:
                return _OB_op_commitEx3(in, handler);

            case 3:
                return _OB_op_commitEx4(in, handler);

            case 4:
                return _OB_op_free(in, handler);

            case 5:
                return _OB_op_freeEx3(in, handler);

            case 6:
                return _OB_op_getUIDs(in, handler);

            case 7:
                return _OB_op_getUIDsEx3(in, handler);

            case 8:
                return _OB_op_prepare_commit(in, handler);

            case 9:
                return _OB_op_prepare_commitEx2(in, handler);

            case 10:
                return _OB_op_prepare_commitEx3(in, handler);

            case 11:
                return _OB_op_query(in, handler);

            case 12:
                return _OB_op_queryEx(in, handler);

            case 13:
                return _OB_op_queryEx3(in, handler);

            case 14:
                return _OB_op_register_query(in, handler);

            case 15:
                return _OB_op_unregister_query(in, handler);

        }

        // Reached only when no case matched, that is, when the search left the index at -1.
        throw new BAD_OPERATION();
    }

    /**
     * Handles batchQuery: reads a long and a wide-string sequence, passes two empty holders, and
     * replies with the InfoWireObjectsBatch3 value, then the InfoObjectWireIteratorBatch3 value.
     * batchQuery returns nothing, so no result long is written.
     */
    private OutputStream _OB_op_batchQuery(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            String[] _ob_a1;
            // The sequence is read inline: an unsigned length, then that many wide strings. A
            // length of 2 is followed by exactly two strings and yields a two-element array, and a
            // length of 0 gives an empty array.
            int _ob_len58 = in.read_ulong();
            _ob_a1 = new String[_ob_len58];
            for (int _ob_i58 = 0; _ob_i58 < _ob_len58; _ob_i58++)
                _ob_a1[_ob_i58] = in.read_wstring();
            InfoWireObjectsBatch3Holder _ob_a2 = new InfoWireObjectsBatch3Holder();
            InfoObjectWireIteratorBatch3Holder _ob_a3 = new InfoObjectWireIteratorBatch3Holder();
            batchQuery(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            // The reply is opened only after batchQuery returns, leaving room for the exception
            // reply below.
            out = handler.createReply();
            InfoWireObjectsBatch3Helper.write(out, _ob_a2.value);
            InfoObjectWireIteratorBatch3Helper.write(out, _ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles commit: reads a long and an info_wire_ob sequence, then replies with the int result
     * and the out sequence filled by commit.
     */
    private OutputStream _OB_op_commit(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            info_wire_ob[] _ob_a1;
            _ob_a1 = InfoWireObjectsHelper.read(in);
            InfoWireObjectsHolder _ob_a2 = new InfoWireObjectsHolder();
            int _ob_r = commit(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            out.write_long(_ob_r);
            InfoWireObjectsHelper.write(out, _ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            // Only oca_abuse becomes an exception reply; any other exception propagates out of
            // _invoke.
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles commitEx3: two longs precede the info_wire_ob3 sequence, and the reply mirrors
     * commit with info_wire_ob3 types.
     */
    private OutputStream _OB_op_commitEx3(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            int _ob_a1;
            _ob_a1 = in.read_long();
            info_wire_ob3[] _ob_a2;
            _ob_a2 = InfoWireObjects3Helper.read(in);
            InfoWireObjects3Holder _ob_a3 = new InfoWireObjects3Holder();
            int _ob_r = commitEx3(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            out = handler.createReply();
            out.write_long(_ob_r);
            InfoWireObjects3Helper.write(out, _ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles commitEx4: reads the token and flags longs and the info_wire_ob3 sequence, then
     * supplies three empty holders, one for an info_wire_ob3 sequence and two for SeqAny values.
     */
    private OutputStream _OB_op_commitEx4(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            int _ob_a1;
            _ob_a1 = in.read_long();
            info_wire_ob3[] _ob_a2;
            _ob_a2 = InfoWireObjects3Helper.read(in);
            InfoWireObjects3Holder _ob_a3 = new InfoWireObjects3Holder();
            SeqAnyHolder _ob_a4 = new SeqAnyHolder();
            SeqAnyHolder _ob_a5 = new SeqAnyHolder();
            int _ob_r = commitEx4(_ob_a0, _ob_a1, _ob_a2, _ob_a3, _ob_a4, _ob_a5);
            out = handler.createReply();
            // The reply order is the int result, the errorResults sequence, errors, then
            // errorDetails; the client unmarshals in exactly this order, so reordering these
            // writes breaks it.
            out.write_long(_ob_r);
            InfoWireObjects3Helper.write(out, _ob_a3.value);
            SeqAnyHelper.write(out, _ob_a4.value);
            SeqAnyHelper.write(out, _ob_a5.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles free: no arguments are read, and the reply has no body.
     */
    private OutputStream _OB_op_free(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        free();
        out = handler.createReply();
        return out;
    }

    /**
     * Handles freeEx3: one long in, empty reply; freeEx3 declares no exception, so there is no try
     * block.
     */
    private OutputStream _OB_op_freeEx3(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        int _ob_a0;
        _ob_a0 = in.read_long();
        freeEx3(_ob_a0);
        out = handler.createReply();
        return out;
    }

    /**
     * Handles getUIDs: reads one long and writes only the UIDs out value, with no return value.
     */
    private OutputStream _OB_op_getUIDs(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            UIDsHolder _ob_a1 = new UIDsHolder();
            getUIDs(_ob_a0, _ob_a1);
            out = handler.createReply();
            UIDsHelper.write(out, _ob_a1.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles getUIDsEx3: reads options, then extOptions, and replies with the UIDs out value.
     */
    private OutputStream _OB_op_getUIDsEx3(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            int _ob_a1;
            _ob_a1 = in.read_long();
            UIDsHolder _ob_a2 = new UIDsHolder();
            getUIDsEx3(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            UIDsHelper.write(out, _ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles prepare_commit: one long in; the reply is the int result and the InfoWireObjectIDs
     * sequence.
     */
    private OutputStream _OB_op_prepare_commit(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            InfoWireObjectIDsHolder _ob_a1 = new InfoWireObjectIDsHolder();
            int _ob_r = prepare_commit(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_long(_ob_r);
            InfoWireObjectIDsHelper.write(out, _ob_a1.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles prepare_commitEx2: as prepare_commit, except the out sequence is of
     * InfoWireObjectIDExs type.
     */
    private OutputStream _OB_op_prepare_commitEx2(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            InfoWireObjectIDExsHolder _ob_a1 = new InfoWireObjectIDExsHolder();
            int _ob_r = prepare_commitEx2(_ob_a0, _ob_a1);
            out = handler.createReply();
            out.write_long(_ob_r);
            InfoWireObjectIDExsHelper.write(out, _ob_a1.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles prepare_commitEx3: adds extOptions to the inputs of prepare_commitEx2 and returns
     * the same reply layout.
     */
    private OutputStream _OB_op_prepare_commitEx3(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            int _ob_a1;
            _ob_a1 = in.read_long();
            InfoWireObjectIDExsHolder _ob_a2 = new InfoWireObjectIDExsHolder();
            int _ob_r = prepare_commitEx3(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            out.write_long(_ob_r);
            InfoWireObjectIDExsHelper.write(out, _ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles query: reads a long and a wide-string query, then replies with the int result and
     * the InfoWireObjects sequence.
     */
    private OutputStream _OB_op_query(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            InfoWireObjectsHolder _ob_a2 = new InfoWireObjectsHolder();
            int _ob_r = query(_ob_a0, _ob_a1, _ob_a2);
            out = handler.createReply();
            out.write_long(_ob_r);
            InfoWireObjectsHelper.write(out, _ob_a2.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles queryEx: same request as query; the reply adds an InfoObjectWireIterator reference
     * after the object sequence.
     */
    private OutputStream _OB_op_queryEx(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            InfoWireObjectsHolder _ob_a2 = new InfoWireObjectsHolder();
            InfoObjectWireIteratorHolder _ob_a3 = new InfoObjectWireIteratorHolder();
            int _ob_r = queryEx(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            out = handler.createReply();
            out.write_long(_ob_r);
            InfoWireObjectsHelper.write(out, _ob_a2.value);
            InfoObjectWireIteratorHelper.write(out, _ob_a3.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles queryEx3: options, extOptions and the wide-string query in; the result, the
     * info_wire_ob3 sequence and the InfoObjectWireIteratorEx3 reference out, in that order.
     */
    private OutputStream _OB_op_queryEx3(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            int _ob_a1;
            _ob_a1 = in.read_long();
            String _ob_a2;
            _ob_a2 = in.read_wstring();
            InfoWireObjects3Holder _ob_a3 = new InfoWireObjects3Holder();
            InfoObjectWireIteratorEx3Holder _ob_a4 = new InfoObjectWireIteratorEx3Holder();
            int _ob_r = queryEx3(_ob_a0, _ob_a1, _ob_a2, _ob_a3, _ob_a4);
            out = handler.createReply();
            out.write_long(_ob_r);
            InfoWireObjects3Helper.write(out, _ob_a3.value);
            InfoObjectWireIteratorEx3Helper.write(out, _ob_a4.value);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles register_query: the request fields are a long, a wide string, a long and an
     * InfoCollectionListener reference; the reply carries only the int result.
     */
    private OutputStream _OB_op_register_query(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            String _ob_a1;
            _ob_a1 = in.read_wstring();
            int _ob_a2;
            _ob_a2 = in.read_long();
            InfoCollectionListener _ob_a3;
            _ob_a3 = InfoCollectionListenerHelper.read(in);
            int _ob_r = register_query(_ob_a0, _ob_a1, _ob_a2, _ob_a3);
            out = handler.createReply();
            out.write_long(_ob_r);
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    /**
     * Handles unregister_query: reads one long; the normal reply is empty, and oca_abuse still
     * yields an exception reply.
     */
    private OutputStream _OB_op_unregister_query(
        InputStream in,
        ResponseHandler handler)
    {
        OutputStream out = null;
        try {
            int _ob_a0;
            _ob_a0 = in.read_long();
            unregister_query(_ob_a0);
            out = handler.createReply();
        } catch (oca_abuse _ob_ex) {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }
}
