/*
 * Client proxy for the crlov remote interface. Each operation opens a request that expects a
 * reply, writes its arguments, invokes, reads an int result and then its out values, and releases
 * the reply in finally. A RemarshalException restarts the whole request from scratch, and any
 * ApplicationException becomes UNKNOWN. Holders are assigned only while reading a reply, so an
 * exception from _invoke leaves them untouched, and every holder passed in must be non-null.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side proxy for crlov: each operation marshals its in and inout arguments, sends the
 * request and unmarshals the result and the out values.
 */
public class _crlovStub
    extends ObjectImpl
    implements crlov
{
    /**
     * The one repository id this proxy reports through _ids; crlovHelper.narrow checks the same id
     * before wrapping a reference in this class.
     */
    private static final String[] _ob_ids_ =
        new String[]
            {
                "IDL:OCA/OCAcrlov/crlov:1.0" };

    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Sends objectID, the group paths as a SeqSeqOctet and the rowset metadata as a SeqOctet, then
     * reads the int result and an ErrorInfo tree into errInfo. Both arrays must be non-null, and
     * every path inside the first as well, since the helpers read their lengths.
     */
    public int createRowsets(
            int objectID,
            byte[][] xmlgroupPaths,
            byte[] xmlRowsetMetaData,
            ErrorInfoHolder errInfo)
    {
        // The loop only repeats after a RemarshalException; every other path returns or throws.
        while (true) {
            // The request is rebuilt on every pass, so a retry marshals all arguments again; the
            // true flag asks for a reply.
            OutputStream out = _request("createRowsets", true);
            out.write_long(objectID);
            OCA.OCAcrlov.SeqSeqOctetHelper.write(out, xmlgroupPaths);
            OCA.OCAcrlov.SeqOctetHelper.write(out, xmlRowsetMetaData);
            // Starts null so that _releaseReply in finally is still called, with null, when
            // _invoke throws before any reply exists.
            InputStream in = null;
            try {
                in = _invoke(out);
                int _ob_r;
                // The result must be read before the out values: the reply carries them in this
                // order and has no field markers, so swapping the reads would misalign the stream.
                _ob_r = in.read_long();
                // A null errInfo throws here, after the server has already run the call.
                errInfo.value = ErrorInfoHelper.read(in);
                return _ob_r;
            } catch (RemarshalException _ob_ex) {
                // finally still runs before the next pass, releasing this attempt's reply.
                continue;
            } catch (ApplicationException _ob_aex) {
                // None of these operations reads a user exception, so any that arrives becomes a
                // CORBA UNKNOWN system exception whose message holds that exception's repository
                // id.
                throw new UNKNOWN("Unexpected user exception: " + _ob_aex.getId());
            } finally {
                _releaseReply(in);
            }
        }
    }

    /**
     * Sends only objectID; the reply holds the int result and then the batch size, stored in
     * size.value. putBatchSize sends a size in the other direction.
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
     * Same request as getConnectionInfosForMissingInfo, but the reply ends after the
     * connection-info bytes and carries no ErrorInfo.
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
                // Replaces xmlConnInfos.value with a newly allocated array instead of filling the
                // holder's earlier one.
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
     * Reads the result, then the connection-info bytes into xmlConnInfos, then an ErrorInfo into
     * errInfo; if reading the ErrorInfo fails, xmlConnInfos has already been replaced.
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
     * Like getSchema but with an ErrorInfo after the schema bytes, so both holders must be
     * non-null.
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
     * Reads only the result and one batch of bytes; unlike getNextRecordBatch, the reply has no
     * flag about further batches.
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

    /**
     * After the batch bytes the reply carries a boolean stored in bMoreBatches; it can only be
     * reached once the batch's length prefix and bytes have been consumed.
     */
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
     * Reply layout is int result, batch bytes, boolean flag, ErrorInfo tree. Three holders are
     * written, so a failure while reading a later field leaves the earlier holders already
     * updated.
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
     * Sends objectID and reads the result and the parameter bytes into xmlParameters;
     * getParamsForMissingInfo is the variant that also returns an ErrorInfo.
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
     * Same request as getParametersForMissingInfo; the reply adds an ErrorInfo after the parameter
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
     * Sends objectID and replaces xmlSchema.value with the returned bytes; no ErrorInfo is read,
     * unlike getDbSchema.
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
     * Sends token, cuid and driverType as wide strings in that order and receives an objectID
     * through the holder; with initializationEx, these are the only operations here that receive
     * an objectID instead of sending it as the first argument.
     */
    public int initialization(
            String token,
            String cuid,
            String driverType,
            IntHolder objectID)
    {
        while (true) {
            OutputStream out = _request("initialization", true);
            // Each wide string carries its own length prefix, so the three follow one another with
            // no separator and must stay in this order.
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
     * Same request as initialization; the reply adds an ErrorInfo after the objectID, so
     * objectID.value is already set if reading the ErrorInfo fails.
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
     * Sends objectID then size as two 32-bit longs and reads back only the int result; no holder
     * is touched.
     */
    public int putBatchSize(
            int objectID,
            int size)
    {
        while (true) {
            OutputStream out = _request("putBatchSize", true);
            out.write_long(objectID);
            // Written after objectID; swapping the two writes would swap their meaning for the
            // receiver, since the stream carries no field names.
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
     * Sends the connection-info bytes as a length-prefixed SeqOctet after objectID; a null array
     * throws inside the helper before _invoke, so no call goes out.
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
     * Same request as putConnInfosForMissingInfo; the reply adds an ErrorInfo into errInfo.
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
     * Sends the group paths as a SeqSeqOctet, each path with its own length, and reads only the
     * result; createRowsets sends the same kind of argument together with rowset metadata.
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
     * Same request as putParameterValuesForMissingInfo, but the reply also carries an ErrorInfo,
     * read into errInfo after the result.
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
     * Sends the parameter-with-values bytes after objectID and reads only the int result.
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
     * Sends the rowset metadata bytes as a SeqOctet and reads only the result; createRowsets
     * carries the same metadata along with group paths.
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
     * Sends objectID then maxRecords as 32-bit longs, with maxRecords passed through as is; the
     * reply carries the result followed by an ErrorInfo.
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
     * Sends objectID and reads only the int result; terminationEx is the variant that also returns
     * an ErrorInfo.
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
     * Reads the result and then an ErrorInfo into errInfo, so errInfo must be non-null even when
     * the caller does not inspect it.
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
