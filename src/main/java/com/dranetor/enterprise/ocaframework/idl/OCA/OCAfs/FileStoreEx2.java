/*
 * Adds FileStoreEx2Operations on top of FileStoreEx, so a FileStoreEx2 reference can be used
 * wherever FileStoreEx or FileStore is expected.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface FileStoreEx2
    extends FileStoreEx2Operations,
        FileStoreEx,
        IDLEntity
{
}
