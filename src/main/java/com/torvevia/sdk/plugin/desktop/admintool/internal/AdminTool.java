/*
 * Stores and reads the args string through the SI_ARGS entry of the processing-info property bag,
 * not the object's top-level properties. setArgs and getArgs therefore always act on the same
 * slot.
 */
package com.torvevia.sdk.plugin.desktop.admintool.internal;

import com.torvevia.sdk.plugin.desktop.admintool.IAdminTool;
import com.dranetor.sdk.occa.infostore.internal.AbstractSchedulableObject;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class AdminTool extends AbstractSchedulableObject implements IAdminTool {

    public void setArgs(String args) {
        getProcessingInfo().properties().setProperty(PropertyIDs.SI_ARGS, args);
    }

    public String getArgs() {
        return getProcessingInfo().properties().getString(PropertyIDs.SI_ARGS);
    }
}
