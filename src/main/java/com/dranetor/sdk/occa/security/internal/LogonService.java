/*
 * Logs a client on to a logon service on an APS server and turns the property string it returns
 * into a security session. Password, GSS-credential and trusted logons go through doUserLogon;
 * token and shared-session logons go through logonWithTokenHelper; acquireSecurityContext runs a
 * server-side SSO exchange. Each path first resolves and caches a stub through ensureServiceStub
 * or ensureTokenServiceStub, which wrap the newest logon interface the server offers. When the
 * confidential channel is enabled and the stub is at least LogonEx5, inputs and outputs are
 * encrypted with a key from CCMap. Retries rewrite the shared fields m_aps, the stubs and
 * m_handler, so a stub must be ensured before any code reads m_handler.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.holder.LongHolder;
import com.dranetor.celib.holder.ObjectHolder;
import com.dranetor.celib.misc.StringUtil;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.uri.OcaURI;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.FailoverLogonService;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.IManagedServiceHelper;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx3Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx5Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx6Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_id;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_type;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKLogonException;
import com.dranetor.sdk.occa.security.IEnterpriseLogonInformation;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;

/**
 * An instance starts bound to one APS string, but token-logon failover can overwrite m_aps and
 * clear m_stubForToken so that the next ensure call resolves a different server. The two stubs are
 * cached separately, while m_handler is shared and holds whichever managed service was stored
 * last.
 */
class LogonService implements ILogonService {
   private static final ILogger LOG = LoggerManager
         .getLogger("com.dranetor.sdk.occa.security.internal.LogonService");
   /**
    * Sent as the version argument of every remote logon call, and reported as the client side in
    * UnsupportedEnterpriseVersion errors raised here.
    */
   private static final int s_version = 1400;
   /**
    * Used by user, trusted and SSO logon; null until ensureServiceStub stores a proxy. It is typed
    * as the Ex3 interface that every proxy is cast to, and call sites test it with instanceof
    * before using newer operations.
    */
   private LogonEx3Operations m_stub;
   /**
    * Used only by token and shared-session logon; cleared by failover in logonWithTokenHelper so
    * that ensureTokenServiceStub looks the server up again.
    */
   private LogonEx3Operations m_stubForToken;
   private String m_aps;
   private PlugInLoader m_loader;
   private IManagedService m_handler;
   /**
    * OLD routes calls to the Ex5 operations and NEW to the LogonEx6 session operations; with NEW,
    * both ensure methods refuse any stub that is not LogonEx6.
    */
   private SessionVersion m_sessionVersion;
   /**
    * Caps failover retries in doUserLogon: the count is checked before it is raised, so with 2 the
    * third failover failure is thrown.
    */
   private static final int LOGON_INSANITY_LOOP = 2;
   /**
    * Caps transient retries in doUserLogon: the check uses a post-increment, so counts 0 to 19
    * retry and the twenty-first ManagedServiceRetryException is thrown as CORBASystem.
    */
   private static final int FAILOVER_INSANITY_LOOP = 20;
   /**
    * Passed as the service id when the token stub is requested, while ensureServiceStub asks with
    * "NO_ID", so the two stubs are requested under different ids.
    */
   private static final String LOGON_WITH_TOKEN_ID = "1";
   private static final String s_hostname;
   private static final String s_ip;
   private final static LogonStubHelperFactory s_logonStubHelperFactory = new LogonStubHelperFactory();

   static {
      String ip;
      String hostName;
      // Resolved once when the class loads; if the local host cannot be resolved, both values
      // become empty strings and logons still proceed with them.
      try {
         InetAddress addr = InetAddress.getLocalHost();
         ip = addr.getHostAddress();
         hostName = addr.getCanonicalHostName();
      } catch (UnknownHostException e) {
         ip = "";
         hostName = "";
      }
      s_hostname = hostName;
      s_ip = ip;
   }

   /**
    * Creates a logon client
    * 
    * @param aps APS address
    */
   LogonService(String aps) {
      // Delegates with newStyle false, so the session version is OLD.
      this(aps, false);
   }

   /**
    * Creates a logon client
    * 
    * @param aps APS address
    * @param newStyle Session version - New (true) or old (false)
    */
   LogonService(String aps, boolean newStyle) {
      if (LOG.isDebugEnabled())
         LOG.debug("LogonService(): aps=" + aps);
      m_aps = aps;
      m_loader = new PlugInLoader();
      m_sessionVersion = newStyle ? SessionVersion.NEW : SessionVersion.OLD;
   }

   // ILogonService impl
   public ISecuritySession logonWithToken(String token) throws SDKException {
      // Uses the local host name and IP resolved at class load as the reported logon information.
      return logonWithToken(token, getCurrentLogonIPInfo());
   }

   /**
    * Every entry point that receives no caller-supplied information reports this machine through
    * this method.
    */
   IEnterpriseLogonInformation getCurrentLogonIPInfo() {
      IEnterpriseLogonInformation info = new EnterpriseLogonInformation(true);
      info.setReportedHostname(s_hostname);
      info.setReportedIP(s_ip);
      return info;
   }

   /**
    * A null info gets a fresh EnterpriseLogonInformation. Any other info is cast to
    * EnterpriseLogonInformation, so a different IEnterpriseLogonInformation implementation fails
    * here with ClassCastException. The resulting URL is sent in clear or encrypted, depending on
    * the caller.
    */
   private String getLogonInfoURL(IEnterpriseLogonInformation info) {
      EnterpriseLogonInformation _info;
      if (info == null) {
         _info = new EnterpriseLogonInformation();
      } else {
         _info = (EnterpriseLogonInformation) info;
      }
      // Only when isSDKSet is false, the getters are probed for a value. If the reported IP getter
      // throws and the reported host name getter also throws, the reported IP is set to an empty
      // string; the resolved pair is handled the same way.
      if (_info.isSDKSet() == false) {
         try {
            _info.getReportedIP();
         } catch (SDKException e) {
            try {
               _info.getReportedHostname();
            } catch (SDKException e1) {
               _info.setReportedIP("");
            }
         }
         try {
            _info.getResolvedIP();
         } catch (SDKException e) {
            try {
               _info.getResolvedHostname();
            } catch (SDKException e2) {
               _info.setResolvedIP("");
            }
         }
      }
      return _info.getURL();
   }

   // ILogonService impl
   public ISecuritySession userLogon(String user, String pwd, String auth)
         throws SDKException {
      // Server is replaceable here, because the four-argument doUserLogon passes true.
      return doUserLogon(new LogonCred(user, pwd), auth, getCurrentLogonIPInfo(), false);
   }

