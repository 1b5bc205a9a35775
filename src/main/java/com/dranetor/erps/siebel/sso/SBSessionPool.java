/*
 * Keeps a fixed number of Siebel session slots, each logged in only when first needed.
 * acquireSession takes a permit from the counter m_SessCnt, waiting on m_CntLock while it is zero,
 * then claims a slot whose m_InUse flag is clear and logs it in if it has no session. The caller
 * reads the session through getSession(index) and must hand the same index to releaseSession. That
 * call can log off, clears the flag and returns the permit.
 */
package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;
import com.siebel.data.SiebelDataBean;
import com.siebel.data.SiebelException;

class SBSessionPool 
{
	protected class SBSessionNode
	{
		public SiebelDataBean m_ISess;
		public boolean      m_InUse;
        
        public SBSessionNode()
        {
            m_ISess = null;
            m_InUse = false;
        }
	}

	protected SBSessionNode[] m_SessPool;
	protected Object m_PoolLock;
	/**
	 * Permits left; starts at Size and changes only under m_CntLock.
	 */
	protected int    m_SessCnt;
	protected Object m_CntLock;
    protected String m_SrvHost;
	protected String m_SrvLang;
	protected String m_UserNam;
	protected String m_UserPwd;
    protected int    m_NumTries;
	public SBSessionPool(int Size, String SrvHost, 
				String SrvLang, String UserNam, String UserPwd, int numRetry) 
	{
		m_SrvHost = SrvHost;
		m_SrvLang = SrvLang;
		m_UserNam = UserNam;
		m_UserPwd = UserPwd;
		m_SessPool = new SBSessionNode[Size];
		m_PoolLock = new Object();
		m_SessCnt  = Size;
		m_CntLock = new Object();
		for (int i = 0; i < Size; i++)
		{
			m_SessPool[i] = new SBSessionNode();
		}
		m_NumTries = numRetry;
	}

	/**
	 * Holding a permit means some slot is free, so the scan ends. The flag is checked again inside
	 * m_PoolLock because another thread may claim the slot between the unlocked check and the
	 * lock. With Size 2 and two holders, a third caller waits in m_CntLock.wait() until a release
	 * notifies it. If the lazy login fails, the slot and permit are given back before the
	 * exception is rethrown.
	 */
	public int acquireSession() throws SBSignOnException 
	{
		int index = -1;
		// Wait for count.
		synchronized (m_CntLock)
		{
			for (;;)
			{
				if (m_SessCnt > 0)
				{
					m_SessCnt--;
                    index = -1;	      
  	                break;
				}
				else
				{
					try
					{
						ERPLogger.logFlow(
							"All sessions within the "
							+ "connection pool are in use. Waiting for free session...");
						m_CntLock.wait();
					}
					catch (InterruptedException ex)
					{
						SBSignOnException newEx = new SBSignOnException(
							(short) 104,
							"Unable to acquire a "
							+ "free session, as an interrupt was received.",
							ex.getLocalizedMessage());
						throw newEx;
					}
				}				
			}
		}

		// Search for a free session.
		for (;;)
		{
			if (index != -1)
			{
				break;
			}
			else
			{
				for (int i = 0; i < m_SessPool.length; i++)
				{
					if (!m_SessPool[i].m_InUse)
					{
		            	synchronized (m_PoolLock)
		            	{
							if (!m_SessPool[i].m_InUse)
							{
								m_SessPool[i].m_InUse = true;
								index = i;
								break;
							}
		            	}
					}
				}
			}
		}

		ERPLogger.logFlow(
			"The session at index " + index
			+ " in the connection pool is successfully acquired.");
		if (m_SessPool[index].m_ISess == null)
		{
			try
			{
				m_SessPool[index].m_ISess = connect();
			}
			catch (SBSignOnException ex)
			{
				releaseSession(index, true);
				throw ex;
			}
		}
		return index;
	}

    /**
     * Makes up to m_NumTries login attempts, each with a new SiebelDataBean, and returns the first
     * that succeeds. With numRetry 3 and three failures it throws a code 120 SBSignOnException
     * carrying the last error message. When m_NumTries is zero or less, no attempt is made and the
     * message is empty.
     */
    public SiebelDataBean connect(String user, String pswd) throws SBSignOnException 
	{
		ERPLogger.logFlow("Entering connect()");
		int i=0;
		String errMsg="";
		
		while(i<m_NumTries)
		{
		    SiebelDataBean iSess = new SiebelDataBean();
			try
			{		
            	iSess.login(m_SrvHost, user, pswd, m_SrvLang);
	            return iSess;
	        }
			catch (SiebelException ex)
			{
				ERPLogger.logError("Got exception: "+ex.getDetailedMessage());
		        errMsg=ex.getErrorMessage();
		    }
		    i++;
		}
		
		ERPLogger.logError("Failed to login, host="+m_SrvHost+", user="+user+
			", m_SrvLang="+m_SrvLang);
			    
		SBSignOnException newEx = new SBSignOnException(
                (short) 120,
                "Error encountered while connecting to Siebel at " + m_SrvHost
                + " as user " + user + ".",
                errMsg);
	    throw newEx;
	}

    public SiebelDataBean connect() throws SBSignOnException
    {
        return connect(m_UserNam, m_UserPwd);
    }

	/**
	 * Null means the slot never logged in; logoff errors are logged, not thrown, so callers carry
	 * on.
	 */
	public void disconnect(SiebelDataBean iSess) 
	{
		try 
		{
			if(iSess == null)
			{
				return;
			}
			iSess.logoff();
		}
		catch (SiebelException ex)
		{
			SBSignOnException newEx = new SBSignOnException(
					(short) 120,
					"Error encountered while disconnecting a Siebel session. As a " +
					"result, the session may not be properly freed.",
					ex.getErrorMessage());
			newEx.logException();
		}
	}

	/**
	 * acquireSession and releaseSession use the array and locks nulled here, so call this only
	 * after all use of the pool has ended.
	 */
	public void freePool() 
	{		
        if (m_SessPool != null)
        {
            for (int i = 0; i < m_SessPool.length; i++)
            {
            	disconnect(m_SessPool[i].m_ISess);
                m_SessPool[i] = null;
            }
        }
		m_SrvHost  = null;
        m_SrvLang  = null;
        m_UserNam  = null;
        m_UserPwd  = null;
        m_SessPool = null;
        m_PoolLock = null;
        m_SessCnt  = 0;
        m_CntLock  = null;
	}

	public SiebelDataBean getSession(int index) 
	{
		return m_SessPool[index].m_ISess;
	}
    
	/**
	 * With logoff true the slot is left empty, so its next holder logs in again. The in-use flag
	 * is cleared before the permit is returned, so the thread woken by notify finds the slot free.
	 */
	public void releaseSession(int index, boolean logoff) 
	{
		if (logoff)
		{
			disconnect(m_SessPool[index].m_ISess);
			m_SessPool[index].m_ISess = null;
		}
		m_SessPool[index].m_InUse = false;
		synchronized (m_CntLock)
		{
			m_SessCnt++;
			m_CntLock.notify();
		}
		ERPLogger.logFlow(
			"The session at index " + index
			+ " in the connection pool is released.");
	}
}
