/*
 * Models an event info object and keeps its state in the inherited property bag. Alert settings
 * are read and written through wrapper objects built over nested bags the first time they are
 * asked for. prepareCommit runs just before saving: for a new generic event it fills in the
 * specific object type and the parent folder, it rejects an override whose email and inbox
 * delivery are both disabled, and on a trigger commit it copies the default alert messages.
 * updateInfoObject and updateTopLevelRights upgrade objects from source versions below 1400. All
 * instances share one static cache of event server names.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

import com.torvevia.sdk.plugin.desktop.common.IAlertDeliveryConfigurations;
import com.torvevia.sdk.plugin.desktop.common.IAlertSubscriptions;
import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.torvevia.sdk.plugin.desktop.common.internal.AlertDeliveryConfigurations;
import com.torvevia.sdk.plugin.desktop.common.internal.AlertSubscriptions;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerPropertySet;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoObject;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.event.IEvent;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Either a generic event or, through AbstractEvent subclasses, a specific kind. The wrapper fields
 * stay null until their getter first runs, and every later call returns the same wrapper, so edits
 * made through it land in properties().
 */
class Event extends AbstractInfoObject implements IEvent, IEventInternal
{
    /**
     * Each of these wrappers is built over a bag from properties() and is never rebuilt, so a
     * wrapper made while the object is new keeps the settings it was built with.
     */
    private AlertSubscriptions m_subscriptions;
    private ObjectRelatives m_exclusions;
    private IAlertDeliveryConfigurations m_deliveryConfigs;
    private Set<Integer> m_notifications;
    /**
     * hasTriggerAlertMessages checks only this field, so messages count only if
     * addTriggerAlertMessage was called on this instance.
     */
    private List<String> m_triggerMessages;
    private ITriggerAlertPersonalizations m_triggerPersns;
    private List<String> m_defaultMessages;
    /**
     * getObjectRelatives returns this set, and prepareCommit passes it to processObjectRelatives
     * when an existing object is committed; it starts empty.
     */
    private Set m_objectRelatives = new HashSet();

    /**
     * Process-wide cache of event server friendly names that updateFileEventServer fills on its
     * first run. The compareAndSet there makes all Event instances share whichever list was stored
     * first; nothing in this class clears it.
     */
    private static AtomicReference<List<String>> allDestEventServerFriendlyNamesRef = new AtomicReference();

    /**
     * Default SI_TYPE set by initialize. It is not one of the codes 0, 1 and 2 handled by
     * getEventInterface, getSpecificKindFromEventType and checkParent, and those methods throw
     * UnexpectedValue when they reach their switch with it.
     */
    private static final int EVENT_TYPE_OTHER = 13;
    /**
     * Object type of a generic event. updateObjectType replaces it only while the object still has
     * this type, and checkParent treats a parent ID equal to it like an unset parent ID of 0.
     */
    private static final int EVENT_OBTYPE = 21;

    /**
     * This is a magic string for the migration code. This magic id means that
     * the top level folder of this object is the event folder, the name of
     * which differs by the type of event, ie. the parent folder of a file event
     * is the file event folder, etc. By processing this CUID separately, we
     * fix the parent to be the proper event sub folder.
     */
    private static final String SEC_CUID_EVENT_FOLDER = "AccQcXgPa09ItUYKNpuwo6A";

    /**
     * Event Top-Level Folder
     */
    @Deprecated
    public static final Integer SEC_ID_EVENT_FOLDER = new Integer(EVENT_OBTYPE);

    /**
     * super.initialize must run first so that properties() exists before the defaults below are
     * written.
     */
    public void initialize(ISecuritySession session, IInfoObjects collection,
            ObjectID_Ex id, short type) throws SDKException
    {
        super.initialize(session, collection, id, type);

        // events are always system objects
        setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
        // 50 is one of the three values that setAlertImportance accepts; any other value would
        // throw here.
        setAlertImportance(50);
        setEventType(EVENT_TYPE_OTHER);
        // The result is discarded; the call only builds and caches the delivery-configuration
        // wrapper in m_deliveryConfigs so later calls reuse it.
        getAlertDeliveryConfigurationOverride();
    }

