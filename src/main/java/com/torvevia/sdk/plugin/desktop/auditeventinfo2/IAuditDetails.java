/*
 * Set of audit details offering their integer IDs and lookup of one detail by ID.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.dranetor.sdk.properties.ISDKSet;

import java.util.Set;

public interface IAuditDetails extends ISDKSet
{
    public Set<Integer> getIDs();
    public IAuditDetail getDetail(int id);
}
