/*
 * Issues and releases logon tokens over a remote session stub, and creates session tokens. The
 * constructor picks one of two stubs by checking the service URI and records the matching
 * SessionVersion, which every later method switches on. Creating and releasing logon tokens works
 * only on the OLD path, while createSessionToken works only on the NEW path and also needs a
 * subscriber. Tokens handed back to callers are prefixed with the handler's APS name and '@'.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ILogonTokenMgr;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/** An internal helper class to manage logon tokens. Not to be used by clients.
 */
class LogonTokenMgr implements ILogonTokenMgr, ILogonTokenMgr2
{
  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.LogonTokenMgr");

  /**
   * Stays null when the one-argument constructor is used, in which case createSessionToken always
   * fails with InvalidArg.
   */
  private LogonTokenUpdateEvent m_subscriber;

  LogonTokenMgr(IManagedService handler)
     throws SDKException
  {
    this(handler, null);
  }

  LogonTokenMgr(IManagedService handler, LogonTokenUpdateEvent subscriber)
     throws SDKException
  {
    m_handler      = handler;
    m_subscriber   = subscriber;

    // The stub type and m_sessionVersion are fixed here together, and the cast in
    // createSessionToken relies on NEW always meaning a _SessionBatchEx3Proxy stub.
    if (SessionCheck.isNewSessionStyle(m_handler.getURI()) == true) {
      m_sessionStub = (new _SessionBatchEx3Proxy(handler));
      m_sessionVersion = SessionVersion.NEW;
    }
    else {
      m_sessionStub = (new _SessionExProxy(handler));
      m_sessionVersion = SessionVersion.OLD;
    }
  }

  /** @see com.dranetor.sdk.occa.security.ILogonTokenMgr#createLogonToken(String,int,int)
   */
  public String createLogonToken(String clientComputerName,
                                 int validMinutes,
                                 int validNumOfLogons)
     throws SDKException
  {
    if (LOG.isDebugEnabled()) {
      LOG.debug("createLogonToken(): machineName=" + clientComputerName + ",valid minutes=" + validMinutes
                + ",validNumOfTokens=" + validNumOfLogons);
    }

    if (null == clientComputerName) {
      throw new SDKException.InvalidArg("clientComputerName");
    }

    try {
      String finalToken;

      // Any version other than NEW, which is OLD as set by the constructor, takes the default
      // branch.
      switch (m_sessionVersion) {
        default :
          StringHolder strTokenHolder = new StringHolder();
          m_sessionStub.GetLogonTokenEx(clientComputerName, validMinutes, validNumOfLogons, strTokenHolder);
          String token = strTokenHolder.value;
          // The bare server token becomes e.g. "apsA@tok123" when getAPS() returns "apsA" and the
          // stub fills in "tok123".
          finalToken = m_handler.getAPS() + "@" + token;
          break;

        case NEW :
          throw new SDKException.NotImplemented("createLogonToken");
      }

      return finalToken;
    }
    catch (oca_abuse e) {
      LOG.warn("createLogonToken(): failed to create token, machineName=" + clientComputerName + ",valid minutes="
               + validMinutes + ",validNumOfTokens=" + validNumOfLogons, e);
      // Remote oca_abuse failures are logged with the request arguments and then rethrown as the
      // mapped SDKException.
      throw SDKException.map(e);
    }

  }

  /** @see com.dranetor.sdk.occa.security.ILogonTokenMgr#createWCAToken(String,int,int)
   */
  public String createWCAToken(String clientComputerName,
                               int validMinutes,
                               int validNumOfLogons)
     throws SDKException
  {
    String token = null;
    // Null names and NEW-style sessions fail inside createLogonToken, before the suffix is
    // appended.
    token = createLogonToken(clientComputerName,validMinutes,validNumOfLogons);
    token += "ONEOFF";
    return token;
  }

  /** @see com.dranetor.sdk.occa.security.ILogonTokenMgr#releaseToken(String)
   */
  public void releaseToken(String token)
     throws SDKException
  {
    try {
      // Only the token returned by TokenReader reaches the stub, while the failure log still
      // records the caller's original string.
      String actualToken = TokenReader.extractTokenWithoutLeadingCMS(token);

      switch (m_sessionVersion) {
        default :
          m_sessionStub.ReleaseTokenEx(actualToken);
          break;

        case NEW :
          throw new SDKException.NotImplemented("releaseToken");
      }
    }
    catch (oca_abuse e) {
      LOG.warn("releaseToken(): Failed to relase token, token=" + token, e);
      throw SDKException.map(e);
    }
  }

  /** @see com.dranetor.sdk.occa.security.ILogonTokenMgr#getDefaultToken()
   */
  public String getDefaultToken()
  {
    return m_handler.getToken();
  }

  public String createSessionToken(int validMinutesAfterSessionInvalidation)
      throws SDKException
  {
    // The checks run in a fixed order: session version first, then the subscriber, then minutes,
    // where zero is accepted and only negative values are rejected.
    if (m_sessionVersion == SessionVersion.NEW) {
      if (m_subscriber != null) {
        if (validMinutesAfterSessionInvalidation >= 0) {
          String sessionToken = null;
          try {
            // The reason we can case is because the constructor ensures we if we're new
            // we'll have a new stub.
            _SessionBatchEx3Proxy tempStub = (_SessionBatchEx3Proxy) m_sessionStub;
            int tries = 1;
            // Retry when decrypting the returned tokens fails
            while (true) {
              try {
                SeqOctetHolder sessionTokenHolder = new SeqOctetHolder(),newDefaultTokenHolder = new SeqOctetHolder();
                // The key is read again on each attempt, so a retry decrypts with the handler's
                // current key.
                byte[] sessionKey = m_handler.getKey();
                tempStub.GetSessionToken(validMinutesAfterSessionInvalidation,sessionTokenHolder,newDefaultTokenHolder);
                sessionToken = DHHelper.decryptToString(sessionTokenHolder.value, sessionKey);
                String newFailoverTokenWithoutHost = DHHelper.decryptToString(newDefaultTokenHolder.value,sessionKey);
                // The subscriber is told about the new default token before the loop exits, so a
                // decryption failure on either value means it is not notified on that attempt.
                this.m_subscriber.logonTokenNoHostUpdated(newFailoverTokenWithoutHost);
                break;
              }
              catch (SDKException.EncryptionError ex) {
                // Attempts 1 to 4 that fail to decrypt loop back and call GetSessionToken again,
                // while a fifth failure (tries == 5) rethrows the EncryptionError.
                if (tries >= 5) {
                  throw ex;
                }
                else {
                  if (tries++ >= 5) {
                    break;
                  }
                }
              }
            }
          }
          catch (oca_abuse oca_abuse) {
            LOG.warn("createSessionToken: failed to create lightweight token",oca_abuse);
            throw SDKException.map(oca_abuse);
          }
          // This line is reached only after a successful decryption, because every failure path
          // throws, so sessionToken is non-null here.
          return m_handler.getAPS() + "@" +
                 sessionToken;
        }
        else {
          throw new SDKException.InvalidArg("validMinutesAfterSessionInvalidation");
        }
      }
      else {
        throw new SDKException.InvalidArg("m_subscriber");
      }
    }
    else {
      throw new SDKException.OperationNotAvailableInThisEnterpriseVersion();
    }
  }

  private IManagedService m_handler;
  private SessionExOperations m_sessionStub;
  private SessionVersion m_sessionVersion;
}
