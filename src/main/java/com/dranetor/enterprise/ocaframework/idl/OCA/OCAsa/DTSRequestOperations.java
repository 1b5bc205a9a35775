/*
 * Declares the request interface. DoRequest submits properties under a request id along with a
 * DTSReplyListener. DoRequestBlocking takes a SeqPropertyHolder in place of the listener. free
 * releases the object.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage.dts_request_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;

public interface DTSRequestOperations
{
    /**
     * Both request forms may raise dts_request_abuse.
     */
    void DoRequest(
        int request_id,
        property[] in_requests,
        DTSReplyListener listener)
        throws dts_request_abuse;

    void DoRequestBlocking(
        int request_id,
        property[] in_requests,
        SeqPropertyHolder holder)
        throws dts_request_abuse;

    void free();
}
