/*
 * Describes one report prompt parameter: its current and default value lists, flags such as
 * multiple values, null values, range limits, discrete and range support and disallowed editing,
 * its bounds, group, prompt text and report name. Every member reads state except
 * setPromptOnDemandViewing, the only setter. Value kinds and pick-list sort orders are plain int
 * codes named by the two nested constant interfaces.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.report.data.ParameterField;

import java.util.Locale;

public interface IReportParameter
{
    public IReportParameterValues getCurrentValues();
    
    public IReportParameterValues getDefaultValues();
    
    public boolean isEditingDisallowed();
    
    public String getEditMask();
    
    public boolean isExclusiveGroupEnabled();
    
    public boolean isMultipleValuesEnabled();
    
    public boolean isNullValueEnabled();
    
    public boolean isRangeLimitEnabled();
    
    public boolean isShowDescriptionOnlyEnabled();
    
    public boolean isSortBasedOnDescEnabled();
    
    public int getGroupNumber();
    
    public boolean isCurrentValueSet();
    
    public boolean isDefaultValueSet();
    
    /**
     * Both bounds are typed Object, so callers must cast them to whatever type the parameter's
     * values use.
     */
    public Object getMaximumValue();
    
    public Object getMinimumValue();
    
    public ParameterField getParameterField();
    
    public String getParameterName();
    
    public boolean isPartOfGroup();
    
    public boolean isPromptOnDemandViewing();
    
    public void setPromptOnDemandViewing(boolean prompt);
    
    public String getPrompt();
    
    public String getReportName();
    
    public boolean isDiscreteValueSupported();
    
    public boolean isRangeValueSupported();
    
    public boolean isOptionalPrompt();
    
    public String getValueDisplayString(Locale locale);
    
    public int getValueType();
    
    public boolean isInUse();
    
    public boolean isDynamicCascadePromptAvailable();
    
    /**
     * These two getters declare SDKException while isDynamicCascadePromptAvailable does not, so
     * the availability test can be made first without exception handling.
     */
    public byte[] getDynamicCascadePromptData() throws SDKException;
    
    public String getDynamicCascadePromptGroupID() throws SDKException;
    
    public boolean isDataParameter();
    
    public boolean isPrerequisiteInfoAvailable();
    
    public interface ReportVariableValueType
    {
        /**
         * The eight kinds are numbered 0 to 7; getValueType and the valueType arguments of the
         * value interfaces are plain ints, so nothing in the signatures ties them to this range.
         */
        public static final int NUMBER = 0;
        public static final int CURRENCY = 1;
        public static final int BOOLEAN = 2;
        public static final int DATE = 3;
        public static final int TIME = 4;
        public static final int DATE_TIME = 5;
        public static final int STRING = 6;
        public static final int MEMBER = 7;
    }
    
    public interface ParameterPickListSortMethod
    {
        public static final int NoSort = 0;
        public static final int AlphanumericAscending = 1;
        public static final int AlphanumericDescending = 2;
        public static final int NumericAscending = 3;
        public static final int NumericDescending = 4;
    }
}
