package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.sdk.occa.report.data.ParameterInitialValuesFunction;
import com.dranetor.sdk.occa.report.reportsource.ParameterShowOnPanelOption;
import com.dranetor.xml.serialization.XMLObjectSerializer;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * A helper class used to encapsulate
 * information about a prompt.
 *
 */
public class PromptInfoRecord
{
    // A number of values are packed together using the following constants
    // as bits of an integer.

    /**
     * the parameter allows null values
     */
    public static final int REQ_PROMPT_ALLOWNULLVALUES = 0x01;

    /**
     * the parameter allows multiple values
     */
    public static final int REQ_PROMPT_ALLOWMULTIPLEVALUES = 0x02;

    /**
     * the parameter allows discrete values
     */
    public static final int REQ_PROMPT_DISCRETEVALUES = 0x04;

    /**
     * the parameter allows range values
     */
    public static final int REQ_PROMPT_RANGEVALUES = 0x08;

    /**
     * the parameter allows default values to be edited
     */
    public static final int REQ_PROMPT_ALLOWEDITOFDEFUALTVALUES = 0x10;

    /**
     * the parameter has a displayable value
     */
    public static final int REQ_PROMPT_DISPLAYVALUE = 0x20;

    /**
     * the parameter displays its description
     */
    public static final int REQ_PROMPT_DISPLAYDESCRIPTION = 0x40;

    /**
     * the parameter's included upper bound
     */
    public static final int REQ_PROMPT_RVINCLUDEUPPERBOUND = 0x80;

    /**
     * the parameter's included lower bound
     */
    public static final int REQ_PROMPT_RVINCLUDELOWERBOUND = 0x100;

    /**
     * the parameter does not have a upper bound
     */
    public static final int REQ_PROMPT_RVNOUPPERBOUND = 0x200;

    /**
     * the parameter does not have a lower bound
     */
    public static final int REQ_PROMPT_RVNOLOWERBOUND = 0x400;

    /**
     * the parameter is a Data parameter
     */
    public static final int REQ_PROMPT_ISDATAPARAM = 0x800;

    /**
     * the parameter is in use
     */
    public static final int REQ_PROMPT_ISINUSE = 0x1000;

    /**
     * the parameter is linked to another parameter
     */
    public static final int REQ_PROMPT_ISLINKED = 0x2000;

    /**
     * the parameter is a dynamic parameter
     */
    public static final int REQ_PROMPT_ISDYNAMIC = 0x4000;

    /**
     * the parameter is optional
     */
    public static final int REQ_PROMPT_ISOPTIONAL = 0x8000;

    /**
     * Value type codes; ValueTypeUNKNOWN is -1 so that it never collides with a real type, which
     * start at 0.
     */
    public static final int ValueTypeUNKNOWN = -1;
    public static final int ValueTypeNumber = 0;
    public static final int ValueTypeCurrency = 1;
    public static final int ValueTypeBoolean = 2;
    public static final int ValueTypeDate = 3;
    public static final int ValueTypeString = 4;
    public static final int ValueTypeDateTime = 5;
    public static final int ValueTypeTime = 6;
    public static final int ValueTypeNativeString = 7;
    public static final int ValueTypeMember = 8;

    /**
     * the parameter is a report parameter
     */
    public static final int ParamTypeReportParam = 0;

    /**
     * the parameter is associated with a stored procedure
     */
    public static final int ParamTypeStoredProc = 1;

    /**
     * the parameter is a connection parameter
     */
    public static final int ParamTypeConnectionParameter = 2;

    /**
     * the parameter is a query parameter
     */
    public static final int ParamTypeQueryParam = 3;

    /**
     * the current values of the parameter
     */
    private String[] m_sarrCurrentValues;

    /**
     * the default values of the parameter
     */
    private String[] m_sarrDefaultValues;

    /**
     * the default values descriptions of the parameter
     */
    private String[] m_sarrDefaultValuesDesc;

    /**
     * the initial values of the parameter
     */
    private String[] m_sarrInitialValues;

    /**
     * the direct parameter prerequisites of the parameter
     */
    private String[] m_sarrDirectPrerequisiteParameterNames;

    /**
     * property bag holding the record's properties
     */
    private PSPropertyBag m_Bag;

    /**
     * Bitwise OR'ed options
     */
    private int m_ulOptions;

