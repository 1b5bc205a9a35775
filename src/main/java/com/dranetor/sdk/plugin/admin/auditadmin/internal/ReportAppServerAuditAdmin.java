/*
 * Maps each of the six audit switches to a numeric event ID and passes every read and write to one
 * AdminHelper built in the constructor. An ID is a group number in the high 16 bits plus an event
 * offset in the low bits, turned into decimal text and registered through PropertyIDs.define.
 * Getters call isEventEnabled and setters call setAuditEvent with the matching ID, so the class
 * keeps no switch state of its own.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServiceAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.IReportAppServerAuditAdmin;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class ReportAppServerAuditAdmin extends AbstractServiceAdmin implements IReportAppServerAuditAdmin
{
	private static final int eRAS = 7;
	/**
	 * Shifting 7 left by 16 gives 458752, so the six events below take the IDs 458753 to 458758.
	 */
	private static final int eRAS_AuditBase = ( eRAS << 16 );
	
	private static final int eRAS_ReportOpened = eRAS_AuditBase + 1;
	private static final int eRAS_ReportSaved = eRAS_AuditBase + 2;
	private static final int eRAS_ReportCreated = eRAS_AuditBase + 3;
	
	/**
	 * Failure offsets 4 to 6 follow success offsets 1 to 3 in the same order, so open, save and
	 * create pair as 1 and 4, 2 and 5, and 3 and 6.
	 */
	private static final int eRAS_ReportOpenedFailed = eRAS_AuditBase + 4;
	private static final int eRAS_ReportSavedFailed = eRAS_AuditBase + 5;
	private static final int eRAS_ReportCreatedFailed = eRAS_AuditBase + 6;
	
	
	/**
	 * For example eRAS_ReportOpened is 458753, so the text passed here is "458753"; all six IDs
	 * are resolved once, when the class is initialized.
	 */
	private static final Integer REPORT_OPEN_SUCCEEDED = PropertyIDs.define( Integer.toString( eRAS_ReportOpened ) );
	private static final Integer REPORT_SAVE_SUCCEEDED = PropertyIDs.define( Integer.toString( eRAS_ReportSaved ) );
	private static final Integer REPORT_CREATE_SUCCEEDED = PropertyIDs.define( Integer.toString( eRAS_ReportCreated ) );
	
	private static final Integer REPORT_OPEN_FAILED = PropertyIDs.define( Integer.toString( eRAS_ReportOpenedFailed ) );
	private static final Integer REPORT_SAVE_FAILED = PropertyIDs.define( Integer.toString( eRAS_ReportSavedFailed ) );
	private static final Integer REPORT_CREATE_FAILED = PropertyIDs.define( Integer.toString( eRAS_ReportCreatedFailed ) );
	
	
	private AdminHelper m_adminHelper;
	
	
	public ReportAppServerAuditAdmin()
    {
        super();
        // The helper is created before any getter or setter can run, so none of them ever sees a
        // null field.
        m_adminHelper = new AdminHelper("AWEJu3e9BvxNtxMmuMZHJ2s", this);
    }
	
	public boolean isOpenReportSucceeded() throws SDKException {
		return m_adminHelper.isEventEnabled(REPORT_OPEN_SUCCEEDED);	
	}

	public void setOpenReportSucceeded(boolean value) throws SDKException {
		m_adminHelper.setAuditEvent(REPORT_OPEN_SUCCEEDED,value);		
	}

	public boolean isOpenReportFailed() throws SDKException {
		return m_adminHelper.isEventEnabled(REPORT_OPEN_FAILED);		
	}

	public void setOpenReportFailed(boolean value) throws SDKException {
		m_adminHelper.setAuditEvent(REPORT_OPEN_FAILED,value);		
	}

	public boolean isSaveReportSucceeded() throws SDKException {
		return m_adminHelper.isEventEnabled(REPORT_SAVE_SUCCEEDED);	
	}

	public void setSaveReportSucceeded(boolean value) throws SDKException {
		m_adminHelper.setAuditEvent(REPORT_SAVE_SUCCEEDED, value);		
	}

	public boolean isSaveReportFailed() throws SDKException {
		return m_adminHelper.isEventEnabled(REPORT_SAVE_FAILED);	
	}

	public void setSaveReportFailed(boolean value) throws SDKException {
		m_adminHelper.setAuditEvent(REPORT_SAVE_FAILED, value);		
	}

	public boolean isCreateReportSucceeded() throws SDKException {
		return m_adminHelper.isEventEnabled(REPORT_CREATE_SUCCEEDED);	
	}

	public void setCreateReportSucceeded(boolean value) throws SDKException {
		m_adminHelper.setAuditEvent(REPORT_CREATE_SUCCEEDED,value);		
	}

	public boolean isCreateReportFailed() throws SDKException {
		return m_adminHelper.isEventEnabled(REPORT_CREATE_FAILED);	
	}

	public void setCreateReportFailed(boolean value) throws SDKException {
		m_adminHelper.setAuditEvent(REPORT_CREATE_FAILED,value);		
	}
}
