/*
 * Adds two operations keyed by host, site name and port to the base token service; both report
 * failure as oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface SecurityTokenService2Operations
    extends SecurityTokenServiceOperations
{
    /**
     * The dispatcher reads port as a CORBA long, a 32-bit int.
     */
    String getSAMLSSOResponseByHostAndPort(
        String host,
        String site_name,
        int port)
        throws oca_abuse;

    void testSAMLSSOConnection(
        String host,
        String site_name,
        int port,
        String site_host,
        String resource,
        String target,
        String user)
        throws oca_abuse;
}
