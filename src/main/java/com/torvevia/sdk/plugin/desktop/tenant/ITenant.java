package com.torvevia.sdk.plugin.desktop.tenant;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Interface for a BusinessObjects Enterprise Tenant.
 * ITenant interface represents a BusinessObjects Enterprise Tenant. A
 * tenant specifies a grouping for users.
 */
public interface ITenant extends IInfoObject, ITenantBase
{
}
