/*
 * Tagged union that holds either an IdentityPayload or a ChunkedPayload, with a PayloadKind tag
 * recording which; each setter assigns the tag and the value together.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class EncodedRequest
    implements IDLEntity
{
    /**
     * Null until a setter runs, so a fresh instance has no branch selected.
     */
    private PayloadKind _ob_d_;

    private Object _ob_v_;

    public EncodedRequest()
    {
    }

    public PayloadKind discriminator()
    {
        return _ob_d_;
    }

    public IdentityPayload identityPayload()
    {
        // Each getter checks the tag and throws BAD_OPERATION for the other branch, for example
        // when this is called after chunkedPayload(val) was set.
        if (_ob_d_ != PayloadKind.identity)
            throw new BAD_OPERATION();
        return (IdentityPayload) _ob_v_;
    }

    public void identityPayload(
        IdentityPayload val)
    {
        _ob_d_ = PayloadKind.identity;
        _ob_v_ = val;
    }

    public ChunkedPayload chunkedPayload()
    {
        if (_ob_d_ != PayloadKind.chunked)
            throw new BAD_OPERATION();
        return (ChunkedPayload) _ob_v_;
    }

    public void chunkedPayload(
        ChunkedPayload val)
    {
        _ob_d_ = PayloadKind.chunked;
        _ob_v_ = val;
    }
}
