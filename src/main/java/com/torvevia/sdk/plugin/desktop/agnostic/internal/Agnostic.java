/*
 * Content object whose proxy comes from ContentProcessingHandler and whose format name lives in
 * SI_FORMAT_NAME. For event source mask 2, it wraps the parent's event listener with a check on
 * the MIME type. Every other mask gets the parent's listener unchanged.
 */
package com.torvevia.sdk.plugin.desktop.agnostic.internal;

import com.torvevia.sdk.plugin.desktop.agnostic.IAgnostic;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IProxySupport;
import com.dranetor.sdk.plugin.desktop.common.internal.AbstractContentObject;
import com.dranetor.sdk.plugin.desktop.common.internal.ContentProcessingHandler;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class Agnostic extends AbstractContentObject implements IAgnostic, IProxySupport {

    protected Agnostic() {
        // The base constructor gets 0 and null, and only the package's factory can call this
        // constructor.
        super(0, null);
    }

    @Override
    public IInfoObjectEventListener getInfoObjectEventListener(int sourcemask) {
        // The parent's listener is fetched first so the wrapper can return it from
        // getSuperEventListener.
        final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(sourcemask);

        if (sourcemask == 2) {
            return new AbstractInfoObjectEventListener() {

                @Override
                protected IInfoObjectEventListener getSuperEventListener() {
                    // Returns the captured listener so the abstract base can reach the listener
                    // this wrapper stands in front of.
                    return superListener;
                }

                // A new object must have its MIME type set.
                @Override
                protected void processEvent(IInfoObjectEvent event) throws SDKException {
                    Agnostic data = Agnostic.this;
                    // Objects that are not new pass even if they lack the property, and the thrown
                    // PropertyNotFound names SI_MIMETYPE.
                    if (data.isNew() && data.getProperty(PropertyIDs.SI_MIMETYPE) == null) {
                        throw new SDKException.PropertyNotFound(PropertyIDs.SI_MIMETYPE);
                    }
                }
            };
        }
        return superListener;
    }

    @Override
    public Object getProxy() {
        return ContentProcessingHandler.getProxy(this);
    }

    @Override
    public void setDocFormatName(String docFormatName) {
        setProperty(PropertyIDs.SI_FORMAT_NAME, docFormatName);
    }

    @Override
    public String getDocFormatName() {
        Property property = (Property) getProperty(PropertyIDs.SI_FORMAT_NAME);
        // A missing property reads as "", so callers never receive null from this getter.
        return property == null ? "" : property.getString();
    }

}
