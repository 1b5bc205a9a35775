/*
 * Describes one failed commit item: the affected object ID or IDs, a numeric error code with its
 * string form, a server message and the SDK exception behind them. Subclasses choose between two
 * constructors, one fed by the raw server fault and one by an SDK exception. After construction
 * the fields are only read. Localized text is never cached but produced from the held exception
 * for the requested locale.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStorePackage.BatchError;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStorePackage.BatchErrorHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKServerException;
import com.dranetor.sdk.occa.infostore.ICommitResultInfo;
import com.dranetor.thirdparty.org.omg.CORBA.Any;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class CommitResultInfo implements ICommitResultInfo {
    private static final String CLASSNAME = "com.dranetor.sdk.occa.infostore.internal.CommitResultInfo";
    private static final ILogger LOG = LoggerManager.getLogger(CLASSNAME);
    /**
     * Stays 0 unless a failed ID is supplied by the server fault or the commit error.
     */
    private int m_objID = 0;
    /**
     * Holds the single primary ID whenever one is found, or is replaced outright by the commit
     * error's own ID set when it has one.
     */
    private Set<Integer> m_objIDs = new HashSet();
    private int m_errCode = 0;
    private String m_errCodeString = "";
    private String m_cmsMessage = "";
    private SDKException m_sdke;

    public CommitResultInfo(oca_abuse abuse) {
        Any supplErrInfo = abuse.supplErrInfo;
        BatchError batchInfo = null;
        // Without supplementary batch data the ID stays 0 and the set stays empty, but the code,
        // code string and message are still filled below.
        if (supplErrInfo != null) {
            batchInfo = BatchErrorHelper.extract(supplErrInfo);
            // Only the first failed item of the batch is kept as the primary ID.
            this.m_objID = batchInfo.failedItems[0];
            this.m_objIDs.add(Integer.valueOf(this.m_objID));
        }
        this.m_sdke = InfoStoreException.map(abuse);
        this.m_errCode = this.m_sdke.getExceptionCode();
        this.m_errCodeString = this.m_sdke.getErrorCodeString();
        this.m_cmsMessage = abuse.details;
    }

    public CommitResultInfo(SDKException sdke) {
        if (sdke instanceof SDKException.CommitError) {
            // A commit error that wraps another SDK exception is unwrapped. If that inner
            // exception in turn wraps a server fault, the fault is remapped and its code and code
            // string are taken; otherwise the code stays 0 and the string stays empty.
            if (sdke.getCause() instanceof SDKException) {
                this.m_sdke = (SDKException) sdke.getCause();
                Throwable throwable = this.m_sdke.getCause();
                if (throwable instanceof oca_abuse) {
                    oca_abuse abuse = (oca_abuse) throwable;
                    this.m_sdke = SDKServerException.map(abuse);
                    this.m_errCode = this.m_sdke.getExceptionCode();
                    this.m_errCodeString = this.m_sdke.getErrorCodeString();
                }
            } else {
                this.m_sdke = sdke;
            }
            // The ID fields are set for every commit error, whichever branch ran above; the server
            // message is never set on this path and stays empty.
            this.m_objID = ((SDKException.CommitError) sdke).getFailedID();
            Set<Integer> ids = ((SDKException.CommitError) sdke).getFailedIDs();
            if (ids != null) {
                this.m_objIDs = ids;
            } else {
                this.m_objIDs.add(Integer.valueOf(this.m_objID));
            }
            return;
        }
        // Any other exception is kept as is, with its own code and code string, while the ID stays
        // 0 and the set stays empty.
        this.m_sdke = sdke;
        this.m_errCode = this.m_sdke.getExceptionCode();
        this.m_errCodeString = this.m_sdke.getErrorCodeString();
    }

    @Override
    public int getID() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_objID;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public Set<Integer> getIDs() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_objIDs;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getCMSMessage() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_cmsMessage;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getLocalizedMessage(Locale locale) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_sdke.getMessage(locale);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public int getExceptionCode() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_errCode;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getErrorCodeString() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_errCodeString;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public SDKException getException() {
        return this.m_sdke;
    }
}
