/*
 * Joins the info-object contract with the OraApps settings accessors and adds no members.
 */
package com.dranetor.erps.oraapps.auth.secconfig;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IsecOraApps extends IInfoObject, IsecOracleAppsBase
{

}
