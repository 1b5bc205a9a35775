package com.dranetor.enterprise.ocaframework;

import com.dranetor.thirdparty.org.omg.CORBA.ORB;

/**
 * Sets up SSL on the ORB for processes configured as SSL client or server. The ORB's SSL
 * plug-in (FSSL) is not part of this build, so the set-up fails and ServiceMgr reports it.
 */
class SSLConfig
{
    void initializeSSL(ORB orb, OCIParameters params, String[] args)
        throws Exception
    {
        throw new UnsupportedOperationException("SSL transport is not available: the ORB's FSSL plug-in is not part of this build (certDir="
            + params.getCertDir() + ")");
    }
}
