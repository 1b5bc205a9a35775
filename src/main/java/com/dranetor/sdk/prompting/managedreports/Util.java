package com.dranetor.sdk.prompting.managedreports;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKIllegalArgumentException;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterRangeValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValues;
import com.dranetor.sdk.prompting.DiscreteValue;
import com.dranetor.sdk.prompting.IDiscreteValue;
import com.dranetor.sdk.prompting.IPrompt;
import com.dranetor.sdk.prompting.IPromptGroup;
import com.dranetor.sdk.prompting.IPromptPickList;
import com.dranetor.sdk.prompting.IPromptPickListColumn;
import com.dranetor.sdk.prompting.IPromptingResolveUnits;
import com.dranetor.sdk.prompting.IPromptingUnit;
import com.dranetor.sdk.prompting.IPromptingUnitPromptConstraint;
import com.dranetor.sdk.prompting.IPromptingUnitPromptConstraints;
import com.dranetor.sdk.prompting.IPromptingUnits;
import com.dranetor.sdk.prompting.IPrompts;
import com.dranetor.sdk.prompting.IRangeValue;
import com.dranetor.sdk.prompting.IValue;
import com.dranetor.sdk.prompting.IValues;
import com.dranetor.sdk.prompting.ParameterValueType;
import com.dranetor.sdk.prompting.PromptingUnitPromptConstraint;
import com.dranetor.sdk.prompting.PromptingUnitPromptConstraints;
import com.dranetor.sdk.prompting.RangeValue;
import com.dranetor.sdk.prompting.RangeValueBoundType;
import com.dranetor.sdk.prompting.Values;
import com.dranetor.sdk.prompting.report.BooleanParameterInstance;
import com.dranetor.sdk.prompting.report.IParameter;
import com.dranetor.sdk.prompting.report.Parameter;
import com.dranetor.sdk.prompting.report.ParameterInstance;
import com.dranetor.sdk.prompting.report.ParameterInstances;
import com.dranetor.sdk.prompting.report.UtilException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Util
{
  /**
   * Builds all parameter instances first and creates the units in one call, because the temporary
   * prompt group ids can only be swapped for real groups once the units exist. A null list or a
   * null element throws ReportSDKIllegalArgumentException. An SDKException while reading cascade
   * prompt data is rethrown as UtilException with the same message.
   */
  public static IPromptingUnits createCEParameterPromptingUnits(List ceParameters)
    throws UtilException
  {
    if (ceParameters == null)
    {
      // throwInvalidArgument never returns, so the size() call below is not reached with a null
      // list.
      throwInvalidArgument();
    }

    ParameterInstances paramInstances = new ParameterInstances();
    // temporary prompt group references, resolved after the units are created
    Map metaObjects = new HashMap();
    int nObjID = 0;

    int cParams = ceParameters.size();
    for (int i = 0; i < cParams; i++)
    {
      IReportParameter ceParameter = (IReportParameter)ceParameters.get(i);
      if (ceParameter == null)
      {
        throwInvalidArgument();
      }
      int ceValueType = ceParameter.getValueType();

      Object o = null;
      // Code 2 maps to bool in getPromptValueType. A grouped boolean parameter gets a
      // BooleanParameterInstance carrying its group number and exclusive flag. Any other parameter
      // gets a plain ParameterInstance at the null check below.
      if (ceValueType == 2)
      {
        boolean bInGroup = ceParameter.isPartOfGroup();
        if (bInGroup)
        {
          BooleanParameterInstance boolParamInstance = new BooleanParameterInstance();
          o = boolParamInstance;
          boolParamInstance.setGroupNumber(ceParameter.getGroupNumber());
          boolParamInstance.setExclusive(ceParameter.isExclusiveGroupEnabled());
        }
      }

      boolean bHasDCP = ceParameter.isDynamicCascadePromptAvailable();
      IParameter parameter = null;
      if (bHasDCP)
      {
        try
        {
          // A cascade parameter's definition comes whole from its stored data, so no temporary
          // prompt group is registered for it.
          parameter = (IParameter)com.dranetor.sdk.prompting.report.Util.createObject(ceParameter.getDynamicCascadePromptData());
        }
        catch (SDKException e)
        {
          throw new UtilException(e.getLocalizedMessage(), e);
        }
      }
      else
      {
        parameter = buildParameterFromCEParameter(ceParameter);
        IPromptGroup promptGroup = buildPromptGroupFromCEParameter(ceParameter);
        String id = "tmp:///";
        id = id + nObjID++;
        metaObjects.put(id, promptGroup);
        parameter.setPromptGroupReference(id);
      }

      if (o == null)
      {
        o = new ParameterInstance();
      }
      ((ParameterInstance)o).setDefinition(parameter);

      String reportName = ceParameter.getReportName();
      ((ParameterInstance)o).setOwner(reportName);

      // Only cascade parameters get constraints. When no current value is set,
      // buildConstraintsFromCEParameter returns null and the instance keeps none.
      if (bHasDCP)
      {
        IPromptingUnitPromptConstraints constraints = buildConstraintsFromCEParameter(ceParameter);
        if (constraints != null)
        {
          ((ParameterInstance)o).setConstraints(constraints);
        }
      }

      paramInstances.add(o);
    }

    IPromptingUnits units = com.dranetor.sdk.prompting.report.Util.createParameterPromptingUnits(paramInstances);
    int cUnits = units.size();
    for (int iUnit = 0; iUnit < cUnits; iUnit++)
    {
      IPromptingUnit unit = units.get(iUnit);
      String pgref = unit.getPromptGroupRef();

      if ((pgref != null) && (pgref.startsWith("tmp:///")) && 
        (metaObjects.containsKey(pgref)))
      {
        IPromptGroup promptGroup = (IPromptGroup)metaObjects.get(pgref);
        if (promptGroup != null)
        {
          unit.setPromptGroup(promptGroup);
        }
      }
    }

    return units;
  }

  /**
   * Reverse of createCEParameterPromptingUnits. retVal is an out parameter whose first slot
   * receives the resolved prompts. Prompt i is read for parameter instance i, so descriptions come
   * from the pick list at the same position. When there are no prompts, values are converted
   * without descriptions.
   */
  public static List resolveCEParameterPromptingUnits(IPromptingResolveUnits units)
    throws UtilException
  {
    if (units == null)
    {
      throwInvalidArgument();
    }
    Object[] retVal = new Object[1];
    ParameterInstances paramInstances = com.dranetor.sdk.prompting.report.Util.resolveParameterPromptingUnits(units, retVal);
    IPrompts piPrompts = (IPrompts)retVal[0];
    List ceParameters = new ArrayList();
    int cParams = paramInstances.size();
    for (int i = 0; i < cParams; i++)
    {
      ParameterInstance paramInstance = (ParameterInstance)paramInstances.get(i);
      String reportName = paramInstance.getOwner();
      IParameter parameter = paramInstance.getDefinition();
      String name = parameter.getName();
      ParameterValueType valueType = parameter.getValueType();
      IValues values = paramInstance.getValues();

      ReportParameter ceParameter = new ReportParameter();
      ceParameter.setParameterName(name);
      ceParameter.setReportName(reportName);
      ceParameters.add(ceParameter);

      IPromptPickList picklist = null;
      if (piPrompts != null)
      {
        IPrompt piPrompt = piPrompts.get(i);
        if (piPrompt != null)
        {
          picklist = piPrompt.getPickList();
        }
      }

      ReportParameterValues ceValues = convertPromptValuesToCEParameterValues(valueType, values, picklist);
      ceParameter.setCurrentValues(ceValues);
    }
    return ceParameters;
  }

  /**
   * Codes 0 to 5 map to the listed types. Any other code, for example 7 or -1, falls through to
   * string.
   */
  public static ParameterValueType getPromptValueType(int ceValueType)
  {
    switch (ceValueType)
    {
    case 0:
      return ParameterValueType.number;
    case 1:
      return ParameterValueType.currency;
    case 2:
      return ParameterValueType.bool;
    case 3:
      return ParameterValueType.date;
    case 4:
      return ParameterValueType.time;
    case 5:
      return ParameterValueType.dateTime;
    }
    return ParameterValueType.string;
  }

  /**
   * Carries only the name and mapped value type. Prompt settings, pick list and current values go
   * into the group built by buildPromptGroupFromCEParameter.
   */
  static IParameter buildParameterFromCEParameter(IReportParameter ceParameter)
  {
    if (ceParameter == null)
    {
      throwInvalidArgument();
    }

    IParameter parameter = new Parameter();
    parameter.setName(ceParameter.getParameterName());
    parameter.setValueType(getPromptValueType(ceParameter.getValueType()));
    return parameter;
  }

  /**
   * Configures the first prompt of the new static group from the parameter's flags. Some flags are
   * inverted: an optional prompt is not required, and disallowed editing forbids custom values.
   * Throws when the pick list does not have exactly two columns, because rows below are written as
   * value and description pairs.
   */
  static IPromptGroup buildPromptGroupFromCEParameter(IReportParameter ceParameter)
  {
    if (ceParameter == null)
    {
      throwInvalidArgument();
    }

    String promptName = ceParameter.getParameterName();
    ParameterValueType valueType = getPromptValueType(ceParameter.getValueType());
    String promptDesc = ceParameter.getPrompt();
    IPromptGroup promptGroup = com.dranetor.sdk.prompting.report.Util.createStaticPromptGroup(promptName, promptDesc, null, valueType);

    IPrompt prompt = promptGroup.getPrompts().get(0);
    prompt.setValueRequired(!ceParameter.isOptionalPrompt());
    prompt.setAllowCustomValue(!ceParameter.isEditingDisallowed());
    prompt.setNullable(ceParameter.isNullValueEnabled());
    prompt.setAllowMultipleValues(ceParameter.isMultipleValuesEnabled());
    prompt.setAllowDiscreteValue(ceParameter.isDiscreteValueSupported());
    prompt.setAllowRangeValue(ceParameter.isRangeValueSupported());
    prompt.setEditMask(ceParameter.getEditMask());
    boolean hasRangeLimit = ceParameter.isRangeLimitEnabled();
    prompt.setHasRangeLimit(hasRangeLimit);
    // The limits are set only when range limiting is on. A side whose limit lies at the edge of
    // its type's range gets null, which leaves that side open.
    if (hasRangeLimit)
    {
      Object min = ceParameter.getMinimumValue();
      Object max = ceParameter.getMaximumValue();
      String minValue = convertMinMaxValue(min, valueType, false);
      String maxValue = convertMinMaxValue(max, valueType, true);
      prompt.setMin(minValue);
      prompt.setMax(maxValue);
    }

    IPromptPickList picklist = prompt.getPickList();

    // the pick list is expected to hold a value column and a description column
    int cColumns = picklist.getColumnCount();
    if (cColumns != 2)
    {
      throwInvalidArgument();
    }
    // Selects column 1, the description, as the sorting index when sorting by description is
    // enabled, and column 0, the value, otherwise.
    picklist.setSortingIndex(ceParameter.isSortBasedOnDescEnabled() ? 1 : 0);

    // Hiding column 0 hides the value column. convertPromptValueToCEParameterSingleValue later
    // reads this visibility back as the show-description-only flag.
    if (ceParameter.isShowDescriptionOnlyEnabled())
    {
      IPromptPickListColumn column = picklist.getColumn(0);
      column.setVisible(false);
    }

    IReportParameterValues cePickListValues = ceParameter.getDefaultValues();
    int cPLValues = 0;
    if (cePickListValues != null)
    {
      cPLValues = cePickListValues.size();
    }
    for (int i = 0; i < cPLValues; i++)
    {
      IReportParameterValue cePickListValue = (IReportParameterValue)cePickListValues.get(i);
      // Only discrete defaults become pick list rows; null entries and range values are skipped.
      if ((cePickListValue == null) || (!(cePickListValue instanceof IReportParameterSingleValue)))
        continue;
      IReportParameterSingleValue ceDiscreteValue = (IReportParameterSingleValue)cePickListValue;

      String valueString = convertCEParameterValueToPromptValue(valueType, ceDiscreteValue.getValue());
      // The description is converted as a string, which returns it unchanged. A null description,
      // like a null value, becomes "" in the row below.
      String descString = convertCEParameterValueToPromptValue(ParameterValueType.string, ceDiscreteValue.getDescription());

      IDiscreteValue value = new DiscreteValue(valueString != null ? valueString : "");
      IDiscreteValue desc = new DiscreteValue(descString != null ? descString : "");

      IValues values = new Values();
      values.add(value);
      values.add(desc);

      picklist.addRow(values);
    }

    // The parameter's current values become the prompt's preselected values, converted by the same
    // rules as constraint values.
    boolean bHasCurrentValue = ceParameter.isCurrentValueSet();
    if (bHasCurrentValue)
    {
      IReportParameterValues ceCurrentValues = ceParameter.getCurrentValues();
      IValues values = convertCEParameterValuesToPromptValues(valueType, ceCurrentValues);
      prompt.setValues(values);
    }
    return promptGroup;
  }

  /**
   * Wraps the current values in a single constraint inside a new collection. Returns null when no
   * current value is set, and the caller then sets no constraints.
   */
  static IPromptingUnitPromptConstraints buildConstraintsFromCEParameter(IReportParameter ceParameter)
  {
    if (ceParameter == null)
    {
      throwInvalidArgument();
    }
    if (ceParameter.isCurrentValueSet())
    {
      ParameterValueType valueType = getPromptValueType(ceParameter.getValueType());
      IReportParameterValues ceCurrentValues = ceParameter.getCurrentValues();
      IValues values = convertCEParameterValuesToPromptValues(valueType, ceCurrentValues);
      IPromptingUnitPromptConstraints constraints = new PromptingUnitPromptConstraints();
      IPromptingUnitPromptConstraint constraint = new PromptingUnitPromptConstraint();
      constraints.add(constraint);
      constraint.setCurrentValues(values);
      return constraints;
    }
    return null;
  }

  /**
   * A null collection yields null rather than an empty Values. Elements that convert to null, such
   * as null entries or unrecognized value kinds, are dropped, so the result can be shorter than
   * the input.
   */
  public static IValues convertCEParameterValuesToPromptValues(ParameterValueType valuetype, IReportParameterValues ceValues)
  {
    if (ceValues == null)
    {
      return null;
    }
    int nValues = ceValues.size();
    IValues values = new Values();
    for (int iValue = 0; iValue < nValues; iValue++)
    {
      IReportParameterValue ceValue = (IReportParameterValue)ceValues.get(iValue);

      IValue value = convertCEParameterValueToPromptValue(valuetype, ceValue);
      if (value != null)
      {
        values.add(value);
      }
    }
    return values;
  }

  /**
   * The null flag is checked before the value's kind, so any value marked null, even a range,
   * becomes a discrete value flagged null. Values that are neither single nor range return null.
   */
  static IValue convertCEParameterValueToPromptValue(ParameterValueType valueType, IReportParameterValue ceValue)
  {
    if (ceValue == null)
    {
      return null;
    }
    IValue value = null;
    boolean bIsNull = ceValue.isNull();
    if (bIsNull)
    {
      IDiscreteValue dValue = new DiscreteValue();
      dValue.setIsNull(bIsNull);
      value = dValue;
    }
    else if ((ceValue instanceof IReportParameterSingleValue))
    {
      IReportParameterSingleValue singleValue = (IReportParameterSingleValue)ceValue;
      String valueString = convertCEParameterValueToPromptValue(valueType, singleValue.getValue());
      IDiscreteValue dValue = new DiscreteValue(valueString != null ? valueString : "");

      value = dValue;
    }
    else if ((ceValue instanceof IReportParameterRangeValue))
    {
      IRangeValue rValue = new RangeValue();
      IReportParameterRangeValue rangeValue = (IReportParameterRangeValue)ceValue;
      // Each available bound is first turned into a discrete value by recursion, then its string
      // is normalized again for the value type. The inclusive flag maps to inclusive and anything
      // else to exclusive.
      if (!rangeValue.isLowerBoundNotAvailable())
      {
        IDiscreteValue fromValue = (IDiscreteValue)convertCEParameterValueToPromptValue(valueType, rangeValue.getFromValue());

        String fromString = convertCEParameterValueToPromptValue(valueType, fromValue.getValue());
        rValue.setLowerBound(fromString);
        rValue.setLowerBoundType(rangeValue.isLowerBoundIncluded() ? RangeValueBoundType.inclusive : RangeValueBoundType.exclusive);
      }

      if (!rangeValue.isUpperBoundNotAvailable())
      {
        IDiscreteValue toValue = (IDiscreteValue)convertCEParameterValueToPromptValue(valueType, rangeValue.getToValue());

        String toString = convertCEParameterValueToPromptValue(valueType, toValue.getValue());
        rValue.setUpperBound(toString);
        rValue.setUpperBoundType(RangeValueBoundType.inclusive);
        rValue.setUpperBoundType(rangeValue.isUpperBoundIncluded() ? RangeValueBoundType.inclusive : RangeValueBoundType.exclusive);
      }

      value = rValue;
    }
    return value;
  }

  /**
   * Normalizes a string by type. For numbers it trims and drops one trailing dot, so " 12. "
   * becomes "12". For date, time and dateTime it removes every blank. For bool, "TRUE" becomes
   * "true" and anything else, such as "yes", becomes "false". Other types, and null, are returned
   * unchanged.
   */
  public static String convertCEParameterValueToPromptValue(ParameterValueType valueType, String ceValue)
  {
    if (ceValue != null)
    {
      if (valueType == ParameterValueType.number)
      {
        ceValue = ceValue.trim();

        if (ceValue.endsWith("."))
        {
          ceValue = ceValue.substring(0, ceValue.length() - 1);
        }
      }
      else
      {
        if ((valueType == ParameterValueType.date) || (valueType == ParameterValueType.dateTime) || (valueType == ParameterValueType.time))
        {
          // strip all blanks
          StringBuffer sb = new StringBuffer(ceValue);

          int c = sb.length();
          for (int i = 0; i < c; i++)
          {
            char ch = sb.charAt(i);

            if (ch != ' ')
              continue;
            // Stepping i back and shrinking c rechecks the character that shifted into the deleted
            // slot. Without this, the second of two adjacent blanks would be skipped, and "a  b"
            // would keep one blank.
            sb.deleteCharAt(i--);
            c--;
          }

          return sb.toString();
        }
        if (valueType == ParameterValueType.bool)
        {
          return ceValue.equalsIgnoreCase("true") ? "true" : "false";
        }
      }
    }
    return ceValue;
  }

  /**
   * A null string uses the boolean constructor, the path convertPromptValueToCEParameterValue
   * takes for null prompt values. With a pick list of at least two columns, the description is
   * column 1 of the first row that findFirstRow(value, 0) returns. show-description-only follows
   * whether column 0 is hidden, but is reset to false when no row matches. An unlisted value then
   * shows itself with description "".
   */
  static ReportParameterSingleValue convertPromptValueToCEParameterSingleValue(ParameterValueType valuetype, String value, IPromptPickList picklist)
  {
    ReportParameterSingleValue ceValue = value == null ? new ReportParameterSingleValue(true) : new ReportParameterSingleValue(value);

    if (picklist != null)
    {
      int cCol = picklist.getColumnCount();
      if (cCol > 1)
      {
        String desc = "";
        IPromptPickListColumn valueColumn = picklist.getColumn(0);
        ceValue.setShowDescriptionOnly(!valueColumn.getVisible());
        int rowIndex = picklist.findFirstRow(value, 0);
        if (rowIndex >= 0)
        {
          IValues rowValues = picklist.getRow(rowIndex);
          IValue rowValue = rowValues.get(1);
          if ((rowValue instanceof IDiscreteValue))
          {
            desc = ((IDiscreteValue)rowValue).getValue();
          }
        }
        else
        {
          ceValue.setShowDescriptionOnly(false);
        }
        ceValue.setDescription(desc);
      }
    }
    return ceValue;
  }

  /**
   * A noBound side is marked not available. Any other bound type sets the included flag only for
   * inclusive, so exclusive gives false. Each present bound is built as a single value, which also
   * picks up its pick list description.
   */
  static ReportParameterRangeValue convertRangeValueToCEParameterRangeValue(ParameterValueType valuetype, IRangeValue value, IPromptPickList picklist)
  {
    ReportParameterRangeValue ceRangeValue = new ReportParameterRangeValue();
    RangeValueBoundType lowerBoundType = value.getLowerBoundType();
    if (lowerBoundType == RangeValueBoundType.noBound)
    {
      ceRangeValue.setLowerBoundNotAvailable(true);
    }
    else
    {
      ceRangeValue.setLowerBoundNotAvailable(false);
      ceRangeValue.setLowerBoundIncluded(lowerBoundType == RangeValueBoundType.inclusive);
      String valueString = value.getLowerBound();
      IReportParameterSingleValue ceLowerBound = convertPromptValueToCEParameterSingleValue(valuetype, valueString, picklist);

      ceRangeValue.setFromValue(ceLowerBound);
    }

    RangeValueBoundType upperBoundType = value.getUpperBoundType();
    if (upperBoundType == RangeValueBoundType.noBound)
    {
      ceRangeValue.setUpperBoundNotAvailable(true);
    }
    else
    {
      ceRangeValue.setUpperBoundNotAvailable(false);
      ceRangeValue.setUpperBoundIncluded(upperBoundType == RangeValueBoundType.inclusive);
      String valueString = value.getUpperBound();
      ReportParameterSingleValue ceUpperBound = convertPromptValueToCEParameterSingleValue(valuetype, valueString, picklist);

      ceRangeValue.setToValue(ceUpperBound);
    }
    return ceRangeValue;
  }

  /**
   * A null prompt value becomes a null single value whatever its kind. Any non-null value that is
   * not discrete is cast to IRangeValue.
   */
  static IReportParameterValue convertPromptValueToCEParameterValue(ParameterValueType valueType, IValue value, IPromptPickList picklist)
  {
    IReportParameterValue ceValue = null;
    boolean bIsNull = value.getIsNull();
    if (!bIsNull)
    {
      if ((value instanceof IDiscreteValue))
      {
        String valueString = ((IDiscreteValue)value).getValue();
        ceValue = convertPromptValueToCEParameterSingleValue(valueType, valueString, picklist);
      }
      else
      {
        ceValue = convertRangeValueToCEParameterRangeValue(valueType, (IRangeValue)value, picklist);
      }
    }
    else
    {
      ceValue = convertPromptValueToCEParameterSingleValue(valueType, null, picklist);
    }
    return ceValue;
  }

  /**
   * Values are converted in order, so positions match the prompt's values. An empty collection
   * sets the no-value flag and adds no entries.
   */
  static ReportParameterValues convertPromptValuesToCEParameterValues(ParameterValueType valuetype, IValues values, IPromptPickList picklist)
  {
    int cValues = values.size();
    ReportParameterValues ceValues = new ReportParameterValues();
    if (cValues == 0) ceValues.setNoValue(true);
    for (int iValue = 0; iValue < cValues; iValue++)
    {
      IValue value = values.get(iValue);

      IReportParameterValue ceValue = convertPromptValueToCEParameterValue(valuetype, value, picklist);
      ceValues.add(ceValue);
    }
    return ceValues;
  }

  /**
   * The declared exception is unchecked, so callers use this as a one-line guard without try
   * blocks; it never returns normally.
   */
  static void throwInvalidArgument() throws IllegalArgumentException
  {
    throw new ReportSDKIllegalArgumentException("CRSDK00002543", "invalid argument.");
  }

  // Returns null when the limit lies at or beyond the range of its type.
  static String convertMinMaxValue(Object value, ParameterValueType valueType, boolean isMax)
  {
    // value is cast to the class each case expects: Double for cases 0, 1 and 4, Date for cases 3,
    // 5 and 6. Any other type, including string and bool, gets no limit string.
    switch (valueType.value())
    {
    case 0:
    case 1:
    {
      double FLT_MIN = 1.1754943508222875E-38D;
      double FLT_MAX = 3.4028234663852886E+38D;
      double dVal = ((Double)value).doubleValue();
      // Treats a limit at or beyond the float range as no limit. For example, a minimum at or
      // below -FLT_MAX returns null, while a minimum of 0.0 or a small negative number is kept.
      if ((isMax) && (dVal >= FLT_MAX) || ((!isMax) && (dVal <= -FLT_MAX)))
      {
        return null;
      }
      return value.toString();
    }
    case 3:
    {
      Date date = (Date)value;
      // Date stores years offset from 1900 and months from zero, hence the +1900 and +1. A maximum
      // year of 9999 or more, or a minimum year of 1753 or less, gives null.
      int dateYear = date.getYear() + 1900;
      if ((isMax) && (dateYear >= 9999) || ((!isMax) && (dateYear <= 1753)))
      {
        return null;
      }
      return "Date(" + dateYear + "," + (date.getMonth() + 1) + "," + date.getDate() + ")";
    }
    case 4:
    {
      int MIN_STRING_LENGTH = 0;
      int MAX_STRING_LENGTH = 65534;
      // The Double is truncated to an int, so 12.7 gives "12". A minimum of 0.5 truncates to 0 and
      // gives null.
      int iVal = ((Double)value).intValue();
      if ((isMax) && (iVal >= MAX_STRING_LENGTH) || ((!isMax) && (iVal <= MIN_STRING_LENGTH)))
      {
        return null;
      }
      return new Integer(iVal).toString();
    }
    case 5:
    {
      Date datetime = (Date)value;
      int dtYear = datetime.getYear() + 1900;
      if ((isMax) && (dtYear >= 9999) || ((!isMax) && (dtYear <= 1753)))
      {
        return null;
      }
      // Same year bounds as the date case, with hours, minutes and seconds added to the formatted
      // string.
      return "DateTime(" + dtYear + "," + (datetime.getMonth() + 1) + "," + datetime.getDate() + "," + datetime.getHours() + "," + datetime.getMinutes() + "," + datetime.getSeconds() + ")";
    }
    case 6:
    {
      Date time = (Date)value;
      if (isMax)
      {
        // Only a maximum of 23:59:59 counts as no limit, so 23:59:58 gives "Time(23,59,58)". A
        // minimum is dropped only at 0:0:0.
        if ((time.getHours() >= 23) && (time.getMinutes() >= 59) && (time.getSeconds() >= 59))
        {
          return null;
        }
        return "Time(" + time.getHours() + "," + time.getMinutes() + "," + time.getSeconds() + ")";
      }

      if ((time.getHours() <= 0) && (time.getMinutes() <= 0) && (time.getSeconds() <= 0))
      {
        return null;
      }
      return "Time(" + time.getHours() + "," + time.getMinutes() + "," + time.getSeconds() + ")";
    }
    default:
      return null;
    }
  }
}
