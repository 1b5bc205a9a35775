/*
 * Wraps a remote security token service so callers can request SAP assertion tickets, SAML SSO
 * responses, SAML logout request bodies and message signatures. The constructor gets a managed
 * service handle from the service manager, using the session's APS name, cluster, user URI and
 * logon token, and wraps it in the proxy held as m_stub. Each public call then checks its
 * arguments locally and reads the current logon token from the owning session. Structured inputs
 * are put into a property bag and serialized to one string by packIt before being forwarded to the
 * stub. Remote oca_abuse failures are rethrown as SDKException.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService2Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.util.Locale;

/**
 * ISecurityTokenService implementation.
 * <br> NOTE: The constructor is package private, instances should be obtained
 * via SecurityTokenServiceFactory.
 */
public class SecurityTokenService implements ISecurityTokenService
{
    /**
     * Creates a new SecurityTokenService stub with the corresponding session object.
     * 
     * @param svr the server name.
     * @param session the security session which owns this object.
     * 
     * @throws SDKException if can't create the stub.
     */
    SecurityTokenService(String svr, ISecuritySession session) throws SDKException
    {
        if (LOG.isDebugEnabled())
            LOG.debug("ctor: server=" + svr + ",session=" + session);
        try {
            m_session = session;
            // The server spec joins the given server name with the session's APS name and cluster
            // name, so the stub is tied to the cluster this session logged on to.
            String clusterName = session.getClusterName();
            IManagedService handler =
                ServiceMgrFactory.getServiceMgr().getManagedService(
                    "NO_ID",
                    "SecurityTokenService",
                    new ServerSpec(svr, "pjs", session.getAPSName(), clusterName),
                    session.getUserURI(),
                    session.getLogonToken(),
                    new HelperFactory());
            // The service manager is expected to return a handle or throw; a null here is treated
            // as a broken assumption rather than a normal failure.
            LOG.assertNotNull(handler, "handler is null." );
            m_stub = new _SecurityTokenService2Proxy(handler);
        } catch (OCAFrameworkException e) {
            // Framework failures during lookup are logged with the server and session, then
            // converted, so callers only ever see SDKException from construction.
            if (LOG.isWarnEnabled())
                LOG.warn("server=" + svr + ",session=" + session, e);
            throw SDKException.map(e);
        }
        
        if (LOG.isDebugEnabled())
            LOG.debug("ctor: exit");
    }
    
    /**
     * Creates the stub helpers for the managed service.
     */
    private static class HelperFactory implements IManagedService.IHelperFactory
    {
        /**
         * A new StubHelper is made for each request from the service manager; the helper keeps no
         * state of its own here.
         */
        public IManagedService.IStubHelper makeHelper()
        {
            return new StubHelper();
        }
    
        private static class StubHelper extends AbstractStubHelper
        {
            public Object narrow (com.dranetor.thirdparty.org.omg.CORBA.Object object)
            {
                // Converts the generic CORBA object reference into the service interface through
                // the generated helper, so the proxy can call typed operations.
                return SecurityTokenService2Helper.narrow(object);
            }
    
            /**
             * Nothing is released per object by this helper.
             */
            public void release(Object object)
            {
            }
        }
    }     

    /**
     * Sends the session's logon token together with the target system ID, and returns the server's
     * ticket string as it comes back.
     */
    public String getSAPAssertionTicket(String targetSystemID) throws SDKException
    {
        String tokenStr = m_session.getLogonToken();
        String sapAssertionTicket = null;
        try {
            sapAssertionTicket = m_stub.getSAPAssertionTicket(tokenStr, targetSystemID);
        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }
        return sapAssertionTicket;
    }

    /**
     * Same as the single-argument form, but asks for a ticket on behalf of the given user ID
     * through the ForUser operation.
     */
    public String getSAPAssertionTicket(int userID, String targetSystemID) throws SDKException
    {
        String tokenStr = m_session.getLogonToken();
        String sapAssertionTicket = null;
        try {
            sapAssertionTicket = m_stub.getSAPAssertionTicketForUser(tokenStr, userID, targetSystemID);
        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }
        return sapAssertionTicket;
    }

