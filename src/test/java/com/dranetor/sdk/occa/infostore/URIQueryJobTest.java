/*
 * Checks that each URI protocol resolves to a query that finds one folder added for these tests.
 * Setup logs on as Administrator to the CMS from CmsStandIn and commits a folder titled Reports.
 * All tests share the session, the InfoStore and the folder, and the session logs off after the
 * last test.
 */
package com.dranetor.sdk.occa.infostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dranetor.sdk.exception.URIParserException;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.uri.IStatelessPageInfo;
import com.dranetor.sdk.uri.PagingQueryOptions;
import com.dranetor.standin.cms.CmsStandIn;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job: query by URI (path://, cuid://, query://, search://) against the CMS stand-in.
 */
public class URIQueryJobTest
{
    private static IEnterpriseSession s_session;
    private static IInfoStore s_infoStore;
    private static IInfoObject s_folder;

    @BeforeClass
    public static void logonAndAddAFolder() throws Exception
    {
        String cms = CmsStandIn.start(new File("target/cms-standin"));
        s_session = CrystalEnterprise.getSessionMgr().logon("Administrator", "", cms, "secEnterprise");
        s_infoStore = (IInfoStore) s_session.getService("InfoStore");
        IInfoObjects objects = s_infoStore.newInfoObjectCollection();
        // The folder's title and description are what the path, query and search URIs below look
        // for.
        s_folder = objects.add("CrystalEnterprise.Folder");
        s_folder.setTitle("Reports");
        s_folder.setDescription("Quarterly figures");
        s_folder.setParentID(23);
        s_infoStore.commit(objects);
    }

    @AfterClass
    public static void logoff()
    {
        s_session.logoff();
    }

    private static IInfoObjects byURI(String uri) throws Exception
    {
        // Turns the URI into page SQL using default paging options; query then runs that SQL, so
        // every protocol ends as an ordinary query.
        IStatelessPageInfo page = s_infoStore.getStatelessPageInfo(uri, new PagingQueryOptions());
        return s_infoStore.query(page.getPageSQL());
    }

    @Test
    public void eachProtocolFindsTheFolder() throws Exception
    {
        // The cuid form wraps the CUID in angle brackets; each URI must find exactly the one
        // folder, and the URI serves as the assertion message.
        String[] uris = { "path://InfoObjects/Root Folder/Reports", "cuid://<" + s_folder.getCUID() + ">",
            "query://{SELECT * FROM CI_INFOOBJECTS WHERE SI_NAME='Reports'}", "search://{Reports}" };
        for (String uri : uris)
        {
            IInfoObjects found = byURI(uri);
            assertEquals(uri, 1, found.size());
            assertEquals(uri, s_folder.getID(), ((IInfoObject) found.get(0)).getID());
        }
    }

    /** A search of the descriptions alone finds by them; a search without words is a query too. */
    @Test
    public void descriptionSearchAndEmptySearchRun() throws Exception
    {
        // Name and keyword search are turned off, so only the description can match, and the
        // lowercase word still finds Quarterly figures.
        IInfoObjects found = byURI("search://{quarterly}?SearchName=false&SearchKeywords=false&SearchDescription=true");
        assertEquals(1, found.size());
        assertEquals(s_folder.getID(), ((IInfoObject) found.get(0)).getID());
        // An empty search runs without error and finds nothing.
        assertEquals(0, byURI("search://{}").size());
    }

    @Test
    public void malformedURIIsRefused() throws Exception
    {
        try
        {
            // Without the angle brackets, the CUID URI must raise URIParserException.
            byURI("cuid://" + s_folder.getCUID());
            fail("a cuid URI without <...> must be refused");
        }
        catch (URIParserException expected)
        {
            // refused
        }
    }
}
