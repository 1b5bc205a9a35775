package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description of an element of a Bi Platform repository. Every element has a title and can potentially have an
 * associated file. The behaviour that this element exposes depends upon its IInfokind. For example, some InfoKinds
 * represent objects that potentially have data associated with it, as in the case with Web Intelligence documents.
 * Some InfoKinds represent object that can be scheduled to run at some later time, as in the case of Web Intelligence
 * documents. Finally, some kinds represent collections of InfoObjects, as in the case of InfoFolders.
 * 
 * 
 * 
 */
public interface IInfoObject
{

    /**
     * The values match those listed for getCommitLevel() and setCommitLevel(); only 0, 1 and 2 are
     * supported, so any new value must be accepted by both.
     */
    public interface CommitLevel
    {
        /**
         * Last write wins.
         */
        int COMMIT_LAST_WRITE_WINS = 0;

        /**
         * Only one write to commit is allowed.
         */
        int COMMIT_FIRST_WRITE_WINS = 1;

        /**
         * Explicit conflict resolution is required.
         */
        int GENTLE_COMMIT = 2;
    }

    /**
     * Returns the description of the InfoObject.
     * 
     * @return The description.
     * 
     */
    String getDescription();

    /**
     * Returns the description of an object in locale representation. Throws SDKException if this attribute's value is
     * not available for the specified locale and fallback locale is not specified as the default locale.
     * 
     * @param locale the locale for the ISO three-letter language abbreviation
     * @param useFallback whether or not to use the default locale if a translation is unavailable in the specified locale
     * @return The description
     */
    String getDescription(Locale locale, boolean useFallback) throws SDKException;

    /**
     * Returns the description of an object in locale representation. Throws SDKException if this attribute's value is
     * not available for the specified locale and default or fallback locale is not specified.
     * 
     * @param locale the locale for the ISO three-letter language abbreviation
     * @return The description
     * @throws SDKException if description is not available in specified locale & default/fallback is not used
     */
    String getDescription(Locale locale) throws SDKException;

    /**
     * gets list of locale for which this object has descriptions set.
     * 
     * @return list of locale
     * @throws SDKException
     */
    List<Locale> getDescriptionLocales() throws SDKException;

    /**
     * sets the default locale description of the infoobject.
     * 
     * @param val String
     */
    void setDescription(String val);

    /**
     * Returns the identifier for this object. This can be accessed without requesting the object
     * properties, or assigning its uid to an IProperty object.
     * 
     * @return The identifier for this object.
     */
    int getID();

    /**
     * Returns true if this infoobject is instance, and false otherwise.
     * 
     * @return True if this object is an instance, and false if not.
     */
    boolean isInstance();

    /**
     * Returns the ID of the InfoObject that is this object's parent in the InfoStore.
     * 
     * @return The ID of the parent folder containing this InfoObject.
     */
    int getParentID();

    /**
     * Sets the parentid of this infoobject, hence setting the location or containing infoobject
     * 
     * @param inVal The ID of the parent object to set for this object.
     */
    void setParentID(int inVal);

    /**
     * Returns the unique cluster id of the parent folder containing this InfoObject.
     * 
     * @return The cluster unique identifier of the parent folder.
     * @exception SDKException
     */
    String getParentCUID() throws SDKException;

    /**
     * Returns the globally unique identifier (GUID) for this object.
     * 
     * @return The GUID of this infoobject.
     */
    String getGUID() throws SDKException;

    /**
     * Returns the infostore cluster unique identifier (CUID) for this object. An InfoObject CUID is an identifier
     * which is unique across other repositories in a deployment cluster. This can be accessed without requesting the
     * object properties, or assigning its uid to an IProperty object.
     * 
     * @return The CUID of this infoobject.
     */
    String getCUID() throws SDKException;

    /**
     * Returns the RUID of this object.
     * 
     * @return The RUID of this infoobject.
     */
    String getRUID() throws SDKException;

    /**
     * get the kind of this object. This can be used to determine the properties this object supports.
     * 
     * @return The kind of this infoobject.
     */
    String getKind() throws SDKException;

