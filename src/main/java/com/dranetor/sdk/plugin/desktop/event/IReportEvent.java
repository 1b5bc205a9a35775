package com.dranetor.sdk.plugin.desktop.event;

/**
 * Access to the ReportEvent.
 */

public interface IReportEvent extends IReportEventBase, IEvent {

};
