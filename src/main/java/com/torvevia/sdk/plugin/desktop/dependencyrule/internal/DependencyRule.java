/*
 * Implements a dependency rule info object whose getters read typed values from the object's
 * property bag, so each getter reflects whatever properties were loaded into it. The property name
 * list and the relationship collection are built on first request and cached in fields for later
 * calls. Initialization and event listener lookup are wrapped in trace scopes. The listener lookup
 * also wraps the inherited listener for one event type so that it rejects objects that are still
 * new.
 */
package com.torvevia.sdk.plugin.desktop.dependencyrule.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.dependencyrule.IDependencyRule;
import com.torvevia.sdk.plugin.desktop.dependencyrule.IDependencyRuleBase;
import com.torvevia.sdk.plugin.desktop.dependencyrule.IUsingRelationships;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DependencyRule extends AbstractInfoObject implements IDependencyRule
   {
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.dependencyrule.internal.DependencyRule");
   
   /**
    * Cache for getPropertyNames, null until the first call; once set it is never rebuilt, so later
    * changes to SI_PROPERTY_NAMES are not seen through it.
    */
   private List<String>m_propNames;
   /**
    * Built lazily by getRelationships over SI_USING_RELATIONSHIPS and reused on every later call.
    */
   private UsingRelationships m_relationships;
   
   public DependencyRule()
      {
      // Intentionally empty
      }
   
   // --------------------------------
   // AbstractInfoObject stuff
   // -------------------------------- 
   @Override
   public void initialize(final ISecuritySession session, final IInfoObjects parentcol,
         final ObjectID_Ex obj_id, final short kind_id) throws SDKException
      {
      // trace entry and exit
      BooleanHolder setBySDK = new BooleanHolder();
      // The scope and setBySDK returned here must both be handed to TraceHelper.pop in the finally
      // block, so the trace scope is closed even when initialization throws.
      Scope.Scoper scoper = TraceHelper.push("DependencyRule", "initialize", setBySDK);
      try
         {
         // All actual setup is done by the inherited initialize; this override only adds tracing
         // around it.
         super.initialize(session, parentcol, obj_id, kind_id);
         }
      finally
         {
         TraceHelper.pop(scoper, setBySDK);
         }
      }
   
   @Override
   public IInfoObjectEventListener getInfoObjectEventListener(int eventType)
      {
      // trace entry and exit
      BooleanHolder setBySDK = new BooleanHolder();
      Scope.Scoper scoper = TraceHelper.push("DependencyRule", "getInfoObjectEventListener", setBySDK);
      try
         {
         // The inherited listener is fetched first so it can be returned unchanged for other event
         // types and handed to the wrapper below.
         IInfoObjectEventListener superListener = super.getInfoObjectEventListener(eventType);
         
         switch (eventType)
            {
            // Only event type 2 gets the extra check; every other type breaks out and returns the
            // inherited listener as is.
            case 2:
               return new AbstractInfoObjectEventListener()
                  {
                  @Override
                  protected IInfoObjectEventListener getSuperEventListener()
                     {
                     // Supplies the inherited listener to the wrapper's base class.
                     return superListener;
                     }

                  @Override
                  protected void processEvent(IInfoObjectEvent event) throws SDKException
                     {
                     // An object that is still new makes the event fail with a plugin
                     // initialization error naming this kind's PROGID; an existing object passes
                     // with no action here.
                     if (isNew())
                        throw new SDKException.PluginInitialization(IDependencyRuleBase.PROGID); 
                     }
                  };
                  
            default:
               break;
            }
         return superListener;
         }
      finally
         {
         TraceHelper.pop(scoper, setBySDK);
         }
      }

   // --------------------------------
   // IDependencyRuleBase stuff
   // --------------------------------
   public String getApplicableDependeeKind() throws SDKException
      {
      return properties().getString(PropertyIDs.SI_DEPENDEE_APPLICABLE_KIND);
      }

   public String getApplicableDependentKind() throws SDKException
      {
      return properties().getString(PropertyIDs.SI_DEPENDENT_APPLICABLE_KIND);
      }

   public Collection<String> getExcludedDependentKinds() throws SDKException
      {
      IProperties excluded = properties().getProperties(PropertyIDs.SI_EXCLUDED_DEPENDENT_KINDS);
      
      // A missing SI_EXCLUDED_DEPENDENT_KINDS bag means no exclusions, returned as an empty list
      // rather than null.
      if(null == excluded)
         return Collections.emptyList();
      
      // The bag is read through PropertyArrayHelper keyed by SI_TOTAL as a list of strings, then
      // wrapped read-only so callers cannot change it through the returned list.
      PropertyArrayHelper ret = new PropertyArrayHelper((PropertyBag)excluded, PropertyIDs.SI_TOTAL);
      
      return Collections.unmodifiableList(ret);
      }

   public List<String> getPropertyNames()
      {
      // Built only on the first call; the cast requires properties() to be backed by a
      // PropertyBag.
      if( m_propNames == null)
         {
         PropertyBag propBag = (PropertyBag)properties();
         
         PropertyBag ids = propBag.getPropertyBag(PropertyIDs.SI_PROPERTY_NAMES);
         if(ids == null)
            {
            // A missing SI_PROPERTY_NAMES yields an empty list, which is cached like any other
            // result.
            m_propNames = Collections.emptyList();
            }
         else
            {
            PropertyArrayHelper arr = new PropertyArrayHelper(ids, PropertyIDs.SI_TOTAL);
            m_propNames = Collections.unmodifiableList(arr);
            }
         }
         
      return m_propNames;
      }

   /** Absence of SI_IS_COLLECTION is treated as a collection.
    */
   public boolean isCollection()
      {
      // A rule without SI_IS_COLLECTION counts as a collection, so only an explicit false value
      // makes it a single object.
      if(!properties().containsKey(PropertyIDs.SI_IS_COLLECTION))
         {
         return true;
         }
      return properties().getBoolean(PropertyIDs.SI_IS_COLLECTION);
      }
   
   public int getDependencyType()
      {
      return properties().getInt(PropertyIDs.SI_DEPENDENCY_TYPE);
      }
   
   public String getFilter() throws SDKException
      {
      return properties().getString(PropertyIDs.SI_FILTER);
      }
   
   public String getBasePropertyName() throws SDKException
      {
      return properties().getString(PropertyIDs.SI_BASE_PROPERTY);
      }

   public int getRuleStartVersion() throws SDKException
      {
      // Unlike the end version, a missing start version is reported as PropertyNotFound before any
      // read is attempted.
      if(!properties().containsKey(PropertyIDs.SI_RULE_START_VERSION))
         throw new SDKException.PropertyNotFound("SI_RULE_START_VERSION");
      return properties().getInt(PropertyIDs.SI_RULE_START_VERSION);
      }

   public int getRuleEndVersion() throws SDKException
      {
      return properties().getInt(PropertyIDs.SI_RULE_END_VERSION);
      }
   
   public IUsingRelationships getRelationships() throws SDKException
      {
      if(m_relationships == null)
         {
         m_relationships = new UsingRelationships();
         // The collection is initialized from this rule's SI_USING_RELATIONSHIPS, passing both the
         // property ID and its name.
         m_relationships.initialize(PropertyIDs.SI_USING_RELATIONSHIPS, "SI_USING_RELATIONSHIPS", this);
         }
      return m_relationships;
      }
   
   public String getQueryProperty() throws SDKException
      {
      return properties().getString(PropertyIDs.SI_QUERY_PROPERTY);
      }
   }
