package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.io.FileCleaner;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint$StaticPart;

public class InfoObject implements Serializable, IInternalInfoObject
{
    private static final ILogger LOG;
    // protected so it can be accessed by subclasses
    protected SDKPropertyBag m_props;
    protected SDKPropertyBag m_rootBag;
    // access control list information
    private ISecurityInfo m_securityInfo = null;
    private ISecurityInfo2 m_securityInfo2 = null;
    private boolean m_isNew;
    protected ISecuritySession m_session;
    private int m_parentId;
    private short m_objType;
    private int m_lastTimeStamp;
    private String m_frsHostName = null;

    /**
     * Category IDs.
     */
    protected Set<Integer> m_corporateCategoryIDs;
    protected Set<Integer> m_personalCategoryIDs;

    private static final JoinPoint$StaticPart ajc$tjp_27;
    private static final JoinPoint$StaticPart ajc$tjp_28;
    private static final JoinPoint$StaticPart ajc$tjp_29;
    private static final JoinPoint$StaticPart ajc$tjp_30;
    private static final JoinPoint$StaticPart ajc$tjp_31;
    private static final JoinPoint$StaticPart ajc$tjp_32;
    private static final JoinPoint$StaticPart ajc$tjp_33;

    /**
     * Clears the local security information held by this object.
     * @see com.dranetor.sdk.occa.infostore.IInfoObject#removeAllLocalSecurity()
     */
    @Override
    public void removeAllLocalSecurity()
    {
        // inc and dec are paired in try/finally so the counter stays balanced even when the body
        // throws.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            m_securityInfo = null;
            m_securityInfo2 = null;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    protected String getDefaultDestFRSDirPath()
    {
        StringBuffer ret = new StringBuffer("a_");
        int idModLevel = 0;
        int sRemainig = getID();
        for (int i = 0; i < 3; i++)
        {
            // Builds three zero-padded levels from the low three bytes of the ID, lowest byte
            // first, then adds the full ID. For example, ID 70000 gives 70000 % 256 = 112 with 273
            // left over, 273 % 256 = 17 with 1 left over, and then 1. The result is
            // "a_112/017/001/70000/".
            idModLevel = sRemainig % 256;
            sRemainig /= 256;
            // Pads each level to three digits so every directory name has the same width, 0 to
            // 255.
            ret.append( ( idModLevel < 10 ) ? "00" : ( ( idModLevel < 100 ) ? "0" : "" ));
            ret.append(idModLevel);
            ret.append("/");
        }
        ret.append(getID());
        ret.append("/");
        return ret.toString();
    }

    protected String getDefaultFRSFriendlyName()
    {
        try
        {
            // Only an instance whose scheduling status is 1 is named "Output". Non-instances,
            // other statuses and any failure reading the status fall back to "Input".
            if ( !isInstance() || getSchedulingInfo().getStatus() != 1 )
            {
                return "Input";
            }
            return "Output";
        }
        catch (Exception e)
        {
            return "Input";
        }
    }

    // oldObjIsNew only refers to the surrounding object, not the files.
    private void copyFiles(IInfoObject source, boolean oldObjIsNew, int mode) throws SDKException
    {
        // Cluster names are compared ignoring case to decide whether files can stay inside the
        // deployment or must be physically copied.
        if (( (IInternalInfoObject)source).getSession().getClusterName().equalsIgnoreCase(getSession().getClusterName()) )
        {
            copyFilesWithinDeployment(source, oldObjIsNew, mode);
        }
        else
        {
            copyFilesAcrossDeployments(source, oldObjIsNew, mode);
        }
    }

    /**
     * Copies the SI_FILES bag of this object into the processing info when the
     * processing info already has one and this object is not an instance.
     */
    private void updateProcessingInfoFilesBag()
    {
        IProcessingInfo pInfo = getProcessingInfo();
        IProperty mainFilesProp = this.properties().getProperty(PropertyIDs.SI_FILES);

        // Updates the processing info only when it already carries SI_FILES, so this never adds
        // the bag. The bag is copied so the two properties do not share one bag, and its flags are
        // matched afterwards.
        if (( mainFilesProp != null ) && ( pInfo != null ) && ( pInfo.properties() != null ) && ( pInfo.properties().getProperty(PropertyIDs.SI_FILES) != null ) && ( !isInstance() ))
        {
            pInfo.properties().setProperty(PropertyIDs.SI_FILES, ((PropertyBag)mainFilesProp.getValue()).copy());

            // this will set the flags to match the main files property
            IProperty prop = pInfo.properties().getProperty(PropertyIDs.SI_FILES);
            ((Property)prop).setFlags(mainFilesProp.getFlags());
        }
    }

    private void copyFilesWithinDeployment(IInfoObject source, boolean oldObjIsNew, int mode) throws SDKException
    {
        // oldObjIsNew only refers to the surrounding object, not the files.
        // getFiles property from source

        IProperty srcFilesProp = source.properties().getProperty(PropertyIDs.SI_FILES);
        Map<String,Files> fileObjectsMap = ( (IInternalInfoObject)source).getFileObjectsMap();
        Map<String,Files> destFileObjectsMap = getFileObjectsMap();

        // We have a "full" or multi-language local files instance so copy over.
        if (( srcFilesProp != null ) && ( fileObjectsMap.size() > 0 ) && ( srcFilesProp.getValue() instanceof PropertyBag ))
        {
            // for each local file in the source,
            // create a similar destination (local files) objects
            Set<String> keys = fileObjectsMap.keySet();
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext())
            {
                String locale = iter.next();
                IFiles sourceFileObjects = fileObjectsMap.get(locale);

                // figure out which shared doc this thing represents
                String srcFrsPath = sourceFileObjects.getFRSPathURL();

                // Normalises the path to end in '/' so that the split below yields the directory
                // number as its last token.
                if (srcFrsPath.charAt(srcFrsPath.length() - 1) != '/')
                {
                    srcFrsPath += '/';
                }

                // get number of file directory from the path, everything
                // else is useless
                String[] pathTokens = srcFrsPath.split("/");
                // The trailing '/' added above guarantees the path ends in a separator. split
                // drops trailing empty strings, so the last token is the last path segment. A
                // segment that is not numeric throws NumberFormatException, and an empty path has
                // already failed at charAt.
                int fileDir = Integer.parseInt(pathTokens[pathTokens.length - 1]);

                // A file directory that differs from the source's own ID means the source points
                // at another object's files. Only that object is recorded as a shared-doc
                // dependency, and nothing is copied for this locale.
                if (fileDir != source.getID())
                // dependancy
                {
                    ObjectRelatives sharedDocs = new ObjectRelatives();
                    sharedDocs.initialize(PropertyIDs.SI_SHARED_DOC, m_props, false, true); // not new, for create
                    sharedDocs.add(new Integer(fileDir));
                }
                else
                {
                    // Modes 1 and 2 force the host name within a deployment. Any other mode reuses
                    // the host from the source folder URL, so a malformed URL surfaces as
                    // URIFormat.
                    if (mode == 1)
                    {
                        m_frsHostName = "Input";
                    }
                    else if (mode == 2)
                    {
                        m_frsHostName = "Output";
                    }
                    else
                    { // take the host from the source folder URL
                        try
                        {
                            FrsURL srcFolderURL = new FrsURL(srcFrsPath);
                            m_frsHostName = srcFolderURL.getHost();
                        }
                        catch (SILibException e)
                        {
                            throw new SDKException.URIFormat(srcFrsPath, e);
                        }
                    }
                    // Copy all files from one subdirectory to another subdirectory
                    Files newFileObjects = (Files)((Files)sourceFileObjects).copy(createFrsUrl(),
                                                                                   oldObjIsNew,
                                                                                   this,
                                                                                   false);

                    // add to the destination fileObjectsMap, regardless of the locale
                    destFileObjectsMap.put(locale, newFileObjects);

                    IProperties newFileBag = newFileObjects.properties();

                    // add to the destination PropertyBag, regardless of the locale
                    if (locale.equalsIgnoreCase("SINGLE"))
                    {
                        // "SINGLE" replaces the whole SI_FILES bag. Any other locale is stored as
                        // a sub-bag keyed by the locale's ID.
                        m_props.setProperty(PropertyIDs.SI_FILES, newFileBag);
                    }
                    else
                    { // the locale ID is assumed to be valid and preexist
                        PropertyBag bag = m_props.getPropertyBag(PropertyIDs.SI_FILES);
                        bag.setProperty(IDHelper.nameToID(locale), newFileBag);
                    }

                    // this method propogates the changes to properties() to processing
                    // info
                    updateProcessingInfoFilesBag();
                }
            }

        }
    }

