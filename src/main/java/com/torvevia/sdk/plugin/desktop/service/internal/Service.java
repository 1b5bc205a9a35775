/*
 * Represents one service object backed by its property bag, with cached views of its related
 * services, containers, hosts, installs and categories. Each view is built the first time it is
 * requested from `properties()` and then kept in a field. The package-level `check` and `push`
 * methods are called with a destination server or host bag. They query the info store to confirm
 * the server's container supports this service, refuse removal of installs that a server still
 * hosts, and copy install and service properties into the destination only where it has no value
 * yet.
 */
package com.torvevia.sdk.plugin.desktop.service.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainer;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.torvevia.sdk.plugin.desktop.common.IInstalledObjects;
import com.torvevia.sdk.plugin.desktop.common.IIntegerProps;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperty;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfiguredServices;
import com.torvevia.sdk.plugin.desktop.common.internal.InstalledObject;
import com.torvevia.sdk.plugin.desktop.common.internal.InstalledObjects;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.torvevia.sdk.plugin.desktop.servicecommon.ServiceCommon;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.plugin.desktop.server.IServiceDeploymentConfig;
import com.dranetor.sdk.plugin.desktop.server.internal.ServiceDeploymentConfig;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

class Service extends ServiceCommon implements IInternalService {
	private static final ILogger LOG = LoggerManager.getLogger(Service.class);

	/**
	 * `getObjectRelatives` returns this exact set, so every caller shares and can change the same
	 * instance.
	 */
	Set m_objRels = new HashSet();

	/**
	 * The four ID sets below stay null until their getter first runs; after that each getter
	 * returns the same cached `ObjectRelatives`.
	 */
	private Set<Integer> m_DepServiceIDSet;
	private Set<Integer> m_ParentServiceIDSet;
	private Set<Integer> m_servicesUsingThisService;
	private Set<Integer> m_servicesNeedAtRuntime;

	/**
	 * Caches for the container, host, install and category views, each built on first use from
	 * `properties()`.
	 */
	private Set<Integer> m_containerIDs;
	private ConfiguredServices m_configuredServices;
	private InstalledObjects m_installedServices;
	private Set<Integer> m_svcCategories;

	@Override
	public IInfoObjectEventListener getInfoObjectEventListener(int type) {
		// The inherited listener is always fetched first so that the wrapper for type 2 can
		// delegate to it; every other type gets it unchanged.
		IInfoObjectEventListener listener = super.getInfoObjectEventListener(type);

		if (type == 2) {
			// Wrap the inherited listener with the service specific one
			listener = new ServiceClosure(this, listener);
		}

		return listener;

	}

	final void checkServiceSupported(IInternalInfoStore store, PropertyBag destinationProps) throws SDKException {
		// The server ID taken from the destination bag is appended straight onto the end of this
		// query text.
		String sol = "select SI_CONFIGURED_CONTAINERS from CI_SYSTEMOBJS where " + "SI_PARENTID = 16 and SI_ID = ";
		int serverID = destinationProps.getInt(PropertyIDs.SI_ID);
		IInfoObjects infoObjects = store.query(sol + serverID);
		// A null result, no match or more than one match all count as unsupported, so the server
		// must resolve to exactly one object.
		if (infoObjects != null && infoObjects.size() == 1) {
			// The single result is cast to `IServer`, so the query is expected to return only
			// server objects.
			IServer serverHost = (IServer) infoObjects.get(0);
			IConfiguredContainer config = serverHost.getContainer();
			if (config == null) {
				throw new SDKException.ServiceNotSupported(serverID, getID());
			}
			int confID = config.getID();
			// The server's container ID must be one of this service's containers. For example,
			// container 77 checked against containers {12, 15} throws `ServiceNotSupported`.
			if (!this.getContainers().contains(new Integer(confID))) {
				throw new SDKException.ServiceNotSupported(serverID, getID());
			}
		} else {
			throw new SDKException.ServiceNotSupported(serverID, getID());
		}

	}

