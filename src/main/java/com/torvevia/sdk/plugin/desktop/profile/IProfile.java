/*
 * Info object type for a profile, joining IInfoObject with IProfileBase.
 */
package com.torvevia.sdk.plugin.desktop.profile;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IProfile extends IInfoObject, IProfileBase
{
}
