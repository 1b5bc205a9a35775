/*
 * Lists the service objects whose SI_PARENTID matches a fixed value, reading them from the
 * InfoStore on the entry-point server named in a ServerSpec. find opens an unmanaged InfoStore
 * connection and narrows it to a stub. It builds a SELECT from the caller's column list, runs it
 * through doQuery and returns the rows as property bags. Remote failures become framework
 * exceptions, and the stub is released in a finally block. unpackToBag turns wire records into
 * bags, skipping records with uid 0.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.util.List;

public class ServiceDirectory extends RawAPSDirectory implements IDirectory
{
	
	//////////////////////////////////////////////////////////////////////////////
	// Private Constants
	//////////////////////////////////////////////////////////////////////////
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.ServiceDirectory");
	
	/**
	 * The value that find's WHERE clause requires SI_PARENTID to equal.
	 */
	private static final int SERVICES_FOLDER = 52 ;

	//////////////////////////////////////////////////////////////////////////////
	// Public Methods
	//////////////////////////////////////////////////////////////////////////
    
	/**
     * @see com.dranetor.enterprise.ocaframework.IDirectory#find
     */
    public IPropertyBag[] find( ServerSpec spec, String uri,  String queryIDsString, int mode ) throws OCAFrameworkException
    {
        //NOTE: mode is unused, it is only part of the IDirectory interface.
        String svr = spec.getAPS();
        // targetSearchName only feeds the debug log and the not-found exception; it does not
        // narrow the query.
        String targetSearchName = spec.getName();
        String cluster = spec.getCluster();
        InfoStoreEx3 stub = null;
        List   list  = null;
        
        try 
        {
            if ( LOG.isDebugEnabled() )
            {
                LOG.debug( "Directory.find() - svr = " + svr + " target = " + targetSearchName + " uri = " + uri);
            }


            // Connect to InfoStore on the system entry point APS.
            com.dranetor.thirdparty.org.omg.CORBA.Object obj = ServiceMgrFactory.getServiceMgr().getUnmanagedService( 
                ServiceNames.OCA_I_IINFO_STORE,
                new ServerSpec(svr, "aps", svr, cluster ), 
                "osca:iiop://;S2SDSCVRY=true" );
            
            // A null service reference yields an empty array rather than an exception, so callers
            // see both zero results and NotFoundInDirectory.
            if ( obj == null )
            {
                return new IPropertyBag[]{};
            }
            
            // Get a reference to the info store  
            stub = InfoStoreEx3Helper.narrow( obj );
            LOG.assertNotNull( stub, "stub is null." );
            
            //The passed in queryIDsString is expected to contain SI_ID and SI_NAME.
            
            
            StringBuffer condition = new StringBuffer();
            // With the column list "SI_ID, SI_NAME" the finished query reads: SELECT SI_ID,
            // SI_NAME FROM CI_SYSTEMOBJS WHERE SI_PARENTID=52 ORDER BY SI_NAME ASC.
            condition.append( "SI_PARENTID=" );
            condition.append( SERVICES_FOLDER ); 

            StringBuffer query = new StringBuffer();
            query.append( "SELECT ");
            // queryIDsString is inserted verbatim, so it must already be a valid comma-separated
            // select list.
            query.append( queryIDsString );
            query.append( " FROM CI_SYSTEMOBJS WHERE ");
            query.append( condition.toString() );
            query.append( " ORDER BY SI_NAME ASC" );

            list = doQuery( stub, query.toString() );

            // A null or empty result, unlike a missing service reference, is reported as
            // NotFoundInDirectory.
            if ( list == null || list.size() == 0 )
            {
                throw new OCAFrameworkException.NotFoundInDirectory ( targetSearchName, null );
            }

            return (IPropertyBag[])list.toArray( new IPropertyBag[ list.size() ]);
        }
        catch( oca_abuse ex )
        {
            // Server-side errors are logged and rewrapped with the entry-point name, so callers
            // only see framework exceptions.
            LOG.warn( "find(): server error", ex );
            throw new OCAFrameworkException.ServerError( svr, ex );
        }
        catch( SystemException ex )
        {
            LOG.warn( "find(): communication error", ex );
            throw new OCAFrameworkException.CommunicationError( svr, ex );
        }
        finally
        {
            // stub stays null when no service reference was obtained, so only a narrowed stub is
            // freed. A failure while freeing is logged and not rethrown, so it cannot replace the
            // method's own result or exception.
            if ( stub != null )
            {
				try
				{
					stub.free();
				}
				catch( SystemException ex )
				{
					LOG.warn( "find(): failed to release resource", ex );
				}
            }
        }
    }

	//////////////////////////////////////////////////////////////////////////////
	// Helper Methods
	//////////////////////////////////////////////////////////////////////////
    /**
     * Converts array of info_wire_ob3 to {@link PropertyBag}.
     * 
     * @param objs 
     * @param unpacker
     * @param props list the converted bags are added to
     */
    private void unpackToBag( info_wire_ob3[] objs, IBagUnpacker unpacker,
            List props )
    {
        for ( int i = 0; i < objs.length; i++ )
        {
            info_wire_ob3 obj = objs[i];
            // Records with uid 0 are skipped. Every other record becomes a FrameworkPropertyBag
            // filled from its wire bag, then given SI_NAME and SI_ID from the record's own fields.
            if ( obj.uid != 0 )
            {
                PropertyBag newBag = new FrameworkPropertyBag( );
                // One unpacker is re-initialized for each record instead of creating a new one per
                // entry.
                unpacker.initialize( objs[i].propBag );
                newBag.unpack( unpacker );
                newBag.setProperty( PropertyIDs.SI_NAME, objs[i].name );
                newBag.setProperty( PropertyIDs.SI_ID, new Integer( obj.uid ) );
                props.add( newBag );
            }
        }
    }

}
