package com.dranetor.celib.exception;

import com.torvevia.foundation.exception.CheckedException;

/**
 * Checked exception of the common libraries; carries a numeric exception code.
 */
public class CEException extends CheckedException
{
    private static final long serialVersionUID = 1L;

    /**
     * @param resourceID base name of the resource bundle, null for the class's own resources
     * @param locID key of the message, null for the simple class name
     * @param errorCode exception code as a decimal string
     * @param messageParams message parameters
     * @param cause optional cause
     * @param cl class loader of the resources, may be null
     */
    protected CEException(String resourceID, String locID, String errorCode, Object[] messageParams,
                          Throwable cause, ClassLoader cl)
    {
        // The superclass takes the parameters before the error code, the reverse of this
        // constructor's order.
        super(resourceID, locID, messageParams, errorCode, cause, cl);
    }

    /** @return the exception code; 0 when none or not numeric */
    public int getExceptionCode()
    {
        String code = getCheckedExceptionErrorCode();
        if (code == null)
            return 0;
        try {
            // The code is trimmed first, so " 42 " gives 42, while "E42" gives 0.
            return Integer.parseInt(code.trim());
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }
}
