/*
 * Sends an outgoing Axis2 SOAP message either through an OCA transport sender or, when there is no
 * target endpoint, straight onto the caller's output stream. invoke picks the character set,
 * rejects REST, chooses the endpoint and repairs a malformed first header block before taking
 * either path. On the OCA path, writeMessageWithOCASender resolves a security session, obtains a
 * sender (stateful per call or stateless through a shared helper factory) and adds routing
 * headers. It then serializes the envelope now or, when a local handler is registered, later
 * through a callback, and stores the response body as TRANSPORT_IN. A thread-local security
 * session and one static stateless helper factory are shared across calls.
 */
package com.dranetor.sdk.pojomgr.axis2.biptransport.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.misc.ObjectUtils;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.enterprise.ocaframework.PropertyIDs;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityFactory;
import com.dranetor.sdk.occa.transport.internal.AbstractTransportServiceHelper;
import com.dranetor.sdk.occa.transport.internal.EncodingStyle;
import com.dranetor.sdk.occa.transport.internal.IDelaySerializationCallback;
import com.dranetor.sdk.occa.transport.internal.IEncodingSupport;
import com.dranetor.sdk.occa.transport.internal.ILocalTransportRequestHandler;
import com.dranetor.sdk.occa.transport.internal.ITransportEntity;
import com.dranetor.sdk.occa.transport.internal.ITransportProperty;
import com.dranetor.sdk.occa.transport.internal.ITransportSender;
import com.dranetor.sdk.occa.transport.internal.ITransportService;
import com.dranetor.sdk.occa.transport.internal.ITransportServiceHelper;
import com.dranetor.sdk.occa.transport.internal.TransportServiceFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.om.OMNode;
import org.apache.axiom.om.OMOutputFormat;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPHeader;
import org.apache.axiom.soap.SOAPHeaderBlock;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.context.OperationContext;
import org.apache.axis2.context.SessionContext;
import org.apache.axis2.description.AxisOperation;
import org.apache.axis2.description.TransportOutDescription;
import org.apache.axis2.engine.Handler;
import org.apache.axis2.handlers.AbstractHandler;
import org.apache.axis2.transport.TransportSender;

/**
 * Axis2 transport sender that sends requests through the OCA transport service,
 * optionally handing them to a registered local request handler.
 *
 */