    public String getEventName()
    {
        Property prop = (Property) getProperty(PropertyIDs.SI_NAME);
        return prop.getString();
    }

    public void setEventName(String newEventName)
    {
        setProperty(PropertyIDs.SI_NAME, newEventName);
    }

    public int getEventType()
    {
        Property prop = (Property) getProperty(PropertyIDs.SI_TYPE);
        return prop.getInt();
    }

    public void setEventType(int newEventType)
    {
        setProperty(PropertyIDs.SI_TYPE, new Integer(newEventType));
    }

    /**
     * Returns a view typed by SI_TYPE. A specialized subclass returns itself; a generic event
     * returns a new object of the matching kind, for example type 2 gives a ScheduleEvent. Each
     * call on a generic event builds a new delegate.
     */
    public Object getEventInterface() throws SDKException
    {
        if (this instanceof AbstractEvent)
        {
            // if we're already the specialized type, just return
            return this;
        }

        IInternalInfoObject delegate;
        int eventType = getEventType();
        switch (eventType)
        {
        case 1:
            delegate = new FileEvent();
            break;
        case 2:
            delegate = new ScheduleEvent();
            break;
        case 0:
            delegate = new UserEvent();
            break;
        default:
            throw new SDKException.UnexpectedValue(PropertyIDs.SI_TYPE,
                    eventType);
        }

        // The new object receives this instance through useAsDelegate before the caller gets it.
        delegate.useAsDelegate(this);

        return delegate;
    }

    /**
     * Replaces the generic object type with the type the plugin manager reports for the kind name.
     * For example, event type 0 maps to "UserEvent", and the type of that plugin becomes this
     * object's type. Any object type other than 21 is left as it is.
     */
    private void updateObjectType(int eventType) throws SDKException
    {
        int objType = getObjType();
        if (objType != EVENT_OBTYPE)
        {
            // if we were explicitly given a type, don't try to update to
            // anything
            return;
        }

        // enable specialize events to be created directly, and save them as the
        // correct specific object kind
        String specificKind = getSpecificKindFromEventType(eventType);
        IPluginMgr pluginMgr = this.getInfoStore().getPluginMgr();
        IPluginInfo pluginInfo = pluginMgr.getPluginInfo(specificKind);
        this.setObjType(pluginInfo.getType());
    }

    /**
     * Maps event type codes to plugin kind names. updateObjectType and the migration code both use
     * this one mapping, so the object type and SI_SPECIFIC_KIND always agree.
     */
    private String getSpecificKindFromEventType(int eventType) throws SDKException
    {
        switch (eventType)
        {
        case 1:
            return "FileEvent";
        case 0:
            return "UserEvent";
        case 2:
            return "ScheduleEvent";
        default:
            throw new SDKException.UnexpectedValue("SI_TYPE",
                    eventType);
        }
    }

    /**
     * Assigns a per-type folder CUID only when the parent looks unset. That means the parent ID is
     * 0 or 21, and the parent CUID is null or the generic event folder CUID. Because the switch
     * comes after both early returns, an unknown type only throws when the parent is unset.
     */
    private void checkParent(int eventType) throws SDKException
    {
        // if not already set, set the parent id
        int parentID = getParentID();
        if (parentID != 0 && parentID != EVENT_OBTYPE)
        {
            // we already have a parent id set, so just return
            return;
        }

        // also check parent cuid
        String parentCUID = properties().getString(PropertyIDs.SI_PARENT_CUID);

        if (parentCUID != null
                && !parentCUID.equals(Event.SEC_CUID_EVENT_FOLDER))
        {
            // we already have a parent cuid set and it isn't the generic events
            // folder, just return
            return;
        }

        // A file event with parent ID 0 and no parent CUID receives the first CUID below. A
        // schedule event receives the same one, and a user event receives the second.
        switch (eventType)
        {
        case 1:
            parentCUID = "Ad33dnu6S31KpxWnUhCvfmI";
            break;
        case 2:
            // schedule events use the same folder as file events
            parentCUID = "Ad33dnu6S31KpxWnUhCvfmI";
            break;
        case 0:
            parentCUID = "AbIsTsCwL39FuGEsmkArHdU";
            break;
        default:
            throw new SDKException.UnexpectedValue(PropertyIDs.SI_TYPE,
                    eventType);
        }

        setProperty(PropertyIDs.SI_PARENT_CUID, parentCUID);
    }

