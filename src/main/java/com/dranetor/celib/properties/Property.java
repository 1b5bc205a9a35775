package com.dranetor.celib.properties;

import com.dranetor.celib.conversion.BooleanConversion;
import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.conversion.DoubleConversion;
import com.dranetor.celib.conversion.EncodeUtils;
import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.conversion.LongConversion;
import com.dranetor.celib.exception.UnexpectedPropertyValueRuntimeException;

import java.util.Date;

/**
 * Each Property wraps a unique Property ID and Value pair, and an associated flag value.
 * 
 * This class represents the generic property. It has a raw value which must be unpacked by an
 * Unpacker object into a type and a converted value.
 */
public class Property implements IPropertyChangeListener, Comparable
{

    /**
     * This flag represents a read-only property.
     */
    public static final int READ_ONLY = 0x80000000;

    /**
     * Flag value indicating that this property is multilingual.
     */
    public static final int MULTILINGUAL = 0x40000000;

    /**
     * Flag value indicating that this property is dirty. Use internally only.
     */
    public static final int DIRTY = 0x20000000;

    /**
     * Flag value indicating that this property value represents a date/time
     */
    public static final int DATE_TIME = 0x10000000;

    /**
     * Flag value indicating that this property value is a property bag
     */
    public static final int BAG = 0x08000000;

    /**
     * Flag value indicating that this property should be deleted
     */
    public static final int DELETE = 0x04000000;

    /**
     * Flag value indicating that this property value should be neither
     * copied nor committed
     */
    public static final int NO_COPY_NO_COMMIT = 0x02000000;
    
    /**
     * Alias for NO_COPY_NO_COMMIT.
     */
    public static final int NO_COPY = NO_COPY_NO_COMMIT;

    /**
     * Flag value indicating that this property is hidden
     */
    public static final int HIDDEN = 0x01000000;

    /**
     * Flag value indicating that this property should be encrypted by the stringHandler
     */
    public static final int ENCRYPTED = 0x00800000;

    /**
     * Flag value indicating that this property value is a byte stream
     */
    public static final int BINARY = 0x00400000;

    /**
     * Flag value indicating that this property holds a list of property IDs.
     */
    public static final int PROP_ID_LIST = 0x00200000;
    
    /**
     * Flag value indicating that this property was previously deleted
     */
    public static final int WAS_DELETED = 0x00100000;
    
    /**
     * Flag value indicating that this property should not be copied,
     * but should be committed.
     */
    public static final int NO_COPY_BUT_COMMIT = 0x00080000;

    /**
     * Apply to ALL of the property bag regardless of the type.
     */
    public static final int ALL = 0x00010000;

    /**
     * The ID of this property.
     */
    private Integer m_id;

    /**
     * The flags associated with this property. These contain the flags as defined above.
     */
    private int m_flags;

    /**
     * The Variant Type related to the value
     */
    private int m_type;

    /**
     * The value of the property, either raw or already unpacked.
     */
    private Object m_value;

    // Used to handle notification of changes
    private PropertyBag m_container;

    protected Property()
    {
    };

    protected Property(Integer iID, Object value, int iFlags, PropertyBag container)
    {
        this(iID, value, iFlags, 0, container);
        // this(...) leaves m_type as 0, so the type code is derived here from the class of value.
        setType(value);
    }


    protected Property(Integer iID, Object value, int iFlags, int type, PropertyBag container)
    {
        m_id = iID;

        m_flags = iFlags;

        m_container = container;

        //initial value must be set before syncFlags() because syncFlags() 
        //depends on m_value to set the correct flags
        m_value = value;

        if (m_value instanceof PropertyBag)
        {
            PropertyBag pbValue = (PropertyBag) m_value;
            // An existing listener on the bag is kept, and a handler already on the bag is not
            // replaced. A bag value requires a non-null container.
            if (!pbValue.hasPropertyChangeListener())
                pbValue.addPropertyChangeListener(this);
            if (pbValue.getStringHandler() == null)
                pbValue.setStringHandler(container.getStringHandler());
        }

        m_type = type;
        // syncFlags() only adds BAG, DATE_TIME or BINARY and toggles DELETE. It never clears a
        // type bit that an earlier value caused to be set.
        syncFlags();
    }

