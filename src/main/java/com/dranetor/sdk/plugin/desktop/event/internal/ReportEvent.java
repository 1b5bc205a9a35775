package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.sdk.plugin.desktop.event.IReportEvent;

/**
 * The event of a report alert: made by the report for each of its alerts, with the report as its
 * event source, and raised with trigger() when the alert fires.
 */
public class ReportEvent extends AbstractEvent implements IReportEvent
{
}
