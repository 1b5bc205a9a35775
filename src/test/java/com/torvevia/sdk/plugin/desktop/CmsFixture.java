package com.torvevia.sdk.plugin.desktop;

import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoStore;

/**
 * Test helper: the InfoStore of the Administrator session on the central management server
 * stand-in (started once per test JVM by StandInLogon).
 */
public final class CmsFixture
{
    private CmsFixture()
    {
    }

    /**
     * Takes the session from StandInLogon. Nothing here logs on or off.
     */
    public static IInfoStore infoStore() throws Exception
    {
        return (IInfoStore) StandInLogon.session().getService("InfoStore");
    }
}
