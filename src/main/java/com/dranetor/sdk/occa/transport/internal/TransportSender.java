/*
 * Sends transport entities to a remote transport service through a managed-service stub and turns
 * the encoded replies back into entities. Each outgoing entity first gets the service cookie and a
 * unique request id as headers, then is packed either as a byte-array identity payload or as a
 * chunked pull stream served from this VM. A callback servant on the root POA, held in m_callback,
 * lets the remote side call back into a local IChannel; the constructors and setCallback create
 * it, and cleanup or setCallback(null) deactivate it. For stateful services, each reply can
 * replace the stub's cookie or end the session. When a local handler is given,
 * LocalInvocationCallback decides at invocation time whether to process the request in-process or
 * serialize and send it.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.foundation.logging.NDC;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IInvocationCallback;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.IManagedServiceHelper;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.PropertyIDs;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.ServiceSpec;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA2.BIPTransportHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA2.BIPTransportOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA2.Channel;
import com.dranetor.enterprise.ocaframework.idl.OCA2.ChannelHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA2.ChunkedInputStream;
import com.dranetor.enterprise.ocaframework.idl.OCA2.ChunkedPayload;
import com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedRequest;
import com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedResponse;
import com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedResponseHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA2.IdentityPayload;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.ORBPackage.InvalidName;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.ObjectNotActive;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.WrongPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.dgc.VMID;
import java.rmi.server.UID;
import java.util.HashMap;
import java.util.Map;

public class TransportSender
extends AbstractChannel
implements ITransportSender,
IChannel
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.transport.internal.TransportSender");
    private BIPTransportImpl m_callback;
    private IManagedService m_stub;
    private String m_protocol;
    private String m_serviceName;
    private String m_address;
    /**
     * Every pull-stream servant made by createEncodedRequest is registered here, so idle ones are
     * closed later.
     */
    private static InputStreamCleanUp s_streamCleanUp = InputStreamCleanUp.getInputStreamCleanUpObject();
    private static final int DEFAULT_FIRST_CHUNK_SIZE = 8192;
    private ITransportServiceHelper.IFactory m_helperFactory;
    private static String s_vmID;
    /**
     * An empty Any placed in the oca_abuse that the local callback throws when in-process handling
     * fails.
     */
    private static final Any ANY_NULL = ServiceMgrFactory.getServiceMgr().getORB().create_any();
    private static final String s_classLoaderId;
    private static final String s_uniquePrefix;
    /**
     * The running counter behind request ids; it starts at 0 and is only changed under the class
     * lock.
     */
    private static long s_requestId;

    /**
     * Four cases. A receiver with an existing servant only swaps its handler and does not
     * re-register with the proxy. A receiver with no servant creates one, activates it and passes
     * its reference to the proxy. A null receiver with a servant deactivates it and unregisters
     * it. Null with no servant does nothing. If deactivation throws, the throw happens before
     * m_callback is cleared, so the field and the proxy registration stay unchanged.
     */
    private synchronized void setCallback(BIPTransportOperations proxy, IChannel receiver) throws SDKException
    {
        if (receiver != null)
        {
            if (this.m_callback != null)
            {
                this.m_callback.setHandler(new CallbackRequestHandler(receiver, this.m_stub));
            }
            else
            {
                this.m_callback = this.createServant(receiver);
                proxy.setCallback(ChannelHelper.narrow(this.m_callback._this_object()));
            }
        }
        else if (this.m_callback != null)
        {
            try
            {
                this.m_callback._default_POA().deactivate_object(this.m_callback._object_id());
                this.m_callback = null;
                proxy.setCallback(null);
            }
            catch (ObjectNotActive e)
            {
                if (LOG.isWarnEnabled())
                {
                    LOG.warn("setCallback() errormsg=" + e.getMessage(), e);
                }
            }
            catch (WrongPolicy e)
            {
                if (LOG.isWarnEnabled())
                {
                    LOG.warn("setCallback() errormsg=" + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Splits the address into service name, protocol, cluster, cookie and id, then asks the
     * service manager for a managed stub whose helper defers to m_helperFactory.
     * OCAFrameworkException is mapped to SDKException. The callback is registered only once the
     * stub exists.
     */
    public TransportSender(ISecuritySession securitySession, IChannel receiver, String serviceAddress, boolean isNewService, ITransportServiceHelper.IFactory helperFactory) throws SDKException
    {
        String id;
        ServiceSpec sc = TransportUtils.parseAddress(serviceAddress);
        this.m_serviceName = sc.getName();
        this.m_protocol = sc.getProtocol();
        this.m_helperFactory = helperFactory;
        ServerSpec cluster = sc.getServerSpec();
        String cookie = cluster.getCookie();
        id = sc.getId();
        if (id == null || id.length() == 0)
        {
            // A missing or empty id becomes one of two markers, NEW_ID when a new service is
            // wanted and NO_ID otherwise.
            id = isNewService ? "NEW_ID" : "NO_ID";
        }
        try
        {
            this.m_stub = ServiceMgrFactory.getServiceMgr().getManagedService(id, this.m_serviceName, cluster, securitySession.getUserURI(), securitySession.getLogonToken(), new IManagedService.IHelperFactory(){

                @Override
                public IManagedService.IStubHelper makeHelper()
                {
                    // Makes the ITransportServiceHelper lazily on first use and reuses it
                    // afterwards. With no factory, each hook falls back to the base helper's
                    // behaviour.
                    return new AbstractStubHelper(){
                        private ITransportServiceHelper m_helper;

                        @Override
                        public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
                        {
                            return BIPTransportHelper.narrow(obj);
                        }

                        @Override
                        public void release(Object stub)
                        {
                            if (TransportSender.this.m_helperFactory != null)
                            {
                                if (this.m_helper == null)
                                {
                                    this.m_helper = TransportSender.this.m_helperFactory.makeHelper();
                                }
                                try
                                {
                                    this.m_helper.release();
                                }
                                catch (Throwable th)
                                {
                                    if (LOG.isInfoEnabled())
                                    {
                                        LOG.info("(release:124) exception during releasing", th);
                                    }
                                }
                            }
                            // cleanup runs after every release, even with no factory or when the
                            // helper threw, because that throw is caught and logged above.
                            TransportSender.this.cleanup();
                        }

                        @Override
                        public void expire(Object stub)
                        {
                            if (TransportSender.this.m_helperFactory != null)
                            {
                                if (this.m_helper == null)
                                {
                                    this.m_helper = TransportSender.this.m_helperFactory.makeHelper();
                                }
                                try
                                {
                                    this.m_helper.expire();
                                }
                                catch (Throwable th)
                                {
                                    if (LOG.isInfoEnabled())
                                    {
                                        LOG.info("(expire:148) exception during expiring", th);
                                    }
                                }
                            }
                            // As with release, the callback servant is deactivated whatever the
                            // helper did.
                            TransportSender.this.cleanup();
                        }

                        @Override
                        public boolean isRecoverable(Throwable originalEx)
                        {
                            // Only an oca_abuse is judged by the helper, which receives its
                            // details string; any other throwable uses the default rule.
                            if (TransportSender.this.m_helperFactory != null && originalEx instanceof oca_abuse)
                            {
                                oca_abuse abuse = (oca_abuse)originalEx;
                                String serializedException = abuse.details;
                                if (this.m_helper == null)
                                {
                                    this.m_helper = TransportSender.this.m_helperFactory.makeHelper();
                                }
                                return this.m_helper.isRecoverable(serializedException);
                            }
                            return super.isRecoverable(originalEx);
                        }

                        @Override
                        public boolean isStateful()
                        {
                            if (TransportSender.this.m_helperFactory == null)
                            {
                                return super.isStateful();
                            }
                            if (this.m_helper == null)
                            {
                                this.m_helper = TransportSender.this.m_helperFactory.makeHelper();
                            }
                            return this.m_helper.isStateful();
                        }
                    };
                }
            });
            // An empty cookie from the address is not set, so the stub keeps whatever cookie it
            // already had.
            if (cookie != null && cookie.length() != 0)
            {
                this.m_stub.setCookie(cookie);
            }
        }
        catch (OCAFrameworkException e)
        {
            throw SDKException.map(e);
        }
        BIPTransportOperations proxy = new _BIPTransportProxy(this.m_stub);
        this.setCallback(proxy, receiver);
    }

    /**
     * Deactivates the callback servant if present. Unlike setCallback, it clears m_callback even
     * when deactivation throws, and it does not unregister the callback with the proxy.
     */
    private void cleanup()
    {
        if (this.m_callback != null)
        {
            try
            {
                this.m_callback._default_POA().deactivate_object(this.m_callback._object_id());
            }
            catch (ObjectNotActive e)
            {
                if (LOG.isWarnEnabled())
                {
                    LOG.warn("cleanup() errormsg=" + e.getMessage(), e);
                }
            }
            catch (WrongPolicy e)
            {
                if (LOG.isWarnEnabled())
                {
                    LOG.warn("cleanup() errormsg=" + e.getMessage(), e);
                }
            }
        }
        this.m_callback = null;
    }

    /**
     * Wraps a stub that already exists. Protocol and service name stay null here, and the given
     * address is kept as the fallback for getActualServiceAddress.
     */
    public TransportSender(IManagedService managedService, IChannel callback, String address) throws SDKException
    {
        this.m_stub = managedService;
        _BIPTransportProxy proxy = new _BIPTransportProxy(this.m_stub);
        this.m_address = address;
        this.setCallback(proxy, callback);
    }

    /**
     * When the stub knows its server, the address is rebuilt from protocol, server, service name
     * and stub id. Otherwise the stored address is returned, which is null for an instance built
     * from a service address.
     */
    @Override
    public String getActualServiceAddress() throws SDKException
    {
        ServerSpec spec = this.m_stub.getSvr();
        if (spec != null)
        {
            return TransportUtils.toAddress(this.m_protocol, spec, this.m_serviceName, this.m_stub.getID());
        }
        return this.m_address;
    }

    /**
     * With no local handler, this simply delegates to request(request) and ignores the delay
     * callback. Otherwise a null request is posted with a LocalInvocationCallback in the proxy
     * context. That callback either fills m_response in-process or encodes the request and
     * forwards it. A filled m_response is returned; otherwise the reply holder is decoded.
     */
    @Override
    public ITransportEntity request(final ITransportEntity request, final ILocalTransportRequestHandler localHandler, final IDelaySerializationCallback delaySerializationCallback) throws SDKException
    {
        ITransportEntity response;
        if (localHandler != null)
        {
            String requestID = TransportSender.generateRequestId();
            NDC.push(requestID);
            try
            {
                _BIPTransportProxy proxy = new _BIPTransportProxy(this.m_stub);
                Map Myprops = new HashMap<>(1);
                String cookie = this.m_stub.getCookie();
                LocalInvocationCallback callback = new LocalInvocationCallback(request, localHandler, requestID, cookie, delaySerializationCallback);
                // The callback goes in the context under INVOCATION_CALLBACK; the map has room for
                // just this one entry.
                Myprops.put("INVOCATION_CALLBACK", callback);
                proxy.setContext(Myprops);
                EncodedResponseHolder replyHolder = new EncodedResponseHolder();
                try
                {
                    // The request argument is null because LocalInvocationCallback.invoke builds
                    // the encoded request itself and writes it into params[0] before the remote
                    // call.
                    proxy.post(null, replyHolder);
                }
                catch (oca_abuse ex)
                {
                    throw SDKException.map(ex);
                }
                if (callback.m_response != null)
                {
                    response = callback.m_response;
                    // An in-process response goes through the same stateful-cookie handling as a
                    // decoded remote reply.
                    this.processResponse(response);
                }
                else
                {
                    response = this.createResponse(replyHolder);
                }
                return response;
            }
            finally
            {
                NDC.pop();
            }
        }
        response = this.request(request);
        return response;
    }

    /**
     * A synchronous round trip: make an id and push it on the NDC, encode with the current cookie,
     * post, then decode. The NDC entry is popped on every exit, and a remote oca_abuse comes back
     * as an SDKException.
     */
    @Override
    public ITransportEntity request(ITransportEntity request) throws SDKException
    {
        String requestID = TransportSender.generateRequestId();
        NDC.push(requestID);
        try
        {
            EncodedRequest er = TransportSender.createEncodedRequest(request, requestID, this.m_stub.getCookie());
            EncodedResponseHolder replyHolder = new EncodedResponseHolder();
            _BIPTransportProxy proxy = new _BIPTransportProxy(this.m_stub);
            proxy.post(er, replyHolder);
            ITransportEntity reponseEntity = this.createResponse(replyHolder);
            return reponseEntity;
        }
        catch (oca_abuse ex)
        {
            throw SDKException.map(ex);
        }
        finally
        {
            NDC.pop();
        }
    }

    /**
     * Discriminator 0 means an identity payload, whose byte array becomes the body. Any other
     * value is read as a chunked payload, whose remote stream is wrapped so the body can be read
     * as an InputStream. The header bag is unpacked into the entity before processResponse reads
     * the cookie headers from it.
     */
    private ITransportEntity createResponse(EncodedResponseHolder replyHolder)
    {
        IdentityPayload payload;
        EncodedResponse reply = replyHolder.value;
        ITransportEntity responseEntity = this.createEntity();
        String replyHeader = "";
        if (reply.discriminator().value() == 0)
        {
            payload = reply.identityPayload();
            byte[] replyBuf = payload.body;
            replyHeader = payload.headerBag;
            responseEntity.setBody(replyBuf);
        }
        else
        {
            ChunkedPayload chunkedPayload = reply.chunkedPayload();
            replyHeader = chunkedPayload.headerBag;
            ChunkedInputStream chunkedIn = chunkedPayload.body;
            ChunkedInputStreamStubWrapper wrapper = new ChunkedInputStreamStubWrapper(chunkedIn);
            responseEntity.setBody(wrapper);
        }
        TransportUtils.extractTransportHeaders(replyHeader, responseEntity);
        this.processResponse(responseEntity);
        return responseEntity;
    }

    /**
     * Only applies when the stub's helper says the service is stateful. The service id header,
     * cast to String, replaces the stub's cookie as it is. If SI_MAINTAIN_STATE holds
     * Boolean.FALSE, the stub is terminated first, and the cookie is still set afterwards.
     */
    private void processResponse(ITransportEntity responseEntity)
    {
        if (this.m_stub.getHelper().isStateful())
        {
            String cookie = (String)responseEntity.getHeader(PropertyIDs.idToName(PropertyIDs.SI_SERVICE_ID));
            Object obj = responseEntity.getHeader("SI_MAINTAIN_STATE");
            if (Boolean.FALSE.equals(obj))
            {
                this.m_stub.terminate(null);
            }
            this.m_stub.setCookie(cookie);
        }
    }

    /**
     * Needs a receiver and throws Unexpected without one. Each call activates a new servant for
     * the reply and passes its reference to asyncPost. That servant is not stored in m_callback,
     * so cleanup never deactivates it.
     */
    @Override
    public void asyncRequest(ITransportEntity request, IChannel receiver) throws SDKException
    {
        if (receiver == null)
        {
            throw new SDKException.Unexpected();
        }
        String requestID = TransportSender.generateRequestId();
        NDC.push(requestID);
        try
        {
            EncodedRequest er = TransportSender.createEncodedRequest(request, requestID, this.m_stub.getCookie());
            Channel callBack = ChannelHelper.narrow(this.createServant(receiver)._this_object());
            _BIPTransportProxy proxy = new _BIPTransportProxy(this.m_stub);
            proxy.asyncPost(er, callBack);
        }
        finally
        {
            NDC.pop();
        }
    }

    /**
     * The counter is read and advanced under the class lock so concurrent callers never share a
     * number. For example, the first two ids are the prefix plus "0" and the prefix plus "1".
     */
    private static String generateRequestId()
    {
        long id;
        synchronized (TransportSender.class)
        {
            id = s_requestId++;
        }
        return s_uniquePrefix + id;
    }

    /**
     * A one-way send. Unless the request is marked as a managed send, the stub's raw object is
     * used directly when it is a Channel, which bypasses the proxy. Otherwise the proxy is used.
     * The request must implement ITransportProperty, or the cast throws.
     */
    @Override
    public void send(ITransportEntity request) throws SDKException
    {
        String requestID = TransportSender.generateRequestId();
        NDC.push(requestID);
        try
        {
            EncodedRequest er = TransportSender.createEncodedRequest(request, requestID, this.m_stub.getCookie());
            Channel channel = null;
            boolean isManagedSend = ((ITransportProperty)request).isManagedSend();
            if (!isManagedSend && this.m_stub instanceof IManagedServiceHelper)
            {
                Object o = ((IManagedServiceHelper)this.m_stub).getStub();
                if (o != null && o instanceof Channel)
                {
                    channel = (Channel)o;
                }
            }
            if (channel == null)
            {
                channel = new _BIPTransportProxy(this.m_stub);
            }
            channel.send(er);
        }
        finally
        {
            NDC.pop();
        }
    }

    /**
     * The cookie and id headers are added before the headers are packed, so they travel in the
     * header string. The encoding style is IDENTITY unless the entity implements IEncodingSupport
     * and says otherwise.
     */
    private static EncodedRequest createEncodedRequest(ITransportEntity request, String requestID, String cookie) throws SDKException
    {
        EncodedRequest er = new EncodedRequest();
        TransportSender.processRequest(request, cookie, requestID);
        String packedHeader = TransportUtils.packTransportHeaders(request);
        EncodingStyle encodingStyle = EncodingStyle.IDENTITY;
        if (request instanceof IEncodingSupport)
        {
            encodingStyle = ((IEncodingSupport)request).getEncodingStyle();
        }
        if (encodingStyle == EncodingStyle.IDENTITY)
        {
            byte[] out = request.getBodyAsBytes();
            IdentityPayload payLoad = new IdentityPayload(packedHeader, out);
            er.identityPayload(payLoad);
        }
        else if (encodingStyle == EncodingStyle.PULLSTREAM)
        {
            InputStream stream = request.getBodyAsInputStream();
            // 8192 is used only when available() throws; a value it returns, even 0, replaces it.
            int chunkSize = 8192;
            try
            {
                chunkSize = stream.available();
                if (LOG.isDebugEnabled())
                {
                    LOG.debug("(createEncodedRequest:343): size of the chunk received " + chunkSize);
                }
            }
            catch (IOException ioe)
            {
                LOG.warn("Failed to retrieve chunk size", ioe);
            }
            ChunkedInputStreamImpl cunkedInputStream = TransportSender.createChukedInputStreamServant(stream);
            ChunkedPayload chunkedPayLoad = new ChunkedPayload(packedHeader, chunkSize, cunkedInputStream._this());
            er.chunkedPayload(chunkedPayLoad);
            // The servant stays active after this returns so the receiver can pull chunks, and the
            // sweeper closes it once it is idle too long.
            s_streamCleanUp.addStream(cunkedInputStream);
        }
        return er;
    }

    /**
     * An empty or null cookie adds no service id header, and a null request id adds no request id
     * header.
     */
    private static void processRequest(ITransportEntity request, String cookie, String requestID)
    {
        if (!(cookie == null || cookie.length() == 0))
        {
            request.addHeader(PropertyIDs.idToName(PropertyIDs.SI_SERVICE_ID), cookie);
        }
        if (requestID != null)
        {
            request.addHeader(PropertyIDs.idToName(PropertyIDs.SI_REQUEST_ID), requestID);
        }
    }

    /**
     * Resolves the root POA on each call, then activates a servant that routes incoming calls
     * through CallbackRequestHandler to the receiver together with the stub. Activation errors are
     * logged and rethrown as SDKException.Unexpected.
     */
    private BIPTransportImpl createServant(IChannel receive) throws SDKException
    {
        ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
        Object obj = null;
        POA poa = null;
        try
        {
            obj = orb.resolve_initial_references("RootPOA");
            poa = (POA)obj;
        }
        catch (InvalidName e)
        {
            assert false;
        }
        BIPTransportImpl transportServant = new BIPTransportImpl(false, new CallbackRequestHandler(receive, this.m_stub), poa);
        try
        {
            poa.activate_object(transportServant);
            return transportServant;
        }
        catch (ServantAlreadyActive e)
        {
            if (LOG.isWarnEnabled())
            {
                LOG.warn("createServant() errormsg=" + e.getMessage(), e);
            }
            throw new SDKException.Unexpected();
        }
        catch (WrongPolicy e)
        {
            if (LOG.isWarnEnabled())
            {
                LOG.warn("createServant() errormsg=" + e.getMessage(), e);
            }
            throw new SDKException.Unexpected();
        }
    }

    private static ChunkedInputStreamImpl createChukedInputStreamServant(InputStream stream) throws SDKException
    {
        ChunkedInputStreamImpl cunkedInputStreamServant = new ChunkedInputStreamImpl(stream);
        ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
        Object obj = null;
        POA poa = null;
        try
        {
            obj = orb.resolve_initial_references("RootPOA");
            poa = (POA)obj;
            // A POA manager holds incoming requests until it is activated, so it is activated here
            // before the servant's reference is handed out.
            poa.the_POAManager().activate();
        }
        catch (InvalidName invalidName)
        {
            LOG.error(invalidName);
            assert false;
        }
        catch (AdapterInactive e)
        {
            LOG.error(e);
            assert false;
        }
        try
        {
            poa.activate_object(cunkedInputStreamServant);
            return cunkedInputStreamServant;
        }
        catch (ServantAlreadyActive e)
        {
            LOG.warn("(createChukedInputStreamServant:406): shouldn't happen", e);
            throw new SDKException.Unexpected(e);
        }
        catch (WrongPolicy e)
        {
            LOG.warn("(createChukedInputStreamServant:410): shouldn't happen", e);
            throw new SDKException.Unexpected(e);
        }
    }

    // builds the per-VM, per-class-loader prefix for request ids
    static
    {
        // When the local host resolves, the prefix starts with its host name plus a fresh UID.
        // Otherwise a VMID string is used. The class loader's identity hash is appended so that
        // copies of this class in different loaders in one VM get different prefixes.
        InetAddress vmID = null;
        try
        {
            vmID = InetAddress.getLocalHost();
        }
        catch (UnknownHostException e) {}
        if (vmID == null)
        {
            s_vmID = new VMID().toString();
        }
        else
        {
            s_vmID = vmID.getHostName() + ":" + new UID();
        }
        s_classLoaderId = Integer.toString(System.identityHashCode(TransportSender.class.getClassLoader()));
        s_uniquePrefix = s_vmID + ":" + s_classLoaderId + ":";
    }

    /**
     * Chooses per invocation between in-process handling and remote sending. The outer request
     * reads m_response after the post to tell which path was taken.
     */
    private static class LocalInvocationCallback
    implements IInvocationCallback
    {
        private ITransportEntity m_request;
        private ITransportEntity m_response;
        private String m_requestId;
        private ILocalTransportRequestHandler m_localHandler;
        private String m_cookie;
        private IDelaySerializationCallback m_delayCallback;

        public LocalInvocationCallback(ITransportEntity request, ILocalTransportRequestHandler localHandler, String requestId, String cookie, IDelaySerializationCallback delayCallback)
        {
            this.m_request = request;
            this.m_localHandler = localHandler;
            this.m_requestId = requestId;
            this.m_cookie = cookie;
            this.m_delayCallback = delayCallback;
        }

        @Override
        public Object invoke(Method method, Object stub, Object[] params, ServerSpec defEndPoint) throws Throwable
        {
            // For a local endpoint, the headers are added and the handler processes the request
            // directly. The Integer is only a non-null return value. An SDKException is serialized
            // into an oca_abuse so the caller maps it the same way as a remote failure.
            if (this.m_localHandler.isLocal(defEndPoint))
            {
                try
                {
                    TransportSender.processRequest(this.m_request, this.m_cookie, this.m_requestId);
                    this.m_response = this.m_localHandler.process(this.m_request);
                    return new Integer(1);
                }
                catch (SDKException sdkException)
                {
                    String serializedException = BIPTransportImpl.serializeException(sdkException);
                    throw new oca_abuse((short)0, new message_union[0], serializedException, ANY_NULL);
                }
            }
            // Serialization runs before encoding, so the body is ready when createEncodedRequest
            // reads it as bytes or as a stream.
            this.m_delayCallback.serialize();
            EncodedRequest er = TransportSender.createEncodedRequest(this.m_request, this.m_requestId, this.m_cookie);
            // The null request posted by the outer request is replaced here, and then the stub
            // method is called by reflection with the filled parameters.
            params[0] = er;
            return method.invoke(stub, params);
        }
    }
}
