package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * Holds one opaque prompting-option string in a property bag so it can be packed into a URL.
 */
public class PromptOptionRecord
{
    private PSPropertyBag m_Bag = new PSPropertyBag();

    public void initObjectFromRequestData(String reqData)
    {
        // Each call overwrites the previous option data.
        m_Bag.setProperty(PropertyIDs.PS_PROMPTING_OPTION, reqData);
    }

    /**
     * Returns opaque option data previously set by initObjectFromRequestData
     *
     * @return
     *            opaque option data
     */
    public String getOptionData()
    {
        return m_Bag.getString(PropertyIDs.PS_PROMPTING_OPTION);
    }

    /**
     * Converts PromptOptionRecord to URL
     *
     * @return returns URL representation of the object
     */

    public String makeURL()
    {
        // Unlike PromptInfoRecord.makeURL, no class-name entry is added to the bag before packing.
        URLPacker packer = new URLPacker();
        String sRetURL = (String) packer.pack(m_Bag);

        return sRetURL;
    }

}
