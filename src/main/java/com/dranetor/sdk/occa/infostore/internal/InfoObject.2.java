package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Event listeners below run at stages of an info object's life (copy, send, inbox delivery,
 * commit, import) and throw SDKException to stop the operation.
 */
public class InfoObject implements Serializable, IInternalInfoObject {

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.InfoObject");

    protected static final StringHandler s_encryptor = StringHandlerFactory.getDefaultStringHandler();

    private static final Integer SI_DELTA_METAINFO = PropertyIDs.SI_DELTA_METAINFO;

    private static final Integer SI_DELTA_FILEOPS = PropertyIDs.SI_DELTA_FILEOPS;

    private static final Integer SI_BASE_LAST_PROPSET = PropertyIDs.SI_BASE_LAST_PROPSET;

    private static final Integer SI_BASE_ISNEW = PropertyIDs.SI_BASE_ISNEW;

    private static final Integer SI_BASE_ISUPDATE = PropertyIDs.SI_BASE_ISUPDATE;

    private static final Integer SI_BASE_OPTIONS = PropertyIDs.SI_BASE_OPTIONS;

    private static final Integer SI_BASE_LAST_TS = PropertyIDs.SI_BASE_LAST_TS;

    private static final AbstractInfoObjectEventListener s_prepareCopyEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();
            // if it is new don't do anything, else check that right 61 is granted
            if (false == obj.isNew() && InfoObjects.isCopyNewObject(event.getMode())) {
                ISecurityInfo2 securityInfo = obj.getSecurityInfo2();
                // Throws NoRight carrying the object and its kind when the right is not granted.
                if (false == securityInfo.checkRight(61, null, true)) {
                    throw new SecurityInfoException.NoRight(61, obj, obj.getKind());
                }
            }
        }
    };

    private static final AbstractInfoObjectEventListener s_prepareSendToEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();
            // A new object cannot be sent, so it is rejected before the sendability check runs.
            if (obj.isNew()) {
                throw new SDKException.InvalidOperation();
            }
            checkSendable(obj, event.getInfoStore());
        }
    };

    private static final AbstractInfoObjectEventListener s_prepareDeliveryToInboxEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();
            // Unlike send-to, delivery to an inbox allows new objects, which still go through
            // checkSendable first.
            checkSendable(obj, event.getInfoStore());
            if (obj.isNew()) {
                // Category getters are called only for their side effects on new category content;
                // the returned values are discarded.
                if (obj instanceof ICategoryContent) {
                    ((ICategoryContent) obj).getCorporateCategories();
                    ((ICategoryContent) obj).getPersonalCategories();
                }
            }
        }
    };

    private static final AbstractInfoObjectEventListener s_prepareCommitEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();

            // Same category access as for inbox delivery, done before commit and only for new
            // objects.
            if (obj.isNew()) {
                if (obj instanceof ICategoryContent) {
                    ((ICategoryContent) obj).getCorporateCategories();
                    ((ICategoryContent) obj).getPersonalCategories();
                }
            }

            // trim SI_ADM_ORIG_EDGE_INFO down to the entries whose main property is still dirty
            Property origEdgeInfo = (Property) obj.properties().getProperty(PropertyIDs.SI_ADM_ORIG_EDGE_INFO);
            PropertyBag origEdgeInfoBag = null;
            // Only a container property carries a bag; a scalar value or an absent property leaves
            // the object untouched.
            if (origEdgeInfo != null && origEdgeInfo.isContainer()) {
                origEdgeInfoBag = origEdgeInfo.getPropertyBag();

                // Commit level 0 drops the whole SI_ADM_ORIG_EDGE_INFO bag; any other level keeps
                // only the entries whose matching main property is dirty.
                if (obj.getCommitLevel() == 0) {
                    obj.properties().removeLocal(PropertyIDs.SI_ADM_ORIG_EDGE_INFO);
                } else {
                    Iterator<Property> i = origEdgeInfoBag.allIterator();
                    List<Integer> removeList = new ArrayList<Integer>(5);
                    while (i.hasNext()) {
                        Property origBagProp = i.next();
                        Property mainBagProp = (Property) obj.properties().getProperty(origBagProp.getID());
                        // A missing main property counts the same as a clean one, so its
                        // original-edge entry is removed.
                        if (mainBagProp != null && mainBagProp.isDirty()) {
                            continue;
                        }

                        removeList.add(origBagProp.getID());
                    }
                    // Removal happens in a second pass so the bag is not modified while
                    // allIterator() is still walking it.
                    Iterator<Integer> i2 = removeList.iterator();
                    while (i2.hasNext()) {
                        Integer id = (Integer) i2.next();
                        origEdgeInfoBag.removeLocal(id);
                    }
                    // An emptied bag is removed as a whole rather than committed as an empty
                    // container.
                    if (origEdgeInfoBag.isEmpty()) {
                        obj.properties().removeLocal(PropertyIDs.SI_ADM_ORIG_EDGE_INFO);
                    }
                }

            }

        }
    };

    private static final AbstractInfoObjectEventListener s_prepareImportEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            // SI_UPDATE_TS must always be set on import, so force it here
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();
            Integer propid = PropertyIDs.SI_UPDATE_TS;
            Property prop = (Property) obj.properties().getProperty(propid);
            // A missing SI_UPDATE_TS is added with the current time and flags 0; an existing one
            // is flagged instead of overwritten, keeping its value.
            if (prop == null) {
                obj.properties().add(propid, new Date(), 0);
            } else {
                // flag the existing property
                prop.setFlag(536870912);
            }
        }
    };

    /**
     * Has no effect; it listens for file updates without acting on them.
     */
    private static final AbstractInfoObjectEventListener s_afterFileUpdateEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
        }
    };

    /**
     * Has no effect; it listens for finished copies without acting on them.
     */
    private static final AbstractInfoObjectEventListener s_afterCopyEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
        }
    };

    private static final AbstractInfoObjectEventListener s_afterCommitEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInfoObject obj = (IInfoObject) event.getInfoObject();
            // SI_REMOVE_TREE_UPDATES is dropped locally once a commit has finished.
            obj.properties().removeLocal(PropertyIDs.SI_REMOVE_TREE_UPDATES);
        }
    };

    /**
     * Property IDs are looked up by name once, when the class is initialised.
     */
    private static final Integer ADM_ADD_CATEGORIES = PropertyIDs.nameToID("SI_ADM_ADD_SI_CATEGORIES");

    private static final Integer ADM_DEL_CATEGORIES = PropertyIDs.nameToID("SI_ADM_DEL_SI_CATEGORIES");

}
