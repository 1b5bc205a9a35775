/*
 * Represents one server object from the info store and exposes its stored settings (name, kind,
 * state, metrics, process ID) and its relations: hosted services, a single configured service
 * container, an enterprise node and server groups. The listener for event type 2 runs just before
 * commit. It packs destination options and, for new objects, builds the relation collections and
 * fills the server name from the enterprise node. pushEdgeProps then copies install, service and
 * container defaults into the edges being added. Admin access goes through an administrator
 * reference that is looked up once and cached, plus admin plugins that are created per server.
 * Restart detection builds the expected command line, substitutes placeholders and checks it,
 * together with ports and host addresses taken from metrics, against what the running process
 * reports.
 */
package com.dranetor.sdk.plugin.desktop.server.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainer;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainers;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.torvevia.sdk.plugin.desktop.common.IMetric;
import com.torvevia.sdk.plugin.desktop.common.IMetrics;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperty;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfiguredContainer;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfiguredContainers;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfiguredServices;
import com.torvevia.sdk.plugin.desktop.enterprisenode.IEnterpriseNode;
import com.torvevia.sdk.plugin.desktop.install.IInstall;
import com.torvevia.sdk.plugin.desktop.service.IService;
import com.torvevia.sdk.plugin.desktop.service.internal.IInternalService;
import com.torvevia.sdk.plugin.desktop.servicecontainer.IServiceContainer;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.IPAddressUtility;
import com.dranetor.enterprise.ocaframework.IServiceMgr;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAAdministrator;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAAdministratorHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAServiceAdmin;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.IServerGeneralMetrics;
import com.dranetor.sdk.occa.enadmin.internal.GenericServerAdmin;
import com.dranetor.sdk.occa.enadmin.internal.IAdministrator;
import com.dranetor.sdk.occa.enadmin.internal.IInternalAdminService;
import com.dranetor.sdk.occa.enadmin.internal.ServerGeneralMetrics;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.IPersistInfoObject;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.plugin.desktop.server.ExpectedRunState;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.plugin.desktop.server.IServerDestinations;
import com.dranetor.sdk.plugin.desktop.server.IServerMetrics;
import com.dranetor.sdk.plugin.desktop.server.IStatusInfo;
import com.dranetor.sdk.plugin.desktop.server.ServerState;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Most relation and admin fields below are filled lazily on first use and then reused for the life
 * of the instance.
 */
class EnServer extends AbstractInfoObject implements IInternalServer {
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.server.internal.EnServer");
   /**
    * Plugin returned by getServerAdmin. It is cached only once the plugin manager returns a
    * non-null plugin, so a failed lookup is retried on the next call.
    */
   private Object m_serverAdminPlugin = null;
   /**
    * Admin built by getServerAdminFromServer from service names reported by the live server rather
    * than by stored metrics.
    */
   private GenericServerAdmin m_genericServerAdminPlugin = null;
   /**
    * Narrowed administrator reference from getServerAdministrator. It stays null until a lookup
    * returns a non-null object.
    */
   private OCAAdministrator m_admin = null;
   private static final String SSL_MODE = "SSL";
   /**
    * General metrics view built once by getServerGeneralAdmin from stored metrics and, when
    * reachable, the live service admin.
    */
   private IServerGeneralMetrics m_genericAdmin = null;
   /**
    * Lazily bound view of SI_HOSTED_SERVICES, created by getHostedServices.
    */
   private ConfiguredServices m_configuredServices;
   /**
    * Lazily bound container view. getConfiguredContainers may bind it to the pending set-container
    * property instead of SI_CONFIGURED_CONTAINERS.
    */
   private ConfiguredContainers m_configuredContainers;
   /**
    * Server group relation set, created by getServerGroups with the object's isNew state at that
    * moment.
    */
   private ObjectRelatives m_serverGroups;
   /**
    * Set only when getServerDestinations finds the destination service among the hosted services.
    * A non-null value makes the commit listener call packDestinationOptions.
    */
   private ServerDestinations m_serverDestinations = null;
   /**
    * SI_METRICS bag taken from this object or, if absent, from a back-query by ensureMetrics.
    * Admin-name and service-name lookups read it as an array of sub-bags.
    */
   private PropertyBag m_metricsForBackwardsCompatibility = null;
   /**
    * Wrapper over this object's own SI_METRICS, built once by getMetrics.
    */
   private ServerMetrics m_svrMetrics = null;
   /**
    * Set after ensureProperties has fetched the missing basic properties, so later calls skip the
    * query.
    */
   private boolean m_alreadyBackqueried = false;
   /**
    * Relatives handed to processObjectRelatives when an existing object is committed. Only the
    * no-argument constructor assigns it.
    */
   private Set m_objRels;
   /**
    * Holds the same literal that getServerAdministrator writes inline for servers of kind aps.
    */
   private static final String MAGIC_URI = "osca:iiop://;BYPASSSEC=true";

   EnServer() {
      this.m_objRels = new HashSet();
   }

   EnServer(IProperties bag) {
      super(bag);
   }

   /**
    * Gives a newly created server its defaults: system object, a fixed parent CUID and parent ID,
    * disabled target set, no autoboot, not exclusive, and expected run state STOPPED. These values
    * are overwritten when the caller later sets them.
    */
   public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException {
      super.initialize(session, collection, id, type);
      this.setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
      this.setProperty(PropertyIDs.SI_PARENT_CUID, "AS5D8pcHVf9Fl8UCS3ATpIc");
      this.setProperty(PropertyIDs.SI_PARENTID, 16);
      this.setProperty(PropertyIDs.SI_DISABLED_TARGET, Boolean.TRUE);
      this.setProperty(PropertyIDs.SI_AUTOBOOT, Boolean.FALSE);
      this.setProperty(PropertyIDs.SI_EXCLUSIVE, Boolean.FALSE);
      this.setProperty(PropertyIDs.SI_EXPECTED_RUN_STATE, ExpectedRunState.STOPPED.toInteger());
   }

   /**
    * Only event type 2 gets extra work; every other type returns the superclass listener
    * unchanged. The work is pre-commit preparation, as the log text "prepareForCommit()" shows,
    * and it ends by wrapping the listener in EnServerClosure.
    */
   public IInfoObjectEventListener getInfoObjectEventListener(int type) {
      IInfoObjectEventListener listener = super.getInfoObjectEventListener(type);
      switch(type) {
      case 2:
         // Destinations exist only after getServerDestinations has been called, so their options
         // are packed into the service config only in that case.
         if (this.m_serverDestinations != null) {
            this.packDestinationOptions();
         }

         // For a new object, the getters force the lazy relation collections to bind to the
         // object's properties before commit. An SDKException here is only logged, so the commit
         // still proceeds, possibly without a server name.
         if (this.isNew()) {
            try {
               this.getHostedServices();
               this.getContainer();
               this.getServerGroups();
               if (this.getServerName() == null) {
                  this.setServerNameFromEntNode();
               }
            } catch (SDKException e) {
               LOG.error("prepareForCommit(): error handling relationships", e);
            }
         } else {
            // Existing objects instead process the relatives set held in m_objRels.
            this.processObjectRelatives(this.m_objRels);
         }

         listener = new EnServerClosure(this, listener);
      }

      return listener;
   }

   /**
    * Adds services from ids to the hosted services and then recurses into each added service's
    * dependents with the class filter off, so dependents are added whatever their class. The IDs
    * are joined into a single IN list: for ids {5, 7} the query ends "SI_ID in (5, 7)". An empty
    * set skips the query and stops the recursion.
    */
   private void addContainerSupportedServices(Set ids, boolean onlyContainerSupportedServices) throws SDKException {
      if (ids.size() != 0) {
         Iterator itor = ids.iterator();
         StringBuffer sb = new StringBuffer();

         while(itor.hasNext()) {
            Integer id = (Integer)itor.next();
            sb.append(id.toString());
            if (itor.hasNext()) {
               sb.append(", ");
            }
         }

         String query = "select SI_SERVICE_CLASS, SI_DEPENDENT_SERVICES from CI_SYSTEMOBJECTS where SI_ID in (" + sb.toString() + ")";
         IInfoObjects objects = this.getInfoStore().query(query);
         int countSvcs = objects.size();

         for(int i = 0; i < countSvcs; ++i) {
            IInfoObject obj = (IInfoObject)objects.get(i);
            IService serviceObject = (IService)obj;
            int type = serviceObject.getServiceClass();
            // Reduces to "filter off, or service class equals 11". At the top level only class-11
            // services pass.
            if (!onlyContainerSupportedServices || onlyContainerSupportedServices && type == 11) {
               this.getHostedServices().add(serviceObject.getID());
               Set recurseIds = serviceObject.getDependingServices();
               this.addContainerSupportedServices(recurseIds, false);
            }
         }
      }
   }

   /**
    * Reads the service list of this server's configured container (SI_SERVICE4SC) and adds the
    * class-11 services and their dependency chains to the hosted services. It does nothing when
    * there is no container or the query does not return exactly one object.
    */
   final void setupContainerSupportedService() throws SDKException {
      IConfiguredContainer container = this.getContainer();
      if (container != null) {
         int id = container.getID();
         String query = "select SI_SERVICE4SC from CI_SYSTEMOBJECTS where SI_ID=" + id;
         IInfoObjects objects = this.getInfoStore().query(query);
         if (objects.size() == 1) {
            IServiceContainer sco = (IServiceContainer)objects.get(0);
            Set ids = sco.getServices();
            this.addContainerSupportedServices(ids, true);
         }
      }
   }

   /**
    * Looks the enterprise node up by its ID under parent 59 and copies its host name into
    * SI_SERVER_NAME. It does this only when exactly one node matches and its host name is
    * non-null; otherwise the name is left unset.
    */
   private void setServerNameFromEntNode() throws SDKException {
      IInternalInfoStore iStore = this.getInfoStore();
      String query = "select SI_SERVER_NAME from CI_SYSTEMOBJS where SI_ID = " + String.valueOf(this.getEnterpriseNodeID()) + " AND SI_PARENTID = " + String.valueOf(59);
      IInfoObjects objs = iStore.query(query);
      if (objs.size() == 1) {
         IEnterpriseNode en = (IEnterpriseNode)objs.get(0);
         if (en.getHostName() != null) {
            this.setProperty(PropertyIDs.SI_SERVER_NAME, en.getHostName());
         }
      }

   }

