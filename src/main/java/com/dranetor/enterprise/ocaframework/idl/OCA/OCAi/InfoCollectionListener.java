/*
 * Object reference type for InfoCollectionListener, combining its operations with the CORBA Object
 * and IDLEntity contracts.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface InfoCollectionListener
    extends InfoCollectionListenerOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
