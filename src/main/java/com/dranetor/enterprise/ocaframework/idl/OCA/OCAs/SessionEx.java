/*
 * Joins SessionExOperations with Session as one remotable CORBA interface type.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SessionEx
    extends SessionExOperations,
        Session,
        IDLEntity
{
}