    /**
     * ParameterShowOnPanelOption enum object
     */
    private ParameterShowOnPanelOption m_ShowOnPanelOpt;

    /**
     * Written into the bag under URLPacker.CLASS_NAME by makeURL, so that a packed URL names this
     * record type.
     */
    private static final String CLASS_NAME = "PromptInfoRecord";

    /// Initializes a new instance of the PromptInfoRecord class.
    public PromptInfoRecord()
    {
        // Every array starts empty, not null, so the getters and makeURL can iterate without null
        // checks.
        m_sarrCurrentValues                 = new String[0];
        m_sarrDefaultValues                 = new String[0];
        m_sarrDefaultValuesDesc             = new String[0];
        m_sarrInitialValues                 = new String[0];
        m_sarrDirectPrerequisiteParameterNames = new String[0];
        m_Bag               = new PSPropertyBag();
        m_ulOptions         = 0;
        m_ShowOnPanelOpt    = ParameterShowOnPanelOption.doNotShow;

        // Index and PGURI are put into the bag at once, so a fresh record packs them as 0 and ""
        // rather than leaving them out.
        setIndex(0);
        setPGURI("");
    }

    /**
     * Initializes a new instance of the PromptInfoRecord class.
     *
     * @param i_sURL
     *            the URL to create the PromptInfoRecord from
     */
    public PromptInfoRecord(String i_sURL)
    {
        // Same defaults as the no-argument constructor; any key missing from the URL keeps these
        // values.
        m_sarrCurrentValues    = new String[0];
        m_sarrDefaultValues    = new String[0];
        m_sarrDefaultValuesDesc    = new String[0];
        m_sarrInitialValues    = new String[0];
        m_sarrDirectPrerequisiteParameterNames = new String[0];
        m_Bag                = new PSPropertyBag();
        m_ulOptions            = 0;
        m_ShowOnPanelOpt     = ParameterShowOnPanelOption.doNotShow;

        URLUnpacker unpacker = new URLUnpacker();

        unpacker.initialize(i_sURL);
        m_Bag.unpack(unpacker);

        // PS_OPTIONS is read only when present; otherwise every option bit stays clear.
        if (m_Bag.containsKey(PropertyIDs.PS_OPTIONS))
        {
            m_ulOptions = m_Bag.getInt(PropertyIDs.PS_OPTIONS);
        }

        if(m_Bag.containsKey(PropertyIDs.PS_PROMPT_SHOWONPANEL))
        {
            // The stored int is mapped back through from_int; makeURL writes 0, 1 or 2 for
            // doNotShow, editable and readOnly.
            m_ShowOnPanelOpt = ParameterShowOnPanelOption.from_int( m_Bag.getInt(PropertyIDs.PS_PROMPT_SHOWONPANEL) );
        }

        // The string arrays are taken out of the bag and kept separately
        m_sarrCurrentValues		= getAndRemoveStringArrayFromBag(PropertyIDs.PS_CURRENTVALUES, m_Bag);
        // Each array key is removed from the bag as it is read, so the bag holds only scalar
        // properties, and makeURL writes the arrays back from the fields.
        m_sarrDefaultValues		= getAndRemoveStringArrayFromBag(PropertyIDs.PS_DEFAULTVALUES, m_Bag);
        m_sarrDefaultValuesDesc	= getAndRemoveStringArrayFromBag(PropertyIDs.PS_DEFAULTVALUESDESC, m_Bag);
        m_sarrInitialValues		= getAndRemoveStringArrayFromBag(PropertyIDs.PS_INITIALVALUES, m_Bag);
        m_sarrDirectPrerequisiteParameterNames = getAndRemoveStringArrayFromBag(PropertyIDs.PS_DIRECT_PREREQUISITE_PARAMETER_NAMES,m_Bag);
    }

