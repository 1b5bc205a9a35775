/*
 * Provides the abstract server-side skeleton for crlov. It receives a CORBA request by operation
 * name and unmarshals that operation's arguments from the input stream. It calls the matching
 * crlovOperations method, which subclasses or crlovPOATie supply, then marshals the int status and
 * any out values into a reply. _invoke finds the handler by binary search over a sorted name table
 * and maps the found index to a handler through a switch. Each private handler owns the argument
 * order on the wire for one operation.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

public abstract class crlovPOA
    extends Servant
    implements InvokeHandler, crlovOperations
{
    /**
     * The single repository id this servant reports. _all_interfaces returns this same array
     * whatever POA or objectId it is asked about.
     */
    static final String[] _ob_ids_ =
        new String[]
            {
                "IDL:OCA/OCAcrlov/crlov:1.0" };

    /**
     * Narrows the reference that the Servant base class builds for this servant to the typed crlov
     * interface through crlovHelper.
     */
    public crlov _this()
    {
        return crlovHelper.narrow(super._this_object());
    }

    /**
     * Same as the no-argument form, but obtains the reference through the given ORB.
     */
    public crlov _this(
        ORB orb)
    {
        return crlovHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(
        POA poa,
        byte[] objectId)
    {
        return _ob_ids_;
    }

    /**
     * Dispatches one incoming request. The name is looked up in _opsList, and the index found
     * selects the handler that reads the arguments and returns the filled reply stream.
     */
    public OutputStream _invoke(
        final String opName,
        final InputStream _input,
        final ResponseHandler handler)
    {
        final String _opsList[] =
            {
                "createRowsets",
                "getBatchSize",
                "getConnInfosForMissingInfo",
                "getConnectionInfosForMissingInfo",
                "getDbSchema",
                "getFirstRecordBatch",
                "getNextRecordBatch",
                "getNextRowset",
                "getParametersForMissingInfo",
                "getParamsForMissingInfo",
                "getSchema",
                "initialization",
                "initializationEx",
                "putBatchSize",
                "putConnInfosForMissingInfo",
                "putConnectionInfosForMissingInfo",
                "putGroupPaths",
                "putParamValuesForMissingInfo",
                "putParameterValuesForMissingInfo",
                "putRowsetMetaData",
                "setMaximumRecords",
                "termination",
                "terminationEx" };
        // Binary search over the half-open range from _lo to _hi. For example, with "getSchema"
        // the search checks index 11 (initialization, greater, so _hi becomes 11), then 5
        // (getFirstRecordBatch, smaller, so _lo becomes 6), then 8 (getParametersForMissingInfo,
        // smaller, so _lo becomes 9), then 10, which matches.
        int _opsIndex = -1;
        int _lo = 0;
        int _hi = _opsList.length;
        while (_lo < _hi) {
            int _med = (_lo + _hi) / 2;
            int _res = _opsList[_med].compareTo(opName);
            if (_res == 0) {
                _opsIndex = _med;
                break;
            } else if (_res > 0) {
                // The table entry sorts after opName, so the match can only lie below _med, and
                // _med itself is excluded.
                _hi = _med;
            } else {
                _lo = _med + 1;
            }
        }

        // _opsIndex stays -1 when no name matched. That falls to default and throws BAD_OPERATION,
        // so unknown operation names never reach a handler.
        switch (_opsIndex) {
            case 0 :
                return _OB_op_createRowsets(_input, handler);
            case 1 :
                return _OB_op_getBatchSize(_input, handler);
            case 2 :
                return _OB_op_getConnInfosForMissingInfo(_input, handler);
            case 3 :
                return _OB_op_getConnectionInfosForMissingInfo(_input, handler);
            case 4 :
                return _OB_op_getDbSchema(_input, handler);
            case 5 :
                return _OB_op_getFirstRecordBatch(_input, handler);
            case 6 :
                return _OB_op_getNextRecordBatch(_input, handler);
            case 7 :
                return _OB_op_getNextRowset(_input, handler);
            case 8 :
                return _OB_op_getParametersForMissingInfo(_input, handler);
            case 9 :
                return _OB_op_getParamsForMissingInfo(_input, handler);
            case 10 :
                return _OB_op_getSchema(_input, handler);
            case 11 :
                return _OB_op_initialization(_input, handler);
            case 12 :
                return _OB_op_initializationEx(_input, handler);
            case 13 :
                return _OB_op_putBatchSize(_input, handler);
            case 14 :
                return _OB_op_putConnInfosForMissingInfo(_input, handler);
            case 15 :
                return _OB_op_putConnectionInfosForMissingInfo(_input, handler);
            case 16 :
                return _OB_op_putGroupPaths(_input, handler);
            case 17 :
                return _OB_op_putParamValuesForMissingInfo(_input, handler);
            case 18 :
                return _OB_op_putParameterValuesForMissingInfo(_input, handler);
            case 19 :
                return _OB_op_putRowsetMetaData(_input, handler);
            case 20 :
                return _OB_op_setMaximumRecords(_input, handler);
            case 21 :
                return _OB_op_termination(_input, handler);
            case 22 :
                return _OB_op_terminationEx(_input, handler);
            default :
                throw new BAD_OPERATION();
        }
    }

    /**
     * Every handler has the same shape. It reads in-arguments in declaration order, allocates
     * fresh holders for out-arguments, calls the operation, then writes the int status first and
     * the out values after it. This read and write order is the wire format, so the caller's
     * marshalling must match it exactly.
     */
    private OutputStream _OB_op_createRowsets(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        // read_long reads a 32-bit CORBA long, which maps to a Java int.
        objectID = _input.read_long();
        byte[][] xmlgroupPaths;
        // Group paths arrive as a sequence of octet sequences and are read as byte[][] before the
        // metadata bytes that follow them.
        xmlgroupPaths = OCA.OCAcrlov.SeqSeqOctetHelper.read(_input);
        byte[] xmlRowsetMetaData;
        xmlRowsetMetaData = OCA.OCAcrlov.SeqOctetHelper.read(_input);
        // The holder starts empty, and whatever the operation leaves in errInfo.value is
        // marshalled after the status.
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = createRowsets(objectID, xmlgroupPaths, xmlRowsetMetaData, errInfo);
        // The reply is created only after the operation returns. If the implementation throws, the
        // exception propagates out of _invoke and no normal reply is built here.
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * The reply is two longs: the status, then the batch size that getBatchSize left in the
     * IntHolder.
     */
    private OutputStream _OB_op_getBatchSize(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        IntHolder size = new IntHolder();
        int _ob_r = getBatchSize(objectID, size);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        _output.write_long(size.value);
        return _output;
    }

    /**
     * Differs from getConnectionInfosForMissingInfo below only in having no error holder; each has
     * its own entry in the name table.
     */
    private OutputStream _OB_op_getConnInfosForMissingInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        // The holder value is written to the reply exactly as the operation leaves it.
        OCA.OCAcrlov.SeqOctetHolder xmlConnInfos = new OCA.OCAcrlov.SeqOctetHolder();
        int _ob_r = getConnInfosForMissingInfo(objectID, xmlConnInfos);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        OCA.OCAcrlov.SeqOctetHelper.write(_output, xmlConnInfos.value);
        return _output;
    }

    private OutputStream _OB_op_getConnectionInfosForMissingInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        OCA.OCAcrlov.SeqOctetHolder xmlConnInfos = new OCA.OCAcrlov.SeqOctetHolder();
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = getConnectionInfosForMissingInfo(objectID, xmlConnInfos, errInfo);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        OCA.OCAcrlov.SeqOctetHelper.write(_output, xmlConnInfos.value);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    private OutputStream _OB_op_getDbSchema(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        OCA.OCAcrlov.SeqOctetHolder xmlSchema = new OCA.OCAcrlov.SeqOctetHolder();
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = getDbSchema(objectID, xmlSchema, errInfo);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        OCA.OCAcrlov.SeqOctetHelper.write(_output, xmlSchema.value);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * The reply is the status followed by the first batch's bytes, with no more-batches flag,
     * unlike getNextRecordBatch.
     */
    private OutputStream _OB_op_getFirstRecordBatch(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch = new OCA.OCAcrlov.SeqOctetHolder();
        int _ob_r = getFirstRecordBatch(objectID, xmlRecordBatch);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        OCA.OCAcrlov.SeqOctetHelper.write(_output, xmlRecordBatch.value);
        return _output;
    }

    /**
     * The reply order is status, batch bytes, then the boolean more-batches flag.
     */
    private OutputStream _OB_op_getNextRecordBatch(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch = new OCA.OCAcrlov.SeqOctetHolder();
        BooleanHolder bMoreBatches = new BooleanHolder();
        int _ob_r = getNextRecordBatch(objectID, xmlRecordBatch, bMoreBatches);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        OCA.OCAcrlov.SeqOctetHelper.write(_output, xmlRecordBatch.value);
        _output.write_boolean(bMoreBatches.value);
        return _output;
    }

    /**
     * The reply is the same as getNextRecordBatch's, with the error info appended last.
     */
    private OutputStream _OB_op_getNextRowset(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch = new OCA.OCAcrlov.SeqOctetHolder();
        BooleanHolder bMoreBatches = new BooleanHolder();
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = getNextRowset(objectID, xmlRecordBatch, bMoreBatches, errInfo);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        OCA.OCAcrlov.SeqOctetHelper.write(_output, xmlRecordBatch.value);
        _output.write_boolean(bMoreBatches.value);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Its name differs from getParamsForMissingInfo, which adds error info; the two dispatch to
     * separate table entries, 8 and 9.
     */
    private OutputStream _OB_op_getParametersForMissingInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        OCA.OCAcrlov.SeqOctetHolder xmlParameters = new OCA.OCAcrlov.SeqOctetHolder();
        int _ob_r = getParametersForMissingInfo(objectID, xmlParameters);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        OCA.OCAcrlov.SeqOctetHelper.write(_output, xmlParameters.value);
        return _output;
    }

    private OutputStream _OB_op_getParamsForMissingInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        OCA.OCAcrlov.SeqOctetHolder xmlParameters = new OCA.OCAcrlov.SeqOctetHolder();
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = getParamsForMissingInfo(objectID, xmlParameters, errInfo);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        OCA.OCAcrlov.SeqOctetHelper.write(_output, xmlParameters.value);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    private OutputStream _OB_op_getSchema(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        OCA.OCAcrlov.SeqOctetHolder xmlSchema = new OCA.OCAcrlov.SeqOctetHolder();
        int _ob_r = getSchema(objectID, xmlSchema);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        OCA.OCAcrlov.SeqOctetHelper.write(_output, xmlSchema.value);
        return _output;
    }

    /**
     * The three strings are read as wide strings in the order token, cuid, driverType. The reply
     * carries the status and then the objectID placed in the IntHolder.
     */
    private OutputStream _OB_op_initialization(
        InputStream _input,
        ResponseHandler handler)
    {
        String token;
        token = _input.read_wstring();
        String cuid;
        cuid = _input.read_wstring();
        String driverType;
        driverType = _input.read_wstring();
        IntHolder objectID = new IntHolder();
        int _ob_r = initialization(token, cuid, driverType, objectID);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        _output.write_long(objectID.value);
        return _output;
    }

    /**
     * Reads the same inputs as initialization; the reply adds the error info after the objectID.
     */
    private OutputStream _OB_op_initializationEx(
        InputStream _input,
        ResponseHandler handler)
    {
        String token;
        token = _input.read_wstring();
        String cuid;
        cuid = _input.read_wstring();
        String driverType;
        driverType = _input.read_wstring();
        IntHolder objectID = new IntHolder();
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = initializationEx(token, cuid, driverType, objectID, errInfo);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        _output.write_long(objectID.value);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * This operation only takes input, so its reply holds nothing but the status.
     */
    private OutputStream _OB_op_putBatchSize(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        int size;
        size = _input.read_long();
        int _ob_r = putBatchSize(objectID, size);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        return _output;
    }

    private OutputStream _OB_op_putConnInfosForMissingInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        byte[] xmlConnInfos;
        xmlConnInfos = OCA.OCAcrlov.SeqOctetHelper.read(_input);
        int _ob_r = putConnInfosForMissingInfo(objectID, xmlConnInfos);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        return _output;
    }

    private OutputStream _OB_op_putConnectionInfosForMissingInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        byte[] xmlConnInfos;
        xmlConnInfos = OCA.OCAcrlov.SeqOctetHelper.read(_input);
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = putConnectionInfosForMissingInfo(objectID, xmlConnInfos, errInfo);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Reads the group paths as nested octet sequences. The reply is the status alone.
     */
    private OutputStream _OB_op_putGroupPaths(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        byte[][] xmlgroupPaths;
        xmlgroupPaths = OCA.OCAcrlov.SeqSeqOctetHelper.read(_input);
        int _ob_r = putGroupPaths(objectID, xmlgroupPaths);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        return _output;
    }

    /**
     * putParamValuesForMissingInfo and putParameterValuesForMissingInfo sort as indexes 17 and 18,
     * because uppercase V precedes lowercase e.
     */
    private OutputStream _OB_op_putParamValuesForMissingInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        byte[] xmlParameterWithValues;
        xmlParameterWithValues = OCA.OCAcrlov.SeqOctetHelper.read(_input);
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = putParamValuesForMissingInfo(objectID, xmlParameterWithValues, errInfo);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    private OutputStream _OB_op_putParameterValuesForMissingInfo(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        byte[] xmlParameterWithValues;
        xmlParameterWithValues = OCA.OCAcrlov.SeqOctetHelper.read(_input);
        int _ob_r = putParameterValuesForMissingInfo(objectID, xmlParameterWithValues);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        return _output;
    }

    private OutputStream _OB_op_putRowsetMetaData(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        byte[] xmlRowsetMetaData;
        xmlRowsetMetaData = OCA.OCAcrlov.SeqOctetHelper.read(_input);
        int _ob_r = putRowsetMetaData(objectID, xmlRowsetMetaData);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        return _output;
    }

    /**
     * Reads the objectID and the maximum as two longs, in that order, before calling the
     * operation.
     */
    private OutputStream _OB_op_setMaximumRecords(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        int maxRecords;
        maxRecords = _input.read_long();
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = setMaximumRecords(objectID, maxRecords, errInfo);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }

    /**
     * Reads only the objectID; the reply is the status alone.
     */
    private OutputStream _OB_op_termination(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        int _ob_r = termination(objectID);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        return _output;
    }

    /**
     * The reply is the status followed by the error info.
     */
    private OutputStream _OB_op_terminationEx(
        InputStream _input,
        ResponseHandler handler)
    {
        int objectID;
        objectID = _input.read_long();
        ErrorInfoHolder errInfo = new ErrorInfoHolder();
        int _ob_r = terminationEx(objectID, errInfo);
        OutputStream _output = handler.createReply();
        _output.write_long(_ob_r);
        ErrorInfoHelper.write(_output, errInfo.value);
        return _output;
    }
}
