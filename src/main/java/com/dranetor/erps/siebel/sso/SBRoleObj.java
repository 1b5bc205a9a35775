/*
 * Answers questions about Siebel responsibilities (roles): whether one exists, all role names, one
 * role's description, and the login names of its users. Each call borrows a session from
 * SBSessionPool and runs one query through SBTransObj (open, exec, then fetch and getValues per
 * row). A finally block then closes the query and releases the session with logoff set, so the
 * next holder of that slot logs in afresh. Role names reach the search expressions only through
 * quoteSearchValue.
 */
package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;
import com.siebel.data.SiebelDataBean;

import java.util.Vector;

class SBRoleObj 
{
    protected SBSessionPool m_SessObj;

    public SBRoleObj(SBSessionPool SessObj)
    {
        m_SessObj = SessObj;
    }

    /**
     * Wraps the value in double quotes and doubles each embedded quote, so it stays one literal
     * inside a search expression: ab"c becomes "ab""c". A null value yields an empty quoted
     * literal of two quote characters.
     */
    private static String quoteSearchValue(String value)
    {
        if (value == null)
        {
            return "\"\"";
        }
        StringBuffer sb = new StringBuffer(value.length() + 2);
        sb.append('"');
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '"')
            {
                sb.append('"');
            }
            sb.append(c);
        }
        sb.append('"');
        return sb.toString();
    }
    
    /**
     * True when at least one row has this Name. Returning from inside try still runs the finally
     * block, so the query is closed and the session released either way.
     */
    public boolean isRoleExists(String RoleNam) throws SBSignOnException 
    {
		ERPLogger.logInfo("Executing function to determine the existence of role "
            + RoleNam + "...");

        boolean logoff = true;
        int index = m_SessObj.acquireSession();
        SiebelDataBean iSess = m_SessObj.getSession(index);
        SBTransObj trans = new SBTransObj();
		try
		{
            final String bo = "Responsibility";
            final String bc = "Responsibility";
            String[] flds = new String[]{"Name"};
            boolean[] fmts = new boolean[] {false};
            String srch = "[Name]=" + quoteSearchValue(RoleNam);
            String sort = null;
            int view = 3;
            trans.open(iSess, bo, bc);
            trans.exec(flds, fmts, srch, sort, view);
            if(trans.fetch())
            {
                return true;
            }

            return false;
        }
        finally
        {
            trans.close();
            trans = null;
            m_SessObj.releaseSession(index, logoff);
        }
	}

	/**
	 * With no search expression every responsibility is read, sorted by name ascending. Rows are
	 * collected in a Vector and copied into an array of exact size, so no rows gives an empty
	 * array, not null.
	 */
	public String[] getAllRoles() throws SBSignOnException 
    {
		ERPLogger.logInfo("Executing function to retrieve list of roles from Siebel...");

        boolean logoff = true;
        int index = m_SessObj.acquireSession();
        SiebelDataBean iSess = m_SessObj.getSession(index);
        SBTransObj trans = new SBTransObj();
		try
		{
            final String bo = "Responsibility";
            final String bc = "Responsibility";
            String[] flds = new String[]{"Name"};
            boolean[] fmts = new boolean[] {false};
            String srch = null;
            String sort = "Name(ASCENDING)";
            int view = 3;
            trans.open(iSess, bo, bc);
            trans.exec(flds, fmts, srch, sort, view);
            String[] rowVals = new String[1];
            Vector resVals = new Vector();
            while (trans.fetch())
            {
                trans.getValues(rowVals);
                resVals.add(rowVals[0]);
            }
            String[] outVals = new String[resVals.size()];
            for (int i = 0; i < resVals.size(); i++)
            {
                outVals[i] = (String) resVals.get(i);
            }

            return outVals;
        }
        finally
        {
            trans.close();
            trans = null;
            m_SessObj.releaseSession(index, logoff);
        }
	}

    /**
     * Returns the Description of the first matching row only. When no row matches, it throws a
     * code 102 SBSignOnException with no detail instead of returning null.
     */
    public String getRoleDesc(String RoleNam) throws SBSignOnException 
    {
		ERPLogger.logInfo("Executing function to retrieve the description of role "
            + RoleNam + "...");

        boolean logoff = true;
        int index = m_SessObj.acquireSession();
        SiebelDataBean iSess = m_SessObj.getSession(index);
        SBTransObj trans = new SBTransObj();
		try
		{
            final String bo = "Responsibility";
            final String bc = "Responsibility";
            String[] flds = new String[]{"Description"};
            boolean[] fmts = new boolean[] {false};
            String srch = "[Name]=" + quoteSearchValue(RoleNam);
            String sort = null;
            int view = 3;
            trans.open(iSess, bo, bc);
            trans.exec(flds, fmts, srch, sort, view);
            String[] rowVals = new String[1];
            if (trans.fetch())
            {
                trans.getValues(rowVals);
            }
            else
            {
                SBSignOnException newEx = new SBSignOnException(
                    (short) 102,
                    "Error encountered while retrieving description of role "
                    + RoleNam + ". The role may not exist.",
                    null);
                throw newEx;
            }

            return rowVals[0];
        }
        finally
        {
            trans.close();
            trans = null;
            m_SessObj.releaseSession(index, logoff);
        }
	}

	public String[] getRoleUsers(String RoleNam) throws SBSignOnException
    {
		ERPLogger.logInfo("Executing function to retrieve list of users "
            + "that belong to the role " + RoleNam + "...");
		
        boolean logoff = true;
        int index = m_SessObj.acquireSession();
        SiebelDataBean iSess = m_SessObj.getSession(index);
        SBTransObj trans = new SBTransObj();
		try
		{
            final String bo = "Responsibility";
            final String bc = "User";
            String[] flds = new String[]{"Login Name"};
            boolean[] fmts = new boolean[] {false};
            // Users are read from the User component of the Responsibility business object. The
            // EXISTS clause matches users whose Responsibility field holds the quoted role name,
            // and results are sorted by login name.
            String srch = "EXISTS([Responsibility]=" + quoteSearchValue(RoleNam) + ")";
            String sort = "Login Name(ASCENDING)";
            int view = 3;
            trans.open(iSess, bo, bc);
            trans.exec(flds, fmts, srch, sort, view);
            String[] rowVals = new String[1];
            Vector resVals = new Vector();
            while (trans.fetch())
            {
                trans.getValues(rowVals);
                resVals.add(rowVals[0]);
            }
            String[] outVals = new String[resVals.size()];
            for (int i = 0; i < resVals.size(); i++)
            {
                outVals[i] = (String)resVals.get(i);
            }

            return outVals;
        }
        finally
        {
            trans.close();
            trans = null;
            m_SessObj.releaseSession(index, logoff);
        }
	}
}
