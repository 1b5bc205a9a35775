/*
 * Models an installation profile that records which services and service containers are installed,
 * which enterprise nodes it is linked to, and a set of placeholder name/value pairs. Each
 * collection getter builds its view on first call and caches it in a field backed by the object's
 * properties. On initialization the object is marked as a system object with parent 53. Its delete
 * listener checks each service and container listed for removal with an InfoStore query and throws
 * if one is still referenced. Public initialize and getInfoObjectEventListener run their body
 * inside a trace scope unless the shared counter shows a call already in progress.
 */
package com.torvevia.sdk.plugin.desktop.install.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.plugin.desktop.common.IInstalledObjects;
import com.torvevia.sdk.plugin.desktop.common.INameValuePairs;
import com.torvevia.sdk.plugin.desktop.common.internal.InstalledObjects;
import com.torvevia.sdk.plugin.desktop.common.internal.NameValuePairs;
import com.torvevia.sdk.plugin.desktop.install.IInstall;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Installation profile object which keeps track of which objects are installed.
 * <p>
 * This object is associated to a cluster node object.
 * <p>
 * The possibile values for edge types are links of type InstalledObject.
 * <p>
 * INSTALLED_SERVICE is used for services.
 * <p>
 * INSTALLED_CONTAINER is used for service containers.
 */
class Install extends AbstractInfoObject implements IInstall

{

    /**
     * Created by getInstalledServices on first call and reused afterwards, so every caller shares
     * one view of SI_INSTALLED_SERVICES.
     */
    private InstalledObjects m_installedServices;
    /**
     * Created by getInstalledContainers on first call and reused afterwards.
     */
    private InstalledObjects m_installedContainers;
    /**
     * Holds an ObjectRelatives once getEnterpriseNodes has run; it is declared as a Set, so it is
     * cast back to call initialize.
     */
    private Set<Integer> m_entNodeSet;
    /**
     * Built once by getPlaceholders over the SI_PLACEHOLDERS bag.
     */
    private NameValuePairs m_placeholders;

    /**
     * Passed to processObjectRelatives when an existing object handles the delete event;
     * getObjectRelatives hands out this same set.
     */
    Set<ObjectRelatives> m_objRels;

    /**
     * Starts with an empty relatives set; the cached views stay null until first requested.
     */
    Install() {
        super();
        m_objRels = new HashSet<ObjectRelatives>();
    }

    /**
     * Builds the object around an existing property set, as InstallFactory.makePlugin(IProperties)
     * does.
     */
    Install(IProperties bag) {
        super(bag);
    }

    /**
     * Refuses a deletion while a service marked for removal is still referenced. Each entry of the
     * SI_ADM_DEL_INSTALLED_SERVICE bag that is itself a bag contributes its SI_ID. Collecting
     * these in a set means a service listed twice is queried once. If the property is absent, the
     * method does nothing.
     */
    void propagateInstalledServiceRemoval(IInternalInfoStore infoStore)
            throws SDKException {
        Property prop = (Property) properties()
                .get(PropertyIDs.SI_ADM_DEL_INSTALLED_SERVICE);
        if (prop != null) {
            PropertyBag bag = prop.getPropertyBag();

            Iterator<Property> iter = bag.allIterator();
            Set<Integer> ids = new HashSet<Integer>();
            while (iter.hasNext()) {
                Property p = iter.next();
                // only the bag entries of the delete list
                if ((p.getFlags() & Property.BAG) != 0) {
                    PropertyBag pb = p.getPropertyBag();
                    ids.add(new Integer(pb.getInt(PropertyIDs.SI_ID)));
                }
            }

            Iterator<Integer> idIter = ids.iterator();
            while (idIter.hasNext()) {
                Integer serviceID = idIter.next();
                // Matches objects that are children, over the 'EnterpriseNode-Server' relation, of
                // this profile's children over 'Install-EnterpriseNode', and that are also
                // children of the service over 'Service-Server'. With profile ID 100 and service
                // 7, the two SI_ID clauses read 100 and 7.
                String query = "select SI_HOSTED_SERVICES from CI_SYSTEMOBJECTS where CHILDREN(\"SI_NAME='EnterpriseNode-Server'\",\"CHILDREN('SI_NAME=''Install-EnterpriseNode''', 'SI_ID="
                        + this.getID()
                        + "')\") AND CHILDREN(\"SI_NAME='Service-Server'\", \"SI_ID="
                        + serviceID + "\")";
                IInfoObjects infoObjs = infoStore.query(query);
                // The first match throws ServiceInUse for that ID, so the remaining IDs are not
                // queried.
                if (infoObjs.size() > 0) {
                    throw new SDKException.ServiceInUse(serviceID);
                }
            }
        }
    }

