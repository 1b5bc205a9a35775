/*
 * Remote LogonEx5 type: combines LogonEx5Operations with LogonEx4 and marks it as an IDL entity.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface LogonEx5 extends LogonEx5Operations, LogonEx4, IDLEntity
{
} // interface LogonEx5
