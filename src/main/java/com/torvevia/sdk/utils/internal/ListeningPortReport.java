package com.torvevia.sdk.utils.internal;

import com.torvevia.foundation.platform.Platform;
import com.torvevia.foundation.stringutils.StringUtils;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.thirdparty.com.ooc.OB.Net;
import com.dranetor.thirdparty.com.ooc.OBPortableServer.POAManager;
import com.dranetor.thirdparty.com.ooc.OCI.Acceptor;
import com.dranetor.thirdparty.com.ooc.OCI.AcceptorInfo;
import com.dranetor.thirdparty.com.ooc.OCI.FSSLIOP.AcceptorInfoHelper;
import com.dranetor.thirdparty.com.ooc.OCI.InvalidParam;
import com.dranetor.thirdparty.org.omg.CORBA.COMM_FAILURE;
import com.dranetor.thirdparty.org.omg.CORBA.StringSeqHelper;
import com.dranetor.thirdparty.org.omg.CORBA.TRANSIENT;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAManagerPackage.AdapterInactive;

import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * This class is used to format the report of opened listening ports,
 * listing the addresses that were bound and those that failed.
 **/
public class ListeningPortReport {

	/** name of the server being reported on */
	private String m_serverDisplayName = null;
	/** localized label for the report */
	private String m_localizedLabel = null;
	/** the report */
	private String m_report = null;
	/** log level for the report */
	private int m_loglevel = 0;

	/** log levels based on ListeningPortReport's content */
	public static final int LOGLEVEL_INFO = 0;
	public static final int LOGLEVEL_WARNING = 1;
	public static final int LOGLEVEL_ERROR = 2;

	/** the following are indexes used to remember successes and failures */
	private static final int SUCCESS_INDEX = 0;
	private static final int FAILURE_INDEX = 1;
	private static final int NRESULTS = 2;
	private static final int IPV4_INDEX = 0;
	private static final int IPV6_INDEX = 1;
	private static final int NFAMILIES = 2;
	
	/** unique host:port combinations, by result and address family */
	private Set<String>[][] m_publishedAddrAndPorts = (Set<String>[][]) (new Set[NRESULTS][NFAMILIES]);
	private Set<String>[][] m_numericAddrAndPorts = (Set<String>[][]) (new Set[NRESULTS][NFAMILIES]);

	/**
	 * The constructor
	 */
	public ListeningPortReport() {
		this.m_localizedLabel = "";
		// init() must run before any addPortAllocation call, since the set cells start out null.
		init();
	}

	public ListeningPortReport (String label) {
		this.m_localizedLabel = label;
		init();
	}

	/**
	 * @return the formatted report
	 */
	public String getReport() {
		return m_report;
	}

	/**
	 * @return the internal log level of the report
	 */
	public int getLogLevel() {
		return m_loglevel;
	}

	/**
	 * @return the label used in the report
	 */
	public String getLabel() {
		return m_localizedLabel;
	}

	/**
	 * Changes the label used in the report.
	 * @param label
	 */
	public void setLabel(String label) {
		m_localizedLabel = label;
	}
	
	/**
	 * Records a port allocation on every local address.
	 * 
	 * @param succeeded	 
	 * @param port
	 */
	public void addPortAllocation(boolean succeeded, int port) {
		Set<InetAddress> addresses = new HashSet<InetAddress>();
		Net.getLocalAddresses(addresses);

		for (InetAddress address : addresses) {
			addPortAllocationInternal(succeeded, address, port);
		}
	}

	/**
	 * Records a port allocation for a host name. If the name resolves, each
	 * address matching the family is recorded; otherwise the name itself is.
	 * 
	 * @param succeeded
	 * @param hostname
	 * @param family
	 * @param port
	 */
	public void addPortAllocation(boolean succeeded, String hostname, short family, int port) {
		Set<InetAddress> addresses = new HashSet<InetAddress> ();
		Net.getAddresses(hostname, addresses);
		// A name that does not resolve is still recorded under its given family, so the report
		// shows it.
		if (addresses.size() == 0)
			addPortAllocationInternal (succeeded, hostname, family, port);
		else {
			for (InetAddress address: addresses) {
                                if (Net.matches (family, address))
                                    addPortAllocationInternal (succeeded, address, port);
			}
		}
	}