    // Operation - Set the Flags on this property

    public void setFlags(int iFlags)
    {
        m_flags = iFlags;
    }

    // Operation - Clear the selected Flag.

    public void cleanFlag(int iFlag)
    {
        // All bits set in iFlag are cleared. For example, cleanFlag(DIRTY | DELETE) clears both.
        m_flags = m_flags & ~iFlag;
    }

    // Operation - Set flag.

    public void setFlag(int iFlag)
    {
        m_flags = m_flags | iFlag;
    }

    /**
     * A helper function to notify our container that this property has just been changed.
     * 
     */
    protected void notifyPropertyChange()
    {
        // Requires a non-null container. Properties made with the no-argument constructor fail
        // here.
        m_container.propertyChange(this);
    }

    // Accessors
    // --------------------------------------------
    // Operation - Get a boolean result from the current property

    public boolean getBoolean()
    {
        Object value = getValue();
        if (value instanceof Boolean)
        {
            return ((Boolean) value).booleanValue();
        }
        else if (value != null)
        {
            // Any non-Boolean value is parsed from its string form. Null yields false.
            return BooleanConversion.parseBoolean(value.toString());
        }
        return false;
    }

    // Operation - Get a date result from the current property

    public java.util.Date getDate()
    {
        Object value = getValue();
        if (value instanceof Date)
        {
            // We already have a date
            return (Date) value;
        }
        else if (value != null && value.toString().length() > 0)
        {
            // Convert from a double into a date
            return DateConversion.convertVariantDate(Double.parseDouble(value.toString()), null);
        }
        return null;
    }

    public double getDouble()
    {
        Object value = getValue();
        if (value instanceof Double)
        {
            return ((Double) value).doubleValue();
        }
        else if (value != null)
        {
            return DoubleConversion.parseDouble(value.toString());
        }
        return 0.0;
    }

    // Operation - Return the Flag Word

    public int getFlags()
    {
        return m_flags;
    }

    // Operation - return the Type

    public int getType()
    {
        return m_type;
    }

    /**
     * Returns the property ID.
     * 
     */
    public Integer getID()
    {
        return m_id;
    }

    public int getInt()
    {
        Object value = getValue();
        if (value instanceof Integer)
        {
            return ((Integer) value).intValue();
        }
        else if (value != null)
        {
            // Unlike the other getters, an unparsable value throws NumberFormatException here
            // rather than returning a default.
            Integer integer = IntegerConversion.parseInteger(value.toString());
            if (integer == null)
            {
                throw new NumberFormatException(value.toString());
            }
            return integer.intValue();
        }
        return 0;
    }

    public long getLong()
    {
        Object value = getValue();
        if (value instanceof Long)
        {
            return ((Long) value).longValue();
        }
        else if (value != null)
        {
            return LongConversion.parseLong(value.toString());
        }
        return 0;
    }

    // Operation - Get a bag reference that should correspond to this bag. If the type is
    // correct, we
    // should convert it into a property bag. If it's not re-create a bag from the property.

    public PropertyBag getPropertyBag()
    {
        Object value = getValue();
        if (value instanceof PropertyBag)
        {
            return (PropertyBag) value;
        }
        else if (isDeleted())
        {
            return null;
        }
        else
        {
            // Convert the raw data into a bag.
            // Go ahead and get an unpacker.

            IBagUnpacker oUnpacker = m_container.getUnpackerFactory().makeUnpacker();
            try
            {
                oUnpacker.initialize(value);
            }
            catch (AssertionError e)
            {
                String pValue = IDHelper.idToName(m_id);
                throw new UnexpectedPropertyValueRuntimeException(pValue, value);
            }

            // Create a new bag and unpack the raw data into it.

            PropertyBag bag = m_container.getFactory().makePropertyBag();
            bag.unpack(oUnpacker);

            // Update the bag

            updateBagFromRawValue(bag);

            // Return the result

            return bag;
        }
    }

