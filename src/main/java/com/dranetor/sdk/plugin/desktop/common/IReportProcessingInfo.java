/*
 * Gathers a report's processing settings in one interface: it inherits the viewing, processing,
 * cache and publication server group settings and adds logon needs, record and group formulas,
 * format and printer options, security extensions, parameters, alerts, hyperlinks, repository,
 * sharing and scheduling settings, XML export selections, locales and engine and process type
 * codes. Most getters declare SDKException while none of the setters does, so reads need exception
 * handling but writes do not. Parameters, prompt group members and hyperlinks come back as raw
 * List, leaving element types to the caller's casts.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public interface IReportProcessingInfo extends IViewingServerGroupInfo, IProcessingServerGroupInfo, ICacheServerGroupInfo, IProcessingPublicationInfo
{
    public boolean isLogonNeeded() throws SDKException;
    
    public void setLogonNeeded(boolean logonNeeded);
    
    public ISDKList getReportLogons() throws SDKException;
    
    public String getRecordFormula() throws SDKException;
    
    public void setRecordFormula(String recordFormula);
    
    public String getGroupFormula() throws SDKException;
    
    public void setGroupFormula(String groupFormula);
    
    public IReportFormatOptions getReportFormatOptions();
    
    public IReportPrinterOptions getReportPrinterOptions();
    
    public IReportProcessingExtensions getProcessingSecurityExtensions();
    
    public List getReportParameters() throws SDKException;
    
    /**
     * hasDynamicCascadePrompt declares no exception, whereas fetching the members of a prompt
     * group by its id can throw SDKException.
     */
    public boolean hasDynamicCascadePrompt();
    
    public List getPromptGroupMembers(String promptGroupId) throws SDKException;
    
    public ISDKList getReportAlerts() throws SDKException;
    
    public List getReportHyperlinks() throws SDKException;
    
    public boolean isRepositoryEnabled();
    
    public void setRepositoryEnabled(boolean repositoryEnabled);
    
    public void queryRepositoryOptions() throws SDKException;
    
    public boolean isViewingUseLOVCustomSharingSettings() throws SDKException;
    
    public void setViewingUseLOVCustomSharingSettings(boolean useLOVCustomSharingSettings);
    
    public int getViewingLOVShareInterval() throws SDKException;
    
    public void setViewingLOVShareInterval(int lovShareInterval);
    
    public boolean isViewingUseReportSharingSettings() throws SDKException;
    
    public void setViewingUseReportSharingSettings(boolean useReportSharingSettings);
    
    public boolean isViewingShareReport() throws SDKException;
    
    public void setViewingShareReport(boolean shareReport);
    
    public int getViewingShareInterval() throws SDKException;
    
    public void setViewingShareInterval(int shareInterval);
    
    public boolean isViewingShareHitDBOnRefresh() throws SDKException;
    
    public void setViewingShareHitDBOnRefresh(boolean shareHitDBOnRefresh);
    
    public ISDKList getReportXMLInfo();
    
    public int getReportDefaultXMLExportSelection();
    
    public int getReportSavedXMLExportSelection();
    
    /**
     * The scheduling page-count settings are getter and setter pairs: use-report-settings flags, a
     * total-page-count flag and a number of pages to generate; getTotalPageCount itself has no
     * setter.
     */
    public boolean isSchedulingUseReportPageCountSettings() throws SDKException;
    
    public void setSchedulingUseReportPageCountSettings(boolean useReportPageCountSettings);
    
    public boolean isSchedulingEnableTotalPageCount() throws SDKException;
    
    public void setSchedulingEnableTotalPageCount(boolean enableTotalPageCount);
    
    public boolean isSchedulingUseReportGenerateCacheSettings() throws SDKException;
    
    public void setSchedulingUseReportGenerateCacheSettings(boolean useReportGenerateCacheSettings);
    
    public int getSchedulingNumPagesToGenerate() throws SDKException;
    
    public void setSchedulingNumPagesToGenerate(int numPagesToGenerate);
    
    public int getTotalPageCount() throws SDKException;
    
    public int getReportEngineType();
    
    public boolean isRPTR();
    
    /**
     * Visible locales come back as a Set, with no order and no duplicates, while run and processed
     * locales are Lists, which keep order and allow duplicates.
     */
    public Set<Locale> getVisibleLocales() throws SDKException;
    
    public void setRunLocales(List<Locale> runLocales);
    
    public List<Locale> getRunLocales();
    
    public List<Locale> getProcessedLocales();
    
    public void setProcessedLocales(List<Locale> processedLocales);
    
    public Locale getFallbackLocale();
    
    public Locale getScheduledPVL();
    
    public boolean hasDisplayOriginalDBConfiguration() throws SDKException;
    
    public boolean hasDisplayCustomDBConfiguration() throws SDKException;
    
    public DataSourceLanguageLevel getDataSourceLanguageLevel();
    
    /**
     * The process type is a plain int; CeProcType names codes 0 to 4, but nothing in the signature
     * restricts the value to them.
     */
    public int getReportAddProcType();
    
    public void setReportAddProcType(int procType);
    
    public interface CeProcType
    {
        public static final int ceProcTypeOutProc = 0;
        public static final int ceProcTypeInProc = 1;
        public static final int ceProcTypeOutProcAsUserFromThreadToken = 2;
        public static final int ceProcTypeRemoteServerCommit = 3;
        public static final int ceProcTypeRemoteClientCommit = 4;
    }
    
    public interface CEReportEngineType
    {
        public static final int JRC = 0;
        public static final int CRPE = 1;
    }
    
    public enum DataSourceLanguageLevel
    {
        UNILINGUAL, 
        MULTILANGUAGE, 
        MULTILOCALE;
        
        /**
         * Maps 0, 1 and 2 to the constants in declaration order; the switch, not ordinal(),
         * decides, so reordering the constants leaves this mapping unchanged.
         */
        public static DataSourceLanguageLevel fromInt(final int value) {
            switch (value) {
                case 0: {
                    return DataSourceLanguageLevel.UNILINGUAL;
                }
                case 1: {
                    return DataSourceLanguageLevel.MULTILANGUAGE;
                }
                case 2: {
                    return DataSourceLanguageLevel.MULTILOCALE;
                }
                // Any other value, say 7, fails the assertion with AssertionError when the JVM
                // runs with -ea; with assertions off, the Java default, it falls back to
                // UNILINGUAL.
                default: {
                    assert false;
                    return DataSourceLanguageLevel.UNILINGUAL;
                }
            }
        }
    }
}
