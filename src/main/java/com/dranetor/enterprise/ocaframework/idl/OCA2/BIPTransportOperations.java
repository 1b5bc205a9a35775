/*
 * Operations a BIPTransport adds to ChannelOperations: the one-way-style asyncPost and the
 * synchronous post.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface BIPTransportOperations
    extends ChannelOperations
{
    void asyncPost(
        EncodedRequest arg0,
        Channel arg1);

    /**
     * Returns an int and fills the holder's value with the response; on failure it throws
     * oca_abuse instead.
     */
    int post(
        EncodedRequest arg0,
        EncodedResponseHolder arg1)
        throws oca_abuse;
}
