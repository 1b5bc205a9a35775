/*
 * Stand-in for the ORBacus FSSL plug-in's entry class com.ooc.FSSL.FSSL (missing from the bundled
 * ORB, Apache Yoko): reads certificate, key and pass phrase files, names the ciphers and
 * initializes the Manager of a provider. The ORB's SSL transport (OCI.fssliop, the ORB's IIOP
 * transport over FSSLConnectionHelper) finds the Manager of its ORB here and uses its context.
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

public final class FSSL
{
    private
    FSSL()
    {
    }

    //
    // The ciphers (cipher suites with RSA key exchange)
    //
    public static final int RSA_WITH_3DES_EDE_CBC_SHA = 1;
    public static final int RSA_WITH_AES_128_CBC_SHA = 2;
    public static final int RSA_WITH_AES_256_CBC_SHA = 3;

    //
    // Initializes FSSL for the ORB: parses the -FSSL options of args
    // into props, checks the ooc.fssl.* properties and gives the
    // provider's manager
    //
    public static Manager
    init(ORB orb, String[] args, FSSLImpl impl, Properties props)
    {
        Util.parse_args(orb, args, props);
        Util.validate_properties(orb, props);
        int trace = Integer.parseInt(props.getProperty("ooc.fssl.trace", "0"));
        Manager_impl manager = new Manager_impl(impl, new Logger(((com.dranetor.thirdparty.com.ooc.CORBA.ORB)orb).logger(), trace));
        synchronized(managers_)
        {
            managers_.put(orb, manager);
        }
        return manager;
    }

    //
    // The Manager that FSSL.init last gave for the ORB; null if none
    //
    public static Manager_impl
    _FSSL_getManager(ORB orb)
    {
        synchronized(managers_)
        {
            return managers_.get(orb);
        }
    }

    private static final Map<ORB, Manager_impl> managers_ = new WeakHashMap<ORB, Manager_impl>();

    //
    // Returns the content of a file; BAD_PARAM if it can't be read
    //
    public static byte[]
    load_file(String name)
    {
        try
        {
            return Files.readAllBytes(Paths.get(name));
        }
        catch(IOException ex)
        {
            throw new BAD_PARAM("unable to read file `" + name + "': " + ex);
        }
    }

    //
    // Returns the content of a file without leading and trailing
    // white space (e.g. a pass phrase file's line end)
    //
    public static byte[]
    load_file_trim(String name)
    {
        byte[] data = load_file(name);
        int begin = 0;
        int end = data.length;
        while(begin < end && Character.isWhitespace((char)(data[begin] & 0xff)))
            begin++;
        while(end > begin && Character.isWhitespace((char)(data[end - 1] & 0xff)))
            end--;
        byte[] result = new byte[end - begin];
        System.arraycopy(data, begin, result, 0, result.length);
        return result;
    }

    public static byte[]
    string_to_PassPhrase(String s)
    {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static int[]
    get_RSA_ciphers()
    {
        return new int[] { RSA_WITH_3DES_EDE_CBC_SHA, RSA_WITH_AES_128_CBC_SHA,
                           RSA_WITH_AES_256_CBC_SHA };
    }
}
