package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

//
// IDL:OSCA/OSCAfs/FileStoreEx2:3.0
//
public interface FileStoreEx2 extends FileStoreEx2Operations, com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2, FileStoreEx, IDLEntity 
{
} // interface FileStoreEx2
