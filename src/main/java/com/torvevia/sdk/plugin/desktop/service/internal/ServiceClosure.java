/*
 * Runs the save-time work of one Service as an event listener, acting only through that service's
 * methods and handing back the listener it was built with. processEvent loads the depending and
 * parent relations for a new service, then checks and pushes install and service properties for
 * each container entry under SI_ADM_ADD_SI_SERVER. If the SI_CONFIG bag is dirty, it next
 * reapplies config on the hosts that use the service's config. Existing services finish by
 * processing their relatives and propagating removal of installed services.
 */
package com.torvevia.sdk.plugin.desktop.service.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfiguredService;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Iterator;

/**
 * Event listener of a Service that pushes the server, install and config
 * properties to the related objects before the default listener runs.
 */
class ServiceClosure
    extends AbstractInfoObjectEventListener {

    /**
     * Supplied at construction and returned unchanged by getSuperEventListener.
     */
    final IInfoObjectEventListener superListener;
    final Service service;

    ServiceClosure(Service service, IInfoObjectEventListener superListener) {
        super();
        this.service = service;
        this.superListener = superListener;
    }

    protected void processEvent(IInfoObjectEvent event) throws SDKException {
        if (service.isNew()) {
            // Load the relations so they are initialized before commit
            service.getDependingServices();
            service.getParentService();
        }
        IInternalInfoStore infoStore = event.getInfoStore();
        Property prop = (Property) service.properties().get(PropertyIDs.SI_ADM_ADD_SI_SERVER);
        // A missing or non-container SI_ADM_ADD_SI_SERVER skips the whole server step, and
        // non-container entries in its bag are skipped one by one.
        if (prop != null && prop.isContainer()) {
            PropertyBag bag = prop.getPropertyBag();
            Iterator bagIter = bag.allIterator();
            while (bagIter.hasNext()) {
                Property edgeProp = (Property) bagIter.next();
                if (edgeProp.isContainer()) {
                    PropertyBag edgeContainer = edgeProp.getPropertyBag();
                    // Support is checked before either push, so if it throws, that entry gets no
                    // pushes while earlier entries keep theirs.
                    service.checkServiceSupported(infoStore, edgeContainer);
                    service.pushInstallProps(infoStore, edgeContainer);
                    service.pushServiceProps(edgeContainer);
                }
            }
        }
        Property cp = (Property) service.properties().getProperty(PropertyIDs.SI_CONFIG);
        if (cp != null) {
            PropertyBag configProps = cp.getPropertyBag();
            // An unchanged config leaves every host untouched.
            if (configProps.isDirty()) {
                // Re-apply the changed config to the hosts that use the service's config
                IConfiguredServices css = service.getServiceHosts();
                Iterator cssIter = css.iterator();
                while (cssIter.hasNext()) {
                    ConfiguredService cs = (ConfiguredService) cssIter.next();
                    // Hosts not using the service's config are left as they are.
                    if (cs.isUsingServiceConfigProps()) {
                        cs.applyServiceConfigProps();
                    }
                }
            }
        }
        // New services skip this step; they had their relations loaded at the top instead.
        if (!service.isNew()) {
            service.processObjectRelatives(service.m_objRels);
            service.propagateInstalledServiceRemoval(infoStore);
        }
    }

    protected IInfoObjectEventListener getSuperEventListener() {
        return superListener;
    }
}
