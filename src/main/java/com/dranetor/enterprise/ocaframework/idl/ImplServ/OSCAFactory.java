/*
 * Remote reference type joining the factory operations with the CORBA object and IDL entity types.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface OSCAFactory
    extends OSCAFactoryOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
