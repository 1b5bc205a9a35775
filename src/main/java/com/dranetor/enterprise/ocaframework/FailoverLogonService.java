/*
 * Logs a session back on to a given CMS after failover, using a logon token, and reads the
 * failover CMS out of a server error. logonWithToken gets the CMS logon service from the service
 * manager and narrows it to the newest logon interface the CMS supports. It then sends the token
 * with local host info, encrypted when the confidential channel service is enabled. The reply is a
 * packed property bag, from which a new session URI and failover token are written into the
 * caller's holders. m_key keeps the channel key used by the last encrypted logon, and
 * m_sessionVersion, fixed at construction, decides which logon call is made.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.holder.StringHolder;
import com.dranetor.celib.misc.StringUtil;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.OcaURI;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.CCItem;
import com.dranetor.sdk.occa.security.internal.CCMap;
import com.dranetor.sdk.occa.security.internal.ConfidentialChannelService;
import com.dranetor.sdk.occa.security.internal.DHHelper;
import com.dranetor.sdk.occa.security.internal.SessionVersion;
import com.dranetor.sdk.occa.security.internal.TokenReader;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 *  FailoverLogonService implements the basic Failover Logon algorithm.
 *
 *  It implements the basic algorithm that is common to all the failover logons
 *  so that it can be reused in different places
 */
public class FailoverLogonService
{
    private final static ILogger LOG=LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.FailoverLogonService");
    /**
     * Version number passed as the first argument of every LogonWithToken call below.
     */
    private static final int s_version = 1400;
    /**
     * Marker that getFailedOverCMS looks for in the oca_abuse details; the CMS name follows it and
     * ends at FAILEDOVER_CMS_ENDID.
     */
    private static final String FAILEDOVER_CMS_STARTID = "try <";
    private static final int FAILEDOVER_CMS_STARTID_LENGTH = FAILEDOVER_CMS_STARTID
                                                             .length();
    private static final String FAILEDOVER_CMS_ENDID = ">";

    /**
     * Limit on retries after an invalid confidential channel id. The check cc_retries++ < 5 passes
     * for counts 0 to 4, so five retries are made and the sixth such error becomes LogonFailover,
     * for at most six logon attempts.
     */
    public static final int NUM_RECONNECT_RETRIES = 5;

    /**
     * Channel key taken from the CCMap item for the APS. It is set only when the channel is
     * enabled and the service is LogonEx5, and it is kept across calls, so getKey returns the last
     * key used.
     */
    private byte[] m_key = null;

    private SessionVersion m_sessionVersion;


    /**
     *
     * Constructor for FailoverLogonService.
     *
     * @param newStyle
     *
     */
    FailoverLogonService(boolean newStyle)
    {
        // NEW needs the CMS to offer LogonEx6 and uses SessionLogonWithToken; OLD uses whichever
        // of the Ex5, Ex4 or Ex3 calls the service supports.
        m_sessionVersion = newStyle ? SessionVersion.NEW : SessionVersion.OLD;
    }


