package com.dranetor.sdk.uri;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Page size and other query options.
 */

public class PagingQueryOptions implements Externalizable {
    
	private static final long serialVersionUID = 7770469025696746770L;
	
	/**
	 * Defaults to 200 with the no-arg constructor; other constructors take it as given, with no
	 * range check.
	 */
	private int pageSize;
	// Variable stores the bitwise flags as a whole
	private int optionVals;
	private boolean isIncremental;
	private boolean isMaintainTopN;
	// The uriIsUnique flag is no longer needed. This is deprecated
	private	@Deprecated boolean uriIsUnique;
	
	/**
	 * Bit flags for optionVals; they are public and non-final, so any code can reassign them.
	 */
	public static int INCLUDE_SECURITY = 0x04;
	public static int EXCLUDE_TEMP_STORAGE = 0x08;
	
	public static @Deprecated int SKIP_QUERY_URI_DECODE = 0x10;
	
	public PagingQueryOptions() {
		pageSize = 200;
		optionVals = 0;
	}
	
	public PagingQueryOptions(int pageSize) {
		this.pageSize = pageSize;
		optionVals = 0;
	}
	
	public PagingQueryOptions(int pageSize,	boolean isIncremental) {
		this.pageSize = pageSize;
		optionVals = 0;
		this.isIncremental = isIncremental;
	}
	
	/**
	 * use publicly defined option values to create an option mask.
     *@param pageSize number of records to return in page
     *@param optionVals option values: 
     *<br>INCLUDE_SECURITY - fetches security information in page
	 *
	 */
	public PagingQueryOptions(int pageSize, int optionVals)
	{
		this.pageSize = pageSize;
		this.optionVals  = optionVals;
	}
	
	/**
	 * use publicly defined option values to create an option mask.
     *@param pageSize number of records to return in page
     *@param optionVals option values: 
     *<br>INCLUDE_SECURITY - fetches security information in page
	 *@param isIncremental flag for incremental querying 
	 *@param uriIsUnique param no longer in use
	 * @deprecated  
	 */
	public PagingQueryOptions(int pageSize, int optionVals,
			boolean isIncremental, boolean uriIsUnique){
		this.pageSize = pageSize;
		this.optionVals = optionVals;
		this.isIncremental = isIncremental;
		this.uriIsUnique = uriIsUnique;
	}

	/**
	 * use publicly defined option values to create an option mask.
     *@param pageSize number of records to return in page
     *@param optionVals option values: 
     *<br>INCLUDE_SECURITY - fetches security information in page
	 *@param isIncremental flag for incremental querying 
	 */

	public PagingQueryOptions(int pageSize, int optionVals,
			boolean isIncremental){
		this.pageSize = pageSize;
		this.optionVals = optionVals;
		this.isIncremental = isIncremental;
	}

	
	/**
	 * param no longer in use.	 
	 * @deprecated
	 */
	public void setUriIsUnique(boolean uriIsUnique) {
		this.uriIsUnique = uriIsUnique;
	}
	/**
	 * The value of this param is no longer in use.	 
	 * @deprecated
	 */	
	public boolean isUriIsUnique() {
		return uriIsUnique;
	}
	
	/**
     *@param isIncremental flag for incremental querying 
	 */
	public void setIsIncremental(boolean isIncremental) {
		this.isIncremental = isIncremental;
	}
	
	/**
     * Whether incremental querying is set.
	 */
	public boolean isIncremental() {
		return isIncremental;
	}
	/**
     *@param pageSize number of records to return in page
	 *
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	/**
	 * Number of records to return in page
	 */
	public int getPageSize() {
		return pageSize;
	}
	
    /**
     *@param isMaintainTopN the maintain-top-N flag
     *
     */
	public void setIsMaintainTopN(boolean isMaintainTopN) {
		this.isMaintainTopN = isMaintainTopN;
	} 
	
	
	
	/**
	 * @return  the maintain-top-N flag
	 */ 
	public boolean isMaintainTopN() {
		return this.isMaintainTopN;
	}

	/**
	 * whether any of the given option bits is set
	 */
	public boolean isOptionSet(int optionMask)
	{
		// Compares with > 0, so a mask that selects only bit 31 gives a negative result and reads
		// as not set.
		return ((optionVals & optionMask) > 0);
	}

	/**
	 * sets the given option bits
	 */
	public void setOption(int option)
	{
		// Bits are ORed in: setOption(INCLUDE_SECURITY) then setOption(EXCLUDE_TEMP_STORAGE) gives
		// 0x0C.
		optionVals |= option;
	}
	
	public void removeOption(int option)
	{
		optionVals &= ~option;
	}
	
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// Field order here is the wire format and must match readExternal exactly; uriIsUnique is
		// still written to keep that layout.
		out.writeInt(pageSize);
		out.writeInt(optionVals);
		out.writeBoolean(isIncremental);
		out.writeBoolean(uriIsUnique);
		out.writeBoolean(isMaintainTopN);
	}

	public void readExternal(ObjectInput in) throws IOException 
	{
		pageSize = in.readInt();
		optionVals = in.readInt();
		isIncremental = in.readBoolean();
		uriIsUnique  = in.readBoolean();
		isMaintainTopN = in.readBoolean();
	}
	
	
}
