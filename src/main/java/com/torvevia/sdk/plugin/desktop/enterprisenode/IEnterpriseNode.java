package com.torvevia.sdk.plugin.desktop.enterprisenode;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * A node (machine) of the enterprise system.
 */
public interface IEnterpriseNode extends IInfoObject, IEnterpriseNodeBase
{
}
