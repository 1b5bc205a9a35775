/*
 * Record holding an array of DbValue entries plus an int count that the constructor stores
 * separately from the array.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbRelationshipValue
    implements IDLEntity
{
    public int nValues;
    public DbValue[] values;

    public DbRelationshipValue()
    {
    }

    public DbRelationshipValue(
        int nValues,
        DbValue[] values)
    {
        this.nValues = nValues;
        this.values = values;
    }
}