    /**
     * Overrides the values and descriptions (if any) with
     * the information passed in i_sValuesAndDescriptions
     * (should be called right after the object is created
     * from a URL)
     *
     * @param i_sValuesAndDescriptions
     *            a string containing the values and their associated descriptions
     */
    public void setValuesAndDescriptionsOverrides(String i_sValuesAndDescriptions)
    {
        // A null override string leaves all four arrays as they are.
        if (i_sValuesAndDescriptions != null)
        {
            String       sCurrentValues       = null;
            String       sDefaultValues       = null;
            String       sDefaultValuesDesc   = null;
            String       sInitialValues       = null;

            // message is separated using '$' character
            String[] sarrOuter = CacheServerMsgHelper.parseToStringArrayFast(i_sValuesAndDescriptions, '$', false);

            // If present (they should be), there should be four pieces
            final int kPieceCount = 4;
            // The pieces are matched by position: current, default, default descriptions, initial.
            // Missing trailing pieces leave their arrays unchanged, and pieces after the fourth
            // are ignored. For example "a:b$c" replaces only the current and default values.
            for (int i = 0; i < kPieceCount && i < sarrOuter.length; i++)
            {
                String s = sarrOuter[i];
                switch (i)
                {
                  case 0:
                    sCurrentValues = s;
                    break;
                  case 1:
                    sDefaultValues = s;
                    break;
                  case 2:
                    sDefaultValuesDesc = s;
                    break;
                  case 3:
                    sInitialValues = s;
                    break;
                }
            }

            // Values and descriptions message is separated by ':'
            if (null != sCurrentValues)
            {
                // Each piece is split again on ':', with the true flag, which is the same flag
                // getValuesAndDescriptionsOverrides passes when it joins the values, so the two
                // methods round-trip.
                m_sarrCurrentValues = CacheServerMsgHelper.parseToStringArrayFast(sCurrentValues, ':', true);
            }
            if (null != sDefaultValues)
            {
                m_sarrDefaultValues = CacheServerMsgHelper.parseToStringArrayFast(sDefaultValues, ':', true);
            }
            if (null != sDefaultValuesDesc)
            {
                m_sarrDefaultValuesDesc = CacheServerMsgHelper.parseToStringArrayFast(sDefaultValuesDesc, ':', true);
            }
            if (null != sInitialValues)
            {
                m_sarrInitialValues = CacheServerMsgHelper.parseToStringArrayFast(sInitialValues, ':', true);
            }
        }
    }

    /**
     * Exports PromptInfoRecord to URL
     *
     * @param i_bFastParamEncoding
     *            true to speed up en&&decoding process by skipping certain properties in the encoded blob
     *
     * @return
     *            returns URL representation of the partial record
     */
    public String makeURL(boolean i_bFastParamEncoding)
    {
        // Make sure we have the unpacker writen in the bag, so that we can decode the
        // URL later.
        m_Bag.addItem(URLPacker.CLASS_NAME, CLASS_NAME, PSProperty.HIDDEN);

        // Write out the various options
        m_Bag.addItem(PropertyIDs.PS_OPTIONS, new Integer(m_ulOptions), 0);

        // The panel option is packed as an int. Any value other than the three listed is written
        // as 0, the same code as doNotShow.
        int option = 0;
        if( m_ShowOnPanelOpt == ParameterShowOnPanelOption.doNotShow )
            option = 0;
        else if( m_ShowOnPanelOpt == ParameterShowOnPanelOption.editable )
            option = 1;
        else if( m_ShowOnPanelOpt == ParameterShowOnPanelOption.readOnly )
            option = 2;
        m_Bag.addItem(PropertyIDs.PS_PROMPT_SHOWONPANEL, new Integer(option), 0);

        // With fast encoding the five arrays are left out of the URL. The URL constructor then
        // gives them empty arrays, so the caller must supply values through
        // setValuesAndDescriptionsOverrides.
        if (!i_bFastParamEncoding)
        {
            // make various arrays
            String sCV = CacheServerMsgHelper.makeStringArrayURL(m_sarrCurrentValues);
            m_Bag.addItem(PropertyIDs.PS_CURRENTVALUES, sCV, 0);

            String sDV = CacheServerMsgHelper.makeStringArrayURL(m_sarrDefaultValues);
            m_Bag.addItem(PropertyIDs.PS_DEFAULTVALUES, sDV, 0);

            String sDVD = CacheServerMsgHelper.makeStringArrayURL(m_sarrDefaultValuesDesc);
            m_Bag.addItem(PropertyIDs.PS_DEFAULTVALUESDESC, sDVD, 0);

            String sIV = CacheServerMsgHelper.makeStringArrayURL(m_sarrInitialValues);
            m_Bag.addItem(PropertyIDs.PS_INITIALVALUES, sIV, 0);

            String sDPPN = CacheServerMsgHelper.makeStringArrayURL(m_sarrDirectPrerequisiteParameterNames);
            m_Bag.addItem(PropertyIDs.PS_DIRECT_PREREQUISITE_PARAMETER_NAMES, sDPPN, 0);
        }

        // create URL packer
        URLPacker packer = new URLPacker();

        // encode our PSPropertyBag
        String sRetURL = (String) packer.pack(m_Bag);

        // The bag keeps the entries added here after the call returns, so a later call overwrites
        // them with fresh values instead of starting from a clean bag.
        return sRetURL;
    }

