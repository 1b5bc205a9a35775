/*
 * Builds a small certificate set with the JDK keytool in a temporary directory: a CA, an unrelated
 * second CA, and a server key whose certificate the CA signs. It exports the server's private key
 * and writes a passphrase file, picks a free port, and starts the data server with the SSL
 * settings passed as JVM options. A silent plain socket holds a connection open while a trusted
 * client calls; then the test checks that closing the client's ORB raises nothing and that
 * untrusted and plain clients fail with COMM_FAILURE.
 */
package com.dranetor.enterprise.ocaframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;

import OCA.OCAjavaserver.JavaServer;
import OCA.OCAjavaserver.JavaServerError;
import OCA.OCAjavaserver.JavaServerErrorInfoHolder;
import OCA.OCAjavaserver.JavaServerHelper;

import com.dranetor.data.javaserver.JavaServerProcess;
import com.dranetor.thirdparty.org.omg.CORBA.COMM_FAILURE;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

/**
 * SSL on the bundled ORB: the Java data server started with SSL settings and an ORB port listens on
 * that port and answers a client whose ORB is set up the way ServiceMgr does it (OCIParameters, ORB
 * init, SSLConfig), while another client connects and sends nothing; the client closes without
 * error; the server refuses a client that does not trust the server's certificate and one that
 * connects without SSL.
 */
public class SSLJobTest
{
    private static void keytool(File dir, String... args) throws Exception
    {
        String[] cmd = new String[args.length + 1];
        cmd[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // keytool's combined output becomes the failure message when it exits nonzero.
        assertEquals(out, 0, p.waitFor());
    }

    private static void newKey(File dir, String alias, String dname) throws Exception
    {
        // bc:c marks the key as a CA; the store is alias.p12 and the exported certificate
        // alias.pem.
        keytool(dir, "-genkeypair", "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-dname", dname,
            "-ext", "bc:c", "-validity", "2", "-storetype", "PKCS12", "-keystore", alias + ".p12", "-storepass", "changeit");
        keytool(dir, "-exportcert", "-rfc", "-alias", alias, "-keystore", alias + ".p12", "-storepass", "changeit", "-file", alias + ".pem");
    }

    /** The settings of an SSL process; trustedCert names the certificate it trusts. */
    private static Properties settings(File dir, String trustedCert)
    {
        // Server and clients share these settings; only trustedCert differs between them.
        Properties props = new Properties();
        props.setProperty(IServiceMgr.ORB_OCI_PROTOCOL, "ssl");
        props.setProperty("certDir", dir.getPath());
        props.setProperty("sslCert", "server.pem");
        props.setProperty("sslKey", "server.key");
        props.setProperty("passphrase", "passphrase.txt");
        props.setProperty("trustedCert", trustedCert);
        return props;
    }

    private static ORB clientORB(Properties props) throws Exception
    {
        OCIParameters params = new OCIParameters(props);
        ORB orb = ORB.init(new String[0], props);
        // SSLConfig runs on the ORB already created by ORB.init, with the parsed parameters and no
        // extra arguments.
        new SSLConfig().initializeSSL(orb, params, new String[0]);
        return orb;
    }

    private static JavaServer client(Properties props, String ior) throws Exception
    {
        return JavaServerHelper.narrow(clientORB(props).string_to_object(ior));
    }

    private static JavaServerError initSession(JavaServer server)
    {
        return server.initSession("com.dranetor.data.jdbc.CRDB_JDBCImpl", "JDBC", new JavaServerErrorInfoHolder());
    }

    @Test
    public void dataServerAnswersTrustedSSLClientsOnly() throws Exception
    {
        File dir = Files.createTempDirectory("ssl").toFile();
        newKey(dir, "ca", "CN=Test CA");
        newKey(dir, "other", "CN=Other CA");
        // The CN is the address every client below connects to.
        newKey(dir, "server", "CN=127.0.0.1");
        keytool(dir, "-certreq", "-alias", "server", "-keystore", "server.p12", "-storepass", "changeit", "-file", "server.csr");
        // Overwrites the self-signed server.pem that newKey exported with one signed by the CA.
        keytool(dir, "-gencert", "-rfc", "-alias", "ca", "-keystore", "ca.p12", "-storepass", "changeit",
            "-infile", "server.csr", "-outfile", "server.pem");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(dir, "server.p12")))
        {
            keys.load(in, "changeit".toCharArray());
        }
        // Writes the encoded private key bytes from the keystore as server.key.
        Files.write(new File(dir, "server.key").toPath(), keys.getKey("server", "changeit".toCharArray()).getEncoded());
        // The passphrase file holds the keystore password followed by a newline.
        Files.write(new File(dir, "passphrase.txt").toPath(), "changeit\n".getBytes(StandardCharsets.US_ASCII));

        int port;
        try (ServerSocket free = new ServerSocket(0))
        {
            // The socket closes at the end of the block, leaving the port free for the server to
            // bind.
            port = free.getLocalPort();
        }
        StringBuilder opts = new StringBuilder("-D" + IServiceMgr.ORB_PORT + "=" + port);
        // Each setting becomes one -Dkey=value option, separated by spaces.
        settings(dir, "ca.pem").forEach((k, v) -> opts.append(" -D").append(k).append('=').append(v));
        try (JavaServerProcess process = new JavaServerProcess(opts.toString());
             Socket silent = new Socket("127.0.0.1", port))
        {
            // The silent client is dropped after a while, so that a server waiting on it answers late
            Timer timer = new Timer(true);
            // Closes the silent socket after 20 seconds; the timer is a daemon, so it cannot keep
            // the JVM alive.
            timer.schedule(new TimerTask() { public void run() { try { silent.close(); } catch (Exception e) { } } }, 20000);
            ORB orb = clientORB(settings(dir, "ca.pem"));
            long start = System.currentTimeMillis();
            assertEquals(JavaServerError.JavaServerErr_NoError, initSession(JavaServerHelper.narrow(orb.string_to_object(process.ior))));
            // 10 seconds is below the timer's 20, so an answer this fast cannot have waited for
            // the silent socket to close.
            assertTrue("a silent client held up the answer", System.currentTimeMillis() - start < 10000);
            timer.cancel();
            List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
            // Exceptions thrown on ORB threads during destroy are collected, then the default
            // handler is reset.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
            orb.destroy();
            Thread.setDefaultUncaughtExceptionHandler(null);
            assertEquals("closing over SSL", new ArrayList<Throwable>(), uncaught);
            try
            {
                // This client trusts only other.pem, while the server's certificate is signed by
                // ca, so the handshake fails.
                initSession(client(settings(dir, "other.pem"), process.ior));
                fail("a client that does not trust the server's certificate got an answer");
            }
            catch (COMM_FAILURE expected)
            {
            }
            try
            {
                // process.server belongs to the ORB that JavaServerProcess creates with empty
                // properties, so it speaks without SSL.
                initSession(process.server);
                fail("a client without SSL got an answer");
            }
            catch (COMM_FAILURE expected)
            {
            }
        }
    }
}
