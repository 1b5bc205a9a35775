package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

//
// IDL:OSCA/OSCAfs/FileStoreEx:3.0
//
public interface FileStoreExOperations extends com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations, FileStoreOperations 
{
} // interface FileStoreExOperations
