/*
 * Data struct linking an int nodeKind, one DbFieldInfo and an array of DbValue entries.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbFieldRangeNode
    implements IDLEntity
{
    /**
     * A plain int, not one of the enum-style classes used elsewhere.
     */
    public int nodeKind;
    public DbFieldInfo field;
    public DbValue[] values;

    public DbFieldRangeNode()
    {
    }

    public DbFieldRangeNode(
        int nodeKind,
        DbFieldInfo field,
        DbValue[] values)
    {
        this.nodeKind = nodeKind;
        this.field = field;
        this.values = values;
    }
}
