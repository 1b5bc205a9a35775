package com.dranetor.sdk.exception;

/**
 * Builds the numeric exception codes: bit 30 marks a code reported by a server, bits 16-29 hold
 * the exception class and bits 0-15 the base error code within that class.
 */
class ExceptionCodeHandler
{
    private static final int SERVER_FLAG = 0x40000000;

    private ExceptionCodeHandler()
    {
    }

    static int makeCode(boolean server, int exceptionClass, int baseErrorCode)
    {
        // Out-of-range parts are masked, not rejected. For example, server, class 2, base 5 gives
        // 0x40020005.
        return (server ? SERVER_FLAG : 0) | ((exceptionClass & 0x3fff) << 16) | (baseErrorCode & 0xffff);
    }
}
