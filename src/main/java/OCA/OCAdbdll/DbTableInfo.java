/*
 * Plain data record describing one table: an id, names, qualifier strings, a table type, several
 * boolean flags, an error message, a byte buffer and an SQL command, which DbTableInfoHelper
 * marshals in field declaration order.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class DbTableInfo
    implements IDLEntity
{
    public int cacheHandle;
    public String tableName;
    public String fullyQualifiedName;
    public String description;
    /**
     * Sent as a separate long; nothing in this class keeps it equal to qualifiers.length.
     */
    public int nQualifiers;
    public String[] qualifiers;
    public DbTableType tableType;
    public String internalName;
    public boolean hasFieldDescriptions;
    public boolean hasIndexInfo;
    public String errorMessage;
    public boolean isLinkable;
    public String userDefinedTypeName;
    /**
     * Held by reference: the constructor stores the caller's array, so later changes to that array
     * show through.
     */
    public byte[] binaryData;
    /**
     * Like nQualifiers, this is an independent field and is not derived from binaryData.
     */
    public int binaryDataLength;
    public boolean isQuery;
    public String sqlCommand;

    public DbTableInfo()
    {
    }

    public DbTableInfo(
        int cacheHandle,
        String tableName,
        String fullyQualifiedName,
        String description,
        int nQualifiers,
        String[] qualifiers,
        DbTableType tableType,
        String internalName,
        boolean hasFieldDescriptions,
        boolean hasIndexInfo,
        String errorMessage,
        boolean isLinkable,
        String userDefinedTypeName,
        byte[] binaryData,
        int binaryDataLength,
        boolean isQuery,
        String sqlCommand)
    {
        this.cacheHandle = cacheHandle;
        this.tableName = tableName;
        this.fullyQualifiedName = fullyQualifiedName;
        this.description = description;
        this.nQualifiers = nQualifiers;
        this.qualifiers = qualifiers;
        this.tableType = tableType;
        this.internalName = internalName;
        this.hasFieldDescriptions = hasFieldDescriptions;
        this.hasIndexInfo = hasIndexInfo;
        this.errorMessage = errorMessage;
        this.isLinkable = isLinkable;
        this.userDefinedTypeName = userDefinedTypeName;
        this.binaryData = binaryData;
        this.binaryDataLength = binaryDataLength;
        this.isQuery = isQuery;
        this.sqlCommand = sqlCommand;
    }
}
