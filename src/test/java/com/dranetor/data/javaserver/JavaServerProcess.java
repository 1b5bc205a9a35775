package com.dranetor.data.javaserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbLogonInfo;
import OCA.OCAdbdll.DbLogonInfoHolder;
import OCA.OCAjavaserver.JavaServer;
import OCA.OCAjavaserver.JavaServerError;
import OCA.OCAjavaserver.JavaServerErrorInfoHolder;
import OCA.OCAjavaserver.JavaServerHelper;

import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

/**
 * Starts the Java data server the way the README does, through the stand-in parent launcher
 * stubs/bin/boe_javaserver, and connects to it over CORBA with the IOR the server writes.
 */
public class JavaServerProcess implements AutoCloseable
{
    public static final String SEP = "\u0006";

    private final Process process;
    private final ORB orb;
    public final JavaServer server;
    public final String ior;

    public JavaServerProcess() throws Exception
    {
        this(null);
    }

    /** javaServerOpts: the server's JVM options (the launcher's JAVA_SERVER_OPTS), or null. */
    public JavaServerProcess(String javaServerOpts) throws Exception
    {
        File root = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (!new File(root, "stubs/bin/boe_javaserver").exists())
            root = root.getParentFile();
        File dir = Files.createTempDirectory("javaserver").toFile();
        ProcessBuilder pb = new ProcessBuilder(new File(root, "stubs/bin/boe_javaserver").getPath(), dir.getPath(), "120");
        pb.environment().put("CLASSPATH", System.getProperty("java.class.path"));
        if (javaServerOpts != null)
            pb.environment().put("JAVA_SERVER_OPTS", javaServerOpts);
        pb.redirectErrorStream(true);
        pb.redirectOutput(new File(dir, "server.out"));
        process = pb.start();
        File iorFile = new File(dir, "javaserver_" + process.pid() + ".ior");
        for (int i = 0; i < 600 && !iorFile.exists() && process.isAlive(); i++)
            Thread.sleep(100);
        if (!iorFile.exists())
            throw new IllegalStateException("no IOR file; server output: "
                + new String(Files.readAllBytes(new File(dir, "server.out").toPath()), StandardCharsets.UTF_8));
        ior = new String(Files.readAllBytes(iorFile.toPath()), StandardCharsets.US_ASCII).trim();
        orb = ORB.init(new String[0], new Properties());
        server = JavaServerHelper.narrow(orb.string_to_object(ior));
    }

    /** initSession for a driver class; the driver type is what logon properties name as JavaServerType. */
    public void initSession(String className, String driverType)
    {
        JavaServerErrorInfoHolder err = new JavaServerErrorInfoHolder();
        JavaServerError e = server.initSession(className, driverType, err);
        if (e != JavaServerError.JavaServerErr_NoError)
            throw new IllegalStateException(err.value.errmsg);
    }

    /** DbLogonServer with the given logon properties (name=value pairs). */
    public DbError logon(String properties, IntHolder serverHandle, DbErrorInfoHolder err)
    {
        DbLogonInfo info = new DbLogonInfo(properties, new byte[] { 0 });
        return server.DbLogonServer(info, new DbLogonInfoHolder(), "", "en", serverHandle, err);
    }

    public void close()
    {
        process.descendants().forEach(ProcessHandle::destroy);
        process.destroy();
        orb.destroy();
    }
}
