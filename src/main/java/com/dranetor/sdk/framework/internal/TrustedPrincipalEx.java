package com.dranetor.sdk.framework.internal;

import com.dranetor.sdk.exception.SDKException;

//This class extends TrustedPrincipal. It overrides nothing.
public class TrustedPrincipalEx extends TrustedPrincipal
{
    /**
     * Creates a trusted principal instance.
     * @param userName
     * @param cmsName
     * @throws SDKException 
     */
    public TrustedPrincipalEx( String userName, String cmsName) throws SDKException
    {
        // Uses the shared secret that TrustedPrincipal loaded from its config file when the class
        // was initialized.
        super(userName,cmsName);
    }

    /**
     * Creates a trusted principal instance.
     * @param userName
     * @param cmsName
     * @param sharedSecret
     * @throws SDKException 
     */
    public TrustedPrincipalEx(String userName,String cmsName, String sharedSecret) throws SDKException
    {        
    	// Uses the given secret in place of the file secret. A null or empty value makes
    	// getPassword throw.
    	super( userName,cmsName, sharedSecret);    
    }
}
