/*
 * Operations of a remote chunked byte stream: readChunk and skip may raise oca_abuse, while close
 * declares no user exception.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface ChunkedInputStreamOperations
{
    int readChunk(
        int thisChunkMaxSize,
        SeqOctetHolder chunk,
        StringHolder trailer)
        throws oca_abuse;

    long skip(
        long numberOfBytes)
        throws oca_abuse;

    void close();
}
