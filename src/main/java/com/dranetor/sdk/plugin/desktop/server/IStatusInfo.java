package com.dranetor.sdk.plugin.desktop.server;

import java.util.Locale;

/**
 * Contains status information about a server.
 * 
 * Access the status information of a server with
 * the Server's <code>getStatusInfo()</code> method.
 * 
 * @see IServer#getStatusInfo()
 */
public interface IStatusInfo {
    
	public interface Status {
		int STOPPED = 0;
		int STARTING = 1;
		int INITIALIZING = 2;
		int RUNNING = 3;
		int STOPPING = 4;
		int FAILED = 5;
		int RUNNING_WITH_ERRORS = 6;
		int RUNNING_WITH_WARNINGS = 7;
       
		/**
		 * The array is an implicitly static final interface field, but its elements can still be
		 * reassigned by any caller.
		 */
		public  final int [] ALL_STATUSES = { STOPPED,
                                       STARTING,
                                       INITIALIZING,
                                       RUNNING,
                                       STOPPING,
                                       FAILED,
                                       RUNNING_WITH_ERRORS,
                                       RUNNING_WITH_WARNINGS };
	}
    
	/**
	 * Returns the status of a server as an integer.
	 * 
	 * @see IStatusInfo.Status
	 */
	int getStatus();
    
	/**
	 * Returns the initialization status id value from the corresponding properties file.
	 * Use <code>getPlaceholders()</code> method to get the values to be used with the properties file.
	 * 
	 * @see IStatusInfo#getPlaceholders()
	 */
	int getResourceID();
    
	/**
	 * Returns the arguments for the format string where placeholders should get values inserted.
	 * Each property file has a format string associated with the resource ID.
	 * 
	 * @see IStatusInfo#getResourceID()
	 */
	String[] getPlaceholders();
    
	/**
	 * Returns a status message string based on the status and placeholders
	 * using localization resource files.
	 * 
	 * @param desiredLocale   Locale used to select the resource bundle
	 * @return The formatted status message as a string
	 */
	String getMessage(Locale desiredLocale);
    
}
