/*
 * Checks the IPluginMgr made by the OCCA manager's PluginDistribution factory with an empty first
 * argument and the logon's security. Lookups take either a kind or a prog ID and return the same
 * plug-in info, and a plug-in object is built either through its factory or through
 * getPluginInterface with a subsystem. Two failures use separate exception types: an unknown kind
 * raises PluginNotFoundAtCMS, and an unknown subsystem of a known plug-in raises PluginNotFound.
 * Report info objects also get names from getCustomizedPluginName that change with
 * SI_REPORT_ENGINE_TYPE and SI_IS_RPTR.
 */
package com.dranetor.sdk.occa.pluginmgr.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoObject;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;

import java.util.Locale;

import org.junit.Test;

/**
 * The plug-in manager asks the server stand-in for the plug-ins of this program, finds one by
 * kind and by prog id, and loads its factory from the plug-in registry to make the plug-in.
 */
public class PluginMgrTest
{
    /**
     * A new manager is made on each call, so every test and every call in a test starts from its
     * own instance.
     */
    private static IPluginMgr pluginMgr() throws Exception
    {
        return (IPluginMgr) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution")
            .makeOCCA("", StandInLogon.security());
    }

    @Test
    public void pluginFoundByKindAndProgIdMakesItsObject() throws Exception
    {
        IPluginMgr pm = pluginMgr();
        // The same plug-in is reached both ways, by its prog ID and by its kind, and each lookup
        // reports the other key.
        IPluginInfo byProgID = pm.getPluginInfo("CrystalEnterprise.Folder");
        IPluginInfo byKind = pm.getPluginInfo("Folder");
        assertEquals("Folder", byProgID.getKind());
        assertEquals("CrystalEnterprise.Folder", byKind.getProgID());

        // The factory's desktop subsystem yields an IFolder, and getPluginInterface gives the same
        // type from the kind and subsystem in one call.
        assertTrue(byKind.getFactory().makePlugin("desktop") instanceof IFolder);
        assertTrue(pm.getPluginInterface("Folder", "desktop") instanceof IFolder);
    }

    @Test
    public void everyPluginHasANameAndADescriptionAndAReportNamesItsKind() throws Exception
    {
        // The argument unknown is passed as it stands, and more than one plug-in must come back.
        IPluginInfo[] plugins = pluginMgr().getPlugins("unknown");
        assertTrue(plugins.length > 1);
        for (IPluginInfo plugin : plugins)
        {
            // The prog ID is the assertion message, so a failure names the plug-in, and
            // getDescription is only called, so a plug-in whose description throws fails the test.
            assertFalse(plugin.getProgID(), plugin.getName().startsWith("Unknown error"));
            plugin.getDescription();
        }
        assertEquals("Report Event", pluginMgr().getPluginInfo("CrystalEnterprise.ReportEvent").getName());

        IInfoStore infoStore = (IInfoStore) StandInLogon.session().getService("InfoStore");
        // A new report object in a new collection, never committed, is used to read the names as
        // its properties change.
        IInfoObject report = infoStore.newInfoObjectCollection().add("CrystalEnterprise.Report");
        // Engine type 1 gives Legacy Report and type 0 gives Report, and setting SI_IS_RPTR to
        // true on top of type 0 gives Read-Only Report.
        report.properties().setProperty("SI_REPORT_ENGINE_TYPE", 1);
        assertEquals("Legacy Report", ((IInternalInfoObject) report).getCustomizedPluginName(Locale.ENGLISH));
        report.properties().setProperty("SI_REPORT_ENGINE_TYPE", 0);
        assertEquals("Report", ((IInternalInfoObject) report).getCustomizedPluginName(Locale.ENGLISH));
        report.properties().setProperty("SI_IS_RPTR", Boolean.TRUE);
        assertEquals("Read-Only Report", ((IInternalInfoObject) report).getCustomizedPluginName(Locale.ENGLISH));
    }

    @Test
    public void unknownKindIsNotFound() throws Exception
    {
        try
        {
            // An unknown kind raises PluginNotFoundAtCMS, and fail runs only if the lookup returns
            // normally.
            pluginMgr().getPluginInfo("NoSuchKind");
            fail("an unknown kind must not be found");
        }
        catch (SDKException.PluginNotFoundAtCMS expected)
        {
        }
    }

    @Test
    public void unknownSubsystemOfAKnownPluginIsNotFound() throws Exception
    {
        try
        {
            // A known prog ID with an unknown subsystem raises PluginNotFound, a different type
            // from the unknown-kind case.
            pluginMgr().getPluginInterface("CrystalEnterprise.Folder", "nosuchsubsystem");
            fail("the folder factory makes no such plug-in");
        }
        catch (SDKException.PluginNotFound expected)
        {
        }
    }
}
