/*
 * Plain data carrier describing one parameter, with eighteen public fields that
 * DbParameterInfoHelper marshals in declaration order. The no-argument constructor leaves
 * references null, numbers zero and flags false.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbParameterInfo
    implements IDLEntity
{
    public int cacheHandle;
    public String name;
    public String description;
    /**
     * Holds one of the shared DbParameterDirection constants, which are numbered 0 to 5 on the
     * wire.
     */
    public DbParameterDirection paramDirection;
    public DbValueType dataType;
    public int length;
    public int attributes;
    public int precision;
    public boolean nullable;
    public boolean isMultiValued;
    public boolean isRange;
    /**
     * DbParameterInfoHelper marshals this field whatever hasDefaultValue says, so the two always
     * travel together.
     */
    public DbValue defaultValue;
    public boolean hasDefaultValue;
    public boolean isDiscrete;
    /**
     * Declared short to match the 16-bit CORBA short member.
     */
    public short nDecimalPlaces;
    public boolean isEditable;
    public boolean isHidden;
    public boolean isOptional;

    public DbParameterInfo()
    {
    }

    /**
     * Assigns all eighteen arguments unchanged, in declaration order; object arguments are stored
     * as references, not copies.
     */
    public DbParameterInfo(
        int cacheHandle,
        String name,
        String description,
        DbParameterDirection paramDirection,
        DbValueType dataType,
        int length,
        int attributes,
        int precision,
        boolean nullable,
        boolean isMultiValued,
        boolean isRange,
        DbValue defaultValue,
        boolean hasDefaultValue,
        boolean isDiscrete,
        short nDecimalPlaces,
        boolean isEditable,
        boolean isHidden,
        boolean isOptional)
    {
        this.cacheHandle = cacheHandle;
        this.name = name;
        this.description = description;
        this.paramDirection = paramDirection;
        this.dataType = dataType;
        this.length = length;
        this.attributes = attributes;
        this.precision = precision;
        this.nullable = nullable;
        this.isMultiValued = isMultiValued;
        this.isRange = isRange;
        this.defaultValue = defaultValue;
        this.hasDefaultValue = hasDefaultValue;
        this.isDiscrete = isDiscrete;
        this.nDecimalPlaces = nDecimalPlaces;
        this.isEditable = isEditable;
        this.isHidden = isHidden;
        this.isOptional = isOptional;
    }
}
