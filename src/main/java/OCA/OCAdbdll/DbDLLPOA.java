/*
 * Server-side dispatcher for DbDLL: a servant extends this class and implements the
 * DbDLLOperations methods, and the ORB hands each incoming request to _invoke. _invoke finds the
 * operation name by binary search in a sorted table and jumps by its index to the matching private
 * handler. Each handler decodes the in and in-out arguments in declared order, creates unfilled
 * holders for the out arguments, calls the abstract operation, then writes the DbError result
 * followed by every out and in-out value into the reply. The read and write order in each handler
 * must match the client's encoding exactly, or the streams fall out of step.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class DbDLLPOA
    extends Servant
    implements InvokeHandler, DbDLLOperations
{
    /**
     * Repository ids reported by this servant; its single entry is the same id that
     * DbDLLHelper.id() returns.
     */
    static final String[] _ob_ids_ =
        new String[]
            {
                "IDL:OCA/OCAdbdll/DbDLL:1.0" };

    /**
     * Obtains this servant's object reference from the Servant base and narrows it to DbDLL
     * through DbDLLHelper.
     */
    public DbDLL _this()
    {
        return DbDLLHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but passes an explicit ORB to the Servant base call before narrowing.
     */
    public DbDLL _this(
        ORB orb)
    {
        return DbDLLHelper.narrow(super._this_object(orb));
    }

    /**
     * The POA and object id are not consulted, so every object served by this class reports the
     * same single interface.
     */
    public String[] _all_interfaces(
        POA poa,
        byte[] objectId)
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(
        final String opName,
        final InputStream _input,
        final ResponseHandler handler)
    {
        // Must stay in ascending String.compareTo order, because the search below halves its range
        // on that ordering, and each name's position must equal its case label in the switch;
        // inserting a name means renumbering every later case.
        final String _opsList[] =
            {
                "DbBindToFieldEx",
                "DbBuildCommand",
                "DbBuildFullyQualifiedTableName",
                "DbCancelQuery",
                "DbCloseRowset",
                "DbExecuteQuery",
                "DbFetchDatabaseType",
                "DbFetchLogonUIInfo",
                "DbFetchRowsetFields",
                "DbFetchServerName",
                "DbFetchTableFields",
                "DbFetchTableIndexes",
                "DbFetchTableInfoEx",
                "DbFetchTableList",
                "DbFetchTableParameters",
                "DbFetchTableQualifiers",
                "DbFreeTableInfo",
                "DbGetForeignKeyInfo",
                "DbGetInfo",
                "DbGetServerFunctionInfo",
                "DbHandleUIPropertyRequest",
                "DbInitialize",
                "DbLogoffServer",
                "DbLogonServer",
                "DbMatchLogonInfo",
                "DbParseExpressionOnServer",
                "DbReadNRecordValues",
                "DbReadNRecords",
                "DbReadRecord",
                "DbReadRecordEx",
                "DbTerminate",
                "DbUpdateFilter",
                "DbUpdateLogonInfo",
                "DbUpdateSort",
                "ReadLOB" };
        // -1 is the not-found marker and falls through to the default case.
        int _opsIndex = -1;
        int _lo = 0;
        int _hi = _opsList.length;
        // Half-open search over _lo up to but excluding _hi. For "DbGetInfo": med 17
        // ("DbGetForeignKeyInfo") sorts lower, so _lo becomes 18; meds 26, 22, 20 and 19 all sort
        // higher and shrink _hi down to 19; med 18 then matches, giving case 18.
        while (_lo < _hi) {
            // With 35 entries, _lo + _hi stays far below the int limit.
            int _med = (_lo + _hi) / 2;
            int _res = _opsList[_med].compareTo(opName);
            if (_res == 0) {
                _opsIndex = _med;
                break;
            } else if (_res > 0) {
                _hi = _med;
            } else {
                _lo = _med + 1;
            }
        }

        // Each case label is the position of its name in _opsList; the chosen handler returns the
        // filled reply stream to the ORB.
        switch (_opsIndex) {
            case 0 :
                return _OB_op_DbBindToFieldEx(_input, handler);
            case 1 :
                return _OB_op_DbBuildCommand(_input, handler);
            case 2 :
                return _OB_op_DbBuildFullyQualifiedTableName(_input, handler);
            case 3 :
                return _OB_op_DbCancelQuery(_input, handler);
            case 4 :
                return _OB_op_DbCloseRowset(_input, handler);
            case 5 :
                return _OB_op_DbExecuteQuery(_input, handler);
            case 6 :
                return _OB_op_DbFetchDatabaseType(_input, handler);
            case 7 :
                return _OB_op_DbFetchLogonUIInfo(_input, handler);
            case 8 :
                return _OB_op_DbFetchRowsetFields(_input, handler);
            case 9 :
                return _OB_op_DbFetchServerName(_input, handler);
            case 10 :
                return _OB_op_DbFetchTableFields(_input, handler);
            case 11 :
                return _OB_op_DbFetchTableIndexes(_input, handler);
            case 12 :
                return _OB_op_DbFetchTableInfoEx(_input, handler);
            case 13 :
                return _OB_op_DbFetchTableList(_input, handler);
            case 14 :
                return _OB_op_DbFetchTableParameters(_input, handler);
            case 15 :
                return _OB_op_DbFetchTableQualifiers(_input, handler);
            case 16 :
                return _OB_op_DbFreeTableInfo(_input, handler);
            case 17 :
                return _OB_op_DbGetForeignKeyInfo(_input, handler);
            case 18 :
                return _OB_op_DbGetInfo(_input, handler);
            case 19 :
                return _OB_op_DbGetServerFunctionInfo(_input, handler);
            case 20 :
                return _OB_op_DbHandleUIPropertyRequest(_input, handler);
            case 21 :
                return _OB_op_DbInitialize(_input, handler);
            case 22 :
                return _OB_op_DbLogoffServer(_input, handler);
            case 23 :
                return _OB_op_DbLogonServer(_input, handler);
            case 24 :
                return _OB_op_DbMatchLogonInfo(_input, handler);
            case 25 :
                return _OB_op_DbParseExpressionOnServer(_input, handler);
            case 26 :
                return _OB_op_DbReadNRecordValues(_input, handler);
            case 27 :
                return _OB_op_DbReadNRecords(_input, handler);
            case 28 :
                return _OB_op_DbReadRecord(_input, handler);
            case 29 :
                return _OB_op_DbReadRecordEx(_input, handler);
            case 30 :
                return _OB_op_DbTerminate(_input, handler);
            case 31 :
                return _OB_op_DbUpdateFilter(_input, handler);
            case 32 :
                return _OB_op_DbUpdateLogonInfo(_input, handler);
            case 33 :
                return _OB_op_DbUpdateSort(_input, handler);
            case 34 :
                return _OB_op_ReadLOB(_input, handler);
            // Any name not in the table, including one that differs only in letter case, raises
            // BAD_OPERATION.
            default :
                throw new BAD_OPERATION();
        }
    }

    /**
     * Decodes rowsetHandle and the field binding description, then returns the new binding through
     * DbBindingHandleHelper after the error code.
     */
    private OutputStream _OB_op_DbBindToFieldEx(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        DbFieldBindingInfo fieldBindingInfo;
        fieldBindingInfo = DbFieldBindingInfoHelper.read(_input);
        // Out arguments start as holders with no value set; the reply writes whatever value the
        // implementation leaves in them.
        DbBindingHandleHolder bindingHandle = new DbBindingHandleHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbBindToFieldEx(rowsetHandle, fieldBindingInfo, bindingHandle, errInfo);
        // The reply is created only after the implementation returns; if it throws, the exception
        // leaves _invoke and no reply stream is made here.
        OutputStream _output = handler.createReply();
        // Every handler in this class writes the DbError result first, ahead of any out argument.
        DbErrorHelper.write(_output, _ob_r);
        DbBindingHandleHelper.write(_output, bindingHandle.value);
        // errInfo goes last, after the operation-specific out values; DbMatchLogonInfo and
        // DbFreeTableInfo are the only handlers that send none.
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Reads the two query definitions and the options through their helpers, then forDisplayOnly
     * as a CORBA boolean; the built command text returns as a wide string.
     */
    private OutputStream _OB_op_DbBuildCommand(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbQueryDefinition1 queryDef1;
        queryDef1 = DbQueryDefinition1Helper.read(_input);
        DbQueryDefinition2 queryDef2;
        queryDef2 = DbQueryDefinition2Helper.read(_input);
        DbQueryOptions queryOptions;
        queryOptions = DbQueryOptionsHelper.read(_input);
        boolean forDisplayOnly;
        forDisplayOnly = _input.read_boolean();
        StringHolder commandText = new StringHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbBuildCommand(serverHandle, queryDef1, queryDef2, queryOptions, forDisplayOnly, commandText, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        // commandText is encoded with write_wstring, so it travels as a CORBA wstring rather than
        // a narrow string.
        _output.write_wstring(commandText.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Catalog, schema and table name arrive as three wide strings in that order; the combined name
     * returns as a fourth wide string.
     */
    private OutputStream _OB_op_DbBuildFullyQualifiedTableName(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        String catalog;
        catalog = _input.read_wstring();
        String schema;
        schema = _input.read_wstring();
        String tableName;
        tableName = _input.read_wstring();
        StringHolder fullyQualifiedTableName = new StringHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbBuildFullyQualifiedTableName(serverHandle, catalog, schema, tableName, fullyQualifiedTableName, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_wstring(fullyQualifiedTableName.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Takes both a server handle and a rowset handle, read in that order, and returns only status.
     */
    private OutputStream _OB_op_DbCancelQuery(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbCancelQuery(serverHandle, rowsetHandle, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Smallest handle-based request: one int in, error code and errInfo out.
     */
    private OutputStream _OB_op_DbCloseRowset(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbCloseRowset(rowsetHandle, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * The largest request decode: seven inputs in declared order, from serverHandle through
     * parentRelationship, each read by its type's helper or a primitive read.
     */
    private OutputStream _OB_op_DbExecuteQuery(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbQueryType queryType;
        queryType = DbQueryTypeHelper.read(_input);
        DbQueryDefinition1 queryDef1;
        queryDef1 = DbQueryDefinition1Helper.read(_input);
        DbQueryDefinition2 queryDef2;
        queryDef2 = DbQueryDefinition2Helper.read(_input);
        DbQueryOptions queryOptions;
        queryOptions = DbQueryOptionsHelper.read(_input);
        String commandText;
        commandText = _input.read_wstring();
        DbRelationshipValue parentRelationship;
        parentRelationship = DbRelationshipValueHelper.read(_input);
        IntHolder rowsetHandle = new IntHolder();
        SeqDbValuesHolder paramOutputValues = new SeqDbValuesHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbExecuteQuery(serverHandle, queryType, queryDef1, queryDef2, queryOptions, commandText, parentRelationship, rowsetHandle, paramOutputValues, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        // rowsetHandle is written as a CORBA long ahead of the output parameter values, matching
        // the parameter order of DbExecuteQuery.
        _output.write_long(rowsetHandle.value);
        SeqDbValuesHelper.write(_output, paramOutputValues.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Needs no handle; only the language code is read, and the database type returns as a wide
     * string.
     */
    private OutputStream _OB_op_DbFetchDatabaseType(
        InputStream _input,
        ResponseHandler handler)
    {
        String languageCode;
        languageCode = _input.read_wstring();
        StringHolder databaseType = new StringHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchDatabaseType(languageCode, databaseType, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_wstring(databaseType.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Reads the handle, the caller's logon info and two wide strings; a separate DbLogonInfo comes
     * back through logonUIInfo, so the input value is never echoed.
     */
    private OutputStream _OB_op_DbFetchLogonUIInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbLogonInfo inLogonInfo;
        inLogonInfo = DbLogonInfoHelper.read(_input);
        String currentDirectory;
        currentDirectory = _input.read_wstring();
        String languageCode;
        languageCode = _input.read_wstring();
        DbLogonInfoHolder logonUIInfo = new DbLogonInfoHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchLogonUIInfo(serverHandle, inLogonInfo, currentDirectory, languageCode, logonUIInfo, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbLogonInfoHelper.write(_output, logonUIInfo.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * The reply carries the field count before the field sequence, the same order as the nFields
     * and dbFields parameters.
     */
    private OutputStream _OB_op_DbFetchRowsetFields(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        IntHolder nFields = new IntHolder();
        SeqDbFieldInfosHolder dbFields = new SeqDbFieldInfosHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchRowsetFields(rowsetHandle, nFields, dbFields, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_long(nFields.value);
        SeqDbFieldInfosHelper.write(_output, dbFields.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * One int in; the server name returns as a wide string between the error code and errInfo.
     */
    private OutputStream _OB_op_DbFetchServerName(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        StringHolder serverName = new StringHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchServerName(serverHandle, serverName, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_wstring(serverName.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * nParameters, the parameter sequence and the input value sequence are decoded one after
     * another; the count is whatever the client sent, not derived from either array.
     */
    private OutputStream _OB_op_DbFetchTableFields(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbTableInfo table;
        table = DbTableInfoHelper.read(_input);
        int nParameters;
        // Read as its own CORBA long before the parameter sequence, so the client must encode it
        // in this position.
        nParameters = _input.read_long();
        DbParameterInfo[] parameters;
        parameters = SeqDbParameterInfosHelper.read(_input);
        DbValue[] paramInputValues;
        paramInputValues = SeqDbValuesHelper.read(_input);
        IntHolder nFields = new IntHolder();
        SeqDbFieldInfosHolder fields = new SeqDbFieldInfosHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchTableFields(serverHandle, table, nParameters, parameters, paramInputValues, nFields, fields, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_long(nFields.value);
        SeqDbFieldInfosHelper.write(_output, fields.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Same layout as DbFetchTableParameters: the index count is written first, then the index
     * sequence.
     */
    private OutputStream _OB_op_DbFetchTableIndexes(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbTableInfo table;
        table = DbTableInfoHelper.read(_input);
        IntHolder nIndexes = new IntHolder();
        SeqDbIndexInfosHolder indexes = new SeqDbIndexInfosHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchTableIndexes(serverHandle, table, nIndexes, indexes, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_long(nIndexes.value);
        SeqDbIndexInfosHelper.write(_output, indexes.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Looks a table up by its wide-string name with the given options and returns a whole
     * DbTableInfo through its helper.
     */
    private OutputStream _OB_op_DbFetchTableInfoEx(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        String tableName;
        tableName = _input.read_wstring();
        DbFetchTableInfoOptions exOptions;
        exOptions = DbFetchTableInfoOptionsHelper.read(_input);
        DbTableInfoHolder tableInfo = new DbTableInfoHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchTableInfoEx(serverHandle, tableName, exOptions, tableInfo, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbTableInfoHelper.write(_output, tableInfo.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Unlike most fetch handlers, the table sequence is written before its count nTables, because
     * the operation declares tables before nTables.
     */
    private OutputStream _OB_op_DbFetchTableList(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbFetchTableOptions fetchOptions;
        fetchOptions = DbFetchTableOptionsHelper.read(_input);
        String parentQualifier;
        parentQualifier = _input.read_wstring();
        boolean qualifierNodesAtThisLevel;
        // qualifierNodesAtThisLevel arrives as a CORBA boolean after the wide-string
        // parentQualifier.
        qualifierNodesAtThisLevel = _input.read_boolean();
        SeqDbTableInfosHolder tables = new SeqDbTableInfosHolder();
        IntHolder nTables = new IntHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchTableList(serverHandle, fetchOptions, parentQualifier, qualifierNodesAtThisLevel, tables, nTables, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        SeqDbTableInfosHelper.write(_output, tables.value);
        _output.write_long(nTables.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Decodes one DbTableInfo and returns the parameter count followed by the parameter sequence.
     */
    private OutputStream _OB_op_DbFetchTableParameters(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbTableInfo table;
        table = DbTableInfoHelper.read(_input);
        IntHolder nParameters = new IntHolder();
        SeqDbParameterInfosHolder parameters = new SeqDbParameterInfosHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchTableParameters(serverHandle, table, nParameters, parameters, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_long(nParameters.value);
        SeqDbParameterInfosHelper.write(_output, parameters.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Like DbFetchTableList, the sequence precedes its count; the qualifiers are wide strings
     * encoded through SeqWstringHelper.
     */
    private OutputStream _OB_op_DbFetchTableQualifiers(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbFetchTableOptions fetchOptions;
        fetchOptions = DbFetchTableOptionsHelper.read(_input);
        String parentQualifier;
        parentQualifier = _input.read_wstring();
        SeqWstringHolder qualifiers = new SeqWstringHolder();
        IntHolder nQualifiers = new IntHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbFetchTableQualifiers(serverHandle, fetchOptions, parentQualifier, qualifiers, nQualifiers, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        SeqWstringHelper.write(_output, qualifiers.value);
        _output.write_long(nQualifiers.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * The only handler with neither a handle nor errInfo: one DbTableInfo in, the error code out.
     */
    private OutputStream _OB_op_DbFreeTableInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        DbTableInfo tableInfo;
        tableInfo = DbTableInfoHelper.read(_input);
        DbError _ob_r = DbFreeTableInfo(tableInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        return _output;
    }

    /**
     * Two DbTableInfo values are read back to back, primary-key table first; swapping the reads
     * would pass each table in the other's role.
     */
    private OutputStream _OB_op_DbGetForeignKeyInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbTableInfo primaryKeyTable;
        primaryKeyTable = DbTableInfoHelper.read(_input);
        DbTableInfo foreignKeyTable;
        foreignKeyTable = DbTableInfoHelper.read(_input);
        IntHolder nForeignKeyInfoItems = new IntHolder();
        SeqDbForeignKeyInfosHolder foreignKeyInfo = new SeqDbForeignKeyInfosHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbGetForeignKeyInfo(serverHandle, primaryKeyTable, foreignKeyTable, nForeignKeyInfoItems, foreignKeyInfo, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_long(nForeignKeyInfoItems.value);
        SeqDbForeignKeyInfosHelper.write(_output, foreignKeyInfo.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * The requested kind is decoded as a DbInfoType; the answer is a single int written as a CORBA
     * long.
     */
    private OutputStream _OB_op_DbGetInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbInfoType infoType;
        infoType = DbInfoTypeHelper.read(_input);
        IntHolder value = new IntHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbGetInfo(serverHandle, infoType, value, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_long(value.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * options is a plain int read as a CORBA long, not a helper-decoded type; the support
     * information returns through its own helper.
     */
    private OutputStream _OB_op_DbGetServerFunctionInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        int options;
        options = _input.read_long();
        DbServerFunctionSupportInfoHolder serverFunctionSupport = new DbServerFunctionSupportInfoHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbGetServerFunctionInfo(serverHandle, options, serverFunctionSupport, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbServerFunctionSupportInfoHelper.write(_output, serverFunctionSupport.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Reads two ints, then four wide strings in the exact order message, currentDirectory,
     * languageCode, dbParameters; a new parameter string comes back in newParameters.
     */
    private OutputStream _OB_op_DbHandleUIPropertyRequest(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        int RequestHandlerID;
        // RequestHandlerID is read immediately after serverHandle, both as CORBA longs.
        RequestHandlerID = _input.read_long();
        String message;
        message = _input.read_wstring();
        String currentDirectory;
        currentDirectory = _input.read_wstring();
        String languageCode;
        languageCode = _input.read_wstring();
        String dbParameters;
        dbParameters = _input.read_wstring();
        StringHolder newParameters = new StringHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbHandleUIPropertyRequest(serverHandle, RequestHandlerID, message, currentDirectory, languageCode, dbParameters, newParameters, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_wstring(newParameters.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Takes no handle: decodes the initialization info and the language code, and returns status
     * with errInfo.
     */
    private OutputStream _OB_op_DbInitialize(
        InputStream _input,
        ResponseHandler handler)
    {
        DbInitializationInfo initInfo;
        initInfo = DbInitializationInfoHelper.read(_input);
        String languageCode;
        languageCode = _input.read_wstring();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbInitialize(initInfo, languageCode, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * One int in, error code and errInfo out.
     */
    private OutputStream _OB_op_DbLogoffServer(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbLogoffServer(serverHandle, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * The outLogonInfo holder is created between reads but takes nothing from the stream, since it
     * is out only.
     */
    private OutputStream _OB_op_DbLogonServer(
        InputStream _input,
        ResponseHandler handler)
    {
        DbLogonInfo inLogonInfo;
        inLogonInfo = DbLogonInfoHelper.read(_input);
        DbLogonInfoHolder outLogonInfo = new DbLogonInfoHolder();
        String currentDirectory;
        currentDirectory = _input.read_wstring();
        String languageCode;
        languageCode = _input.read_wstring();
        IntHolder serverHandle = new IntHolder();
        // serverHandle is in-out, so its incoming value is read here, after the two wide strings,
        // and the holder's value after the call is written back after outLogonInfo.
        serverHandle.value = _input.read_long();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbLogonServer(inLogonInfo, outLogonInfo, currentDirectory, languageCode, serverHandle, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbLogonInfoHelper.write(_output, outLogonInfo.value);
        _output.write_long(serverHandle.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * No errInfo travels either way; the reply is just the error code and the matchFound boolean.
     */
    private OutputStream _OB_op_DbMatchLogonInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        DbLogonInfo logonInfo1;
        logonInfo1 = DbLogonInfoHelper.read(_input);
        DbLogonInfo logonInfo2;
        logonInfo2 = DbLogonInfoHelper.read(_input);
        String currentDirectory1;
        currentDirectory1 = _input.read_wstring();
        String currentDirectory2;
        currentDirectory2 = _input.read_wstring();
        String languageCode;
        languageCode = _input.read_wstring();
        DbMatchLogonInfoOptions[] matchOptions;
        // The match options arrive last, as a sequence decoded by
        // SeqDbMatchLogonInfoOptionsHelper.
        matchOptions = SeqDbMatchLogonInfoOptionsHelper.read(_input);
        BooleanHolder matchFound = new BooleanHolder();
        DbError _ob_r = DbMatchLogonInfo(logonInfo1, logonInfo2, currentDirectory1, currentDirectory2, languageCode, matchOptions, matchFound);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        _output.write_boolean(matchFound.value);
        return _output;
    }

    /**
     * The only handler besides DbLogonServer that seeds a holder from the request.
     */
    private OutputStream _OB_op_DbParseExpressionOnServer(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbFieldInfoHolder exprFieldInfo = new DbFieldInfoHolder();
        // exprFieldInfo is in-out: the holder is filled from the request before nTables is read,
        // and its value after the call is returned.
        exprFieldInfo.value = DbFieldInfoHelper.read(_input);
        int nTables;
        // nTables is read on its own, before the table sequence, and passed through unchanged.
        nTables = _input.read_long();
        DbTableInfo[] tables;
        tables = SeqDbTableInfosHelper.read(_input);
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbParseExpressionOnServer(serverHandle, exprFieldInfo, nTables, tables, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbFieldInfoHelper.write(_output, exprFieldInfo.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * recordCount is the number requested; the reply gives the value sequence, recordReturn and
     * endOfRecords in that order.
     */
    private OutputStream _OB_op_DbReadNRecordValues(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        int recordCount;
        recordCount = _input.read_long();
        SeqDbValuesHolder records = new SeqDbValuesHolder();
        IntHolder recordReturn = new IntHolder();
        BooleanHolder endOfRecords = new BooleanHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbReadNRecordValues(rowsetHandle, recordCount, records, recordReturn, endOfRecords, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        SeqDbValuesHelper.write(_output, records.value);
        _output.write_long(recordReturn.value);
        _output.write_boolean(endOfRecords.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Same shape as DbReadNRecordValues, but the records are row data from SeqRowDataHelper and
     * the returned count is nRecordsReturn.
     */
    private OutputStream _OB_op_DbReadNRecords(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        int recordCount;
        recordCount = _input.read_long();
        SeqRowDataHolder records = new SeqRowDataHolder();
        IntHolder nRecordsReturn = new IntHolder();
        BooleanHolder endOfRecords = new BooleanHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbReadNRecords(rowsetHandle, recordCount, records, nRecordsReturn, endOfRecords, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        SeqRowDataHelper.write(_output, records.value);
        _output.write_long(nRecordsReturn.value);
        _output.write_boolean(endOfRecords.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Sends readLocation and options in; the reply holds only status, so no record data travels
     * through this call.
     */
    private OutputStream _OB_op_DbReadRecord(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        DbReadLocation readLocation;
        readLocation = DbReadLocationHelper.read(_input);
        DbReadRecordOptions options;
        options = DbReadRecordOptionsHelper.read(_input);
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbReadRecord(rowsetHandle, readLocation, options, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Reads eight inputs in declared order, with bookmark, bindingHandle, expectedLength and
     * nFieldsToRead as plain CORBA longs interleaved with the helper-decoded location, options and
     * expected type.
     */
    private OutputStream _OB_op_DbReadRecordEx(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        DbReadLocation readLocation;
        readLocation = DbReadLocationHelper.read(_input);
        int bookmark;
        bookmark = _input.read_long();
        DbReadRecordOptions options;
        options = DbReadRecordOptionsHelper.read(_input);
        int bindingHandle;
        bindingHandle = _input.read_long();
        DbValueType expectedType;
        expectedType = DbValueTypeHelper.read(_input);
        int expectedLength;
        expectedLength = _input.read_long();
        int nFieldsToRead;
        nFieldsToRead = _input.read_long();
        BooleanHolder isNull = new BooleanHolder();
        DbValueTypeHolder returnedType = new DbValueTypeHolder();
        IntHolder valueFlags = new IntHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbReadRecordEx(rowsetHandle, readLocation, bookmark, options, bindingHandle, expectedType, expectedLength, nFieldsToRead, isNull, returnedType, valueFlags, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        // Outputs go back as isNull, returnedType and valueFlags, in parameter order, before
        // errInfo.
        _output.write_boolean(isNull.value);
        DbValueTypeHelper.write(_output, returnedType.value);
        _output.write_long(valueFlags.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Takes only the language code and returns status with errInfo.
     */
    private OutputStream _OB_op_DbTerminate(
        InputStream _input,
        ResponseHandler handler)
    {
        String languageCode;
        languageCode = _input.read_wstring();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbTerminate(languageCode, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * The filter arrives as one DbFieldRangeNode decoded by its helper; only status returns.
     */
    private OutputStream _OB_op_DbUpdateFilter(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        DbFieldRangeNode rangeInfoTree;
        rangeInfoTree = DbFieldRangeNodeHelper.read(_input);
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbUpdateFilter(rowsetHandle, rangeInfoTree, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Unlike DbLogonServer, serverHandle here is a plain input read first, and outLogonInfo is out
     * only and reads nothing from the stream.
     */
    private OutputStream _OB_op_DbUpdateLogonInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int serverHandle;
        serverHandle = _input.read_long();
        DbLogonInfo inLogonInfo;
        inLogonInfo = DbLogonInfoHelper.read(_input);
        DbLogonInfoHolder outLogonInfo = new DbLogonInfoHolder();
        String currentDirectory;
        currentDirectory = _input.read_wstring();
        String languageCode;
        languageCode = _input.read_wstring();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbUpdateLogonInfo(serverHandle, inLogonInfo, outLogonInfo, currentDirectory, languageCode, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbLogonInfoHelper.write(_output, outLogonInfo.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * nSortFields is read before the sort field sequence and passed through unchanged.
     */
    private OutputStream _OB_op_DbUpdateSort(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        int nSortFields;
        nSortFields = _input.read_long();
        DbSortFieldInfo[] sortFields;
        sortFields = SeqDbSortFieldInfosHelper.read(_input);
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = DbUpdateSort(rowsetHandle, nSortFields, sortFields, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Three int handles come first, then intLobType; the returned bytes go out as an octet
     * sequence through SeqOctetHelper.
     */
    private OutputStream _OB_op_ReadLOB(
        InputStream _input,
        ResponseHandler handler)
    {
        int rowsetHandle;
        rowsetHandle = _input.read_long();
        int rowHandle;
        rowHandle = _input.read_long();
        int fieldHandle;
        fieldHandle = _input.read_long();
        short intLobType;
        // intLobType is the only argument in this class read with read_short, so the client must
        // encode it as a CORBA short.
        intLobType = _input.read_short();
        SeqOctetHolder returnBuffer = new SeqOctetHolder();
        DbErrorInfoHolder errInfo = new DbErrorInfoHolder();
        DbError _ob_r = ReadLOB(rowsetHandle, rowHandle, fieldHandle, intLobType, returnBuffer, errInfo);
        OutputStream _output = handler.createReply();
        DbErrorHelper.write(_output, _ob_r);
        SeqOctetHelper.write(_output, returnBuffer.value);
        DbErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }
}
