/*
 * Models one right held by a role, kept both in fields and, for specified rights, in a property
 * bag under the PropertyIDs right keys. Either constructor normalizes the kind and applicable
 * kind, then makeAuthenticID derives the authentic ID and type IDs from those fields.
 * makePersistRightID or setPersistRight must then attach a persist right, since the description,
 * category and collection lookups delegate to it. Setters write the bag and the matching field
 * together. Public accessors either bump the LoggingContextAspect control-flow counter around
 * their work, or, when no counted call is active, route through an advice method that opens a
 * TraceHelper scope around the same body.
 */
package com.torvevia.sdk.plugin.desktop.customrole.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRight;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.misc.ObjectUtils;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IRightBase;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.internal.DescriptionID;
import com.dranetor.sdk.occa.infostore.internal.IPersistRightID;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;
import com.dranetor.sdk.occa.infostore.internal.PluginNotFoundRight;
import com.dranetor.sdk.occa.infostore.internal.RightID;
import com.dranetor.sdk.occa.infostore.internal.SecurityPacker;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.sap.tracelog.Scope.Scoper;

import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A custom right specified for a role, in the role authorization space. Note that the terms "standard right" and "custom
 * right" are relative to this authorizations space.
 *
 */
public class RoleRight implements IRoleRight, IRightBase, IPersistRightID, IRightID
{
    /**
     * Property bag mirroring the right's fields. It is null when the first constructor runs with
     * specified false, until assumeProperties supplies one. Setters write into it, and copy and
     * copyProperty read from it.
     */
    private IProperties     m_roleProperties;

    // used to validate inputs to get right descriptions
    private IPluginMgr      m_pluginMgr;

    // used to get rights descriptions
    private IPersistRightID m_persistRight;

    // the base id of the right
    private int             m_baseID;

    // the kind of the right
    private String          m_kind;

    // the isOwner of the right
    private boolean         m_isOwner;

    // the applicable kind of the right
    private String          m_applicableKind;

    // the scope of the right
    private String          m_scope;

    // the Granted of the right
    private boolean         m_granted;

    // whether we have any right specifics (true for specified rights)
    private boolean         m_specified;

    // the type id
    private short           m_typeID;

    /**
     * Type ID of the applicable kind, or 0 when that kind is empty or "Any". It is set only by
     * makeAuthenticID.
     */
    private int             m_applicableType;

    /**
     * ID combining the base ID, kind and owner flag, computed by SecurityIDs in makeAuthenticID.
     * It is the key looked up in the persist right map.
     */
    private int             m_authenticID;

    /**
     * Lazily built category type: the applicable kind string, or the right's type ID boxed as an
     * Integer when that ID is positive.
     */
    private Object          m_catType;

    /**
     * Applicable kind meaning no specific kind. It replaces null, empty or any letter case of
     * "any".
     */
    static final String     ANY = "Any";

    // join points of the traced methods
    private static final JoinPoint.StaticPart setApplicableKindJoinPoint;
    private static final JoinPoint.StaticPart equalsJoinPoint;
    private static final JoinPoint.StaticPart hashCodeJoinPoint;
    private static final JoinPoint.StaticPart toStringJoinPoint;
    private static final JoinPoint.StaticPart getDescriptionJoinPoint;
    private static final JoinPoint.StaticPart getCategoryJoinPoint;
    private static final JoinPoint.StaticPart getCollectionJoinPoint;
    private static final JoinPoint.StaticPart getApplicableTypeJoinPoint;
    private static final JoinPoint.StaticPart getRightDescriptorJoinPoint;
    private static final JoinPoint.StaticPart getRightPluginKindJoinPoint;