    /**
     *
     * Logon with the given token and uri.
     * It is used internally by our failover logon algorithm
     * on which all the other HI level logons are built on.
     * It is an application's responsibility to make sure that the
     * parameters passed in here and correctly matched.
     *
     * @param aps : The aps of the cms where to relogon to
     * @param token : The logon token to be used to relogon
     * @param uri : The uri to relogon to
     * @param uriHolder : receives the new uri
     * @param tokenHolder : receives the new token
     * @throws OCAFrameworkException
     *
     * Example : Assume A has cms1, B has cms2 and C has cms3
     * if a session to A had failed over to cms2 and then cms3
     * now if a request with the old logon token is made via B
     * to cms2, it wil fail over again to cms3, with the granted
     * uri and token. The uri holder and token holder will have the
     * uri and tokens for the cms3 (new failed over cms)
     */
    void logonWithToken(String aps, final String token, final String uri,
                       StringHolder uriHolder, StringHolder tokenHolder)
                                                      throws OCAFrameworkException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("enter: logonWithToken()");
            LOG.debug("logonWithToken(): aps="+aps);

        }
        // Only realToken is sent to the CMS; the token as passed in is not used after this point.
        String realToken = TokenReader.extractTokenWithoutLeadingCMS(token);
        Object logonService = null;
        // Counts invalid channel id errors across passes of the loop below and is not reset inside
        // the loop.
        int cc_retries = 0;
        // loop is used to retry if an invalid confidential channel id is received
        while (true)
        {
            // -- Try step 1: Try Failing Over to the alternate CMS
            // create a server spec
            ServerSpec spec = new ServerSpec(aps, "aps", aps);

            // Each pass builds a fresh ServerSpec from aps and then does one of three things:
            // returns with both holders set, throws an OCAFrameworkException, or loops again after
            // an invalid channel id.
            try
            {
                if(LOG.isDebugEnabled())
                {
                    LOG.debug("logonWithToken(): Getting unmanaged logon service");

                }

                // get tenantID from failover URI
                String tenantUri = "";
                // tenantUri stays empty unless the failover URI carries a tenant id. In that case
                // it becomes a URI of aps holding only that tenant id, and it is passed to the
                // service manager as its third argument.
                if( !StringUtil.isNullOrBlank( uri ) )
                {
                    tenantUri = OcaURI.getString( uri, PropertyIDs.TENANTID);
                    if( !StringUtil.isNullOrBlank(tenantUri) )
                    {
                        tenantUri = new OcaURI( aps, PropertyIDs.TENANTID, tenantUri).toString();
                    }
                    else
                    {
                        tenantUri = "";
                    }
                }

                try
                {
                    // Narrowing falls back from LogonEx6 to Ex5, then Ex4, then Ex3, fetching the
                    // service again for each try. An exception from the final Ex3 attempt is not
                    // caught here; it goes to the outer catch blocks or out of the method.
                    logonService = LogonEx6Helper.narrow(ServiceMgrFactory.getServiceMgr()
                            .getUnmanagedService("Logon", spec, tenantUri ));
                }
                catch(Exception ex)
                {
                    if( LOG.isWarnEnabled() )
                    {
                        LOG.warn( "LogonEx6Helper.narrow failed", ex );
                    }
                    try
                    {
                        logonService = LogonEx5Helper.narrow(ServiceMgrFactory.getServiceMgr()
                                .getUnmanagedService("Logon", spec, tenantUri ));
                    }
                    catch(Exception ex2)
                    {
                        if( LOG.isWarnEnabled() )
                        {
                            LOG.warn( "LogonEx5Helper.narrow failed", ex2 );
                        }
                        try
                        {
                            logonService = LogonEx4Helper.narrow(ServiceMgrFactory.getServiceMgr()
                                    .getUnmanagedService("Logon", spec, tenantUri ));
                        }
                        catch(Exception ex3)
                        {
                            if( LOG.isWarnEnabled() )
                            {
                                LOG.warn( "LogonEx4Helper.narrow failed", ex3 );
                            }

                            logonService = LogonEx3Helper.narrow(ServiceMgrFactory.getServiceMgr()
                                    .getUnmanagedService("Logon", spec, tenantUri ));
                        }
                    }
                }

                if(LOG.isDebugEnabled())
                {
                    LOG.debug("FailoverLogonService: getting logon service cms="
                            + spec.getAPS());
                }

                // A CMS without LogonEx6 cannot serve a NEW session, so the logon is refused
                // before any call is made.
                if(m_sessionVersion == SessionVersion.NEW && !(logonService instanceof LogonEx6Operations))
                    throw new SDKException.OperationNotAvailableInThisEnterpriseVersion();

                // relogon with the new token
                com.dranetor.thirdparty.org.omg.CORBA.StringHolder logonPropsHolder =
                        new com.dranetor.thirdparty.org.omg.CORBA.StringHolder();
                // Plain-text replies arrive in logonPropsHolder and encrypted ones as bytes in
                // logonPropsBytesHolder; which one is read is decided by the check further down.
                SeqOctetHolder logonPropsBytesHolder = new SeqOctetHolder();


                if(LOG.isDebugEnabled())
                {
                    LOG.debug("logonWithToken(): logoning with token");
                }
                // -1 is sent as the channel id when no confidential channel item has been looked
                // up.
                long ccId = -1L;
                if( ConfidentialChannelService.isEnabled() && logonService instanceof LogonEx5 )
                {
                    if(LOG.isDebugEnabled())
                    {
                        LOG.debug("FailoverLogonService: confidential channel on");
                    }
                    // Looks up the channel for this APS. After an invalid id error the entry is
                    // removed below, so the next pass looks it up again.
                    CCItem item = CCMap.locateCCItem( spec.getAPS() );
                    ccId = item.getId();
                    m_key = item.getKey();
                }

                if (logonService instanceof LogonEx4)
                {
                  // Stays empty if the local host cannot be resolved; the logon still goes ahead
                  // with an empty ipInfo.
                  String ipInfo = "";
                  try
                  {
                      InetAddress addr;
                      String ip;
                      String hostname;

                      addr = InetAddress.getLocalHost();
                      ip = addr.getHostAddress();
                      hostname = addr.getCanonicalHostName();

                      // The local IP address and canonical host name are packed with WireOb3Packer
                      // into the string form that the Ex4 and later calls take, and this string is
                      // encrypted as a whole when the channel is on.
                      PropertyBag newbag = new PropertyBag();
                      newbag.addItem("SI_FIRST_IP", ip, 0);
                      newbag.addItem("SI_FIRST_HOSTNAME", hostname, 0);

                      IBagPacker packer = new WireOb3Packer();
                      ipInfo = packer.pack(newbag, -1, 0, false, 0, 0);
                  }catch(UnknownHostException
                                e){
                      if(LOG.isDebugEnabled())
                          LOG.debug("logonWithToken: unknown host error " + e.getMessage(), e);
                  }

                    // The Ex3 branch below appends the same suffix to realToken.
                    String actualToken = realToken + "FAILVR";

                    if( ConfidentialChannelService.isEnabled() && logonService instanceof LogonEx5Operations )
                    {
                        // use actualToken in the encryption
                        String sessionID = OcaURI.getString( uri, PropertyIDs.SESSIONID);

                        byte[] encryptedActualToken;
                        byte[] encryptedipInfo;

                        encryptedActualToken = DHHelper.encryptFromString( actualToken + sessionID , m_key );
                        encryptedipInfo = DHHelper.encryptFromString( ipInfo , m_key );

                        // Any session version other than NEW falls through to the Ex5 call.
                        switch(m_sessionVersion)
                        {
                        case NEW:
                            ((LogonEx6)logonService).SessionLogonWithToken(s_version, encryptedipInfo, encryptedActualToken, ccId,
                                    logonPropsBytesHolder);
                            break;
                        case OLD:
                        default:
                            ((LogonEx5)logonService).LogonWithTokenEx5(s_version, encryptedipInfo, encryptedActualToken, ccId,
                                    logonPropsBytesHolder);
                            break;
                        }
                    }
                    else
                    {
                        ((LogonEx4)logonService).LogonWithTokenEx4(s_version, ipInfo, actualToken, logonPropsHolder);
                    }
                }
                else
                {
                    ((LogonEx3)logonService).LogonWithTokenEx3(s_version, realToken + "FAILVR", logonPropsHolder);
                }

                if(LOG.isDebugEnabled())
                {
                    LOG.debug("FailoverLogonService: logonwith token success");
                }

                String logonPropsValue;

                // Uses the same check as the encrypted send, so a reply to an encrypted call is
                // decrypted with m_key and any other reply is read as plain text.
                if( ConfidentialChannelService.isEnabled() && logonService instanceof LogonEx5Operations)
                {
                    logonPropsValue = DHHelper.decryptToString( logonPropsBytesHolder.value, m_key );
                }
                else
                {
                    logonPropsValue = logonPropsHolder.value;
                }
                // create a property bag from the contents
                IBagUnpacker unpacker = new WireOb3Unpacker();
                // The reply is a WireOb3-packed bag and must be unpacked into a PropertyBag before
                // SESSIONID, TENANTID and SI_FAILOVER_TOKEN can be read.
                unpacker.initialize(logonPropsValue);

                PropertyBag pbh = new PropertyBag();
                pbh.unpack(unpacker);

                // create a uri
                Map<Integer, String> uriProps = new HashMap<Integer, String>(2);
                // The new URI carries only the session id and tenant id from the reply, attached
                // to aps.
                uriProps.put(PropertyIDs.SESSIONID, pbh
                        .getString(PropertyIDs.SESSIONID));
                uriProps.put(PropertyIDs.TENANTID, pbh
                        .getString(PropertyIDs.TENANTID));

                // pass in the failover token too...
                tokenHolder.set(aps + '@'
                        + pbh.getString(PropertyIDs.SI_FAILOVER_TOKEN));

                // For aps "cms3:6400" and a reply failover token "F1", tokenHolder gets
                // "cms3:6400@F1" and uriHolder gets the OcaURI of cms3:6400 with the new session
                // and tenant ids.
                OcaURI userURI = new OcaURI(aps, uriProps);
                uriHolder.set(userURI.toString());
                if (LOG.isDebugEnabled())
                {
                    LOG.debug("logonWithToken(): new uri=" + uriHolder.get());

                    LOG.debug("exit: logonWithToken()");
                }
                return;
            }
            catch (oca_abuse rie)
            {
                // Logs at error level, and at warn level if that is enabled, before deciding
                // whether to retry.
                LOG.error("logonWithToken(): Failed to relogon, aps="
                        + aps + ", errorCode=" + rie.errCode, rie );

                if (LOG.isWarnEnabled())
                {

                    LOG.warn("logonWithToken(): Failed to relogon, aps="
                            + aps + ", errorCode=" + rie.errCode, rie );

                }
                // if rie.errcode == 10522 JIFFY_E_INVALIDCONFIDENTIALCHANNELID
                if(rie.errCode == CCMap.ERR_INVALID_CHANNEL_ID && cc_retries++ < NUM_RECONNECT_RETRIES)
                {
                    // Reached only for an invalid channel id while retries remain. Any other
                    // oca_abuse, or the same error once retries run out, is wrapped as
                    // LogonFailover in the else branch.
                    LOG.error("logonWithToken(): Got invalid confidential channel id. cc_retries=" + cc_retries + " Failed to relogon, aps="
                            + aps + ", errorCode=" + rie.errCode, rie );
                    // Holds the CCMap instance lock while dropping the entry for this APS, so the
                    // next pass does not reuse the rejected channel id and key.
                    synchronized (CCMap.getInstance())
                    {
                        CCMap.remove(spec.getAPS());
                    }
                    // When the channel service is off or the service lacks LogonEx5Operations, the
                    // loop ends and the method returns without setting uriHolder or tokenHolder.
                    if( !ConfidentialChannelService.isEnabled() || !( logonService instanceof LogonEx5Operations ) || cc_retries > NUM_RECONNECT_RETRIES)
                    {
                        break;
                    }
                    // lets retry again
                }else{
                    throw new OCAFrameworkException.LogonFailover(aps, rie);
                }
            }
            catch (SystemException se)
            {
                if (LOG.isWarnEnabled())
                {
                    LOG.warn("logonWithToken(): SystemExeption Failed to relogon, aps="
                            + aps + ", msg=" + se.getMessage(), se);
                    LOG.warn("logonWithToken(): Failed to relogon, aps="
                            + aps, se);

                }
                // CORBA system errors are not retried; they become a CommunicationError for this
                // aps.
                throw new OCAFrameworkException.CommunicationError(aps, se);
            }
            catch (SDKException sdke)
            {
                if (LOG.isWarnEnabled())
                {
                    LOG.warn("logonWithToken(): SDKException Failed to relogon, aps="
                            + aps + ", msg=" + sdke.getMessage(), sdke);

                }
                // SDK errors are not retried either; they become a LogonFailover for this aps.
                throw new OCAFrameworkException.LogonFailover(aps, sdke);
            }
        } //end while
    }


    /**
     * Extract from the exception from previous cms indicating the new cms
     * @param t
     * @return String the cms id beyond the failover
     */

    public static String getFailedOverCMS(Throwable t)
    {
        // lets get where we have to failover to
        oca_abuse e = (oca_abuse) t;
        // t must be an oca_abuse or the cast throws ClassCastException. Null details, missing
        // markers, or markers in the wrong order all give an empty string.
        if (e.details != null)
        {
            int beginIndex = e.details.lastIndexOf(FAILEDOVER_CMS_STARTID);
            int endIndex = e.details.lastIndexOf(FAILEDOVER_CMS_ENDID);
            if (beginIndex >= 0 && endIndex >= 0 && beginIndex < endIndex)
            {
                // Takes the text between the last "try <" and the last ">". For details "moved,
                // try <cmsB:6400>" it returns "cmsB:6400".
                return e.details.substring(beginIndex + FAILEDOVER_CMS_STARTID_LENGTH, endIndex);
            }
        }
        return "";
    }

    /**
     * Returns the key from the most recent encrypted logon by this instance, or null if there has
     * been none.
     */
    public byte[] getKey(){ return m_key; }
}
