package com.dranetor.sdk.plugin.desktop.server;

import com.dranetor.sdk.properties.IProperties;
import com.torvevia.sdk.plugin.desktop.common.IMetrics;
import java.util.Set;

/**
 * The metrics of a server, per service interface.
 */
public interface IServerMetrics
{
   Set getServiceInterfaceNames();
   /**
    * Takes one of the names from getServiceInterfaceNames.
    */
   IMetrics getMetrics(String serviceInterface);
   /**
    * Turns one encoded metric string into its properties.
    */
   IProperties resolveMetricString(String encodedMetric);
}
