/*
 * Client-facing FileSeqWriter type: the writer operations together with the CORBA object and IDL
 * entity markers.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface FileSeqWriter
    extends FileSeqWriterOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
