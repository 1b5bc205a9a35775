/*
 * Remote reference type for the administrator interface, combining its operations with CORBA
 * object behaviour.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAa;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface OCAAdministrator
    extends OCAAdministratorOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
