package com.dranetor.erps.siebel.query;

import com.dranetor.erps.data.elib.ERPLogger;
import com.dranetor.erps.siebel.query.connector.SBAppInstancePOA;
import com.dranetor.erps.siebel.query.connector.SBQueryConnectorException;
import com.dranetor.erps.siebel.query.connector.SBTransObj;
import com.dranetor.erps.siebel.query.connector.SBTransObjHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;
import com.siebel.data.SiebelBusObject;
import com.siebel.data.SiebelDataBean;
import com.siebel.data.SiebelException;

import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Servant of one query session (SBAppInstance), created by SBQueryFactoryImpl.CreateApp. It logs on
 * to Siebel through a data bean and hands out SBTrans objects: AcquireTrans gives an empty parent
 * transaction, openQuery a query transaction on a business component, which execQuery runs and the
 * client reads through SBTransObj. logoff releases every transaction and the session itself.
 */
class SBAppObj extends SBAppInstancePOA
{
    /**
     * Logs under the ERPLogger category, not under this class.
     */
    private static Logger logger = Logger.getLogger(ERPLogger.class);

    protected String m_SvrHost = null;     // Siebel connect string given to CreateApp
    protected String m_UserNam = null;     // user name given to CreateApp
    protected SiebelDataBean m_DataBean = null;
    protected Vector m_Trans = new Vector(); // SBTrans servants handed out by this session

    public SBAppObj(String SvrHost, String UserNam)
    {
        m_SvrHost = SvrHost;
        m_UserNam = UserNam;
        // The session registers with the server when it is built, and logoff undoes this through
        // release(this).
        SBQueryServer.RegServant(this);
    }

    public void AcquireTrans(SBTransObjHolder TransObj) throws SBQueryConnectorException
    {
        // The session tracks the new transaction, so logoff releases it.
        TransObj.value = activate(new SBTrans());
    }

    /**
     * Logs on to Siebel with the given user (the one given to CreateApp when empty).
     */
    public void logon(String userName, String password) throws SBQueryConnectorException
    {
        // A null or empty userName falls back to the user given to CreateApp.
        String user = (userName == null || userName.length() == 0) ? m_UserNam : userName;
        try
        {
            SiebelDataBean bean = new SiebelDataBean();
            bean.login(m_SvrHost, user, password, null);
            // The bean is set only after login succeeds. openQuery checks it for null.
            m_DataBean = bean;
            logger.info("Query session logged on to " + m_SvrHost + " as user " + user);
        }
        catch (SiebelException e)
        {
            throw failure((short) 120, "Error encountered while connecting to Siebel at " + m_SvrHost
                          + " as user " + user + ".", e.getErrorMessage());
        }
    }

    /**
     * Releases the session's transactions, logs off from Siebel and deregisters the session.
     */
    public void logoff() throws SBQueryConnectorException
    {
        // Transactions are released from the newest back. release removes each one from m_Trans,
        // so the loop ends.
        while (!m_Trans.isEmpty())
        {
            SBTrans trans = (SBTrans) m_Trans.lastElement();
            trans.ReleaseTrans();
            release(trans);
        }
        // The bean is detached first, so the session counts as logged off even if the Siebel
        // logoff throws.
        SiebelDataBean bean = m_DataBean;
        m_DataBean = null;
        // Deregistration comes before the Siebel logoff, so a failing logoff still leaves the
        // session deactivated.
        release(this);
        if (bean != null)
        {
            try
            {
                bean.logoff();
            }
            catch (SiebelException e)
            {
                throw failure((short) 120, "Error encountered while disconnecting a Siebel session.", e.getErrorMessage());
            }
        }
    }

