/*
 * Carries one type-mapping entry as a plain struct: an int native type, its name, and a
 * DbValueType.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DBTypeMappingInfo
    implements IDLEntity
{
    public int nativeType;
    public String nativeTypeName;
    public DbValueType dataType;

    /**
     * Leaves nativeType at 0 and both references null.
     */
    public DBTypeMappingInfo()
    {
    }

    public DBTypeMappingInfo(
        int nativeType,
        String nativeTypeName,
        DbValueType dataType)
    {
        this.nativeType = nativeType;
        this.nativeTypeName = nativeTypeName;
        this.dataType = dataType;
    }
}
