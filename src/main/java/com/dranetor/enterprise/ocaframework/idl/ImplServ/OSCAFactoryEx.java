/*
 * Extended factory reference type, adding the extended operations to the base factory reference.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface OSCAFactoryEx
    extends OSCAFactoryExOperations,
        OSCAFactory,
        IDLEntity
{
}
