/*
 * Declares the operations a crlov servant implements. Each returns an int status and hands results
 * back through holder objects rather than return values. initialization and initializationEx place
 * an objectID in an IntHolder, and every other operation, termination and terminationEx included,
 * takes an int objectID as its first argument. XML payloads travel as raw byte arrays, and group
 * paths travel as an array of byte arrays. The operations from initializationEx on each add an
 * ErrorInfoHolder out parameter.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;

public interface crlovOperations
{
    int initialization(
        String token,
        String cuid,
        String driverType,
        IntHolder objectID);

    int putGroupPaths(
        int objectID,
        byte[][] xmlgroupPaths);

    int getSchema(
        int objectID,
        OCA.OCAcrlov.SeqOctetHolder xmlSchema);

    int putRowsetMetaData(
        int objectID,
        byte[] xmlRowsetMetaData);

    int putBatchSize(
        int objectID,
        int size);

    int getBatchSize(
        int objectID,
        IntHolder size);

    int getFirstRecordBatch(
        int objectID,
        OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch);

    /**
     * bMoreBatches is an out flag returned alongside the batch bytes, so the caller learns from
     * the same call whether another batch is available.
     */
    int getNextRecordBatch(
        int objectID,
        OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch,
        BooleanHolder bMoreBatches);

    int getConnInfosForMissingInfo(
        int objectID,
        OCA.OCAcrlov.SeqOctetHolder xmlConnInfos);

    int putConnInfosForMissingInfo(
        int objectID,
        byte[] xmlConnInfos);

    int getParametersForMissingInfo(
        int objectID,
        OCA.OCAcrlov.SeqOctetHolder xmlParameters);

    int putParameterValuesForMissingInfo(
        int objectID,
        byte[] xmlParameterWithValues);

    int termination(
        int objectID);

    int initializationEx(
        String token,
        String cuid,
        String driverType,
        IntHolder objectID,
        ErrorInfoHolder errInfo);

    int getDbSchema(
        int objectID,
        OCA.OCAcrlov.SeqOctetHolder xmlSchema,
        ErrorInfoHolder errInfo);

    /**
     * Takes, in one call, both inputs that putGroupPaths and putRowsetMetaData take separately,
     * plus the error holder.
     */
    int createRowsets(
        int objectID,
        byte[][] xmlgroupPaths,
        byte[] xmlRowsetMetaData,
        ErrorInfoHolder errInfo);

    int setMaximumRecords(
        int objectID,
        int maxRecords,
        ErrorInfoHolder errInfo);

    int getNextRowset(
        int objectID,
        OCA.OCAcrlov.SeqOctetHolder xmlRecordBatch,
        BooleanHolder bMoreBatches,
        ErrorInfoHolder errInfo);

    int getConnectionInfosForMissingInfo(
        int objectID,
        OCA.OCAcrlov.SeqOctetHolder xmlConnInfos,
        ErrorInfoHolder errInfo);

    int putConnectionInfosForMissingInfo(
        int objectID,
        byte[] xmlConnInfos,
        ErrorInfoHolder errInfo);

    int getParamsForMissingInfo(
        int objectID,
        OCA.OCAcrlov.SeqOctetHolder xmlParameters,
        ErrorInfoHolder errInfo);

    int putParamValuesForMissingInfo(
        int objectID,
        byte[] xmlParameterWithValues,
        ErrorInfoHolder errInfo);

    int terminationEx(
        int objectID,
        ErrorInfoHolder errInfo);
}
