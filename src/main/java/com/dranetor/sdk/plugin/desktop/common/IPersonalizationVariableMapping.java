/*
 * Declares the three read-only values shared by every variable mapping type here.
 */
package com.dranetor.sdk.plugin.desktop.common;

public interface IPersonalizationVariableMapping {
	public abstract String getVariableName();

	public abstract String getSubreportName();

	public abstract String getMultilingualVariableID();
}
