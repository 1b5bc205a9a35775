/*
 * Keeps the ordered list of files attached to an info object and turns list edits into pending
 * work against a file repository. Slot i of m_elements lines up with entry i of the property bag,
 * which stores that file's name, its size at SI_VALUE0+(i+1) and an optional cipher key at
 * SI_CIPHER0+(i+1); a null slot is filled lazily by get() with a RemoteFile built from those
 * properties. The add, replace, append and remove helpers change the bag and the element list
 * together, and most also queue a FileOpRecord; saveOps writes the queue out and doOps replays it
 * in order. commit() and abort() then pass through to each built element. When the files sit in
 * another object's folder (m_sharedDocs), an edit first copies them into this object's own folder.
 */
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
import com.torvevia.foundation.logging.LoggerManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.FileCipherHelper;
import com.dranetor.sdk.occa.filerepository.internal.FileCipherStream;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject;
import com.dranetor.sdk.occa.filerepository.internal.IGetStreamTx;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import com.dranetor.sdk.occa.infostore.IStreamingUploadFile;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.filerepository.internal.IFileTx;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Random;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IDHelper;
import com.sap.tracelog.Scope;
import org.aspectj.runtime.internal.AroundClosure;
/**
 * Extends AbstractList so callers can index and iterate it as a List. AbstractList's own
 * add(Object) and set throw UnsupportedOperationException, so new entries must come in through
 * addFile, addUniqueFile, addStreamingFile and the replace and append families. Externalizable is
 * why a public no-argument constructor exists.
 */
class Files extends AbstractList implements IFiles, ISecurityFiles, IFileUpdateListener, IInternalFiles, Externalizable
{
    /**
     * Assigned at the end of the static block, after all join point descriptors are built.
     */
    private static final ILogger LOG;
    /**
     * Starts null; getFRS() fills it from the host in m_pathURL at the first call and reuses it
     * after that.
     */
    private IFileRepository m_frs;
    /**
     * Set by setupProperties. checkRight reads the server version from it, getFRSviaName uses it
     * to open the repository, and removeSharedRefCount uses it to query. It is package-visible,
     * not private.
     */
    ISecuritySession m_session;
    /**
     * File path part of m_pathURL. setupProperties appends a '/' when it is missing, e.g. "/a/12"
     * becomes "/a/12/". getDestPath starts every destination path with it.
     */
    private String m_destFolder;
    /**
     * Repository URL of this object's folder. It is mirrored into the bag's SI_PATH by
     * propertyChanged() and getOwnFiles().
     */
    private String m_pathURL;
    /**
     * Array view over the bag, with the count in SI_NUM_FILES and names starting at SI_FILE0. Its
     * entry i must stay in step with m_elements slot i, so every helper that adds, sets or removes
     * one also does the same to the other.
     */
    private PropertyArrayHelper<String> m_bag;
    /**
     * The whole files bag. It holds SI_PATH, each file's size and each file's cipher key, keyed by
     * offsets from SI_VALUE0 and SI_CIPHER0.
     */
    private PropertyBag m_propBag;
    /**
     * One entry per stored file. A null entry means the object has not been built yet; get()
     * builds it on demand, and commit(), abort() and copy skip or build it as needed.
     */
    private List<IFile> m_elements;
	/**
	 * Stays null until the first remove() of a remote file. It is copied by clone and written by
	 * writeExternal.
	 */
	private List<String> m_removedFileURLs = null;
    /**
     * Used by checkRight when the server version is in the lower range; ignored when null.
     */
    private ISecurityInfo m_securityInfo;
    /**
     * Used by checkRight for every other server version; ignored when null.
     */
    private ISecurityInfo2 m_securityInfo2;
    /**
     * When true, checkDownloadRight checks m_downloadRightID against the caller.
     */
    private boolean m_enforceDownloadRight;
    private int m_downloadRightID;
    /**
     * Queue of pending add, replace, remove and append records, in the order they happened. It is
     * created by setupProperties or restored by readExternal, and methods such as saveOps and
     * isPendingFileOps expect it to be non-null.
     */
    private List<FileOpRecord> m_fileOps;
    /**
     * Passed to each new LocalFile, LocalStream and RemoteFile constructor as it is built.
     */
    private boolean m_bUploadContent;
    /**
     * Only stored, returned and serialized here.
     */
    private boolean m_enableAfterFileUpdatedEvent = false;
    /**
     * Compared in setupProperties with the last folder name of the path to decide whether the
     * files are shared.
     */
    private int m_infoObjID;
    /**
     * Source of createFrsUrl(), the right checks' isNew() test and the afterFileUpdate(index)
     * callbacks.
     */
    private InfoObject m_infoObj;
	
	/**
	 * True when the files live in a folder named for another object ID. Edits then first move the
	 * content into this object's own folder (getOwnFiles) and clear the flag.
	 */
	private boolean m_sharedDocs = false;
	
	/**
	 * Picks the sub-bag of a multilingual files property in clone; null maps to the "SOURCE"
	 * sub-bag.
	 */
	private Locale m_locale = null;

    // Static join point descriptors for the woven method executions
    private static final JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Each tjp descriptor is handed to the matching advice method, which reads its declaring type
     * and method name for the trace scope.
     */
    private static final JoinPoint.StaticPart ajc$tjp_1;

    private static final JoinPoint.StaticPart ajc$tjp_2;

    private static final JoinPoint.StaticPart ajc$tjp_3;

    private static final JoinPoint.StaticPart ajc$tjp_4;

    private static final JoinPoint.StaticPart ajc$tjp_5;

    private static final JoinPoint.StaticPart ajc$tjp_6;

    private static final JoinPoint.StaticPart ajc$tjp_7;

    private static final JoinPoint.StaticPart ajc$tjp_8;

    private static final JoinPoint.StaticPart ajc$tjp_9;

    private static final JoinPoint.StaticPart ajc$tjp_10;

    private static final JoinPoint.StaticPart ajc$tjp_11;

    private static final JoinPoint.StaticPart ajc$tjp_12;

    private static final JoinPoint.StaticPart ajc$tjp_13;

    private static final JoinPoint.StaticPart ajc$tjp_14;

    private static final JoinPoint.StaticPart ajc$tjp_15;

    private static final JoinPoint.StaticPart ajc$tjp_16;

    private static final JoinPoint.StaticPart ajc$tjp_17;

    private static final JoinPoint.StaticPart ajc$tjp_18;

    private static final JoinPoint.StaticPart ajc$tjp_19;

    private static final JoinPoint.StaticPart ajc$tjp_20;

    private static final JoinPoint.StaticPart ajc$tjp_21;

    private static final JoinPoint.StaticPart ajc$tjp_22;

    private static final JoinPoint.StaticPart ajc$tjp_23;

    private static final JoinPoint.StaticPart ajc$tjp_24;

    private static final JoinPoint.StaticPart ajc$tjp_25;

    private static final JoinPoint.StaticPart ajc$tjp_26;

    private static final JoinPoint.StaticPart ajc$tjp_27;

    private static final JoinPoint.StaticPart ajc$tjp_28;

    private static final JoinPoint.StaticPart ajc$tjp_29;

    private static final JoinPoint.StaticPart ajc$tjp_30;

    private static final JoinPoint.StaticPart ajc$tjp_31;

    private static final JoinPoint.StaticPart ajc$tjp_32;

    private static final JoinPoint.StaticPart ajc$tjp_33;

    private static final JoinPoint.StaticPart ajc$tjp_34;

    private static final JoinPoint.StaticPart ajc$tjp_35;

    private static final JoinPoint.StaticPart ajc$tjp_36;

    private static final JoinPoint.StaticPart ajc$tjp_37;

    private static final JoinPoint.StaticPart ajc$tjp_38;

    private static final JoinPoint.StaticPart ajc$tjp_39;

    private static final JoinPoint.StaticPart ajc$tjp_40;

    private static final JoinPoint.StaticPart ajc$tjp_41;

    private static final JoinPoint.StaticPart ajc$tjp_42;

    private static final JoinPoint.StaticPart ajc$tjp_43;

    private static final JoinPoint.StaticPart ajc$tjp_44;

    private static final JoinPoint.StaticPart ajc$tjp_45;


