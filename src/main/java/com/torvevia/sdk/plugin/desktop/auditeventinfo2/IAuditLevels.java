/*
 * Set of audit levels offering their integer IDs and lookup of one level by ID.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.dranetor.sdk.properties.ISDKSet;

import java.util.Set;

public interface IAuditLevels extends ISDKSet
{
    public Set<Integer> getIDs();
    public IAuditLevel getLevel(int id);
}
