/*
 * Presents one scope batch scope stored in an IProperties bag. Principals, dynamic recipient infos
 * and recipient value sets are wrappers over array sub-bags that are created on first request and
 * cached. Profile values, either per document or general, are wrapped fresh on every call. The
 * generate-artifacts flag is stored under SI_PRINCIPALS_RERUN. The bag can come from the
 * constructor, be created by initialize if none was given, or be replaced by assumeProperties,
 * which first copies four entries from the current bag into the new one.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfos;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValuesSet;
import com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope;
import com.dranetor.sdk.plugin.desktop.common.IScopePrincipals;
import com.dranetor.sdk.plugin.desktop.common.IScopeProfileValues;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * Scope batch info backed by a property bag.
 *
 *@see   com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope
 */
public class ScopeBatchScope implements IScopeBatchScope
{
    /**
     * Null after the default constructor until initialize or assumeProperties sets it. The sub-bag
     * getters cast it to PropertyBag.
     */
    private IProperties m_bag;
    /**
     * The three cached wrappers are not reset by assumeProperties, so after a bag switch a getter
     * still returns the wrapper built before the switch.
     */
    private IScopePrincipals m_principals = null;
    private IDynamicRecipientInfos m_dynamicRecipientInfos = null;
    private IDynamicRecipientProfileValuesSet m_dynamicRecipientProfileValues = null;

    // The kind of this scope batch.
    private String m_kind;

    /**
     * Default constructor
     */
    public ScopeBatchScope()
    {
    }

