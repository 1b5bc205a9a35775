/*
 * Turns a list of named parameters into acceptors for the FSSL transport. create_acceptors checks
 * every Param and fills local settings. If no host list was given, it derives an IPv4 and/or IPv6
 * host name from the local machine. It then looks up the FSSL context data through the manager
 * given to the constructor and builds either one acceptor for all hosts or separate acceptors per
 * bind address. The id, tag and get_info accessors return fixed values and an info object made
 * once per factory.
 */
package com.dranetor.thirdparty.com.ooc.OCI.FSSLIOP;

import com.dranetor.thirdparty.com.ooc.CORBA.LocalObject;
import com.dranetor.thirdparty.com.ooc.FSSL.ContextData;
import com.dranetor.thirdparty.com.ooc.FSSL.Manager;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.NoContext;
import com.dranetor.thirdparty.com.ooc.FSSL.Manager_impl;
import com.dranetor.thirdparty.com.ooc.OB.MinorCodes;
import com.dranetor.thirdparty.com.ooc.OB.Net;
import com.dranetor.thirdparty.com.ooc.OCI.AccFactory;
import com.dranetor.thirdparty.com.ooc.OCI.Acceptor;
import com.dranetor.thirdparty.com.ooc.OCI.InvalidParam;
import com.dranetor.thirdparty.com.ooc.OCI.Param;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.COMM_FAILURE;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.StringSeqHelper;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class AccFactory_impl
    extends LocalObject
    implements AccFactory
{
    public int id()
    {
        return 0x4f4f0003;
    }

    public int tag()
    {
        return 20;
    }

    /**
     * Returns the same info object on every call; it is created once in the constructor.
     */
    public com.dranetor.thirdparty.com.ooc.OCI.AccFactoryInfo get_info()
    {
        return info_;
    }

    /**
     * Creates the acceptors. Supported params:
     * <ul>
     * <li> bind:    INET address to bind to (String)
     * <li> bindipv6: IPv6 address to bind to (String)
     * <li> host:    array of hostnames (Strings)
     * <li> port:    port (USHORT)
     * <li> backlog: backlog, i.e. listen-queue (USHORT)
     * <li> ipv4: should we listen on IPv4 (BOOLEAN); default is true.
     * <li> ipv6: should we listen on IPv6 (BOOLEAN); default is true.
     * <li> numeric: do not resolve hostname (BOOLEAN); this passes 
     *        to Net.getCanonicalHostname
     * <li> context: FSSL context ID
     * </ul>
     * @param params params
     * @return an array of acceptor objects
     * @exception InvalidParam
     */
    public Acceptor[]
    create_acceptors(Param[] params)
        throws InvalidParam
    {
        // 
        // Extract the parameters
        // 
        String bind = null;
        // Unless set by a parameter, port, backlog and context stay 0 and are passed to the
        // acceptors unchanged.
        String bindipv6 = null;
        String[] host = null;
        short[] family = null;
        int port = 0;
        int backlog = 0;
        int context = 0;
        boolean numeric = false;

        // Defaults to true.
        boolean useipv4 = true;
        boolean useipv6 = true;

        // Each name must match one of the cases below exactly, or InvalidParam "unknown parameter"
        // is thrown. If a name repeats, the later value overwrites the earlier one.
        for (int i = 0; i < params.length; i++) {
            if (params[i].name.equals("bind")) {
                try {
                    bind = params[i].value.extract_string();
                    // A whitespace-only address is rejected, but a non-empty value is kept
                    // untrimmed. This InvalidParam is not swallowed, because the catch below only
                    // handles BAD_OPERATION from a value of the wrong type.
                    if (bind.trim().length() == 0)
                        throw
                            new InvalidParam
                            (params[i], "address cannot be empty");
                } catch (BAD_OPERATION ex) {
                    throw new InvalidParam(params[i], "wrong type");
                }
            } else if (params[i].name.equals("bindipv6")) {
                try {
                    bindipv6 = params[i].value.extract_string();
                    if (bindipv6.trim().length() == 0)
                        throw
                            new InvalidParam
                            (params[i], "address cannot be empty");
                } catch (BAD_OPERATION ex) {
                    throw new InvalidParam(params[i], "wrong type");
                }
            } else if (params[i].name.equals("host")) {
                try {
                    // An empty sequence is rejected. Otherwise every name is resolved through
                    // Net.getFamily so that family[j] lines up with host[j], and an unresolvable
                    // name aborts with InvalidParam carrying the lookup error text.
                    host = StringSeqHelper.extract(params[i].value);
                    if (host.length == 0)
                        throw new InvalidParam(params[i], "no host");
                    family = new short[host.length];
                    for (int j = 0; j < family.length; j++)
                        try {
                            family[j] = Net.getFamily(host[j]);
                        } catch (UnknownHostException e) {
                            throw
                                new InvalidParam
                                (params[i], "unknown hostname:" + e);
                        }
                } catch (BAD_OPERATION ex) {
                    throw new InvalidParam(params[i], "wrong type");
                }
            } else if( params[i].name.equals("ipv4") ) {
                try {
                    useipv4 = params[i].value.extract_boolean();
                } catch( BAD_OPERATION ex ) {
                    throw new InvalidParam(params[i], "wrong type");
                }
            } else if( params[i].name.equals("ipv6") ) {
                try {
                    useipv6 = params[i].value.extract_boolean();
                } catch( BAD_OPERATION ex ) {
                    throw new InvalidParam(params[i], "wrong type");
                }
            } else if (params[i].name.equals("port")) {
                try {
                    // A CORBA ushort arrives in a signed Java short, so values above 32767 come
                    // out negative. Adding 65536 restores them: port 40000 arrives as -25536, and
                    // 65536 + (-25536) = 40000.
                    short tmp = params[i].value.extract_ushort();
                    if (tmp < 0)
                        port = 65536 + tmp;
                    else
                        port = tmp;
                } catch (BAD_OPERATION ex) {
                    throw new InvalidParam(params[i], "wrong type");
                }
            } else if (params[i].name.equals("backlog")) {
                try {
                    // Same unsigned correction as for port. A backlog of 65535 arrives as -1 and
                    // becomes 65535.
                    short tmp = params[i].value.extract_ushort();
                    if (tmp < 0)
                        backlog = 65536 + tmp;
                    else
                        backlog = tmp;
                } catch (BAD_OPERATION ex) {
                    throw new InvalidParam(params[i], "wrong type");
                }
            } else if (params[i].name.equals("numeric")) {
                try {
                    numeric = params[i].value.extract_boolean();
                } catch (BAD_OPERATION ex) {
                    throw new InvalidParam(params[i], "wrong type");
                }
            } else if (params[i].name.equals("context")) {
                try {
                    // A CORBA long maps to a 32-bit Java int, which is then used to look up the
                    // FSSL context.
                    context = params[i].value.extract_long();
                } catch (BAD_OPERATION ex) {
                    throw new InvalidParam(params[i], "wrong type");
                }
            } else
                throw new InvalidParam(params[i], "unknown parameter");
        }

        // 
        // Get IPv4 and IPv6 addresses...
        // 
        if (host == null) {
            // Get the HostName(s)
            String IPv4HostName = Net.getCanonicalHostname(numeric, false);//IPv4
            String IPv6HostName = Net.getCanonicalHostname(numeric, true);//IPv6

            // If only one of the two names is a local host name, drop it
            if (IPv4HostName != null && IPv6HostName != null)  {
                //if IPv4 corresponds to localhost
                if( Net.isLocalHostName(IPv4HostName) &&
                    (!Net.isLocalHostName(IPv6HostName)) ) 
                    {
                        IPv4HostName = null ;
                    } else {
                        if( !Net.isLocalHostName(IPv4HostName) && 
                            (Net.isLocalHostName(IPv6HostName)) ) {
                            IPv6HostName = null;
                        }
                    }
            } else if ((IPv4HostName == null) && (IPv6HostName == null)){
                //add all local host names
                IPv4HostName = Net.getLocalHostName(numeric, false);//IPv4
                IPv6HostName = Net.getLocalHostName(numeric, true);//IPv6
            }

            // The ipv4 and ipv6 switches are applied after the fallbacks, so they can remove a
            // name the steps above chose.
            if(!useipv4) {
                IPv4HostName = null;
            }
            if(!useipv6) {
                IPv6HostName = null;
            }


            // The arrays get two slots only when both names survive; any other case gets one.
            // Slots are filled IPv4 first, then IPv6.
            int size = 1;
            if (IPv4HostName != null && IPv6HostName != null) {
                size = 2;
            }

            //  Must return at least one host, not checked
            host = new String[size];
            family = new short[size];

            int index=0;
            if ( IPv4HostName != null ) {
                host[index] = IPv4HostName;
                // The code uses 2 and 6 as the family codes. The same codes are used for the bind
                // acceptors below.
                family[index] = 2; // IPv4 family
                index++;
            }
            if ( IPv6HostName != null ) {
                host[index] = IPv6HostName;
                family[index] = 6; // IPv6 family
                index++;
            }
        }

        ContextData context_data = null;
        try {
            // The cast requires the manager passed to the constructor to be a Manager_impl, or a
            // ClassCastException is thrown. An unknown context ID surfaces as InternalError, not
            // InvalidParam.
            Manager_impl mimpl = (Manager_impl)manager_;
            context_data = mimpl._FSSL_getContextData(context);
        } catch (NoContext ex) {
            throw new InternalError();
        }

        ArrayList<Acceptor_impl> al = new ArrayList<Acceptor_impl>();
        // Without any bind address, one acceptor takes the whole host and family arrays.
        if ( (bind == null) && (bindipv6 == null) ) {
            // if no bind string is specified, one acceptor serves
            // all hosts together.
            al.add(new Acceptor_impl(host, family,
                                     port, backlog, context_data));
        }
        else {
            // At least one of bind and bindipv6 is given.
            boolean ipv4IsLoopback = false;
            boolean ipv6IsLoopback = false;

            InetAddress ipAddresses[] = null;
            if (bindipv6 == null) {
                // The name only came from the bind parameter.
                try {
                    // bind is resolved to all its addresses and copied into bindipv6, so the same
                    // name can also yield IPv6 acceptors below. The two loops record the loopback
                    // status of only the first IPv4 address and the first IPv6 address.
                    ipAddresses = InetAddress.getAllByName(bind);
                    bindipv6 = bind; // just for here.
                    // figure out if the bind names belong to LOOPBACK
                    for( int i=0; i<ipAddresses.length; i++ ) {
                        InetAddress ia = ipAddresses[i];
                        if( ia instanceof Inet4Address ) {
                            ipv4IsLoopback = ia.isLoopbackAddress();
                            break;
                        }
                    }
                    for( int i=0; i<ipAddresses.length; i++ ) {
                        InetAddress ia = ipAddresses[i];
                        if( ia instanceof Inet6Address ) {
                            ipv6IsLoopback = ia.isLoopbackAddress();
                            break;
                        }
                    }
                }
                catch (java.net.UnknownHostException uhe) {
                    // A bind name that cannot be resolved is reported as COMM_FAILURE with
                    // COMPLETED_NO, carrying the host, family and port chosen so far.
                    throw new COMM_FAILURE(
                        MinorCodes.describeCommFailure
                        (1330577422)
                        + ": " + uhe.toString(),
                        1330577422, CompletionStatus.COMPLETED_NO,
                        host, family, port);
                }

                // Unless every address is a loopback address,
                // knock out the loopback ones.
                if (!ipv4IsLoopback || !ipv6IsLoopback) {
                    if (ipv4IsLoopback)
                        bind = null;
                    if (ipv6IsLoopback)
                        bindipv6 = null;
                }
            }

            if (bind != null) {
                // it can only be IPv4
                short[] ipfamily = new short[family.length];
                for (int i=0; i<ipfamily.length; i++)
                    ipfamily[i] = 2;
                al.add(new Acceptor_impl(
                           bind, host, ipfamily, port, backlog, context_data));
            }

            // resolve all bindipv6.
            if (bindipv6 != null) {
                if (ipAddresses != null) {
                    // One acceptor is added per IPv6 address of the resolved bind name. Each is
                    // bound to that numeric address and uses it as its only host name. If no
                    // address is IPv6, this loop adds nothing.
                    for (int i=0; i<ipAddresses.length; i++) {
                        InetAddress ia = ipAddresses[i];
                        if( ia instanceof Inet6Address ) {
                            short[] ipfamily = new short[1];
                            ipfamily[0] = 6;
                            String[] hname = new String[1];
                            hname[0] = ia.getHostAddress();
                            al.add(new Acceptor_impl(
                                       ia.getHostAddress(),
                                       hname, 
                                       ipfamily, port, backlog, context_data));
                        }
                    }
                }     
                else {
                    // we never resolved name, because it only came from
                    // the bindipv6 parameter
                    short[] ipfamily = new short[1];
                    // A bindipv6 value given directly is used unresolved, both as the bind address
                    // and as the single advertised host name.
                    String[] hname = new String[1];
                    ipfamily[0] = 6;
                    hname[0] = bindipv6;
                    al.add(new Acceptor_impl(
                               bindipv6,
                               hname, 
                               ipfamily, port, backlog, context_data));
                }
            }
        }

        // The order is the single or IPv4 acceptor first, then the IPv6 acceptors in resolver
        // order.
        return (Acceptor[]) al.toArray(new Acceptor[al.size()]);
    }

    public AccFactory_impl(Manager manager)
    {
        // The manager is kept only for the context lookup in create_acceptors.
        manager_ = manager;
        info_ = new AccFactoryInfo_impl();
    }

    private AccFactoryInfo_impl info_;
    /**
     * Its type is the interface, but create_acceptors casts it to Manager_impl.
     */
    private Manager manager_;
}
