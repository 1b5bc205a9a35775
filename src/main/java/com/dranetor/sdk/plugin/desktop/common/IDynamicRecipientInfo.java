/*
 * Declares the readable and writable details of one dynamic recipient: an identifying name, a full
 * name, an email address and an enterprise user ID. Every accessor, getters included, may throw
 * SDKException.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface IDynamicRecipientInfo {
	public abstract String getIdentifyName() throws SDKException;

	public abstract void setIdentifyName(final String identifyName)
			throws SDKException;

	public abstract String getRecipientFullName() throws SDKException;

	public abstract void setRecipientFullName(final String recipientFullName)
			throws SDKException;

	public abstract String getRecipientEmail() throws SDKException;

	public abstract void setRecipientEmail(final String recipientEmail)
			throws SDKException;

	public abstract int getEnterpriseUserID() throws SDKException;

	public abstract void setEnterpriseUserID(final int enterpriseUserID)
			throws SDKException;
}
