package com.dranetor.erps.pseone.data.xml;

import com.dranetor.erps.pseone.data.xml.connector.JDXmlConnectorException;
import com.dranetor.erps.pseone.data.xml.connector.JDXmlRequestPOA;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.jdedwards.system.net.JdeNetConnectFailedException;
import com.jdedwards.system.net.JdeNetTimeoutException;
import com.jdedwards.system.xml.XMLRequest;

import java.io.IOException;

/**
 * Implementation of the JDXmlRequest interface.
 */
public class JDXmlRequestImpl extends JDXmlRequestPOA {
    /**
     * The JDE host name. It overrides the host name passed through XML request parameter.
     */
    protected String m_JDEHost = null;

    /**
     * The JDE port number. It overrides the port number passed through XML request
     * parameter.
     */
    protected int m_JDEPort = 0;

    /**
     * Class constructor.
     * 
     * @param jdeHost the JDE host name
     * @param jdePort the JDE port number
     */
    public JDXmlRequestImpl(String jdeHost, int jdePort) {
        super();
        m_JDEHost = jdeHost;
        m_JDEPort = jdePort;
    }

    /**
     * Overrides the <code>destroy</code> in the super class and de-register this
     * object.
     */
    public void destroy() {
        try {
            // Uses the servant's default adapter, unlike the factory, which keeps the adapter it
            // was given.
            POA objRef = _default_POA();
            byte[] objID = objRef.servant_to_id(this);
            objRef.deactivate_object(objID);

            objID = null;
            objRef = null;
        } catch (Exception ex) {
            // Errors are logged but not rethrown, so a client calling destroy gets no failure
            // back.
            JDXmlException exception = new JDXmlException((short) 106,
                    "Error encountered while deregistering an XML request object from the ORB.",
                    ex.getLocalizedMessage());
            exception.logException();
        }
    }

    /**
     * Executes an XML request from the CORBA client.
     * 
     * @param jdeHost the JDE host name, used only if no host name was configured
     * @param jdePort the JDE port number, used only if no host name was configured
     * @param timeout the timeout passed to the XML request
     * @param xml the XML request string
     * @param xmlResponse the XML response string
     */
    public void execXmlRequest(String jdeHost, int jdePort, int timeout, String xml, StringHolder xmlResponse)
            throws JDXmlConnectorException {

        // Starts empty so that a successful execute always overwrites it before the response is
        // set.
        String responseXml = "";
        String hostName = jdeHost;
        int portNum = jdePort;

        // A non-empty configured host wins, and then the configured port is used too, even when
        // the client sent its own port; host and port are never mixed from the two sources.
        if ((m_JDEHost != null) && (m_JDEHost.length() > 0)) {
            // The configured host name and port override the ones passed by the
            // client.
            hostName = m_JDEHost;
            portNum = m_JDEPort;
        }

        try {
            // The request body is sent as UTF-8 bytes whatever the platform default encoding is.
            XMLRequest xmlReq = new XMLRequest(hostName, portNum, xml.getBytes("UTF-8"));
            xmlReq.setTimeout(timeout);
            responseXml = xmlReq.execute();
        } catch (JdeNetTimeoutException e) {
            JDXmlException exception = new JDXmlException((short) 120,
                    "Timeout error encountered while executing an XML request.", e.getLocalizedMessage());
            exception.logException();
            throw exception.getConnectorException();
        } catch (JdeNetConnectFailedException e) {
            JDXmlException exception = new JDXmlException((short) 121,
                    "Connection error encountered while executing an XML request.", e.getLocalizedMessage());
            exception.logException();
            throw exception.getConnectorException();
        } catch (IOException e) {
            JDXmlException exception = new JDXmlException((short) 122,
                    "Stream error encountered while executing an XML request.", e.getLocalizedMessage());
            exception.logException();
            throw exception.getConnectorException();
        }

        // Set only on success; on any thrown error the holder keeps whatever value it had.
        xmlResponse.value = responseXml;
    }
}