    public String getSAMLSSOResponseByHostAndPort(String host, int port) throws SDKException
    {
        // A whitespace-only host such as "  " is rejected as well as null or empty.
        if (host == null || host.trim().length() == 0) {
            throw new SDKException.InvalidArg(host);
        }

        // Only ports 1 through 65535 are accepted; for example 0 or 70000 throw InvalidArg, while
        // 443 passes.
        if (port <= 0 || port > 65535) {
            throw new SDKException.InvalidArg(port);
        }

        String result = null;
        
        try {
            String tokenStr = m_session.getLogonToken();
            result = m_stub.getSAMLSSOResponseByHostAndPort(tokenStr, host, port);
        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }

        return result;
    }

    /**
     * Host, port, certificate, key and IdP ID are each checked before any remote call; cbuid is
     * not checked and is passed to the server as given.
     */
    public void testSAMLSSOConnection(String host, int port, String cbuid, String base64Cert, String scrambedKey, String idpID) throws SDKException
    {
        if (host == null || host.trim().length() == 0) {
            throw new SDKException.InvalidArg(host);
        }

        if (port <= 0 || port > 65535) {
            throw new SDKException.InvalidArg(port);
        }

        if (base64Cert == null || base64Cert.trim().length() == 0) {
            throw new SDKException.InvalidArg(base64Cert);
        }

        if (scrambedKey == null || scrambedKey.trim().length() == 0) {
            throw new SDKException.InvalidArg(scrambedKey);
        }

        if (idpID == null || idpID.trim().length() == 0) {
            throw new SDKException.InvalidArg(idpID);
        }

        try {
            String tokenStr = m_session.getLogonToken();
            m_stub.testSAMLSSOConnection(tokenStr, host, port, cbuid, base64Cert, scrambedKey, idpID);
        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }
    }

    // Prepare input parameter for SAML requests
    private String prepareSAMLParams(String endpoint,
                                     String relaystate,
                                     String sessionIndex,
                                     ServiceProvider sp,
                                     PropertyBag additionalParams) throws SDKException
     {
         
         // Each non-null argument becomes one named property, so the server sees only the keys
         // that the caller actually supplied; additionalParams are copied in after the named keys.
         SDKPropertyBag params = new SDKPropertyBag();
         
         if (sp != null) {
             // The provider's name is lowercased with the English locale, so the value does not
             // change with the JVM default locale.
             params.setProperty("SI_HOST_AND_PORT",  sp.name().toLowerCase(Locale.ENGLISH));
         }
 
         if (endpoint != null) {
             params.setProperty("SI_ENDPOINT", endpoint);
         }
         
         if (relaystate != null) {
             params.setProperty("SI_RELAYSTATE", relaystate);
         }
         
         if (sessionIndex != null) {
             params.setProperty("SI_SESSION_INDEX", sessionIndex);
         }
         
         if (additionalParams != null) {
             params.putAll(additionalParams);
         }
         
         // The whole bag travels to the server as a single packed string argument.
         return packIt( params );
     }
 
    /**
     * Only the endpoint is required; the service provider and extra parameters are optional and
     * are left out of the packed bag when null.
     */
    public String getSAMLSSOResponse(String endpoint, ServiceProvider sp, PropertyBag additionalParams) throws SDKException
    {
        if (endpoint == null || endpoint.trim().length() == 0) {
            throw new SDKException.InvalidArg(endpoint);
        }        

        String result = null;
                
        try {            
            String params = prepareSAMLParams(endpoint, null, null, sp, additionalParams);
            String tokenStr = m_session.getLogonToken();
            result = m_stub.getSAMLSSOResponse(tokenStr, params);
        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }

        return result;
    }

    public String getSAMLSSOResponse(String endpoint) throws SDKException
    {
        // Convenience form with no service provider and no extra parameters.
        return getSAMLSSOResponse(endpoint, null, null);
    }

