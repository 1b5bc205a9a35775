package com.torvevia.sdk.plugin.desktop.enterprisenode.internal;

import com.torvevia.sdk.plugin.desktop.enterprisenode.IEnterpriseNode;

/**
 * Internal view of an Enterprise Node
 */
public interface IInternalEnterpriseNode extends IEnterpriseNode
{
}
