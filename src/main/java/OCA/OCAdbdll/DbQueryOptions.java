/*
 * Single-field record holding one int, maxRecordsToRead, which DbQueryOptionsHelper marshals as a
 * CORBA long.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbQueryOptions
    implements IDLEntity
{
    public int maxRecordsToRead;

    public DbQueryOptions()
    {
    }

    public DbQueryOptions(
        int maxRecordsToRead)
    {
        this.maxRecordsToRead = maxRecordsToRead;
    }
}