    /**
     * Returns the values and the descriptions
     * if such exist, in the format read by
     * setValuesAndDescriptionsOverrides()
     *
     * @return
     *            returns string representation of the values and descriptions
     */
    public String getValuesAndDescriptionsOverrides()
    {
        // Create values and descriptions overrides message
        String sCV = CacheServerMsgHelper.makeStringArrayMessageFast(m_sarrCurrentValues, ':', true);
        // The direct prerequisite names are not part of this message; they travel only in the full
        // URL.
        String sDV = CacheServerMsgHelper.makeStringArrayMessageFast(m_sarrDefaultValues, ':', true);
        String sDVD = CacheServerMsgHelper.makeStringArrayMessageFast(m_sarrDefaultValuesDesc, ':', true);
        String sIV = CacheServerMsgHelper.makeStringArrayMessageFast(m_sarrInitialValues, ':', true);
        String[] sarrOuter = new String[]
        {
            sCV, sDV, sDVD, sIV
        };
        // The outer join uses '$' with the false flag, the same flag
        // setValuesAndDescriptionsOverrides passes when it splits on '$'.
        String sRet = CacheServerMsgHelper.makeStringArrayMessageFast(sarrOuter, '$', false);

        return sRet;
    }

    /**
     * Set/Get the flag indicating if additional parameter info is needed
     */
    public void setNeedInfo(boolean i_bNeedInfo)
    {
        // The flag is stored as a Boolean, while getNeedInfo reads it back with getInt and treats
        // any value above 0 as true.
        m_Bag.addItem(PropertyIDs.PS_NEEDINFO, new Boolean(i_bNeedInfo), 0);
    }

    public boolean getNeedInfo()
    {
        return (m_Bag.getInt(PropertyIDs.PS_NEEDINFO) > 0);
    }

    /**
     * Set/Get the prompting type (see ParameterPromptType)
     */
    public void setPromptType(int i_promptType)
    {
        m_Bag.addItem(PropertyIDs.PS_PROMPTTYPE, new Integer(i_promptType), 0);
    }

    public int getPromptType()
    {
        return m_Bag.getInt(PropertyIDs.PS_PROMPTTYPE);
    }

    /**
     * Set/Get the prompt name
     */
    public void setPromptName(String i_sPromptName)
    {
        m_Bag.addItem(PropertyIDs.PS_PROMPTNAME, i_sPromptName, 0);
    }

    public String getPromptName()
    {
        return m_Bag.getString(PropertyIDs.PS_PROMPTNAME);
    }

    /**
     * Set/Get the parameter type, which can be reportParameter, connectionParameter, storeProcParameter
     */
    public void setParameterType(int i_paramType)
    {
        // The int is autoboxed here, where the other setters wrap their values explicitly; the
        // stored value is the same either way.
        m_Bag.addItem(PropertyIDs.PS_PARAMETER_TYPE, i_paramType, 0);
    }

    public int getParameterType()
    {
        return m_Bag.getInt(PropertyIDs.PS_PARAMETER_TYPE);
    }

    /**
     * Set/Get the prompt string (aka SQL query)
     */
    public void setPromptString(String sPromptString)
    {
        m_Bag.addItem(PropertyIDs.PS_PROMPTSTRING, sPromptString, 0);
    }

    public String getPromptString()
    {
        return m_Bag.getString(PropertyIDs.PS_PROMPTSTRING);
    }

    /**
     * Set/Get the subreport name
     */
    public void setSubreportName(String i_sSubreportName)
    {
        m_Bag.addItem(PropertyIDs.PS_SUBREPORTNAME, i_sSubreportName, 0);
    }

