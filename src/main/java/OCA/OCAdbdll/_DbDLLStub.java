/*
 * Every operation follows one loop. It opens a request by operation name expecting a reply, writes
 * the in values and the current values of inout holders in signature order, and calls _invoke. It
 * then reads the DbError result first and the out values in their declared order, usually ending
 * with errInfo. A RemarshalException restarts the loop and marshals everything again, an
 * ApplicationException is rethrown as UNKNOWN, and _releaseReply runs on every exit. Reply reads
 * must match the server's order exactly, because the stream holds no field names.
 */
package OCA.OCAdbdll;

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
 * Client-side proxy for DbDLL: each operation marshals its in and inout arguments, sends the
 * request and unmarshals the result and the out values.
 */
public class _DbDLLStub
    extends ObjectImpl
    implements DbDLL
{
    /**
     * The single repository id this stub answers to, returned by _ids.
     */
    private static final String[] _ob_ids_ =
        new String[]
            {
                "IDL:OCA/OCAdbdll/DbDLL:1.0" };

    /**
     * Returns the static array itself, shared by every instance of the stub.
     */
    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Sends the rowset handle and the binding description, then fills bindingHandle and errInfo
     * from the reply. Both holders must be non-null, because their value fields are assigned after
     * the DbError is read.
     */
    public DbError DbBindToFieldEx(
            int rowsetHandle,
            DbFieldBindingInfo fieldBindingInfo,
            DbBindingHandleHolder bindingHandle,
            DbErrorInfoHolder errInfo)
    {
        // Each pass builds a new request, so a retry never reuses a half-written stream.
        while (true) {
            // The true flag asks for a reply; every operation here passes it, because each one
            // reads a DbError back.
            OutputStream out = _request("DbBindToFieldEx", true);
            out.write_long(rowsetHandle);
            DbFieldBindingInfoHelper.write(out, fieldBindingInfo);
            // Stays null if _invoke throws, and the finally block still passes it to
            // _releaseReply.
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                // The DbError result comes first in the reply, ahead of every out value.
                _ob_r = DbErrorHelper.read(in);
                bindingHandle.value = DbBindingHandleHelper.read(in);
                // errInfo is decoded last; if an earlier read throws, errInfo.value keeps its old
                // contents.
                errInfo.value = DbErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                // The ORB has asked for the request to be sent again, so the loop starts over and
                // marshals all arguments anew.
                continue;
            } catch (ApplicationException _ob_aex) {
                // Any user exception in the reply becomes a CORBA UNKNOWN whose message carries
                // that exception's repository id, so callers never see ApplicationException.
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                // Runs on return, on retry and on either exception, releasing the reply stream
                // each time.
                _releaseReply(in);
            }
        }
    }

    /**
     * Writes the server handle, both query definitions, the options and the display flag in that
     * order. The reply gives the command text as a wide string and then errInfo; forDisplayOnly
     * travels as a single CORBA boolean.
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
            out.write_boolean(forDisplayOnly);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // Read after the DbError and before errInfo to match the reply layout; swapping
                // these reads would misparse the stream.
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
     * Sends the three name parts as separate wide strings and receives the combined name in
     * fullyQualifiedTableName, followed by errInfo.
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
            // The wire order is catalog, schema, tableName; writing them in another order would
            // change which part the server receives in each position.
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
     * Sends both handles, server first and then rowset, and gets back only the DbError and
     * errInfo.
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
     * Takes only the rowset handle; the reply carries nothing beyond the DbError and errInfo.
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
     * Marshals seven inputs in signature order, ending with the command text and the parent
     * relationship. It returns the new rowset handle and the output parameter values, then
     * errInfo.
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
            // The command text is sent as a wide string alongside the query definitions; every
            // input is marshalled whatever queryType holds.
            out.write_wstring(commandText);
            DbRelationshipValueHelper.write(out, parentRelationship);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                rowsetHandle.value = in.read_long();
                // Output parameter values use the same counted DbValue layout as the input values
                // that DbFetchTableFields sends; an empty sequence yields an empty array, not
                // null.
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
     * Sends only a language code, with no handle, and reads the database type back as a wide
     * string followed by errInfo.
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
     * Sends the server handle, the logon info and two strings, and receives a separate DbLogonInfo
     * in logonUIInfo; the stub never assigns to inLogonInfo.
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
     * nFields is read as its own long before the field sequence, so it is a separate value from
     * whatever length the sequence decodes to.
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
                // Holders are set one by one after the DbError is read; if decoding fails partway,
                // the holders later in the order keep their previous values.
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
     * Given a server handle, returns the server name as a wide string and then errInfo.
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
     * Sends nParameters as its own long ahead of the parameter array, then the input values. For
     * example, nParameters 2 with two parameters sends 2, then the sequence's own count 2 and both
     * entries, then the values sequence.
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
            // paramInputValues is a separate counted sequence, so its length is sent independently
            // of the parameters array.
            SeqDbValuesHelper.write(out, paramInputValues);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // The field count comes before the field sequence in the reply, as in
                // DbFetchRowsetFields.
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
     * Sends the server handle and the table, then reads the index count and the index sequence
     * into the SeqDbIndexInfosHolder.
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
     * Sends the table name with the given options; the reply replaces tableInfo.value with a newly
     * decoded DbTableInfo.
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
     * Sends the handle, the options, the parent qualifier and the level flag. The reply order
     * differs from the count-first operations: the table sequence comes before nTables.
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
            out.write_boolean(qualifierNodesAtThisLevel);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // Must be read before nTables; SeqDbTableInfosHelper.read consumes the sequence's
                // own length prefix first.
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
     * Same request as DbFetchTableIndexes, but the reply holds a parameter count and then a
     * DbParameterInfo sequence.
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
     * As in DbFetchTableList, the reply lists the qualifiers first as a counted wide-string
     * sequence and then gives the count nQualifiers.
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
                // Read after the qualifier array, in the same position as nTables in
                // DbFetchTableList.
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
     * Sends only the table info, with no handle and no errInfo holder; the reply holds nothing but
     * the DbError.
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
     * Both tables go through DbTableInfoHelper in argument order, primary-key table first; the
     * reply holds the item count and then the foreign key sequence.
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
     * Sends the handle and infoType, then returns a single long in value, followed by errInfo.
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
     * The options value is sent as a plain long after the handle; the reply decodes one
     * DbServerFunctionSupportInfo.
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
     * Sends two longs and four wide strings in signature order and returns text in newParameters;
     * dbParameters and newParameters are separate strings, so the input string is not updated.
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
     * Takes no server handle; it sends the initialization info and the language code, and reads
     * back only the DbError and errInfo.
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
     * Sends only the server handle and reads back the DbError and errInfo.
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
     * serverHandle is inout: its current value is sent after the two strings and is then
     * overwritten with the value from the reply. outLogonInfo is out only, so nothing of it is
     * sent.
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
            // Reads the holder's value, so a null holder throws NullPointerException here, before
            // _invoke.
            out.write_long(serverHandle.value);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // The reply order is the DbError, the logon info, the new handle and then errInfo,
                // which differs from the argument order.
                outLogonInfo.value = DbLogonInfoHelper.read(in);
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
     * Sends two logon infos, two directories, a language code and the option array. Unlike most
     * operations, the reply has no errInfo, only the DbError and matchFound.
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
            // The options array goes out as a ulong count followed by its elements; a null array
            // throws NullPointerException in the helper.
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
     * exprFieldInfo is inout: its current value is marshalled and then replaced with the field
     * info from the reply. nTables is sent separately from the table array's own length.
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
            // exprFieldInfo.value is read here, so the holder must be filled before the call.
            DbFieldInfoHelper.write(out, exprFieldInfo.value);
            out.write_long(nTables);
            SeqDbTableInfosHelper.write(out, tables);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // Replaces the caller's holder value with the field info decoded from the reply.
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
     * Sends the rowset handle and recordCount. The reply is a flat DbValue sequence, then
     * recordReturn, then endOfRecords, then errInfo.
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
                // The array length comes from the sequence prefix and is independent of
                // recordReturn, which is read next.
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
     * Same request as DbReadNRecordValues, but the records come back as rows: a sequence of row
     * sequences decoded by SeqRowDataHelper, so each row is its own datum_value array.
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
                // The row count and row lengths come from the sequence prefixes; nRecordsReturn is
                // read separately afterwards.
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
     * Sends the rowset handle, the read location and the options; it returns no record data, only
     * the DbError and errInfo.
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
     * Sends eight inputs in signature order, including the binding handle and the expected type
     * and length. It reads back three outputs, isNull, the returned type and valueFlags, and each
     * one replaces its holder's value.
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
            // expectedType and returnedType both go through DbValueTypeHelper, so they share one
            // encoding.
            DbValueTypeHelper.write(out, expectedType);
            out.write_long(expectedLength);
            out.write_long(nFieldsToRead);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // Outputs are read in the order isNull, returnedType, valueFlags, then errInfo.
                isNull.value = in.read_boolean();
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
     * Sends only the language code; like DbInitialize, it takes no server handle.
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
     * Sends the rowset handle and the range tree, which DbFieldRangeNodeHelper writes in one call;
     * the reply holds only the DbError and errInfo.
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
     * Like DbLogonServer, but the existing serverHandle is sent as a plain in value first. The
     * updated logon info comes back in outLogonInfo, and no handle is returned.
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
                // outLogonInfo receives a newly decoded value; inLogonInfo is only written.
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
     * nSortFields is sent as its own long ahead of the sort field sequence. For example, two
     * fields send 2, then the helper's own count 2 and both entries.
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
            // A null sortFields array throws NullPointerException inside
            // SeqDbSortFieldInfosHelper.write when it takes the length.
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
     * Sends three handles and intLobType, and returns the bytes in returnBuffer as one counted
     * octet block, followed by errInfo.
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
            // intLobType is the only short argument among these operations; write_short puts it on
            // the wire as a two-byte CDR short.
            out.write_short(intLobType);
            InputStream in = null;
            try {
                in = _invoke(out);
                DbError _ob_r;
                _ob_r = DbErrorHelper.read(in);
                // SeqOctetHelper reads the count and then that many bytes in one array read; a
                // count of 0 gives an empty buffer.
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
}
