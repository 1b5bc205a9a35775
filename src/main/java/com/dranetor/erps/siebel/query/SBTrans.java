package com.dranetor.erps.siebel.query;

import com.dranetor.erps.siebel.query.connector.SBQueryConnectorException;
import com.dranetor.erps.siebel.query.connector.SBTransObjPOA;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import org.apache.log4j.Logger;

/////////////////////////////////////////////////////////////////////////////////////////
//    Name        : SBTrans
//    Description : class file for Siebel transaction object
/////////////////////////////////////////////////////////////////////////////////////////

class SBTrans extends SBTransObjPOA 
{
    /**
     * Logs under the ERPLogger class name, resolved by name and cached in erpLoggerClass.
     */
    private static Logger logger = Logger.getLogger(SBTrans.erpLoggerClass == null ? erpLoggerClass = loadClass("com.dranetor.erps.data.elib.ERPLogger") : SBTrans.erpLoggerClass); 
	// ----
	// Member Variables
	// ----

    // BObj and BComp objects
    public com.siebel.data.SiebelBusObject     m_BObj              ;
    /**
     * The business component and its owning business object. Both can be null once ReleaseTrans
     * has run.
     */
    public com.siebel.data.SiebelBusComp       m_BCmp              ;
    /**
     * Starts true for a freshly created transaction; callers reset it through SetNewTrans.
     */
    protected boolean newTrans = true;

//////////////////////////////////////////////////////////////////////////////////////
//   Method     : IsNewTrans
//   Description: Get newTrans
//////////////////////////////////////////////////////////////////////////////////////   
    public boolean IsNewTrans()
    {
        return newTrans;
    }
    
//////////////////////////////////////////////////////////////////////////////////////
//   Method     : SetNewTrans
//   Description: Set newTrans 
//////////////////////////////////////////////////////////////////////////////////////
    public void SetNewTrans ( boolean isNew )
    {
		newTrans = isNew ;
    }


////////////////////////////////////////////////////////////////////////////////
//   Method		: BuildConnectorException
//   Description: Takes in inherited Error, Details, and Error Status and returns
//					filed SBQueryConnectorException object
////////////////////////////////////////////////////////////////////////////////    
    protected SBQueryConnectorException BuildConnectorException (
					com.siebel.data.SiebelException				SE, 
					java.lang.String							Details, 
					short										Status )
    {
		// The Siebel localized message goes into m_Inherit, separate from the caller's Details
		// text.
		SBQueryConnectorException ce = new SBQueryConnectorException () ;
		
		ce.m_Status = Status ;
		ce.m_Details = Details ;
		ce.m_Inherit = SE.getLocalizedMessage () ;
		
		return ce ;
    } // BuildConnectorException ();

////////////////////////////////////////////////////////////////////////////////
//   Method		: BuildConnectorException
//   Description: Takes in inherited Error, Details, and Error Status and returns
//					filed SBQueryConnectorException object
////////////////////////////////////////////////////////////////////////////////
    protected SBQueryConnectorException BuildConnectorException (
					java.lang.Exception						E,
					java.lang.String						Details, 
					short									Status )
    {
		SBQueryConnectorException ce = new SBQueryConnectorException () ;
		
		ce.m_Status = Status ;
		ce.m_Details = Details ;
		ce.m_Inherit = E.getLocalizedMessage () ;
		
		return ce ;
    } // BuildConnectorException () ;

////////////////////////////////////////////////////////////////////////////////
//   Method		: BuildConnectorException
//   Description: Takes in Error, Details, and Error Status and returns
//					filed SBQueryConnectorException object
////////////////////////////////////////////////////////////////////////////////
    protected SBQueryConnectorException BuildConnectorException (
					java.lang.String										Details, 
					short													Status )
    {
		// No cause is available here, so m_Inherit is left at whatever SBQueryConnectorException
		// sets by default.
		SBQueryConnectorException ce = new SBQueryConnectorException () ;
		
		ce.m_Status = Status ;
		ce.m_Details = Details ;
		
		return ce ;
    } // BuildConnectorException ();
    
////////////////////////////////////////////////////////////////////////////////
//   Method		: InitTrans
//   Description: does no work here; always reports success
////////////////////////////////////////////////////////////////////////////////
    public boolean initTrans ( 
		java.lang.String							bOName, 
		boolean										personal )
	{
		return true;
	} // initTrans ();

    
//////////////////////////////////////////////////////////////////////////////////
//   Method     : ReleaseTrans
//   Description: release Siebel transaction object
//////////////////////////////////////////////////////////////////////////////////
 	protected void ReleaseTrans (boolean personal)
	{
		// A personal transaction keeps its Siebel objects, so nothing is released when personal is
		// true.
		if ( (m_BCmp != null) && !personal )
		{
				logger.info( "Release Trans Business Component: " + m_BCmp.name() );
				// The component is released before the business object it belongs to. Each field
				// is nulled afterwards so that a repeated call does nothing.
				m_BCmp.release () ;
				m_BCmp = null ;
		}

		if ( (m_BObj != null) && !personal ) 
		{
				logger.info( "Release Trans Business object: " + m_BObj.name());
				m_BObj.release () ;
				m_BObj = null ;
		}
	} // ReleaseTrans ();

// //////////////////////////////////////////////////////////////////////////////////
//   Method     : ReleaseTrans
//   Description: release Siebel transaction object
//////////////////////////////////////////////////////////////////////////////////   
    public void ReleaseTrans ()
    {
		// The public form always releases, as a non-personal transaction.
		ReleaseTrans (false);
    }

///////////////////////////////////////////////////////////////////////////////////////////
//   Method		: GetBOName
//   Description: Get Current Business Object name
///////////////////////////////////////////////////////////////////////////////////////////
    public void GetBOName (StringHolder								BName)
    {
		// m_BObj must be set; a null reference here throws NullPointerException rather than a
		// connector exception.
		BName.value = m_BObj.name () ;
    }

///////////////////////////////////////////////////////////////////////////////////////////
//   Method		: GetBCName
//   Description: Get Current Business Component name
///////////////////////////////////////////////////////////////////////////////////////////
	public void GetBCName (StringHolder								BName )
	{
		// m_BCmp must be set; after ReleaseTrans this throws NullPointerException.
		BName.value = m_BCmp.name () ;
	}

///////////////////////////////////////////////////////////////////////////////////////////
//   Method		: ActivateField
//   Description: Activates specific fields in the current Business Component prior
//					to invoking the ExecuteQuery method.
///////////////////////////////////////////////////////////////////////////////////////////
	public void ActivateField (
									java.lang.String								FieldName )
    throws SBQueryConnectorException
	{
		boolean	bRet = false ;

		try
		{
			// A false result without a Siebel exception is still reported as status 132, with no
			// inherited message.
			bRet =		m_BCmp.activateField (FieldName) ;
			if ( !bRet )
				throw 
					BuildConnectorException ( "  Error : Activate Field have an unexpected result",
										 	  (short) 132 ) ;
		}
		catch ( com.siebel.data.SiebelException SE )
		{
			// Every Siebel failure in this class is reported with status 132, and the field name
			// is added to the details.
			throw 
				BuildConnectorException (	SE, "  Error : Exception occured when try to activate Field : " + FieldName + ".",
										(short) 132 ) ;
		}
	}
    
    
///////////////////////////////////////////////////////////////////////////////////////////
//   Method		: FirstRecord
//   Description: Use this method to position the cursor on the first record in
//					the Business Component's recordset, made available by invoking
//					the ExecuteQuery method.
///////////////////////////////////////////////////////////////////////////////////////////
	public void FirstRecord (BooleanHolder							Result) 
    throws SBQueryConnectorException
	{
		try
		{
			// The CORBA holder carries the result out: false means the recordset has no records.
			Result.value = m_BCmp.firstRecord () ;
		}
		catch ( com.siebel.data.SiebelException SE )
		{
			throw 
				BuildConnectorException (	SE, "  Error : Fail to get first Record.",
										(short) 132 ) ;
		}
	}


///////////////////////////////////////////////////////////////////////////////////////////
//   Method		: NextRecord
//   Description: Use this method to retrieve the contents of multiple records in
//					forward read mode in the Business Component's record set, for
//					example, in a MoveNext looping mode.
///////////////////////////////////////////////////////////////////////////////////////////
	public void NextRecord (BooleanHolder								Result)
    throws SBQueryConnectorException
	{
		try
		{
			// False in the holder means the cursor has moved past the last record, which ends a
			// read loop.
			Result.value = m_BCmp.nextRecord () ;
		}
		catch ( com.siebel.data.SiebelException SE )
		{
			throw 
				BuildConnectorException (	SE, "  Error : Fail to get Next Record.",
										(short) 132 ) ;
		}
	}


///////////////////////////////////////////////////////////////////////////////////////////
//   Method		: GetFieldValue
//   Description: Retrieves the value (in String format) of a field in the current
//					Business Component.  This method is used to retrieve the data
//					values that result from a query.
///////////////////////////////////////////////////////////////////////////////////////////
 	public void GetFieldValue (
				java.lang.String									FieldName, 
				StringHolder							FieldVal) 
    throws SBQueryConnectorException
	{
		try
		{
			// The field value comes from the current record, so FirstRecord or NextRecord must
			// have positioned the cursor first.
			FieldVal.value = m_BCmp.getFieldValue (FieldName) ;
		}
		catch ( com.siebel.data.SiebelException SE )
		{
			throw 
				BuildConnectorException (	SE, "  Error : Fail to Get value of the Field : " + FieldName,
										(short) 132 ) ;
		}
	}

///////////////////////////////////////////////////////////////////////////////////////////
//   Method		: GetFormattedFieldValue
//   Description: Retrieves the value of a field within a business component:provides
//					a formatted string containing field value in the current Regional
//					Settings format
///////////////////////////////////////////////////////////////////////////////////////////   
	public void GetFormattedFieldValue (
				java.lang.String									FieldName, 
				StringHolder							FieldVal)
    throws SBQueryConnectorException
	{
		try
		{
			// Unlike GetFieldValue, the value is formatted for the regional settings in effect,
			// not given in raw form.
			FieldVal.value = m_BCmp.getFormattedFieldValue (FieldName) ; 
		}
		catch ( com.siebel.data.SiebelException SE )
		{
			throw 
				BuildConnectorException (	SE, "  Error : Fail to Get Formatted value of the Field : " + FieldName,
										(short) 132 ) ;
		}
	}

	
//	END OF CLASS SBTrans.java
//////////////////////////////////////////////////////////
static Class erpLoggerClass;

/**
 * Same by-name loader as in SBSettingsMgr: a missing class becomes an unchecked
 * NoClassDefFoundError.
 */
static Class loadClass(String s)
{
    try{
		try{
			return Class.forName(s);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError().initCause(e);
		}
	}catch(Throwable ex){throw rethrow(ex);}
}

/**
 * Rethrows checked exceptions unchanged; the generic cast is erased, so no wrapping happens.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable ex)	throws T{
	throw (T)ex;
}

}; // End of class SBTrans