    /**
     * Returns the value as a string, or null if there is no value.
     * 
     */
    public String getString()
    {
        Object value = getValue();
        return (value != null) ? (String.valueOf(value)) : null;
    }

    /**
     * return value from raw data according to the type of the property
     */
    public Object getValue()
    {
        if (m_value == null)
        {
            return null;
        }
        // A raw SharedCharArray is unpacked only on the first read and the result replaces
        // m_value, so later reads and getRawValue() see the unpacked object and m_type is not
        // consulted again.
        if (m_value instanceof SharedCharArray)
        {
            IBagUnpacker oUnpacker = m_container.getUnpackerFactory().makeUnpacker();
            m_value = oUnpacker.unpackRawValue(m_value, m_type, m_container.getFactory());
         if (isContainer())
            {
                updateBagFromRawValue((PropertyBag) m_value);
            }
            else if ((m_flags & DATE_TIME) != 0 && m_value instanceof Double)
            {
                m_value = DateConversion.convertVariantDate(((Double) m_value).doubleValue(), null);
            }
        }
      // BINARY values held as text are base64-decoded on read and the byte[] is kept in m_value,
      // so decoding happens once.
      if (isBinary() && !(m_value instanceof byte[]))
        {
            m_value = EncodeUtils.base64Decode((String) m_value);
        }        
        
        return m_value;
    }

    /**
     * This function returns true if the property's value is a byte array.
     * 
     * @return true if the property is binary false otherwise.
     */
    public boolean isBinary()
    {
        return (getFlags() & BINARY) != 0;
    }

    /**
     * This function indicates whether this property has been marked for deletion
     * 
     * 
     * @return true if it is to be deleted
     */
    public boolean isDeleted()
    {
        // A null value counts as deleted even without the DELETE flag.
        return (getFlags() & DELETE) != 0 || m_value == null;
    }


    /**
     * This function returns true if the property's value is a PropertyBag.
     * 
     * @return true if the property is a PropertyBag
     */
    public boolean isContainer()
    {
        // BAG alone is not enough. A null value never counts as a container.
        return m_value != null && (getFlags() & BAG) != 0;
    }

    /**
     * This function indicates whether or not the property is marked "dirty".
     * 
     * This condition is set when any of the propertyChange() or setValue() methods are invoked
     * 
     * 
     * @return boolean
     */
    public boolean isDirty()
    {
        return ((getFlags() & DIRTY) != 0);
    }

    /**
     * Checks if it is read only.
     * 
     * 
     * @return boolean
     */
    public boolean isReadOnly()
    {
        return (getFlags() & READ_ONLY) != 0;
    }

    /**
     * This property indicates that the value should be encrypted.
     * 
     * 
     * @return boolean
     */
    public boolean isEncrypted()
    {
        return ((getFlags() & ENCRYPTED) != 0);
    }

    // Operation - Set the current property's value.

    public void setValue(Object oValue)
    {
        // String values that are marked encrypted must be encrypted.
        // The container will send us a plain text string, we need to encrypt it
        // when storing.
        if ((m_flags & ENCRYPTED) != 0 && (oValue != null))
        {
            // Encrypted values must be Strings, and they are stored packed by the container's
            // string handler. Null is stored as is.
            oValue = m_container.getStringHandler().pack((String) oValue);
        }

        setRawValue(oValue);
    }

