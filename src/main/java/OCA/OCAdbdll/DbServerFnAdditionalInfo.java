/*
 * Plain record of three int fields and one DBTypeMappingInfo, which DbServerFnAdditionalInfoHelper
 * marshals in declaration order. The single typeMapping field sits beside an nTypeMappings count.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbServerFnAdditionalInfo
    implements IDLEntity
{
    public int infoKind;
    public int nTypeMappings;
    public DBTypeMappingInfo typeMapping;
    public int reserved;

    public DbServerFnAdditionalInfo()
    {
    }

    public DbServerFnAdditionalInfo(
        int infoKind,
        int nTypeMappings,
        DBTypeMappingInfo typeMapping,
        int reserved)
    {
        this.infoKind = infoKind;
        this.nTypeMappings = nTypeMappings;
        this.typeMapping = typeMapping;
        this.reserved = reserved;
    }
}
