package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

public interface FileSeqWriterExOperations
    extends FileSeqWriterOperations
{

}