    /**
     * Gets the name of the owner of this InfoObject.
     * 
     * @return The current owner of this object.
     * @exception SDKException of ErrorCode JS_NO_SECURITY_INFO
     */
    String getOwner() throws SDKException;

    /**
     * Gets the userid of the owner of this InfoObject.
     * 
     * @return The current owner of this object.
     * @exception SDKException of ErrorCode JS_NO_SECURITY_INFO
     */
    int getOwnerID() throws SDKException;

    /**
     * Gets the title of the InfoObject.
     * 
     * @return The title of the InfoObject.
     */
    String getTitle();

    /**
     * Returns the title of an object in locale representation. Throws SDKException if this attribute's value is not
     * available for the specified locale and fallback locale is not specified as the default locale.
     * 
     * @param locale the locale for the ISO three-letter language abbreviation
     * @param useFallback whether to use the default locale if a translation is unavailable in the specified locale
     * @return The title
     * @throws SDKException if title is not available in specified locale & default/fallback is not used
     */
    String getTitle(Locale locale, boolean useFallback) throws SDKException;

    /**
     * Returns the title of an object in locale representation. Throws SDKException if this attribute's value is not
     * available for the specified locale and default/fallback is not set.
     * 
     * @param locale the locale for the ISO three-letter language abbreviation
     * @return The title
     * @throws SDKException if title is not available in specified locale & default/fallback is not used
     */
    String getTitle(Locale locale) throws SDKException;

    /**
     * gets list of locale for which this object has title set.
     * 
     * @return list of locale
     * @throws SDKException
     */
    List<Locale> getTitleLocales() throws SDKException;

    /**
     * Sets the title of the InfoObject.
     * 
     * @param val Title to set.
     */
    void setTitle(String val);

    /**
     * Retrieves the scheduling properties of this InfoObject. Details are available at the interface.
     * 
     * @return The scheduling information.
     * 
     */
    ISchedulingInfo getSchedulingInfo();

    /**
     * returns latest security info of infoobject.
     * 
     * @return ISecurityInfo
     */
    ISecurityInfo getSecurityInfo();

    /**
     * Retrieves the security information for this InfoObject. See the ISecurityInfo2 for more details about object
     * access.
     * 
     * @return The security information for this InfoObject.
     * @exception SDKException
     */
    ISecurityInfo2 getSecurityInfo2() throws SDKException;

    /**
     * This property is a common property which many InfoObjects support, and represents the last time the object was
     * updated.
     * 
     * @return The last update time.
     */
    Date getUpdateTimeStamp() throws SDKException;

    /**
     * Retrieves the properties associated with this InfoObject. Details are available at the interface.
     * 
     * @return The properties associated with this InfoObject.
     */
    IProperties properties();

    /**
     * Returns the IDs of the properties which clients can possibly read from this object.
     * 
     * @return All property IDs readable by clients from this object.
     */
    Integer[] propertyIDs();

    /**
     * retrieve the property set indicated for this object if it was not populated on initial retrieve from the data
     * layer.
     * 
     * @param propSet indicates which propertyset to retrieve for this object.
     */
    void retrievePropertySet(int propSet) throws SDKException;

    /**
     * Retrieves the parent object, given the fact that the correct parent information has been properly established
     * prior to the call.
     * 
     * @return The parent
     * @throws SDKException
     */
    IInfoObject getParent() throws SDKException;

    /**
     * Extends getParent() and retrieves the parent object, given the fact that the correct parent information has been
     * properly established prior to the call.
     * 
     * @return The parent
     * @throws SDKException
     */
    IInfoObject getParent(int readPropertySets) throws SDKException;

    /**
     * Returns the infostore progid (ProgID) for this object. An InfoObject ProgID is the identifier which tags an
     * object in the InfoStore as belonging to a group which has common properties.
     * 
     * @return The ProgID of this infoobject.
     */
    String getProgID() throws SDKException;

    /**
     * InfoStore infoobject can be stored as instances of another object such as a report template or a schedulingInfo
     * This returns the kind of this object
     * 
     * @return the "real" object type of SpecificKind
     */
    String getSpecificKind() throws SDKException;

