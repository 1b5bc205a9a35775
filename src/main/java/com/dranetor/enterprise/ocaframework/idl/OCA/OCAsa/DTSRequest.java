/*
 * Remote request type that combines the request operations with CORBA object-reference and
 * IDL-entity behavior.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface DTSRequest
    extends DTSRequestOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
