/*
 * Object reference type for InfoObjectWireIterator_XRL4, combining its own operations with those
 * of InfoObjectWireIteratorEx3.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface InfoObjectWireIterator_XRL4
    extends InfoObjectWireIterator_XRL4Operations,
        InfoObjectWireIteratorEx3,
        IDLEntity
{
}
