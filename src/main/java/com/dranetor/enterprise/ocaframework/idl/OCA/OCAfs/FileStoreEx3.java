/*
 * Adds FileStoreEx3Operations to FileStoreEx2, so a FileStoreEx3 reference also supports every
 * earlier file store operation.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface FileStoreEx3
    extends FileStoreEx3Operations,
        FileStoreEx2,
        IDLEntity
{
}
