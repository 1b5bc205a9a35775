package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

//
// IDL:OSCA/OSCAfs/FileStoreEx:3.0
//
public interface FileStoreEx extends FileStoreExOperations, com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx, FileStore, IDLEntity 
{
} // interface FileStoreEx
