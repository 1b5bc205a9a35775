/*
 * Declares get and set access to an attribute-binding enabled flag and an integer priority; only
 * the getters may throw SDKException.
 */
package com.dranetor.sdk.plugin.authentication.common;

import com.dranetor.sdk.exception.SDKException;

public interface IsecAttributeBinding 
{

	boolean isAttributeBindingEnabled() throws SDKException;
	int getAttributeBindingPriority () throws SDKException;
	void setAttributeBindingEnabled(boolean attributeBindingEnabled);
	void setAttributeBindingPriority( int attributeBindingPriority);
}
