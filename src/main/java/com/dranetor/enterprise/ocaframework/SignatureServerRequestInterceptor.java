/*
 * Checks request signatures as a server-side CORBA request interceptor. Public keys are decoded
 * from base64 text, either through the setters or from the PUBLIC_KEY and CAD_PUBLIC_KEY
 * environment variables when the singleton is first created. receive_request stores the signature
 * text for the current thread and strips its trailing zero byte. verify_signature or
 * verify_CAD_signature then check a caller-supplied digest against that signature with the
 * matching key.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.bcm.BCM;
import com.torvevia.bcm.SigVerifier;
import com.torvevia.bcm.exception.BCMException;
import com.torvevia.bcm.utility.BCMUtility;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.thirdparty.com.ooc.CORBA.LocalObject;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.IOP.ServiceContext;
import com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest;
import com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo;
import com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInterceptor;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class SignatureServerRequestInterceptor extends LocalObject implements ServerRequestInterceptor
{
    private static final ILogger LOG = LoggerManager.getLogger( "com.dranetor.enterprise.ocaframework.SignatureServerRequestInterceptor" );

	/**
	 * Decoded key bytes. While a key is null, verification fails through the exception path and
	 * returns false.
	 */
	static byte[] m_publicKeyBytes;
	static byte[] m_cadPubKeyBytes;

	public static byte[] get_public_key() {
		return m_publicKeyBytes;
	}
	
	/**
	 * Encoding and decoding failures are swallowed, leaving any earlier key in place without
	 * notice.
	 */
	public static void set_public_key(String publicKeyString){
		//if parsing failed that's it, can do nothing
		try
        {
			byte[] publicKeyStringBytes = publicKeyString.getBytes("UTF-8");
			m_publicKeyBytes = BCMUtility.base64decode(publicKeyStringBytes);
        }
        catch (UnsupportedEncodingException e)
        {}
		catch (BCMException e)
		{}
	}
	
	public static byte[] get_cad_public_key() {
		return m_cadPubKeyBytes;
	}
	
	public static void set_cad_public_key(String publicKeyString){
		try
		{
			byte[] publicKeyStringBytes;
			publicKeyStringBytes = publicKeyString.getBytes("UTF-8");
			m_cadPubKeyBytes = BCMUtility.base64decode(publicKeyStringBytes);
	    }
	    catch (UnsupportedEncodingException e)
	    {}
		catch (BCMException e)
		{}
	}
	
    private ThreadLocal<String> m_signature = new ThreadLocal<String>();    
    
    public void receive_request_service_contexts(ServerRequestInfo arg0) throws ForwardRequest
    {
    }

    public void receive_request(ServerRequestInfo ri) throws ForwardRequest
    {    	
    	//get signature and save into thread local
    	m_signature.set(null);
        // Clearing the slot first means a request without a signature never sees a value left by
        // an earlier request on the same thread.
        try
        {
        	ServiceContext sc = ri.get_request_service_context(SignatureInterceptorConstants.RequestId);
        	// A null context and BAD_PARAM, which the ORB raises when no context with this ID
        	// exists, both leave the request unsigned.
        	if( sc == null ) return; 

            byte[] sig_bytes = sc.context_data;
            // One byte or less is at most the terminator; 345 bytes yield a 344-character
            // signature string.
            if( sig_bytes == null || sig_bytes.length <= 1) return;
        	
            try
            {
        		//the sender appends a trailing "\0", strip it here
        		m_signature.set(new String(sig_bytes, 0, sig_bytes.length - 1, "UTF-8"));   
            }
            catch (UnsupportedEncodingException e)
            {
            	if(LOG.isWarnEnabled()) LOG.warn("receive_request: converting serializedCall from utf-8 failed", e);
            }             
        		
        }
        catch( BAD_PARAM ex )
        {
        	//clients that have no sig will be ignored
        }
    }   
    
	/**
	 * Feeds the digest's UTF-8 bytes to a verifier built for the shared algorithm, then checks the
	 * base64-decoded signature; any error propagates to verify_sig.
	 */
	private static boolean verify(String digest, String signature, byte[] pubKey) throws Exception{
        SigVerifier verifier = BCM.createSignatureVerifier(pubKey, 0, pubKey.length, SignatureInterceptorConstants.DEFAULT_SIGNATURE_ALG);
        verifier.init();
        //put digest into verifier
        byte[] digUTF8 = digest.getBytes("UTF-8");
        verifier.update(digUTF8, 0, digUTF8.length);
        //convert signature from base64
        byte[] sigUTF8 = signature.getBytes("UTF-8");
        byte[] sigBytes = BCMUtility.base64decode(sigUTF8); 
        
        return verifier.finish(sigBytes, 0, sigBytes.length);
	}
    
    private boolean verify_sig(String digest, byte[] pubKey)
    {
    	//get current signature
    	String signature = m_signature.get();
    	// A missing signature counts as a failed check, as does any exception from decoding or
    	// verifying.
    	if(null == signature) return false;
    	
    	try {
    		return verify(digest, signature, pubKey);
    	} catch (Exception e) {
    		return false;
    	}
    }
    
    public boolean verify_signature(String digest)
    {
    	return verify_sig(digest, m_publicKeyBytes);
    }
    
    /**
     * The saved signature is not cleared by either check, so both keys can be tried for one
     * request.
     */
    public boolean verify_CAD_signature(String digest)
    {
    	return verify_sig(digest, m_cadPubKeyBytes);
    }
    
    public void send_reply(ServerRequestInfo arg0)
    {
    }

    public void send_exception(ServerRequestInfo arg0) throws ForwardRequest
    {
    }

    public void send_other(ServerRequestInfo arg0) throws ForwardRequest
    {
    }

    public String name()
    {
        return "SignatureServerRequestInterceptor";
    }
    
	private static SignatureServerRequestInterceptor m_singleton;
	
	/**
	 * The environment is read only on the first call; later key changes must go through the
	 * setters.
	 */
	public static SignatureServerRequestInterceptor getSingleton() {
		if(null == m_singleton) {
			m_singleton = new SignatureServerRequestInterceptor();
			
			Map<String, String> env = System.getenv();
			
			String publicKey = env.get("PUBLIC_KEY");
			if(null != publicKey){
				set_public_key(publicKey);
			}

			String cadPubKey = env.get("CAD_PUBLIC_KEY");
			if(null != cadPubKey){
				set_cad_public_key(cadPubKey);
			}
		}
		
		return m_singleton;
	}
}
