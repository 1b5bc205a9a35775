package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepository;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import java.io.Externalizable;
import java.util.AbstractList;
import java.util.List;
import java.util.Locale;

/**
 * A list of file entries for one info object, also serving as a security-files view, a listener
 * for file updates, and an externalizable value; element access goes through m_elements.
 */
class Files extends AbstractList implements IFiles, ISecurityFiles, IFileUpdateListener, IInternalFiles, Externalizable
{
    private static final ILogger LOG;
    private IFileRepository m_frs;
    ISecuritySession m_session;
    private String m_destFolder;
    private String m_pathURL;
    private PropertyArrayHelper<String> m_bag;
    private PropertyBag m_propBag;
    private List<IFile> m_elements;
    /**
     * URLs of files taken out of the list are kept here apart from m_elements.
     */
    private List<String> m_removedFileURLs;
    private ISecurityInfo m_securityInfo;
    private ISecurityInfo2 m_securityInfo2;
    /**
     * When true, the right numbered by m_downloadRightID is the one checked for downloads.
     */
    private boolean m_enforceDownloadRight;
    private int m_downloadRightID;
    private List<FileOpRecord> m_fileOps;
    private boolean m_bUploadContent;
    private boolean m_enableAfterFileUpdatedEvent;
    /**
     * Both the object ID and the object reference are held for the owning info object.
     */
    private int m_infoObjID;
    private InfoObject m_infoObj;
    private boolean m_sharedDocs;
    private Locale m_locale;
}
