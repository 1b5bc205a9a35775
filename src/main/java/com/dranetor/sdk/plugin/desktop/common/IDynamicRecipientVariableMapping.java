/*
 * Extends the base personalization mapping, repeating its three getters, and adds a read-only
 * index and provider column index plus a setter for the multilingual variable ID.
 */
package com.dranetor.sdk.plugin.desktop.common;

public interface IDynamicRecipientVariableMapping extends
		IPersonalizationVariableMapping {
	public abstract int getIndex();

	public abstract String getVariableName();

	public abstract String getSubreportName();

	public abstract int getProviderColumnIndex();

	public abstract String getMultilingualVariableID();

	public abstract void setMultilingualVariableID(
			final String multilingualVariableID);
}