	/**
	 * Add all the items in the exception as failures
	 * We absorb the case where there are no hosts to report
	 * @param ssle
	 */
	public void addPortAllocation(Exception ssle) {
		if (ssle == null)
			return;
		String[] hosts;
		short[] families;
		int port;
		if (ssle instanceof COMM_FAILURE) {
			COMM_FAILURE commFailure = (COMM_FAILURE)ssle;
			hosts = commFailure.hosts();
			families = commFailure.families();
			port = commFailure.port();
		}
		else if (ssle instanceof TRANSIENT) {
			TRANSIENT transientFailure = (TRANSIENT)ssle;
			hosts = transientFailure.hosts();
			families = transientFailure.families();
			port = transientFailure.port();
		}
		else {
			Throwable cause = ssle.getCause();
			if (cause == null)
				return;
			if (!(cause instanceof InvalidParam))
				return;
			InvalidParam invalidParam = (InvalidParam)cause;
			// Only failures of the "host", "bind" or "bindipv6" parameter name addresses to
			// report. Case is ignored.
			if (!invalidParam.p.name.equalsIgnoreCase("host") && !invalidParam.p.name.equalsIgnoreCase("bind") && !invalidParam.p.name.equalsIgnoreCase("bindipv6"))
				return;
			hosts = StringSeqHelper.extract(invalidParam.p.value);
			if (hosts == null)
				return;
			// The exception carries no family or port, so each host is recorded with family 0
			// (both families) and port 0.
			families = new short[hosts.length];
			for (int i=0; i<families.length; ++i)
				families[i] = 0;
			port = 0;
		}

		// The COMM_FAILURE and TRANSIENT branches may yield null arrays, and the loop indexes
		// families by the hosts index.
		if (hosts == null || families == null)
			return;

		for (int i=0; i<hosts.length; ++i)
			addPortAllocationInternal(false, hosts[i], families[i], port);
	}

	/**
	 * Records the listening endpoints of the POA's acceptors as successes.
	 * @param poa
	 */
	public void addPortAllocationFromPOA(POA poa) {
		if (poa == null)
			return;

		Acceptor[] acceptors;
		try {
		    POAManager mgr = (POAManager)poa.the_POAManager();
			acceptors = mgr.get_acceptors();
		}
		catch (AdapterInactive ae) {
			// inactive POA manager: nothing to report
			return;
		}

		List<String> hosts = new ArrayList<String>();
		List<Short> families = new ArrayList<Short>();
		List<Integer> ports = new ArrayList<Integer>();

		for (int i = 0; i < acceptors.length; i++)
		{
			AcceptorInfo info = acceptors[i].get_info();

			if (info instanceof com.dranetor.thirdparty.com.ooc.OCI.FSSLIOP.AcceptorInfo)
			{
				com.dranetor.thirdparty.com.ooc.OCI.FSSLIOP.AcceptorInfo fssliop_ai;
				fssliop_ai = AcceptorInfoHelper.narrow((com.dranetor.thirdparty.com.ooc.OCI.FSSLIOP.AcceptorInfo) info);

				if (fssliop_ai == null) {
					continue;
				}

				String[] hostsArray = fssliop_ai.hosts();
				short[] familyArray = fssliop_ai.families();

				// hosts() and families() are walked by the same index, so families() must be at
				// least as long as hosts().
				for (int j = 0; j < hostsArray.length; j++)
				{
					hosts.add(hostsArray[j]);
					families.add(new Short(familyArray[j]));
					// The (char) cast reads the port as an unsigned 16-bit value, so a port
					// returned as -1 (0xFFFF) is recorded as 65535.
					ports.add(new Integer((char)fssliop_ai.port()));
				}
			}

			if (info instanceof com.dranetor.thirdparty.com.ooc.OCI.IIOP.AcceptorInfo)
			{
				com.dranetor.thirdparty.com.ooc.OCI.IIOP.AcceptorInfo iiop_ai;
				iiop_ai = com.dranetor.thirdparty.com.ooc.OCI.IIOP.AcceptorInfoHelper.narrow((com.dranetor.thirdparty.com.ooc.OCI.IIOP.AcceptorInfo) info);

				if (iiop_ai != null)
				{
					String[] hostsArray = iiop_ai.hosts();
					short[] familyArray = iiop_ai.families();

					for (int j = 0; j < hostsArray.length; j++)
					{
						hosts.add(hostsArray[j]);
						families.add(new Short(familyArray[j]));
						ports.add(new Integer((char)iiop_ai.port()));
					}
				}
			}
		}

		// The three lists were filled in step, so index i gives one host, its family and its port.
		for (int i = 0; i < hosts.size(); i++)
		{
			String host = (String)hosts.get(i);
			short family = ((Short)families.get(i)).shortValue();
			int port = ((Integer)ports.get(i)).intValue();
			addPortAllocationInternal(true, host, family, port);
		}
	}
	
