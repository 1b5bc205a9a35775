package com.dranetor.sdk.plugin.authentication.secwinnt;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents the settings of the Windows NT authentication plug-in.
 */
public interface IsecWinNT
   extends IInfoObject, IsecWinNTBase
{
}
