package com.torvevia.sdk.plugin.desktop.publication;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.torvevia.sdk.plugin.desktop.common.IPluginDependency;
import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ISchedulable;

/**
 * Represents the publication InfoObject. This interface is implemented by
 * InfoObject proxies on the client-side.
 * 
 */
public interface IPublication extends IInfoObject, ISchedulable,
		IPublicationBase, ICategoryContent, IMigrationPlugin,
		IPluginDependency {

}