    /**
     * Opens a query on business component BCName. The business object comes from the parent
     * transaction when it holds one (so the component is linked to the parent's records); otherwise
     * it is fetched by BSName, and a new parent transaction adopts it.
     */
    public void openQuery(SBTransObjHolder queryTransObj, SBTransObj parentTransObj, String BSName,
                          String BCName, String queryExpr, String viewmode)
        throws SBQueryConnectorException
    {
        if (m_DataBean == null)
        {
            throw failure((short) 130, "Unable to open a query, as the session is not logged on.", null);
        }
        // servantOf refuses transactions that belong to another session.
        SBTrans parent = (parentTransObj == null) ? null : servantOf(parentTransObj);
        SBTrans query = new SBTrans();
        try
        {
            SiebelBusObject bo;
            // The parent's business object is reused, so the component is linked to the parent's
            // records.
            if (parent != null && parent.m_BObj != null)
            {
                bo = parent.m_BObj;
            }
            else
            {
                bo = m_DataBean.getBusObject(BSName);
                // A parent adopts the object only while it is new. A parent that is not new keeps
                // no object.
                if (parent != null && parent.IsNewTrans())
                {
                    parent.m_BObj = bo;
                    parent.SetNewTrans(false);
                }
            }
            query.m_BObj = bo;
            query.m_BCmp = bo.getBusComp(BCName);
            query.m_BCmp.clearToQuery();
            // A null or blank viewmode gives 3. Any other value must parse as an integer, or the
            // catch below reports status 130.
            query.m_BCmp.setViewMode((viewmode == null || viewmode.trim().length() == 0) ? 3 : Integer.parseInt(viewmode.trim()));
            if (queryExpr != null && queryExpr.length() > 0)
            {
                query.m_BCmp.setSearchExpr(queryExpr);
            }
            query.SetNewTrans(false);
        }
        catch (SiebelException e)
        {
            throw failure((short) 130, "Error encountered while opening query against the component "
                          + BSName + "." + BCName + ".", e.getErrorMessage());
        }
        catch (NumberFormatException e)
        {
            throw failure((short) 130, "Invalid view mode " + viewmode + ".", e.getLocalizedMessage());
        }
        // The query is activated only after setup succeeds, so a failed openQuery leaves no
        // transaction behind.
        queryTransObj.value = activate(query);
    }

    /**
     * Closes a query opened by openQuery. A business object shared with the parent transaction stays
     * with the parent.
     */
    public void closeQuery(SBTransObj queryTransObj, SBTransObj parentTransObj)
        throws SBQueryConnectorException
    {
        SBTrans query = servantOf(queryTransObj);
        SBTrans parent = (parentTransObj == null) ? null : servantOf(parentTransObj);
        // The objects are compared by identity, so only the very object taken from the parent is
        // detached and stays with the parent.
        if (parent != null && parent.m_BObj == query.m_BObj)
        {
            query.m_BObj = null;
        }
        query.ReleaseTrans();
        release(query);
    }

    /**
     * Runs the query of a query transaction, with queryExpr as search expression when given; the
     * client then reads the records through the transaction.
     */
    public void execQuery(SBTransObj queryTransObj, String queryExpr, String metaNameValPairList,
                          int struct_type, boolean convError, IntHolder recordSetObj)
        throws SBQueryConnectorException
    {
        SBTrans query = servantOf(queryTransObj);
        try
        {
            if (queryExpr != null && queryExpr.length() > 0)
            {
                query.m_BCmp.setSearchExpr(queryExpr);
            }
            query.m_BCmp.executeQuery(false);
        }
        catch (SiebelException e)
        {
            throw failure((short) 131, "Error encountered while executing query.", e.getErrorMessage());
        }
    }

    protected SBTransObj activate(SBTrans trans)
    {
        m_Trans.add(trans);
        SBQueryServer.RegServant(trans);
        // The transaction is tracked and registered before _this activates it.
        return trans._this(_orb());
    }

    protected SBTrans servantOf(SBTransObj ref) throws SBQueryConnectorException
    {
        try
        {
            // A reference to a servant of another session is refused, even when it lives in the
            // same POA.
            Servant servant = _default_POA().reference_to_servant(ref);
            if (m_Trans.contains(servant))
            {
                return (SBTrans) servant;
            }
        }
        catch (Exception e)
        {
            // Any failure of the lookup is reported as status 102.
            throw failure((short) 102, "Unable to find the transaction object of this session.", e.getLocalizedMessage());
        }
        throw failure((short) 102, "The transaction object does not belong to this session.", null);
    }

    protected void release(Servant servant)
    {
        // Untracking comes first, so a failing deactivation is only logged and never stops logoff.
        m_Trans.remove(servant);
        SBQueryServer.removeServant(servant);
        try
        {
            POA poa = servant._default_POA();
            poa.deactivate_object(poa.servant_to_id(servant));
        }
        catch (Exception e)
        {
            new SBQryException((short) 106, "Error encountered while deregistering a session object from the ORB.",
                               e.getLocalizedMessage()).logException();
        }
    }

    protected SBQueryConnectorException failure(short status, String details, String inherit)
    {
        // Logs the failure and returns the exception for the caller to throw.
        SBQryException ex = new SBQryException(status, details, inherit);
        ex.logException();
        return ex.getConnectorException();
    }
}
