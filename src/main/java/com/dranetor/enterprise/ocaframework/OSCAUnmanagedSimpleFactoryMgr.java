package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactory;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryHelper;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Keeps track of servers registered by machine name and port.
 * Their IORs are fetched over a plain socket, and every 60 seconds the
 * servers are rediscovered and pinged to check whether they still work.
 */

public class OSCAUnmanagedSimpleFactoryMgr {

	private static final ILogger LOG = LoggerManager.getLogger(OSCAUnmanagedSimpleFactoryMgr.class);

	private ORB m_orb;
	private String  m_serverkind;
	private MapMachPorts    m_mapMachPorts;
	private Map     m_serverIndex;
	private IOSCASimpleFactoryMgrListener   m_serverMgrListener;

	/**
	 * Maps machine name, ignoring case, to a sorted set of ports kept as a TreeMap with each port
	 * as both key and value.
	 */
	private class MapMachPorts
	{
		public Map m_mapMachPorts;
		public MapMachPorts()
		{
			m_mapMachPorts = Collections.synchronizedMap(new CaseInsensHashMap());
		}

		public void putPort(String i_machName, int i_port)
		{
			// Locks the synchronized map itself so the get, add and put run as one step and
			// concurrent adds for the same machine are not lost.
			synchronized ( m_mapMachPorts )
		{
			Map mapPorts = (Map ) m_mapMachPorts.get(i_machName);
					if(mapPorts == null)
			{
				mapPorts = new TreeMap();
			}
			// Adding a port already present has no effect.
			mapPorts.put(new Integer(i_port),new Integer(i_port));
					m_mapMachPorts.put(i_machName, mapPorts);
		}
		}
	}

	private class ServDesc
	{
		public OSCAFactory  m_server;
		public String       m_serverName;
		public String       m_host;
		public int          m_port;
		public ServDesc(OSCAFactory i_fac, String i_serverName,String i_host, int i_port)
		{
			m_server     = i_fac;
			m_serverName = i_serverName;
			m_host           = i_host;
			m_port           = i_port;
		}
	}

	private class ServerToPing
	{
		public ServDesc m_servDesc;
		public boolean  m_isUp;

		public ServerToPing(ServDesc i_servDesc, boolean i_isUp)
		{
			m_servDesc = i_servDesc;
			m_isUp = i_isUp;
		}
	}

	/**
	 * Shares one background thread across all managers in the process, started by the first
	 * manager to register.
	 */
	private static class OSCAUnmanagedSimpleFactoryMgrThreadManager
	{
		private static final Object s_mutex = new Object ();
		private static OSCAUnmanagedSimpleFactoryMgrThread s_singleton;

		public static void setupMgrThread(OSCAUnmanagedSimpleFactoryMgr mgr)
		{
			synchronized ( s_mutex )
		{
			// Checked under s_mutex so two managers starting together cannot create two threads.
			if(s_singleton == null)
			{
				s_singleton = new OSCAUnmanagedSimpleFactoryMgrThread();
				s_singleton.addMgr(mgr);
				new Thread(s_singleton).start();
			}
			else
			{
				s_singleton.addMgr(mgr);
			}
		}
		}

		/**
		 * Called by ourself when the thread self-terminates
		 */
		public static void clearSingleton()
		{
			synchronized(s_mutex)
			{
				s_singleton = null;
			}
		}
	}

	/**
	 * Keeps managers through weak references, so a manager no longer referenced elsewhere is
	 * dropped, and the thread ends once none remain.
	 */
	private static class OSCAUnmanagedSimpleFactoryMgrThread implements Runnable
	{
		private List m_WeakListOfMgrs = Collections.synchronizedList( new LinkedList() );

		public OSCAUnmanagedSimpleFactoryMgrThread()
		{
		}

		public void addMgr(OSCAUnmanagedSimpleFactoryMgr i_mgr)
		{
			m_WeakListOfMgrs.add( new WeakReference(i_mgr));
		}

