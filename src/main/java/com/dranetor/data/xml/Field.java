/*
 * Describes one element or attribute from an XmlBeans schema: its qualified name, schema type,
 * owning path and occurrence limits, plus a value collected for it. A field is built either from a
 * SchemaProperty, which supplies the default value and occurrence bounds, or from an explicit
 * name, type and multiplicity, where minOccurs keeps its initial 1 and no default is set. Callers
 * then feed text through setValue, which joins repeated values with commas for multi-valued
 * fields. The display names and the type's restriction facets are read back on demand, and each
 * facet is looked up on the SchemaType at call time rather than stored.
 */
package com.dranetor.data.xml;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaAttributeModel;
import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;

public class Field
{
    private QName name;
    private SchemaType type;
    /**
     * An empty string means no value yet; setValue relies on this to decide whether the next value
     * is the first of a multi-valued list.
     */
    private String value = "";
    /**
     * True when the schema allows more than one occurrence; it switches setValue from overwriting
     * to comma-joined accumulation.
     */
    private boolean multiValued = false;
    /**
     * Dotted path of the owner; when empty, getFullName adds no "parent." prefix.
     */
    private String parent= "";
    private boolean isAttribute = false;
    /**
     * Stays null unless the schema gives a consistent fixed or default value; hasDefault tests
     * exactly this.
     */
    private XmlAnySimpleType defaultValue = null;
    /**
     * Number of values joined into value for a multi-valued field; the first value sets it to 1
     * and each later one raises it.
     */
    private int valueLevel = 0;
    /**
     * Only the SchemaProperty constructor and setMinOccurs change this; the four-argument
     * constructor leaves it at 1.
     */
    private int minOccurs = 1;
    /**
     * Set only through setActive and setWarning, and not carried over by duplicate.
     */
    private boolean active = false;
    private String warning = null;
    
    public boolean isActive()
    {
        return active;
    }

    
    public void setActive(boolean active)
    {
        this.active = active;
    }
    
    public void setWarning(String warning)
    {
        this.warning = warning;
    }

    public String getWarning()
    {
        return warning;
    }

    public Field(String parentName, SchemaProperty property) throws XmlDriverException
    {
        Constant.logger.debug("Entering Field.Field(String parentName, SchemaProperty property)");
        name = property.getName();
        type = property.getType();
        parent = parentName;
        isAttribute = property.isAttribute();
        // Only a fixed or default value that is CONSISTENTLY present is kept; a variable or absent
        // one leaves defaultValue null.
        if (property.hasFixed() == SchemaProperty.CONSISTENTLY || property.hasDefault() == SchemaProperty.CONSISTENTLY)
        {
            defaultValue = property.getDefaultValue();
        }
        // A null maxOccurs means unbounded, so it counts as multi-valued; maxOccurs 1 gives false,
        // while 5 or unbounded gives true.
        multiValued = property.getMaxOccurs() == null || property.getMaxOccurs().intValue() > 1;
        // A null minOccurs is read as 0 here, overriding the initial 1.
        minOccurs = (property.getMinOccurs() == null) ? 0 : property.getMinOccurs().intValue();
        Constant.logger.debug("Exiting Field.Field(String parentName, SchemaProperty property)");
   }

    public Field(String parent, QName name, SchemaType type, boolean multi) throws XmlDriverException
    {
        Constant.logger.debug("Entering Field.Field(String parent, QName name, SchemaType type, boolean multi)");
        this.name=name;
        this.parent = parent;
        this.type = type;
        this.multiValued = multi;
        // Here the attribute flag comes from the type itself, not from a property; duplicate
        // overwrites it afterwards.
        this.isAttribute=type.isAttributeType();
        Constant.logger.debug("Exiting Field.Field(String parent, QName name, SchemaType type, boolean multi)");
   }