    private void copyFilesAcrossDeployments(IInfoObject source, boolean oldObjIsNew, int mode) throws SDKException
    {
        IProperty srcFilesProp = source.properties().getProperty(PropertyIDs.SI_FILES);

        // We have a "full" local files instance so copy over.
        if (( srcFilesProp != null ) && ( srcFilesProp.getValue() instanceof PropertyBag ))
        {

            // Across deployments only modes 4 and 5 set the host name. Any other mode leaves
            // m_frsHostName as it was.
            if (mode == 4)
            {
                m_frsHostName = "Input";
            }
            else if (mode == 5)
            {
                m_frsHostName = "Output";
            }

            // Drops the existing local files bag so the copy below rebuilds it purely from the
            // source.
            m_props.removeLocal(PropertyIDs.SI_FILES);
            Map<String,Files> sourceFileObjectsMap = ( (IInternalInfoObject)source).getFileObjectsMap();
            Map<String,Files> destFileObjectsMap = getFileObjectsMap();
            // Cleared so the destination ends up holding exactly the source's locales and no stale
            // ones.
            destFileObjectsMap.clear();

            // iterate through all the Files objects
    
            Set<String> keys = sourceFileObjectsMap.keySet();
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext())
            {
                String locale = iter.next();
                Files sourceFileObjects = sourceFileObjectsMap.get(locale);

                Files newFileObjects = (Files)sourceFileObjects.copy(createFrsUrl(), oldObjIsNew, this, true);

                // add to the destination fileObjectsMap, regardless of the locale
                destFileObjectsMap.put(locale, newFileObjects);

                IProperties newFileBag = newFileObjects.properties();
    
                // add to the destination PropertyBag, regardless of the locale
                if (locale.equalsIgnoreCase("SINGLE"))
                {
                     m_props.setProperty(PropertyIDs.SI_FILES, newFileBag);
                }
                else
                {
                    // the locale ID is assumed to be valid and preexist
                    PropertyBag bag = m_props.getPropertyBag(PropertyIDs.SI_FILES);
                    bag.setProperty(IDHelper.nameToID(locale), newFileBag);
                }
            }
        }
        // if there are no files, don't add the bag property

