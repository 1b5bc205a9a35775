package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;
import com.siebel.data.SiebelBusComp;
import com.siebel.data.SiebelDataBean;

import java.util.Vector;

/** User object. The user-related functions needed to interface with the 
    Siebel database system are provided by this <code>SBUserObj</code> 
    class.
  
	<p/>
	Use of this class requires initialization by properly constructing a
	<code>SBUserObj</code> object and providing to it a valid data source
	for authentication processing, which is an <code>SBSessionPool</code> 
	object. 
 
	<p/>
	For functions which need to connect to the Siebel system, such as doing 
	a <code>SELECT</code> query to the Siebel database system, a session 
	is acquired from the session pool and always released after the 
	transaction completes execution. 
*/
/* package */
class SBUserObj {

	/** 
		Constructs and initializes a <code>SBUserObj</code> object credited
		with an associated <code>SBSessionPool</code> element (or refers to
		an existing <code>SBSessionPool</code> object) which provides 
		methods for creating connections to a backend Siebel server, from 
		which user information is persisted. 

		@param <b>sessObj</b> the <code>SBSessionPool</code> object 
							  encapsulating in-memory Siebel data sessions 
							  supporting Siebel data transactions. 

		@see SBSessionPool
	 */
	public SBUserObj(SBSessionPool sessObj) {
		// The pool is shared by reference; every query method acquires a session from it and
		// releases that session when finished.
		m_SessObj = sessObj;
	}

	
	/**
		Authenticates a user by the user's corresponding username/password 
		pair. The user must have had the valid username and password 
		obtained, which is equivalent to that this inquiring user is treated
		as a valid Siebel user in the backend Siebel data store. 

		@param usr the user name of the inquiring user to be authenticated. 
		@param pwd the password corresponding to the specified <i><b>usr</b>
				 </i> field.
	
		@return the status code of the authentication attempt: 100 if the 
			    user and the password given are valid, 140 if the user does 
			    not exist, 141 if the username/password pair is invalid. 
			
		@exception SBSignOnException provides details about functional errors.
	
		@see #isUserExists(String usr)
		@see #getUserDesc(String usr)
		@see #getAllUsers()
		@see #getUserRoles(String usr)
		@see #isUserInRoles(String usr, String[] roles)
	*/
	public short authByUsrPwd(String usr, String pwd) 
					throws SBSignOnException {
		/*
			Test if this user actually exists in the backend, and thus 
			authentication is necessary and make sense.
		*/
		ERPLogger.logInfo("Executing function to authenticate the user " + 
			usr + " by username/password pair...");

		// The user is looked up through a pooled session before the credentials are tried, so an
		// unknown user gives 140 without a login attempt.
		if (!isUserExists(usr)) {
			ERPLogger.logInfo("Unable to authenticate user " + usr + 
				". The user does not exist.");
			return 140; // Invalid inquiring user
		} else {
			/* 
				Use the specified user name and password to create a session
				thru the session pool. Exception will be thrown if user name 
				or password is invalid, and successful connection with this 
				pair of login credentials demonstrates their validity.
			 */
			try {
				// Opening a session with the given pair is the credential check itself; the
				// session is closed at once and used for nothing else.
				SiebelDataBean iSess = m_SessObj.connect(usr, pwd);
				// If disconnect throws SBSignOnException, the catch below reports 141 even though
				// the connect succeeded.
				m_SessObj.disconnect(iSess);
				ERPLogger.logInfo("The user " + usr + " is successfully authenticated with the specified password.");
				return 100; // Indicating normal state.
			} catch (SBSignOnException ex) {
				/*
					Connection attempt failed because of incorrect username and 
					password.
				 */
				ERPLogger.logInfo("Unable to authenticate user " + usr + 
					". The username/password pair is invalid.");
				// Any SBSignOnException from connect or disconnect maps to 141, so failures other
				// than a bad password show up as an invalid pair too.
				return 141;
			}
		}
	}
	