    public void setMinOccurs(int value)
    {
        Constant.logger.debug("Entering Field.setMinOccurs()");
        this.minOccurs = value;
        Constant.logger.debug("Exiting Field.setMinOccurs()");
    }

    public int getMinOccurs()
    {
        Constant.logger.debug("Entering Field.getMinOccurs()");
        Constant.logger.debug("Exiting Field.getMinOccurs()");
        return minOccurs;
    }

    public void setAttribute(boolean attr)
    {
        Constant.logger.debug("Entering Field.setAttribute()");
        this.isAttribute=attr;
        Constant.logger.debug("Exiting Field.setAttribute()");
    }

    public boolean getAttribute()
    {
        Constant.logger.debug("Entering Field.getAttribute()");
        Constant.logger.debug("Exiting Field.getAttribute()");
        return isAttribute;
    }

    /**
     * Builds "parent.@prefix:local", dropping each part that is empty; e.g. parent "order", prefix
     * "ns", local "id" on an attribute gives "order.@ns:id", while an unprefixed top-level element
     * "item" gives just "item".
     */
    public String getFullName()
    {
        Constant.logger.debug("Entering Field.getName()");
        String fullName = name.getPrefix();
        if (!fullName.equals(""))
            fullName = fullName + ":";
        fullName = fullName + name.getLocalPart();
        if (isAttribute)
            fullName = "@" + fullName;
        if (!parent.equals(""))
            fullName = parent + "." + fullName;
        Constant.logger.debug("Exiting Field.getName()");
        return fullName;
    }
    
    public String getName()
    {
        String fullName = name.getPrefix();
        if (!fullName.equals(""))
            fullName = fullName + ":";
        fullName = fullName + name.getLocalPart();
        if (isAttribute)
            fullName = "@" + fullName;
        return fullName;
    }
    
    public boolean getMultiValued()
    {
        Constant.logger.debug("Entering Field.getMultiValued()");
        Constant.logger.debug("Exiting Field.getMultiValued()");
        return multiValued;
    }

    public QName getQName()
    {
        Constant.logger.debug("Entering Field.getQName()");
        Constant.logger.debug("Exiting Field.getQName()");
        return name;
    }

    public String getValue()
    {
        Constant.logger.debug("Entering Field.getValue()");
        Constant.logger.debug("Exiting Field.getValue()");
        return value;
    }

    /**
     * For a multi-valued field each call appends: "a" then "b" leaves "a,b" with valueLevel 2. A
     * single-valued field simply replaces the value and leaves valueLevel alone.
     */
    public void setValue(String v)
    {
        Constant.logger.debug("Entering Field.setValue()");
        if (getMultiValued())
        {
            // An empty current value marks the first entry, so if the first call passes an empty
            // string, the next call is still treated as the first.
            if (value.equals(""))
            {
                value = v;
                valueLevel = 1;
            }
            else
            {
                valueLevel++;
                value = value + "," + v;// Values are separated by a comma.
            }
        }
        else
        {
            value = v;
        }
        Constant.logger.debug("Exiting Field.setValue()");
    }

    /**
     * Compares only the qualified names, so two fields with different parents, types or values
     * still match; QName equality uses the namespace URI and local part, not the prefix.
     */
    public boolean isEqual(Field f)
    {
        Constant.logger.debug("Entering Field.isEqual()");
        Constant.logger.debug("Exiting Field.isEqual()");
        return name.equals(f.name);
    }

    public SchemaType getType()
    {
        Constant.logger.debug("Entering Field.getType()");
        Constant.logger.debug("Exiting Field.getType()");
        return type;
    }

    public boolean hasDefault()
    {
        Constant.logger.debug("Entering Field.hasDefault()");
        Constant.logger.debug("Exiting Field.hasDefault()");
        return defaultValue != null;
    }

    public XmlAnySimpleType getDefaultValue()
    {
        Constant.logger.debug("Entering Field.getDefaultValue()");
        Constant.logger.debug("Exiting Field.getDefaultValue()");
        return defaultValue;
    }

