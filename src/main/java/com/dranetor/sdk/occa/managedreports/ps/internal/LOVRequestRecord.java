package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * Structure to use as package to send the LOV Info 
 */

public class LOVRequestRecord
{
     
    /**
     * The bag is created by the field initializer, so the object is ready for setOptions or
     * initObjectFromURL.
     */
    public LOVRequestRecord()
    {
        // Default constructor
    }    

    public void initObjectFromURL(String i_sURL)
    {
        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(i_sURL); 		            

        // Replaces all current contents with those decoded from the URL.
        m_Bag.unpack(unpacker);		
    }    

    public String makeURL()
    {
        URLPacker packer = new URLPacker();
        String sRetURL = (String)packer.pack(m_Bag);
        return sRetURL;
    }    	

    /**
     * References to all internal objects
     */

    private  PSPropertyBag m_Bag = new PSPropertyBag();

    // group of LOV request options
    /**
     * Return list of values based on live data.
     */
    public static final  int LOVREQOPT_LIVEDATA = 1; //0x1;

    // getter/setter Options
    public int getOptions()
    {
    	// Reads as 0, meaning no options, when the property is absent.
    	return m_Bag.getInt(PropertyIDs.PS_LOVREQUEST_OPT);
    }
    
    public void setOptions(int options)
    {
    	// The value is a bit set; LOVREQOPT_LIVEDATA is 1.
    	m_Bag.setProperty(PropertyIDs.PS_LOVREQUEST_OPT, options);
    }
    
 }