    public String getSubreportName()
    {
        return m_Bag.getString(PropertyIDs.PS_SUBREPORTNAME);
    }

    /**
     * Set/Get the index in the ParameterFieldDefinitions
     */
    public void setIndex(int i_index)
    {
        m_Bag.addItem(PropertyIDs.PS_INDEX, new Integer(i_index), 0);
    }

    public int getIndex()
    {
        return m_Bag.getInt(PropertyIDs.PS_INDEX);
    }

    /**
     * Set/get the current values for the parameter
     */
    public void setCurrentValues(List i_list)
    {
        // A null list clears the values. Each element must be a WireValue, and any other type
        // throws ClassCastException.
        if (null == i_list)
        {
            m_sarrCurrentValues = new String[0];
        }
        else
        {
            String[] sarrCurrentValues = new String[i_list.size()];
            for (int i=0; i<sarrCurrentValues.length; i++)
            {
                WireValue value = (WireValue) i_list.get(i);
                // Values are stored in their URL form and decoded again on every call to
                // getCurrentValues, so each call returns new WireValue objects.
                sarrCurrentValues[i] = value.makeURL();
            }
            m_sarrCurrentValues = sarrCurrentValues;
        }
    }

    public List getCurrentValues()
    {
        ArrayList retList = new ArrayList();

        for (int i=0; i<m_sarrCurrentValues.length; i++)
        {
            // Every call builds a new list of new objects; changing them does not change this
            // record.
            WireValue value = new WireValue();
            value.initObjectFromURL(m_sarrCurrentValues[i]);
            retList.add(value);
        }

        return retList;
    }

    /**
     * Set/get the initial values for the parameter
     */
    public List getInitialValues()
    {
        ArrayList retList = new ArrayList();

        for (int i=0; i<m_sarrInitialValues.length; i++)
        {
            WireValue value = new WireValue();
            value.initObjectFromURL(m_sarrInitialValues[i]);
            retList.add(value);
        }

        return retList;
    }

    /**
     * Set/get the default values of the parameter
     */
    public void setDefaultValues(String[] i_sarrDefaultValues)
    {
        if (null == i_sarrDefaultValues)
        {
            m_sarrDefaultValues = new String[0];
        }
        else
        {
            // The incoming array is copied, and getDefaultValues copies on the way out, so callers
            // never share the stored array.
            m_sarrDefaultValues = new String[i_sarrDefaultValues.length];
            System.arraycopy(i_sarrDefaultValues, 0, m_sarrDefaultValues, 0, m_sarrDefaultValues.length);
        }
    }

    public String[] getDefaultValues()
    {
        String[] sarrRet = new String[m_sarrDefaultValues.length];
        System.arraycopy(m_sarrDefaultValues, 0, sarrRet, 0, sarrRet.length);
        return sarrRet;
    }

    /**
     * Set/get the default values description of the parameter
     */
    public void setDefaultValuesDesc(String[] i_sarrDefaultValuesDesc)
    {
        if (null == i_sarrDefaultValuesDesc)
        {
            m_sarrDefaultValuesDesc = new String[0];
        }
        else
        {
            m_sarrDefaultValuesDesc = new String[i_sarrDefaultValuesDesc.length];
            System.arraycopy(i_sarrDefaultValuesDesc, 0, m_sarrDefaultValuesDesc, 0, m_sarrDefaultValuesDesc.length);
        }
    }

    public String[] getDefaultValuesDesc()
    {
        String[] sarrRet = new String[m_sarrDefaultValuesDesc.length];
        System.arraycopy(m_sarrDefaultValuesDesc, 0, sarrRet, 0, sarrRet.length);
        return sarrRet;
    }

    /**
     * Set/get the initial values for the parameter
     */
    public void setInitialValues(List i_list)
    {
        if (null == i_list)
        {
            m_sarrInitialValues = new String[0];
        }
        else
        {
            String[] sarrInitialValues = new String[i_list.size()];
            for (int i=0; i<sarrInitialValues.length; i++)
            {
                // Elements must be WireValue; they are stored as URLs, as with the current values.
                WireValue value = (WireValue) i_list.get(i);
                sarrInitialValues[i] = value.makeURL();
            }
            m_sarrInitialValues = sarrInitialValues;
        }
    }

