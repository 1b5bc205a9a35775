/*
 * CORBA servant that receives BIP transport calls and hands them to an ITransportRequestHandler.
 * Each incoming EncodedRequest is decoded into an EncodeableTransportEntity, with either an
 * in-memory body or a stream pulling from a remote ChunkedInputStream, plus headers unpacked from
 * its header bag. post runs the handler synchronously and encodes the reply as identity bytes or
 * as a pull-stream chunked payload backed by a newly activated ChunkedInputStreamImpl servant.
 * asyncPost, send and setCallback pass work on without a reply, and callback channels are built
 * only when the server flag is set. Handler SDKExceptions travel back serialized inside oca_abuse
 * or UNKNOWN, and OutOfMemoryError becomes NO_MEMORY.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.DirectManagedService;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA2.BIPTransportPOA;
import com.dranetor.enterprise.ocaframework.idl.OCA2.Channel;
import com.dranetor.enterprise.ocaframework.idl.OCA2.ChunkedInputStream;
import com.dranetor.enterprise.ocaframework.idl.OCA2.ChunkedPayload;
import com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedRequest;
import com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedResponse;
import com.dranetor.enterprise.ocaframework.idl.OCA2.EncodedResponseHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA2.IdentityPayload;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.NO_MEMORY;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.WrongPolicy;

import java.io.IOException;
import java.io.InputStream;

public class BIPTransportImpl extends BIPTransportPOA {
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.occa.transport.internal.BIPTransportImpl");

    /**
     * When true, asyncPost and setCallback wrap the caller's Channel as an IChannel; when false
     * the callback is ignored.
     */
    private boolean m_server;

    /**
     * Receives every decoded request; if it is null, the resulting NullPointerException is caught
     * by the Throwable branches and reaches the caller as UNKNOWN.
     */
    private ITransportRequestHandler m_handler;

    /**
     * Optional POA returned by _default_POA; when null the inherited default POA is used.
     */
    private POA m_poa;

    /**
     * Shared by all instances; post registers each pull-stream servant it activates here.
     */
    private static InputStreamCleanUp m_streamCleanUp = InputStreamCleanUp
            .getInputStreamCleanUpObject();

    /**
     * Starting value for the announced first chunk size; post replaces it with the stream's
     * available() count or aborts before it is used.
     */
    private static final int DEFAULT_FIRST_CHUNK_SIZE = 8192;

    /**
     * An empty Any created once from the service manager's ORB, passed as the extra data of every
     * oca_abuse thrown here.
     */
    private static final Any ANY_NULL =
        ServiceMgrFactory.getServiceMgr().getORB().create_any();

    public BIPTransportImpl(boolean server, ITransportRequestHandler handler) {
        m_server = server;
        m_handler = handler;
    }

    public BIPTransportImpl(boolean server,
                            ITransportRequestHandler handler,
                            POA poa) {
        m_server = server;
        m_handler = handler;
        m_poa = poa;
    }

    public void setHandler(ITransportRequestHandler handler) {
        m_handler = handler;
    }

    public POA _default_POA() {
        if (m_poa != null) {
            return m_poa;
        }
        return super._default_POA();
    }

    /**
     * Returns 0 and fills reply on success; any failure is thrown as a CORBA exception instead of
     * being encoded into reply.
     */
    public int post(EncodedRequest request, EncodedResponseHolder reply)
            throws oca_abuse {
        ITransportEntity transportRequest = createTransportEntity(request);

        try {
            ITransportEntity response = m_handler.process(transportRequest);
            if (response == null) {
                // A null response is answered with an empty identity payload.
                reply.value = new EncodedResponse();
                reply.value.identityPayload(new IdentityPayload("",
                                                                new byte[] {}));
                return 0;
            }

            // Responses that do not implement IEncodingSupport are always sent as identity bytes.
            EncodingStyle style = EncodingStyle.IDENTITY;
            if (response instanceof IEncodingSupport) {
                IEncodingSupport encodingResponse = (IEncodingSupport) response;
                style = encodingResponse.getEncodingStyle();
            }

            // Headers are packed once and shared by whichever payload branch is built below.
            String packedHeader = TransportUtils
                    .packTransportHeaders(response);

            EncodedResponse encodedResponse = new EncodedResponse();
            if (style == EncodingStyle.IDENTITY) {
                byte[] out = response.getBodyAsBytes();
                IdentityPayload payload = new IdentityPayload(packedHeader, out);
                encodedResponse.identityPayload(payload);
            }

            // The receiver pulls the body later through the servant reference, and the announced
            // size is the stream's available() count, e.g. a ByteArrayInputStream over 20000 bytes
            // announces 20000.
            if (style == EncodingStyle.PULLSTREAM) {
                InputStream stream = response.getBodyAsInputStream();
                int chunkSize = DEFAULT_FIRST_CHUNK_SIZE;
                try {
                    chunkSize = stream.available();
                    if (LOG.isInfoEnabled()) {
                        LOG.info("(post:110) chunkSize:" + chunkSize);
                    }
                } catch (IOException ioe) {
                    LOG.warn("Failed to retrieve chunksize.", ioe);
                    // An IOException from available() aborts the post with an oca_abuse whose
                    // details string is empty.
                    throw new oca_abuse(
                            (short) 0, new message_union[] {},
                            "", ANY_NULL);
                }
                // The servant is activated before _this() is called, so the reference placed in
                // the payload points at an active object.
                ChunkedInputStreamImpl cunkedInputStream = createChukedInputStreamServant(stream);
                ChunkedPayload chunkedPayLoad = new ChunkedPayload(
                        packedHeader, chunkSize,
                        cunkedInputStream._this());
                encodedResponse.chunkedPayload(chunkedPayLoad);

                m_streamCleanUp.addStream(cunkedInputStream);
            }

            reply.value = encodedResponse;

            return 0;

        } catch (SDKException e) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("(post:129): exception from the handler", e);
            }
            // The handler's checked failure crosses the wire as the details string of oca_abuse,
            // serialized under this module's classloader.
            throw new oca_abuse((short) 0,
                                new message_union[] {},
                                serializeException(e),
                                ANY_NULL);
        } catch (OutOfMemoryError e) {
            LOG.warn("(post:138): out of memory error", e);
            // Memory exhaustion is reported as the CORBA NO_MEMORY system exception carrying the
            // error message.
            throw new NO_MEMORY(e.getLocalizedMessage());
        } catch (SystemException t) {
            LOG.warn("(post:143): allow corba system exception to pass through", t);
            // CORBA system exceptions are rethrown with their own type; without this catch the
            // Throwable branch would rewrap them as UNKNOWN.
            throw t;
        } catch (Throwable t) {
            LOG.warn("(post:137): unchecked exception from the handler. Convert to UNKNOWN",
                     t);
            throw new UNKNOWN(t.getLocalizedMessage());
        }

    }

    /**
     * Wraps the stream in a new servant and activates it on the POA from _poa().
     * ServantAlreadyActive and WrongPolicy become SDKException.Unexpected, which post turns into
     * an oca_abuse.
     */
    private ChunkedInputStreamImpl createChukedInputStreamServant(
                                                                  InputStream stream)
            throws SDKException {
        ChunkedInputStreamImpl cunkedInputStreamServant = new ChunkedInputStreamImpl(
                stream);
        try {
            _poa().activate_object(cunkedInputStreamServant);
            return cunkedInputStreamServant;
        } catch (ServantAlreadyActive servantAlreadyActive) {
            LOG.error("(createChukedInputStreamServant:172): ",
                      servantAlreadyActive);
            throw new SDKException.Unexpected();
        } catch (WrongPolicy wrongPolicy) {
            LOG.error("(createChukedInputStreamServant:177): ", wrongPolicy);
            throw new SDKException.Unexpected();
        }

    }

    /**
     * The handler gets a back channel only on a server instance with a non-null callback; in every
     * other case it receives null.
     */
    public void asyncPost(EncodedRequest request, Channel callback) {
        ITransportEntity transportRequest = createTransportEntity(request);
        IChannel backChannel = null;
        if (m_server) {
            if (callback != null) {
                // Built before the try block, so a failure here reaches the caller as the UNKNOWN
                // thrown by createCallbackChannel and not through the handlers below.
                backChannel = createCallbackChannel(callback);
            }
        }

        try {
            // SDKException becomes UNKNOWN carrying the serialized exception, while any other
            // Throwable becomes UNKNOWN carrying its message.
            m_handler.asyncProcess(transportRequest, backChannel);
        } catch (OutOfMemoryError e) {
            throw new NO_MEMORY(e.getLocalizedMessage());
        } catch (SDKException e) {
            if (LOG.isInfoEnabled()) {
                LOG.info("(asyncPost:200) process error", e);
            }
            throw new UNKNOWN(serializeException(e));
        } catch (Throwable e) {
            if (LOG.isInfoEnabled()) {
                LOG.info("(asyncPost:174) process error", e);
            }
            throw new UNKNOWN(e.getLocalizedMessage());
        }

    }

    /**
     * One-way delivery to the handler's send, with the same exception mapping as asyncPost.
     */
    public void send(EncodedRequest request) {
        ITransportEntity transportRequest = createTransportEntity(request);
        try {
            m_handler.send(transportRequest);
        } catch (OutOfMemoryError e) {
            throw new NO_MEMORY(e.getLocalizedMessage());
        } catch (SDKException e) {
            if (LOG.isInfoEnabled()) {
                LOG.info("(send:221) send error", e);
            }
            throw new UNKNOWN(serializeException(e));
        } catch (Throwable e) {
            if (LOG.isInfoEnabled()) {
                LOG.info("(send:182) unable to send back. Log ", e);
            }
            throw new UNKNOWN(e.getLocalizedMessage());
        }
    }

    /**
     * On a non-server instance the callback is silently dropped and nothing is thrown.
     */
    public void setCallback(Channel callback) {
        if (m_server) {
            try {
                m_handler.setCallbackChannel(createCallbackChannel(callback));
            } catch (SDKException e) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("(setCallback:239) ", e);
                }
                throw new UNKNOWN(serializeException(e));
            } catch (Throwable e) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("(setCallback:195) unable to set callback channel",
                             e);
                }
                throw new UNKNOWN(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Discriminator value 0 selects the identity branch and its byte body. Any other value is
     * treated as chunked, and the body becomes a wrapper stream that reads from the remote
     * ChunkedInputStream on demand. Headers are unpacked from the header bag after the body is
     * set.
     */
    private static ITransportEntity createTransportEntity(EncodedRequest request) {
        ITransportEntity transportRequest = null;
        String headerBag = "";
        transportRequest = new EncodeableTransportEntity();
        if (request.discriminator().value() == 0) {
            IdentityPayload identityPayload = request.identityPayload();
            headerBag = identityPayload.headerBag;
            transportRequest.setBody(identityPayload.body);
        } else {
            ChunkedPayload chunkedPayload = request.chunkedPayload();
            headerBag = chunkedPayload.headerBag;
            ChunkedInputStream chunkedIn = chunkedPayload.body;
            ChunkedInputStreamStubWrapper wrapper = new ChunkedInputStreamStubWrapper(
                    chunkedIn);
            transportRequest.setBody(wrapper);
        }

        TransportUtils.extractTransportHeaders(headerBag, transportRequest);
        return transportRequest;
    }

    /**
     * Wraps the remote Channel in a DirectManagedService, obtains an OCCA transport service from
     * the factory and asks it for a channel with an empty string and a null argument; every
     * failure, checked or not, becomes UNKNOWN.
     */
    private static IChannel createCallbackChannel(Channel callback) {
        ITransportService transportService = (ITransportService) TransportServiceFactory
                .getFactory().makeOCCA(new DirectManagedService(callback), "");
        IChannel callbackChannel = null;
        try {
            callbackChannel = transportService.createChannel("", null);
            return callbackChannel;
        } catch (SDKException e) {
            if (LOG.isInfoEnabled()) {
                LOG.info("(createCallbackChannel:275) ", e);
            }
            throw new UNKNOWN(serializeException(e));
        } catch (Throwable e) {
            if (LOG.isInfoEnabled()) {
                LOG.info("(createCallbackChannel:231) unable to create chnnale",
                         e);
            }
            throw new UNKNOWN(e.getLocalizedMessage());
        }

    }

    /**
     * The thread's context classloader is swapped for the one that loaded ITransportRequestHandler
     * while serialize runs, then restored in finally so the calling thread keeps its own loader
     * even when serialize throws.
     */
    protected static String serializeException(SDKException e) {
        // Get the current thread classloader
        ClassLoader originalClassLoader = Thread.currentThread()
                .getContextClassLoader();

        // Get the desired classloader
        ClassLoader currentClassLoader = ITransportRequestHandler.class
                .getClassLoader();

        // Replace the thread classloader with a known one.
        Thread.currentThread().setContextClassLoader(currentClassLoader);

        String serializedException;

        try {
            serializedException = e.serialize();
        } finally {
            // restore the original thread classloader
            Thread.currentThread().setContextClassLoader(originalClassLoader);
        }

        return serializedException;

    }

}