   // ILogonService impl
   public GSSCredential acquireSecurityContext(ByteArrayOutputStream inBuffer,
         String ssoAuthMethod, SDKPropertyBag propBag) throws SDKException {

      // The value of ssoAuthMethod picks the mode. Exactly "SSO:" is a first pass: inBuffer is
      // sent once, the decrypted logon properties are unpacked into propBag, and null is returned.
      // Any other value names a plugin after the colon (for example "SSO:abc".split(":")[1] is
      // "abc"), and rounds continue until that plugin's acceptLogin stops returning 1. The
      // confidential channel is required in both modes.
      int cc_retries = 0; // to try to fix 10522
                          // -- in case CCMap is messed-up.

      boolean bFirstPass = ssoAuthMethod.equals("SSO:");

      while (true) {
         // The server may be replaced by the service manager only on the first pass.
         this.ensureServiceStub(bFirstPass);

         LongHolder ccId = new LongHolder();
         ObjectHolder key = new ObjectHolder();
         // Unlike the user and token paths, there is no clear-text fallback here: without an
         // enabled channel and a LogonEx5 stub, Unexpected is thrown.
         if (ConfidentialChannelService.isEnabled()
               && m_stub instanceof LogonEx5Operations) {
            CCItem item = CCMap.locateCCItem(this.m_handler.getAPS());
            ccId.set(item.getId());
            key.set(item.getKey());
         } else {
            if (LOG.isWarnEnabled()) {
               LOG.warn("Confidential channdel is not available");
            }
            throw new SDKException.Unexpected();
         }
         ISecurityPlugIn authPlugin = null;
         if (!bFirstPass) {
            // Get the plugin for the authentication method named after the
            // ':' in ssoAuthMethod.
            try {
               String[] parts = ssoAuthMethod.split(":");
               String authMethod = parts[1];

               // A CommunicationError behind the plugin lookup is reported as
               // UnsupportedEnterpriseVersion(s_version, 900); other framework errors are rethrown
               // unchanged.
               authPlugin = this.m_loader.getClientAuthentication(this.m_handler.getAPS(), 
                     this.m_handler.getSvr().getCluster(), authMethod);
            } catch (SDKException.OCAFramework se) {
               if (se.getCause() instanceof OCAFrameworkException.CommunicationError) {
                  throw new SDKException.UnsupportedEnterpriseVersion(s_version, 900);
               } else {
                  throw se;
               }
            }
         }
         try {
            byte[] keyArr = (byte[]) key.get();
            byte[] toCMSBufferArr = inBuffer.toByteArray();
            ObjectHolder userCred = new ObjectHolder();
            int pluginStatus;
            // The logon information is encrypted once, outside the round loop. Each round encrypts
            // the current outbound buffer, which is inBuffer at first and the plugin's output
            // after that.
            String logonInfo = getLogonInfoURL(getCurrentLogonIPInfo());
            byte[] logonInfoArr = DHHelper.encryptFromString(logonInfo, keyArr);
            do {
               int status;

               SeqOctetHolder logonPropBytesHolder = new SeqOctetHolder();
               SeqOctetHolder outBufferBytesHolder = new SeqOctetHolder();
               byte[] inBufferEncrypted = DHHelper.encryptFromBytes(
                     toCMSBufferArr, keyArr);

               // NEW calls the LogonEx6 ContinueSessionLogon; OLD and any other value call
               // ContinueLogonEx5. The NEW cast relies on ensureServiceStub having rejected
               // non-Ex6 stubs.
               switch (m_sessionVersion) {
               case OLD:
               default:
                   status = ((LogonEx5Operations) this.m_stub).ContinueLogonEx5(s_version,
                         logonInfoArr, inBufferEncrypted, ssoAuthMethod, ccId.get(),
                         logonPropBytesHolder, outBufferBytesHolder);
                  break;
               case NEW:
                   status = ((LogonEx6Operations)this.m_stub).ContinueSessionLogon(s_version,
                         logonInfoArr, inBufferEncrypted, ssoAuthMethod, ccId.get(),
                         logonPropBytesHolder, outBufferBytesHolder);
                   break;
               }

               if (LOG.isDebugEnabled()) 
                  LOG.debug("acquireSecurityContext(): status=" + status);

               // On the first pass the server status is only logged, and no plugin is consulted.
               if (bFirstPass) {
                  // First pass
                  String logonPropsValue = DHHelper.decryptToString(
                        logonPropBytesHolder.value, (byte[]) key.get());
                  IBagUnpacker unpacker = new WireOb3Unpacker();
                  unpacker.initialize(logonPropsValue);
                  propBag.unpack(unpacker);
                  
                  return null; // Always return null on the first step.
               }

               // Each server reply is decrypted with the channel key and handed to the plugin,
               // which writes the next outbound buffer and may fill userCred.
               byte[] fromCMSBufferArr = DHHelper.decryptToBytes(
                     outBufferBytesHolder.value, keyArr);
               ByteArrayOutputStream toCMSBuffer = new ByteArrayOutputStream();
               pluginStatus = authPlugin.acceptLogin(fromCMSBufferArr,
                     toCMSBuffer, userCred);
               toCMSBufferArr = toCMSBuffer.toByteArray();

            } while (pluginStatus == 1); // 1: the plugin needs another round
            // GSSCredential is filled in by the plugin's acceptLogin
            return (GSSCredential) userCred.get();

         } catch (oca_abuse e) {
            if (LOG.isWarnEnabled())
               LOG.warn("acquireSecurityContext(): call to "
                     + "ContinueLogonEx5 failed", e);
            // For error 10522, the CCMap entry for the reached APS is removed while holding the
            // CCMap instance lock. The outer loop then restarts and locates a fresh CCItem. Counts
            // 0 to 4 restart, so the sixth 10522 is mapped and thrown, as is any other error code.
            if (e.errCode == 10522) {
               if (cc_retries++ < 5) {
                  synchronized (CCMap.getInstance()) {
                     CCMap.remove(this.m_handler.getAPS());
                  }
                  if (cc_retries > 5) {
                     if (LOG.isErrorEnabled())
                        LOG.error("acquireSecurityContext(): This should never happen!");
                     return null;
                  }
                  continue;
               }
            }
            throw SDKException.map(e);
         }
      }
   }

