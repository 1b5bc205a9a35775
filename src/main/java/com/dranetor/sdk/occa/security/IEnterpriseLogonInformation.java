package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.exception.SDKException;

/**
 * Client and CMS address details for a logon. The setters take effect only when called before
 * logon, and the getters throw SDKException when called before logon has happened.
 */
public interface IEnterpriseLogonInformation {
 
	/**
	 * Set client reported IP address.
	 * 
	 * @param string, ILogon object should be called with this call 
	 *        before logon is called, in order to be effective
	 * 
	 */
	void setReportedIP(String string);
	
	/**
	 * Set client reported hostname.
	 * 
	 * @param string, ILogon object should be called with this call 
	 *        before logon is called, in order to be effective
	 * 
	 */
	void setReportedHostname(String string);
	
	/**
	 * Set CMS resolved IP address.
	 * 
	 * @param string, ILogon object should be called with this call 
	 *        before logon is called, in order to be effective
	 * 
	 */	
	void setResolvedIP(String string);

	/**
	 * Set CMS resolved hostname.
	 * 
	 * @param string, ILogon object should be called with this call 
	 *        before logon is called, in order to be effective
	 * 
	 */		
	void setResolvedHostname(String string);	
    
	 /**
	  * Get client's recorded IP address.
	  * ILogon object should be called with this call 
      * after logon is called, if not, SDKException will be thrown. 
	  */ 
	String getReportedIP() throws SDKException;

	 /**
	  * Get client's recorded Hostname.
 	  * ILogon object should be called with this call 
      * after logon is called, if not, SDKException will be thrown. 
	  */ 
	String getReportedHostname() throws SDKException;

	 /**
	  * Get CMS's resolved IP address.
	  * ILogon object should be called with this call 
      * after logon is called, if not, SDKException will be thrown. 
	  */ 
	String getResolvedIP() throws SDKException;

	 /**
	  * Get CMS's resolved Hostname.
 	  * ILogon object should be called with this call 
      * after logon is called, if not, SDKException will be thrown. 
	  */ 
	String getResolvedHostname() throws SDKException;  
	
	 /**
	  * Get the client type.
 	  * ILogon object should be called with this call 
      * after logon is called, if not, SDKException will be thrown. 
	  */ 
	String getClientType() throws SDKException; 
	
	/**
	 * Unlike the reported and resolved setters, this setter carries no documented ordering rule
	 * relative to logon.
	 */
	public void setClientType(String type);
}
