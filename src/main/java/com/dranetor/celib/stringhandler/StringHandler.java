package com.dranetor.celib.stringhandler;

/**
 * Packs strings (e.g. passwords kept in property bags) into a protected form and unpacks them.
 */
public interface StringHandler
{
    /**
     * Turns unenc into its protected form, which unpack turns back.
     */
    String pack(String unenc);

    String unpack(String enc);
}
