/*
 * Adds or refreshes a report object on the enterprise server through a fixed exchange run by
 * ReportAddServiceHelper. It creates a file transfer object for the report, builds a request
 * property bag around that object's id, and sends a report-add request tagged with the report's
 * engine type. The commit path reads the committed object id from the reply, while the refresh
 * path hands the reply back to the helper to update the report in place. Both paths delete the
 * file transfer object in a finally block and turn any SDKException, RuntimeException or Error
 * into a localized ReportAddException. The security session given at construction is passed to
 * every helper call.
 */
package com.dranetor.sdk.occa.managedreports.reportadd.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.proxy.remoteagent.RequestID;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.report.IReport;

import java.util.Locale;

/**
 * Implementation of IReportAddService.
 */
class ReportAddService implements IReportAddService
{
	/** user's security session */
	private final ISecuritySession m_userSession;

	/** Logger for this class */
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.reportadd.internal.ReportAddService");

	/**
	 * Constructor.
	 * @param i_userSession The security session to use with this connection
	 */
	public ReportAddService(ISecuritySession i_userSession)
	{
		// The session is kept for the life of the service and passed unchanged to every helper
		// call. It is not checked for null here.
		m_userSession = i_userSession;
	}

	/**
	 * Refreshes and commits a new report object to the enterprise system.
	 * @param i_productLocale - Product locale.
	 * @param i_reportObject Report object to commit.
	 * @return The object id.
	 * @exception SDKException This exception is thrown if we cannot add the report.
	 */
	public int refreshAndCommitReportObject(java.util.Locale i_productLocale, IReport i_reportObject) throws SDKException
	{
		if (LOG.isInfoEnabled())
		{
			LOG.info("ReportAddService.refreshAndCommitReportObject called");
		}

		// Zero is never returned for a failure, because every failure path throws instead of
		// reaching the return.
		int retObjectID = 0;
		// This is declared and set to 0 before the try so the finally block can hand it to
		// deleteInfoObject even when createFileTransferObject fails. In that case the id passed
		// for deletion is 0.
		int nFileTransferObjectID = 0;

		try
		{
			//
			// Create the file transfer object

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshAndCommitReportObject: creating file transfer object");
			}

			nFileTransferObjectID =
				ReportAddServiceHelper.createFileTransferObject(i_productLocale, i_reportObject, m_userSession);

			if (LOG.isInfoEnabled())
			{
				LOG.info(
					"ReportAddService.refreshAndCommitReportObject: successfully created file transfer object, id="
						+ nFileTransferObjectID);
			}

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshAndCommitReportObject: getting the request property bag");
			}