    /**
     * Set/get the edit mask
     */
    public void setEditMask(String i_sEditMask)
    {
        m_Bag.addItem(PropertyIDs.PS_EDITMASK, i_sEditMask, 0);
    }

    public String getEditMask()
    {
        return m_Bag.getString(PropertyIDs.PS_EDITMASK);
    }

    /**
     * Set/get the maximum value for the range
     */
    public void setMaxVal(String i_sMaxVal)
    {
        m_Bag.addItem(PropertyIDs.PS_MAXVALUE, i_sMaxVal, 0);
    }

    public String getMaxVal()
    {
        return m_Bag.getString(PropertyIDs.PS_MAXVALUE);
    }

    /**
     * Set/get the minimum value for the range
     */
    public void setMinVal(String i_sMinVal)
    {
        m_Bag.addItem(PropertyIDs.PS_MINVALUE, i_sMinVal, 0);
    }

    public String getMinVal()
    {
        return m_Bag.getString(PropertyIDs.PS_MINVALUE);
    }

    /**
     * Set/Get the options
     */
    public void setOptions(int i_options)
    {
        // This replaces every bit at once, including the range bound bits, which have no separate
        // setter.
        m_ulOptions = i_options;
    }

    public int getOptions()
    {
        return m_ulOptions;
    }

    /**
     * Set/Get whether the parameter allows null values
     */
    public void setAllowNullValues(boolean i_bAllowNullValues)
    {
        // Each boolean setter sets or clears only its own bit and leaves the other option bits as
        // they are.
        if (i_bAllowNullValues)
            m_ulOptions |= REQ_PROMPT_ALLOWNULLVALUES;
        else
            m_ulOptions &= ~REQ_PROMPT_ALLOWNULLVALUES;
    }

    public boolean getAllowNullValues()
    {
        return ((m_ulOptions & REQ_PROMPT_ALLOWNULLVALUES) != 0) ;
    }

    /**
     * Set/Get whether the parameter allows multiple values
     */
    public void setAllowMultipleValues(boolean i_bAllowMultipleValues)
    {
        if (i_bAllowMultipleValues)
            m_ulOptions |= REQ_PROMPT_ALLOWMULTIPLEVALUES;
        else
            m_ulOptions &= ~REQ_PROMPT_ALLOWMULTIPLEVALUES;
    }

    public boolean getAllowMultipleValues()
    {
        return ((m_ulOptions & REQ_PROMPT_ALLOWMULTIPLEVALUES) != 0);
    }

    /**
     * Set/Get whether the parameter has discrete values
     */
    public void setDiscreteValues(boolean i_bDiscreteValues)
    {
        if (i_bDiscreteValues)
            m_ulOptions |= REQ_PROMPT_DISCRETEVALUES;
        else
            m_ulOptions &= ~REQ_PROMPT_DISCRETEVALUES;
    }

    public boolean getDiscreteValues()
    {
        return ((m_ulOptions & REQ_PROMPT_DISCRETEVALUES) != 0);
    }

    /**
     * Set/Get whether the parameter has range values
     */
    public void setRangeValues(boolean i_bRangeValues)
    {
        if (i_bRangeValues)
            m_ulOptions |= REQ_PROMPT_RANGEVALUES;
        else
            m_ulOptions &= ~REQ_PROMPT_RANGEVALUES;
    }

    public boolean getRangeValues()
    {
        return ((m_ulOptions & REQ_PROMPT_RANGEVALUES) != 0);
    }

    /**
     * Set/Get whether the parameter allows editing the default values
     */
    public void setAllowEditDefaultValues(boolean i_bAllowEditDefaultValues)
    {
        if (i_bAllowEditDefaultValues)
            m_ulOptions |= REQ_PROMPT_ALLOWEDITOFDEFUALTVALUES;
        else
            m_ulOptions &= ~REQ_PROMPT_ALLOWEDITOFDEFUALTVALUES;
    }

    public boolean getAllowEditDefaultValues()
    {
        return ((m_ulOptions & REQ_PROMPT_ALLOWEDITOFDEFUALTVALUES) != 0);
    }

    /**
     * Set/Get whether the parameter has the "display the value" property set
     */
    public void setDisplayValue(boolean i_bDisplayValue)
    {
        if (i_bDisplayValue)
            m_ulOptions |= REQ_PROMPT_DISPLAYVALUE;
        else
            m_ulOptions &= ~REQ_PROMPT_DISPLAYVALUE;
    }

