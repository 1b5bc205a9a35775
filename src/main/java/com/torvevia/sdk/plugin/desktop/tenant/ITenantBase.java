package com.torvevia.sdk.plugin.desktop.tenant;

/**
 * TenantBase interface represents a BusinessObjects Enterprise Tenant. A tenant
 * specifies a grouping for users.
 */
public interface ITenantBase	
{
	/**
	 * KIND is the base of PROGID, so changing it also changes the program id the plugin is
	 * registered and looked up under.
	 */
	String KIND     = "Tenant";              
	/**
	 * Evaluates to "CrystalEnterprise.Tenant"; TenantFactory builds its not-found message from
	 * this prefix.
	 */
	String PROGID   = "CrystalEnterprise." + KIND;

	/**
	 * Gets the concurrent (sessions) logon limit for
	 * this TenantBase that limits the maximum number of concurrent
	 * logons that can exist within this TenantBase.
	 * 
	 * @return The number of maximum concurrent logons allowed within this TenantBase.
	 */
	int getConcurrentLogonLimit();
	
	
	/**
	 * Sets the concurrent (sessions) logon limit for
	 * this TenantBase that limits the maximum number of concurrent
	 * logons that can exist within this TenantBase.
	 * 
	 * @param numConcurrentLogons The maximum number of concurrent
	 * logons allowed within a TenantBase.
	 */
	void setConcurrentLogonLimit(int numConcurrentLogons);

}
