package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * This record holds information related to a report
 *
 */
public class ReportInfoRecord
{
	private PSPropertyBag m_Bag = new PSPropertyBag();

	private final static String CLASS_NAME = "ReportInfoRecord";

	public ReportInfoRecord()
	{
		super();
	}


	public ReportInfoRecord(String sURL)
	{
		URLUnpacker obUnpack = new URLUnpacker();

		obUnpack.initialize(sURL);

		m_Bag.unpack(obUnpack);

	}

	/**
	 * Writes the class-name marker into this record's own bag before packing, so the bag keeps
	 * that entry after the call returns.
	 */
	public String makeURL()
	{
		m_Bag.addItem(URLPacker.CLASS_NAME, CLASS_NAME, PSProperty.HIDDEN);
		URLPacker obPack = new URLPacker();
		String sRetURL;

		sRetURL = (String) obPack.pack(m_Bag);

		return sRetURL;
	}
	/**
	 * getPageWidth
	 * 
	 * @return the width of the report, in twips, or 0 if none has been defined.
	 */
	public int getPageWidth()
	{
		return  m_Bag.getInt(PropertyIDs.PS_PAGE_WIDTH);
	}
	
	/**
	 * setPageWidth
	 * 
	 * @param nPageWidth the width of the report, in twips, or 0 if none has been defined.
	 */
	public void setPageWidth(int nPageWidth)
	{
		m_Bag.setProperty(PropertyIDs.PS_PAGE_WIDTH, nPageWidth);
	}
	
	/**
		 * getPageHeight
		 * 
		 * @return the height of the report, in twips, or 0 if none has been defined.
		 */
		public int getPageHeight()
		{
			return  m_Bag.getInt(PropertyIDs.PS_PAGE_HEIGHT);
		}
	
		/**
		 * setPageHeight
		 * 
		 * @param nPageHeight the height of the report, in twips, or 0 if none has been defined.
		 */
		public void setPageHeight(int nPageHeight)
		{
			m_Bag.setProperty(PropertyIDs.PS_PAGE_HEIGHT, nPageHeight);
		}	
	
		
	/**
	 * Obtains the Implicit & explicit rights of the user for various components of the document (particularly subreports and parts) 
	 * @return an ordered array of the user's rights
	 */
	public int[] getUserRights()
	{
		String sUserRights = m_Bag.getString(PropertyIDs.PS_USERRIGHTS);
		return CacheServerMsgHelper.parseToIntArray(sUserRights);
	}	
	
	public void setUserRights(int [] arrUserRights)
	{
		// A null array is stored as an encoded empty list, so the previous rights value never
		// stays behind.
		if (arrUserRights == null)
		{
			arrUserRights = new int[0];
		}
		
		String sUserRights = CacheServerMsgHelper.makeStringArrayURL(arrUserRights);
		m_Bag.setProperty(PropertyIDs.PS_USERRIGHTS, sUserRights);
	}

	
	public java.util.Date getDataDateTime()
	{
		String sDataDate = m_Bag.getString(PropertyIDs.PS_DATA_DATE);
		// setDataDateTime stores "" for a null date. That empty string, an absent value or text
		// that does not parse all give null rather than a date.
		if (sDataDate == null || sDataDate.length() == 0)
		{
			return null;
		}
		
		long lDataDate = 0;
		try
		{
			// The value is epoch milliseconds as a decimal string; "0" gives the epoch itself.
			lDataDate = Long.parseLong(sDataDate);
		}
		catch (NumberFormatException nfe)
		{
			return null;
		}
		return new java.util.Date(lDataDate);
	}	
	
	public void setDataDateTime(java.util.Date dtDataDate)
	{
		if (dtDataDate == null)
		{
			m_Bag.setProperty(PropertyIDs.PS_DATA_DATE, "");			
		}
		else
		{
			m_Bag.setProperty(PropertyIDs.PS_DATA_DATE, dtDataDate.getTime());
		}
	}

	public String getBaseRecordSelectionFormula()
	{
		return m_Bag.getString(PropertyIDs.PS_RES_BASE_SELECTION);
	}
	
	public void setBaseRecordSelectionFormula(String sBaseRecordSelectionFormula)
	{
		m_Bag.setProperty(PropertyIDs.PS_RES_BASE_SELECTION, sBaseRecordSelectionFormula);
	}

	/** Gets PTS report capabilities
	 * @return string encoding of the Capabilities flag bit fields as longs, separated by commas.
	 */
	public String getServerCapabilities()
	{
		return m_Bag.getString(PropertyIDs.PS_CAPABILITIES);
	}
	
	/** Sets PTS report capabilities
	 */
	public void setServerCapabilities(String sCapabilities)
	{
		m_Bag.setProperty(PropertyIDs.PS_CAPABILITIES, sCapabilities);
	}

	
}
