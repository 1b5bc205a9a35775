package com.dranetor.reports.enterpriserepository;

import com.dranetor.reports.common.asserts.CrystalAssert;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The Enterprise Repository Agent defines a few simple methods to add/retrieve object to the repository.
 * The following wrapper hides the implementation details and makes the client agnostic
 * of the plugin implementation details.
 */
public class EnterpriseRepositoryAgentBase {
	
	private static final Logger logger = Logger.getLogger("com.dranetor.reports.enterpriserepository.EnterpriseRepositoryAgentBase");

	private IPluginFactory pluginFactory = null;
	private ICMSInfo cmsInfo = null; 

	/**
	 * Creates an agent for the given session.
	 * 
	 * @param factory the plugin factory
	 * @param entSession a valid repository session
	 * @return a new agent
	 * @throws EnterpriseException if a parameter is null.
	 */
	public static EnterpriseRepositoryAgentBase GetEnterpriseRepositoryAgent(IPluginFactory factory, IEnterpriseRepositorySession entSession) throws EnterpriseException {
		EnterpriseRepositoryAgentBase instance = new EnterpriseRepositoryAgentBase(factory, entSession);
		return instance;
	}

	/**
	 * Build from a valid repository session
	 * 
	 * @param factory the plugin factory
	 * @param entSession session to a cms
	 * @throws EnterpriseException if a parameter is null.
	 */
	protected EnterpriseRepositoryAgentBase(IPluginFactory factory, IEnterpriseRepositorySession entSession) throws EnterpriseException {
		// Both the factory and the session are required; if either is null, construction fails
		// with an EnterpriseException instead of a later NullPointerException.
		if ( ( entSession != null ) && ( factory != null ) ) {
			this.pluginFactory = factory;
			// The agent holds only the read-only facet; every operation below passes it to a newly
			// created plugin controller.
			this.cmsInfo = entSession.getCMSInfo();
                        CrystalAssert.ASSERT(this.cmsInfo != null);
		} else {
			logger.error("Invalid Argument: cmsInfo is null or invalid plugin factory instance is passed in");
			throw new EnterpriseException("CRC00000002", "invalid enterprise" , EnterpriseRepositoryResources.getFactory(), "InvalidEnterpriseSession");
		}
	}

	/**
	 * retrieveRepositoryObjectForRefresh retrieves the latest copy of the object from the repository.
	 * It differs from retrieveRepositoryObject in that it has references updated to objects in the repository
	 * and all the hyperlinks and related objects (if any) are rationalized.
	 * 
	 * @param objectURI Reference to the ruid of the repository object.
	 * @return A reference to the object.
	 * @throws EnterpriseException
	 */
	public <T> IRepositoryPlugin<T> retrieveRepositoryObjectForRefresh(EnterpriseRepositoryURI objectURI, Class<T> classType) throws EnterpriseException {
		if (objectURI == null) {
			throw new IllegalArgumentException();
		}

		// A new controller is created for each call, typed by classType; none is cached between
		// calls.
		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.refreshRepositoryObject(objectURI);
	}
	
	/**
	 * retrieveRepositoryObjectForRefresh retrieves the latest copy of the object from the repository.
	 * It differs from retrieveRepositoryObject in that it has references updated to objects in the repository
	 * and all the hyperlinks and related objects (if any) are rationalized.
	 * 
	 * @param objectURIList List of references to the ruid of the repository object.
	 * @return HashMap of objects retrieved.
	 * @throws EnterpriseException
	 */
	public <T> Map<EnterpriseRepositoryURI, IRepositoryPlugin<T>> retrieveRepositoryObjectForRefresh(Set<EnterpriseRepositoryURI> objectURIList, Class<T> classType) throws EnterpriseException {
		// An empty or null set returns null rather than an empty map, so callers must check for
		// null.
		if ((objectURIList == null) || (objectURIList.size() == 0))
			return null;
		
		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.refreshRepositoryObject(objectURIList);
	}

