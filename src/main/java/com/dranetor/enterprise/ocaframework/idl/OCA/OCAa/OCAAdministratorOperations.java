/*
 * Operations an administrator offers: listing services, getting one service's admin by name, and
 * the version, each able to raise oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAa;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface OCAAdministratorOperations
{
    String[] getServices()
        throws oca_abuse;

    OCAServiceAdmin getServiceAdmin(
        String name)
        throws oca_abuse;

    String getVersion()
        throws oca_abuse;
}
