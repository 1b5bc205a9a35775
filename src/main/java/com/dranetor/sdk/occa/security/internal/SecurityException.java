/*
 * Defines security-layer exceptions built on SDKException, each passing a fixed SDKExceptionCode
 * to the shared constructor. BatchFailure keeps a map of per-call failure records and, when a
 * message is requested, appends one localized entry per record after the base message. Each entry
 * is built from an "ErrorEntry" pattern in a resource bundle and filled with the call index, call
 * type, error number and the server messages resolved through ServerMsgResourcesBundle.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKExceptionCode;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.security.internal.serializer.CallFailureResult;
import com.dranetor.sdk.occa.security.internal.serializer.CallFailureWithMessages;
import com.dranetor.sdk.occa.security.internal.serializer.ErrorStruct;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

/** SecurityException is the exception which will be thrown by Security.
*/

public class SecurityException extends SDKException
{
  public static class ErrorCode
  {
    public static final int Error_Unknown    = 0x000;
    public static final int Error_BatchState = 0x001;
    public static final int Error_BatchFailure = 0x002;
  }

  public static class BatchFailure extends SecurityException
  {
    private static final String RESOURCES = "com/dranetor/sdk/occa/security/internal/SecurityExceptionResources";
    private static final String ERROR_ENTRY = "ErrorEntry";

    private HashMap m_errors;

    public BatchFailure(HashMap errorResults)
    {
      // The message array holds a single null element, and the failure details come from m_errors
      // only when a message is formatted.
      super(new String[] {null},null,SDKExceptionCode.Error_BatchFailure);
      m_errors = errorResults;
    }

    /**
     * The detail message and the plain message share one layout: the base text, a newline, then
     * the formatted failure entries.
     */
    public String getDetailMessage(Locale locale)
    {
      StringBuffer buffer = new StringBuffer();
      buffer.append(super.getDetailMessage(locale));
      buffer.append('\n');
      formatErrorString(locale,buffer);
      return(buffer.toString());
    }
    public String getMessage(Locale locale)
    {
      StringBuffer buffer = new StringBuffer();
      buffer.append(super.getMessage(locale));
      buffer.append('\n');
      formatErrorString(locale,buffer);
      return(buffer.toString());
    }

    private void formatErrorString(Locale locale,StringBuffer buffer)
    {
      // Argument slots in the pattern are {0} index, {1} call type, {2} error number (empty for
      // CallFailureWithMessages) and {3} the joined server messages.
      String errorEntryPattern = ResourceBundle.getBundle(RESOURCES,locale).getString(ERROR_ENTRY);

      // Entries follow the HashMap's iteration order, which is not the order of the batch calls,
      // and values of any other type are skipped without output.
      Iterator iter = m_errors.values().iterator();

      while (iter.hasNext()) {

        Object next = iter.next();

        if (next instanceof CallFailureWithMessages) {

          CallFailureWithMessages failure = (CallFailureWithMessages) next;

          String serverErrMsg = "";

          ErrorStruct error;
          Iterator iter1 = failure.errorMessages.iterator();
          while (iter1.hasNext()) {
            error = (ErrorStruct) iter1.next();
            // The replacement strings fill positional arguments in order, so the first one is {0}
            // in the server message pattern found by msgId.
            String[] params = new String[error.stringReplacements.size()];
            int i=0;
            Iterator iter2 = error.stringReplacements.iterator();
            while (iter2.hasNext()) {
              params[i++] = (String) iter2.next();
            }
            String msgPattern = ServerMsgResourcesBundle.getString(Integer.toString(error.msgId),locale);
            serverErrMsg += MessageFormat.format(msgPattern,params);
            serverErrMsg += "\n";
          }

          buffer.append(MessageFormat.format(errorEntryPattern,new Object[] {new Integer(failure.index),new Byte(failure.callType),"",serverErrMsg}));

        }

        else if (next instanceof CallFailureResult) {

          CallFailureResult error = (CallFailureResult) next;

          String serverErrMsg = "";

          Iterator iter1 = error.stringResIDs.iterator();
          Integer resID;
          while (iter1.hasNext()) {
            resID = (Integer) iter1.next();
            // The resource IDs are looked up directly as message strings with no argument
            // substitution, and each one ends with a newline.
            serverErrMsg += ServerMsgResourcesBundle.getString(resID.toString(),locale);
            serverErrMsg += "\n";
          }

          buffer.append(MessageFormat.format(errorEntryPattern,new Object[] {new Integer(error.index),new Byte(error.callType),new Integer(error.errNumber),serverErrMsg}));

        }

      }

    }

  }

  public static class BatchState extends SecurityException
  {
    public BatchState()
    {
      // Carries no message and no cause, only the batch-state code.
      super(null,null,SDKExceptionCode.Error_BatchState);
    }
  }

  public SecurityException(String[] message,Exception cause,int errorCode)
  {
    super(message,cause,errorCode);
  }

}
