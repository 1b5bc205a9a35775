/*
 * Each JavaServer call is sent to a remote object through the CORBA portable stream API, so
 * callers work with plain Java values and holder objects while the ORB carries the bytes. Every
 * operation follows the same cycle. _request opens an output stream for the named operation, the
 * in and inout arguments are written in parameter order, _invoke sends the request and returns the
 * reply stream, and the return value and then each out or inout value are read back in that same
 * fixed order before _releaseReply hands the reply back. The Db-prefixed operations return a
 * DbError and use OCAdbdll types, while the objectID operations return an int status and sometimes
 * fill an OCAcrlov ErrorInfoHolder. Handles such as serverHandle, rowsetHandle and objectID are
 * plain ints that the caller keeps and passes back on later calls; this class holds no other state
 * of its own.
 */
package OCA.OCAjavaserver;

import OCA.OCAcrlov.ErrorInfo;
import OCA.OCAcrlov.ErrorInfoHelper;
import OCA.OCAcrlov.ErrorInfoHolder;
import OCA.OCAdbdll.DbBindingHandle;
import OCA.OCAdbdll.DbBindingHandleHelper;
import OCA.OCAdbdll.DbBindingHandleHolder;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorHelper;
import OCA.OCAdbdll.DbErrorInfo;
import OCA.OCAdbdll.DbErrorInfoHelper;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFetchTableInfoOptions;
import OCA.OCAdbdll.DbFetchTableInfoOptionsHelper;
import OCA.OCAdbdll.DbFetchTableOptions;
import OCA.OCAdbdll.DbFetchTableOptionsHelper;
import OCA.OCAdbdll.DbFieldBindingInfo;
import OCA.OCAdbdll.DbFieldBindingInfoHelper;
import OCA.OCAdbdll.DbFieldInfo;
import OCA.OCAdbdll.DbFieldInfoHelper;
import OCA.OCAdbdll.DbFieldInfoHolder;
import OCA.OCAdbdll.DbFieldRangeNode;
import OCA.OCAdbdll.DbFieldRangeNodeHelper;
import OCA.OCAdbdll.DbForeignKeyInfo;
import OCA.OCAdbdll.DbForeignKeyInfoHelper;
import OCA.OCAdbdll.DbIndexInfo;
import OCA.OCAdbdll.DbIndexInfoHelper;
import OCA.OCAdbdll.DbInfoType;
import OCA.OCAdbdll.DbInfoTypeHelper;
import OCA.OCAdbdll.DbInitializationInfo;
import OCA.OCAdbdll.DbInitializationInfoHelper;
import OCA.OCAdbdll.DbLogonInfo;
import OCA.OCAdbdll.DbLogonInfoHelper;
import OCA.OCAdbdll.DbLogonInfoHolder;
import OCA.OCAdbdll.DbMatchLogonInfoOptions;
import OCA.OCAdbdll.DbMatchLogonInfoOptionsHelper;
import OCA.OCAdbdll.DbParameterInfo;
import OCA.OCAdbdll.DbParameterInfoHelper;
import OCA.OCAdbdll.DbQueryDefinition1;
import OCA.OCAdbdll.DbQueryDefinition1Helper;
import OCA.OCAdbdll.DbQueryDefinition2;
import OCA.OCAdbdll.DbQueryDefinition2Helper;
import OCA.OCAdbdll.DbQueryOptions;
import OCA.OCAdbdll.DbQueryOptionsHelper;
import OCA.OCAdbdll.DbQueryType;
import OCA.OCAdbdll.DbQueryTypeHelper;
import OCA.OCAdbdll.DbReadLocation;
import OCA.OCAdbdll.DbReadLocationHelper;
import OCA.OCAdbdll.DbReadRecordOptions;
import OCA.OCAdbdll.DbReadRecordOptionsHelper;
import OCA.OCAdbdll.DbRelationshipValue;
import OCA.OCAdbdll.DbRelationshipValueHelper;
import OCA.OCAdbdll.DbServerFunctionSupportInfo;
import OCA.OCAdbdll.DbServerFunctionSupportInfoHelper;
import OCA.OCAdbdll.DbServerFunctionSupportInfoHolder;
import OCA.OCAdbdll.DbSortFieldInfo;
import OCA.OCAdbdll.DbSortFieldInfoHelper;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableInfoHelper;
import OCA.OCAdbdll.DbTableInfoHolder;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueHelper;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.DbValueTypeHelper;
import OCA.OCAdbdll.DbValueTypeHolder;
import OCA.OCAdbdll.SeqDbFieldInfosHelper;
import OCA.OCAdbdll.SeqDbFieldInfosHolder;
import OCA.OCAdbdll.SeqDbForeignKeyInfosHelper;
import OCA.OCAdbdll.SeqDbForeignKeyInfosHolder;
import OCA.OCAdbdll.SeqDbIndexInfosHelper;
import OCA.OCAdbdll.SeqDbIndexInfosHolder;
import OCA.OCAdbdll.SeqDbMatchLogonInfoOptionsHelper;
import OCA.OCAdbdll.SeqDbParameterInfosHelper;
import OCA.OCAdbdll.SeqDbParameterInfosHolder;
import OCA.OCAdbdll.SeqDbSortFieldInfosHelper;
import OCA.OCAdbdll.SeqDbTableInfosHelper;
import OCA.OCAdbdll.SeqDbTableInfosHolder;
import OCA.OCAdbdll.SeqDbValuesHelper;
import OCA.OCAdbdll.SeqDbValuesHolder;
import OCA.OCAdbdll.SeqOctetHelper;
import OCA.OCAdbdll.SeqOctetHolder;
import OCA.OCAdbdll.SeqRowDataHelper;
import OCA.OCAdbdll.SeqRowDataHolder;
import OCA.OCAdbdll.SeqRowValuesHelper;
import OCA.OCAdbdll.SeqWstringHelper;
import OCA.OCAdbdll.SeqWstringHolder;
import OCA.OCAdbdll.datum_value;
import OCA.OCAdbdll.datum_valueHelper;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side proxy for JavaServer: each operation marshals its in and inout arguments, sends the
 * request and unmarshals the result and the out values.
 */
