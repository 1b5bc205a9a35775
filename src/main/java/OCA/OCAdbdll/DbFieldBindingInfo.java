/*
 * Plain struct pairing an int fieldHandle with a DbValueType and an int length;
 * DbFieldBindingInfoHelper marshals them in that order.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbFieldBindingInfo
    implements IDLEntity
{
    public int fieldHandle;
    public DbValueType dataType;
    public int length;

    public DbFieldBindingInfo()
    {
    }

    public DbFieldBindingInfo(
        int fieldHandle,
        DbValueType dataType,
        int length)
    {
        this.fieldHandle = fieldHandle;
        this.dataType = dataType;
        this.length = length;
    }
}
