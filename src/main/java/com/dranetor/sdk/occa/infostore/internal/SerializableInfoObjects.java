/*
 * Stands in for a collection of info objects during Java serialization. writeObject and readObject
 * carry the list, info store, result size and prog ID in one fixed order. readResolve builds a
 * collection class chosen by the prog ID, then hands it the list, store and size.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.category.internal.Categories;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.plugin.desktop.folder.internal.Folders;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.List;

/**
 * Serialized form of an info object collection; resolved back into the matching
 * collection class when deserialized.
 */
final class SerializableInfoObjects implements Serializable
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.SerializableInfoObjects");
    private List m_list;
    private IInternalInfoStore m_infoStore;
    private int m_resultSize;
    /**
     * May be null, in which case readResolve skips the plugin lookup and builds plain InfoObjects.
     */
    private String m_progID;

    SerializableInfoObjects(List list, IInternalInfoStore infoStore, int resultSize, String progID)
    {
        m_list = list;
        m_infoStore = infoStore;
        m_resultSize = resultSize;
        m_progID = progID;
    }

    Object readResolve() throws ObjectStreamException
    {
        IPersistInfoObjects coll = null;
        if (m_progID != null)
        {
            // The info store must be an InternalInfoStore here, because its security session is
            // needed to reach the plugin manager.
            ISecuritySession session = ((InternalInfoStore) m_infoStore).getSecuritySession();
            try
            {
                IPluginMgr pluginMgr = (IPluginMgr) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution").makeOCCA("", session);
                IPluginInfo pluginInfo = pluginMgr.getPluginInfo(m_progID);

                // Only the folder and category prog IDs get a specific class; any other prog ID
                // leaves coll null even when the plugin lookup succeeds.
                if (m_progID.equals("CrystalEnterprise.Folder"))
                {
                    coll = new Folders(pluginInfo);
                }
                else if (m_progID.equals("CrystalEnterprise.Category"))
                {
                    coll = new Categories(pluginInfo);
                }
            }
            catch (SDKException.PluginNotFound ex)
            {
                LOG.warn("cannot find plugin with prog ID=" + m_progID, ex);
                coll = null;
            }
            catch (SDKException ex)
            {
                LOG.error("unable to get IPluginMgr for plugin with prog ID=" + m_progID, ex);
                coll = null;
            }
        }
        // Reached for a null prog ID, an unmatched prog ID, or any lookup failure, all of which
        // fall back to the generic collection.
        if (coll == null)
        {
            coll = new InfoObjects();
        }
        coll.initFromSerialization(m_list, m_infoStore, m_resultSize);
        return coll;
    }

    /**
     * Field order must match readObject exactly: list, store, size, prog ID.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.writeObject(m_list);
        out.writeObject(m_infoStore);
        out.writeInt(m_resultSize);
        out.writeObject(m_progID);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        m_list = (List) in.readObject();
        m_infoStore = (IInternalInfoStore) in.readObject();
        m_resultSize = in.readInt();
        m_progID = (String) in.readObject();
    }
}
