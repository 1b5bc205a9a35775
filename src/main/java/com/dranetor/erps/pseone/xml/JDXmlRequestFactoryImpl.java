package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.pseone.xml.connector.JDXmlConnectorException;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestFactoryPOA;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

/**
 * Implementation of the JDXmlRequestFactory.
 * It gives the client the ability to create JDXmlRequest objects.
 */
public class JDXmlRequestFactoryImpl extends JDXmlRequestFactoryPOA 
{
    protected POA       m_POAMgr    = null;
    protected String    m_JDEHost   = null;
    protected int       m_JDEPort   = 0;
    
    /**
     * Constructor for the factory class
     * @param POAMgr POA manager to be used in serving client requests
     * @param JDEHost Host address for JD Edwards EnterpriseOne
     * @param JDEPort Port for JD Edwards EnterpriseOne
     */
    public JDXmlRequestFactoryImpl(POA POAMgr, String JDEHost, int JDEPort) {
        m_POAMgr    = POAMgr;
        m_JDEHost   = JDEHost;
        m_JDEPort   = JDEPort;
    }
    
    /**
     * destroy method destroys the current JD Edwards EnterpriseOne request factory object
     */
    public void destroy() {
        try {
            byte[]  id  = null;
            
            //
            // get this servants ID and deactivate it
            //
            id          = m_POAMgr.servant_to_id(this);
            m_POAMgr.deactivate_object(id);
            // A second call hits a null POA; the resulting exception is caught and logged.
            m_POAMgr    = null;
            id          = null;
        } catch (Exception ex) {
            JDXmlException  newEx   = new JDXmlException(
                (short) 106,
                "Error encountered while deregistering an XML request factory object from the ORB.",
                ex.getLocalizedMessage()
            );
            newEx.logException();
        }
    }
    
    /**
     * createXmlReq method creates and returns one JD Edwards EnterpriseOne XML request object
     * @param request Reference to the output request object for the client
     * @throws JDXmlConnectorException Exception
     */
    public void createXmlReq(
        JDXmlRequestHolder request
    ) 
    throws JDXmlConnectorException {
        try {
            JDXmlRequestImpl  impl;
            
            // Every call creates a new request servant and registers it through _this, tying it to
            // this factory's ORB.
            impl        = new JDXmlRequestImpl(m_JDEHost, m_JDEPort);
            request.value   = impl._this(_orb());
        } catch (Exception ex) {
            JDXmlException    newEx;
            
            newEx   = new JDXmlException(
                (short) 106,
                "Error encountered while registering a new XML request object with the ORB.",
                ex.getLocalizedMessage());
            newEx.logException();
            
            // Clients receive the connector form of the error, with null messages replaced by
            // empty strings.
            throw newEx.getConnectorException();
        }
    }
}
