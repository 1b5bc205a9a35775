/*
 * Stores, updates and looks up objects of type T in an enterprise repository by wrapping each one
 * in an IRepositoryPlugin. Public operations check their arguments and then hand off to protected
 * helpers. The helpers work through a RepositoryInfoStore, taken from the session when the object
 * is built, and turn each IInfoObject it returns into a plugin via createRepositoryPlugin.
 * Subclasses supply the repository type, the plugin prog ID, the attribute sets asked for on
 * refresh, retrieve and modify, and the plugin factory. After every add or modify, the stored info
 * object is attached to the plugin again and its basic attributes are reloaded, so callers get
 * back a plugin that matches the stored state.
 */
package com.dranetor.reports.enterpriserepository;

import com.dranetor.reports.common.asserts.CrystalAssert;
import com.dranetor.reports.enterpriserepository.RelationType.Type;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Subclasses fill in the abstract hooks. Every plugin this class handles is cast to
 * RepositoryPluginBase, so createNewPlugin must return a subclass of it.
 */
abstract public class RepositoryPluginControllerBase <T> implements IRepositoryPluginController<T>
{
	private static final Logger logger = Logger.getLogger(RepositoryPluginControllerBase.class.getName());
	/**
	 * Set once by the constructor and never replaced. Every repository read and write in this
	 * class goes through this store.
	 */
	private RepositoryInfoStore infoStore = null;
    /**
     * Kept only to supply the CMS name that is joined with a CUID whenever an
     * EnterpriseRepositoryURI is built.
     */
    private ICMSInfo cmsInfo = null;
	
	/**
	 * A null ICMSInfo, or one with no enterprise session, is rejected with
	 * IllegalArgumentException before any field is set, so a built controller always has both
	 * fields non-null.
	 */
	protected RepositoryPluginControllerBase(ICMSInfo reportObjController)
        throws EnterpriseException
	{
        if (reportObjController != null)
        {
            if (reportObjController.getEnterpriseRepositorySession() == null)
            {
                throw new IllegalArgumentException ("invalid cms info or enterprise session");
            }
            // The session is cast to EnterpriseRepositorySession, so a session of any other class
            // fails here with ClassCastException instead of IllegalArgumentException.
            this.infoStore = ((EnterpriseRepositorySession)reportObjController.getEnterpriseRepositorySession()).getRepositoryInfoStore();
            this.cmsInfo = reportObjController;
        }
        else
        {
            throw new IllegalArgumentException ("invalid cms info or enterprise session");
        }
	}
    
    /**
     * Re-reads one object using the subclass's refresh attribute set and fully loads it. Returns
     * null when the store has no object for the URI's CUID.
     */
    public IRepositoryPlugin<T> refreshRepositoryObject(EnterpriseRepositoryURI objectURI)
        throws EnterpriseException
    {
        return this.retrieveRepositoryObjectHelperByURI (objectURI, true);
    }
    
    /**
     * Batch refresh keyed by URI. It returns null for a null or empty set, or when the store
     * returns no map, and it leaves out URIs whose object is missing.
     */
    public Map<EnterpriseRepositoryURI, IRepositoryPlugin<T>> refreshRepositoryObject(Set<EnterpriseRepositoryURI> objectURIs)
        throws EnterpriseException
    {
        return this.retrieveRepositoryObjectHelperByURI (objectURIs, true);
    }

    /**
     * Builds a new plugin around sourceObject and then writes it under the given folder. The write
     * fails if the folder is invalid or already holds an object of the same name and plugin type.
     * The commit flag is passed through unchanged to the info store's add call.
     */
    public IRepositoryPlugin<T> addObjectToRepository(T sourceObject,
		String parentFolderCUID, String objectName, 
        String authorName, String description, 
        Map<Integer, String> attributes, boolean commit)
        throws EnterpriseException 
    {
        if (sourceObject == null)
        {
            throw new IllegalArgumentException ();
        }
        // The plugin is fully populated before the helper runs, because the helper hands this same
        // plugin to the store to create the repository object.
        IRepositoryPlugin<T> pluginObject = createNewPlugin ();
        this.buildPlugin(pluginObject,
            sourceObject, objectName, authorName, description,
            attributes);
         
         this.addObjectToRepositoryByFolderHelper(pluginObject,
            parentFolderCUID, objectName, commit);

        return pluginObject;
    }
    
    /**
     * Batch add over parallel lists that are matched up by index, so entry i of each list
     * describes the same object. A null or empty sourceObjects yields null, not an empty list. A
     * null attributes list means no extra attributes for any item.
     */
    public List<IRepositoryPlugin<T>> addObjectToRepository(
        List<T> sourceObjects, List<String> parentFolderCUIDs,
        List<String> objectNames, List<String> authorNames,
        List<String> description, List<Map<Integer, String>> attributes,
        boolean commit)
        throws EnterpriseException 
    {
        if ((sourceObjects == null) || (sourceObjects.size() == 0))
        {
            return null;
        }
        if ((parentFolderCUIDs == null) || (objectNames == null) || (description == null))
        {
            throw new IllegalArgumentException();
        }
        int theSize = sourceObjects.size();
        // Example: with three source objects but two folder CUIDs, theSize is 3 and
        // parentFolderCUIDs.size() is 2, so this throws before any plugin is created. authorNames
        // is not part of this size check.
        if ((theSize != parentFolderCUIDs.size()) || (theSize != objectNames.size()) || (theSize != description.size())
            || ((attributes != null) && (theSize != attributes.size())))
        {
            throw new IllegalArgumentException ();
        }
        List<IRepositoryPlugin<T>> plugins = new ArrayList<IRepositoryPlugin<T>> (theSize);
        for (int i = 0; i < theSize; i ++)
        {
            // Each plugin is built in memory first; nothing is written to the repository inside
            // this loop.
            plugins.add (createNewPlugin());
            buildPlugin (plugins.get(i), sourceObjects.get(i), objectNames.get(i),
                authorNames.get(i), description.get(i), (attributes == null) ? null : attributes.get(i));
        }
        
        // The helper checks every folder and name before it adds anything, so a name clash at any
        // index stops the whole batch with nothing written.
        this.addObjectToRepositoryByFolderHelper(plugins, parentFolderCUIDs,
            objectNames, commit);
        return plugins;
    }

