package com.torvevia.sdk.plugin.desktop.common;

/**
 * Alert Notification (Subscription) Importance literals
 */
public interface CeAlertImportance
{
    /**
     * HIGH Alert Notification Importance property value
     */
    public static final int HIGH = 75;
    /**
     * NORMAL Alert Notification Importance property value
     */
    public static final int NORMAL = 50;
    /**
     * LOW Alert Notification Importance property value
     */
    public static final int LOW = 25;
}
