/*
 * Turns job-server audit events on and off across every service the server hosts, not just one. On
 * first use it builds one AdminHelper per hosted service and keeps that list for the life of the
 * admin. Setters write the same value through every helper. Getters scan the helpers, and as soon
 * as one reports the event enabled, they write enabled to all of them before returning true, so a
 * read can change server settings. All three events follow this pattern.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServiceAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.IJobServerAuditAdmin;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.List;

public class JobServerAuditAdmin extends AbstractServiceAdmin implements
        IJobServerAuditAdmin {
    private static final int eJobServer = 0x00000005;
    private static final int eJS_AuditBase = 0x00050000;
    private static final int eJS_JobSuccessful = 0x00050001;
    private static final int eJS_JobFailed = 0x00050002;
    private static final int eJS_FailButRetry = 0x00050003;

    private static final Integer JOB_SUCCEEDED = PropertyIDs.define(Integer
            .toString(eJS_JobSuccessful));
    private static final Integer JOB_FAILED = PropertyIDs.define(Integer
            .toString(eJS_JobFailed));
    private static final Integer JOB_FAILED_BUT_RETRIED = PropertyIDs
            .define(Integer.toString(eJS_FailButRetry));

    /**
     * Null until ensureHelper succeeds, then the cached per-service helper list; it is never
     * rebuilt, so services hosted later are not covered by this instance.
     */
    private List m_adminHelpers;

    /**
     * There may be several adminHelpers, one per hosted service.
     */
    private void ensureHelper() throws SDKException {
        if (m_adminHelpers == null) {
            // Builds into a local list and assigns the field only after the loop, so if any lookup
            // throws, the field stays null and the next call retries instead of keeping a partial
            // list.
            List helpers = new ArrayList();
            IServer serverObj = getServerObject();
            IConfiguredServices configuredServices = serverObj
                    .getHostedServices();
            Object[] serviceIDs = configuredServices.getConfiguredServiceIDs()
                    .toArray();
            // When the server hosts no services, the list is empty, after which getters return
            // false and setters do nothing.
            for (int i = 0; i < serviceIDs.length; i++) {
                Integer id = (Integer) serviceIDs[i];
                IConfiguredService service = configuredServices.get(id);
                helpers.add(new AdminHelper(service.getCUID(), this));
            }
            m_adminHelpers = helpers;
        }
    }

    public JobServerAuditAdmin() {
    }

    public boolean isJobSucceeded() throws SDKException {
        boolean isEnabled = false;
        ensureHelper();
        for (int i = 0; i < m_adminHelpers.size(); i++) {
            isEnabled = ((AdminHelper) m_adminHelpers.get(i))
                    .isEventEnabled(JOB_SUCCEEDED);
            // Example with services A (off) and B (on): A gives false and B gives true, so
            // setJobSucceeded(true) enables the event on both and the loop stops, returning true.
            // If all are off, nothing is written and false is returned.
            if (isEnabled) {
                // apply the enabled setting to all hosted services
                setJobSucceeded(isEnabled);
                break;
            }
        }
        return isEnabled;
    }

    public void setJobSucceeded(boolean value) throws SDKException {
        ensureHelper();
        for (int i = 0; i < m_adminHelpers.size(); i++) {
            ((AdminHelper) m_adminHelpers.get(i))
                    .setAuditEvent(JOB_SUCCEEDED, value);
        }
    }

    public boolean isJobFailed() throws SDKException {
        ensureHelper();
        boolean isEnabled = false;
        for (int i = 0; i < m_adminHelpers.size(); i++) {
            isEnabled = ((AdminHelper) m_adminHelpers.get(i))
                    .isEventEnabled(JOB_FAILED);
            if (isEnabled) {
                // apply the enabled setting to all hosted services
                setJobFailed(isEnabled);
                break;
            }
        }
        return isEnabled;
    }

    public void setJobFailed(boolean value) throws SDKException {
        ensureHelper();
        for (int i = 0; i < m_adminHelpers.size(); i++) {
            ((AdminHelper) m_adminHelpers.get(i))
                    .setAuditEvent(JOB_FAILED, value);
        }
    }

    public boolean isJobFailedButRetried() throws SDKException {
        ensureHelper();
        boolean isEnabled = false;
        for (int i = 0; i < m_adminHelpers.size(); i++) {
            isEnabled = ((AdminHelper) m_adminHelpers.get(i))
                    .isEventEnabled(JOB_FAILED_BUT_RETRIED);
            if (isEnabled) {
                // apply the enabled setting to all hosted services
                setJobFailedButRetried(isEnabled);
                break;
            }
        }
        return isEnabled;
    }

    public void setJobFailedButRetried(boolean value) throws SDKException {
        ensureHelper();
        for (int i = 0; i < m_adminHelpers.size(); i++) {
            ((AdminHelper) m_adminHelpers.get(i))
                    .setAuditEvent(JOB_FAILED_BUT_RETRIED, value);
        }
    }
}
