package com.dranetor.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.standin.cms.CmsStandIn;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job: log on to the CMS (here its stand-in) with a user and password, with a logon token, and
 * log off.
 */
public class LogonJobTest
{
    private static String s_cms;

    @BeforeClass
    public static void startCms() throws Exception
    {
        // Started once for the class; the returned name is passed as the CMS to logon and is what
        // the session reports back.
        s_cms = CmsStandIn.start(new File("target/cms-standin"));
    }

    @Test
    public void logonGivesASessionOnTheCms() throws Exception
    {
        // The Administrator logs on with an empty password.
        IEnterpriseSession session = CrystalEnterprise.getSessionMgr().logon("Administrator", "", s_cms, "secEnterprise");
        assertEquals(s_cms, session.getCMSName());
        assertEquals("Administrator", session.getUserInfo().getUserName());
        session.logoff();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception
    {
        try
        {
            CrystalEnterprise.getSessionMgr().logon("Administrator", "wrong", s_cms, "secEnterprise");
            fail("logon with a wrong password must fail");
        }
        catch (SDKException expected)
        {
            // refused
        }
    }

    @Test
    public void tokenLogsOnAsTheSameUserOnce() throws Exception
    {
        IEnterpriseSession session = CrystalEnterprise.getSessionMgr().logon("guest", "guest", s_cms, "secEnterprise");
        // The test expects this token to allow exactly one logon, so the second logonWithToken
        // below must fail.
        String token = session.getLogonTokenMgr().createLogonToken("", 10, 1);
        IEnterpriseSession second = CrystalEnterprise.getSessionMgr().logonWithToken(token);
        assertEquals("guest", second.getUserInfo().getUserName());
        try
        {
            CrystalEnterprise.getSessionMgr().logonWithToken(token);
            fail("a token valid for one logon must not log on twice");
        }
        catch (SDKException expected)
        {
            // used up
        }
        // Both sessions are logged off, the one made from the token first.
        second.logoff();
        session.logoff();
    }
}
