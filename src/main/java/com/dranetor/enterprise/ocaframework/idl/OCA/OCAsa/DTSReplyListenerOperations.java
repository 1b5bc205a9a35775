/*
 * Declares the three calls a reply listener accepts: a reply for a numbered request, notice that
 * the connection ended with a reason, and free.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.enterprise.ocaframework.idl.OCA.abort_reason;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;

public interface DTSReplyListenerOperations
{
    void Reply(
        int request_id,
        property[] reply);

    void connectionTerminated(
        abort_reason reason);

    void free();
}
