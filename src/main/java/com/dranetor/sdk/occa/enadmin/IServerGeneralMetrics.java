package com.dranetor.sdk.occa.enadmin;

import com.dranetor.sdk.occa.enadmin.internal.IServiceAdmin;

/**
 * The general metrics of a server (its "ISGeneralAdmin" service admin).
 */
public interface IServerGeneralMetrics extends IServiceAdmin
{
}