    /**
     * Loads the existing object by CUID with the modify attribute set, then rebuilds its content.
     * It passes the plugin's stored name back into buildPlugin, so this path keeps the object's
     * current name.
     */
    public IRepositoryPlugin<T> modifyRepositoryObject(T sourceObject,
		String objectCUID, String authorName,
        String description, Map<Integer, String> attributes) throws EnterpriseException
    {
        if (sourceObject == null)
        {
            throw new IllegalArgumentException ();
        }
        IRepositoryPlugin<T> pluginObject = createRepositoryPluginForModify(objectCUID);
        this.buildPlugin(pluginObject, sourceObject,
            pluginObject.getObjectName(), authorName, description, attributes);
        this.modifyRepositoryObjectHelper(pluginObject);
        return pluginObject;
    }
 
    /**
     * Batch modify over parallel lists matched by index. Unlike batch add, each item is written as
     * soon as it is built. If item i fails, items before it have already been modified and stay
     * modified.
     */
    public List<IRepositoryPlugin<T>> modifyRepositoryObject(List<T> sourceObjects,
            List<String> objectCUIDs, List<String> authorName,
            List<String> description, List<Map<Integer, String>> attributes)
            throws EnterpriseException
    {
        if ((sourceObjects == null) || (sourceObjects.size() == 0))
        {
            return null;
        }
        if ((objectCUIDs == null) || (description == null))
        {
            throw new IllegalArgumentException();
        }
        int theSize = sourceObjects.size();
        if ((theSize != objectCUIDs.size()) || (theSize != description.size())
            || ((attributes != null) && (theSize != attributes.size())))
        {
            throw new IllegalArgumentException ();
        }
        
        List<IRepositoryPlugin<T>> plugins = new ArrayList<IRepositoryPlugin<T>> (theSize);
        for (int i = 0; i < theSize; i ++)
        {
            // A blank CUID or a missing object throws here, before this item's content is touched.
            IRepositoryPlugin<T> pluginObject = createRepositoryPluginForModify(objectCUIDs.get(i));

            buildPlugin (pluginObject, sourceObjects.get(i),
                pluginObject.getObjectName(),
                authorName.get(i),
                description.get(i),
                (attributes == null) ? null : attributes.get(i));
                
            modifyRepositoryObjectHelper(pluginObject);
            plugins.add(pluginObject);
        }
        return plugins;
    }
            

    /**
     * Full load: asks for the subclass's retrieve attribute set and then calls load and
     * loadFromFRS. Returns null if the CUID is not found.
     */
    public IRepositoryPlugin<T> retrieveRepositoryObject(String objectCUID)
        throws EnterpriseException 
    {
        return this.retrieveRepositoryObjectHelper (objectCUID, true);
    }

    /**
     * Batch form. The result is keyed by CUID, and CUIDs that are not found are left out.
     */
    public Map<String, IRepositoryPlugin<T>> retrieveRepositoryObject(Set<String> objectCUIDs)
        throws EnterpriseException
    {
        return this.retrieveRepositoryObjectHelper (objectCUIDs, true);
    }
        
    /**
     * Uses findObjectByCUID rather than an attribute-set retrieve. Even so, the single-URI helper
     * still runs load and loadFromFRS on the result.
     */
    public IRepositoryPlugin<T> findRepositoryObjectByURI(
            EnterpriseRepositoryURI objectURI) throws EnterpriseException
    {
        return this.retrieveRepositoryObjectHelperByURI (objectURI, false);
    }
    
    /**
     * Batch find by URI. Unlike the single form, this path loads only basic attributes for each
     * plugin.
     */
    public Map<EnterpriseRepositoryURI, IRepositoryPlugin<T>> findRepositoryObjectByURI(
            Set<EnterpriseRepositoryURI> objectURIs)
        throws EnterpriseException
    {
        return this.retrieveRepositoryObjectHelperByURI (objectURIs, false);
    }
    
    /**
     * Find path: the plugin gets only its basic attributes, not load or loadFromFRS.
     */
    public IRepositoryPlugin<T> findRepositoryObject(String objectCUID)
        throws EnterpriseException 
    {
        return this.retrieveRepositoryObjectHelper (objectCUID, false);
    }

    /**
     * Batch find by CUID, keyed by CUID, with basic attributes only.
     */
    public Map<String, IRepositoryPlugin<T>> findRepositoryObject(Set<String> objectCUIDs)
        throws EnterpriseException 
    {
        return this.retrieveRepositoryObjectHelper (objectCUIDs, false);
    }


    /**
     * Searches below ancestorFolderCUID at any depth for objects with this name and the subclass's
     * prog ID. A non-null otherConditions map is changed in place by the helper: it gains the prog
     * ID and ancestor entries.
     */
    public List<IRepositoryPlugin<T>> findRepositoryObjectByName (String objectName,
        String ancestorFolderCUID, Map<Integer, String> otherConditions)
            throws EnterpriseException
    {
        return this.retrieveRepositoryObjectByNameHelper (objectName, ancestorFolderCUID,
            otherConditions, false);
    }
    
    
    /**
     * Batch name search. The result maps each name the store returns to its list of plugins.
     */
    public Map<String, List<IRepositoryPlugin<T>>> findRepositoryObjectByName (Set<String> objectNames,
        String ancestorFolderCUID, Map<Integer, String> otherConditions)
            throws EnterpriseException
    {
        return this.retrieveRepositoryObjectByNameHelper (objectNames, ancestorFolderCUID,
            otherConditions, false);
    }

    /**
     * Same search as findRepositoryObjectByName, but asks for the retrieve attribute set and fully
     * loads each match.
     */
    public List<IRepositoryPlugin<T>> retrieveRepositoryObjectByName(String objectName,
            String ancestorFolderCUID, Map<Integer, String> otherConditions)
            throws EnterpriseException
    {
        return this.retrieveRepositoryObjectByNameHelper(objectName,
                ancestorFolderCUID, otherConditions, true);
    }

    /**
     * Batch form of the full-load name search.
     */
    public Map<String, List<IRepositoryPlugin<T>>> retrieveRepositoryObjectByName(
            Set<String> objectNames, String ancestorFolderCUID,
            Map<Integer, String> otherConditions) throws EnterpriseException
    {
        return this.retrieveRepositoryObjectByNameHelper(objectNames,
                ancestorFolderCUID, otherConditions, true);
    }

    /**
     * Relation search. It passes the subclass's relation conditions and the source-object
     * conditions to the store, and loads only basic attributes for each match.
     */
    public List<IRepositoryPlugin<T>> findRepositoryObjectByRelation (RelationType relationType,
        Map<Integer, String> sourceObjConditions, Map<Integer, String> otherConditions )
            throws EnterpriseException
    {
        return this.retrieveRepositoryObjectByRelationHelper(relationType,
                sourceObjConditions, otherConditions, false);
    }
    