	public String getServerDisplayName () {
		return this.m_serverDisplayName;
	}
	
	public void setServerDisplayName (String name) {
		this.m_serverDisplayName = name;
	}

	/**
	 * Generates the report, treating a mix of successes and failures as an error.
	 */
	public void generateReport() {
		generateReport(true);
	}

	/**
	 * @param treatWarningsAsErrors whether a mix of successes and failures
	 * is reported as an error rather than a warning
	 */
	public void generateReport(boolean treatWarningsAsErrors) {
		Locale locale = java.util.Locale.getDefault();
		String delim;
		// Windows puts each section on its own line. Other platforms use one line.
		if (Platform.getCurrentPlatform() instanceof Platform.WindowsPlatform)
			delim = "\n";
		else
			delim = " ";
		// add server name label
		if (null != this.m_serverDisplayName && this.m_serverDisplayName.length() != 0) {
			String resServerLabel = ServerMsgResourcesBundle.getString (65280, locale);
			String strServerLine = MessageFormat.format (resServerLabel, new Object[] {this.m_serverDisplayName});
			m_report = strServerLine + delim;	
		}
		else 
			m_report = "";
		
		// add section label
		m_report += this.m_localizedLabel;
		
		int nsuccesses=0;
		int nfailures=0;
		Set<String> publishedAddrAndPorts = new HashSet<String>();
		Set<String> numericAddrAndPorts = new HashSet<String>();
		Set<String> failedAddrAndPorts = new HashSet<String>();
		
		// process the successes
		for (int family=0; family < NFAMILIES; ++family) {
			// nsuccesses counts families with entries, not addresses. Only the published set
			// decides whether a family counts.
			if (this.m_publishedAddrAndPorts[SUCCESS_INDEX][family].size() > 0) {
				++nsuccesses;
				publishedAddrAndPorts.addAll(this.m_publishedAddrAndPorts[SUCCESS_INDEX][family]);
				numericAddrAndPorts.addAll(this.m_numericAddrAndPorts[SUCCESS_INDEX][family]);
			}
		}
		if (nsuccesses > 0) {
			String resPublishedAddrsLabel = ServerMsgResourcesBundle.getString (65281, locale);
			String addrs[] = {};
			addrs = publishedAddrAndPorts.toArray(addrs);
			String strPublishedAddrsLine = MessageFormat.format(resPublishedAddrsLabel,
					new Object[] {StringUtils.ArrayToString(addrs, ", ")});
			m_report += delim + strPublishedAddrsLine;
	
			String resNumericAddrsLabel = ServerMsgResourcesBundle.getString (65282, locale);
			// Uses a fresh array sized to the numeric set. Only the numeric line is sorted.
			addrs = numericAddrAndPorts.toArray(new String[0]);
			Arrays.sort(addrs);
			String strNumericAddrsLine = MessageFormat.format(resNumericAddrsLabel,
					new Object[] {StringUtils.ArrayToString(addrs, ", ")});
			m_report += delim + strNumericAddrsLine;
		}
		
		// process the failures
		for (int family=0; family < NFAMILIES; ++family) {
			if (this.m_publishedAddrAndPorts[FAILURE_INDEX][family].size() > 0) {
				++nfailures;
				// Failures list published and numeric forms together in one line.
				failedAddrAndPorts.addAll(this.m_publishedAddrAndPorts[FAILURE_INDEX][family]);
				failedAddrAndPorts.addAll(this.m_numericAddrAndPorts[FAILURE_INDEX][family]);
			}
		}
		if (nfailures > 0) {
			String resPublishedAddrsLabel = ServerMsgResourcesBundle.getString (65283, locale);
			String addrs[] = {};
			addrs = failedAddrAndPorts.toArray(addrs);
			String strPublishedAddrsLine = MessageFormat.format(resPublishedAddrsLabel,
					new Object[] {StringUtils.ArrayToString(addrs, ", ")});
			m_report += delim + strPublishedAddrsLine;			
		}

		// determine overall log level
		m_loglevel = LOGLEVEL_INFO;
		// Both successes and failures means partial binding, which is an error by default or a
		// warning. Failures alone are an error. Neither means an empty report at INFO level.
		if (nsuccesses > 0) {
			if (nfailures > 0)
				m_loglevel =treatWarningsAsErrors ? LOGLEVEL_ERROR : LOGLEVEL_WARNING;
		}
		else {
			if (nfailures > 0)
				m_loglevel = LOGLEVEL_ERROR;
			else 	// no sections
				m_report = "";
		}

	}
	