public class _JavaServerStub
    extends ObjectImpl
    implements JavaServer
{
    /**
     * Repository ids reported by _ids, with the JavaServer id first. The OCAdbdll and OCAcrlov ids
     * sit beside it, and the operations below use types from those same two modules.
     */
    private static final String[] _ob_ids_ =
        new String[]
            {
                "IDL:OCA/OCAjavaserver/JavaServer:1.0",
                "IDL:OCA/OCAdbdll/DbDLL:1.0",
                "IDL:OCA/OCAcrlov/crlov:1.0" };

    /**
     * Returns the shared static array rather than building a new one, so every instance of this
     * class reports the same three ids. ObjectImpl declares this method as the source of the
     * repository ids the reference supports.
     */
    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Binds a field on an open rowset. The rowset handle and the binding description are sent, and
     * the server fills bindingHandle and errInfo. The DbError return value is read first because a
     * CORBA reply carries the return value ahead of any out parameter.
     */
    public DbError DbBindToFieldEx(
            int rowsetHandle,
            DbFieldBindingInfo fieldBindingInfo,
            DbBindingHandleHolder bindingHandle,
            DbErrorInfoHolder errInfo)
    {
        // The loop exists only for the remarshal case. Each pass builds a brand-new request, so a
        // retry resends the same arguments instead of reusing the stream from the failed attempt.
        while (true) {
            // The second argument true makes this a two-way call, so _invoke waits for the
            // server's reply. The operation name is what the server dispatches on, so it has to
            // match the server's spelling and case.
            OutputStream out = _request("DbBindToFieldEx", true);
            // write_long puts the Java int on the wire as a 32-bit CORBA long. Arguments must be
            // written in the order the server reads them, so rowsetHandle goes out before
            // fieldBindingInfo.
            out.write_long(rowsetHandle);
            DbFieldBindingInfoHelper.write(out, fieldBindingInfo);
            // The stream is declared before the try and starts as null, so the finally block can
            // still run when _invoke throws before any reply exists.
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                // Reads must mirror the server's write order: the return value, then
                // bindingHandle, then errInfo. Swapping two reads would decode one value's bytes
                // as the other type.
                _ob_r = DbErrorHelper.read(in);
                // Holders are filled only after _invoke returns, so a remarshal retry leaves them
                // untouched. If a later read throws, holders assigned before it keep their new
                // values. A null holder throws NullPointerException here, after the server has
                // already run the call.
                bindingHandle.value = DbBindingHandleHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                // RemarshalException means the ORB wants the request sent again, for instance
                // after the target reference was forwarded. The finally block runs before control
                // returns to the top of the loop.
                continue;
            } catch (ApplicationException _ob_aex) {
                // This operation declares no user exceptions, so any ApplicationException in the
                // reply is turned into the CORBA system exception UNKNOWN, which carries that
                // exception's repository id in its message.
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                // Runs on every exit path, including continue and throw, so each attempt releases
                // its own reply exactly once. When _invoke threw, in is still null at this point.
                _releaseReply(in);
            }
        }
    }

    /**
     * Asks the server to compose command text from the two query definitions and the options.
     * forDisplayOnly goes out last, and the resulting text comes back as a wide string in
     * commandText.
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
        while (true) {
            OutputStream out = _request("DbBuildCommand", true);
            out.write_long(serverHandle);
            DbQueryDefinition1Helper.write(out, queryDef1);
            DbQueryDefinition2Helper.write(out, queryDef2);
            DbQueryOptionsHelper.write(out, queryOptions);
            // forDisplayOnly is written after queryOptions because it comes after queryOptions in
            // the parameter list. Out parameters such as commandText are never written into the
            // request.
            out.write_boolean(forDisplayOnly);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // read_wstring decodes a wide string, the counterpart of the write_wstring calls
                // this class uses for every String input.
                commandText.value = in.read_wstring();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * The three name parts travel as separate wide strings in the order catalog, schema,
     * tableName, after the server handle. The server returns the combined name in
     * fullyQualifiedTableName.
     */
    public DbError DbBuildFullyQualifiedTableName(
            int serverHandle,
            String catalog,
            String schema,
            String tableName,
            StringHolder fullyQualifiedTableName,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbBuildFullyQualifiedTableName", true);
            out.write_long(serverHandle);
            out.write_wstring(catalog);
            out.write_wstring(schema);
            out.write_wstring(tableName);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                fullyQualifiedTableName.value = in.read_wstring();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Needs both the server handle and the rowset handle, written in that order. The reply carries
     * only the status and errInfo.
     */
    public DbError DbCancelQuery(
            int serverHandle,
            int rowsetHandle,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbCancelQuery", true);
            out.write_long(serverHandle);
            out.write_long(rowsetHandle);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Takes only the rowset handle and no server handle. The reply is the status followed by
     * errInfo.
     */
    public DbError DbCloseRowset(
            int rowsetHandle,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbCloseRowset", true);
            out.write_long(rowsetHandle);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends seven in arguments in parameter order, with commandText as a wide string between the
     * query options and the parent relationship. The server returns the int that the rowset-level
     * operations here take as rowsetHandle, together with a sequence of output parameter values.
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
        while (true) {
            OutputStream out = _request("DbExecuteQuery", true);
            out.write_long(serverHandle);
            DbQueryTypeHelper.write(out, queryType);
            DbQueryDefinition1Helper.write(out, queryDef1);
            DbQueryDefinition2Helper.write(out, queryDef2);
            DbQueryOptionsHelper.write(out, queryOptions);
            out.write_wstring(commandText);
            DbRelationshipValueHelper.write(out, parentRelationship);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // rowsetHandle is an out-only holder, so any value the caller put in it is never
                // sent and is simply overwritten.
                rowsetHandle.value = in.read_long();
                // A CORBA sequence is length-prefixed on the wire, so the size of the resulting
                // array comes from the server and not from any count the caller holds.
                paramOutputValues.value = SeqDbValuesHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends only a language code, with no server handle, and gets the database type name back as a
     * wide string.
     */
    public DbError DbFetchDatabaseType(
            String languageCode,
            StringHolder databaseType,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbFetchDatabaseType", true);
            out.write_wstring(languageCode);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                databaseType.value = in.read_wstring();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends the given logon info with the directory and language code, and receives a separate
     * logon info in logonUIInfo. inLogonInfo is an in argument, so this call does not update it.
     */
    public DbError DbFetchLogonUIInfo(
            int serverHandle,
            DbLogonInfo inLogonInfo,
            String currentDirectory,
            String languageCode,
            DbLogonInfoHolder logonUIInfo,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbFetchLogonUIInfo", true);
            out.write_long(serverHandle);
            DbLogonInfoHelper.write(out, inLogonInfo);
            out.write_wstring(currentDirectory);
            out.write_wstring(languageCode);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                logonUIInfo.value = DbLogonInfoHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Returns a field count and the field sequence as two separate values, with the count read
     * before the sequence.
     */
    public DbError DbFetchRowsetFields(
            int rowsetHandle,
            IntHolder nFields,
            SeqDbFieldInfosHolder dbFields,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbFetchRowsetFields", true);
            out.write_long(rowsetHandle);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // nFields is read as its own long ahead of the sequence, so it is a value the
                // server reports separately from the sequence length.
                nFields.value = in.read_long();
                dbFields.value = SeqDbFieldInfosHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Takes a server handle and returns the server's name as a wide string, plus errInfo.
     */
    public DbError DbFetchServerName(
            int serverHandle,
            StringHolder serverName,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbFetchServerName", true);
            out.write_long(serverHandle);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                serverName.value = in.read_wstring();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * nParameters is written as a long of its own ahead of the parameter sequence, and the
     * sequence writer sends its own length taken from the array, so the caller's count and the
     * array length travel independently. parameters and paramInputValues follow as two sequences,
     * in that order.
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
        while (true) {
            OutputStream out = _request("DbFetchTableFields", true);
            out.write_long(serverHandle);
            DbTableInfoHelper.write(out, table);
            out.write_long(nParameters);
            SeqDbParameterInfosHelper.write(out, parameters);
            SeqDbValuesHelper.write(out, paramInputValues);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                nFields.value = in.read_long();
                fields.value = SeqDbFieldInfosHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Takes a table description rather than a table name. The reply holds the index count, then
     * the index sequence, then errInfo.
     */
    public DbError DbFetchTableIndexes(
            int serverHandle,
            DbTableInfo table,
            IntHolder nIndexes,
            SeqDbIndexInfosHolder indexes,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbFetchTableIndexes", true);
            out.write_long(serverHandle);
            DbTableInfoHelper.write(out, table);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                nIndexes.value = in.read_long();
                indexes.value = SeqDbIndexInfosHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Looks a table up by its name string plus options, unlike the calls that take a DbTableInfo.
     * The DbTableInfo it returns in tableInfo is the same type that DbFetchTableFields,
     * DbFetchTableIndexes, DbFetchTableParameters and DbGetForeignKeyInfo accept.
     */
    public DbError DbFetchTableInfoEx(
            int serverHandle,
            String tableName,
            DbFetchTableInfoOptions exOptions,
            DbTableInfoHolder tableInfo,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbFetchTableInfoEx", true);
            out.write_long(serverHandle);
            out.write_wstring(tableName);
            DbFetchTableInfoOptionsHelper.write(out, exOptions);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                tableInfo.value = DbTableInfoHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Unlike DbFetchRowsetFields and DbFetchTableIndexes, the sequence here is read before its
     * count, following the parameter order of tables and then nTables. This order has to stay as
     * it is, or the count would be decoded from the sequence bytes.
     */
    public DbError DbFetchTableList(
            int serverHandle,
            DbFetchTableOptions fetchOptions,
            String parentQualifier,
            boolean qualifierNodesAtThisLevel,
            SeqDbTableInfosHolder tables,
            IntHolder nTables,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbFetchTableList", true);
            out.write_long(serverHandle);
            DbFetchTableOptionsHelper.write(out, fetchOptions);
            out.write_wstring(parentQualifier);
            // qualifierNodesAtThisLevel follows parentQualifier on the wire as a single CORBA
            // boolean octet.
            out.write_boolean(qualifierNodesAtThisLevel);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                tables.value = SeqDbTableInfosHelper.read(in);
                nTables.value = in.read_long();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Returns parameter descriptions for a table. The DbParameterInfo array it yields has the same
     * type that DbFetchTableFields takes as its parameters input.
     */
    public DbError DbFetchTableParameters(
            int serverHandle,
            DbTableInfo table,
            IntHolder nParameters,
            SeqDbParameterInfosHolder parameters,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbFetchTableParameters", true);
            out.write_long(serverHandle);
            DbTableInfoHelper.write(out, table);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                nParameters.value = in.read_long();
                parameters.value = SeqDbParameterInfosHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * As in DbFetchTableList, the sequence, here a sequence of wide strings, is read before its
     * count. This request has no level flag after parentQualifier.
     */
    public DbError DbFetchTableQualifiers(
            int serverHandle,
            DbFetchTableOptions fetchOptions,
            String parentQualifier,
            SeqWstringHolder qualifiers,
            IntHolder nQualifiers,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbFetchTableQualifiers", true);
            out.write_long(serverHandle);
            DbFetchTableOptionsHelper.write(out, fetchOptions);
            out.write_wstring(parentQualifier);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                qualifiers.value = SeqWstringHelper.read(in);
                nQualifiers.value = in.read_long();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends a DbTableInfo back to the server and reads only the status. The request has no server
     * handle, and the reply has no error-info value.
     */
    public DbError DbFreeTableInfo(
            DbTableInfo tableInfo)
    {
        while (true) {
            OutputStream out = _request("DbFreeTableInfo", true);
            DbTableInfoHelper.write(out, tableInfo);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Two table descriptions are sent, the primary-key table first and the foreign-key table
     * second. Swapping the two arguments changes which table the server treats as which side.
     */
    public DbError DbGetForeignKeyInfo(
            int serverHandle,
            DbTableInfo primaryKeyTable,
            DbTableInfo foreignKeyTable,
            IntHolder nForeignKeyInfoItems,
            SeqDbForeignKeyInfosHolder foreignKeyInfo,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbGetForeignKeyInfo", true);
            out.write_long(serverHandle);
            DbTableInfoHelper.write(out, primaryKeyTable);
            DbTableInfoHelper.write(out, foreignKeyTable);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                nForeignKeyInfoItems.value = in.read_long();
                foreignKeyInfo.value = SeqDbForeignKeyInfosHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * The DbInfoType enum selects what the server reports. The answer is read as a single long
     * into value, whatever type was requested.
     */
    public DbError DbGetInfo(
            int serverHandle,
            DbInfoType infoType,
            IntHolder value,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbGetInfo", true);
            out.write_long(serverHandle);
            DbInfoTypeHelper.write(out, infoType);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                value.value = in.read_long();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * options is a plain int written right after the server handle. The support details come back
     * as one structured value, read by its helper in a single call.
     */
    public DbError DbGetServerFunctionInfo(
            int serverHandle,
            int options,
            DbServerFunctionSupportInfoHolder serverFunctionSupport,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbGetServerFunctionInfo", true);
            out.write_long(serverHandle);
            out.write_long(options);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                serverFunctionSupport.value = DbServerFunctionSupportInfoHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends two longs and then four wide strings in the order message, currentDirectory,
     * languageCode, dbParameters, and gets back a replacement parameter string. dbParameters is an
     * in argument and is not changed.
     */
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
        while (true) {
            OutputStream out = _request("DbHandleUIPropertyRequest", true);
            out.write_long(serverHandle);
            out.write_long(RequestHandlerID);
            out.write_wstring(message);
            out.write_wstring(currentDirectory);
            out.write_wstring(languageCode);
            out.write_wstring(dbParameters);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                newParameters.value = in.read_wstring();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Takes no handle. The initialization info and language code are sent, and the status and
     * errInfo come back.
     */
    public DbError DbInitialize(
            DbInitializationInfo initInfo,
            String languageCode,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbInitialize", true);
            DbInitializationInfoHelper.write(out, initInfo);
            out.write_wstring(languageCode);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends only the server handle. The reply is the status and errInfo.
     */
    public DbError DbLogoffServer(
            int serverHandle,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbLogoffServer", true);
            out.write_long(serverHandle);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * serverHandle is the only inout argument here. Its current value is written last, after
     * languageCode, because outLogonInfo sits earlier in the parameter list but, being out-only,
     * is skipped when writing. The reply fills outLogonInfo before serverHandle, again following
     * parameter order.
     */
    public DbError DbLogonServer(
            DbLogonInfo inLogonInfo,
            DbLogonInfoHolder outLogonInfo,
            String currentDirectory,
            String languageCode,
            IntHolder serverHandle,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbLogonServer", true);
            DbLogonInfoHelper.write(out, inLogonInfo);
            out.write_wstring(currentDirectory);
            out.write_wstring(languageCode);
            // serverHandle.value is dereferenced while the request is being built, so the holder
            // must be non-null before the call. A null holder fails with NullPointerException
            // before anything is sent.
            out.write_long(serverHandle.value);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                outLogonInfo.value = DbLogonInfoHelper.read(in);
                // The server's value replaces the one the caller sent. For example, a caller that
                // passes 0 ends up holding whatever int the server wrote, and that int is what
                // later calls such as DbExecuteQuery take as serverHandle.
                serverHandle.value = in.read_long();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Compares two logon infos together with their directories. The reply has no error-info value,
     * so the returned DbError and matchFound are all the caller gets back.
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
        while (true) {
            OutputStream out = _request("DbMatchLogonInfo", true);
            DbLogonInfoHelper.write(out, logonInfo1);
            DbLogonInfoHelper.write(out, logonInfo2);
            out.write_wstring(currentDirectory1);
            out.write_wstring(currentDirectory2);
            out.write_wstring(languageCode);
            // matchOptions is written as a length-prefixed sequence, so an empty array still sends
            // a zero length.
            SeqDbMatchLogonInfoOptionsHelper.write(out, matchOptions);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                matchFound.value = in.read_boolean();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * exprFieldInfo is inout: its value is sent and then replaced by the version read from the
     * reply, so callers read the result from the same holder they passed in. nTables and tables
     * travel separately, as nParameters and parameters do in DbFetchTableFields.
     */
    public DbError DbParseExpressionOnServer(
            int serverHandle,
            DbFieldInfoHolder exprFieldInfo,
            int nTables,
            DbTableInfo[] tables,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbParseExpressionOnServer", true);
            out.write_long(serverHandle);
            // Reads exprFieldInfo.value before sending, so a null holder throws
            // NullPointerException before the request goes out.
            DbFieldInfoHelper.write(out, exprFieldInfo.value);
            out.write_long(nTables);
            SeqDbTableInfosHelper.write(out, tables);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                exprFieldInfo.value = DbFieldInfoHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends a rowset handle and a record count. It receives a flat DbValue sequence, the number of
     * records returned and an end-of-records flag, in that order.
     */
    public DbError DbReadNRecordValues(
            int rowsetHandle,
            int recordCount,
            SeqDbValuesHolder records,
            IntHolder recordReturn,
            BooleanHolder endOfRecords,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbReadNRecordValues", true);
            out.write_long(rowsetHandle);
            out.write_long(recordCount);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                records.value = SeqDbValuesHelper.read(in);
                recordReturn.value = in.read_long();
                endOfRecords.value = in.read_boolean();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Has the same request shape as DbReadNRecordValues, but the reply is decoded by
     * SeqRowDataHelper, so records arrive as row data rather than as a flat DbValue sequence.
     * nRecordsReturn and endOfRecords follow it.
     */
    public DbError DbReadNRecords(
            int rowsetHandle,
            int recordCount,
            SeqRowDataHolder records,
            IntHolder nRecordsReturn,
            BooleanHolder endOfRecords,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbReadNRecords", true);
            out.write_long(rowsetHandle);
            out.write_long(recordCount);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                records.value = SeqRowDataHelper.read(in);
                nRecordsReturn.value = in.read_long();
                endOfRecords.value = in.read_boolean();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends a read location and options for a rowset. This reply carries no record data, only the
     * status and errInfo.
     */
    public DbError DbReadRecord(
            int rowsetHandle,
            DbReadLocation readLocation,
            DbReadRecordOptions options,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbReadRecord", true);
            out.write_long(rowsetHandle);
            DbReadLocationHelper.write(out, readLocation);
            DbReadRecordOptionsHelper.write(out, options);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Writes eight inputs in parameter order, mixing longs with three helper-written values. The
     * reply holds a null flag, the value type the server reports and an int of flags, but no value
     * bytes.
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
        while (true) {
            OutputStream out = _request("DbReadRecordEx", true);
            out.write_long(rowsetHandle);
            DbReadLocationHelper.write(out, readLocation);
            out.write_long(bookmark);
            DbReadRecordOptionsHelper.write(out, options);
            out.write_long(bindingHandle);
            DbValueTypeHelper.write(out, expectedType);
            out.write_long(expectedLength);
            out.write_long(nFieldsToRead);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                isNull.value = in.read_boolean();
                // returnedType is read separately from the expectedType that was sent, so callers
                // compare the two themselves.
                returnedType.value = DbValueTypeHelper.read(in);
                valueFlags.value = in.read_long();
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends only a language code, as DbFetchDatabaseType does, and reads back the status and
     * errInfo.
     */
    public DbError DbTerminate(
            String languageCode,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbTerminate", true);
            out.write_wstring(languageCode);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * The filter goes out as one DbFieldRangeNode, written by its helper in a single call whatever
     * its internal structure.
     */
    public DbError DbUpdateFilter(
            int rowsetHandle,
            DbFieldRangeNode rangeInfoTree,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbUpdateFilter", true);
            out.write_long(rowsetHandle);
            DbFieldRangeNodeHelper.write(out, rangeInfoTree);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Unlike DbLogonServer, the server handle here is in-only and is written first. The updated
     * logon info comes back in outLogonInfo.
     */
    public DbError DbUpdateLogonInfo(
            int serverHandle,
            DbLogonInfo inLogonInfo,
            DbLogonInfoHolder outLogonInfo,
            String currentDirectory,
            String languageCode,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbUpdateLogonInfo", true);
            out.write_long(serverHandle);
            DbLogonInfoHelper.write(out, inLogonInfo);
            out.write_wstring(currentDirectory);
            out.write_wstring(languageCode);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                outLogonInfo.value = DbLogonInfoHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * nSortFields is sent as a long of its own before the sort field sequence. An empty array
     * still sends a zero-length sequence.
     */
    public DbError DbUpdateSort(
            int rowsetHandle,
            int nSortFields,
            DbSortFieldInfo[] sortFields,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("DbUpdateSort", true);
            out.write_long(rowsetHandle);
            out.write_long(nSortFields);
            SeqDbSortFieldInfosHelper.write(out, sortFields);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * intLobType is a Java short and goes out through write_short as a 16-bit CORBA short after
     * three longs. The bytes come back through the OCAdbdll SeqOctet types, which are the ones
     * imported by simple name.
     */
    public DbError ReadLOB(
            int rowsetHandle,
            int rowHandle,
            int fieldHandle,
            short intLobType,
            SeqOctetHolder returnBuffer,
            DbErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("ReadLOB", true);
            out.write_long(rowsetHandle);
            out.write_long(rowHandle);
            out.write_long(fieldHandle);
            out.write_short(intLobType);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                returnBuffer.value = SeqOctetHelper.read(in);
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * First of the objectID operations, which return an int status instead of DbError.
     * xmlgroupPaths, a two-level byte array, is sent as a sequence of octet sequences, followed by
     * the metadata bytes.
     */
    public int createRowsets(
            int objectID,
            byte[][] xmlgroupPaths,
            byte[] xmlRowsetMetaData,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("createRowsets", true);
            out.write_long(objectID);
            // The OCAcrlov helpers are written with full package names because the simple names
            // SeqOctetHelper and SeqOctetHolder are already imported from OCAdbdll. Dropping the
            // qualifier would switch to the other module's marshalling code.
            OCA.OCAcrlov.SeqSeqOctetHelper.write(out, xmlgroupPaths);
            OCA.OCAcrlov.SeqOctetHelper.write(out, xmlRowsetMetaData);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                // read_long decodes the int status before the ErrorInfo that follows it.
                _ob_r = in.read_long();
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Returns a status and, separately, the size in the holder, with the status read first.
     * putBatchSize sends a size in the other direction.
     */
    public int getBatchSize(
            int objectID,
            IntHolder size)
    {
        while (true) {
            OutputStream out = _request("getBatchSize", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                size.value = in.read_long();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * This variant has no error-info holder. getConnectionInfosForMissingInfo sends the same
     * request, but its reply adds an ErrorInfo after the bytes, so the two read paths differ.
     */
    public int getConnInfosForMissingInfo(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlConnInfos)
    {
        while (true) {
            OutputStream out = _request("getConnInfosForMissingInfo", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                xmlConnInfos.value = OCA.OCAcrlov.SeqOctetHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Same request as getConnInfosForMissingInfo. The reply has an OCAcrlov ErrorInfo after the
     * XML bytes.
     */
    public int getConnectionInfosForMissingInfo(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlConnInfos,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("getConnectionInfosForMissingInfo", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                xmlConnInfos.value = OCA.OCAcrlov.SeqOctetHelper.read(in);
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Returns schema bytes followed by an ErrorInfo. getSchema sends the same objectID-only
     * request, but its reply ends after the bytes.
     */
    public int getDbSchema(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlSchema,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("getDbSchema", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                xmlSchema.value = OCA.OCAcrlov.SeqOctetHelper.read(in);
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Returns the first batch as bytes with no trailing flag. getNextRecordBatch adds a boolean
     * after the bytes.
     */
    public int getFirstRecordBatch(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch)
    {
        while (true) {
            OutputStream out = _request("getFirstRecordBatch", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                xmlRecordBatch.value = OCA.OCAcrlov.SeqOctetHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    public int getNextRecordBatch(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch,
            BooleanHolder bMoreBatches)
    {
        while (true) {
            OutputStream out = _request("getNextRecordBatch", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                xmlRecordBatch.value = OCA.OCAcrlov.SeqOctetHelper.read(in);
                // bMoreBatches comes after the batch bytes in the reply, so it can only be read
                // once the whole byte sequence has been consumed.
                bMoreBatches.value = in.read_boolean();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Has the same reply layout as getNextRecordBatch plus a trailing ErrorInfo. Despite the
     * shared holder names, it is a different operation name on the server.
     */
    public int getNextRowset(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch,
            BooleanHolder bMoreBatches,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("getNextRowset", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                xmlRecordBatch.value = OCA.OCAcrlov.SeqOctetHelper.read(in);
                bMoreBatches.value = in.read_boolean();
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Returns parameter bytes with no ErrorInfo. Among the parameter calls, the shorter names
     * getParamsForMissingInfo and putParamValuesForMissingInfo are the ones that carry ErrorInfo,
     * while among the connection calls it is the longer names.
     */
    public int getParametersForMissingInfo(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlParameters)
    {
        while (true) {
            OutputStream out = _request("getParametersForMissingInfo", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                xmlParameters.value = OCA.OCAcrlov.SeqOctetHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Same request as getParametersForMissingInfo. Its reply adds an ErrorInfo after the parameter
     * bytes.
     */
    public int getParamsForMissingInfo(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlParameters,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("getParamsForMissingInfo", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                xmlParameters.value = OCA.OCAcrlov.SeqOctetHelper.read(in);
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Reads only the status and the schema bytes. Compare getDbSchema, whose reply also carries an
     * ErrorInfo.
     */
    public int getSchema(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlSchema)
    {
        while (true) {
            OutputStream out = _request("getSchema", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                xmlSchema.value = OCA.OCAcrlov.SeqOctetHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * The only operation here that returns JavaServerError and fills a JavaServerErrorInfoHolder.
     * Those types come from this package, so no import line names them.
     */
    public JavaServerError initSession(
            String className,
            String driverType,
            JavaServerErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("initSession", true);
            out.write_wstring(className);
            out.write_wstring(driverType);
            InputStream in = null;
            try {
                in = _invoke(out);
                JavaServerError _ob_r;
                _ob_r = JavaServerErrorHelper.read(in);
                errInfo.value = JavaServerErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends three wide strings in the order token, cuid, driverType. It reads a status and then
     * the objectID that the other objectID operations take as their first argument.
     */
    public int initialization(
            String token,
            String cuid,
            String driverType,
            IntHolder objectID)
    {
        while (true) {
            OutputStream out = _request("initialization", true);
            out.write_wstring(token);
            out.write_wstring(cuid);
            out.write_wstring(driverType);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                objectID.value = in.read_long();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Same request as initialization. Its reply adds an OCAcrlov ErrorInfo after objectID.
     */
    public int initializationEx(
            String token,
            String cuid,
            String driverType,
            IntHolder objectID,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("initializationEx", true);
            out.write_wstring(token);
            out.write_wstring(cuid);
            out.write_wstring(driverType);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                objectID.value = in.read_long();
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Writes no arguments and reads nothing, yet the request is two-way, so the call returns only
     * after the server answers. Any system exception from _invoke propagates to the caller
     * uncaught.
     */
    public void ping()
    {
        while (true) {
            OutputStream out = _request("ping", true);
            InputStream in = null;
            try {
                in = _invoke(out);
                // The reply carries no data, but the finally block still releases it.
                return;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends objectID and the new size as two longs and reads only the status.
     */
    public int putBatchSize(
            int objectID,
            int size)
    {
        while (true) {
            OutputStream out = _request("putBatchSize", true);
            out.write_long(objectID);
            out.write_long(size);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends the connection XML bytes with no ErrorInfo in the reply.
     * putConnectionInfosForMissingInfo is the variant that reads one.
     */
    public int putConnInfosForMissingInfo(
            int objectID,
            byte[] xmlConnInfos)
    {
        while (true) {
            OutputStream out = _request("putConnInfosForMissingInfo", true);
            out.write_long(objectID);
            OCA.OCAcrlov.SeqOctetHelper.write(out, xmlConnInfos);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Same request as putConnInfosForMissingInfo. Its reply adds an ErrorInfo after the status.
     */
    public int putConnectionInfosForMissingInfo(
            int objectID,
            byte[] xmlConnInfos,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("putConnectionInfosForMissingInfo", true);
            out.write_long(objectID);
            OCA.OCAcrlov.SeqOctetHelper.write(out, xmlConnInfos);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * xmlgroupPaths uses the same sequence-of-octet-sequences encoding as the first byte argument
     * of createRowsets.
     */
    public int putGroupPaths(
            int objectID,
            byte[][] xmlgroupPaths)
    {
        while (true) {
            OutputStream out = _request("putGroupPaths", true);
            out.write_long(objectID);
            OCA.OCAcrlov.SeqSeqOctetHelper.write(out, xmlgroupPaths);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends parameter values as XML bytes and reads the status, then an ErrorInfo.
     */
    public int putParamValuesForMissingInfo(
            int objectID,
            byte[] xmlParameterWithValues,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("putParamValuesForMissingInfo", true);
            out.write_long(objectID);
            OCA.OCAcrlov.SeqOctetHelper.write(out, xmlParameterWithValues);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Same request as putParamValuesForMissingInfo. Its reply ends after the status.
     */
    public int putParameterValuesForMissingInfo(
            int objectID,
            byte[] xmlParameterWithValues)
    {
        while (true) {
            OutputStream out = _request("putParameterValuesForMissingInfo", true);
            out.write_long(objectID);
            OCA.OCAcrlov.SeqOctetHelper.write(out, xmlParameterWithValues);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends the metadata bytes with the same encoding as the third argument of createRowsets and
     * reads only the status.
     */
    public int putRowsetMetaData(
            int objectID,
            byte[] xmlRowsetMetaData)
    {
        while (true) {
            OutputStream out = _request("putRowsetMetaData", true);
            out.write_long(objectID);
            OCA.OCAcrlov.SeqOctetHelper.write(out, xmlRowsetMetaData);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * maxRecords goes out as a long after objectID. The reply is the status and then an ErrorInfo.
     */
    public int setMaximumRecords(
            int objectID,
            int maxRecords,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("setMaximumRecords", true);
            out.write_long(objectID);
            out.write_long(maxRecords);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Two-way like ping, so it returns only after the server replies. No status value is read from
     * that reply.
     */
    public void shutdownServer()
    {
        while (true) {
            OutputStream out = _request("shutdownServer", true);
            InputStream in = null;
            try {
                in = _invoke(out);
                return;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends objectID and reads only the status.
     */
    public int termination(
            int objectID)
    {
        while (true) {
            OutputStream out = _request("termination", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Same request as termination. Its reply adds an ErrorInfo after the status.
     */
    public int terminationEx(
            int objectID,
            ErrorInfoHolder errInfo)
    {
        while (true) {
            OutputStream out = _request("terminationEx", true);
            out.write_long(objectID);
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                _ob_r = in.read_long();
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                continue;
            } catch (ApplicationException _ob_aex) {
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }
}
