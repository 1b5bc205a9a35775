/*
 * Plain data record for one server function argument: an integer id, a name and a value type,
 * which DbServerFnArgumentInfoHelper marshals in that field order.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbServerFnArgumentInfo
    implements IDLEntity
{
    public int argumentId;
    public String argumentName;
    public DbValueType argumentType;

    public DbServerFnArgumentInfo()
    {
    }

    public DbServerFnArgumentInfo(
        int argumentId,
        String argumentName,
        DbValueType argumentType)
    {
        this.argumentId = argumentId;
        this.argumentName = argumentName;
        this.argumentType = argumentType;
    }
}
