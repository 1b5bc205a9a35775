/*
 * Fetches one page of folder results as an IFolders collection, adding a trace scope only at the
 * outermost call. getPage checks a shared counter: if no fetch is running, it goes through
 * getPageWithTracing, which wraps getPageBody in a scope named after the class and method;
 * otherwise it calls getPageBody directly, which raises the counter while it runs.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFolderPager;
import com.dranetor.sdk.plugin.desktop.folder.IFolders;
import com.dranetor.sdk.plugin.desktop.folder.internal.Folders;
import com.sap.tracelog.Scope;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class FolderPager extends QueryBaseImpl implements IFolderPager
{
    static private final JoinPoint.StaticPart getPageJoinPoint;

    static
    {
        try
        {
            Factory factory = new Factory("FolderPager.java", Class.forName("com.dranetor.sdk.occa.infostore.internal.FolderPager"));
            getPageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getPage-com.dranetor.sdk.occa.infostore.internal.FolderPager---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.plugin.desktop.folder.IFolders-"), 26);
        }
        catch (Throwable thrown)
        {
            // The throw makes this branch end abruptly, so the final field counts as definitely
            // assigned.
            throw rethrow(thrown);
        }
    }

    FolderPager()
    {
    }

    @Override
    public IFolders getPage() throws SDKException
    {
        // trace the call only when not already inside a logging context
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (IFolders) getPageWithTracing(this, LoggingContextAspect.aspectOf(), null, getPageJoinPoint);
        }
        return getPageBody(this);
    }

    private static final IFolders getPageBody(FolderPager pager) throws SDKException
    {
        // Incremented before the work and decremented in finally, so the counter stays balanced
        // even when the query throws.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Builds the folder collection from the plugin info looked up through the pager's info
            // store, then fills it through the inherited getPage overload.
            Folders folders = new Folders(pager.m_infoStore.getPluginMgr().getPluginInfo("CrystalEnterprise.Folder"));
            pager.getPage(folders);
            return folders;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getPageWithTracing(FolderPager pager,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart joinPoint) throws SDKException
    {
        // trace scope is named after the simple class name and the method name
        String className = joinPoint.getSignature().getDeclaringTypeName();
        // Keeps the simple name: "a.b.FolderPager" gives lastIndex 3, so substring(4) is
        // "FolderPager"; a name with no dot is kept whole.
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return getPageBody(pager);
        }
        finally
        {
            // Pops the scope in finally with the same holder that push filled, so the scope is
            // closed even if the page fetch throws.
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