    /**
     * InfoStore infoobject can be associated with a progid, and if the object instances of another object type, this is
     * the progid of the point in time of its creation, can have a durable compare tag.
     * 
     * @return the "real" object typeProgID
     */
    String getSpecificProgID() throws SDKException;

    /**
     * Returns the processing information of this InfoObject. Details are available at the interface.
     * 
     * @return The processing information of this InfoObject.
     * 
     */
    IProcessingInfo getProcessingInfo();

    /**
     * Unlocks this InfoObject immediately.
     * 
     * 
     */
    void unlockNow() throws SDKException;

    /**
     * Returns whether a lock is held on this InfoObject.
     * 
     * 
     */
    boolean isLockHeld() throws SDKException;

    /**
     * A description of the current state of the InfoObject.
     * 
     * @return Returns the current status of the InfoObject, which will change depending on who else is editing the
     *         object at the time.
     * @throws SDKException
     */
    ILockInfo getLockInfo() throws SDKException;

    /**
     * Returns whether this object is read-only.
     * 
     * @return True if the object is not updatable.
     * 
     */
    boolean isReadOnly();

    /**
     * Bit flags for applyDelta(String, int) and getDelta(int). PROPERTIES (1) and FILES (2) are
     * separate bits that can be OR'd together, giving 3 for both.
     */
    interface Delta
    {
        int PROPERTIES = 1;
        int FILES = 2;
        /**
         * 65535 has all 16 low bits set, so ALL includes PROPERTIES, FILES and any future flag
         * that fits in those bits.
         */
        int ALL = 65535;
    }

    /**
     * Applies the difference between a CMS and a client thick object to the server side one.
     * 
     * @param delta delta string
     * @return true if the delta changes were applied successfully to from the datalayer
     * @throws SDKException
     */
    boolean applyDelta(String delta) throws SDKException;

    /**
     * Applies the difference between a CMS and a client thick object to the server side one.
     * 
     * @param delta delta string
     * @param flags flag indicating what part of the object to apply the delta to
     * @throws SDKException
     * @return true if the delta changes were applied successfully to from the datalayer
     */
    boolean applyDelta(String delta, int flags) throws SDKException;

    /**
     * Returns the delta of this object.
     * 
     * @return xsd in string notation
     */
    String getDelta() throws SDKException;

    /**
     * flag indicates what part of the object to create the delta from
     * 
     * @param flags int
     * @return String
     * @throws SDKException
     */
    String getDelta(int flags) throws SDKException;

    /**
     * The flag that indicates whether the object has unsaved changes to properties or files.
     * 
     * @return True if the object has non-persistent changes made to files or properties.
     */
    boolean isDirty();

    /**
     * All InfoObjects can potentially have keywords associated with them. This aids in searches and the allocation of
     * resources via the InfoStore.
     * 
     * @return Keyword associated with this InfoObject.
     */
    String getKeyword();

    /**
     * All InfoObjects can potentially have keywords associated with them. This aids in searches and the allocation of
     * resources via the InfoStore.
     * 
     * @param value The Keyword to associate with this InfoObject.
     * @throws SDKException
     */
    void setKeyword(String value) throws SDKException;

    /**
     * gets the files associated withthis object
     * 
     * @return returns a collection of object representing all files associated with object
     * @throws SDKException
     */
    IFiles getFiles() throws SDKException;

    /**
     * gets the collection of all source files associated with this object
     * 
     * @param option LocaleOption
     * @return IFiles
     * @throws SDKException
     */
    IFiles getSourceFiles(LocaleOption option) throws SDKException;

    /**
     * Gets the localized files associated with this object
     * 
     * @param locale Locale
     * @param option LocaleOption
     * @return IFiles
     * @throws SDKException
     */
    IFiles getFiles(Locale locale, LocaleOption option) throws SDKException;

    /**
     * Returns the locales for which localized files are available Just one entry in the list specifies source data
     * 
     * @return list of locales
     * @throws SDKException
     */
    List<Locale> getFileLocales() throws SDKException;