	/**
	 * Adds an object to the repository in the Folder identified by the folderCUID.
	 * 
	 * @param objectToAdd Object instance that should be added to the repository.
	 * @param parentFolderCUID cuid of the folder in which the object should be saved under the repository.
	 * @param criteria Additional params like non-default permissions etc.
	 * 
	 * @returns Reference to the new object that was added to the repository.
	 * @throws EnterpriseException
	 */
	public <T> IRepositoryPlugin<T> addObjectToRepository(T objectToAdd, String parentFolderCUID,
			String objectName, String authorName, String description, Map<Integer, String> criteria, Class<T> classType, boolean retrieveCUID) throws EnterpriseException {
		if ((objectToAdd == null) || (parentFolderCUID == null) || (objectName == null)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.addObjectToRepository(objectToAdd, parentFolderCUID, objectName, authorName, description, criteria, retrieveCUID);
	}

	/**
	 * Adds a list of objects to the repository in the Folders identified by the folder CUIDs.
	 * 
	 * @param objectListToAdd Object instances that should be added to the repository.
	 * @param parentFolderCUIDlist cuids of the folders in which the objects should be saved under the repository.
	 * @param criteria Additional params like non-default permissions etc.
	 * 
	 * @returns References to the new objects that were added to the repository.
	 * Returns null if the objectListToAdd is null or has a size of 0.
	 * @throws EnterpriseException
	 */
	public <T> List<IRepositoryPlugin<T>> addObjectToRepository(List<T> objectListToAdd, List<String> parentFolderCUIDlist, List<String> objectNameList, List<String> authorNameList, List<String> descriptionList, List<Map<Integer, String>> criteria, Class<T> classType, boolean retrieveCUID) throws EnterpriseException {
		// An empty object list returns null before the folder and name lists are checked, so null
		// folder lists pass silently in that case.
		if ((objectListToAdd == null) || (objectListToAdd.size() == 0))
			return null;
		else if ((parentFolderCUIDlist == null) || (objectNameList == null)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.addObjectToRepository(objectListToAdd, parentFolderCUIDlist, objectNameList, authorNameList, descriptionList, criteria, retrieveCUID);
	}

	/**
	 * Modifies an object in the repository as identified by the object CUID.
	 * 
	 * @param objectToMod Object instance that should be modified in the repository.
	 * @param objectCUID cuid of the object to modify.
	 * @param criteria Additional params like non-default permissions etc.
	 * 
	 * @returns Reference to the modified object.
	 * @throws EnterpriseException
	 */
	public <T> IRepositoryPlugin<T> modifyRepositoryObject(T objectToMod,
			String objectCUID, String authorName, String description, Map<Integer, String> criteria, Class<T> classType) throws EnterpriseException {
		// The author, description and criteria may be null; only the object and its cuid are
		// checked here.
		if ((objectToMod == null) || (objectCUID == null)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.modifyRepositoryObject(objectToMod, objectCUID, authorName, description, criteria);
	}

	/**
	 * Modifies a list of objects in the repository as identified by the object CUID list.
	 * 
	 * @param objectListToMod List of objects to be modified in the repository.
	 * @param objectCUIDlist List of cuids of the objects to modify.
	 * @param criteria Additional params like non-default permissions etc.
	 * 
	 * @returns References to the modified objects.
	 * Returns null if the objectListToMod is null or has a size of 0.
	 * @throws EnterpriseException
	 */
	public <T> List<IRepositoryPlugin<T>> modifyRepositoryObject(List<T> objectListToMod, List<String> objectCUIDlist, List<String> authorNameList, List<String> descriptionList, List<Map<Integer, String>> criteria, Class<T> classType) throws EnterpriseException {
		// Only the cuid list is checked; the author, description and criteria lists are passed to
		// the controller unchecked.
		if ((objectListToMod == null) || (objectListToMod.size() == 0))
			return null;
		else if (objectCUIDlist == null) {
			throw new IllegalArgumentException("Invalid object CUIDs");
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.modifyRepositoryObject(objectListToMod, objectCUIDlist, authorNameList, descriptionList, criteria);
	}

	/**
	 * retrieveObjectFromRepository retrieves an object as identified by cuid from the repository.
	 * 
	 * @param objectCUID Reference to the cuid of the repository object.
	 * @return A reference to the object.
	 * @throws EnterpriseException
	 */
	public <T> IRepositoryPlugin<T> retrieveObjectFromRepository(String objectCUID, Class<T> classType) throws EnterpriseException {
		if (objectCUID == null) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.retrieveRepositoryObject(objectCUID);
	}

	/**
	 * retrieveObjectFromRepository retrieves a list of objects as identified by list of cuids from the repository.
	 * 
	 * @param cuidList Set of Strings that contain cuid of the repository object.
	 * @return A reference to the objects.
	 * Returns null if the Set is null or has a size of 0.
	 * @throws EnterpriseException
	 */
	public <T> Map<String, IRepositoryPlugin<T>> retrieveObjectFromRepository(Set<String> cuidList, Class<T> classType) throws EnterpriseException {
		if ((cuidList == null) || (cuidList.size() == 0)) {
			return null;
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.retrieveRepositoryObject(cuidList);
	}

	/**
	 * findRepositoryObjectByURI retrieve a object as identified by its reportURI
	 * 
	 * @param reportURI URI of the repository object.
	 * @return A reference to the object.
	 * @throws EnterpriseException
	 */
	public <T> IRepositoryPlugin<T> findRepositoryObjectByURI(EnterpriseRepositoryURI reportURI, Class<T> classType) throws EnterpriseException {
		if (reportURI == null) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.findRepositoryObjectByURI(reportURI);
	}

	/**
	 * findRepositoryObjectByURI retrieve a set of object as identified by list of report URIs
	 * 
	 * @param repositoryURISet URIs of the repository objects.
	 * @return A map of references to the objects.
	 * @throws EnterpriseException
	 */
	public <T> Map<EnterpriseRepositoryURI, IRepositoryPlugin<T>> findRepositoryObjectByURI(Set<EnterpriseRepositoryURI> repositoryURISet, Class<T> classType) throws EnterpriseException {
		// An empty or null set leads to a NullPointerException, because throw null throws that,
		// unlike the single-URI overload.
		if ((repositoryURISet == null) || (repositoryURISet.size() == 0)) {
			throw null;
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.findRepositoryObjectByURI(repositoryURISet);
	}

	/**
	 * findRepositoryObject retrieve a object as identified by ruid
	 * 
	 * @param ruid Reference to the ruid of the repository object.
	 * @return A reference to the object.
	 * @throws EnterpriseException
	 */
	public <T> IRepositoryPlugin<T> findRepositoryObject(String ruid, Class<T> classType)
			throws EnterpriseException {
		if (ruid == null) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.findRepositoryObject(ruid);
	}

	/**
	 * findRepositoryObject retrieve a list of objects as identified by ruids
	 * 
	 * @param ruidSet Reference to a set of ruids of the repository objects.
	 * @return A map of retrieved references to the object.
	 * @throws EnterpriseException
	 */
	public <T> Map<String, IRepositoryPlugin<T>> findRepositoryObject(	Set<String> ruidSet, Class<T> classType)
			throws EnterpriseException {
		// As with the URI set overload, an empty or null set ends in a NullPointerException, not
		// in a null result.
		if ((ruidSet == null) || (ruidSet.size() == 0)) {
			throw null;
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.findRepositoryObject(ruidSet);
	}

	/**
	 * retrieveObjectFromRepositoryByName retrieve a object as matches the object name and on the
	 * containment conditions (present in the conditions map)
	 * 
	 * @param objectName name of the object to search.
	 * @param containingFolderCUID cuid of the containing folder.
	 * @param otherConditions Additional information for search.
	 * @return A reference to the object.
	 * @throws EnterpriseException
	 */
	public <T> List<IRepositoryPlugin<T>> retrieveObjectFromRepositoryByName(String objectName, String containingFolderCUID, Map<Integer, String> otherConditions, Class<T> classType) throws EnterpriseException {
		// A folder cuid that is all whitespace is rejected like null; an empty object name is
		// allowed.
		if ((objectName == null) || (containingFolderCUID == null) || (containingFolderCUID.trim().length() == 0)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.retrieveRepositoryObjectByName(objectName, containingFolderCUID, otherConditions);
	}

	/**
	 * retrieveObjectFromRepositoryByName retrieve list of objects as matches the object names and on the
	 * containment conditions (present in the conditions map)
	 * 
	 * @param objectNameList A set of names of the objects to search.
	 * @param containingFolderCUID cuid of the containing folder.
	 * @param otherConditions Additional information for search.
	 *  Returns null if the Set is null or has a size of 0.
	 * @return A map of list of reference to the objects.
	 * @throws EnterpriseException
	 */
	public <T> Map<String, List<IRepositoryPlugin<T>>> retrieveObjectFromRepositoryByName(Set<String> objectNameList, String containingFolderCUID, Map<Integer, String> otherConditions, Class<T> classType) throws EnterpriseException {
		// The empty-set check comes before the folder check, so an empty name set returns null
		// even when the folder cuid is blank.
		if ((objectNameList == null) || (objectNameList.size() == 0))
			return null;

		if ((containingFolderCUID == null) || (containingFolderCUID.trim().length() == 0)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.retrieveRepositoryObjectByName(objectNameList, containingFolderCUID, otherConditions);
	}

	/**
	 * findRepositoryObjectByName retrieve list of objects as matches the object name and on the
	 * containment conditions (present in the conditions map)
	 * 
	 * @param objectName Name of the object to search.
	 * @param containingFolderCUID cuid of the containing folder.
	 * @param otherConditions Additional information for search.
	 * @return A list of objects as matches the object name and on the
	 * containment conditions (present in the conditions map).
	 * @throws EnterpriseException
	 */
	public <T> List<IRepositoryPlugin<T>> findRepositoryObjectByName(String objectName, String containingFolderCUID, Map<Integer, String> otherConditions, Class<T> classType) throws EnterpriseException {
		if ((objectName == null) || (containingFolderCUID == null) || (containingFolderCUID.trim().length() == 0)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.findRepositoryObjectByName(objectName, containingFolderCUID, otherConditions);
	}

	/**
	 * findRepositoryObjectByName retrieve list of objects as matches the object names and on the
	 * containment conditions (present in the conditions map)
	 * 
	 * @param objectNameConditionSet A set of object names to search.
	 * @param containingFolderCUID cuid of the containing folder.
	 * @param otherConditions Additional information for search.
	 * @return A map of objects as matches the object name and on the
	 * containment conditions (present in the conditions map).
	 * Returns null if the Set is null or has a size of 0.
	 * @throws EnterpriseException
	 */
	public <T> Map<String, List<IRepositoryPlugin<T>>> findRepositoryObjectByName(  Set<String> objectNameConditionSet, String containingFolderCUID, Map<Integer, String> otherConditions, Class<T> classType) throws EnterpriseException {
		if ((objectNameConditionSet == null) || (objectNameConditionSet.size() == 0))
			return null;
		else if ((containingFolderCUID == null) || (containingFolderCUID.trim().length() == 0)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.findRepositoryObjectByName(objectNameConditionSet, containingFolderCUID, otherConditions);
	}

	/**
	 * findRepositoryObjectByRelation retrieve list of objects related to the source object in relationType
	 * 
	 * @param relationType Type of relationship to search for.
	 * @param sourceObjConditions Conditions that characterize the source object to search.
	 * @param otherConditions Additional information for search.
	 * @return A list of objects as matches the object name and on the
	 * specified relationship.
	 * @throws EnterpriseException
	 */
	public <T> List<IRepositoryPlugin<T>> findRepositoryObjectByRelation( RelationType relationType, Map<Integer, String> sourceObjConditions, Map<Integer, String> otherConditions, Class<T> classType) throws EnterpriseException {
		// Only the relation type and the source conditions are required; otherConditions may be
		// null.
		if ((relationType == null) || (sourceObjConditions == null)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.findRepositoryObjectByRelation(relationType, sourceObjConditions, otherConditions);
	}

	/**
	 * addObjectToRepositoryWithRelation adds an object to the repository and sets a relation with the dependencies passed in.
	 * 
	 * @param objectToAdd Object that should be added to the repository.
	 * @param parentFolderCUID cuid of the folder in which the object should be saved under the repository.
	 * @param relationType Relationship that should be added to the repository for this object.
	 * @param criteria Additional conditions that should be used to find the dependencies of this object.
	 * @return A reference to the added object.
	 * @throws EnterpriseException
	 */
	public <T> IRepositoryPlugin<T> addObjectToRepositoryWithRelation(T objectToAdd, String parentFolderCUID,
			String objectName, String authorName, String description, Map<Integer, String> criteria, RelationType.Type relationType, Set<Integer> dependencyCUIDSet, Class<T> classType, boolean retrieveCUID) throws EnterpriseException 
	{
		if ((objectToAdd == null) || (parentFolderCUID == null) || (objectName == null)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.addObjectToRepositoryWithRelation(objectToAdd, parentFolderCUID, objectName, authorName, description, criteria, relationType, dependencyCUIDSet, retrieveCUID);						
	}

	/**
	 * modifyRepositoryObjectWithRelation  modifies an object in the repository and sets a relation with the dependencies passed in.
	 * 
	 * @param objectCUID Identifier of the object in the enterprise repository.
	 * @param relationType Relationship that should be added to the repository for this object.
	 * @param criteria Additional conditions that should be used to find the dependencies of this object.
	 * @return A reference to the modified object.
	 * @throws EnterpriseException
	 */
	public <T> IRepositoryPlugin<T> modifyRepositoryObjectWithRelation(
			T objectToMod, String objectCUID, String authorName, String description, Map<Integer, String> criteria, RelationType.Type relationType, Set<Integer> dependencyCUIDSet, Class<T> classType) throws EnterpriseException {
		if ((objectToMod == null) || (objectCUID == null)) {
			throw new IllegalArgumentException();
		}

		IRepositoryPluginController<T> pluginController = this.pluginFactory.createPluginController(this.cmsInfo, classType);

		return pluginController.modifyRepositoryObjectWithRelation(objectToMod, objectCUID, authorName, description, criteria, relationType, dependencyCUIDSet);
	}

	/**
	 * Retrieves the CUID from the enterprise repository.
	 * 
	 * @param enterpriseURI The URI for an object in the enterprise repository.
	 * @return A string representing the CUID in the enterprise repository.
	 * @throws EnterpriseException
	 */
	public static String GetCUIDFromEnterpriseRepositoryURI(EnterpriseRepositoryURI enterpriseURI) throws EnterpriseException {
		return RepositoryInfoStore.GetCUIDFromEnterpriseRepositoryURI(enterpriseURI);
	}

	/**
	 * Creates an enterprise repository URI from a CUID.
	 * 
	 * @param CUID The CUID of an object in the enterprise repository.
	 * @param serverDomainName The cms name.
	 * @return The URI for the object in the enterprise repository.
	 * @throws EnterpriseException.
	 */
	public static EnterpriseRepositoryURI CreateEnterpriseRepositoryURIFromCUID(String CUID, String serverDomainName)
			throws EnterpriseException {
		return RepositoryInfoStore.CreateEnterpriseRepositoryURIFromCUID(CUID, serverDomainName);
	}

	public Map<String, String> convertRUIDsToCUIDs(int reportId, Set<String> hyperlinkRUIDSet) throws EnterpriseException {
		// Casts the facet's session to the concrete EnterpriseRepositorySession to reach its info
		// store; a session of any other type would throw ClassCastException here.
		RepositoryInfoStore infoStore = ((EnterpriseRepositorySession)this.cmsInfo.getEnterpriseRepositorySession()).getRepositoryInfoStore();
		Map<String, String> ruidToCuidMap = infoStore.convertRUIDsToCUIDs(reportId, hyperlinkRUIDSet);
		return ruidToCuidMap;
	}
}
