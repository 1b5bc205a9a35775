/*
 * Plain data record pairing a DbFieldInfo with the boolean isAscending.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbSortFieldInfo
    implements IDLEntity
{
    public DbFieldInfo field;
    public boolean isAscending;

    public DbSortFieldInfo()
    {
    }

    public DbSortFieldInfo(
        DbFieldInfo field,
        boolean isAscending)
    {
        this.field = field;
        this.isAscending = isAscending;
    }
}
