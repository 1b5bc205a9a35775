package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 *  Structure to use as package to send the eRom action request to the server
 *  
 */
public class EromOperationRequestRecord 
{
	/**
	 * Held in plain fields, not a property bag; this class has no URL encoding of its own.
	 */
	public void setRequestType ( int i_requestType )
	{
		m_requestType = i_requestType;
	}
			
	public int getRequestType ()
	{
	    return m_requestType;
	}
					
	// getter/setter for RequestDetail
	public void setRequestDetail ( byte[] i_requestDetail )
	{
	    // The array is stored as given, so later changes by the caller show through.
	    m_requestDetail = i_requestDetail;	
	}
	
	/**
	 * 
	 * @return eRom  request detail that store additional info for each eRom operation. 
	 */
	public byte[] getRequestDetail ()
	{
		return m_requestDetail;
	}
				
	
	//////////////// Class Private Members /////////////////////////////////////	

	/**
	 * the type of eRom operation	
	 */
	private int m_requestType = 0;
	
	/**
	 * optional data that store additional info for each eRom operation.
	 */
	private byte[] m_requestDetail = null;
}
