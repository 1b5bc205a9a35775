package com.dranetor.sdk.plugin.desktop.report;

import com.dranetor.sdk.properties.ISDKSet;

/**
 * Access to a pseudo set of hyperlink resolves that get resolved on a refresh.
 * 
 * 
 */
public interface IReportHyperlinkResolves extends ISDKSet
{
	/**
	 * @param hyperLinkName the name of the hyperlink (before refresh)
	 * @param resolvedIdentifier	ID of the thing (CUID (or Link if external))
	 * @param valueIsCUID false means link
	 * @return IReportHyperlinkResolve
	 */
	IReportHyperlinkResolve add(String hyperLinkName, String resolvedIdentifier, boolean valueIsCUID);
}
