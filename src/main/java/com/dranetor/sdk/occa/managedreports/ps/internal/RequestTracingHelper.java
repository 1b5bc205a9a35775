package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * Utility class to set the request tracing ID on objects implementing IRequestTracing.
 */
public class RequestTracingHelper
{
	/**
	 * Throws ClassCastException unless oObject implements IRequestTracing.
	 */
	public static void SetTracingID(Object oObject, String sTracingID)
	{
		((IRequestTracing) oObject).setRequestTracingID(sTracingID);
	}
}
