/*
 * Declares the remote database operations that servants implement and clients call through DbDLL.
 * Every operation returns a DbError code; further results come back through Holder arguments whose
 * value field the implementation fills, and most operations also fill a DbErrorInfoHolder. Handles
 * are plain ints: DbLogonServer and DbExecuteQuery hand them back through IntHolder arguments, and
 * other operations take such ints by value. DbDLLPOA decodes each request, calls these methods and
 * encodes the reply in parameter order, so changing a signature changes the wire format on both
 * sides.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface DbDLLOperations
{
    /**
     * Takes no handle and returns only the error code and errInfo; the skeleton supplies a new,
     * unfilled errInfo holder for each request.
     */
    DbError DbInitialize(
        DbInitializationInfo initInfo,
        String languageCode,
        DbErrorInfoHolder errInfo);

    DbError DbTerminate(
        String languageCode,
        DbErrorInfoHolder errInfo);

    DbError DbGetInfo(
        int serverHandle,
        DbInfoType infoType,
        IntHolder value,
        DbErrorInfoHolder errInfo);

    DbError DbFetchDatabaseType(
        String languageCode,
        StringHolder databaseType,
        DbErrorInfoHolder errInfo);

    /**
     * serverHandle is in-out: the skeleton fills it from the request before the call and sends its
     * value back afterwards, while outLogonInfo starts unfilled.
     */
    DbError DbLogonServer(
        DbLogonInfo inLogonInfo,
        DbLogonInfoHolder outLogonInfo,
        String currentDirectory,
        String languageCode,
        IntHolder serverHandle,
        DbErrorInfoHolder errInfo);

    DbError DbLogoffServer(
        int serverHandle,
        DbErrorInfoHolder errInfo);

    DbError DbFetchServerName(
        int serverHandle,
        StringHolder serverName,
        DbErrorInfoHolder errInfo);

    /**
     * One of only two operations without a DbErrorInfoHolder; the whole result is matchFound plus
     * the error code.
     */
    DbError DbMatchLogonInfo(
        DbLogonInfo logonInfo1,
        DbLogonInfo logonInfo2,
        String currentDirectory1,
        String currentDirectory2,
        String languageCode,
        DbMatchLogonInfoOptions[] matchOptions,
        BooleanHolder matchFound);

    DbError DbFetchLogonUIInfo(
        int serverHandle,
        DbLogonInfo inLogonInfo,
        String currentDirectory,
        String languageCode,
        DbLogonInfoHolder logonUIInfo,
        DbErrorInfoHolder errInfo);

    DbError DbUpdateLogonInfo(
        int serverHandle,
        DbLogonInfo inLogonInfo,
        DbLogonInfoHolder outLogonInfo,
        String currentDirectory,
        String languageCode,
        DbErrorInfoHolder errInfo);

    /**
     * The qualifier sequence comes back beside its count nQualifiers; both are out arguments and
     * the reply writes the sequence first.
     */
    DbError DbFetchTableQualifiers(
        int serverHandle,
        DbFetchTableOptions fetchOptions,
        String parentQualifier,
        SeqWstringHolder qualifiers,
        IntHolder nQualifiers,
        DbErrorInfoHolder errInfo);

    DbError DbFetchTableList(
        int serverHandle,
        DbFetchTableOptions fetchOptions,
        String parentQualifier,
        boolean qualifierNodesAtThisLevel,
        SeqDbTableInfosHolder tables,
        IntHolder nTables,
        DbErrorInfoHolder errInfo);

    DbError DbFetchTableInfoEx(
        int serverHandle,
        String tableName,
        DbFetchTableInfoOptions exOptions,
        DbTableInfoHolder tableInfo,
        DbErrorInfoHolder errInfo);

    /**
     * Returns nothing but the error code; the table info travels inward only.
     */
    DbError DbFreeTableInfo(
        DbTableInfo tableInfo);

    /**
     * nParameters, the parameters array and paramInputValues are each decoded on their own, so the
     * count is not derived from either array length.
     */
    DbError DbFetchTableFields(
        int serverHandle,
        DbTableInfo table,
        int nParameters,
        DbParameterInfo[] parameters,
        DbValue[] paramInputValues,
        IntHolder nFields,
        SeqDbFieldInfosHolder fields,
        DbErrorInfoHolder errInfo);

    DbError DbFetchTableParameters(
        int serverHandle,
        DbTableInfo table,
        IntHolder nParameters,
        SeqDbParameterInfosHolder parameters,
        DbErrorInfoHolder errInfo);

    DbError DbFetchTableIndexes(
        int serverHandle,
        DbTableInfo table,
        IntHolder nIndexes,
        SeqDbIndexInfosHolder indexes,
        DbErrorInfoHolder errInfo);

    DbError DbGetForeignKeyInfo(
        int serverHandle,
        DbTableInfo primaryKeyTable,
        DbTableInfo foreignKeyTable,
        IntHolder nForeignKeyInfoItems,
        SeqDbForeignKeyInfosHolder foreignKeyInfo,
        DbErrorInfoHolder errInfo);

    DbError DbBuildCommand(
        int serverHandle,
        DbQueryDefinition1 queryDef1,
        DbQueryDefinition2 queryDef2,
        DbQueryOptions queryOptions,
        boolean forDisplayOnly,
        StringHolder commandText,
        DbErrorInfoHolder errInfo);

    /**
     * Returns the binding as a DbBindingHandle, whereas DbReadRecordEx takes bindingHandle as a
     * plain int.
     */
    DbError DbBindToFieldEx(
        int rowsetHandle,
        DbFieldBindingInfo fieldBindingInfo,
        DbBindingHandleHolder bindingHandle,
        DbErrorInfoHolder errInfo);

    /**
     * Fills rowsetHandle and the paramOutputValues sequence; commandText and parentRelationship
     * are inputs only.
     */
    DbError DbExecuteQuery(
        int serverHandle,
        DbQueryType queryType,
        DbQueryDefinition1 queryDef1,
        DbQueryDefinition2 queryDef2,
        DbQueryOptions queryOptions,
        String commandText,
        DbRelationshipValue parentRelationship,
        IntHolder rowsetHandle,
        SeqDbValuesHolder paramOutputValues,
        DbErrorInfoHolder errInfo);

    DbError DbCancelQuery(
        int serverHandle,
        int rowsetHandle,
        DbErrorInfoHolder errInfo);

    DbError DbCloseRowset(
        int rowsetHandle,
        DbErrorInfoHolder errInfo);

    DbError DbUpdateFilter(
        int rowsetHandle,
        DbFieldRangeNode rangeInfoTree,
        DbErrorInfoHolder errInfo);

    DbError DbUpdateSort(
        int rowsetHandle,
        int nSortFields,
        DbSortFieldInfo[] sortFields,
        DbErrorInfoHolder errInfo);

    DbError DbFetchRowsetFields(
        int rowsetHandle,
        IntHolder nFields,
        SeqDbFieldInfosHolder dbFields,
        DbErrorInfoHolder errInfo);

    /**
     * Reports only status; no record data comes back through this call.
     */
    DbError DbReadRecord(
        int rowsetHandle,
        DbReadLocation readLocation,
        DbReadRecordOptions options,
        DbErrorInfoHolder errInfo);

    /**
     * Eight inputs go in; isNull, returnedType and valueFlags come back, followed by errInfo.
     */
    DbError DbReadRecordEx(
        int rowsetHandle,
        DbReadLocation readLocation,
        int bookmark,
        DbReadRecordOptions options,
        int bindingHandle,
        DbValueType expectedType,
        int expectedLength,
        int nFieldsToRead,
        BooleanHolder isNull,
        DbValueTypeHolder returnedType,
        IntHolder valueFlags,
        DbErrorInfoHolder errInfo);

    DbError DbGetServerFunctionInfo(
        int serverHandle,
        int options,
        DbServerFunctionSupportInfoHolder serverFunctionSupport,
        DbErrorInfoHolder errInfo);

    /**
     * exprFieldInfo is in-out: its incoming value is decoded from the request and whatever the
     * implementation leaves in the holder is sent back.
     */
    DbError DbParseExpressionOnServer(
        int serverHandle,
        DbFieldInfoHolder exprFieldInfo,
        int nTables,
        DbTableInfo[] tables,
        DbErrorInfoHolder errInfo);

    /**
     * Takes a requested recordCount and reports how many records were returned plus an
     * endOfRecords flag; DbReadNRecordValues below has the same shape but returns a DbValue
     * sequence instead of row data.
     */
    DbError DbReadNRecords(
        int rowsetHandle,
        int recordCount,
        SeqRowDataHolder records,
        IntHolder nRecordsReturn,
        BooleanHolder endOfRecords,
        DbErrorInfoHolder errInfo);

    DbError DbReadNRecordValues(
        int rowsetHandle,
        int recordCount,
        SeqDbValuesHolder records,
        IntHolder recordReturn,
        BooleanHolder endOfRecords,
        DbErrorInfoHolder errInfo);

    DbError DbBuildFullyQualifiedTableName(
        int serverHandle,
        String catalog,
        String schema,
        String tableName,
        StringHolder fullyQualifiedTableName,
        DbErrorInfoHolder errInfo);

    DbError DbHandleUIPropertyRequest(
        int serverHandle,
        int RequestHandlerID,
        String message,
        String currentDirectory,
        String languageCode,
        String dbParameters,
        StringHolder newParameters,
        DbErrorInfoHolder errInfo);

    /**
     * intLobType travels as a CORBA short; the requested bytes return as an octet sequence in
     * returnBuffer.
     */
    DbError ReadLOB(
        int rowsetHandle,
        int rowHandle,
        int fieldHandle,
        short intLobType,
        SeqOctetHolder returnBuffer,
        DbErrorInfoHolder errInfo);
}
