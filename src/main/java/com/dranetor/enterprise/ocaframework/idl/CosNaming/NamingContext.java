/*
 * Combines the NamingContextOperations methods with the CORBA object and IDL entity contracts into
 * a single reference type.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface NamingContext
    extends NamingContextOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
