/*
 * Object reference type for InfoObjectWireIterator, joining its operations with the CORBA Object
 * and IDLEntity contracts.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface InfoObjectWireIterator
    extends InfoObjectWireIteratorOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
