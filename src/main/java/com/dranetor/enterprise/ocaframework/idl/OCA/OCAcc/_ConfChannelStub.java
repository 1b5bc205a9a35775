/*
 * Client proxy for ConfChannel with one operation, Create, using the same retry loop as the other
 * stubs. Remote calls marshal three octet sequences, then unpack two sequences and a 64-bit value
 * into the caller's holders. Local calls hand those same holders straight to the servant. A
 * RemarshalException or a null ServantObject restarts the loop, and an oca_abuse reply is rethrown
 * as that type.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcc;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.LongHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _ConfChannelStub
    extends ObjectImpl
    implements ConfChannel
{
    /**
     * The same id ConfChannelHelper.id() returns, used by _ids for type queries.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAcc/ConfChannel:3.0"
        };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    public void Create(
        byte[] inChunk,
        byte[] id,
        byte[] key,
        SeqOctetHolder outChunk1,
        SeqOctetHolder outChunk2,
        LongHolder result)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("Create", true);
                    // Written in parameter order, matching the order ConfChannelPOA reads them.
                    SeqOctetHelper.write(out, inChunk);
                    SeqOctetHelper.write(out, id);
                    SeqOctetHelper.write(out, key);
                    in = _invoke(out);
                    // Results land in the caller's holders in reply order, so a failure partway
                    // through can leave the earlier holders already updated.
                    outChunk1.value = SeqOctetHelper.read(in);
                    outChunk2.value = SeqOctetHelper.read(in);
                    result.value = in.read_longlong();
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
                // Local path: the servant writes into the very holder objects the caller passed.
                ServantObject _ob_so = _servant_preinvoke("Create", ConfChannelOperations.class);
                if (_ob_so == null)
                    continue;
                ConfChannelOperations _ob_self = (ConfChannelOperations) _ob_so.servant;
                try {
                    _ob_self.Create(inChunk, id, key, outChunk1, outChunk2, result);
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