	/**
		Determines the existence of a named user in the backend Siebel data
		store. 

		@param usr the user name of the inquiring user. 

		@return indication of the existence of the specified user. The value 
				of <i>true</i> is returned if the user exists in the backend
				Siebel data store, otherwise <i>false</i> is returned. 
	
		@exception SBSignOnException provides details about functional errors.

		@see #authByUsrPwd(String usr, String pwd)
		@see #getUserDesc(String usr)
		@see #getAllUsers()
		@see #getUserRoles(String usr)
		@see #isUserInRoles(String usr, String[] roles)
	*/
	public boolean isUserExists(String usr) 
			throws SBSignOnException {
		ERPLogger.logInfo("Executing function to determine the existence of user " + usr + "...");
		boolean logoff = true;
		// The session index must be released in finally on every path, or the pool slot is never
		// returned.
		int index = m_SessObj.acquireSession(); 
		SiebelDataBean iSess = m_SessObj.getSession(index);
		SBTransObj trans = new SBTransObj();
		try {
			String bo = "Users";
			String bc = "User";
			String[] flds = {"Login Name"};
			boolean[] fmts = {false};
			// Quotes in the name are doubled before it goes into the quoted literal, so a name
			// containing a quote cannot end the literal early.
			String srch = "[Login Name]=\"" + escapeSearchValue(usr) + "\"";
			String sort = null;
			int view = SBTransObj.SB_VMODE_ALL;

			/* 
				Instantiate a transaction context based on the specified 
				Siebel transient query object and component, and with the
				necessary business parameters for the target data set in 
				its intended query execution context.
			*/
			trans.open(iSess, bo, bc);
			// Only the existence of a row matters here; the activated field is never read.
			trans.exec(flds, fmts, srch, sort, view);

			/*
				Fetch the first (and only if succeeding) record in the result 
				set.
			*/
			if (trans.fetch()) {
				return true;
			} else {
				return false;
			}
		} finally {
			/*
				End the current transaction and release its associated 
				Siebel transient query component.
			*/
			trans.close();
			trans = null;
			// Released after close so the query component is dropped before its session goes back
			// to the pool; logoff is always true.
			m_SessObj.releaseSession(index, logoff);
		}
	}

