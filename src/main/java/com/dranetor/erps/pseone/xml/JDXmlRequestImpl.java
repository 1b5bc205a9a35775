package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.pseone.xml.connector.JDXmlConnectorException;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestPOA;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.jdedwards.system.net.JdeNetConnectFailedException;
import com.jdedwards.system.net.JdeNetTimeoutException;
import com.jdedwards.system.xml.XMLRequest;

import java.io.IOException;

/**
 * Servant class used to execute an XML request.
 **/
public class JDXmlRequestImpl extends JDXmlRequestPOA
{
	// Members
	
	/** The JDE host name specified in server's INI file */
	protected String m_JDEHost = null;
	/** The JDE port specified in server's INI file */
	protected int m_JDEPort = 0;
	
	public JDXmlRequestImpl(String JDEHost, int JDEPort)
	{
		// Initialize the member variables
		
		m_JDEHost = JDEHost;
		m_JDEPort = JDEPort;
	}
	
	/**
	 * Close this servant object.
	 **/
	public void destroy()
	{
		// Close the servant
		
		try {
			// Deactivating through the servant's own POA removes it from the ORB; any failure is
			// only logged, so destroy() never throws.
			POA pOA = this._default_POA();
			byte[] id = pOA.servant_to_id(this);
			pOA.deactivate_object(id);
			id = null;
			pOA = null;
		}
		catch (Exception ex) {
			JDXmlException newEx = new JDXmlException(
					(short)0x6a,
					"Error encountered while deregistering an XML request object from the ORB.",
					ex.getLocalizedMessage());
			newEx.logException();
		}
	}
	
	/**
	 * Execute an XML request on JDE server.
	 * 
	 * @param xmlHost			the JDE host to be used for this execution
	 * @param xmlPort			the JDE port to be used for this execution
	 * @param xmlTimeout		the maximum time to wait for an XML response
	 * @param xmlRequest		the XML request to be executed
	 * @param xmlResponse		the output parameter to hold the XML response
	 *
	 * @exception JDXmlConnectorException	if an error occurs
	 **/
	public void 
	execXmlRequest(
			String xmlHost, int xmlPort, int xmlTimeout, String xmlRequest,
			StringHolder xmlResponse) throws JDXmlConnectorException
	{
		int port = xmlPort;
		String host = xmlHost;
		// A non-empty host from the server's INI file overrides both the host and the port passed
		// by the caller; the caller's pair is used only when no INI host is set.
		if (m_JDEHost != null  &&  m_JDEHost.length() > 0)
		{
			host = m_JDEHost;
			port = m_JDEPort;
		}
		// Stays empty unless execute() returns, so only a completed request reaches the holder.
		String response = "";
		XMLRequest req = null;		
		
		try {
			// Create a connection to the JDE server
			
			req = new XMLRequest(host, port, xmlRequest.getBytes("UTF8"));
			req.setTimeout(xmlTimeout);
			
			// Execute the XML request
			
			response = req.execute();
			req = null;
		}
		catch (JdeNetTimeoutException ex) {
			JDXmlException newEx = new JDXmlException(
					(short)0x78,
					"Timeout error encountered while executing an XML request.",
					ex.getLocalizedMessage());
			newEx.logException();
			// Each failure is logged here, then handed back to the CORBA caller as a connector
			// exception with its own status code.
			throw newEx.getConnectorException();
		}
		catch (JdeNetConnectFailedException ex) {
			JDXmlException newEx = new JDXmlException(
					(short)0x79,
					"Connection error encountered while executing an XML request.",
					ex.getLocalizedMessage());
			newEx.logException();
			throw newEx.getConnectorException();
		}
		catch (IOException ex) {
			JDXmlException newEx = new JDXmlException(
					(short)0x7a,
					"Stream error encountered while executing an XML request.",
					ex.getLocalizedMessage());
			newEx.logException();
			throw newEx.getConnectorException();
		}
		finally {
			req = null;
		}
		
		// Publish the XML response
		
		xmlResponse.value = response;
	}
}
