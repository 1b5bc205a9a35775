/*
 * Binds a crlov servant to a separate crlovOperations object by delegation rather than
 * inheritance. crlovPOA's _invoke unmarshals a request and calls one of these overrides, and each
 * override forwards its arguments unchanged to the current delegate and returns its status.
 * Holders pass through as the same objects, so out values the delegate sets reach the handler that
 * allocated them. An optional POA given at construction overrides the default POA.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

public class crlovPOATie
    extends crlovPOA
{
    /**
     * The target of every forwarded call. It is read afresh on each call, so replacing it through
     * _delegate redirects all later requests.
     */
    private crlovOperations _ob_delegate_;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private POA _ob_poa_;

    /**
     * Leaves _ob_poa_ null, so _default_POA defers to the base class.
     */
    public crlovPOATie(
        crlovOperations delegate)
    {
        _ob_delegate_ = delegate;
    }

    public crlovPOATie(
        crlovOperations delegate,
        POA poa)
    {
        _ob_delegate_ = delegate;
        _ob_poa_ = poa;
    }

    public crlovOperations _delegate()
    {
        return _ob_delegate_;
    }

    /**
     * Swaps the target object. Calls that have already read the old delegate keep using it.
     */
    public void _delegate(
        crlovOperations delegate)
    {
        _ob_delegate_ = delegate;
    }

    /**
     * Returns the POA given at construction if there was one, otherwise whatever the Servant base
     * class reports.
     */
    public POA _default_POA()
    {
        if (_ob_poa_ != null)
            return _ob_poa_;
        else
            return super._default_POA();
    }

    /**
     * Forwards all four arguments as they are. The errInfo holder is the one crlovPOA created, so
     * the delegate's changes to it are marshalled into the reply.
     */
    public int createRowsets(
            int objectID,
            byte[][] xmlgroupPaths,
            byte[] xmlRowsetMetaData,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.createRowsets(objectID, xmlgroupPaths, xmlRowsetMetaData, errInfo);
    }

    public int getBatchSize(
            int objectID,
            IntHolder size)
    {
        return _ob_delegate_.getBatchSize(objectID, size);
    }

    public int getConnInfosForMissingInfo(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlConnInfos)
    {
        return _ob_delegate_.getConnInfosForMissingInfo(objectID, xmlConnInfos);
    }

    public int getConnectionInfosForMissingInfo(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlConnInfos,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.getConnectionInfosForMissingInfo(objectID, xmlConnInfos, errInfo);
    }

    public int getDbSchema(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlSchema,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.getDbSchema(objectID, xmlSchema, errInfo);
    }

    public int getFirstRecordBatch(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch)
    {
        return _ob_delegate_.getFirstRecordBatch(objectID, xmlRecordBatch);
    }

    public int getNextRecordBatch(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch,
            BooleanHolder bMoreBatches)
    {
        return _ob_delegate_.getNextRecordBatch(objectID, xmlRecordBatch, bMoreBatches);
    }

    public int getNextRowset(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch,
            BooleanHolder bMoreBatches,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.getNextRowset(objectID, xmlRecordBatch, bMoreBatches, errInfo);
    }

    public int getParametersForMissingInfo(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlParameters)
    {
        return _ob_delegate_.getParametersForMissingInfo(objectID, xmlParameters);
    }

    public int getParamsForMissingInfo(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlParameters,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.getParamsForMissingInfo(objectID, xmlParameters, errInfo);
    }

    public int getSchema(
            int objectID,
            OCA.OCAcrlov.SeqOctetHolder xmlSchema)
    {
        return _ob_delegate_.getSchema(objectID, xmlSchema);
    }

    public int initialization(
            String token,
            String cuid,
            String driverType,
            IntHolder objectID)
    {
        // The objectID holder is passed straight through, so the delegate fills the caller's
        // holder directly.
        return _ob_delegate_.initialization(token, cuid, driverType, objectID);
    }

    public int initializationEx(
            String token,
            String cuid,
            String driverType,
            IntHolder objectID,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.initializationEx(token, cuid, driverType, objectID, errInfo);
    }

    public int putBatchSize(
            int objectID,
            int size)
    {
        return _ob_delegate_.putBatchSize(objectID, size);
    }

    public int putConnInfosForMissingInfo(
            int objectID,
            byte[] xmlConnInfos)
    {
        return _ob_delegate_.putConnInfosForMissingInfo(objectID, xmlConnInfos);
    }

    public int putConnectionInfosForMissingInfo(
            int objectID,
            byte[] xmlConnInfos,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.putConnectionInfosForMissingInfo(objectID, xmlConnInfos, errInfo);
    }

    public int putGroupPaths(
            int objectID,
            byte[][] xmlgroupPaths)
    {
        return _ob_delegate_.putGroupPaths(objectID, xmlgroupPaths);
    }

    public int putParamValuesForMissingInfo(
            int objectID,
            byte[] xmlParameterWithValues,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.putParamValuesForMissingInfo(objectID, xmlParameterWithValues, errInfo);
    }

    public int putParameterValuesForMissingInfo(
            int objectID,
            byte[] xmlParameterWithValues)
    {
        return _ob_delegate_.putParameterValuesForMissingInfo(objectID, xmlParameterWithValues);
    }

    public int putRowsetMetaData(
            int objectID,
            byte[] xmlRowsetMetaData)
    {
        return _ob_delegate_.putRowsetMetaData(objectID, xmlRowsetMetaData);
    }

    public int setMaximumRecords(
            int objectID,
            int maxRecords,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.setMaximumRecords(objectID, maxRecords, errInfo);
    }

    public int termination(
            int objectID)
    {
        return _ob_delegate_.termination(objectID);
    }

    public int terminationEx(
            int objectID,
            ErrorInfoHolder errInfo)
    {
        return _ob_delegate_.terminationEx(objectID, errInfo);
    }
}
