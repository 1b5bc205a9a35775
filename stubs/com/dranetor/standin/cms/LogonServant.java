/*
 * Stand-in for the central management server: the Logon service: checks user name and password (or a logon token) against the stand-in's users and opens a session.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.*;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.LogonEx4POA;
import com.dranetor.thirdparty.org.omg.CORBA.NO_IMPLEMENT;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.SIStringHandler;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class LogonServant extends LogonEx4POA
{
    /** the logon is complete: no further round with the authentication plug-in */
    private static final int DONE = 2;
    /** the error codes the stand-in reports for a refused logon */
    static final short ERR_LOGON_FAILED = 10502;
    static final short ERR_INVALID_TOKEN = 10503;

    private final CmsStandIn m_cms;

    LogonServant(CmsStandIn cms)
    {
        m_cms = cms;
    }

    /**
     * Checks the credentials the authentication plug-in sent: for secEnterprise, secLDAP and
     * secWinAD user name, password and server name on separate lines, packed by its string
     * handler and ended by a zero byte, checked against the users of that authentication. The
     * directories of other authentications (the ERP systems) are not stood for: their logons are
     * refused.
     */
    private CmsStandIn.Session logon(byte[] packet, String auth) throws oca_abuse
    {
        if (!"secEnterprise".equals(auth) && !CmsStandIn.DIRECTORIES.contains(auth))
        {
            throw CmsStandIn.abuse(ERR_LOGON_FAILED, "The logon was refused: the stand-in has no directory for " + auth + ".");
        }
        int end = packet.length;
        while (end > 0 && packet[end - 1] == 0)
        {
            end--;
        }
        String[] parts;
        try
        {
            parts = new SIStringHandler().unpack(new String(packet, 0, end, "UTF-8")).split("\n", -1);
        }
        catch (Exception e)
        {
            throw CmsStandIn.abuse(ERR_LOGON_FAILED, "The logon request could not be read.");
        }
        CmsStandIn.Session session = parts.length < 2 ? null : m_cms.logon(auth, parts[0], parts[1]);
        if (session == null)
        {
            throw CmsStandIn.abuse(ERR_LOGON_FAILED,
                "Enter a valid user name and password: the logon for " + (parts.length > 0 ? parts[0] : "") + " was refused.");
        }
        return session;
    }

    /** the properties of a new session that the SDK builds its session from */
    private String logonProps(CmsStandIn.Session session)
    {
        PropertyBag bag = new PropertyBag();
        bag.setProperty(PropertyIDs.SESSIONID, session.id);
        bag.setProperty(PropertyIDs.USERID, Integer.toString(session.userID));
        bag.setProperty(PropertyIDs.SI_TENANT_ID, 0);
        bag.setProperty(PropertyIDs.SI_USERID, Integer.toString(session.userID));
        bag.setProperty(PropertyIDs.SI_USER_CUID, m_cms.m_store.get(session.userID).props.getString(PropertyIDs.SI_CUID));
        bag.setProperty(PropertyIDs.SI_DESCRIPTION, "");
        bag.setProperty(PropertyIDs.SI_AUTHEN_METHOD, session.auth);
        bag.setProperty(PropertyIDs.SI_FAILOVER_TOKEN, m_cms.createToken(session, 0, 0));
        bag.setProperty(PropertyIDs.SI_SERVER_LOGON_SESSION, session.server);
        bag.setProperty(PropertyIDs.SI_USERNAME, session.user);
        bag.setProperty(PropertyIDs.SI_CLUSTER_NAME, m_cms.m_clusterName);
        return CmsStandIn.pack(bag);
    }

    public int ContinueLogon(byte[] sLogonToken, String pzParams, SeqPropertyHolder pProps, SeqOctetHolder pLogonToken) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public void GetParams(String pzLocale, SeqPropertyHolder pParams) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int LogonWithToken(byte[] sLogonToken, SeqPropertyHolder pProps) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int UserLogon(byte[] sLogonToken, String pzParams, SeqPropertyHolder pProps, SeqOctetHolder pLogonToken) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public void free()
    {

    }

    public int LogonWithTokenEx(String TrustedKey, SeqPropertyHolder pProps) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int ContinueLogonEx3(int hLogon, byte[] sLogonToken, String pzParams, StringHolder pzCurrentLocale, SeqOctetHolder pLogonToken) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    /** the parameters of an authentication: the properties of its plug-in's settings object */
    public void GetParamsEx3(int hLogon, String pzLocale, StringHolder pzParams) throws oca_abuse
    {
        for (ObjectStore.Entry e : m_cms.m_store.all())
        {
            if (pzLocale != null && pzLocale.equals(e.props.getString(PropertyIDs.SI_PROGID)) && "CI_SYSTEMOBJECTS".equals(e.table))
            {
                pzParams.value = CmsStandIn.pack(e.props);
                return;
            }
        }
        pzParams.value = CmsStandIn.pack(new PropertyBag());
    }

    public int LogonWithTokenEx3(int hLogon, String TrustedKey, StringHolder pzLocale) throws oca_abuse
    {
        CmsStandIn.Session session = m_cms.logonWithToken(TrustedKey);
        if (session == null)
        {
            throw CmsStandIn.abuse(ERR_INVALID_TOKEN, "The logon token is not valid: it is unknown, used up or expired.");
        }
        session.server = TrustedKey.endsWith("SERVER");
        pzLocale.value = logonProps(session);
        return DONE;
    }

    public int UserLogonEx3(int hLogon, byte[] sLogonToken, String pzParams, StringHolder pzCurrentLocale, SeqOctetHolder pLogonToken) throws oca_abuse
    {
        pzCurrentLocale.value = logonProps(logon(sLogonToken, pzParams));
        pLogonToken.value = new byte[0];
        return DONE;
    }

    public void freeEx3(int handle)
    {

    }

    public int ContinueLogonEx4(int hLogon, String pzStartOver, byte[] sLogonToken, String pzParams, StringHolder pzCurrentLocale, SeqOctetHolder pLogonToken) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int LogonWithTokenEx4(int hLogon, String pzStartOver, String TrustedKey, StringHolder pzLocale) throws oca_abuse
    {
        return LogonWithTokenEx3(hLogon, TrustedKey, pzLocale);
    }

    public int UserLogonEx4(int hLogon, String pzStartOver, byte[] sLogonToken, String pzParams, StringHolder pzCurrentLocale, SeqOctetHolder pLogonToken) throws oca_abuse
    {
        pzCurrentLocale.value = logonProps(logon(sLogonToken, pzParams));
        pLogonToken.value = new byte[0];
        return DONE;
    }
}
