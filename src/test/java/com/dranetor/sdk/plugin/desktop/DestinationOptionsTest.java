/*
 * Sets options on four destination plug-ins read from the CMS, copies them into the destinations
 * of a new program object, commits, queries the program back, and copies each destination into a
 * plug-in object queried again for comparison. The session and InfoStore are static, opened before
 * all tests and closed after them. The order of the prog id array fixes both the order the
 * destinations are added in and the index each one is read back at.
 */
package com.dranetor.sdk.plugin.desktop;

import static org.junit.Assert.assertEquals;

import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IDestination;
import com.dranetor.sdk.occa.infostore.IDestinationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.program.IProgram;
import com.dranetor.sdk.plugin.destination.diskunmanaged.IDiskUnmanaged;
import com.dranetor.sdk.plugin.destination.diskunmanaged.IDiskUnmanagedOptions;
import com.dranetor.sdk.plugin.destination.ftp.IFTP;
import com.dranetor.sdk.plugin.destination.ftp.IFTPOptions;
import com.dranetor.sdk.plugin.destination.managed.IManaged;
import com.dranetor.sdk.plugin.destination.managed.IManagedOptions;
import com.dranetor.sdk.plugin.destination.smtp.ISMTP;
import com.dranetor.sdk.plugin.destination.smtp.ISMTPOptions;
import com.dranetor.sdk.occa.StandInLogon;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The options of the destination plug-ins: taken from each plug-in object of the CMS stand-in, set
 * on a schedulable object's destinations, committed, read back and copied into the plug-in again.
 */
public class DestinationOptionsTest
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

    /** The destination plug-in's object, read from the CMS (clients cannot make one). */
    private static IDestinationPlugin plugin(String progID) throws Exception
    {
        // Exactly one object under that parent with the prog id as its name must match, otherwise
        // the assertion names the prog id.
        IInfoObjects found = s_store.query(
            "SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_PARENTID=29 AND SI_NAME='" + progID + "'");
        assertEquals(progID, 1, found.size());
        return (IDestinationPlugin) found.get(0);
    }

    @Test
    public void optionsSetOnAScheduleReadBack() throws Exception
    {
        IDestinationPlugin smtp = plugin(ISMTP.PROGID);
        // Options are changed on the plug-in's schedule options and reach the schedule only
        // through setFromPlugin below.
        ISMTPOptions smtpOptions = (ISMTPOptions) smtp.getScheduleOptions();
        smtpOptions.setServerName("mail.example");
        smtpOptions.setPort(2525);
        smtpOptions.setSenderAddress("reports@example.com");
        smtpOptions.setSubject("Nightly export");
        IDestinationPlugin ftp = plugin(IFTP.PROGID);
        IFTPOptions ftpOptions = (IFTPOptions) ftp.getScheduleOptions();
        ftpOptions.setServerName("ftp.example");
        ftpOptions.setPort(2121);
        ftpOptions.setUserName("uploader");
        IDestinationPlugin disk = plugin(IDiskUnmanaged.PROGID);
        ((IDiskUnmanagedOptions) disk.getScheduleOptions()).setUserName("writer");
        IDestinationPlugin managed = plugin(IManaged.PROGID);
        ((IManagedOptions) managed.getScheduleOptions()).setTargetObjectName("Export result");

        IInfoObjects objects = s_store.newInfoObjectCollection();
        IProgram program = (IProgram) objects.add(IProgram.KIND);
        program.setTitle("Delivered export");
        IDestinationPlugin[] plugins = { smtp, ftp, disk, managed };
        String[] progIDs = { ISMTP.PROGID, IFTP.PROGID, IDiskUnmanaged.PROGID, IManaged.PROGID };
        for (int i = 0; i < plugins.length; i++)
        {
            // add names the destination by prog id and setFromPlugin copies the plug-in's current
            // options into it, so each plug-in is configured before this loop.
            program.getSchedulingInfo().getDestinations().add(progIDs[i]).setFromPlugin(plugins[i]);
        }
        s_store.commit(objects);

        // queryBack reads the committed program by id, so the values checked come from the store.
        IProgram back = (IProgram) StandInLogon.queryBack(s_store, program.getID());
        IDestinationPlugin[] copies = new IDestinationPlugin[progIDs.length];
        for (int i = 0; i < progIDs.length; i++)
        {
            // Destinations read back in the order they were added, and each one's name is its prog
            // id.
            IDestination destination = (IDestination) back.getSchedulingInfo().getDestinations().get(i);
            assertEquals(progIDs[i], destination.getName());
            // The plug-in is queried again for the copy instead of reusing the configured
            // original.
            copies[i] = plugin(progIDs[i]);
            destination.copyToPlugin(copies[i]);
        }
        // Every option set before the commit must come back: server, port, sender and subject for
        // mail, server, port and user for FTP, the user for disk, the target name for the managed
        // destination.
        ISMTPOptions smtpBack = (ISMTPOptions) copies[0].getScheduleOptions();
        assertEquals("mail.example", smtpBack.getServerName());
        assertEquals(2525, smtpBack.getPort());
        assertEquals("reports@example.com", smtpBack.getSenderAddress());
        assertEquals("Nightly export", smtpBack.getSubject());
        IFTPOptions ftpBack = (IFTPOptions) copies[1].getScheduleOptions();
        assertEquals("ftp.example", ftpBack.getServerName());
        assertEquals(2121, ftpBack.getPort());
        assertEquals("uploader", ftpBack.getUserName());
        assertEquals("writer", ((IDiskUnmanagedOptions) copies[2].getScheduleOptions()).getUserName());
        assertEquals("Export result", ((IManagedOptions) copies[3].getScheduleOptions()).getTargetObjectName());
    }
}
