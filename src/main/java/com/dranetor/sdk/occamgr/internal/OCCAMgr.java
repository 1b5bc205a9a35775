package com.dranetor.sdk.occamgr.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;

/**
 * Default implementation of the Object Controller Class
 * Association Manager
 */
public class OCCAMgr implements IOCCAMgr
{
    /** The logger */
    private static final ILogger LOG = LoggerManager
        .getLogger("com.dranetor.sdk.occamgr.internal.OCCAMgr");

    /** Default OCCA factory resolver */
    private IOCCAFactoryResolver m_defaultOCCAFactoryResolver = null;

    /** OCCA factory resolver set if defined by the application. */
    private static IOCCAFactoryResolver s_occaFactoryResolver = null;

    /** OCCA factory resolver contributed from pojo public API. */
    private static IOCCAFactoryResolver s_pojoFactoryResolver = null;

    /**
     * Construct an instance of this class
     */
    public OCCAMgr()
    {
        m_defaultOCCAFactoryResolver = new DefaultOCCAFactoryResolver();
    }   // ctor()


    /**
     * Tell the class association manager of an externally defined OCCA
     * factory contributor
     *
     * @param occaFactoryResolver application defined <code>IOCCAFactoryResolver</code>
     * interface implementation.  This interface is defined by the application as a
     * means to retrieve an OCCA factory instance for a given
     * OCCA factory name.
     *
     */
    public static void setOCCAFactoryResolver(IOCCAFactoryResolver
        occaFactoryResolver)
    {
        // This field is static, so the resolver applies to every OCCAMgr instance. It is consulted
        // before the POJO and default resolvers.
        s_occaFactoryResolver = occaFactoryResolver;
    } // setOCCAFactoryResolver


    /*
     * Tells the class association manager of the POJO factory contributor.
     * @param occaFactoryResolver The occaFactoryResolver contributed
     * by the public api
     */
    public static void setPOJOFactoryResolver(IOCCAFactoryResolver
        occaFactoryResolver)
    {
        s_pojoFactoryResolver = occaFactoryResolver;
    } // setPOJOFactoryResolver


    /**
     * Gets an Object Controller Class Association factory based on a name
     *
     * @param name the name of the Object
     */
    @Override
    public IOCCAFactory getOCCAFactory(String name)
        throws SDKException
    {
       // This cast throws ClassCastException if the resolved object is not an IOCCAFactory. A null
       // result passes through as null.
       return (IOCCAFactory)getOCCAFactory2(name);
    }

    @Override
    public Object getOCCAFactory2(String name)
        throws SDKException
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug("getOCCAFactory(): name=" + name);

        Object factory = null;

        // Use the Application's OCCA factory contributor if set
        if ( s_occaFactoryResolver != null )
        {
            // Resolvers are tried in order: application, POJO, then default. A null result falls
            // through to the next resolver, while an SDKException from any of them ends the
            // search.
            factory = s_occaFactoryResolver.getOCCAFactory(name);
            if ( factory != null )
            {
                return factory;
            }
        }

        // Use the POJO factory contributor if set
        if ( s_pojoFactoryResolver != null )
        {
            factory = s_pojoFactoryResolver.getOCCAFactory(name);
            if ( factory != null )
            {
                return factory;
            }
        }

        // Use the Default OCCAFactory
        if ( m_defaultOCCAFactoryResolver != null )
        {
            factory =  m_defaultOCCAFactoryResolver.getOCCAFactory(name);
            if ( factory != null )
            {
                return factory;
            }
        }

        // Execution reaches this line only with null, for example when the default resolver
        // returns null for a name that already failed once.
        return factory;
    } // getOCCAFactory2

}