	// Exceptions Thrown:
	// ServiceInUse
	//
	final void propagateInstalledServiceRemoval(IInternalInfoStore infoStore) throws SDKException {
		// Without the pending install-deletion property there is nothing to check and the method
		// returns quietly.
		Property p = (Property) properties().get(PropertyIDs.SI_ADM_DEL_SI_SERVICE_INSTALL);
		if (p != null) {
			// We are trying to delete or update
			PropertyBag pb = p.getPropertyBag();
			Iterator i = pb.allIterator();

			// Deletes:
			Set ids = new HashSet();
			// Only bag entries are collected; the set removes duplicate install IDs
			// so each install is queried once.
			while (i.hasNext()) {
				// `p` is reused here as the loop variable; from this point it refers to each entry
				// of the deletion bag.
				p = (Property) i.next();
				// Tests the BAG bit of the entry flags; entries that are not bags carry no install
				// ID and are skipped.
				if ((p.getFlags() & Property.BAG) != 0) {
					pb = p.getPropertyBag();
					ids.add(new Integer(pb.getInt(PropertyIDs.SI_ID)));
				}
			}

			// For each installation: find out if the installed service being
			// deleted is supported
			i = ids.iterator();
			while (i.hasNext()) {
				Integer installID = (Integer) i.next();

				// Does the service that we are are trying to delete currently
				// running inside a
				// enterprisenode container??
				String query = "select SI_HOSTED_SERVICES from CI_SYSTEMOBJECTS where " + "CHILDREN(" + "\"SI_NAME='EnterpriseNode-Server'\"," + "\"CHILDREN('SI_NAME=''Install-EnterpriseNode''', 'SI_ID=" + installID + "')\"" + ")";
				// Runs one query per distinct install ID, looking for servers that still host the
				// service under that install.
				IInfoObjects infoObjs = infoStore.query(query);
				// Any hosting EnterpriseNode-Server under the install means the service is
				// still hosted and removal is refused; zero results let it proceed.
				if (infoObjs.size() > 0) {
					// Stops at the first install still hosted, so any install IDs after it are not
					// queried.
					throw new SDKException.ServiceInUse(getID());
				}
			}
		}
	}

	final void pushInstallProps(IInternalInfoStore istore, PropertyBag destBag) throws SDKException {
		// The destination bag's own `SI_ID` is the server from which the parent chain below is
		// walked.
		int thisServerNodeID = destBag.getInt(PropertyIDs.SI_ID);

		// OUTFLOW #1:
		// [Enterprise-Node <----Propagation Container -------> SERVER]
		// find the parent enterprise node id for this server id
		String q = "SELECT SI_ID FROM CI_SYSTEMOBJECTS " + "WHERE " + "PARENTS(" + "\"SI_NAME='EnterpriseNode-Server'\"" + ", " + "\"SI_ID=" + thisServerNodeID + "\"" + ")";
		IInfoObjects objs = istore.query(q);
		// Only the first parent found is used at each step of the chain. A missing enterprise
		// node, install or `InstalledObject` throws `PropagationNotPossible`, naming the pair of
		// levels that could not be linked.
		if (objs.size() > 0) {
			IInfoObject enI = (IInfoObject) objs.get(0);
			int enterpriseNodeID = enI.getID();

			// find the containing Service Install object
			String q2 = "SELECT SI_ID FROM CI_SYSTEMOBJECTS " + "WHERE " + "PARENTS(" + "\"SI_NAME='Install-EnterpriseNode'\"" + ", " + "\"SI_ID=" + enterpriseNodeID + "\"" + ")";
			IInfoObjects objs2 = istore.query(q2);
			if (objs2.size() > 0) {
				IInfoObject svcEI = (IInfoObject) objs2.get(0);
				int installID = svcEI.getID();

				// corresponding InstalledObject
				InstalledObject instObj = (InstalledObject) getServiceInstalls().get(installID);
				if (instObj != null) {
					// Copy the propertyBag pushing properties as we go
					// Propagate properties only if the corresponding property
					// in
					// the server is not set
					PropertyBag origProps = instObj.getPropertyBag();
					Iterator origPropIter = origProps.allIterator();
					while (origPropIter.hasNext()) {
						Property origProp = (Property) origPropIter.next();
						Integer origPropID = origProp.getID();
						// Identity and version are never copied, so the destination keeps its own
						// `SI_ID` and object version.
						if (origPropID.equals(PropertyIDs.SI_ID) || origPropID.equals(PropertyIDs.SI_OBJ_VERSION)) {
							// no id or obj version properties
							continue;
						}

						Property destProp = destBag.getItem(origPropID);
						// A destination value that is missing, null or an empty string counts as
						// unset, and it receives the whole source value with flags 0.
						if (destProp == null || destProp.getValue() == null || "".equals(destProp.getValue())) {
							destBag.addItem(origPropID, origProp.getValue(), 0);
						} else if (origProp.isContainer()) {
							PropertyBag origPropSubBag = origProp.getPropertyBag();
							// Bags that carry an `SI_TOTAL` entry are skipped entirely.
							if (origPropSubBag.getItem(PropertyIDs.SI_TOTAL) == null) {
								// no support for totals values
								if (destProp.isContainer()) {
									PropertyBag destPropSubBag = destProp.getPropertyBag();
									Iterator origPropSubBagIter = origPropSubBag.allIterator();
									while (origPropSubBagIter.hasNext()) {
										Property prop = (Property) origPropSubBagIter.next();
										Property item = destPropSubBag.getItem(prop.getID());
										if (item == null || item.getValue() == null || "".equals(item.getValue())) {
											destPropSubBag.addItem(prop.getID(), prop.getValue(), 0);
										}
									}
								}
							}
						}
					}
				} else {
					throw new SDKException.PropagationNotPossible("Install", "Service", getID());
				}
			} else {
				throw new SDKException.PropagationNotPossible("Install", "Enterprise Node", enterpriseNodeID);
			}
		} else {
			throw new SDKException.PropagationNotPossible("Enterprise Node", "Server", thisServerNodeID);
		}
	}

