/*
 * Struct with a single field, the DbTableType, which DbFetchTableInfoOptionsHelper marshals.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbFetchTableInfoOptions
    implements IDLEntity
{
    public DbTableType tableType;

    public DbFetchTableInfoOptions()
    {
    }

    public DbFetchTableInfoOptions(
        DbTableType tableType)
    {
        this.tableType = tableType;
    }
}
