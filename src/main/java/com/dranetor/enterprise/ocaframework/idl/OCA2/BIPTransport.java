/*
 * Object reference type that combines the BIPTransport operations with everything a Channel
 * offers.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface BIPTransport
    extends BIPTransportOperations,
        Channel,
        IDLEntity
{
}
