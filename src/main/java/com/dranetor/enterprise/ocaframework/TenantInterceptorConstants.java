package com.dranetor.enterprise.ocaframework;

/**
 * TenantInterceptor IOP::ServiceContext
 */
public class TenantInterceptorConstants 
{
	/**
	 * Service context id sent to the CMS in the request to identify the tenant.
	 */
	public final static int ContextId = 0xFFE; 
}
