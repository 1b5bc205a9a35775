package com.torvevia.sdk.plugin.desktop.DataConnection.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvevia.sdk.plugin.desktop.CmsFixture;
import com.torvevia.sdk.plugin.desktop.DataConnection.IDataConnection;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;

import org.junit.Test;

/**
 * A data connection's password is stored enciphered in its connection string, and the stored
 * string deciphers to what was set after a commit and a query.
 */
public class DataConnectionJobTest
{
    @Test
    public void storedPasswordDecryptsToWhatWasSet() throws Exception
    {
        IInfoStore store = CmsFixture.infoStore();
        IInfoObjects objs = store.newInfoObjectCollection();
        IDataConnection dc = (IDataConnection) objs.add("CrystalEnterprise.MetaData.DataConnection");
        dc.setTitle("sales db");
        dc.setUVNetworkLayer("JDBC");
        // User and password are the first two arguments, as the deciphered
        // USER=scott;PASSWORD=tiger; shows.
        dc.setUVConnectionInfo("scott", "tiger", "sales", "");
        store.commit(objs);

        // Reads the object back from the store, so the string checked is the stored one and not
        // the in-memory one.
        IDataConnection read = (IDataConnection) store.query(
            "SELECT * FROM CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS WHERE SI_ID=" + dc.getID()).get(0);
        String stored = read.getUVConnectionString();
        // The plain password must not appear anywhere in the stored string.
        assertFalse(stored.contains("tiger"));
        String plain = BOHelper.decryptBase64(stored);
        assertTrue(plain, plain.contains("USER=scott;PASSWORD=tiger;"));
    }

    /** Credentials set on a new Oracle OCI connection are stored. */
    @Test
    public void oracleCredentialsOnNewConnectionAreStored() throws Exception
    {
        IInfoStore store = CmsFixture.infoStore();
        IInfoObjects objs = store.newInfoObjectCollection();
        IDataConnection dc = (IDataConnection) objs.add("CrystalEnterprise.MetaData.DataConnection");
        dc.setTitle("orders db");
        // A different network layer on a new connection must store the same credentials the same
        // way.
        dc.setUVNetworkLayer("Oracle OCI");
        dc.setUVConnectionInfo("scott", "tiger", "orcl", "");
        store.commit(objs);

        IDataConnection read = (IDataConnection) store.query(
            "SELECT * FROM CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS WHERE SI_ID=" + dc.getID()).get(0);
        String plain = BOHelper.decryptBase64(read.getUVConnectionString());
        assertTrue(plain, plain.contains("USER=scott;PASSWORD=tiger;"));
    }
}
