/*
 * Signs outgoing requests as a client-side CORBA request interceptor. A caller stores a digest
 * string for its thread with set_digest. send_request signs the digest's UTF-8 bytes with the
 * static private key, base64-encodes the signature and appends a zero byte. It attaches the result
 * as the request service context with ID RequestId, then clears the digest so it covers one
 * request. With no key or no digest the request is sent unsigned.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.bcm.BCM;
import com.torvevia.bcm.exception.BCMException;
import com.torvevia.bcm.utility.BCMUtility;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.thirdparty.com.ooc.CORBA.LocalObject;
import com.dranetor.thirdparty.org.omg.IOP.ServiceContext;
import com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo;
import com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInterceptor;
import com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest;

import java.io.UnsupportedEncodingException;

public class SignatureClientRequestInterceptor extends LocalObject implements ClientRequestInterceptor
{
    private static final ILogger LOG = LoggerManager.getLogger( "com.dranetor.enterprise.ocaframework.SignatureClientRequestInterceptor" );
    
	/**
	 * Shared by all instances and threads; set_cad_private_key must run before any request can be
	 * signed.
	 */
	static byte[] m_cadPrivKeyBytes;
	
	public static void set_cad_private_key(byte[] privateKeyBytes){
		m_cadPrivKeyBytes = privateKeyBytes;
	}
	
    /**
     * The reply-side hooks do nothing; signing touches only outgoing requests.
     */
    public void receive_exception(ClientRequestInfo arg0) throws ForwardRequest
    {
    }

    public void receive_other(ClientRequestInfo arg0) throws ForwardRequest
    {
    }

    public void receive_reply(ClientRequestInfo arg0)
    {
    }

    public void send_poll(ClientRequestInfo arg0)
    {
    }
    
    /**
     * Per thread, so send_request reads back only the digest stored on the thread that runs it.
     */
    private ThreadLocal<String> m_digest = new ThreadLocal<String>();    
    public void set_digest(String digest) {
    	m_digest.set(digest);
    }
    
    public String get_digest() {
    	return m_digest.get();
    }
    
    public void send_request(ClientRequestInfo cri) throws ForwardRequest
    {
    	// With no key or no digest the request goes out without a signature context instead of
    	// failing.
    	if(null == m_cadPrivKeyBytes) return;
        String digest = m_digest.get();
        if(null == digest || digest.length() == 0) return;
        //convert digest to bytes. if the conversion failed, which indicates JVM does not support UTF-8,
        //make no sig. This should never happen
        byte[] digest_bytes;
        try { digest_bytes = digest.getBytes("UTF-8"); } catch (UnsupportedEncodingException e) {
            LOG.error("encoding digest to string failed. JVM does not support UTF-8?!");
            return;            
        }
        //sign the digest and encode the signature as base64
        byte[] sig_bytes;
        try
        {
			// Uses the same algorithm constant that the server interceptor verifies with.
			byte[] raw_sig = BCM.sign(digest_bytes, m_cadPrivKeyBytes, SignatureInterceptorConstants.DEFAULT_SIGNATURE_ALG);

        	sig_bytes = BCMUtility.base64encode(raw_sig);
        	
        	//base64 is plain ASCII, so the conversion is safe;
        	//append "\0" at the end of the string, the server side cuts it off again
        	try
            {
        		// A 256-byte RSA-2048 signature encodes to 344 base64 characters, so the context
        		// carries 345 bytes with the terminator; the server drops the last byte.
        		StringBuilder sigString = new StringBuilder(new String(sig_bytes,"US-ASCII"));
	        	sigString.append('\0');
	        	sig_bytes = sigString.toString().getBytes("US-ASCII");
            }
            catch (UnsupportedEncodingException e)
            {
                LOG.error("encoding signature to string failed. JSM does not suport ASCII?!");
                return;            
            }
        }
        catch (BCMException e)
        {
            // A signing failure is logged and the request goes unsigned; the digest stays set,
            // because it is cleared only after a context is added.
            LOG.error(e);
			return;
        }
        //put it into service context with id Request
        ServiceContext svcContext = new ServiceContext();
        svcContext.context_id = SignatureInterceptorConstants.RequestId;
        svcContext.context_data = sig_bytes;
        // true lets this context replace one already added under the same ID instead of raising an
        // error.
        cri.add_request_service_context(svcContext, true);
        // each time we get rid of digest value
        m_digest.set(null);
    }
    
    public String name()
    {
        return "SignatureClientRequestInterceptor";    }
    
	private static SignatureClientRequestInterceptor m_singleton;
	
	/**
	 * Lazily creates one shared instance; the key is static, so setting it before or after this
	 * call has the same effect.
	 */
	public static SignatureClientRequestInterceptor getSingleton() {
		if(null == m_singleton) {
			m_singleton = new SignatureClientRequestInterceptor();    
		}
		
		return m_singleton;
	}
}