			// Passing true here and false in refreshReportObjectProperties is the only difference
			// between the request bags the two methods build. Both send the same reportAddRequest
			// id.
			boolean bServerCommit = true;
			PropertyBag requestBag =
				ReportAddServiceHelper.getRequestPropertyBag(
					i_productLocale,
					i_reportObject,
					nFileTransferObjectID,
					bServerCommit,
					m_userSession);

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshAndCommitReportObject: successfully got the request property bag");
			}

			//
			// Call the server

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshAndCommitReportObject: sending the request to the server");
			}

			PropertyBag resultBag =
				ReportAddServiceHelper.sendRequestToServer(
					i_productLocale,
					RequestID.reportAddRequest,
					requestBag,
					m_userSession,
					i_reportObject.getReportEngineType());

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshAndCommitReportObject: successfully sent the request to the server");
			}

			//
			// Get server response

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshAndCommitReportObject: processing the result");
			}

			// The reply's "CommittedObjectID" entry becomes the method's return value.
			retObjectID = resultBag.getIntValue("CommittedObjectID");

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshAndCommitReportObject: successfully processed the result");
			}
		}
		catch (SDKException except)
		{
			if (LOG.isErrorEnabled())
			{
				LOG.error("ReportAddService.refreshAndCommitReportObject caught SDKException", except);
			}
			// The original exception is not attached to the new one, so only its localized message
			// text travels on. The stack trace is kept only in the log entry above.
			throw newReportAddException(i_productLocale, i_reportObject, except);
		}
		catch (RuntimeException except)
		{
			if (LOG.isErrorEnabled())
			{
				LOG.error("ReportAddService.refreshAndCommitReportObject caught RuntimeException", except);
			}
			throw newReportAddException(i_productLocale, i_reportObject, except);
		}
		catch (Error except)
		{
			if (LOG.isErrorEnabled())
			{
				LOG.error("ReportAddService.refreshAndCommitReportObject caught Error", except);
			}
			// Errors are wrapped like other failures, so callers see a ReportAddException even
			// when an Error was thrown.
			throw newReportAddException(i_productLocale, i_reportObject, except);
		}
		finally
		{
			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshAndCommitReportObject: cleaning up");
			}
			// This runs on success and on failure. If deleteInfoObject throws, that exception
			// replaces any ReportAddException already thrown from a catch block.
			ReportAddServiceHelper.deleteInfoObject(i_productLocale, nFileTransferObjectID, m_userSession);
		}

		if (LOG.isInfoEnabled())
		{
			LOG.info("ReportAddService.refreshAndCommitReportObject returning successully, retID=" + retObjectID);
		}

		return retObjectID;
	}

	/**
	 * Refreshes the properties of the report object without committing
	 * it to the enterprise system.
	 * @param i_productLocale - Product locale.
	 * @param io_reportObject Report object to refresh.
	 * @exception SDKException This exception is thrown if we cannot refresh the report object
	 */
	public void refreshReportObjectProperties(java.util.Locale i_productLocale, IReport io_reportObject) throws SDKException
	{
		if (LOG.isInfoEnabled())
		{
			LOG.info("ReportAddService.refreshReportObjectProperties entered");
		}

		int nFileTransferObjectID = 0;

		try
		{
			//
			// Create the file transfer object

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshReportObjectProperties: creating file transfer object");
			}

			nFileTransferObjectID =
				ReportAddServiceHelper.createFileTransferObject(i_productLocale, io_reportObject, m_userSession);

			if (LOG.isInfoEnabled())
			{
				LOG.info(
					"ReportAddService.refreshReportObjectProperties: successfully created file transfer object, id="
						+ nFileTransferObjectID);
			}

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshReportObjectProperties: getting the request property bag");
			}

			// With false, the reply is applied back onto io_reportObject by
			// processGetPropertiesResult instead of being read for a committed id.
			boolean bServerCommit = false;
			PropertyBag requestBag =
				ReportAddServiceHelper.getRequestPropertyBag(
					i_productLocale,
					io_reportObject,
					nFileTransferObjectID,
					bServerCommit,
					m_userSession);

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshReportObjectProperties: successfully got the request property bag");
			}

			//
			// Call the server

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshReportObjectProperties: sending the request to the server");
			}

			// The engine type is read once and then used both for sending the request and for
			// processing the result.
			int nReportEngineType = io_reportObject.getReportEngineType();

			PropertyBag resultBag =
				ReportAddServiceHelper.sendRequestToServer(
					i_productLocale,
					RequestID.reportAddRequest,
					requestBag,
					m_userSession,
					nReportEngineType);

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshReportObjectProperties: successfully sent the request to the server");
			}

			//
			// Get server response

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshReportObjectProperties: processing the result");
			}

			// processGetPropertiesResult also takes the file transfer object id, so it has to run
			// inside the try, before the finally block deletes that object.
			ReportAddServiceHelper.processGetPropertiesResult(
				i_productLocale,
				resultBag,
				nFileTransferObjectID,
				m_userSession,
				nReportEngineType,
				io_reportObject);

			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshReportObjectProperties: successfully processed the result");
			}
		}
		catch (SDKException except)
		{
			if (LOG.isErrorEnabled())
			{
				LOG.error("ReportAddService.refreshReportObjectProperties caught SDKException", except);
			}
			throw newReportAddException(i_productLocale, io_reportObject, except);
		}
		catch (RuntimeException except)
		{
			if (LOG.isErrorEnabled())
			{
				LOG.error("ReportAddService.refreshReportObjectProperties caught RuntimeException", except);
			}
			throw newReportAddException(i_productLocale, io_reportObject, except);
		}
		catch (Error except)
		{
			if (LOG.isErrorEnabled())
			{
				LOG.error("ReportAddService.refreshReportObjectProperties caught Error", except);
			}
			throw newReportAddException(i_productLocale, io_reportObject, except);
		}
		finally
		{
			if (LOG.isInfoEnabled())
			{
				LOG.info("ReportAddService.refreshReportObjectProperties: cleaning up");
			}
			ReportAddServiceHelper.deleteInfoObject(i_productLocale, nFileTransferObjectID, m_userSession);
		}

		if (LOG.isInfoEnabled())
		{
			LOG.info("ReportAddService.refreshAndCommitReportObject returning successully");
		}
	}

	/**
	 * Create the exception from the caught exception
	 * @param i_productLocale Product locale
	 * @param i_reportObject The report that we were working with
	 * @param i_exception The caught exception
	 * @return a ReportAddException with a localized message.
	 */
	private ReportAddException newReportAddException(
		java.util.Locale i_productLocale,
		IReport i_reportObject,
		Throwable i_exception)
	{
		// A null value here marks that no message has been built yet, which triggers the default
		// message below.
		ReportAddException retException = null;

		try
		{
			//
			// Get active report name (if it exists)

			boolean bAddReportFailed = ReportAddServiceHelper.isNewInfoObject(i_productLocale, i_reportObject);
			// If either lookup throws SDKException, control jumps to the catch below, which builds
			// a message without the report name.
			String sErrorReportName = ReportAddServiceHelper.getReportNameForErrorMessages(i_productLocale, i_reportObject);

			//
			// Get detailed error message 

			if (i_exception instanceof SDKException)
			{
				// The resource key depends on whether the report is a new info object. For
				// example, a server SDKException while adding a new report yields
				// "ErrAddNewReportFailed", formatted with the report name and the exception's
				// message in the product locale.
				String sResourceID = ((bAddReportFailed) ? "ErrAddNewReportFailed" : "ErrRefreshReportObjectFailed");
				String sInnerMessage = ((SDKException) i_exception).getMessage(i_productLocale);
				String sLocalizedMessage =
					ReportAddResourceBundle.getString(i_productLocale, sResourceID, sErrorReportName, sInnerMessage);

				retException = new ReportAddException(sLocalizedMessage);
			}
			else if (i_exception instanceof Throwable)
			{
				// For a RuntimeException or Error, the caught message is replaced by the generic
				// "ErrInternal" text, while the outer add-or-refresh wording is kept.
				String sInnerResourceID = "ErrInternal";
				String sInnerMessage = ReportAddResourceBundle.getString(i_productLocale, sInnerResourceID);
				String sResourceID = ((bAddReportFailed) ? "ErrAddNewReportFailed" : "ErrRefreshReportObjectFailed");
				String sLocalizedMessage =
					ReportAddResourceBundle.getString(i_productLocale, sResourceID, sErrorReportName, sInnerMessage);

				retException = new ReportAddException(sLocalizedMessage);
			}
		}
		catch (SDKException except)
		{
			// This path is reached when a report-name or resource lookup throws. The inner text is
			// still chosen by exception type, but "ErrAddOrRefreshReportFailed" takes no report
			// name.
			String sResourceID = "ErrAddOrRefreshReportFailed";
			String sInnerMessage = (i_exception instanceof SDKException)
				? ((SDKException) i_exception).getMessage(i_productLocale)
				: ReportAddResourceBundle.getString(i_productLocale, "ErrInternal");
			String sLocalizedMessage =
				ReportAddResourceBundle.getString(i_productLocale, sResourceID, sInnerMessage);

			retException = new ReportAddException(sLocalizedMessage);
		}

		catch (Throwable except)
		{
			// Any other failure while building the message is only logged, which leaves
			// retException null.
			if (LOG.isErrorEnabled())
			{
				LOG.error("ReportAddService.newReportAddException could not get exception details", except);
			}
		}

		// This fallback means the method returns an exception whenever no earlier branch produced
		// one, so the callers' throw statements always have a value.
		if (null == retException)
		{
			if (LOG.isErrorEnabled())
			{
				LOG.error("ReportAddService.newReportAddException could not make proper error message, so using default");
			}

			String sInnerResourceID = "ErrInternal";
			String sInnerMessage = ReportAddResourceBundle.getString(i_productLocale, sInnerResourceID);
			String sResourceID = "ErrAddOrRefreshReportFailed";
			String sLocalizedMessage =
				ReportAddResourceBundle.getString(i_productLocale, sResourceID, sInnerMessage);

			retException = new ReportAddException(sLocalizedMessage);
		}

		return retException;
	}
}
