package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IContent;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.SchedulableCategoryContentInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.common.IDestinationProgIDs;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientVariableMappings;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMappings;
import com.dranetor.sdk.plugin.desktop.common.IPublicationInfo;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

/**
 * Base of the object kinds whose content is a document file kept on the file repository server
 * (reports, text, PDF, Word and Excel documents, ...). Each kind gives the MIME type of its
 * content, which a new object carries in SI_MIMETYPE, and registers its file extensions in the
 * shared extension maps. The object's publication settings are read and written through
 * PublicationInfoHelper, and a new object gets its SI_FILES structure on commit
 * (AbstractContentObjectClosure).
 */
public abstract class AbstractContentObject extends SchedulableCategoryContentInfoObject
    implements IContent, IPublicationInfo
{
    /**
     * File extension (lower case, without the dot) to MIME type, filled by the kinds.
     */
    protected static Map s_FileExtensionToMimeType = new Hashtable();

    /**
     * MIME type to file extension, filled by the kinds.
     */
    protected static Map s_MimeTypeToFileExtension = new Hashtable();

    /**
     * May be null. getMimeType then returns null for any object whose SI_MIMETYPE is unset.
     */
    private final String m_mimeType;
    /**
     * Built lazily from properties() and isNew(), and dropped on every initialize.
     */
    private PublicationInfoHelper m_publicationInfo;

    /**
     * @param flags not used; all kinds pass 0
     * @param mimeType the MIME type of the kind's content, or null if each object must be given one
     */
    protected AbstractContentObject(int flags, String mimeType)
    {
        m_mimeType = mimeType;
    }

    public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
        throws SDKException
    {
        super.initialize(session, collection, id, type);
        // Drops a helper built during an earlier initialize. That helper captured the earlier
        // properties and new-object flag, so keeping it would read stale publication settings.
        m_publicationInfo = null;
        // Only a new object with no SI_MIMETYPE gets the kind's type. A loaded object, or one
        // given a type before this point, keeps its value, and a null kind type leaves the
        // property unset.
        if (isNew() && m_mimeType != null && getProperty(PropertyIDs.SI_MIMETYPE) == null)
            setProperty(PropertyIDs.SI_MIMETYPE, m_mimeType);
    }

    public IInfoObjectEventListener getInfoObjectEventListener(int type)
    {
        IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
        // For type 2 the closure wraps the parent's listener, so the parent's handling still runs
        // while the closure adds SI_FILES on commit. Every other type gets the parent's listener
        // unchanged.
        if (type == 2)
            return new AbstractContentObjectClosure(this, superListener);
        return superListener;
    }

    /**
     * The MIME type of the content: SI_MIMETYPE, else the kind's type.
     */
    public String getMimeType()
    {
        IProperty prop = getProperty(PropertyIDs.SI_MIMETYPE);
        // A present SI_MIMETYPE with a null value counts as unset and falls back to the kind's
        // type.
        if (prop != null && prop.getValue() != null)
            return prop.getValue().toString();
        return m_mimeType;
    }

    public void setMimeType(String mimeType)
    {
        setProperty(PropertyIDs.SI_MIMETYPE, mimeType);
    }

    /**
     * The file extension the kinds registered for the content's MIME type, or null.
     */
    public String getFileExtension()
    {
        String mimeType = getMimeType();
        // Hashtable rejects a null key, hence the null check. The map is static and shared by all
        // kinds, so an extension is found only after some kind has registered it.
        return mimeType == null ? null : (String) s_MimeTypeToFileExtension.get(mimeType);
    }

    /**
     * The prog id of the object that was scheduled to make this instance, or null.
     */
    public String getScheduleProgID()
    {
        IProperty prop = getProperty(PropertyIDs.SI_PROGID_SCHEDULE);
        return prop == null || prop.getValue() == null ? null : prop.getValue().toString();
    }

    /**
     * The given subsystem of the kind's plug-in (e.g. its processing interface), or null when the
     * plug-in has none.
     */
    public Object getPluginProcessingInterface(String type) throws SDKException
    {
        try
        {
            // Only PluginNotFound becomes null; any other SDKException reaches the caller.
            return getInfoStore().getPluginMgr().getPluginInterface(getProgID(), type);
        }
        catch (SDKException.PluginNotFound e)
        {
            return null;
        }
    }

    private PublicationInfoHelper publicationInfo()
    {
        // The new-object flag is taken when the helper is first built, not when each getter or
        // setter runs.
        if (m_publicationInfo == null)
            m_publicationInfo = new PublicationInfoHelper(properties(), isNew());
        return m_publicationInfo;
    }

    // IPublicationInfo, kept in the object's properties

    public boolean isPublicationJob() throws SDKException
    {
        return publicationInfo().isPublicationJob();
    }

    public void setPublicationJob(boolean value)
    {
        publicationInfo().setPublicationJob(value);
    }

    public boolean isPublicationGlobalDeliveryRuleJob() throws SDKException
    {
        return publicationInfo().isPublicationGlobalDeliveryRuleJob();
    }

    public void setPublicationGlobalDeliveryRuleJob(boolean value)
    {
        publicationInfo().setPublicationGlobalDeliveryRuleJob(value);
    }

    public boolean isShowAllDataForNullProfileValues() throws SDKException
    {
        return publicationInfo().isShowAllDataForNullProfileValues();
    }

    public void setShowAllDataForNullProfileValues(boolean value) throws SDKException
    {
        publicationInfo().setShowAllDataForNullProfileValues(value);
    }

    public int getScopeID() throws SDKException
    {
        return publicationInfo().getScopeID();
    }

    public void setScopeID(int scopeID)
    {
        publicationInfo().setScopeID(scopeID);
    }

    public long getMultiPassBursting() throws SDKException
    {
        return publicationInfo().getMultiPassBursting();
    }

    public void setMultiPassBursting(long multiPassBursting)
    {
        publicationInfo().setMultiPassBursting(multiPassBursting);
    }

    public boolean isPluginArtifact() throws SDKException
    {
        return publicationInfo().isPluginArtifact();
    }

    public void setPluginArtifact(boolean bIsPluginArtifact)
    {
        publicationInfo().setPluginArtifact(bIsPluginArtifact);
    }

    public Collection getScopeBatchDocArtifacts() throws SDKException
    {
        return publicationInfo().getScopeBatchDocArtifacts();
    }

    public IDestinationProgIDs getDestinationProgIDs()
    {
        return publicationInfo().getDestinationProgIDs();
    }

    public Collection getSourceDocuments() throws SDKException
    {
        return publicationInfo().getSourceDocuments();
    }

    public int getScopeBatch() throws SDKException
    {
        return publicationInfo().getScopeBatch();
    }

    public void setScopeBatch(int scopeBatchID) throws SDKException
    {
        publicationInfo().setScopeBatch(scopeBatchID);
    }

    public IDynamicRecipientVariableMappings getDynamicRecipientVariableMappings() throws SDKException
    {
        return publicationInfo().getDynamicRecipientVariableMappings();
    }

    public IPublicationDocumentVariableMappings getPublicationDocumentVariableMappings() throws SDKException
    {
        return publicationInfo().getPublicationDocumentVariableMappings();
    }

    public void setPublicationDocumentVariableMappings(IPublicationDocumentVariableMappings variableMappings)
        throws SDKException
    {
        publicationInfo().setPublicationDocumentVariableMappings(variableMappings);
    }

    public int getArtifactParentID() throws SDKException
    {
        return publicationInfo().getArtifactParentID();
    }

    public void setArtifactParentID(int artifactParentID)
    {
        publicationInfo().setArtifactParentID(artifactParentID);
    }

    public String getFormat()
    {
        return publicationInfo().getFormat();
    }

    public void setFormat(String value)
    {
        publicationInfo().setFormat(value);
    }
}
