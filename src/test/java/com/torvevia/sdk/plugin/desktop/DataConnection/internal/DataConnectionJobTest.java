/*
 * Each test makes a data-connection object in a new collection of the fixture's InfoStore, sets
 * its network layer and credentials, and reads its connection string back through
 * BOHelper.decryptBase64. The first two tests commit the collection and query the object back by
 * SI_ID before decoding. The third decodes the uncommitted object's string, cuts out the text
 * between "XML=" and ";USER=", unescapes it with BOHelper.unEscapedString, and parses it as an XML
 * document. It then reads each Parameter element by its ID attribute and compares the text with
 * what was set.
 */
package com.torvevia.sdk.plugin.desktop.DataConnection.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvevia.sdk.plugin.desktop.CmsFixture;
import com.torvevia.sdk.plugin.desktop.DataConnection.IDataConnection;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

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
        // The asserts below tie the first two arguments to USER and PASSWORD in the decoded
        // string.
        dc.setUVConnectionInfo("scott", "tiger", "sales", "");
        store.commit(objs);

        // Reads the object back by the ID of the committed object; get(0) takes the first row, so
        // a query that found nothing would fail here.
        IDataConnection read = (IDataConnection) store.query(
            "SELECT * FROM CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS WHERE SI_ID=" + dc.getID()).get(0);
        String stored = read.getUVConnectionString();
        // The raw stored string must not hold the plain password; only the decoded form below may
        // contain it.
        assertFalse(stored.contains("tiger"));
        String plain = BOHelper.decryptBase64(stored);
        // Passing the decoded string as the assertion message shows the whole string if the check
        // fails.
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
        dc.setUVNetworkLayer("Oracle OCI");
        dc.setUVConnectionInfo("scott", "tiger", "orcl", "");
        store.commit(objs);

        IDataConnection read = (IDataConnection) store.query(
            "SELECT * FROM CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS WHERE SI_ID=" + dc.getID()).get(0);
        String plain = BOHelper.decryptBase64(read.getUVConnectionString());
        assertTrue(plain, plain.contains("USER=scott;PASSWORD=tiger;"));
    }

    /** A user name, password and data source with markup characters are the texts of the definition's parameters. */
    @Test
    public void markupInCredentialsStaysTheirText() throws Exception
    {
        IInfoObjects objs = CmsFixture.infoStore().newInfoObjectCollection();
        DataConnection dc = (DataConnection) objs.add("CrystalEnterprise.MetaData.DataConnection");
        dc.setUVJDBCConnectionInfo("R&D", "a<b>c", "db&co", "sales", "org.postgresql.Driver",
            "jdbc:postgresql://127.0.0.1/sales?ssl=false&loglevel=0", "PostgreSQL");
        // No commit here: the string is decoded straight from the object the setter changed.
        String plain = BOHelper.decryptBase64(dc.getUVConnectionString());
        // Keeps only the part after the "XML=" prefix and before ";USER=", so the decoded string
        // must start with "XML="; if ";USER=" were absent, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        String xml = BOHelper.unEscapedString(plain.substring("XML=".length(), plain.indexOf(";USER=")));
        Document definition = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        // Each value holds '&', '<' or '>', so after parsing each must come back as the same text.
        String[][] expected = { { "USER", "R&D" }, { "PASSWORD", "a<b>c" }, { "DATASOURCE", "db&co" },
            { "URL", "jdbc:postgresql://127.0.0.1/sales?ssl=false&loglevel=0" } };
        // XPath evaluate to a string gives the text content of the first matching Parameter, or an
        // empty string when none matches, so a missing parameter fails the equality.
        for (String[] parameter : expected)
            assertEquals(parameter[1], XPathFactory.newInstance().newXPath().evaluate("//Parameter[@ID='" + parameter[0] + "']", definition));
    }
}