	private void init() {
		for (int family=0; family < NFAMILIES; ++family)
			for (int succeeded=0; succeeded < NRESULTS; ++succeeded) {
				this.m_publishedAddrAndPorts[succeeded][family] = new HashSet<String>();
				this.m_numericAddrAndPorts[succeeded][family] = new HashSet<String>();
			}
		// The constructor's display-name default comes from this environment variable and can be
		// null. A later setServerDisplayName call overrides it.
		this.m_serverDisplayName = System.getenv("BO_TRACE_PROCESS");
	}

	/**
	 * add port allocation for one InetAddress
	 * @param succeeded	 
	 * @param addr
	 * @param port
	 */
	private void addPortAllocationInternal(boolean succeeded, InetAddress addr, int port) {
		String hostname = Net.getCanonicalHost (addr);
		short family = Net.getFamily (addr);

		String publishedAddrAndPort = Net.appendPort (hostname, port);
		String numericAddr = addr.getHostAddress();
		String numericAddrAndPort = Net.appendPort (numericAddr, port);
		
		int result_index = succeeded ? SUCCESS_INDEX : FAILURE_INDEX;
		// Any family other than 6 goes in the IPv4 slot.
		int family_index = (family == 6) ? IPV6_INDEX : IPV4_INDEX;
		this.m_publishedAddrAndPorts[result_index][family_index].add(publishedAddrAndPort);
		this.m_numericAddrAndPorts[result_index][family_index].add(numericAddrAndPort);					
	}

	/**
	 * add port allocation for one host name; family 0 records both families
	 * @param succeeded	 
	 * @param hostname
	 * @param family
	 * @param port
	 */	
	private void addPortAllocationInternal(boolean succeeded, String hostname, short family, int port) {
		// Family 0 means unknown, so the name is recorded under both IPv4 (2) and IPv6 (6).
		if (family == 0) {
			addPortAllocationInternal(succeeded, hostname, (short)2, port);
			addPortAllocationInternal(succeeded, hostname, (short)6, port);
			return;
		}
		
		String publishedAddrAndPort = Net.appendPort (hostname, port);

		Set<String> numericAddrs = new HashSet<String> ();
		Net.getNumericAddresses (hostname, family, numericAddrs);
		// The && binds tighter than ||, so this reads (no numeric addresses and null host) or
		// empty host. A null host with numeric addresses fails on length(), and an empty host
		// always returns.
		if (numericAddrs.size() == 0 && hostname == null || hostname.length() == 0)
			return;

		Set<String> numericAddrAndPorts = new HashSet<String> ();		
		for (String numericAddr: numericAddrs) {
			String numericAddrAndPort = Net.appendPort (numericAddr, port);
			numericAddrAndPorts.add(numericAddrAndPort);
		}
		
		int result_index = succeeded ? SUCCESS_INDEX : FAILURE_INDEX;
		int family_index = (family == 6) ? IPV6_INDEX : IPV4_INDEX;
		this.m_publishedAddrAndPorts[result_index][family_index].add(publishedAddrAndPort);
		this.m_numericAddrAndPorts[result_index][family_index].addAll(numericAddrAndPorts);		
	}
	

}
