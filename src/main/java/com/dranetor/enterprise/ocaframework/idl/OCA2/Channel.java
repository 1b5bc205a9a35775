/*
 * Object reference type for a Channel: the Channel operations plus the base CORBA object
 * interface.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface Channel
    extends ChannelOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
