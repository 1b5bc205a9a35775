/*
 * Adds postEx to the inherited blocking operations: it takes a command code, a request string and
 * a data block, returns an int, and passes a reply string and reply bytes back through holders.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface BlockingReportSourceExOperations
    extends BlockingReportSourceOperations
{
    int postEx(
        int cmd,
        String request,
        byte[] data,
        StringHolder reply,
        SeqOctetHolder replyData)
        throws oca_abuse;
}