public class BIPTransportSender extends AbstractHandler
    implements TransportSender {
    private static final ILogger LOG = LoggerManager.getLogger(BIPTransportSender.class);

    /**
     * Holds the ISecuritySession last resolved on the current thread. It is written whenever a
     * session is found and read only when the configuration context has no SECURITY_CONTEXT
     * property, so later sends on the same thread reuse that session.
     */
    private static final ThreadLocal s_securityContext = new ThreadLocal();
    /**
     * One factory shared by every stateless send; its helper never gets a sender, so its release
     * sends no close request.
     */
    private static final BIPTransportHelperFactory s_statelessHelperFactory = new BIPTransportHelperFactory(false);
    
    /**
     * Header name under which each request carries the session ID when a session exists.
     */
    protected static final String SECURITY_CONTEXT = PropertyIDs.idToName(PropertyIDs.SI_SECURITY_CONTEXT);

    /** {@inheritDoc} */
    public void cleanUp(MessageContext msgContext) throws AxisFault {
    }

    /** {@inheritDoc} */
    public void init(ConfigurationContext confContext, TransportOutDescription transportOut)throws AxisFault {
    }
    
    /** {@inheritDoc} */
    public Handler.InvocationResponse invoke(MessageContext msgContext) throws AxisFault {
        // XMLStreamException, FactoryConfigurationError and IOException raised anywhere below are
        // rewrapped as AxisFault; other failures propagate unchanged.
        try {
            OMOutputFormat format = new OMOutputFormat();
            // Encoding can be specified on the message context or the operation context
            String charSetEnc = (String) msgContext.getProperty("CHARACTER_SET_ENCODING");
            if (charSetEnc != null) {
                format.setCharSetEncoding(charSetEnc);
            } else {
                OperationContext opctx = msgContext.getOperationContext();
                if (opctx != null) {
                    charSetEnc = (String) opctx.getProperty("CHARACTER_SET_ENCODING");
                }
            }
            if (charSetEnc == null) {
                charSetEnc = "UTF-8";
            }
            // MTOM must be decided before the format is built, because setDoOptimize and the
            // SI_MTOM_ENABLED header both read this flag.
            msgContext.setDoingMTOM(BIPTransportUtils.doWriteMTOM(msgContext));
            // REST messages fail with an AxisFault; everything else is explicitly marked non-REST.
            if (BIPTransportUtils.isDoingREST(msgContext) == true) {
                // REST support.
                throw new AxisFault("REST is not supported yet");
            } else {
                msgContext.setDoingREST(false);
            }
            format.setSOAP11(msgContext.isSOAP11());
            format.setDoOptimize(msgContext.isDoingMTOM());
            format.setCharSetEncoding(charSetEnc);
            EndpointReference epr = null;
            // An explicit TransportURL property overrides the To address; To is used only when it
            // is set and is not one of the two WS-Addressing anonymous addresses, otherwise epr
            // stays null.
            String transportURL = (String) msgContext.getProperty("TransportURL");
            if (transportURL != null) {
                epr = new EndpointReference(transportURL);
            } else if (msgContext.getTo() != null
                       && !"http://schemas.xmlsoap.org/ws/2004/08/addressing/role/anonymous"
                               .equals(msgContext.getTo().getAddress())
                       && !"http://www.w3.org/2005/08/addressing/anonymous"
                               .equals(msgContext.getTo().getAddress())) {
                epr = msgContext.getTo();
            }          
            SOAPEnvelope dataOut = msgContext.getEnvelope();
            // The header is repaired before either path serializes, since both paths consume the
            // envelope.
            BIPTransportSender.fixEnvelopeHeader(dataOut);
            if (epr != null) {
                // The WS-Addressing "none" address means nothing is sent, yet the operation is
                // still marked RESPONSE_WRITTEN below.
                if (!epr.getAddress().equals("http://www.w3.org/2005/08/addressing/none")) {
                    this.writeMessageWithOCASender(msgContext, epr, dataOut, format);
                }
            } else if (BIPTransportSender.isSerializeResponse(msgContext)) {
                sendUsingOutputStream(msgContext, format, dataOut);
            }
            // Marks the operation as answered so the rest of the chain knows output was handled,
            // including in the skipped "none" case.
            if (msgContext.getOperationContext() != null) {
                msgContext.getOperationContext().setProperty("RESPONSE_WRITTEN", "true");
            }
        } catch (XMLStreamException e) {
            throw AxisFault.makeFault(e);
        } catch (FactoryConfigurationError e) {
            throw AxisFault.makeFault(e);
        } catch (IOException e) {
            throw AxisFault.makeFault(e);
        }
        return InvocationResponse.CONTINUE;
    }

    private void sendUsingOutputStream(MessageContext msgContext, OMOutputFormat format, SOAPEnvelope dataOut)
            throws XMLStreamException {
        // The stream comes from the TRANSPORT_OUT property. serializeAndConsume consumes the
        // envelope, so it cannot be serialized again afterwards.
        OutputStream out = (OutputStream) msgContext.getProperty("TRANSPORT_OUT");
        format.setDoOptimize(msgContext.isDoingMTOM());
        dataOut.serializeAndConsume(out, format);
    }



    /**
     * Sends the message through an OCA transport sender.
     *
     * @param msgContext msg context
     * @param toURL target destination
     * @param dataout data to be sent
     * @param format output format
     * @throws AxisFault w/e problem occurs
     */
    private void writeMessageWithOCASender(MessageContext msgContext, EndpointReference toURL, SOAPEnvelope dataout, OMOutputFormat format) throws AxisFault {

        try {
            // The security session is resolved by the type of SECURITY_CONTEXT: absent means use
            // the thread-local session, a String is turned into a session through SecurityFactory,
            // an ISecuritySession is used as is, and any other type fails.
            ISecuritySession session=null;

            // The security context is read from the ConfigurationContext.
            Object securityContext = msgContext.getServiceContext().getConfigurationContext().getProperty("SECURITY_CONTEXT");
            if (securityContext == null) {
                // Get from thread local storage
                session = (ISecuritySession) s_securityContext.get();
            }
            else if (securityContext instanceof String) {
                try {
                    session = SecurityFactory.getFactory().makeSecuritySession((String) securityContext);
                }
                catch (SDKException e) {
                    throw AxisFault.makeFault(e);
                }
            }
            else if (securityContext instanceof ISecuritySession) {
                session = (ISecuritySession) securityContext;
            }
            else {
                throw new AxisFault("invalid object type context property:SECURITY_CONTEXT");
            }
            // A resolved session is stored per thread, so a later call whose configuration lacks
            // the property reuses it.
            if(session!=null)
            	{
            		s_securityContext.set(session);
            	}
            String address = toURL.getAddress();

            String soapActionString = msgContext.getSoapAction();
            // SOAPAction check
            if (soapActionString == null || soapActionString.length() == 0) {
                soapActionString = msgContext.getWSAAction();
            }
            if (soapActionString == null) {
                soapActionString = "\"\"";
            }
            // Stateful or stateless?
            boolean stateful = Boolean.valueOf((String) msgContext.getOptions().getProperty("STATEFUL")).booleanValue();
            // Pooled (by address) or newly created?
            ITransportSender sender = (ITransportSender) msgContext.getProperty("TRANSPORT_SENDER");
            // A caller can supply a ready sender through TRANSPORT_SENDER; only when absent is one
            // obtained from the transport service built with the resolved session.
            if (sender == null) {
                try {
                    if (stateful) {
                        // Each stateful send gets its own helper factory. The sender is attached
                        // to the helper after creation because the factory must exist before the
                        // sender does, and release needs that sender to send the close request.
                        final BIPTransportHelperFactory helperFactory = new BIPTransportHelperFactory(true);
                        sender = ((ITransportService) TransportServiceFactory.getFactory().makeOCCA("", session)).createSender(address, helperFactory);
                        helperFactory.setSender(sender);
                    }
                    else {
                        sender = ((ITransportService) TransportServiceFactory.getFactory().makeOCCA("", session)).getSender(address, s_statelessHelperFactory);
                    }
                }
                catch (SDKException e) {
                    throw AxisFault.makeFault(e);
                }
            }
            
            // Every request carries the address, SOAP action and MTOM flag headers, and also the
            // session ID and operation name when those exist.
            ITransportEntity request = sender.createEntity();

            if (session != null) {
                String securityContextString = session.getSessionID();
                request.addHeader(SECURITY_CONTEXT, securityContextString);
            }
            request.addHeader("SI_ADDRESS",address);
            request.addHeader("SI_SOAP_ACTION",soapActionString);
            request.addHeader("SI_MTOM_ENABLED",new Boolean(msgContext.isDoingMTOM()));
           
            AxisOperation axisOperation = msgContext.getAxisOperation();
            if (axisOperation != null) {
                request.addHeader("SI_OPERATION", axisOperation.getName().toString());
            }
            // Has the caller registered a local handler?
            ILocalTransportRequestHandler localHandler = (ILocalTransportRequestHandler) msgContext.getProperty("LOCAL_HANDLER");
            final ITransportEntity response;
            // With a local handler, the unserialized envelope travels as the SI_ENVELOPE header,
            // and the body is written only when the sender invokes the callback.
            if (localHandler != null) {
                request.addHeader("SI_ENVELOPE",dataout);
                
                // Serialization of the request is delayed until the callback is invoked
                response = sender.request(request, localHandler, new IDelaySerializationCallback() {
                    @Override
                    public void serialize() throws Throwable {
                        serializeRequest(msgContext, request, dataout, format);
                    }
                });
            }
            else {
                // Without a handler, the body must be written through the entity's stream before
                // the request is issued.
                serializeRequest(msgContext, request, dataout, format);
                response = sender.request(request);

            }
            // The response body stream is exposed to later handlers before the address bookkeeping
            // below runs.
            processResponse(response, msgContext);
            
            // Take a note of the real transport address on the root options
            String actualServiceAddress = sender.getActualServiceAddress();
            // Walks the Options parent chain up to the root so the actual address is recorded
            // where every derived options object sees it.
            Options current = msgContext.getOptions();
            while (current.getParent() != null) {
                current = current.getParent();
            }
            Options parent = current;
            // For stateful calls the root's To is redirected to the real service address, so later
            // calls using those options reach the same service.
            if (stateful && parent != null) {
                parent.setTo(new EndpointReference(actualServiceAddress));

            }
            if (parent != null) {
                parent.setProperty("TRANSPORT_ACTUAL_ADDRESS", actualServiceAddress);
            }
            
            if (msgContext.getOperationContext() != null) {
                msgContext.getOperationContext().setProperty("RESPONSE_WRITTEN",
                                                             "true");
            }

            return;

        } catch (IOException e) {
            throw AxisFault.makeFault(e);

        } catch (javax.xml.stream.XMLStreamException e) {
            throw AxisFault.makeFault(e);

        } catch (com.dranetor.sdk.exception.SDKException e) {
            throw AxisFault.makeFault(e);
        }

    }

    private static void serializeRequest(MessageContext msgContext,
                                          ITransportEntity request, 
                                          SOAPEnvelope dataout,
                                          OMOutputFormat format)
                                          throws XMLStreamException {

        // With MTOM on, an entity that supports encoding styles is switched to PULLSTREAM before
        // the body is written; other entities are left unchanged.
        boolean doingMTOM = msgContext.isDoingMTOM();
        // MTOM?
        if (doingMTOM && request instanceof IEncodingSupport) {
            final IEncodingSupport entity = (IEncodingSupport) request;
            entity.setEncodingStyle(EncodingStyle.PULLSTREAM);
        }
        // Serialize time...
        OutputStream bytesOut = request.getBodyOutputStream();
        // Consumes the envelope into the request body, so this runs at most once per envelope,
        // whether immediately or from the delayed callback.
        dataout.serializeAndConsume(bytesOut, format);        

    }
    /**
     * Returns true when there is no session context, or when SERIALIZE_RESPONSE is missing, since
     * true is the default passed to getBooleanValue.
     */
    private static boolean isSerializeResponse(MessageContext msgContext) {
        SessionContext sessionContext = msgContext.getSessionContext();
        if (sessionContext == null) {
            return true;
        }
        return ObjectUtils.getBooleanValue(sessionContext.getProperty("SERIALIZE_RESPONSE"), true);
    }
    /**
     * Only wires the response body stream into the context as TRANSPORT_IN; being protected,
     * subclasses can change how responses are handled.
     */
    protected void processResponse(ITransportEntity response,MessageContext ctx)
    throws AxisFault {
        
        InputStream body = response.getBodyAsInputStream();
        ctx.setProperty("TRANSPORT_IN", body);

       }

    /** {@inheritDoc} */
    public void cleanup(MessageContext messageContext) throws AxisFault {
        
    }

    /** {@inheritDoc} */
    public void stop() {
    
    }

    /**
     * Transport service helper that closes a stateful session on release.
     */
    private static class BIPTransportServiceHelper extends AbstractTransportServiceHelper
    {
        /**
         * Set once at construction; a stateful helper also needs m_sender before release can close
         * the session.
         */
        private final boolean m_stateful;
        private ITransportSender m_sender;
    	public BIPTransportServiceHelper(boolean stateful)
    	{
    		m_stateful=stateful;
    	}
    	/**
    	 * Called by the owning factory right after the stateful sender is created.
    	 */
    	public void setSender(ITransportSender sender)
    	{
    		m_sender = sender;
    	}
        /** {@inheritDoc} */
        public boolean isStateful()
        {
        	return m_stateful;
        }
        /** {@inheritDoc} */
        public boolean isRecoverable(String serializedException)
        {
        	// No serialized exception is ever treated as recoverable.
        	return false;
        }
        /** {@inheritDoc} */
        public void release()
        {
            // If stateful this is a sign to tell the sender to close the session:
            if(m_stateful&&m_sender!=null)
            {
                // The close signal is an empty-body entity carrying the scope-close header, sent
                // outside managed sending.
                final ITransportEntity entity = m_sender.createEntity();
                entity.setBody(new byte[0]);
                entity.addHeader(IDHelper.idToName(PropertyIDs.SI_SCOPE_CONTROL_CLOSE), Boolean.TRUE);
                // the close request itself is not a managed send
                ((ITransportProperty)entity).setManagedSend(false);
                try
                {
                    m_sender.send(entity);
                }
                catch(Exception e)
                {
                    // Failures while closing are logged and swallowed so super.release still runs.
                    LOG.warn("(release:245): exception during close session", e);
                }
            
            	
            }
        	// do the rest of the release
        	super.release();
        }
    }
    /**
     * A simple factory that just returns
     * the same helper instance every time.
     *
     */
    private static class BIPTransportHelperFactory implements ITransportServiceHelper.IFactory
    {
    	/**
    	 * Created once per factory and returned by every makeHelper call, so all senders from one
    	 * factory share this helper and its sender reference.
    	 */
    	public final BIPTransportServiceHelper m_bipTransportServiceHelper;
    	public BIPTransportHelperFactory(boolean stateful)
    	{
    		m_bipTransportServiceHelper = new BIPTransportServiceHelper(stateful);
        }
    	public void setSender(ITransportSender sender)
    	{
    		m_bipTransportServiceHelper.setSender(sender);
    	}
    	/** {@inheritDoc} */
        public ITransportServiceHelper makeHelper()
        {
            return m_bipTransportServiceHelper;
        }
    }

	/**
	 * If the first header block is not a SOAPHeaderBlock, it is considered corrupted and is
	 * replaced by a new header block.
	 *
	 * @param dataout
	 *            data to be sent
	 */
	private static void fixEnvelopeHeader(SOAPEnvelope dataout) {
		// Acts only when the envelope's first element is a SOAPHeader whose first child is a plain
		// element rather than a SOAPHeaderBlock; every other case, including an empty header,
		// returns untouched.
		OMElement firstChild = dataout.getFirstElement();

		if (firstChild == null || !(firstChild instanceof SOAPHeader)) {
			return;
		}

		SOAPHeader header = (SOAPHeader) firstChild;
		OMElement firstHeaderBlock = header.getFirstElement();

		if (firstHeaderBlock == null || firstHeaderBlock instanceof SOAPHeaderBlock) {
			return;
		}

		LOG.debug("Corrupted Axis2 header block detected. Commence fixing...");

		// The replacement must be built before the detach, because
		// createNewHeaderBlockFromFirstElement reads the header's current first element, which is
		// the malformed one.
		SOAPHeaderBlock newFirstHeaderBlock = BIPTransportSender.createNewHeaderBlockFromFirstElement(header);

		firstHeaderBlock.detach();
		header.addChild(newFirstHeaderBlock);

		LOG.debug("Corrupted Axis2 header block fixed.");
	}

	/**
	 * Creates a brand new header block from the first child element of the header, copying its attributes,
	 * children and declared namespaces.
	 *
	 * @param header
	 *            the SOAP header
	 * @return the new header block
	 */
	@SuppressWarnings("unchecked")
	private static SOAPHeaderBlock createNewHeaderBlockFromFirstElement(SOAPHeader header) {
		// Creates a header block with the old element's local name and namespace, then copies over
		// its attributes, then its child nodes, then its declared namespaces.
		OMElement oldHeaderBlock = header.getFirstElement();

		SOAPHeaderBlock newHeaderBlock = header.addHeaderBlock(oldHeaderBlock.getLocalName(), oldHeaderBlock.getNamespace());

		for (Iterator<OMAttribute> attrIter = oldHeaderBlock.getAllAttributes(); attrIter.hasNext();) {
			newHeaderBlock.addAttribute(attrIter.next());
		}

		for (Iterator<OMNode> childrenIter = oldHeaderBlock.getChildren(); childrenIter.hasNext();) {
			newHeaderBlock.addChild(childrenIter.next());
		}

		for (Iterator<OMNamespace> declaredNSIter = oldHeaderBlock.getAllDeclaredNamespaces(); declaredNSIter.hasNext();) {
			newHeaderBlock.declareNamespace(declaredNSIter.next());
		}

		return newHeaderBlock;
	}
}