   // ILogonService impl
   public ISecuritySession logonWithToken(String token,
         IEnterpriseLogonInformation info) throws SDKException {
      // Allows up to 5 failover retries, lets a failover fall back to the active cluster members,
      // and is not a shared session.
      return logonWithTokenHelper(token, "", info, 5, true,
            false);
   }

   ISecuritySession sharedSessionLogon(String token, String uri)
         throws SDKException {
      // The uri carries the session id, which is appended to the token on the encrypted path, and
      // the tenant id, which is used when the token stub is requested.
      return logonWithTokenHelper(token, uri, getCurrentLogonIPInfo(),
            5, true, true);
   }

   private ISecuritySession logonWithTokenHelper(String token, String uri,
         IEnterpriseLogonInformation info, int numRetries,
         boolean tryCluster, boolean isSharedSession) throws SDKException {
      // The method recurses on failover. numRetries falls by one for each recursive attempt, and
      // tryCluster is false for cluster-member attempts so they do not fan out again. A null
      // return means a path gave up without throwing; callers looping over members treat null as a
      // cue to try the next one.
      if (LOG.isDebugEnabled())
         LOG.debug("logonWithTokenHelper(): aps="
               + m_aps);

      int cc_retries = 0; // to try to fix 10522
                          // -- in case CCMap is messed-up.

      while (true) {
         // The uri is forwarded so that its tenant id becomes part of the stub request.
         ensureTokenServiceStub(uri);
         LongHolder ccId = new LongHolder();
         ObjectHolder key = new ObjectHolder();
         // Without an enabled channel and an Ex5-capable token stub, ccId and key are never set
         // and the token later goes out in clear through the Ex4 or Ex3 operation.
         if (ConfidentialChannelService.isEnabled()
               && m_stubForToken instanceof LogonEx5Operations) {
            CCItem item = CCMap.locateCCItem(m_handler.getAPS());
            ccId.set(item.getId());
            key.set(item.getKey());
         }
         String actualToken = TokenReader.extractTokenWithoutLeadingCMS(token);
         String linfo = getLogonInfoURL(info);

         byte[] linfoBytes = null;
         if (ConfidentialChannelService.isEnabled() && m_stubForToken instanceof LogonEx5Operations) {
            linfoBytes = DHHelper.encryptFromString(linfo, (byte[]) key.get());
         }

         try {
             int status;
             StringHolder  logonPropsHolder  = new StringHolder();
             SeqOctetHolder  logonPropsBytesHolder = new SeqOctetHolder();

             if (ConfidentialChannelService.isEnabled() && m_stubForToken instanceof LogonEx5Operations) {
                 // Shared sessions mark the token differently per path. The encrypted path appends
                 // "SHARED" plus the uri's session id, so token "T" with session id "42" becomes
                 // "TSHARED42". The clear path appends only "FAILVR".
                 if (isSharedSession) {
                     actualToken += "SHARED" + OcaURI.getString(uri, PropertyIDs.SESSIONID);
                 }
                 byte[] encryptedActualToken = DHHelper.encryptFromString(actualToken, 
                       (byte[]) key.get());
                 switch (m_sessionVersion) {
                    case NEW:
                       status = ((LogonEx6Operations) m_stubForToken).SessionLogonWithToken(s_version,
                             linfoBytes, encryptedActualToken, ccId.get(), 
                             logonPropsBytesHolder);
                       break;
                    case OLD:
                    default:
                       status = ((LogonEx5Operations) m_stubForToken).LogonWithTokenEx5(s_version,
                             linfoBytes, encryptedActualToken, ccId.get(), 
                             logonPropsBytesHolder);
                       break;
                 }
             } else {
                if (isSharedSession) {
                    actualToken += "FAILVR";
                }
                // Ex4 stubs also receive the clear logon information URL; Ex3 stubs receive only
                // the token.
                if (m_stubForToken instanceof LogonEx4Operations) {
                    status = ((LogonEx4Operations) m_stubForToken).LogonWithTokenEx4(s_version,
                             linfo, actualToken, logonPropsHolder);
                 } else {
                    status = m_stubForToken.LogonWithTokenEx3(s_version,
                             actualToken, logonPropsHolder);
                 }
             }

             if (LOG.isDebugEnabled())
                 LOG.debug("logonWithTokenHelper(): status=" + status);

             String logonPropsValue;
             // The properties are decrypted with the same channel key only when the encrypted path
             // produced them; otherwise the string holder is used as returned.
             if (ConfidentialChannelService.isEnabled() 
                   && m_stubForToken instanceof LogonEx5Operations) {
                 logonPropsValue = DHHelper.decryptToString(
                       logonPropsBytesHolder.value, (byte[]) key.get());
             } else {
                 logonPropsValue = logonPropsHolder.value;
             }
             // The session is tied to the APS that m_handler actually reached, which after
             // failover differs from the string the instance was created with.
             return createSession(m_handler.getAPS(), m_handler.getSvr().getCluster(), logonPropsValue, (byte[]) key.get());

         } catch (oca_abuse e) {
            if (LOG.isWarnEnabled())
               LOG.warn("logonWithTokenHelper(): failed to logon", e);
            // Once numRetries reaches zero, any failure is mapped and thrown, before any
            // error-code-specific handling.
            if (numRetries <= 0) {
               if (LOG.isWarnEnabled())
                  LOG.warn("logonWithTokenHelper(): Failed to "
                        + "reconnectCMS, no more retries", e);
               throw SDKException.map(e);
            }
            // For 10522, the CCMap entry for the APS is dropped and the loop retries only while
            // the channel is in use. Counts 0 to 4 qualify, so cc_retries is at most 5 after the
            // increment. If the channel is not in use, null is returned. A sixth 10522 falls
            // through and is thrown. These retries do not consume numRetries.
            if (e.errCode == 10522) {
                if (cc_retries++ < 5) {
                   synchronized (CCMap.getInstance()) {
                      CCMap.remove(m_handler.getAPS());
                   }
                   if (ConfidentialChannelService.isEnabled() && 
                         m_stubForToken instanceof LogonEx5Operations && 
                         cc_retries <= 5) {
                      continue;
                   }
                   if (LOG.isErrorEnabled()) {
                       LOG.error("logonWithTokenHelper: This should never happen!");
                   }
                   return null;
                }
            }
            // For 10521, a failover CMS named in the exception is tried first. When none is named,
            // and only when tryCluster is true, the active members of the current APS cluster are
            // tried.
            if (e.errCode == 10521) {
                if (LOG.isWarnEnabled())
                    LOG.warn("logonWithTokenHelper(): "
                          + "ERR_RETRY_FAILOVER_LOGON", e);

               // Retry on the failed-over CMS if the server named one,
               // otherwise on the active members of the cluster.
                String failoverCMS = FailoverLogonService.getFailedOverCMS(e);
                if (failoverCMS == null || failoverCMS.equals("")) {
                    if (!tryCluster) {
                       // Returning null lets an enclosing cluster-member loop move on to its next
                       // server.
                       return null;
                    }
                  ServerSpec spec = new ServerSpec("", "", m_aps);
                  String[] servers = ServiceMgrFactory.getServiceMgr()
                        .getActiveClusterMembers(spec);
                  // Members are tried in order, and each attempt lowers the shared numRetries.
                  // Entering with 5, the first member gets 4 and the second gets 3. Only a null
                  // result moves on to the next member: an exception from a member ends the
                  // search. If every member returns null, the original error is mapped and thrown
                  // below.
                  if (servers != null && servers.length > 0) {
                     // Try to logon with the old token using each CMS
                     // until one succeeds.
                     for (int i = 0; i < servers.length; i++) {
                        // m_aps keeps the last member tried, and clearing the stub forces the
                        // recursive call to resolve that server.
                        this.m_aps = servers[i];
                        this.m_stubForToken = null;
                        numRetries--;
                        
                        ISecuritySession result
                            = logonWithTokenHelper(token, uri, info, numRetries,
                                                   false, isSharedSession);
                        if (result != null)
                           return result;
                     }
                  }
               } else {
                  // Retry this CMS with the failed over CMS's address as the 
                  // new APS.
                  this.m_aps = failoverCMS;
                  // The named failover CMS has replaced m_aps, and clearing the stub makes the
                  // recursive call resolve it. tryCluster is turned back on for that attempt.
                  m_stubForToken = null;
                  numRetries--;

                  return logonWithTokenHelper(token, uri, info, numRetries,
                                              true, isSharedSession);
               }
            }
            // Reached for error codes not handled above, and after a cluster search in which no
            // member returned a session.
            throw SDKException.map(e);
         }
      }
   }

