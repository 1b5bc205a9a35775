package com.dranetor.sdk.occa.security.internal;

import com.dranetor.celib.collections.ISupportObjectLocal;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.Serializable;

/**
 *
 * A security session created from a server logon.
 *
 */
class ServerLogonSession extends SecuritySession implements ISecuritySession, Serializable, ISupportObjectLocal
{
    /**
     * Constructor
     * @param aps String APS Name
     * @param uri String user URI
     * @param token String logon token
     * @param cb String cluster name
     * @param loginInfoBag the login information
     * @throws SDKException
     */
      ServerLogonSession ( String aps, String uri, String token, String cb,IProperties loginInfoBag ) throws SDKException
      {
          // The session version is derived from the user URI before the superclass is built.
          super(aps, uri, token, cb,loginInfoBag,SessionCheck.getSessionVersion(uri));
      }

  
      /**
       * Constructor
       * @param aps String APS Name
       * @param uri String user URI
       * @param token String logon token
       * @param cb String cluster name
       * @param loginInfoBag the login information
       * @param currSessionLocaleID the current session locale ID
       * @throws SDKException
       */
        ServerLogonSession ( String aps, String uri, String token, String cb  ,IProperties loginInfoBag,int currSessionLocaleID) throws SDKException
        {
            super(aps, uri, token, cb,loginInfoBag,currSessionLocaleID,SessionCheck.getSessionVersion(uri));
        }

    /**
     * No-argument constructor.
     */
    public ServerLogonSession()
    {
    }
    
    /**
     * Always true for this class, which marks the session as created from a server logon.
     */
    public boolean isServerLogonSession()
    {
    	return true;
    }

    protected PropertyBag createSerializationBag()
    {
    	PropertyBag ans= super.createSerializationBag();
    	// A true SI_SERVER_LOGON_SESSION flag is added to the inherited serialization bag, so the
    	// serialized form records that this session was a server logon.
    	ans.addItem(PropertyIDs.SI_SERVER_LOGON_SESSION,new Boolean(true),0);
    	return ans;
    }	
}
