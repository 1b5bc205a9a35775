package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKList;

/**
 * IMetrics contains Metrics describing which methods/functions/actions a service (or service container) can support.
 */
public interface IMetrics extends ISDKList
{

    /**
     * Get the (Java) class name of the service interface that the service implementation supports
     *
     * @return java.lang.String
     */
    public String getServiceInterfaceName();
}
