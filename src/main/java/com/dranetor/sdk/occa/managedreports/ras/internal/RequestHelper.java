package com.dranetor.sdk.occa.managedreports.ras.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.client.helper.SDKResourceManager;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.proxy.remoteagent.ClientSDKOptions;
import com.dranetor.sdk.occa.report.lib.ByteArray;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKServerException;
import com.dranetor.xml.serialization.IXMLSerializable;
import com.dranetor.xml.serialization.XMLObjectSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * RequestHelper contains static helper methods used to
 * serialize and deserialize objects and strings for transmission to and
 * from the RAS server.
 */
abstract class RequestHelper
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ras.internal.RequestHelper");
	  /**
	   * Converts the data of a finished request into its result object.
	   * @param i_productLocale used for error messages.
	   * @param i_serverSpecForErrorMsg used for server spec name in error
	   * messages.
	   * @param i_dataObj The request data object.
	   * @param io_xmlObjectSerializer The caller's serializer.
	   * @return The result IXMLSerializable object.
	   * @throws ReportSDKException If there's an error.
	   */
	public static IXMLSerializable getResultObject(Locale i_productLocale, ServerSpec i_serverSpecForErrorMsg, RequestData i_dataObj, XMLObjectSerializer io_xmlObjectSerializer) throws ReportSDKException
	{
	  Object o = null;
	  byte[] resultData = i_dataObj.m_Data;
	  String errorString;
	  try
	  {
	    // An adapter version still at -1 with no data means no result was ever stored for this
	    // request: either the server sent an error message or the wait timed out.
	    if (i_dataObj.m_AdapterVersion == -1 && resultData == null)
	    {
	      // No result arrived for the request.
	      errorString = null;
	      int errorCode = -2147467259;
	      final String msg = i_dataObj.message;
	      if ((msg != null) && (msg.length() > 0))
	      { // get more detail error message.
	        if (msg.compareToIgnoreCase("OutOfMemoryError") == 0)
	        {
	          errorString = SDKResourceManager.getString("Error_OutOfMemoryError", i_productLocale);
	          errorCode = -2147215361;
	        }
	        else if ((msg != null) && (msg.compareToIgnoreCase("UnknownError") == 0))
	        {
	          errorString = SDKResourceManager.getString("Error_UnknownError", i_productLocale);
	          errorCode = -2147215362;
	        }
	        // Reached for any non-empty message, so an unrecognised message still throws, with the
	        // generic code and a null error string.
	        ReportSDKException.throwReportSDKException("CRSDK00000839", errorCode,  errorString);
	        // unreachable code.
	      }
	      // Timed out.
	      final Integer timeout = new Integer(ClientSDKOptions.m_CORBARequestTimeout);
	      final Object[] param = { timeout };
	      errorString = SDKResourceManager.getStringWithParams("Error_RequestTimeout", i_productLocale, param);
	      // Any absent or empty message is reported as a timeout, quoting the configured CORBA
	      // request timeout.
	      ReportSDKException.throwReportSDKException("CRSDK00000840", -2147217385,
	        errorString);
	      // unreachable code.
	    }  // timeout case
	    // Only adapter version 1 is understood; every other version, including -1 with data
	    // present, is rejected below.
	    if (i_dataObj.m_AdapterVersion == 1)
	    {
	      final String mimeType = i_dataObj.m_MimeType;
	      // The MIME type is compared by exact, case-sensitive match, spelling included, so it
	      // must match what the sender stores.
	      if (mimeType != null && mimeType.equals("application/octect-stream"))
	      {
	        if (resultData == null)
	        {
	          errorString = SDKResourceManager.getString("Error_Failed", i_productLocale);
	          ReportSDKServerException.throwReportSDKServerException("CRSDK00000841", -2147467259, errorString);
	          // unreachable code.
	        }
	        o = new ByteArray(resultData);
	      }
	      else if (mimeType != null && mimeType.equals("text/xml"))
	      {
	        // For text/xml a null payload makes the stream constructor throw; the outer catch
	        // turns that into a connect-server failure.
	        final ByteArrayInputStream inputStream = new ByteArrayInputStream(resultData);
	        // The serializer is shared with the caller, so it is reset before each load to drop
	        // any earlier state.
	        io_xmlObjectSerializer.reset();
	        try
	        {
	          o = 
	          (IXMLSerializable) io_xmlObjectSerializer.load(inputStream);
	        }
	        catch (Exception Ex)
	        {
	          errorString = SDKResourceManager.getStringWithParams("Error_XMLDeserializationFailed",
	            i_productLocale, null);
	          ReportSDKException.throwReportSDKException("CRSDK00001144",
	            -2147217371, errorString);
	          // unreachable code.
	        }
	      }
	      else
	      {
	        errorString = SDKResourceManager.getString("Error_InvalidMimeType", i_productLocale);
	        ReportSDKServerException.throwReportSDKServerException("CRSDK00000842", -2147467259, errorString);
	        // unreachable code.
	      }
	    }
	    else
	    {
	      errorString = SDKResourceManager.getString("Error_InvalidCommunicationAdapterVersion", i_productLocale);
	      ReportSDKServerException.throwReportSDKServerException("CRSDK00000843", -2147467259, errorString);
	      // unreachable code.
	    }
	  }
	  catch (final Exception ex)
	  {
	    // Exceptions this method throws itself pass through unchanged; only unexpected ones are
	    // wrapped below.
	    if (ex instanceof ReportSDKException)
	    {
	      throw(ReportSDKException) ex;
	    }
	    // With no server spec, an empty name is filled into the message.
	    final Object[] param = { "" };
	    if (i_serverSpecForErrorMsg != null)
	    {
	      param[0] = i_serverSpecForErrorMsg.getName();
	    }
	    errorString = SDKResourceManager.getStringWithParams("Error_ConnectServerFailed", i_productLocale, param);
	    final String msg = ex.getMessage();
	    if ((msg != null) && (msg.length() > 0))
	    {
	      errorString = errorString + " --- " + msg;
	    }
	    ReportSDKServerException.throwReportSDKServerException("CRSDK00000844", -2147467259, errorString, ex);
	    // unreachable code.
	  }
	  // Only reached when o was set: a ByteArray or a deserialized object.
	  return(IXMLSerializable) o;
	}
	
	  /**
	   * Serialize the specified IXMLSerializable object.
	   * This method inserts each byte as char to the String directly, it is
	   * to be used only for non-double-byte characters.
	   *
	   * @param i_obj The object to be serialized.
	   * @param io_xmlObjectSerializer The serializer to be used.
	   * @return The string representation of i_obj.
	   * @throws IOException When fails.
	   */
	public static String object2String(IXMLSerializable i_obj, XMLObjectSerializer io_xmlObjectSerializer) throws IOException
	{
		String ret = null;
		if (i_obj != null)
		{
		  // Each byte becomes the char with the same code 0-255 (ISO-8859-1 style), so multi-byte
		  // UTF-8 text is split into several chars rather than decoded.
		  final byte[] data = object2ByteArray(i_obj, io_xmlObjectSerializer);
		  final int len = data.length;
		  final StringBuffer sb = new StringBuffer(len);
		  for (int i = 0; i < len; i++)
		  {
		    // The mask stops sign extension: byte -1 becomes char 255, not 65535.
		    sb.append((char) (data[i] & 0xFF));
		  }
		  ret = sb.toString();
		}
		return ret;
	}

	  /**
	   * Serialize the specified IXMLSerializable object.
	   *
	   * @param i_obj The object to be serialized.
	   * @param io_xmlObjectSerializer The serializer to be used.
	   * @return The byte array representation of i_obj.
	   * @throws IOException When fails.
	   */
	public static byte[] object2ByteArray(IXMLSerializable i_obj, XMLObjectSerializer io_xmlObjectSerializer) throws IOException
	{
		byte[] ret = null;
		if (i_obj != null)
		{
		  ByteArrayOutputStream out = new ByteArrayOutputStream();
		  // Reset before saving so output from an earlier use of the shared serializer is not
		  // carried into this one.
		  io_xmlObjectSerializer.reset();
		  io_xmlObjectSerializer.save(i_obj, out);
		  ret = out.toByteArray();
		}
		return ret;
	}
}