    /**
     * Only Parents and Children are accepted, and this check runs even when there are no
     * dependencies. With a null or empty dependency set, the call becomes a plain
     * addObjectToRepository and no relations are built.
     */
    public IRepositoryPlugin<T> addObjectToRepositoryWithRelation (T sourceObject, String parentFolderCUID,
        String objectName, String authorName, String description, Map<Integer, String> attributes,
        Type relationType, Set<Integer> dependencyIDs, boolean commit)
        throws EnterpriseException
    {
        if (sourceObject == null )
        {
            throw new IllegalArgumentException();
        }
        if ((relationType != Type.Parents) && (relationType != Type.Children))
        {
            throw new IllegalArgumentException ("Only Parents and Children relation are supported during adding objects");
        }
        
        if ((dependencyIDs == null) || (dependencyIDs.size() == 0))
        {
            return this.addObjectToRepository(sourceObject, parentFolderCUID,
                objectName, authorName, description, attributes, commit);
        }
        
        // The eight-argument buildPlugin sets the content first and then adds the relations, all
        // before the folder check and write.
        IRepositoryPlugin<T> pluginObject = createNewPlugin ();
        this.buildPlugin(pluginObject, sourceObject, 
            objectName, authorName, description, attributes, relationType, dependencyIDs);

        addObjectToRepositoryByFolderHelper(pluginObject,
            parentFolderCUID, objectName, commit);
        return pluginObject;
    }
    
    /**
     * Mirrors addObjectToRepositoryWithRelation for an existing object. The same relation types
     * are allowed, and an empty dependency set falls back to a plain modify.
     */
    public IRepositoryPlugin<T> modifyRepositoryObjectWithRelation(T sourceObject,
        String objectCUID, String authorName,
        String description, Map<Integer, String> attributes, Type relationType, Set<Integer> dependencyIDs)
            throws EnterpriseException
    {
        if (sourceObject == null )
        {
            throw new IllegalArgumentException();
        }
        if ((relationType != Type.Parents) && (relationType != Type.Children))
        {
            throw new IllegalArgumentException ("Only Parents and Children relation are supported during adding objects");
        }
        
        if ((dependencyIDs == null) || (dependencyIDs.size() == 0))
        {
            return this.modifyRepositoryObject(sourceObject, objectCUID,
                authorName, description, attributes);
        }
        
        // The object's stored name is kept, as in the plain modify path.
        IRepositoryPlugin<T> pluginObject = createRepositoryPluginForModify(objectCUID);
        this.buildPlugin(pluginObject, sourceObject,
            pluginObject.getObjectName(), authorName, description, attributes, relationType, dependencyIDs);

        modifyRepositoryObjectHelper(pluginObject);

        return pluginObject;
    }
  
	/**
	 * Passed as the type to every info-store query and folder check in this class.
	 */
	abstract protected String getRepositoryType ();
	/**
	 * Matched against an info object's prog ID in createRepositoryPlugin. It is also put into
	 * search conditions as SI_PROGID, which limits searches to this plugin type.
	 */
	abstract protected String getPluginObjectType();
    
    /**
     * Attributes asked for on the refresh path, which is used by the refresh and URI helpers.
     */
    abstract protected java.util.Set <Integer> getRefreshObjectAttributes();
    /**
     * Attributes asked for when a retrieve or a full-load name search runs.
     */
    abstract protected java.util.Set <Integer> getRetrieveObjectAttributes();
    /**
     * Attributes asked for when an existing object is loaded before a modify.
     */
    abstract protected java.util.Set <Integer> getModifyObjectAttributes();
    
    /**
     * Extra conditions passed to the store's relation search. Returns null unless a subclass
     * overrides it.
     */
    protected Map<Integer, String> getRelationConditions() {
        return null;
    }

    /**
     * Must return a fresh, empty plugin on each call. Add paths fill it in, and load paths attach
     * an info object to it.
     */
    abstract protected IRepositoryPlugin<T> createNewPlugin ();
    
    /**
     * Creates a plugin only when the info object's prog ID equals pluginType. A null or different
     * prog ID makes it return null. An SDKException while reading the prog ID is logged and
     * rethrown as EnterpriseException, with the original as the cause.
     */
    private IRepositoryPlugin<T> createRepositoryPlugin(IInfoObject infoObj, String pluginType, EnterpriseRepositoryURI objectURI,
        boolean isLoading)
        throws EnterpriseException
    {
        if ((infoObj == null) || (pluginType == null) || (objectURI == null))
        {
            throw new IllegalArgumentException();
        }
        IRepositoryPlugin<T> plugin = null;
        try {
			CrystalAssert.ASSERT(infoObj != null && pluginType != null);
			String progID = infoObj.getProgID();
			if (progID != null)
			{
				if (progID.equals(pluginType))
				{
					plugin = createNewPlugin();
				}
			}
		} catch (SDKException e) {			
			logger.error ("cannot get valid prog ID");
			throw new EnterpriseException ( "CRC00000123", "cannot get valid progID",
					EnterpriseRepositoryResources.getFactory(), "FailedRetrieveMandatoryObjectAttributesFromEnterprise", e);
		}
        
        // The URI is set before the info object is attached, so it is already in place when
        // setInfoObject runs with isLoading.
        if (plugin != null)
        {
            RepositoryPluginBase<T> pluginBase = (RepositoryPluginBase<T>)plugin;
            plugin.setObjectURI(objectURI);
            pluginBase.setInfoObject(infoObj, isLoading);
        }
        return plugin;
    }
    
    protected IRepositoryPlugin<T> createRepositoryPluginForAdd ()
    {
        return this.createNewPlugin();
	}
    
    
    /**
     * A blank or whitespace-only CUID is rejected. An object the store cannot return with the
     * modify attribute set causes an EnterpriseException instead of a null result.
     */
    protected IRepositoryPlugin<T> createRepositoryPluginForModify(String objectCUID) throws EnterpriseException
        
