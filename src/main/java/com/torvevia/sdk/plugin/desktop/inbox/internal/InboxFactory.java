/*
 * Creates inbox plugin objects for the "desktop" architecture and supplies their display texts,
 * taking the name from the server message bundle for the given locale and returning an empty
 * description.
 */
package com.torvevia.sdk.plugin.desktop.inbox.internal;

import com.torvevia.sdk.plugin.desktop.inbox.IInboxBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.infostore.internal.IDesktopPluginFactory;

import java.util.Locale;

public class InboxFactory implements IDesktopPluginFactory {

	/**
	 * Part of IDesktopPluginFactory; has no effect for inboxes.
	 */
	public void updateRoles() {
	}

	public Object makePlugin(String archID) throws SDKException {
		if(archID.equals("desktop")) {
			return new Inbox();	
		}
		else {
			// Any other architecture fails with PluginNotFound naming the inbox PROGID plus that
			// architecture.
			throw new SDKException.PluginNotFound(IInboxBase.PROGID + "." + archID);
		}
	}

	public String getLocalizedName(Locale localeIn) {
		return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_INBOX_OBJ), localeIn);
	}

	public String getLocalizedDescription(Locale localeIn) {
		return "";
	}

}
