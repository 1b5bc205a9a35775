/*
 * Runs ProgramWrapper in a child JVM for each call and checks its exit status and output. run
 * builds the command from the current java.home and class path, so the child can load NoteProgram
 * and TitleProgram from the test classes. It returns the status together with the captured
 * standard output, and assertError reads the two error lines from that output. A session opened
 * once before the tests supplies the store that commits the program object and a fresh logon token
 * for each child run.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.program.IProgram;
import com.dranetor.sdk.occa.StandInLogon;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ProgramWrapper started the way the job server starts it: a JVM running its main with the logon
 * token, the program object's id, the program class and the program's arguments. It logs on to
 * the CMS stand-in with the token and runs the class; bad arguments end the process with status 1
 * and the PROCPROGRAM error codes on standard output.
 */
public class ProgramWrapperTest
{
    private static IEnterpriseSession s_session;
    private static IInfoStore s_store;

    @BeforeClass
    public static void logon() throws Exception
    {
        s_session = StandInLogon.logon();
        s_store = (IInfoStore) s_session.getService("InfoStore");
    }

    @AfterClass
    public static void logoff() throws Exception
    {
        s_session.logoff();
    }

    /**
     * Each child process logs on with the token it is given, so a new token is made for every run.
     */
    private static String token() throws Exception
    {
        return s_session.getLogonTokenMgr().createLogonToken("", 10, 10);
    }

    /** Exit status and standard output of a ProgramWrapper process. */
    static String[] run(String... args) throws Exception
    {
        List<String> command = new ArrayList<String>(Arrays.asList(
            System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path"), ProgramWrapper.class.getName()));
        command.addAll(Arrays.asList(args));
        // Standard output goes to a file, so the child never waits on an unread pipe, and the
        // output can still be read after a timeout.
        File out = File.createTempFile("programwrapper", ".out");
        Process process = new ProcessBuilder(command).redirectOutput(out).start();
        // A child that runs past 120 seconds is killed, and the test fails with whatever output it
        // had written.
        if (!process.waitFor(120, TimeUnit.SECONDS))
        {
            process.destroyForcibly();
            fail("ProgramWrapper did not end: " + new String(Files.readAllBytes(out.toPath()), "UTF-8"));
        }
        // Index 0 is the exit status as text and index 1 the output, which is how assertError and
        // the success checks read the result.
        return new String[] { Integer.toString(process.exitValue()), new String(Files.readAllBytes(out.toPath()), "UTF-8") };
    }

    private static void assertError(String code, String[] result)
    {
        assertEquals("1", result[0]);
        // Splitting on an optional carriage return handles both kinds of line ending.
        String[] lines = result[1].split("\\r?\\n");
        assertEquals("PROCPROGRAM:PROGRAM_ERROR", lines[0]);
        assertEquals(code, lines[1]);
    }

    @Test
    public void runsProgramsAfterLogonWithTheToken() throws Exception
    {
        IInfoObjects objects = s_store.newInfoObjectCollection();
        IProgram program = (IProgram) objects.add(IProgram.KIND);
        program.setTitle("Nightly export");
        s_store.commit(objects);
        String id = Integer.toString(program.getID());

        File out = File.createTempFile("program", ".txt");
        // ProcessBuilder passes each list entry as a single argument, so "b c" reaches the program
        // intact and is written back as one line.
        String[] result = run(token(), id, NoteProgram.class.getName(), out.getPath(), "a", "b c");
        // The child's output is the assertion message, so a nonzero status shows what it printed.
        assertEquals(result[1], "0", result[0]);
        assertEquals(Arrays.asList("a", "b c"), Files.readAllLines(out.toPath()));

        // TitleProgram writes the title of the object named by the id argument, which shows that
        // the wrapper looked up the committed program.
        result = run(token(), id, TitleProgram.class.getName(), out.getPath());
        assertEquals(result[1], "0", result[0]);
        assertEquals(Arrays.asList("Nightly export"), Files.readAllLines(out.toPath()));

        // Token and class are valid here and only the id is expected to name no object.
        assertError("65174", run(token(), "999999", TitleProgram.class.getName(), out.getPath()));
    }

    @Test
    public void badArgumentsGiveTheProcProgramErrors() throws Exception
    {
        // Each call breaks one argument: the class argument is missing, it names no loadable
        // class, it names a class that implements no program interface, or the token is not a
        // logon token.
        assertError("65168", run("token", "123"));
        assertError("65169", run("token", "123", "no.such.ProgramClass"));
        assertError("65170", run("token", "123", "java.lang.String"));
        assertError("65171", run("not-a-logon-token", "123", NoteProgram.class.getName()));
    }
}
