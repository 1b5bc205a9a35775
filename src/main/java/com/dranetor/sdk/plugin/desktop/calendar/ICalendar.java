package com.dranetor.sdk.plugin.desktop.calendar;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Represents a business calendar in the InfoStore: the days on which scheduled objects may run.
 */
public interface ICalendar
   extends IInfoObject, ICalendarBase
{
}
