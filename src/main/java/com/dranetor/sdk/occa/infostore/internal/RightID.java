/*
 * Represents a security right that is identified by an integer and turns it into localized text: a
 * description, a category and a collection name. The text comes from resource bundles and, for
 * type-specific rights, from a plugin manager that must be set through setPluginMgr before plugin
 * lookups can succeed. Equality and hashing rest only on the integer id, so two rights with
 * different description or category data still compare equal. Several public methods run their
 * body through a trace wrapper on the outermost call and directly on nested calls, coordinated by
 * a static counter on LoggingContextAspect. Only the id, the description id text and the category
 * id are persisted through Externalizable.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginInfo;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class RightID implements IRightID, IPersistRightID, Externalizable
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.RightID");
    /**
     * The integer right id; equals, hashCode, serialization and the resource lookup keys all
     * derive from it, and it is protected so subclasses can read it.
     */
    protected int m_id;
    /**
     * Resource key into ServerMsgResourcesBundle; when it is null or empty, getCategory falls back
     * to a plugin name or to the general or unknown strings.
     */
    private String m_categoryID;
    /**
     * Not serialized and null until setPluginMgr is called; type lookups then return fallback
     * strings or 0, while getRightPluginKind throws.
     */
    private IPluginMgr m_pluginMgr;

    /**
     * Resource keys looked up in InfoStoreResourceBundle.
     */
    private static final String IDS_GENERAL = "general";
    /**
     * Fallback text for a specific type with no plugin, and the last-resort description.
     */
    private static final String IDS_UNKNOWN = "unknown";
    /**
     * Suffix appended to the plain right's description when the owner variant has no entry of its
     * own.
     */
    private static final String IDS_OWNER  = "owner";

    /**
     * Filled lazily by getRightPluginKind and never cleared; writeExternal does not write it, so a
     * deserialized right recomputes it.
     */
    private String m_rightKind; // cached copy
    /**
     * The constructors and setDescriptionIDEx replace null with DescriptionID.NULL, so
     * getDescription can switch on its type without a null check.
     */
    private DescriptionID m_descriptionID;

    /**
     * Static join point descriptors, one per traced method, whose signatures supply the class and
     * method names pushed onto the trace.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;

    static
    {
        // Each descriptor is built once, when the class is initialized and before any traced
        // method can read it.
        Factory factory = new Factory("RightID.java", RightID.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1-equals-com.dranetor.sdk.occa.infostore.internal.RightID-java.lang.Object:-object:--boolean-"),
                121);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1-hashCode-com.dranetor.sdk.occa.infostore.internal.RightID----int-"),
                132);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1-getDescription-com.dranetor.sdk.occa.infostore.internal.RightID-java.util.Locale:-locale:--java.lang.String-"),
                139);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1-getCategory-com.dranetor.sdk.occa.infostore.internal.RightID-java.util.Locale:-locale:--java.lang.String-"),
                188);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1-getCollection-com.dranetor.sdk.occa.infostore.internal.RightID-java.util.Locale:-locale:--java.lang.String-"),
                220);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1-getRightPluginKind-com.dranetor.sdk.occa.infostore.internal.RightID----java.lang.String-"),
                336);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1-toString-com.dranetor.sdk.occa.infostore.internal.RightID----java.lang.String-"),
                390);
    }

    /**
     * Public no-argument constructor needed by Externalizable, which creates the object before
     * readExternal fills its fields.
     */
    public RightID()
    {
        m_descriptionID = DescriptionID.NULL;
    }

    /**
     * collectionID is not stored, because getCollectionID computes collections instead; a null
     * descriptionID leaves the NULL default set by the private constructor.
     */
    public RightID(int id, DescriptionID descriptionID, String categoryID, int collectionID)
    {
        this(id, categoryID);
        if(descriptionID != null)
        {
            m_descriptionID = descriptionID;
        }
    }

    public RightID(int id)
    {
        // Leaves the category id null, so getCategory picks its text from the id's plugin type.
        m_descriptionID = DescriptionID.NULL;
        m_id = id;
    }

    /**
     * Shared by the four-argument constructor; it sets the default description id before the
     * caller may override it.
     */
    private RightID(int id, String categoryID)
    {
        m_descriptionID = DescriptionID.NULL;
        m_categoryID = categoryID;
        m_id = id;
    }

    // Only the outermost call is traced; calls made inside the logging context run the body directly.
    @Override
    public boolean equals(Object obj)
    {
        // The counter is raised while any traced body runs on this thread, so isValid is false
        // only for an outermost call, which then goes through equalsAdvice to open a trace scope.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return Conversions.booleanValue(equalsAdvice(this, obj, LoggingContextAspect.aspectOf(), null, ajc$tjp_0));
        }
        return equalsImpl(this, obj);
    }

    /**
     * Compares ids only, through getID of the other object, so any IRightID implementation with
     * the same id is equal; null and non-IRightID objects give false.
     */
    private final static boolean equalsImpl(RightID ajc$this, Object obj)
    {
        // Raising the counter here makes nested traced calls, such as getID below, skip their own
        // trace scope; the finally block lowers it again even when the body throws.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
         if (obj instanceof IRightID)
         {
             return ajc$this.m_id == ((IRightID)obj).getID();
         }
         else
         {
             return false;
         }
        } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private final static Object equalsAdvice(RightID ajc$this, Object obj, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart joinPoint)
    {
        // Reduces the declaring type to its simple name, so a fully qualified RightID becomes
        // RightID; a name with no dot is kept as it is.
        String className = joinPoint.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            className = className.substring(lastIndex + 1);
        }
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        // setBySDK records what push did, so that pop, run in finally, undoes exactly that even if
        // the body throws.
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            // The boolean is boxed because the advice returns Object; equals unboxes it.
            return Conversions.booleanObject(equalsImpl(ajc$this, obj));
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }


    @Override
    public int hashCode()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // The advice returns a boxed Integer, which is unboxed here.
            return Conversions.intValue(hashCodeAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_1));
        }
        return hashCodeImpl(this);
    }

    private final static int hashCodeImpl(RightID ajc$this)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
         // Returning the id keeps hashCode consistent with equals, which also compares only ids.
         return ajc$this.m_id;
        } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private final static Object hashCodeAdvice(RightID ajc$this, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart joinPoint)
    {
        String className = joinPoint.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            className = className.substring(lastIndex + 1);
        }
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return Conversions.intObject(hashCodeImpl(ajc$this));
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    @Override
    public String getDescription(Locale locale)
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // The cast holds because getDescriptionAdvice returns the String from
            // getDescriptionImpl.
            return (String) getDescriptionAdvice(this, locale, LoggingContextAspect.aspectOf(), null, ajc$tjp_2);
        }
        return getDescriptionImpl(this,locale);
    }

    private final static String getDescriptionImpl(RightID ajc$this, Locale locale)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
         // Stays null if a branch finds no text, which sends it on to the fallback lookups after
         // the switch.
         String description = null;

         // The description comes from a resource id, from a path within the plugin resource tree,
         // or, when no description id is set, from the right id itself.

         switch(ajc$this.m_descriptionID.getType())
         {
             case RESOURCE_ID:
             {
                 description = ServerMsgResourcesBundle.getString(ajc$this.m_descriptionID.getResID(), locale);
                 break;
             }

             case PROPERTY_BAG:
             {
                 PropertyBag props = ajc$this.m_descriptionID.getProperties();
                 // The bag's object type selects the plugin whose localized strings are searched
                 // with the bag's path.
                 Integer obType = props.getInt(PropertyIDs.SI_OBTYPE);

                 try
                 {
                     // A plugin lookup exception is logged and leaves description null, so the
                     // generic fallbacks apply.
                     PluginInfo plugInfo = (PluginInfo)ajc$this.m_pluginMgr.getPluginInfo(obType);
                     if (plugInfo != null)
                     {
                         description = plugInfo.getLocalizedString(props.getPropertyBag(PropertyIDs.SI_PATH), locale);
                     }
                 }
                 catch (SDKException e)
                 {
                     if (LOG.isErrorEnabled())
                     {
                         LOG.error("RightID getDescription: Couldn't get plugininfo for obType=" + obType, e);
                     }
                 }
                 break;
             }

             case NULL:
             {
                 // The id is looked up as a lowercase hexadecimal key; for example, id 26 gives
                 // the key 1a.
                 description = InfoStoreResourceBundle.getString(Integer.toString(ajc$this.m_id, 16), locale);

                 if (description == null && ajc$this.isOwner() == true)
                 {
                     // strip the owner flag and look up the plain right
                     int id = ajc$this.m_id & 0xdfffffff;
                     // The mask clears bit 29, so 0x20000003 becomes 3 and is looked up under key
                     // 3; the owner suffix is added only if that plain entry exists.
                     description = InfoStoreResourceBundle.getString(Integer.toString(id, 16), locale);
                     if (description != null)
                     {
                         description += InfoStoreResourceBundle.getString(IDS_OWNER, locale);
                     }
                 }
                 break;
             }
         }

         // Fallbacks run in order, a fixed server message and then the unknown string, so the
         // result is null only if both bundles lack them.
         if (description == null)
         {
             description = ServerMsgResourcesBundle.getString(String.valueOf(61208), locale);

             if (description == null)
             {
                 description = InfoStoreResourceBundle.getString(IDS_UNKNOWN, locale);
             }
         }

         return description;
        } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private final static Object getDescriptionAdvice(RightID ajc$this, Locale locale, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart joinPoint)
    {
        String className = joinPoint.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            className = className.substring(lastIndex + 1);
        }
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return getDescriptionImpl(ajc$this, locale);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    @Override
    public String getCategory(Locale locale)
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (String) getCategoryAdvice(this, locale, LoggingContextAspect.aspectOf(), null, ajc$tjp_3);
        }
        return getCategoryImpl(this,locale);
    }

    private final static String getCategoryImpl(RightID ajc$this, Locale locale)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
         // Categorizes by the plugin type derived from the id, boxed so it matches the Object
         // parameter of the two-argument overload.
         return ajc$this.getCategory(locale, new Integer(ajc$this.getRightPluginType()));
        } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private final static Object getCategoryAdvice(RightID ajc$this, Locale locale, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart joinPoint)
    {
        String className = joinPoint.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            className = className.substring(lastIndex + 1);
        }
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return getCategoryImpl(ajc$this, locale);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // A set category ID wins.
    // If obType is not specific (i.e, ANY kind, or EMPTY etc), then the general string should be returned.
    // If obType is specific (i.e, is FOLDER or other type) the translated plugin name should be returned.
    // If the plugin could not be found the unknown string should be returned.
    public String getCategory(Locale locale, Object obType)
    {
        String category = null;

        // An empty category id counts as unset and falls through to the type-based choice.
        if (m_categoryID != null && m_categoryID.length() > 0)
        {
            category = ServerMsgResourcesBundle.getString(m_categoryID, locale);
        }
        else
        {
            String rscKey = null;

            if (RightID.isSpecificType(obType))
            {
                if (m_pluginMgr != null)
                {
                    try
                    {
                        IPluginInfo plugInfo = m_pluginMgr.getPluginInfo(obType);
                        if (plugInfo != null)
                        {
                            // Returns at once with the plugin's name; a missing plugin or a lookup
                            // exception falls through to the unknown string.
                            return plugInfo.getName(locale);
                        }
                    }
                    catch(SDKException e)
                    {
                        if (LOG.isDebugEnabled())
                        {
                            LOG.debug("RightID::getCategory() failed", e);
                        }
                    }
                }
                rscKey = IDS_UNKNOWN;
                category = InfoStoreResourceBundle.getString(rscKey, locale);
            }
            else // generic type
            {
                rscKey = IDS_GENERAL;
                category = InfoStoreResourceBundle.getString(rscKey, locale);
            }
        }
        return category;
    }

    @Override
    public String getCollection(Locale locale)
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (String) getCollectionAdvice(this, locale, LoggingContextAspect.aspectOf(), null, ajc$tjp_4);
        }
        return getCollectionImpl(this,locale);
    }

    private final static String getCollectionImpl(RightID ajc$this, Locale locale)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
         // The one-argument form always gives the general string and does not consult the right's
         // type; the two-argument overload does.
         return InfoStoreResourceBundle.getString(IDS_GENERAL, locale);
        } finally {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private final static Object getCollectionAdvice(RightID ajc$this, Locale locale, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart joinPoint)
    {
        String className = joinPoint.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            className = className.substring(lastIndex + 1);
        }
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return getCollectionImpl(ajc$this, locale);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // If obType is not specific (i.e, ANY kind, or EMPTY etc), then the general string should be returned.
    // If obType is specific (i.e, is FOLDER or other type) the translated plugin type collection should be returned.
    // If the plugin could not be found the unknown string should be returned.
    public String getCollection(Locale locale, Object obType)
    {
        // Makes the same decision as getCategory without the category-id override, but returns the
        // plugin's type collection text instead of its name.
        String rscKey = null;
        if (RightID.isSpecificType(obType))
        {
            if (m_pluginMgr != null)
            {
                try
                {
                    IPluginInfo plugInfo = m_pluginMgr.getPluginInfo(obType);
                    if (plugInfo != null)
                    {
                        return plugInfo.getTypeCollection(locale);
                    }
                }
                catch(SDKException e)
                {
                    if (LOG.isDebugEnabled())
                    {
                        LOG.debug("RightID::getRightPluginKind() failed", e);
                    }
                }
            }
            rscKey = IDS_UNKNOWN;
        }
        else
        {
            rscKey = IDS_GENERAL;
        }

        return InfoStoreResourceBundle.getString(rscKey, locale);
    }

    public static boolean isSpecificType(Object obType)
    {
        // Specific means neither empty nor the any-kind marker, as judged by SecurityValidator.
        return !SecurityValidator.isEmptyType(obType) && !SecurityValidator.isANYKind(obType) ;
    }

    // No-op in RightID.
    public void packSecurity(SecurityPacker packer, int version, boolean dirtyRights)
    {
    }


    /**
     * Get a string resource id for the localized description of this right.
     *
     * @return the localized description id of this right.
     */
    public String getDescriptionID()
    {
        // Returns the resource id part of the description id; for other description types the
        // result depends on DescriptionID.
        return (m_descriptionID.getResID());
    }

    public DescriptionID getDescriptionIDEx()
    {
        return (m_descriptionID);
    }

    public String getCategoryID()
    {
        return (m_categoryID);
    }

    public int getCollectionID()
    {
        // Constant 1, the same value getCollectionID returns for a non-specific type.
        return (1);
    }

    /**
     * Maps a specific type to its plugin's collection id when that id is 0, 2, 3 or 4, and to 0
     * otherwise, including when the plugin, the manager or the lookup fails; non-specific types
     * give 1. For example, a plugin reporting 5 yields 0.
     */
    public int getCollectionID(Object obType)
    {
        if (RightID.isSpecificType(obType))
        {
            if (m_pluginMgr != null)
            {
                try
                {
                    IPluginInfo plugInfo = m_pluginMgr.getPluginInfo(obType);
                    if (plugInfo != null)
                    {
                        int id = plugInfo.getTypeCollectionID();
                        if (id == 2)
                        {
                            return 2;
                        }

                        if (id == 3)
                        {
                            return 3;
                        }

                        if (id == 4)
                        {
                           return 4;
                        }

                        if (id == 0)
                        {
                           return 0;
                        }
                    }
                    return 0;
                }
                catch(SDKException e)
                {
                    if (LOG.isDebugEnabled())
                    {
                        LOG.debug("RightID::getCollectionID() failed", e);
                    }
                }
                return 0;
            }
            else
            {
               // without a plugin manager the collection can't be determined
               return 0;
            }
        }
        else
        {
            return 1;
        }
    }

    /**
     * This is an internal method, not part of the API.
     * @param descriptionID sets the description ID
     */
    public void setDescriptionIDEx(DescriptionID descriptionID)
    {
       // Null is normalized to DescriptionID.NULL, keeping the field non-null for getDescription
       // and writeExternal.
       if (descriptionID == null)
       {
           m_descriptionID = DescriptionID.NULL;
       }
       else
       {
           m_descriptionID = descriptionID;
       }
    }

    /**
     * This is an internal method, not part of the API.
     * @param categoryID set the category ID
     */
    public void setCategoryID(String categoryID)
    {
       m_categoryID = categoryID;
    }

    /**
     * This is an internal method, not part of the API.
     * @param collectionID specifies the collection ID
     */
    public void setCollectionID(int collectionID)
    {
       // collection ID is no longer used.
    }

    /**
     * This is an internal method, not part of the API.
     * @param pluginMgr sets the plugin manager
     */
    public void setPluginMgr(IPluginMgr pluginMgr)
    {
        // Required before plugin-based lookups; it is not serialized, so it must be set again
        // after readExternal.
        m_pluginMgr = pluginMgr;
    }

    protected IPluginMgr getPluginMgr()
    {
        return (m_pluginMgr);
    }

    /**
     * Gets the ID of the right.
     *
     * @return integral value of the right
     */
    public int getID()
    {
        // getID never opens a trace scope itself, but it raises the counter while it runs.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return m_id;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Gets the base ID of the right.
     *
     * @return integral base ID value of the right
     */
    public int getBaseID()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // SecurityIDs derives the base id from m_id on each call; nothing is cached.
            return SecurityIDs.getBaseRightID(m_id);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Get the right kind for this right.
     *
     * @return the right kind for this right.
     *
     */
    public String getRightPluginKind()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (String) getRightPluginKindAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_5);
        }
        return getRightPluginKindImpl(this);
    }

    private final static String getRightPluginKindImpl(RightID ajc$this)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Computed once: after a successful lookup, the cached kind is returned without using
            // the plugin manager.
            if (ajc$this.m_rightKind == null)
            {
                if (ajc$this.m_pluginMgr == null)
                {
                    if (LOG.isDebugEnabled())
                    {
                        LOG.debug("RightID::getRightPluginKind() failed because plugin manager is null");
                    }
                    // Without a plugin manager an uncached kind cannot be computed, so the call
                    // throws InvalidOperation instead of returning null.
                    throw new SDKRuntimeException.InvalidOperation();
                }

                try
                {
                    // If SecurityIDs throws, the exception is only logged, m_rightKind stays null,
                    // and the next call tries again.
                    ajc$this.m_rightKind = SecurityIDs.getRightKind(ajc$this.m_id, ajc$this.m_pluginMgr);
                }
                catch(SDKException e)
                {
                    if (LOG.isDebugEnabled())
                    {
                        LOG.debug("RightID::getRightPluginKind() failed", e);
                    }
                }
            }

            return ajc$this.m_rightKind;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private final static Object getRightPluginKindAdvice(RightID ajc$this, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart joinPoint)
    {
        String className = joinPoint.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            className = className.substring(lastIndex + 1);
        }
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return getRightPluginKindImpl(ajc$this);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Get the right plugin type for this right.
     *
     * @return the right plugin type for this right.
     *
     */
    public int getRightPluginType()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Derived from the id on every call; getCategoryImpl uses it as the object type.
            return SecurityIDs.getPluginType(m_id);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Is this an owner right.
     *
     * @return true if it is owner right, false otherwise
     *
     */
    public boolean isOwner()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // getDescription uses this to decide whether to retry the lookup with bit 29 cleared.
            return SecurityIDs.isOwnerRight(m_id);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    protected boolean isRemoved()
    {
      // Constant false here; protected so subclasses can report removal.
      return (false);
    }

    @Override
    public String toString()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (String) toStringAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_6);
        }
        return (toStringImpl(this));
    }

    private final static String toStringImpl(RightID ajc$this)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Always uses English whatever the default locale, and goes through getDescription's
            // fallbacks, so it is null only if those fallbacks are missing too.
            return (ajc$this.getDescription(Locale.ENGLISH));
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private final static Object toStringAdvice(RightID ajc$this, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart joinPoint)
    {
        String className = joinPoint.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            className = className.substring(lastIndex + 1);
        }
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return toStringImpl(ajc$this);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }


    /**
     * Empty here; RightID does not use the listener.
     */
    void initFromSerialization(ISecEventListener securityObj)
    {
    }

    // externalizable methods
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The field order here must match readExternal: the id, then the description id as text,
        // then the category id.
        out.writeInt(m_id);
        // The description id is written in its string form and rebuilt with
        // DescriptionID.fromString on read.
        out.writeObject(m_descriptionID.toString());
        out.writeObject(m_categoryID);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Reads in write order; the plugin manager and the cached kind are left as they were,
        // which after the no-argument constructor means null.
        m_id = in.readInt();
        m_descriptionID = DescriptionID.fromString((String)in.readObject());
        m_categoryID  = (String)in.readObject();
    }
}