    /**
     * Builds one static join-point descriptor per traced method. The advice methods read the
     * declaring type and method name from these to label their trace scope.
     */
    static
    {
        try
        {
            // Class.forName throws the checked ClassNotFoundException, which the catch below
            // rethrows unchecked through sneakyThrow.
            Factory factory = new Factory("RoleRight.java",
                    Class.forName("com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight"));
            setApplicableKindJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-setApplicableKind-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight-java.lang.String:-kind:-com.dranetor.sdk.exception.SDKException:-void-"),
                    210);
            equalsJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-equals-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight-java.lang.Object:-obj:--boolean-"),
                    237);
            hashCodeJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-hashCode-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight----int-"),
                    250);
            toStringJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-toString-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight----java.lang.String-"),
                    275);
            getDescriptionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-getDescription-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight-java.util.Locale:-locale:--java.lang.String-"),
                    279);
            getCategoryJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-getCategory-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight-java.util.Locale:-locale:--java.lang.String-"),
                    287);
            getCollectionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-getCollection-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight-java.util.Locale:-locale:--java.lang.String-"),
                    305);
            getApplicableTypeJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-getApplicableType-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight----int-"),
                    320);
            getRightDescriptorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-getRightDescriptor-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight----com.dranetor.sdk.occa.infostore.RightDescriptor-"),
                    332);
            getRightPluginKindJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-getRightPluginKind-com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRight----java.lang.String-"),
                    346);
        }
        catch (Throwable thrown)
        {
            // A non-Error thrown from a static initializer reaches the first user of the class as
            // ExceptionInInitializerError, so a failure here leaves RoleRight unusable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * the reserved for InfoStore sdk constructor
     *
     * @param pluginMgr The pluginmgr.
     * @param baseID The Base id.
     * @param kind The kind
     * @param isOwner Is it an Owner.
     * @param applicableKind applicable kinds
     * @param scope Scope value
     * @param granted whether the right is granted
     * @param specified whether the right is specified
     * @throws SDKException
     */
    public RoleRight(IPluginMgr pluginMgr, int baseID, Object kind, boolean isOwner, Object applicableKind, String scope,
            boolean granted, boolean specified) throws SDKException
    {
        // The plugin manager must be set before the kind conversions below, which pass it on.
        m_pluginMgr = pluginMgr;
        m_baseID = baseID;

        // kind and applicableKind arrive as Object and are turned into kind strings by
        // SecurityValidator. The applicable kind goes through getRealApplicableKind, so an empty
        // value or "any" becomes ANY.
        m_kind = SecurityValidator.getRealKind(m_pluginMgr, kind);
        m_isOwner = isOwner;
        m_applicableKind = getRealApplicableKind(m_pluginMgr, applicableKind);
        // The field takes the validated scope, and any SDKException from validation aborts
        // construction.
        m_scope = SecurityValidator.validateScope(scope);
        m_granted = granted;

        // Only a specified right gets a property bag. It is filled from the already normalized
        // fields, so the bag and the fields start out equal.
        if (specified)
        {
            m_roleProperties = new SDKPropertyBag();
            m_roleProperties.setProperty(PropertyIDs.SI_RIGHT_ID, m_baseID);
            m_roleProperties.setProperty(PropertyIDs.SI_RIGHT_KIND, m_kind);
            m_roleProperties.setProperty(PropertyIDs.SI_OWNER_RIGHT, m_isOwner);
            m_roleProperties.setProperty(PropertyIDs.SI_RIGHT_APPLIES_TO_KIND, m_applicableKind);
            m_roleProperties.setProperty(PropertyIDs.SI_RIGHT_SCOPE, m_scope);
            m_roleProperties.setProperty(PropertyIDs.SI_RIGHT_GRANTED, m_granted);
        }

        m_specified = specified;

        // define the other internal state
        makeAuthenticID();
    }

    /**
     * Constructor - builds the right from its properties bag
     *
     * @param roleProperties The properties that involved to make roleright
     * @param pluginMgr The pluginmgr
     * @throws SDKException
     */
    public RoleRight(IPluginMgr pluginMgr, IProperties roleProperties) throws SDKException
    {
        // save the properties...
        m_roleProperties = roleProperties;

        // initialize the plugin manager
        m_pluginMgr = pluginMgr;

        // define all the other properties
        m_baseID = m_roleProperties.getInt(PropertyIDs.SI_RIGHT_ID);
        // A missing kind is read as "" and a missing or empty applicable kind as ANY by the static
        // helpers below, so neither field is null on this path.
        m_kind = getKind(m_roleProperties);
        m_isOwner = m_roleProperties.getBoolean(PropertyIDs.SI_OWNER_RIGHT);
        m_applicableKind = getApplicableKind(m_roleProperties);
        // The scope is taken from the bag as stored, without the validateScope call the other
        // constructor makes.
        m_scope = m_roleProperties.getString(PropertyIDs.SI_RIGHT_SCOPE);
        m_granted = m_roleProperties.getBoolean(PropertyIDs.SI_RIGHT_GRANTED);
        // A right built from properties is always marked specified.
        m_specified = true;

        // define the other internal state
        makeAuthenticID();
    }

    // get a plugin-not-found right built from the properties
    static IPluginNotFoundRight getPluginNotFoundRight(IProperties props)
    {
        // Reads the same properties as the properties constructor, with the same kind defaults,
        // but builds a PluginNotFoundRight and needs no plugin manager. Granted is applied
        // afterwards because this constructor call takes no granted argument.
        IPluginNotFoundRight pluginRight = new PluginNotFoundRight(props.getInt(PropertyIDs.SI_RIGHT_ID), getKind(props), props
                .getBoolean(PropertyIDs.SI_OWNER_RIGHT), props.getString(PropertyIDs.SI_RIGHT_SCOPE), getApplicableKind(props));
        pluginRight.setGranted(props.getBoolean(PropertyIDs.SI_RIGHT_GRANTED));

        return pluginRight;
    }

    // get kind as string
    private static String getKind(IProperties props)
    {
        String kind = props.getString(PropertyIDs.SI_RIGHT_KIND);
        if (null == kind)
            return "";

        return kind;
    }

    // get applicable kind as a string
    private static String getApplicableKind(IProperties props)
    {
        String applicableKind = props.getString(PropertyIDs.SI_RIGHT_APPLIES_TO_KIND);

        // Both null and "" map to ANY, so an unset SI_RIGHT_APPLIES_TO_KIND gives "Any". Any other
        // value, including "any" in another case, is returned unchanged.
        if (applicableKind == null || "".equals(applicableKind))
            return ANY;

        return applicableKind;
    }

    // generates the authentic ID of the right and sets up the type ids
    // the whole purpose of having this function is to set some internal
    // state and then let the persist right generator use it later
    private void makeAuthenticID() throws SDKException
    {
        // Depends on m_baseID, m_kind and m_isOwner, so both constructors call this only after
        // those fields are set. Later setters do not call it again.
        m_authenticID = SecurityIDs.getAuthenticRightID(m_baseID, m_kind, m_isOwner, m_pluginMgr);

        // define the type id of the right
        m_typeID = SecurityValidator.isEmptyType(m_kind) ? 0 : SecurityValidator.getRightTypeID(m_pluginMgr, m_kind);

        // Empty or ANY applicable kinds get type 0 with no plugin lookup. Other kinds are resolved
        // through the plugin manager.
        m_applicableType = SecurityValidator.isEmptyType(m_applicableKind) || SecurityValidator.isANYKind(m_applicableKind) ? 0
                : (int)SecurityValidator.getRightTypeID(m_pluginMgr, m_applicableKind);
    }

    // looks up or creates the persist right ID of this role right
    void makePersistRightID(Map persistRightMap) throws SDKException
    {
        // see if we have a right for this ID at the authentic level
        boolean isOwner = getOwnerRight();

        // Holds a persist right found under the owner-less ID. It is used only to seed a new
        // RightID.
        IPersistRightID altPersistRight = null;

        // With a null map no lookup happens, and a fresh RightID is always made below.
        if (persistRightMap != null)
        {
            // When a map is given, this lookup overwrites any earlier m_persistRight, even with
            // null.
            m_persistRight = (IPersistRightID)persistRightMap.get(new Integer(m_authenticID));
            // Only owner rights fall back, and only when the exact authentic ID is absent from the
            // map.
            if ((m_persistRight == null) && isOwner)
            {
                // The mask clears bit 0x20000000 and keeps every other bit. For example,
                // 0x20000005 becomes 0x00000005, while 0x00000005 is unchanged.
                int altAuthenticID = (m_authenticID & 0xdfffffff);

                // drop the owner bit if missing
                altPersistRight = (IPersistRightID)persistRightMap.get(new Integer(altAuthenticID));

            }

        }

        // This branch is also taken when the owner fallback found a right. The fallback then
        // supplies only the collection, category and description IDs to a new RightID keyed by
        // this right's own authentic ID.
        if (m_persistRight == null)
        {
            // no persisted right found, create one
            m_persistRight = new RightID(m_authenticID);
            ((RightID)m_persistRight).setPluginMgr(m_pluginMgr);

            // take the descriptions and categories of the non-owner right
            if (altPersistRight != null)
            {
                ((RightID)m_persistRight).setCollectionID(altPersistRight.getCollectionID());
                ((RightID)m_persistRight).setCategoryID(altPersistRight.getCategoryID());
                ((RightID)m_persistRight).setDescriptionIDEx(altPersistRight.getDescriptionIDEx());
            }
        }

    }

    /**
     * Assumes the provided one if not already set
     *
     * @param persistRight
     */
    public void setPersistRight(IPersistRightID persistRight)
    {
        // The first assignment wins, so a later call leaves an existing persist right untouched.
        // makePersistRightID with a map replaces it regardless.
        if (m_persistRight == null)
            m_persistRight = persistRight;

    }

    /**
     * Assume the properties provided as the properties backing up this custom right - must migrate the existing properties
     *
     * @param relatedProperties properties for the custom rights to assume
     */
    public void assumeProperties(IProperties relatedProperties)
    {
        // copy the existing right properties into the incoming properties and
        // replace the property bag of this right with the incoming properties

        // base ID
        copyProperty(PropertyIDs.SI_RIGHT_ID, relatedProperties);

        // right kind
        copyProperty(PropertyIDs.SI_RIGHT_KIND, relatedProperties);

        // is owner
        copyProperty(PropertyIDs.SI_OWNER_RIGHT, relatedProperties);

        // applicable kind
        copyProperty(PropertyIDs.SI_RIGHT_APPLIES_TO_KIND, relatedProperties);

        // get the scope of the right
        copyProperty(PropertyIDs.SI_RIGHT_SCOPE, relatedProperties);

        // granted flag
        copyProperty(PropertyIDs.SI_RIGHT_GRANTED, relatedProperties);

        // now set the properties
        m_roleProperties = relatedProperties;
    }

    // private convenience function
    private void copyProperty(Integer id, IProperties properties)
    {
        // Reads the raw IProperty so the value is copied whatever its type. This relies on
        // m_roleProperties being non-null.
        IProperty relatedProperty = (IProperty)m_roleProperties.get(id);
        // Keys absent from this right's bag are skipped, so the target keeps any value it already
        // holds for them.
        if (relatedProperty != null)
        {
            properties.setProperty(id, relatedProperty.getValue());
        }

    }

    // make a copy of the underlying properties
    public void copy(IProperties properties)
    {
        // we use a copy rather than setting the properties
        // to eliminate the chances of a manual change to the properties
        // messing up the logic of this object
        properties.putAll(m_roleProperties);
    }

    /**
     * Returns the base ID. Other accessors such as getBaseID, equals and hashCode go through this
     * method.
     */
    public int getID()
    {
        // Incrementing the counter puts this thread inside a counted call, so nested traced
        // methods run their bodies directly instead of opening another trace scope. The decrement
        // in finally keeps the count balanced on every exit, including exceptions.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_baseID;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Returns the kind resolved at construction. It is never null on the properties path.
     */
    public String getKind()
    {
        return m_kind;
    }

    public boolean getOwnerRight()
    {
        return m_isOwner;
    }

    public void setOwnerRight(boolean isOwnerRight)
    {
        // The bag and the field are kept in step. makeAuthenticID is not rerun, so the authentic
        // ID and persist right still reflect the earlier owner flag.
        m_roleProperties.setProperty(PropertyIDs.SI_OWNER_RIGHT, isOwnerRight);
        m_isOwner = isOwnerRight;
    }

    /**
     * Returns the applicable kind held in the field, which getObjectType and getCategoryType also
     * read.
     */
    public String getApplicableKind()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_applicableKind;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Only this setter among the setters is traced. It throws SDKException if the plugin manager
     * cannot resolve the kind.
     */
    public void setApplicableKind(String applicableKind) throws SDKException
    {
        // calls outside an already traced SDK call go through the tracing advice
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // The advice runs the body inside a trace scope and returns null, which is discarded
            // because the method is void.
            setApplicableKindAdvice(this, applicableKind, LoggingContextAspect.aspectOf(), null, setApplicableKindJoinPoint);
            return;
        }
        setApplicableKindBody(this, applicableKind);
    }

    public String getScope()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_scope;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public void setScope(String scope) throws SDKException
    {
        // validateScope may throw SDKException before anything changes. The bag then receives the
        // validated value, while m_scope keeps the argument as given.
        String realScope = SecurityValidator.validateScope(scope);

        m_roleProperties.setProperty(PropertyIDs.SI_RIGHT_SCOPE, realScope);
        m_scope = scope;
    }

    public boolean getGranted()
    {
        return m_granted;
    }

    public void setGranted(boolean granted)
    {
        // Granted is stored in both places, but it takes no part in equals, hashCode or
        // getRightDescriptor.
        m_roleProperties.setProperty(PropertyIDs.SI_RIGHT_GRANTED, granted);
        m_granted = granted;
    }

    public boolean equals(Object obj)
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // The advice returns a boxed Boolean, which Conversions.booleanValue unboxes.
            return Conversions.booleanValue(equalsAdvice(this, obj, LoggingContextAspect.aspectOf(), null, equalsJoinPoint));
        }
        return equalsBody(this, obj);
    }

    public int hashCode()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // The advice returns a boxed Integer, which Conversions.intValue unboxes.
            return Conversions.intValue(hashCodeAdvice(this, LoggingContextAspect.aspectOf(), null, hashCodeJoinPoint));
        }
        return hashCodeBody(this);
    }

    /**
     * Null or empty values give "Any", as do "ANY" or "any" passed as a String. The
     * case-insensitive ANY test applies only to String arguments, and everything else is resolved
     * by SecurityValidator.getRealKind.
     */
    static String getRealApplicableKind(IPluginMgr pluginmgr, Object applicableKind) throws SDKException
    {
        return ((SecurityValidator.isEmptyType(applicableKind) || ((applicableKind instanceof String) && ANY
                .equalsIgnoreCase((String)applicableKind))) ? ANY : SecurityValidator.getRealKind(pluginmgr, applicableKind));
    }

    /**
     * Unlike getRealApplicableKind, this uses SecurityValidator.isANYKind for the "any" test and
     * resolves other values to a prog ID rather than a kind.
     */
    static String getRealProgID(IPluginMgr pluginmgr, Object applicableKind) throws SDKException
    {
        return ((SecurityValidator.isEmptyType(applicableKind) || SecurityValidator.isANYKind(applicableKind)) ? ANY
                : SecurityValidator.getRealProgID(pluginmgr, applicableKind));
    }

    public String toString()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // The advice returns Object, so the string is cast back.
            return (String)toStringAdvice(this, LoggingContextAspect.aspectOf(), null, toStringJoinPoint);
        }
        return toStringBody(this);
    }

    // IRightBase
    public String getDescription(Locale baseLocale)
    {
        // When no counted call is active, the description lookup runs inside a trace scope.
        // Otherwise it calls the body directly.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (String)getDescriptionAdvice(this, baseLocale, LoggingContextAspect.aspectOf(), null,
                    getDescriptionJoinPoint);
        }
        return getDescriptionBody(this, baseLocale);
    }

    public String getCategory(Locale baseLocale)
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (String)getCategoryAdvice(this, baseLocale, LoggingContextAspect.aspectOf(), null, getCategoryJoinPoint);
        }
        return getCategoryBody(this, baseLocale);
    }

    Object getCategoryType()
    {
        // Computed on the first call and kept afterwards, so later changes to the applicable kind
        // leave the cached value as it was.
        if (m_catType == null)
        {
            m_catType = getApplicableKind();

            // For example, with type ID 12 the category type becomes Integer 12. With type ID 0,
            // as for an empty kind, the applicable kind string such as "Any" is kept.
            if (getRightPluginType() > 0)
                m_catType = new Integer(getRightPluginType());
        }
        return m_catType;

    }

    public String getCollection(Locale baseLocale)
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (String)getCollectionAdvice(this, baseLocale, LoggingContextAspect.aspectOf(), null,
                    getCollectionJoinPoint);
        }
        return getCollectionBody(this, baseLocale);
    }

    public String getObjectType()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The object type is the applicable kind string itself.
            return (getApplicableKind());
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public int getApplicableType()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return Conversions.intValue(getApplicableTypeAdvice(this, LoggingContextAspect.aspectOf(), null,
                    getApplicableTypeJoinPoint));
        }
        return getApplicableTypeBody(this);
    }

    public boolean isGranted()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Same result as getGranted, counted so that it nests quietly inside traced calls.
            return (getGranted());
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public boolean isSpecified()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // True for rights built from properties, and for the first constructor only when
            // specified was passed as true.
            return (m_specified);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public RightDescriptor getRightDescriptor()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (RightDescriptor)getRightDescriptorAdvice(this, LoggingContextAspect.aspectOf(), null,
                    getRightDescriptorJoinPoint);
        }
        return getRightDescriptorBody(this);
    }

    public boolean isOwner()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return (getOwnerRight());
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public int getBaseID()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Same value as getID; the nested call also bumps the counter, which is balanced on
            // return.
            return (getID());
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public String getRightPluginKind()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (String)getRightPluginKindAdvice(this, LoggingContextAspect.aspectOf(), null,
                    getRightPluginKindJoinPoint);
        }
        return getRightPluginKindBody(this);
    }

    public int getRightPluginType()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The short type ID widens to int. It is 0 when the kind is empty.
            return m_typeID;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /* package scope */
    int getAuthenticID()
    {
        // Package-visible access to the authentic ID computed by makeAuthenticID.
        return m_authenticID;
    }

    public String getDescriptionID()
    {
        // Delegates to the persist right with no null check, so makePersistRightID or
        // setPersistRight must have run first.
        return m_persistRight.getDescriptionID();
    }

    public DescriptionID getDescriptionIDEx()
    {
        // Needs a persist right attached. makePersistRightID copies this value from the owner-less
        // fallback when one exists.
        return m_persistRight.getDescriptionIDEx();
    }

    public String getCategoryID()
    {
        // Needs a persist right attached, as the other ID accessors do.
        return m_persistRight.getCategoryID();
    }

    public int getCollectionID()
    {
        // Expects the persist right to be a RightID. It passes the cached category type, so the ID
        // matches what getCollection(Locale) resolves.
        return ((RightID)m_persistRight).getCollectionID(getCategoryType());
    }

    // IRightID: the given object type in place of the right's own category type
    public String getCategory(Locale baseLocale, Object obType)
    {
        // Returns "" before a persist right is attached. The given obType replaces this right's
        // own category type.
        return m_persistRight == null ? "" : ((RightID)m_persistRight).getCategory(baseLocale, obType);
    }

    public String getCollection(Locale baseLocale, Object obType)
    {
        // Returns "" before a persist right is attached, and the lookup otherwise uses obType
        // instead of getCategoryType.
        return m_persistRight == null ? "" : ((RightID)m_persistRight).getCollection(baseLocale, obType);
    }

    public int getCollectionID(Object obType)
    {
        // Has no null check and needs a RightID, like getCollectionID().
        return ((RightID)m_persistRight).getCollectionID(obType);
    }

    /**
     * Role rights pack nothing into the SecurityPacker, so calling this has no effect.
     */
    public void packSecurity(SecurityPacker packer, int objectID, boolean dirtyOnly)
    {
        // do nothing
    }

    /*
     * Woven tracing: method bodies and their around advice.
     */

    private static final void setApplicableKindBody(RoleRight target, String applicableKind) throws SDKException
    {
        // The body increments the counter itself, so on the traced path any counted or traced
        // methods it reaches run without another scope.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // put in the right real applicable type
            target.m_roleProperties.setProperty(PropertyIDs.SI_RIGHT_APPLIES_TO_KIND, getRealApplicableKind(target.m_pluginMgr,
                    applicableKind));

            // set the new one
            target.m_applicableKind = applicableKind;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object setApplicableKindAdvice(RoleRight target, String applicableKind, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart jp) throws SDKException
    {
        // The trace scope uses the simple class name: a dotted name such as "a.b.RoleRight"
        // becomes "RoleRight", and a name with no dot is used whole.
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        // push returns the scope and fills isSdkCall. Both are handed back to pop so the scope is
        // closed with the same state it opened with.
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            setApplicableKindBody(target, applicableKind);
            return null;
        }
        finally
        {
            // pop runs in finally, so the scope closes even when the body throws SDKException.
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    private static final boolean equalsBody(RoleRight target, Object obj)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Any object that is not a RoleRight, including null, is unequal.
            boolean rc = false;
            if (obj instanceof RoleRight)
            {
                RoleRight apic = (RoleRight)obj;
                // Kinds and applicable kinds compare case-insensitively, and hashCode folds case the
                // same way, so equal rights hash alike.
                rc = (apic.getID() == target.getID())
                        && ObjectUtils.equalsIgnoreCase(apic.getKind(), target.getKind())
                        && (apic.getOwnerRight() == target.getOwnerRight())
                        && ObjectUtils.equalsIgnoreCase(apic.getScope(), target.getScope())
                        && (ObjectUtils.equalsIgnoreCase(apic.getApplicableKind(), target.getApplicableKind()));
            }

            // Granted and specified never affect the result, so rights differing only in those
            // fields are equal.
            return (rc);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object equalsAdvice(RoleRight target, Object obj, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            // The body's boolean is boxed because advice methods return Object.
            return Conversions.booleanObject(equalsBody(target, obj));
        }
        finally
        {
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    private static final int hashCodeBody(RoleRight target)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Kind and applicable kind are null-checked before hashing; the scope is passed
            // straight to caseInsensitiveHash.
            String kind = target.getKind();
            String applicableKind = target.getApplicableKind();
            // The hash is a sum of parts. For example, ID 5 with owner false adds 5 + 1237 to the
            // three string hashes. Int overflow wraps, which still gives a valid hash.
            return (target.getID() + (kind != null ? caseInsensitiveHash(kind) : 0) + Boolean.valueOf(target.getOwnerRight()).hashCode()
                    + caseInsensitiveHash(target.getScope()) + (applicableKind != null ? caseInsensitiveHash(applicableKind) : 0));
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    // hash of a string that ignores letter case, consistent with String.equalsIgnoreCase
    private static int caseInsensitiveHash(String s)
    {
        // Each char is upper-cased, then lower-cased, the same folding String.equalsIgnoreCase
        // allows, so equal strings hash alike. For example, "Ab" and "aB" both give 31*97+98 =
        // 3105, and an empty string gives 0.
        int h = 0;
        for (int i = 0; i < s.length(); i++)
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        return h;
    }

    private static final Object hashCodeAdvice(RoleRight target, LoggingContextAspect aspect, AroundClosure closure,
            JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            // The int is boxed for the Object return and unboxed again in hashCode.
            return Conversions.intObject(hashCodeBody(target));
        }
        finally
        {
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    private static final String toStringBody(RoleRight target)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Produces text such as
            // "right=5;kind=...;owner=false;scope=...;applicableKind=Any;granted=true". Granted
            // appears here although equals ignores it.
            return "right=" + target.getID() + ";kind=" + target.getKind() + ";owner=" + target.getOwnerRight() + ";scope="
                    + target.getScope() + ";applicableKind=" + target.getApplicableKind() + ";granted=" + target.getGranted();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object toStringAdvice(RoleRight target, LoggingContextAspect aspect, AroundClosure closure,
            JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            // The string is returned as Object and cast back by toString.
            return toStringBody(target);
        }
        finally
        {
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    private static final String getDescriptionBody(RoleRight target, Locale baseLocale)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Returns "" until a persist right is attached. Otherwise the persist right resolves
            // the text for the locale.
            return (target.m_persistRight == null ? "" : target.m_persistRight.getDescription(baseLocale));
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getDescriptionAdvice(RoleRight target, Locale baseLocale, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            return getDescriptionBody(target, baseLocale);
        }
        finally
        {
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    private static final String getCategoryBody(RoleRight target, Locale baseLocale)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Needs a RightID. The category is resolved against getCategoryType, so a positive
            // type ID takes precedence over the applicable kind string.
            return (target.m_persistRight == null ? "" : ((RightID)target.m_persistRight).getCategory(baseLocale, target
                    .getCategoryType()));
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getCategoryAdvice(RoleRight target, Locale baseLocale, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            return getCategoryBody(target, baseLocale);
        }
        finally
        {
            // Closing in finally keeps trace scopes paired even if the category lookup throws at
            // run time.
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    private static final String getCollectionBody(RoleRight target, Locale baseLocale)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Same resolution as the category: "" without a persist right, otherwise keyed by the
            // cached category type.
            return (target.m_persistRight == null ? "" : ((RightID)target.m_persistRight).getCollection(baseLocale, target
                    .getCategoryType()));
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getCollectionAdvice(RoleRight target, Locale baseLocale, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            return getCollectionBody(target, baseLocale);
        }
        finally
        {
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    private static final int getApplicableTypeBody(RoleRight target)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Returns 0 for empty or ANY applicable kinds, as set by makeAuthenticID.
            return target.m_applicableType;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getApplicableTypeAdvice(RoleRight target, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            // The int is boxed for the Object return and unboxed in getApplicableType.
            return Conversions.intObject(getApplicableTypeBody(target));
        }
        finally
        {
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    private static final RightDescriptor getRightDescriptorBody(RoleRight target)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // A new descriptor is built on each call from the five identity fields that equals
            // also compares; granted is not part of it.
            return (new RightDescriptor(target.getID(), target.getKind(), target.getOwnerRight(), target.getScope(), target
                    .getApplicableKind()));
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getRightDescriptorAdvice(RoleRight target, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            // The descriptor is returned as Object and cast back by getRightDescriptor.
            return getRightDescriptorBody(target);
        }
        finally
        {
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    private static final String getRightPluginKindBody(RoleRight target)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The plugin kind is the right's own kind, as resolved at construction.
            return target.getKind();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getRightPluginKindAdvice(RoleRight target, LoggingContextAspect aspect,
            AroundClosure closure, JoinPoint.StaticPart jp)
    {
        String className = jp.getSignature().getDeclaringTypeName();
        int ic = className.lastIndexOf('.');
        if (ic != -1)
            className = className.substring(ic + 1);

        String methodName = jp.getSignature().getName();

        BooleanHolder isSdkCall = new BooleanHolder();
        Scoper scope = TraceHelper.push(className, methodName, isSdkCall);
        try
        {
            // The kind string is returned as Object and cast back by getRightPluginKind.
            return getRightPluginKindBody(target);
        }
        finally
        {
            TraceHelper.pop(scope, isSdkCall);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The generic T is erased, so this cast does nothing at run time and the original
        // throwable propagates unchanged. The RuntimeException return type lets callers write
        // throw sneakyThrow(...), which satisfies definite-assignment checks in the static block.
        throw (T)thrown;
    }
}