   // ILogonService impl
   public ISecuritySession userLogon(String user, String pwd, String auth,
         IEnterpriseLogonInformation info) throws SDKException {
      return doUserLogon(new LogonCred(user, pwd), auth, info, false);
   }

   // ILogonService impl
   public ISecuritySession userLogonToSpecificCMS(String user, String pwd,
         String auth, IEnterpriseLogonInformation info) throws SDKException {
      // Passes isServerReplaceable false, so the ServerSpec does not allow the service manager to
      // substitute another server.
      return doUserLogon(new LogonCred(user, pwd), auth, info, false, false);
   }

   // ILogonService impl
   public ISecuritySession trustedLogon(String user, String password,
         IEnterpriseLogonInformation info) throws SDKException {
      // A null info falls back to local host information; auth is null because trusted logon uses
      // no authentication plugin.
      IEnterpriseLogonInformation realInfo = info;
      if (realInfo == null) {
         realInfo = getCurrentLogonIPInfo();
      }
      return doUserLogon(new LogonCred(user, password), null, realInfo, true);
   }

   // ILogonService impl
   public ISecuritySession userLogon(GSSCredential userCreds,
         GSSManager manager, String auth) throws SDKException {
      // The GSS credential and manager are later passed to the plugin's startLogin instead of a
      // user name and password.
      return doUserLogon(new LogonCred(userCreds, manager), auth,
            getCurrentLogonIPInfo(), false);
   }

   // ILogonService impl
   public ISecuritySession userLogon(GSSCredential userCreds,
         GSSManager manager, String auth, IEnterpriseLogonInformation LogonInfo)
         throws SDKException {
      return doUserLogon(new LogonCred(userCreds, manager), auth, LogonInfo,
            false);
   }

   public String toString() {
      // Shows both the configured APS and the APS the handler actually reached, which can differ
      // after failover or an '@' lookup.
      return "(LogonService:aps=" + m_aps + ", realAPS=" + m_handler.getAPS() + ")";
   }

   /**
    * Ensures that we have a stub for the logon service.
    * 
    * @throws SDKException
    */
   private void ensureTokenServiceStub(String uri) throws SDKException {
      // if have a stub, done
      synchronized (this) {
         // The cache check holds the lock, but the remote lookup runs outside it. The second check
         // below keeps a stub that another thread stored first and discards the one built here.
         if (m_stubForToken != null) {
            return;
         }
      }
      // try to find an APS. If it succeeds, handler refers to that server's
      // logon service
      IManagedService handler;
      Object proxy;
      try {
          ServerSpec svrSpec;
          // m_aps must be non-empty, because charAt(0) throws on an empty string. An '@'-prefixed
          // name selects the other ServerSpec constructor.
          if (m_aps.charAt(0) == '@') {
              // '@'-prefixed APS name
              svrSpec = new ServerSpec("", "aps", "", m_aps, null, true, false);
          } else {
              svrSpec = new ServerSpec(m_aps, "aps", m_aps, true, true);
          }
          
          // The tenant id is read only from a non-blank uri, and a tenant URI is built only from a
          // non-blank tenant id; otherwise an empty string is passed.
          String tenantId = (StringUtil.isNullOrBlank(uri) ? "" : OcaURI.getString(uri, PropertyIDs.SI_TENANT_ID));
          String tenantUri = (StringUtil.isNullOrBlank(tenantId) ? "" : 
                  (new OcaURI(m_aps, PropertyIDs.SI_TENANT_ID, tenantId).toString()));
          
          handler = ServiceMgrFactory.getServiceMgr().getManagedService(
                  LOGON_WITH_TOKEN_ID,
                  "Logon",
                  svrSpec,
                  tenantUri,      // for the tenantid property
                  "",         // No triggerprops
                  s_logonStubHelperFactory);
          if (LOG.isDebugEnabled())
          {
              LOG.debug("ensureTokenServiceStub(): got APS=" + handler.getAPS());
          }
          // The stub is checked from Ex6 down to Ex4, and anything else gets an Ex3 proxy. A stub
          // matching several interfaces therefore gets the newest proxy.
          if (((IManagedServiceHelper) handler).getStub() instanceof LogonEx6Operations) {
              proxy = new _LogonEx6Proxy(handler);
          } else if (((IManagedServiceHelper) handler).getStub() instanceof LogonEx5Operations) {
              proxy = new _LogonEx5Proxy(handler);
          } else if (((IManagedServiceHelper) handler).getStub() instanceof LogonEx4Operations) {
              proxy = new _LogonEx4Proxy(handler);
          } else {
              proxy = new _LogonEx3Proxy(handler);
          }
          
          if ((m_sessionVersion == SessionVersion.NEW) 
                  && !(((IManagedServiceHelper) handler).getStub() instanceof LogonEx6Operations)) {
              throw new SDKException.OperationNotAvailableInThisEnterpriseVersion();
          }      
      } catch (com.dranetor.enterprise.ocaframework.OCAFrameworkException e)
      {
          if (LOG.isInfoEnabled())
              LOG.info("ensureTokenServiceStub(): failed to obtain logon service for " +  m_aps, e);
          // Only OCAFrameworkException is caught and mapped here, whereas ensureServiceStub
          // catches every Exception and wraps it in SDKLogonException.
          throw SDKException.map(e);
      }
      synchronized (this) {
         if (m_stubForToken != null) {
            return;
         }
         // Save the stub and ManagedServiceObject for later
         m_stubForToken = (LogonEx3Operations) proxy;
         m_handler = handler;
      }
   }

