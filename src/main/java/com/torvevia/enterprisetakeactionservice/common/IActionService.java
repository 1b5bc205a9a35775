/*
 * Declares lookup and invocation of a query's report-to-report targets; each operation can fail
 * with CRTakeActionServiceException.
 */
package com.torvevia.enterprisetakeactionservice.common;

import java.util.List;
import java.util.Set;

import com.torvevia.enterprisetakeactionservice.exception.CRTakeActionServiceException;

/** Finds and invokes the report-to-report targets of a query. */
public interface IActionService
{
    /**
     * The result is a Set, so each target ID appears at most once.
     */
    Set<String> getRRITargets(String queryID, List<IActionParameter> selectedParameters) throws CRTakeActionServiceException;

    String invokeRRITarget(String queryID, String targetID, List<IActionParameter> parameters) throws CRTakeActionServiceException;

    void setIncludeDynamicRRIActions(boolean include) throws CRTakeActionServiceException;
}
