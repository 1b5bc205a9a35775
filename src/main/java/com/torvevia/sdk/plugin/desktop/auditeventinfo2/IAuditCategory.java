/*
 * Audit category carrying an ID and multilingual description, plus a set of event IDs.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.torvevia.sdk.plugin.desktop.common.IIdMLDescription;

import java.util.Set;

public interface IAuditCategory extends IIdMLDescription
{
    public Set<Integer> getEventIDs();
}
