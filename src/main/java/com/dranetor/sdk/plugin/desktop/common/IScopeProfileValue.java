/*
 * Declares one profile value scoped to a variable, optionally inside a subreport, with a value
 * string, type code and index. Only the setters may throw SDKException. The value data, as
 * IProfileValueItems, and the multilingual variable ID are read-only.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.torvevia.sdk.plugin.desktop.profile.IProfileValueItems;
import com.dranetor.sdk.exception.SDKException;

public interface IScopeProfileValue {
	public abstract String getProfileVariable();

	public abstract void setProfileVariable(final String profileVariable)
			throws SDKException;

	public abstract String getProfileSubreportName();

	public abstract void setProfileSubreportName(
			final String profileSubreportName) throws SDKException;

	public abstract String getProfileValue();

	public abstract void setProfileValue(final String profileValue)
			throws SDKException;

	public abstract int getProfileValueType();

	public abstract void setProfileValueType(final int profileValueType)
			throws SDKException;

	public abstract IProfileValueItems getProfileValueData();

	public abstract int getProfileVariableIndex();

	public abstract void setProfileVariableIndex(final int profileVariableIndex)
			throws SDKException;

	public abstract String getMultilingualVariableID();
}
