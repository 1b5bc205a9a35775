/*
 * Declares the remote SBAppInstance operations; each holder argument is an out slot the
 * implementation fills, and every operation reports failure through SBQueryConnectorException.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;

public interface SBAppInstanceOperations {

    void AcquireTrans(SBTransObjHolder TransObj)
 				throws SBQueryConnectorException;

	void logon(String userName, String password)
				throws SBQueryConnectorException;

	void logoff()
				throws SBQueryConnectorException;

	void openQuery(SBTransObjHolder queryTransObj, 
						SBTransObj parentTransObj, 
						String  BSName, 
						String  BCName, 
						String  queryExpr, 
						String  viewmode)
 				throws SBQueryConnectorException;

	void closeQuery(SBTransObj queryTransObj, 
						SBTransObj parentTransObj)
 				throws SBQueryConnectorException;

	/**
	 * The record set result comes back as an int through recordSetObj rather than as a return
	 * value.
	 */
	void execQuery(SBTransObj queryTransObj,
						String queryExpr,
						String metaNameValPairList,
						int struct_type,
						boolean convError,
						IntHolder recordSetObj)
 				throws SBQueryConnectorException;
	
}
