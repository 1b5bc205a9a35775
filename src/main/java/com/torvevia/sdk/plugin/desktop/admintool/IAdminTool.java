/*
 * Joins IInfoObject, ISchedulable and IAdminToolBase into the single type that AdminTool
 * implements.
 */
package com.torvevia.sdk.plugin.desktop.admintool;

import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ISchedulable;

public interface IAdminTool extends IInfoObject, ISchedulable, IAdminToolBase {
}
