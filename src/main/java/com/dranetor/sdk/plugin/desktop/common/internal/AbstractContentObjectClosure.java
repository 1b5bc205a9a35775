/*
 * Listens for info-object events on behalf of one content object and checks or prepares its
 * SI_FILES property. For a new object it calls the scope-batch and source-document getters. If
 * SI_FILES is missing, it then builds that bag with a file count of zero and a path URL taken from
 * the event's info object. For an existing object it only checks that any SI_FILES present carries
 * the BAG flag, and throws InvalidFilesStructure otherwise. getSuperEventListener returns the
 * listener passed to the constructor.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoObject;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class AbstractContentObjectClosure extends AbstractInfoObjectEventListener {

    /**
     * Returned as given by getSuperEventListener and never replaced after construction.
     */
    final IInfoObjectEventListener superListener;
    final AbstractContentObject contentObject;

    AbstractContentObjectClosure(AbstractContentObject contentObject, IInfoObjectEventListener superListener) {
        this.contentObject = contentObject;
        this.superListener = superListener;
    }

    protected void processEvent(IInfoObjectEvent event) throws SDKException {
        if (contentObject.isNew()) {
            // The getters' return values are discarded here; only the calls themselves matter.
            contentObject.getScopeBatch();
            contentObject.getSourceDocuments();

            PropertyBag thisbag = (PropertyBag) contentObject.properties();
            Property fileprop = thisbag.getItem(PropertyIDs.SI_FILES);
            if (fileprop == null) {
                // The BAG flag is the bit the else branch tests to recognise a property bag.
                PropertyBag bag = thisbag.addItem(PropertyIDs.SI_FILES, null, Property.BAG).getPropertyBag();
                // A freshly created files bag records zero files, so a new object starts with an
                // empty file list.
                bag.addItem(PropertyIDs.SI_NUM_FILES, new Integer(0), 0);

                // The event's info object must implement IInternalInfoObject, or this cast throws
                // ClassCastException.
                IInternalInfoObject internalobj = (IInternalInfoObject) event.getInfoObject();
                String pathURL = internalobj.createFrsUrl();

                bag.addItem(PropertyIDs.SI_PATH, pathURL, 0);
            }
        }
        else {
            // A missing SI_FILES passes this check; only one without the BAG flag is rejected.
            IProperty filesProp = contentObject.properties().getProperty(PropertyIDs.SI_FILES);
            // SI_FILES exists, but isn't a property bag
            if (filesProp != null && (filesProp.getFlags() & Property.BAG) == 0)
                throw new SDKException.InvalidFilesStructure();
        }
    }

    protected IInfoObjectEventListener getSuperEventListener() {
        return superListener;
    }

}
