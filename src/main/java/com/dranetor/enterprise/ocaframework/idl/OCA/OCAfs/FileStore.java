/*
 * Joins the FileStoreOperations signatures with the CORBA Object and IDLEntity types to form the
 * FileStore reference type.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface FileStore
    extends FileStoreOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
