package com.dranetor.sdk.plugin.desktop.report;

/**
 * Specifies the types of Report rights available.
 * 
 * 
 */
public interface CeReportRightID
{
	/**
	 * Numeric right identifiers; the values must match those the server assigns, so they cannot be
	 * renumbered.
	 */
	public static final int	REFRESH_ON_DEMAND	= 131131;
	public static final int 	EXPORT							= 131132;
	public static final int 	PRINT								= 131087;
}