    public FrontChannelInfo getSAMLSSOResponseHttpBody(String endpoint, String relaystate) throws SDKException
    {
        if (endpoint == null || endpoint.trim().length() == 0) {
            throw new SDKException.InvalidArg(endpoint);
        }        
  
        FrontChannelInfo result;
        
        try {            
            // Only the endpoint and the relay state are packed; relaystate may be null and is then
            // left out.
            String params = prepareSAMLParams(endpoint, relaystate, null, null, null);
            String tokenStr = m_session.getLogonToken();
            // Out parameter that the remote call fills with a second packed property bag alongside
            // the returned HTTP body.
            StringHolder retParams = new StringHolder();
            
            // Get back the posted data and add the sessionIndex as an add-on
            String postParams = m_stub.getSAMLSSOResponseHttpBody(tokenStr, params, retParams);
            
            // The out value is unpacked into a PropertyBag so the session index can be read from
            // it by key.
            WireOb3Unpacker p = new WireOb3Unpacker();
            p.initialize(retParams.value);
            PropertyBag addOn = new PropertyBag();
            addOn.unpack(p);
            String sessionIndex = addOn.getString("SI_SESSION_INDEX");
            
            // The returned HTTP body and the session index from the out bag are paired so callers
            // can keep the index for a later logout request.
            result = new FrontChannelInfo();
            result.httpBody  = postParams;
            result.sessionIndex  = sessionIndex;
            
        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }

        return result;
    }

    /**
     * Neither argument is checked; when both are null the packed bag holds no properties at all.
     */
    public String getSAMLSLORequestHttpBody(String relaystate, String sessionIndex) throws SDKException
    {
        String result;
        
        try {
            String params = prepareSAMLParams(null, relaystate, sessionIndex, null, null);
            String tokenStr = m_session.getLogonToken();
            result = m_stub.getSAMLSLORequestHttpBody(tokenStr, params);
        } catch (oca_abuse e) {
            throw SDKException.map(e);
        }
        return result;
    }

    /**
     * Retrieves the SHA1 signature of a message.
     * @param message
     *            Message to be hashed.
     * @param docId
     *            Document ID.
     * @return the signature, or <code>null</code> if none was returned.
     * @throws SDKException
     *             If an error occurs while attempting to get the signature.
     */
    public String getHSA1Signature(String message, int docId) throws SDKException
    {
        // Delegates with no service provider and no extra parameters.
        return getHSA1Signature(message, docId, null, null);
    }

    /**
     * Retrieves the SHA1 signature of a message.
     * 
     * @param message
     *            Message to be hashed.
     * @param docId
     *            Document ID.
     * @param sp
     *            Specified Service provider to use.
     * @param additionalParams
     *            Additional parameters passed to the server.
     * @return the signature, or <code>null</code> if none was returned.
     * @throws SDKException
     *             If an error occurs while attempting to get the signature.
     */

    public String getHSA1Signature(String message,
                                   int docId,
                                   ServiceProvider sp,
                                   PropertyBag additionalParams) throws SDKException
    {
        // A blank message is rejected; docId is passed through without any range check.
        if ( (message == null) || (message.trim().length() == 0) )
            throw new SDKException.InvalidArg(message);

        String ans = null;
        try {
            SDKPropertyBag bag = new SDKPropertyBag();
            bag.setProperty( "SI_MESSAGE", message );
            bag.setProperty( "SI_DOC_ID", docId );
            if (sp != null)
                bag.setProperty( "SI_HOST_AND_PORT",  sp.name().toLowerCase(Locale.ENGLISH));
            if (additionalParams != null)
                bag.putAll( additionalParams );
            String params = null;
            params = packIt( bag );
            String tokenStr = m_session.getLogonToken();
            ans = m_stub.getSHA1Signature(tokenStr, params);
            // An empty string from the server is turned into null, so callers see null both for no
            // answer and for an empty one.
            if (ans != null && ans.length() == 0)
                ans = null;
        }
        catch ( oca_abuse x) {
            throw SDKException.map( x );
        }
        return ans;
    }

    /**
     * Every request bag in this class is serialized through this one call with the same fixed
     * packer arguments.
     */
    private String packIt( SDKPropertyBag bag )
    {
        WireOb3Packer p = new WireOb3Packer ();
        String result = p.pack( bag, 0, 0, true, 0, 0 );
        return result;
    }

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.SecurityTokenService");
    
    /** Wrapped OCA stub instance.*/
    private final SecurityTokenService2Operations m_stub;
    /**
     * The session is asked for its logon token on every call, so the token is never cached in this
     * object.
     */
    private final ISecuritySession m_session;

}
