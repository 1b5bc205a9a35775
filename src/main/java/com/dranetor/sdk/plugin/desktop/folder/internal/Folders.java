/*
 * Holds a collection of folder objects and limits adding, copying, updating and merging to folders
 * only. Each public method follows the same pattern. If the shared counter is already valid, as it
 * is while an enclosing body has raised it, the body runs directly. Otherwise a trace scope is
 * opened from that method's static join point, the body runs, and the scope is popped in a finally
 * block. Each body raises the counter on entry and lowers it on exit, so calls nested inside it
 * skip opening scopes of their own. The join points are built once, in the static block.
 */
package com.dranetor.sdk.plugin.desktop.folder.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjects;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.plugin.desktop.folder.IFolders;
import com.sap.tracelog.Scope;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Folders
extends AbstractInfoObjects
implements IFolders
{
    /**
     * These static descriptions of the six public methods are built once. They are used only to
     * name trace scopes, through their declaring type and method name.
     */
    private static final JoinPoint.StaticPart ADD_JOIN_POINT;
    private static final JoinPoint.StaticPart GET_FOLDER_JOIN_POINT;
    private static final JoinPoint.StaticPart ADD_PLUGIN_JOIN_POINT;
    private static final JoinPoint.StaticPart COPY_JOIN_POINT;
    private static final JoinPoint.StaticPart UPDATE_JOIN_POINT;
    private static final JoinPoint.StaticPart MERGE_JOIN_POINT;

    static {
        try {
            // The factory is bound to this class, so each join point reports Folders as its
            // declaring type.
            Factory factory = new Factory("Folders.java",
                    Class.forName("com.dranetor.sdk.plugin.desktop.folder.internal.Folders"));
            ADD_JOIN_POINT = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-add-com.dranetor.sdk.plugin.desktop.folder.internal.Folders---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.plugin.desktop.folder.IFolder-"),
                    37);
            GET_FOLDER_JOIN_POINT = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-getFolder-com.dranetor.sdk.plugin.desktop.folder.internal.Folders-int:-index:--com.dranetor.sdk.plugin.desktop.folder.IFolder-"),
                    44);
            ADD_PLUGIN_JOIN_POINT = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-add-com.dranetor.sdk.plugin.desktop.folder.internal.Folders-com.dranetor.sdk.occa.pluginmgr.IPluginInfo:-p1:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObject-"),
                    49);
            COPY_JOIN_POINT = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-copy-com.dranetor.sdk.plugin.desktop.folder.internal.Folders-com.dranetor.sdk.occa.infostore.IInfoObject:int:-sourceObject:mode:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObject-"),
                    55);
            UPDATE_JOIN_POINT = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-update-com.dranetor.sdk.plugin.desktop.folder.internal.Folders-com.dranetor.sdk.occa.infostore.IInfoObject:-sourceObject:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObject-"),
                    60);
            MERGE_JOIN_POINT = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-merge-com.dranetor.sdk.plugin.desktop.folder.internal.Folders-com.dranetor.sdk.occa.infostore.IInfoObjects:-sourceObjects:-com.dranetor.sdk.exception.SDKException:-void-"),
                    66);
        } catch (Throwable thrown) {
            // Any failure, for example a ClassNotFoundException, is rethrown unwrapped. Because
            // this is a static initializer, the JVM turns an exception into an
            // ExceptionInInitializerError. The throw keyword lets the compiler see that the block
            // ends here, so the final fields need no assignment on this path.
            throw rethrow(thrown);
        }
    }

    public Folders(IPluginInfo plugInfo) {
        super(plugInfo);
    }

    @Override
    public IFolder add() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return addBody();
        }
        // The same holder goes to both push and pop, which links the two calls for one scope.
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = pushTrace(ADD_JOIN_POINT, setBySDK);
        try {
            return addBody();
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * The counter stays raised while addType runs so that nested traced calls skip tracing. The
     * finally block lowers it even on failure, keeping increments and decrements balanced. The
     * cast throws ClassCastException if addType returns anything other than an IFolder.
     */
    private IFolder addBody() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return (IFolder) super.addType();
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public IFolder getFolder(int index) {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getFolderBody(index);
        }
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = pushTrace(GET_FOLDER_JOIN_POINT, setBySDK);
        try {
            return getFolderBody(index);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private IFolder getFolderBody(int index) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The index goes straight to the base get. The cast assumes that the element stored
            // there is a folder.
            return (IFolder) get(index);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public IInfoObject add(IPluginInfo p1) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return addBody(p1);
        }
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = pushTrace(ADD_PLUGIN_JOIN_POINT, setBySDK);
        try {
            return addBody(p1);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private IInfoObject addBody(IPluginInfo p1) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The kind is compared to "Folder" without regard to case. So "folder" is accepted,
            // while "FavoritesFolder" is rejected with InvalidArg before the base add runs.
            String tk = p1.getKind();
            if ( !tk.equalsIgnoreCase( IFolder.FOLDER_KIND ) )
            {
                // Folders can only contain other folders
                throw new SDKException.InvalidArg();
            }
            return super.add( p1 );
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public IInfoObject copy(IInfoObject sourceObject, int mode) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return copyBody(sourceObject, mode);
        }
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = pushTrace(COPY_JOIN_POINT, setBySDK);
        try {
            return copyBody(sourceObject, mode);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private IInfoObject copyBody(IInfoObject sourceObject, int mode) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // A null sourceObject fails the instanceof test, so it gets InvalidArg rather than
            // reaching the base copy. The same holds for any non-folder object.
            if( !(sourceObject instanceof IFolder) )
            {
                throw new SDKException.InvalidArg("sourceObject");
            }

            return super.copy( sourceObject, mode );
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public IInfoObject update(IInfoObject sourceObject) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return updateBody(sourceObject);
        }
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = pushTrace(UPDATE_JOIN_POINT, setBySDK);
        try {
            return updateBody(sourceObject);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private IInfoObject updateBody(IInfoObject sourceObject) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // As in copy, a null or non-folder source is rejected before the base update is
            // reached.
            if( !(sourceObject instanceof IFolder) )
            {
                throw new SDKException.InvalidArg("sourceObject");
            }

            return super.update( sourceObject );
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void merge(IInfoObjects sourceObjects) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            mergeBody(sourceObjects);
            return;
        }
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = pushTrace(MERGE_JOIN_POINT, setBySDK);
        try {
            mergeBody(sourceObjects);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private void mergeBody(IInfoObjects sourceObjects) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Only the collection's type is checked; its elements are not examined one by one. A
            // null argument also fails this test and raises InvalidArg.
            if( !(sourceObjects instanceof IFolders) )
            {
                throw new SDKException.InvalidArg("sourceObject");
            }

            super.merge( sourceObjects );
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    // Opens a trace scope named after the simple class name and method of the join point.
    private static Scope.Scoper pushTrace(JoinPoint.StaticPart joinPoint, BooleanHolder setBySDK) {
        // For example, "com.dranetor.sdk.plugin.desktop.folder.internal.Folders" becomes
        // "Folders". A name with no dot is kept whole.
        String className = joinPoint.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        // Both add overloads report the same method name, "add", so their trace scopes share that
        // name.
        String methodName = joinPoint.getSignature().getName();
        return TraceHelper.push(className, methodName, setBySDK);
    }

    // Rethrows any throwable without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged at runtime. At
        // the call site T is inferred as RuntimeException, which means checked exceptions need no
        // declaration.
        throw (T) thrown;
    }

}
