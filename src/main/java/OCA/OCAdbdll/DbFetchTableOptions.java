/*
 * Plain data struct with two wide-string match values and five inclusion flags;
 * DbFetchTableOptionsHelper marshals the fields in declaration order.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbFetchTableOptions
    implements IDLEntity
{
    public String matchTableName;
    public String matchOwnerName;
    /**
     * Each flag travels as its own CORBA boolean, in the order the fields are listed here.
     */
    public boolean includeBaseTable;
    public boolean includeView;
    public boolean includeSystemTable;
    public boolean includeSynonym;
    public boolean includeAlias;

    public DbFetchTableOptions()
    {
    }

    public DbFetchTableOptions(
        String matchTableName,
        String matchOwnerName,
        boolean includeBaseTable,
        boolean includeView,
        boolean includeSystemTable,
        boolean includeSynonym,
        boolean includeAlias)
    {
        this.matchTableName = matchTableName;
        this.matchOwnerName = matchOwnerName;
        this.includeBaseTable = includeBaseTable;
        this.includeView = includeView;
        this.includeSystemTable = includeSystemTable;
        this.includeSynonym = includeSynonym;
        this.includeAlias = includeAlias;
    }
}
