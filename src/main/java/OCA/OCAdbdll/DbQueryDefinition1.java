/*
 * Plain data record holding table infos and required field infos, each array paired with an int
 * count that the constructor stores independently of it.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbQueryDefinition1
    implements IDLEntity
{
    public int nTables;
    public DbTableInfo[] tables;
    public int nRequiredFields;
    public DbFieldInfo[] requiredFields;

    public DbQueryDefinition1()
    {
    }

    public DbQueryDefinition1(
        int nTables,
        DbTableInfo[] tables,
        int nRequiredFields,
        DbFieldInfo[] requiredFields)
    {
        this.nTables = nTables;
        this.tables = tables;
        this.nRequiredFields = nRequiredFields;
        this.requiredFields = requiredFields;
    }
}
