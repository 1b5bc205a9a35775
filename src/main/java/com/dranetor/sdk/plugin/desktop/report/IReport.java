package com.dranetor.sdk.plugin.desktop.report;

import com.torvevia.sdk.plugin.desktop.common.IEventSource;
import com.torvevia.sdk.plugin.desktop.universe.IUniverseReference;
import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ISchedulable;

/**
 * An interface representing access to the properties of a Crystal report.
 * 
 * 
 */
public interface IReport extends		IInfoObject,
									IReportBase,
									ISchedulable,
									IContent,
									ICategoryContent,
									IUniverseReference,
									IEventSource
{
}	//	end of interface IReport