        // get rid of dependancy properties
        m_props.removeLocal(PropertyIDs.SI_SHARED_DOC);
        m_props.removeLocal(PropertyIDs.SI_ADM_ADD_SI_SHARED_DOC);
        m_props.removeLocal(PropertyIDs.SI_ADM_DEL_SI_SHARED_DOC);

    }

    /**
     * Overwrites the files of this object, locale by locale, with the files
     * of the source object.
     * @param source the object whose files are copied
     */
    private void overwriteFiles(IInfoObject source) throws SDKException
    {
        IProperty destFilesProp = this.properties().getProperty(PropertyIDs.SI_FILES);

        // With no destination files bag, a full copy in mode 0 takes the host from the source URL.
        if (( destFilesProp == null ))
        {
            // get everything from the source object, setting old obj to false
            copyFiles(source, false,0);
        }
        else
        {
            // dest has some files entries
            // Merge all files from source to the destination
            IProperty srcFilesProp = source.properties().getProperty(PropertyIDs.SI_FILES);
            if (( srcFilesProp != null ) && ( srcFilesProp.getValue() instanceof PropertyBag ) && ( destFilesProp.getValue() instanceof PropertyBag ))
            {
                Map<String,Files> sourceFileObjectsMap = ((IInternalInfoObject)source).getFileObjectsMap();
                Map<String,Files> destFileObjectsMap = getFileObjectsMap();

                // for each local file in the source,
                // create a similar destination (local files) objects
                // and inject the source's new "files" objects
                Set<String> keys = sourceFileObjectsMap.keySet();
                Iterator<String> keyIter = keys.iterator();
                while (keyIter.hasNext())
                {
                    Iterator iter;
                    String locale = keyIter.next();
                    IFiles sourceFileObjects = sourceFileObjectsMap.get(locale);
                    IFiles destFileObjects = destFileObjectsMap.get(locale);

                    if (destFileObjects == null)
                    {
                        // make sure a Files container exists for the locale
                        destFileObjects = createFileObjects(locale);
                    }

                    // createFileObjects may still return null, in which case this locale is
                    // skipped rather than failing the whole merge.
                    if (destFileObjects == null)
                    {
                        continue;
                    }
                    else
                    {
                        // replace the existing destination entries index by index
                        int i = 0;
                        iter = sourceFileObjects.iterator();

                        // Replaces entries in place while the destination has one at the same
                        // index. Source files beyond the destination's count are appended by the
                        // loop that follows. Destination entries beyond the source's count are
                        // left untouched.
                        while(iter.hasNext() && destFileObjects.get(i) != null)
                        {
                            // get path, if not present, read from server
                            String srcLocalFile = getFileLocalPath(iter.next());
                            destFileObjects.replaceUnique(i++, srcLocalFile, true);
                        }

                        // any idx beyond the destination's existing indices is
                        // just another thing to add
                        while(iter.hasNext())
                        {
                            // get path, if not present, read from server
                            String srcLocalFile = getFileLocalPath(iter.next());
                            destFileObjects.addUniqueFile(srcLocalFile, true);
                        }
                    }
                }
            }
        }
    }

    // helper method returning a local path for a local or a remote file
    private String getFileLocalPath(Object file) throws SDKException
    {
        String localFileName = null;

        // use the local file directly when it is available
        if (file instanceof ILocalFile)
        {
            InputStream stream = null;
            ILocalFile localFile = (ILocalFile)file;
            BufferedOutputStream bf = null;

            try
            {
                localFileName = localFile.getLocalFile();
            }
            catch (UnsupportedOperationException use)
            {
                try
                {
                    // create a file get all the data from the IO object, write
                    // it to the file, return the file name
                    stream = localFile.getInputStream();

                    // Each temp file is registered with FileCleaner at once, so it is tracked for
                    // removal even if the copy below fails.
                    File tempFile = File.createTempFile("crystal", ".tmp");
                    FileCleaner.registerCleanupTarget(tempFile.getAbsolutePath());
                    String tempLocalFileName = tempFile.getCanonicalPath();

                    bf = new BufferedOutputStream(new FileOutputStream(tempLocalFileName));
                    // Copies byte by byte, which stays affordable only because the output is
                    // buffered.
                    int ch = stream.read();

                    while (ch != -1)
                    {
                        bf.write(ch);
                        ch = stream.read();
                    }

                    // localFileName is set only after the full content is written and flushed, so
                    // a failure never returns a partial file's name.
                    bf.flush();

                    localFileName = tempLocalFileName;
                }
                catch (IOException e)
                {
                    throw new SDKException.Unexpected(e);
                }
                finally
                {
                    // Closing happens in finally, and close failures are only logged so they
                    // cannot mask the original result or exception.
                    if (bf != null)
                    {
                        try
                        {
                            bf.close();
                        }
                        catch (IOException e)
                        {
                            if (LOG.isDebugEnabled())
                            {
                                LOG.debug("getFileLocalPath: failed to close output stream, " + e.getMessage(),e);
                            }
                        }
                    }
                    if (stream != null)
                    {
                        try
                        {
                            stream.close();
                        }
                        catch (IOException e)
                        {
                            if (LOG.isDebugEnabled())
                            {
                                LOG.debug("getFileLocalPath: failed to close input stream, " + e.getMessage(),e);
                            }
                        }
                    }
                }
            }
        }
        else
        {
            // remote file: download it into the temp directory
            try
            {
                // Any object that is not an ILocalFile is cast to IRemoteFile, so other types
                // throw ClassCastException here.
                File tempFile = File.createTempFile("crystal", ".tmp");
                FileCleaner.registerCleanupTarget(tempFile.getAbsolutePath());
                String tempLocalFileName = tempFile.getCanonicalPath();

                IRemoteFile remoteFileObject = (IRemoteFile)file;
                remoteFileObject.download(tempLocalFileName);
                // Commit follows the download so the remote operation is completed before the path
                // is handed back.
                remoteFileObject.commit();
                localFileName = tempLocalFileName;
            }
            catch (IOException e)
            {
                throw new SDKException.Unexpected(e);
            }
        }
        return localFileName;
    }

    @Override
    public String toString()
    {
        // When the counter is valid the plain body runs directly. Otherwise the call goes through
        // the LoggingContextAspect advice with its join point.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return toString_aroundBody54(this);
        }
        return (String)toString_aroundBody55$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_27);
    }

    @Override
    public ISecuritySession getSession()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_session;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public boolean isNew()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_isNew;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public int getObjType()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_objType;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public int getLastTimeStamp()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_lastTimeStamp;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public int getNonInstanceObjType()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        // Declared outside try so the value can be returned after the finally block has
        // decremented the counter.
        int i;
        try
        {
            if (isInstance())
            {
                // clear the instance bit
                i = m_objType & ~0x8000 & 0xffff;
            }
            else
            {
                i = m_objType;
            }
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        return i;
    }

    @Override
    public void setObjType(int obType)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The short field is compared with an int, and the cast below keeps only the low 16
            // bits of obType.
            if (m_objType != obType)
            {
                m_objType = (short)obType;
                IProperty prop = getProperty(PropertyIDs.SI_OBTYPE);
                // Only an SI_OBTYPE property that is already present is kept in sync. A missing
                // one is not added.
                if (prop != null)
                {
                    prop.setValue(new Integer(obType));
                }
            }
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    SDKPropertyBag getRootBag()
    {
        return m_rootBag;
    }

    @Override
    public String getGUID() throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty guidProp = getProperty(PropertyIDs.SI_GUID);
            if (guidProp == null)
            {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_GUID);
            }
            return (String)guidProp.getValue();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getCUID() throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty cuidProp = getProperty(PropertyIDs.SI_CUID);
            if (cuidProp == null)
            {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_CUID);
            }
            return (String)cuidProp.getValue();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    // reads SI_CUID from the CMS when it is not loaded and keeps it on this object
    private String getCUIDFromCMS() throws SDKException
    {
        IProperty cuidProp = getProperty(PropertyIDs.SI_CUID);
        if (cuidProp == null)
        {
            IInternalInfoStore infoStore = (IInternalInfoStore)InternalInfoStoreFactory.getFactory()
                    .makeOCCA(m_session.getAPSName(), m_session);
            IInfoObjects objs = infoStore.query("SELECT SI_CUID FROM CI_INFOOBJECTS,CI_APPOBJECTS,CI_SYSTEMOBJECTS WHERE SI_ID="
                    + getID());
            // Takes the first result without a size check, so an ID the query cannot find fails
            // here.
            IInfoObject obj = (IInfoObject)objs.get(0);
            cuidProp = obj.properties().getProperty(PropertyIDs.SI_CUID);
            // The CUID is cached on this object with the server's flags, so later calls skip the
            // query.
            Property thisCuidProp = (Property)properties().add(PropertyIDs.SI_CUID, cuidProp.getValue(), 0);
            thisCuidProp.setFlags(cuidProp.getFlags());
        }
        return (String)cuidProp.getValue();
    }

    @Override
    public String getRUID() throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty ruidProp = getProperty(PropertyIDs.SI_RUID);
            if (ruidProp == null)
            {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_RUID);
            }
            return (String)ruidProp.getValue();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getParentCUID() throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty parentCUID = getProperty(PropertyIDs.SI_PARENT_CUID);
            if (parentCUID == null)
            {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_PARENT_CUID);
            }
            return (String)parentCUID.getValue();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setParentID(int parentId)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The property is written before the field, so an exception from setProperty leaves
            // m_parentId unchanged.
            setProperty(PropertyIDs.SI_PARENTID, new Integer(parentId));
            m_parentId = parentId;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getProgID() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return getProgID_aroundBody56(this);
        }
        return (String)getProgID_aroundBody57$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_28);
    }

    protected Set<Integer> getCorporateCategories() throws SDKException
    {
        // The unsynchronized null check is repeated inside createCategories.
        if (m_corporateCategoryIDs == null)
        {
            createCategories();
        }
        return m_corporateCategoryIDs;
    }

    protected Set<Integer> getPersonalCategories() throws SDKException
    {
        if (m_personalCategoryIDs == null)
        {
            createCategories();
        }
        return m_personalCategoryIDs;
    }

    /**
     * Synchronized so concurrent first callers do not build two sets. If either set is missing,
     * both are rebuilt from the current properties.
     */
    private synchronized void createCategories() throws SDKException
    {
        if (m_personalCategoryIDs == null || m_corporateCategoryIDs == null)
        {
            m_personalCategoryIDs = new ObjectRelatives();
            ((ObjectRelatives)m_personalCategoryIDs)
                    .initialize(PropertyIDs.SI_PERSONAL_CATEGORIES, PropertyIDs.idToName(PropertyIDs.SI_CATEGORIES),
                    properties(), false, isNew());
            m_corporateCategoryIDs = new ObjectRelatives();
            ((ObjectRelatives)m_corporateCategoryIDs)
                    .initialize(PropertyIDs.SI_CORPORATE_CATEGORIES, PropertyIDs.idToName(PropertyIDs.SI_CATEGORIES),
                    properties(), false, isNew());
        }
    }

    @Override
    public void retrievePropertySet(int propertySet) throws SDKException
    {
        int i = propertySet;
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            retrievePropertySet_aroundBody58(this, i);
            return;
        }
        retrievePropertySet_aroundBody59$advice(this, i, LoggingContextAspect.aspectOf(), null, ajc$tjp_29);
    }

    @Override
    public IInfoObject getParent() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return getParent_aroundBody60(this);
        }
        return (IInfoObject)getParent_aroundBody61$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_30);
    }

    @Override
    public IInfoObject getParent(int propertySet) throws SDKException
    {
        int i = propertySet;
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return getParent_aroundBody62(this, i);
        }
        return (IInfoObject)getParent_aroundBody63$advice(this, i, LoggingContextAspect.aspectOf(), null, ajc$tjp_31);
    }

    @Override
    public void save() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            save_aroundBody64(this);
            return;
        }
        save_aroundBody65$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_32);
    }

    @Override
    public void deleteNow() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            deleteNow_aroundBody66(this);
            return;
        }
        deleteNow_aroundBody67$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_33);
    }
}
