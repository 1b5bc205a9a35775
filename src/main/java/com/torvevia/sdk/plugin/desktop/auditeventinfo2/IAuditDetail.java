/*
 * Audit detail with ID and multilingual description that reports whether it is enabled and
 * settable.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.torvevia.sdk.plugin.desktop.common.IIdMLDescription;

public interface IAuditDetail extends IIdMLDescription
{
    public boolean isEnabled();
    public boolean isSettable();
}
