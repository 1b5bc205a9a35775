/*
 * Exposes a report's prompts as a list of ReportParameter objects, built from indexed prompt bags.
 * Each object gets the default values found for it in a separate bag. Defaults are looked up by an
 * ID made from the parameter and subreport names, first in the Parameter@SubReport form and then
 * in the older SubReport:Parameter form. During refresh, populate matches each parameter by name
 * against the destination's prompt bags. Matched parameters fill their bags, and unmatched ones
 * are dropped from the list.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBagHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class ReportParameters extends AbstractSDKList implements List, IUpdateable
{	
	ReportParameters(IProperties p_bag, IProperties promptDefaultValuesBag, Locale pvl, Locale fallbackLocale)
	{
		// The list reads its prompts from p_bag through SI_NUM_PROMPTS and SI_PROMPT0; the two
		// locales are only stored here and passed on to each ReportParameter.
		super((PropertyBag)p_bag, PropertyIDs.SI_NUM_PROMPTS, null, false, PropertyIDs.SI_PROMPT0, true);
		m_promptDefaultValuesBag = promptDefaultValuesBag;
        m_pvl = pvl;
		m_fallbackLocale = fallbackLocale;
	}	

    protected Object createCollectionObject(int index)
    {
        IProperties paramBag = (IProperties)(m_bag.get(index));
        IProperties defaultValuesForThisParam = null;
        // Without a defaults bag, every parameter is built with null defaults.
        if (m_promptDefaultValuesBag != null) {
        	Integer parameterKey = getParameterKey(paramBag, false);
        	IProperty defaultValuesProp = null;
        	if (m_promptDefaultValuesBag.containsKey(parameterKey)) {
        		defaultValuesProp = (IProperty)m_promptDefaultValuesBag.get(parameterKey);
        	} else {
        		// Titan used a different parameter key format
        		Integer parameterKeyTitan = getParameterKey(paramBag, true);
        		if (m_promptDefaultValuesBag.containsKey(parameterKeyTitan)) {
        			defaultValuesProp = (IProperty)m_promptDefaultValuesBag.get(parameterKeyTitan);
        		}
        	}
        	
        	// A matching entry whose value is not a nested bag is ignored, and the parameter gets
        	// null defaults.
        	if (defaultValuesProp != null && defaultValuesProp.getValue() instanceof IProperties) {
        		defaultValuesForThisParam = (IProperties)defaultValuesProp.getValue();
        	}
        }
        return new ReportParameter(paramBag, defaultValuesForThisParam, m_pvl, m_fallbackLocale);   
    }
    
    /**
     * Builds the lookup key from SI_NAME and SI_SUBREPORT, read directly from the prompt bag, and
     * converts it with PropertyIDs.nameToID. For parameter "Region" in subreport "Detail", the new
     * form is "Region@Detail" and the old form is "Detail:Region". With an empty or absent
     * subreport, both forms are just the parameter name. If SI_NAME is absent or not a String,
     * StringBuffer.append writes the text "null".
     */
    private static Integer getParameterKey(IProperties i_paramBag, boolean i_bOldTitanParameterKey) 
    {
    	/** Format of PvlParameterDefaultValues key coming from UCC (CR)
         SI_PROMPT: 0
            SI_ID: 302470
            SI_PARAMETER_INFO: ""
               SI_NAME: "visual position"
               SI_PVL_PARAMNAME: "visual position"
               SI_SUBREPORT: ""
            SI_PVL_DEFAULTVALUES: ""
               SI_PVL_DEFAULTVALUE0: ShowMessage("Standard", Length("Standard"))
               SI_PVL_DEFAULTVALUE_DISPLAY0: ""
        
         UCC represents sub-report parameter as <Parameter>@<SubReport>
         Old Titan represents sub-report parameter as <SubReport>:<Parameter>
      */
    	
    	IProperty parameterNameProp = (IProperty)i_paramBag.get(PropertyIDs.SI_NAME);
    	IProperty subreportNameProp = (IProperty)i_paramBag.get(PropertyIDs.SI_SUBREPORT);    			
    	String sParameterName = null; 
    	String sSubreportName = null;
		if (parameterNameProp != null && parameterNameProp.getValue() instanceof String) {
			sParameterName = (String)parameterNameProp.getValue();
		}
		
		if (subreportNameProp != null && subreportNameProp.getValue() instanceof String) {
			sSubreportName = (String)subreportNameProp.getValue();
		}
		
		StringBuffer strBuf = new StringBuffer();
		if (i_bOldTitanParameterKey) {
			if (sSubreportName != null && sSubreportName.length() > 0) {
				strBuf.append(sSubreportName);
				strBuf.append(":");
			}
			strBuf.append(sParameterName);
		} else {
			strBuf.append(sParameterName);
			if (sSubreportName != null && sSubreportName.length() > 0) {
				strBuf.append("@");
				strBuf.append(sSubreportName);
			}
		}
		
    	Integer retKey = PropertyIDs.nameToID(strBuf.toString());
    	return retKey;    			    		
    }

    // ----- IUpdateable implementation

    /**
     * @see IUpdateable#populate(IProperties, IReportRefreshOptions)
     */
    public void populate(IProperties dest, IReportRefreshOptions options) throws SDKException
    {
        PropertyBag destBag = (PropertyBag)dest;

        // Views the destination as an indexed prompt array and keys its entries by SI_NAME, so
        // parameters are matched by name rather than by position.
        PropertyArrayHelper destBagHelper = new PropertyArrayHelper(destBag, PropertyIDs.SI_NUM_PROMPTS, PropertyIDs.SI_PROMPT0);

        SDKPropertyBagHelper sdkDestBagHelper = new SDKPropertyBagHelper(destBagHelper, PropertyIDs.SI_NAME);

        // Disable any check for the collection being readonly
        boolean ro = this.getReadOnly();
        this.setReadOnly(false);
 
        for (Iterator iter = this.iterator(); iter.hasNext();)
        {
            IReportParameter param = (IReportParameter)iter.next();

            String name = param.getParameterName();

            PropertyBag filesBag = (PropertyBag)sdkDestBagHelper.get(name);

            // A parameter with no same-named prompt in the destination is removed, so after
            // populate the list holds only parameters the destination still has.
            if (filesBag != null)
            {
                ((IUpdateable)param).populate((IProperties)filesBag, options);
            }
            else
            {
                // this param is no longer used                
                iter.remove();
            }
       }
        
        // Restore the readonly state
        this.setReadOnly(ro);
    }

    // --------- Private / Members
    private final IProperties m_promptDefaultValuesBag;
	private final Locale m_pvl;
	private final Locale m_fallbackLocale;
}
