/*
 * Checked exception carrying an int error code with its message and cause; the static helpers
 * always throw and never return, giving callers a one-line throw that still declares
 * PromptingException.
 */
package com.dranetor.sdk.prompting;

/** A failure of prompting, with an error code. */
public class PromptingException extends Exception
{
    private final int m_errorCode;

    public PromptingException(int errorCode, String message, Throwable cause)
    {
        super(message, cause);
        m_errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return m_errorCode;
    }

    /**
     * The cause is null here.
     */
    public static void throwPromptingException(int errorCode, String message) throws PromptingException
    {
        throw new PromptingException(errorCode, message, null);
    }

    public static void throwPromptingException(int errorCode, String message, Throwable cause) throws PromptingException
    {
        throw new PromptingException(errorCode, message, cause);
    }
}