	// OUTFLOW #2:
	// [Service <--------Propagation Container------> Service Host]
	final void pushServiceProps(PropertyBag destBag) throws SDKException {
		// `edge` writes straight into `destBag`; the second bag passed here is created fresh on
		// every call.
		ConfiguredService edge = new ConfiguredService(destBag, new PropertyBag());

		// copy deployment descriptor down
		Property propDD = destBag.getItem(PropertyIDs.SI_DEPLOYMENT_DESCRIPTOR);
		// The deployment descriptor is copied only when the host lacks one and this service has
		// one, so a descriptor already on the host is never replaced.
		if (propDD == null && properties().getProperty(PropertyIDs.SI_DEPLOYMENT_DESCRIPTOR) != null) {
			IServiceDeploymentConfig fromDD = edge.getDeploymentConfig();
			((ServiceDeploymentConfig) getDeploymentConfig()).copyTo(fromDD);
		}

		// OUTFLOWS (in one collective bullet):
		// [Service <-------> Service Host]
		edge.setCUID(this.getCUID());
		edge.setServiceVersion(this.getServiceVersion());
		edge.setType(this.getType());

		// Custom config properties:
		// copy the source config props that the host does not have yet
		edge.useCustomConfigProps();
		IConfigProperties sourceConfigProps = getConfigProps();
		if (sourceConfigProps != null && !sourceConfigProps.isEmpty()) {
			ConfigProperties destinationConfigProps = (ConfigProperties) edge.getConfigProps();

			String[] sourcePropNames = sourceConfigProps.getPropNames();
			for (int i = 0; i < sourcePropNames.length; i++) {
				ConfigProperty destinationConfigProp = (ConfigProperty) destinationConfigProps.getProp(sourcePropNames[i]);
				// Only names the host lacks are added; a config property the host already has
				// keeps its value.
				if (destinationConfigProp == null) {
					ConfigProperty sourceConfigProp = (ConfigProperty) sourceConfigProps.get(sourcePropNames[i]);
					destinationConfigProps.addProp(sourceConfigProp);
				}
			}
		}
	}

	@Override
	public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException {
		// The superclass loads the object first; the three properties set after it therefore
		// replace any loaded values on every initialize.
		super.initialize(session, collection, id, type);

		// Now that we are initialized, we now set the remaining properties
		setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
		setProperty(PropertyIDs.SI_PARENT_CUID, "AYHAA_QSVttBrtqoWXCsDso");
		setProperty(PropertyIDs.SI_PARENTID, 52);
	}

	// //////////////////////////////////////////////////////
	// Service object specific
	// /////////////////////////////////////////////////////

	@Override
	public Set<Integer> getDependingServices() throws SDKException {
		// `isNew()` is evaluated only on the first call; the cached set is returned afterwards
		// even if that state changes later.
		if (m_DepServiceIDSet == null) {
			// Fetch the dependencies of the services thats required
			m_DepServiceIDSet = new ObjectRelatives();
			((ObjectRelatives) m_DepServiceIDSet).initialize(PropertyIDs.SI_DEPENDENT_SERVICES, "SI_SERVICE_DEPCHILD", properties(), false, //$NON-NLS-1$//$NON-NLS-2$
					isNew());
		}
		return m_DepServiceIDSet;
	}