    /**
     * Throws only when both the email and the inbox configuration exist and both are disabled. For
     * example, a disabled email configuration with no inbox configuration passes. Nothing is
     * checked unless hasAlertDeliveryConfigurationOverride returns true.
     */
    private void checkAlertDeliveryConfiguration() throws SDKException
    {
        if (!hasAlertDeliveryConfigurationOverride())
        {
            // only check when an override exists
            return;
        }

        // if both configurations are present and disabled, we throw
        IAlertDeliveryConfigurations config = getAlertDeliveryConfigurationOverride();
        if (config.hasEmailConfiguration()
                && config.getEmailConfiguration().isEnabled() == false)
        {
            if (config.hasInboxConfiguration()
                    && config.getInboxConfiguration().isEnabled() == false)
            {
                throw new SDKException.UnexpectedValue(
                        PropertyIDs.SI_ALERT_DELIVERY_CONFIG, null);
            }
        }
    }

    /**
     * Runs before a save. A new object must already have SI_TYPE, and a new generic event then
     * gets its object type fixed before its parent; an existing object has its object relatives
     * processed. The delivery check and the default-message copy run in both cases.
     */
    protected void prepareCommit() throws SDKException
    {
        boolean isNew = this.isNew();
        if (isNew)
        {
            // verify that the type property has been set
            IProperty prop = this.getProperty(PropertyIDs.SI_TYPE);
            if (prop == null)
            {
                throw new SDKException.UnexpectedValue(PropertyIDs.SI_TYPE,
                        null);
            }

            // Specialized subclasses skip this step, so their object type and parent are left as
            // set.
            if (!(this instanceof AbstractEvent))
            {
                int eventType = ((Property) prop).getInt();

                this.updateObjectType(eventType);
                this.checkParent(eventType);
            }
        }
        else
        {
            processObjectRelatives(getObjectRelatives());
        }

        checkAlertDeliveryConfiguration();
        // Default messages are copied only on a trigger commit (see trigger) when no messages were
        // added through this instance, so explicitly added messages are never mixed with the
        // defaults.
        if (isTriggerCommit() && !hasTriggerAlertMessages()
                && hasDefaultAlertMessages())
        {
            List<String> messages = getDefaultAlertMessages();
            for (String message : messages)
            {
                addTriggerAlertMessage(message);
            }
        }
    }

    /**
     * Wraps the inherited listener in an EventClosure only for listener type 2; every other type
     * gets the inherited listener unchanged.
     */
    public IInfoObjectEventListener getInfoObjectEventListener(int type)
    {
        IInfoObjectEventListener superListener = super
                .getInfoObjectEventListener(type);
        if (type == 2)
        {
            // wrap the inherited listener for this event type
            superListener = new EventClosure(this, superListener);
        }

        return superListener;
    }

    public Set getObjectRelatives()
    {
        return m_objectRelatives;
    }

    public boolean isAlertEnabled()
    {
        return properties().getBoolean(PropertyIDs.SI_ALERT_ENABLED);
    }

    public void setAlertEnabled(boolean enabled)
    {
        properties().setProperty(PropertyIDs.SI_ALERT_ENABLED, enabled);
    }

    public int getAlertImportance()
    {
        return properties().getInt(PropertyIDs.SI_ALERT_IMPORTANCE);
    }

    /**
     * Only 25, 50 and 75 are accepted. Any other value throws InvalidArg before the property is
     * written, so the stored importance stays as it was.
     */
    public void setAlertImportance(int importance) throws SDKException
    {
        if (importance != 75
                && importance != 50
                && importance != 25)
        {
            throw new SDKException.InvalidArg(importance);
        }

        properties().setProperty(PropertyIDs.SI_ALERT_IMPORTANCE, importance);
    }

