/*
 * Wraps failures of the cryptographic library in unchecked exceptions built on CERuntimeException,
 * passing message parameters and a cause. The nested class is the concrete one that code outside
 * the package can create.
 */
package com.dranetor.celib.stringhandler;

import com.dranetor.celib.exception.CERuntimeException;

/**
 * Unchecked failures of the cryptographic library under the string handlers.
 */
public class CryptoException extends CERuntimeException
{
    private static final long serialVersionUID = 1L;

    protected CryptoException(String[] messageParams, Throwable cause)
    {
        super(messageParams, cause);
    }

    /** The cryptographic library failed. */
    public static class InternalCryptographicLibraryException extends CryptoException
    {
        private static final long serialVersionUID = 1L;

        public InternalCryptographicLibraryException(Throwable cause)
        {
            // The cause's string form is the one message parameter; String.valueOf gives the text
            // null for a null cause rather than failing.
            super(new String[] { String.valueOf(cause) }, cause);
        }
    }
}
