/*
 * Stands in for an info object during Java serialization and turns back into a working info object
 * on the reading side. The constructor captures the object type, session, property bags, file maps
 * and security info. writeObject flattens the two bags and the removed-file bags into packed wire
 * text, and readObject reads the same fields back in the same order. readResolve then asks the
 * plugin manager for a fresh object of the right type and feeds it the packed data.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Serialized form of an info object; resolved back into the plugin's info object
 * when deserialized.
 */
final class SerializableInfoObject implements Serializable
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.SerializableInfoObject");
    /**
     * Object type number; readResolve looks up the plugin by it and logs it when no plugin is
     * found.
     */
    private int m_objType;
    private ISecuritySession m_session;
    private PropertyBag m_rootBag;
    private PropertyBag m_serBag;
    /**
     * Packed wire forms of the two bags, null until writeObject fills them; after readObject they
     * are the only form of the bag data, because the bags themselves are never written.
     */
    private String m_packedRoot;
    private String m_packedSer;
    /**
     * Removed-file bags packed to char arrays under the same keys as the removed Files map.
     */
    private Map<String, char[]> m_packedRemovedFileBags;
    private Map<String, ? extends IFiles> m_fileObjectsMap;
    private Map<String, Files> m_removedFileObjectsMap;
    private ISecurityInfo m_securityInfo;
    private ISecurityInfo2 m_securityInfo2;
    /**
     * Decides between SchedulableInfoObject and InfoObject when no plugin-specific object can be
     * built.
     */
    private boolean m_schedulable;

    SerializableInfoObject(int objType, ISecuritySession session, PropertyBag rootBag, PropertyBag serBag, 
                           Map<String, ? extends IFiles> files, Map<String, Files> removedFiles, ISecurityInfo securityInfo, ISecurityInfo2 securityInfo2)
    {
        this.m_objType = objType;
        this.m_session = session;
        this.m_rootBag = rootBag;
        this.m_serBag = serBag;
        this.m_fileObjectsMap = files;
        this.m_removedFileObjectsMap = removedFiles;
        this.m_packedRemovedFileBags =  null;

        this.m_packedRoot = null;
        this.m_packedSer = null;

        this.m_securityInfo = securityInfo;
        this.m_securityInfo2 = securityInfo2;

        // The root bag must not be null here. The object counts as schedulable if its root bag
        // holds process info or schedule info; for example, a bag with only SI_SCHEDULEINFO gives
        // true.
        this.m_schedulable = (this.m_rootBag.containsKey(PropertyIDs.SI_PROCESSINFO) || this.m_rootBag.containsKey(PropertyIDs.SI_SCHEDULEINFO));
    }

    Object readResolve() throws ObjectStreamException
    {
        IPersistInfoObject obj = null;
        IPluginInfo info = null;
        try
        {
            // Any SDKException from these three calls is caught below, and obj stays null unless
            // the plugin interface comes back.
            IPluginMgr pluginMgr = (IPluginMgr) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution").makeOCCA("", m_session);
            info = pluginMgr.getPluginInfo(new Integer(m_objType));
            obj = (IPersistInfoObject) pluginMgr.getPluginInterface(info.getProgID(), "desktop");
        }
        catch (SDKException.PluginNotFound ex)
        {
            LOG.warn("Could not find plugin with SI_OBTYPE=" + m_objType, ex);
            // info is still null if getPluginInfo itself threw; the generic fallback below then
            // applies.
            if (info != null && info.isSchedulable())
            {
                // A plugin known to be schedulable picks the schedulable class, using the
                // category-content variant when the plugin supports category content.
                if (info.isSupportCategoryContent())
                {
                    obj = new SchedulableCategoryContentInfoObject();
                }
                else
                {
                    obj = new SchedulableInfoObject();
                }
            }
            else
            {
                // A non-schedulable plugin gets CategoryContentInfoObject only if it supports
                // category content; otherwise obj stays null and the generic fallback applies.
                if (info != null && info.isSupportCategoryContent())
                {
                    obj = new CategoryContentInfoObject();
                }
            }

        }
        catch (SDKException.PluginNotFoundAtCMS ex)
        {
            LOG.warn("Could not find plugin with SI_OBTYPE=" + m_objType + " at the CMS.", ex);
        }
        catch (SDKException ex)
        {
            LOG.error("Unable to get Plugin Manager", ex);
        }
        // obj is still null after any lookup failure that made no specific choice, so the
        // schedulable flag captured at construction picks one of the two generic classes.
        if (obj == null)
        {
            obj = (m_schedulable) ? new SchedulableInfoObject() : new InfoObject();
        }
        try
        {
            // The new object receives the packed strings rather than bags and unpacks them itself;
            // an SDK error here is rethrown as a serialization error.
            obj.initFromSerialization(m_session, m_packedRoot, m_packedSer, null, m_securityInfo, m_securityInfo2);

            obj.initFromSerializedFilesMap(m_fileObjectsMap, m_packedRemovedFileBags);
        }
        catch (SDKException sdke)
        {
            throw new SDKException.Serialization(sdke);
        }
        return obj;
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.writeInt(m_objType);

        out.writeObject(m_session);

        // One packer serves both bags and every removed-file bag, always with the same arguments.
        IBagPacker packer = new WireOb3Packer();

        // The packed text is stored in fields before it is written, so this object keeps it after
        // serialization too.
        m_packedRoot = packer.pack(m_rootBag, 0, 0, true, 0, 0);
        m_packedSer = packer.pack(m_serBag, 0, 0, true, 0, 0);

        out.writeObject(m_packedRoot);
        out.writeObject(m_packedSer);

        out.writeObject(m_fileObjectsMap);

        // pack the removed Files objects, a Map<String,Files>, into a Map<String,char[]>
        if ( m_removedFileObjectsMap != null) 
        {

            Iterator<Map.Entry<String, Files>> i = m_removedFileObjectsMap.entrySet().iterator();

            // only create the map if there are entries
            if ( i.hasNext())
            {
                // With a null or empty removed map the field is not assigned here, so on a first
                // write it keeps its constructor value of null and null is written.
                m_packedRemovedFileBags = new HashMap<String,char[]>();
            }

            while (i.hasNext())
            {
                Map.Entry<String, Files> pairs = i.next();
                String loc = pairs.getKey();
                Files files = pairs.getValue();

                // Each Files object's properties must be an SDKPropertyBag for this cast to
                // succeed.
                char[] packedFileBag = packer.packToChar( 
                                                       (SDKPropertyBag)files.properties(),
                                                       0,
                                                       0,
                                                       true,
                                                       0, 0 );
                m_packedRemovedFileBags.put(loc, packedFileBag);
            }
        }

        // The write order here must match readObject field for field, or every later read gets the
        // wrong type.
        out.writeObject(m_packedRemovedFileBags);

        out.writeObject(m_securityInfo);
        out.writeObject(m_securityInfo2);
        out.writeBoolean(m_schedulable);
    }

    /**
     * Reads back exactly the sequence writeObject wrote; the raw bags and the removed Files map
     * are not restored, only their packed forms.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        m_objType = in.readInt();
        m_session = (ISecuritySession) in.readObject();
        m_packedRoot = (String) in.readObject();
        m_packedSer = (String) in.readObject();
        m_fileObjectsMap = (Map<String,IFiles>) in.readObject();

        // refer to writeObject()...this is a map of <String, char[]>
        m_packedRemovedFileBags = (Map<String, char[]>)in.readObject();

        m_securityInfo = (ISecurityInfo) in.readObject();
        // The stored object must be a SecurityInfo2 or null, otherwise this cast throws
        // ClassCastException.
        m_securityInfo2 = (SecurityInfo2) in.readObject();
        m_schedulable = in.readBoolean();
    }
}