    /**
     * Stores the given value as is, updating type and flags, and marks the property dirty.
     * 
     * @param oValue the new raw value
     */
    void setRawValue(Object oValue)
    {
        // The type code is re-derived only on the first non-null value or when the class changes.
        // Setting null keeps the old type and lets syncFlags() set DELETE.
        if (oValue != null)
        {
            if (m_value == null)
            {
                setType(oValue);
            }
            else if (!m_value.getClass().isInstance(oValue))
            {
                setType(oValue);
            }
        }

        m_value = oValue;

        // Flags are synced before DIRTY is set and before the container is notified, so listeners
        // see the final flags.
        syncFlags();

        m_flags = m_flags | DIRTY;

        notifyPropertyChange();
    }

    /**
     * Returns the raw value associated to this, if existent.
     * 
     * @return the raw value
     */
    public Object getRawValue()
    {
        return m_value;
    }

    public String toString()
    {
        if (m_value == null)
        {
            return null;
        }
        return m_value.toString();
    }

    // Operation - When a property changes update dirty bit.

    public void propertyChange(Property property)
    {
        // A change in a nested bag marks this property dirty and passes the change up to its own
        // container, so dirtiness reaches the outermost bag.
        m_flags = m_flags | DIRTY;
        notifyPropertyChange();
    }

    // Operation - Copy Property

    Property copyTo(PropertyBag container)
    {
        return copyTo(container, true);
    }
    
    // Operation - Copy Property and deal with encryption
    Property copyTo(PropertyBag container, boolean performDecryption)
    {
        Object value = m_value;

        // If the type is bag, then we will create a property bag from
        // the inner structure.

        if (value instanceof PropertyBag)
        {
            PropertyBag oPB = ((PropertyBag) value);
            PropertyBag otherPB = container.getFactory().makePropertyBag();

            otherPB.cloneFromNonValueProperties(oPB);
            // With performDecryption false, entries are copied without the encryption step.
            // cloneFrom() below always uses putAll().
            if(performDecryption)
                otherPB.putAll(oPB);
            else
                otherPB.putAllWithoutEncryption(oPB);
            value = otherPB;
        }
        else if (value instanceof byte[])
        {
            byte[] origArray = (byte[]) value;
            byte[] copyArray = new byte[origArray.length];
            System.arraycopy(origArray, 0, copyArray, 0, origArray.length);
            value = copyArray;
        }

        // Create the property to return.

        Property destProp = container.getFactory().makeProperty(m_id, value, m_flags | Property.DIRTY, m_type, container);

        return destProp;
    }

    /**
     * Copy the value of the given property to the current Property
     * 
     * @param otherProperty
     */
    void cloneFrom(Property otherProperty, boolean performEncrypt)
    {
        //Copy m_flags too, to keep things like the HIDDEN flag
        
        m_flags = otherProperty.m_flags;

        Object value = otherProperty.m_value;

        if (value instanceof PropertyBag)
        {
            PropertyBag originalPropBag = (PropertyBag) value;
            PropertyBag copyPropBag = getContainer().getFactory().makePropertyBag();

            copyPropBag.cloneFromNonValueProperties(originalPropBag);
            copyPropBag.putAll(originalPropBag);
            value = copyPropBag;
        }
        else if (value instanceof byte[])
        {
            byte[] origArray = (byte[]) value;
            byte[] copyArray = new byte[origArray.length];
            System.arraycopy(origArray, 0, copyArray, 0, origArray.length);
            value = copyArray;
        }

       // m_flags were just copied from otherProperty, so this checks the source's ENCRYPTED bit.
       // setValue() then re-packs the value and derives m_type from it rather than copying the
       // source type.
       if (performEncrypt && (m_flags & ENCRYPTED) != 0)
        {
        	//This is an encrypted property, let us encrypt it again!
            setValue(value);  
        }
        else
        {
		 m_value = value;
         m_type = otherProperty.m_type;
		 
            //Mark dirty since the value has changed
            m_flags |= DIRTY;
            	notifyPropertyChange();
        }
    }