   /**
    * replaceable goes into the ServerSpec. It is true for ordinary logons, false for
    * userLogonToSpecificCMS, and equal to the first-pass flag in acquireSecurityContext.
    */
   private void ensureServiceStub(boolean replaceable) throws SDKException {
      // if have a stub, done
      synchronized (this) {
         if (m_stub != null) {
            return;
         }
      }
      ServerSpec svrSpec;
      if (m_aps.charAt(0) == '@') {
          // '@'-prefixed APS name
          svrSpec = new ServerSpec("", "aps", "", m_aps, null, replaceable, false);
      } else {
          svrSpec = new ServerSpec(m_aps, "aps", m_aps, replaceable, false);
      }
      // try to find an APS. If it succeeds, handler refers to that server's
      // logon service
      IManagedService handler;
      Object proxy;
      try { 
          // Requested under "NO_ID" with no tenant, unlike the token stub.
          handler = ServiceMgrFactory.getServiceMgr().getManagedService(
                  "NO_ID",
                  "Logon",
                  svrSpec,
                  "",         // No SI_TENANT_ID
                  "",         // No triggerprops
                  s_logonStubHelperFactory);
          if (LOG.isDebugEnabled())
          {
              LOG.debug("ensureServiceStub(): got APS=" + handler.getAPS());
          }
          if (((IManagedServiceHelper) handler).getStub() instanceof LogonEx6Operations) {
              proxy = new _LogonEx6Proxy(handler);
          } else if (((IManagedServiceHelper) handler).getStub() instanceof LogonEx5Operations) {
              proxy = new _LogonEx5Proxy(handler);
          } else if (((IManagedServiceHelper) handler).getStub() instanceof LogonEx4Operations) {
              proxy = new _LogonEx4Proxy(handler);
          } else {
              proxy = new _LogonEx3Proxy(handler);
          }
          
          if ((m_sessionVersion == SessionVersion.NEW) 
                  && !(((IManagedServiceHelper) handler).getStub() instanceof LogonEx6Operations)) {
              throw new SDKException.OperationNotAvailableInThisEnterpriseVersion();
          }              
      } catch (Exception ex)
      {
          if (LOG.isInfoEnabled())
              LOG.info("ensureServiceStub(): failed to obtain logon service for " +  m_aps, ex);
          // A connection_failure cause whose reason ends with "(FWB 00024)" becomes
          // CMSDatabaseUnavailable. Other framework errors are mapped and wrapped in
          // SDKLogonException together with the APS name, and any other exception is wrapped
          // directly.
          if (ex instanceof com.dranetor.enterprise.ocaframework.OCAFrameworkException) {
              com.dranetor.enterprise.ocaframework.OCAFrameworkException ocaException 
                  = (com.dranetor.enterprise.ocaframework.OCAFrameworkException) ex;
              if (ex.getCause() instanceof connection_failure) {
                  connection_failure cause = (connection_failure) ocaException.getCause();
                  if (cause.reason.endsWith("(FWB 00024)")) {
                      throw new SDKException.CMSDatabaseUnavailable(ocaException);
                  }
              }
              Exception mappedException = SDKException.map(ocaException);
              throw new SDKLogonException(m_aps, mappedException);
          }
          throw new SDKLogonException(m_aps, ex);
      }
      synchronized (this) {
         if (m_stub != null) {
            return;
         }
         // Save the stub and ManagedServiceObject for later
         m_stub = (LogonEx3Operations) proxy;
         m_handler = handler;
      }
   }

   /**
    * A PropertyNotFound while reading the client type is ignored, leaving it null. The three
    * listed client types only need an APS version of 1150 or higher: APS 1100 throws, and APS 1200
    * passes even when it is below the SDK version. Every other type needs getAPSVersion(true) to
    * be at least the SDK version.
    */
   private void checkVersionCompatibility(ISecuritySession session,
         IEnterpriseLogonInformation info) throws SDKException {
      String clientType = null;

      try {
         if (info != null)
            if (info instanceof EnterpriseLogonInformation) {
               clientType = ((EnterpriseLogonInformation) info)
                     .getClientTypeNoEx();
            } else {
               clientType = info.getClientType();
            }
      } catch (SDKException.PropertyNotFound e) {
      }

      if (clientType != null
            && (clientType.equals("Ad_A43qjGgtJjwVO8H2lXKk")
                  || clientType.equals("AXe2sSavO5ZDnwhaEqLTmTA")
                  || clientType.equals("AR2lLhFBtFJNvRY8gIoPmGM"))) {
         // These client types accept any CMS from version 1150 on
         if (session.getAPSVersion() < 1150) {
            throw new SDKException.UnsupportedEnterpriseVersion(
                  session.getSDKVersion(), session.getAPSVersion());
         }
      } else if ((session.getAPSVersion(true)) < session.getSDKVersion()) {
         throw new SDKException.UnsupportedEnterpriseVersion(session.getSDKVersion(), session.getAPSVersion());
      }
   }

