/*
 * Data record pairing a cache handle with a value kind, a value type and the value itself, carried
 * as a CORBA Any. DbValueHelper marshals the four fields in declaration order.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbValue
    implements IDLEntity
{
    public int cacheHandle;
    public DbValueKind valueKind;
    public DbValueType dataType;
    public Any value;

    public DbValue()
    {
    }

    public DbValue(
        int cacheHandle,
        DbValueKind valueKind,
        DbValueType dataType,
        Any value)
    {
        this.cacheHandle = cacheHandle;
        this.valueKind = valueKind;
        this.dataType = dataType;
        this.value = value;
    }
}