    {
        if ((objectCUID == null) || (objectCUID.trim().length() == 0))
        {
            throw new IllegalArgumentException ();
        }
        IInfoObject infoObj = infoStore.retrieveObjectByCUID (this.getRepositoryType(), objectCUID, this.getModifyObjectAttributes());
        if (infoObj == null)
        {
            logger.error ("object is not found in the repository");
            throw new EnterpriseException ( "CRC00000124", "object failed to retrieve",
                EnterpriseRepositoryResources.getFactory(), "FailedRetrieveObjectFromEnterprise");
        }
        // Builds the URI from the CUID and CMS name. The plugin is then created with isLoading
        // false and loads its basic attributes with false, unlike the retrieve paths, which pass
        // true. The URI is set again after that load.
        EnterpriseRepositoryURI objectURI = RepositoryInfoStore.CreateEnterpriseRepositoryURIFromCUID(objectCUID ,this.cmsInfo.getCMSName() );
        IRepositoryPlugin<T> plugin = createRepositoryPlugin (infoObj, this.getPluginObjectType(), objectURI, false);
        ((RepositoryPluginBase<T>)plugin).loadBasicAttributes(false);
        ((RepositoryPluginBase<T>)plugin).setObjectURI(objectURI);
        return plugin;
    }
    
    
    /**
     * Fills a plugin with the caller's content. A null author or description becomes an empty
     * string. The name must be non-empty but is not trimmed here, so a name of one space passes
     * this method and is rejected later by the add helper's trimmed check.
     */
    protected void buildPlugin (IRepositoryPlugin<T> pluginObject, T sourceObject,
        String objectName, String authorName, String description, 
        Map<Integer, String> attributes)
        throws EnterpriseException
    {
        if ((pluginObject == null) || (sourceObject == null) || (objectName == null) || (objectName.length() == 0) )
        {
            throw new IllegalArgumentException();
        }
        if (authorName == null)
        {
            authorName = "";
        }
        if (description == null)
        {
            description = "";
        }
        
        pluginObject.setInternalObject(sourceObject);
        pluginObject.setAuthorName(authorName);
        pluginObject.setDescription(description);
        pluginObject.setObjectName(objectName);
        // A null attributes map is passed straight to buildAttributes, which decides how to handle
        // it.
        pluginObject.buildAttributes(attributes);
    }
    
    /**
     * Sets the base content first and then the relations, so buildRelations sees a plugin that
     * already holds its internal object and name.
     */
    protected void buildPlugin (IRepositoryPlugin<T> pluginObject, T sourceObject,
        String objectName, String authorName, String description,
        Map<Integer, String> attributes, Type relationType, Set<Integer> dependencyIDs)
        throws EnterpriseException
    {
        this.buildPlugin ( pluginObject, sourceObject, objectName, authorName,
            description, attributes);
        pluginObject.buildRelations(relationType, dependencyIDs);
    }

    /**
     * Gets the CUID from the URI, then either retrieves it with the refresh attribute set or finds
     * it. In both modes the plugin is fully loaded with load and loadFromFRS. Returns null when
     * the object is absent.
     */
    protected IRepositoryPlugin<T> retrieveRepositoryObjectHelperByURI(
            EnterpriseRepositoryURI objectURI, boolean isRefresh)
            throws EnterpriseException
    {
        if (objectURI == null)
        {
            throw new IllegalArgumentException("Invalid Enterprise Repository URI");
        }
        String cuid = RepositoryInfoStore.GetCUIDFromEnterpriseRepositoryURI(objectURI);
        String repositoryType = getRepositoryType();
        IInfoObject infoObj = null;
        if (isRefresh)
        {
            Set<Integer> refreshAttributes = getRefreshObjectAttributes();
            infoObj = this.infoStore.retrieveObjectByCUID(repositoryType, cuid,
                refreshAttributes);
        }
        else
        {
            infoObj = this.infoStore.findObjectByCUID(repositoryType, cuid);
        }

        if (infoObj == null)
        {
            return null;
        }

        IRepositoryPlugin<T> pluginObj = createRepositoryPlugin(infoObj,
                getPluginObjectType(), objectURI, true);
        pluginObj.load();
        pluginObj.loadFromFRS();
        return pluginObj;
    }
    
    /**
     * Batch form of the URI helper. A null URI in the set throws IllegalArgumentException before
     * any store call. A null or empty set returns null.
     */
    protected Map<EnterpriseRepositoryURI, IRepositoryPlugin<T>> retrieveRepositoryObjectHelperByURI(
            Set<EnterpriseRepositoryURI> objectURIs, boolean isRefresh )
            throws EnterpriseException
    {
        if ((objectURIs == null) || (objectURIs.size() == 0))
        {
            return null;
        }

        HashMap<String, EnterpriseRepositoryURI> cuidToObjectURIMap = new HashMap<String, EnterpriseRepositoryURI>();
        for (EnterpriseRepositoryURI objectURI : objectURIs)
        {
            if (objectURI == null)
            {
                throw new IllegalArgumentException("Invalid Enterprise Repository URI");
            }
            String cuid = RepositoryInfoStore
                    .GetCUIDFromEnterpriseRepositoryURI(objectURI);
            // Keyed by CUID. If two URIs give the same CUID, the later one in iteration order
            // replaces the earlier, so only one plugin is made for that CUID.
            cuidToObjectURIMap.put(cuid, objectURI);
        }
        // The array is sized to the distinct CUID count, so toArray fills it exactly.
        String[] cuids = new String[cuidToObjectURIMap.size()];
        cuidToObjectURIMap.keySet().toArray(cuids);
        String repositoryType = getRepositoryType();
        Map<String, IInfoObject> cuidToInfoObjectMap = null;

        if (isRefresh)
        {
            Set<Integer> refreshAttributes = getRefreshObjectAttributes();
            cuidToInfoObjectMap = this.infoStore.retrieveObjectByCUID(
                    repositoryType, cuids, refreshAttributes);
        }
        else
        {
            cuidToInfoObjectMap = this.infoStore.findObjectByCUID(repositoryType,
                    cuids);
        }

        if (cuidToInfoObjectMap == null)
        {
            return null;
        }

        Map<EnterpriseRepositoryURI, IRepositoryPlugin<T>> objectURIToPluginMap = new HashMap<EnterpriseRepositoryURI, IRepositoryPlugin<T>>();
        for (Map.Entry<String, IInfoObject> singleEntry : cuidToInfoObjectMap.entrySet())
        {
            String cuid = singleEntry.getKey();
            IInfoObject infoObject = singleEntry.getValue();
            // Store entries with a null info object are left out rather than causing an error.
            if (infoObject == null)
            {
                continue;
            }
            // Maps the store's CUID back to the caller's URI. CUIDs the caller did not ask for are
            // skipped.
            EnterpriseRepositoryURI objectURI = cuidToObjectURIMap.get(cuid);
            if (objectURI == null)
            {
                continue;
            }
            IRepositoryPlugin<T> pluginObj = createRepositoryPlugin(infoObject,
                    getPluginObjectType(), objectURI, true);
            // Only refresh fully loads each plugin. The find path loads basic attributes only,
            // which differs from the single-URI helper.
            if (isRefresh)
            {
                pluginObj.load();
                pluginObj.loadFromFRS();
            }
            else
            {
                ((RepositoryPluginBase<?>) pluginObj).loadBasicAttributes(true);
            }
            objectURIToPluginMap.put(objectURI, pluginObj);
        }

        return objectURIToPluginMap;
    }
    
