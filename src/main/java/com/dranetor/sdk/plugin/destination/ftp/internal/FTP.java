/*
 * Implements the FTP destination info object that FTPFactory hands out. Its entry points
 * initialize and unpack check a shared call-depth counter: with no SDK call already running, they
 * go through a trace helper that opens and closes a named scope; otherwise they run the body
 * directly. Each body, and getScheduleOptions, raises the counter on entry and lowers it in
 * finally, so nested calls count as inner. Unpacking and getScheduleOptions attach one shared
 * string handler to property bags, and getScheduleOptions wraps the schedule-options bag in an
 * FTPOptions view.
 */
package com.dranetor.sdk.plugin.destination.ftp.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.destination.ftp.IFTP;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Class support FTP destination.
 */
class FTP extends AbstractInfoObject implements IFTP
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.destination.ftp.internal.FTP");

    private static final Integer DEFAULT_PORT = new Integer(21);
    private static final String DEFAULT_USER = "Anonymous";
    private static final String DEFAULT_PASS = "vendor.example";
    /**
     * One handler from the default factory, shared by every FTP instance and installed on the
     * unpacked bag and each schedule-options bag; FTPOptions.isPasswordNotEmpty decodes the
     * credential through it.
     */
    private static final StringHandler s_encrypter = StringHandlerFactory.getDefaultStringHandler();

    // placeholder stored instead of a non-empty password.
    static final String DUMMY_PASSWORD = "********";

    /**
     * Built once in the static block; the trace helpers read the declaring type name and method
     * name from these signatures.
     */
    private static final JoinPoint.StaticPart INITIALIZE_JOIN_POINT;
    private static final JoinPoint.StaticPart UNPACK_JOIN_POINT;

    static
    {
        Factory factory = new Factory("FTP.java", FTP.class);
        INITIALIZE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1-initialize-com.dranetor.sdk.plugin.destination.ftp.internal.FTP-com.dranetor.sdk.occa.security.internal.ISecuritySession:com.dranetor.sdk.occa.infostore.IInfoObjects:com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex:short:-session:collection:id:type:-com.dranetor.sdk.exception.SDKException:-void-"),
                69);
        UNPACK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1-unpack-com.dranetor.sdk.plugin.destination.ftp.internal.FTP-com.dranetor.sdk.occa.security.internal.ISecuritySession:com.dranetor.sdk.occa.infostore.IInfoObjects:com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3:-session:collection:obj:--void-"),
                73);
    }

    FTP()
    {
    }

    /**
     * Every call ends in SDKException.PluginInitialization carrying PROGID, since initializeBody
     * throws it unconditionally; the branch only decides whether that happens inside a trace
     * scope.
     */
    public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
        throws SDKException
    {
        // only the outermost SDK call opens a trace scope
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // Returns here because traceInitialize already runs initializeBody; falling through
            // would run the body twice.
            traceInitialize(session, collection, id, type, INITIALIZE_JOIN_POINT);
            return;
        }
        initializeBody(session, collection, id, type);
    }

    private void initializeBody(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
        throws SDKException
    {
        // Raised before the throw and lowered in finally, so the counter stays balanced even
        // though this method never returns normally.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            throw new SDKException.PluginInitialization(PROGID);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Same outer/inner split as initialize; the traced path calls unpackBody itself, hence the
     * early return.
     */
    public void unpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj)
    {
        // only the outermost SDK call opens a trace scope
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            traceUnpack(session, collection, obj, UNPACK_JOIN_POINT);
            return;
        }
        unpackBody(session, collection, obj);
    }

    private void unpackBody(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The handler is set only after super.unpack returns, so it lands on the property bag
            // as the base class leaves it.
            super.unpack(session, collection, obj);
            ((PropertyBag) properties()).setStringHandler(s_encrypter);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Creates the schedule-options property as a bag if it is missing, then gives the
     * child bag the shared handler. The bag may still be null, and FTPOptions.initialize receives
     * it as is. Each call returns a new FTPOptions view over the same bag.
     */
    public Object getScheduleOptions()
    {
        // Counted like the bodies above, so calls made from here count as nested and open no extra
        // trace scope.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty pSchedule = getProperty(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
            if (pSchedule == null)
                pSchedule = properties().add(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, null, IProperty.BAG);
            PropertyBag scheduleOptionsBag = (PropertyBag) pSchedule.getValue();
            if (scheduleOptionsBag != null)
                scheduleOptionsBag.setStringHandler(s_encrypter);
            LOG.assertNotNull(pSchedule, "pSchedule is null.");
            FTPOptions ftpOptions = new FTPOptions();
            ftpOptions.initialize(scheduleOptionsBag);
            return ftpOptions;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Opens a scope named after the join point, runs the body inside it and closes the scope in
     * finally, so the plugin-initialization error still propagates after the scope is popped.
     */
    private void traceInitialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type,
    JoinPoint.StaticPart joinPoint)
        throws SDKException
    {
        String className = joinPoint.getSignature().getDeclaringTypeName();
        // Strips the package: for com.dranetor.sdk.plugin.destination.ftp.internal.FTP the last
        // dot precedes FTP, so substring(lastIndex + 1) gives FTP; with no dot, lastIndexOf
        // returns -1 and the name is kept whole.
        int lastIndex = className.lastIndexOf('.');
        if(lastIndex != -1)
            className = className.substring(lastIndex + 1);
        String methodName = joinPoint.getSignature().getName();
        // The same holder goes to both push and pop, so the two calls share one flag.
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            initializeBody(session, collection, id, type);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Mirrors traceInitialize with UNPACK_JOIN_POINT, so the scope is named FTP and unpack.
     */
    private void traceUnpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj, JoinPoint.StaticPart joinPoint)
    {
        String className = joinPoint.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if(lastIndex != -1)
            className = className.substring(lastIndex + 1);
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            unpackBody(session, collection, obj);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
}
