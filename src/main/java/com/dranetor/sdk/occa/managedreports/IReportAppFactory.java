package com.dranetor.sdk.occa.managedreports;

import java.util.Locale;

/** Interface that defines a variety of ways to open/create {@link com.dranetor.sdk.occa.report.application.ReportClientDocument ReportClientDocument}.<br>
 * Any SDK application that uses a {@link com.dranetor.sdk.framework.IEnterpriseSession IEnterpriseSession} can use object implemented by this interface.
*/
public interface IReportAppFactory 
{
	/**	Open an existing Report InfoObject.<br>
	 * One use case might be "Edit Report..." from a {@link com.dranetor.sdk.occa.infostore.IInfoStore IInfoStore}.
	 *	@param infoObjectID int holding the SI_ID from the corresponding {@link com.dranetor.sdk.occa.infostore.InfoObject InfoObject}
	 *	@param documentMode CeProgID.APPTYPE
	 *	@see com.dranetor.sdk.occa.infostore.InfoObject InfoObject
	 *   */
	public com.dranetor.sdk.occa.report.application.ReportClientDocument openDocument(int infoObjectID, int documentMode, java.util.Locale locale)
		throws com.dranetor.sdk.exception.SDKException;


	/**	Open an existing Report InfoObject.<br>
	 * One use case might be "Edit Report..." from a {@link com.dranetor.sdk.occa.infostore.IInfoStore IInfoStore}.
	 *	@param infoObject com.dranetor.sdk.occa.infostore.InfoObject holding a reference to the desired Report
	 *	@param documentMode CeProgID.APPTYPE
	 *	@see com.dranetor.sdk.occa.infostore.InfoObject InfoObject
	 *   */
	public com.dranetor.sdk.occa.report.application.ReportClientDocument openDocument(com.dranetor.sdk.occa.infostore.IInfoObject infoObject, int documentMode, Locale locale)
		throws com.dranetor.sdk.exception.SDKException;
		

	/**
	 * Open an existing Report InfoObject.<br>
	 * One use case might be "Edit Report..." from a {@link com.dranetor.sdk.occa.infostore.IInfoStore IInfoStore}.
	 *
	 * @param infoObject com.dranetor.sdk.occa.infostore.InfoObject holding a reference to the desired Report
	 * @param documentMode CeProgID.APPTYPE
	 * @param appLocale the application locale
	 * @param dataLocale the data locale
	 */
	public com.dranetor.sdk.occa.report.application.ReportClientDocument openDocument(com.dranetor.sdk.occa.infostore.IInfoObject infoObject, int documentMode, Locale appLocale, Locale dataLocale)
		throws com.dranetor.sdk.exception.SDKException;
				
		
	/**	Open a Report from a file uri.<br>
	 * One use case might be  to replicate a BOE report from a (cached) server file.
	 * 
	 *	@param documentName "Group1_2Ap.rpt" for example
	 *	@param docMode CeProgID.APPTYPE
	 */
	public com.dranetor.sdk.occa.report.application.ReportClientDocument openDocument(java.lang.String documentName, int docMode, Locale locale)
		throws com.dranetor.sdk.exception.SDKException;
	


	/**	Create an empty Report
	*/
	public com.dranetor.sdk.occa.report.application.ReportClientDocument newDocument(java.util.Locale locale)
		throws com.dranetor.sdk.exception.SDKException;

}