   /**
    * Lets each destination write its pending options before the object is committed.
    */
   private void packDestinationOptions() {
      Iterator i = this.m_serverDestinations.iterator();

      while(i.hasNext()) {
         ServerDestination dest = (ServerDestination)i.next();
         dest.prepareForCommit();
      }

   }

   /**
    * Checks that every service queued in SI_ADM_ADD_SI_SERVICE may run in this server's container.
    * A service passes if the container lists it in SI_SERVICE4SC or if it is an unrestricted
    * service. The first failing ID raises ServiceNotSupported, so nothing after it is checked.
    * With no pending additions the method returns at once.
    */
   final void checkServiceSupported(IInternalInfoStore iStore) throws SDKException {
      Property prop = (Property)this.properties().get(PropertyIDs.SI_ADM_ADD_SI_SERVICE);
      if (prop != null) {
         IConfiguredContainer cc = this.getContainer();
         if (cc == null) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_SERVICECONTAINER);
         }

         int id = cc.getID();
         // The container is fetched by ID but only under parent 55. An ID found elsewhere yields
         // no rows and is reported as InvalidObjectID.
         String query = "select SI_SERVICE4SC from CI_SYSTEMOBJS where SI_PARENTID = 55 and SI_ID = " + id;
         IInfoObjects objs = iStore.query(query);
         if (objs == null || objs.size() != 1) {
            throw new SDKException.InvalidObjectID(id);
         }

         IServiceContainer sc = (IServiceContainer)objs.get(0);
         Set unrestrictedSupportServiceIDs = this.getUnrestrictedSupportServiceIDs(iStore);
         PropertyBag pBag = prop.getPropertyBag();
         Iterator iter = pBag.allIterator();