    /**
     * Return the container for this particular property.
     * 
     * 
     * @return the container for this particular property instance.
     */
    protected PropertyBag getContainer()
    {
        return m_container;
    }

    /**
     * Resync flags for various types.
     */
    private void syncFlags()
    {
        if (m_value == null)
        {
            m_flags = m_flags | DELETE;
        }
        else
        {
            if (m_value instanceof PropertyBag)
            {
                m_flags = m_flags | BAG;
            }
            else if (m_value instanceof Date)
            {
                m_flags = m_flags | DATE_TIME;
            }
            else if (m_value instanceof byte[])
            {
                m_flags = m_flags | BINARY;
            }
            m_flags = m_flags & ~DELETE;
        }
    }

    /**
     * Registers this property as listener of the given bag and hands the
     * container's string handler on to it.
     * 
     */
    private void updateBagFromRawValue(PropertyBag bag)
    {
        bag.addPropertyChangeListener(this);
        bag.setStringHandler(m_container.getStringHandler());
    }
    
    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object o)
    {
        if(!(o instanceof Property))
        {
            throw new ClassCastException("com.dranetor.celib.properties.Property");
        }
        
        Property prop = (Property)o;
        if(this == prop)
        {
            return 0;
        }
        // Only properties with the same ID are comparable. A null value sorts before any non-null
        // value.
        if(!getID().equals(prop.getID()))
        {
             throw new ClassCastException(); 
        }
        
        if(null == m_value)
        {
            return null == prop.m_value ? 0 : -1;
        }
        if (null == prop.m_value)
        {
            return 1;
        }
        // The comparison uses the raw m_value, so both values must be mutually Comparable. Bag
        // values always throw.
        if(!isContainer() && !prop.isContainer())
        {
             return ((Comparable)m_value).compareTo(prop.m_value); 
        }
        else
        {
             throw new ClassCastException(); 
        }
    }
    

    // Type codes assigned by setType().

    /** Type code for Short values */
    private static final int VAR_TYPE_I2 = 2;

    /** Type code for Integer values */
    static final int VAR_TYPE_I4 = 3;

    /** Type code for Date and Double values */
    static final int VAR_TYPE_DATE = 7;

    /** Type code for String and byte[] values */
    static final int VAR_TYPE_STRING = 27;

    /** Type code for Boolean values */
    private static final int VAR_TYPE_BOOL = 8;

    /** Type code for Long values */
    private static final int VAR_TYPE_I8 = 23;

    /** No type */
    private static final int VAR_ZERO_VOID = 0;

    /** All property bag variants */
    static final int VAR_PROP_BAG = 0x3F;

    /**
     * Sets the type code matching the class of the given value.
     * 
     */
    private void setType(Object oValue)
    {
        if (oValue instanceof Integer)
        {
            m_type = VAR_TYPE_I4;
        }
        else if (oValue instanceof Date)
        {
            m_type = VAR_TYPE_DATE;
        }
        else if (oValue instanceof Double)
        {
            // Double shares the date type code, which is why DATE_TIME decides whether a Double is
            // read as a Date.
            m_type = VAR_TYPE_DATE;
        }
        else if (oValue instanceof Boolean)
        {
            m_type = VAR_TYPE_BOOL;
        }
        else if (oValue instanceof String)
        {
            m_type = VAR_TYPE_STRING;
        }
        else if (oValue instanceof Long)
        {
            m_type = VAR_TYPE_I8;
        }
        else if (oValue instanceof byte[])
        {
            // byte[] shares the string type code. Only the BINARY flag marks the value as bytes.
            m_type = VAR_TYPE_STRING;
        }
        else if (oValue instanceof PropertyBag)
        {
            m_type = VAR_PROP_BAG;
        }
        else if (oValue instanceof Short)
        {
            m_type = VAR_TYPE_I2;
        }
        else
        {
            //No known type of value to support -- set no type
            m_type = VAR_ZERO_VOID;
        }
    }
}
