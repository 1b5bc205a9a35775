/*
 * Represents the upgrade-manager info object. It builds wrappers over its plugin, logical-group,
 * dependency-rule and relationship properties on first request and caches them, and it caches four
 * excluded-CUID collections read from its property bag. Calls to initialize and
 * getInfoObjectEventListener go through a tracing wrapper only when LoggingContextAspect's cflow
 * counter is not already valid. The private body methods raise that counter while they run, so
 * traced calls nested inside them skip tracing. The listener for event type 2 rejects a new object
 * and otherwise hands the cached ObjectRelatives set to processObjectRelatives.
 */
package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.plugin.desktop.common.IDMRules;
import com.torvevia.sdk.plugin.desktop.common.internal.DMRules;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMAppLogicalGroups;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPlugins;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationships;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUpgradeManager;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SimpleSDKSet;
import com.sap.tracelog.Scope;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/** @sdk.internal */

public class UpgradeManager extends AbstractInfoObject implements IUpgradeManager
{
    //////////////////////////////
    //Private Fields
    private IUMAppLogicalGroups m_umAppLogicalGroups = null; 
    /**
     * Each of these wrapper and collection fields stays null until its getter first runs, and then
     * holds the instance that every later call returns.
     */
    private IUMPlugins m_umAppPlugins = null;
    private IDMRules m_umDependencyRules = null;
    private IUMRelationships m_umRelationships = null;
    private Collection<String> m_excludedAncestorCUIDs = null;
    private Collection<String> m_excludedCUIDsAndParentCUIDs = null;
    private Collection<String> m_excludedCUIDs = null;
    private Collection<String> m_excludedParentCUIDs = null;
    
    /** This collection is used for caching related objects to the Upgrade Manager */
    private final Set<ObjectRelatives> m_objectRelatives = new HashSet<>(); 
    
    // Join point descriptions used for tracing
    private static final JoinPoint.StaticPart INITIALIZE_STATIC_PART;

    private static final JoinPoint.StaticPart LISTENER_STATIC_PART;

    static {
        // The signature strings carry each traced method's name and declaring type, which the
        // around-advice helpers read back to label the trace scope.
        Factory factory = new Factory("UpgradeManager.java", UpgradeManager.class);
        INITIALIZE_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1-initialize-com.torvevia.sdk.plugin.desktop.upgrademanager.internal.UpgradeManager-com.dranetor.sdk.occa.security.internal.ISecuritySession:com.dranetor.sdk.occa.infostore.IInfoObjects:com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex:short:-session:collection:id:type:-com.dranetor.sdk.exception.SDKException:-void-"), 44);
        LISTENER_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1-getInfoObjectEventListener-com.torvevia.sdk.plugin.desktop.upgrademanager.internal.UpgradeManager-int:-type:--com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener-"), 49);
    }
    
