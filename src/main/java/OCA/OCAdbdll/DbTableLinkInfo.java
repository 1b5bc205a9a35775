/*
 * Plain data record that holds a cache handle, a source and a target table name, a field count and
 * two field-name strings. It has no behaviour; DbTableLinkInfoHelper marshals its six fields in
 * the order they are declared here.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbTableLinkInfo
    implements IDLEntity
{
    public int cacheHandle;
    public String fromTableName;
    public String toTableName;
    /**
     * Kept as its own number; nothing in this class checks it against the contents of
     * fromFieldNames or toFieldNames.
     */
    public int nFields;
    public String fromFieldNames;
    public String toFieldNames;

    public DbTableLinkInfo()
    {
    }

    public DbTableLinkInfo(
        int cacheHandle,
        String fromTableName,
        String toTableName,
        int nFields,
        String fromFieldNames,
        String toFieldNames)
    {
        this.cacheHandle = cacheHandle;
        this.fromTableName = fromTableName;
        this.toTableName = toTableName;
        this.nFields = nFields;
        this.fromFieldNames = fromFieldNames;
        this.toFieldNames = toFieldNames;
    }
}
