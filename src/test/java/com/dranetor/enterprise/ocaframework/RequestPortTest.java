package com.dranetor.enterprise.ocaframework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import org.junit.Test;

/**
 * The ORB port of a program that sets a request port range on EnterpriseConfig before its first
 * ServiceMgr: it listens on the first free port of the range, and answers calls there; bound to
 * loopback, every listener of it (the bundled ORB's RMI layer's too, which a call starts) is on loopback.
 */
public class RequestPortTest
{
    /** The program: sets the range, serves an object on ServiceMgr's ORB and prints its IOR. */
    public static void main(String[] args) throws Exception
    {
        EnterpriseConfig.getEnterpriseConfig().setLowerRequestPort(Integer.parseInt(args[0]));
        EnterpriseConfig.getEnterpriseConfig().setUpperRequestPort(Integer.parseInt(args[1]));
        ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        root.the_POAManager().activate();
        System.out.println(orb.object_to_string(root.servant_to_reference(new ServiceMgrFactoryTest.CategoryServant())));
        orb.run();
    }

    @Test
    public void programListensOnFirstFreePortOfItsRange() throws Exception
    {
        // A busy port followed by a free one
        ServerSocket busy;
        int free;
        while (true)
        {
            busy = new ServerSocket(0);
            free = busy.getLocalPort() + 1;
            try (ServerSocket probe = new ServerSocket(free))
            {
                break;
            }
            catch (Exception e)
            {
                busy.close();
            }
        }
        Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "-D" + IServiceMgr.ORB_BIND + "=127.0.0.1",
            RequestPortTest.class.getName(), String.valueOf(busy.getLocalPort()), String.valueOf(free))
            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ORB client = ORB.init(new String[0], new Properties());
        try
        {
            String ior = new BufferedReader(new InputStreamReader(program.getInputStream())).readLine();
            new Socket("127.0.0.1", free).close();
            assertFalse(client.string_to_object(ior)._non_existent());
            Process ss = new ProcessBuilder("ss", "-tlnpH").start();
            for (String line : new String(ss.getInputStream().readAllBytes()).split("\n"))
                if (line.contains("pid=" + program.pid() + ","))
                    assertTrue(line, line.split("\\s+")[3].contains("127.0.0.1"));
        }
        finally
        {
            busy.close();
            client.destroy();
            program.destroy();
        }
    }
}
