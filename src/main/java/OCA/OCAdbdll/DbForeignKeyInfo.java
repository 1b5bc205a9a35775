/*
 * Plain data carrier for one foreign key, which DbForeignKeyInfoHelper marshals field by field.
 * The no-argument constructor leaves both names and linkInfo null and the three ints zero.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbForeignKeyInfo
    implements IDLEntity
{
    public int cacheHandle;
    public String primaryKeyName;
    public String foreignKeyName;
    public DbTableLinkInfo linkInfo;
    public int updateRule;
    public int deleteRule;

    public DbForeignKeyInfo()
    {
    }

    /**
     * Assigns each argument unchanged, so the caller's linkInfo object itself is stored rather
     * than a copy.
     */
    public DbForeignKeyInfo(
        int cacheHandle,
        String primaryKeyName,
        String foreignKeyName,
        DbTableLinkInfo linkInfo,
        int updateRule,
        int deleteRule)
    {
        this.cacheHandle = cacheHandle;
        this.primaryKeyName = primaryKeyName;
        this.foreignKeyName = foreignKeyName;
        this.linkInfo = linkInfo;
        this.updateRule = updateRule;
        this.deleteRule = deleteRule;
    }
}