    /**
     * Builds all 46 join point descriptors once, when the class loads. Class.forName can throw the
     * checked ClassNotFoundException, so any failure is passed through rethrowUnchecked. A
     * throwable leaving a static initializer surfaces as ExceptionInInitializerError, or unchanged
     * if it is an Error, and the class then cannot be used.
     */
    static
    {
        try
        {
            // The factory ties every descriptor to this class and its source name.
            Factory factory = new org.aspectj.runtime.reflect.Factory("Files.java", Class.forName( "com.dranetor.sdk.occa.infostore.internal.Files" ));
            // Each signature string lists, separated by '-', the modifier flags, method name,
            // declaring type, parameter types, parameter names, thrown types and return type. Here
            // it describes copy(String) returning IFiles. The trailing int is a position stored
            // with the descriptor.
            ajc$tjp_0 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-copy-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:-destPath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFiles-" ), 327 );
            // Descriptor for get(int) returning IFile. It declares no thrown types, hence the
            // empty field between the two dashes.
            ajc$tjp_1 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-get-com.dranetor.sdk.occa.infostore.internal.Files-int:-index:--com.dranetor.sdk.occa.infostore.IFile-" ), 545 );
            ajc$tjp_10 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:java.lang.String:java.lang.String:java.lang.String:-prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-" ), 675 );
            ajc$tjp_11 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-long:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-size:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-" ), 679 );
            ajc$tjp_12 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-filePath:prefix:ext:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 685 );
            ajc$tjp_13 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:java.lang.String:java.lang.String:java.lang.String:boolean:-file:prefix:ext:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 693 );
            ajc$tjp_14 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:boolean:-filePath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 701 );
            ajc$tjp_15 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:boolean:-file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 709 );
            ajc$tjp_16 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:-filePath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 717 );
            ajc$tjp_17 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:-file:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 721 );
            ajc$tjp_18 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-[B:java.lang.String:java.lang.String:java.lang.String:-stream:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 726 );
            ajc$tjp_19 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-[B:-stream:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 730 );
            ajc$tjp_2 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-remove-com.dranetor.sdk.occa.infostore.internal.Files-int:-index:--com.dranetor.sdk.occa.infostore.IFile-" ), 557 );
            ajc$tjp_20 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:java.lang.String:java.lang.String:-prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-" ), 735 );
            ajc$tjp_21 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-long:java.lang.String:java.lang.String:java.lang.String:-size:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-" ), 740 );
            ajc$tjp_22 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-index:filePath:prefix:ext:destFilename:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 753 );
            ajc$tjp_23 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-index:file:prefix:ext:destFilename:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 761 );
            ajc$tjp_24 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:boolean:-index:filePath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 769 );
            ajc$tjp_25 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:boolean:-index:file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 777 );
            ajc$tjp_26 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:-index:filePath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 785 );
            ajc$tjp_27 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:-index:file:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 789 );
            ajc$tjp_28 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:[B:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-index:stream:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 794 );
            ajc$tjp_29 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceWithStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-index:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 799 );
            ajc$tjp_3 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-filePath:prefix:ext:destFilename:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 622 );
            ajc$tjp_30 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceWithStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-int:long:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-index:size:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 803 );
            ajc$tjp_31 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-index:filePath:prefix:ext:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 810 );
            ajc$tjp_32 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:java.lang.String:java.lang.String:java.lang.String:boolean:-index:file:prefix:ext:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 818 );
            ajc$tjp_33 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:boolean:-index:filePath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 826 );
            ajc$tjp_34 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:boolean:-index:file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 834 );
            ajc$tjp_35 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:-index:filePath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 842 );
            ajc$tjp_36 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:-index:file:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 846 );
            ajc$tjp_37 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:[B:java.lang.String:java.lang.String:java.lang.String:-index:stream:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 852 );
            ajc$tjp_38 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:[B:-index:stream:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 856 );
            ajc$tjp_39 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUniqueWithStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:java.lang.String:java.lang.String:-index:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 862 );
            ajc$tjp_4 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-file:prefix:ext:destFilename:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 632 );
            ajc$tjp_40 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUniqueWithStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-int:long:java.lang.String:java.lang.String:java.lang.String:-index:size:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 867 );
            ajc$tjp_41 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-append-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:boolean:-index:file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 876 );
            ajc$tjp_42 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-append-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:boolean:-index:filepath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 881 );
            ajc$tjp_43 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-append-com.dranetor.sdk.occa.infostore.internal.Files-int:[B:-index:stream:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 885 );
            ajc$tjp_44 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-commit-com.dranetor.sdk.occa.infostore.internal.Files---com.dranetor.sdk.exception.SDKException:-void-" ), 892 );
            ajc$tjp_45 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-abort-com.dranetor.sdk.occa.infostore.internal.Files----void-" ), 940 );
            ajc$tjp_5 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:boolean:-filePath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 641 );
            ajc$tjp_6 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:boolean:-file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 650 );
            ajc$tjp_7 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:-filePath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 658 );
            ajc$tjp_8 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:-file:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 662 );
            ajc$tjp_9 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-[B:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-stream:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 669 );
            // The logger is created last, so a failure in any earlier step leaves it unset and the
            // class unusable.
            LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.infostore.internal.Files" );
        }
        catch ( Throwable failure )
        {
            // rethrowUnchecked always throws itself; the throw keyword only tells the compiler
            // that the block ends here.
            throw rethrowUnchecked( failure );
        }
    }

    /**
     * Needed by Externalizable. readExternal fills the serialized fields, and the bag, session and
     * path must then come from readFrom with initFiles false before the object is usable.
     */
    public Files()
    {
    }

	/**
	 * Class constructor.
	 **/
	public Files(Locale locale) {
		// Boolean.getBoolean is true only when that JVM system property exists and equals "true"
		// ignoring case, so by default content is not uploaded promptly.
		if (Boolean.getBoolean("businessobjects.object.files.uploadpromptly")) {
			m_bUploadContent = true;
		} else {
			m_bUploadContent = false;
		}
		
		// Kept for copy() and clone(), which build their new Files with the same locale.
		m_locale = locale;
	}

	/**
	 * Writes each pending record into a new bag entry of destBag, with the entry count kept under
	 * SI_TOTAL. The records go out in queue order so doOps can replay them in the order they were
	 * made. m_fileOps must be non-null.
	 */
	void saveOps(PropertyBag destBag) {

		// The helper both counts and creates the nested entries; add(null, Property.BAG) appends
		// one empty sub-bag per record for record.save to fill.
		PropertyArrayHelper<PropertyBag> helper = new PropertyArrayHelper<PropertyBag>(destBag, PropertyIDs.SI_TOTAL);
		Iterator<FileOpRecord> iter = m_fileOps.iterator();
		while (iter.hasNext()) {
			FileOpRecord record = iter.next();
			record.save(helper.add(null, Property.BAG).getPropertyBag());
		}
	}

	/**
	 * Replays saved records against this list, one at a time, in stored order. Indexes inside the
	 * records refer to the list as it was when each record was made, so reordering them would hit
	 * the wrong slots. Each replay goes back through the normal helpers, so rights are checked
	 * again and new records are queued again. A record of any other type is skipped.
	 */
	void doOps(PropertyBag fileOpBag) throws SDKException {
		PropertyArrayHelper<PropertyBag> helper = new PropertyArrayHelper<PropertyBag>(fileOpBag, PropertyIDs.SI_TOTAL);
		Iterator<PropertyBag> itr = helper.iterator();
		while (itr.hasNext()) {
			PropertyBag bag = itr.next();
			FileOpRecord record = new FileOpRecord(bag);
			// ADD replays through addHelper(FileOpRecord). Because encryption is decided by
			// rec.key being non-null, a new key is generated rather than the stored one reused.
			if (record.type == FileOpType.ADD) {
				addHelper(record);
			} else if (record.type == FileOpType.REPLACE) {
				replaceHelper(record);
			} else if (record.type == FileOpType.REMOVE) {
				// Goes through the public remove(), so a failed right check here arrives as
				// UnsupportedOperationException rather than SDKException.
				remove(record.index);
			} else if (record.type == FileOpType.APPEND) {
				appendHelper(record);
			}
		}
	}

	/**
	 * set this objects download right
	 */
	@Override
	public void setEnforceDownloadRight(boolean enforce, int rightID) {
		// Both values are copied by clone and written by writeExternal.
		m_enforceDownloadRight = enforce;
		m_downloadRightID = rightID;
	}

	/**
	 * check to see if the calling user has download right
	 * 
	 * @exception SDKException if does not have right 
	 */
	@Override
	public void checkDownloadRight() throws SDKException {
		// With enforcement off, nothing is checked. With it on, checkRight still passes silently
		// for a new info object or when the matching security info is null.
		if (m_enforceDownloadRight) {
			//perform the check on the calling user
			checkRight(m_downloadRightID);
		}
	}

	/**
	 * Initialisor
	 **/
	void initialize(PropertyBag bag, String defaultPathURL, ISecuritySession session, InfoObject infoObj) {
		// Sets up a view over an existing bag for clone(). No security info or pending records are
		// taken, and every stored file starts as a null slot.
		m_infoObjID = infoObj.getID();
		m_infoObj = infoObj;

		// A bag without SI_PATH takes the caller's default URL. Unlike readFrom, it does not write
		// that URL back into the bag here.
		m_pathURL = bag.getString(PropertyIDs.SI_PATH);
		if (m_pathURL == null) {
			m_pathURL = defaultPathURL;
		}
		// srcIsNew is passed as false, so the files count as shared whenever the path's last
		// folder name is not this object's ID.
		setupProperties(bag, session, true, null, false);
	}

	/**
	 * Binds this list to a bag read from storage, or to a copy's bag. initFiles true gives one
	 * null slot per stored file. initFiles false re-links elements restored by readExternal.
	 * fileOps, when non-empty, is cloned and rebased into this folder. srcIsNew stops a new source
	 * from being marked shared.
	 */
	void readFrom(PropertyBag bag, ISecuritySession session, ISecurityInfo securityInfo, ISecurityInfo2 securityInfo2, boolean initFiles, InfoObject infoObj, List<FileOpRecord> fileOps, boolean srcIsNew) {

		m_infoObjID = infoObj.getID();
		m_securityInfo = securityInfo;
		m_securityInfo2 = securityInfo2;
		m_infoObj = infoObj;

		// A null path means the object has no files folder yet; one is then created below.
		m_pathURL = bag.getString(PropertyIDs.SI_PATH);

		boolean isPropChanged = false;
		if (m_pathURL == null) {
			//no path stored: make sure a file count exists and create a new FRS url
			Property property = bag.getItem(PropertyIDs.SI_NUM_FILES);
			if (property == null) {
				// SI_NUM_FILES is set to 0 only when missing, so the array helper built in
				// setupProperties sees an empty list rather than no count.
				bag.setProperty(PropertyIDs.SI_NUM_FILES, 0);
			}
			// The new URL comes from the info object, so files added later land in that object's
			// own folder.
			m_pathURL = m_infoObj.createFrsUrl();
			isPropChanged = true;
		}

		// Must run before propertyChanged(), because that method writes through m_propBag, which
		// setupProperties assigns. Calling it earlier would use the previous bag or fail on null.
		setupProperties(bag, session, initFiles, fileOps, srcIsNew);

		// The new path is written back into the bag only when it was created here, so an existing
		// SI_PATH is never rewritten on read.
		if (isPropChanged) {
			propertyChanged();
		}
	}

	/**
	 * Called after every change to m_pathURL so that saving the bag keeps the current folder.
	 */
	void propertyChanged() {
		//update the property bag when any of our fields change
		m_propBag.setProperty(PropertyIDs.SI_PATH, m_pathURL);
	}

	/**
	 * The folder may change only while there are no files and no pending records; otherwise
	 * SDKException.Unexpected is thrown. m_destFolder and a cached m_frs are not recomputed here.
	 */
	void setPathURL(String pathURL) throws SDKException {
		if ((m_elements.size() != 0) || (m_fileOps.size() != 0))
			throw new SDKException.Unexpected();

		m_pathURL = pathURL;
		propertyChanged();
	}

	/**
	 * Counts built and unbuilt slots alike. Raising the aspect's counter for the body makes calls
	 * nested inside it skip the trace advice.
	 */
	@Override
	public int size() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return m_elements.size();
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public String getFRSPathURL() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// May differ from the bag's SI_PATH only between a change and the next
			// propertyChanged().
			return m_pathURL;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Returns, whether content will be uploaded to the FRS immediately.
	 */
	@Override
	public boolean isUploadToFRSPromptly() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return m_bUploadContent;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Sets, whether all content is going to be uploaded to the FRS immediately.
	 */
	@Override
	public void setUploadToFRSPromptly(boolean bUploadToFrsPromptly) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// The value is read when each later file object is built and passed to its
			// constructor; copy() passes it on to the new Files.
			m_bUploadContent = bUploadToFrsPromptly;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	//clone this files object
	Files clone(InfoObject destinationObject) {
		//create an empty files object
		Files copiedFiles = new Files(m_locale);
		//get the files property from the destination object
		Property copiedFilesProp =
			(Property) (destinationObject.properties().getProperty(PropertyIDs.SI_FILES));
		//if the property doesn't exist don't do anything
		if (copiedFilesProp == null) {
			// With no SI_FILES on the destination, null is returned and nothing is copied, so
			// callers must handle a missing clone.
			return null;
		}
		//get the files bag
		PropertyBag copiedFilesBag = copiedFilesProp.getPropertyBag();
		// For multilingual files, each locale keeps its own sub-bag inside SI_FILES. This picks
		// that sub-bag and creates an empty one when missing.
		if (m_infoObj.isMultilingualFiles()) {
			String subBagName;
			if(m_locale == null) {
				subBagName = "SOURCE";
			} else {
				// Example: Locale "en_US" gives the sub-bag name "EN_US". Locale.ENGLISH keeps the
				// upper-casing independent of the default locale.
				subBagName = m_locale.toString().toUpperCase(Locale.ENGLISH);
			}
			// An empty new sub-bag makes initialize() see no files. The element list copied below
			// still holds the source's entries.
			PropertyBag tempBag = copiedFilesBag.getPropertyBag(subBagName);
			if (tempBag == null) {
				tempBag = copiedFilesBag.addItem(subBagName, null, Property.BAG).getPropertyBag();
			}
			copiedFilesBag = tempBag;
		}
		//initialize the new Files object with the files bag
		copiedFiles.initialize(copiedFilesBag, m_pathURL, destinationObject.getSession(), destinationObject);
		//if we have fileOps, clone them over aswell
		if (m_fileOps != null) {
			// Each record is copied through its clone(), so later edits to either object's queue
			// stay separate.
			copiedFiles.m_fileOps = new ArrayList<FileOpRecord>(m_fileOps.size());
			Iterator<FileOpRecord> opIt = m_fileOps.iterator();
			while (opIt.hasNext()) {
				FileOpRecord op = opIt.next();
				copiedFiles.m_fileOps.add(op.clone());
			}
		}
		if (m_removedFileURLs != null) {
			// The URL strings are added one by one into a new list, so removals recorded later by
			// one object do not appear in the other.
			copiedFiles.m_removedFileURLs = new ArrayList<String>(m_removedFileURLs.size());
			Iterator<String> rmFileIt = m_removedFileURLs.iterator();
			while (rmFileIt.hasNext()) {
				String url = rmFileIt.next();
				copiedFiles.m_removedFileURLs.add(url);
			}
		}
		if (m_elements != null) {
			// Only the list is new; both Files objects hold the same IFile instances, so
			// committing or aborting one element affects both.
			copiedFiles.m_elements = new ArrayList<IFile>(m_elements.size());
			Iterator<IFile> fileIt = m_elements.iterator();
			while (fileIt.hasNext()) {
				IFile file = fileIt.next();
				copiedFiles.m_elements.add(file);
			}
		}
		// The download-right settings carry over; the upload flag and the security info do not.
		copiedFiles.m_downloadRightID = m_downloadRightID;
		copiedFiles.m_enforceDownloadRight = m_enforceDownloadRight;
		return copiedFiles;
	}

	@Override
	public IFiles copy(String destPath) throws SDKException {
		// The AspectJ cflow counter isValid() is true while a counted body on this thread is
		// running. When it is not, the call goes through the advice so that the outermost public
		// call opens a trace scope; nested calls run the body directly.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (IFiles) copy_aroundBody1$advice(this, destPath, LoggingContextAspect.aspectOf(), null, ajc$tjp_0);
		}
		return copy_aroundBody0(this, destPath);
	}

	public IFiles copy(String destPath, boolean srcIsNew) throws SDKException {
		// Copies within the same deployment, using this object's own info object as the
		// destination owner.
		return copy(destPath, srcIsNew, m_infoObj, false);

	}

	/**
	 * Builds a new Files over a copy of this bag pointed at destPath and carries the pending
	 * records over. The elements are then copied by content or by reference depending on host and
	 * encryption. Right 61 is checked first, and both URLs must parse as FrsURL or
	 * SDKException.URIFormat names the bad one.
	 */
	public IFiles copy(String destPath, boolean srcIsNew, InfoObject obj, boolean copyAcrossDeployments) throws SDKException {
		checkRight(61);

		// Working on a copy leaves this bag's SI_PATH and sizes untouched while the new object
		// rewrites its own.
		PropertyBag copy = m_propBag.copy();

		copy.setProperty(PropertyIDs.SI_PATH, destPath);
		Files result = new Files(getLocale());
		
		// m_fileOps is handed over here, and setupProperties on the new object clones each record
		// and rebases its destPath into destPath's folder.
		result.readFrom(copy, m_session, m_securityInfo, m_securityInfo2, true, obj, m_fileOps, srcIsNew);
		result.setUploadToFRSPromptly(m_bUploadContent);

		FrsURL destURL = null;
		FrsURL srcURL = null;
		try {
			destURL = new FrsURL(destPath);
		} catch (SILibException e) {
			throw new SDKException.URIFormat(destPath, e);
		}
		try {
			srcURL = new FrsURL(m_pathURL);
		} catch (SILibException e) {
			throw new SDKException.URIFormat(m_pathURL, e);
		}
		boolean sameFrs = (srcURL.getHost().equalsIgnoreCase(destURL.getHost()) && !copyAcrossDeployments);

		copyFileElements(result, destURL, sameFrs);

		return result;
	}

	/**
	 * Copy the file elements over to the destination Files
	 * @param destFiles the destination Files
	 * @param destContainerURL the destination container's FRS url
	 * @param copyToSameFrsHost whether we are copying to the same FRS host
	 * @throws SDKException
	 */
	private void copyFileElements(Files destFiles, FrsURL destContainerURL, boolean copyToSameFrsHost) throws SDKException {
		//Remember the list of old elements which we'll need later
		List<IFile> oldElements = destFiles.m_elements;
		//Create a new list of elements for us to fill
		destFiles.m_elements = new ArrayList<IFile>(oldElements.size());
		// Walks the source by index, so each copied element is appended to the destination in the
		// same order. The old destination list is used only for its size.
		for (int i = 0; i < m_elements.size(); i++) {

			// get(i) builds any null slot as a RemoteFile first, so unbuilt slots are copied as
			// remote files.
			IFile file = get(i);

			String currentCipherKey = null;
			String newCipherKey = null;
			// An encrypted file gets a fresh key for the copy. The old key is needed to decrypt
			// remote content before it is encrypted again under the new one.
			if (file.isEncrypted()) {
				currentCipherKey = getCipherKey(i);
				newCipherKey = getFRS().generateKey().getSerializedString();
			}

			// LocalFile entries are re-read from disk, in-memory streams are duplicated, streaming
			// uploads become new empty uploads, and remote files are copied through
			// copyRemoteFile.
			if (file instanceof LocalFile) {
				copyLocalFile(destFiles, (LocalFile)file, newCipherKey);
			} else if (file instanceof LocalStream) {
				copyLocalStream(destFiles, (LocalStream)file, i);
			} else if (file instanceof LocalStreamingUploadFile) {
				copyLocalStreamingUploadFile(destFiles, (LocalStreamingUploadFile)file, i);
			} else if (file instanceof RemoteFile) {
				RemoteFile currentFile = (RemoteFile)file;
				// For a RemoteFile the source object is its current URL; for a NewRemoteFile that
				// has not been committed yet, it is the URL it was copied from.
				copyRemoteFile(destFiles, currentFile.getURL(), destContainerURL.toString(), currentFile.getDestRelativePath(),
					currentFile.getSize(), i, copyToSameFrsHost, currentCipherKey, newCipherKey);
			} else if (file instanceof NewRemoteFile) {
				NewRemoteFile currentFile = (NewRemoteFile) file;
				copyRemoteFile(destFiles, currentFile.getOriginalURL(), destContainerURL.toString(), currentFile.getDestRelativePath(),
					currentFile.getSize(), i, copyToSameFrsHost, currentCipherKey, newCipherKey);
			}

			//Update the cipher key
			if (newCipherKey != null) {
				// Stores the new key under slot i of the destination bag through the
				// index-adjusting overload, which falls back to i when the element is not found.
				destFiles.updateCipherKey(i, newCipherKey);
			}
		}
	}

	/**
	 * Either adds a NewRemoteFile that points at the existing repository object, or downloads the
	 * whole content into memory and writes it to destContainerURL as a new object. The first path
	 * is taken only on the same host with no re-keying.
	 */
	private void copyRemoteFile(Files destFiles, String srcObjURL, String destContainerURL, String destRelativePath, long fileSize, int fileIndex, boolean copyToSameFrsHost, String oldCipherKey, String newCipherKey) throws SDKException {
		IFileRepositoryObject fileObject = getFRS().get(srcObjURL);
		// Without a new key, a same-host copy needs no data transfer; the content is copied when
		// the new file is committed.
		if (copyToSameFrsHost && newCipherKey == null) {
			NewRemoteFile newFile = new NewRemoteFile();
			newFile.initialize(fileObject, destContainerURL, destRelativePath, fileSize);
			destFiles.m_elements.add(newFile);
		} else {
			// The full file is buffered in memory, so large files cost their full size in heap
			// during the copy.
			ByteArrayOutputStream oStream = new ByteArrayOutputStream();
			// commit() performs the download into oStream; before it the buffer is empty.
			IGetStreamTx getTx = fileObject.download(oStream);
			getTx.commit();
			long size;
			byte[] input;
			if (newCipherKey == null) {
				input = oStream.toByteArray();
				size = input.length;
			} else {
				// Decrypts with the source key and encrypts with the new key. Example: 1000 stored
				// bytes that decrypt to 990 bytes record a size of 990, the plain length.
				FileCipherStream decryptionStream = FileCipherHelper.generateDecryptionStream(oldCipherKey);
				byte[] unencryptedData = decryptionStream.update(oStream.toByteArray());

				FileCipherStream encryptionStream = FileCipherHelper.generateEncryptionStream(newCipherKey);
				byte[] encryptedData = encryptionStream.update(unencryptedData);
				input = encryptedData;
				size = unencryptedData.length;
			}

			// The 6-argument getDestPath passes no GUID, so the result is m_destFolder of the
			// destination plus the relative path, e.g. "/b/20/" + "report.rpt".
			String destPath = destFiles.getDestPath(null, null, null, destRelativePath, null, false);
			LocalStream localStream = new LocalStream(destFiles.getFRS(), input, destPath, null, null, null, false, destFiles.m_bUploadContent);

			// Committed at once, so the content exists at destPath before the RemoteFile below
			// refers to it.
			localStream.commit();
			// The RemoteFile takes its name from the destination bag at fileIndex, which readFrom
			// filled from the copied bag.
			RemoteFile newRemoteFile = new RemoteFile(destFiles.getFRS(), destFiles.m_bag.get(fileIndex), destFiles, destFiles, size, fileIndex, destFiles.m_bUploadContent, destFiles, destFiles.m_sharedDocs, m_infoObj);
			destFiles.m_elements.add(newRemoteFile);
		}
	}

	/**
	 * A streaming upload has no content yet, so the copy is a new empty upload with the same
	 * prefix, extension, subfolder and name, sized 0 and placed at srcFileIndex.
	 */
	private void copyLocalStreamingUploadFile(Files destFiles, LocalStreamingUploadFile srcFile, int srcFileIndex) throws SDKException {
		String destPath = destFiles.getDestPath(
			null, srcFile.getDestPrefix(), srcFile.getDestExt(), srcFile.getName(), srcFile.getDestSubDir(), false);
		LocalStreamingUploadFile newUpload = new LocalStreamingUploadFile(destFiles.getFRS(),
			0L,
			destPath,
			srcFile.getDestPrefix(),
			srcFile.getDestExt(),
			srcFile.getDestSubDir(),
			destFiles,
			srcFileIndex,
			false,
			m_infoObj);
		destFiles.m_elements.add(newUpload);
	}

	/**
	 * Reads the whole in-memory stream byte by byte into a new array and builds an independent
	 * LocalStream at the same name under the destination folder.
	 */
	private void copyLocalStream(Files destFiles, LocalStream srcStream, int updateSizeIndex) throws SDKException {
		String destPath =
			destFiles.getDestPath(null, srcStream.getDestPrefix(), srcStream.getDestExt(), srcStream.getName(), srcStream
				.getDestSubDir(), false);
		ByteArrayOutputStream oStream = new ByteArrayOutputStream();
		try {
			InputStream iStream = srcStream.getInputStream();
			int b;
			while ((b = iStream.read()) != -1) {
				oStream.write(b);
			}
			// reset() rewinds the source stream so it can still be read later. A stream that
			// cannot reset throws IOException, reported as SDKException.Unexpected.
			iStream.reset();
		} catch (IOException e) {
			throw new SDKException.Unexpected(e);
		}
		byte[] newStream = oStream.toByteArray();
		LocalStream localStream =
			new LocalStream(
				destFiles.getFRS(),
				newStream,
				destPath,
				srcStream.getDestPrefix(),
				srcStream.getDestExt(),
				srcStream.getDestSubDir(),
				false,
				destFiles.m_bUploadContent);
		// makeUniqueName is false here even if the source asked for a unique name, because
		// destPath already holds the final name.
		destFiles.m_elements.add(localStream);
	}

	private void copyLocalFile(Files destFiles, LocalFile srcFile, String newCipherKey) throws SDKException {
		FileOpRecord rec = srcFile.getFileOpRecord();
		// Uses the position of the source's record in this queue to find the rebased record in the
		// destination queue. A record missing from the queue gives -1, and get(-1) then throws
		// IndexOutOfBoundsException.
		int opIndex = m_fileOps.indexOf(rec);
		FileOpRecord destRec = destFiles.m_fileOps.get(opIndex);

		String filePath = null;
		File file = null;
		// A non-empty fileURI is preferred over filePath; it is used only when absolute, since new
		// File(URI) needs an absolute file URI.
		if (destRec.fileURI != null && destRec.fileURI.length() > 0) {
			URI absoluteURI  = URI.create(destRec.fileURI);
			if (absoluteURI.isAbsolute()) {
				file = new File(absoluteURI);
				filePath = file.getAbsolutePath();
			}
		} else {
			filePath = destRec.filePath;
			file = new File(filePath);
		}
		// The local file must still be readable when the copy is made; otherwise
		// SDKException.FileNotFound names it.
		if (!file.canRead()) {
			throw new SDKException.FileNotFound(filePath); 
		}
		// Builds a fresh ADD record with no prefix, extension, name or subfolder, because
		// destRec.destPath already holds the full rebased destination, and the copy's new key.
		FileOpRecord tempRec =
			new FileOpRecord(
				FileOpType.ADD,
				destRec.index,
				filePath,
				file.toURI().toString(),
				null,
				null,
				null,
				null,
				destRec.deleteLocalFile,
				false,
				destRec.destPath,
				newCipherKey);
		// The LocalFile's slot is the destination list's current size, i.e. the position it is
		// appended at on the next line.
		LocalFile localFile =
			new LocalFile(
				destFiles.getFRS(), file, tempRec, destFiles.m_bUploadContent, m_infoObj, destFiles.m_elements.size(), newCipherKey);
		destFiles.m_elements.add(localFile);
	}

	@Override
	public IProperties properties() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Assumes the bag handed to setupProperties also implements IProperties; otherwise
			// this cast throws ClassCastException.
			return (IProperties) m_propBag;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public IFile get(int index) {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			// Same routing as copy: only a call made outside any counted body goes through the
			// trace advice.
			return (IFile) get_aroundBody3$advice(this, index, LoggingContextAspect.aspectOf(), null, ajc$tjp_1);
		}
		return get_aroundBody2(this, index);
	}

	@Override
	public IFile remove(int index) {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			// remove must keep List's signature, so its body turns right failures into
			// UnsupportedOperationException.
			return (IFile) remove_aroundBody5$advice(this, index, LoggingContextAspect.aspectOf(), null, ajc$tjp_2);
		}
		return remove_aroundBody4(this, index);
	}

	@Override
	public ILocalFile addFile(String filePath, String prefix, String ext,
			String destFilename, String subDir, boolean deleteLocalFile)
			throws SDKException
	{
		// Routes to addHelper with makeUniqueName false and no encryption, so the stored name
		// comes from destFilename or from the local file's name.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (ILocalFile) addFile_aroundBody7$advice(this, filePath, prefix, ext, destFilename, subDir,
				deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_3);
		}
		return addFile_aroundBody6(this, filePath, prefix, ext, destFilename, subDir, deleteLocalFile);
	}

	/**
	 * Not routed through the aspect; it calls the helper directly and can request encryption.
	 */
	public ILocalFile addFile(String filePath, String prefix, String ext,
			String destFilename, String subDir, boolean deleteLocalFile, boolean encryptFile)
			throws SDKException
	{
			// A null filePath here makes addHelperWithGUID throw InvalidArg("null").
			return addHelper(filePath, null, prefix, ext, destFilename, subDir, deleteLocalFile, false, encryptFile);
	}

	@Override
	public ILocalFile addFile(File file, String prefix, String ext,
			String destFilename, String subDir, boolean deleteLocalFile)
			throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (ILocalFile) addFile_aroundBody9$advice(this, file, prefix, ext, destFilename, subDir,
				deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_4);
		}
		return addFile_aroundBody8(this, file, prefix, ext, destFilename, subDir, deleteLocalFile);
	}

	public ILocalFile addFile(File file, String prefix, String ext,
			String destFilename, String subDir, boolean deleteLocalFile, boolean encryptFile)
			throws SDKException
	{
			// Same as the path form, but the caller passes a File; passing null makes
			// addHelperWithGUID throw InvalidArg("null").
			return addHelper(null, file, prefix, ext, destFilename, subDir, deleteLocalFile, false, encryptFile);
	}

	@Override
	public ILocalFile addFile(String filePath, boolean deleteLocalFile)
			throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			// The body fills prefix, extension, name and subfolder with null, so the name comes
			// from the local file.
			return (ILocalFile) addFile_aroundBody11$advice(this, filePath, deleteLocalFile,
				LoggingContextAspect.aspectOf(), null, ajc$tjp_5);
		}
		return addFile_aroundBody10(this, filePath, deleteLocalFile);
	}

	public ILocalFile addFile(String filePath, boolean deleteLocalFile, boolean encryptFile)
			throws SDKException
	{
			// With destFilename null and unique naming off, getDestPath appends the local file's
			// own name, e.g. "/a/7/" + "x.doc".
			return addFile(filePath, null, null, null, null, deleteLocalFile, encryptFile);
	}

	@Override
	public ILocalFile addFile(File file, boolean deleteLocalFile) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			// The body forwards to the six-argument File overload with nulls, which routes through
			// the aspect again only if no body is already counted.
			return (ILocalFile) addFile_aroundBody13$advice(this, file, deleteLocalFile,
				LoggingContextAspect.aspectOf(), null, ajc$tjp_6);
		}
		return addFile_aroundBody12(this, file, deleteLocalFile);
	}

	public ILocalFile addFile(File file, boolean deleteLocalFile, boolean encryptFile) throws SDKException
	{
			// Encryptable variant of addFile(File, boolean); a fresh key is generated only when
			// encryptFile is true.
			return addFile(file, null, null, null, null, deleteLocalFile, encryptFile);
	}

	@Override
	public ILocalFile addFile(String filePath) throws SDKException {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			// The body calls addFile(filePath, false), so the local file is kept.
			return (ILocalFile) addFile_aroundBody15$advice(this, filePath, LoggingContextAspect.aspectOf(), null,
				ajc$tjp_7);
		}
		return addFile_aroundBody14(this, filePath);
	}

    @Override
    public ILocalFile addFile(File file) throws SDKException
    {
        // Outside an active logging context the call is routed through the logging advice
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addFile_aroundBody17$advice(this, file, LoggingContextAspect.aspectOf(), null, ajc$tjp_8);
        return addFile_aroundBody16(this, file);
    }

    @Override
    public ILocalFile addFile(byte[] stream, String prefix, String ext, String destFilename, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addFile_aroundBody19$advice(this, stream, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_9);
        return addFile_aroundBody18(this, stream, prefix, ext, destFilename, subDir);
    }

    @Override
    public IStreamingUploadFile addStreamingFile(String prefix,
                                                 String ext,
                                                 String destFilename,
                                                 String subDir)
                                                 throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IStreamingUploadFile)addStreamingFile_aroundBody21$advice(this, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_10);
        return addStreamingFile_aroundBody20(this, prefix, ext, destFilename, subDir);
    }

    @Override
    public IStreamingUploadFile addStreamingFile(long size, String prefix,
            String ext,
            String destFilename,
            String subDir)
            throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IStreamingUploadFile)addStreamingFile_aroundBody23$advice(this, size, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_11);
        return addStreamingFile_aroundBody22(this, size, prefix, ext, destFilename, subDir);
    }

    @Override
    public ILocalFile addUniqueFile(String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody25$advice(this, filePath, prefix, ext, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_12);
        return addUniqueFile_aroundBody24(this, filePath, prefix, ext, subDir, deleteLocalFile);
    }

    public ILocalFile addUniqueFile(String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// Like the routed form, but can encrypt. Passing both filePath and file as non-null is
    	// rejected with InvalidArg.
    	return addHelper(filePath, null/*file*/, prefix, ext, null, subDir, deleteLocalFile, true, encryptFile);
    }

    @Override
    public ILocalFile addUniqueFile(File file, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody27$advice(this, file, prefix, ext, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_13);
        return addUniqueFile_aroundBody26(this, file, prefix, ext, subDir, deleteLocalFile);
    }
    
    public ILocalFile addUniqueFile(File file, String prefix, String ext, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// File-based unique add with optional encryption; prefix, extension and subfolder still
    	// shape the destination path.
    	return addHelper(null /*filePath*/, file, prefix, ext, null, subDir, deleteLocalFile, true, encryptFile);
    }
    
    @Override
    public ILocalFile addUniqueFile(String filePath, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody29$advice(this, filePath, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_14);
        return addUniqueFile_aroundBody28(this, filePath, deleteLocalFile);
    }
    public ILocalFile addUniqueFile(String filePath, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// Defaults prefix, extension and subfolder to null before the unique add.
    	return addUniqueFile(filePath, null, null, null, deleteLocalFile, encryptFile);	
    }
    @Override
    public ILocalFile addUniqueFile(File file, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody31$advice(this, file, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_15);
        return addUniqueFile_aroundBody30(this, file, deleteLocalFile);
    }
    public ILocalFile addUniqueFile(File file, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// Same defaults as the path form, for a File argument.
    	return addUniqueFile(file, null, null, null, deleteLocalFile, encryptFile); 
    }
    
    @Override
    public ILocalFile addUniqueFile(String filePath) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody33$advice(this, filePath, LoggingContextAspect.aspectOf(), null, ajc$tjp_16);
        return addUniqueFile_aroundBody32(this, filePath);
    }
    @Override
    public ILocalFile addUniqueFile(File file) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody35$advice(this, file, LoggingContextAspect.aspectOf(), null, ajc$tjp_17);
        return addUniqueFile_aroundBody34(this, file);
    }
    @Override
    public ILocalFile addUniqueFile(byte[] stream, String prefix, String ext, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody37$advice(this, stream, prefix, ext, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_18);
        return addUniqueFile_aroundBody36(this, stream, prefix, ext, subDir);
    }
    @Override
    public ILocalFile addUniqueFile(byte[] stream) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody39$advice(this, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_19);
        return addUniqueFile_aroundBody38(this, stream);
    }
    @Override
    public IStreamingUploadFile addUniqueStreamingFile(String prefix, String ext, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IStreamingUploadFile)addUniqueStreamingFile_aroundBody41$advice(this, prefix, ext, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_20);
        return addUniqueStreamingFile_aroundBody40(this, prefix, ext, subDir);
    }
    @Override
    public IStreamingUploadFile addUniqueStreamingFile(long size, String prefix, String ext, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IStreamingUploadFile)addUniqueStreamingFile_aroundBody43$advice(this, size, prefix, ext, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_21);
        return addUniqueStreamingFile_aroundBody42(this, size, prefix, ext, subDir);
    }

    @Override
    public ILocalFile addFileWithGUID(File file, String prefix, String ext, String destFilename, String guid, String subDir, boolean deleteLocalFile) throws SDKException
    {
    	// The caller supplies the GUID instead of getting one from the hot-backup check; unique
    	// naming and encryption are both off.
    	return addHelperWithGUID(null, file, prefix, ext, destFilename, guid, subDir, deleteLocalFile, false, false);
    }
    
    @Override
    public IFile replace(int index, String filePath, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody45$advice(this, index, filePath, prefix, ext, destFilename, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_22);
        return replace_aroundBody44(this, index, filePath, prefix, ext, destFilename, subDir, deleteLocalFile);
    }
    public IFile replace(int index, String filePath, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// Encryptable replace; a new key is generated only when encryptFile is true, and the
    	// slot's stored key is then updated.
    	return replaceHelper(index, filePath, null, prefix, ext, destFilename, subDir, deleteLocalFile, false, encryptFile);
    }
    
    @Override
    public IFile replace(int index, File file, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody47$advice(this, index, file, prefix, ext, destFilename, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_23);
        return replace_aroundBody46(this, index, file, prefix, ext, destFilename, subDir, deleteLocalFile);
    }
    
    public IFile replace(int index, File file, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// File-object counterpart of the encryptable replace above.
    	return replaceHelper(index, null, file, prefix, ext, destFilename, subDir, deleteLocalFile, false, encryptFile);
    }
    
    @Override
    public IFile replace(int index, String filePath, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody49$advice(this, index, filePath, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_24);
        return replace_aroundBody48(this, index, filePath, deleteLocalFile);
    }
    public IFile replace(int index, String filePath, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// Null prefix and subfolder are later taken from the old element when it is a local file
    	// or stream.
    	return replace(index, filePath, null, null, null, null, deleteLocalFile, encryptFile);
    }
    @Override
    public IFile replace(int index, File file, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody51$advice(this, index, file, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_25);
        return replace_aroundBody50(this, index, file, deleteLocalFile);
    }
    public IFile replace(int index, File file, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// Same defaults as the path form, for a File argument.
    	return replace(index, file, null, null, null, null, deleteLocalFile, encryptFile);
    }
    
    @Override
    public IFile replace(int index, String filePath) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody53$advice(this, index, filePath, LoggingContextAspect.aspectOf(), null, ajc$tjp_26);
        return replace_aroundBody52(this, index, filePath);
    }
    @Override
    public IFile replace(int index, File file) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody55$advice(this, index, file, LoggingContextAspect.aspectOf(), null, ajc$tjp_27);
        return replace_aroundBody54(this, index, file);
    }
    @Override
    public IFile replace(int index, byte[] stream, String prefix, String ext, String destFilename, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody57$advice(this, index, stream, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_28);
        return replace_aroundBody56(this, index, stream, prefix, ext, destFilename, subDir);
    }
    @Override
    public IFile replaceWithStreamingFile(int index, String prefix, String ext, String destFilename, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceWithStreamingFile_aroundBody59$advice(this, index, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_29);
        return replaceWithStreamingFile_aroundBody58(this, index, prefix, ext, destFilename, subDir);
    }
    @Override
    public IFile replaceWithStreamingFile(int index, long size, String prefix, String ext, String destFilename, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceWithStreamingFile_aroundBody61$advice(this, index, size, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_30);
        return replaceWithStreamingFile_aroundBody60(this, index, size, prefix, ext, destFilename, subDir);
    }

    @Override
    public IFile replaceUnique(int index, String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody63$advice(this, index, filePath, prefix, ext, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_31);
        return replaceUnique_aroundBody62(this, index, filePath, prefix, ext, subDir, deleteLocalFile);
    }
    public IFile replaceUnique(int index, String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// Unique replace with optional encryption; destFilename is forced to null.
    	return replaceHelper(index, filePath, null, prefix, ext, null, subDir, deleteLocalFile, true, encryptFile);
    }
    
    @Override
    public IFile replaceUnique(int index, File file, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody65$advice(this, index, file, prefix, ext, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_32);
        return replaceUnique_aroundBody64(this, index, file, prefix, ext, subDir, deleteLocalFile);
    }    
    
    public IFile replaceUnique(int index, File file, String prefix, String ext, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// File-object counterpart of the encryptable unique replace.
    	return replaceHelper(index, null, file, prefix, ext, null, subDir, deleteLocalFile, true, encryptFile);
    }
    
    @Override
    public IFile replaceUnique(int index, String filePath, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody67$advice(this, index, filePath, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_33);
        return replaceUnique_aroundBody66(this, index, filePath, deleteLocalFile);
    }
    public IFile replaceUnique(int index, String filePath, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// Defaults prefix, extension and subfolder to null; the replaced element can still supply
    	// prefix and subfolder.
    	return replaceUnique(index, filePath, null, null, null, deleteLocalFile, encryptFile);
    }
    
    @Override
    public IFile replaceUnique(int index, File file, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody69$advice(this, index, file, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_34);
        return replaceUnique_aroundBody68(this, index, file, deleteLocalFile);
    }
    
    public IFile replaceUnique(int index, File file, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	// Same defaults for a File argument.
    	return replaceUnique(index, file, null, null, null, deleteLocalFile, encryptFile);    	
    }
    
    @Override
    public IFile replaceUnique(int index, String filePath) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody71$advice(this, index, filePath, LoggingContextAspect.aspectOf(), null, ajc$tjp_35);
        return replaceUnique_aroundBody70(this, index, filePath);
    }
    @Override
    public IFile replaceUnique(int index, File file) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody73$advice(this, index, file, LoggingContextAspect.aspectOf(), null, ajc$tjp_36);
        return replaceUnique_aroundBody72(this, index, file);
    }
    @Override
    public IFile replaceUnique(int index, byte[] stream, String prefix, String ext, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody75$advice(this, index, stream, prefix, ext, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_37);
        return replaceUnique_aroundBody74(this, index, stream, prefix, ext, subDir);
    }

   public IFile replaceUnique(int index, byte[] stream) throws SDKException {
      // outside the logging aspect's control flow the body runs through its advice
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)replaceUnique_aroundBody77$advice(this, index, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_38);
      // The body passes null prefix, extension and subfolder to the five-argument unique form.
      return replaceUnique_aroundBody76(this, index, stream);
   }

   public IFile replaceUniqueWithStreamingFile(int index, String prefix, String ext, String subDir)
        throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)replaceUniqueWithStreamingFile_aroundBody79$advice(this, index, prefix, ext, subDir,
            LoggingContextAspect.aspectOf(), null, ajc$tjp_39);
      // The body passes size 0 to the sized form.
      return replaceUniqueWithStreamingFile_aroundBody78(this, index, prefix, ext, subDir);
   }

   public IFile replaceUniqueWithStreamingFile(int index,  long size, String prefix, String ext, String subDir)
        throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)replaceUniqueWithStreamingFile_aroundBody81$advice(this, index, size, prefix, ext, subDir,
            LoggingContextAspect.aspectOf(), null, ajc$tjp_40);
      // The body uses replaceHelper(int, long, ...) with destFilename null and unique naming on.
      return replaceUniqueWithStreamingFile_aroundBody80(this, index, size, prefix, ext, subDir);
   }

   public IFile replaceWithGUID(int index, File file,
                                String prefix, String ext,
                                String destFilename, String guid,
                                String subDir, boolean deleteLocalFile)
            throws SDKException {
      // Caller-supplied GUID; neither unique naming nor encryption applies.
      return replaceHelperWithGUID(index, null, file, prefix,
                                   ext, destFilename, guid,
                                   subDir, deleteLocalFile, false, false);
   }

   public IFile append(int index, File file, boolean deleteLocalFile) throws SDKException {
      // The body appends the file's content to the remote file at index; see appendHelper for the
      // rules.
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)append_aroundBody83$advice(this, index, file, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_41);
      return append_aroundBody82(this, index, file, deleteLocalFile);
   }

   public IFile append(int index, String filepath, boolean deleteLocalFile)  throws SDKException {
      // A path instead of a File; exactly one of the two may be supplied to appendHelper.
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)append_aroundBody85$advice(this, index, filepath, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_42);
      return append_aroundBody84(this, index, filepath, deleteLocalFile);
   }

   public IFile append(int index, byte[] stream) throws SDKException {
      // Byte content is appended through the array form of appendHelper, which records no APPEND
      // op.
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)append_aroundBody87$advice(this, index, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_43);
      return append_aroundBody86(this, index, stream);
   }

   /**
    * The advice returns Object, so the void commit takes an extra return after calling it.
    */
   public void commit() throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         commit_aroundBody89$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_44);
         return;
      }
      commit_aroundBody88(this);
   }

   public void abort() {
      // Unlike commit, abort throws no checked exception.
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         abort_aroundBody91$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_45);
      else
         abort_aroundBody90(this);
   }

   /**
    * Returns silently when the info object is new or the matching security info is null; otherwise
    * SecurityInfoException.checkThrow throws when the right is missing.
    */
   public void checkRight(int required) throws SDKException {
      int APSVersion = m_session.getAPSVersion();
      // Example: version 1160 checks m_securityInfo; 1149 or 1200 checks m_securityInfo2. When
      // m_securityInfo is null in the lower range, nothing is checked and m_securityInfo2 is not
      // consulted.
      if (APSVersion >= 1150 && APSVersion < 1200) {
         if (m_securityInfo != null && !m_infoObj.isNew()) {
            SecurityInfoException.checkThrow(m_securityInfo, required);
            return;
         }
      } else if (m_securityInfo2 != null && !m_infoObj.isNew()) {
         SecurityInfoException.checkThrow(m_securityInfo2, required);
         return;
      }

   }

   /**
    * Finds where f sits now, since earlier removes can shift slots. If index is in range and holds
    * an equal element, it is kept; otherwise the first equal element is used. An out-of-range
    * index searches from the end. Returns -1 when f is gone.
    */
   private int adjustIndex(int index, IFile f) {
      int realIndex;
      if (index>=0 && index<m_elements.size()) {
         IFile file = m_elements.get(index);
         if (!f.equals(file))
            realIndex = m_elements.indexOf(f);
         else
            realIndex = index;
      }
      else realIndex = m_elements.lastIndexOf(f);
      return realIndex;

   }

   /**
    * Used by file objects to report their size. When f is no longer in the list nothing is
    * written, and the caller gets its own index back.
    */
   public int updateSize(int index, IFile f, long filesize) {
      int realIndex = adjustIndex(index, f);
      if (realIndex!=-1) {
         updateSize(realIndex, filesize);
         return realIndex;
      }
      return index;
   }

   /**
    * Same index lookup as updateSize; a null cipherKey removes the stored key for that slot.
    */
   public int updateCipherKey(int index, IFile f, String cipherKey) {
      int realIndex = adjustIndex(index, f);
      if (realIndex!=-1) {
         updateCipherKey(realIndex, cipherKey);
         return realIndex;
      }
      return index;
   }

   /**
    * Same lookup; the name is written under SI_FILE0+(index+1).
    */
   public int updateFileName(int index, IFile f, String fileName) {
      int realIndex = adjustIndex(index, f);
      if (realIndex!=-1) {
         updateFileName(realIndex, fileName);
         return realIndex;
      }
      return index;
   }



   //////////////////////////////////////////////////////////////
   //   Non-public methods
   //////////////////////////////////////////////////////////////

   private void setupProperties(PropertyBag bag, ISecuritySession session, boolean initFiles, List fileOps, boolean srcIsNew) {
      // The bag is shared, not copied, so later property writes go straight into the info object's
      // SI_FILES data.
      m_propBag = bag;
      // The default string handler is also used by getCipherKey to unpack stored keys, so both
      // sides must agree.
      m_propBag.setStringHandler(StringHandlerFactory.getDefaultStringHandler());

      // The helper's size is the number of stored files and sizes both the null-slot list and the
      // initial record queue.
      m_bag = new PropertyArrayHelper(bag, PropertyIDs.SI_NUM_FILES, PropertyIDs.SI_FILE0);

      int SIZE = m_bag.size();

      FrsURL frsURL = null;
      try {
         // A path that does not parse as FrsURL becomes an unchecked SDKRuntimeException, since
         // this method declares no checked exceptions.
         frsURL = new FrsURL(m_pathURL);
      } catch (SILibException _ex) {
         throw new SDKRuntimeException.UnexpectedCause(_ex);
      }
      m_destFolder = frsURL.getFilePath();

      if(!m_destFolder.endsWith("/"))
        m_destFolder +="/";

      // the last element of the destination folder is compared with this object's ID
      String[] arr = m_destFolder.split("/");
      // split drops the trailing empty string, so "/a/b/123/" gives ["", "a", "b", "123"] and
      // fileDir 123. The last folder name must be a decimal int, or NumberFormatException escapes.
      int fileDir = Integer.parseInt(arr[arr.length - 1]);

      // files stored in another object's folder are shared
      if (fileDir != m_infoObjID && !srcIsNew)
         m_sharedDocs = true;
      else m_sharedDocs = false;
      // Set before any element is re-linked below, since getFRS() may need the session to open the
      // repository.
      m_session = session;

      // A fresh read gives one null slot per stored file; get() later builds each as a RemoteFile.
      if (initFiles) {
         m_elements = new ArrayList(SIZE);
         for (int i=0; i<SIZE; i++)
            m_elements.add(null);
      }
      else {
         // After readExternal the elements exist but lack their repository and owner links. Each
         // one is re-linked here, checking LocalStreamingUploadFile before LocalStream and
         // LocalFile.
         for (int i=0, size= m_elements.size(); i<size; i++) {
            IFile curFile = m_elements.get(i);
            try {
               if (curFile instanceof LocalStreamingUploadFile) {
                  ((LocalStreamingUploadFile)curFile).initFromSerialization(this, getFRS(), m_infoObj);
               }
               else if (curFile instanceof LocalStream) {
                  ((LocalStream)curFile).initFromSerialization(getFRS());
               }
               else if (curFile instanceof LocalFile) {
                  ((LocalFile)curFile).initFromSerialization(getFRS(), m_infoObj);
               }
               else if (curFile instanceof RemoteFile)
                  ((RemoteFile)curFile).initFromSerialization(this, this, this, getFRS(), m_infoObj);
            } catch (SDKException e) {
               // A failed re-link is logged at debug level and the slot becomes null, so get()
               // rebuilds it from the bag as a RemoteFile.
               if (LOG.isDebugEnabled())
                  LOG.debug("setupProperties(): "+e.getMessage(), e);
               m_elements.set(i, null);
            }
         }
      }

      // Queues restored by readExternal, or set before this call, are kept as they are.
      if (m_fileOps==null) {

        if (fileOps!=null && fileOps.size() > 0)
         {
            m_fileOps = new ArrayList(fileOps.size());
            // the records may point into another folder, so rebase their destpath attributes
            // onto this one; records without a destpath are dropped
            String destPath;
            int last;
            for (Iterator iter = fileOps.iterator(); iter.hasNext(); ) {
              // Records are cloned so the source's queue is not changed by the rebasing below.
              // Records without a destPath are dropped.
              FileOpRecord rec = ((FileOpRecord)iter.next()).clone();
              destPath=rec.destPath;
              if (destPath!=null) {
                 last = destPath.lastIndexOf('/');
                 if (rec.subDir!=null && rec.subDir.length()>0) {
                    // Example: with m_destFolder "/b/20/", subDir "img" and destPath
                    // "/a/12/img/x.png", the result is "/b/20/img/x.png"; without subDir it is
                    // "/b/20/x.png".
                    rec.destPath = m_destFolder + rec.subDir + '/' +  rec.destPath.substring(last + 1);
                 }
                 else {
                    rec.destPath = m_destFolder + rec.destPath.substring(last + 1);
                 }
                 m_fileOps.add(rec);
              }
            }
         }
         else
            m_fileOps = new ArrayList(SIZE==0 ? 2 : SIZE);  // arbitrary capacity
      }
   }

   /**
    * Builds the remote view of slot index from the bag's stored name and size. A repository
    * failure becomes SDKRuntimeException because List.get cannot throw checked exceptions.
    */
   private IFile createCollectionObject(int index) {
      String fileName = m_bag.get(index);
      try {
         RemoteFile result = new RemoteFile(getFRS(), fileName, this, this, getFileSize(index),
            index, m_bUploadContent, this, m_sharedDocs, m_infoObj);
         return result;
      } catch (SDKException e) {
         throw new SDKRuntimeException.UnexpectedCause(e);
      }
   }

   private long getFileSize(int index) {
      // Slot i's size sits at SI_VALUE0+(i+1); example: slot 2 reads key SI_VALUE0+3. It is read
      // as int, so a value stored as long by processSharedAppend is read back through getInt.
      return m_propBag.getInt(new Integer(PropertyIDs.SI_VALUE0.intValue() + (index+1)));
   }

   private void setFileSize(int i, long filesize) {
      // Sizes are stored as int. The assertion only logs when a value exceeds Integer.MAX_VALUE;
      // the cast below then truncates it.
      LOG.assertTrue(filesize <= Integer.MAX_VALUE, "File size " + filesize + " exceeds supported size " + Integer.MAX_VALUE);
      // Takes the raw offset; callers pass slot+1, as updateSize does.
      m_propBag.setProperty(new Integer(PropertyIDs.SI_VALUE0.intValue()+i), (int) filesize);
   }

   private void updateCipherKey(int i, String cipherKey) {
      // Example: slot 0's key is stored at SI_CIPHER0+1.
      Integer keyName = new Integer(PropertyIDs.SI_CIPHER0.intValue()+(i+1));
      if (cipherKey==null)
         m_propBag.remove(keyName);
      else
         m_propBag.addItem(keyName, cipherKey, Property.ENCRYPTED);
   }

   private void updateFileName(int i, String fileName) {
         // Writes the name straight into the bag at SI_FILE0+(i+1), not through m_bag.
         m_propBag.setProperty(new Integer(PropertyIDs.SI_FILE0.intValue()+(i+1)), fileName);
   }

   /**
    * Returns the properly encrypted cipherkey.
    * @param i- index of the file.
    * @return the encrypted cipher key for a particular file if there is one.
    */
   public String getEncryptedCipherKey(int i) {
      // always encrypted
      Integer keyName = new Integer(PropertyIDs.SI_CIPHER0.intValue()+(i+1));
      // Returns null for an unencrypted slot; isFileEncrypted relies on that.
      String value = m_propBag.getString(keyName);
      return value;
   }

   /*
    * Internal method to return the unencrypted cipherkey.
    * @param i- index of the file.
    * @return the cipher key for a particular file if there is one.
    */
   public String getCipherKey(int i) {
      String value = getEncryptedCipherKey(i);
      if (value!=null)
         value = StringHandlerFactory.getDefaultStringHandler().unpack(value);
      return value;
   }

   /*
    * Returns whether the file stored in the 'i'th slot is encrypted (i.e. has a cipherkey).
    * @param i- index of the file.
    * @return boolean
    */
   public boolean isFileEncrypted(int i) {
      // Only the presence of a stored key counts; its value is not checked.
      return (getEncryptedCipherKey(i)!=null);
   }


   private ILocalFile addHelper(String filePath, File file, String prefix, String ext, String destFileName,
                                String subDir, boolean deleteLocalFile, boolean makeUniqueName, boolean encrypt)
        throws SDKException {
      String guid = null;
      // A GUID is added to file names only when the repository reports hot-backup support.
      if (getFRS().isHotBackupFRSSupported())
         guid = FilenameGUIDHelper.generateGUID();
      return addHelperWithGUID(filePath, file, prefix,
                               ext, destFileName, guid, subDir,
                               deleteLocalFile, makeUniqueName, encrypt);
   }

   private ILocalFile addHelperWithGUID(String filePath, File file, String prefix, String ext,
                                        String destFileName, String guid, String subDir,
                                        boolean deleteLocalFile, boolean makeUniqueName, boolean encrypt)
        throws SDKException {
      // Exactly one of filePath and file must be given; none gives InvalidArg("null"), both give
      // InvalidArg().
      if (filePath==null && file==null)
         throw new SDKException.InvalidArg("null");
      if (filePath!=null && file!=null)
         throw new SDKException.InvalidArg();
      // Shared files are first copied into this object's folder, so the new file never goes into
      // another object's folder.
      if (m_sharedDocs)
          sharedFilesHelper();
      checkRight(6);

      filePath = filePath==null ? file.getAbsolutePath() : filePath;
      file = file==null ? new File(filePath) : file;
      // The key is made from the repository before the readable check, so a missing file still
      // costs one key generation.
      String key = encrypt ? getFRS().generateKey().getSerializedString() : null;

      if (!file.canRead())
         throw new SDKException.FileNotFound(filePath);

      String destPath = getDestPath(filePath, prefix, ext, destFileName, subDir, makeUniqueName, guid);
      // The record's index is the slot the file will take, the current size, and it holds the full
      // destPath so copies can rebase it.
      FileOpRecord rec = new FileOpRecord(FileOpType.ADD, m_elements.size(),
         filePath, file.toURI().toString(), prefix, ext, destFileName, subDir, deleteLocalFile, makeUniqueName, destPath, key);

      LocalFile localFile = new LocalFile(getFRS(), file, rec, m_bUploadContent, m_infoObj,
         m_elements.size(), key);

      // The name, size and key are written at index m_elements.size() before the element is
      // appended, so they all address the new slot; after the add, size() would point one past it.
      m_bag.add(localFile.getDestRelativePath());
      updateSize(m_elements.size(), localFile.getSize());
      updateCipherKey(m_elements.size(), key);

      m_elements.add(localFile);
      m_fileOps.add(rec);
      // The event receives the new element's index, size()-1.
      if (m_infoObj!=null) m_infoObj.afterFileUpdate(m_elements.size()-1);
      return localFile;
   }

   private ILocalFile addHelper(FileOpRecord rec) throws SDKException {
      // An absolute fileURI is preferred, as in copyLocalFile; otherwise the stored plain path is
      // used.
      if (rec.fileURI!=null && rec.fileURI.length()>0) {
         URI absoluteURI = URI.create(rec.fileURI);
         // A relative URI falls through to the filePath form.
         if (absoluteURI.isAbsolute())
             return addHelper(null, new File(absoluteURI),
                              rec.prefix, rec.ext, rec.destFileName,
                              rec.subDir, rec.deleteLocalFile,
                              rec.makeUniqueName, rec.key!=null);
      }

      return addHelper(rec.filePath, null, rec.prefix, rec.ext, rec.destFileName,
                       rec.subDir, rec.deleteLocalFile,
                       rec.makeUniqueName, rec.key!=null);
   }

   /**
    * Byte content with no FileOpRecord and no cipher key. Unique naming needs only right 6;
    * otherwise destFilename must be non-null.
    */
   public ILocalFile addHelper(byte[] stream, String prefix, String ext, String destFilename, String subDir, boolean makeUniqueName)
        throws SDKException {

      if (stream==null)
         throw new SDKException.InvalidArg("null");
      if (makeUniqueName) checkRight(6);
      else checkRightAndFileName(destFilename);

      String guid = null;
      if (getFRS().isHotBackupFRSSupported())
         guid = FilenameGUIDHelper.generateGUID();
      // The right and name checks run before the shared-files copy, so a rejected call leaves the
      // folder unchanged.
      if (m_sharedDocs)
          sharedFilesHelper();
      String destPath = getDestPath(null, prefix, ext, destFilename, subDir, makeUniqueName, guid);

      LocalStream localStream = new LocalStream(getFRS(), stream, destPath, prefix, ext, subDir, makeUniqueName, m_bUploadContent);

      // Size is written before the append, at the new slot's index, as in addHelperWithGUID.
      updateSize(m_elements.size(), stream.length);
      m_bag.add(localStream.getDestRelativePath());
      m_elements.add(localStream);

      if (m_infoObj!=null) m_infoObj.afterFileUpdate(m_elements.size()-1);
      return localStream;
   }

   /**
    * Adds an upload object to be filled later. No size is written and no afterFileUpdate event
    * fires here; the upload reports its size through the Files callbacks passed to it.
    */
   private IStreamingUploadFile addHelper(long size, String prefix, String ext, String destFilename, String subDir, boolean makeUniqueName)
        throws SDKException {
      if (size<0)
         throw new SDKException.InvalidArg(size);
      if (makeUniqueName) checkRight(6);
      else checkRightAndFileName(destFilename);

      String guid = null;
      if (getFRS().isHotBackupFRSSupported())
         guid = FilenameGUIDHelper.generateGUID();
      if (m_sharedDocs)
          sharedFilesHelper();
      String destPath = getDestPath(null, prefix, ext, destFilename, subDir, makeUniqueName, guid);

      // The upload is given this Files and its slot index so it can call updateSize later.
      LocalStreamingUploadFile uploadStream= new LocalStreamingUploadFile(getFRS(), size, destPath, prefix, ext, subDir, this, m_elements.size(), makeUniqueName, m_infoObj);

      m_bag.add(uploadStream.getDestRelativePath());
      m_elements.add(uploadStream);

      return uploadStream;
   }

   private IFile replaceHelper(int index, String filePath, File file,
                               String prefix, String ext, String destFileName,
                               String subDir, boolean deleteLocalFile, boolean makeUniqueName, boolean encrypt)
        throws SDKException {
      String guid = null;
      // GUID choice matches the add path: only on a repository with hot-backup support.
      if (getFRS().isHotBackupFRSSupported())
         guid = FilenameGUIDHelper.generateGUID();
      return replaceHelperWithGUID(index, filePath, file,
                                   prefix, ext, destFileName, guid,
                                   subDir, deleteLocalFile, makeUniqueName,
                                   encrypt);
   }

   /**
    * Replaces slot index with a new LocalFile and returns the element it replaced. When the old
    * element is a remote file at the same destination, the content is overwritten in place and the
    * old remote file is returned unchanged.
    */
   private IFile replaceHelperWithGUID(int index, String filePath, File file,
                                       String prefix, String ext,
                                       String destFileName, String guid, String subDir, boolean deleteLocalFile,
                                       boolean makeUniqueName, boolean encrypt)
        throws SDKException {
      if (filePath==null && file==null)
         throw new SDKException.InvalidArg("null");
      if (filePath!=null && file!=null)
         throw new SDKException.InvalidArg();

      checkRight(6);

      // get() builds an unbuilt slot first, so a stored file is replaced as a RemoteFile. An
      // out-of-range index throws IndexOutOfBoundsException.
      IFile oldFile = get(index);
      // Aborting drops any uncommitted work on the element being replaced.
      oldFile.abort();
      // A null prefix or subfolder is taken from the old element when it is a local file, stream
      // or streaming upload; remote elements supply none.
      if (prefix==null) {
         if (oldFile instanceof LocalFile) prefix = ((LocalFile)oldFile).getDestPrefix();
         else if (oldFile instanceof LocalStream) prefix = ((LocalStream)oldFile).getDestPrefix();
         else if (oldFile instanceof LocalStreamingUploadFile) prefix= ((LocalStreamingUploadFile)oldFile).getDestPrefix();
      }
      if (subDir==null) {
         if (oldFile instanceof LocalFile) subDir = ((LocalFile)oldFile).getDestSubDir();
         else if (oldFile instanceof LocalStream) subDir = ((LocalStream)oldFile).getDestSubDir();
         else if (oldFile instanceof LocalStreamingUploadFile) subDir = ((LocalStreamingUploadFile)oldFile).getDestSubDir();
      }

      filePath = filePath==null ? file.getAbsolutePath() : filePath;
      file = file==null ? new File(filePath) : file;
      // Encryption gives the replacement a new key even if the old file had one.
      String key = encrypt ? getFRS().generateKey().getSerializedString() : null;

      if (!file.canRead())
         throw new SDKException.FileNotFound(filePath);

      // Shared files are copied into this object's folder before destPath is built, so the new
      // path uses the updated folder.
      if(m_sharedDocs) {
          // setup ownfiles array
          getOwnFiles();
          removeSharedRefCount();
      }

      String destPath = getDestPath(filePath, prefix, ext, destFileName, subDir, makeUniqueName, guid);
      FileOpRecord rec = new FileOpRecord(FileOpType.REPLACE,
         index, filePath, file.toURI().toString(), prefix, ext, destFileName,
         subDir, deleteLocalFile, makeUniqueName, destPath, key);
      // Queued before the overwrite check, so the REPLACE record stays queued even when the remote
      // file is overwritten in place.
      m_fileOps.add(rec);

      // After the shared copy, the old element belongs to the other object's folder, so it is
      // never overwritten in place.
      if(m_sharedDocs)
      {
          m_sharedDocs = false;
      }
      else if (oldFile instanceof IRemoteFile) {


         IRemoteFile oldRemoteFile = (IRemoteFile)oldFile;
         // Same path, ignoring any GUID and letter case: the old remote file takes the new content
         // and key and is returned as the slot's element.
         if (handleOverwriteRemote(oldRemoteFile, filePath, destPath, key, deleteLocalFile))
            return oldRemoteFile;

         // The record keeps the old URL of the remote file being replaced.
         rec.oldFileURL = oldRemoteFile.getURL();
      }

      // The local file takes the replaced slot's index, not a new one.
      LocalFile localFile = new LocalFile(getFRS(), file, rec, m_bUploadContent, m_infoObj, index, key);

      // Name, size and key are updated at the same index as the element so the bag and list stay
      // in step.
      m_bag.set(index, localFile.getDestRelativePath());
      updateSize(index, localFile.getSize());
      updateCipherKey(index, key);

      m_elements.set(index, localFile);
      if (m_infoObj!=null) m_infoObj.afterFileUpdate(index);
      // The caller gets the replaced element, not the new one.
      return oldFile;
   }

   private IFile replaceHelper(FileOpRecord rec) throws SDKException {
      // Replay needs rec.fileURI; URI.create(null) throws NullPointerException.
      return replaceHelper(rec.index, null, new File(URI.create(rec.fileURI)),
                           rec.prefix, rec.ext, rec.destFileName,
                           rec.subDir, rec.deleteLocalFile,
                           rec.makeUniqueName, rec.key!=null);
   }

    /**
     * Replaces slot index with in-memory bytes and returns the replaced element. A remote file at
     * the same path is overwritten in place instead. No FileOpRecord is queued and no cipher key
     * is written.
     */
    public IFile replaceHelper(int index, byte[] stream, String prefix, String ext, String destFilename, String subDir, boolean makeUniqueName) throws SDKException {
        if (stream == null) {
            throw new SDKException.InvalidArg("null");
        } else {
            if (makeUniqueName) {
                this.checkRight(6);
            } else {
                this.checkRightAndFileName(destFilename);
            }

            IFile ret = this.get(index);
            ret.abort();
            // The shared-files copy runs before destPath is built so the path points into this
            // object's own folder.
            if (this.m_sharedDocs) {
                this.getOwnFiles();
                this.removeSharedRefCount();
            }

            String guid = null;
            if (this.getFRS().isHotBackupFRSSupported()) {
                guid = FilenameGUIDHelper.generateGUID();
            }

            String destPath = this.getDestPath((String)null, prefix, ext, destFilename, subDir, makeUniqueName, guid);
            String sourceFilePath = null;
            // After the shared copy the old element is not reused, and the new stream has no
            // source URL.
            if (this.m_sharedDocs) {
                this.m_sharedDocs = false;
            } else if (ret instanceof IRemoteFile) {
                IRemoteFile oldRemoteFile = (IRemoteFile)ret;
                // No key is passed, so an encrypted remote file overwritten here gets its key set
                // to null.
                if (this.handleOverwriteRemote(oldRemoteFile, stream, destPath, (String)null, false)) {
                    return oldRemoteFile;
                }

                // The old URL is handed to the new LocalStream as its source path.
                sourceFilePath = oldRemoteFile.getURL();
            }

            LocalStream file = new LocalStream(this.getFRS(), stream, destPath, prefix, ext, subDir, makeUniqueName, sourceFilePath, this.m_bUploadContent);
            this.updateSize(index, (long)stream.length);
            this.m_bag.set(index, file.getDestRelativePath());
            this.m_elements.set(index, file);
            if (this.m_infoObj != null) {
                this.m_infoObj.afterFileUpdate(index);
            }

            return ret;
        }
    }

    /**
     * Replaces slot index with a streaming upload of the given size. A remote file at the same
     * path is reused as an upload instead of creating a new object. No size, event or FileOpRecord
     * is written here.
     */
    public IFile replaceHelper(int index, long size, String prefix, String ext, String destFilename, String subDir, boolean makeUniqueName) throws SDKException {
        IFile ret = null;
        if (size < 0L) {
            throw new SDKException.InvalidArg(size);
        } else {
            if (makeUniqueName) {
                this.checkRight(6);
            } else {
                this.checkRightAndFileName(destFilename);
            }

            ret = this.get(index);
            ret.abort();
            if (this.m_sharedDocs) {
                // Here the shared copy goes through sharedFilesHelper, which clears the flag
                // itself.
                this.sharedFilesHelper();
            }

            String destPath = null;
            String guid = null;
            if (this.getFRS().isHotBackupFRSSupported()) {
                guid = FilenameGUIDHelper.generateGUID();
            }

            destPath = this.getDestPath((String)null, prefix, ext, destFilename, subDir, makeUniqueName, guid);
            String sourceFilePath = null;
            if (ret instanceof IRemoteFile) {
                IRemoteFile oldRemoteFile = (IRemoteFile)ret;
                if (this.comparePath(oldRemoteFile, destPath)) {
                    // The slot takes the remote file's own streaming upload object; the bag name
                    // is left unchanged.
                    this.m_elements.set(index, oldRemoteFile.getStreamingUploadFile());
                    return oldRemoteFile;
                }

                sourceFilePath = oldRemoteFile.getURL();
            }

            // The new upload gets the old URL as its source and is bound to this slot through this
            // Files.
            LocalStreamingUploadFile file = new LocalStreamingUploadFile(this.getFRS(), size, destPath, prefix, ext, subDir, this, index, makeUniqueName, sourceFilePath, this.m_infoObj);
            this.m_bag.set(index, file.getDestRelativePath());
            this.m_elements.set(index, file);
            return ret;
        }
    }

    /**
     * Appends local content to the remote file at index. Exactly one of path and File is allowed,
     * and an encrypted slot is refused. The element must be a remote file, or the cast throws
     * ClassCastException. Shared files become a local file with the joined content; otherwise the
     * remote file appends and an APPEND record is queued.
     */
    private IFile appendHelper(int index, String appendFilePath, File appendFile, boolean deleteLocalFile) throws SDKException {
        if (appendFilePath == null && appendFile == null) {
            throw new SDKException.InvalidArg("null");
        } else if (appendFilePath != null && appendFile != null) {
            throw new SDKException.InvalidArg();
        } else if (this.getCipherKey(index) != null) {
            throw new SDKException.InvalidOperationOnEncryptedFile();
        } else {
            this.checkRight(6);
            IRemoteFile ret = null;
            ret = (IRemoteFile)this.get(index);
            ret.abort();
            appendFilePath = appendFilePath == null ? appendFile.getAbsolutePath() : appendFilePath;
            appendFile = appendFile == null ? new File(appendFilePath) : appendFile;
            if (!appendFile.canRead()) {
                throw new SDKException.FileNotFound(appendFilePath);
            } else {
                if (this.m_sharedDocs) {
                    // The old folder URL is saved before sharedFilesHelper moves m_pathURL to this
                    // object's folder, since the existing content must still be read from the old
                    // place.
                    String existingFileURL = this.m_pathURL;
                    this.sharedFilesHelper();
                    this.processSharedAppend(index, existingFileURL, appendFile, (byte[])null, deleteLocalFile);
                } else {
                    // The record uses the remote file's current path as its destination.
                    String destPath = ret.getFilePath();
                    FileOpRecord rec = new FileOpRecord(FileOpType.APPEND, index, appendFilePath, appendFile.toURI().toString(), null, null, null, null, deleteLocalFile, false, destPath, null);
                    this.m_fileOps.add(rec);
                    this.handleAppendRemote(ret, appendFilePath, destPath);
                }

                if (this.m_infoObj != null) {
                    this.m_infoObj.afterFileUpdate(index);
                }

                return ret;
            }
        }
    }

    private IFile appendHelper(FileOpRecord rec) throws SDKException {
        // Replay needs rec.fileURI; the stored path is not used.
        return this.appendHelper(rec.index, (String)null, new File(URI.create(rec.fileURI)), rec.deleteLocalFile);
    }

    /**
     * Byte form of append. Same encryption and remote-element rules as the file form, but no
     * APPEND record is queued.
     */
    private IFile appendHelper(int index, byte[] stream) throws SDKException {
        if (stream == null) {
            throw new SDKException.InvalidArg("null");
        } else if (this.getCipherKey(index) != null) {
            throw new SDKException.InvalidOperationOnEncryptedFile();
        } else {
            this.checkRight(6);
            IRemoteFile ret = null;
            ret = (IRemoteFile)this.get(index);
            ret.abort();
            if (!this.m_sharedDocs) {
                String destPath = ret.getFilePath();
                this.handleAppendRemote(ret, stream, destPath);
            } else {
                // Saved before sharedFilesHelper changes m_pathURL, as in the file form.
                String existingFilePath = this.m_pathURL;
                this.sharedFilesHelper();
                this.processSharedAppend(index, existingFilePath, (File)null, stream, false);
            }

            if (this.m_infoObj != null) {
                this.m_infoObj.afterFileUpdate(index);
            }

            return ret;
        }
    }

    /**
     * Downloads the shared file from sourceDir into a temp file, appends the new bytes, and puts
     * the result in slot index as a LocalFile under this object's folder. Either appendFile or
     * appendData must be non-null. The stored size is raised by the appended length.
     */
    private void processSharedAppend(int index, String sourceDir, File appendFile, byte[] appendData, boolean deleteLocalFile) throws SDKException {
        String fileName = this.m_bag.get(index);
        // sourceDir is the old folder URL and the name comes from the bag, e.g. old folder URL +
        // "x.txt".
        String filePath = sourceDir + fileName;
        Integer propName = new Integer(PropertyIDs.SI_VALUE0.intValue() + (index + 1));
        // Example: a stored size of 100 and a 20-byte append store 120, written back as a long.
        long fileSize = this.m_propBag.getLong(propName);
        if (appendFile != null) {
            fileSize += appendFile.length();
        } else {
            fileSize += (long)appendData.length;
        }

        this.m_propBag.setProperty(propName, fileSize);
        IFileRepositoryObject fileObject = this.getFRS().get(filePath);
        Random random = new Random();
        String tempFileName = String.valueOf(random.nextInt());
        File tempFile = null;

        try {
            // The temp name starts from a random int; File.createTempFile puts the file in the
            // system temp folder.
            tempFile = File.createTempFile(tempFileName, (String)null);
            IFileTx tx = fileObject.download(tempFile.getPath());
            tx.commit();
            // true opens the file for appending, so the new data goes after the downloaded
            // content.
            FileOutputStream fos = new FileOutputStream(tempFile.getPath(), true);
            FileInputStream fis = null;
            if (appendFile != null) {
                fis = new FileInputStream(appendFile);
                byte[] data = new byte[512];
                int bytesRead;

                while((bytesRead = fis.read(data)) != -1) {
                    fos.write(data, 0, bytesRead);
                }

                fis.close();
            } else {
                fos.write(appendData);
            }

            fos.close();
        } catch (IOException e) {
            // Any I/O failure during download copy or append becomes SDKException.FileWriterError;
            // the size already written above stays changed.
            throw new SDKException.FileWriterError(e);
        }

        // The ADD record keeps the old name as destFileName and the path m_destFolder + name, so
        // the file keeps its name in the new folder.
        FileOpRecord rec = new FileOpRecord(FileOpType.ADD, this.m_elements.size(), tempFile.getAbsolutePath(), tempFile.toURI().toString(), null, null, fileName, null, deleteLocalFile, false, this.m_destFolder + fileName, null);
        LocalFile file = new LocalFile(this.getFRS(), tempFile, rec, this.m_bUploadContent, this.m_infoObj, index, null);
        this.m_elements.set(index, file);
        // The temp file is removed only when the JVM exits, since the LocalFile still needs it to
        // upload.
        tempFile.deleteOnExit();
    }

    private String getDestPath(String localFilePath, String prefix, String ext, String destFileName, String destSubDir, boolean makeUniqueName) {
        // Always builds the path without a GUID.
        return this.getDestPath(localFilePath, prefix, ext, destFileName, destSubDir, makeUniqueName, (String)null);
    }

    /**
     * Joins the folder, an optional subfolder, and a name from destFileName (with prefix and
     * extension) or from the local file. Example: "/a/7/", subfolder "s", prefix "p", name "f",
     * extension "txt" and no GUID give "/a/7/s/pf.txt". With no destFileName and unique naming on,
     * only the folder path is returned.
     */
    private String getDestPath(String localFilePath, String prefix, String ext, String destFileName, String destSubDir, boolean makeUniqueName, String guid) {
        StringBuffer destPath = new StringBuffer(this.m_destFolder);
        if (destSubDir != null) {
            destPath.append(destSubDir);
            // Adds a single '/' after the subfolder only when it does not already end with one, so
            // "s" and "s/" both give ".../s/".
            if (destPath.charAt(destPath.length() - 1) != '/') {
                destPath.append("/");
            }
        }

        if (destFileName != null) {
            // The prefix is used only with an explicit destFileName; names taken from the local
            // file get no prefix or extension.
            if (prefix != null) {
                destPath.append(prefix);
            }

            String fullDestFileName = destFileName;
            if (ext != null) {
                fullDestFileName = fullDestFileName + "." + ext;
            }

            // With a GUID the name passes through FilenameGUIDHelper.appendGUID; comparePath
            // strips it again with removeGUID.
            destPath.append(guid != null ? FilenameGUIDHelper.appendGUID(fullDestFileName, guid) : fullDestFileName);
        } else if (localFilePath != null && !makeUniqueName) {
            String fileName = (new File(localFilePath)).getName();
            destPath.append(guid != null ? FilenameGUIDHelper.appendGUID(fileName, guid) : fileName);
        }

        return destPath.toString();
    }

    private void updateSize(int index, long newSize) {
        // Shifts the slot to the bag offset, so slot 0's size lands at SI_VALUE0+1.
        this.setFileSize(index + 1, newSize);
    }

    /**
     * Returns true only when the remote file's path matches destPath and its overwrite call
     * succeeds. Otherwise false, so the caller builds a new local file. A source that is neither a
     * String nor a byte array also gives false.
     */
    private boolean handleOverwriteRemote(IRemoteFile remoteFile, Object source, String destPath, String key, boolean deleteLocalFile) throws SDKException {
        if (this.comparePath(remoteFile, destPath)) {
            // The remote file's pending work is dropped before its key and content change.
            remoteFile.abort();
            if (remoteFile instanceof IRemoteEncryptedFile) {
                ((IRemoteEncryptedFile)remoteFile).setKey(key);
            }

            boolean encrypt = key != null;
            if (source instanceof String) {
                return remoteFile.overwrite((String)source, deleteLocalFile);
            }

            if (source instanceof byte[]) {
                return remoteFile.overwrite((byte[])source);
            }
        }

        return false;
    }

    /**
     * Compares with GUIDs removed on both sides and ignoring letter case. A destPath with a ':' is
     * compared with the full URL; a plain path is compared with the URL's file path. Example:
     * "/a/7/x.rpt" matches a URL whose file path is "/A/7/x.rpt".
     */
    private boolean comparePath(IRemoteFile remoteFile, String destPath) throws SDKException {
        String remoteFileURL = remoteFile.getURL();
        destPath = FilenameGUIDHelper.removeGUID(destPath);
        remoteFileURL = FilenameGUIDHelper.removeGUID(remoteFileURL);
        // A destination containing ':' is a full URL; otherwise compare against the URL's file path.
        if (destPath.indexOf(58) != -1) {
            return remoteFileURL.equalsIgnoreCase(destPath);
        } else {
            FrsURL url;
            try {
                url = new FrsURL(remoteFileURL);
            } catch (SILibException e) {
                // A malformed remote URL is reported through SDKException.URIFormat with the URL.
                throw new SDKException.URIFormat(remoteFileURL, e);
            }

            return url.getFilePath().equalsIgnoreCase(destPath);
        }
    }

    private boolean handleAppendRemote(IRemoteFile remoteFile, Object source, String destPath) throws SDKException {
        // Pending work on the remote file is dropped before the append.
        remoteFile.abort();
        if (source instanceof String) {
            return remoteFile.append((String)source);
        } else {
            // Any other source type is treated as done, with nothing appended.
            return source instanceof byte[] ? remoteFile.append((byte[])source) : true;
        }
    }

    private IFileRepository getFRS() throws SDKException {
        if (this.m_frs == null) {
            // The repository is taken from the path current at the first call and kept after that,
            // even if m_pathURL later changes.
            this.m_frs = this.getFRSviaFrsURI(this.m_pathURL);
        }

        return this.m_frs;
    }

    private IFileRepository getFRSviaFrsURI(String uri) throws SDKException {
        try {
            FrsURL frsUrl = new FrsURL(uri);
            // Only the URL's host is used to pick the repository.
            return this.getFRSviaName(frsUrl.getHost());
        } catch (SILibException e) {
            throw new SDKException.Unexpected(e);
        }
    }

    private IFileRepository getFRSviaName(String name) throws SDKException {
        String frsServerName = name + ".";
        // Asks the "FileStoreV2" factory for an object named by the host with a '.' appended,
        // opened under this object's session.
        return (IFileRepository)OCCAMgrFactory.getOCCAMgr().getOCCAFactory("FileStoreV2").makeOCCA(frsServerName, this.m_session);
    }

    /**
     * Used by non-unique byte and streaming writes, which need an explicit name; a null name gives
     * InvalidArg.
     */
    private void checkRightAndFileName(String destFilename) throws SDKException {
        this.checkRight(6);
        if (destFilename == null) {
            throw new SDKException.InvalidArg(destFilename);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeBoolean(this.m_bUploadContent);
        out.writeInt(this.m_elements.size());
        Iterator<IFile> iter = this.m_elements.iterator();

        while(iter.hasNext()) {
            IFile file = iter.next();
            // Each element is written through writeObject, so elements must be serializable. Null
            // slots come back as null.
            out.writeObject(file);
        }

        out.writeObject(this.m_removedFileURLs);
        out.writeBoolean(this.m_enforceDownloadRight);
        out.writeInt(this.m_downloadRightID);
        out.writeObject(this.m_fileOps);
        out.writeBoolean(this.m_enableAfterFileUpdatedEvent);
        out.writeObject(this.m_locale);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads in the same order writeExternal wrote. The elements still lack their repository
        // links until setupProperties runs with initFiles false.
        this.m_bUploadContent = in.readBoolean();
        int size = in.readInt();
        this.m_elements = new ArrayList<>(size);

        for(int i = 0; i < size; i++) {
            this.m_elements.add((IFile)in.readObject());
        }

        this.m_removedFileURLs = (List)in.readObject();
        this.m_enforceDownloadRight = in.readBoolean();
        this.m_downloadRightID = in.readInt();
        // A restored non-null queue is kept by setupProperties rather than rebuilt.
        this.m_fileOps = (List)in.readObject();
        this.m_enableAfterFileUpdatedEvent = in.readBoolean();
        this.m_locale = (Locale)in.readObject();
    }

    /**
     * Copies every file into this object's own folder and takes the copy's elements. copy() checks
     * right 61, so editing shared files also needs that right.
     */
    private void getOwnFiles() throws SDKException {
        this.m_elements = ((Files)this.copy(this.m_infoObj.createFrsUrl())).m_elements;
        this.m_pathURL = this.m_infoObj.createFrsUrl();
        // The folder comes from the info object's default folder path with a leading '/'; no
        // trailing '/' is added here.
        this.m_destFolder = "/" + this.m_infoObj.getDefaultDestFRSDirPath();
        // The new path is written into the bag directly, as propertyChanged would.
        this.m_propBag.setProperty(PropertyIDs.SI_PATH, this.m_pathURL);
    }

    /**
     * Makes sure SI_SHARED_DOC is loaded as a container, querying the store by SI_ID when it is
     * missing, and then removes each ID it lists. A missing object is only logged.
     */
    private void removeSharedRefCount() throws SDKException {
        Property sharedDocProp = (Property)this.m_infoObj.getProperty(PropertyIDs.SI_SHARED_DOC);
        if (sharedDocProp == null || !sharedDocProp.isContainer()) {
            IInternalInfoStore infoStore = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(this.m_session.getAPSName(), this.m_session);
            // The query asks for only SI_SHARED_DOC of this object's ID.
            IInfoObjects col = infoStore.query("select SI_SHARED_DOC from CI_INFOOBJECTS where SI_ID = " + this.m_infoObjID);
            if (col.size() > 0) {
                IInfoObject obj = (IInfoObject)col.get(0);
                PropertyBag propBag = ((Property)obj.properties().getProperty(PropertyIDs.SI_SHARED_DOC)).getPropertyBag();
                this.m_infoObj.addProperty(PropertyIDs.SI_SHARED_DOC, propBag, 0);
            } else {
                LOG.error("removeSharedRefCount(): cannot find obj with SI_ID = " + this.m_infoObjID + " in CMS");
            }
        }

        ObjectRelatives sharedDocs = new ObjectRelatives();
        // Reads the relatives from the info object's properties, which now hold SI_SHARED_DOC.
        sharedDocs.initialize(PropertyIDs.SI_SHARED_DOC, this.m_infoObj.properties(), false, false);
        Iterator<Integer> iter = sharedDocs.iterator();

        while(iter.hasNext()) {
            Integer id = iter.next();
            sharedDocs.remove(id);
        }

    }

    private void sharedFilesHelper() throws SDKException {
        // The order matters: copying first makes sure the files exist in the new folder before the
        // shared references are dropped and the flag is cleared.
        this.getOwnFiles();
        this.removeSharedRefCount();
        this.m_sharedDocs = false;
    }

    boolean isPendingFileOps() {
        // m_fileOps must be set by setupProperties or readExternal, or this throws
        // NullPointerException.
        return this.m_fileOps.size() > 0;
    }

    @Override
    public boolean isAfterFileUpdatedEventEnabled() {
        return this.m_enableAfterFileUpdatedEvent;
    }

    @Override
    public void enableAfterFileUpdatedEvent(boolean enable) {
        this.m_enableAfterFileUpdatedEvent = enable;
    }

    @Override
    public Locale getLocale() {
        return this.m_locale;
    }

    @Override
    public String getDestFolder() {
        // Set in setupProperties with a trailing '/'; getOwnFiles resets it without one.
        return this.m_destFolder;
    }

    /**
     * Removes slot index from the list, the bag and the size properties, and returns the removed
     * element. Right 6 is checked first, and a failure arrives as UnsupportedOperationException
     * because List.remove cannot throw checked exceptions.
     */
    private static final IFile remove_aroundBody4(Files _this, int index) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            try {
                _this.checkRight(6);
            } catch (SDKException e) {
                throw new UnsupportedOperationException(e.getMessage(), e);
            }
            // The element leaves the list before the bag entry does, so createCollectionObject can
            // still read this slot's name and size from the bag.
            IFile oldFile = _this.m_elements.remove(index);
            if (oldFile == null) {
                oldFile = _this.createCollectionObject(index);
            }
            // Pending work on the removed element is dropped.
            oldFile.abort();

            if (oldFile instanceof IRemoteFile) {
                if (_this.m_removedFileURLs == null) {
                    _this.m_removedFileURLs = new ArrayList<String>(2);
                }
                // Shared files are not added for deletion, since they belong to another object's
                // folder.
                if (!_this.m_sharedDocs) {
                    String url = ((IRemoteFile) oldFile).getURL();
                    _this.m_removedFileURLs.add(url);
                }
                // An emptied list drops the shared references and gets a new folder URL, so later
                // adds go into this object's own folder.
                if (_this.m_elements.size() == 0) {
                    try {
                        // A failed query is logged and the remove still goes ahead.
                        _this.removeSharedRefCount();
                    } catch (SDKException e) {
                        LOG.error("Remove(): error while trying to query CMS", e);
                    }
                    _this.m_pathURL = _this.m_infoObj.createFrsUrl();
                    _this.propertyChanged();
                }
            }
            // The bag entry is removed at the same index as the list entry to keep both in step.
            _this.m_bag.remove(index);

            // Move the stored file sizes that follow the removed entry down by one
            Object nextValue = null;
            int valueIndex = index + 1;
            // Moves each following size down one slot. Example: removing slot 0 of three reads
            // SI_VALUE0+2 into SI_VALUE0+1, then SI_VALUE0+3 into SI_VALUE0+2, stops at the empty
            // SI_VALUE0+4, and removes the now-duplicated SI_VALUE0+3.
            do {
                nextValue = _this.m_propBag.get(new Integer(PropertyIDs.SI_VALUE0
                        + valueIndex + 1));
                if (nextValue != null) {
                    int fileSize = ((Property) nextValue).getInt();
                    _this.setFileSize(valueIndex, fileSize);
                    valueIndex++;
                }
            } while (nextValue != null);
            // Drops the last size key, which after the shift holds a copy of the one before it.
            _this.m_propBag.removeLocal(IDHelper.object2Integer(new Integer(
                    PropertyIDs.SI_VALUE0 + valueIndex)));
            if (!_this.m_sharedDocs) {
                // A REMOVE record is queued only for non-shared files, matching the URL handling
                // above.
                _this.m_fileOps.add(new FileOpRecord(FileOpType.REMOVE, index));
            }
            return oldFile;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object remove_aroundBody5$advice(Files _this, int index,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) {
        // Strips the package from the declaring type, e.g. "com.x.Files" becomes "Files", for the
        // trace scope name.
        String className = jps.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            className = className.substring(lastIndex + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        // Pushes a trace scope named for the class and method; pop() in finally closes it whether
        // the body returns or throws.
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return remove_aroundBody4(_this, index);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Body of addFile with full arguments; encryption and unique naming are off.
     */
    private static final ILocalFile addFile_aroundBody6(Files _this, String filePath,
            String prefix, String ext, String destFilename,
            String subDir, boolean deleteLocalFile) throws SDKException {
        // Raising the counter makes any public method called inside run its body directly, so only
        // the outermost call is traced.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addHelper(filePath, null, prefix, ext,
                    destFilename, subDir, deleteLocalFile, false, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Trace wrapper for the path form of addFile; aspectInstance is not used in the body.
     */
    private static final Object addFile_aroundBody7$advice(Files _this, String filePath,
            String prefix, String ext, String destFilename,
            String subDir, boolean deleteLocalFile,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addFile_aroundBody6(_this, filePath, prefix, ext,
                    destFilename, subDir, deleteLocalFile);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Body of the File form of addFile; the same helper as the path form, given a File instead.
     */
    private static final ILocalFile addFile_aroundBody8(Files _this, File file,
            String prefix, String ext, String destFilename,
            String subDir, boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addHelper(null, file, prefix, ext, destFilename,
                    subDir, deleteLocalFile, false, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addFile_aroundBody9$advice(Files _this, File file,
            String prefix, String ext, String destFilename,
            String subDir, boolean deleteLocalFile,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addFile_aroundBody8(_this, file, prefix, ext,
                    destFilename, subDir, deleteLocalFile);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Fills prefix, extension, name and subfolder with null and calls the routed six-argument
     * addFile.
     */
    private static final ILocalFile addFile_aroundBody10(Files _this, String filePath,
            boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addFile(filePath, null, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addFile_aroundBody11$advice(Files _this, String filePath,
            boolean deleteLocalFile, LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addFile_aroundBody10(_this, filePath, deleteLocalFile);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * File counterpart of the body above.
     */
    private static final ILocalFile addFile_aroundBody12(Files _this, File file,
            boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addFile(file, null, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addFile_aroundBody13$advice(Files _this, File file,
            boolean deleteLocalFile, LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addFile_aroundBody12(_this, file, deleteLocalFile);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Keeps the local file by passing false for deleteLocalFile.
     */
    private static final ILocalFile addFile_aroundBody14(Files _this, String filePath) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addFile(filePath, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addFile_aroundBody15$advice(Files _this, String filePath,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addFile_aroundBody14(_this, filePath);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * File counterpart; the local file is kept.
     */
    private static final ILocalFile addFile_aroundBody16(Files _this, File file) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addFile(file, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addFile_aroundBody17$advice(Files _this, File file,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addFile_aroundBody16(_this, file);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Byte content with unique naming off, so destFilename must be non-null.
     */
    private static final ILocalFile addFile_aroundBody18(Files _this, byte[] stream,
            String prefix, String ext, String destFilename,
            String subDir) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addHelper(stream, prefix, ext, destFilename, subDir, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addFile_aroundBody19$advice(Files _this, byte[] stream,
            String prefix, String ext, String destFilename,
            String subDir, LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addFile_aroundBody18(_this, stream, prefix, ext,
                    destFilename, subDir);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Starts the upload with size 0.
     */
    private static final IStreamingUploadFile addStreamingFile_aroundBody20(
            Files _this, String prefix, String ext,
            String destFilename, String subDir) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addStreamingFile(0L, prefix, ext, destFilename, subDir);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addStreamingFile_aroundBody21$advice(Files _this,
            String prefix, String ext, String destFilename,
            String subDir, LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addStreamingFile_aroundBody20(_this, prefix, ext,
                    destFilename, subDir);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Non-unique streaming add; a null destFilename is rejected by checkRightAndFileName.
     */
    private static final IStreamingUploadFile addStreamingFile_aroundBody22(
            Files _this, long size, String prefix, String ext,
            String destFilename, String subDir) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addHelper(size, prefix, ext, destFilename,
                    subDir, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addStreamingFile_aroundBody23$advice(Files _this,
            long size, String prefix, String ext,
            String destFilename, String subDir,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addStreamingFile_aroundBody22(_this, size, prefix, ext,
                    destFilename, subDir);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Unique add from a path: destFilename is null and makeUniqueName true.
     */
    private static final ILocalFile addUniqueFile_aroundBody24(Files _this,
            String filePath, String prefix, String ext, String subDir,
            boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addHelper(filePath, null, prefix, ext, null,
                    subDir, deleteLocalFile, true, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addUniqueFile_aroundBody25$advice(Files _this,
            String filePath, String prefix, String ext,
            String subDir, boolean deleteLocalFile,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addUniqueFile_aroundBody24(_this, filePath, prefix, ext,
                    subDir, deleteLocalFile);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Unique add from a File; same flags as the path form.
     */
    private static final ILocalFile addUniqueFile_aroundBody26(Files _this,
            File file, String prefix, String ext, String subDir,
            boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addHelper(null, file, prefix, ext, null, subDir,
                    deleteLocalFile, true, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addUniqueFile_aroundBody27$advice(Files _this, File file,
            String prefix, String ext, String subDir,
            boolean deleteLocalFile, LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addUniqueFile_aroundBody26(_this, file, prefix, ext,
                    subDir, deleteLocalFile);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * Defaults prefix, extension and subfolder to null.
     */
    private static final ILocalFile addUniqueFile_aroundBody28(Files _this,
            String filePath, boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addUniqueFile(filePath, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object addUniqueFile_aroundBody29$advice(Files _this,
            String filePath, boolean deleteLocalFile,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) throws SDKException {
        String className = jps.getSignature().getDeclaringTypeName();
        int index = className.lastIndexOf('.');
        if (index != -1) {
            className = className.substring(index + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return addUniqueFile_aroundBody28(_this, filePath, deleteLocalFile);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * File counterpart of the body above.
     */
    private static final ILocalFile addUniqueFile_aroundBody30(Files _this, File file,
            boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addUniqueFile(file, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * The closure local is assigned but not read; the body is called directly.
     */
    private static final Object addUniqueFile_aroundBody31$advice(Files ajc$this, File file, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return addUniqueFile_aroundBody30(ajc$this, file, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * The local file is kept.
     */
    private static final ILocalFile addUniqueFile_aroundBody32(Files ajc$this, String filePath)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addUniqueFile(filePath, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object addUniqueFile_aroundBody33$advice(Files ajc$this, String filePath, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return addUniqueFile_aroundBody32(ajc$this, filePath);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * File counterpart; the local file is kept.
     */
    private static final ILocalFile addUniqueFile_aroundBody34(Files ajc$this, File file)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addUniqueFile(file, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object addUniqueFile_aroundBody35$advice(Files ajc$this, File file, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return addUniqueFile_aroundBody34(ajc$this, file);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Unique byte add: only right 6 is checked and no name is needed.
     */
    private static final ILocalFile addUniqueFile_aroundBody36(Files ajc$this, byte[] stream, String prefix, String ext, String subDir)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addHelper(stream, prefix, ext, null, subDir, true);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object addUniqueFile_aroundBody37$advice(Files ajc$this, byte[] stream, String prefix, String ext, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return addUniqueFile_aroundBody36(ajc$this, stream, prefix, ext, subDir);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Defaults prefix, extension and subfolder to null.
     */
    private static final ILocalFile addUniqueFile_aroundBody38(Files ajc$this, byte[] stream)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addUniqueFile(stream, null, null, null);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object addUniqueFile_aroundBody39$advice(Files ajc$this, byte[] stream, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return addUniqueFile_aroundBody38(ajc$this, stream);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Unique streaming add with size 0.
     */
    private static final IStreamingUploadFile addUniqueStreamingFile_aroundBody40(Files ajc$this, String prefix, String ext, String subDir)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addUniqueStreamingFile(0L, prefix, ext, subDir);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object addUniqueStreamingFile_aroundBody41$advice(Files ajc$this, String prefix, String ext, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return addUniqueStreamingFile_aroundBody40(ajc$this, prefix, ext, subDir);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Unique streaming add; a negative size is rejected before any right check.
     */
    private static final IStreamingUploadFile addUniqueStreamingFile_aroundBody42(Files ajc$this, long size, String prefix, String ext, String subDir)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addHelper(size, prefix, ext, null, subDir, true);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object addUniqueStreamingFile_aroundBody43$advice(Files ajc$this, long size, String prefix, String ext, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return addUniqueStreamingFile_aroundBody42(ajc$this, size, prefix, ext, subDir);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Replace from a path without unique naming or encryption.
     */
    private static final IFile replace_aroundBody44(Files ajc$this, int index, String filePath, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, filePath, null, prefix, ext, destFilename, subDir, deleteLocalFile, false, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replace_aroundBody45$advice(Files ajc$this, int index, String filePath, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replace_aroundBody44(ajc$this, index, filePath, prefix, ext, destFilename, subDir, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Replace from a File with the same flags.
     */
    private static final IFile replace_aroundBody46(Files ajc$this, int index, File file, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, null, file, prefix, ext, destFilename, subDir, deleteLocalFile, false, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replace_aroundBody47$advice(Files ajc$this, int index, File file, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replace_aroundBody46(ajc$this, index, file, prefix, ext, destFilename, subDir, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Null prefix, extension, name and subfolder; replaceHelperWithGUID may fill prefix and
     * subfolder from the old element.
     */
    private static final IFile replace_aroundBody48(Files ajc$this, int index, String filePath, boolean deleteLocalFile)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replace(index, filePath, null, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replace_aroundBody49$advice(Files ajc$this, int index, String filePath, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replace_aroundBody48(ajc$this, index, filePath, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * File counterpart of the body above.
     */
    private static final IFile replace_aroundBody50(Files ajc$this, int index, File file, boolean deleteLocalFile)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replace(index, file, null, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replace_aroundBody51$advice(Files ajc$this, int index, File file, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replace_aroundBody50(ajc$this, index, file, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Keeps the local file.
     */
    private static final IFile replace_aroundBody52(Files ajc$this, int index, String filePath)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replace(index, filePath, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replace_aroundBody53$advice(Files ajc$this, int index, String filePath, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replace_aroundBody52(ajc$this, index, filePath);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * File counterpart; the local file is kept.
     */
    private static final IFile replace_aroundBody54(Files ajc$this, int index, File file)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replace(index, file, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replace_aroundBody55$advice(Files ajc$this, int index, File file, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replace_aroundBody54(ajc$this, index, file);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Byte replacement with unique naming off, so destFilename must be non-null.
     */
    private static final IFile replace_aroundBody56(Files ajc$this, int index, byte[] stream, String prefix, String ext, String destFilename, String subDir)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, stream, prefix, ext, destFilename, subDir, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replace_aroundBody57$advice(Files ajc$this, int index, byte[] stream, String prefix, String ext, String destFilename, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replace_aroundBody56(ajc$this, index, stream, prefix, ext, destFilename, subDir);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Streaming replacement with size 0.
     */
    private static final IFile replaceWithStreamingFile_aroundBody58(Files ajc$this, int index, String prefix, String ext, String destFilename, String subDir)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceWithStreamingFile(index, 0L, prefix, ext, destFilename, subDir);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceWithStreamingFile_aroundBody59$advice(Files ajc$this, int index, String prefix, String ext, String destFilename, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceWithStreamingFile_aroundBody58(ajc$this, index, prefix, ext, destFilename, subDir);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Non-unique streaming replacement; a negative size gives InvalidArg.
     */
    private static final IFile replaceWithStreamingFile_aroundBody60(Files ajc$this, int index, long size, String prefix, String ext, String destFilename, String subDir)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, size, prefix, ext, destFilename, subDir, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceWithStreamingFile_aroundBody61$advice(Files ajc$this, int index, long size, String prefix, String ext, String destFilename, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceWithStreamingFile_aroundBody60(ajc$this, index, size, prefix, ext, destFilename, subDir);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Passes srcIsNew false, so the copy is marked shared when its folder's last name is not the
     * owner's ID.
     */
    private static final IFiles copy_aroundBody0(Files ajc$this, String destPath) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.copy(destPath, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object copy_aroundBody1$advice(Files ajc$this, String destPath, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return copy_aroundBody0(ajc$this, destPath);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * An index out of range throws IndexOutOfBoundsException from the list. Building a slot can
     * throw SDKRuntimeException from createCollectionObject.
     */
    private static final IFile get_aroundBody2(Files ajc$this, int index) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IFile file = ajc$this.m_elements.get(index);
            // A null slot is filled with the file object built from the collection data, so later
            // calls get the same object.
            if (file == null) {
                file = ajc$this.createCollectionObject(index);
                ajc$this.m_elements.set(index, file);
            }
            return file;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object get_aroundBody3$advice(Files ajc$this, int index, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return get_aroundBody2(ajc$this, index);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Unique replace from a path: destFilename null, makeUniqueName true, no encryption.
     */
    private static final IFile replaceUnique_aroundBody62(Files ajc$this, int index, String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, filePath, null, prefix, ext, null, subDir, deleteLocalFile, true, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUnique_aroundBody63$advice(Files ajc$this, int index, String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUnique_aroundBody62(ajc$this, index, filePath, prefix, ext, subDir, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Unique replace from a File with the same flags.
     */
    private static final IFile replaceUnique_aroundBody64(Files ajc$this, int index, File file, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, null, file, prefix, ext, null, subDir, deleteLocalFile, true, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUnique_aroundBody65$advice(Files ajc$this, int index, File file, String prefix, String ext, String subDir, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUnique_aroundBody64(ajc$this, index, file, prefix, ext, subDir, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Defaults prefix, extension and subfolder to null.
     */
    private static final IFile replaceUnique_aroundBody66(Files ajc$this, int index, String filePath, boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceUnique(index, filePath, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUnique_aroundBody67$advice(Files ajc$this, int index, String filePath, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUnique_aroundBody66(ajc$this, index, filePath, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * File counterpart of the body above.
     */
    private static final IFile replaceUnique_aroundBody68(Files ajc$this, int index, File file, boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceUnique(index, file, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUnique_aroundBody69$advice(Files ajc$this, int index, File file, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUnique_aroundBody68(ajc$this, index, file, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Keeps the local file.
     */
    private static final IFile replaceUnique_aroundBody70(Files ajc$this, int index, String filePath) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceUnique(index, filePath, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUnique_aroundBody71$advice(Files ajc$this, int index, String filePath, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUnique_aroundBody70(ajc$this, index, filePath);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * File counterpart; the local file is kept.
     */
    private static final IFile replaceUnique_aroundBody72(Files ajc$this, int index, File file) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceUnique(index, file, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUnique_aroundBody73$advice(Files ajc$this, int index, File file, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUnique_aroundBody72(ajc$this, index, file);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Unique byte replacement; only right 6 is checked.
     */
    private static final IFile replaceUnique_aroundBody74(Files ajc$this, int index, byte[] stream, String prefix, String ext, String subDir) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, stream, prefix, ext, null, subDir, true);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUnique_aroundBody75$advice(Files ajc$this, int index, byte[] stream, String prefix, String ext, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUnique_aroundBody74(ajc$this, index, stream, prefix, ext, subDir);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Defaults prefix, extension and subfolder to null.
     */
    private static final IFile replaceUnique_aroundBody76(Files ajc$this, int index, byte[] stream) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceUnique(index, stream, null, null, null);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUnique_aroundBody77$advice(Files ajc$this, int index, byte[] stream, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUnique_aroundBody76(ajc$this, index, stream);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Unique streaming replacement with size 0.
     */
    private static final IFile replaceUniqueWithStreamingFile_aroundBody78(Files ajc$this, int index, String prefix, String ext, String subDir) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceUniqueWithStreamingFile(index, 0L, prefix, ext, subDir);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUniqueWithStreamingFile_aroundBody79$advice(Files ajc$this, int index, String prefix, String ext, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUniqueWithStreamingFile_aroundBody78(ajc$this, index, prefix, ext, subDir);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Unique streaming replacement; destFilename is null.
     */
    private static final IFile replaceUniqueWithStreamingFile_aroundBody80(Files ajc$this, int index, long size, String prefix, String ext, String subDir) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, size, prefix, ext, null, subDir, true);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object replaceUniqueWithStreamingFile_aroundBody81$advice(Files ajc$this, int index, long size, String prefix, String ext, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return replaceUniqueWithStreamingFile_aroundBody80(ajc$this, index, size, prefix, ext, subDir);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Appends a File's content; it is kept unless deleteLocalFile is set.
     */
    private static final IFile append_aroundBody82(Files ajc$this, int index, File file, boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.appendHelper(index, null, file, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object append_aroundBody83$advice(Files ajc$this, int index, File file, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return append_aroundBody82(ajc$this, index, file, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Path form of append; the path must name a readable file.
     */
    private static final IFile append_aroundBody84(Files ajc$this, int index, String filepath, boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.appendHelper(index, filepath, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object append_aroundBody85$advice(Files ajc$this, int index, String filepath, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return append_aroundBody84(ajc$this, index, filepath, deleteLocalFile);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Byte append; no APPEND record is queued.
     */
    private static final IFile append_aroundBody86(Files ajc$this, int index, byte[] stream) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.appendHelper(index, stream);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object append_aroundBody87$advice(Files ajc$this, int index, byte[] stream, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return append_aroundBody86(ajc$this, index, stream);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Elements are committed in list order; an exception from one stops the rest and leaves the
     * later ones uncommitted.
     */
    private static final void commit_aroundBody88(Files ajc$this) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Uploads the content of every file object built so far; slots never built hold no
            // new content.
            for (IFile file : ajc$this.m_elements) {
                if (file != null) {
                    file.commit();
                }
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object commit_aroundBody89$advice(Files ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            // The advice must return Object, so the void body is followed by a null return.
            commit_aroundBody88(ajc$this);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Aborts each built element in list order; unbuilt slots have no pending work to drop.
     */
    private static final void abort_aroundBody90(Files ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            for (IFile file : ajc$this.m_elements) {
                if (file != null) {
                    file.abort();
                }
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    private static final Object abort_aroundBody91$advice(Files ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            // Same trace scope as the other wrappers, around a void body.
            abort_aroundBody90(ajc$this);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Throws the given throwable unchanged, checked or not; the return type lets callers write
     * "throw rethrowUnchecked(t)" so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred at each call site, so a checked throwable passes through without a throws
        // clause there; the method never returns normally.
        throw (T) thrown;
    }
}
