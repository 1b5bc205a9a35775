package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.plugin.desktop.event.IFileEvent;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * An event that the event server raises when the file it watches appears. The file name and the
 * friendly name of the event server that watches it are kept in the SI_FEATURES bag.
 */
class FileEvent extends AbstractEvent implements IFileEvent
{
    /**
     * Set on every initialize, so new and loaded objects alike carry the file-event type.
     */
    private static final int FILE_EVENT_TYPE = 1;
    /**
     * The file name is kept in the SI_FEATURES bag, not among the top-level properties.
     */
    private static final Integer SI_FILENAME = PropertyIDs.define("SI_FILENAME");

    public void initialize(ISecuritySession session, IInfoObjects collection,
            ObjectID_Ex id, short type) throws SDKException
    {
        super.initialize(session, collection, id, type);
        setEventType(FILE_EVENT_TYPE);
    }

    public String getFileName()
    {
        return features().getString(SI_FILENAME);
    }

    public void setFileName(String fileName)
    {
        features().setProperty(SI_FILENAME, fileName);
    }

    public String getServerFriendlyName()
    {
        return features().getString(PropertyIDs.SI_SERVER);
    }

    public void setServerFriendlyName(String serverFriendlyName)
    {
        features().setProperty(PropertyIDs.SI_SERVER, serverFriendlyName);
    }

    private IProperties features()
    {
        // Passing true makes the SI_FEATURES bag when it is missing, so the setters never need it
        // to exist beforehand.
        return properties().getProperties(CePropertyID.SI_FEATURES, true);
    }
}
