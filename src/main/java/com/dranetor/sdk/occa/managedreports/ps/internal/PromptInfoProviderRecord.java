package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * Holds prompting info provider data in a PSPropertyBag, filled either from
 * request data or from a result URL, and packs it into a URL for the
 * Pageserver.
 */
public class PromptInfoProviderRecord
{
  /**
   * Filled either from request data or by unpacking a result URL. Both paths write into the same
   * bag.
   */
  private PSPropertyBag m_Bag;
  
  /**
   * Constructor for the record.  Does nothing but initialize members.
   */
  public PromptInfoProviderRecord()
  {
    m_Bag = new PSPropertyBag();
  }

  /**
   * Method for filling in the PSPropertyBag associated with this object from
   * the supplied result URL.
   * @param resURL The URL containing the information to put into the property bag.
   */
  public void initObjectFromResultURL(String resURL)
  {
    URLUnpacker unpacker = new URLUnpacker();
    
    // unpack with the ignore delimiter flag set
    unpacker.setIgnoreDelimiter(true);
    unpacker.initialize(resURL);
    // Adds the properties unpacked from the URL to this bag.
    m_Bag.unpack(unpacker);
    
  }
  
  /**
   * Method for filling in the PSPropertyBag associated with this object.  The
   * string supplied as a reqData parameter should contain everything necessary
   * to give the PS the data in the proper format.
   * @param reqData XML packet provided by the PRSDK.
   */
  public void initObjectFromRequestData(String reqData)
  {
    // we have real data, so write it into the PropertyBag
    m_Bag.setProperty(PropertyIDs.PS_PROMPTING_INFOPROVIDER, reqData);
  }
  
  /**
   * Get the provider data.
   * @return the contents of the info provider data.
   */
  public String getProviderData()
  {
    // get the data out of the PropertyBag
    return m_Bag.getString(PropertyIDs.PS_PROMPTING_INFOPROVIDER);
  }
  
  /**
   *  This method writes an URL with the data that was put into the PSPropertyBag.
   */
  public String makeURL()
  {
    String url;
    URLPacker packer = new URLPacker();

    // Packs every property in the bag, including any unpacked from a result URL, not only the info
    // provider data.
    url = (String)packer.pack(m_Bag);
    return url;
  }
  
  
}
