/*
 * Set of rules also addressable by integer rule ID.
 */
package com.torvevia.sdk.plugin.desktop.common;

import java.util.Set;

public interface IDMRules extends Set<IDMRule>
{

    Set<Integer> getDMRuleIDs();

    public IDMRule get(int dmRuleID);
}