         while(iter.hasNext()) {
            Property curProp = (Property)iter.next();
            // Only container entries describe services. Scalar items in the pending bag, such as
            // counts, are skipped.
            if (curProp.isContainer()) {
               int serviceID = curProp.getPropertyBag().getInt(PropertyIDs.SI_ID);
               // The int is boxed to Integer by contains, so both sets are compared by Integer
               // value.
               if (!unrestrictedSupportServiceIDs.contains(serviceID) && !sc.getServices().contains(new Integer(serviceID))) {
                  throw new SDKException.ServiceNotSupported(this.getID(), serviceID);
               }
            }
         }
      }

   }

   /**
    * Collects IDs of class-10 services under parent 52 that list no containers at all. These are
    * treated as supported by any container.
    */
   private Set getUnrestrictedSupportServiceIDs(IInternalInfoStore iStore) throws SDKException {
      Set ids = new HashSet();
      String query = "select SI_ID, SI_SERVICEC4SERVICE from CI_SYSTEMOBJS where SI_PARENTID = 52 and SI_SERVICE_CLASS = 10";
      IInfoObjects objs = iStore.query(query);
      Iterator i = objs.iterator();

      while(i.hasNext()) {
         IService svc = (IService)i.next();
         if (svc.getContainers().size() == 0) {
            ids.add(svc.getID());
         }
      }

      return ids;
   }

   /**
    * Fills each pending service edge, then each pending container edge, with defaults.
    * Install-level values are copied first and fill only gaps. The service or container step then
    * overwrites its identity fields and adds missing config entries.
    */
   final void pushEdgeProps(IInternalInfoStore istore) throws SDKException {
      Property prop = (Property)this.properties().get(PropertyIDs.SI_ADM_ADD_SI_SERVICE);
      if (prop != null) {
         PropertyBag b = prop.getPropertyBag();
         Iterator bagIter = b.allIterator();

         while(bagIter.hasNext()) {
            Property p = (Property)bagIter.next();
            if (p.isContainer()) {
               PropertyBag pb = p.getPropertyBag();
               int serviceID = pb.getInt(PropertyIDs.SI_ID);
               this.pushInstallProps(istore, serviceID, pb, "Install-Service", PropertyIDs.SI_INSTALLED_SERVICES);
               this.pushServiceProps(istore, serviceID, pb);
            }
         }
      }

      prop = (Property)this.properties().get(PropertyIDs.SI_ADM_ADD_SI_SERVICECONTAINER);
      if (prop != null) {
         PropertyBag b = prop.getPropertyBag();
         Iterator bagIter = b.allIterator();

         while(bagIter.hasNext()) {
            Property p = (Property)bagIter.next();
            if (p.isContainer()) {
               PropertyBag pb = p.getPropertyBag();
               int containerID = pb.getInt(PropertyIDs.SI_ID);
               this.pushInstallProps(istore, containerID, pb, "Install-ServiceContainer", PropertyIDs.SI_INSTALLED_CONTAINERS);
               this.pushContainerProps(istore, containerID, pb);
            }
         }
      }

   }

   /**
    * Copies defaults for one edge from the enterprise node's install object into destBag. The
    * install's srcEdgeType section for edgeID is found with findRelationSection, and each of its
    * properties except SI_ID and SI_OBJ_VERSION is added where destBag lacks a non-empty value. It
    * throws PropagationNotPossible when the server has no node or the node has no install, and
    * MissingEdge when the install is not linked to the edge.
    */
   private void pushInstallProps(IInternalInfoStore istore, int edgeID, PropertyBag destBag, String lastRelation, int srcEdgeType) throws SDKException {
      int enID = this.getEnterpriseNodeID();
      if (enID == 0) {
         throw new SDKException.PropagationNotPossible("Enterprise Node", "Server", this.getID());
      } else {
         // The first object returned by this relation query is taken as the node's install.
         String q = "SELECT SI_ID FROM CI_SYSTEMOBJECTS WHERE PARENTS(\"SI_NAME='Install-EnterpriseNode'\", \"SI_ID=" + enID + "\")";
         IInfoObjects objs = istore.query(q);
         if (objs.size() > 0) {
            IInstall inst = (IInstall)objs.get(0);
            int installID = inst.getID();
            // Selects the edge-list property by its name and restricts the result to the install
            // found above. A non-empty result confirms that the install is related to the edge
            // through lastRelation.
            q = "SELECT " + PropertyIDs.idToName(new Integer(srcEdgeType)) + " FROM CI_SYSTEMOBJECTS WHERE PARENTS(\"SI_NAME='" + lastRelation + "'\", \"SI_ID=" + edgeID + "\") AND SI_ID=" + installID;
            objs = istore.query(q);
            if (objs.size() > 0) {
               IInstall i = (IInstall)objs.get(0);
               Property srcProp = (Property)i.properties().get(new Integer(srcEdgeType));
               PropertyBag originBag = this.findRelationSection(srcProp.getPropertyBag(), edgeID);
               Iterator iter = originBag.allIterator();

               // The nested loops amount to a single pass over originBag. The do-while skips
               // SI_ID, the if skips SI_OBJ_VERSION, and the method returns when the iterator runs
               // out.
               while(true) {
                  while(true) {
                     while(true) {
                        Property origProp;
                        Integer origPropID;
                        do {
                           if (!iter.hasNext()) {
                              return;
                           }

                           origProp = (Property)iter.next();
                           origPropID = origProp.getID();
                        } while(origPropID.equals(PropertyIDs.SI_ID));

                        if (!origPropID.equals(PropertyIDs.SI_OBJ_VERSION)) {
                           Property destProp = destBag.getItem(origPropID);
                           // A value counts as present only when it is non-null and not the empty
                           // string. A destination item holding "" is replaced by the install's
                           // value.
                           if (destProp != null && destProp.getValue() != null && !"".equals(destProp.getValue())) {
                              // Already set on the edge: only fill the missing entries of a non-array sub-bag
                              if (origProp.isContainer()) {
                                 PropertyBag origPropSubBag = origProp.getPropertyBag();
                                 // Sub-bags carrying SI_TOTAL are arrays and are left untouched.
                                 // Keyed sub-bags are merged item by item, filling only empty
                                 // entries.
                                 if (origPropSubBag.getItem(PropertyIDs.SI_TOTAL) == null && destProp.isContainer()) {
                                    PropertyBag destPropSubBag = destProp.getPropertyBag();
                                    Iterator origPropSubBagIter = origPropSubBag.allIterator();

                                    while(origPropSubBagIter.hasNext()) {
                                       Property prop = (Property)origPropSubBagIter.next();
                                       Property item = destPropSubBag.getItem(prop.getID());
                                       if (item == null || item.getValue() == null || "".equals(item.getValue())) {
                                          destPropSubBag.addItem(prop.getID(), prop.getValue(), 0);
                                       }
                                    }
                                 }
                              }
                           } else {
                              destBag.addItem(origPropID, origProp.getValue(), 0);
                           }
                        }
                     }
                  }
               }
            } else {
               throw new SDKException.MissingEdge(installID, edgeID);
            }
         } else {
            throw new SDKException.PropagationNotPossible("Install", "Enterprise Node", enID);
         }
      }
   }

   /**
    * Fetches the service by ID and copies its identity onto the edge. The deployment descriptor is
    * added only when the edge lacks one and the service has one. Version, class, type and CUID are
    * always overwritten. The first result is used without a size check.
    */
   private void pushServiceProps(IInternalInfoStore istore, int serviceID, PropertyBag destBag) throws SDKException {
      String query = "SELECT SI_CUID, SI_CONFIG, SI_SERVICE_VERSION, SI_SERVICE_TYPE, SI_DEPLOYMENT_DESCRIPTOR FROM CI_SYSTEMOBJECTS WHERE SI_ID=" + serviceID;
      IInfoObjects objs = istore.query(query);
      IInternalService service = (IInternalService)objs.get(0);
      if (destBag.getItem(PropertyIDs.SI_DEPLOYMENT_DESCRIPTOR) == null && service.properties().getProperty(PropertyIDs.SI_DEPLOYMENT_DESCRIPTOR) != null) {
         destBag.addItem(PropertyIDs.SI_DEPLOYMENT_DESCRIPTOR, service.getDeploymentConfig().getDeploymentDescriptor(), 0);
      }

      destBag.addItem(PropertyIDs.SI_SERVICE_VERSION, new Integer(service.getServiceVersion()), 0);
      destBag.addItem(PropertyIDs.SI_SERVICE_CLASS, service.getServiceClass(), 0);
      destBag.addItem(PropertyIDs.SI_SERVICE_TYPE, service.getType(), 0);
      destBag.addItem(PropertyIDs.SI_CUID, service.getCUID(), 0);
      IConfigProperties serviceProps = service.getConfigProps();
      // Config entries are merged by name, and entries already on the edge keep their values.
      // SI_USE_DEFAULT_VALUES is set to false only when the service has config entries.
      if (serviceProps != null && !serviceProps.isEmpty()) {
         PropertyBag configBag = destBag.getPropertyBag(PropertyIDs.SI_CONFIG);
         if (configBag == null) {
            // The BAG flag makes the new SI_CONFIG item a container, the same flag
            // findRelationSection checks for.
            Property temp = destBag.addItem(PropertyIDs.SI_CONFIG, null, Property.BAG);
            configBag = temp.getPropertyBag();
         }

         ConfigProperties edgeConfigs = new ConfigProperties(configBag);
         ConfigProperties svcConfigs = (ConfigProperties)service.getConfigProps();
         String[] targetNames = svcConfigs.getPropNames();

         for(int i = 0; i < targetNames.length; ++i) {
            if (edgeConfigs.getProp(targetNames[i]) == null) {
               edgeConfigs.addProp((ConfigProperty)svcConfigs.get(targetNames[i]));
            }
         }

         destBag.setProperty(PropertyIDs.SI_USE_DEFAULT_VALUES, false);
      }

   }

   /**
    * Same config merge as for services, applied to the container. It also copies the container's
    * server kind and abbreviation onto this server, and it always sets SI_USE_DEFAULT_VALUES to
    * false. If the container query does not return exactly one object, it logs and throws
    * InvalidObjectID.
    */
   private void pushContainerProps(IInternalInfoStore istore, int containerID, PropertyBag destBag) throws SDKException {
      String query = "SELECT SI_SERVER_KIND, SI_CONFIG, SI_SERVER_ABBREVIATION FROM CI_SYSTEMOBJECTS WHERE SI_ID=" + containerID;
      IInfoObjects objs = istore.query(query);
      if (objs.size() == 1) {
         IServiceContainer container = (IServiceContainer)objs.get(0);
         IConfigProperties containerProps = container.getConfigProps();
         if (containerProps != null && !containerProps.isEmpty()) {
            PropertyBag configBag = destBag.getPropertyBag(PropertyIDs.SI_CONFIG);
            if (configBag == null) {
               Property temp = destBag.addItem(PropertyIDs.SI_CONFIG, null, Property.BAG);
               configBag = temp.getPropertyBag();
            }

            ConfigProperties edgeConfigs = new ConfigProperties(configBag);
            String[] targetNames = containerProps.getPropNames();

            for(int i = 0; i < targetNames.length; ++i) {
               if (edgeConfigs.getProp(targetNames[i]) == null) {
                  edgeConfigs.addProp((ConfigProperty)containerProps.get(targetNames[i]));
               }
            }
         }

         this.setServerKind(container.getServerKind());
         this.setServerAbbreviation(container.getServerAbbreviation());
         destBag.setProperty(PropertyIDs.SI_USE_DEFAULT_VALUES, false);
      } else {
         LOG.error("Cannot find service container (SI_ID = " + containerID + ") to connect to server (SI_ID = " + this.getID() + ").");
         throw new SDKException.InvalidObjectID(containerID);
      }
   }

   /**
    * Linear scan of source for the first container item whose SI_ID equals id. Returns null when
    * none matches.
    */
   protected PropertyBag findRelationSection(PropertyBag source, int id) {
      Iterator iter = source.allIterator();

      while(iter.hasNext()) {
         Property p = (Property)iter.next();
         if ((p.getFlags() & Property.BAG) != 0) {
            PropertyBag b = p.getPropertyBag();
            Property idp = b.getItem(PropertyIDs.SI_ID);
            if (idp != null && idp.getInt() == id) {
               return b;
            }
         }
      }

      return null;
   }

   /**
    * These typed getters return null, 0 or false when the property is missing or holds null. A
    * stored value of another type causes a ClassCastException at the cast.
    */
   protected String getStringProp(Integer whichProp) {
      IProperty prop = super.getProperty(whichProp);
      if (prop != null) {
         String n = (String)prop.getValue();
         if (n != null) {
            return n;
         }
      }

      return null;
   }

   protected int getIntegerProp(Integer whichProp) {
      IProperty prop = super.getProperty(whichProp);
      if (prop != null) {
         Integer n = (Integer)prop.getValue();
         if (n != null) {
            return n;
         }
      }

      return 0;
   }

   protected boolean getBoolProp(Integer whichProp) {
      IProperty prop = super.getProperty(whichProp);
      if (prop != null) {
         Boolean b = (Boolean)prop.getValue();
         if (b != null) {
            return b;
         }
      }

      return false;
   }

   public String getServerName() throws SDKException {
      return this.getStringProp(PropertyIDs.SI_SERVER_NAME);
   }

   public String getServerDescriptor() throws SDKException {
      return this.getStringProp(PropertyIDs.SI_SERVER_DESCRIPTOR);
   }

   public String getServerID() throws SDKException {
      return this.getStringProp(PropertyIDs.SI_SERVER_ID);
   }

   public String getServerKind() throws SDKException {
      return this.getStringProp(PropertyIDs.SI_SERVER_KIND);
   }

   /**
    * Falls back to the server kind when no abbreviation is stored.
    */
   public String getServerAbbreviation() throws SDKException {
      String abbrev = this.properties().getString(PropertyIDs.SI_SERVER_ABBREVIATION);
      if (abbrev == null) {
         abbrev = this.getServerKind();
      }

      return abbrev;
   }

   public String getServerIOR() throws SDKException {
      return this.getStringProp(PropertyIDs.SI_SERVER_IOR);
   }

   public String getFriendlyName() throws SDKException {
      return this.getStringProp(PropertyIDs.SI_FRIENDLY_NAME);
   }

   public void setFriendlyName(String friendlyName) {
      super.setProperty(PropertyIDs.SI_FRIENDLY_NAME, friendlyName);
   }

   public String getName() throws SDKException {
      return this.getTitle();
   }

   /**
    * Reads SI_DISABLED, not the SI_DISABLED_TARGET property that setDisabled writes, so the two
    * can differ on one instance.
    */
   public boolean isDisabled() throws SDKException {
      return this.getBoolProp(PropertyIDs.SI_DISABLED);
   }

   public void setDisabled(boolean disabled) throws SDKException {
      super.setProperty(PropertyIDs.SI_DISABLED_TARGET, disabled ? Boolean.TRUE : Boolean.FALSE);
   }

   public boolean getCurrentDisabledState() {
      return this.getBoolProp(PropertyIDs.SI_CURRENT_DISABLED_STATE);
   }

   /**
    * A missing SI_SERVER_IS_ALIVE reads as 0, which counts as not alive.
    */
   public boolean isAlive() throws SDKException {
      int n = this.getIntegerProp(PropertyIDs.SI_SERVER_IS_ALIVE);
      return n > 0;
   }

   /**
    * Maps operation 1, 2 and 3 to expected run states RUNNING, STOPPED and RESTART. It saves only
    * when the state actually changes and returns true for any valid operation. Timeout, username
    * and password are used only in the debug line, which leaves out the password. Any other
    * operation is logged and raises IllegalArgumentException.
    */
   public boolean manageServer(int operation, int timeout, String username, String password) throws SDKException {
      if (LOG.isDebugEnabled()) {
         LOG.debug("manageServer(): operation=" + operation + ", timeout=" + timeout + ",username=" + username);
      }

      if (operation == 1 || operation == 2 || operation == 3) {
         ExpectedRunState currState = this.getExpectedRunState();
         if (operation == 1) {
            if (currState != ExpectedRunState.RUNNING) {
               this.setProperty(PropertyIDs.SI_EXPECTED_RUN_STATE, ExpectedRunState.RUNNING.toInteger());
               this.save();
            }
         } else if (operation == 2) {
            if (currState != ExpectedRunState.STOPPED) {
               this.setProperty(PropertyIDs.SI_EXPECTED_RUN_STATE, ExpectedRunState.STOPPED.toInteger());
               this.save();
            }
         } else if (operation == 3 && currState != ExpectedRunState.RESTART) {
            this.setProperty(PropertyIDs.SI_EXPECTED_RUN_STATE, ExpectedRunState.RESTART.toInteger());
            this.save();
         }

         return true;
      } else {
         LOG.warn("manageServer(): invalid operation " + operation);
         throw new IllegalArgumentException();
      }
   }

   /**
    * Five server kinds have fixed admin names. Note the mixed matching: case-insensitive equality,
    * case-sensitive prefix, or exact equality. For other kinds, candidate names come from the
    * SI_NAME of each stored metrics entry or, when useAliveServerToGetAdminNames is true, from the
    * live administrator. The first candidate that starts with the kind, ignoring case, wins.
    * Example: kind "fileserver" with candidates "ISGeneralAdmin" and "FileServerAdmin" gives
    * "FileServerAdmin".
    */
   private String getServiceAdminName(boolean useAliveServerToGetAdminNames) throws SDKException {
      String svcAdmName = null;
      // A missing server kind makes the following equalsIgnoreCase call throw
      // NullPointerException. Callers run ensureProperties first to load the kind.
      String serverKind = this.getStringProp(PropertyIDs.SI_SERVER_KIND);
      if (serverKind.equalsIgnoreCase("rptappserver")) {
         svcAdmName = "ReportAppServerAdmin";
      } else if (serverKind.startsWith("dpscache")) {
         svcAdmName = "DocProcessingCacheAdmin";
      } else if (serverKind.startsWith("dpsproc")) {
         svcAdmName = "DocProcessingProcAdmin";
      } else if (serverKind.equals("cacheserver")) {
         svcAdmName = "CacheServerAdmin";
      } else if (serverKind.equals("pageserver")) {
         svcAdmName = "PageServerAdmin";
      } else {
         Object[] serviceAdminNames = null;
         if (!useAliveServerToGetAdminNames) {
            this.ensureMetrics();
            PropertyArrayHelper metricsBag = new PropertyArrayHelper(this.m_metricsForBackwardsCompatibility, PropertyIDs.SI_TOTAL);
            ArrayList svcList = new ArrayList();

            PropertyBag subBag;
            // Collects the SI_NAME of each array element of the metrics bag, in array order.
            for(Iterator iter = metricsBag.iterator(); iter.hasNext(); svcList.add(subBag.getString(PropertyIDs.SI_NAME))) {
               subBag = (PropertyBag)iter.next();
            }

            serviceAdminNames = svcList.toArray();
         }

         // The live lookup runs only when the metrics path was not taken. An empty metrics list is
         // still non-null, so in that case no live lookup happens and no name matches.
         if (serviceAdminNames == null) {
            OCAAdministrator admin = (OCAAdministrator)this.getServerAdministrator();
            if (admin != null) {
               try {
                  serviceAdminNames = admin.getServices();
               } catch (oca_abuse e) {
                  LOG.warn("OCA abused", e);
                  throw SDKException.map(e);
               } catch (SystemException e) {
                  LOG.warn("SystemException", e);
                  throw new SDKException.ServerAdminError(e);
               }
            }
         }

         // Also reached when no administrator could be found, since admin was null and the names
         // stayed unset.
         if (serviceAdminNames == null) {
            LOG.warn("Service failure");
            throw new SDKException.ServiceFailure("OCAAdministrator", this.getName());
         }

         // The admin service name starts with the server kind
         for(int i = 0; i < serviceAdminNames.length; ++i) {
            String adminName = (String)serviceAdminNames[i];
            if (adminName.length() >= serverKind.length() && adminName.substring(0, serverKind.length()).equalsIgnoreCase(serverKind)) {
               svcAdmName = (String)serviceAdminNames[i];
               if (LOG.isDebugEnabled()) {
                  LOG.debug("Service admin name:" + svcAdmName);
               }

               LOG.assertNotNull(svcAdmName, "svcAdmName is null.");
               return svcAdmName;
            }
         }
      }

      LOG.assertNotNull(svcAdmName, "svcAdmName is null.");
      return svcAdmName;
   }

   /**
    * The program ID is a fixed prefix plus the admin name chosen from stored metrics. The plugin
    * is initialized with that name, the administrator reference, the session's user URI, this
    * server and the info store before it is cached.
    */
   public Object getServerAdmin() throws SDKException {
      this.ensureProperties();
      if (LOG.isDebugEnabled()) {
         LOG.debug("enter: getServerAdmin()");
      }

      if (this.m_serverAdminPlugin != null) {
         if (LOG.isInfoEnabled()) {
            LOG.info("Returing cached service admin");
         }

         return this.m_serverAdminPlugin;
      } else {
         String svcAdmName = this.getServiceAdminName(false);
         String progId = "CrystalEnterprise." + svcAdmName;
         if (LOG.isInfoEnabled()) {
            LOG.info("progID:" + progId);
         }

         IPluginMgr pluginMgr = (IPluginMgr)OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution").makeOCCA("", this.getSession());
         if (pluginMgr != null) {
            this.m_serverAdminPlugin = pluginMgr.getPluginInterface(progId, "admin");
            if (this.m_serverAdminPlugin != null) {
               IInternalAdminService internalInterface = (IInternalAdminService)this.m_serverAdminPlugin;
               if (internalInterface != null) {
                  internalInterface.initialize(svcAdmName, this.getServerAdministrator(), this.getSession().getUserURI(), this, this.getInfoStore());
               }
            }
         }

         if (LOG.isDebugEnabled()) {
            LOG.debug("exit: getServerAdmin()");
         }

         return this.m_serverAdminPlugin;
      }
   }

   /**
    * Unlike getServerAdmin, the admin name here comes from the live server's service list, and the
    * admin is a GenericServerAdmin built directly rather than loaded from the plugin manager.
    */
   public IAdministrator getServerAdminFromServer() throws SDKException {
      this.ensureProperties();
      if (LOG.isDebugEnabled()) {
         LOG.debug("enter: getServerAdminFromServer()");
      }

      if (this.m_genericServerAdminPlugin != null) {
         if (LOG.isInfoEnabled()) {
            LOG.info("Returing cached server admin from server");
         }

         return this.m_genericServerAdminPlugin;
      } else {
         String svcAdmName = this.getServiceAdminName(true);
         this.m_genericServerAdminPlugin = new GenericServerAdmin();
         this.m_genericServerAdminPlugin.initialize(svcAdmName, this.getServerAdministrator(), this.getSession().getUserURI(), this, this.getInfoStore());
         if (LOG.isDebugEnabled()) {
            LOG.debug("exit: getServerAdminFromServer()");
         }

         return this.m_genericServerAdminPlugin;
      }
   }

   public Object getAuditAdmin() throws SDKException {
      if (LOG.isDebugEnabled()) {
         LOG.debug("getAuditAdmin(): enter");
      }

      return this.getSpecificServerAdmin("CrystalEnterprise.AuditAdmin", "AuditAdmin");
   }

   public Object getSingleSignOnAdmin() throws SDKException {
      LOG.debug("getSingleSignOnAdmin(): enter");
      return this.getSpecificServerAdmin("CrystalEnterprise.SSOAdmin", "SSOAdmin");
   }

   /**
    * Builds a fresh plugin on every call, with no caching. It uses the same initialization
    * arguments as getServerAdmin.
    */
   private Object getSpecificServerAdmin(String progID, String serviceName) throws SDKException {
      IPluginMgr pluginMgr = (IPluginMgr)OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution").makeOCCA("", this.getSession());
      Object adminPlugin = pluginMgr.getPluginInterface(progID, "admin");
      IInternalAdminService internalInterface = (IInternalAdminService)adminPlugin;
      internalInterface.initialize(serviceName, this.getServerAdministrator(), this.getSession().getUserURI(), this, this.getInfoStore());
      return internalInterface;
   }

   /**
    * Rejected for kind "pjs". Otherwise the ISGeneralAdmin metrics bag and, when the server can be
    * reached, its live ISGeneralAdmin service admin are combined once into a ServerGeneralMetrics.
    * Either part may be null, but if both are missing the method throws PropertyNotFound for
    * SI_METRICS.
    */
   public IServerGeneralMetrics getServerGeneralAdmin() throws SDKException {
      if (LOG.isDebugEnabled()) {
         LOG.debug("enter: getServerGeneralAdmin()");
      }

      this.ensureProperties();
      String serverKind = this.getStringProp(PropertyIDs.SI_SERVER_KIND);
      if (serverKind.equals("pjs")) {
         LOG.info("Cannot invoke getServerGeneralAdmin() on Adaptive Processing Servers.");
         throw new SDKException.InvalidOperation();
      } else {
         if (this.m_genericAdmin == null) {
            this.ensureMetrics();
            Iterator iter = this.m_metricsForBackwardsCompatibility.allIterator();
            PropertyBag genMetricsBag = null;

            while(iter.hasNext()) {
               Property prop = (Property)iter.next();
               if (prop.isContainer()) {
                  PropertyBag bag = prop.getPropertyBag();
                  if (bag != null && bag.getString(PropertyIDs.SI_NAME).equals("ISGeneralAdmin")) {
                     genMetricsBag = bag;
                     break;
                  }
               }
            }

            OCAServiceAdmin ocaServiceAdmin = null;

            // Without a reachable server, the stored metrics are used alone
            try {
               // An SDKException raised while looking up the administrator is not caught by the
               // handlers below and propagates to the caller.
               OCAAdministrator admin = (OCAAdministrator)this.getServerAdministrator();
               if (admin != null) {
                  ocaServiceAdmin = admin.getServiceAdmin("ISGeneralAdmin");
               } else if (genMetricsBag == null) {
                  throw new SDKException.PropertyNotFound(PropertyIDs.SI_METRICS);
               }
            } catch (oca_abuse e) {
               if (genMetricsBag == null) {
                  throw new SDKException.PropertyNotFound(PropertyIDs.SI_METRICS);
               }
            } catch (SystemException e) {
               if (genMetricsBag == null) {
                  throw new SDKException.PropertyNotFound(PropertyIDs.SI_METRICS);
               }
            }

            this.m_genericAdmin = new ServerGeneralMetrics(ocaServiceAdmin, genMetricsBag);
         }

         return this.m_genericAdmin;
      }
   }

   /**
    * Returns 2 for "SSL" in any letter case and 1 for any other value. Example: "ssl" gives 2,
    * "TCP" gives 1. A missing value throws PropertyNotFound.
    */
   public int getCommunicationProtocol() throws SDKException {
      String mode = this.getStringProp(PropertyIDs.SI_COMMUNICATION_PROTOCOL);
      if (mode == null) {
         throw new SDKException.PropertyNotFound(PropertyIDs.SI_COMMUNICATION_PROTOCOL);
      } else {
         return mode.equalsIgnoreCase("SSL") ? 2 : 1;
      }
   }

   /**
    * An empty or missing kind is treated as "aps". Most kinds ask the service manager for names.
    * If the server is not in the directory but is alive, the names come from its stored metrics
    * instead. Cache and page servers get their manager list plus their fixed admin name. Framework
    * errors are logged and mapped to SDKException.
    */
   public String[] getAdminServiceNames() throws SDKException {
      String kind = this.getStringProp(PropertyIDs.SI_SERVER_KIND);
      if (kind == null || kind.length() == 0) {
         kind = "aps";
      }

      ISecuritySession session = this.getSession();
      ServerSpec spec = new ServerSpec(this.getName(), kind, session.getAPSName(), session.getClusterName());
      IServiceMgr serviceMgr = ServiceMgrFactory.getServiceMgr();

      try {
         if (!kind.equals("cacheserver") && !kind.equals("pageserver")) {
            try {
               return serviceMgr.getServiceNames(spec, session.getUserURI(), true);
            } catch (OCAFrameworkException.NotFoundInDirectory e) {
               boolean isServerAlive = false;
               // Liveness comes from the loaded property when present, otherwise from a one-row
               // store query. Any other result leaves the server treated as not alive.
               IProperty prop = this.getProperty(PropertyIDs.SI_SERVER_IS_ALIVE);
               if (prop != null) {
                  Integer n = (Integer)prop.getValue();
                  if (n != null) {
                     isServerAlive = n > 0;
                  }
               } else {
                  IInternalInfoStore store = this.getInfoStore();
                  if (store != null) {
                     IInfoObjects objs = store.query("select si_server_is_Alive from ci_systemobjects where si_id=" + this.getID());
                     int count = objs.size();
                     if (count == 1) {
                        prop = ((IInfoObject)objs.get(0)).properties().getProperty(PropertyIDs.SI_SERVER_IS_ALIVE);
                        if (prop != null) {
                           Integer n = (Integer)prop.getValue();
                           if (n != null) {
                              isServerAlive = n > 0;
                           }
                        }
                     }
                  }
               }

               // A server that is not alive rethrows the directory error unchanged.
               if (!isServerAlive) {
                  throw e;
               }

               // The server runs but is not registered: take the names from its metrics
               this.ensureMetrics();
               PropertyArrayHelper metricsBag = new PropertyArrayHelper(this.m_metricsForBackwardsCompatibility, PropertyIDs.SI_TOTAL);
               ArrayList svrList = new ArrayList();

               PropertyBag subBag;
               for(Iterator iter = metricsBag.iterator(); iter.hasNext(); svrList.add(subBag.getString(PropertyIDs.SI_NAME))) {
                  subBag = (PropertyBag)iter.next();
               }

               String[] sa = new String[svrList.size()];
               sa = (String[])svrList.toArray(sa);
               return sa;
            }
         } else {
            ArrayList svrList = new ArrayList();
            String[] serviceNames = serviceMgr.getServiceNames(spec, session.getUserURI(), true);

            for(int i = 0; i < serviceNames.length; ++i) {
               String svr = serviceNames[i];
               svrList.add(svr);
            }

            if (kind.equals("cacheserver")) {
               svrList.add("CacheServerAdmin");
            }

            if (kind.equals("pageserver")) {
               svrList.add("PageServerAdmin");
            }

            String[] sa = new String[svrList.size()];
            sa = (String[])svrList.toArray(sa);
            return sa;
         }
      } catch (OCAFrameworkException e) {
         LOG.warn("OCAFrameworkException", e);
         throw SDKException.map(e);
      }
   }

   /**
    * A null or empty name gives the default admin from getServerAdmin. "ISGeneralAdmin" gives the
    * cached general metrics. Any other name gives a fresh plugin whose program ID is the fixed
    * prefix plus that name.
    */
   public Object getServiceAdminObject(String serviceAdminName) throws SDKException {
      if (serviceAdminName != null && serviceAdminName.length() != 0) {
         if ("ISGeneralAdmin".equals(serviceAdminName)) {
            return this.getServerGeneralAdmin();
         } else {
            String progId = "CrystalEnterprise." + serviceAdminName;
            if (LOG.isInfoEnabled()) {
               LOG.info("progID:" + progId);
            }

            return this.getSpecificServerAdmin(progId, serviceAdminName);
         }
      } else {
         return this.getServerAdmin();
      }
   }

   /**
    * The lookup runs only while m_admin is null, so a null result is retried on the next call.
    * Servers of kind aps are addressed as their own APS and with the fixed URI literal instead of
    * the user's URI. The returned object is narrowed to OCAAdministrator before caching.
    */
   private Object getServerAdministrator() throws SDKException {
      if (this.m_admin == null) {
         this.ensureProperties();
         String serverKind = this.getStringProp(PropertyIDs.SI_SERVER_KIND);
         ISecuritySession session = this.getSession();
         String aps = session.getAPSName();
         String userURI = session.getUserURI();
         String name = this.getName();
         if (LOG.isInfoEnabled()) {
            LOG.info("Server name=" + name + ",aps=" + aps + ",userURI=" + userURI);
         }

         try {
            if ("aps".equalsIgnoreCase(serverKind)) {
               userURI = "osca:iiop://;BYPASSSEC=true";
               aps = name;
            }

            com.dranetor.thirdparty.org.omg.CORBA.Object o = ServiceMgrFactory.getServiceMgr().getUnmanagedService("OCAAdministrator", new ServerSpec(name, serverKind, aps, false), userURI);
            if (o != null) {
               this.m_admin = OCAAdministratorHelper.narrow(o);
            }
         } catch (OCAFrameworkException e) {
            LOG.warn("OCAFrameworkException", e);
            throw SDKException.map(e);
         } catch (SystemException e) {
            LOG.warn("SystemException", e);
            throw new SDKException.ServerAdminError(e);
         }
      }

      return this.m_admin;
   }

   /**
    * A missing or null stored value gives INVALID rather than an exception.
    */
   public ExpectedRunState getExpectedRunState() {
      IProperty prop = super.getProperty(PropertyIDs.SI_EXPECTED_RUN_STATE);
      if (prop != null) {
         Integer n = (Integer)prop.getValue();
         if (n != null) {
            return ExpectedRunState.fromInteger(n);
         }
      }

      return ExpectedRunState.INVALID;
   }

   public void setExpectedRunState(ExpectedRunState state) {
      this.setProperty(PropertyIDs.SI_EXPECTED_RUN_STATE, state.toInteger());
   }

   /**
    * Unlike most getters here, a missing timestamp raises PropertyNotFound instead of returning
    * null.
    */
   public Date getExpectedRunStateTimeStamp() throws SDKException {
      IProperty tsProp = this.getProperty(PropertyIDs.SI_EXPECTED_RUN_STATE_TS);
      if (tsProp == null) {
         throw new SDKException.PropertyNotFound(PropertyIDs.SI_EXPECTED_RUN_STATE_TS);
      } else {
         return (Date)tsProp.getValue();
      }
   }

   /**
    * Liveness wins over waiting. Alive 0 gives STOPPED whatever the waiting count; alive 1 with
    * waiting 2 gives WAITING_FOR_RESOURCES; alive 1 with waiting 0 gives RUNNING.
    */
   public ServerState getState() {
      boolean waiting = this.getIntegerProp(PropertyIDs.SI_SERVER_WAITING_FOR_RESOURCES) > 0;
      if (this.getIntegerProp(PropertyIDs.SI_SERVER_IS_ALIVE) == 0) {
         return ServerState.STOPPED;
      } else {
         return waiting ? ServerState.WAITING_FOR_RESOURCES : ServerState.RUNNING;
      }
   }

   public boolean getAutoBoot() {
      return this.getBoolProp(PropertyIDs.SI_AUTOBOOT);
   }

   public void setAutoBoot(boolean autoboot) {
      this.setProperty(PropertyIDs.SI_AUTOBOOT, autoboot ? Boolean.TRUE : Boolean.FALSE);
   }

   public IConfiguredServices getHostedServices() throws SDKException {
      if (this.m_configuredServices == null) {
         this.m_configuredServices = new ConfiguredServices();
         this.m_configuredServices.initialize(PropertyIDs.SI_HOSTED_SERVICES, "SI_SERVICE", this, this.getInfoStore());
      }

      return this.m_configuredServices;
   }

   /**
    * Keeps at most one container. With none it adds id. If the existing one has the same ID it is
    * returned unchanged. Otherwise the existing one is removed and id is added.
    */
   public IConfiguredContainer setContainer(int id) throws SDKException {
      Set set = this.getConfiguredContainers().getConfiguredContainerIDs();
      if (set.size() == 0) {
         return this.getConfiguredContainers().add(id);
      } else {
         Iterator iter = set.iterator();
         if (iter.hasNext()) {
            Integer csID = (Integer)iter.next();
            // The Integer is unboxed, so this compares values rather than references.
            if (csID == id) {
               return this.getConfiguredContainers().get(id);
            } else {
               this.getConfiguredContainers().remove(csID);
               return this.getConfiguredContainers().add(id);
            }
         } else {
            LOG.error("setContainer(): Reached invalid state. There is more than one service container for this server.");
            throw new SDKException.Unexpected();
         }
      }
   }

   /**
    * Takes the first ID of the set, parsed from its string form. Returns null when no container is
    * configured.
    */
   public IConfiguredContainer getContainer() throws SDKException {
      IConfiguredContainers ccs = this.getConfiguredContainers();
      Set set = ccs.getConfiguredContainerIDs();
      if (set.size() < 1) {
         return null;
      } else {
         int id = Integer.parseInt(set.toArray()[0].toString());
         return ccs.get(id);
      }
   }

   /**
    * Binds to SI_CONFIGURED_CONTAINERS first. If that is empty, it rebinds to the pending
    * SI_ADM_SET_SI_SERVICECONTAINER property, so a container set before the first commit is still
    * found.
    */
   IConfiguredContainers getConfiguredContainers() throws SDKException {
      if (this.m_configuredContainers == null) {
         this.m_configuredContainers = new ConfiguredContainers();
         this.m_configuredContainers.initialize(PropertyIDs.SI_CONFIGURED_CONTAINERS, "SI_SERVICECONTAINER", this, this.getInfoStore());
         if (this.m_configuredContainers.size() == 0) {
            this.m_configuredContainers = new ConfiguredContainers();
            this.m_configuredContainers.initialize(PropertyIDs.SI_ADM_SET_SI_SERVICECONTAINER, "SI_SERVICECONTAINER", this, this.getInfoStore());
         }
      }

      return this.m_configuredContainers;
   }

   public void setServerKind(String serverKind) {
      super.setProperty(PropertyIDs.SI_SERVER_KIND, serverKind);
   }

   public void setServerAbbreviation(String abbreviation) {
      super.setProperty(PropertyIDs.SI_SERVER_ABBREVIATION, abbreviation);
   }

   /**
    * The relation bag keeps the node ID at key 1. Returns 0 when the bag is absent.
    */
   public int getEnterpriseNodeID() {
      PropertyBag bag = ((PropertyBag)this.properties()).getPropertyBag(PropertyIDs.SI_ENTERPRISENODE);
      if (bag != null) {
         return bag.getInt(new Integer(1));
      } else {
         return 0;
      }
   }

   /**
    * Creates the relation bag on first use. SI_TOTAL becomes 1 for a non-zero ID and 0 for ID 0,
    * which marks the relation as empty.
    */
   public void setEnterpriseNode(int id) {
      Property entNode = (Property)this.getProperty(PropertyIDs.SI_ENTERPRISENODE);
      if (entNode == null) {
         entNode = (Property)this.addProperty(PropertyIDs.SI_ENTERPRISENODE, null, Property.BAG);
      }

      PropertyBag entNodeBag = entNode.getPropertyBag();
      entNodeBag.setProperty(new Integer(1), id);
      if (id != 0) {
         entNodeBag.setProperty(PropertyIDs.SI_TOTAL, 1);
      } else {
         entNodeBag.setProperty(PropertyIDs.SI_TOTAL, 0);
      }

   }

   public int getPID() {
      return this.getIntegerProp(PropertyIDs.SI_PID);
   }

   /**
    * First looks for a hosted service whose loaded CUID equals the fixed destination CUID. If none
    * matches, it looks up that service's ID in the store under parent 52 and fetches it from the
    * hosted services by ID. Returns null, and builds nothing, when the service is not hosted.
    */
   public IServerDestinations getServerDestinations() throws SDKException {
      if (this.m_serverDestinations == null) {
         IConfiguredServices svcs = this.getHostedServices();
         Iterator itor = svcs.iterator();

         ConfiguredService svc;
         String cuid;
         while(itor.hasNext()) {
            svc = (ConfiguredService)itor.next();
            cuid = svc.getCUID();
            if (cuid != null && cuid.equals("Aevwbbdd8atBvhFtwxx6uFA")) {
               IConfigProperties config = svc.getConfigProps();
               IActualConfigProperties configActual = svc.getActualConfigProps();
               // UPDATE_OBJECT is set whenever destinations are created, so the commit listener can
               // pack them.
               this.setFlag(IPersistInfoObject.Flags.UPDATE_OBJECT);
               return this.m_serverDestinations = new ServerDestinations(config, configActual);
            }
         }

         String query = "select SI_ID from CI_SYSTEMOBJS where SI_CUID = 'Aevwbbdd8atBvhFtwxx6uFA' and SI_PARENTID = 52";
         IInfoObjects objs = this.getInfoStore().query(query);
         if (objs.size() == 1) {
            IInfoObject obj = (IInfoObject)objs.get(0);
            int destServiceId = obj.getID();
            svc = (ConfiguredService)this.getHostedServices().get(destServiceId);
            if (svc != null) {
               IConfigProperties config = svc.getConfigProps();
               IActualConfigProperties configActual = svc.getActualConfigProps();
               this.setFlag(IPersistInfoObject.Flags.UPDATE_OBJECT);
               return this.m_serverDestinations = new ServerDestinations(config, configActual);
            }
         }
      }

      return this.m_serverDestinations;
   }

   /**
    * When mode is non-zero, identity and runtime properties of the source are flagged out of the
    * copy. After the copy, actual configs are removed from the copied relations, the flags on the
    * source are cleared, and the copy is set to expected STOPPED and disabled. When mode is 0,
    * change tracking on the relation and metrics bags is reset instead. In both modes, the pre and
    * post relation steps run around super.copy.
    */
   public void copy(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode) throws SDKException {
      PropertyBag srcBag = (PropertyBag)source.properties();
      Property name;
      // NO_COPY_NO_COMMIT excludes these properties from the copy; it is cleared again on the source
      // once super.copy has run.
      if (mode != 0) {
         name = srcBag.getItem(PropertyIDs.SI_NAME);
         if (name != null) {
            name.setFlag(Property.NO_COPY_NO_COMMIT);
         }

         name = srcBag.getItem(PropertyIDs.SI_FRIENDLY_NAME);
         if (name != null) {
            name.setFlag(Property.NO_COPY_NO_COMMIT);
         }

         name = srcBag.getItem(PropertyIDs.SI_PID);
         if (name != null) {
            name.setFlag(Property.NO_COPY_NO_COMMIT);
         }

         name = srcBag.getItem(PropertyIDs.SI_SERVER_IOR);
         if (name != null) {
            name.setFlag(Property.NO_COPY_NO_COMMIT);
         }

         name = srcBag.getItem(PropertyIDs.SI_SERVER_ID);
         if (name != null) {
            name.setFlag(Property.NO_COPY_NO_COMMIT);
         }

         name = srcBag.getItem(PropertyIDs.SI_METRICS);
         if (name != null) {
            name.setFlag(Property.NO_COPY_NO_COMMIT);
         }

         name = srcBag.getItem(PropertyIDs.SI_DISABLED);
         if (name != null) {
            name.setFlag(Property.NO_COPY_NO_COMMIT);
         }
      }

      this.preObjectRelativesCopy(PropertyIDs.SI_HOSTED_SERVICES, "SI_SERVICE", srcBag);
      this.preObjectRelativesCopy(PropertyIDs.SI_CONFIGURED_CONTAINERS, "SI_SERVICECONTAINER", srcBag);
      // SI_ENTERPRISENODE gets a pre step but no post step, so its entries keep the flags the pre
      // step set.
      this.preObjectRelativesCopy(PropertyIDs.SI_ENTERPRISENODE, "SI_ENTERPRISENODE", srcBag);
      this.preObjectRelativesCopy(PropertyIDs.SI_SERVERGROUPS, "SERVERGROUPS_TO_SERVER", srcBag);
      super.copy(session, collection, id, source, mode);
      this.postObjectRelativesCopy(PropertyIDs.SI_HOSTED_SERVICES, "SI_SERVICE", srcBag);
      this.postObjectRelativesCopy(PropertyIDs.SI_CONFIGURED_CONTAINERS, "SI_SERVICECONTAINER", srcBag);
      this.postObjectRelativesCopy(PropertyIDs.SI_SERVERGROUPS, "SERVERGROUPS_TO_SERVER", srcBag);

      if (mode != 0) {
         PropertyBag b = ((PropertyBag)this.properties()).getPropertyBag(PropertyIDs.SI_HOSTED_SERVICES);
         if (b != null) {
            this.removeConfigActual(b);
         }

         b = ((PropertyBag)this.properties()).getPropertyBag(PropertyIDs.SI_CONFIGURED_CONTAINERS);
         if (b != null) {
            this.removeConfigActual(b);
         }

         name = srcBag.getItem(PropertyIDs.SI_NAME);
         if (name != null) {
            name.setFlags(name.getFlags() & ~Property.NO_COPY_NO_COMMIT);
         }

         name = srcBag.getItem(PropertyIDs.SI_FRIENDLY_NAME);
         if (name != null) {
            name.setFlags(name.getFlags() & ~Property.NO_COPY_NO_COMMIT);
         }

         name = srcBag.getItem(PropertyIDs.SI_METRICS);
         if (name != null) {
            name.setFlags(name.getFlags() & ~Property.NO_COPY_NO_COMMIT);
         }

         name = srcBag.getItem(PropertyIDs.SI_DISABLED);
         if (name != null) {
            name.setFlags(name.getFlags() & ~Property.NO_COPY_NO_COMMIT);
         }

         Property pid = srcBag.getItem(PropertyIDs.SI_PID);
         if (pid != null) {
            pid.setFlags(pid.getFlags() & ~Property.NO_COPY_NO_COMMIT);
         }

         pid = srcBag.getItem(PropertyIDs.SI_SERVER_IOR);
         if (pid != null) {
            pid.setFlags(pid.getFlags() & ~Property.NO_COPY_NO_COMMIT);
         }

         pid = srcBag.getItem(PropertyIDs.SI_SERVER_ID);
         if (pid != null) {
            pid.setFlags(pid.getFlags() & ~Property.NO_COPY_NO_COMMIT);
         }

         // A non-zero-mode copy never starts out running: it is expected STOPPED and its disabled
         // target is set.
         this.setExpectedRunState(ExpectedRunState.STOPPED);
         this.setDisabled(true);
      } else {
         PropertyBag hs = ((PropertyBag)this.properties()).getPropertyBag(PropertyIDs.SI_HOSTED_SERVICES);
         if (hs != null) {
            hs.cleanupChanges();
         }

         PropertyBag cc = ((PropertyBag)this.properties()).getPropertyBag(PropertyIDs.SI_CONFIGURED_CONTAINERS);
         if (cc != null) {
            cc.cleanupChanges();
         }

         Property prop = (Property)this.properties().getProperty(PropertyIDs.SI_DISABLED);
         if (prop != null) {
            // Clears the DIRTY change mark on SI_DISABLED so the copy does not report it as
            // modified.
            prop.setFlags(prop.getFlags() & ~Property.DIRTY);
         }

         PropertyBag bag = ((PropertyBag)this.properties()).getPropertyBag(PropertyIDs.SI_METRICS);
         if (bag != null) {
            bag.cleanupChanges();
         }
      }

   }

   /**
    * Walks the SI_TOTAL-counted array and removes SI_CONFIG_ACTUAL from each element's own bag.
    */
   private void removeConfigActual(PropertyBag bag) {
      PropertyArrayHelper helper = new PropertyArrayHelper(bag, PropertyIDs.SI_TOTAL);

      for(int i = 0; i < helper.size(); ++i) {
         PropertyBag item = (PropertyBag)helper.get(i);
         item.removeLocal(PropertyIDs.SI_CONFIG_ACTUAL);
      }

   }

   /**
    * Makes the relation property itself copyable and excludes its pending add and delete
    * properties. Their names are built from subName: "SI_SERVICE" gives SI_ADM_ADD_SI_SERVICE and
    * SI_ADM_DEL_SI_SERVICE.
    */
   private void preObjectRelativesCopy(Object objRelName, String subName, PropertyBag srcBag) {
      Property prop = srcBag.getItem(objRelName);
      if (prop != null) {
         prop.setFlags(prop.getFlags() & ~Property.NO_COPY_NO_COMMIT);
      }

      prop = srcBag.getItem(PropertyIDs.nameToID("SI_ADM_ADD_" + subName));
      if (prop != null) {
         prop.setFlag(Property.NO_COPY_NO_COMMIT);
      }

      prop = srcBag.getItem(PropertyIDs.nameToID("SI_ADM_DEL_" + subName));
      if (prop != null) {
         prop.setFlag(Property.NO_COPY_NO_COMMIT);
      }

   }

   /**
    * Reverses the pre step on the source after the copy. The relation property ends up flagged
    * NO_COPY_NO_COMMIT whatever its flags were before.
    */
   private void postObjectRelativesCopy(Object objRelName, String subName, PropertyBag srcBag) {
      Property prop = srcBag.getItem(objRelName);
      if (prop != null) {
         prop.setFlag(Property.NO_COPY_NO_COMMIT);
      }

      prop = srcBag.getItem(PropertyIDs.nameToID("SI_ADM_ADD_" + subName));
      if (prop != null) {
         prop.setFlags(prop.getFlags() & ~Property.NO_COPY_NO_COMMIT);
      }

      prop = srcBag.getItem(PropertyIDs.nameToID("SI_ADM_DEL_" + subName));
      if (prop != null) {
         prop.setFlags(prop.getFlags() & ~Property.NO_COPY_NO_COMMIT);
      }

   }

   /**
    * Returns null when the status property is missing or is not a container.
    */
   public IStatusInfo getStatusInfo() {
      Property statusInfo = (Property)this.getProperty(PropertyIDs.SI_STATUSINFO);
      if (statusInfo != null && statusInfo.isContainer()) {
         return new StatusInfo(statusInfo.getPropertyBag());
      } else {
         return null;
      }
   }

   /**
    * Reads only this object's own SI_METRICS, with no back-query as in ensureMetrics. It throws
    * PropertyNotFound when SI_METRICS is not loaded.
    */
   public IServerMetrics getMetrics() throws SDKException {
      if (this.m_svrMetrics == null) {
         PropertyBag metrics = (PropertyBag)this.properties().getProperties(PropertyIDs.SI_METRICS);
         if (metrics == null) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_METRICS);
         }

         this.m_svrMetrics = new ServerMetrics(metrics);
      }

      return this.m_svrMetrics;
   }

   /**
    * Uses the loaded SI_METRICS when present. Otherwise it queries this server by ID under parent
    * 16 and takes SI_METRICS from the first result.
    */
   private void ensureMetrics() throws SDKException {
      if (this.m_metricsForBackwardsCompatibility == null) {
         this.m_metricsForBackwardsCompatibility = (PropertyBag)this.properties().getProperties(PropertyIDs.SI_METRICS);
         if (this.m_metricsForBackwardsCompatibility == null) {
            String query = "select SI_METRICS from CI_SYSTEMOBJS where SI_PARENTID = 16 and SI_ID = " + this.getID();
            IInfoObjects servers = this.getInfoStore().query(query);
            if (servers == null) {
               throw new SDKException.ObjectNotFound(this.getCUID());
            }

            IServer s = (IServer)servers.get(0);
            this.m_metricsForBackwardsCompatibility = (PropertyBag)s.properties().getProperties(PropertyIDs.SI_METRICS);
         }
      }

   }

   /**
    * Back-queries only those of seven basic properties that are missing, in a single select. The
    * trailing ", " is trimmed unless SI_NAME, which is listed last with no comma, is missing.
    * Example: kind and CUID missing gives "SI_SERVER_KIND, SI_CUID". When nothing is missing it
    * returns without setting m_alreadyBackqueried, so the checks run again on the next call.
    */
   private void ensureProperties() throws SDKException {
      if (!this.m_alreadyBackqueried) {
         List propList = new ArrayList(7);
         String queryProps = "";
         if (this.properties().getProperty(PropertyIDs.SI_SERVER_KIND) == null) {
            queryProps = "SI_SERVER_KIND, ";
            propList.add(PropertyIDs.SI_SERVER_KIND);
         }

         if (this.properties().getProperty(PropertyIDs.SI_HOSTED_SERVICES) == null) {
            queryProps = queryProps + "SI_HOSTED_SERVICES, ";
            propList.add(PropertyIDs.SI_HOSTED_SERVICES);
         }

         if (this.properties().getProperty(PropertyIDs.SI_CONFIGURED_CONTAINERS) == null) {
            queryProps = queryProps + "SI_CONFIGURED_CONTAINERS, ";
            propList.add(PropertyIDs.SI_CONFIGURED_CONTAINERS);
         }

         if (this.properties().getProperty(PropertyIDs.SI_CUID) == null) {
            queryProps = queryProps + "SI_CUID, ";
            propList.add(PropertyIDs.SI_CUID);
         }

         if (this.properties().getProperty(PropertyIDs.SI_ENTERPRISENODE) == null) {
            queryProps = queryProps + "SI_ENTERPRISENODE, ";
            propList.add(PropertyIDs.SI_ENTERPRISENODE);
         }

         if (this.properties().getProperty(PropertyIDs.SI_FRIENDLY_NAME) == null) {
            queryProps = queryProps + "SI_FRIENDLY_NAME, ";
            propList.add(PropertyIDs.SI_FRIENDLY_NAME);
         }

         if (this.properties().getProperty(PropertyIDs.SI_NAME) == null) {
            queryProps = queryProps + "SI_NAME";
            propList.add(PropertyIDs.SI_NAME);
         } else if (queryProps.length() > 2) {
            queryProps = queryProps.substring(0, queryProps.length() - 2);
         }

         if ("".equals(queryProps)) {
            return;
         }

         String queryStr = "select " + queryProps + " from ci_systemobjs where si_id = " + this.getID();
         IInfoObjects objs = this.getInfoStore().query(queryStr);
         // Takes the first row and copies each requested value into this object's properties.
         IServer svr = (IServer)objs.get(0);
         PropertyBag queriedProps = (PropertyBag)svr.properties();
         Iterator iter = propList.iterator();

         while(iter.hasNext()) {
            Integer propID = (Integer)iter.next();
            Property queriedProp = queriedProps.getItem(propID);
            Object val = queriedProp.getValue();
            // Values fetched from the store are added with the DIRTY flag cleared so they are
            // not treated as local edits when the object is saved.
            Property addedProp = (Property)this.properties().add(propID, val, 0);
            addedProp.cleanFlag(Property.DIRTY);
         }

         this.m_alreadyBackqueried = true;
      }

   }

   public boolean getRequiresRestart() {
      return this.getBoolProp(PropertyIDs.SI_REQUIRES_RESTART);
   }

   public void setRequiresRestart(boolean requiresRestart) {
      this.setProperty(PropertyIDs.SI_REQUIRES_RESTART, requiresRestart ? Boolean.TRUE : Boolean.FALSE);
   }

   public String getCurrentCommandLine() {
      return this.getStringProp(PropertyIDs.SI_CURRENT_COMMAND_LINE);
   }

   public Set getObjectRelatives() {
      return this.m_objRels;
   }

   public String getSIAHostname() {
      return this.getStringProp(PropertyIDs.SI_SIA_HOSTNAME);
   }

   public Set getServerGroups() throws SDKException {
      if (this.m_serverGroups == null) {
         this.m_serverGroups = new ObjectRelatives();
         this.m_serverGroups.initialize(PropertyIDs.SI_SERVERGROUPS, "SERVERGROUPS_TO_SERVER", this.properties(), false, this.isNew());
      }

      return this.m_serverGroups;
   }

   /**
    * Can only raise the flag: a false result leaves any existing SI_REQUIRES_RESTART unchanged.
    * SDKExceptions are logged at warn level and not rethrown.
    */
   final void updateRequireRestart(IInternalInfoStore iStore) {
      try {
         boolean requiresRestart = this.checkRequiresRestart(iStore);
         if (requiresRestart) {
            this.setRequiresRestart(requiresRestart);
         }
      } catch (SDKException e) {
         if (LOG.isWarnEnabled()) {
            LOG.warn("updateRequireRestart internally throws SDKException msg=" + e.getMessage(), e);
         }
      }

   }

   /**
    * Counts hosted services that carry a non-empty server kind. Exactly one such service decides
    * this server's kind. With zero or several, the container's kind is used when it is non-empty.
    * Example: two services both carrying kinds give a count of 2, so the container decides.
    */
   final void updateServerKind(IInternalInfoStore iStore) throws SDKException {
      String serverkind = "";
      int count = 0;
      IConfiguredServices services = this.getHostedServices();
      Set ids = services.getConfiguredServiceIDs();
      if (ids.size() > 0) {
         Iterator iter = ids.iterator();
         StringBuffer sb = new StringBuffer();

         while(iter.hasNext()) {
            Integer id = (Integer)iter.next();
            sb.append(id.toString());
            if (iter.hasNext()) {
               sb.append(", ");
            }
         }

         String query = "select SI_SERVER_KIND from CI_SYSTEMOBJECTS where SI_ID in (" + sb + ")";
         IInfoObjects objects = iStore.query(query);

         for(int i = 0; i < objects.size(); ++i) {
            IInfoObject obj = (IInfoObject)objects.get(i);
            IService serviceObject = (IService)obj;
            String serverKind = serviceObject.getServerKind();
            if (serverKind != null && serverKind.length() != 0) {
               ++count;
               serverkind = serverKind;
            }
         }

         // Only a single service with a server kind decides it; otherwise the container does
         if (count == 1) {
            this.setServerKind(serverkind);
            return;
         }
      }

      IConfiguredContainer container = this.getContainer();
      if (container != null) {
         int id = container.getID();
         String query = "select SI_SERVER_KIND from CI_SYSTEMOBJECTS where si_id=" + id;
         IInfoObjects objects = iStore.query(query);
         // The container ID must resolve to exactly one object, otherwise InvalidObjectID is
         // thrown.
         if (objects.size() != 1) {
            throw new SDKException.InvalidObjectID(id);
         } else {
            IServiceContainer containerObject = (IServiceContainer)objects.get(0);
            serverkind = containerObject.getServerKind();
            if (serverkind != null && serverkind.length() != 0) {
               this.setServerKind(serverkind);
            }

         }
      }
   }

   /**
    * Runs all three checks.
    */
   public boolean checkRequiresRestart(IInternalInfoStore infoStore) throws SDKException {
      return this.checkRequiresRestart(true, true, true, infoStore);
   }

   /**
    * The || short-circuits, so once one check returns true the later ones are skipped. For
    * example, the command-line check, which may query the store, does not run when the container
    * already needs a restart.
    */
   public boolean checkRequiresRestart(boolean considerContainer, boolean considerServices, boolean considerCommandLine, IInternalInfoStore infoStore) throws SDKException {
      boolean requiresRestart = false;
      if (considerContainer) {
         requiresRestart = requiresRestart || this.configuredContainerRequiresRestart();
      }

      if (considerServices) {
         requiresRestart = requiresRestart || this.getHostedServices().checkRestartRequired();
      }

      if (considerCommandLine) {
         requiresRestart = requiresRestart || this.commandLineRequiresRestart(infoStore);
      }

      return requiresRestart;
   }

   /**
    * A server with no container never needs a restart on the container's account.
    */
   private boolean configuredContainerRequiresRestart() throws SDKException {
      IConfiguredContainer container = this.getContainer();
      return container == null ? false : ((ConfiguredContainer)container).checkRestartRequired();
   }

   /**
    * A server that is not alive never needs a restart. Otherwise the expected command line is
    * built from the container and service arguments, its placeholders are substituted, and it is
    * checked against the reported current command line when one is non-blank. The port and host
    * checks then run.
    */
   private boolean commandLineRequiresRestart(IInternalInfoStore infoStore) throws SDKException {
      if (!this.isAlive()) {
         return false;
      } else {
         String commandLineStr = getServerCommandLine(this);
         Map placeholders = getPlaceholdersMap(this, infoStore);
         commandLineStr = replacePlaceholdersWithValues(commandLineStr, placeholders);
         CommandLineArguments commandLineArgs = new CommandLineArguments(commandLineStr, false);
         String actualCommandLineStr = this.getCurrentCommandLine();
         if (actualCommandLineStr != null && !actualCommandLineStr.trim().equals("")) {
            CommandLineArguments actualCommandLineArgs = new CommandLineArguments(actualCommandLineStr, true);
            if (!commandLineArgs.hasSameArguments(actualCommandLineArgs)) {
               return true;
            }
         }

         return portsRequiresRestart(this, commandLineArgs) ? true : false;
      }
   }

   /**
    * Uses the ISGeneralAdmin metrics for the live request port, host name, comma-split host
    * addresses, and the CMS port taken after the last colon of the APS name. Example: APS name
    * "node1:6400" gives CMS port "6400". Without those metrics it returns false.
    */
   private static boolean portsRequiresRestart(IServer server, CommandLineArguments commandLineArgs) throws SDKException {
      String actualRequestPort = null;
      String actualHostName = null;
      String[] actualHostAddrs = null;
      String actualCmsPort = null;
      if (server.getMetrics() != null && server.getMetrics().getMetrics("ISGeneralAdmin") != null) {
         IMetrics generalAdminMetrics = server.getMetrics().getMetrics("ISGeneralAdmin");
         Iterator metricsIter = generalAdminMetrics.iterator();

         while(metricsIter.hasNext()) {
            IMetric metric = (IMetric)metricsIter.next();
            String port;
            if (metric.getName().equals("ISPROP_GEN_HOST_PORT")) {
               actualRequestPort = ((Integer)metric.getValue()).toString();
            } else if (metric.getName().equals("ISPROP_GEN_HOST_NAME")) {
               actualHostName = (String)metric.getValue();
            } else if (metric.getName().equals("ISPROP_GEN_HOST_ADDRS")) {
               actualHostAddrs = metric.getValue().toString().split(",");
            } else if (metric.getName().equals("ISPROP_GEN_APSNAME")) {
               String machineName = (String)metric.getValue();
               int lastIndexOf = machineName.lastIndexOf(':');
               if (lastIndexOf != -1) {
                  port = machineName.substring(machineName.lastIndexOf(':') + 1);
                  actualCmsPort = port;
               }
            }
         }

         // A differing -requestport needs a restart only when both the expected and the live value
         // are known.
         if (actualRequestPort != null && commandLineArgs.containsKey("-requestport") && !commandLineArgs.getValue("-requestport").equals(actualRequestPort)) {
            return true;
         } else {
            String port = null;
            if (commandLineArgs.containsKey("-port")) {
               port = commandLineArgs.getValue("-port");
            }

            // For the CMS, -port holds "host:port"
            if (port != null && "aps".equals(server.getServerKind())) {
               String cmsPort = port;
               port = null;
               int colonIndex = cmsPort.lastIndexOf(':');
               if (colonIndex > 0) {
                  port = cmsPort.substring(0, colonIndex);
                  cmsPort = cmsPort.substring(colonIndex + 1);
               }

               if (actualCmsPort != null && !cmsPort.equals(actualCmsPort)) {
                  return true;
               }
            }

            String ipv6 = null;
            if (commandLineArgs.containsKey("-ipv6")) {
               ipv6 = commandLineArgs.getValue("-ipv6");
            }

            // A non-IPv4 host value is compared with the live host name after canonical
            // resolution, ignoring case.
            if (actualHostName != null && port != null && !IPAddressUtility.isIpv4(port)) {
               if (!getCanonicalHostName(port).equalsIgnoreCase(actualHostName)) {
                  return true;
               }
            } else if (actualHostAddrs != null && port != null && ipv6 == null) {
               if (actualHostAddrs.length != 1 || actualHostAddrs.length == 1 && !port.equals(actualHostAddrs[0])) {
                  return true;
               }
            } else if (actualHostAddrs != null && port == null && ipv6 != null) {
               if (actualHostAddrs.length != 1 || actualHostAddrs.length == 1 && !ipEquals(ipv6, actualHostAddrs[0])) {
                  return true;
               }
            } else if (actualHostAddrs != null && port != null && ipv6 != null && (actualHostAddrs.length != 2 || actualHostAddrs.length == 2 && (!port.equals(actualHostAddrs[0]) || !ipEquals(ipv6, actualHostAddrs[1])) && (!port.equals(actualHostAddrs[1]) || !ipEquals(ipv6, actualHostAddrs[0])))) {
               return true;
            }

            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Container arguments come first, then each service's arguments, each preceded by a space, in
    * the order of the ID set. Example: container "-a" and service "-b" give "-a -b". Without
    * container arguments the result starts with a space.
    */
   public static String getServerCommandLine(IServer server) throws SDKException {
      StringBuffer commandLineStr = new StringBuffer();
      IConfiguredContainer container = server.getContainer();
      if (container != null && container.getExecProps() != null && container.getExecProps().getArgs() != null) {
         commandLineStr.append(container.getExecProps().getArgs());
      }

      IConfiguredServices services = server.getHostedServices();
      Set serviceIDs = services.getConfiguredServiceIDs();
      Iterator iter = serviceIDs.iterator();

      while(iter.hasNext()) {
         int serviceID = (Integer)iter.next();
         IConfiguredService service = services.get(serviceID);
         if (service.getExecProps() != null && service.getExecProps().getArgs() != null) {
            commandLineStr.append(" ");
            commandLineStr.append(service.getExecProps().getArgs());
         }
      }

      return commandLineStr.toString();
   }

   /**
    * Install placeholders are loaded first and node placeholders second, so on a duplicate key the
    * node's value wins. An empty map is returned when the node ID is not positive, and a partial
    * map when a lookup does not return exactly one object; both failures are logged.
    */
   public static Map getPlaceholdersMap(IServer server, IInternalInfoStore infoStore) throws SDKException {
      Map placeholders = new TreeMap();
      int nodeID = server.getEnterpriseNodeID();
      IEnterpriseNode enterpriseNode = null;
      if (nodeID > 0) {
         IInfoObjects col = infoStore.query("select SI_PLACEHOLDERS, SI_ENTNODE_INSTALL from ci_systemobjs where si_id=" + nodeID);
         if (col.size() != 1) {
            if (LOG.isErrorEnabled()) {
               LOG.error("EnServer.getPlaceHoldersMap: failed to get enterprise node infoobject");
            }

            return placeholders;
         }

         enterpriseNode = (IEnterpriseNode)col.get(0);
         int installID = enterpriseNode.getInstallID();
         // Node placeholders are added last so they override the install's
         if (installID > 0) {
            IInfoObjects installCol = infoStore.query("select SI_PLACEHOLDERS from ci_systemobjs where si_id=" + installID);
            if (installCol.size() != 1) {
               if (LOG.isErrorEnabled()) {
                  LOG.error("EnServer.getPlaceholdersMap: failed to get the install obj");
               }

               return placeholders;
            }

            IInstall install = (IInstall)installCol.get(0);
            Map installPlaceHolders = install.getPlaceholders().getMap();
            placeholders.putAll(installPlaceHolders);
         }

         Map enterpriseNodePlaceHolders = enterpriseNode.getPlaceholders().getMap();
         placeholders.putAll(enterpriseNodePlaceHolders);
      }

      return placeholders;
   }

   /**
    * Replaces each %key% with its value, one key at a time in the map's iteration order. With the
    * TreeMap from getPlaceholdersMap that order is sorted by key. Example: key "INSTALLDIR" with
    * value "/opt/x" turns "%INSTALLDIR%/bin" into "/opt/x/bin".
    */
   public static String replacePlaceholdersWithValues(String str, Map placeholders) {
      StringBuffer sb = new StringBuffer(str);
      Iterator iter = placeholders.keySet().iterator();

      while(iter.hasNext()) {
         String key = (String)iter.next();
         String value = (String)placeholders.get(key);
         String pattern = "%" + key + "%";
         replaceString(sb, pattern, value);
      }

      return sb.toString();
   }

   /**
    * Does nothing when any argument is null or when the buffer or the pattern is empty, so a null
    * placeholder value leaves its %key% text in place. Otherwise it replaces matches from left to
    * right.
    */
   private static void replaceString(StringBuffer sb, String oldPattern, String newPattern) {
      if (sb != null && oldPattern != null && newPattern != null && sb.length() != 0 && oldPattern.length() != 0) {
         int end = 0;

         while(true) {
            int index = sb.indexOf(oldPattern, end);
            if (index == -1) {
               return;
            }

            end = index + oldPattern.length();
            sb.replace(index, end, newPattern);
         }
      }
   }

   /**
    * Resolves both strings with InetAddress, so differently written forms of the same address
    * compare equal. Host names may trigger a DNS lookup. A value that cannot be resolved gives
    * false.
    */
   public static boolean ipEquals(String ipAddress0, String ipAddress1) {
      boolean ipEquals;
      try {
         ipEquals = InetAddress.getByName(ipAddress0).equals(InetAddress.getByName(ipAddress1));
      } catch (UnknownHostException e) {
         ipEquals = false;
      }

      return ipEquals;
   }

   /**
    * Returns the input unchanged when it cannot be resolved, so a name that cannot be resolved is
    * compared as written.
    */
   public static String getCanonicalHostName(String host) {
      String cononicalHostName;
      try {
         cononicalHostName = InetAddress.getByName(host).getCanonicalHostName();
      } catch (UnknownHostException e) {
         cononicalHostName = host;
      }

      return cononicalHostName;
   }

   /**
    * Reads the superclass's m_props directly rather than going through the typed getters above.
    */
   public boolean isExclusive() {
      return this.m_props.getBoolean(PropertyIDs.SI_EXCLUSIVE);
   }

   public void setExclusive(boolean exclusive) {
      this.m_props.setProperty(PropertyIDs.SI_EXCLUSIVE, exclusive);
   }
}
