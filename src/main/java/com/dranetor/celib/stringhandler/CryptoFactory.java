package com.dranetor.celib.stringhandler;

/**
 * Hands out the crypto systems by name.
 */
public class CryptoFactory
{
    private CryptoFactory()
    {
    }

    /**
     * @param name "3DES"
     * @throws StringHandlerException for an unknown name
     */
    public static CryptoSystem getCrypto(String name) throws StringHandlerException
    {
        // The name is matched ignoring case, and every call returns a new instance.
        if ("3DES".equalsIgnoreCase(name))
            return new Crypto3DES();
        throw new StringHandlerException("unknown crypto system: " + name);
    }
}