    /**
     * Whether traced or not, the work always ends in initializeBody and so in the superclass
     * initialize.
     */
    public void initialize(ISecuritySession pSession, IInfoObjects pColl, ObjectID_Ex id, short type) throws SDKException{
        // Only the outermost call is traced; nested calls run the body directly
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            initializeAroundAdvice(this, pSession, pColl, id, type, INITIALIZE_STATIC_PART);
            // Without this return the body would run a second time, outside the trace scope.
            return;
        }
        initializeBody(pSession, pColl, id, type);
    }
    
    public IInfoObjectEventListener getInfoObjectEventListener(int nEventType){
        // Only the outermost call is traced; nested calls run the body directly
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // The advice helper returns Object, so the cast restores the listener type.
            return (IInfoObjectEventListener)getInfoObjectEventListenerAroundAdvice(this, nEventType, LISTENER_STATIC_PART);
        }
        // A valid counter means an outer traced call is already active, so no new scope is pushed.
        return getInfoObjectEventListenerBody(nEventType);
    }
    
    
    //////////////////////////////
    //Get App Logical Groups
    public IUMAppLogicalGroups getAppLogicalGroups() throws SDKException
    {
        if (null == m_umAppLogicalGroups)
        {
            // The wrapper is bound to the SI_APP_LOGICALGROUPS property of this object before it
            // is cached.
            m_umAppLogicalGroups = new UMAppLogicalGroups();
            ((UMAppLogicalGroups)m_umAppLogicalGroups).initialize(PropertyIDs.SI_APP_LOGICALGROUPS, "SI_APP_LOGICALGROUPS", this);
            
        }
        return m_umAppLogicalGroups;
    }
    
    //////////////////////////////
    //Get App Plugins
    public IUMPlugins getPlugins() throws SDKException
    {
        if (null == m_umAppPlugins)
        {
            m_umAppPlugins = new UMPlugins();
            ((UMPlugins)m_umAppPlugins).initialize(PropertyIDs.SI_APP_PLUGINS, "SI_APP_PLUGINS", this);
                              
        }
        return m_umAppPlugins;
    }
    
    
    //////////////////////////////
	//Get Dependency Rules
	public IDMRules getDependencyRules() throws SDKException
	{
		if (null == m_umDependencyRules)
		{
			// DMRules comes from the common package but follows the same lazy pattern, keyed on
			// SI_DEPENDENCY_RULES.
			m_umDependencyRules = new DMRules();
			((DMRules) m_umDependencyRules).initialize(PropertyIDs.SI_DEPENDENCY_RULES, "SI_DEPENDENCY_RULES", this);

		}
		return m_umDependencyRules;
	}
    
    
    //////////////////////////////
    //Get Relationship Rules
    public IUMRelationships getRelationships() throws SDKException
    {
        if (null == m_umRelationships)
        {
            m_umRelationships = new UMRelationships();
            ((UMRelationships)m_umRelationships).initialize(PropertyIDs.SI_USING_RELATIONSHIPS, "SI_USING_RELATIONSHIPS", this);        
        }
        return m_umRelationships;
    }    
    
    public Collection<String> getExcludedCUIDsAndParentCUIDs() throws SDKException {
    	if (null == m_excludedCUIDsAndParentCUIDs) {
    		// The property is looked up only while the cache is empty. If it is absent,
    		// PropertyNotFound is thrown and the field stays null, so the next call looks it up
    		// again.
    		IProperty prop = this.properties().getProperty(PropertyIDs.SI_EXCLUDED_CUIDS_AND_PARENT_CUIDS);
    		if (prop == null) {
    			throw new SDKException.PropertyNotFound(PropertyIDs.SI_EXCLUDED_CUIDS_AND_PARENT_CUIDS);
    		}
    		// The property value is cast to a PropertyBag and wrapped in a SimpleSDKSet, and that
    		// set is what later calls return.
    		m_excludedCUIDsAndParentCUIDs = new SimpleSDKSet<>((PropertyBag)prop.getValue(), true);
    	}
    	return m_excludedCUIDsAndParentCUIDs;
    }
    
    /**
     * Same lazy pattern as getExcludedCUIDsAndParentCUIDs, keyed on SI_EXCLUDED_CUIDS.
     */
    public Collection<String> getExcludedCUIDs() throws SDKException {
    	if (m_excludedCUIDs == null) {
    		IProperty prop = this.properties().getProperty(PropertyIDs.SI_EXCLUDED_CUIDS);
    		if (prop == null) {
    			throw new SDKException.PropertyNotFound(PropertyIDs.SI_EXCLUDED_CUIDS);
    		}
    		m_excludedCUIDs = new SimpleSDKSet<>((PropertyBag)prop.getValue(), true);
    	}
    	return m_excludedCUIDs;
    }
    
    /**
     * Same lazy pattern, keyed on SI_EXCLUDED_PARENT_CUIDS; a missing property throws on every
     * call until it exists.
     */
    public Collection<String> getExcludedParentCUIDs() throws SDKException {
    	if (m_excludedParentCUIDs == null) {
    		IProperty prop = this.properties().getProperty(PropertyIDs.SI_EXCLUDED_PARENT_CUIDS);
    		if (prop == null) {
    			throw new SDKException.PropertyNotFound(PropertyIDs.SI_EXCLUDED_PARENT_CUIDS);
    		}
    		m_excludedParentCUIDs = new SimpleSDKSet<>((PropertyBag)prop.getValue(), true);
    	}
    	return m_excludedParentCUIDs;
    }

    /**
     * Same lazy pattern, keyed on SI_EXCLUDED_ANCESTOR_CUIDS.
     */
    public Collection<String> getExcludedAncestorCUIDs() throws SDKException {
    	if (m_excludedAncestorCUIDs == null) {
    		IProperty prop = this.properties().getProperty(PropertyIDs.SI_EXCLUDED_ANCESTOR_CUIDS);
    		if (prop == null) {
    			throw new SDKException.PropertyNotFound(PropertyIDs.SI_EXCLUDED_ANCESTOR_CUIDS);
    		}
    		m_excludedAncestorCUIDs = new SimpleSDKSet<>((PropertyBag)prop.getValue(), true);
    	}
    	return m_excludedAncestorCUIDs;
    }
    
	public Set<ObjectRelatives> getObjectRelatives() {
		// Returns the field's own set, not a copy, so entries added through this reference are the
		// ones the event-type-2 listener passes to processObjectRelatives.
		return m_objectRelatives;
    }
    
    /**
	 * Initializes this object.
	 */
	
	private void initializeBody(ISecuritySession pSession, 
								IInfoObjects pColl, 
								ObjectID_Ex id, 
								short type) 
			throws SDKException
	{
		// Raising the counter before calling the superclass makes traced methods reached from
		// inside it take their untraced path.
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try
		{
			super.initialize(pSession,pColl,id,type);
		}
		finally
		{
			// Decrementing in finally keeps the counter balanced even when the superclass throws,
			// so the next outermost call is traced again.
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}
	
	/**
	 * Returns an event listener.
	 * @param	nEventType	the type of event for which to return a listener
	 * @return				the event listener
	 */
	private IInfoObjectEventListener getInfoObjectEventListenerBody(int nEventType)
	{
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try
		{
			// The superclass listener is fetched for every event type; for any type other than 2
			// it is returned unchanged.
			final IInfoObjectEventListener superListener =
				super.getInfoObjectEventListener(nEventType);
		
			if (nEventType == 2)
			{
				return new AbstractInfoObjectEventListener()
				{
					/**
					 * Performs processing for the event.
					 */
					protected void processEvent(IInfoObjectEvent pEvent) throws SDKException
					{
						// For event type 2, an object that is still new is rejected with
						// PluginInitialization before any relatives are processed.
						if (isNew() == true)
						{
							throw new SDKException.PluginInitialization("CrystalEnterprise.UpgradeManagementTool");
						}
						
						// If objects have been created and relationships are set upgrade manager, 
						// then they needs to be processed.
						processObjectRelatives(getObjectRelatives());
					}
				
					// Hands the superclass listener captured above to the base listener class, so
					// it stays reachable from the wrapping listener.
					protected IInfoObjectEventListener getSuperEventListener() 
					{
						return superListener;
					}
				};
			}
			
			return superListener;
		}
		finally
		{
			// Decremented in finally so the counter also falls back when the superclass call or
			// listener construction throws.
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}
    
    private static Object initializeAroundAdvice(UpgradeManager target, ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type, JoinPoint.StaticPart staticPart) throws SDKException
    {
        // Strips the package from the declaring type name. For example,
        // com.torvevia.sdk.plugin.desktop.upgrademanager.internal.UpgradeManager becomes
        // UpgradeManager, while a name with no dot is used whole.
        String className = staticPart.getSignature().getDeclaringTypeName();		
       	int lastIndex = className.lastIndexOf('.');
        if(lastIndex != -1) {
           	className = className.substring(lastIndex + 1);
        }
		String methodName = staticPart.getSignature().getName();
       	// The holder given to push is passed back to pop in finally, so each push is matched by
       	// exactly one pop even when the body throws.
       	BooleanHolder setBySDK = new BooleanHolder();
       	Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            target.initializeBody(session, collection, id, type);
            // initialize returns void, so the wrapper reports null.
            return null;
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
    }

    private static Object getInfoObjectEventListenerAroundAdvice(UpgradeManager target, int type, JoinPoint.StaticPart staticPart)
    {
        // Builds the trace label the same way as initializeAroundAdvice, from the short class name
        // and the method name in the static part.
        String className = staticPart.getSignature().getDeclaringTypeName();		
       	int lastIndex = className.lastIndexOf('.');
        if(lastIndex != -1) {
           	className = className.substring(lastIndex + 1);
        }
		String methodName = staticPart.getSignature().getName();
       	BooleanHolder setBySDK = new BooleanHolder();
       	Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
       	try {
       	    // The listener is built inside the trace scope, and pop runs only after the body has
       	    // returned or thrown.
       	    return target.getInfoObjectEventListenerBody(type);
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
    }

}
