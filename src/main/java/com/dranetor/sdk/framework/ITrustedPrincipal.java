package com.dranetor.sdk.framework;

/**
 * 
 * This is the main differentiator for trusted authentication enterprise. It allows a BO
 * component to distinguish between a login to a CMS via default enterprise and a
 * trusted authentication login.  
 * 
 * A trusted authentication setup uses a shared secret. A login against the CMS uses
 * the credentials of this principal:
 *      userName is the getName() returned by this object
 *      cmsName is the getCMSName() returned by this object
 * 
 */

public interface ITrustedPrincipal extends java.security.Principal
{
	/**
	 *  Return the name of the cms to login to.
	 *  @return CMS name
	 *  
	 */
	java.lang.String getCMSName();
}
