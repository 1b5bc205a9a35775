/*
 * Declares the five factory operations that both the servant base class OSCAFactoryPOA and the
 * client stubs implement. Each operation may raise connection_failure, which reaches remote
 * callers as a CORBA user exception.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;

public interface OSCAFactoryOperations
{
    com.dranetor.thirdparty.org.omg.CORBA.Object newService(
        String svc,
        String uri)
        throws connection_failure;

    com.dranetor.thirdparty.org.omg.CORBA.Object[] newServices(
        String[] svcs,
        String[] uris)
        throws connection_failure;

    String[] getServices()
        throws connection_failure;

    String getVersion()
        throws connection_failure;

    String versionInfo()
        throws connection_failure;
}
