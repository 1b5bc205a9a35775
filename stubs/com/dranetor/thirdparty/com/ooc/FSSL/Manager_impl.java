/*
 * Stand-in for the ORBacus FSSL plug-in's Manager_impl (missing from the bundled ORB, Apache Yoko):
 * keeps the contexts that the provider (FSSLImpl) makes, by id, and the one in use, which the ORB's
 * SSL transport (OCI.FSSLConnectionHelper) wraps its connections in.
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCertificate;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCipher;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadKey;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.NoContext;

import java.util.HashMap;
import java.util.Map;

public final class Manager_impl implements Manager
{
    public
    Manager_impl(FSSLImpl impl, Logger logger)
    {
        impl_ = impl;
        logger_ = logger;
    }

    public Certificate
    create_certificate(byte[] data)
        throws BadCertificate
    {
        return impl_.create_certificate(data, logger_);
    }

    public synchronized int
    create_context(Certificate[] chain, byte[] privateKey, byte[] passPhrase,
                   TrustDecider decider, int[] ciphers)
        throws BadCertificate, BadKey, BadCipher
    {
        int id = nextId_++;
        contexts_.put(id, impl_.create_context(id, chain, privateKey, passPhrase, decider, ciphers, logger_));
        return id;
    }

    public synchronized void
    set_context(int id)
        throws NoContext
    {
        _FSSL_getContextData(id);
        current_ = id;
    }

    //
    // The context in use; NoContext if none is set
    //
    public synchronized ContextData
    _FSSL_getCurrentContextData()
        throws NoContext
    {
        return _FSSL_getContextData(current_);
    }

    public synchronized ContextData
    _FSSL_getContextData(int id)
        throws NoContext
    {
        ContextData data = contexts_.get(id);
        if(data == null || data.destroyed())
            throw new NoContext("no context " + id);
        return data;
    }

    private final FSSLImpl impl_;
    private final Logger logger_;
    private final Map<Integer, ContextData> contexts_ = new HashMap<Integer, ContextData>();
    private int nextId_ = 1;
    private int current_;
}
