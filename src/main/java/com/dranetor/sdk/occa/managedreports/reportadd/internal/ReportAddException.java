package com.dranetor.sdk.occa.managedreports.reportadd.internal;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;

/**
 * Both message getters return the stored text, so the locale is ignored and the text is given
 * fully formed by the caller.
 */
class ReportAddException extends SDKException
{

  private final String m_sMessage;

  /**
   * Instantiates a new report add exception.
   *
   * @param i_sMessage The message which corresponds to the error.
   */
  public ReportAddException(String i_sMessage)
  {
    super(new String[] { i_sMessage }, null);
    m_sMessage = i_sMessage;
  }

  /**
   * Instantiates a new report add exception.
   *
   * @param i_sMessage The message which corresponds to the error.
   * @param i_cause Throwable which caused this exception, if any.
   */
  public ReportAddException(String i_sMessage, Throwable i_cause)
  {
    super(new String[] { i_sMessage }, i_cause);
    m_sMessage = i_sMessage;
  }

  /* (non-Javadoc)
   * @see com.dranetor.sdk.exception.SDKException#getMessage(java.util.Locale)
   */
  @Override
  public String getMessage(Locale i_locale) 
  {
    // The locale argument is unused; the message was already localized when the exception was
    // created.
    return m_sMessage;
  }

  /* (non-Javadoc)
   * @see java.lang.Throwable#getMessage()
   */
  @Override
  public String getMessage()
  {
    return m_sMessage;
  }
}