	@Override
	public Set<Integer> getParentService() throws SDKException {
		if (m_ParentServiceIDSet == null) {
			// Fetch the dependencies of the services thats required
			m_ParentServiceIDSet = new ObjectRelatives();
			((ObjectRelatives) m_ParentServiceIDSet).initialize(PropertyIDs.SI_SERVICE_DEPENDENCIES, "SI_SERVICE_DEPPARENT", properties(), false, //$NON-NLS-1$//$NON-NLS-2$
					isNew());
		}
		return m_ParentServiceIDSet;
	}

	@Override
	public Set<Integer> getServicesUsingThisServiceAtRuntime() throws SDKException {
		if (m_servicesUsingThisService == null) {
			m_servicesUsingThisService = new ObjectRelatives();
			((ObjectRelatives) m_servicesUsingThisService).initialize(PropertyIDs.SI_USES_THIS_SERVICE_AT_RUNTIME, "SI_USES_THIS_SERVICE_AT_RUNTIME", //$NON-NLS-1$
					properties(), // $NON-NLS-1$
					false, isNew());

		}
		return m_servicesUsingThisService;
	}

	@Override
	public Set<Integer> getServicesNeededAtRuntime() throws SDKException {
		if (m_servicesNeedAtRuntime == null) {
			m_servicesNeedAtRuntime = new ObjectRelatives();
			((ObjectRelatives) m_servicesNeedAtRuntime).initialize(PropertyIDs.SI_SERVICE_NEEDS_AT_RUNTIME, "SI_SERVICE_NEEDS_AT_RUNTIME", properties(), false, isNew()); //$NON-NLS-1$
		}
		return m_servicesNeedAtRuntime;
	}

	@Override
	public IConfigProperties addConfigProps() {
		PropertyBag propertyBag = (PropertyBag) properties();
		PropertyBag configProps = propertyBag.getPropertyBag(PropertyIDs.SI_CONFIG);
		if (configProps == null) {
			// The missing `SI_CONFIG` bag is added under its name string, while the other creators
			// in this class add bags by property ID.
			String key = PropertyIDs.idToName(PropertyIDs.SI_CONFIG);
			Property q = propertyBag.addItem(key, null, Property.BAG);
			configProps = q.getPropertyBag();
		}
		// Each call returns a new wrapper over the same underlying bag, so edits made through any
		// wrapper land in `properties()`.
		return new ConfigProperties(configProps);
	}

	@Override
	public IConfigProperties getGlobalConfigProps() {
		PropertyBag propertyBag = (PropertyBag) properties();
		PropertyBag configProps = propertyBag.getPropertyBag(PropertyIDs.SI_GLOBAL_CONFIG);
		if (configProps == null) {
			Property q = propertyBag.addItem(PropertyIDs.SI_GLOBAL_CONFIG, null, Property.BAG);
			configProps = q.getPropertyBag();
		}
		return new ConfigProperties(configProps);
	}

	@Override
	public void resetToGlobalConfigProps() throws SDKException {
		ConfigProperties configProperties = (ConfigProperties) getConfigProps();
		// `getGlobalConfigProps` creates an empty global bag if none exists, so the reset always
		// receives a non-null source.
		IConfigProperties globalConfigProperties = getGlobalConfigProps();
		configProperties.reset(globalConfigProperties);
	}

	@Override
	public IServiceDeploymentConfig getDeploymentConfig() throws SDKException {
		// A new view is built on every call, always backed by this object's live property bag.
		return new ServiceDeploymentConfig((PropertyBag) properties());
	}

	@Override
	public IConfiguredServices getServiceHosts() throws SDKException {
		if (m_configuredServices == null) {
			m_configuredServices = new ConfiguredServices();

			Property configProp = (Property) properties().getProperty(PropertyIDs.SI_CONFIG);
			if (configProp == null) {
				// When `SI_CONFIG` is absent, it is created as a bag with an initial value of
				// `Integer` 0 before the hosts view is built over it.
				configProp = (Property) properties().add(PropertyIDs.SI_CONFIG, new Integer(0), Property.BAG);
			}
			PropertyBag configProps = configProp.getPropertyBag();

			m_configuredServices.initialize(PropertyIDs.SI_SERVICE_HOSTS, "SI_SERVER", this, configProps); //$NON-NLS-1$
		}
		// Cached after the first call, so later calls reuse the view built over that first config
		// bag.
		return m_configuredServices;
	}

	@Override
	public IInstalledObjects getServiceInstalls() throws SDKException {
		if (m_installedServices == null) {
			m_installedServices = new InstalledObjects();
			m_installedServices.initialize(PropertyIDs.SI_SERVICE_INSTALLS, "SI_SERVICE_INSTALL", this); //$NON-NLS-1$
		}
		return m_installedServices;
	}