	/**
		Determines if a specified user is assigned by at least one of the 
		listed roles in the backend Siebel data store. 

		@param usr the user name of the inquiring user. 
		@param roles set of roles to be tested on their granting to the 
					 specified user. This is provided in the form of an 
					 array of role names.
	
		@return indication of the result of the membership test. The value 
				of <i>true</i> is returned if the specified user is granted
				(assigned) by one or more of the roles given, otherwise,
				the user is determined to have no regard to the roles and 
				<i>false</i> is returned.

		@exception SBSignOnException provides details about functional errors.
		
		@see #authByUsrPwd(String usr, String pwd)
		@see #isUserExists(String usr)
		@see #getUserDesc(String usr)
		@see #getAllUsers()
		@see #getUserRoles(String usr)
	*/
	public boolean isUserInRoles(String usr, String[] roles) 
			throws SBSignOnException {
		ERPLogger.logInfo("Executing function to determine the role membership of user " + usr + "...");
		// getUserRoles throws when the user is missing, so an unknown user raises an exception
		// instead of returning false.
		String[] results = getUserRoles(usr);

		/*
			Succeed on the first role found in both lists.
		*/
		for (int i = 0; i < results.length; i ++) {
			// Matching is exact and case-sensitive; an empty roles array always gives false.
			for (int j = 0; j < roles.length; j ++) {
				// A null entry in either array throws NullPointerException here.
				if (results[i].compareTo(roles[j]) == 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
		Retrieves the name of all Siebel users. 
	
		@return the set of Siebel user names in the form of a Java array of 
				String objects, sorted by login name. 
	
		@exception SBSignOnException provides details about functional errors.
		
		@see #authByUsrPwd(String usr, String pwd)
		@see #isUserExists(String usr)
		@see #getUserDesc(String usr)
		@see #getUserRoles(String usr)
		@see #isUserInRoles(String usr, String[] roles)
	*/
	public String[] getAllUsers() 
			throws SBSignOnException {
		ERPLogger.logInfo("Executing function to retrieve list of users from Siebel...");

		/*
			Acquire a session and initiate query to Siebel to fetch the 
			user list from backend Siebel data store.
		*/
		boolean logoff = true;
		// The slot taken here is given back in finally even if open, exec or a fetch throws.
		int index = m_SessObj.acquireSession(); 
		SiebelDataBean iSess = m_SessObj.getSession(index);
		SBTransObj trans = new SBTransObj();
		try {
			/*
				Instantiate the target Siebel BO, BC, and query parameters,
				and a SBTransObj object, which corresponds to these runtime 
				universal data space and transaction parameters including a 
				specialized TQO/TQC.
			*/
			String bo = "Users";
			String bc = "User";
			String[] flds = {"Login Name"};
			boolean[] fmts = {false};
			String srch = null;
			// The sort asks Siebel for ascending login names, so the returned array keeps the
			// order given by Siebel.
			String sort = "Login Name(ASCENDING)";
			int view = SBTransObj.SB_VMODE_ALL;

			/* 
				Instantiate a transaction context based on the specified 
				Siebel transient query object and component, and with the
				necessary business parameters for the target data set in 
				its intended query execution context.
			*/
			trans.open(iSess, bo, bc);
			trans.exec(flds, fmts, srch, sort, view);

			/*
				Loop through to fetch the user list in rows from the target 
				data span, and store the values in Java String array.
			*/
			String[] rowVals = new String[flds.length];
			// One buffer is reused for every row; only element 0 is copied out, so reuse is sound
			// for this single-field query.
			Vector resVals = new Vector();
			while (trans.fetch()) {
				trans.getValues(rowVals);
				resVals.add(rowVals[0]);
			}
			// With no users the result is an empty array, not null.
			String[] outVals = new String[resVals.size()];
			for (int i = 0; i < resVals.size(); i ++) {
				outVals[i] = (String) resVals.get(i);
			}
			return outVals;
		} finally {
			/*
				End the current transaction and release its associated 
				Siebel transient query component.
			*/
			trans.close();
			trans = null;
			m_SessObj.releaseSession(index, logoff);
		}
	}

	/**
		Retrieves the description of a specified Siebel user record. 
	
		@param usr the user name of the inquiring user. 
	
		@return the queried Siebel user description string. 
			
		@exception SBSignOnException provides details about functional errors,
									also if the user is not found.
		
		@see #authByUsrPwd(String usr, String pwd)
		@see #isUserExists(String usr)
		@see #getAllUsers()
		@see #getUserRoles(String usr)
		@see #isUserInRoles(String usr, String[] roles)
	*/
	public String getUserDesc(String usr) 
			throws SBSignOnException {
		ERPLogger.logInfo("Executing function to retrieve the description of user " + usr + "...");

		/* 
			Connect to the back-end Siebel data system and fetch the 
			description of the target user.
		*/
		boolean logoff = true;
		int index = m_SessObj.acquireSession(); 
		SiebelDataBean iSess = m_SessObj.getSession(index);
		SBTransObj trans = new SBTransObj();
		try {
			/*
				Instantiate the target Siebel BO, BC, and query parameters, 
				and a SBTransObj object, which corresponds to these runtime 
				universal data space and transaction parameters including a 
				specialized TQO/TQC.
			*/
			String bo = "Users";
			String bc = "User";
			String[] flds = {"User Comments"};
			boolean[] fmts = {false};
			// Only the first matching record's comments are returned if more than one record
			// matches.
			String srch = "[Login Name]=\"" + escapeSearchValue(usr) + "\"";
			String sort = null;
			int view = SBTransObj.SB_VMODE_ALL;

			/* 
				Instantiate a transaction context based on the specified 
				Siebel transient query object and component, and with the
				necessary business parameters for the target data set in 
				its intended query execution context.
			*/
			trans.open(iSess, bo, bc);
			trans.exec(flds, fmts, srch, sort, view);

			/*
				Fetch the first (and only if succeeding) record in the result set.
			*/
			String[] rowVals = new String[flds.length];
			if (trans.fetch()) {
				trans.getValues(rowVals);
			} else {
				SBSignOnException newEx;
				// Status 102 here also covers a user not found, so callers cannot tell it apart by
				// code from an array length mismatch.
				newEx = new SBSignOnException((short) 102, 
					"Error encountered while retrieving description of user " + 
					usr + ". The user may not exist.", null);
				throw newEx;
			}
			return rowVals[0];
		} finally {
			/*
				End the current transaction and release its associated 
				Siebel transient query component.
			*/
			trans.close();
			trans = null;
			m_SessObj.releaseSession(index, logoff);
		}
	}

	/**
		Retrieves the list of Siebel roles to which a user has been 
		subscribed
	
		@param usr the user name of the user in question. 

		@return the set of roles granted to the specified user in the form 
				of a Java array of String objects, sorted by name. 
	
		@exception SBSignOnException provides details about functional errors,
									also if the user is not found.
		
		@see #authByUsrPwd(String usr, String pwd)
		@see #isUserExists(String usr)
		@see #getUserDesc(String usr)
		@see #getAllUsers()
		@see #isUserInRoles(String usr, String[] roles)
	*/
	public String[] getUserRoles(String usr) 
			throws SBSignOnException {
		ERPLogger.logInfo("Executing function to retrieve list of roles that the user " + 
			usr + " belongs to...");

		/*
			Acquire a session and initiate query to Siebel to fetch the 
			role list that the target user has been subscribed to from 
			the back-end Siebel data store.
		*/
		boolean logoff = true;
		int index = m_SessObj.acquireSession(); 
		SiebelDataBean iSess = m_SessObj.getSession(index);
		SBTransObj trans = new SBTransObj();
		try {
			/*
				Instantiate the target Siebel BO, BC, and query parameters, 
				and a SBTransObj object, which corresponds to these runtime 
				universal data space and transaction parameters including a 
				specialized TQO/TQC.
			*/
			String bo = "Users";
			String bc = "User";
			// No fields are activated on the user record because only the MVG field is used; empty
			// arrays pass the length check in exec.
			String[] flds = new String[0];
			boolean[] fmts = new boolean[0];
			String srch = "[Login Name]=\"" + escapeSearchValue(usr) + "\"";
			String sort = null;
			int view = SBTransObj.SB_VMODE_ALL;

			/* 
				Instantiate a transaction context based on the specified 
				Siebel transient query object and component, and with the
				necessary business parameters for the target data set in 
				its intended query execution context.
			*/
			trans.open(iSess, bo, bc);
			trans.exec(flds, fmts, srch, sort, view);
			if (trans.fetch()) {
				// The MVG component belongs to the record just fetched, so it has to be taken
				// before any further fetch on trans.
				SiebelBusComp subBCmp = trans.getMVGBC("Responsibility");
				SBTransObj subTrans = new SBTransObj();
				try {
					String[] subFlds = {"Name"};
					boolean[] subFmts = {false};
					String subSrch = null;
					String subSort = "Name(ASCENDING)";
					int subView = SBTransObj.SB_VMODE_ALL;

					subTrans.open(subBCmp);
					// The local reference is dropped because subTrans now holds the component.
					subBCmp = null;
					// Running exec on the MVG component applies clearToQuery, so its role rows are
					// queried again with the name sort.
					subTrans.exec(subFlds, subFmts, subSrch, subSort, subView);
					String[] rowVals = new String[subFlds.length];
					Vector resVals = new Vector();
					while (subTrans.fetch()) {
						subTrans.getValues(rowVals);
						resVals.add(rowVals[0]);
					}
					String[] outVals = new String[resVals.size()];
					for (int i = 0; i < resVals.size(); i ++) {
						outVals[i] = (String) resVals.get(i);
					}
					// A user with no roles gives an empty array rather than an exception.
					return outVals;
				} finally {
					// The inner query is closed before the outer finally closes trans and releases
					// the session.
					subTrans.close();
					subTrans = null;
				}
			} else {
				SBSignOnException newEx;
				newEx = new SBSignOnException((short) 102, 
					"Error encountered while retrieving list of roles of user " + 
					usr + ". The user may not exist.", null);
				throw newEx;
			}
		} finally {
			/*
				End the current transaction and release its associated 
				Siebel transient query component.
			*/
			trans.close();
			trans = null;
			m_SessObj.releaseSession(index, logoff);
		}
	}

	/** Doubles embedded quotes so that a user name cannot close the quoted 
	    literal of a Siebel search expression. 
	*/
	private static String escapeSearchValue(String value) {
		// Doubling each quote turns a"b into a""b; a null name stays null, and the search text
		// then reads null.
		return value == null ? null : value.replace("\"", "\"\"");
	}

	/* Member variables */
	/** Reference to the in-memory Siebel data sessions supporting Siebel 
	   data transactions that is instantiated by constructor. 
	    
	    @see #SBUserObj(SBSessionPool sessObj)
	*/
	protected SBSessionPool m_SessObj;
}