		public void run()
		{
			int numMgrs = m_WeakListOfMgrs.size();
				// When the last manager is gone the loop stops and the singleton is cleared, so
				// the next setupMgrThread starts a fresh thread.
				while(numMgrs > 0)
			{
			try
			{
				// Each pass is 60 seconds after the previous one ended, so slow discovery and
				// pings stretch the cycle.
				long sleepMs = 60000;
				Thread.sleep(sleepMs);
			}
			catch(InterruptedException ie)
			{
				//sleep interrupted ... continue to retry....
			}

			// $JL-SYNC_STMT$ - scattered
			// $JL-SYNC$ - the list is synchronized
				synchronized(m_WeakListOfMgrs)
			{
				Iterator iter = m_WeakListOfMgrs.iterator();
					while(iter.hasNext())
				{
						WeakReference weakRef = (WeakReference) iter.next();
					OSCAUnmanagedSimpleFactoryMgr mgr = null;
					if( (mgr = (OSCAUnmanagedSimpleFactoryMgr) weakRef.get()) != null )
					{
						mgr.discoverServers();
						mgr.sendPingToAllServers();
					}
					else
					{
						//remove if weak ref is dead
						iter.remove();
					}
				}
					// Re-read under the lock after dead references are removed, so the loop
					// condition sees the pruned count.
					numMgrs = m_WeakListOfMgrs.size();
			}
		}

			//Clear the singleton cache of the (UnManagedSimpleFactoryMgrThreadManager) if this thread self-terminates!
			OSCAUnmanagedSimpleFactoryMgrThreadManager.clearSingleton();
		}
	}

	public OSCAUnmanagedSimpleFactoryMgr(String i_kind)
	{
		m_orb = ServiceMgrFactory.getServiceMgr().getORB();
		m_serverkind         = i_kind;
		m_mapMachPorts  = new MapMachPorts();
		m_serverIndex = Collections.synchronizedMap(new CaseInsensHashMap());
	}

	/**
	 * Keep record of a remote machine and port to look for servers on.
	 * We refer to this data in discoverServers.
	 * @param i_mach
	 * @param i_arrPort
	 */
	public void setMachPorts(String i_mach, int i_arrPort)
	{
		m_mapMachPorts.putPort(i_mach, i_arrPort);
	}

	/**
	 * This starts the requesting of the IORs and the periodic checks of the servers.
	 * @param    i_facListener    An interface providing updates on what servers come up/down.
	 */
	public void start(IOSCASimpleFactoryMgrListener i_facListener)
	{
		m_serverMgrListener = i_facListener;
		discoverServers();

		OSCAUnmanagedSimpleFactoryMgrThreadManager.setupMgrThread( this );
	}

