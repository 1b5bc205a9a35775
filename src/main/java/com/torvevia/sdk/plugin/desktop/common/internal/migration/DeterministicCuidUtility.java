package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CUIDs derived from another object's CUID, the same on every system: "A" followed by the MD5
 * digest of "&lt;cuid&gt;:&lt;kind&gt;" in URL-safe Base64 without padding (23 characters).
 */
public final class DeterministicCuidUtility
{
    /** The kinds of the objects that belong to each user. */
    private static final String[] USER_COLLATERAL_KINDS = { "PersonalCategory", "Inbox", "FavoritesFolder" };

    private DeterministicCuidUtility()
    {
    }

    /**
     * @return the CUIDs of the user's personal category, inbox and favorites folder, each mapped to
     *         its kind; empty for a user without a CUID
     */
    public static Map<String, String> getUserCollateralCuids(String userCuid)
    {
        // A null CUID gives an immutable empty map, not null.
        if (userCuid == null)
            return Collections.emptyMap();
        // LinkedHashMap keeps the order of the kinds: personal category, inbox, favorites folder.
        Map<String, String> cuid2Kind = new LinkedHashMap<String, String>();
        for (String kind : USER_COLLATERAL_KINDS)
            cuid2Kind.put(derive(userCuid, kind), kind);
        return cuid2Kind;
    }

    static String derive(String cuid, String kind)
    {
        try
        {
            // MD5 gives 16 bytes, which unpadded Base64 turns into 22 characters; with the leading
            // "A" the result is 23.
            byte[] digest = MessageDigest.getInstance("MD5").digest((cuid + ":" + kind).getBytes("UTF-8"));
            return "A" + Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        }
        catch (NoSuchAlgorithmException e)
        {
            // Every Java platform must provide MD5 and UTF-8, so neither catch is expected to run.
            throw new IllegalStateException(e);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
