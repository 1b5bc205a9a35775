package com.dranetor.thirdparty.com.ooc.FSSL;

import com.dranetor.thirdparty.com.ooc.OCI.Param;
import com.dranetor.thirdparty.org.omg.CORBA.INITIALIZE;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringSeqHelper;

import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Collects OCI parameters from properties. Each parameter name appears once, so a later parse of
 * the same setting overwrites the earlier value.
 */
public final class Config
{
    //
    // Returns the OCI parameter with the given name; adds a new
    // parameter if a parameter with the given name does not exist
    //
    private Param
    findParam(String name)
    {
        for(int i = 0; i < params_.size(); i++)
        {
            Param p = (Param)params_.elementAt(i);
            if(p.name.equals(name))
            {
                return p;
            }
        }

        // An unknown name is appended with an empty Any from orb_, so getParams() lists parameters
        // in first-seen order.
        Param param = new Param(name, orb_.create_any());
        params_.addElement(param);
        return param;
    }

    //
    // Parse the host list from props_[prop]
    //
    private	void
    parseHost(String prop)
    {
        String value = props_.getProperty(prop);
        if(value != null)
        {
            //
            // Split the hosts wherever we see a blank or comma.
            //
            StringTokenizer tokenizer = new StringTokenizer(value, " ,");
            // A value made only of separators, such as " , ", yields zero tokens and is rejected
            // below.
            int count = tokenizer.countTokens();

            if(count == 0)
            {
                String err = prop + ": no hosts specified";
                logger_.error(err);
                throw new INITIALIZE(err);
            }

            String[] hosts = new String[count];
            int n = 0;
            while(tokenizer.hasMoreTokens())
            {
                hosts[n++] = tokenizer.nextToken();
            }

            Param param = findParam("host");
            StringSeqHelper.insert(param.value, hosts);
        }
    }

    //
    // Parse the port from props_[prop]
    //
    private	void
    parsePort(String prop)
    {
        String value = props_.getProperty(prop);
        if(value != null)
        {
            // A non-numeric value throws NumberFormatException rather than INITIALIZE.
            int po = Integer.parseInt(value);
            short port;
            // Zero and anything above 65535 are rejected.
            if(po < 1 || po > 65535)
            {
                String err = prop + ": port must be between 1 and 65535";
                logger_.error(err);
                throw new INITIALIZE(err);
            }
            else if(po >= 32768)
            {
                // Folds into the signed short with the same bits as the unsigned port: 65535
                // becomes -1 and 32768 becomes -32768.
                port = (short)(po - 65535 - 1);
            }
            else
            {
                port = (short)po;
            }

            Param param = findParam("port");
            param.value.insert_ushort(port);
        }
    }

    //
    // Parse the backlog from props_[prop]
    //
    private	void
    parseBacklog(String prop)
    {
        String value = props_.getProperty(prop);
        if(value != null)
        {
            int b = Integer.parseInt(value);
            short backlog;
            if(b < 0)
            {
                String err = prop + ": backlog must be between 0 and 65535";
                logger_.error(err);
                throw new INITIALIZE(err);
            }
            else if(b >= 32768)
            {
                // Same fold as the port: 40000 becomes -25536, which insert_ushort carries as
                // 40000.
                backlog = (short)(b - 65535 - 1);
            }
            else
            {
                backlog = (short)b;
            }

            Param param = findParam("backlog");
            param.value.insert_ushort(backlog);
        }
    }

    //
    // Parse the bind address from props_[prop]
    //
    private	void
    parseBind(String prop)
    {
        String value = props_.getProperty(prop);
        if(value != null)
        {
            // Trimming makes a whitespace-only address count as empty.
            String addr = value.trim();
            if(addr.length() == 0)
            {
                String err = prop + ": no address specified";
                logger_.error(err);
                throw new INITIALIZE(err);
            }
            Param param = findParam("bind");
            param.value.insert_string(addr);
        }
    }

    //
    // Parse the IPv6 bind address from props_[prop]
    //
    private	void
    parseBindIPv6(String prop)
    {
        String value = props_.getProperty(prop);
        if(value != null)
        {
            String addr = value.trim();
            if(addr.length() == 0)
            {
                String err = prop + ": no address specified";
                logger_.error(err);
                throw new INITIALIZE(err);
            }
            Param param = findParam("bindipv6");
            param.value.insert_string(addr);
        }
    }

