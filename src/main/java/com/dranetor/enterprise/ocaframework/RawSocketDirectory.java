/*
 * Fetches an InfoStore IOR over a plain TCP exchange and returns it in a single property bag under
 * SI_SERVER_IOR. find splits the host and optional port from the ServerSpec, resolves the host,
 * and prefers non-loopback addresses. It connects with the timeout set by the constructor, sends
 * the kind string, then reads a length-prefixed IOR followed by a second block that it discards.
 * Lookup, connect and read failures surface as OCAFrameworkException, and the streams and socket
 * are closed once the exchange ends.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * RawSocketDirectory
 * 
 *  RawSocketDirectory obtains the InfoStore IOR over a raw socket
 * connection to the CMS.
 * 
 */

public class RawSocketDirectory implements IDirectory {


	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.RawSocketDirectory");
	/**
	 * Connect timeout in milliseconds; zero or less means connecting through the plain Socket
	 * constructor with no timeout.
	 */
	private int  m_socketTimeout = 20000; //20 secs

	public RawSocketDirectory(){
		// Reads the override from a copy of the system properties; a non-numeric value makes the
		// constructor throw NumberFormatException.
		Properties props = (Properties)System.getProperties().clone();
        if(props.getProperty("businessobjects.enterprise.socket.time_out") != null)
        	m_socketTimeout =  (Integer.parseInt(props.getProperty("businessobjects.enterprise.socket.time_out")));
	}

