/*
 * Logon object reference type, combining LogonOperations with the CORBA Object contract.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface Logon
    extends LogonOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
