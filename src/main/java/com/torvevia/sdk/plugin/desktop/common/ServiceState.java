package com.torvevia.sdk.plugin.desktop.common;

/** 
 * Specifies the current state of a service.
 */
public enum ServiceState {
	UNKNOWN ( Integer.MIN_VALUE ),	// Unknown, such as didn't retrieve the status from the server
	STOP_FAILED ( -2 ),		// failed to stop
	START_FAILED ( -1 ),	// failed to start
	STOPPED ( 0 ),			// service stopped
	RUNNING (1 ),			// service running
	STOPPING (2 ),			// stopping the service
	STARTING (3 ),			// starting the service
	NOT_EXISTS( Integer.MAX_VALUE );//the service does not exist

	public final int val;
	ServiceState( int v) { this.val = v; }
	/**
	 * Maps a stored int back to a state; any value outside -2..3, including Integer.MAX_VALUE,
	 * gives UNKNOWN, never NOT_EXISTS.
	 */
	public static ServiceState FromInt( int v )
	{
		switch( v )
		{
		case -2: return STOP_FAILED;
		case -1: return START_FAILED;
		case 0: return STOPPED;
		case 1: return RUNNING;
		case 2: return STOPPING;
		case 3: return STARTING;
		default: return UNKNOWN;
		}
	}
}