    /**
     * Same check as propagateInstalledServiceRemoval, but it reads SI_ADM_DEL_INSTALLED_CONTAINER,
     * matches over the 'ServiceContainer-Server' relation and throws ServiceContainerInUse.
     */
    void propagateInstalledContainerRemoval(IInternalInfoStore infoStore)
            throws SDKException {
        Property prop = (Property) properties()
                .get(PropertyIDs.SI_ADM_DEL_INSTALLED_CONTAINER);
        if (prop != null) {
            PropertyBag bag = prop.getPropertyBag();

            Iterator<Property> iter = bag.allIterator();
            Set<Integer> ids = new HashSet<Integer>();
            while (iter.hasNext()) {
                Property p = iter.next();
                // only the bag entries of the delete list
                if ((p.getFlags() & Property.BAG) != 0) {
                    PropertyBag pb = p.getPropertyBag();
                    ids.add(new Integer(pb.getInt(PropertyIDs.SI_ID)));
                }
            }

            Iterator<Integer> idIter = ids.iterator();
            while (idIter.hasNext()) {
                Integer containerID = idIter.next();
                String query = "select SI_CONFIGURED_CONTAINERS from CI_SYSTEMOBJECTS where CHILDREN(\"SI_NAME='EnterpriseNode-Server'\",\"CHILDREN('SI_NAME=''Install-EnterpriseNode''', 'SI_ID="
                        + this.getID()
                        + "')\") AND CHILDREN(\"SI_NAME='ServiceContainer-Server'\", \"SI_ID="
                        + containerID + "\")";
                IInfoObjects infoObjs = infoStore.query(query);
                if (infoObjs.size() > 0) {
                    throw new SDKException.ServiceContainerInUse(containerID);
                }
            }
        }
    }

    /**
     * On first call, binds the view to SI_INSTALLED_CONTAINERS with the INSTALLED_CONTAINER edge
     * type and this object as owner; later calls return the same instance.
     */
    public IInstalledObjects getInstalledContainers() throws SDKException {
        if (m_installedContainers == null) {
            m_installedContainers = new InstalledObjects();
            m_installedContainers.initialize(
                    PropertyIDs.SI_INSTALLED_CONTAINERS, "INSTALLED_CONTAINER",
                    this);
        }
        return m_installedContainers;
    }

    /**
     * Works like getInstalledContainers, but for SI_INSTALLED_SERVICES and the INSTALLED_SERVICE
     * edge type.
     */
    public IInstalledObjects getInstalledServices() throws SDKException {
        if (m_installedServices == null) {
            m_installedServices = new InstalledObjects();
            m_installedServices.initialize(PropertyIDs.SI_INSTALLED_SERVICES,
                    "INSTALLED_SERVICE", this);
        }
        return m_installedServices;
    }

    /**
     * Builds the node ID set from SI_INSTALL_ENTNODE on first call, passing isNew() as it stands
     * at that moment; the cached set is not rebuilt afterwards.
     */
    public Set<Integer> getEnterpriseNodes() throws SDKException {
        if (m_entNodeSet == null) {
            m_entNodeSet = new ObjectRelatives();
            ((ObjectRelatives) m_entNodeSet).initialize(
                    PropertyIDs.SI_INSTALL_ENTNODE, properties(), false,
                    isNew());
        }
        return m_entNodeSet;
    }

    /**
     * When the object has no SI_PLACEHOLDERS yet, an empty array property is added first, so the
     * returned view always wraps a bag held in this object's properties. This relies on
     * properties() being a PropertyBag.
     */
    public INameValuePairs getPlaceholders() {
        if (m_placeholders == null) {
            PropertyBag bag = (PropertyBag) properties().getProperties(
                    PropertyIDs.SI_PLACEHOLDERS);
            if (bag == null) {
                bag = ((PropertyBag) properties()).addArray(
                        PropertyIDs.SI_PLACEHOLDERS).getPropertyBag();
            }
            m_placeholders = new NameValuePairs(bag);
        }
        return m_placeholders;
    }

    public Set<ObjectRelatives> getObjectRelatives() {
        return m_objRels;
    }

    /**
     * Static descriptions of initialize and getInfoObjectEventListener; the advice methods read
     * the declaring type and method name from them to label the trace scope.
     */
    private final static JoinPoint.StaticPart initializeStaticPart;
    private final static JoinPoint.StaticPart listenerStaticPart;