	/**
	 * Find our servers and update the listener
	 */
	private void discoverServers()
	{
		List serversToPing = new LinkedList();

		// The map lock is held through every socket fetch, so setMachPorts blocks until discovery
		// finishes.
		synchronized (m_mapMachPorts.m_mapMachPorts )
		{
			Set s = m_mapMachPorts.m_mapMachPorts.entrySet();
			Iterator iter = s.iterator();
			while( iter.hasNext() )
			{
				java.util.Map.Entry ent = (java.util.Map.Entry) iter.next();

				//get machine name
				String sMachName = (String) ent.getKey();
				//get port set for this machine
				Iterator iterPorts = ((Map)ent.getValue()).keySet().iterator();
				while(iterPorts.hasNext())
				{
					//get port for machine
					int iPort = ((Integer) iterPorts.next()).intValue();
					ServDesc svrDesc;
					if( (svrDesc = resolveSocket(sMachName, iPort)) != null )
					{
						// Starts as down; pingServers sets the real state.
						serversToPing.add( new ServerToPing( svrDesc, false/*pingServers sweep need to set this*/ ) );
					}
				}
			}
		}

		//Ping: validate we have really made the connection to server
		if( serversToPing.size() > 0 )
		{
			pingServers(serversToPing);

			Iterator iter = serversToPing.iterator();
			while(iter.hasNext())
			{
				ServerToPing serverToPing = (ServerToPing) iter.next();
				ServDesc currServDesc = serverToPing.m_servDesc;

				boolean bRet = false;
				if( serverToPing.m_isUp )
				{
					//are we talking to an UP server?
					if( isUpServer( currServDesc ) )
					{
						if(m_serverMgrListener == null)
						{
							bRet = true;
						}
						else
						{
							//caller tells us if he is interested in being informed
							bRet = m_serverMgrListener.update( currServDesc.m_serverName, currServDesc.m_server, IOSCASimpleFactoryMgrListener.ServerState.ServerStateUp );
						}
						if( bRet )
						{
							// Indexed only when the listener accepts the server or there is no
							// listener; a server with the same name replaces the earlier entry,
							// ignoring case.
							m_serverIndex.put(currServDesc.m_serverName, currServDesc);
						}
					}
				}
			}
		}
	}

	/**
	 * Go through running factories, validating status and updating caller
	 */
	private void sendPingToAllServers()
	{
		List serversToPing = new LinkedList();

		// The index is only read here, collecting servers under the lock so the pings run without
		// holding it.
		synchronized (m_serverIndex)
		{
			Iterator iter = m_serverIndex.values().iterator();
			while( iter.hasNext() )
			{
				ServDesc currServDesc = (ServDesc) iter.next();

				if( hasSOCKSconnection(currServDesc.m_server) )
				{
					//servers behind a SOCKS connection are not pinged; report them as down
					if( isUpServer( currServDesc ) )
					{
						if(m_serverMgrListener != null)
						{
							m_serverMgrListener.update( currServDesc.m_serverName, currServDesc.m_server, IOSCASimpleFactoryMgrListener.ServerState.ServerStateDown );
						}
					}
				}
				else
				{
					serversToPing.add( new ServerToPing( currServDesc, false/*pingServers sweep need to set this*/ ) );
				}
			}
		}

		if( serversToPing.size() > 0 )
		{
			pingServers( serversToPing );

			Iterator iter = serversToPing.iterator();
			while(iter.hasNext())
			{
				ServerToPing serverToPing = (ServerToPing) iter.next();
				ServDesc currServDesc = serverToPing.m_servDesc;

				boolean bServerUp = false;
				if( serverToPing.m_isUp )
				{
					//are we talking to an UP server?
					if( isUpServer( currServDesc ) )
					{
						bServerUp = true;
					}
				}

				// A down server is reported but stays indexed, so it is pinged, and reported
				// again, every cycle.
				if( bServerUp )
				{
					if(m_serverMgrListener != null)
					{
						m_serverMgrListener.update( currServDesc.m_serverName, currServDesc.m_server, IOSCASimpleFactoryMgrListener.ServerState.ServerStateUp );
					}
					//we dont do anything else if up, not even remove from the entry in server index!
				}
				else
				{
					if(m_serverMgrListener != null)
					{
						m_serverMgrListener.update( currServDesc.m_serverName, currServDesc.m_server, IOSCASimpleFactoryMgrListener.ServerState.ServerStateDown );
					}
				}
			}
		}
	}

	/**
	 * Return true if the server is up. False otherwise
	 * @param i_servDesc
	 * @return
	 */
	private boolean isUpServer(ServDesc i_servDesc)
	{
		boolean bRet = false;
		try
		{
			if(i_servDesc.m_server == null)
			{
				bRet = false;
			}
			else
			{
				// Makes a remote call; any CORBA system error counts as down rather than being
				// thrown.
				bRet = !i_servDesc.m_server._non_existent();
			}
		}
		catch(SystemException e)
		{
			if(LOG.isWarnEnabled())
			{
			LOG.warn("isUpServer() " + e.getMessage(), e);
			}
			bRet = false;
		}
		return bRet;
	}

