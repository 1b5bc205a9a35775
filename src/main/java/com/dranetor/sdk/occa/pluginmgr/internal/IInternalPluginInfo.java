/*
 * Internal plugin accessors for the parent kind, the parent progID and the own-rights flag, which
 * PluginInfo reads from its property bag.
 */
package com.dranetor.sdk.occa.pluginmgr.internal;

public interface  IInternalPluginInfo {
	/**
	 * PluginInfo returns true when its use-only-own-rights property is nonzero.
	 */
	public boolean isUseOnlyOwnRights();
	public String getParentKind();
	public String getParentProgID();
}