    /**
     * Removes the localized files associated with this object for the particular locale
     * 
     * @param locale Locale
     * @return the collection of files removed
     * @throws SDKException thrown when source locale data is removed
     */
    IFiles removeFiles(Locale locale) throws SDKException;

    /**
     * Shortcut to removeFiles(null) Removes the source files associated with this object
     * 
     * @return the collection of files removed
     * @throws SDKException
     */
    IFiles removeSourceFiles() throws SDKException;

    /**
     * Returns a flag describing the current commit state of the InfoObject. If you change a report, for example, its
     * commit level determines whether or not another person can save a report at the same time, and under what
     * conditions. Only three values are supported, 0: last write wins 1:first write wins 2:gentle commit
     * 
     * @throws SDKException
     * @return int
     */
    int getCommitLevel() throws SDKException;

    /**
     * Set the commit level of the infoobject. Only three values are supported, 0: last write wins 1:first write wins
     * 2:gentle commit
     * 
     * @param commitLevelVal value to set, 0, 1, or 2
     * @throws SDKException
     */
    void setCommitLevel(int commitLevelVal) throws SDKException;

    /**
     * saves this instance of the data to the datalayer
     * 
     * @throws SDKException
     */
    void save() throws SDKException;

    /**
     * Deletes this info object and its instances.
     * 
     * @throws SDKException
     */
    void deleteNow() throws SDKException;

    /**
     * Releases pessimistic locks held by this InfoObject. Any changes made after the last save are not persisted to the
     * data layer.
     */
    void releaseLock();

    /**
     * Array of valid accessor constants for retrieving InfoObject attributes. These values can be OR'd together to
     * retrieve the appropriate information.
     * 
     * @see IProperties
     * 
     */
    interface PropertySet
    {
        /**
         * Base property collection which is shared by all IInfoObjects.
         */
        int DEFAULT = 1;

        /**
         * Property collection which is shared by all InfoObjects of Standard Category.
         */
        int STANDARD = 2;

        /**
         * Property collection which is shared by all SchedulableObjects of Standard Category.
         */
        int SCHEDULE = 4;

        /**
         * Convenience field to refer to the default, standard, and schedule properties.
         */
        int ALL = 7;
    }

    /**
     * Array of valid InfoObject LockStatus constants.
     * 
     * @see IInfoObject#getLockInfo()
     * 
     */
    interface LockStatus
    {
        /**
         * The InfoObject has no pessimistic locks.
         */
        int UNLOCKED = 0;

        /**
         * The InfoObject is locked by a user within the same session.
         */
        int LOCKED_BY_THIS_SESSION = 1;

        /**
         * The InfoObject is locked by another user.
         */
        int LOCKED_BY_ANOTHER_SESSION = 2;

        /**
         * An ancestor of this InfoObject has a pessimistic lock by another user within the same session.
         */
        int ANCESTOR_LOCKED_BY_THIS_SESSION = 3;

        /**
         * An ancestor of this InfoObject has a pessimistic lock by another user.
         */
        int ANCESTOR_LOCKED_BY_ANOTHER_SESSION = 4;
    }

    /**
     * Returns the TenantID of this object
     */
    int getTenantID() throws SDKException;

    /**
     * Sets the TenantID for this object
     * 
     * @param tenantid
     * @throws SDKException
     */
    void setTenantID(int tenantid) throws SDKException;

    /**
     * Clears the tenantid for this object
     * 
     * @throws SDKException
     */
    void clearTenantID() throws SDKException;

    /**
     * Locale Options for internal descritpion, title and files
     * 
     */
    enum LocaleOption
    {
        /**
         * Locale options taken by getSourceFiles() and getFiles(Locale, LocaleOption).
         */
        DEFAULT, FALLBACK, CREATE_IF_NOT_EXIST
    }

    /**
     * Read/unread marker. The setter below declares no SDKException, while this getter does.
     */
    public boolean isMarkedAsRead() throws SDKException;

    /**
     * Records the read marker on this object.
     */
    public void setMarkedAsRead(boolean mark);

}
