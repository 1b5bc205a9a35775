/*
 * Object-reference type for ConfChannel, joining its operations with CORBA object and IDL entity
 * behaviour.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcc;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface ConfChannel
    extends ConfChannelOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
