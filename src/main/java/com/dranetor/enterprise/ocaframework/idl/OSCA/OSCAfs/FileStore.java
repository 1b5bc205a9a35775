package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
* This is a remote object that represents a local file outside of the
repository.
*
*/
public interface FileStore extends FileStoreOperations, com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStore, IDLEntity 
{
} // interface FileStore
