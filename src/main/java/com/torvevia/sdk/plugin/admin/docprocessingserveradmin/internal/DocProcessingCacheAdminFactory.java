/*
 * Creates DocProcessingCacheAdmin instances for the plugin manager: only the interface name admin
 * is served, and any other name fails with PluginNotFound naming the requested interface. The
 * localized name comes from the server message bundle and the description is always empty.
 */
package com.torvevia.sdk.plugin.admin.docprocessingserveradmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class DocProcessingCacheAdminFactory implements IPluginFactory {
	public DocProcessingCacheAdminFactory() {
	}

	public Object makePlugin(String requestedInterface) throws SDKException {
		if ("admin".equals(requestedInterface)) {
			return new DocProcessingCacheAdmin();
		} else {
			throw new SDKException.PluginNotFound(
					"CrystalEnterprise.DocProcessingCacheAdmin."
							+ requestedInterface);
		}
	}

	public String getLocalizedName(Locale locale) {
		return ServerMsgResourcesBundle.getString(Integer
				.toString(ServerMsgIDs.IDS_DOC_PROCESSING_CACHE_OBJ),
				locale);
	}

	public String getLocalizedDescription(Locale locale) {
		return "";
	}
}
