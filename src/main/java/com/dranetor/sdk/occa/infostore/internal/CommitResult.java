/*
 * Gathers the outcome of a commit: error and warning containers, a list of rename records and an
 * exception collector, all created empty with the object. The getters return these live objects,
 * so callers that fill them through the getters change this result directly. The fatal exception
 * is not stored but assembled from the collector on each request. The protected collector accessor
 * is how package code feeds that collector.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKExceptionsCollector;
import com.dranetor.sdk.occa.infostore.ICommitErrors;
import com.dranetor.sdk.occa.infostore.ICommitResult;
import com.dranetor.sdk.occa.infostore.ICommitWarnings;
import com.dranetor.sdk.occa.infostore.IRenameRecord;

import java.util.ArrayList;
import java.util.List;

public class CommitResult implements ICommitResult {
    private CommitErrors m_errors = new CommitErrors();
    private CommitWarnings m_warnings = new CommitWarnings();
    private SDKExceptionsCollector m_exceptionColl = new SDKExceptionsCollector();
    private List<IRenameRecord> m_renameResults = new ArrayList();

    @Override
    public ICommitErrors getErrors() {
        // Every public getter raises the logging aspect's control-flow counter on entry and lowers
        // it in the finally block, so the count is restored even when the body throws.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_errors;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public ICommitWarnings getWarnings() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_warnings;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public List<IRenameRecord> getRenameResults() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_renameResults;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public SDKException getFatalException() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_exceptionColl.getAssembleExceptions();
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    protected SDKExceptionsCollector getExceptionsCollector() {
        return this.m_exceptionColl;
    }
}
