/*
 * Keeps an object's basic attributes in plain fields and moves them to and from an SDK info
 * object, with a state machine deciding which calls are allowed. A plugin starts UNINITIALIZED;
 * setInfoObject attaches an info object and moves to INITIALIZED_FOR_LOADING or
 * INITIALIZED_FOR_SAVING. From the loading state, load copies title, description, ids, kind and
 * several properties into the fields and moves to LOADED. From the saving state, save writes name,
 * description, author and locale back and moves to SAVED. Most getters and setters check
 * pluginState before touching fields, and protected helpers let subclasses read and write
 * top-level properties, nested property bags and indexed files through the controller.
 */
package com.dranetor.reports.enterpriserepository;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;

import java.util.Date;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * T is the type of the physical data a subclass keeps in internalObject; the base class only
 * stores and returns it.
 */
public abstract class RepositoryPluginBase<T> implements
        IRepositoryPlugin<T> {
    /**
     * Used only to log argument errors and misuse just before an exception is thrown.
     */
    private static final Logger logger = Logger
            .getLogger(RepositoryPluginBase.class);
    /**
     * Set only by setInfoObject; load, save and every property or file helper go through it and
     * throw PluginNotInitialized when it is still null.
     */
    private IInfoObject internalInfoObject = null;
    /**
     * Given at construction; the file and CMS-name helpers cast it to
     * RepositoryPluginControllerBase, so a controller of any other type makes those calls throw
     * ClassCastException.
     */
    private IRepositoryPluginController pluginController = null;
    // basic object attributes
    private String objectName = null;
    private String authorName = null;
    private String description = null;
    private String cuid = null;
    /**
     * Boxed so that null can mean "not loaded yet"; getID tests for null because unboxing null
     * would throw NullPointerException.
     */
    private Integer id = null;
    /**
     * Filled only by loading, and getParentFolderID unboxes it only in the LOADED state.
     */
    private Integer parentID = null;
    /**
     * Has no setter; it gets a value only from SI_UPDATE_TS during loading.
     */
    private Date update_TS = null;
    private Locale locale = null;
    private String kind = null;
    /**
     * Starts at 0, and loading turns a missing count back into 0, so getVersions never unboxes
     * null.
     */
    private Integer versions = 0;

    /**
     * Unlike the other attributes, this can be set before loading and read while still in
     * INITIALIZED_FOR_LOADING.
     */
    private EnterpriseRepositoryURI objectURI = null;

    // physical data
    protected T internalObject = null;
    /**
     * The only state field; it changes only in the constructor, setInfoObject, a complete
     * loadBasicAttributes and save.
     */
    protected RepositoryPluginState pluginState;

    /**
     * Starting UNINITIALIZED lets callers use the setters before any info object is attached.
     */
    protected RepositoryPluginBase(
            IRepositoryPluginController pluginController) {
        this.pluginController = pluginController;
        this.pluginState = RepositoryPluginState.UNINITIALIZED;
    }

    public String getAuthorName() throws EnterpriseException {
        // Author, description, locale, name and versions share this rule: they are readable in
        // INITIALIZED_FOR_SAVING, LOADED and SAVED. In the saving states they return whatever the
        // setters stored.
        if (this.pluginState == RepositoryPluginState.UNINITIALIZED
                || this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING) {
            throw new EnterpriseException(
                    "CRC00000084",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return authorName;
    }

    public String getCUID() throws EnterpriseException {
        // Also blocked in INITIALIZED_FOR_SAVING, because only loading assigns cuid. In SAVED it
        // returns null unless an earlier load on this plugin filled it.
        if (this.pluginState == RepositoryPluginState.UNINITIALIZED
                || this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING
                || this.pluginState == RepositoryPluginState.INITIALIZED_FOR_SAVING) {
            throw new EnterpriseException(
                    "CRC00000085",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return cuid;
    }

    public int getID() throws EnterpriseException {
        // The null test adds a second guard: in SAVED without an earlier load this still throws,
        // even though the message reports only the state.
        if (this.pluginState == RepositoryPluginState.UNINITIALIZED
                || this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING
                || this.pluginState == RepositoryPluginState.INITIALIZED_FOR_SAVING
                || this.id == null) {
            throw new EnterpriseException(
                    "CRC00000086",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return id;
    }

    public String getDescription() throws EnterpriseException {
        if (this.pluginState == RepositoryPluginState.UNINITIALIZED
                || this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING) {
            throw new EnterpriseException(
                    "CRC00000087",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return description;
    }

    public Locale getLocale() throws EnterpriseException {
        if (this.pluginState == RepositoryPluginState.UNINITIALIZED
                || this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING) {
            throw new EnterpriseException(
                    "CRC00000088",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return locale;
    }

    public String getObjectName() throws EnterpriseException {
        if (this.pluginState == RepositoryPluginState.UNINITIALIZED
                || this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING) {
            throw new EnterpriseException(
                    "CRC00000089",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return objectName;
    }

    public int getParentFolderID() throws EnterpriseException {
        // Parent id, update timestamp and kind come only from loading, so they are readable only
        // in LOADED.
        if (this.pluginState != RepositoryPluginState.LOADED) {
            throw new EnterpriseException(
                    "CRC00000090",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return parentID;
    }

    public Date getUpdateTS() throws EnterpriseException {
        if (this.pluginState != RepositoryPluginState.LOADED) {
            throw new EnterpriseException(
                    "CRC00000091",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return update_TS;
    }

    public String getKind() throws EnterpriseException {
        if (this.pluginState != RepositoryPluginState.LOADED) {
            throw new EnterpriseException(
                    "CRC00000092",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return kind;
    }

    public int getVersions() throws EnterpriseException {
        // In the saving states this returns 0, the initial value, because nothing sets versions
        // except loading.
        if (this.pluginState == RepositoryPluginState.UNINITIALIZED
                || this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING) {
            throw new EnterpriseException(
                    "CRC00000093",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return versions;
    }

    public EnterpriseRepositoryURI getObjectURI() throws EnterpriseException {
        // Readable in every state except UNINITIALIZED. A caller can therefore read a URI set
        // before loading, while the plugin is in INITIALIZED_FOR_LOADING.
        if (this.pluginState == RepositoryPluginState.UNINITIALIZED) {
            throw new EnterpriseException(
                    "CRC00000094",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        return objectURI;
    }

    public void setObjectURI(EnterpriseRepositoryURI objectURI)
            throws EnterpriseException {
        // Setting is allowed in UNINITIALIZED, INITIALIZED_FOR_SAVING and SAVED, which are the
        // states outside the loading path.
        if (this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING
                || this.pluginState == RepositoryPluginState.LOADED) {
            throw new EnterpriseException(
                    "CRC00000095",
                    "cannot set plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        this.objectURI = objectURI;
    }

    /**
     * Package-private, so only code in this package can attach an info object and choose the
     * direction.
     */
    void setInfoObject(IInfoObject infoObj, boolean isforLoading)
            throws EnterpriseException {
        // Re-attaching is allowed only from UNINITIALIZED or SAVED. A plugin can be reused after a
        // save, but LOADED and both initialized states reject a second info object.
        if (this.pluginState != RepositoryPluginState.UNINITIALIZED
                && this.pluginState != RepositoryPluginState.SAVED) {
            logger.error("plugin object has been initialized - possibly"
                    + " wrong usage of plugin");
            throw new EnterpriseException(
                    "CRC00000096", "info object has already been set!",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedSetInfoObject");
        }
        // The reference is stored before the state changes. A failed state check above therefore
        // leaves both the old object and the old state in place.
        this.internalInfoObject = infoObj;
        // check if the info object is for loading or saving
        if (isforLoading) {
            this.pluginState = RepositoryPluginState.INITIALIZED_FOR_LOADING;
        } else {
            this.pluginState = RepositoryPluginState.INITIALIZED_FOR_SAVING;
        }
    }

    public IInfoObject getInfoObject() {
        return internalInfoObject;
    }

    /**
     * Only INITIALIZED_FOR_LOADING may load. Passing true makes loadBasicAttributes move the state
     * to LOADED once every read succeeds.
     */
    public void load() throws EnterpriseException {
        if (this.pluginState != RepositoryPluginState.INITIALIZED_FOR_LOADING) {
            throw new EnterpriseException(
                    "CRC00000097",
                    "cannot load plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        this.loadBasicAttributes(true);
    }

    /**
     * Copies basic attributes from the info object into the fields. With isCompleteLoad false the
     * fields are filled but the state stays as it was, so the plugin remains in
     * INITIALIZED_FOR_LOADING. This method does not check the state itself.
     */
    void loadBasicAttributes(boolean isCompleteLoad)
            throws EnterpriseException {
        if (this.internalInfoObject == null) {
            throw new EnterpriseException(
                    "CRC00000098",
                    "infoobject is not initialized",
                    EnterpriseRepositoryResources.getFactory(),
                    "PluginNotInitialized");
        }
        // These four reads sit before the try and throw no SDKException, so only the later
        // property reads are wrapped into CRC00000099.
        this.objectName = this.internalInfoObject.getTitle();
        this.description = this.internalInfoObject.getDescription();
        this.parentID = this.internalInfoObject.getParentID();
        this.id = this.internalInfoObject.getID();
        try {
            this.cuid = this.internalInfoObject.getCUID();
            this.kind = this.internalInfoObject.getKind();
            IProperties props = this.internalInfoObject.properties();
            // Calls the private overload directly, which skips state checks. All metadata reads
            // pass isOptional true, so a missing property leaves the field null rather than
            // failing the load.
            this.authorName = this.getPropertyValue(props,
                    CePropertyID.idToName(RepositoryMetaDataAttribute.SI_METADATA_AUTHOR),
                    true, String.class);
            this.update_TS = this.getPropertyValue(props,
                    CePropertyID.idToName(CePropertyID.SI_UPDATE_TS), true,
                    Date.class);
            // The private getter casts without checking. A stored value that is not an Integer
            // surfaces as ClassCastException at this assignment, not as an EnterpriseException.
            this.versions = this.getPropertyValue(props,
                    CePropertyID.idToName(RepositoryMetaDataAttribute.SI_VERSIONS),
                    true, Integer.class);
            if (this.versions == null) {
                // so assume it has zero versions
                this.versions = 0;
            }
            this.locale = this.getPropertyValue(props,
                    CePropertyID.idToName(CePropertyID.SI_CONTENT_LOCALE), true,
                    Locale.class);
            // The state changes only after every read has succeeded. On an SDKException the state
            // stays INITIALIZED_FOR_LOADING, but the fields already assigned keep their new
            // values.
            if (isCompleteLoad) {
                this.pluginState = RepositoryPluginState.LOADED;
            }
        } catch (SDKException se) {
            throw new EnterpriseException(
                    "CRC00000099",
                    "error loading basic attributes from info object",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedLoadObject", se);
        }
    }

    /**
     * Only INITIALIZED_FOR_SAVING may save. After a successful save, a second save is rejected
     * until setInfoObject attaches a new object.
     */
    public void save() throws EnterpriseException {
        if (this.pluginState != RepositoryPluginState.INITIALIZED_FOR_SAVING) {
            throw new EnterpriseException(
                    "CRC00000100",
                    "cannot save plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        if (this.internalInfoObject == null) {
            throw new EnterpriseException(
                    "CRC00000101",
                    "infoobject is not initialized",
                    EnterpriseRepositoryResources.getFactory(),
                    "PluginNotInitialized");
        }
        // Only name, description, author and locale are written back. Id, cuid, kind, versions and
        // the update timestamp are never pushed to the info object.
        this.internalInfoObject.setTitle(this.objectName);
        this.internalInfoObject.setDescription(this.description);
        IProperties props = this.internalInfoObject.properties();
        // The author is written even when it is null. The locale is written only when non-null, so
        // an existing locale property is left untouched when none was set.
        this.addPropertyValue(props,
                CePropertyID.idToName(RepositoryMetaDataAttribute.SI_METADATA_AUTHOR),
                this.authorName);
        if (this.locale != null) {
            this.addPropertyValue(props,
                    CePropertyID.idToName(CePropertyID.SI_CONTENT_LOCALE),
                    this.locale);
        }
        // SAVED still permits addPropertyFile, addPropertyValue and a new setInfoObject on the
        // same plugin.
        this.pluginState = RepositoryPluginState.SAVED;
    }

    /**
     * Turns a numeric property id into its name with CePropertyID.idToName and reads that
     * top-level property. It is allowed only in INITIALIZED_FOR_LOADING or LOADED, unlike the
     * private overload, which has no state check.
     */
    protected <V> V getPropertyValue(Integer propID, boolean isOptional,
            Class<V> returnType) throws EnterpriseException {
        if (propID == null) {
            logger.error("Argument is invalid");
            throw new IllegalArgumentException();
        }
        if (this.pluginState != RepositoryPluginState.INITIALIZED_FOR_LOADING
                && this.pluginState != RepositoryPluginState.LOADED) {
            throw new EnterpriseException(
                    "CRC00000103",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        if (this.internalInfoObject == null) {
            throw new EnterpriseException(
                    "CRC00000104",
                    "infoobject is not initialized",
                    EnterpriseRepositoryResources.getFactory(),
                    "PluginNotInitialized");
        }
        String propNameStr = CePropertyID.idToName(propID);
        IProperties props = this.internalInfoObject.properties();
        return getPropertyValue(props, propNameStr, isOptional, returnType);
    }

    /**
     * Reads one entry from a nested property bag. propID names the bag among the top-level
     * properties; propName names the entry inside it, either as an Integer id when isKeyPropertyID
     * is set or as a key used unchanged. isOptionalProperties governs a missing bag and
     * isOptionalProperty governs a missing entry.
     */
    protected <V> V getPropertyValueFromProperties(Object propName,
            Integer propID, boolean isKeyPropertyID,
            boolean isOptionalProperty, boolean isOptionalProperties,
            Class<V> returnType) throws EnterpriseException {
        // Both keys are required; if either is null, control falls through to the
        // IllegalArgumentException at the end.
        if (propName != null && propID != null) {
            // The key's type is checked before the state, so a wrong argument fails the same way
            // in every state.
            if (isKeyPropertyID && !(propName instanceof Integer)) {
                throw new IllegalArgumentException(
                        "propertyKey is not an integer");
            }
            if (this.pluginState != RepositoryPluginState.INITIALIZED_FOR_LOADING
                    && this.pluginState != RepositoryPluginState.LOADED) {
                throw new EnterpriseException(
                        "CRC00000105",
                        "cannot get plugin attributes and fields due to invalid state: "
                                + this.pluginState,
                        EnterpriseRepositoryResources.getFactory(),
                        "InvalidOperationAtCurrentPluginState");
            }
            if (this.internalInfoObject == null) {
                throw new EnterpriseException(
                        "CRC00000106",
                        "infoobject is not initialized",
                        EnterpriseRepositoryResources.getFactory(),
                        "PluginNotInitialized");
            }
            String propNameStr = CePropertyID.idToName(propID);
            IProperties props = this.internalInfoObject.properties();
            // keep it as an object since it can be a properties
            IProperties innerProps = getPropertyValue(props, propNameStr,
                    isOptionalProperties, IProperties.class);
            if (innerProps == null && isOptionalProperties) {
                return null;
            }
            // it is a must
            if (innerProps == null) {
                throw new EnterpriseException(
                        "CRC00000107",
                        propNameStr + " is not found",
                        EnterpriseRepositoryResources.getFactory(),
                        "NoSuchProperty");
            }
            // An Integer key is turned into its property name, matching how
            // addPropertyValueToProperties writes it, so both sides address the same entry.
            if (isKeyPropertyID) {
                String propValueNameStr = CePropertyID
                        .idToName((Integer) propName);
                return getPropertyValue(innerProps, propValueNameStr,
                        isOptionalProperty, returnType);
            }
            // With isKeyPropertyID false the key is passed unchanged, even when it happens to be
            // an Integer.
            return getPropertyValue(innerProps, propName,
                    isOptionalProperty, returnType);
        }
        logger.error("Argument is invalid - propertyID or fromPropertiesID");
        throw new IllegalArgumentException();
    }

    /**
     * Core lookup with no state or info-object checks. An absent property returns null when
     * isOptional is set and otherwise throws CRC00000102. returnType is checked only for null; the
     * cast is erased, so a type mismatch shows up in the caller.
     */
    @SuppressWarnings("unchecked")
    private <V> V getPropertyValue(IProperties props, Object propNameObj,
            boolean isOptional, Class<V> returnType)
        throws EnterpriseException {
        if (propNameObj == null || props == null || returnType == null) {
            logger.error("Argument is invalid"
                    + " - propertyName, properties or class type is empty");
            throw new IllegalArgumentException();
        }
        Object value = null;
        IProperty prop = null;
        // try to get the property
        prop = props.getProperty(propNameObj);
        if (prop == null && isOptional) {
            return null;
        }
        if (prop == null) {
            throw new EnterpriseException(
                    "CRC00000102", propNameObj + " is not found",
                    EnterpriseRepositoryResources.getFactory(),
                    "NoSuchProperty");
        }
        value = prop.getValue();
        // A property that exists but holds null returns null even when isOptional is false.
        // Callers cannot tell this apart from an absent optional property.
        if (value == null) {
            return null;
        }
        return (V) value;

    }

    /**
     * Fetches the file at argIndex through the controller. With isHaveDefault true, a null result
     * or a controller EnterpriseException both end in a null return; with it false, either case
     * throws.
     */
    protected byte[] getPropertyFile(int argIndex, boolean isHaveDefault)
            throws EnterpriseException {
        if (argIndex < 0) {
            logger.error("Argument is invalid - fileIndex");
            throw new IllegalArgumentException();
        }
        if (this.pluginState != RepositoryPluginState.INITIALIZED_FOR_LOADING
                && this.pluginState != RepositoryPluginState.LOADED) {
            throw new EnterpriseException(
                    "CRC00000108",
                    "cannot get plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        if (this.internalInfoObject == null) {
            throw new EnterpriseException(
                    "CRC00000109",
                    "infoobject is not initialized",
                    EnterpriseRepositoryResources.getFactory(),
                    "PluginNotInitialized");
        }
        byte[] data = null;
        try {
            data = ((RepositoryPluginControllerBase) this.pluginController)
                    .retrieveFileByIndex(argIndex, this.internalInfoObject);
            // This throw is caught by the catch below, and since isHaveDefault is false there it
            // is rethrown unchanged.
            if (data == null && !isHaveDefault) {
                throw new EnterpriseException(
                        "CRC00000110",
                        "Unable to get a valid input stream",
                        EnterpriseRepositoryResources.getFactory(),
                        "FailedGetInputStream");
            }
        } catch (EnterpriseException e) {
            // If the controller threw, data was never assigned, so a swallowed error returns null.
            if (!isHaveDefault) {
                throw e;
            }
        }
        return data;
    }
    
    public RepositoryPluginState getPluginState() {
        return this.pluginState;
    }

    /**
     * All four setters accept only UNINITIALIZED and INITIALIZED_FOR_SAVING. Values set before
     * setInfoObject are kept and written by save; after a save they are rejected until a new info
     * object is attached.
     */
    public void setObjectName(String name) throws EnterpriseException {
        if (this.pluginState != RepositoryPluginState.UNINITIALIZED
                && this.pluginState != RepositoryPluginState.INITIALIZED_FOR_SAVING) {
            throw new EnterpriseException(
                    "CRC00000111",
                    "cannot set plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        this.objectName = name;
    }

    public void setAuthorName(String author) throws EnterpriseException {
        if (this.pluginState != RepositoryPluginState.UNINITIALIZED
                && this.pluginState != RepositoryPluginState.INITIALIZED_FOR_SAVING) {
            throw new EnterpriseException(
                    "CRC00000112",
                    "cannot set plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        this.authorName = author;
    }

    public void setDescription(String desp) throws EnterpriseException {
        if (this.pluginState != RepositoryPluginState.UNINITIALIZED
                && this.pluginState != RepositoryPluginState.INITIALIZED_FOR_SAVING) {
            throw new EnterpriseException(
                    "CRC00000113",
                    "cannot set plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        this.description = desp;
    }

    public void setLocale(Locale locale) throws EnterpriseException {
        if (this.pluginState != RepositoryPluginState.UNINITIALIZED
                && this.pluginState != RepositoryPluginState.INITIALIZED_FOR_SAVING) {
            throw new EnterpriseException(
                    "CRC00000114",
                    "cannot set plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        this.locale = locale;
    }

    /**
     * Used by save and performs no state check. A null value is still passed to setProperty.
     */
    private void addPropertyValue(IProperties props,
            String propertyNameOrID, Object propertyValue)
            throws EnterpriseException {
        if (propertyNameOrID == null || props == null) {
            logger.error("Argument is invalid"
                    + " - propertyName or properties is empty");
            throw new IllegalArgumentException();
        }
        props.setProperty(propertyNameOrID, propertyValue);
    }

    /**
     * Writes a top-level property by numeric id. Loading states are rejected; UNINITIALIZED passes
     * the state check but then fails with CRC00000116 because no info object is attached.
     * INITIALIZED_FOR_SAVING and SAVED both write into the info object.
     */
    protected void addPropertyValue(Integer propID, Object propValue)
            throws EnterpriseException {
        if (propID == null) {
            logger.error("Argument is invalid"
                    + " - propertyID is empty");
            throw new IllegalArgumentException();
        }
        if (this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING
                || this.pluginState == RepositoryPluginState.LOADED) {
            throw new EnterpriseException(
                    "CRC00000115",
                    "cannot set plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        if (this.internalInfoObject == null) {
            throw new EnterpriseException(
                    "CRC00000116",
                    "infoobject is not initialized",
                    EnterpriseRepositoryResources.getFactory(),
                    "PluginNotInitialized");
        }
        String propNameStr = CePropertyID.idToName(propID);
        IProperties props = this.internalInfoObject.properties();
        props.setProperty(propNameStr, propValue);
    }

    /**
     * Writes one entry into the nested bag named by propID and creates the bag when it is absent.
     * The state rules and key conversion mirror addPropertyValue and
     * getPropertyValueFromProperties.
     */
    protected void addPropertyValueToProperties(Object propName,
            Integer propID, boolean isSubFieldIDInteger, Object propValue)
            throws EnterpriseException {
        if (propName == null) {
            logger.error("Argument is invalid"
                    + " - propertyID is empty");
            throw new IllegalArgumentException();
        }
        if (isSubFieldIDInteger && !(propName instanceof Integer)) {
            throw new IllegalArgumentException(
                    "propertyKey is not an integer");
        }
        if (this.pluginState == RepositoryPluginState.INITIALIZED_FOR_LOADING
                || this.pluginState == RepositoryPluginState.LOADED) {
            throw new EnterpriseException(
                    "CRC00000117",
                    "cannot set plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        if (this.internalInfoObject == null) {
            throw new EnterpriseException(
                    "CRC00000118",
                    "infoobject is not initialized",
                    EnterpriseRepositoryResources.getFactory(),
                    "PluginNotInitialized");
        }
        String propNameStr = CePropertyID.idToName(propID);
        IProperties props = this.internalInfoObject.properties();
        // Read as optional, so a missing bag yields null here instead of CRC00000102 and leads to
        // its creation below.
        IProperties innerProps = getPropertyValue(props, propNameStr, true,
                IProperties.class);
        IProperty tempProp = null;
        if (innerProps == null) {
            // create the missing properties bag
            tempProp = props.add(propNameStr, null,
                    134217728);
            if (tempProp == null) {
                throw new EnterpriseException(
                        "CRC00000119", propNameStr + " cannot be added",
                        EnterpriseRepositoryResources.getFactory(),
                        "FailedAddProperty");
            }
            // need to get the properties out again
            innerProps = (IProperties) tempProp.getValue();
        }
        // The existing-bag path never reaches this check with null. It catches a newly added
        // property whose value came back null.
        if (innerProps == null) {
            throw new EnterpriseException(
                    "CRC00000120", propNameStr + " cannot be added",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedAddProperty");
        }
        // Integer keys are turned into names exactly as on the read side; other keys go to
        // setProperty unchanged.
        if (isSubFieldIDInteger) {
            String propValueNameStr = CePropertyID
                    .idToName((Integer) propName);
            innerProps.setProperty(propValueNameStr, propValue);
        } else {
            innerProps.setProperty(propName, propValue);
        }
    }

    /**
     * Files can be added in INITIALIZED_FOR_SAVING and also after save in SAVED. The index is
     * passed to the controller as given, whereas getPropertyFile rejects negative indexes itself.
     */
    protected void addPropertyFile(int argIndex, byte[] data)
            throws EnterpriseException {
        if (data == null) {
            logger.error("Argument is invalid - data");
            throw new IllegalArgumentException();
        }
        if (this.pluginState != RepositoryPluginState.INITIALIZED_FOR_SAVING
                && this.pluginState != RepositoryPluginState.SAVED) {
            throw new EnterpriseException(
                    "CRC00000121",
                    "cannot set plugin attributes and fields due to invalid state: "
                            + this.pluginState,
                    EnterpriseRepositoryResources.getFactory(),
                    "InvalidOperationAtCurrentPluginState");
        }
        if (this.internalInfoObject == null) {
            throw new EnterpriseException(
                    "CRC00000122",
                    "infoobject is not initialized",
                    EnterpriseRepositoryResources.getFactory(),
                    "PluginNotInitialized");
        }
        ((RepositoryPluginControllerBase) this.pluginController)
                .addFileByIndex(argIndex, data, this.internalInfoObject);

    }

	/**
	 * Delegates to the controller through the same cast as the file helpers, with no state check.
	 */
	protected String getCMSName() throws EnterpriseException {
        return ((RepositoryPluginControllerBase) this.pluginController)
                .getCMSName();
    }

	/**
	 * Leaves both state and fields unchanged; subclasses override it to add work.
	 */
	public void loadFromFRS() throws EnterpriseException {
		//Dummy implementation
		
	}

	/**
	 * The deleteFileOnSave flag is ignored here, and state and fields are left unchanged.
	 */
	public void saveToFRS(boolean deleteFileOnSave) throws EnterpriseException {
		//Dummy implementation
		
	}
	
    /**
     * No state check; it returns whatever a subclass or caller last stored, possibly null.
     */
    public T getInternalObject() {
        return this.internalObject;
    }

    public void setInternalObject(T internalObject) {
        this.internalObject = internalObject;
    }
    
	/**
	 * Ignores both arguments and leaves the dependencies set as it was passed in.
	 */
	public void buildRelations(RelationType.Type depType,
			Set<Integer> dependencies) throws EnterpriseException {
		//dummy implementation
		
	}
}
