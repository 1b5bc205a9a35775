/*
 * Audit level with ID and multilingual description, plus the set of event IDs it reports.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.torvevia.sdk.plugin.desktop.common.IIdMLDescription;

import java.util.Set;

public interface IAuditLevel extends IIdMLDescription
{
    public Set<Integer> getEventIDs();
}
