/*
 * LogonEx4 reference type, adding LogonEx4Operations to the LogonEx3 contract.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface LogonEx4
    extends LogonEx4Operations,
        LogonEx3,
        IDLEntity
{
}
