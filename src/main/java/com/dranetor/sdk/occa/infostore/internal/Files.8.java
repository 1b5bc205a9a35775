package com.dranetor.sdk.occa.infostore.internal;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IStreamingUploadFile;
import com.sap.tracelog.Scope;
import java.io.Externalizable;
import java.io.File;
import java.util.AbstractList;

import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * List of files held by this object. It also serves the update-listener, security and internal
 * views, and it can be externalized. Each public add or replace overload is routed through a pair
 * of static helpers: an outer one that opens a trace scope, and an inner one that marks the call
 * as running inside the logging context's control flow.
 */
class Files extends AbstractList
    implements IFiles, ISecurityFiles, IFileUpdateListener, IInternalFiles, Externalizable
{

    /**
     * Trace wrapper for adding a unique file from a File with a delete flag. The closure is
     * assigned to a local but never invoked; the body is always called directly, so the wrapped
     * call runs exactly once.
     */
    private static final Object addUniqueFile_aroundBody31$advice(Files ajc$this, File file, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
        // Only the simple class name goes to the trace. For example, "a.b.Files" becomes "Files".
        // A name with no dot is kept whole, because lastIndexOf then returns -1.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int dot = className.lastIndexOf('.');
        if (dot != -1) {
            className = className.substring(dot + 1);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        // The holder is filled in by push and read back by pop. It must be the same instance in
        // both calls, so that pop undoes exactly what push set.
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            // The result is returned as Object because this wrapper shares one shape with every
            // other wrapper in the class. The caller casts it back to the declared return type.
            return addUniqueFile_aroundBody30(ajc$this, file, deleteLocalFile);
        } finally {
            // Pop is in finally so the trace scope is closed even when the body throws. Otherwise
            // later calls would be traced under a stale scope.
            TraceHelper.pop(scoper, setBySDK);
        }
    }
    /**
     * Adds a path-based unique file without deleting the local copy. The cflow counter is raised
     * for the duration of the call, so nested advised calls can tell they run inside an outer one.
     */
    private static final ILocalFile addUniqueFile_aroundBody32(Files ajc$this, String filePath) {
        // The increment sits outside try, but the decrement is in finally. This keeps the counter
        // balanced on both normal return and exception; any other pairing would leave it skewed
        // after a throw.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addUniqueFile(filePath, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for the path-only overload. The single-argument path form always passes false
     * for deleting the local file.
     */
    private static final Object addUniqueFile_aroundBody33$advice(Files ajc$this, String filePath, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * Same defaulting as the path form: a File added this way never has its local copy deleted.
     */
    private static final ILocalFile addUniqueFile_aroundBody34(Files ajc$this, File file) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addUniqueFile(file, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for the File-only overload of addUniqueFile.
     */
    private static final Object addUniqueFile_aroundBody35$advice(Files ajc$this, File file, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * Byte content goes straight to addHelper with a null destination name and true as the last
     * flag. This is the only byte-array add path shown, so every in-memory add uses those two
     * values.
     */
    private static final ILocalFile addUniqueFile_aroundBody36(Files ajc$this, byte[] stream, String prefix, String ext, String subDir) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addHelper(stream, prefix, ext, null, subDir, true);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for adding a unique file from a byte array with naming options.
     */
    private static final Object addUniqueFile_aroundBody37$advice(Files ajc$this, byte[] stream, String prefix, String ext, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * With no naming options, prefix, extension and subdirectory are all passed as null. Whatever
     * defaults apply to null are decided further down, in addHelper.
     */
    private static final ILocalFile addUniqueFile_aroundBody38(Files ajc$this, byte[] stream) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addUniqueFile(stream, null, null, null);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for the bare byte-array overload.
     */
    private static final Object addUniqueFile_aroundBody39$advice(Files ajc$this, byte[] stream, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * A streaming file created without a size is given 0L as its size. Any caller that relies on a
     * declared size must use the long overload instead.
     */
    private static final IStreamingUploadFile addUniqueStreamingFile_aroundBody40(Files ajc$this, String prefix, String ext, String subDir) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addUniqueStreamingFile(0L, prefix, ext, subDir);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for the sizeless streaming overload.
     */
    private static final Object addUniqueStreamingFile_aroundBody41$advice(Files ajc$this, String prefix, String ext, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * Streaming add shares addHelper with the byte-array add and is told apart only by the long
     * size argument. It passes the same null destination name and true flag.
     */
    private static final IStreamingUploadFile addUniqueStreamingFile_aroundBody42(Files ajc$this, long size, String prefix, String ext, String subDir) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.addHelper(size, prefix, ext, null, subDir, true);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for the sized streaming overload.
     */
    private static final Object addUniqueStreamingFile_aroundBody43$advice(Files ajc$this, long size, String prefix, String ext, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * Replaces the entry at index from a path. The File argument is null, so replaceHelper has to
     * take the source from filePath. Exactly one of the path and the File is non-null on each
     * replace route shown here. The two trailing false flags are fixed for every caller of this
     * route.
     */
    private static final IFile replace_aroundBody44(Files ajc$this, int index, String filePath, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, filePath, null, prefix, ext, destFilename, subDir, deleteLocalFile, false, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for the full path-based replace.
     */
    private static final Object replace_aroundBody45$advice(Files ajc$this, int index, String filePath, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * Mirror of the path replace: filePath is null and the File carries the source. The two
     * trailing flags are again false.
     */
    private static final IFile replace_aroundBody46(Files ajc$this, int index, File file, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, null, file, prefix, ext, destFilename, subDir, deleteLocalFile, false, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for the full File-based replace.
     */
    private static final Object replace_aroundBody47$advice(Files ajc$this, int index, File file, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * Short form of replace. Prefix, extension, destination name and subdirectory all become null,
     * and only the delete flag is kept from the caller.
     */
    private static final IFile replace_aroundBody48(Files ajc$this, int index, String filePath, boolean deleteLocalFile) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replace(index, filePath, null, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for replace by path with a delete flag.
     */
    private static final Object replace_aroundBody49$advice(Files ajc$this, int index, String filePath, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * Short form of replace for a File. The four naming options are null and the caller's delete
     * flag passes through.
     */
    private static final IFile replace_aroundBody50(Files ajc$this, int index, File file, boolean deleteLocalFile) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replace(index, file, null, null, null, null, deleteLocalFile);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for replace by File with a delete flag.
     */
    private static final Object replace_aroundBody51$advice(Files ajc$this, int index, File file, boolean deleteLocalFile, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * The shortest path form never deletes the local file. It chains through the delete-flag
     * overload, so two nested counter increments are live while it runs.
     */
    private static final IFile replace_aroundBody52(Files ajc$this, int index, String filePath) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replace(index, filePath, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for replace by path alone.
     */
    private static final Object replace_aroundBody53$advice(Files ajc$this, int index, String filePath, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * Same as the path form: the local file is kept, and the call nests through the delete-flag
     * overload.
     */
    private static final IFile replace_aroundBody54(Files ajc$this, int index, File file) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replace(index, file, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for replace by File alone.
     */
    private static final Object replace_aroundBody55$advice(Files ajc$this, int index, File file, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * In-memory replace passes false as the last argument of this replaceHelper overload, which is
     * separate from the path and File overload.
     */
    private static final IFile replace_aroundBody56(Files ajc$this, int index, byte[] stream, String prefix, String ext, String destFilename, String subDir) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, stream, prefix, ext, destFilename, subDir, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for replace from a byte array.
     */
    private static final Object replace_aroundBody57$advice(Files ajc$this, int index, byte[] stream, String prefix, String ext, String destFilename, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * A streaming replacement without a size is given 0L, in line with the sizeless streaming add.
     */
    private static final IFile replaceWithStreamingFile_aroundBody58(Files ajc$this, int index, String prefix, String ext, String destFilename, String subDir) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceWithStreamingFile(index, 0L, prefix, ext, destFilename, subDir);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for the sizeless streaming replace.
     */
    private static final Object replaceWithStreamingFile_aroundBody59$advice(Files ajc$this, int index, String prefix, String ext, String destFilename, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
     * The sized streaming replace uses the long overload of replaceHelper with the same trailing
     * false as the byte-array replace.
     */
    private static final IFile replaceWithStreamingFile_aroundBody60(Files ajc$this, int index, long size, String prefix, String ext, String destFilename, String subDir) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.replaceHelper(index, size, prefix, ext, destFilename, subDir, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    /**
     * Trace wrapper for the sized streaming replace.
     */
    private static final Object replaceWithStreamingFile_aroundBody61$advice(Files ajc$this, int index, long size, String prefix, String ext, String destFilename, String subDir, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint$StaticPart thisJoinPointStaticPart) {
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
}
