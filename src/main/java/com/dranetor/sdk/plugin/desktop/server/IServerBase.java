package com.dranetor.sdk.plugin.desktop.server;

import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainer;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.IServerGeneralMetrics;

import java.util.Date;

/**
 * An enumeration of Enterprise servers or default services.
 *
 * @see IServer
 */
public interface IServerBase {

	// Type id of server objects
	int TYPEID = 16;
   
	/**
	 * The plugin kind for servers.
	 */
	String KIND = "Server";
      
	/**
	 * The progID for managed servers:
	 * "CrystalEnterprise.Server"
	 */
	String PROGID = "CrystalEnterprise.Server";
   
   
   // Server commands

	/** Used when executing the method manageServer().  This command will start a managed server specified by the serverID passed into the method manageServer(). */
	int CE_SERVER_START = 1;

	/** Used when executing the method manageServer().  This command will stop a managed server specified by the serverID passed into the method manageServer(). */
	int CE_SERVER_STOP  = 2;

	/** Used when executing the method manageServer().  This command will restart a managed server specified by the serverID passed into the method manageServer(). */
	int CE_SERVER_RESTART = 3;


	// Getters
	
	/**
	 * Returns the name of the server without a process ID. This property returns the
	 * .name property from the Enterprise repository.
	 *
	 * @return the name of the server
	 */ 
	String getServerName() throws SDKException;

	/**
	 * Returns the full name of the server, including the process ID.
	 *
	 * @return the name of the server, including the process ID
	 */
	String getServerDescriptor() throws SDKException;

	/**
	 * Returns the serverID property of the server as found in the Enterprise
	 * repository.
	 *
	 * @return the serverID property of the server
	 */
	String getServerID() throws SDKException;

	/**
	 * The type of server that is running. For example, this property may be one of
	 * the following:
	 *  <ul>
	 *  <li>CrystalEnterprise.JobServer</li>
	 *  <li>CrystalEnterprise.InputFileRepository</li>
	 *  <li>CrystalEnterprise.TrendingService</li>
	 *  <li>CrystalEnterprise.WCMService</li>
	 *  <li>CrystalEnterprise.WebIntelliAgentServer</li>
	 *  <li>CrystalEnterprise.WebIntelliReportServer</li>
	 *  </ul>
	 *
	 * @return the type of server
	 */
	String getServerKind() throws SDKException;

	/**
	 * The server abbreviation string, such as AJS, AJP, or ACRM.
	 *
	 * @return the server abbreviation string
	 */
	String getServerAbbreviation() throws SDKException;

	/**
	 * The Interoperable Object Reference (IOR) of the server as a string. The string
	 * starts with the characters IOR, and could be entered directly into a Web-based
	 * Enterprise application's initialization.
	 *
	 * @return the IOR of the server
	 */
	String getServerIOR() throws SDKException;

	/**
	 * The friendly name specified for the server.
	 *
	 * @return the friendly name of the server
	 */
	String getFriendlyName() throws SDKException;

	/**
	 * Sets the friendly name of the server.
	 * The name must be a valid server name, according to CMS rules
	 * and there must not already exist a server with the same name.
	 *
	 * @param name     a nonempty name for the server
	 */
	void setFriendlyName(String name);

	/**
	 * Sets the kind for the server. This is
	 * optional. The kind is used for display purposes only.
	 *
	 * @param kind     the kind of the server.
	 */
	void setServerKind(String kind);

	/**
	 * Sets the server abbreviation to be used by the server. This is
	 * optional. The abbreviation is used for display purposes only.
	 *
	 * @param abbr     the abbreviation for the server.
	 */
	void setServerAbbreviation(String abbr);

	/**
	 * The Name of the server as accessed through the plug-in property. The name of
	 * the plugin accurately reflects the version of the basic server. However, the
	 * exact version of, for example, Web Application Server, Web Report Server, or
	 * Web Intelligent Agent is not reflected in the name property of the plugin.
	 *
	 * @return the name of the server from the plugin property
	 */
	String getName() throws SDKException;

	/**
	 * True if the server is disabled. When a server is disabled, it will not be
	 * considered for selection for new work. Updated only after commit.
	 *
	 * @return true if server is disabled
	 */
	boolean isDisabled() throws SDKException;

	/**
	 * Sets the server's disabled state. A disabled server is excluded from being
	 * considered for new work. This value is not updated until commit() is invoked
	 * on the server.
	 *
	 * @param value new server's disabled state
	 */
	void setDisabled(boolean value) throws SDKException;