    public boolean getDisplayValue()
    {
        return ((m_ulOptions & REQ_PROMPT_DISPLAYVALUE) != 0);
    }

    /**
     * Set/Get whether the parameter has the "display the description" property set
     */
    public void setDisplayDescription(boolean i_bDisplayDescription)
    {
        if (i_bDisplayDescription)
            m_ulOptions |= REQ_PROMPT_DISPLAYDESCRIPTION;
        else
            m_ulOptions &= ~REQ_PROMPT_DISPLAYDESCRIPTION;
    }

    public boolean getDisplayDescription()
    {
        return ((m_ulOptions & REQ_PROMPT_DISPLAYDESCRIPTION) != 0);
    }

    /**
     * Set/Get whether the parameter is a data parameter
     */
    public void setIsDataParameter(boolean i_bIsDataParameter)
    {
        if (i_bIsDataParameter)
            m_ulOptions |= REQ_PROMPT_ISDATAPARAM;
        else
            m_ulOptions &= ~REQ_PROMPT_ISDATAPARAM;
    }

    public boolean getIsDataParameter()
    {
        return ((m_ulOptions & REQ_PROMPT_ISDATAPARAM) != 0);
    }

    /**
     * Set/Get the parameter's show on panel option.
     */
    public void setShowOnPanelOption(ParameterShowOnPanelOption i_showOnPanelOpt)
    {
        m_ShowOnPanelOpt = i_showOnPanelOpt;
    }

    public ParameterShowOnPanelOption getShowOnPanelOption()
    {
        return m_ShowOnPanelOpt;
    }

    /**
     * Set/Get whether the parameter is in use
     */
    public void setIsInUse(boolean i_bIsInUse)
    {
        if (i_bIsInUse)
            m_ulOptions |= REQ_PROMPT_ISINUSE;
        else
            m_ulOptions &= ~REQ_PROMPT_ISINUSE;
    }

    public boolean getIsInUse()
    {
        return ((m_ulOptions & REQ_PROMPT_ISINUSE) != 0 );
    }

    /**
     * Set/Get whether the parameter is linked to another parameter
     */
    public void setIsLinked(boolean i_bIsLinked)
    {
        if (i_bIsLinked)
            m_ulOptions |= REQ_PROMPT_ISLINKED;
        else
            m_ulOptions &= ~REQ_PROMPT_ISLINKED;
    }

    public boolean getIsLinked()
    {
        return ((m_ulOptions & REQ_PROMPT_ISLINKED) != 0 );
    }

    /**
     * Set/Get whether the parameter is dynamic
     */
    public void setIsDynamic(boolean i_bIsDynamic)
    {
        if (i_bIsDynamic)
            m_ulOptions |= REQ_PROMPT_ISDYNAMIC;
        else
            m_ulOptions &= ~REQ_PROMPT_ISDYNAMIC;
    }

    public boolean getIsDynamic()
    {
        return ((m_ulOptions & REQ_PROMPT_ISDYNAMIC) != 0 );
    }

    /**
     * Set/Get the parameter PGURI
     */
    public void setPGURI(String i_sPGURI)
    {
        m_Bag.addItem(PropertyIDs.PS_PGURI, i_sPGURI, 0);
    }

    public String getPGURI()
    {
        return m_Bag.getString(PropertyIDs.PS_PGURI);
    }

    /**
     * Set/Get whether the parameter is optional or not
     */
    public void setIsOptional(boolean i_bIsOptional)
    {
        if(i_bIsOptional)
            m_ulOptions |= REQ_PROMPT_ISOPTIONAL;
        else
            m_ulOptions &= ~REQ_PROMPT_ISOPTIONAL;
    }

    public boolean getIsOptional()
    {
        return ((m_ulOptions & REQ_PROMPT_ISOPTIONAL) != 0);
    }

    public boolean getPromptToUser()
    {
        return m_Bag.getBoolean(PropertyIDs.PS_PROMPT_TO_USER);
    }

    public void setPromptToUser(boolean promptToUser)
    {
        m_Bag.addItem(PropertyIDs.PS_PROMPT_TO_USER, promptToUser, 0);
    }

