package com.dranetor.erps.siebel.sso;

import com.siebel.data.SiebelBusComp;
import com.siebel.data.SiebelBusObject;
import com.siebel.data.SiebelDataBean;
import com.siebel.data.SiebelException;

/** A low-level and easy-to-use class encapsulating a Siebel Transient 
	Query Object/Component (TQO/TQC) and the executed query against it 
	with a set of utility functions.  
  
	<p/>
	<code>SBTransObj</code> is a low-level utility class which performs 
	transactions against Siebel by using a Siebel Transient Query Object/
	Component and provides an easy-to-use transaction interface in the 
	context of business object-based programming.
 
	<p/>
	The interface is meant to be self-explanatory. To use it, first 
	<code>open</code> it to attach to a TQO/TQC, from which a query is 
	<code>exec</code> <font color="brown">[ed. execution]</font>. The 
	result set returned from query execution can be <code>fetch</code>-ed 
	row (record) by row. User can then <code>get</code> each and every data
	field (component attribute) values from the current row.
 
 	<p/> 
	And, when finished, release the TQO/TQC and the associated result set 
	by <code>close</code>-ing the current object.
*/

/* package */
class SBTransObj {
	/* Siebel-specific utility functions */
	/** Constructs and initializes a <code>SBTransObj</code> object.  */
	public SBTransObj() {
	}


	/** Opens a data query context: that is, obtains a transient copy of the 
	   data component under a specified data object, which is basically a 
	   template and dictionary, and loads it into memory as the workspace
	   for subsequent query execution.  

	   @param <b>iSess</b> the data bean representing the Siebel session 
	   					   through which this data transaction is issued.
	   @param <b>bo</b> the name of the business object into which the target
	   				   data component is defined.
	   @param <b>bc</b> the name of the business component which defines the 
	   				   applicable data set and the associated read and write
	   				   access structures to the target data space.
	   @exception SBSignOnException thrown in case of any Siebel error. 
	
	   @see #open(SiebelBusComp bCmp)
	   @see #exec(String[] flds, boolean[] fmts, String srch, String sort, int view)
	   @see #fetch()
	   @see #getValues(String[] values)
	   @see #close()
	   @see #getMVGBC(String fld)
	*/
	public void open(SiebelDataBean iSess, String bo, String bc) 
											throws SBSignOnException {
		// If getBusObject fails, m_BObj keeps its previous value and m_BCmp is left unchanged;
		// only a successful pair of calls replaces both references.
		try {
			/* Invoke SiebelDataBean API getBusObject() to obtain
			   a SiebelBusObject limitted to the given business object name.
			*/
			m_BObj = iSess.getBusObject(bo);

			/* Invoke SiebelBusObject API getBusComp() to obtain
			   a SiebelBusComp reference to a Siebel transient 
		       query component.
		    */
			m_BCmp = m_BObj.getBusComp(bc);
		} catch (SiebelException ex) {
			// Status 130 marks an open failure; the Siebel error text travels as the third
			// argument, while the message names the object and component as "bo.bc".
			SBSignOnException newEx = new SBSignOnException(
				(short) 130, 
				"Error encountered while opening query against the component "
				+ bo + "." + bc + ".", 
				ex.getErrorMessage());
			throw newEx;
		}
	}
	
	/** Opens a data query context: that is, takes over a new transient copy 
	   of the target business component, in which only the intended data set 
	   is loaded, and transfers it into this <code>SBTransObj</code> 
	   object as the workspace for subsequent query execution.  

	   @param <b>bCmp</b> the Siebel transient query component. 
	
	   @see #open(SiebelDataBean iSess, String bo, String bc)
	   @see #exec(String[] flds, boolean[] fmts, String srch, String sort, int view)
	   @see #fetch()
	   @see #getValues(String[] values)
	   @see #close()
	   @see #getMVGBC(String fld)
	*/
	public void open(SiebelBusComp bCmp) 
					throws SBSignOnException {
		// No business object is held here, so m_BObj is cleared to keep it from pointing at an
		// object unrelated to the component passed in.
		m_BObj = null;
		// The caller hands over the component itself, so this object queries and positions
		// whatever it is given, such as an MVG component from getMVGBC.
		m_BCmp = bCmp;
	}
	