	/**
	 * Reads the file at fileIndex of an info object into memory. It asks the store for the size,
	 * makes an array of exactly that many bytes, and lets downloadFile fill it. The long size is
	 * narrowed to int for the array length, so the whole file lands in one array.
	 */
	byte[] retrieveFileByIndex (int fileIndex, IInfoObject infoObject) throws EnterpriseException
	{
		if ((fileIndex < 0) || (infoObject == null))
        {
            throw new IllegalArgumentException();
        }
		long fileSize = infoStore.getFileSize(infoObject, fileIndex);
        byte[] stream = new byte [(int)fileSize];
        infoStore.downloadFile( infoObject, fileIndex, stream);
		return stream;
	}
	
	/**
	 * Uploads data as file fileIndex of the info object. The last four arguments are passed as
	 * null, and fileIndex is not range-checked here.
	 */
	void addFileByIndex (int fileIndex, byte[] data, IInfoObject infoObject) throws EnterpriseException
	{
		if ((data == null) || (infoObject == null))
        {
            throw new IllegalArgumentException();
        }
		infoStore.uploadFile(infoObject, fileIndex, data, null, null, null, null);
	}
    
    /**
     * Adds one built plugin under a folder. It checks the folder and the name, writes the plugin,
     * reads back the new CUID, and then attaches the stored info object with its basic attributes.
     * Null or whitespace-only folder CUIDs and names are rejected up front.
     */
    protected void addObjectToRepositoryByFolderHelper(IRepositoryPlugin<T> pluginObject,
        String parentFolderCUID, String objectName, boolean commit)
        throws EnterpriseException
    {
        if ((pluginObject == null) || (parentFolderCUID == null) || (objectName == null)  
           || (parentFolderCUID.trim().length() == 0) || (objectName.trim().length() == 0))
        {
            throw new IllegalArgumentException ();
        }

        // A null result here means a same-named object of this plugin type already sits directly
        // in the folder. A folder that is not valid has already thrown inside checkFolderForAdd.
        Integer parentFolderID = this.checkFolderForAdd(parentFolderCUID, objectName);
        if (parentFolderID == null) {
            logger.error (parentFolderCUID +  " contains a object with name = " + objectName +  " and of type = " + getPluginObjectType());
            throw new EnterpriseException ( "CRC00000125", parentFolderCUID +  " contains a object with name = " + objectName +  " and of type = " 
                    + getPluginObjectType(), EnterpriseRepositoryResources.getFactory(), "ObjectAlreadyExistInRepository");
        }
		// The commit flag is passed straight to the store. Whatever it returns is read for its
		// CUID just below.
		IInfoObject infoObj = this.infoStore.addObjectToEnterprise(pluginObject,
				objectName, parentFolderID, commit);
        
        String objectCUID = null;
        try {
            objectCUID = infoObj.getCUID();
        } catch (SDKException ex) {
			logger.error ("could not get CUID from info object");
			throw new EnterpriseException ( "CRC00000126", "could not get CUID from info object",
				EnterpriseRepositoryResources.getFactory(), "FailedCompleteAddObjectToEnterprise");
        }
        // The URI is built from the new CUID and the CMS name, so callers get an address for the
        // object that was just created.
        EnterpriseRepositoryURI objectURI = RepositoryInfoStore.CreateEnterpriseRepositoryURIFromCUID(objectCUID,this.cmsInfo.getCMSName());
        pluginObject.setObjectURI(objectURI);
        RepositoryPluginBase<T> plugin = (RepositoryPluginBase<T>)pluginObject;

		// The stored info object replaces whatever the plugin held, and the basic attributes are
		// then reloaded from it. The order matters because loadBasicAttributes reads from the
		// attached info object.
		plugin.setInfoObject(infoObj, true);
        plugin.loadBasicAttributes(true);
    }
    
    /**
     * Returns the folder's ID when the object may be added. It throws if parentFolderCUID is not a
     * folder, and returns null when findObjectByName gives any non-null list for this name, direct
     * parent and prog ID.
     */
    private Integer checkFolderForAdd(String parentFolderCUID, String objectName) throws EnterpriseException
    {
        String repositoryType = getRepositoryType();
        Integer parentFolderID = this.infoStore.isFolder(repositoryType, parentFolderCUID);
        if (parentFolderID == null)
        {
            logger.error (parentFolderCUID + " does not represent a valid folder or !");
            throw new EnterpriseException ( "CRC00000127", parentFolderCUID + " does not represent a valid folder!",
                    EnterpriseRepositoryResources.getFactory(), "NotAValidFolder");
        }
        
        HashMap<Integer, String> otherConditions = new HashMap<Integer, String>();
        // Matches on the direct parent CUID, not SI_ANCESTOR, so a same-named object in a
        // subfolder does not block the add.
        otherConditions.put(CePropertyID.SI_PARENT_CUID, parentFolderCUID);
		otherConditions.put(CePropertyID.SI_PROGID, getPluginObjectType());

        List<IInfoObject> infoObjects = this.infoStore.findObjectByName(repositoryType, objectName, otherConditions);		
        if (infoObjects != null)
        {
            return null;
        }
        return parentFolderID;
    }
    
    /**
     * Writes the plugin's changes, then finds the object again by its CUID and attaches the fresh
     * info object. If the object cannot be found after the write, an EnterpriseException is thrown
     * even though the write already happened.
     */
    protected void modifyRepositoryObjectHelper(IRepositoryPlugin<T> pluginObject)
        throws EnterpriseException
    {
        if (pluginObject == null)
        {
            throw new IllegalArgumentException();
        }
        this.infoStore.modifyObjectToEnterprise(pluginObject);
        
		// The CUID is read after the write, from the plugin itself, and is used for the re-read
		// below.
		String objectCUID = pluginObject.getCUID();
		
        IInfoObject infoObj = this.infoStore.findObjectByCUID(getRepositoryType(), objectCUID);
        if (infoObj == null)
        {
            logger.error ("object is modified to the repository, but cannot be retrieved again. Enterprise problem or the object is deleted by other users");
            throw new EnterpriseException ( "CRC00000128", 
                "object is modified to the repository, but cannot be found? CE problem or the object is deleted by other users",
                EnterpriseRepositoryResources.getFactory(), "FailedCompleteModifyObjectToEnterprise");
        }
        
        RepositoryPluginBase<T> plugin = (RepositoryPluginBase<T>)pluginObject;
		plugin.setInfoObject(infoObj, true);
        plugin.loadBasicAttributes(true);
    }
    
