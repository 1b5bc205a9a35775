/*
 * Adds the InfoStoreEx2 operations to the InfoStoreEx reference type.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface InfoStoreEx2
    extends InfoStoreEx2Operations,
        InfoStoreEx,
        IDLEntity
{
}