	/** Closes the current data query context: that is, drops the references 
	   to the transient copy of the Siebel data component and reverts the 
	   workspace to its original context indicating no query state.

	   @see #open(SiebelDataBean iSess, String bo, String bc)
	   @see #open(SiebelBusComp bCmp)
	   @see #exec(String[] flds, boolean[] fmts, String srch, String sort, int view)
	   @see #fetch()
	   @see #getValues(String[] values)
	*/
	public void close() {
		// Only references are dropped here; no Siebel call is made, so a later exec or fetch on
		// this object will fail on the null component until open is called again.
		m_BObj = null;
		m_BCmp = null;
		m_Flds = null;
		m_Fmts = null;
		// Resetting the count makes the next fetch after a reopen and exec start at the first
		// record.
		m_Cnts = 0;
	}
	
	/** Executes a data query against the current transient Siebel 
	   data component.
	   
	   @param <b>flds</b> a String array containing the list of the names of
						  attributes (fields) whose values will be used or 
						  returned by the query.
	   										   
	   @param <b>fmts</b> a Boolean array indicating whether the value of the 
	   					  corresponding field in the <i>flds</i> array is
	   					  to be returned as formatted strings (if 
	   					  <i>true</i>) or unformatted values (if 
	   					  <i>false</i>) by <code>getValues</code> after 
	  					  query execution and row fetching.
	   										   
	   @param <b>srch</b> the expression to specify the search conditions of 
	   					  the intended data query. If <i>null</i>, no search 
	   					  specification will be applied when executing the 
	   					  query.
	   										   
	   @param <b>sort</b> the expression to specify the data sorting orders of 
	   					  the returned query result. If <i>null</i>, no sorting 
	   					  specification will be applied when executing the 
	   					  query.
	   										   
	   @param <b>view</b> the view mode applied to the Siebel data component,
	   					  which constrains the query by the associated data 
	   					  sharing rules. Valid values for <i><b>view</b></i> 
	   					  are as follows: 
	   <ul>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_SALESREP</li>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_MANAGER</li>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_PERSONAL</li>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_ALL</li>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_NONESET</li>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_ORG</li>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_CONTACT</li>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_SUBORG</li>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_GROUP</li>
	   					  <li>&nbsp;SBTransObj.SB_VMODE_CATALOG</li>
	   </ul>
	   					  
	   @exception SBSignOnException thrown if <i>flds</i> and <i>fmts</i> 
	   									differ in length, or in case of any 
	   									Siebel error. 

	   @see #open(SiebelDataBean iSess, String bo, String bc)
	   @see #open(SiebelBusComp bCmp)
	   @see #fetch()
	   @see #getValues(String[] values)
	   @see #getMVGBC(String fld)
	*/
	public void exec(String[] flds, boolean[] fmts, String srch, String sort, 
		int view) throws SBSignOnException {
		// The fetch count is reset before any other work, so the first fetch after this call uses
		// firstRecord even if the query then fails.
		m_Cnts = 0;
		m_Flds = flds;
		m_Fmts = fmts;
		// Each field needs a matching format flag for getValues; a mismatch is rejected before any
		// Siebel call, while the arrays are already stored. Null arrays raise NullPointerException
		// here.
		if (m_Flds.length != m_Fmts.length) {
			SBSignOnException newEx = new SBSignOnException(
				(short) 102, 
				"An internal programming error occurred while executing query.", 
				null);
			throw newEx;
		}
		try {
			/* Invoke SiebelBusComp API activateField() for each field to 
			   be included in query, in order to enable them in the query 
			   results retrieved from the executed query.
			*/
			for (int i = 0; i < flds.length; i ++) {
				// Only activated fields can be read after the query, so every name in flds must be
				// activated before executeQuery. An empty array activates nothing, which
				// getUserRoles relies on.
				m_BCmp.activateField(flds[i]);
			}
			
			/* Complete any commits or undo any changes before executing 
			   query on the target transient component by means of invoking 
			   SiebelBusComp API clearToQuery().
			*/
			m_BCmp.clearToQuery();

			/* Invoke SiebelBusComp API setViewMode() to set the view mode 
			   of the data component as given by the caller.
			*/
			m_BCmp.setViewMode(view);

			/* Invoke SiebelBusComp API setSearchExpr() to specify the 
			   intended data scope defined by the fields and search 
			   expression of the query.
			*/
			if (srch != null) {
				// A null search expression leaves the component with no search specification after
				// clearToQuery, so all records visible in the view mode are returned.
				m_BCmp.setSearchExpr(srch);
			}

			/* Invoke SiebelBusComp API setSortSpec() to specify the sorting 
			   orders of the intended data scope.
			*/
			if (sort != null) {
				// Sorting is applied only when given; with null, the result order is whatever
				// Siebel returns.
				m_BCmp.setSortSpec(sort);
			}

			/* Invoke SiebelBusComp API executeQuery() on the data component 
			   to apply the query specifications made in the previous steps. 
			   Passing in the boolean value false for the flag indicates that 
			   forward or backward scrolling will be allowed over the result 
			   list.
			*/
			m_BCmp.executeQuery(false);
		} catch (SiebelException ex) {
			SBSignOnException newEx = new SBSignOnException(
				(short) 131, 
				"Error encountered while executing query.", 
				ex.getErrorMessage());
			throw newEx;
		}
	}
	
