/*
 * Set of audit categories that lists their integer IDs and returns one category by ID.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.dranetor.sdk.properties.ISDKSet;

import java.util.Set;

public interface IAuditCategories extends ISDKSet
{
    public Set<Integer> getIDs();
    public IAuditCategory getCategory(int id);
}