	private ServDesc resolveSocket(String i_sMachName, int i_portNum)
	{
		String arrStrings[] = new String[2];
		boolean bRet = getIOR(m_serverkind,i_sMachName,i_portNum,arrStrings);
		// On failure, retries once with the part before the first dot, e.g. "host.example.com"
		// becomes "host".
		if(bRet == false)
		{
			//might have a fully qualified hostname. Try to localize it.
			int idxDot = i_sMachName.indexOf(".");
			if(idxDot == -1)
				return null;
			String shortName = i_sMachName.substring(0, idxDot);
			bRet = getIOR(m_serverkind,shortName,i_portNum,arrStrings);
			if(bRet == false)
				return null;
		}
		String sIOR = arrStrings[0];
		String sServerName = arrStrings[1];

		// get a factory if we successfully fetched an IOR
		ServDesc svrDesc = null;
		if(sServerName != null)
		{
			if(sIOR != null)
			{
				// The reply must start with "IOR" before it is turned into an object reference;
				// otherwise no server is recorded.
				if(sIOR.startsWith("IOR"))
				{
					svrDesc = new ServDesc(OSCAFactoryHelper.narrow(m_orb.string_to_object(sIOR)),sServerName, i_sMachName, i_portNum);
				}
			}
		}
		return svrDesc;
	}


	private boolean hasSOCKSconnection(OSCAFactory i_serverFac)
	{
		//SOCKS connections are not detected
		return false;
	}

	/**
	 * Get the IOR of the running factory
	 * @param kind    The kind of server we are looking for; sent to the server as the request.
	 * @param i_hostName    The hostname to connect to
	 * @param i_hostPort    The port number of the server you are trying to locate.
	 * @param          o_arrStrings <br>
	 *                 o_arrStrings[0] is IOR.<br>
	 *                 o_arrStrings[1] is name.
	 * @return false if no connection could be made, true otherwise
	 */
	private boolean getIOR(String kind,String i_hostName, int i_hostPort, String o_arrStrings[])
	{
		Socket iorSocket;
		DataInputStream in;
		DataOutputStream out;
		try{
			iorSocket = new Socket(i_hostName,i_hostPort);
			in = null; out = null;
		}
		catch (UnknownHostException e){
			if(LOG.isWarnEnabled())
			{
			LOG.warn("getIOR() 001 " + e.getMessage(), e);
			}
			return false;
		}
		catch (IOException e){
			if(LOG.isWarnEnabled())
			{
			LOG.warn("getIOR() 002 " + e.getMessage(), e);
			}
			return false;
		}

		// Connect to the socket so that we can read the IOR data
		try{
			// A 10-second read timeout keeps a silent server from blocking the discovery pass
			// forever.
			iorSocket.setSoTimeout(10 * 1000);
			out = new DataOutputStream(iorSocket.getOutputStream());
			in  = new DataInputStream(iorSocket.getInputStream());
		}
		catch (java.io.IOException e){
			try{
				iorSocket.close();
			}
			catch (java.io.IOException eio){
				if(LOG.isDebugEnabled())
				{
				LOG.debug("getIOR() failed to close socket: " + eio.getMessage(), e);
				}
			}
			if(LOG.isWarnEnabled())
			{
				LOG.warn("getIOR() 003 " + e.getMessage(), e);
			}
			return false;
		}

		try{

			// Send the request type.  This will tell the server what very specific service we
			// are looking to locate.
			byte b[] = kind.getBytes("ISO-8859-1");
			// The request is the raw kind bytes with no length or terminator; the reply is two
			// length-prefixed strings.
			out.write(b); out.flush();

			// Read the IOR string
			o_arrStrings[0] = readLengthPrefixedString(in);

			//read the server name
			o_arrStrings[1] = readLengthPrefixedString(in);
		}
		catch (java.io.IOException e){
			// A failed read is only logged and still returns true; the caller then checks the name
			// and IOR for null.
			if(LOG.isWarnEnabled())
			{
			LOG.warn("getIOR() 004 " + e.getMessage(), e);
			}
		}
		finally{
			try{
				in.close();
			}
			catch (java.io.IOException e){
				if(LOG.isDebugEnabled())
				{
				LOG.debug("getIOR() failed to close DataInputStream: " + e.getMessage(), e);
				}
			}
			try{
				out.close();
			}
			catch (java.io.IOException e){
				if(LOG.isDebugEnabled())
				{
				LOG.debug("getIOR() failed to close DataOutputStream: " + e.getMessage(), e);
				}
			}
			try{
				iorSocket.close();
			}
			catch (java.io.IOException e){
				if(LOG.isDebugEnabled())
				{
				LOG.debug("getIOR() failed to close socket: " + e.getMessage(), e);
				}
			}
		}
		return true;
	}

