package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.elib.ERPLogger;
import com.jdedwards.system.lib.JdeEvent;
import com.jdedwards.system.lib.NotificationManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Class for a Query Server.
 **/
class JDXmlServer
{
	// Members
	
	/** The settings manager */
	protected JDXmlSettingsMgr m_SettingsMgr = null;
	
	/** The ORB listener */
	protected JDXmlORBListener m_ORBListener = null;
	
	/** The IOR listener */
	protected JDXmlIORListener m_IORListener = null;
	
	/** The internal IOR string value */
	protected String m_IOR = null;
	
	// Classes
	
	class myJdeEvent implements JdeEvent
	{
		/**
		 * Event passed to the notification manager; only its name is set, and the source is always
		 * null.
		 */
		public myJdeEvent(String eventName)
		{
			m_eventName = eventName;
		}
		
		protected String m_eventName = null;
		
		public String getName()
		{
			return m_eventName;
		}
		
		public Object getSource()
		{
			return null;
		}
	}
	
	// Operations
	
	/**
	 * Create an object of this class.
	 **/
	public JDXmlServer()
	{
	}
	
	/**
	 * Get and return the JDE IOR string.
	 * 
	 * @return The IOR string.
	 **/
	public String getIOR()
	{
		// Callers get an empty string rather than null before startup or after shutdown.
		return m_IOR == null ? "" : m_IOR;
	}
	
	/**
	 * Kill and close down the server.
	 **/
	public void killServer()
	{
		// Unregister the IOR provider
		
		if (m_IORListener != null)
		{
			// The IOR publisher is stopped before the ORB listener, so no IOR is handed out for an
			// ORB that is going away.
			m_IORListener.stop();
			m_IORListener = null;
		}
		
		// Unregister the XML request provider
		
		if (m_ORBListener != null)
		{
			m_ORBListener.stop();
			m_ORBListener = null;
		}
		
		// Reset the member variables
		
		m_SettingsMgr = null;
		m_IOR = null;
	}
	
	/**
	 * Start the server.
	 * 
	 * @param cmdArgs			A string array containing the server's command
	 * 		  					line parameters, if any.
	 * @param cfgPath			The path of the configuration file to use at
	 * 							the start of the session
	 * @param runIOR			Flag to indicate if an IOR publication service
	 * 							is to be created
	 *
	 * @exception JDXmlException			if an error occurs
	 **/
	public void 
	startServer(
			String[] cmdArgs, String cfgPath, boolean runIOR) throws JDXmlException
	{
		// Process pre-conditions
		
		if (m_SettingsMgr != null  ||
				m_ORBListener != null  ||  m_IORListener != null  ||
				m_IOR != null)
		{
			JDXmlException newEx = new JDXmlException(
					(short)0x66,
					"Error encountered while starting server. " +
							"It is either already running, or not properly shutdown.",
					null);
			throw newEx;
		}
		
		try {
			// Initialize member variables
			
			m_SettingsMgr = new JDXmlSettingsMgr();
			
			// Parse the server's configuration file
			
			m_SettingsMgr.parseServerConfig(cfgPath);
			
			// Initialize the ORBListener routines
			
			ERPLogger.logTrace(
					"Starting XML Request Server - creating ORB listener thread");
			// The JDE host and port read from the configuration file are passed on to the ORB
			// listener together with the ORB command line arguments.
			m_ORBListener = new JDXmlORBListener(
					cmdArgs, m_SettingsMgr.m_JDEHost, m_SettingsMgr.m_JDEPort);
			
			// Start the ORB listener
			
			ERPLogger.logTrace(
					"Starting XML Request Server - starting ORB listener thread");
			m_ORBListener.start();
			ERPLogger.logTrace(
					"Starting XML Request Server - started ORB listener thread");
			
			// Get the IOR string
			
			m_IOR = m_ORBListener.getIOR();
			
			if (runIOR == true)
			{
				// Initialize the IOR listener
				
				ERPLogger.logTrace(
						"Starting XML Request Server - creating IOR listener thread");
				m_IORListener = new JDXmlIORListener(m_SettingsMgr.m_SrvKind,
						m_IOR, m_SettingsMgr.m_IORPort);
				
				// Start the IOR listener
				
				ERPLogger.logTrace(
						"Starting XML Request Server - starting IOR listener thread");
				m_IORListener.start();
				ERPLogger.logTrace(
						"Started XML Request Server - starting IOR listener thread");
			}
		}
		catch (JDXmlException ex) {
			String text = "Error encountered while starting Query Server. " +
					ex.getLocalizedMessage();
			ERPLogger.logError(text);
			// On any failure, everything started so far is torn down, so startServer can be called
			// again.
			killServer();
			throw ex;
		}
		catch (Exception ex) {
			String text = "Error encountered while starting XML Request Server. " + 
					ex.getLocalizedMessage();
			ERPLogger.logError(text);
			killServer();
			// Exceptions other than JDXmlException are wrapped with status 0x68, so callers only
			// ever see JDXmlException.
			JDXmlException newEx = new JDXmlException(
					(short)0x68,
					"Error encountered while while starting XML Request Server.",
					ex.getLocalizedMessage());
			throw newEx;
		}
		ERPLogger.logInfo("Started Query Server");
		return;
	}
	
