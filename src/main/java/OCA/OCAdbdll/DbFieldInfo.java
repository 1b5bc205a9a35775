/*
 * Data struct for one field: a cache handle, the owning DbTableInfo carried by value, its kind,
 * name, description, summary operation, expression, value type and three int measures.
 * DbFieldInfoHelper marshals these eleven members in declaration order.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbFieldInfo
    implements IDLEntity
{
    public int cacheHandle;
    /**
     * Embedded as a whole struct, so every DbFieldInfo on the wire repeats its table's data in
     * full.
     */
    public DbTableInfo table;
    public DbFieldKind fieldKind;
    public String name;
    public String description;
    public DbSummaryOperation summaryOperation;
    public String expression;
    public DbValueType dataType;
    public int length;
    public int attributes;
    public int precision;

    public DbFieldInfo()
    {
    }

    public DbFieldInfo(
        int cacheHandle,
        DbTableInfo table,
        DbFieldKind fieldKind,
        String name,
        String description,
        DbSummaryOperation summaryOperation,
        String expression,
        DbValueType dataType,
        int length,
        int attributes,
        int precision)
    {
        this.cacheHandle = cacheHandle;
        this.table = table;
        this.fieldKind = fieldKind;
        this.name = name;
        this.description = description;
        this.summaryOperation = summaryOperation;
        this.expression = expression;
        this.dataType = dataType;
        this.length = length;
        this.attributes = attributes;
        this.precision = precision;
    }
}