	/** Fetches the next row (record) in the query result set, or the first 
	   one for the first time. This marks the current position of the Siebel 
	   data component pointing to the retrieved record that is to be read by 
	   <code>getValues</code> for value extraction or by <code>getMVGBC</code> 
	   for access to an applet of the MVG field record set.

	   @return <code>boolean</code> The value of <i>true</i> or <i>false</i>
	   								  indicating whether a row is actually 
	   								  fetched. Return value <i>false</i> means
	   								  the end of the query result set has
	   								  been reached.  
	   @exception SBSignOnException thrown in case of any Siebel error. 
	   
	   @see #open(SiebelDataBean iSess, String bo, String bc)
	   @see #open(SiebelBusComp bCmp)
	   @see #exec(String[] flds, boolean[] fmts, String srch, String sort, int view)
	   @see #getValues(String[] values)
	   @see #close()
	   @see #getMVGBC(String fld)
	*/
	public boolean fetch() throws SBSignOnException {
		try {
			boolean br;
			// A count of zero means no record has been fetched since exec, so the cursor is placed
			// on the first record rather than advanced.
			if (m_Cnts == 0) {
				
				/* Invoke SiebelBusComp API firstRecord() to position the data 
				   component over the first record of the result set.
				*/
				br = m_BCmp.firstRecord();
			} else {
				
				/* Invoke SiebelBusComp API nextRecord() to position the data 
				   component over the next record in the result set.
				*/
				br = m_BCmp.nextRecord();
			}
			// The count grows only on a successful fetch, so after an empty result every further
			// fetch retries firstRecord.
			if (br) {
				m_Cnts ++;
			}
			// False means no current record; getValues and getMVGBC must not be called after it.
			return br;
		} catch (SiebelException ex) {
			SBSignOnException newEx = new SBSignOnException(
				(short) 132, 
				"Error encountered while fetching query results.", 
				ex.getErrorMessage());
			throw newEx;
		}
	}
	
	/** Retrieves the values of query fields from the current row (record)
	   in a query result set. This works with a corresponding call to 
	   <code>fetch</code>, which positions the Siebel data component to the
	   intended record from which the values are to be extracted.

	   @param <b>values</b> a pre-allocated String array with the same length 
	   						 as the <i><b>flds</b></i> array supplied to
	   						 <code>exec</code>, used to retrieve the 
	   						 respective field values. 

	   @exception SBSignOnException thrown if the array lengths do not match,
	   									or in case of any Siebel error. 

	   @see #open(SiebelDataBean iSess, String bo, String bc)
	   @see #open(SiebelBusComp bCmp)
	   @see #exec(String[] flds, boolean[] fmts, String srch, String sort, int view)
	   @see #fetch()
	   @see #close()
	   @see #getMVGBC(String fld)
	*/
	public void getValues(String[] values) 
					throws SBSignOnException {
		// The stored flds and fmts arrays from the last exec are checked against the caller's
		// buffer; for example, exec with two fields needs a values array of length two. Calling
		// this before exec fails on null arrays.
		if ((m_Flds.length != m_Fmts.length) 
				|| (m_Flds.length != values.length)) {
			SBSignOnException newEx = new SBSignOnException(
				(short) 102, 
				"An internal programming error occurred while fetching query results.", 
				null);
			throw newEx;
		}
		try {
			// Values are written in field order, so values[i] always holds the value of flds[i].
			for (int i = 0; i < m_Flds.length; i ++) {
				if (m_Fmts[i]) {
					
					/* Invoke SiebelBusComp API getFormattedFieldValue() to 
					   get the value of a single field from the fetched record.
					   This method also converts the data to a string format 
					   based on locale where applicable.
					*/
					values[i] = m_BCmp.getFormattedFieldValue(m_Flds[i]);
				} else {
					
					/* Invoke SiebelBusComp API getFieldValue() to get the 
					   value of a single field from the fetched record. This 
					   method does not convert the data to a string format 
					   based on locale.
					*/
					values[i] = m_BCmp.getFieldValue(m_Flds[i]);
				}
			}
		} catch (SiebelException ex) {
			SBSignOnException newEx = new SBSignOnException(
				(short) 133, 
				"Error encountered while retrieving query result values.", 
				ex.getErrorMessage());
			throw newEx;
		}
	}
	