    /**
     * Simple types never count as mixed or simple content; only a complex type's content-type code
     * is checked.
     */
    public boolean isMixedContent()
    {
        Constant.logger.debug("Entering Field.isMixedContent()");
        Constant.logger.debug("Exiting Field.isMixedContent()");
        return (!type.isSimpleType() && type.getContentType() == SchemaType.MIXED_CONTENT);
    }

    public boolean isSimpleContent()
    {
        Constant.logger.debug("Entering Field.isSimpleContent()");
        Constant.logger.debug("Exiting Field.isSimpleContent()");
        return (!type.isSimpleType() && type.getContentType() == SchemaType.SIMPLE_CONTENT);
    }

    /**
     * True only when the attribute wildcard is processed laxly and the type declares no element
     * and no attribute properties; a type without an attribute model gives false.
     */
    public boolean hasLaxAttribute()
    {
        Constant.logger.debug("Entering Field. hasLaxAttribute()");
        SchemaAttributeModel sm = type.getAttributeModel();
        if (sm == null)
        {
            Constant.logger.debug("Exiting Field.hasLaxAttribute()");
            return false;
        }
        if (sm.getWildcardProcess() == SchemaAttributeModel.LAX && type.getElementProperties().length <= 0
                && type.getAttributeProperties().length <= 0)
        {
            Constant.logger.debug("Exiting Field.hasLaxAttribute()");
            return true;
        }
        Constant.logger.debug("Exiting Field.hasLaxAttribute()");
        return false;
    }

    /**
     * Unlike hasLaxAttribute, this checks only the wildcard processing mode and ignores declared
     * elements and attributes.
     */
    public boolean hasSkipAttribute()
    {
        Constant.logger.debug("Entering Field. hasSkipAttribute()");
        SchemaAttributeModel sm = type.getAttributeModel();
        if (sm == null)
        {
            Constant.logger.debug("Exiting Field.hasSkipAttribute()");
            return false;
        }
        Constant.logger.debug("Exiting Field.hasSkipAttribute()");
        return sm.getWildcardProcess() == SchemaAttributeModel.SKIP;
    }

    public Integer getFractionDigits()
    {
        Constant.logger.debug("Entering Field.getFractionDigits()");
        Constant.logger.debug("Exiting Field.getFractionDigits()");
        return getIntFacet(SchemaType.FACET_FRACTION_DIGITS);
    }

    public Integer getTotalDigits()
    {
        Constant.logger.debug("Entering Field.getTotalDigits()");
        Constant.logger.debug("Exiting Field.getTotalDigits()");
        return getIntFacet(SchemaType.FACET_TOTAL_DIGITS);
    }

    public Integer getLength()
    {
        Constant.logger.debug("Entering Field.getLength()");
        Constant.logger.debug("Exiting Field.getLength()");
        return getIntFacet(SchemaType.FACET_LENGTH);
    }

    public String getMaxExclusive()
    {
        Constant.logger.debug("Entering Field.getMaxExclusive()");
        Constant.logger.debug("Exiting Field.getMaxExclusive()");
        return getStrFacet(SchemaType.FACET_MAX_EXCLUSIVE);
    }

    public String getMinExclusive()
    {
        Constant.logger.debug("Entering Field.getMinExclusive()");
        Constant.logger.debug("Exiting Field.getMinExclusive()");
        return getStrFacet(SchemaType.FACET_MIN_EXCLUSIVE);
    }

    public String getMaxInclusive()
    {
        Constant.logger.debug("Entering Field.getMaxInclusive()");
        Constant.logger.debug("Exiting Field.getMaxInclusive()");
        return getStrFacet(SchemaType.FACET_MAX_INCLUSIVE);
    }

