/*
 * Remote interface type that joins the LogonEx6 operations with those of LogonEx5.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface LogonEx6
	extends LogonEx6Operations, LogonEx5, IDLEntity
{
} // interface LogonEx6
