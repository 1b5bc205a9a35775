/*
 * Remote callback type that combines the reply-listener operations with CORBA object-reference and
 * IDL-entity behavior.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface DTSReplyListener
    extends DTSReplyListenerOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
}
