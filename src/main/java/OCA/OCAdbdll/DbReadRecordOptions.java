/*
 * Single-field record whose int flags is marshalled by DbReadRecordOptionsHelper as one CORBA
 * long.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbReadRecordOptions
    implements IDLEntity
{
    public int flags;

    public DbReadRecordOptions()
    {
    }

    public DbReadRecordOptions(
        int flags)
    {
        this.flags = flags;
    }
}
