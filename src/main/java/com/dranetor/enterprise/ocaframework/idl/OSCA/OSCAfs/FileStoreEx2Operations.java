package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

//
// IDL:OSCA/OSCAfs/FileStoreEx2:3.0
//
/**
* This is a remote object that represents a local file outside of the
repository.
*
*/
public interface FileStoreEx2Operations extends com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations, FileStoreExOperations 
{
} // interface FileStoreEx2Operations
