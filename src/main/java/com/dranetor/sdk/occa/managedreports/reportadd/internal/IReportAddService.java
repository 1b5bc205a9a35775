package com.dranetor.sdk.occa.managedreports.reportadd.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.report.IReport;

import java.util.Locale;

/** This is the internal ReportAddService interface.
 */
public interface IReportAddService
{
	/** Refreshes the report object and commits it.
	 */
	int refreshAndCommitReportObject(
	  Locale i_productLocale, 
	  IReport i_report) 
	  throws SDKException;
	
	/** Refreshes the properties of the report object.
	 */
	void refreshReportObjectProperties(
	  Locale i_productLocale, 
	  IReport i_report) 
	  throws SDKException;
	
}
