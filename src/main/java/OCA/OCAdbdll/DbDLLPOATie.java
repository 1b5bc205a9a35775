/*
 * Adapts a DbDLLOperations implementation to the CORBA servant base DbDLLPOA using the tie
 * approach: the POA dispatches requests to this servant, and each operation passes its arguments
 * unchanged to the held delegate and returns the delegate's DbError. Results other than the status
 * travel back through the Holder arguments. These are handed on as the same objects, so whatever
 * the delegate stores in them is what the caller receives. The delegate can be swapped at runtime
 * through _delegate. A POA given at construction overrides the inherited default.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

public class DbDLLPOATie
    extends DbDLLPOA
{
    /**
     * Target of every forwarded call, set by either constructor or by _delegate(DbDLLOperations).
     * It is read afresh on each call, so a replacement takes effect for the next request. If it is
     * null, any operation throws NullPointerException.
     */
    private DbDLLOperations _ob_delegate_;
    /**
     * Optional POA from the two-argument constructor. It stays null with the one-argument
     * constructor, which makes _default_POA fall back to the superclass.
     */
    private POA _ob_poa_;

    /**
     * Leaves the POA unset, so _default_POA reports the inherited default.
     */
    public DbDLLPOATie(
        DbDLLOperations delegate)
    {
        _ob_delegate_ = delegate;
    }

    /**
     * Pins the servant to the given POA. Passing null here behaves the same as the one-argument
     * constructor.
     */
    public DbDLLPOATie(
        DbDLLOperations delegate,
        POA poa)
    {
        _ob_delegate_ = delegate;
        _ob_poa_ = poa;
    }

    /**
     * Returns the delegate reference currently held, the same object that receives the calls.
     */
    public DbDLLOperations _delegate()
    {
        return _ob_delegate_;
    }

    /**
     * Calls that read the field after this assignment go to the new delegate. The tie keeps no
     * other state bound to the old one, so nothing else needs resetting.
     */
    public void _delegate(
        DbDLLOperations delegate)
    {
        _ob_delegate_ = delegate;
    }

    /**
     * Chooses the POA reported for this servant: the one given at construction when it is
     * non-null, otherwise whatever the DbDLLPOA implementation returns.
     */
    public POA _default_POA()
    {
        if (_ob_poa_ != null)
            return _ob_poa_;
        else
            return super._default_POA();
    }

    /**
     * Like every operation below, this forwards without checking handles or arguments and without
     * catching exceptions. Validation, the contents of errInfo and any runtime exception all come
     * from the delegate.
     */
    public DbError DbBindToFieldEx(
            int rowsetHandle,
            DbFieldBindingInfo fieldBindingInfo,
            DbBindingHandleHolder bindingHandle,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbBindToFieldEx(rowsetHandle, fieldBindingInfo, bindingHandle, errInfo);
    }

    /**
     * commandText is an out holder. The tie neither reads nor resets it; it only hands the same
     * holder to the delegate.
     */
    public DbError DbBuildCommand(
            int serverHandle,
            DbQueryDefinition1 queryDef1,
            DbQueryDefinition2 queryDef2,
            DbQueryOptions queryOptions,
            boolean forDisplayOnly,
            StringHolder commandText,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbBuildCommand(serverHandle, queryDef1, queryDef2, queryOptions, forDisplayOnly, commandText, errInfo);
    }

    public DbError DbBuildFullyQualifiedTableName(
            int serverHandle,
            String catalog,
            String schema,
            String tableName,
            StringHolder fullyQualifiedTableName,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbBuildFullyQualifiedTableName(serverHandle, catalog, schema, tableName, fullyQualifiedTableName, errInfo);
    }

    public DbError DbCancelQuery(
            int serverHandle,
            int rowsetHandle,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbCancelQuery(serverHandle, rowsetHandle, errInfo);
    }

    public DbError DbCloseRowset(
            int rowsetHandle,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbCloseRowset(rowsetHandle, errInfo);
    }

    /**
     * The tie keeps no table of handles. Server and rowset handles, whether produced through the
     * rowsetHandle holder here or passed into other operations as plain ints, are only relayed, so
     * their meaning and lifetime belong entirely to the delegate.
     */
    public DbError DbExecuteQuery(
            int serverHandle,
            DbQueryType queryType,
            DbQueryDefinition1 queryDef1,
            DbQueryDefinition2 queryDef2,
            DbQueryOptions queryOptions,
            String commandText,
            DbRelationshipValue parentRelationship,
            IntHolder rowsetHandle,
            SeqDbValuesHolder paramOutputValues,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbExecuteQuery(serverHandle, queryType, queryDef1, queryDef2, queryOptions, commandText, parentRelationship, rowsetHandle, paramOutputValues, errInfo);
    }

    public DbError DbFetchDatabaseType(
            String languageCode,
            StringHolder databaseType,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchDatabaseType(languageCode, databaseType, errInfo);
    }

    public DbError DbFetchLogonUIInfo(
            int serverHandle,
            DbLogonInfo inLogonInfo,
            String currentDirectory,
            String languageCode,
            DbLogonInfoHolder logonUIInfo,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchLogonUIInfo(serverHandle, inLogonInfo, currentDirectory, languageCode, logonUIInfo, errInfo);
    }

    public DbError DbFetchRowsetFields(
            int rowsetHandle,
            IntHolder nFields,
            SeqDbFieldInfosHolder dbFields,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchRowsetFields(rowsetHandle, nFields, dbFields, errInfo);
    }

    public DbError DbFetchServerName(
            int serverHandle,
            StringHolder serverName,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchServerName(serverHandle, serverName, errInfo);
    }

    /**
     * The parameters and paramInputValues arrays are passed by reference together with the
     * separate count nParameters. The tie does not compare that count with the array lengths.
     */
    public DbError DbFetchTableFields(
            int serverHandle,
            DbTableInfo table,
            int nParameters,
            DbParameterInfo[] parameters,
            DbValue[] paramInputValues,
            IntHolder nFields,
            SeqDbFieldInfosHolder fields,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchTableFields(serverHandle, table, nParameters, parameters, paramInputValues, nFields, fields, errInfo);
    }

    public DbError DbFetchTableIndexes(
            int serverHandle,
            DbTableInfo table,
            IntHolder nIndexes,
            SeqDbIndexInfosHolder indexes,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchTableIndexes(serverHandle, table, nIndexes, indexes, errInfo);
    }

    public DbError DbFetchTableInfoEx(
            int serverHandle,
            String tableName,
            DbFetchTableInfoOptions exOptions,
            DbTableInfoHolder tableInfo,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchTableInfoEx(serverHandle, tableName, exOptions, tableInfo, errInfo);
    }

    public DbError DbFetchTableList(
            int serverHandle,
            DbFetchTableOptions fetchOptions,
            String parentQualifier,
            boolean qualifierNodesAtThisLevel,
            SeqDbTableInfosHolder tables,
            IntHolder nTables,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchTableList(serverHandle, fetchOptions, parentQualifier, qualifierNodesAtThisLevel, tables, nTables, errInfo);
    }

    public DbError DbFetchTableParameters(
            int serverHandle,
            DbTableInfo table,
            IntHolder nParameters,
            SeqDbParameterInfosHolder parameters,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchTableParameters(serverHandle, table, nParameters, parameters, errInfo);
    }

    public DbError DbFetchTableQualifiers(
            int serverHandle,
            DbFetchTableOptions fetchOptions,
            String parentQualifier,
            SeqWstringHolder qualifiers,
            IntHolder nQualifiers,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbFetchTableQualifiers(serverHandle, fetchOptions, parentQualifier, qualifiers, nQualifiers, errInfo);
    }

    /**
     * Unlike most operations here it takes no errInfo holder, so the returned DbError is the only
     * status the delegate can report.
     */
    public DbError DbFreeTableInfo(
            DbTableInfo tableInfo)
    {
        return _ob_delegate_.DbFreeTableInfo(tableInfo);
    }

    public DbError DbGetForeignKeyInfo(
            int serverHandle,
            DbTableInfo primaryKeyTable,
            DbTableInfo foreignKeyTable,
            IntHolder nForeignKeyInfoItems,
            SeqDbForeignKeyInfosHolder foreignKeyInfo,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbGetForeignKeyInfo(serverHandle, primaryKeyTable, foreignKeyTable, nForeignKeyInfoItems, foreignKeyInfo, errInfo);
    }

    public DbError DbGetInfo(
            int serverHandle,
            DbInfoType infoType,
            IntHolder value,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbGetInfo(serverHandle, infoType, value, errInfo);
    }

    public DbError DbGetServerFunctionInfo(
            int serverHandle,
            int options,
            DbServerFunctionSupportInfoHolder serverFunctionSupport,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbGetServerFunctionInfo(serverHandle, options, serverFunctionSupport, errInfo);
    }

    public DbError DbHandleUIPropertyRequest(
            int serverHandle,
            int RequestHandlerID,
            String message,
            String currentDirectory,
            String languageCode,
            String dbParameters,
            StringHolder newParameters,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbHandleUIPropertyRequest(serverHandle, RequestHandlerID, message, currentDirectory, languageCode, dbParameters, newParameters, errInfo);
    }

    public DbError DbInitialize(
            DbInitializationInfo initInfo,
            String languageCode,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbInitialize(initInfo, languageCode, errInfo);
    }

    public DbError DbLogoffServer(
            int serverHandle,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbLogoffServer(serverHandle, errInfo);
    }

    public DbError DbLogonServer(
            DbLogonInfo inLogonInfo,
            DbLogonInfoHolder outLogonInfo,
            String currentDirectory,
            String languageCode,
            IntHolder serverHandle,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbLogonServer(inLogonInfo, outLogonInfo, currentDirectory, languageCode, serverHandle, errInfo);
    }

    /**
     * There is no errInfo here either; the delegate's answer arrives only through the matchFound
     * holder and the returned DbError.
     */
    public DbError DbMatchLogonInfo(
            DbLogonInfo logonInfo1,
            DbLogonInfo logonInfo2,
            String currentDirectory1,
            String currentDirectory2,
            String languageCode,
            DbMatchLogonInfoOptions[] matchOptions,
            BooleanHolder matchFound)
    {
        return _ob_delegate_.DbMatchLogonInfo(logonInfo1, logonInfo2, currentDirectory1, currentDirectory2, languageCode, matchOptions, matchFound);
    }

    /**
     * Because exprFieldInfo is a holder, the delegate receives whatever value it already carries,
     * and any value the delegate stores there goes back to the caller. tables is relayed with its
     * separate count nTables, unchecked.
     */
    public DbError DbParseExpressionOnServer(
            int serverHandle,
            DbFieldInfoHolder exprFieldInfo,
            int nTables,
            DbTableInfo[] tables,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbParseExpressionOnServer(serverHandle, exprFieldInfo, nTables, tables, errInfo);
    }

    /**
     * recordCount is relayed as given, and the recordReturn and endOfRecords holders are left
     * entirely for the delegate to fill.
     */
    public DbError DbReadNRecordValues(
            int rowsetHandle,
            int recordCount,
            SeqDbValuesHolder records,
            IntHolder recordReturn,
            BooleanHolder endOfRecords,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbReadNRecordValues(rowsetHandle, recordCount, records, recordReturn, endOfRecords, errInfo);
    }

    public DbError DbReadNRecords(
            int rowsetHandle,
            int recordCount,
            SeqRowDataHolder records,
            IntHolder nRecordsReturn,
            BooleanHolder endOfRecords,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbReadNRecords(rowsetHandle, recordCount, records, nRecordsReturn, endOfRecords, errInfo);
    }

    public DbError DbReadRecord(
            int rowsetHandle,
            DbReadLocation readLocation,
            DbReadRecordOptions options,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbReadRecord(rowsetHandle, readLocation, options, errInfo);
    }

    /**
     * Twelve arguments are forwarded in their declared order. Keep that order in step with
     * DbDLLOperations when editing: several neighbouring parameters share the type int, so a swap
     * would still compile.
     */
    public DbError DbReadRecordEx(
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
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbReadRecordEx(rowsetHandle, readLocation, bookmark, options, bindingHandle, expectedType, expectedLength, nFieldsToRead, isNull, returnedType, valueFlags, errInfo);
    }

    public DbError DbTerminate(
            String languageCode,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbTerminate(languageCode, errInfo);
    }

    public DbError DbUpdateFilter(
            int rowsetHandle,
            DbFieldRangeNode rangeInfoTree,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbUpdateFilter(rowsetHandle, rangeInfoTree, errInfo);
    }

    public DbError DbUpdateLogonInfo(
            int serverHandle,
            DbLogonInfo inLogonInfo,
            DbLogonInfoHolder outLogonInfo,
            String currentDirectory,
            String languageCode,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbUpdateLogonInfo(serverHandle, inLogonInfo, outLogonInfo, currentDirectory, languageCode, errInfo);
    }

    /**
     * sortFields and nSortFields are forwarded together, with no check that the count matches the
     * array length.
     */
    public DbError DbUpdateSort(
            int rowsetHandle,
            int nSortFields,
            DbSortFieldInfo[] sortFields,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.DbUpdateSort(rowsetHandle, nSortFields, sortFields, errInfo);
    }

    /**
     * The short intLobType is passed on without widening or range checks. The bytes come back only
     * through the returnBuffer holder.
     */
    public DbError ReadLOB(
            int rowsetHandle,
            int rowHandle,
            int fieldHandle,
            short intLobType,
            SeqOctetHolder returnBuffer,
            DbErrorInfoHolder errInfo)
    {
        return _ob_delegate_.ReadLOB(rowsetHandle, rowHandle, fieldHandle, intLobType, returnBuffer, errInfo);
    }
}
