/*
 * Adapts the general-purpose PropertyBag to the SDK's IProperties and IProperty interfaces. The
 * static factory makes the base class create SDKProperty items and SDKPropertyBag nested bags,
 * which is what the downcasts in add, getProperty, getProperties and copyAll depend on. The typed
 * getters delegate to the base class and rethrow UnexpectedPropertyValueRuntimeException as
 * SDKRuntimeException.UnexpectedCause. Externalization writes the whole bag as one string packed
 * in the WireOb3 format and reads it back by merging the unpacked contents into the receiving bag.
 */
package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.exception.UnexpectedPropertyValueRuntimeException;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IPropertyFactory;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.Locale;

public class SDKPropertyBag extends PropertyBag implements IProperties, Externalizable
{
    /**
     * Shared by every bag built with the no-argument constructor: items come back as SDKProperty
     * and nested bags as SDKPropertyBag, so both can be cast to IProperty and IProperties.
     */
    static IPropertyFactory s_factory = new IPropertyFactory() {

        public Property makeProperty(Integer id, Object value, int flags, PropertyBag container)
        {
            return new SDKProperty(id, value, flags, container);
        }

        public Property makeProperty(Integer id, Object value, int flags, int variantType, PropertyBag container)
        {
            return new SDKProperty(id, value, flags, variantType, container);
        }

        public PropertyBag makePropertyBag()
        {
            return new SDKPropertyBag();
        }    
    };
    
    public SDKPropertyBag()
    {
        super(s_factory);
    }

    /**
     * With another factory, the casts below throw ClassCastException unless that factory also
     * produces IProperty items and IProperties bags.
     */
    public SDKPropertyBag(IPropertyFactory defaultFactory)
    {
        super(defaultFactory);
    }

    public IProperty add(Object key, Object val, int flags)
    {
        return (IProperty)super.addItem(key, val, flags);
    }

    /**
     * The new nested bag is taken from the value of the property that addPropertyBag returns.
     */
    public IProperties addProperties(Object key)
    {
        return (IProperties)super.addPropertyBag(key, null).getValue();
    }

    public IProperty getProperty(Object id)
    {
        return (IProperty)super.getItem(id);
    }
    
    public IProperties getProperties(Object id)
    {
        return getProperties(id, false);
    }

    /**
     * Returns null when id holds no nested bag and createIfNotPresent is false; with true, an
     * empty nested bag is added under id and returned.
     */
    public IProperties getProperties(Object id, boolean createIfNotPresent)
    {
        PropertyBag ret = super.getPropertyBag(id);
        if ( ret == null && createIfNotPresent)
        {
            ret = super.addPropertyBag(id, null).getPropertyBag();
        }
        return (IProperties)ret;
    }
    
    /**
     * Each typed getter below uses the same pattern: the base class reads and converts the value,
     * and only its UnexpectedPropertyValueRuntimeException is rewrapped, so other exceptions pass
     * through unchanged.
     */
    public boolean getBoolean(Object id) {
    	try
    	{
    		return super.getBoolean(id);
    	}
        catch (UnexpectedPropertyValueRuntimeException uppe)
        {
            // Transform those general-purpose property-bag
            // exceptions into SDK-specific ones.
        	throw new SDKRuntimeException.UnexpectedCause(uppe);
        }
    }
    public Date getDate(Object id) {
        try
        {
            return super.getDate(id);
        }
        catch (UnexpectedPropertyValueRuntimeException uppe)
        {
            throw new SDKRuntimeException.UnexpectedCause(uppe);
        }
    }

    
    public int getInt(Object id) {
        try
        {
            return super.getInt(id);
        }
        catch (UnexpectedPropertyValueRuntimeException uppe)
        {
            throw new SDKRuntimeException.UnexpectedCause(uppe);
        }
    }

    
    public long getLong(Object id) {
        try
        {
            return super.getLong(id);
        }
        catch (UnexpectedPropertyValueRuntimeException uppe)
        {
            throw new SDKRuntimeException.UnexpectedCause(uppe);
        }
    }
    

    
    public String getString(Object id)
    {
    	try
    	{
    		return super.getString(id);
    	}
    	catch (UnexpectedPropertyValueRuntimeException uppe)
    	{
    		throw new SDKRuntimeException.UnexpectedCause(uppe);
    	}	
    }
    
