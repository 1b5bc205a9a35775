/*
 * Set of audit events offering their integer IDs and lookup of one event by ID.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.dranetor.sdk.properties.ISDKSet;

import java.util.Set;

public interface IAuditEvents extends ISDKSet
{
    public Set<Integer> getIDs();
    public IAuditEvent getEvent(int id);
}