    /**
     * Built once over this object with the property names used for subscriber listing and for add,
     * delete and update operations; the null argument fills a slot that has no property name.
     */
    public IAlertSubscriptions getAlertSubscriptions() throws SDKException
    {
        if (m_subscriptions == null)
        {
            m_subscriptions = new AlertSubscriptions();
            m_subscriptions.initialize(this,
                    "SI_EVENT_SUBSCRIBERS",
                    "SI_ADM_ADD_EVENT_SUBSCRIBERS",
                    "SI_ADM_DEL_EVENT_SUBSCRIBERS", null,
                    "SI_ADM_UPD_EVENT_SUBSCRIBERS",
                    true, false);
        }

        return m_subscriptions;
    }

    /**
     * The isNew() value is read only when the wrapper is first built, so a wrapper created before
     * the first commit keeps the value it had then.
     */
    public Set<Integer> getExcludedSubscribers() throws SDKException
    {
        if (m_exclusions == null)
        {
            m_exclusions = new ObjectRelatives();
            m_exclusions.initialize(properties(),
                    "SI_EVENT_EXCLUDED_SUBSCRIBERS",
                    "SI_ADM_ADD_EVENT_EXCLUDED_SUBSCRIBERS",
                    "SI_ADM_DEL_EVENT_EXCLUDED_SUBSCRIBERS", null,
                    null, false, true, false,
                    this.isNew());
        }

        return m_exclusions;
    }

    /**
     * Three checks decide whether an override exists: the key must be present, the property must
     * not carry the DELETE flag, and at least one of the email or inbox configurations must exist.
     */
    public boolean hasAlertDeliveryConfigurationOverride()
    {
        // check to see if we (should) have a delivery configurations override
        Integer key = PropertyIDs.SI_ALERT_DELIVERY_CONFIG;
        if (!properties().containsKey(key))
        {
            return false;
        }
        IProperty prop = properties().getProperty(key);
        // A property marked for deletion is treated as having no override even though the key
        // exists.
        if ((prop.getFlags() & IProperty.DELETE) != 0)
        {
            return false;
        }

        // verify that at least one override exists
        getAlertDeliveryConfigurationOverride();
        // Example: the key is present and not flagged for deletion, but neither configuration
        // exists, so the result is false.
        return m_deliveryConfigs.hasEmailConfiguration()
                || m_deliveryConfigs.hasInboxConfiguration();
    }

    public IAlertDeliveryConfigurations getAlertDeliveryConfigurationOverride()
    {
        if (m_deliveryConfigs == null)
        {
            // The true argument is passed here and in several getters below; getAlertNotifications
            // passes no such flag and instead throws when the bag is null.
            IProperties props = properties().getProperties(
                    PropertyIDs.SI_ALERT_DELIVERY_CONFIG, true);
            m_deliveryConfigs = new AlertDeliveryConfigurations(props, true);
        }

        return m_deliveryConfigs;
    }

    /**
     * Only the two nested configurations are removed; this method does not delete the
     * SI_ALERT_DELIVERY_CONFIG key itself.
     */
    public void removeAlertDeliveryConfigurationOverride()
    {
        // ensure that property object exists, then remove email and inbox
        // overrides
        getAlertDeliveryConfigurationOverride();
        m_deliveryConfigs.removeEmailConfiguration();
        m_deliveryConfigs.removeInboxConfiguration();
    }

    /**
     * Builds the Integer set over the notifications bag once. If the bag is missing, the method
     * throws PropertyNotFound and leaves m_notifications null, so the next call checks again.
     */
    public Set<Integer> getAlertNotifications() throws SDKException
    {
        if (m_notifications == null)
        {
            IProperties props = properties().getProperties(
                    PropertyIDs.SI_EVENT_ALERTNOTIFICATIONS);
            if (props == null)
            {
                throw new SDKException.PropertyNotFound(
                        PropertyIDs.SI_EVENT_ALERTNOTIFICATIONS);
            }

            m_notifications = new IntegerPropertySet((PropertyBag) props, true);
        }

        return m_notifications;
    }

