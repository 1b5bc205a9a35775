package com.dranetor.sdk.occa.security.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;

/**
 * FOR INTERNAL USE ONLY.
 * Service interface class for security token service.
 *
 */
public interface ISecurityTokenService {
    
    /**
     * Different optional service provider.
     */
    public enum ServiceProvider {
    	/**
    	 * The provider type passed to the getSAMLSSOResponse and getHSA1Signature overloads that
    	 * take a ServiceProvider.
    	 */
    	Streamwork,
    	Jam,
    }
    
    /**
     * Front channel information.
     */
    public static class FrontChannelInfo {
        /**
         * Filled in by getSAMLSSOResponseHttpBody. This is the body to post.
         */
        public String httpBody;
        /**
         * Keep this value: it is the session index that getSAMLSLORequestHttpBody needs later to
         * build the logout request.
         */
        public String sessionIndex;
    };
    
    /**
     * Get the SAP logon assersion ticket for the given user.
     *
     * @param user the login name of the user
     * @return SAP logon assertion ticket
     */
    public String getSAPAssertionTicket(String user) throws SDKException;
    
    /**
     * Get the SAP logon assersion ticket for the given user.
     *
     * @param clientNumber the client number
     * @param user the login name of the user
     * @return SAP logon assertion ticket
     */
    public String getSAPAssertionTicket(int clientNumber, String user) throws SDKException;
    
    /**
     * Get the SAML response for the SSO2 test user.
     *
     * @param host host for the request
     * @param port port for the request
     * @return SAML response
     */
    public String getSAMLSSOResponseByHostAndPort(String host, int port) throws SDKException;
    
    /**
     * Test the SAML response against the SAP SSO engine.
     *
     * @param host the host name for the SAP SSO engine
     * @param port the port number for the SAP SSO engine
     * @param data additional data to send to the SAP SSO engine
     * @param expectedReturn the expected return from the SAP SSO engine
     * @param issuer the issuer to use in the ticket generation
     * @param audience the audience to use in the ticket generation
     */
    public void testSAMLSSOConnection(String host, int port, String data,
                String expectedReturn, String issuer, String audience) throws SDKException;
    
    /**
     * Get the SAML response for use with the SuccessFactors plug-in.
     *
     * @param providerName the name of the provider to use for the SAML response
     * @return SAML response
     */
    public String getSAMLSSOResponse(String providerName) throws SDKException;
    
    /**
     * Get the SAML response for use with the SuccessFactors plug-in.
     *
     * @param providerName the name of the provider to use for the SAML response
     * @param serviceProvider the type of the service provider
     * @param properties additional configuration of the SAML response
     * @return SAML response
     */
    public String getSAMLSSOResponse(String providerName, 
                ServiceProvider serviceProvider, PropertyBag properties) throws SDKException;
    
    /**
     * Get the SAML response for use with the SuccessFactors Idp.
     *
     * @param providerName the name of the provider to use for the SuccessFactors Idp
     * @param post the post URL to use for sending the response
     * @return A pair including the SAML response and the session index
     */
    public FrontChannelInfo getSAMLSSOResponseHttpBody(String providerName, String post) throws SDKException;
    
    /**
     * Generate the body for the SAML LogoutRequest sent to SuccessFactors Idp for a given session index.
     *
     * @param providerName the name of the provider to use for the SuccessFactors Idp
     * @param sessionIndex the session index
     * @return SAML logout request
     */
    public String getSAMLSLORequestHttpBody(String providerName, String sessionIndex) throws SDKException;

    /**
     * Get the HSA1 signature.
     *
     * @param providerName the name of the provider to use for the response
     * @param nonce the nonce to sign
     * @return the HSA1 signature
     */
    public String getHSA1Signature(String providerName, int nonce) throws SDKException;
    
    /**
     * Get the HSA1 signature.
     *
     * @param providerName the name of the provider to use for the response
     * @param nonce the nonce to sign
     * @param serviceProvider the specified service provider
     * @param properties the credential
     * @return the HSA1 signature
     */
    public String getHSA1Signature(String providerName, int nonce, 
    			ServiceProvider serviceProvider, PropertyBag properties) throws SDKException;
}
