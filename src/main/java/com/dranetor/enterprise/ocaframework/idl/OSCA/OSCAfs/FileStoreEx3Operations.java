package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

/**
This is a remote object that represents a local file outside of the
repository.
*/
public interface FileStoreEx3Operations extends com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations, FileStoreEx2Operations 
{
} // interface FileStoreEx3Operations