    //
    // Parse the numeric flag from props_[prop]
    //
    private	void parseNumeric(String prop)
    {
        String value = props_.getProperty(prop);
        if(value != null)
        {
            // Only the exact lowercase "true" gives true. Any other present value, such as "TRUE"
            // or "yes", stores false and overrides an earlier true.
            boolean numeric = value.equals("true");
            Param param = findParam("numeric");
            param.value.insert_boolean(numeric);
        }
    }

    //
    // Parse the ipv4 flag from props_[prop]
    //
    private	void parseIPv4(String prop)
    {
        String value = props_.getProperty(prop);
        if(value != null)
        {
            boolean ipv4 = value.equals("true");
            Param param = findParam("ipv4");
            param.value.insert_boolean(ipv4);
        }
    }

    //
    // Parse the ipv6 flag from props_[prop]
    //
    private	void parseIPv6(String prop)
    {
        String value = props_.getProperty(prop);
        if(value != null)
        {
            boolean ipv6 = value.equals("true");
            Param param = findParam("ipv6");
            param.value.insert_boolean(ipv6);
        }
    }

    //
    // Constructor
    //
    public Config(Properties props, com.dranetor.thirdparty.com.ooc.OB.Logger logger)
    {
        props_ = props;
        logger_ = logger;
        // The ORB here is used only to create Any values for the parameters.
        orb_ = ORB.init();
        params_ = new Vector();
    }

    //
    // Return the OCI parameters that we'll be building
    //
    public Param[]
    getParams()
    {
        // Returns a copy, so callers cannot add to or reorder the internal list.
        Param[] result = new Param[params_.size()];
        params_.copyInto(result);
        return result;
    }

    //
    // Parse the default port, ipv4 and ipv6 configuration from props_
    //
    public void parseDefaultPort()
    {
        // Called by parseAll only for RootPOAManager, so other names never get these global port
        // and IP-family settings.
        parsePort("ooc.fssl.port");
        parseIPv4("ooc.fssl.ipv4");
        parseIPv6("ooc.fssl.ipv6");
    }

    //
    // Parse the default bind configuration from props_
    //
    public void parseDefaultBind()
    {
        parseBind("ooc.fssl.bind");
    }

    //
    // Parse the default bindipv6 configuration from props_
    //
    public void parseDefaultBindIPv6()
    {
        parseBindIPv6("ooc.fssl.bindipv6");
    }

    //
    // Parse the default configuration from props_
    //
    public void parseDefaults()
    {
        //
        // Look up the default host and numeric setting
        //
        parseHost("ooc.fssl.host");
        // Host and numeric are global for every name, unlike port and bind.
        parseNumeric("ooc.fssl.numeric");

        //
        // Parse the default backlog setting
        //
        parseBacklog("ooc.fssl.backlog");
    }

    //
    // Parse the configuration for the given name from props_
    //
    public void parseForName(String name)
    {
        //
        // Look up properties specific to the name and add
        // to the OCI parameter list
        //
        String rootKey = "ooc.fssl.acceptor." + name + ".";
        String prop;

        // Parsed after the defaults, so each name-specific key overwrites the default Param of the
        // same name.
        prop = rootKey + "host";
        parseHost(prop);

        prop = rootKey + "numeric";
        parseNumeric(prop);

        prop = rootKey + "port";
        parsePort(prop);

        prop = rootKey + "backlog";
        parseBacklog(prop);

        prop = rootKey + "bind";
        parseBind(prop);

        prop = rootKey + "bindipv6";
        parseBindIPv6(prop);
    }

    //
    // Parse the entire configuration (defaults and configuration
    // corresponding to name) into OCI parameters; calls into
    // parseDefaults() and parseForName()
    //
    public void parseAll(String name)
    {
        parseDefaults();

        // Only the root POA manager inherits the global port and bind settings. Other names get
        // them only from their acceptor keys.
        if(name.equals("RootPOAManager"))
        {
            parseDefaultPort();
            parseDefaultBind();
            parseDefaultBindIPv6();
        }

        // Must come last so name-specific values win over the defaults.
        parseForName(name);
    }

    private Properties props_;
    private com.dranetor.thirdparty.com.ooc.OB.Logger logger_;
    private ORB orb_;
    private Vector params_; // OCI parameters
}
