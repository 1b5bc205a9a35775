/*
 * Combines InfoStore_XRL4Operations with InfoStoreEx4 as a remote object type, and declares no
 * members of its own.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface InfoStore_XRL4
    extends InfoStore_XRL4Operations,
        InfoStoreEx4,
        IDLEntity
{
}
