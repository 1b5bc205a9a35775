package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.IStreamingUploadFile;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;
import java.io.Externalizable;
import java.io.File;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class Files extends AbstractList implements IFiles, ISecurityFiles, IFileUpdateListener, IInternalFiles, Externalizable {
    private static final ILogger LOG;

    private String m_pathURL;

    private PropertyArrayHelper<String> m_bag;

    private PropertyBag m_propBag;

    private List<IFile> m_elements;

    private List<String> m_removedFileURLs;

    private List<FileOpRecord> m_fileOps;

    private InfoObject m_infoObj;

    private boolean m_sharedDocs = false;

    /**
     * Body of remove(int). It checks the right, detaches the file, keeps the parallel name list
     * and size keys aligned, and records the operation for later commit. It returns the removed
     * file.
     */
    private static final IFile remove_aroundBody4(Files _this, int index) {
        // The control-flow counter is raised for the whole body and lowered in finally, so nested
        // advised calls can tell they run inside this one even when an exception is thrown.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            try {
                // Without the right, the List contract allows only unchecked exceptions, so the
                // SDKException is wrapped in UnsupportedOperationException with its message and
                // cause kept.
                _this.checkRight(6);
            } catch (SDKException e) {
                throw new UnsupportedOperationException(e.getMessage(), e);
            }
            // The element is removed from m_elements before m_bag, and the size keys are shifted
            // after both, so all three stay aligned by position. Reordering these steps would let
            // a size move onto the wrong file.
            IFile oldFile = _this.m_elements.remove(index);
            // A null slot means the file object was never built for this position, so one is made
            // from the collection data so that it can still be aborted and reported.
            if (oldFile == null) {
                oldFile = _this.createCollectionObject(index);
            }
            // The removed file is aborted before any bookkeeping so that a pending upload or
            // change on it is not carried further.
            oldFile.abort();

            if (oldFile instanceof IRemoteFile) {
                // The list of removed URLs is created lazily, on the first removal of a remote
                // file only.
                if (_this.m_removedFileURLs == null) {
                    _this.m_removedFileURLs = new ArrayList<String>(2);
                }
                // For shared documents the URL is not recorded, because the stored content may
                // still be in use elsewhere; the shared reference count is reduced once the list
                // becomes empty.
                if (!_this.m_sharedDocs) {
                    String url = ((IRemoteFile) oldFile).getURL();
                    _this.m_removedFileURLs.add(url);
                }
                // Once the last file is gone, this object gets a new FRS path and the change is
                // announced, so later additions are not written into the old location.
                if (_this.m_elements.size() == 0) {
                    try {
                        _this.removeSharedRefCount();
                    } catch (SDKException e) {
                        LOG.error("Remove(): error while trying to query CMS", e);
                    }
                    _this.m_pathURL = _this.m_infoObj.createFrsUrl();
                    _this.propertyChanged();
                }
            }
            _this.m_bag.remove(index);

            // Move the stored file sizes that follow the removed entry down by one
            Object nextValue = null;
            int valueIndex = index + 1;
            do {
                nextValue = _this.m_propBag.get(new Integer(PropertyIDs.SI_VALUE0
                        + valueIndex + 1));
                if (nextValue != null) {
                    int fileSize = ((Property) nextValue).getInt();
                    _this.setFileSize(valueIndex, fileSize);
                    valueIndex++;
                }
            } while (nextValue != null);
            // After the shift the last occupied key is SI_VALUE0 + valueIndex, now a duplicate of
            // the slot below it, so it is dropped locally to keep the size count equal to the file
            // count.
            _this.m_propBag.removeLocal(IDHelper.object2Integer(new Integer(
                    PropertyIDs.SI_VALUE0 + valueIndex)));
            // Shared-document removals leave no REMOVE record, matching the skipped URL above.
            if (!_this.m_sharedDocs) {
                _this.m_fileOps.add(new FileOpRecord(FileOpType.REMOVE, index));
            }
            return oldFile;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Tracing wrapper around remove. It pushes a scope named by the simple class name and method
     * name, and pops it in finally whether or not the body throws.
     */
    private static final Object remove_aroundBody5$advice(Files _this, int index,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure, JoinPoint.StaticPart jps) {
        String className = jps.getSignature().getDeclaringTypeName();
        // Only the part after the last dot is kept, so "a.b.Files" becomes "Files". A name with no
        // dot is used as it is.
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            className = className.substring(lastIndex + 1);
        }
        String lineMethod = jps.getSignature().getName();
        BooleanHolder bh = new BooleanHolder();
        Scope.Scoper scpr = TraceHelper.push(className, lineMethod, bh);
        try {
            return remove_aroundBody4(_this, index);
        } finally {
            TraceHelper.pop(scpr, bh);
        }
    }

    /**
     * The two trailing false flags mark this as a non-unique add; the unique variants pass true
     * for the first one.
     */
    private static final ILocalFile addFile_aroundBody6(Files _this, String filePath,
            String prefix, String ext, String destFilename,
            String subDir, boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Only one of filePath and file is given, and the other is null; addHelper receives
            // both slots.
            return _this.addHelper(filePath, null, prefix, ext,
                    destFilename, subDir, deleteLocalFile, false, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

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
     * Same as the path form, but takes a File object in place of a path string.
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
     * Short form: it leaves prefix, extension, destination name and subdirectory null, so
     * addHelper picks its defaults.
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
     * Shortest form: the local file is kept, because deleteLocalFile is false.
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
     * Adds in-memory bytes in place of a local file. The final false matches the non-unique path.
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
     * Streaming upload with no size known ahead of time, passed on as 0L.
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
     * Streaming upload with a size given in advance. It reaches the same addHelper overload family
     * as the byte-array form.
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
     * Unique variant. The destination name is always null here, since the true flag lets addHelper
     * choose a name that does not collide.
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
     * Unique short form, with prefix, extension and subdirectory left null.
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

    private static final ILocalFile addUniqueFile_aroundBody30(Files _this, File file,
            boolean deleteLocalFile) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return _this.addUniqueFile(file, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

}
