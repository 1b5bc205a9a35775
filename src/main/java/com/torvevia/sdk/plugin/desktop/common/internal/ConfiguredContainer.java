/*
 * Presents a configured container's config properties under container-named methods that delegate
 * to the default-props behavior inherited from ConfiguredHolder. It can also push this container's
 * settings into its service container's defaults. One constructor keeps an info store; the other
 * wraps a config-props bag and sets no info store. Only an object built with an info store can run
 * setConfigPropsAsDefaultsNoCommit; otherwise that method logs and throws InvalidOperation.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContext;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainer;
import com.torvevia.sdk.plugin.desktop.servicecontainer.IServiceContainer;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;

import java.util.Iterator;

public class ConfiguredContainer extends ConfiguredHolder implements IConfiguredContainer {
	private static final ILogger LOG = LoggerManager.getLogger(ConfiguredContainer.class);

    public ConfiguredContainer(PropertyBag bag, IInternalInfoStore infoStore)
    {
        m_bag = bag;
        m_infoStore = infoStore;
    }
    
    public ConfiguredContainer(PropertyBag infoBag, PropertyBag configPropsBag)
    {
        m_bag = infoBag;
        m_configProps = new ConfigProperties(configPropsBag);
    }

    public boolean isUsingContainerConfigProps() {
		return isUsingDefaultValues();
	}

	@LoggingContext
	public void useContainerConfigProps() throws SDKException {
		useDefaultConfigProps();
	}

	public void resetToContainerConfigProps() throws SDKException {
		applyContainerConfigProps();
	}

	public IInfoObject setConfigPropsAsDefaultsNoCommit() throws SDKException {
		if (m_infoStore!=null) {
		    // The query must return exactly one object whose SI_ID is this container's ID and
		    // whose SI_PARENTID is 55; any other count throws InvalidObjectID.
		    IInfoObjects ets = m_infoStore.query("select SI_CONFIG, SI_CONTAINER_INSTANCES from CI_SYSTEMOBJS where SI_PARENTID = 55 and SI_ID = " + getID());
		    if (ets.size()!=1)
		        throw new SDKException.InvalidObjectID(getID());
		    IServiceContainer sc = (IServiceContainer) ets.get(0);
		    this.copyConfigPropsToHolder( (ConfigProperties)sc.getConfigProps());
	
		    ConfiguredContainers ccs = (ConfiguredContainers) sc.getContainerInstances();
	
		    // Only sibling instances that still use the container's config props go through the
		    // helper; instances with their own values are left alone.
		    for (Iterator i =  ccs.iterator(); i.hasNext(); ) {
	            ConfiguredContainer cc = (ConfiguredContainer)i.next();
		        if (cc.isUsingContainerConfigProps()) {
		            setConfigPropsAsDefaultsNoCommitHelper(cc.getConfigProps(), sc.getConfigProps());
		        }
		    }
		    // The queried service container is returned, and nothing here commits it.
		    return sc;
		}
		LOG.error("setConfigPropsAsDefaults(): must obtain the configured container from the Server");
        throw new SDKException.InvalidOperation();
	}

	public void applyContainerConfigProps() throws SDKException {
		applyConfigProps();
	}

	// expected format = select <properties> from <table> where ...
	protected String ensureConfigPropsQuery(int containerID) {
		// The query lists only SI_CONFIG, for the given container ID under SI_PARENTID 55.
		return "select SI_CONFIG from CI_SYSTEMOBJS where SI_PARENTID = 55 and SI_ID = " + containerID;
	}
}
