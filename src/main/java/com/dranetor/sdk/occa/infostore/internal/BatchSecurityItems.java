/*
 * Collects object and right ID pairs as BatchSecurityItem entries and loads them all into the
 * session's security cache in one batch. The constructor builds a plugin manager for the session.
 * The add that takes a kind uses this manager to resolve the kind, and fetch uses it again to map
 * each kinded right to its authentic ID. The list view gives get, size and remove by index, and
 * new entries come in through the two add methods.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IBatchSecurityItem;
import com.dranetor.sdk.occa.infostore.IBatchSecurityItems;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * BatchSecurityItems collects object/right pairs, optionally for a specific
 * kind, and fetches their rights into the security cache in a single batch.
 */
class BatchSecurityItems
    extends AbstractList
    implements IBatchSecurityItems 
{


    private List m_items;

    private final static String thisType = "";

    private ISecuritySession m_session;

    private IPluginMgr m_pluginMgr;

    public Object get(int index) {
        return m_items.get(index);
    }

    public int size() {
        return m_items.size();
    }

    public Object remove(int index) {
        return m_items.remove( index );
    }

    BatchSecurityItems(ISecuritySession session)
        throws SDKException {
        m_session = session;
        m_pluginMgr = 
            (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA(thisType, m_session);
        m_items = new ArrayList();
    }

    public IBatchSecurityItem add(int objID, int rightID)
        throws SDKException {
        IBatchSecurityItem item = new BatchSecurityItem(thisType, objID, rightID);

        m_items.add(item);
        return item;
    }

    public IBatchSecurityItem add(int objID, int rightID, String kind)
        throws SDKException {
        // The item stores the kind the plugin reports rather than the caller's string, so fetch
        // can look up the same plugin by that name.
        IPluginInfo pluginInfo = m_pluginMgr.getPluginInfo(kind);
        IBatchSecurityItem item = new BatchSecurityItem(pluginInfo.getKind(), objID, rightID);

        m_items.add(item);
        return item;
    }

    public void fetch()
        throws SDKException {
        ISecCacheController cacheController =
            m_session.getSecurityInfoMgr().getSecCache();

        // Holding the controller's lock keeps other code that locks it from slipping calls between
        // batch(true) and commit or rollback.
        synchronized( cacheController ) {
            cacheController.batch(true);
            try {
                for (int i=0; i < m_items.size(); i++) {
                    IBatchSecurityItem curItem = (IBatchSecurityItem)m_items.get(i);
                    String kind = curItem.getKind();
                    int rightID = curItem.getRightID();
                    // items with a kind use the plugin type's authentic right ID
                    if (kind != null && kind.length() > 0) {
                        IPluginInfo pluginInfo = m_pluginMgr.getPluginInfo(kind);
                        int rightType = pluginInfo.getType();
                        // Only the local rightID is changed; the stored item keeps the right ID it
                        // was given.
                        rightID = SecurityIDs.getAuthenticRightID(rightID, rightType);
                    }
                    cacheController.cacheRight(rightID, thisType, curItem.getObjectID());
                }
                // Commits only after every item is cached. Any failure in the loop rolls the whole
                // batch back; an SDKException is rethrown as is, and any other throwable is
                // wrapped in SDKException.ExceptionWrapper.
                cacheController.commit();
            }
            catch (SDKException ex) {
                cacheController.rollback();
                throw ex;
            }
            catch (Throwable t) {
                cacheController.rollback();
                throw new SDKException.ExceptionWrapper(t);
            }
        }
    }
}
