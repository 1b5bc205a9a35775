/*
 * Sends a cache server request through a page server requester and turns failures into report SDK
 * exceptions. Exceptions thrown by the requester are mapped by their type. Error codes carried in
 * a returned response are mapped one by one to specific exception classes, except codes 52 and 61,
 * which come back as an ordinary result. For logon and prompt errors the optional extra-info bag
 * is filled before the exception is raised.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKServerException;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKInvalidSecurityRightsException;
import com.dranetor.sdk.occa.report.lib.ReportSDKLogonException;
import com.dranetor.sdk.occa.report.lib.ReportSDKParameterFieldException;
import com.dranetor.sdk.occa.report.lib.ReportSDKServerException;

import java.util.List;
import java.util.Locale;

public class SendRequestHelper
{
	private static final ILogger LOG = LoggerManager
			.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.SendRequestHelper");

	public SendRequestHelper()
	{
	}

	// Sends the request through the given requester
	public static CacheServerRes sendRequest(Locale i_productLocale,
			CacheServerReq i_cacheServerReq, IPageServerRequester i_psRequester)
			throws ReportSDKException
	{
		// Passing null for the extra-info bag means logon records and prompt units are never
		// collected for callers of this overload.
		return sendRequest(i_productLocale, i_cacheServerReq, i_psRequester,
				null);
	}

	// Sends the request through the given requester and maps error
	// responses to report SDK exceptions
	public static CacheServerRes sendRequest(Locale i_productLocale,
			CacheServerReq i_cacheServerReq, IPageServerRequester i_psRequester,
			PropertyBag o_extraInfo) throws ReportSDKException
	{
		CacheServerRes result = null;
		try
		{
			result = i_psRequester.handleRequest(i_cacheServerReq);
		}
		catch (SDKException e)
		{
			if (LOG.isErrorEnabled())
			{
				// The request is serialized with makeURL only for this log line, and only when
				// error logging is on.
				LOG.error("sendRequest(): request=" + i_cacheServerReq.makeURL(), e);
			}

			// throw one of our exceptions instead
			if (e instanceof SDKServerException)
			{
				SDKServerException exception = (SDKServerException) e;
				// Server exceptions keep their own error code, translated through PageServerError,
				// along with the localized message; any other SDKException gets the fixed generic
				// code in the next call.
				ReportSDKException.throwReportSDKException("CRSDK00000805",
						PageServerError.GetReportSDKExceptionCode(exception.getErrorCode()),
						getSDKExceptionMessage(i_productLocale, exception),
						e
						);
			}
			// not an SDKServerException: throw a generic exception
			ReportSDKException.throwReportSDKException("CRSDK00000806",
					-2147215357,
					getSDKExceptionMessage(i_productLocale, e),
					e);
		}

		// A response can come back without an exception and still carry an error code, which is
		// mapped here.
		if (result.hasError())
		{
			int errorCode = result.getErrorCode();
			// Callers that receive these two codes must check hasError themselves, since no
			// exception is raised.
			if (errorCode == 52 || result.getErrorCode() == 61)
			{
				// these errors are handed back to the caller as is
				return result;

			}
			else
			{
				String rci = "";
				StringBuffer sbErrorString = new StringBuffer();
				sbErrorString
						.append(PageServerError.GetErrorMessage(result, i_productLocale));
				// The RCI stays an empty string unless the response supplies a non-empty one, and
				// it is the first argument of every throw helper below.
				if (result.getRCI() != null && !result.getRCI().equals(""))
				{
					rci = result.getRCI();
				}

				// The response's stored exception becomes the cause of whichever report exception
				// is raised.
				Exception cacheServerResException = result.getStackTrace();
				String errorString = sbErrorString.toString();

				// Codes 55, 73, 74, 75 and 72 each map to a fixed exception class and code; only
				// 72 is raised without an info log line.
				if (errorCode == 55)
				{
					if (LOG.isInfoEnabled())
					{
						LOG.info("sendRequest(): Got ReportClosed error");
					}
					ReportSDKServerException.throwReportSDKServerException(rci, -2147217380,
							errorString, cacheServerResException);
				}

				if (errorCode == 73)
				{
					if (LOG.isInfoEnabled())
					{
						LOG.info("sendRequest(): Got TransientInstanceNotFound error");
					}
					ReportSDKServerException.throwReportSDKServerException(rci, -2147217376,
							errorString, cacheServerResException);
				}

				if (errorCode == 74)
				{
					if (LOG.isInfoEnabled())
					{
						LOG.info("sendRequest(): Got DataRefreshNotAllowed error");
					}
					ReportSDKServerException.throwReportSDKServerException(rci, -2147217375,
							errorString, cacheServerResException);
				}

				if (errorCode == 75)
				{
					if (LOG.isInfoEnabled())
					{
						LOG.info("sendRequest(): Got InvalidParameterField error");
					}
					ReportSDKParameterFieldException.throwReportSDKParameterFieldException(rci, -2147213303,
							errorString, cacheServerResException);
				}

				if (errorCode == 72)
				{
					ReportSDKInvalidSecurityRightsException.throwReportSDKInvalidSecurityRightsException(rci, -2147217366,
							errorString, cacheServerResException);
				}

				// Code 54 means the server wants more input: logon records or prompt units are
				// copied into o_extraInfo when they are available, then a logon or parameter-field
				// exception is raised.
				if (errorCode == 54)
				{
					// If logon information is available, put it into the
					// extraInfo bag to return to the caller.
					if (result.needLogonInfo())
					{
						// Set logon info in extra info
						List<LogonInfoRecord> logonInfoRecords = result.getLogonInfo();
						// Nothing is stored when the list is null or empty or when no bag was
						// supplied, but the exception is still raised.
						if (logonInfoRecords != null && logonInfoRecords.size() > 0
								&& o_extraInfo != null)
						{
							// Only hand out the logon info when a server name
							// is present.
							LogonInfoRecord logonInfo = logonInfoRecords.get(0);
							// Only the first record's server name is checked, but the whole list
							// is stored under "DatabaseLogonInfo".
							if (logonInfo.getServerName() != null && logonInfo.getServerName().length() != 0)
							{
								o_extraInfo.put("DatabaseLogonInfo", logonInfoRecords);
							}
						}

						ReportSDKLogonException.throwReportSDKLogonException(rci, -2147217393,
								errorString, cacheServerResException);
					}
					// if we had a promptInfoProvider set them into the
					// extra info object and send them up to the caller
					else if (result.needPromptInfo())
					{
						PromptInfoProviderRecord infoProvider;
						infoProvider = result.getPromptInfoProvider();
						PromptUnitsRecord units;
						units = result.getPromptUnits();
						// Both records must be present and a bag supplied before either key is
						// set, so the bag never holds just one of them.
						if (infoProvider != null && units != null && o_extraInfo != null)
						{
							o_extraInfo.put("Units", units);
							o_extraInfo.put("InfoProvider", infoProvider);
						}

						ReportSDKParameterFieldException.throwReportSDKParameterFieldException(rci, -2147213303,
								errorString, cacheServerResException);
					}
				}

				// Reached for error codes that have no branch of their own, and for 54 when
				// neither logon nor prompt info is flagged; PageServerError translates the server
				// code.
				ReportSDKException.throwReportSDKException(rci, PageServerError.GetReportSDKExceptionCode(errorCode),
						errorString, cacheServerResException);
			}
		}

		// The response is returned unchanged when it reports no error.
		return result;
	}

	/**
	 * Uses the locale-specific message when a product locale is given, otherwise the exception's
	 * default message.
	 */
	public static String getSDKExceptionMessage(Locale i_productLocale,
			SDKException i_except)
	{
		String message = null;

		if (i_productLocale != null)
		{
			message = i_except.getMessage(i_productLocale);
		}
		else
		{
			message = i_except.getMessage();
		}

		return message;
	}

}
