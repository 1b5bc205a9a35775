package com.dranetor.enterprise.ocaframework;

import static org.junit.Assert.assertEquals;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.rmi.CORBA.Util;

import org.junit.Test;

/**
 * The ORB port of a program that sets a request port range on EnterpriseConfig before its first
 * ServiceMgr: it listens on the first free port of the range, and answers calls there, first calls
 * arriving together too; bound to loopback, every listener of it is on loopback, and the bundled
 * ORB's RMI layer has one of them.
 */
public class RequestPortTest
{
    /** The program: sets the range, serves an object on ServiceMgr's ORB and prints its IOR. */
    public static void main(String[] args) throws Exception
    {
        // The range has to be set before the first getServiceMgr, which creates the ORB.
        EnterpriseConfig.getEnterpriseConfig().setLowerRequestPort(Integer.parseInt(args[0]));
        EnterpriseConfig.getEnterpriseConfig().setUpperRequestPort(Integer.parseInt(args[1]));
        ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        root.the_POAManager().activate();
        // The IOR is the program's first line of output; the test waits for it.
        System.out.println(orb.object_to_string(root.servant_to_reference(new ServiceMgrFactoryTest.CategoryServant())));
        // Blocks and serves until the process is destroyed.
        orb.run();
    }

    @Test
    public void programListensOnFirstFreePortOfItsRange() throws Exception
    {
        // A busy port followed by a free one
        ServerSocket busy;
        int free;
        // Repeats until port p is held by busy and p + 1 was free when probed; the probe is closed
        // at once, so p + 1 is free only as of the probe.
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
        // The range is p..p+1 with p held, so the program must skip p and listen on p+1; it is
        // bound to loopback and its stderr is discarded.
        Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "-D" + IServiceMgr.ORB_BIND + "=127.0.0.1",
            RequestPortTest.class.getName(), String.valueOf(busy.getLocalPort()), String.valueOf(free))
            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Clients with a connection each; this JVM's own RMI state is made first, so that only the
        // program's first calls arrive together
        Util.createValueHandler().getRunTimeCodeBase();
        // Each client has its own ORB, hence its own connection.
        ORB[] clients = new ORB[16];
        for (int i = 0; i < clients.length; i++)
            clients[i] = ORB.init(new String[0], new Properties());
        ExecutorService calls = Executors.newFixedThreadPool(clients.length);
        try
        {
            // Reading the first line waits until the program's ORB is ready.
            String ior = new BufferedReader(new InputStreamReader(program.getInputStream())).readLine();
            new Socket("127.0.0.1", free).close();
            // Releases all 16 calls at the same moment.
            CyclicBarrier together = new CyclicBarrier(clients.length);
            List<Future<Boolean>> answers = new ArrayList<Future<Boolean>>();
            for (ORB client : clients)
            {
                com.dranetor.thirdparty.org.omg.CORBA.Object target = client.string_to_object(ior);
                answers.add(calls.submit(() -> {
                    together.await();
                    return target._non_existent();
                }));
            }
            for (Future<Boolean> answer : answers)
                assertFalse(answer.get());
            // the root POA manager's listener and the RMI layer's
            int listeners = 0;
            // ss lists listening TCP sockets with owning processes and no header line; the fourth
            // column is the local address.
            Process ss = new ProcessBuilder("ss", "-tlnpH").start();
            for (String line : new String(ss.getInputStream().readAllBytes()).split("\n"))
                if (line.contains("pid=" + program.pid() + ","))
                {
                    assertTrue(line, line.split("\\s+")[3].contains("127.0.0.1"));
                    listeners++;
                }
            assertEquals(2, listeners);
        }
        finally
        {
            // busy stays open until the end, so the range's first port stays taken while the
            // program runs.
            busy.close();
            calls.shutdown();
            // the program first, so that each client's destroy finds its connection closed
            program.destroy();
            program.waitFor();
            for (ORB client : clients)
                client.destroy();
        }
    }
}