	@Override
	public Set getContainers() throws SDKException {
		if (m_containerIDs == null) {
			// This container set is the one `checkServiceSupported` tests the server's container
			// ID against.
			m_containerIDs = new ObjectRelatives();
			((ObjectRelatives) m_containerIDs).initialize(PropertyIDs.SI_SERVICEC4SERVICE, properties(), false, isNew());
		}
		return m_containerIDs;
	}

	public void setServiceVersion(int serviceVersion) {
		PropertyBag propertyBag = (PropertyBag) properties();
		// Writes directly into the bag; `pushServiceProps` later reads this value back through
		// `getServiceVersion` and copies it to the host.
		propertyBag.setProperty(PropertyIDs.SI_SERVICE_VERSION, serviceVersion);
	}

	@Override
	public int getServiceVersion() {
		PropertyBag propertyBag = (PropertyBag) properties();
		return propertyBag.getInt(PropertyIDs.SI_SERVICE_VERSION);
	}

	public void setType(String type) {
		PropertyBag propertyBag = (PropertyBag) properties();
		propertyBag.setProperty(PropertyIDs.SI_SERVICE_TYPE, type);
	}

	@Override
	public String getType() {
		PropertyBag propertyBag = (PropertyBag) properties();
		return propertyBag.getString(PropertyIDs.SI_SERVICE_TYPE);
	}

	@Override
	public IIntegerProps getSupportedAuditEvents() {
		PropertyBag propertyBag = (PropertyBag) properties();
		PropertyBag supportedAuditEvents = propertyBag.getPropertyBag(PropertyIDs.SI_SUPPORTED_AUDIT_EVENTS);
		// The bag is created on demand, so this getter also changes `properties()` the first time
		// it is called.
		if (supportedAuditEvents == null) {
			Property q = propertyBag.addItem(PropertyIDs.SI_SUPPORTED_AUDIT_EVENTS, null, Property.BAG);
			supportedAuditEvents = q.getPropertyBag();
		}
		return new IntegerProps(supportedAuditEvents, true);
	}

	@Override
	public String getDescription(Locale locale) throws SDKException {
		String descr = null;
		// A missing description bag is reported as `PropertyNotFound` instead of returning null.
		PropertyBag mlDescrPB = (PropertyBag) properties().getProperties(PropertyIDs.SI_ML_DESCRIPTION);
		if (mlDescrPB == null) {
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
		}
		try {
			descr = mlDescrPB.getString(locale);
		} catch (Exception e) {
			if (LOG.isErrorEnabled()) {
				LOG.error("getDescription() failed to get property SI_ML_DESCRIPTION, msg=" + e.getMessage(), e);
			}
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
		}
		return descr;
	}

	@Override
	public void setDescription(String descr, Locale locale) {
		PropertyBag propertyBag = (PropertyBag) properties();
		PropertyBag descrPB = propertyBag.getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
		// Unlike `getDescription`, which throws when the bag is absent, the setter creates the bag
		// first.
		if (descrPB == null) {
			Property q = propertyBag.addItem(PropertyIDs.SI_ML_DESCRIPTION, null, Property.BAG);
			descrPB = q.getPropertyBag();
		}
		descrPB.setString(locale, descr);

	}

	@Override
	public int getServiceClass() {
		return properties().getInt(PropertyIDs.SI_SERVICE_CLASS);
	}

	@Override
	public Set getServiceCategories() {
		if (m_svcCategories == null) {
			// Check to see if we have any categories...
			PropertyBag propBag = (PropertyBag) properties();
			PropertyBag bag = propBag.getPropertyBag(PropertyIDs.SI_SERVICE_CATEGORIES);
			// With no categories bag this returns null, and the field stays null, so every later
			// call checks the bag again.
			if (bag != null) {
				m_svcCategories = new IntegerProps(bag, true);
			}
		}

		return m_svcCategories;
	}

	@Override
	public Set getObjectRelatives() {
		return m_objRels;
	}

	@Override
	public String getOCAServiceName() {
		// Reads the stored OCA service name as it is, with no fallback value.
		return properties().getString(PropertyIDs.SI_OCASERVICE_NAME);
	}

	@Override
	public String getServerKind() {
		// Reads the stored server kind as it is, with no fallback value.
		return properties().getString(PropertyIDs.SI_SERVER_KIND);
	}
}