   /**
    * The property string is unpacked in wire format. Its session id and tenant id form the user
    * URI on the given server, and a failover token is built from the server name. A server-logon
    * flag selects makeServerLogonSession; otherwise a SecuritySession is made and given the
    * channel key.
    */
   private ISecuritySession createSession(String server, String cluster, String props, byte[] sessionKey) throws SDKException {
      if (LOG.isDebugEnabled())
          LOG.debug("createSession(): enter");
      IBagUnpacker unpacker = new WireOb3Unpacker();
      unpacker.initialize(props);
      SDKPropertyBag pbh = new SDKPropertyBag();
      pbh.unpack(unpacker);

      // Create a session
      String userHandle = pbh.getString(PropertyIDs.SESSIONID);
      String userID = pbh.getString(PropertyIDs.USERID);
      String tenantID = pbh.getString(PropertyIDs.SI_TENANT_ID);
      // For server "cms1" and failover token "abc", the token is "cms1@abc".
      String token = server + '@' + pbh.getString(PropertyIDs.SI_FAILOVER_TOKEN);
      Map<Integer, String> uriProps = new HashMap<Integer, String>(2);
      uriProps.put(PropertyIDs.SESSIONID, userHandle);
      uriProps.put(PropertyIDs.SI_TENANT_ID, tenantID);
      OcaURI userURI = new OcaURI(server, uriProps);
      String userURIString = userURI.toString();
      if (LOG.isDebugEnabled())
      {
          LOG.debug("createSession(): userID=" + userID + ",userHandler="
                  + userHandle + ",tenantID=" + tenantID
                  + ",uri=" + userURIString);
      }
      
      ISecuritySession session;
      if (pbh.getBoolean(PropertyIDs.SI_SERVER_LOGON_SESSION)){
        session = SecurityFactory.getFactory().makeServerLogonSession(server,
            userURIString, token, cluster, pbh);
      } else {
          session = SecurityFactory.getFactory().makeSecuritySession(server,
             userURIString, token, cluster, pbh);

          // Set session key
          ((SecuritySession) session).setSessionKey(sessionKey);
      }

      LOG.assertNotNull(session, "session is null.");
      if (LOG.isDebugEnabled())
        LOG.debug("createSession(): exit");
      return session;
   }

   /**
    * A missing property means false. A value that is not a Boolean logs a warning and also yields
    * false.
    */
   private boolean checkNeedsPropagateCredentials(IProperties props) {
      try {
         IProperty prop = props.getProperty(PropertyIDs.SI_UPDATE_DB_CREDENTIAL);

         if (prop == null) {
            return false;
         }
         return ((Boolean)prop.getValue()).booleanValue();
      } catch (java.lang.ClassCastException e) {
         if (LOG.isWarnEnabled()) {
            LOG.warn("Could not cast the value of SI_UPDATE_DB_CREDENTIAL to a Boolean.", e);
         }
      }
      return false;
   }

   private ISecuritySession doUserLogon(LogonCred logonCred, String auth,
         IEnterpriseLogonInformation info, boolean trustedLogon)
         throws SDKException {
       // Server is replaceable by default; only userLogonToSpecificCMS passes false.
       return doUserLogon(logonCred, auth, info, trustedLogon, true);
   }
       
   private ISecuritySession doUserLogon(LogonCred logonCred, String auth,
         IEnterpriseLogonInformation info, boolean trustedLogon,
         boolean isServerReplaceable) 
           throws SDKException {
      if (LOG.isDebugEnabled())
         LOG.debug("doUserLogon(): logonCred=" + logonCred + ",auth=" + auth);
      
      // Find a stub
      
      int cc_retries = 0; // to try to fix 10522
                          // -- in case CCMap is messed-up.
      ISecuritySession session;
      ISecurityPlugIn plugin;

      // The outer loop re-resolves the stub and fetches a CCItem; it restarts only after a 10522
      // break. The inner loop retries the same stub and key after failover or transient errors.
      while (true) { // loop until we have a stub and valid CCItem
         
         try {
             // Framework errors are logged with a hint about the version and rethrown; any other
             // exception propagates without this logging.
             this.ensureServiceStub(isServerReplaceable);
         }
         catch (SDKException.OCAFramework e)
         {
             if (LOG.isErrorEnabled()) {
                 LOG.error(e.getDetailMessage());
                 LOG.error("Is the CMS alive? Ensure the CMS supports SDK version " + s_version);
             }
             throw e;
         }
         if (LOG.isDebugEnabled())
             LOG.debug("doUserLogon(): aps=" + m_handler.getAPS());

         // Get a CC Item
         LongHolder ccId = new LongHolder();
         ObjectHolder key = new ObjectHolder();
         if (ConfidentialChannelService.isEnabled()
               && m_stub instanceof LogonEx5Operations) {
            CCItem item = CCMap.locateCCItem(m_handler.getAPS());
            ccId.set(item.getId());
            key.set(item.getKey());
         }

         // Find a plugin
         plugin = null;
         // Trusted logon needs no plugin; every other logon must get a non-null plugin for auth.
         if (!trustedLogon) {
            try {
               plugin = this.m_loader.getClientAuthentication(this.m_handler.getAPS(), 
                     this.m_handler.getSvr().getCluster(), auth);
            } catch (SDKException.OCAFramework se) {
               if (se.getCause() instanceof OCAFrameworkException.CommunicationError) {
                  throw new SDKException.UnsupportedEnterpriseVersion(s_version, 900);
               } else {
                  throw se;
               }
            }
            LOG.assertNotNull(plugin, "plugin is null.");
         }

         session = null;
         // Both retry counters start again from zero each time the outer loop restarts.
         int failoverRetries = 0;
         int transientRetries = 0;
         while (true) // loop until we log in successfully
         {
            try {
               if (trustedLogon) {
                  session = doTrustedLogon(logonCred, info, ccId.get(), (byte[]) key
                        .get());
               } else {
                  session = doLogon(auth, plugin, logonCred, info, ccId.get(), (byte[]) key
                        .get());
               }
               if (LOG.isDebugEnabled()) {
                  LOG.debug("doUserLogon(): exit");
               }
               return session;
            } catch (oca_abuse e) {
               if (LOG.isWarnEnabled()) {
                  LOG.warn("doUserLogon(): failed to logon, logonCred="
                        + logonCred + ",auth=" + auth + ",aps="
                        + m_handler.getAPS(), SDKException.map(e));
               }

               if (failoverRetries >= LOGON_INSANITY_LOOP) {
                  throw SDKException.map(e);
               }

               // Error 10499 is retried only when its first message is an id-type message with
               // number 42006; any other shape is thrown. A retry raises failoverRetries and
               // resets the transient count.
               if (e.errCode == 10499) {
                  // cross loop, only for a failover reported with message 42006
                  message_union[] msgs = e.messages;
                  if (msgs.length <= 0) {
                     throw SDKException.map(e);
                  }
                  message_union msg = msgs[0];
                  if (!msg.discriminator().equals(message_type.mt_id)) {
                     throw SDKException.map(e);
                  }
                  message_id msg_id = msg.msgId();
                  if (msg_id.msgId != 42006) {
                     throw SDKException.map(e);
                  }
                  failoverRetries++;
                  transientRetries = 0;
               } else if (e.errCode == 10523) {
                  throw SDKException.map(e);
               } else if (e.errCode == 10522
                     && cc_retries++ < 5) {
                  synchronized (CCMap.getInstance()) {
                     CCMap.remove(this.m_handler.getAPS());
                  }
                  break; // go back to the outer loop.
               } else {
                  throw SDKException.map(e);
               }
            } catch (IManagedService.ManagedServiceRetryException e) {
               if (LOG.isWarnEnabled()) {
                  LOG.warn("doUserLogon(): failed to logon, logonCred="
                        + logonCred + ",auth=" + auth + ",aps="
                        + this.m_handler.getAPS(), e);
               }
               // Transient retries loop back to the same call without resolving the stub again.
               if (transientRetries++ >= FAILOVER_INSANITY_LOOP) {
                  throw new SDKException.CORBASystem(e);
               }
            } catch (SDKException e) {
               if (LOG.isWarnEnabled())
                  LOG.warn("doUserLogon(): failed to logon, logonCred="
                        + logonCred + ",auth=" + auth + ",aps="
                        + this.m_handler.getAPS(), e);
               throw e;
            }
         }
         // After a break, cc_retries is at most 5, so the outer loop restarts whenever the channel
         // is in use; otherwise null is returned.
         if (ConfidentialChannelService.isEnabled()
               && m_stub instanceof LogonEx5Operations && cc_retries <= 5) {
            continue;
         }
         if (LOG.isErrorEnabled()) {
            LOG.error("doUserLogon(): this should never happen");
         }
         return null;
      }
   }

