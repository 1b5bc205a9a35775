/*
 * Keeps a list of attribute entries in this object's property bag and turns it into a map from
 * each name to its friendly name. getAttributeNameMapping reads the entries through getAttributes,
 * so both methods share the cached m_attrs wrapper. Both methods are synchronized on the instance,
 * so the wrapper is built only once. For listener type 2, a wrapper listener chains to the parent
 * listener and refuses to go on while the object is new.
 */
package com.torvevia.sdk.plugin.desktop.custommappedattribute.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttribute;
import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttributes;
import com.torvevia.sdk.plugin.desktop.custommappedattribute.ICustomMappedAttribute;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CustomMappedAttribute 
    extends AbstractInfoObject 
    implements ICustomMappedAttribute 
{

    /**
     * Null until the first getAttributes call creates it, then reused, so every later caller works
     * on the same wrapper and property bag.
     */
    private Attributes m_attrs;

    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.custommappedattribute.internal.CustomMappedAttribute");

    /**
     * @see com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject#initialize(com.dranetor.sdk.occa.security.internal.ISecuritySession, com.dranetor.sdk.occa.infostore.IInfoObjects, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex, short)
     */
    @Override
    public void initialize(
        ISecuritySession session,
        IInfoObjects       collection,
        ObjectID_Ex        id,
        short              type)
        throws SDKException 
    {
        super.initialize(session, collection, id, type);
    }

    @Override
    public IInfoObjectEventListener getInfoObjectEventListener(int type) {
        // The parent listener is fetched first so the wrapper can hand it back through
        // getSuperEventListener, and every type other than 2 gets it back unchanged.
        final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
        // event type 2: reject saving while the object is still new
        if(type == 2) {
            return new AbstractInfoObjectEventListener() {
                protected IInfoObjectEventListener getSuperEventListener() {
                    return superListener;
                }

                protected void processEvent(IInfoObjectEvent event) throws SDKException {
                    // Only a new object makes this throw, and an object that isn't new passes with
                    // no further action here.
                    if(isNew())
                        throw new SDKException.PluginInitialization("CrystalEnterprise.CustomMappedAttribute");
                }
            };
        }
        return superListener;
    }

    @Override
    public synchronized Map<String,String> getAttributeNameMapping()
        throws SDKException 
    {
        // A fresh map is built on each call, and a duplicate name keeps the friendly name of the
        // last matching entry in iteration order, because put overwrites it.
        Map<String,String> retMap = new HashMap<String,String>();
        IAttributes attrs = getAttributes();
        Iterator<IAttribute> iter = attrs.iterator();
        while(iter.hasNext()) {
            IAttribute attr = iter.next();
            retMap.put(attr.getName(), attr.getFriendlyName());
        }
        return retMap;
    }

    @Override
    public synchronized IAttributes getAttributes() throws SDKException {
        if(m_attrs == null) {
            PropertyBag mainBag = (PropertyBag)properties();
            PropertyBag bag = mainBag.getPropertyBag(PropertyIDs.SI_ATTRIBUTES);
            // With no array present, an empty one is added to the main bag, so the first read on
            // such an object writes into its properties.
            if(bag == null)
                bag = mainBag.addArray(PropertyIDs.SI_ATTRIBUTES).getPropertyBag();
            // The wrapper is bound to the nested bag, so entries it holds are kept in this
            // object's properties.
            m_attrs = new Attributes(bag);
        }
        return m_attrs;
    }
}
