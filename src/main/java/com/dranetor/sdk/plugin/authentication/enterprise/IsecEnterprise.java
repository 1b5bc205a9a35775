package com.dranetor.sdk.plugin.authentication.enterprise;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents the settings of the Enterprise authentication plug-in.
 */
public interface IsecEnterprise
   extends IInfoObject, IsecEnterpriseBase
{
}
