package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * Holds prompting feedback data in a PSPropertyBag and packs it into a URL
 * for the Pageserver.
 */
public class PromptFeedbackRecord
{
  /**
   * Holds only the prompting feedback property, set through initObjectFromRequestData.
   */
  private PSPropertyBag m_Bag;
  
  /**
   * Constructor for the record.  Does nothing but initialize members.
   */
  public PromptFeedbackRecord()
  {
    m_Bag = new PSPropertyBag();
  }
  
  /**
   * Method for filling in the PSPropertyBag associated with this object.  The
   * string supplied as a reqData parameter should contain everything necessary
   * to give the PS the data in the proper format.
   * @param reqData
   */
  public void initObjectFromRequestData(String reqData)
  {
    // we have real data, so write it into the PropertyBag
    m_Bag.setProperty(PropertyIDs.PS_PROMPTING_FEEDBACK, reqData);
  }
  
  /**
   * Get the feedback data.
   * @return XML packet
   */
  public String getFeedbackData()
  {
    // get the data out of the PropertyBag
    return m_Bag.getString(PropertyIDs.PS_PROMPTING_FEEDBACK);
  }
  
  /**
   *  This method writes an URL with the data that was put into the PSPropertyBag.
   */
  public String makeURL()
  {
    String url;
    URLPacker packer = new URLPacker();

    // If no feedback has been set, this packs an empty bag.
    url = (String)packer.pack(m_Bag);
    return url;
  }
  
}
