/*
 * Turns message keys into localized text from the PsResources bundle. Callers pass one of the key
 * constants below and an optional locale to getString, which resolves the bundle for that locale
 * and returns the entry, or the bundle's "unknown" text when the key has no entry.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * the resource bundle for PageServer
 * 
 *
 */

public class PsResourceBundle
{
	
    
	//Procedural Strings

	static final String OUT_OF_BOUNDS = "OutOfBounds";
	static final String INVALID_EXPORT_DATA = "InvalidExportData";

	//Errors

	static final String REPORTSOURCE_NOT_READY = "ReportSourceNotReady";
	static final String GET_PROMPTPARAMETERFIELD_FAIL = "GetPromptParameterFieldFail";
	static final String GET_PROMPTDATABASELOGON_FAIL = "GetPromptDatabaseLogonFail";
	static final String RECOVER_REPORTSTATEINFO_FAIL = "RecoverReportStateInfoFail";
	static final String GET_PARAMPROMPTINGINFO_FAIL = "GetParamPromptingInfoFail";
	/**
	 * Lookups use the string value, not the constant name, so this constant resolves the entry
	 * keyed "GetResolveParamPromptingResultFail".
	 */
	static final String RESOLVE_PARAMPROMPTINGRESULT_FAIL = "GetResolveParamPromptingResultFail";
	static final String START_PROMPTING_FAIL = "StartPromptingFail";
	static final String PROCESS_PROMPTING_FAIL = "ProcessPromptingFail";
	static final String INVALID_XML_SERIALIZER = "InvalidXMLSerializer";
	static final String OBJECT_NOT_SERIALIZABLE = "ObjectNotSerializable";
	static final String SERIALIZE_OBJECT_FAIL = "SerializeObjectFail";
	static final String DESERIALIZE_OBJECT_FAIL = "DeserializeObjectFail";
	static final String GET_REPORTDOCUMENT_FAIL = "GetReportDocumentFail";
	static final String GET_DATABASE_FAIL = "GetDatabaseFail";
	static final String GET_RESULTFIELDS_FAIL = "GetResultFieldsFail";
	static final String GET_FORMULAFIELDS_FAIL = "GetFormulaFieldsFail";
	static final String GET_GROUPCONDITIONFIELDS_FAIL = "GetGroupConditionFieldsFail";
	static final String GET_AVAILABLEEXPORTFORMATS_FAIL = "GetAvailableExportFormatsFail";
	static final String GET_SERVERCAPABILITIES_FAIL = "GetServerCapabilitesFail";
	static final String GET_PRIMARYINTERACTIVESORTINFO_FAIL = "GetPrimaryInteractiveSortInfoFail";
	static final String NAVIGATE_REPORTPART_FAIL = "NavigateReportPartFail";
	static final String DRILLDOWN_REPORTPART_FAIL = "DrillDownReportPartFail";
	static final String GET_REPORTINFO_FAIL = "GetReportInfoFail";
	static final String GET_HTML_PAGE_FAIL = "GetHTMLPageFail";
	static final String GET_REPORT_TAKEACTIONINFO_FAIL = "GetReportTakeActionInfoFail";
	static final String UPDATE_REPORT_FILE_FAIL = "UpdateReportFileFail";

	public PsResourceBundle()
	{
	}

	/**
	 * Both the locale fallback and the key fallback happen here. A call with a null locale and a
	 * key absent from the bundle returns the "unknown" text of the default-locale bundle.
	 */
	static String getString(
		String resourcename,
		Locale locale)
	{

		if (locale == null)
		{
			
			// A null locale means the JVM's default locale at call time.
			locale = Locale.getDefault();
		}
		//Root file
		ResourceBundle resourceBundle =
			ResourceBundle.getBundle(
				"com/dranetor/sdk/occa/managedreports/ps/internal/PsResources",
				locale);
		try
		{
			return resourceBundle.getString(resourcename);
		}
		catch (MissingResourceException ex)
		{
			// If "unknown" is also missing, this second getString throws MissingResourceException
			// to the caller. getBundle above throws the same exception when no PsResources bundle
			// can be found at all.
			return resourceBundle.getString("unknown");
		}
	}
}