   /**
    * Fetches the parameters for auth and passes them to the plugin loader when that loader asks
    * for them. The plugin then produces the first token, and token rounds are exchanged while the
    * server returns 1. Finally the session is built, the version is checked, and database
    * credentials may be propagated.
    */
   private ISecuritySession doLogon(String auth, ISecurityPlugIn plugin,
         LogonCred logonCred, IEnterpriseLogonInformation info, long ccId,
         byte[] key) throws oca_abuse, SDKException {
      StringHolder paramsHolder = new StringHolder();
      m_stub.GetParamsEx3(s_version, auth, paramsHolder);    	  
      LOG.assertNotNull(paramsHolder.value, "params is null.");

      IBagUnpacker unpacker = new WireOb3Unpacker();
      unpacker.initialize(paramsHolder.value);
      SDKPropertyBag paramsBag = new SDKPropertyBag();
      paramsBag.unpack(unpacker);

      if (this.m_loader.needParams(auth)) {
         this.m_loader.setParams(auth, paramsBag);
      }

      // ask first token from plugin
       int pluginStatus;
      ByteArrayOutputStream tokenStream = new ByteArrayOutputStream();
      // The target name is the text after the first '@' in the cluster name: "x@clusterA" gives
      // "clusterA", and a name without '@' is kept whole because indexOf returns -1. A null or
      // empty cluster name falls back to the reached APS.
      String serverName = this.m_handler.getSvr().getCluster();
      if (serverName != null && !serverName.equals("")) {
         int index = serverName.indexOf('@');
         serverName = serverName.substring(index + 1);
      } else {
         serverName = this.m_handler.getAPS();
      }

      if (logonCred.UsePassword()) {
         pluginStatus = plugin.startLogin(logonCred.GetUsername(), logonCred
               .GetPassword(), serverName, tokenStream);
      } else {
         pluginStatus = plugin.startLogin(logonCred.GetGSSCredential(),
               logonCred.GetGSSManager(), serverName, tokenStream);
      }

      // real logon to get Ret buffer
      int serverStatus;
      StringHolder logonPropHolder = new StringHolder();
      SeqOctetHolder logonPropBytesHolder = new SeqOctetHolder();
      SeqOctetHolder logonRetBytesHolder = new SeqOctetHolder();
      String linfo = getLogonInfoURL(info);

      // The encrypted logon information is computed once and reused in every continue round below.
      byte[] encryptedlinfo = null;
      if (ConfidentialChannelService.isEnabled() && m_stub instanceof LogonEx5Operations) 
      { 
          encryptedlinfo = DHHelper.encryptFromString(linfo, key);
      }

      if (ConfidentialChannelService.isEnabled() && m_stub instanceof LogonEx5Operations) {
          byte[] encryptedTokenByteArray = DHHelper.encryptFromBytes(tokenStream
                  .toByteArray(), key);
          switch (m_sessionVersion) {
          case NEW:
              serverStatus = ((LogonEx6Operations) m_stub).UserSessionLogon(s_version, 
                    encryptedlinfo, encryptedTokenByteArray, auth, ccId, 
                    logonPropBytesHolder, logonRetBytesHolder);
              break;
          case OLD:
          default:
              serverStatus = ((LogonEx5Operations) m_stub).UserLogonEx5(s_version,
                 encryptedlinfo, encryptedTokenByteArray, auth, ccId, logonPropBytesHolder,
                 logonRetBytesHolder);
              break;
          } 
          
       } else {
          if (m_stub instanceof LogonEx4Operations) {
             serverStatus = ((LogonEx4Operations) m_stub).UserLogonEx4(s_version,
                   linfo, tokenStream.toByteArray(), auth, logonPropHolder, logonRetBytesHolder);
          } else {
              serverStatus = m_stub.UserLogonEx3(s_version, tokenStream.toByteArray(),
                    auth, logonPropHolder, logonRetBytesHolder);
          }
       }


      // check if need a new token
      while (serverStatus == 1) {
         // Each round decrypts the server reply when the channel is in use, lets the plugin
         // answer, and sends that answer through the same interface as the first call.
         ByteArrayOutputStream continueStream = new ByteArrayOutputStream();
         byte[] inBuffer;
         if (ConfidentialChannelService.isEnabled() &&
               m_stub instanceof LogonEx5Operations) 
         {
             inBuffer = DHHelper.decryptToBytes(logonRetBytesHolder.value, key);
         } else {
             inBuffer = logonRetBytesHolder.value;
         }
         pluginStatus = plugin.continueLogin(inBuffer, continueStream);

         // send the new token to the server

         if (ConfidentialChannelService.isEnabled() && m_stub instanceof LogonEx5Operations) { 
             byte[] encryptedContinueByteArray = DHHelper.encryptFromBytes(continueStream
                     .toByteArray(), key);
             switch (m_sessionVersion) {
             case NEW:
                  serverStatus = ((LogonEx6Operations) m_stub).ContinueSessionLogon(s_version, 
                       encryptedlinfo, encryptedContinueByteArray, auth, ccId, 
                       logonPropBytesHolder, logonRetBytesHolder);            	 
                 break;
             case OLD:
             default:
                  serverStatus = ((LogonEx5Operations) m_stub).ContinueLogonEx5(s_version, 
                       encryptedlinfo, encryptedContinueByteArray, auth, ccId, 
                       logonPropBytesHolder, logonRetBytesHolder);
                 break;
             }
         } else {
             if (m_stub instanceof LogonEx4Operations) {
                  serverStatus = ((LogonEx4Operations) m_stub).ContinueLogonEx4(s_version,
                         linfo, continueStream.toByteArray(), auth, logonPropHolder,
                        logonRetBytesHolder);
             } else {
                 serverStatus = m_stub.ContinueLogonEx3(s_version, continueStream.toByteArray(),
                       auth, logonPropHolder, logonRetBytesHolder);       	
             }
         }

         // Server and plugin are expected to agree on whether another round is needed.
         LOG.assertTrue(serverStatus == pluginStatus, "Assertion failed");
      }

      String logonPropString;
      if (ConfidentialChannelService.isEnabled() &&
            m_stub instanceof LogonEx5Operations) 
      {
          logonPropString = DHHelper.decryptToString(logonPropBytesHolder.value,
               key);
      } else {
          logonPropString = logonPropHolder.value;
      }
      
      ISecuritySession session = createSession(m_handler.getAPS(), m_handler.getSvr().getCluster(), logonPropString, key);

      // The version check runs after the session has been created, so an incompatible server still
      // completes the logon before the error is thrown.
      checkVersionCompatibility(session, info);
      // Only password logons can propagate credentials: the user name is stored as the DBUSER
      // profile string and the password as the DBPASS secondary credential.
      if (checkNeedsPropagateCredentials(paramsBag) && logonCred.UsePassword()) {
         IUserInfo userInfo = session.getUserInfo();
         userInfo.setProfileString("DBUSER", logonCred.GetUsername());
         userInfo.setSecondaryCredentialEx("DBPASS", logonCred.GetPassword());
      }
      return session;
   }

