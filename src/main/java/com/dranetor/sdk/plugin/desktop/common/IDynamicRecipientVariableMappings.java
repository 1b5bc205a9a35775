/*
 * Declares a set of dynamic recipient mappings that is also a personalization mapping collection.
 * Mappings are added or removed by provider column, variable name and index. Add returns the
 * mapping, and remove reports success as a boolean.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKSet;

public interface IDynamicRecipientVariableMappings extends ISDKSet,
		IPersonalizationVariableMappings {
	public abstract IDynamicRecipientVariableMapping addVariableMapping(
			final int providerColumnIndex, final String variableName,
			final int index);

	public abstract boolean removeVariableMapping(final int providerColumnIndex,
			final String variableName, final int index);

	/**
	 * These overloads also take a subreport name alongside the other three keys.
	 */
	public abstract IDynamicRecipientVariableMapping addVariableMapping(
			final int providerColumnIndex, final String variableName,
			final String subreportName, final int index);

	public abstract boolean removeVariableMapping(final int providerColumnIndex,
			final String variableName, final String subreportName,
			final int index);
}
