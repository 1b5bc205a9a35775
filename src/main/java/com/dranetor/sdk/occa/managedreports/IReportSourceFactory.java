package com.dranetor.sdk.occa.managedreports;

import java.util.Locale;

/** 
 * Interface that defines a variety of ways to open/create {@link  com.dranetor.sdk.occa.report.reportsource.IReportSource IReportSource}.<br>
 * Any SDK application that uses a {@link com.dranetor.sdk.occa.report.reportsource.IReportSource IReportSource} can use object implemented by this interface.
*/

public interface IReportSourceFactory 
{

	/**	Create an actual (database) report source from the corresponding IInfoObject.
	 * This method loads up only the first section of a report.
	 * Use {@link #openReportSource(com.dranetor.sdk.occa.infostore.IInfoObject,Locale,Locale)} if you also want to control the data locale.
	 *
	 * @param infoObject COM SDK IInfoObject - probably an ICrystalReport.
	 * @param appLocale Caller's Locale, this should be the desired application language. NOT {@link java.util.Locale#getDefault() Locale.getDefault()} unless you're pretty sure that's what you want.
	 */
	public com.dranetor.sdk.occa.report.reportsource.IReportSource openReportSource(com.dranetor.sdk.occa.infostore.IInfoObject infoObject, Locale appLocale)
		throws com.dranetor.sdk.exception.SDKException;

	/**
	 * Create an actual (database) report source from the corresponding IInfoObject.
	 * This method loads up only the first section of a report.
	 *
	 * @param infoObject		COM SDK IInfoObject - probably an ICrystalReport.
	 * @param appLocale Caller's Locale, this should be the desired report language. Note you can specify {@link java.util.Locale#getDefault() Locale.getDefault()}.
	 * @param dataLocale	{@link java.util.Locale Locale} in which to return primitive data items like dates and numbers.
	 * @return			An "actual" report source
	 * @throws			SDKException	If something went wrong; use parameter type to identify what (CeProgID.APPTYPE) and why (SDKException.CAUSE).
	 *
	 */
	public com.dranetor.sdk.occa.report.reportsource.IReportSource openReportSource(com.dranetor.sdk.occa.infostore.IInfoObject infoObject, Locale appLocale, Locale dataLocale)
		throws com.dranetor.sdk.exception.SDKException;


	/**	 Create actual (database) report source from InfoObjectName and InfoObject Type
	 *
	 * @param infoObjectName name on connection map by which this report is known
	 * @throws	SDKException	If something went wrong; use parameter type to identify what (CeProgID.APPTYPE) and why (SDKException.CAUSE).
	 */
	public com.dranetor.sdk.occa.report.reportsource.IReportSource openReportSource(java.lang.String infoObjectName, java.util.Locale locale)
		throws com.dranetor.sdk.exception.SDKException;


	/**	Create an actual (database) report source from the corresponding SI_ID.
	 *
	 *	@param infoObjectID    int holding the SI_ID from the corresponding {@link com.dranetor.sdk.occa.infostore.InfoObject InfoObject}
	 *	@throws	SDKException	If something went wrong; use parameter type to identify what (CeProgID.APPTYPE) and why (SDKException.CAUSE).
	 *
	 */
	public com.dranetor.sdk.occa.report.reportsource.IReportSource openReportSource(int infoObjectID, java.util.Locale locale)
		throws com.dranetor.sdk.exception.SDKException;


	/**
	 * Create an actual (database) report source from the corresponding InfoObjectName.
	 * This method loads up only the first section of a report.
	 *
	 * @param infoObjectName	COM SDK InfoObjectName as known to ePSO (probably an ICrystalReport).
	 * @param appLocale Caller's Locale, this should be the desired report language. Note you can specify {@link java.util.Locale#getDefault() Locale.getDefault()}.
	 * @param dataLocale	{@link java.util.Locale Locale} in which to return primitive data items like dates and numbers.
	 * @return			An "actual" report source
	 * @throws			SDKException	If something went wrong; use parameter type to identify what (CeProgID.APPTYPE) and why (SDKException.CAUSE).
	 *
	 */	
	public com.dranetor.sdk.occa.report.reportsource.IReportSource openReportSource(java.lang.String infoObjectName, Locale appLocale, Locale dataLocale)
		throws com.dranetor.sdk.exception.SDKException;

}
