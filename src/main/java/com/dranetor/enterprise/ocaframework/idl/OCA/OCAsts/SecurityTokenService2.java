/*
 * Object-reference type for the extended token service, extending SecurityTokenService.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SecurityTokenService2
extends SecurityTokenService2Operations,
        SecurityTokenService,
        IDLEntity
{}
