/*
 * Typed InfoStoreEx4 reference combining its operations, InfoStoreEx3 inheritance and the
 * IDLEntity marker.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface InfoStoreEx4
    extends InfoStoreEx4Operations,
        InfoStoreEx3,
        IDLEntity
{
}
