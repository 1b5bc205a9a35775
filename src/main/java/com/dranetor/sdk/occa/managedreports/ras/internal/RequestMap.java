/*
 * Tracks outstanding server requests in a Hashtable keyed by Integer request ID, each starting as
 * a pending RequestData that result handlers later fill in. add creates the pending entry, the
 * setData overloads store the reply, getData hands it to readers such as getResultObject, and
 * remove or clearAllData drop entries. Each lookup scans the keys and compares int values, so
 * callers pass plain ints. The stored Integer key object also serves as the monitor that
 * clearAllData notifies on.
 */
package com.dranetor.sdk.occa.managedreports.ras.internal;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <code>RequestMap</code> stores the data for outstanding <code>request</code>s
 * made of the RAS server.
 */
public class RequestMap
{
	  private Hashtable m_RequestMap = new Hashtable(); // key=Integer request ID, value=RequestData

	  /**
	   * Initialize new request data.
	   *
	   * @return The Integer object representing the ID.
	   */
	  public Integer add(int CORBARRequestID)
	  {
	    final Integer key = new Integer(CORBARRequestID);
	    // Version -1 with null data is the pending state; getResultObject treats that exact state
	    // as a timeout or a failure message.
	    final RequestData data = new RequestData(-1, null, null);
	    // Adding an ID that is already present resets its entry to the pending state.
	    m_RequestMap.put(key, data);
	    return key;
	  }
	  /**
	   * Clears all data and release waiting threads from it.
	   */
	  public void clearAllData()
	  {
	    Integer iKey;
	    RequestData requestData;
	    final Enumeration e = m_RequestMap.keys();
	    while (e.hasMoreElements())
	    {
	      iKey = (Integer) e.nextElement();
	      requestData = (RequestData) m_RequestMap.get(iKey);
	      m_RequestMap.remove(iKey);
	      // Wake any threads waiting on this key.
	      synchronized (iKey)
	      {
	        // Only threads that synchronized and waited on this same Integer instance are woken,
	        // such as one obtained from add or getKeyObject.
	        iKey.notifyAll();
	      }
	    }
	  }
	public RequestData getData(int CORBARequestID)
	{
		Integer iKey;
		RequestData requestData;

		Enumeration e = m_RequestMap.keys();
		while (e.hasMoreElements())
		{
			iKey = (Integer)e.nextElement();
			// Unboxed comparison, so any int ID matches; null is returned when no entry has it.
			if (iKey.intValue() == CORBARequestID)
			{
				requestData = (RequestData)m_RequestMap.get(iKey);
				return requestData;
			}
		}
		return null;
	}
	public Integer getKeyObject(int CORBARequestID)
	{
		Integer iKey;

		Enumeration e = m_RequestMap.keys();
		while (e.hasMoreElements())
		{
			iKey = (Integer)e.nextElement();
			if (iKey.intValue() == CORBARequestID)
			{
				// Returns the stored key instance itself rather than a new Integer, so it can be
				// used as the monitor clearAllData notifies.
				return iKey;
			}
		}
		return null;
	}
	public boolean remove(int CORBARequestID)
	{
		Integer iKey;
		RequestData requestData;

		Enumeration e = m_RequestMap.keys();
		while (e.hasMoreElements())
		{
			iKey = (Integer)e.nextElement();
			if (iKey.intValue() == CORBARequestID)
			{
				requestData = (RequestData)m_RequestMap.get(iKey);
				// Unlike clearAllData, removing a single entry wakes no waiting threads.
				m_RequestMap.remove(iKey);
				return true;
			}
		}
		return false;
	}
	public boolean setData(int CORBARequestID, byte[] data)
	{
		Integer iKey;
		RequestData requestData;

		Enumeration e = m_RequestMap.keys();
		while (e.hasMoreElements())
		{
			iKey = (Integer)e.nextElement();
			if (iKey.intValue() == CORBARequestID)
			{
				requestData = (RequestData)m_RequestMap.get(iKey);
				// Only the payload changes; version and MIME type keep their values, which are -1
				// and null right after add.
				requestData.m_Data = data;
				return true;
			}
		}
		return false;
	}
	  public boolean setData(int CORBARequestID, int versionNumber, String mimeType, byte[] data)
	  {
	    Integer iKey;
	    RequestData requestData;

	    final Enumeration e = m_RequestMap.keys();
	    while (e.hasMoreElements())
	    {
	      iKey = (Integer) e.nextElement();
	      if (iKey.intValue() == CORBARequestID)
	      {
	        requestData = (RequestData) m_RequestMap.get(iKey);
	        requestData.m_Data = data;
	        requestData.m_AdapterVersion = versionNumber;
	        // getResultObject accepts an entry only when the version is 1 and the MIME type is
	        // "application/octect-stream" or "text/xml".
	        requestData.m_MimeType = mimeType;
	        return true;
	      }
	    }
	    return false;
	  }
}
