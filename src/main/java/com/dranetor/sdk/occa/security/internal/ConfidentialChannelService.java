/*
 * Sets up a confidential channel with a server by key agreement against a remote ConfChannel
 * service, and hands back the channel id and a symmetric key through holders.
 * createConfidentialChannel first calls ensureServiceStub, which resolves the service through the
 * framework's service manager once per instance and caches the proxy, the handler and the resolved
 * APS name. It then calls establishConfidentialChannel, retrying only on
 * ManagedServiceRetryException. Static flags, fixed once in the static block from a system
 * property, decide through isEnabled whether logon and post-logon traffic use the channel. The
 * parameter bytes are static and shared by every instance.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.bcm.BCM;
import com.torvevia.bcm.CipherAlg;
import com.torvevia.bcm.DHKeyAgree;
import com.torvevia.bcm.exception.BCMException;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.holder.LongHolder;
import com.dranetor.celib.holder.ObjectHolder;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcc.ConfChannelHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcc.ConfChannelOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;

/**
 * The confidential channel service, which is actually delegate to a remote ocaf serving object, that performs
 * the key exchange under the hood.
 * 
 */
public class ConfidentialChannelService implements IConfidentialChannelService
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.ConfidentialChannelService");
    /**
     * Proxy to the remote service; it stays null until ensureServiceStub succeeds, and once set
     * this class never replaces it.
     */
    private ConfChannelOperations m_stub;
    /**
     * Starts as the constructor argument and is overwritten with the handler's APS name when the
     * stub is stored, so getCMS can return different values before and after
     * createConfidentialChannel.
     */
    private String m_cms;
    /**
     * Assigned in the same locked block as m_stub; the log and warning messages read its APS name.
     */
    private IManagedService m_handler;
    /**
     * Retry limit for createConfidentialChannel; the counter trace there shows it allows six
     * attempts in total.
     */
    private static final int CC_INSANITY_LOOP = 5;
    /**
     * The parameters are used for the local key agreement and are also sent to the server in
     * Create, so both ends derive the key from the same parameters.
     */
    private static byte[] s_sharedParameters;
    /**
     * Whether the logon path uses the channel; it is set only in the static block and read by
     * isEnabled.
     */
    private static boolean m_logonCCEnabled;
    /**
     * Same for post-logon traffic.
     */
    private static boolean m_postLogonCCEnabled;
    public static final String BUSINESSOBJECTS_ENTERPRISE_CC =
            "businessobjects.enterprise.cc";

    static
    {
        // DH parameters (DER: SEQUENCE { INTEGER p, INTEGER g }) of the 2048-bit MODP group of RFC 3526
        s_sharedParameters = new byte[]
            { 0x30, (byte) 0x82, 0x01, 0x08, 0x02, (byte) 0x82, 0x01, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF,
                    (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xC9,
                    0x0F, (byte) 0xDA, (byte) 0xA2, 0x21, 0x68, (byte) 0xC2, 0x34, (byte) 0xC4, (byte) 0xC6,
                    0x62, (byte) 0x8B, (byte) 0x80, (byte) 0xDC, 0x1C, (byte) 0xD1, 0x29, 0x02, 0x4E, 0x08,
                    (byte) 0x8A, 0x67, (byte) 0xCC, 0x74, 0x02, 0x0B, (byte) 0xBE, (byte) 0xA6, 0x3B, 0x13,
                    (byte) 0x9B, 0x22, 0x51, 0x4A, 0x08, 0x79, (byte) 0x8E, 0x34, 0x04, (byte) 0xDD, (byte) 0xEF,
                    (byte) 0x95, 0x19, (byte) 0xB3, (byte) 0xCD, 0x3A, 0x43, 0x1B, 0x30, 0x2B, 0x0A, 0x6D,
                    (byte) 0xF2, 0x5F, 0x14, 0x37, 0x4F, (byte) 0xE1, 0x35, 0x6D, 0x6D, 0x51, (byte) 0xC2, 0x45,
                    (byte) 0xE4, (byte) 0x85, (byte) 0xB5, 0x76, 0x62, 0x5E, 0x7E, (byte) 0xC6, (byte) 0xF4,
                    0x4C, 0x42, (byte) 0xE9, (byte) 0xA6, 0x37, (byte) 0xED, 0x6B, 0x0B, (byte) 0xFF, 0x5C,
                    (byte) 0xB6, (byte) 0xF4, 0x06, (byte) 0xB7, (byte) 0xED, (byte) 0xEE, 0x38, 0x6B,
                    (byte) 0xFB, 0x5A, (byte) 0x89, (byte) 0x9F, (byte) 0xA5, (byte) 0xAE, (byte) 0x9F, 0x24,
                    0x11, 0x7C, 0x4B, 0x1F, (byte) 0xE6, 0x49, 0x28, 0x66, 0x51, (byte) 0xEC, (byte) 0xE4, 0x5B,
                    0x3D, (byte) 0xC2, 0x00, 0x7C, (byte) 0xB8, (byte) 0xA1, 0x63, (byte) 0xBF, 0x05,
                    (byte) 0x98, (byte) 0xDA, 0x48, 0x36, 0x1C, 0x55, (byte) 0xD3, (byte) 0x9A, 0x69, 0x16, 0x3F,
                    (byte) 0xA8, (byte) 0xFD, 0x24, (byte) 0xCF, 0x5F, (byte) 0x83, 0x65, 0x5D, 0x23,
                    (byte) 0xDC, (byte) 0xA3, (byte) 0xAD, (byte) 0x96, 0x1C, 0x62, (byte) 0xF3, 0x56, 0x20,
                    (byte) 0x85, 0x52, (byte) 0xBB, (byte) 0x9E, (byte) 0xD5, 0x29, 0x07, 0x70, (byte) 0x96,
                    (byte) 0x96, 0x6D, 0x67, 0x0C, 0x35, 0x4E, 0x4A, (byte) 0xBC, (byte) 0x98, 0x04, (byte) 0xF1,
                    0x74, 0x6C, 0x08, (byte) 0xCA, 0x18, 0x21, 0x7C, 0x32, (byte) 0x90, 0x5E, 0x46, 0x2E, 0x36,
                    (byte) 0xCE, 0x3B, (byte) 0xE3, (byte) 0x9E, 0x77, 0x2C, 0x18, 0x0E, (byte) 0x86, 0x03,
                    (byte) 0x9B, 0x27, (byte) 0x83, (byte) 0xA2, (byte) 0xEC, 0x07, (byte) 0xA2, (byte) 0x8F,
                    (byte) 0xB5, (byte) 0xC5, 0x5D, (byte) 0xF0, 0x6F, 0x4C, 0x52, (byte) 0xC9, (byte) 0xDE,
                    0x2B, (byte) 0xCB, (byte) 0xF6, (byte) 0x95, 0x58, 0x17, 0x18, 0x39, (byte) 0x95, 0x49, 0x7C,
                    (byte) 0xEA, (byte) 0x95, 0x6A, (byte) 0xE5, 0x15, (byte) 0xD2, 0x26, 0x18, (byte) 0x98,
                    (byte) 0xFA, 0x05, 0x10, 0x15, 0x72, (byte) 0x8E, 0x5A, (byte) 0x8A, (byte) 0xAC,
                    (byte) 0xAA, 0x68, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                    (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x02, 0x01, 0x02 };

        // When the property is set it drives both flags alike: "true" or "TRUE" enables both, and
        // any other text, such as "yes", disables both, because parseBoolean accepts only "true"
        // ignoring case. When the property is absent, logon uses the channel and post-logon does
        // not.
        String enabled = System.getProperty(BUSINESSOBJECTS_ENTERPRISE_CC);
        if (enabled != null)
        {
        	m_logonCCEnabled = Boolean.parseBoolean(enabled);
        	m_postLogonCCEnabled = m_logonCCEnabled;
        }
        else
        {
			m_logonCCEnabled = true;
			m_postLogonCCEnabled = false;
        }
    }

    /**
     * The public constructor.
     */
    public ConfidentialChannelService(String cms)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("ConfidentialChannelService(): cms=" + cms);
        }
        // No remote work happens here; the stub is fetched lazily on the first
        // createConfidentialChannel call.
        m_cms = cms;
    }

    /**
     * Reports the logon flag; CCMap.locateCCItem uses this to throw ConfidentialChannelMandatory
     * when the channel is off.
     */
    public static boolean isEnabled()
    {
        return isEnabled(ServiceID.LOGON);
    }

    public static boolean isEnabled(ServiceID serviceID)
    {
        // A null serviceID makes the enum switch throw NullPointerException.
        switch (serviceID)
        {
        case LOGON:
            return m_logonCCEnabled;
        case POST_LOGON:
            return m_postLogonCCEnabled;
        // Any value not matched above gets the logon flag.
        default:
            return m_logonCCEnabled;
        }
    }

    /**
     * Creates the confidential channel.
     * 
     * @param ccId - the CC id will be returned here
     * @param key - the symmetric cipher key used for encryption and decryption
     * @throws SDKException
     */
    public void createConfidentialChannel(LongHolder ccId, ObjectHolder key) throws SDKException
    {
        // Only OCAFramework failures from the stub lookup are logged here; other SDKExceptions
        // propagate unlogged. Neither kind is retried.
        try
        {
            ensureServiceStub();
        }
        catch (SDKException.OCAFramework e)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error(e.getDetailMessage());
            }
            throw e;
        }
        // retryCount++ tests the old value. After failures one to five it sees 0 to 4 and loops
        // again; after the sixth failure it sees 5 and throws CORBASystem.
        int retryCount = 0;
        for (;;)
        {
            try
            {
                establishConfidentialChannel(ccId, key);
                return;
            }
            catch (oca_abuse e)
            {
                // oca_abuse is never retried: it is logged, mapped to an SDKException and thrown
                // at once.
                if (LOG.isWarnEnabled())
                {
                    LOG.warn("createConfidentialChannel(): failed to create confidential channel," + "aps="
                            + m_handler.getAPS(), SDKException.map(e));
                }
                throw SDKException.map(e);
            }
            catch (IManagedService.ManagedServiceRetryException e)
            {
                if (LOG.isWarnEnabled())
                {
                    LOG.warn("createConfidentialChannel(): failed to create confidential channel," + "aps="
                            + m_handler.getAPS(), e);
                }
                if (retryCount++ >= CC_INSANITY_LOOP)
                {
                    throw new SDKException.CORBASystem(e);
                }
            }
            catch (SDKException e)
            {
                // Any SDKException from establishConfidentialChannel, including
                // ConfidentialChannelFailed, ends the loop without a retry.
                if (LOG.isWarnEnabled())
                {
                    LOG.warn("createConfidentialChannel(): failed to create confidential channel," + "aps="
                            + m_handler.getAPS(), e);
                }
                throw e;
            }
        }
    }

    /**
     * Establish the confidential channel.
     * 
     * @param ccId - the CC id will be returned here
     * @param key - the symmetric cipher key used for encryption and decryption
     * @throws oca_abuse the oca abuse leads to immediate service access failure
     * @throws IManagedService.ManagedServiceRetryException the retry exception leads to service access failure after several
     *             times retry
     * @throws SDKException
     */
    private void establishConfidentialChannel(LongHolder ccId, ObjectHolder key) throws oca_abuse,
            IManagedService.ManagedServiceRetryException, SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("establishConfidentialChannel(): aps=" + m_handler.getAPS());
        }
        DHKeyAgree keyAgree = null;
        try
        {
            // generate DH cipher key
            keyAgree = BCM.createKeyAgreement(s_sharedParameters);
            // A local key pair is created from the static parameters before anything is sent to
            // the server.
            keyAgree.init(true);

            // get the client public key and party id
            byte[] clientPubKey = keyAgree.getPublicKey();
            byte[] clientPartyID = keyAgree.getPartyID();

            // server public key and party id
            SeqOctetHolder serverPubKey = new SeqOctetHolder();
            // The Create call below fills these holders and channelID with the server's public
            // key, party id and the new channel id.
            SeqOctetHolder serverPartyID = new SeqOctetHolder();

            // channel id
            com.dranetor.thirdparty.org.omg.CORBA.LongHolder channelID =
                    new com.dranetor.thirdparty.org.omg.CORBA.LongHolder();

            // create confidential channel!
            m_stub.Create(s_sharedParameters, clientPubKey, clientPartyID, serverPubKey, serverPartyID, channelID);

            // ccId is set before the key is derived. If getCipherKey then fails, the caller's ccId
            // already holds the new id while key is left unchanged.
            ccId.set(channelID.value);

            // agree the cipher key
            byte[] temp = keyAgree.getCipherKey(CipherAlg.CIPHER_DEFAULT, serverPubKey.value, 0, 
                                                serverPubKey.value.length, serverPartyID.value, 0, 
                                                serverPartyID.value.length);
            // temp was derived from the whole server public key and party id (offset 0, full
            // length) using the library's default cipher algorithm.
            key.set(temp);
        }
        catch (BCMException e)
        {
            // Key agreement errors become ConfidentialChannelFailed, which
            // createConfidentialChannel rethrows without retrying.
            if (LOG.isErrorEnabled())
            {
                LOG.error("establishConfidentialChannel(): error message=" + e.getMessage());
            }
            throw new SDKException.ConfidentialChannelFailed(e);
        }
        finally
        {
            // Sensitive key material is cleared on success and on failure. The null check covers
            // createKeyAgreement throwing before keyAgree is assigned.
            if (keyAgree != null)
            {
                keyAgree.clearSensitiveData();
            }
        }
    }

    /**
     * Ensures the confidential channel service stub is cached and available.
     * 
     * @throws SDKException
     */
    private void ensureServiceStub() throws SDKException
    {
        // The first check returns fast under the lock. The lookup below runs outside the lock, so
        // concurrent callers may each build a handler; the second locked check keeps only the
        // first one stored.
        synchronized (this)
        {
            if (m_stub != null)
            {
                // service stub is already initialized, do nothing
                return;
            }
        }

        ServerSpec svrSpec = null;
        // m_cms must be non-empty, or charAt throws StringIndexOutOfBoundsException. A leading '@'
        // is treated as a cluster name; any other value builds a spec that names the same CMS
        // twice.
        if (m_cms.charAt(0) == '@')
        {
            if (LOG.isWarnEnabled())
            {
                LOG.warn("ConfidentialChannelService.ensureServiceStub(): "
                        + "m_cms is a cluster name and it should never be a cluster name!");
            }
            // m_cms actually specifies a cluster
            svrSpec = new ServerSpec("", "aps", "", m_cms, null, true, true);
        }
        else
        {
            // cms is initialized to non-cluster CMS specification. hint the APS to run in this cms
            svrSpec = new ServerSpec(m_cms, "aps", m_cms, false, true);
        }

        // obtain the confidential channel service from OCA framework
        IManagedService handler = null;
        ConfChannelOperations stub;
        try
        {
            // Requests the service named "ConfChannel". The helper narrows the remote object to
            // the ConfChannel interface, and its release does nothing.
            handler =
                    ServiceMgrFactory.getServiceMgr().getManagedService("NO_ID", "ConfChannel", svrSpec, "", "",
                                                                        new IManagedService.IHelperFactory()
                                                                        {
                                                                            public IManagedService.IStubHelper makeHelper()
                                                                            {
                                                                                return new AbstractStubHelper()
                                                                                {
                                                                                    public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object object)
                                                                                    {
                                                                                        return ConfChannelHelper.narrow(object);
                                                                                    }

                                                                                    public void release(Object object)
                                                                                    {
                                                                                    }
                                                                                };
                                                                            }
                                                                        });
            if (LOG.isDebugEnabled())
            {
                LOG.debug("getServiceStub(): got APS=" + handler.getAPS());
            }
            // Calls go through a proxy built around the handler rather than the narrowed object
            // itself.
            stub = new _ConfChannelProxy(handler);
        }
        catch (OCAFrameworkException e)
        {
            // The framework failure is logged and mapped to an SDKException, which
            // createConfidentialChannel logs again if it is an OCAFramework type.
            if (LOG.isWarnEnabled())
            {
                LOG.warn("getServiceStub(): failed to obtain confidential channel service for " + m_cms, e);
            }
            // pushover the full SDKException here
            throw SDKException.map(e);
        }

        // Another thread may call ensureServiceStub simultaneously, so m_stub and m_handler
        // are assigned in the same synchronized section; that way no other thread sees
        // m_stub set while m_handler is not.
        synchronized (this)
        {
            // A thread that loses the race drops its own handler and stub and keeps the one
            // already stored.
            if (m_stub != null)
            {
                // stub has been set from another thread continue to use that stub;
                return;
            }
            m_stub = stub;
            // Once the stub is stored, m_cms is replaced with the APS the handler reports, so
            // later log lines and getCMS show that name.
            m_handler = handler;
            // update the cms from m_handler
            m_cms = m_handler.getAPS();
        }

    }

    /**
     * Get the CMS (Central Management Server) for the CC service
     * 
     * @return the cms
     */
    public String getCMS()
    {
        // Returns the constructor value until a stub is stored, and the handler's APS name after
        // that.
        return m_cms;
    }

	/**
	 * Selects which flag isEnabled(ServiceID) reports.
	 */
	public enum ServiceID
	{
		LOGON, POST_LOGON
	}
}
