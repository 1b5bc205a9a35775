/*
 * Combines the PingEx operations with the CORBA object reference and IDL entity types.
 */
package com.dranetor.enterprise.ocaframework.idl;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface PingerEx
    extends PingerExOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
