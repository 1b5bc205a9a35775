/*
 * Migration-specific SDK exception whose message, when given, is looked up by key in the migration
 * resource bundle named by RESOURCES, with optional message parameters and cause. PluginRetrieval
 * carries only a cause.
 */
package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.dranetor.sdk.exception.SDKException;

public class MigrationSDKException extends SDKException
{
	private static final long serialVersionUID = 1420034192461565141L;
	private static final String RESOURCES = "com/torvevia/sdk/plugin/desktop/common/internal/migration/MigrationResources";

	/**
	 * Passes a null resource path and no key, so only the cause is supplied to the superclass.
	 */
	MigrationSDKException(Throwable cause)
	{
		super(null /* res */, cause);
	}

	MigrationSDKException(Throwable cause, String stringKey, String... messageParams)
	{
		super(RESOURCES, stringKey, messageParams, cause);
	}

	MigrationSDKException(String stringKey, String... messageParams)
	{
		super(RESOURCES, stringKey, messageParams, null /* cause */);
	}

	public static class PluginRetrieval extends MigrationSDKException
	{
		private static final long serialVersionUID = 3333254090938874471L;

		public PluginRetrieval(Throwable cause)
		{
			super(cause);
		}
	}
}
