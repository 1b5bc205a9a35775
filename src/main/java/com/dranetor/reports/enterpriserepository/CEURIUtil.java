package com.dranetor.reports.enterpriserepository;

import java.util.Locale;

/**
 * Utilities for working with the ce uri.<br>
 *
 */
public class CEURIUtil
{
    /**
     * "cecuid:///"
     */
    private static final String CUIDPrefix = "cecuid:///";

    /**
     * "ceruid:///"
     */
    private static final String RUIDPrefix = "ceruid:///";

    private static final int CUIDPrefixLength = CUIDPrefix.length();
    private static final int RUIDPrefixLength = RUIDPrefix.length();

    /**
     * This function examines the full ce uri to discern if the ce uri is relative to a cms or not.
     *
     * @param URI   the ce uri.
     * @return      <code>true</code>, if the ce uri is of the ceruid form.
     */
    public static boolean IsRelativeHyperLink(String URI) { return URI.toLowerCase(Locale.CANADA).startsWith(RUIDPrefix); }

    /**
     * This function examines the full ce uri to discern if the ce uri is absolute, i.e. not relative to a cms.
     *
     * @param URI   the ce uri.
     * @return      <code>true</code>, if the ce uri is of the cecuid form.
     */
    public static boolean IsAbsoluteHyperLink(String URI) { return URI.toLowerCase(Locale.CANADA).startsWith(CUIDPrefix); }

    /**
     * Extract the ruid from the ce link, assuming it is a ruid form. May return the invalid string.
     *
     * @param URI   the ce uri.
     * @return      the ruid contained.
     */
    public static String GetRUIDFromCEURI(String URI) { return URI.trim().substring(RUIDPrefixLength); }

    /**
     * Extract the cuid from the ce link, assuming it is a cuid form. May return the invalid string.
     *
     * @param URI   the ce uri.
     * @return      the cuid contained.
     */
    public static String GetCUIDFromCEURI(String URI) { return URI.trim().substring(CUIDPrefixLength); }

    /**
     * Create a ce uri from the cuid.
     *
     * @param cuid  the cuid
     * @return      a cuid form of the ce uri.
     */
    public static String GetCEURIFromCUID(String cuid) { return CUIDPrefix + cuid; }

    /**
     * Create a ce uri from a ruid.
     *
     * @param ruid  the ruid
     * @return      a ruid form of the ce uri.
     */
    public static String GEtCEURIFromRUID(String ruid) { return RUIDPrefix + ruid; }
}
