/*
 * Info object type for metric descriptions, joining IInfoObject with IMetricDescriptionsBase.
 */
package com.torvevia.sdk.plugin.desktop.metricdescriptions;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IMetricDescriptions extends IInfoObject, IMetricDescriptionsBase
{
}