	public IPropertyBag[] find(ServerSpec spec, String uri, String propIDs, int mode) throws OCAFrameworkException {

		String svr = spec.getAPS();
		String targetSearchName = spec.getName();
		String kind = spec.getKind();

		if (LOG.isDebugEnabled()) {
			LOG.debug("find(): svr=" + svr + ",target=" + targetSearchName + ",kind=" + kind + ",uri=" + uri);
		}

		// socket
		String iorString = null;
		String hostName = svr;
		// Used when svr has no port part.
		int portNumber = 6400;
		Socket iorSocket = null;

		// When a separator index is found, the text before it is the host and the text after it
		// must parse as an int; otherwise InvalidCMSPort is thrown.
		int index = APSServerHandler.findPortIndex(svr);
		if (index!= -1) {
			hostName = svr.substring(0, index);
			try {
				portNumber = Integer.parseInt(svr.substring(index+1));
			} catch (java.lang.NumberFormatException numErr) {
				LOG.error("find(): svr="+svr, numErr);
				throw new OCAFrameworkException.InvalidCMSPort(svr,numErr);
			}
		}
		try {
			InetAddress [] allAddresses =  InetAddress.getAllByName(hostName);
			int nLoopbacks = 0;
			for(int i=0; i<allAddresses.length; i++){
				InetAddress inetAddress = allAddresses[i];
				if(inetAddress.isLoopbackAddress())
					nLoopbacks++;
			}
			// Got loopbacks and not all addresses are loopbacks
			InetAddress [] selectedAddresses = allAddresses;
			// Loopback addresses are dropped only when other addresses exist. For example, three
			// addresses with one loopback leave two, while an all-loopback result is kept whole.
			if((nLoopbacks > 0) && (nLoopbacks < allAddresses.length)){
				int j=0;
				selectedAddresses = new InetAddress[allAddresses.length-nLoopbacks];
				for(int i=0; i<allAddresses.length; i++){
					InetAddress inetAddress = allAddresses[i];
					if(!inetAddress.isLoopbackAddress()){
						selectedAddresses[j] = allAddresses[i];
						j++;
					}
				}

			}
			for(int i=0; i<selectedAddresses.length; i++){
				InetAddress address = selectedAddresses[i];
				try {
					if(LOG.isDebugEnabled()){
						LOG.debug("RawSocketDirectory::find() m_socketTimeout="+ m_socketTimeout);
					}
					// bind(null) picks an ephemeral local port and address before the timed
					// connect.
					if(m_socketTimeout > 0){
						iorSocket = new Socket();
						iorSocket.bind(null);
						iorSocket.connect(new InetSocketAddress(address, portNumber), m_socketTimeout);
						break;
					}else{
						iorSocket = new Socket(address, portNumber);
						break;
					}
				}catch(IOException cex){
					// Connect failures on every address but the last are swallowed so the next
					// address is tried; the last one's IOException reaches the outer handler and
					// becomes NotFoundInDirectory.
					if(i == (selectedAddresses.length-1))
						throw cex;
				}catch (java.lang.IllegalArgumentException e) {
					if (LOG.isInfoEnabled()) {
						LOG.info("find(): hostName=" + hostName + ",svr=" + svr + ",port=" + portNumber, e);
					}
					throw new OCAFrameworkException.InvalidCMSPort(svr,e);
				}
			}
		} catch (java.net.UnknownHostException uhe) {
			if (LOG.isInfoEnabled()) {
				LOG.info("find(): hostName=" + hostName + ",svr=" + svr + ",port=" + portNumber, uhe);
			}

			// Retry with the first element of a dotted host name.
			int pos = hostName.indexOf('.');
			if (pos == -1) {
				throw new OCAFrameworkException.NotFoundInDirectory(svr,uhe);
			}
			hostName = hostName.substring(0, pos);
			try {
				iorSocket = new Socket(hostName, portNumber);
			} catch (java.net.UnknownHostException uhe2) {
				if (LOG.isInfoEnabled()) {
					LOG.info("find(): hostName=" + hostName + ",svr=" + svr + ",port=" + portNumber, uhe2);
				}
				throw new OCAFrameworkException.NotFoundInDirectory(svr,uhe2);
			} catch (java.io.IOException e) {
				if (LOG.isInfoEnabled()) {
					LOG.info("find(): hostName=" + hostName + ",svr=" + svr + ",port=" + portNumber, e);
				}
				throw new OCAFrameworkException.NotFoundInDirectory(svr,e);
			}
		} catch (java.io.IOException e) {
			if (LOG.isInfoEnabled()) {
				LOG.info("find(): hostName=" + hostName + ",svr=" + svr + ",port=" + portNumber, e);
			}
			throw new OCAFrameworkException.NotFoundInDirectory(svr,e);
		}

		DataOutputStream out = null;	//for raw socket streams
		DataInputStream  in  = null;
	
		try
		{
			// custom socket timeout
			iorSocket.setSoTimeout(10000);
			// output to send the query name
			out = new DataOutputStream(iorSocket.getOutputStream());

			// input stream to obtain IOR from
			in  = new DataInputStream(iorSocket.getInputStream());

		} catch (java.io.IOException e) {

			// If getting the streams fails, the socket is closed here because the finally below
			// only covers the exchange that follows.
			if (LOG.isInfoEnabled()) {
				LOG.info("find(): hostName=" + hostName + ",svr=" + svr + ",port=" + portNumber, e);
			}
			try {
				iorSocket.close();
			} catch (java.io.IOException ee) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("find(): failed to close socket: "+e.getMessage(), e);
				}
			}
			throw new OCAFrameworkException.NotFoundInDirectory(svr,e);
		}

		try {

			byte [] rawbuf = null;

			//write out the request type bytes
			out.write(kind.getBytes("ISO-8859-1"));

			// we need to make sure the data is out on the network
			out.flush();

			// the IOR is preceded by its length
			int inLen;

			//read in the InfoStore IOR
			inLen = in.readInt();

			// if the IOR is over 5k long, something wrong is up
			if (inLen < 0 || inLen > 5*1024) {
				if (LOG.isInfoEnabled()) {
					LOG.info("find(): hostName=" + hostName + ",svr=" + svr + ",port=" + portNumber);
				}
				throw new OCAFrameworkException.NotFoundInDirectory(svr,null);
			}
			// Reached only for lengths 0 to 5120; a negative or larger length was rejected above
			// before any buffer was allocated.
			rawbuf = new byte[inLen];
			in.readFully(rawbuf, 0, inLen);	         // read the IOR

			iorString   = new String(rawbuf,"ISO-8859-1");
			LOG.assertTrue(iorString.startsWith("IOR"),"find(): iorString should start with \"IOR\"");
			
			rawbuf=null;

			// the server sends a second length-prefixed block, read and discard it
			inLen = in.readInt();
			if (inLen < 0) {
				if (LOG.isInfoEnabled()) {
					LOG.info("find(): hostName=" + hostName + ",svr=" + svr + ",port=" + portNumber);
				}
				throw new OCAFrameworkException.NotFoundInDirectory(svr,null);
			}
			// The second block is drained through a buffer of at most 5120 bytes, so any length is
			// skipped without a large allocation. Example: 12000 bytes are read as 5120, 5120 and
			// 1760.
			rawbuf = new byte[Math.min(inLen, 5*1024)];
			while (inLen > 0) {
				int chunk = Math.min(inLen, rawbuf.length);
				in.readFully(rawbuf, 0, chunk);
				inLen -= chunk;
			}
			rawbuf=null;                     

		} catch (java.io.IOException ioe) {
			// Read failures, including an early end of stream and the 10-second read timeout set
			// above, become NotFoundInDirectory.
			throw new OCAFrameworkException.NotFoundInDirectory(svr,ioe);
		} finally {
			try {
				// Each close has its own try, so one failure still lets the others run; close
				// failures are only logged.
				in.close();
			} catch (java.io.IOException e) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("find(): failed to close data input stream: "+e.getMessage(), e);
				}
			}

			try {
				out.close();
			} catch (java.io.IOException e) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("find(): failed to close data output stream: "+e.getMessage(), e);
				}
			}

			try {
				iorSocket.close();
			} catch (java.io.IOException e) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("find(): failed to close socket: "+e.getMessage(), e);
				}
			}
		}

		// The result holds one bag carrying only SI_SERVER_IOR.
		IPropertyBag [] props = new IPropertyBag[1];
		props[0] = new FrameworkPropertyBag();
		((FrameworkPropertyBag)props[0]).setProperty(PropertyIDs.SI_SERVER_IOR, iorString);
		return props;
	}
}
