/*
 * Plain data carrier for one index, which DbIndexInfoHelper marshals. nFields and fieldNames
 * travel as separate members. The no-argument constructor leaves both strings null, both ints zero
 * and both flags false.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbIndexInfo
    implements IDLEntity
{
    public int indexHandle;
    public String indexName;
    public int nFields;
    public String fieldNames;
    public boolean isUnique;
    public boolean isAscending;

    public DbIndexInfo()
    {
    }

    public DbIndexInfo(
        int indexHandle,
        String indexName,
        int nFields,
        String fieldNames,
        boolean isUnique,
        boolean isAscending)
    {
        this.indexHandle = indexHandle;
        this.indexName = indexName;
        this.nFields = nFields;
        this.fieldNames = fieldNames;
        this.isUnique = isUnique;
        this.isAscending = isAscending;
    }
}