    public String getMinInclusive()
    {
        Constant.logger.debug("Entering Field.getMinInclusive()");
        Constant.logger.debug("Exiting Field.getMinInclusive()");
        return getStrFacet(SchemaType.FACET_MIN_INCLUSIVE);
    }

    public Integer getMinLength()
    {
    	Constant.logger.debug("Entering Field.getMinLength()");
        Constant.logger.debug("Exiting Field.getMinLength()");
        return getIntFacet(SchemaType.FACET_MIN_LENGTH);
    }

    public Integer getMaxLength()
    {
    	Constant.logger.debug("Entering Field.getMaxLength()");
        Constant.logger.debug("Exiting Field.getMaxLength()");
        return getIntFacet(SchemaType.FACET_MAX_LENGTH);
    }

    public Integer getWhiteSpace()
    {
    	Constant.logger.debug("Entering Field.getWhiteSpace()");
        Constant.logger.debug("Exiting Field.getWhiteSpace()");
        return Integer.valueOf(type.getWhiteSpaceRule());
    }

    /**
     * Only the first of several patterns is returned; the result is null when the type has none.
     */
    public String getPattern()
    {
    	Constant.logger.debug("Entering Field.getPattern()");
        Constant.logger.debug("Exiting Field.getPattern()");
        String[] patterns = type.getPatterns();
        return (patterns == null || patterns.length == 0) ? null : patterns[0];
    }

    /**
     * Returns the enumeration's lexical values in schema order, or null when the type defines no
     * enumeration.
     */
    public String[] getEnumeration()
    {
        Constant.logger.debug("Entering Field.getEnumeration()");
        XmlAnySimpleType[] typeCollection = type.getEnumerationValues();
        if (typeCollection == null)
        {
            Constant.logger.debug("Exiting Field.getEnumeration()");
            return null;
        }
        String[] enumValue = new String[typeCollection.length];
        for (int i = 0; i < typeCollection.length; i++)
        {
            enumValue[i] = typeCollection[i].getStringValue();
        }
        Constant.logger.debug("Exiting Field.getEnumeration()");
        return enumValue;
    }

    /**
     * Shared by the numeric facet getters. Returns null when the facet is absent; otherwise it
     * parses the facet's lexical value as a decimal int, which throws NumberFormatException if the
     * value does not fit.
     */
    private Integer getIntFacet(int faccetCode)
    {
        Constant.logger.debug("Entering Field.getIntFacet()");
        XmlAnySimpleType xast = type.getFacet(faccetCode);
        if (xast == null)
        {
            Constant.logger.debug("Exiting Field.getIntFacet()");
            return null;
        }
        Constant.logger.debug("Exiting Field.getIntFacet()");
        return new Integer(xast.getStringValue());
    }

    /**
     * String counterpart of getIntFacet; it returns the facet's lexical value unchanged, so bounds
     * of any value type come back as text.
     */
    private String getStrFacet(int faccetCode)
    {
        Constant.logger.debug("Entering Field.getStrFacet()");
        XmlAnySimpleType xast = type.getFacet(faccetCode);
        if (xast == null)
        {
            Constant.logger.debug("Exiting Field.getStrFacet()");
            return null;
        }
        Constant.logger.debug("Exiting Field.getStrFacet()");
        return xast.getStringValue();
    }

    /**
     * The copy shares the QName, type and default value objects. isAttribute is reset to this
     * field's flag because the constructor derives it from the type. active and warning are not
     * copied, so the copy starts inactive with no warning.
     */
    public Field duplicate() throws XmlDriverException
    {
        Constant.logger.debug("Entering Field.duplicate()");
        Field copyOne = new Field(parent, name, type, multiValued);
        copyOne.defaultValue = defaultValue;
        copyOne.isAttribute = isAttribute;
        copyOne.minOccurs = minOccurs;
        copyOne.value = value;
        copyOne.valueLevel = valueLevel;
        Constant.logger.debug("Exiting Field.duplicate()");
        return copyOne;
    }
}
