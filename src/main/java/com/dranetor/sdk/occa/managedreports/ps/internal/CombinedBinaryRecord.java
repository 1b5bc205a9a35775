package com.dranetor.sdk.occa.managedreports.ps.internal;

import java.util.ArrayList;

/*  NOTE:
 *  This class holds a list of binary blocks, each described by a file name,
 *  a start offset and a size, and packs them into a PS protocol URL.
 */

class CombinedBinaryRecord
{
    
    //	 the following class represents one element of the array "blocks"
    private static class BinaryRecord
    {
        /**
         * A list element, not a map entry, so the same file name may appear in several blocks.
         */
        String fileName;
        int startOffset;
        int size;
    }
    
    public static class IntHolder
    {
        int value;
    }
    
    private static Integer BLOCKS_KEY = PropertyIDs.nameToID("blocks");
    private static Integer FILE_NAME_KEY = PropertyIDs.nameToID("fname");
    private static Integer START_OFFSET_KEY = PropertyIDs.nameToID("soff");
    private static Integer SIZE_KEY = PropertyIDs.nameToID("size");
    
    private ArrayList m_blocks;
    
    public CombinedBinaryRecord()
    {
        m_blocks =  new ArrayList(); 
    }
    
    public int getNumberOfBlocks()
    {
        int numBlocks = m_blocks.size();
        return numBlocks;
    }
   /**
    * Appends to o_fileName rather than replacing it, so callers should pass an empty buffer.
    * Returns false and leaves all outputs untouched when i_blockNumber is past the end; a negative
    * number is not guarded and throws.
    */
   public boolean getBlockInfo(int i_blockNumber, StringBuffer o_fileName, IntHolder o_startOffset, IntHolder o_size)
   {
	    boolean bRet = (i_blockNumber < m_blocks.size());
		if(bRet)
		{
		    BinaryRecord record = (BinaryRecord)m_blocks.get(i_blockNumber);
		    o_fileName.append(record.fileName);
		    o_startOffset.value = record.startOffset;
            o_size.value = record.size;		    
		}
		return bRet;
    }
    
   /**
    * Blocks keep insertion order, which becomes their index in the URL made by makeURL.
    */
   public void addBlockInfo(String i_fileName, int i_startOffset, int i_size)
   {
        BinaryRecord record = new BinaryRecord();
        record.fileName = i_fileName;
    	record.startOffset = i_startOffset;
        record.size = i_size;
        m_blocks.add(record);
   }
    
    /**
     * Returns false when the URL has no "blocks" bag, leaving the current list as it was.
     * Otherwise the list is cleared first, so a record without a file name stops the load with
     * false and keeps only the blocks read before it.
     */
    public boolean initObjectFromURL(String i_url)
    {
        boolean bRet = true;
        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(i_url);
                
        PSPropertyBag propertyBag = new PSPropertyBag();
        propertyBag.unpack(unpacker);
        		
        PSPropertyBag blocksBag = propertyBag.getPropertyBag(BLOCKS_KEY);		
        if (null != blocksBag)
        {
            // clear the list 
            m_blocks.clear();
            int recIndex = 0;
            while (true)  // iterate over the blocks, ending when we run out of entries
            {
                // Records are keyed "0", "1", "2" and so on, and reading stops at the first
                // missing index. A gap such as 0, 1, 3 therefore loads only two blocks.
                Integer recordId = PropertyIDs.nameToID("" + recIndex);  // construct a PropertyID using a decimal string
                PSPropertyBag recordBag = blocksBag.getPropertyBag(recordId);	// will return null if item does not exist, end loop
                if(null == recordBag)
                {
                	break;
                }

                BinaryRecord record = new BinaryRecord();
                                
                record.fileName = recordBag.getString(FILE_NAME_KEY);
                // A missing offset or size reads as 0 rather than failing.
                record.startOffset = recordBag.getInt(START_OFFSET_KEY);
                record.size = recordBag.getInt(SIZE_KEY);
                
                if(null == record.fileName)
                {
                	bRet = false;
                	break;
                }
                m_blocks.add(record);
                recIndex++;		
            }
        }
        else
        {
            bRet = false;		
        }
		
		return bRet;
	}
   /**
    * Each record is packed to a string before it goes into blocksBag, and blocksBag is packed
    * before it goes into the outer bag. This produces the nesting that initObjectFromURL reads
    * back with getPropertyBag.
    */
   public String makeURL()
   {
	   PSPropertyBag propertyBag = new PSPropertyBag();
	   URLPacker packer = new URLPacker();
	   
	   // pack the bag blocks and then add it as a child of the property bag
	   PSPropertyBag blocksBag = new PSPropertyBag();
	   int numRecs = m_blocks.size();
	   for(int recIndex = 0; recIndex < numRecs; ++recIndex)
	   {
	       PSPropertyBag recordBag = new PSPropertyBag();
	       BinaryRecord record = (BinaryRecord)m_blocks.get(recIndex);
	       recordBag.setProperty(FILE_NAME_KEY, record.fileName);
	       recordBag.setProperty(START_OFFSET_KEY, record.startOffset);
	       recordBag.setProperty(SIZE_KEY, record.size);
	       
		   Integer recordId = PropertyIDs.nameToID("" + recIndex);  // construct a PropertyID using a decimal string
		   String recordUrl = (String)packer.pack(recordBag);
		   blocksBag.setProperty(recordId, recordUrl);
	   }
	   String blocksUrl = (String)packer.pack(blocksBag);
	   propertyBag.setProperty(BLOCKS_KEY, blocksUrl);

	   String url = (String)packer.pack(propertyBag);
	   return url;
   }
       
}