	/**
	 * Returns the actual current disabled state.
	 *
	 * @return the actual current disabled state
	 */
	boolean getCurrentDisabledState();

	/**
	 * If true, the server is running and responding to queries, otherwise the server
	 * is stopped. This does not take into account whether the server is usable as it
	 * relates to disabled and restart required.
	 *
	 * @return true if server is alive
	 */
	boolean isAlive() throws SDKException;
   
	/**
	 * Has a server command performed on it, while indicating that the command is asynchronous.
	 *
	 * <code>commandType</code> can be one of IServer.CE_SERVER_START,
	 * IServer.CE_SERVER_STOP, IServer.CE_SERVER_RESTART
	 *
	 * @param commandType the type of server command to perform on the server
	 * @param requestType the request timeout type
	 * @param serverDescription the description or name of the command (for information and error reporting)
	 * @param result the BSTR containing the result of the command
	 *
	 * @return true if the command returned HRESULT S_OK, otherwise false
	 */
	boolean manageServer(int commandType, int requestType, String serverDescription, String result) throws SDKException;

	/**
	 * Returns the server admin object.
	 */
	Object getServerAdmin() throws SDKException;
        
   /**
    *  Return a server admin object that provides access to operations specific
    *  to managed servers and operations common to managed servers and default services.
    *  This object takes the credentials of the user associated with this IServer object.
    *
    *  If this object is a server, then the server must have been retrieved
    *  from an Enterprise application before this method can be called.  You can
    *  only access a server administration object through a server that can
    *  be contacted by the client.
    *
    *  For default services, this object does not need to have been retrieved
    *  from an Enterprise application.
    *
    *  Note that there is different behavior for this method called on an IServer
    *  that was retrieved using round robin mode.
    *  See InfoStore.setRoundRobinAdminContact() for more information.
    *
    *  @return a server admin object for this server or service
    */
	IServerGeneralMetrics getServerGeneralAdmin() throws SDKException;
  
	/**
	 * Get an auditing admin object for a given server.
	 *
	 * If this object is a server, then the server must have been retrieved
	 * from an Enterprise application before this method can be called.  You can
	 * only access a server administration object through a server that can
	 * be contacted by the client
	 *
	 * For default services, this object does not need to have been retrieved
	 * from an Enterprise application.
	 *
	 * The auditing admin object will only work with auditing servers.
	 *
	 * @return an auditing admin object for this server
	 */
	Object getAuditAdmin() throws SDKException;

	/**
	 * Get an SingleSignOn admin object for a given server.
	 *
	 * If this object is a server, then the server must have been retrieved
	 * from an Enterprise application before this method can be called.  You can
	 * only access a server administration object through a server that can
	 * be contacted by the client
	 *
	 * For default services, this object does not need to have been retrieved
	 * from an Enterprise application.
	 *
	 * @return a SingleSignOn admin object for this server
	 */
	Object getSingleSignOnAdmin() throws SDKException;

	/**
	 * The communication protocol the server was configured to use.
	 * This value reflects one of the enumerated protocols for communication
	 * between servers, according to type, in IServer. 
	 *
	 * @return an integer representing the current communication protocol being used.
	 * @see IServerBase.CeCommunicationProtocol
	 */
	int getCommunicationProtocol() throws SDKException;

	/**
	 * Retrieves the names of the admin services for this server
	 */
	String[] getAdminServiceNames() throws SDKException;

	/**
	 * Return an admin object for the named service
	 * @param serviceName   name of the service
	 *
	 * @return a stub for this service's IAdmin interface
	 */
	Object getServiceAdminObject(String serviceName) throws SDKException;

	// Following properties are used for managed servers like ServerKind
	
	/**
	 * The current expected run state of the server.
	 *
	 * @return the current expected run state of the server
	 */
	ExpectedRunState getExpectedRunState();

	/**
	 * Sets the expected run state for this server. This is the runstate in which the
	 * administrator would like the server running (such as running, stopped,
	 * restarting, and so on). A managed server attempts to shift to match the
	 * runstate set by the administrator. The change will occur only after you call
	 * commit() on one of the server objects in question. If you are currently using
	 * either an OCAFramework-enabled server, or a server retrieved from an
	 * InfoObjects query, you must call commit() on the server instance on which you
	 * called this method.
	 *
	 * @param runState the runstate in which the administrator would like the server
	 * running (such as running, stopped, restarting, and so on)
	 */
	void setExpectedRunState(ExpectedRunState runState);