    public ParameterInitialValuesFunction getInitialValuesFunction()
    {
        String serializedFormula = m_Bag.getString(PropertyIDs.PS_INITIAL_VALUES_FUNCTION);
        
        // An empty string is what setInitialValuesFunction stores for a removed function, so both
        // empty and absent mean no function.
        if(serializedFormula==null || serializedFormula.length()==0) // Null means no initial values
            return null;
        
        XMLObjectSerializer serializer = new XMLObjectSerializer();
        Reader reader = new StringReader(serializedFormula);
        ParameterInitialValuesFunction function = null ;
        // A parse failure is swallowed and null is returned, the same result as when no function
        // is set.
        try{
            function = (ParameterInitialValuesFunction)serializer.load(reader);
        }catch(IOException e){
        }catch(SAXException e){
        }
        return function;
    }

    public void setInitialValuesFunction(ParameterInitialValuesFunction function)
    {
      if(function==null){
        // An empty string is stored rather than removing the key, so the cleared state is still
        // written into the URL.
        m_Bag.addItem(PropertyIDs.PS_INITIAL_VALUES_FUNCTION, "", 0);// zero length marks a removed function
        return;
      }
      
    	XMLObjectSerializer serializer = new XMLObjectSerializer();
    	Writer wrt = new StringWriter(); 
    	try{
    	  // If save throws, whatever partial XML was written is still stored, and the getter may
    	  // later fail to parse it and return null.
    	  serializer.save(function, wrt);
    	  wrt.flush();
    	}catch(IOException e){ 
    	  // ignored; whatever was written is stored
    	}	  
      m_Bag.addItem(PropertyIDs.PS_INITIAL_VALUES_FUNCTION, wrt.toString(), 0);	
    }
    
    public boolean getIsDataFoundationParameter()
	{
		return m_Bag.getBoolean(PropertyIDs.PS_IS_DF_PARAM);
	}
    
    public boolean getAllowHierarchyValues()
    {
        return m_Bag.getBoolean(PropertyIDs.PS_ALLOW_HIERARCHY_VALUES);
    }

    public void setAllowHierarchyValues(boolean AllowHierarchyValues)
    {
        m_Bag.addItem(PropertyIDs.PS_ALLOW_HIERARCHY_VALUES, AllowHierarchyValues, 0);
    }

    public boolean getKeepLastValueSelected()
    {
        return m_Bag.getBoolean(PropertyIDs.PS_KEEP_LAST_VALUE_SELECTED);
    }

    public void setKeepLastValueSelected(boolean KeepLastValueSelected)
    {
        m_Bag.addItem(PropertyIDs.PS_KEEP_LAST_VALUE_SELECTED, KeepLastValueSelected, 0);
    }

    public void setDirectPrerequisiteParameterNames(List<String> i_sarrDirectPrerequisiteParameterNames)
    {
        if (null == i_sarrDirectPrerequisiteParameterNames)
        {
            m_sarrDirectPrerequisiteParameterNames = new String[0];
        }
        else
        {
            // The list is copied into a new array, so later changes to the caller's list do not
            // reach this record.
            m_sarrDirectPrerequisiteParameterNames = new String[i_sarrDirectPrerequisiteParameterNames.size()];
            i_sarrDirectPrerequisiteParameterNames.toArray(m_sarrDirectPrerequisiteParameterNames);
        }
    }

    public List<String> getDirectPrerequisiteParameterNames()
    {
        // The returned list is a fixed-size view of the stored array. add and remove throw, and
        // set writes straight through to this record.
        return Arrays.asList(m_sarrDirectPrerequisiteParameterNames);
    }

    /// Retrieves string array from the bag
    private static String[] getAndRemoveStringArrayFromBag(Integer i_propertyID, PSPropertyBag i_propertyBag)
    {
        String[] sarrRet = null;

        // An absent key, or a null parse result, gives an empty array, so fields set from here are
        // never null.
        if (i_propertyBag.containsKey(i_propertyID))
        {
            String sArrayURL = i_propertyBag.getString(i_propertyID);

            // Populate string array from the URL
            sarrRet = CacheServerMsgHelper.parseToStringArray(sArrayURL);

            // Remove the property from the bag
            i_propertyBag.remove(i_propertyID);
        }

        if (null == sarrRet)
        {
            sarrRet = new String[0];
        }

        return sarrRet;
    }
}
