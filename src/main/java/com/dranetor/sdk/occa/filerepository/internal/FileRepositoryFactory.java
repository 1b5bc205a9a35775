package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;

/**
 * Factory to get FileRepository objects.
 *
 */
public class FileRepositoryFactory implements IOCCAFactory
{
    /** Single instance */
    private static FileRepositoryFactory singleton = null;

    /**
     * Get the one and only one FileRepository Factory.
     * 
     * @return the FileRepository factory.
     */
    public static synchronized FileRepositoryFactory getFactory()
    {
        // Created lazily on first use. The method is synchronized, so concurrent first calls still
        // share one instance.
        if (singleton == null)
        {
            singleton = new FileRepositoryFactory();
        }
        return singleton;
    }

    /** Instantiate a FileRepositoryFactory */
    private FileRepositoryFactory()
    {
    }

    /**
     * Create an IFileRepository
     * 
     * @param svr The svr part of the endpoint
     * @param session An ISecuritySession object for this endpoint's security
     *            session. Therefore this object should be the parent
     *            SecuritySession of the OCCA that will be made. This is needed
     *            so objects can make OCCA's that share this OCCA's ORB.
     * @return an IFileRepository for this endpoint.
     * @throws SDKException if the FileRepository cannot be created
     * @see IOCCAFactory#makeOCCA
     */
    public Object makeOCCA(String svr, ISecuritySession session)
            throws SDKException
    {
        // Each call builds a new FileRepository for the given endpoint. Nothing is cached here.
        return new FileRepository(svr, session);
    }
}