	/** Retrieves the associated MV field applet, according to the specified 
	   MV field, of the current row (record) in a query result set. This 
	   works with a corresponding call to <code>fetch</code>, which 
	   positions the Siebel data component to the intended record from which 
	   the data of the MV applet are to be retrieved.

	   @param <b>fld</b> the interested MV field associated with the MV 
	   					 applet of interest.

	   @return <code>SiebelBusComp</code> the retrieved MV field business 
	   									  component.							 

	   @exception SBSignOnException thrown in case of any Siebel error. 

	   @see #open(SiebelDataBean iSess, String bo, String bc)
	   @see #open(SiebelBusComp bCmp)
	   @see #exec(String[] flds, boolean[] fmts, String srch, String sort, int view)
	   @see #fetch()
	   @see #getValues(String[] values)
	   @see #close()
	*/
	public SiebelBusComp getMVGBC(String fld) throws SBSignOnException {
		// The returned component is tied to the current record, so fetch must have returned true
		// first.
		try {
			/* Invoke SiebelBusComp API getMVGBusComp() to 
			   get a reference to an MV field business component.
			*/
			return m_BCmp.getMVGBusComp(fld);
		} catch (SiebelException ex) {
			SBSignOnException newEx = new SBSignOnException(
				(short) 134, 
				"Error encountered while retrieving the MVG business component associated with field " + fld + ".", 
				ex.getErrorMessage());
			throw newEx;
		}
	}

	/* Member variables */
	/** Reference to a Siebel business object encapsulating all the necessary 
	   functional and data definitions, and access methods for executing data 
	   queries/transactions. 
	*/
	protected SiebelBusObject m_BObj = null;
	
	/** Reference to a Siebel business component, which can be transient or 
	   persistent depending upon its type of instantiation, representing the 
	   data storage constructs and content accessed and operated on by all 
	   data queries and service requests.
	*/
	protected SiebelBusComp m_BCmp = null;

	/** Current set of data fields related to each execution of a data query. 
	 */
	protected String[] m_Flds = null;
	
	/** Data display formats corresponding to the current set of data fields 
	   related to each execution of a data query. 
	*/
	protected boolean[] m_Fmts = null;

	/** Number of records fetched so far from the current query result. */
	protected int m_Cnts = 0;

	/* Siebel view mode constants */
	/** See <code>exec</code>. */
	public static final int SB_VMODE_SALESREP = 0;
	/**
	 * These values are passed unchanged to setViewMode, so their numbers must stay as they are.
	 */
	public static final int SB_VMODE_MANAGER = 1;
	public static final int SB_VMODE_PERSONAL = 2;
	public static final int SB_VMODE_ALL = 3;
	public static final int SB_VMODE_NONESET = 4;
	public static final int SB_VMODE_ORG = 5;
	public static final int SB_VMODE_CONTACT = 6;
	public static final int SB_VMODE_SUBORG = 7;
	public static final int SB_VMODE_GROUP = 8;
	public static final int SB_VMODE_CATALOG = 9;
	/**
	 * This value is not in the list accepted by exec.
	 */
	public static final int SB_VMODE_INVALID = 1000;

}
