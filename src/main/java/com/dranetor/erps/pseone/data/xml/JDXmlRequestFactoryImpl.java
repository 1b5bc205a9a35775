package com.dranetor.erps.pseone.data.xml;

import com.dranetor.erps.pseone.data.xml.connector.JDXmlConnectorException;
import com.dranetor.erps.pseone.data.xml.connector.JDXmlRequestFactoryPOA;
import com.dranetor.erps.pseone.data.xml.connector.JDXmlRequestHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

/**
 * The request factory class as a CORBA server object.
 */
public class JDXmlRequestFactoryImpl extends JDXmlRequestFactoryPOA {
    /**
     * The CORBA portable object adapter. It is used in the destroy method to deregister
     * the object with the ORB.
     */
    protected POA m_POAMgr = null;

    /**
     * The JDE host name.
     */
    protected String m_JDEHost = null;

    /**
     * The JDE port number.
     */
    protected int m_JDEPort = 0;

    /**
     * Class constructor
     * 
     * @param poaMgr the CORBA portable object adapter
     * @param jdeHost the JDE host name
     * @param jdePort the JDE port number
     */
    public JDXmlRequestFactoryImpl(POA poaMgr, String jdeHost, int jdePort) {
        super();

        m_POAMgr = poaMgr;
        m_JDEHost = jdeHost;
        m_JDEPort = jdePort;
    }

    /**
     * Overrides the <code>destroy</code> in the super class and de-register this
     * object.
     */
    public void destroy() {
        try {
            // Looks up this servant's object id in the adapter it was registered with; both calls
            // throw if it is not active, which lands in the catch below and is only logged.
            byte[] objectID = m_POAMgr.servant_to_id(this);
            m_POAMgr.deactivate_object(objectID);
            // Cleared only after a successful deactivation, so a failed destroy leaves the adapter
            // reference in place and a later destroy can still reach it.
            m_POAMgr = null;
            objectID = null;
        } catch (Exception ex) {
            // Deregistration failures are logged but not rethrown, so destroy never reports an
            // error to the caller.
            JDXmlException exception = new JDXmlException((short) 106,
                    "Error encountered while deregistering an XML request factory object from the ORB.",
                    ex.getLocalizedMessage());
            exception.logException();
        }
    }

    /**
     * Creates an XML request object using the specified parameters.
     * 
     * @param req the XML request object reference
     */
    public void createXmlReq(JDXmlRequestHolder req) throws JDXmlConnectorException {
        try {
            // Each call activates a new request servant on this factory's ORB, passing along the
            // configured host and port so every request object shares them.
            req.value = (new JDXmlRequestImpl(m_JDEHost, m_JDEPort))._this(_orb());
        } catch (Exception ex) {
            // Any activation failure is logged and converted to the connector exception declared
            // by the IDL operation, so the client sees a typed error.
            JDXmlException exception = new JDXmlException((short) 106,
                    "Error encountered while registering a new XML request object with the ORB.",
                    ex.getLocalizedMessage());
            exception.logException();
            throw exception.getConnectorException();
        }
    }
}
