/*
 * Wraps one PropertyBag that holds a configuration property's value plus its metadata: final and
 * visible flags, name, validators, localized display name and description, error info and enabler
 * path. Reads of the value go through getValue(Integer), which wraps nested bags in
 * ConfigProperties and unpacks encrypted strings with the bag's string handler. Writes go through
 * setValue(Object, Integer, Locale), which checks the final flag, the stored class, the valid
 * values and the validators, then stores the non-localized form and marks the bag overridden.
 * Validator objects are rebuilt from their sub-bags on every call. After assumeProperties swaps
 * the bag, every accessor works on the new one.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IEnabledValues;
import com.torvevia.sdk.plugin.desktop.common.IValidator;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConfigProperty implements IInternalConfigProperty
{
    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperty");

    /**
     * The single store behind every accessor; it has package access, so other classes in this
     * package can read or replace it directly.
     */
    PropertyBag m_bag;

    public ConfigProperty()
    {
        m_bag = new PropertyBag();
    }

    /**
     * Gives access to the underlying property bag.
     */
    PropertyBag getPropBag()
    {
        return m_bag;
    }

    /**
     * @param name
     * @param bag
     */
    public ConfigProperty(String name, PropertyBag bag)
    {
        // The caller's bag is shared by reference, not copied, and setName writes SI_NAME into it.
        m_bag = bag;
        setName(name);
    }

    public ConfigProperty(PropertyBag bag)
    {
        m_bag = bag;
    }

    public void assumeProperties(IProperties bag)
    {
        // Current entries are copied into the given bag before it is adopted, so nothing is lost
        // in the swap; the cast then requires the argument to be a PropertyBag.
        bag.putAll(m_bag);
        m_bag = (PropertyBag) bag;
    }

    /**
     * Copy this object's properties into the provided object's properties.
     * 
     * @param obj
     */
    public void copy(IProperties obj)
    {
        // Only the target is written; this object's bag is left as it was.
        obj.putAll(m_bag);
    }

    /**
     * Copy this object's properties into the provided object's properties.
     * 
     * @param obj
     */
    public void copyto(ConfigProperty obj)
    {
        obj.getPropBag().putAll(m_bag);
    }

    /**
     * Copies only the value, with flags 0, so any flag such as encryption is not carried over; an
     * absent entry copies nothing.
     */
    private void copyProperty(Integer propID, PropertyBag bag)
    {
        Property prop = m_bag.get(propID);
        if (prop != null)
        {
            bag.addItem(propID, prop.getValue(), 0);
        }
    }

    public Object getValue()
    {
        return getValue(PropertyIDs.SI_VALUE);
    }

    public Object getDefaultValue()
    {
        return getValue(PropertyIDs.SI_DEFAULT_VALUE);
    }

    /**
     * Returns null when the entry is absent. A nested bag is wrapped in a new ConfigProperties on
     * each call. An encrypted string is unpacked only when the bag has a string handler; without
     * one, the stored string is returned as it is.
     */
    Object getValue(Integer propertyID)
    {
        Property prop = m_bag.getItem(propertyID);

        if (prop == null)
        {
            return null;
        }

        Object value = prop.getValue();

        if (value instanceof PropertyBag)
        {
            return new ConfigProperties((PropertyBag) value);
        }

        // if this is an encrypted string, we need to unpack it
        if ((value instanceof String) && prop.isEncrypted())
        {
            StringHandler handler = m_bag.getStringHandler();
            if (handler != null)
            {
                return handler.unpack((String) value);
            }
        }
        return value;
    }

    public void setValue(Object val) throws SDKException
    {
        setValue(val, PropertyIDs.SI_VALUE, null);
    }

    public void setValue(Object val, Locale locale) throws SDKException
    {
        setValue(val, PropertyIDs.SI_VALUE, locale);
    }

    void setValue(Object val, Integer propertyID, Locale locale) throws SDKException
    {
        // Make sure the value is not locked.
        Property isFinal = m_bag.getItem(PropertyIDs.SI_FINAL);

        // SI_FINAL may be stored as a Boolean or an Integer, and any nonzero Integer counts as
        // locked; any other type is ignored. The exception always names SI_CONFIG, whatever
        // propertyID was passed.
        if (isFinal != null)
        {
            Object value = isFinal.getValue();

            if (value instanceof Boolean)
            {
                boolean valIsFinal = ((Boolean) value).booleanValue();

                if (valIsFinal)
                {
                    throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CONFIG);
                }
            } else if (value instanceof Integer)
            {
                int valIsFinal = ((Integer) value).intValue();

                if (valIsFinal != 0)
                {
                    throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CONFIG);
                }
            }
        }

        // Make sure the new value type is the same as the original value.
        Property prop = m_bag.getItem(propertyID);

        if (prop != null)
        {
            // The classes must match exactly: for example, an Integer already stored rejects a
            // Long. This check runs only when the entry exists, and a null val then fails at
            // getClass().
            Class origClass = prop.getValue().getClass();
            Class newClass = val.getClass();

            if (origClass != newClass)
            {
                throw new SDKException.InvalidArg("setValue(): Cannot change the value type.");
            }
        }

        // Make sure the new value is one of the valid values
        if (hasValidValues())
        {
            ValidValues valVals = getValidValues();
            // A rejection here depends on isValid throwing; nothing it returns is inspected. The
            // same holds for each validator below.
            valVals.isValid(val, locale);
        }

        // Make sure the new value passes all validators
        for (IValidator validator : getValidator())
        {
            validator.isValid(val);
        }

        // If the old value has a non-localized value representation
        // then convert the new value to it
        if (hasValidValues())
        {
            // The conversion runs after validation, so the checks see the value as the caller gave
            // it, possibly localized, while the bag stores the non-localized form.
            val = getValidValues().getNonLocalizedValue(val, locale);
        }

        // Create the property if one is not found in the PropertyBag
        // set the value
        if (prop == null)
        {
            prop = m_bag.addItem(propertyID, val, 0);
        } else
        {
            prop.setValue(val);
        }

        // Mark the property as overridden
        prop = m_bag.getItem(PropertyIDs.SI_OVERRIDDEN);

        // Every successful write sets SI_OVERRIDDEN to true, even when the new value equals the
        // old one.
        if (prop == null)
        {
            prop = m_bag.addItem(PropertyIDs.SI_OVERRIDDEN, new Boolean(true), 0);
        } else
        {
            prop.setValue(new Boolean(true));
        }
    }

    /**
     * False when the entry is absent.
     */
    public boolean isOverridden()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_OVERRIDDEN);
        if (prop != null)
        {
            return prop.getBoolean();
        }
        else
            return false;
    }

    public boolean isFinal()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_FINAL);
        if (prop != null)
        {
            return prop.getBoolean();
        }
        else
            return false;
    }

    public void setFinal(boolean isFinal)
    {
        m_bag.setProperty(PropertyIDs.SI_FINAL, isFinal);
    }

    /**
     * Unlike the other flags, visibility defaults to true when the entry is absent.
     */
    public boolean isVisible()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_IS_VISIBLE);
        if (prop != null)
        {
            return prop.getBoolean();
        }
        else
            return true;
    }

    public void setVisible(boolean isVisible)
    {
        m_bag.setProperty(PropertyIDs.SI_IS_VISIBLE, isVisible);
    }

    public String getName()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_NAME);
        if (prop != null)
        {
            return prop.getString();
        }
        else
            return null;
    }

    public void setName(String name)
    {
        m_bag.setProperty(PropertyIDs.SI_NAME, name);
    }

    public void setErrorInfo(Object badValue, int errorResId)
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ERROR_DESCRIPTION);
        // A sub-bag is created only for a nonzero errorResId, so a call with 0 and no existing bag
        // does nothing. With an existing bag, both entries are overwritten, even when the id is 0.
        if (bag == null && errorResId != 0)
        {
            bag = m_bag.addItem(PropertyIDs.SI_ERROR_DESCRIPTION, null, Property.BAG).getPropertyBag();
        }
        if (bag != null)
        {
            bag.setProperty(PropertyIDs.SI_BAD_VALUE, badValue);
            bag.setProperty(PropertyIDs.SI_ERROR_ID, errorResId);
        }
    }

    public void clearErrorInfo()
    {
        m_bag.remove(PropertyIDs.SI_ERROR_DESCRIPTION);
    }
    
    /**
     * Returns null when the error bag is missing, when it has no SI_ERROR_ID, or when that value
     * is not an Integer.
     */
    public Integer getErrorId()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ERROR_DESCRIPTION);
        if (null == bag)
            return null;

        Property obj = bag.getItem(PropertyIDs.SI_ERROR_ID);
        if (null == obj)
            return null;

        Object val = obj.getValue();
        if (val instanceof Integer)
        {
            return (Integer) val;
        } else
        {
            return null;
        }
    }

    public Object getBadValue()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ERROR_DESCRIPTION);
        if (null == bag)
            return null;

        Property obj = bag.getItem(PropertyIDs.SI_BAD_VALUE);

        // Expects SI_BAD_VALUE to be present whenever the error bag exists, as setErrorInfo always
        // writes it together with the id.
        return obj.getValue();
    }
    
    public boolean hasValidRanges()
    {
        PropertyBag props = m_bag.getPropertyBag(PropertyIDs.SI_VALID_RANGES);
        
        if (props == null)
        {
            return false;
        }

        // True only when the sub-bag exists and its SI_TOTAL is above zero.
        return (props.getInt(PropertyIDs.SI_TOTAL) > 0);
    }

    private static void add(ArrayList<IValidator> validators, IValidator validator)
    {
        if (validator != null)
        {
            validators.add(validator);
        }
    }

    /**
     * Returns a list of all validators for this property; empty if there are none.
     */
    List<IValidator> getValidator()
    {
        // Validators are collected in a fixed order: ranges, string, hostname/port, instance
        // number. Ranges are gated by hasValidRanges because getValidRanges would otherwise create
        // an empty sub-bag and always return a validator.
        ArrayList<IValidator> validators = new ArrayList<IValidator>();

        if (hasValidRanges())
        {
            add(validators, getValidRanges());
        }

        add(validators, getValidString());
        add(validators, getValidHostnamePort());
        add(validators, getValidInstanceNumber());
        return validators;
    }

    public IValidator getValidString()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_VALID_STRING);
        if (bag == null)
        {
            return null;
        }

        // The length limits come from SI_MIN and SI_MAX in the sub-bag.
        return new ValidString(bag.getInt(PropertyIDs.SI_MIN), bag.getInt(PropertyIDs.SI_MAX));
    }

    public IValidator getValidHostnamePort()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_VALID_HOSTNAMEPORT);
        if (bag == null)
        {
            return null;
        }
        return new ValidHostNamePort(bag.getBoolean(PropertyIDs.SI_PORT));
    }

    public ValidInstanceNumber getValidInstanceNumber()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_VALID_INSTANCENUMBER);
        if (bag == null)
        {
            return null;
        }
        // Only the presence of the sub-bag turns this check on; none of its contents are read.
        return new ValidInstanceNumber();
    }
    
    public ValidRanges getValidRanges()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_VALID_RANGES);
        
        if (bag == null)
        {
            // Calling this getter adds an empty SI_VALID_RANGES sub-bag when none exists, so it
            // changes the bag. The lookup is then repeated to pick up the new sub-bag.
            m_bag.addItem(PropertyIDs.SI_VALID_RANGES, null, Property.BAG);
        }

        return new ValidRanges(m_bag.getPropertyBag(PropertyIDs.SI_VALID_RANGES));
    }

    public boolean hasValidValues()
    {
        PropertyBag props = m_bag.getPropertyBag(PropertyIDs.SI_VALID_VALUES);

        if (props == null)
            return false;

        // Same rule as hasValidRanges: the sub-bag must exist and its SI_TOTAL must be above zero.
        return (props.getInt(PropertyIDs.SI_TOTAL) > 0);
    }

    public ValidValues getValidValues()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_VALID_VALUES);

        if (bag == null)
        {
            // Like getValidRanges, this creates an empty SI_VALID_VALUES sub-bag on first call.
            m_bag.addItem(PropertyIDs.SI_VALID_VALUES, null, Property.BAG);
        }

        return new ValidValues(m_bag.getPropertyBag(PropertyIDs.SI_VALID_VALUES));
    }

    /**
     * False when the entry is absent or is not a Boolean.
     */
    public boolean getRequiresRestart()
    {
        Property obj = m_bag.getItem(PropertyIDs.SI_REQUIRES_RESTART);
        if (null == obj)
            return false;

        Object val = obj.getValue();
        if (val instanceof Boolean)
        {
            return ((Boolean) val).booleanValue();
        } else
        {
            return false;
        }
    }

    public void setRequiresRestart(boolean requiresRestart)
    {
        m_bag.setProperty(PropertyIDs.SI_REQUIRES_RESTART, requiresRestart);
    }

    /**
     * Returns 0 when SI_ORDER is absent or is not an Integer; getGroup follows the same rule.
     */
    public Integer getOrder()
    {
        Property obj = m_bag.getItem(PropertyIDs.SI_ORDER);

        if (null == obj)
            return new Integer(0);

        Object val = obj.getValue();
        if (val instanceof Integer)
            return (Integer) val;

        return new Integer(0);
    }

    public void setOrder(int order)
    {
        m_bag.setProperty(PropertyIDs.SI_ORDER, new Integer(order));
    }

    public Integer getGroup()
    {
        Property obj = m_bag.getItem(PropertyIDs.SI_GROUP);

        if (null == obj)
            return new Integer(0);

        Object val = obj.getValue();
        if (val instanceof Integer)
            return (Integer) val;

        return new Integer(0);
    }

    public void setGroup(int group)
    {
        m_bag.setProperty(PropertyIDs.SI_GROUP, new Integer(group));
    }

    public IConfigProperties setPropertiesValue()
    {
        // Stores a bag-typed SI_VALUE directly, skipping the final, type and validator checks that
        // setValue applies, but it still marks the property overridden.
        PropertyBag bag = m_bag.addItem(PropertyIDs.SI_VALUE, null, Property.BAG).getPropertyBag();

        // Mark the property as overridden
        Property prop = m_bag.getItem(PropertyIDs.SI_OVERRIDDEN);

        if (prop == null)
        {
            prop = m_bag.addItem(PropertyIDs.SI_OVERRIDDEN, new Boolean(true), 0);
        } else
        {
            prop.setValue(new Boolean(true));
        }

        return new ConfigProperties(bag);
    }
    
    /**
	 * Gets the constructorIndex if one is set.
	 * 
	 * @return the index used as the correspondent index of the constructor parameter.
	 */
    public Integer getConstructorArgIndex() 
    {
    	// Returns null when the entry is absent or is not an Integer.
    	Property argIndex = m_bag.getItem(PropertyIDs.SI_CONSTRUCTOR_ARG_INDEX);

    	if (argIndex==null)
    		return null;
    	
    	Object val = argIndex.getValue();
    	if (val instanceof Integer)
    		return (Integer) val;
    	
    	return null;
	}

    /**
     * Used to set up index used in contructor reflection.
     * @param index
     */
	public void setConstructorArgIndex(Integer index) 
	{
		m_bag.setProperty(PropertyIDs.SI_CONSTRUCTOR_ARG_INDEX, index);
	}

    /**
     * Determines if the property is persisted or not.
     * 
     * @return		True is means the property is to be persisted, false means not.
     * 
     */
    public boolean getPersists()
    {
        return m_bag.getBoolean(PropertyIDs.SI_PERSISTS);
    }

    /**
     * Determines if the property is persisted or not.
     * 
     * @param persists
     *            Set to true or false to indicate if this property is to be persisted.
     */
    public void setPersists(boolean persists)
    {
        m_bag.setProperty(PropertyIDs.SI_PERSISTS, persists);
    }

    public String getDisplayName(Locale locale) throws SDKException
    {
        // PropertyNotFound is thrown both when the sub-bag is missing and when the locale lookup
        // fails; in the second case the cause is only logged and is not attached to the exception.
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ML_DISPLAY_NAME);
        if (bag != null)
        {
            try
            {
                return bag.getString(locale);
            } catch (Exception ex)
            {
                if (LOG.isErrorEnabled())
                {
                    LOG.error("getDisplayName() failed to get property SI_ML_DISPLAY_NAME, msg=" + ex.getMessage(), ex);
                }
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DISPLAY_NAME);
            }
        }
        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DISPLAY_NAME);
    }

    public String getDescription(Locale locale) throws SDKException
    {
        // Follows the same two failure paths as getDisplayName.
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
        if (bag != null)
        {
            try
            {
                return bag.getString(locale);
            } catch (Exception ex)
            {
                if (LOG.isErrorEnabled())
                {
                    LOG.error("getDescription() failed to get property SI_ML_DESCRIPTION, msg=" + ex.getMessage(), ex);
                }
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
            }
        }
        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
    }

    public boolean getDefaultable()
    {
        return m_bag.getBoolean(PropertyIDs.SI_DEFAULTABLE);
    }

    public void setDefaultable(boolean defaultable)
    {
        m_bag.setProperty(PropertyIDs.SI_DEFAULTABLE, defaultable);
    }

    public void setDisplayName(String name, Locale locale)
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ML_DISPLAY_NAME);
        if (bag == null)
        {
            // The sub-bag is created on first use; every later call writes into that same sub-bag,
            // keyed by locale.
            bag = m_bag.addItem(PropertyIDs.SI_ML_DISPLAY_NAME, new Integer(0), Property.BAG).getPropertyBag();
        }
        bag.setProperty(locale, name);
    }

    public void setDescription(String description, Locale locale)
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
        if (bag == null)
        {
            bag = m_bag.addItem(PropertyIDs.SI_ML_DESCRIPTION, new Integer(0), Property.BAG).getPropertyBag();
        }
        bag.setProperty(locale, description);
    }

    public String[] getEnabler()
    {
        // Returns null when no enabler path is stored.
        String path = m_bag.getString(PropertyIDs.SI_ENABLER);
        if (path == null)
        {
            return null;
        }

        // Split on '/', where "//" stands for a literal '/'
        StringBuffer currPart = new StringBuffer();
        ArrayList parts = new ArrayList();
        // For example, "a//b/c" gives ["a/b", "c"] and "/x" gives ["", "x"]. For "///", the first
        // two slashes become a literal '/', and the third one splits, giving ["/", ""].
        for (int i = 0; i < path.length(); ++i)
        {
            char c = path.charAt(i);

            if (c == '/')
            {
                int next = i + 1;
                if ((next < path.length()) && path.charAt(next) == '/')
                {
                    currPart.append('/');
                    i = next;
                } else
                {
                    parts.add(currPart.toString());
                    currPart.delete(0, currPart.length());
                }
            } else
            {
                currPart.append(c);
            }
        }

        // The final segment is always added, so the result has at least one element: an empty path
        // gives [""], and a trailing '/' gives an empty last element.
        parts.add(currPart.toString());

        return (String[]) parts.toArray(new String[parts.size()]);
    }

    public IEnabledValues getEnabledValues()
    {
        PropertyBag enabledValues = m_bag.getPropertyBag(PropertyIDs.SI_ENABLED_VALUES);
        if (enabledValues == null)
        {
            return null;
        }
        return new EnabledValues(enabledValues);
    }

    public boolean isEncrypted()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_VALUE);
        // Only the SI_VALUE entry's flag is checked; the other entries are not considered.
        return ((prop != null) && (prop.isEncrypted() == true));
    }

    public void setEncryptedValue(String literalValue)
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_VALUE);
        // A missing SI_VALUE is created as an empty string, and it is flagged encrypted before the
        // literal is stored.
        if (prop == null)
            prop = m_bag.addItem(PropertyIDs.SI_VALUE, "", 0);
        prop.setFlag(Property.ENCRYPTED);
        // just as a safe guard
        if (m_bag.getStringHandler() == null)
        {
            // A default handler is installed only when none is set, so that getValue can later
            // unpack the stored string.
            m_bag.setStringHandler(StringHandlerFactory.getDefaultStringHandler());
        }
        prop.setValue(literalValue);
    }
}