    /**
     * Reads the first entry of the SI_EVENT_SOURCE array bag. An empty array returns 0, and a
     * missing property throws PropertyNotFound. setEventSourceID writes this same array.
     */
    public int getEventSourceID() throws SDKException
    {
        Property prop = (Property) properties().get(PropertyIDs.SI_EVENT_SOURCE);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(
                    PropertyIDs.SI_EVENT_SOURCE);
        }

        PropertyBag bag = prop.getPropertyBag();
        PropertyArrayHelper<Integer> bagArr = new PropertyArrayHelper(
                bag, PropertyIDs.SI_TOTAL);
        if (bagArr.size() == 0)
        {
            return 0;
        }

        return bagArr.get(0);
    }

    /**
     * @see IEvent#trigger()
     */
    public void trigger()
    {
        // Stamps the trigger time and raises the SI_TRIGGER_COMMIT flag that isTriggerCommit reads
        // during prepareCommit.
        properties().setProperty(PropertyIDs.SI_DATE, new Date());
        properties().setProperty(PropertyIDs.SI_TRIGGER_COMMIT, true);
    }

    /**
     * Appends to the SI_ALERT_MESSAGES array through a wrapper built on the first call.
     * prepareCommit also calls this to copy default messages, which is why hasTriggerAlertMessages
     * can test m_triggerMessages directly.
     */
    public void addTriggerAlertMessage(String message)
    {
        if (m_triggerMessages == null)
        {
            IProperties props = properties().getProperties(
                    PropertyIDs.SI_ALERT_MESSAGES, true);
            m_triggerMessages = new PropertyArrayHelper((PropertyBag) props,
                    PropertyIDs.SI_TOTAL);
        }

        m_triggerMessages.add(message);
    }

    public void setTriggerEventSourceID(int objID)
    {
        properties().setProperty(PropertyIDs.SI_ALERT_SOURCE, objID);
    }

    public void setTriggerEventViewerURL(String url)
    {
        properties().setProperty(PropertyIDs.SI_VIEWER_URL, url);
    }

    /**
     * Built once over the SI_TRIGGER_ALERT_RECIPIENTS bag and reused on later calls.
     */
    public ITriggerAlertPersonalizations getTriggerAlertPersonalizations()
    {
        if (m_triggerPersns == null)
        {
            IProperties props = properties().getProperties(
                    PropertyIDs.SI_TRIGGER_ALERT_RECIPIENTS, true);
            m_triggerPersns = new TriggerAlertPersonalizations(
                    (PropertyBag) props);
        }

        return m_triggerPersns;
    }

    protected boolean isTriggerCommit()
    {
        return properties().getBoolean(PropertyIDs.SI_TRIGGER_COMMIT);
    }

    protected boolean hasTriggerAlertMessages()
    {
        return m_triggerMessages != null && !m_triggerMessages.isEmpty();
    }

    protected boolean hasDefaultAlertMessages()
    {
        return properties().containsKey(PropertyIDs.SI_DEFAULT_ALERT_MESSAGES);
    }

    /**
     * Built once over the SI_DEFAULT_ALERT_MESSAGES bag. prepareCommit calls this only after
     * hasDefaultAlertMessages has found the key.
     */
    public List<String> getDefaultAlertMessages()
    {
        if (m_defaultMessages == null)
        {
            IProperties props = properties().getProperties(
                    PropertyIDs.SI_DEFAULT_ALERT_MESSAGES, true);
            m_defaultMessages = new PropertyArrayHelper((PropertyBag) props,
                    PropertyIDs.SI_TOTAL);
        }

        return m_defaultMessages;
    }

    /**
     * A new wrapper is built on each call over the same properties as getEventSourceID. Clearing
     * before adding makes the given ID replace any earlier sources instead of being appended to
     * them.
     */
    public void setEventSourceID(int eventSourceID) throws SDKException
    {
        ObjectRelatives rels = new ObjectRelatives();
        rels.initialize(this.properties(), "SI_EVENT_SOURCE",
                "SI_ADM_ADD_EVENT_SOURCE",
                "SI_ADM_DEL_EVENT_SOURCE", null, null, false, false,
                false,
                this.isNew());
        rels.clear();
        rels.add(new Integer(eventSourceID));
    }

    /**
     * Upgrades objects whose source version is below 1400. It sets SI_SPECIFIC_KIND from the event
     * type and, for existing objects, sets the parent. It then adds the Event rights and, for file
     * events, rechecks the server. The returned result is new, and this method adds nothing to it.
     */
    public IMigrationUpdateResult updateInfoObject(int srcVersion,
            IMigrationSource source, IMigrationDestination destination,
            IMigrationStore store, Locale locale) throws SDKException
    {
        IMigrationUpdateResult result = store.newUpdateResultInstance();

        if (srcVersion < 1400)
        {
            // enable specialize events to be created directly, and save them as
            // the correct specific object kind
            IProperty typeProp = this.getProperty(PropertyIDs.SI_TYPE);
            if (null == typeProp)
            {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_TYPE);
            }

            int eventType = ((Property) typeProp).getInt();

            this.setProperty(PropertyIDs.SI_SPECIFIC_KIND,
                    this.getSpecificKindFromEventType(eventType));

            // An existing object keeps its old parent folder as its parent ID when one is stored;
            // only when none is stored is the per-type folder chosen by checkParent.
            if (!isNew())
            {
                Object existingParent = this.getProperty(
                        CePropertyID.SI_PARENT_FOLDER).getValue();
                if (null == existingParent)
                {
                    this.checkParent(eventType);
                }
                else
                {
                    this.setProperty(CePropertyID.SI_PARENTID,
                            existingParent);
                }
            }

            Event.updateRights(srcVersion, store, this);

            if (FILE_EVENT_TYPE == eventType)
            {
                this.updateFileEventServer(srcVersion, store);
            }
        }

        return result;
    }

    /**
     * For every explicit principal, each holder of right 6, in either its plain or its owner
     * variant, also gets right 1 of kind "Event" with the same granted scopes.
     * setGrantedIfRightAbsent keeps this from overwriting scopes that are already there.
     */
    private static void updateRights(int srcVersion, IMigrationStore store,
            IInfoObject infoObj) throws SDKException
    {
        IMigrationStore.IUnifiedExplicitPrincipals principals = store
                .wrapExplicitPrincipals(srcVersion, infoObj);
        for (IMigrationStore.IUnifiedExplicitPrincipal curPrincipal : principals)
        {
            // first, if we got Edit, grant right 1 of kind Event as well.
            IMigrationStore.IUnifiedRight editRight = curPrincipal
                    .getRight(6, "", false);
            if (null != editRight)
            {
                Event.setGrantedIfRightAbsent(curPrincipal,
                        1, "Event", false,
                        editRight.getGrantedScopes());
            }

            // and the same for the owner variant.
            IMigrationStore.IUnifiedRight editOwnerRight = curPrincipal
                    .getRight(6, "", true);
            if (null != editOwnerRight)
            {
                Event.setGrantedIfRightAbsent(curPrincipal,
                        1, "Event", true,
                        editOwnerRight.getGrantedScopes());
            }
        }
    }

    /**
     * Adds only the scopes the principal does not already have. Example: scopesToSet {a, b} and an
     * existing right with scopes {a} grant only {b}. If the existing right already covers every
     * scope, or scopesToSet is empty, nothing is created.
     */
    private static void setGrantedIfRightAbsent(
            IMigrationStore.IUnifiedExplicitPrincipal principal, int baseId, String kind,
            boolean isOwner, Set<String> scopesToSet) throws SDKException
    {
        if (scopesToSet.isEmpty())
        {
            // don't create right to just add nothing!
            return;
        }

        // don't touch any existing rights, so copy the set of scopes
        Set<String> scopesToAdd = new HashSet(scopesToSet);
        IMigrationStore.IUnifiedRight existingRight = principal.getRight(baseId, kind, isOwner);
        if (null != existingRight)
        {
            scopesToAdd.removeAll(existingRight.getScopes());
        }

        if (scopesToAdd.isEmpty())
        {
            // don't create right to just overwrite an existing one
            return;
        }

        // get or create the right and set the granted scopes.
        principal.addRight(baseId, kind, isOwner, scopesToAdd).setGranted(
                scopesToAdd, true);
    }

    /**
     * Applies the same rights upgrade to another object. An SDKException is recorded in
     * updateResult instead of thrown, so the migration can go on.
     */
    public void updateTopLevelRights(IMigrationUpdateResult updateResult,
            int srcVersion, IMigrationStore store, Locale locale,
            IInfoObject infoObj)
    {
        if (srcVersion < 1400)
        {
            try
            {
                Event.updateRights(srcVersion, store, infoObj);
            }
            catch (SDKException e)
            {
                updateResult.addError(e);
            }
        }
    }

    /**
     * Below version 1400 a generic event reports the special event folder CUID, which checkParent
     * treats as an unset parent; specialized subclasses, and all newer versions, report none.
     */
    public Iterable<String> getTopLevelFolderCUIDs(int srcVersion, Locale locale)
            throws SDKException
    {
        if (srcVersion < 1400)
        {
            // generic events report the magic event folder CUID, specific ones
            // report none
            return (this instanceof AbstractEvent ? Collections
                            .< String>emptySet()
                            : Collections
                                    .singleton(SEC_CUID_EVENT_FOLDER));
        }

        return Collections.emptySet();
    }

    /**
     * Same code as the file event case (1) in the switches above.
     */
    private static final int FILE_EVENT_TYPE = 1;

    /**
     * During migration, keeps the file event's server only if it still appears among the event
     * server names; otherwise it stores the first name in SI_ID order, or an empty string when
     * there are none. An event with no SI_FEATURES bag is left untouched.
     */
    private void updateFileEventServer(int srcVersion,
            IMigrationStore store) throws SDKException
    {
        IProperties outerFeaturesBag = properties().getProperties(
                CePropertyID.SI_FEATURES);
        if (null == outerFeaturesBag)
        {
            return;
        }

        String orgServer = outerFeaturesBag.getString(PropertyIDs.SI_SERVER);

        // check whether the original server is still an event server; the
        // list of event server names is looked up once and cached
        List<String> allEventServerFriendlyNames = allDestEventServerFriendlyNamesRef
                .get();
        // Only the first caller runs the query, which returns at most 1000 servers; names that are
        // null are skipped.
        if (null == allEventServerFriendlyNames)
        {
            // query to get all event server names.
            String query = "select top 1000 SI_FRIENDLY_NAME from CI_SYSTEMOBJECTS where SI_PARENTID=16 and SI_SERVER_KIND='eventserver' order by SI_ID";
            IInfoObjects servers = this.getInfoStore().query(query);

            allEventServerFriendlyNames = new ArrayList(servers.size());
            for (Object curObj : servers)
            {
                IServer curServer = (IServer) curObj;
                String curFriendlyName = curServer.getFriendlyName();
                if (null != curFriendlyName)
                {
                    allEventServerFriendlyNames.add(curFriendlyName);
                }
            }

            // If another thread stored its list first, this thread's list is dropped and the
            // stored one is used, so every caller compares against the same names.
            if (!allDestEventServerFriendlyNamesRef.compareAndSet(null,
                    Collections.unmodifiableList(allEventServerFriendlyNames)))
            {
                allEventServerFriendlyNames = allDestEventServerFriendlyNamesRef
                        .get();
            }
        }

        // A null original server never matches because null names were skipped, so it falls
        // through to the replacement below.
        if (allEventServerFriendlyNames.contains(orgServer))
        {
            // the original server still exists
            return;
        }

        if (allEventServerFriendlyNames.isEmpty())
        {
            // no event servers left, so clear the server
            outerFeaturesBag.setProperty(PropertyIDs.SI_SERVER, "");
        }
        else
        {
            // fall back to the first event server
            outerFeaturesBag.setProperty(PropertyIDs.SI_SERVER,
                    allEventServerFriendlyNames.get(0));
        }
    }
}
