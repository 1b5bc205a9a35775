/*
 * Turns the parameters of a report document and its subreports into prompt property bags, which
 * are appended to a prompt array inside the supplied properties. extract gathers the parameter
 * groups from the main report and then from each subreport. It walks every field of every group
 * and hands each non-linked field to extractParameter, along with boolean-group details when the
 * group is boolean. extractParameter copies scalar attributes and packs flags into one integer
 * options word through setOption. It then fills default and current values through extractValues
 * and fillBagFromValue. A value's description comes from the value itself or, failing that, from a
 * map built from the field's default values.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.torvevia.lov.ILOVInfo;
import com.torvevia.prompting.objectmodel.common.IParameterGroupBase;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.report.application.IReportClientDocument;
import com.dranetor.sdk.occa.report.application.ReportClientDocument;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.IDataDefinition;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.data.IParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.IParameterFieldRangeValue;
import com.dranetor.sdk.occa.report.data.IParameterFieldValue;
import com.dranetor.sdk.occa.report.data.IParameterGroup;
import com.dranetor.sdk.occa.report.data.ParameterDefaultValueDisplayType;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.RangeValueBoundType;
import com.dranetor.sdk.occa.report.data.Value;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.occa.report.lib.IStrings;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ReportAddPromptExtractor
{
   
   
   private final List<IInfoObject> m_privateInfoObjects =new ArrayList<IInfoObject>();
   private final ReportClientDocument m_doc;
   private final PropertyBag m_properties;
   /**
    * Carries what extractParameter needs for a field in a boolean group: the group's index in the
    * combined group list and whether its choices exclude each other.
    */
   private static class BooleanGroupInfo
   {
      private List parameterFields;
      private int groupNumber;
      private boolean isMutuallyExclusive;
      public BooleanGroupInfo(List parameterFields, int groupNumber, boolean isMutuallyExclusive) {
         this.parameterFields = parameterFields;
         this.groupNumber = groupNumber;
         this.isMutuallyExclusive = isMutuallyExclusive;
      }
      
   }
   public ReportAddPromptExtractor(ReportClientDocument doc,PropertyBag properties) throws ReportSDKException
   {
      m_doc = doc;
      m_properties = properties;
   }


   
   /**
    * groupIdx indexes the combined list, so main-report groups are numbered first and subreport
    * groups count on from there; e.g. with two main-report groups, a subreport's first group is
    * number 2.
    */
   public void extract() throws ReportSDKException
   {
      PropertyArrayHelper promptArray = ReportAdd.getOrCreateArrayHelper(m_properties,PropertyIDs.SI_PROMPTS,PropertyIDs.SI_NUM_PROMPTS,PropertyIDs.SI_PROMPT0);
      
      List parameterGroups= getParameterGroups();
      Set groupedParameterFields = new HashSet();
      boolean hasDCPs = false;
      for (int groupIdx = 0; groupIdx < parameterGroups.size(); groupIdx++)
      {
         IParameterGroup group= (IParameterGroup)parameterGroups.get(groupIdx);
         List groupParameters=group.getParameters();
         BooleanGroupInfo groupInfo=null;
         if (groupParameters.size()>0) {
            groupedParameterFields.addAll(groupParameters);
            if (group.getGroupType()== IParameterGroupBase.GroupType.Boolean) {
               groupInfo = new BooleanGroupInfo(groupParameters,groupIdx,group.isMutuallyExclusive());
            }
         }
         for (Iterator fieldIt=groupParameters.iterator(); fieldIt.hasNext();)
         {
            IParameterField parameterField = (IParameterField)fieldIt.next();
            // Linked parameters produce no prompt bag and never affect the dynamic list-of-values
            // flag.
            if(parameterField.getIsLinkedParameter()) {
               continue;
            }
            ILOVInfo lovInfo = parameterField.getLOVInfo();
            // One non-linked field with a dynamic list of values is enough to make the flag true
            // for the whole document.
            if (null != lovInfo && lovInfo.getLOVType() == ILOVInfo.Type.CRDynamic ) {
               hasDCPs = true;            
            } 
            PropertyBag promptBag = extractParameter(parameterField, groupInfo);
            // The group UUID is added after extractParameter returns, so every prompt carries the
            // id of the group it came from; a null UUID becomes an empty string.
            promptBag.addItem(PropertyIDs.SI_GROUP_ID,ReportAdd.emptyStringIfNull(group.getUUID()),0);
            promptArray.add(promptBag);
         }
      }
   
  
     // Written once after the loop, so it is false whenever no field qualifies, including for a
     // report with no parameters at all.
     m_properties.addItem(PropertyIDs.SI_HAS_DCP,hasDCPs,0);
      
   }

   /**
    * Requires the concrete ParameterField class, since the field is cast to it. Flag bits build up
    * in SI_OPTIONS through setOption, and every bit touched here is written explicitly as true or
    * false.
    */
   private PropertyBag extractParameter(IParameterField field, BooleanGroupInfo booleanGroupInfo) throws ReportSDKException 
   {
      ParameterField parameterField =(ParameterField) field;
      PropertyBag promptBag = new SDKPropertyBag();
      promptBag.addItem(PropertyIDs.SI_NAME,ReportAdd.emptyStringIfNull(parameterField.getName()),0);
      
      FieldValueType fieldValueType = parameterField.getType();
    
      promptBag.addItem(PropertyIDs.SI_SUBREPORT,ReportAdd.emptyStringIfNull(parameterField.getReportName()),0);
      promptBag.addItem(PropertyIDs.SI_PROMPT,ReportAdd.emptyStringIfNull(parameterField.getDescription()),0);
      promptBag.addItem(PropertyIDs.SI_PROMPT_TYPE,convertPromptType(fieldValueType),0);   
      promptBag.addItem(PropertyIDs.SI_EDIT_MASK,ReportAdd.emptyStringIfNull(parameterField.getEditMask()),0);   
      promptBag.addItem(PropertyIDs.SI_PROMPT_USER_VIEWING, true,0);
      // usage bit 0x20 marks a data fetching parameter
      boolean bIsDataFetching = (parameterField.getUsage() & 0x20) != 0;
      promptBag.addItem(PropertyIDs.SI_IS_DATA_PARAMETER, new Boolean(bIsDataFetching), 0);
      promptBag.addItem(PropertyIDs.SI_PROMPT_IS_PREREQUISITE_INFO_AVAILABLE, new Boolean(parameterField.getIsPrerequisiteInfoAvailable()), 0);
      
      // minimum and maximum
      boolean hasRangeLimit = (parameterField.getMinimumValue() != null && parameterField.getMaximumValue() != null);
      // Bit 64 is set only when both limits exist; a single limit leaves the bit cleared and
      // stores neither SI_MIN nor SI_MAX.
      setOption(promptBag,64, hasRangeLimit);

      if (hasRangeLimit) {
         IParameterFieldDiscreteValue minimumValue = parameterField.getMinimumValue();
         IParameterFieldDiscreteValue maximumValue = parameterField.getMaximumValue();
         Object minimumValueObj = minimumValue.getValue();
         Object maximumValueObj = maximumValue.getValue();

         // integer limits are stored as doubles
         if(minimumValueObj instanceof Integer)
         {
            // e.g. an Integer minimum of 5 is stored as the Double 5.0; values of any other type
            // are stored unchanged.
            minimumValueObj = new Double(((Integer)minimumValueObj).doubleValue());
         }

         if(maximumValueObj instanceof Integer)
         {
            maximumValueObj = new Double(((Integer)maximumValueObj).doubleValue());
         }
         
         promptBag.addItem(PropertyIDs.SI_MIN,minimumValueObj,0);
         promptBag.addItem(PropertyIDs.SI_MAX,maximumValueObj,0);
      }
      
      // optional prompt
      boolean promptIsOptional=parameterField.getIsOptionalPrompt();
      // The same optional flag is passed to extractValues, where it decides whether empty current
      // values count as no value.
      setOption(promptBag,2048, promptIsOptional);
      
      setOption(promptBag,1, parameterField.getAllowNullValue());
      // Bit 1024 mirrors usage bit 2, taken from the same usage word that supplies the
      // data-fetching bit 0x20.
      setOption(promptBag,1024, ((parameterField.getUsage() & 2) != 0) );
      // this option is set when custom values are NOT allowed
      setOption(promptBag,2, ! parameterField.getAllowCustomCurrentValues());
      setOption(promptBag,4, parameterField.getAllowMultiValue());
      
      // Each known range kind writes bits 8 and 128 as a pair: kind 0 gives bit 128 only, kind 1
      // gives bit 8 only, and kind 2 gives both.
      switch (parameterField.getValueRangeKind().value())
      {
         case 0:
            setOption(promptBag,8, false);
            setOption(promptBag,128, true);
            break;
         case 1:
            setOption(promptBag,8, true);
            setOption(promptBag, 128, false);
            break;
         case 2:
            setOption(promptBag,8, true);
            setOption(promptBag, 128, true);
            break;
         default:
            // An unknown kind trips the assertion only when assertions are enabled; otherwise bits
            // 8 and 128 are left as they were.
            assert (false);
            break;
      }
      
      // Fields outside boolean groups record group number 0, as does a boolean group at index 0,
      // so bit 16 is what tells the two apart.
      if (booleanGroupInfo!=null)
      {
         setOption(promptBag,16, true);
         setOption(promptBag,32, booleanGroupInfo.isMutuallyExclusive);
         promptBag.addItem(PropertyIDs.SI_NUM_GROUP,booleanGroupInfo.groupNumber,0);
      }
      else
      {
         setOption(promptBag,16, false);
         setOption(promptBag,32, false);
         promptBag.addItem(PropertyIDs.SI_NUM_GROUP,0,0);
      }
      
      promptBag.addItem(PropertyIDs.SI_SORT_METHOD,parameterField.getDefaultValueSortOrder().value(),0);
      // Only this display type sets bit 256, and value bags can get a true SI_SHOWDESCONLY only
      // when it holds.
      boolean isDisplayDescriptionOnly = (parameterField.getDefaultValueDisplayType() == ParameterDefaultValueDisplayType.displayDescriptionOnly);      
      setOption(promptBag,256, isDisplayDescriptionOnly);
      
      // Built from the defaults alone and shared by both extractValues calls, so a current value
      // equal to a default inherits that default's description.
      Map valueToDescriptionMap = buildValueToDescriptionMap(parameterField.getDefaultValues());
      
      // turn into real values array
      ReportAdd.getOrCreateArrayHelper(promptBag, PropertyIDs.SI_DEFAULT_VALUES, PropertyIDs.SI_NUM_VALUES, PropertyIDs.SI_VALUE0);
      // Defaults are written first; only the current-values pass records SI_IS_NO_VALUE.
      extractValues(promptBag, parameterField.getDefaultValues(), false, promptIsOptional, isDisplayDescriptionOnly,fieldValueType, valueToDescriptionMap);
      extractValues(promptBag, parameterField.getCurrentValues(), true, promptIsOptional, isDisplayDescriptionOnly,fieldValueType, valueToDescriptionMap);
      return promptBag;
      
   }
   
   /**
    * Maps the numeric FieldValueType value to the stored prompt type; e.g. 10 becomes 6 and 15
    * becomes 7, while any unlisted value such as 12 falls back to 4, the same code that 11 gets.
    */
   private static int convertPromptType(FieldValueType type)
   {
      switch(type.value())
      {
         case 6:
            return 0;
         case 7:
            return 1;
         case 8:
            return 2;
         case 9:
            return 3;
         case 10:
            return 6;
         case 11:
            return 4;
         case 15:
            return 7;
         case 26:
            return 8;
         default:
            return 4;
      }
   }
   
   /**
    * Reads the whole options word, sets or clears the given mask and writes it back; e.g. options
    * 5 with setOption(bag, 4, false) gives 5 & ~4 = 1, and then setOption(bag, 2, true) gives 3.
    */
   private static void setOption(PropertyBag bag, int option, boolean value) 
   {
      int currentOptions = bag.getInt(PropertyIDs.SI_OPTIONS);
      int newOptions;
      if (value)
      {
         newOptions = currentOptions | option;
      }
      else
      {
         newOptions = currentOptions & ~option;
      }
      bag.setProperty(PropertyIDs.SI_OPTIONS,newOptions);
   }
   
   /**
    * Strings pass through unchanged; every other object, including null, goes to
    * Value.toComputeText with the given type.
    */
   private static String convertValueToString(Object valueObj, FieldValueType fieldValueType) 
   {
      if (valueObj instanceof String)
      {
         return (String) valueObj;
      }
      else
      {
         return Value.toComputeText(valueObj, fieldValueType);
      }
   }
   
   
   /**
    * Only discrete defaults with both a value and a description contribute, and range defaults are
    * ignored. For a repeated value the later description replaces the earlier one in the HashMap,
    * and lookups depend on the value objects' equals and hashCode.
    */
   private Map buildValueToDescriptionMap(Values defaultValues)
   {
      HashMap valueToDescriptionMap = new HashMap();
      for (int i = 0; i < defaultValues.size(); i++)
      {
         if (defaultValues.getValue(i) instanceof IParameterFieldDiscreteValue)
         {
            IParameterFieldDiscreteValue value = (IParameterFieldDiscreteValue)defaultValues.getValue(i);
            Object valueObj = value.getValue();
            String description = value.getDescription();
            if (valueObj != null && description != null)
            {
                  valueToDescriptionMap.put(valueObj,description);
            }
         }
      }
      return valueToDescriptionMap;
   }   
   
   /**
    * Appends one bag per value to the array under SI_CURRENT_VALUES or SI_DEFAULT_VALUES, as
    * chosen by isCurrentValues; valBag is the bag behind that same property and receives the
    * no-value flag.
    */
   private void extractValues(PropertyBag promptBag, Values values, boolean isCurrentValues, boolean isOptionalPrompt, boolean isDisplayDescriptionOnly, FieldValueType fieldValueType, Map valueToDescriptionMap)
         throws ReportSDKException
   {
      Integer valuesPropID =  (isCurrentValues?PropertyIDs.SI_CURRENT_VALUES:PropertyIDs.SI_DEFAULT_VALUES);
      PropertyBag valBag = ReportAdd.getOrCreatePropertyBag(promptBag,valuesPropID);
      PropertyArrayHelper valuesArray = ReportAdd.getOrCreateArrayHelper(promptBag, valuesPropID, PropertyIDs.SI_NUM_VALUES, PropertyIDs.SI_VALUE0);
      
      // Display values are always rendered as strings, whatever the field's own type.
      final FieldValueType displayValueType =  FieldValueType.stringField;


      
      // Each value yields exactly one bag in the array, even a value of an unexpected kind, whose
      // bag stays empty.
      for (int i = 0; i < values.size(); i++)
      {
         IParameterFieldValue  value =(IParameterFieldValue)values.getValue(i);
         PropertyBag valueBag = new SDKPropertyBag();
         if (value instanceof IParameterFieldDiscreteValue)
         {
            IParameterFieldDiscreteValue discreteValue= (IParameterFieldDiscreteValue) value; 
            Object valueObj = discreteValue.getValue();
            // fillBagFromValue writes SI_OPTIONS as 0, so it must run before the null-value bit 1
            // is set on the same bag.
            fillBagFromValue(valueObj, valueBag, isDisplayDescriptionOnly, fieldValueType, valueToDescriptionMap, discreteValue.getDescription());
            setOption(valueBag,1, valueObj==null);
            
            // ancestors. store them as an array in a sub-bag
            List ancestors = discreteValue.getAncestors();
            // The ancestor sub-bag is created only when ancestors exist, and each ancestor value
            // is converted with the field's type rather than the display type.
            if (!ancestors.isEmpty())
            {
               SDKPropertyBag ancestorBag = new SDKPropertyBag();
               PropertyArrayHelper ancestorsList = new PropertyArrayHelper(ancestorBag,PropertyIDs.SI_TOTAL);
               
               
               for (Iterator j = ancestors.iterator(); j.hasNext(); )
               {
                  IParameterFieldDiscreteValue ancestor = (IParameterFieldDiscreteValue)j.next();
                  String ancestorString = convertValueToString(ancestor.getValue(), fieldValueType);
                  ancestorsList.add(ancestorString);
               }
               valueBag.setProperty(ReportPropertyIDs.SI_ANCESTORS,ancestorBag);
            }
           

            // SI_DISPLAY_VALUE is stored only when present, unlike the description, which
            // fillBagFromValue always writes.
            Object displayValue = discreteValue.getDisplayValue();
            if (displayValue != null)
            {
               valueBag.setProperty(ReportPropertyIDs.SI_DISPLAY_VALUE,convertValueToString(displayValue, displayValueType));
            }
            
            
            
         }
         else if  (value instanceof IParameterFieldRangeValue)
         {
            IParameterFieldRangeValue rangeValue= (IParameterFieldRangeValue) value; 
            
            // the begin value
            PropertyBag lowerBoundBag = ReportAdd.getOrCreatePropertyBag(valueBag, PropertyIDs.SI_MIN);
            Object displayBeginValue = rangeValue.getDisplayBeginValue();
            // For ranges the display string also serves as the description passed to
            // fillBagFromValue, so the map lookup happens only when there is no display value or
            // it converts to an empty string.
            String displayBeginValueString = null;
            
            if (displayBeginValue != null)
            {
               displayBeginValueString = convertValueToString(displayBeginValue, displayValueType);
               lowerBoundBag.setProperty(ReportPropertyIDs.SI_DISPLAY_VALUE,displayBeginValueString);
            }
            fillBagFromValue(rangeValue.getBeginValue(), lowerBoundBag, isDisplayDescriptionOnly, fieldValueType, valueToDescriptionMap, displayBeginValueString);

            // the end value
            PropertyBag upperBoundBag = ReportAdd.getOrCreatePropertyBag(valueBag, PropertyIDs.SI_MAX);
            Object displayEndValue = rangeValue.getDisplayEndValue();
            String displayEndValueString = null;
            
            if (displayEndValue != null)
            {
               displayEndValueString = convertValueToString(displayEndValue, displayValueType);
               upperBoundBag.setProperty(ReportPropertyIDs.SI_DISPLAY_VALUE,displayEndValueString);
            }
            fillBagFromValue(rangeValue.getEndValue(), upperBoundBag, isDisplayDescriptionOnly, fieldValueType, valueToDescriptionMap, displayEndValueString);
         
            // bound kinds of the range
            setOption(valueBag, 4, rangeValue.getLowerBoundType() != RangeValueBoundType.inclusive);
            // Lower bound: bit 4 marks any non-inclusive bound and bit 16 only a missing one, so
            // noBound sets both, any other non-inclusive type sets bit 4 alone, and inclusive
            // clears both; bits 2 and 8 do the same for the upper bound.
            setOption(valueBag, 16,  rangeValue.getLowerBoundType() == RangeValueBoundType.noBound);
            setOption(valueBag, 2, rangeValue.getUpperBoundType() != RangeValueBoundType.inclusive);
            setOption(valueBag, 8, rangeValue.getUpperBoundType() == RangeValueBoundType.noBound);
          }
          else
          {
             // A value of neither kind trips the assertion only when assertions are enabled;
             // otherwise an empty bag is still added.
             assert(false);
          }

         // put the bag in the array
         valuesArray.add(valueBag);
         
      }
         // Default values never get SI_IS_NO_VALUE. Current values get true when they are flagged
         // empty or when an optional prompt has zero values; e.g. an optional prompt with no
         // current values is recorded as no value even if the flag is false.
         if (isCurrentValues)
         {
            boolean isNoValue = false;
            if (values.getIsNoValue())
            {
               isNoValue = true;      
            }
            
            // an optional prompt without values also counts as no value
            if (isOptionalPrompt && values.size() == 0)
            {
               isNoValue = true;  
            }
         
            valBag.setProperty(ReportPropertyIDs.SI_IS_NO_VALUE, isNoValue);
         }
         
      
   }


   /**
    * The description is the supplied string when it is non-empty, else the map entry for the raw
    * value, else an empty string with SI_SHOWDESCONLY forced false. SI_OPTIONS is written as 0
    * here, before the caller sets any bits on the same bag.
    */
   private void fillBagFromValue(Object valueObj, PropertyBag bag,boolean isDisplayDescriptionOnly, FieldValueType fieldValueType, Map valueToDescriptionMap, String descriptionString) 
   {
      String description = descriptionString;
      if (descriptionString == null || descriptionString.length() == 0)
      {
         description = (String)valueToDescriptionMap.get(valueObj);
      }
      if (description == null)
      {
         bag.addItem(PropertyIDs.SI_DESCRIPTION,"",0);
         bag.addItem(PropertyIDs.SI_SHOWDESCONLY,false,0);
      }
      else
      {
         bag.addItem(PropertyIDs.SI_DESCRIPTION,description,0);
         
         bag.addItem(PropertyIDs.SI_SHOWDESCONLY,isDisplayDescriptionOnly,0);   
      }
      bag.addItem(PropertyIDs.SI_OPTIONS,0,0);   
      
      // The raw value is stored as text, converted with the field's own type.
      bag.addItem(PropertyIDs.SI_DATA,convertValueToString(valueObj, fieldValueType),0);
   }

   /**
    * Main-report groups come first, then each subreport's groups in the order getSubreportNames
    * returns; this order fixes the group numbers used for boolean prompts.
    */
   private List getParameterGroups() throws ReportSDKException
   {
      List parameterGroups = new ArrayList();
      // add the main report groups
      IDataDefinition mainDataDef = m_doc.getDataDefController().getDataDefinition();
      parameterGroups.addAll(mainDataDef.getParameterGroups());
      
      // find all subreport groups in subreports
     IStrings subreportNames=  m_doc.getSubreportController().getSubreportNames();
     for (int i = 0; i < subreportNames.size(); i++)
      {
        String subreportName = subreportNames.getString(i);
        IReportClientDocument subreportDoc = m_doc.getSubreportController().getSubreport(subreportName);
        IDataDefinition subDataDef = subreportDoc.getDataDefController().getDataDefinition();
        parameterGroups.addAll(subDataDef.getParameterGroups());
       
      }
      return parameterGroups;
   }
   

   /**
    * Get the list of private infoobjects which were discovered
    */
   public List<IInfoObject> getPrivateInfoObjects()
   {
      return m_privateInfoObjects;
   }

 
}
