/*
 * Remote reference type that combines the chunked-stream operations with the CORBA object
 * interface.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface ChunkedInputStream
    extends ChunkedInputStreamOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
