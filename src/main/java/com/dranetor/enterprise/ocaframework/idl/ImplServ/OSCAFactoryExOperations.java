/*
 * Adds one factory operation: three string inputs, an object result, and properties returned
 * through a string holder.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface OSCAFactoryExOperations
    extends OSCAFactoryOperations
{
    com.dranetor.thirdparty.org.omg.CORBA.Object newServiceEx(
        String svc,
        String uri,
        String inProps,
        StringHolder outProps)
        throws connection_failure;
}
