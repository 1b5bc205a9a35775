/*
 * Copies FSSL command-line options into a Properties object under the same ooc.fssl. keys that
 * Config later reads, and returns the arguments that remain. validate_properties walks a
 * Properties object and logs a warning for each ooc.fssl. key it does not recognize; unknown keys
 * are only reported, never rejected.
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

import com.dranetor.thirdparty.com.ooc.OB.Assert;
import com.dranetor.thirdparty.com.ooc.OB.OptionFilter;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.util.Enumeration;
import java.util.Properties;

public final class Util
{
    private
    Util()
    {
    }

    /**
     * Parse command-line arguments.
     *
     * @param orb the ORB.
     * @param args the command-line arguments.
     * @param init a Properties object for receiving FSSL properties.
     * @return an array of the remaining command-line arguments.
     **/
    public static String[]
    parse_args(ORB orb, String[] args, Properties init)
    {
	// Results are written into init, so the caller must supply it.
	Assert._OB_assert(init != null);

	// The cast throws ClassCastException if orb is not an instance of this ORB class.
	com.dranetor.thirdparty.com.ooc.CORBA.ORB oborb =
	    (com.dranetor.thirdparty.com.ooc.CORBA.ORB)orb;
	com.dranetor.thirdparty.com.ooc.OB.Logger logger = oborb.logger();

	//
	// Parse command line options
	//
	OptionFilter optionFilter =
	    new OptionFilter("com.dranetor.thirdparty.com.ooc.FSSL.init",
			     "-FSSL");
	// The count is how many values follow each option: one-value options read value[0], while
	// numeric and version take none and never read value.
	optionFilter.add("port", 1);
	optionFilter.add("host", 1);
	optionFilter.add("numeric", 0);
	optionFilter.add("bind", 1);
	optionFilter.add("bindipv6", 1);
	optionFilter.add("backlog", 1);
	optionFilter.add("ipv4", 1);
	optionFilter.add("ipv6", 1);
	optionFilter.add("version", 0);

	OptionFilter.Option[] options =
	    optionFilter.parse(logger, args);
	for(int i = 0; i < options.length; i++)
	{
	    String name = options[i].name;
	    String[] value = options[i].value;

	    if(name.equals("port"))
	    {
		init.put("ooc.fssl.port", value[0]);
	    }
	    else if(name.equals("host"))
	    {
		init.put("ooc.fssl.host", value[0]);
	    }
	    else if(name.equals("numeric"))
	    {
		// Numeric carries no value, so its presence stores "true", the exact string Config
		// compares against.
		init.put("ooc.fssl.numeric", "true");
	    }
	    else if(name.equals("ipv4"))
	    {
		init.put("ooc.fssl.ipv4", value[0]);
	    }
	    else if(name.equals("ipv6"))
	    {
		init.put("ooc.fssl.ipv6", value[0]);
	    }
	    else if(name.equals("seed"))
	    {
		// the seed option is ignored
	    }
	    else if(name.equals("bind"))
	    {
		init.put("ooc.fssl.bind", value[0]);
	    }
	    else if(name.equals("bindipv6"))
	    {
		init.put("ooc.fssl.bindipv6", value[0]);
	    }
	    else if(name.equals("backlog"))
	    {
		init.put("ooc.fssl.backlog", value[0]);
	    }
	    else if(name.equals("version"))
	    {
		logger.info(Version.version);
	    }
	}

	// The options handled above are removed from args, so callers see only the rest.
	return optionFilter.filter(args);
    }

    public static void
    validate_properties(ORB orb, Properties info)
    {
	com.dranetor.thirdparty.com.ooc.CORBA.ORB oborb =
	    (com.dranetor.thirdparty.com.ooc.CORBA.ORB)orb;
	com.dranetor.thirdparty.com.ooc.OB.Logger logger = oborb.logger();

        for(Enumeration i = info.propertyNames(); i.hasMoreElements();)
        {
	    String key = (String)i.nextElement();
	    // Keys outside the ooc.fssl. prefix are skipped without any warning.
	    if(!key.startsWith("ooc.fssl."))
	    {
		continue;
	    }

	    String value = info.getProperty(key);
	    Assert._OB_assert(value != null);

	    // Any acceptor-specific key is accepted by prefix alone, whatever follows acceptor.
	    if(key.equals("ooc.fssl.port") ||
	       key.equals("ooc.fssl.host") ||
	       key.equals("ooc.fssl.numeric") ||
	       key.equals("ooc.fssl.seed") ||
	       key.equals("ooc.fssl.bind") ||
	       key.equals("ooc.fssl.bindipv6") ||
	       key.equals("ooc.fssl.backlog") ||
	       key.equals("ooc.fssl.trace") ||
	       key.startsWith("ooc.fssl.acceptor.") ||
	       key.equals("ooc.fssl.add_protocol_policy") ||
	       key.equals("ooc.fssl.init_oci"))
	    {
		continue;
	    }

	    logger.warning("FSSL: unknown property `" + key + "'");
	}
    }
}