	/**
	 * Stop the server and deregister the services.
	 *
	 * @exception JDXmlException			if an error occurs
	 **/
	public void stopServer() throws JDXmlException
	{
		// Stop the connection pool cleaner thread
		
		String[] events = NotificationManager.getEventNames();
		// The SHUTDOWN event is sent only if the notification manager lists it, and at most once.
		for (int i = 0; i < events.length; ++i)
		{
			String name = "SHUTDOWN";
			if (events[i].equals(name))
			{
				String text = "Stopping E1 connection pool cleaner thread";
				ERPLogger.logInfo(text);
				NotificationManager.notifyEvent(new myJdeEvent(name));
				text = "Stopped E1 connection pool cleaner thread";
				ERPLogger.logInfo(text);
				break;
			}
		}
		
		ERPLogger.logTrace(
				"Stopping XML Request Server - stopping IOR and ORB listener threads");
		
		// Stop the IOR and ORB listener threads without waiting for the termination
		
		if (m_IORListener != null) m_IORListener.stop();
		if (m_ORBListener != null) m_ORBListener.stop();
		
		ERPLogger.logTrace(
				"Stopping XML Request Server - joining IOR and ORB listener threads");
		
		try {
			if (m_IORListener != null) m_IORListener.join();
			// Only the IOR listener is joined; the ORB listener is not waited for.
			if (m_ORBListener != null) ;
		}
		catch (JDXmlException ex) {
			ERPLogger.logError(
					"Error encountered while stopping XML Request Server and joining IOR and ORB listener threads");
			throw ex;
		}
		finally {
			// The listeners are cleared even when the join fails, so a later startServer does not
			// reject the call.
			m_IORListener = null;
			m_ORBListener = null;
			ERPLogger.logInfo(
					"Stopping XML Request Server - released IOR and ORB listener threads");
		}
		
		ERPLogger.logTrace("Stopping XML Request Server - clearing unreleased objects");
		
		// Reset values
		
		m_IOR = null;
		ERPLogger.logInfo("Stopped XML Request Server");
		
		// Clean up Java Reference stuff
		
		m_SettingsMgr = null;
	}
	
	/**
	 * Write out the IOR into a file.
	 * 
	 * @param filePath			the path to the file
	 * @param theIOR			the IOR to be written
	 *
	 * @exception JDXmlException			if an error occurs
	 **/
	protected static void writeIOR(String filePath, String theIOR) throws JDXmlException
	{
		// Write out the IOR to the file
		
		try {
			// The file is truncated and overwritten; the stream is not closed if print or flush
			// throws.
			PrintStream s = new PrintStream(new FileOutputStream(filePath));
			s.print(theIOR);
			s.flush();
			s.close();
		}
		catch (IOException ex) {
			JDXmlException newEx = new JDXmlException(
					(short)0x68,
					"Error encountered while serializing the IOR string to file.",
					ex.getLocalizedMessage());
			throw newEx;
		}
	}
}
