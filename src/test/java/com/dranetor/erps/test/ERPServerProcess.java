package com.dranetor.erps.test;

import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * Starts one of the ERP servers the way its start command does (Starter main with -SVRconfig on a
 * settings file, in its own JVM), fetches its IOR from the IOR port and stops it with q on standard input.
 */
public class ERPServerProcess
{
    private final Process m_Process;
    private final File m_Log;
    private final int m_IORPort;
    private final String m_Kind;

    /** Writes the settings lines to a file and starts the Starter class on it. */
    public ERPServerProcess(String starterClass, String kind, int iorPort, String... settings) throws Exception
    {
        // Each server gets its own temporary directory for its settings and log, and the directory
        // is also its working directory.
        File dir = Files.createTempDirectory("erps").toFile();
        File ini = new File(dir, "server.ini");
        PrintStream ps = new PrintStream(new FileOutputStream(ini), true, "UTF-8");
        // Server_Type and IOR_Port always come first, followed by the caller's lines in the order
        // given.
        ps.println("Server_Type=" + kind);
        ps.println("IOR_Port=" + iorPort);
        for (String line : settings)
        {
            ps.println(line);
        }
        ps.close();
        m_Log = new File(dir, "server.log");
        m_IORPort = iorPort;
        m_Kind = kind;
        StringBuilder cp = new StringBuilder();
        // Under Surefire, java.class.path may hold only its booter jar, so the test class path
        // property is preferred when it is set.
        for (String entry : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")).split(File.pathSeparator))
        {
            // Entries are made absolute because the child JVM runs in the temporary directory,
            // where relative entries would resolve differently.
            cp.append(cp.length() > 0 ? File.pathSeparator : "").append(new File(entry).getAbsolutePath());
        }
        // The child JVM is started from the same Java installation that runs the tests.
        ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                                               "-cp", cp.toString(), starterClass, "-SVRconfig", ini.getPath());
        pb.directory(dir);
        // Standard output and error both go to the log file. log() shows it when no IOR comes.
        pb.redirectErrorStream(true);
        pb.redirectOutput(m_Log);
        m_Process = pb.start();
    }

    public static int freePort() throws IOException
    {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    public int iorPort()
    {
        return m_IORPort;
    }

    /** A client ORB on the shaded ORB, as the servers use it. */
    public static ORB clientORB()
    {
        Properties props = new Properties();
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORB");
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBSingletonClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORBSingleton");
        return ORB.init(new String[0], props);
    }

    /**
     * Asks the IOR port for the server's IOR (send the server kind, read a 4-byte big-endian length and
     * the IOR), retrying while the server starts.
     */
    public String fetchIOR() throws Exception
    {
        // Sixty seconds for the server to start listening on the IOR port.
        long end = System.currentTimeMillis() + 60000;
        for (;;)
        {
            try
            {
                Socket sock = new Socket("localhost", m_IORPort);
                try
                {
                    sock.getOutputStream().write(m_Kind.getBytes(StandardCharsets.US_ASCII));
                    sock.getOutputStream().flush();
                    DataInputStream in = new DataInputStream(sock.getInputStream());
                    // readInt reads 4 bytes big-endian: 00 00 01 00 announces a 256-byte IOR.
                    // readFully then waits for all of it.
                    byte[] ior = new byte[in.readInt()];
                    in.readFully(ior);
                    return new String(ior, StandardCharsets.US_ASCII);
                }
                finally
                {
                    sock.close();
                }
            }
            catch (IOException e)
            {
                // A dead server fails at once with its log; a live one is retried until the
                // deadline.
                if (!m_Process.isAlive() || System.currentTimeMillis() > end)
                {
                    throw new IllegalStateException("No IOR from the server; its log:\n" + log(), e);
                }
                // With 300 ms between tries, the 60 s deadline allows at most about 200 attempts.
                Thread.sleep(300);
            }
        }
    }

    /** Sends q on standard input and returns whether the server ended within the time given. */
    public boolean quit() throws Exception
    {
        // A process that has already ended counts as not stopping on q.
        if (!m_Process.isAlive())
        {
            return false;
        }
        OutputStream in = m_Process.getOutputStream();
        in.write("q\n".getBytes(StandardCharsets.US_ASCII));
        in.flush();
        // After 60 s the process is killed forcibly, so no JVM outlives the test. quit() then
        // still returns false.
        boolean ended = m_Process.waitFor(60, TimeUnit.SECONDS);
        if (!ended)
        {
            m_Process.destroyForcibly();
        }
        return ended;
    }

    public String log() throws IOException
    {
        return new String(Files.readAllBytes(m_Log.toPath()), StandardCharsets.UTF_8);
    }
}