    /**
     * Batch add. Each folder and name is checked in index order before the single store call, so a
     * clash anywhere adds nothing. Folder IDs are collected in the same order as the names.
     */
    protected void addObjectToRepositoryByFolderHelper(List<IRepositoryPlugin<T>> pluginObjects,
        List<String> parentFolderCUIDs, List<String> objectNames, boolean commit)
        throws EnterpriseException
    {   
        if ((pluginObjects == null) || (parentFolderCUIDs == null) || (objectNames == null))
        {
            throw new IllegalArgumentException ();
        }
        
        int numPluginObjects = pluginObjects.size();
        if ((numPluginObjects != parentFolderCUIDs.size())
            || (numPluginObjects != objectNames.size()))
        {
            throw new IllegalArgumentException ();
        }
        
        List<Integer> parentFolderIDs = new ArrayList<Integer> ();
        for (int index = 0; index < numPluginObjects; index ++)
        {
            String parentFolderCUID = parentFolderCUIDs.get(index);
            String objectName = objectNames.get(index);
            Integer parentFolderID = this.checkFolderForAdd(parentFolderCUID, objectName);
            if (parentFolderID == null) {
                logger.error (parentFolderCUID +  " contains a object with name = " + objectName +  " and of type = " + getPluginObjectType());
                throw new EnterpriseException ( "CRC00000129", parentFolderCUID +  " contains a object with name = " + objectName +  " and of type = " 
                        + getPluginObjectType(), EnterpriseRepositoryResources.getFactory(), "ObjectAlreadyExistInRepository");
            }
            parentFolderIDs.add (parentFolderID);
        }
        
		// One store call creates every object. The results are then matched back to the plugins by
		// index.
		IInfoObjects infoObjs = this.infoStore.addObjectToEnterprise(pluginObjects,
				objectNames, parentFolderIDs, commit);
        
		for (int index = 0; index < numPluginObjects; index ++)
        {
            // Assumes result i belongs to plugin i. The CUID and URI of each new object are set on
            // that plugin, followed by its stored info object and basic attributes.
            IInfoObject infoObj = (IInfoObject)infoObjs.get(index);
            String objectCUID = null;
            try {
                objectCUID = infoObj.getCUID();
            } catch (SDKException ex) {
                logger.error ("could not get CUID from info object");
                throw new EnterpriseException ( "CRC00000130", "could not get CUID from info object",
                    EnterpriseRepositoryResources.getFactory(), "FailedCompleteAddObjectToEnterprise");
            }
            EnterpriseRepositoryURI objectURI = RepositoryInfoStore.CreateEnterpriseRepositoryURIFromCUID(objectCUID,this.cmsInfo.getCMSName());
            pluginObjects.get(index).setObjectURI(objectURI);
            RepositoryPluginBase<T> plugin = (RepositoryPluginBase<T>)pluginObjects.get(index);

            plugin.setInfoObject(infoObj, true);
            plugin.loadBasicAttributes(true);
        }
    }
	
	/**
	 * Looks up one CUID. With isRetrieve it uses the retrieve attribute set and fully loads;
	 * otherwise it does a find and loads basic attributes only. Returns null when the object is
	 * absent.
	 */
	protected IRepositoryPlugin<T> retrieveRepositoryObjectHelper (String objectCUID, boolean isRetrieve)
        throws EnterpriseException 
    {
        if ((objectCUID == null) || (objectCUID.trim().length() == 0))
        {
            throw new IllegalArgumentException("Invalid Object URI");
        }
        String repositoryType = this.getRepositoryType();

        IInfoObject infoObj = null;
        if (isRetrieve)
        {
            Set <Integer> retrieveAttributes = getRetrieveObjectAttributes();
            infoObj = this.infoStore.retrieveObjectByCUID(repositoryType,
                    objectCUID, retrieveAttributes);
        }
        else
        {
            infoObj = this.infoStore.findObjectByCUID(repositoryType, objectCUID);
        }

        if (infoObj == null)
        {
            return null;
        }
        // The URI is built from the CUID the caller supplied, not from one read off the info
        // object.
        EnterpriseRepositoryURI objectURI = RepositoryInfoStore
                .CreateEnterpriseRepositoryURIFromCUID(objectCUID,
                        this.cmsInfo.getCMSName());

        IRepositoryPlugin<T> pluginObj = createRepositoryPlugin(infoObj,
                this.getPluginObjectType(), objectURI, true);
        if (isRetrieve)
        {
            pluginObj.load();
            pluginObj.loadFromFRS();
        }
        else
        {
            ((RepositoryPluginBase<?>) pluginObj).loadBasicAttributes (true);
        }
		return pluginObj;            
    }

	/**
	 * Batch lookup by CUID. Every CUID is checked for null or blank before any store call, so one
	 * bad entry rejects the whole set. The returned map is keyed by CUID.
	 */
	protected Map<String, IRepositoryPlugin<T>> retrieveRepositoryObjectHelper(Set<String> objectCUIDs, 
        boolean isRetrieve)
        throws EnterpriseException
    {

        if ((objectCUIDs == null) || (objectCUIDs.size() == 0))
        {
            return null;
        }
        for (String objectCUID : objectCUIDs)
        {
            if ((objectCUID == null) || (objectCUID.trim().length() == 0))
            {
                throw new IllegalArgumentException("Invalid CUID");
            }    
        }
        
        String [] cuids = new String[objectCUIDs.size()];
        objectCUIDs.toArray(cuids);
        String repositoryType = getRepositoryType();
        
        HashMap<String, IInfoObject> cuidToInfoObjectMap = null;
        if (isRetrieve)
        {
            Set <Integer> retrieveAttributes = getRetrieveObjectAttributes();
            cuidToInfoObjectMap = this.infoStore.retrieveObjectByCUID(repositoryType, cuids, retrieveAttributes);    
        }
        else
        {
            cuidToInfoObjectMap = this.infoStore.findObjectByCUID(repositoryType, cuids);
        }

        // A null map from the store gives a null result, not an empty map.
        if (cuidToInfoObjectMap == null)
        {
            return null;
        }
        Map <String, IRepositoryPlugin<T>> objectURIToPluginMap =
            new HashMap<String, IRepositoryPlugin<T>> ();
        for (Map.Entry<String, IInfoObject> singleEntry: cuidToInfoObjectMap.entrySet())
        {
            String cuid = singleEntry.getKey();
            IInfoObject infoObject = singleEntry.getValue();
            // CUIDs the store maps to null are left out of the result.
            if (infoObject == null)
            {
                continue;
            }
            EnterpriseRepositoryURI objectURI = RepositoryInfoStore.CreateEnterpriseRepositoryURIFromCUID(cuid, 
                this.cmsInfo.getCMSName() );

            IRepositoryPlugin<T> pluginObj = createRepositoryPlugin(infoObject,
                getPluginObjectType(), objectURI, true);
            if (isRetrieve)
            {
                pluginObj.load();
                pluginObj.loadFromFRS();
            }
            else
            {
                ((RepositoryPluginBase<?>) pluginObj).loadBasicAttributes(true);
            }
            objectURIToPluginMap.put(cuid, pluginObj);    
        }
        
        return objectURIToPluginMap;        
    }


