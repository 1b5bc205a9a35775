package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
This is a remote object that represents a local file outside of the
repository.
*/
public interface FileStoreEx3 extends FileStoreEx3Operations, com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3, FileStoreEx2, IDLEntity 
{
} // interface FileStoreEx3
