/*
 * Builds a dynamic proxy as the audit admin plug-in, so one object answers to every audit admin
 * interface before the server kind is known. The first call named initialize builds a server
 * admin, loads its service admin, and asks a per-kind factory for the real audit admin, which the
 * invocation handler then stores. Later calls go by reflection to that stored object. The
 * handler's field is the only state, so a call made before initialize is refused.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServiceAdmin;
import com.dranetor.sdk.occa.enadmin.internal.IInternalAdminService;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.plugin.admin.auditadmin.ICMSAuditAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.ICacheServerAuditAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.IEventServerAuditAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.IJobServerAuditAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.IReportAppServerAuditAdmin;
import com.dranetor.sdk.plugin.desktop.server.IServer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

/**
 * Plug-in factory of CrystalEnterprise.AuditAdmin, the audit admin a server hands out
 * (IServerBase.getAuditAdmin). The plug-in is made before its server is known, so it is a proxy:
 * initialized with the server, it has DefaultAuditAdminFactoryResolver make the audit admin of
 * the server's kind, and hands every call on to it. A call of another kind's interface throws
 * InvalidOperation.
 */
public class AuditAdminFactory implements IPluginFactory
{
    /**
     * The proxy implements all of these, so callers can cast it to any of them. Only interfaces
     * the per-kind audit admin actually implements are forwarded; the rest throw InvalidOperation.
     */
    private static final Class[] INTERFACES = { IInternalAdminService.class, ICMSAuditAdmin.class,
        IJobServerAuditAdmin.class, IEventServerAuditAdmin.class, ICacheServerAuditAdmin.class,
        IReportAppServerAuditAdmin.class };

    public Object makePlugin(String infoType) throws SDKException
    {
        // Only the admin info type is offered; for example, makePlugin("auth") throws
        // PluginNotFound naming CrystalEnterprise.AuditAdmin.auth.
        if (!"admin".equals(infoType))
            throw new SDKException.PluginNotFound("CrystalEnterprise.AuditAdmin." + infoType);
        // The proxy class is defined in this factory's class loader, so every listed interface
        // must be visible from it.
        return Proxy.newProxyInstance(AuditAdminFactory.class.getClassLoader(), INTERFACES, new InvocationHandler()
        {
            // Null until initialize sets it, then read by every forwarded call.
            private AbstractServiceAdmin m_auditAdmin;

            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
            {
                // Matched by name alone. The arguments are cast in the order name, admin object,
                // URI, server info object and InfoStore.
                if (method.getName().equals("initialize"))
                {
                    initialize((String) args[0], args[1], (String) args[2], (IInfoObject) args[3], (IInternalInfoStore) args[4]);
                    return null;
                }
                // Methods declared by Object, such as hashCode and toString, run on the handler
                // itself. All others go to the audit admin.
                Object target = method.getDeclaringClass() == Object.class ? this : m_auditAdmin;
                // getOCAServiceAdminStub is always refused. A call is also refused when the target
                // does not implement the method's interface, which covers every call before
                // initialize, because isInstance(null) is false.
                if (method.getName().equals("getOCAServiceAdminStub") || !method.getDeclaringClass().isInstance(target))
                    throw new SDKException.InvalidOperation();
                try
                {
                    return method.invoke(target, args);
                }
                catch (InvocationTargetException e)
                {
                    // Unwraps the reflection wrapper so the caller gets the audit admin's own
                    // exception, such as an SDKException, not InvocationTargetException.
                    throw e.getCause();
                }
            }

            private void initialize(String name, Object admin, String uri, IInfoObject server, IInternalInfoStore infoStore)
                throws SDKException
            {
                // The server info object must implement IServer, and its kind selects the audit
                // admin factory.
                String kind = ((IServer) server).getServerKind();
                IAuditAdminFactory factory = new DefaultAuditAdminFactoryResolver().getAuditAdminFactory(kind);
                // A kind with no registered factory ends in PluginNotFound naming that kind, and
                // the field stays null, so later calls are refused.
                if (factory == null)
                    throw new SDKException.PluginNotFound("CrystalEnterprise.AuditAdmin." + kind);
                // An anonymous subclass supplies a server admin used here only to initialize and
                // load the named service admin that the audit admin wraps.
                AbstractServerAdmin serverAdmin = new AbstractServerAdmin() {};
                serverAdmin.initialize(name, admin, uri, server, infoStore);
                // The service admin passed to the audit admin two lines down is the one loaded
                // here by name.
                serverAdmin.loadServiceAdmin(name);
                // The factory's object is cast to AbstractServiceAdmin and stored. The next three
                // calls give it the service admin, the server and the InfoStore.
                m_auditAdmin = (AbstractServiceAdmin) factory.makeAuditAdmin();
                m_auditAdmin.initialize(serverAdmin.getServiceAdmin());
                m_auditAdmin.setServerObject((IServer) server);
                m_auditAdmin.setInfoStore(infoStore);
            }
        });
    }

    /**
     * No localized name or description is given; both getters return an empty string for any
     * locale.
     */
    public String getLocalizedName(Locale locale)
    {
        return "";
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}