   /**
    * An Ex5-capable stub is required, otherwise UnsupportedEnterpriseVersion is thrown, and an
    * enabled channel is required, otherwise ConfidentialChannelMandatory is thrown. The token is
    * UTF-8 "user\npassword" followed by a zero byte, so "bob" and "pw" give 7 bytes. The returned
    * status is not checked; the decrypted properties become the session.
    */
   private ISecuritySession doTrustedLogon(LogonCred logonCred,
         IEnterpriseLogonInformation info, long ccId, byte[] key)
         throws SDKException, oca_abuse {
      if (!(m_stub instanceof LogonEx5Operations)) {
         throw new SDKException.UnsupportedEnterpriseVersion(s_version, 900);
      }
      LogonEx5Operations operations = (LogonEx5Operations) m_stub;

      if (!ConfidentialChannelService.isEnabled()) {        
         throw new SDKException.ConfidentialChannelMandatory();
      }
      ByteArrayOutputStream tokenStream = new ByteArrayOutputStream();
      StringBuilder unenc = new StringBuilder();
      unenc.append(logonCred.GetUsername()).append("\n");
      unenc.append(logonCred.GetPassword());

      try {
          // getBytes with a charset name and OutputStream.write both declare IOException, which is
          // why this block catches it.
          byte[] encBytes = unenc.toString().getBytes("UTF-8");
          tokenStream.write(encBytes);
          tokenStream.write(0);
      } catch (IOException e) {
          throw new SDKException.Unexpected(e);
      }

      String linfo = getLogonInfoURL(info);
      byte[] encryptedTokenByteArray = DHHelper.encryptFromBytes(tokenStream
            .toByteArray(), key);
      byte[] encryptedLogonInfo = DHHelper.encryptFromString(linfo, key);

      SeqOctetHolder logonPropBytesHolder = new SeqOctetHolder();
      SeqOctetHolder logonRetBytesHolder = new SeqOctetHolder();
      
      switch (m_sessionVersion) {
      case NEW:
          ((LogonEx6Operations) operations).TrustedSessionLogon(s_version, encryptedLogonInfo,
                  encryptedTokenByteArray, ccId, logonPropBytesHolder, logonRetBytesHolder);
          break;
      case OLD:
      default:
          operations.TrustedLogon(s_version, encryptedLogonInfo, encryptedTokenByteArray,
                  ccId, logonPropBytesHolder, logonRetBytesHolder);
          break;
      } 
      
      String logonPropString = DHHelper.decryptToString(logonPropBytesHolder.value,
            key);
      
      return createSession(m_handler.getAPS(), m_handler.getSvr().getCluster(), logonPropString, key);
   }
   
   /**
    * Every managed-service request made by this class gets the same LogonStubHelper instance.
    */
   private static class LogonStubHelperFactory implements IManagedService.IHelperFactory {    
       final private LogonStubHelper m_helper = new LogonStubHelper();
       
       public LogonStubHelperFactory () {
      
       }
       
       public IManagedService.IStubHelper makeHelper() {
          return m_helper;
       }
   
    }
    
    private static class LogonStubHelper extends AbstractStubHelper {
       
       LogonStubHelper () {
       }
       
       /**
        * Narrowing is tried from LogonEx6 down to LogonEx4; if all of these throw, LogonEx3 is
        * used and any exception it throws propagates. The ensure methods build their proxy from
        * the type returned here.
        */
       public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object object) {
          try {
              return LogonEx6Helper.narrow(object);
          } catch (Exception ex6) {
              try {
                  return LogonEx5Helper.narrow(object);
              } catch (Exception ex5) {
                  try {
                      return LogonEx4Helper.narrow(object);
                  } catch (Exception ex4) {
                      return LogonEx3Helper.narrow(object);
                  }
              }
          }
       }
       
       /**
        * Frees the remote stub through the Ex3 interface that every narrowed stub is cast to.
        */
       public void release(Object object) {
          ((LogonEx3Operations) object).free();
       }
    }
}
