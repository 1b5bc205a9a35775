package com.dranetor.sdk.plugin.admin.fileserveradmin.internal;

import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.admin.fileserveradmin.IFRSAdminFile;
import com.dranetor.sdk.plugin.admin.fileserveradmin.IFileServerAdmin;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Iterator;

/**
 * Admin object of a file repository server (the "admin" plug-in of CrystalEnterprise.FileServerAdmin):
 * reads the server's metrics, among them the files that are open on it.
 */
class FileServerAdmin extends AbstractServerAdmin
    implements IFileServerAdmin
{
    /**
     * Metric holding the serialized list of open files, one bag per file (see FRSAdminFile).
     */
    private static final String FRS_ACTIVE_FILES = "FRSActiveFiles";

    public void initialize(String name, Object enterprise, String uri, IInfoObject serverObject,
            IInternalInfoStore internalIStore) throws SDKException
    {
        super.initialize(name, enterprise, uri, serverObject, internalIStore);
        // Loads the service admin named "FileServerAdmin", which getServiceAdmin() and commit use.
        this.initServiceAdmin("FileServerAdmin");
        if (serverObject instanceof IServer)
        {
            // commit saves the server
            this.getServiceAdmin().setServerObject((IServer) serverObject);
        }
    }

    /**
     * The files open on the server with their reader and writer counts, or null when none is open.
     */
    public IFRSAdminFile[] getActiveFiles() throws SDKException
    {
        // A missing metric gives null, the same as an empty list.
        String serializedProperties = this.getStringMetric(FRS_ACTIVE_FILES);
        if (serializedProperties == null)
            return null;

        // The metric is a packed property bag. It is merged into an SDKPropertyBag so that
        // PropertyArrayHelper can walk its entries.
        IBagUnpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(serializedProperties);
        SDKPropertyBag filesBag = new SDKPropertyBag();
        filesBag.merge(unpacker);
        // The entries are read as an array, with SI_TOTAL as its count property.
        PropertyArrayHelper files = new PropertyArrayHelper(filesBag, PropertyIDs.SI_TOTAL);
        // An empty list returns null rather than an empty array, as the interface states.
        if (files.size() == 0)
            return null;

        IFRSAdminFile[] result = new IFRSAdminFile[files.size()];
        Iterator iter = files.iterator();
        int i = 0;
        while (iter.hasNext())
        {
            PropertyBag fileBag = (PropertyBag) iter.next();
            // A null entry leaves a null slot. i still advances, so the array keeps its length and
            // order.
            if (fileBag != null)
                result[i] = new FRSAdminFile(fileBag);
            i++;
        }
        return result;
    }

    public void commit() throws SDKException
    {
        this.getServiceAdmin().commit();
    }
}
