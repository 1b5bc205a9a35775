/*
 * Declares one publication document mapping that is also an SDK element. It adds setters for the
 * shared values, plus a multilingual universe CUID and a profile ID. The setters for variable
 * name, subreport name and profile ID may throw SDKException, while the two multilingual setters
 * do not.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.ISDKElement;

public interface IPublicationDocumentVariableMapping extends ISDKElement,
		IPersonalizationVariableMapping {
	public abstract void setVariableName(final String variableName)
			throws SDKException;

	public abstract String getVariableName();

	public abstract void setSubreportName(final String subreportName)
			throws SDKException;

	public abstract String getSubreportName();

	public abstract void setMultilingualUniverseCUID(
			final String multilingualUniverseCUID);

	public abstract String getMultilingualUniverseCUID();

	public abstract void setMultilingualVariableID(
			final String multilingualVariableID);

	public abstract String getMultilingualVariableID();

	public abstract void setProfileID(final int profileId) throws SDKException;

	public abstract int getProfileID();
}
