/*
 * A set of federation rules that also lists rule IDs and returns one rule by ID.
 */
package com.torvevia.sdk.plugin.desktop.federation;

import com.dranetor.sdk.properties.ISDKSet;

import java.util.Set;

/**
 * Collection of federation rule
 */
public interface IFederationRules extends ISDKSet<IFederationRule>
{
    Set<Integer> getIDs();
    IFederationRule getRule(Integer id);
}
