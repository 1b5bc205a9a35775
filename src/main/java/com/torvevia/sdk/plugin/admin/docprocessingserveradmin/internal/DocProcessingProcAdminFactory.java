/*
 * Plugin factory for the document processing admin: makePlugin returns a new
 * DocProcessingProcAdmin only for the interface name admin and otherwise throws PluginNotFound
 * with the requested name appended. The localized name is looked up in the server message bundle
 * by IDS_DOC_PROCESSING_ADMIN_OBJ; the description is always empty.
 */
package com.torvevia.sdk.plugin.admin.docprocessingserveradmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class DocProcessingProcAdminFactory implements IPluginFactory {
    public DocProcessingProcAdminFactory() {
    }

    public Object makePlugin(String requestedInterface) throws SDKException {
        if ("admin".equals(requestedInterface)) {
            return new DocProcessingProcAdmin();
        } else {
            throw new SDKException.PluginNotFound(
        			"CrystalEnterprise.DocProcessingProcAdmin."
                            + requestedInterface);
        }
    }

    public String getLocalizedName(Locale locale) {
        return ServerMsgResourcesBundle.getString(Integer
                .toString(ServerMsgIDs.IDS_DOC_PROCESSING_ADMIN_OBJ),
                locale);
    }

    public String getLocalizedDescription(Locale locale) {
        return "";
    }
}
