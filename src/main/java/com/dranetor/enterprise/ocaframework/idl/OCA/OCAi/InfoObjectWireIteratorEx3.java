/*
 * Object reference type for InfoObjectWireIteratorEx3, which extends InfoObjectWireIterator with
 * the Ex3 operations.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface InfoObjectWireIteratorEx3
    extends InfoObjectWireIteratorEx3Operations,
        InfoObjectWireIterator,
        IDLEntity
{
}