    public String getString(Locale locale) {
    	try
    	{
    		return super.getString(locale);
    	}
    	catch (UnexpectedPropertyValueRuntimeException uppe)
    	{
    		throw new SDKRuntimeException.UnexpectedCause(uppe);
    	}
    }
    
    public String getString(Locale desiredLocale, Locale defaultLocale, String defaultValue) 
    {
        try
        {
            return super.getString(desiredLocale, defaultLocale, defaultValue);
        }
        catch (UnexpectedPropertyValueRuntimeException uppe)
        {
            throw new SDKRuntimeException.UnexpectedCause(uppe);
        }
    }
    /**
     * Unlike the getters, this setter passes straight through with no exception translation.
     */
    public void setString(Locale locale, String message) 
    {
    	super.setString(locale, message);
    }

    public IProperties copyAll()
    {
        return (IProperties)super.copy();
    }
    
    /**
     * The factory creates this property type. Equality is defined through compareTo, and hashing
     * is refused.
     */
    public static class SDKProperty extends Property implements IProperty 
    {
        public SDKProperty(Integer id, Object item, int flags, PropertyBag ownerBag)
        {
            super(id, item, flags, ownerBag);
        }
        
        public SDKProperty(Integer id, Object item, int flags, int subType, PropertyBag ownerBag)
        {
            super(id, item, flags, subType, ownerBag);
        }
        
        /**
         * Returns true only where compareTo returns 0. Because compareTo throws ClassCastException
         * for a non-SDKProperty (null included), a container or a different ID, equals throws in
         * those cases instead of returning false.
         */
        public boolean equals(Object obj)
        {
            return compareTo( obj ) == 0;
        }
        
        public int compareTo(Object arg0)
        {
            int ret;
            
            if ( !( arg0 instanceof SDKProperty) )
            {
                throw new ClassCastException( "com.dranetor.sdk.properties.internal.SDKPropertyBag$SDKProperty" );
            }

            SDKProperty other = (SDKProperty) arg0;
            if (this == other)
            {
                ret = 0;
            }
            else if ( isContainer() || other.isContainer() )
            {
                throw new ClassCastException();
            }
            else if (!getID().equals(other.getID()) )
            {
                throw new ClassCastException();
            }
            else
            {
                Object o1 = getValue();
                Object o2 = other.getValue();

                // A null value sorts before any non-null value, and two nulls compare as equal.
                if (o1 == null)
                {
                    ret = (o2 != null) ? -1 : 0;
                }
                else if (o2 == null)
                {
                    ret = 1;
                }
                else 
                {
                    if (o1 instanceof String && o2 instanceof String)
                    {
                        String s1 = (String)o1;
                        String s2 = (String)o2;
                        // Strings compare without regard to case, so "abc" against "ABC" gives 0
                        // and equals returns true.
                        ret = s1.compareToIgnoreCase(s2);
                    }
                    else if (o1 instanceof Boolean && o2 instanceof Boolean)
                    {
                        // false sorts before true: true against false gives 1, and false against
                        // true gives -1.
                        if (o1.equals(o2))
                        {
                            ret = 0;
                        }
                        else
                        {
                            Boolean b1 = (Boolean)o1;
                            ret = b1.booleanValue() ? 1 : -1;
                        }  
                    }
                    else
                    {
                        // Any other pair of values must be mutually Comparable; for example, an
                        // Integer against a String throws ClassCastException from the cast or from
                        // compareTo.
                        Comparable c1 = (Comparable)o1;
                        ret = c1.compareTo(o2);
                    }
                }
            }
            
            return ret;
        }
        /**
         * Throws on every call, so SDKProperty cannot be stored in a HashMap or HashSet.
         */
        public int hashCode()
        {
            throw new java.lang.UnsupportedOperationException("Not implemented for usage in hash-based collections");
        }
    }
    
    /* Methods for Externalizable */

    public void writeExternal(ObjectOutput out)  throws IOException
    {
        // Writes a single String object, which readExternal reads back with readObject.
        IBagPacker packer = new WireOb3Packer();
        String serializedData = packer.pack(this, 0, 0, false, 0, 0);
        out.writeObject(serializedData);
    }
    /**
     * Externalizable builds the receiving instance with the public no-argument constructor, so the
     * default factory applies; the unpacked items are merged into this bag.
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        String serializedData = (String)in.readObject();
        IBagUnpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(serializedData);
        merge(unpacker);
    }
}