    /**
     * Finds objects with this name anywhere under an ancestor folder. It throws if the ancestor is
     * not a folder, limits the search to the subclass's prog ID, and then turns each match into a
     * plugin.
     */
    protected List<IRepositoryPlugin<T>> retrieveRepositoryObjectByNameHelper(String objectName,
            String ancestorFolderCUID, Map<Integer, String> otherConditions,
            boolean isRetrieve) throws EnterpriseException
    {
        if ((objectName == null) || (objectName.trim().length() == 0)
            || (ancestorFolderCUID == null) || (ancestorFolderCUID.trim().length() == 0))
        {
            throw new IllegalArgumentException ("Invalid object name or ancestor folder CUID");
        }
        
		String pluginType = getPluginObjectType();
        CrystalAssert.ASSERT(pluginType != null);

        String repositoryType = getRepositoryType();

        Integer ancestorFolderID = this.infoStore.isFolder(repositoryType, ancestorFolderCUID);
        if (ancestorFolderID == null)
        {
            logger.error (ancestorFolderCUID + " does not represent a valid folder or !");
            throw new EnterpriseException ( "CRC00000131", ancestorFolderCUID + " does not represent a valid folder!",
                EnterpriseRepositoryResources.getFactory(), "NotAValidFolder");
        }

        if (otherConditions == null)
        {
            // When the caller passes null, a new map is made for the conditions. Otherwise the
            // caller's own map is changed in place.
            otherConditions = new HashMap<Integer, String> ();
        }
		otherConditions.put (CePropertyID.SI_PROGID, pluginType);
        // The ancestor is matched by its numeric folder ID, written as a string. For example, a
        // folder ID of 42 becomes the condition value "42".
        otherConditions.put (CePropertyID.SI_ANCESTOR, ancestorFolderID.toString());
        
        List<IInfoObject> infoObjects = null;
        if (isRetrieve)
        {
            Set<Integer> retrieveAttributes = getRetrieveObjectAttributes();
            infoObjects = this.infoStore.retrieveObjectByName(repositoryType,
                    objectName, otherConditions, retrieveAttributes);
        }
        else
        {
            infoObjects = this.infoStore.findObjectByName(repositoryType,
                    objectName, otherConditions);
        }

        // A null list from the store gives a null result, not an empty list.
        if (infoObjects == null)
        {
            return null;
        }
        
        List<IRepositoryPlugin<T>> pluginList = new ArrayList<IRepositoryPlugin<T>>(infoObjects.size());
        // Every match must have a readable, non-blank CUID. One bad match throws and ends the
        // whole search.
        for (IInfoObject infoObj : infoObjects)
        {
            String objectCUID = null;
            try {
                objectCUID = infoObj.getCUID();
            } catch (SDKException e) {
                throw new EnterpriseException (  "CRC00000132", "cannot get CUID from infoobject",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedRetrieveMandatoryObjectAttributesFromEnterprise", e);
            }
            if ((objectCUID == null) || (objectCUID.trim().length() == 0))
            {
                throw new EnterpriseException (  "CRC00000133", "cannot get CUID from infoobject",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedRetrieveMandatoryObjectAttributesFromEnterprise");
            }
            
            EnterpriseRepositoryURI objectURI = RepositoryInfoStore
                    .CreateEnterpriseRepositoryURIFromCUID(objectCUID,
                            this.cmsInfo.getCMSName());

            objectURI = RepositoryInfoStore.CreateEnterpriseRepositoryURIFromCUID(
                objectCUID, this.cmsInfo.getCMSName());
            IRepositoryPlugin<T> pluginObj = createRepositoryPlugin(infoObj, 
                this.getPluginObjectType(), objectURI, true);
            
            // Full load with load and loadFromFRS on retrieve, basic attributes only on find, as
            // in the CUID helpers.
            if (isRetrieve)
            {
                pluginObj.load();
                pluginObj.loadFromFRS();
            }
            else
            {
                ((RepositoryPluginBase<?>) pluginObj).loadBasicAttributes(true);
            }
            
            pluginList.add (pluginObj);
        }
        
        return pluginList;
    }
    
    /**
     * Batch name search. A null or empty name set returns null before the ancestor folder is
     * checked. After that, a blank ancestor or any blank name throws.
     */
    protected Map<String, List<IRepositoryPlugin<T>>> retrieveRepositoryObjectByNameHelper(
            Set<String> objectNames, String ancestorFolderCUID,
            Map<Integer, String> otherConditions, boolean isRetrieve)
        throws EnterpriseException
    {
        if ((objectNames == null) || (objectNames.size() == 0))
        {
            return null;
        }
        if ((ancestorFolderCUID == null) || (ancestorFolderCUID.trim().length() == 0))
        {
            throw new IllegalArgumentException ("Invalid ancestor folder CUID");
        }

        for (String objectName : objectNames)
        {
            if ((objectName == null) || (objectName.trim().length() == 0))
            {
                throw new IllegalArgumentException ("Invalid Object Name");
            }    
        }
        
        String [] names = new String[objectNames.size()];
        objectNames.toArray(names);
        
        String pluginType = getPluginObjectType();
        CrystalAssert.ASSERT(pluginType != null);

        String repositoryType = getRepositoryType();

        Integer ancestorFolderID = this.infoStore.isFolder(repositoryType, ancestorFolderCUID);
        if (ancestorFolderID == null)
        {
            logger.error (ancestorFolderCUID + " does not represent a valid folder or !");
            throw new EnterpriseException ( "CRC00000134", ancestorFolderCUID + " does not represent a valid folder!",
                EnterpriseRepositoryResources.getFactory(), "NotAValidFolder");
        }

        if (otherConditions == null)
        {
            otherConditions = new HashMap<Integer, String> ();
        }
		// As in the single-name form, a caller-supplied map gains the prog ID and ancestor ID
		// entries.
		otherConditions.put (CePropertyID.SI_PROGID, pluginType);
        otherConditions.put (CePropertyID.SI_ANCESTOR, ancestorFolderID.toString());
        
        Map<String, List<IInfoObject>> infoObjects = null;
        if (isRetrieve)
        {
            Set<Integer> retrieveAttributes = getRetrieveObjectAttributes();
            infoObjects = this.infoStore.retrieveObjectByName(repositoryType,
                    names, otherConditions, retrieveAttributes);
        }
        else
        {
            infoObjects = this.infoStore.findObjectByName(repositoryType, names,
                    otherConditions);
        }

        if (infoObjects == null)
        {
            return null;
        }

        Map<String, List<IRepositoryPlugin<T>>> nameToPluginMap = new HashMap<String, List<IRepositoryPlugin<T>>>();
        
        // Builds one plugin list for each name key the store returns. Each info object goes
        // through the same CUID checks as the single-name search.
        for (Map.Entry<String, List<IInfoObject>> singleEntry: infoObjects.entrySet())
        {
            String name = singleEntry.getKey();
            List<IInfoObject> infoObjList = singleEntry.getValue();
            List<IRepositoryPlugin<T>> pluginList = new ArrayList<IRepositoryPlugin<T>>(infoObjects.size());
            
            for (IInfoObject infoObj : infoObjList)
            {
                String objectCUID = null;
                try {
                    objectCUID = infoObj.getCUID();
                } catch (SDKException e) {
                    throw new EnterpriseException (  "CRC00000135", "cannot get CUID from infoobject",
                        EnterpriseRepositoryResources.getFactory(),
                        "FailedRetrieveMandatoryObjectAttributesFromEnterprise", e);
                }
                if ((objectCUID == null) || (objectCUID.trim().length() == 0))
                {
                    throw new EnterpriseException (  "CRC00000136", "cannot get CUID from infoobject",
                        EnterpriseRepositoryResources.getFactory(),
                        "FailedRetrieveMandatoryObjectAttributesFromEnterprise");
                }

                EnterpriseRepositoryURI objectURI = RepositoryInfoStore
                        .CreateEnterpriseRepositoryURIFromCUID(objectCUID,
                                this.cmsInfo.getCMSName());

                objectURI = RepositoryInfoStore.CreateEnterpriseRepositoryURIFromCUID(
                    objectCUID, this.cmsInfo.getCMSName());
                IRepositoryPlugin<T> pluginObj = createRepositoryPlugin(infoObj, 
                    this.getPluginObjectType(), objectURI, true);
                
                if (isRetrieve)
                {
                    pluginObj.load();
                    pluginObj.loadFromFRS();
                }
                else
                {
                    ((RepositoryPluginBase<?>) pluginObj).loadBasicAttributes(true);
                }
                
                pluginList.add (pluginObj);
            }
            
            // Names the store did not return are absent from the result map.
            nameToPluginMap.put(name, pluginList);
        }
        return nameToPluginMap;
    }
    
    
    
    /**
     * Finds objects linked by relationType to source objects that match sourceObjConditions. The
     * search is narrowed by the subclass's relation conditions and by the plugin's prog ID added
     * to otherConditions. A null relation type or null source conditions throws.
     */
    protected List <IRepositoryPlugin<T>> retrieveRepositoryObjectByRelationHelper(RelationType relationType,
        Map<Integer, String> sourceObjConditions, Map<Integer, String> otherConditions, boolean isRetrieve)
            throws EnterpriseException
    {
        if ((relationType == null) || (sourceObjConditions == null))
        {
            throw new IllegalArgumentException ();
        }
        
		String pluginType = getPluginObjectType();
        CrystalAssert.ASSERT(pluginType != null);

        if (otherConditions == null)
        {
            otherConditions = new HashMap<Integer, String> ();
        }
		// A non-null otherConditions map from the caller is changed in place to add the prog ID.
		otherConditions.put (CePropertyID.SI_PROGID, pluginType);

        String repositoryType = getRepositoryType();
        Map <Integer, String> relationConditions = this.getRelationConditions();
        
        List<IInfoObject> infoObjects = null;
        if (isRetrieve)
        {
            CrystalAssert.ASSERT(false, "Not Implemented");
        }
        else
        {
            // The store receives the relation conditions from the getRelationConditions hook,
            // which are null unless a subclass overrides it.
            infoObjects = this.infoStore.findObjectByRelation(repositoryType, 
                relationType, relationConditions, sourceObjConditions, otherConditions);
        }
        if (infoObjects == null)
        {
            return null;
        }
        List<IRepositoryPlugin<T>> pluginList = new ArrayList<IRepositoryPlugin<T>>(infoObjects.size());
        // As in the name searches, any match without a readable, non-blank CUID stops the search
        // with an EnterpriseException.
        for (IInfoObject infoObj : infoObjects)
        {
            String objectCUID = null;
            try {
                objectCUID = infoObj.getCUID();
            } catch (SDKException e) {
                throw new EnterpriseException (  "CRC00000137", "cannot get CUID from infoobject",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedRetrieveMandatoryObjectAttributesFromEnterprise", e);
            }
            if ((objectCUID == null) || (objectCUID.trim().length() == 0))
            {
                throw new EnterpriseException (  "CRC00000138", "cannot get CUID from infoobject",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedRetrieveMandatoryObjectAttributesFromEnterprise");
            }
            
            EnterpriseRepositoryURI objectURI = RepositoryInfoStore
                    .CreateEnterpriseRepositoryURIFromCUID(objectCUID,
                            this.cmsInfo.getCMSName());

            objectURI = RepositoryInfoStore.CreateEnterpriseRepositoryURIFromCUID(
                objectCUID, this.cmsInfo.getCMSName());
            IRepositoryPlugin<T> pluginObj = createRepositoryPlugin(infoObj, 
                this.getPluginObjectType(), objectURI, true);
            
            if (isRetrieve)
            {
                pluginObj.load();
                pluginObj.loadFromFRS();
            }
            else
            {
                ((RepositoryPluginBase<?>) pluginObj).loadBasicAttributes(true);
            }
            
            pluginList.add (pluginObj);
        }
        
        return pluginList;
    }
    
    /**
     * Package-level access to the CMS name held in cmsInfo, which is the same name used to build
     * URIs throughout this class.
     */
    String getCMSName() throws EnterpriseException
    {
        return this.cmsInfo.getCMSName();
    }
}
