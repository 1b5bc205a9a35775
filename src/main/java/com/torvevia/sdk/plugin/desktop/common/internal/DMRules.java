/*
 * Exposes a set of DM rules, each looked up by integer ID among the property bags held by the base
 * class and wrapped in a DMRule.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IDMRule;
import com.torvevia.sdk.plugin.desktop.common.IDMRules;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;

import java.util.Set;

public class DMRules extends AttributedObjectRelatives<IDMRule> implements IDMRules
{
	public Set<Integer> getDMRuleIDs()
	{
		return super.getIDs();
	}

	@Override
	protected IDMRule getItem(int objId)
	{
		return get(objId);
	}

	public IDMRule get(int objId)
	{
		PropertyBag bag = this.getPropertyBag(objId);
		// An unknown ID yields null, not an empty rule.
		if (bag == null)
		{
			return null;
		}
		return new DMRule(bag);
	}
}