	/**
	 * Timestamp of the last time the ExpectedRunState property was modified.
	 *
	 * @return the timestamp of the last time the ExpectedRunState property was modified
	 */
	Date getExpectedRunStateTimeStamp() throws SDKException;

	/**
	 * Represents the actual state of the server process.
	 *
	 * The ServerState property returns the actual state of the server process. It may
	 * be different from the expected onscreen runstate if the server is running in
	 * an unmanaged state, or if a transition is taking place (such as if the server
	 * is shifting from a running onscreen state to a stopped onscreen state, but has
	 * not terminated operations). In the former case, the live process shows a
	 * running state while the onscreen caption reflects the running onscreen state.
	 *
	 * @return the state of the server.
	 */
	ServerState getState();

	/**
	 * Returns whether or not the server should start automatically when it is first
	 * created, or when the respective host is started. This runstate does not
	 * necessarily apply only to server creation (a server could have autoboot set
	 * after the server has been created). If this runstate is not set, the server
	 * must be started manually.
	 *
	 * @return a value indicating whether the server should start automatically 
	 */
	boolean getAutoBoot();

	/**
	 * Sets whether or not the server should start automatically when it is first
	 * created, or when the respective host is started. This runstate does not
	 * necessarily apply only to server creation (a server could have autoboot set
	 * after the server has been created). If this runstate is not set, the server
	 * must be started manually.
	 *
	 * @param hasAutoBoot a value indicating whether the server should start
	 *                    automatically
	 */
	void setAutoBoot(boolean hasAutoBoot);
   
	/**
	 * Returns the ConfiguredService objects that represent the services of this Server.
	 *
	 * @return the HostedService objects that represent the services of this Server
	 * @see IServer.setContainer()
	 * @see IServer.getContainer()
	 */
	IConfiguredServices getHostedServices() throws SDKException;
   
	/**
	 * Sets the parent server container to which children services belong.
	 *
	 * @param supportedService Constants from ServiceKind defining the particular
	 *                            container type.
	 * @return ConfiguredContainer object for this server, specific
	 *         to the specified service kind
	 * @see IServer.getContainer()
	 * @see IServer.getHostedServices()
	 */
	IConfiguredContainer setContainer(int supportedService)
		 throws SDKException;

	/**
	 * Returns the ConfiguredContainer object assigned to this Server. Use this method
	 * when you need to look up the node setting of a server.
	 *
	 * @return the ConfiguredContainer object assigned to this Server
	 * @see IServer.setContainer()
	 */
	IConfiguredContainer getContainer() throws SDKException;

	/**
	 * The ID of the node on which the server is currently running.
	 *
	 * @return the ID of the node
	 */
	int getEnterpriseNodeID();

	/**
	 * Sets the ID of the node on which the server is currently running.
	 *
	 * @param node node on which the server is currently running
	 */
	void setEnterpriseNode(int node);

	/**
	 * The process IDentifier, if any, corresponding to the server process.
	 *
	 * @return the process IDentifier
	 */
	int getPID();

	/**
	 * Returns the destinations information.
	 *
	 */
	IServerDestinations getServerDestinations() throws SDKException;

	/**
	 * The status information of the server. This is available for servers in all
	 * nodes.
	 *
	 * @return the status information of the server
	 */
	IStatusInfo getStatusInfo();

	/**
	 * Retrieve the current metrics information of the server.
	 *
	 * @return the metrics information object
	 */
	IServerMetrics getMetrics() throws SDKException;
    
	/**
	 * True if the server requires restart.
	 */
	boolean getRequiresRestart();
    
	/**
	 * Returns the current command line of the server.
	 * @return the current server command line
	 */
	String getCurrentCommandLine();
    
   
	/**
	 * Get the hostname for this server, or null if it is not available.
	 */
	String getSIAHostname();


	/**
	 * Returns if the server is Exclusive.
	 *
	 * An exclusive server can only be used for a single purpose.
	 */
	boolean isExclusive();

	/**
	 * Sets if the server is exclusive or not.
	 *
	 * An exclusive server can only be used for a single purpose.
	 */
	void setExclusive(boolean value);
	
	
	/**
	 * Communication protocols between servers
	 */
	public interface CeCommunicationProtocol {
		/**
		 * Values returned by getCommunicationProtocol.
		 */
		int DEFAULT = 1;
		int SSL = 2;
	}
   
}
