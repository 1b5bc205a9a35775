/*
 * Declares two operations on SAP logical systems: reading the whole collection, and updating the
 * user groups mapped for one logical system through a supplied info store.
 */
package com.dranetor.sdk.plugin.authentication.sap;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.authentication.sap.logsys.ISAPR3LogicalSystem;
import com.dranetor.sdk.plugin.authentication.sap.logsys.ISAPR3LogicalSystems;

public interface ISAPR3LogicalSystemsHelper
{
    ISAPR3LogicalSystems getLogicalSystems() throws SDKException;
    void updateMappedUserGroups(ISAPR3LogicalSystem logicalSys, IInfoStore infoStore) throws SDKException; 
}