	/**
	 * Reads an int length followed by that many ISO-8859-1 bytes.
	 * The buffer grows only as data actually arrives.
	 */
	private static String readLengthPrefixedString(DataInputStream in) throws IOException
	{
		int nLength = in.readInt();
		if (nLength < 0)
		{
			throw new IOException("Invalid length: " + nLength);
		}
		// Caps the first buffer at 8192 bytes, so a large claimed length allocates memory only as
		// bytes arrive; zero length gives an empty string.
		int chunkSize = Math.min(nLength, 8192);
		ByteArrayOutputStream buf = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = nLength;
		while (remaining > 0)
		{
			// read may return fewer bytes than asked, so the loop counts down what remains.
			int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
			if (n < 0)
			{
				throw new EOFException();
			}
			buf.write(chunk, 0, n);
			remaining -= n;
		}
		return buf.toString("ISO-8859-1");
	}

	/**
	 * Open a connection to each server's port to check if it is up or down: ping style
	 * @param serversNeedtoPing
	 */
	private void pingServers(List serversNeedtoPing)
	{
		Iterator iter = serversNeedtoPing.iterator();
		while(iter.hasNext())
		{
			ServerToPing serverToPing = (ServerToPing) iter.next();
			//ping!

			final int numRetries = 3;
			// Up to three connection attempts, one second apart, so a down server costs about
			// three seconds per sweep.
			for(int currAttempt = 0; currAttempt < numRetries; currAttempt++)
			{
				Socket socket = null;
				// Reset each attempt so a failed attempt leaves the server marked down.
				serverToPing.m_isUp = false;
				try{
					socket = new Socket(serverToPing.m_servDesc.m_host, serverToPing.m_servDesc.m_port);
					serverToPing.m_isUp = true;
				}
				catch (UnknownHostException e){
					if(LOG.isDebugEnabled())
					{
					LOG.debug("pingServers() unknown host: " + e.getMessage(), e);
					}
				}
				catch (IOException e){
					if(LOG.isDebugEnabled())
					{
					LOG.debug("pingServers() IOException: " + e.getMessage(), e);
					}
				}
				if( serverToPing.m_isUp )
				{
					try
					{
						if(socket != null)
							socket.close();
					}
					catch (IOException e)
					{
						if(LOG.isDebugEnabled())
						{
						LOG.debug("pingServers() failed to close socket: " + e.getMessage(), e);
						}
					}
					break;
				}
				else
				{
					try
					{
						// Also sleeps after the last failed attempt, before moving on to the next
						// server.
						Thread.sleep(1000);
					}
					catch(InterruptedException ie)
					{
						if(LOG.isDebugEnabled())
						{
						LOG.debug("pingServers() sleep interrupted: " + ie.getMessage(), ie);
						}
					}
				}
			}
		}
	}

}