    /**
     * Constructs an IScopeBatchScope from IProperties
     *
     * @param bag An IProperties that holds the scopeBatchScope.
     * @param kind The kind of Scope batch.
     */
    public ScopeBatchScope(IProperties bag, String kind)
    {
        m_bag = bag;
        m_kind = kind;
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope#getPrincipals()
     */
    public IScopePrincipals getPrincipals()
    {
        // Built once. If SI_SCOPEBATCH_SCOPE_PRINCIPALS is missing, an empty array is added to the
        // bag first.
        if (m_principals == null)
        {
            PropertyBag principalsBag = ((PropertyBag)m_bag)
                    .getPropertyBag(PropertyIDs.SI_SCOPEBATCH_SCOPE_PRINCIPALS);

            if (principalsBag == null)
            {
                principalsBag = ((PropertyBag)m_bag).addArray(
                        PropertyIDs.SI_SCOPEBATCH_SCOPE_PRINCIPALS).getPropertyBag();
            }

            m_principals = new ScopePrincipals(principalsBag);
        }

        return m_principals;
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope#getDocumentProfileValues(int)
     */
    public IScopeProfileValues getDocumentProfileValues(int documentID)
    {
        // The document id itself, boxed as an Integer, is the key, so each document gets its own
        // array entry. For example, ids 5 and 9 map to separate keys 5 and 9.
        PropertyBag documentProfileValues = ((PropertyBag)m_bag)
                .getPropertyBag(new Integer(documentID));

        if (documentProfileValues == null)
        {
            documentProfileValues = ((PropertyBag)m_bag).addArray(new Integer(documentID))
                    .getPropertyBag();
        }

        // A new ScopeProfileValues is created on every call, so two calls return distinct wrappers
        // over the same sub-bag.
        return new ScopeProfileValues(documentProfileValues);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope#getDocumentProfileValues()
     */
    public IScopeProfileValues getDocumentProfileValues()
    {
        // Same creation rule as the per-document overload, but under the fixed
        // SI_SCOPEBATCH_SCOPE_PROFILEVALUES key.
        PropertyBag documentProfileValues = ((PropertyBag)m_bag)
                .getPropertyBag(PropertyIDs.SI_SCOPEBATCH_SCOPE_PROFILEVALUES);

        if (documentProfileValues == null)
        {
            documentProfileValues = ((PropertyBag)m_bag).addArray(
                    PropertyIDs.SI_SCOPEBATCH_SCOPE_PROFILEVALUES).getPropertyBag();
        }

        return new ScopeProfileValues(documentProfileValues);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope#getDynamicRecipientInfos()
     */
    public IDynamicRecipientInfos getDynamicRecipientInfos()
    {
        if (m_dynamicRecipientInfos == null)
        {
            // Created on first use as an array under SI_SCOPEBATCH_SCOPE_RECIPIENTINFOS, then
            // cached.
            PropertyBag propBag = ((PropertyBag)m_bag)
                    .getPropertyBag(PropertyIDs.SI_SCOPEBATCH_SCOPE_RECIPIENTINFOS);

            if (propBag == null)
            {
                propBag = ((PropertyBag)m_bag).addArray(
                        PropertyIDs.SI_SCOPEBATCH_SCOPE_RECIPIENTINFOS).getPropertyBag();
            }

            m_dynamicRecipientInfos = new DynamicRecipientInfos(propBag);
        }

        return m_dynamicRecipientInfos;
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope#getDynamicRecipientProfileValuesSet()
     */
    public IDynamicRecipientProfileValuesSet getDynamicRecipientProfileValuesSet()
    {
        if (m_dynamicRecipientProfileValues == null)
        {
            // Created on first use as an array under SI_SCOPEBATCH_SCOPE_RECIPIENTVALUESSET, then
            // cached.
            PropertyBag propBag = ((PropertyBag)m_bag)
                    .getPropertyBag(PropertyIDs.SI_SCOPEBATCH_SCOPE_RECIPIENTVALUESSET);

            if (propBag == null)
            {
                propBag = ((PropertyBag)m_bag).addArray(
                        PropertyIDs.SI_SCOPEBATCH_SCOPE_RECIPIENTVALUESSET).getPropertyBag();
            }

            m_dynamicRecipientProfileValues = new DynamicRecipientProfileValuesSet(propBag);
        }

        return m_dynamicRecipientProfileValues;
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope#isGenerateArtifacts()
     */
    public boolean isGenerateArtifacts()
    {
        // The generate-artifacts flag is stored under SI_PRINCIPALS_RERUN; the setter below uses
        // the same key.
        return m_bag.getBoolean(PropertyIDs.SI_PRINCIPALS_RERUN);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope#setGenerateArtifacts(boolean)
     */
    public void setGenerateArtifacts(boolean value) throws SDKException
    {
        m_bag.setProperty(PropertyIDs.SI_PRINCIPALS_RERUN, value);
    }

    public void initialize()
    {
        // A bag that is already set is kept; only a default-constructed instance gets a new empty
        // SDKPropertyBag.
        if (m_bag == null)
        {
            m_bag = new SDKPropertyBag();
        }
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope#assumeProperties(com.dranetor.sdk.properties.IProperties).
     */
    public void assumeProperties(IProperties bag)
    {
        // The copies must run before m_bag is reassigned, because copyProperty reads from the
        // current m_bag.
        copyProperty(PropertyIDs.SI_SCOPEBATCH_SCOPE_PRINCIPALS, bag);
        copyProperty(PropertyIDs.SI_SCOPEBATCH_SCOPE_RECIPIENTINFOS, bag);
        // This copies the SI_SCOPEBATCH_SCOPE_RECIPIENTVALUESSET key that
        // getDynamicRecipientProfileValuesSet
        // reads.
        copyProperty(PropertyIDs.SI_SCOPEBATCH_SCOPE_RECIPIENTVALUESSET, bag);
        copyProperty(PropertyIDs.SI_PRINCIPALS_RERUN, bag);

        // From here on, getters that are not cached read from and write to the adopted bag.
        m_bag = bag;
    }

    private void copyProperty(Integer id, IProperties bag)
    {
        // With no current bag, or no entry for the id, nothing is written and the target keeps its
        // own value.
        Property property = (m_bag == null) ? null : (Property)m_bag.get(id);

        if (property != null)
        {
            bag.setProperty(id, property.getValue());
        }
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope#copy(com.dranetor.sdk.properties.IProperties).
     */
    public void copy(IProperties properties)
    {
        // Unlike assumeProperties, this copies every entry rather than four, and this object keeps
        // its own bag afterwards.
        properties.putAll(m_bag);
    }
}