    static {
        // Any throwable from building the descriptions is passed on unchanged through rethrow.
        // Writing it as a throw statement lets the final fields count as assigned on every path
        // that completes.
        try {
            Factory factory = new Factory("Install.java", Class.forName("com.torvevia.sdk.plugin.desktop.install.internal.Install"));
            initializeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1-initialize-com.torvevia.sdk.plugin.desktop.install.internal.Install-com.dranetor.sdk.occa.security.internal.ISecuritySession:com.dranetor.sdk.occa.infostore.IInfoObjects:com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex:short:-session:collection:id:type:-com.dranetor.sdk.exception.SDKException:-void-"), 78);
            listenerStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1-getInfoObjectEventListener-com.torvevia.sdk.plugin.desktop.install.internal.Install-int:-type:--com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener-"), 85);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * SI_PARENTID and SI_SYSTEM_OBJECT are statically set to 53 and TRUE,
     * respectively.
     * 
     * @param session
     *            ISecuritySession
     * @param collection
     *            IInfoObjects
     * @param id
     *            ObjectID_Ex
     * @param type
     *            short
     */
    public void initialize(ISecuritySession session,IInfoObjects collection, ObjectID_Ex id, short type) throws com.dranetor.sdk.exception.SDKException
    {
        // If the counter is not valid, the call goes through initializeAdvice, which opens a trace
        // scope; otherwise initializeImpl runs directly and no nested scope is pushed.
        if(!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            initializeAdvice(session, collection, id, type, LoggingContextAspect.aspectOf(), null, initializeStaticPart);
            return;
        } else
        {
            initializeImpl(session, collection, id, type);
            return;
        }
    }

    public com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener getInfoObjectEventListener(int istype)
    {
        // Same dispatch as initialize, choosing between listenerAdvice and listenerImpl.
        if(!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener)listenerAdvice(istype, LoggingContextAspect.aspectOf(), null, listenerStaticPart);
        else
            return listenerImpl(istype);
    }

    private final void initializeImpl(ISecuritySession session, IInfoObjects collection, ObjectID_Ex objectid, short version) throws SDKException
    {
        // The counter is raised for the duration of the body and lowered in finally, so it is
        // restored even when super.initialize or setProperty throws.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
		    super.initialize(session, collection, objectid, version);
		    // Written after super.initialize, so on every call these two values replace whatever
		    // the base initialization set for them.
		    setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
		    setProperty(PropertyIDs.SI_PARENTID, 53);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private Object initializeAdvice(ISecuritySession session, IInfoObjects collection, ObjectID_Ex objectid, short version, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart jp) throws SDKException
    {
        // Reduces the declaring type to its simple name, so a fully qualified
        // ...install.internal.Install becomes Install; a name without a dot is kept as is.
        String className = jp.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if(lastIndex != -1)
            className = className.substring(lastIndex + 1);
        String methodName = jp.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        // The scope pushed here is popped in finally, so an SDKException from initializeImpl still
        // leaves the trace stack balanced.
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            Object obj = null;

            initializeImpl(session, collection, objectid, version);
        
            return obj;
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private IInfoObjectEventListener listenerImpl(int istype)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
		
		IInfoObjectEventListener result;
		
        try
        {
		    // Fetched before the switch so both branches can use it: it is returned as is for
		    // other event types and exposed to the delete listener as its super listener.
		    IInfoObjectEventListener superListener = super.getInfoObjectEventListener(istype);

		    switch(istype)
		    {
			    // delete event
			    case 2:
	                result = new AbstractInfoObjectEventListener() 
				    {
                        protected void processEvent (IInfoObjectEvent event)
				            throws SDKException
					    {
					        // Skipped while the object is still new. Otherwise relatives are
					        // processed first, and the service check runs before the container
					        // check, so a service in use is reported even if a container is too.
					        if(!isNew ())
					        {
					            processObjectRelatives(m_objRels);
				                IInternalInfoStore infoStore = event.getInfoStore();
					            propagateInstalledServiceRemoval(infoStore);
					            propagateInstalledContainerRemoval(infoStore);
					        }
					    }
					    protected IInfoObjectEventListener getSuperEventListener()
					    {
						    return superListener;
					    }
				    };
				    break;
			    // Every event type other than 2 gets the base class listener unchanged.
			    default:
				    result = superListener;
		    }
        }
        finally
        {
		    LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
		
        return result;
    }

    /**
     * Mirrors initializeAdvice, but returns the listener produced by listenerImpl once the trace
     * scope is popped.
     */
    private Object listenerAdvice(int istype, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if(lastIndex != -1)
            className = className.substring(lastIndex + 1);
        String methodName = jp.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            Object obj = null;

            obj = listenerImpl(istype);
        
            return obj;
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // rethrows any throwable from the static initializer unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked throwable leave without being declared or wrapped, and
        // the method never returns normally.
        throw (T) thrown;
    }
}
