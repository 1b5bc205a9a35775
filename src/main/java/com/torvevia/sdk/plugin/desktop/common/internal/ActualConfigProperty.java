/*
 * Wraps a property bag that describes one configuration setting: its current and default value,
 * name, final and overridden flags, validation constraints, error details, and localized display
 * name and description. Each getter and setter reads or writes an entry of m_bag under a
 * PropertyIDs key, so an instance built over an existing bag shares its state with every other
 * holder of that bag. setValue is the guarded write path: it refuses writes when the final flag is
 * set, keeps the stored value type unchanged, checks valid values and ranges, and then marks the
 * property overridden. Error details live in a nested bag that setErrorInfo fills and
 * getErrorString turns into a localized message.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.exception.IException;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IValidRanges;
import com.torvevia.sdk.plugin.desktop.common.IValidValues;
import com.torvevia.sdk.plugin.desktop.common.IValidator;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ActualConfigProperty implements IInternalActualConfigProperty
{
    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.common.internal.ActualConfigProperty");

    /**
     * Holds all of this property's state; the constructors either create a new bag or adopt the
     * caller's bag by reference, so writes through this object are visible to whoever else holds
     * that bag.
     */
    PropertyBag m_bag;

    public ActualConfigProperty()
    {
        m_bag = new PropertyBag();
    }

    /**
     * Returns the live bag rather than a copy, so code in this package that changes it changes
     * this property directly.
     */
    PropertyBag getPropBag()
    {
        return m_bag;
    }

    /**
     * Sets SI_NAME inside the supplied bag itself, so the caller's bag gains the name as well.
     */
    public ActualConfigProperty(String name, PropertyBag bag)
    {

        m_bag = bag;
        setName(name);
    }

    /**
     * Adopts the bag as it is, without setting a name, so every entry it already holds becomes
     * this property's state.
     */
    public ActualConfigProperty(PropertyBag bag)
    {
        m_bag = bag;
    }

    /**
     * Order matters: the current entries are first copied into the new bag, and only then is the
     * new bag adopted, so no state is lost in the switch; the argument must really be a
     * PropertyBag or the cast fails.
     */
    public void assumeProperties(IProperties bag)
    {
        bag.putAll(m_bag);
        m_bag = (PropertyBag) bag;
    }

    public void copy(IProperties properties)
    {
        properties.putAll(m_bag);
    }

    /**
     * Merges this property's entries into the other property's bag; entries that only the other
     * bag has are kept.
     */
    public void copyto(ConfigProperty other)
    {
        other.getPropBag().putAll(m_bag);
    }

    /**
     * Copies only the value of propID, with flags 0, so any flags on the source entry, such as the
     * encrypted flag, are not carried over; a missing key is skipped.
     */
    private void copyProperty(Integer propID, PropertyBag bag)
    {
        Property item = m_bag.get(propID);
        if (item != null)
            bag.addItem(propID, item.getValue(), 0);
    }

    /* value */

    public Object getValue()
    {
        return getValue(PropertyIDs.SI_VALUE);
    }

    public Object getDefaultValue()
    {
        return getValue(PropertyIDs.SI_DEFAULT_VALUE);
    }

    /**
     * Returns null for a missing key; a nested bag is returned wrapped as ActualConfigProperties,
     * which is how a value created by setPropertiesValue reads back as a set of properties.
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
            return new ActualConfigProperties((PropertyBag) value);
        }

        // Note: if the property is encrypted (throughout this class,
        // encrypted == packed == obfuscated), unpack the returned value.
        // This is only possible when the bag has a string handler; without
        // one the value is returned as stored.
        if (value instanceof String && prop.isEncrypted())
        {
            StringHandler handler = m_bag.getStringHandler();

            if (handler != null)
            {
                return handler.unpack((String) value);
            }

        }

        return value;
    }

    /* This method is allowed to be called only if IsFinal is false */
    public void setValue(Object val) throws SDKException
    {
        setValue(val, PropertyIDs.SI_VALUE);
    }

    public void setDefaultValue(Object val) throws SDKException
    {
        setValue(val, PropertyIDs.SI_DEFAULT_VALUE);
    }

    /**
     * Checks run in this order: final flag, type match, valid values, valid ranges, extra
     * validators; the value is stored and the overridden flag set only if none of them throws.
     */
    void setValue(Object val, Integer propertyID) throws SDKException
    {
        // If SI_FINAL is true, value mustn't be set
        Property isFinal = m_bag.getItem(PropertyIDs.SI_FINAL);
        // The final flag may be stored either as a Boolean or as an Integer, where any nonzero
        // number counts as final; a value of any other type does not block the write.
        if (isFinal != null)
        {
            Object value = isFinal.getValue();
            if (value instanceof Boolean)
            {
                boolean valIsFinal = ((Boolean) value).booleanValue();
                if (valIsFinal)
                {
                    //unable to modify read-only property
                    throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CONFIG);
                }
            }
            else if (value instanceof Integer)
            {
                int valIsFinal = ((Integer) value).intValue();
                if (valIsFinal != 0)
                {
                    throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CONFIG);
                }
            }
        }

        // Make sure value type is constant
        Property prop = m_bag.getItem(propertyID);
        // The new value must have exactly the same class as the stored one, for example an Integer
        // 5 already stored rejects a Double 5.0 with InvalidArg.
        if (prop != null)
        {
            Class origClass = prop.getValue().getClass();
            Class newClass = val.getClass();
            if (origClass != newClass)
            {
                throw new SDKException.InvalidArg("setValue(): Cannot change the value type.");
            }
        }

        // Check against valid values and ranges
        boolean validValue = false;

        // Matching uses equals, so the type must match too: an Integer 5 does not match a Long 5
        // in the list.
        if (hasValidValues())
        {
            IValidValues valVals = getValidValues();
            for (Iterator iter = valVals.iterator(); iter.hasNext();)
            {
                if (iter.next().equals(val))
                {
                    validValue = true;
                    break;
                }
            }
        }

        // Ranges are consulted only when no listed valid value matched, so a value can pass
        // through either route.
        if (!validValue && hasValidRanges())
        {
            IValidRanges valRanges = getValidRanges();
            // Double values must lie strictly inside a range: with min 1.0 and max 10.0, 5.0
            // passes but 1.0 and 10.0 do not.
            if (val instanceof Double)
            {
                for (Iterator iter = valRanges.iterator(); iter.hasNext();)
                {
                    ValidRange valRange = (ValidRange) iter.next();
                    if ((((Double) val).doubleValue() < valRange.getMaxDouble()) && (((Double) val).doubleValue() > valRange.getMinDouble()))
                    {
                        validValue = true;
                        break;
                    }
                }
            }
            else if (val instanceof Integer)
            {
                // Integer bounds are inclusive: with min 1 and max 10, both 1 and 10 pass and 11
                // fails.
                for (Iterator iter = valRanges.iterator(); iter.hasNext();)
                {
                    ValidRange valRange = (ValidRange) iter.next();
                    if (!(((Integer) val).intValue() > valRange.getMaxInteger()) && !(((Integer) val).intValue() < valRange.getMinInteger()))
                    {
                        validValue = true;
                        break;
                    }
                }
            }
        }

        List<IValidator> validators = getValidators();
        for (IValidator validator : validators)
        {
            validator.isValid(val);
        }

        // The rejection applies only when some valid values or ranges are defined; with neither,
        // any value of the right type is accepted.
        if (!validValue && (hasValidValues() || hasValidRanges()))
        {
            throw new SDKException.InvalidArg("setValue(): Invalid value or value out of valid range.");
        }

        if (prop == null)
        {
            prop = m_bag.addItem(propertyID, val, 0);
        }
        else
        {
            prop.setValue(val);
        }

        // Set overridden flag to true
        prop = m_bag.getItem(PropertyIDs.SI_OVERRIDDEN);
        // The overridden flag is raised only after the value has been stored, so a rejected write
        // leaves it as it was.
        if (prop == null)
            prop = m_bag.addItem(PropertyIDs.SI_OVERRIDDEN, new Boolean(true), 0);
        else
            prop.setValue(new Boolean(true));
    }

    /**
     * A property that has never been set through setValue or setPropertiesValue, and has no
     * SI_OVERRIDDEN entry, reports false.
     */
    public boolean isOverridden()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_OVERRIDDEN);
        if (prop != null)
            return prop.getBoolean();
        else
            return false;
    }

    public boolean isFinal()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_FINAL);
        if (prop != null)
            return prop.getBoolean();
        else
            return false;
    }

    public void setFinal(boolean isFinal)
    {
        m_bag.setProperty(PropertyIDs.SI_FINAL, isFinal);
    }

    public String getName()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_NAME);
        if (prop != null)
            return prop.getString();
        else
            return null;
    }

    public void setName(String name)
    {
        m_bag.setProperty(PropertyIDs.SI_NAME, name);
    }

    /* error */

    public void setErrorInfo(Object badValue, int errorResId)
    {
        // A new error description bag is created only for a nonzero errorResId; with errorResId 0
        // and no existing bag nothing is stored, but an existing bag is overwritten even with 0.
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ERROR_DESCRIPTION);
        if (bag == null && errorResId != 0)
        {
            bag = m_bag.addItem(PropertyIDs.SI_ERROR_DESCRIPTION, null, Property.BAG).getPropertyBag();
        }
        if (bag == null)
            return;
        bag.setProperty(PropertyIDs.SI_BAD_VALUE, badValue);
        bag.setProperty(PropertyIDs.SI_ERROR_ID, errorResId);
    }

    /**
     * Removes the whole nested error bag, so afterwards getErrorId, getBadValue and getErrorString
     * all return null.
     */
    public void clearErrorInfo()
    {
        m_bag.remove(PropertyIDs.SI_ERROR_DESCRIPTION);
    }

    public Integer getErrorId()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ERROR_DESCRIPTION);

        // If not found, return null.
        if (null == bag)
            return null;

        // Retrieve the object.
        Property obj = bag.getItem(PropertyIDs.SI_ERROR_ID);

        // If not found, return null.
        if (null == obj)
            return null;

        // Ensure that it is an integer.
        Object val = obj.getValue();
        if (val instanceof Integer)
            return (Integer) val;

        // If not an integer, return null.
        return null;
    }

    /**
     * Returns null when no error description bag exists, which makes getErrorString fall back to
     * the error ID.
     */
    protected String getRawErrorString()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ERROR_DESCRIPTION);
        if (bag == null)
            return null;

        return bag.getString(PropertyIDs.SI_ERROR_STRING);
    }

    public Object getBadValue()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ERROR_DESCRIPTION);

        // If not found, return null.
        if (null == bag)
            return null;

        // Retrieve the object.
        Property obj = bag.getItem(PropertyIDs.SI_BAD_VALUE);

        // If not found, return null.
        if (null == obj)
            return null;

        return obj.getValue();
    }

    public boolean hasValidRanges()
    {
        // An empty ranges bag, such as the one getValidRanges creates, still reports false because
        // its SI_TOTAL count is not above zero.
        PropertyBag props = m_bag.getPropertyBag(PropertyIDs.SI_VALID_RANGES);
        if (props == null)
            return false;
        return props.getInt(PropertyIDs.SI_TOTAL) > 0;
    }

    /* validation */
    private static void add(ArrayList<IValidator> validators, IValidator validator)
    {
        if (validator != null)
            validators.add(validator);
    }

    /**
     * Builds a new list on each call from the nested validator bags; a validator whose bag is
     * absent is left out, so the list can be empty.
     */
    List<IValidator> getValidators()
    {
        ArrayList<IValidator> validators = new ArrayList<IValidator>();
        add(validators, getValidString());
        add(validators, getValidHostnamePort());
        return validators;
    }

    public IValidator getValidString() {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_VALID_STRING);
        if (bag == null) {
            return null;
        }
        // The string validator takes its bounds from the SI_MIN and SI_MAX entries of its own
        // nested bag.
        return new ValidString(bag.getInt(PropertyIDs.SI_MIN), bag.getInt(PropertyIDs.SI_MAX));
    }

    public IValidator getValidHostnamePort() {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_VALID_HOSTNAMEPORT);
        if (bag == null) {
            return null;
        }
        return new ValidHostNamePort(bag.getBoolean(PropertyIDs.SI_PORT));
    }

    public IValidRanges getValidRanges()
    {
        // Check if SI_VALID_RANGES exists?
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_VALID_RANGES);
        // Calling this has a side effect: a missing ranges bag is added to m_bag, so the returned
        // collection writes into this property's bag; setValue avoids that by calling it only
        // after hasValidRanges is true.
        if (bag == null)
        {
            // Create PropertyBag
            m_bag.addItem(PropertyIDs.SI_VALID_RANGES, null, Property.BAG);
        }
        return new ValidRanges(m_bag.getPropertyBag(PropertyIDs.SI_VALID_RANGES));
    }

    public boolean hasValidValues()
    {
        PropertyBag props = m_bag.getPropertyBag(PropertyIDs.SI_VALID_VALUES);
        if (props == null)
            return false;
        return props.getInt(PropertyIDs.SI_TOTAL) > 0;
    }

    public IValidValues getValidValues()
    {
        // Check if SI_VALID_VALUES exists?
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_VALID_VALUES);
        // As with ranges, a missing valid values bag is created here so the returned collection is
        // backed by m_bag.
        if (bag == null)
        {
            // Create PropertyBag
            m_bag.addItem(PropertyIDs.SI_VALID_VALUES, null, Property.BAG);
        }
        return new ValidValues(m_bag.getPropertyBag(PropertyIDs.SI_VALID_VALUES));
    }

    public boolean getRequiresRestart()
    {
        // Retrieve the object.
        Property obj = m_bag.getItem(PropertyIDs.SI_REQUIRES_RESTART);

        // If not found, return false.
        if (null == obj)
            return false;

        // Ensure that it is a boolean.
        Object val = obj.getValue();
        if (val instanceof Boolean)
            return ((Boolean) val).booleanValue();

        // If not a boolean, return false.
        return false;
    }

    public void setRequiresRestart(boolean requiresRestart)
    {
        m_bag.setProperty(PropertyIDs.SI_REQUIRES_RESTART, requiresRestart);
    }

    /**
     * Defaults to 0 both when the entry is missing and when it holds something other than an
     * Integer.
     */
    public Integer getOrder()
    {
        // Retrieve the object.
        Property obj = m_bag.getItem(PropertyIDs.SI_ORDER);

        // If not found, return 0.
        if (null == obj)
            return new Integer(0);

        // Ensure that it is an integer.
        Object val = obj.getValue();
        if (val instanceof Integer)
            return (Integer) val;

        // If not a number, return 0.
        return new Integer(0);
    }

    public Integer getGroup()
    {
        Property obj = m_bag.getItem(PropertyIDs.SI_GROUP);

        // If not found, return 0.
        if (null == obj)
            return new Integer(0);

        // Ensure that it is a number.
        Object val = obj.getValue();
        if (val instanceof Integer)
            return (Integer) val;

        // If not an integer, return 0.
        return new Integer(0);
    }

    /**
     * Adds a nested bag under SI_VALUE and raises the overridden flag like setValue, but without
     * the final, type or valid value checks; the caller fills the returned collection.
     */
    public IActualConfigProperties setPropertiesValue()
    {
        PropertyBag bag = m_bag.addItem(PropertyIDs.SI_VALUE, null, Property.BAG).getPropertyBag();
        Property prop = m_bag.getItem(PropertyIDs.SI_OVERRIDDEN);
        if (prop == null)
            prop = m_bag.addItem(PropertyIDs.SI_OVERRIDDEN, new Boolean(true), 0);
        else
            prop.setValue(new Boolean(true));
        return new ActualConfigProperties(bag);
    }

    /**
     * Unlike getOrder, a missing or non-Integer entry yields null rather than 0.
     */
    public Integer getConstructorArgIndex()
    {
        Property argIndex = m_bag.getItem(PropertyIDs.SI_CONSTRUCTOR_ARG_INDEX);

        if (argIndex == null)
            return null;

        Object val = argIndex.getValue();

        if (val instanceof Integer)
            return (Integer) val;

        return null;
    }

    public void setConstructorArgIndex(Integer index)
    {
        m_bag.setProperty(PropertyIDs.SI_CONSTRUCTOR_ARG_INDEX, index);
    }

    /* Multi-language information */
    public String getDisplayName(Locale locale) throws SDKException
    {
        // A missing display name bag and any failure to read the given locale both surface as
        // PropertyNotFound, with the failure also logged.
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ML_DISPLAY_NAME);
        if (bag != null)
        {
            try
            {
                return bag.getString(locale);
            }
            catch (Exception e)
            { // no display name for the specified locale
                if (LOG.isErrorEnabled())
                {
                    LOG.error("getDisplayName() failed to get property SI_ML_DISPLAY_NAME, msg=" + e.getMessage(), e);
                }
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DISPLAY_NAME);
            }
        }
        else
        {
            // no display name for the specified locale
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DISPLAY_NAME);
        }
    }

    public String getDescription(Locale locale) throws SDKException
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
        if (bag != null)
        {
            try
            {
                return bag.getString(locale);
            }
            catch (Exception e)
            { // no description for the specified locale
                if (LOG.isErrorEnabled())
                {
                    LOG.error("getDescription() failed to get property SI_ML_DESCRIPTION, msg=" + e.getMessage(), e);
                }
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
            }
        }
        else
        {
            // no description for the specified locale
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
        }
    }

    public void setDisplayName(String name, Locale locale)
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ML_DISPLAY_NAME);
        if (bag == null)
        {
            // The nested per-locale bag is created on first use, so setting one locale adds the
            // bag that later getDisplayName calls read.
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

    /** retrieves and returns a localized error string for the specified locale. */
    public String getErrorString(Locale locale)
    {

        // pick up the stored error string.
        String errorString = getRawErrorString();

        try {
            // A stored serialized exception takes priority; an IException supplies a message for
            // the requested locale, other throwables give their default localized message, and any
            // failure while decoding falls through to the error ID.
            if (errorString != null) {
                Throwable exception = IException.Factory.deserialize(errorString);
                if (exception instanceof IException) {
                    return ((IException) exception).getMessage(locale);
                }
                return exception.getLocalizedMessage();
            }
        } catch (Throwable t) {
            // fall back to the error ID below
        }

        // no usable error string is available; look up a message
        // for the error ID instead.

        Integer errorID = getErrorId();
        // The error ID is used as the resource key in decimal form, for example ID 42 is looked up
        // as "42"; with neither a usable string nor an ID the result is null.
        if (errorID != null) {
            return ServerMsgResourcesBundle.getString(errorID.toString(), locale);
        }

        return null;
    }

    /**
     * Returns the actual config property's 'accept value' flag.
     */
    public boolean isValueAccepted() {
        // Reads the SI_ACCEPT_VALUE flag straight from m_bag; nothing in this class writes it.
        return m_bag.getBoolean(PropertyIDs.SI_ACCEPT_VALUE);
    }
}
