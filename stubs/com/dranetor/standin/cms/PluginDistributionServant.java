/*
 * Stand-in for the central management server's plug-in distribution service: describes the
 * plug-ins installed in this program, i.e. every plug-in registry file
 * META-INF/<...>.Plugins/<progID>.properties on the class path (type numbers from "type=", else
 * from 1000 on in prog id order; the plug-in's custom rights from "rights=", beside the general
 * rights every description lists). Written from the calls of
 * com.dranetor.sdk.occa.pluginmgr.internal.PluginMgr and PluginInfo; not the product's server.
 */
package com.dranetor.standin.cms;

import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.URLPacker;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage.Platform;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionVerPOA;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginListener;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PluginDistributionServant extends PluginDistributionVerPOA
{
    /** A registry file: META-INF/<name>.Plugins/<progID>.properties */
    private static final Pattern REGISTRY = Pattern.compile("META-INF/[^/]+\\.Plugins/([^/]+)\\.properties");

    /** the general rights, which apply to objects of every kind: every plug-in's description lists them as system rights */
    static final int[] GENERAL_RIGHTS = { SecurityIDs.SEC_ID_AddRight, SecurityIDs.SEC_ID_ViewRight, SecurityIDs.SEC_ID_EditRight,
        SecurityIDs.SEC_ID_ModifyRightsRight, SecurityIDs.SEC_ID_ScheduleRight, SecurityIDs.SEC_ID_DeleteRight,
        SecurityIDs.SEC_ID_PickMachinesRight, SecurityIDs.SEC_ID_DeleteInstanceRight, SecurityIDs.SEC_ID_EditPasswordRight,
        SecurityIDs.SEC_ID_CopyRight, SecurityIDs.SEC_ID_SetDestinationRight, SecurityIDs.SEC_ID_NoInheritGroups,
        SecurityIDs.SEC_ID_NoInheritFolders, SecurityIDs.SEC_ID_ViewInstanceRight, SecurityIDs.SEC_ID_PauseResumeScheduleRight,
        SecurityIDs.SEC_ID_MetaDataUseRight, SecurityIDs.SEC_ID_SecuredModifyRightsRight, SecurityIDs.SEC_ID_RescheduleRight,
        SecurityIDs.SEC_ID_ScheduleForRight, SecurityIDs.SEC_ID_ReadMessageRight, SecurityIDs.SEC_ID_ReplicationRight,
        SecurityIDs.SEC_ID_ModifyInheritanceRight, SecurityIDs.SEC_ID_AssignRoleRight, SecurityIDs.SEC_ID_EditPreferencesRight,
        SecurityIDs.SEC_ID_TranslateRight, SecurityIDs.SEC_ID_DownloadFileRight };

    private final ORB m_orb;
    private final POA m_poa;

    /** progID to its description, ordered by progID; read once from the registry. */
    private static TreeMap<String, Plugin> s_plugins;

    static class Plugin
    {
        String progID;
        String kind;
        short type;
        int category;
        /** the custom rights, by their number within the plug-in (the right ID without its type part) */
        int[] rights;
    }

    public PluginDistributionServant(ORB orb, POA poa)
    {
        m_orb = orb;
        m_poa = poa;
    }

    private static synchronized TreeMap<String, Plugin> plugins()
    {
        if (s_plugins == null)
        {
            TreeMap<String, Plugin> plugins = new TreeMap<String, Plugin>(String.CASE_INSENSITIVE_ORDER);
            TreeMap<String, String> registry = findRegistry();
            short next = 1000;
            for (String progID : registry.keySet())
            {
                Properties props = read(registry.get(progID));
                Plugin p = new Plugin();
                p.progID = progID;
                int dot = progID.indexOf('.');
                p.kind = props.getProperty("kind", dot < 0 ? progID : progID.substring(dot + 1));
                String type = props.getProperty("type");
                p.type = type != null ? Short.parseShort(type.trim()) : next++;
                p.category = categoryOf(props.getProperty("factory", ""));
                String[] rights = props.getProperty("rights", "").trim().split("\\s*,\\s*");
                p.rights = new int[rights[0].length() == 0 ? 0 : rights.length];
                for (int i = 0; i < p.rights.length; i++)
                {
                    p.rights[i] = Integer.parseInt(rights[i]) & 0xFFFF;
                }
                plugins.put(progID, p);
            }
            s_plugins = plugins;
        }
        return s_plugins;
    }

    /**
     * The type number of the plug-in of that kind or prog id (what the stand-in's InfoStore gives
     * its objects as their type), or -1 when no such plug-in is installed.
     */
    public static short typeOf(String kindOrProgID)
    {
        Plugin p = lookup(kindOrProgID);
        return p == null ? -1 : p.type;
    }

    /** The kind of the plug-in of that type number, or null when no such plug-in is installed. */
    public static String kindOf(int type)
    {
        for (Plugin p : plugins().values())
        {
            if (p.type == type)
            {
                return p.kind;
            }
        }
        return null;
    }

    /** The prog ids of the plug-ins of a category (1 desktop, 2 admin, 3 auth, 4 dest), in prog id order. */
    public static List<String> progIDs(int category)
    {
        List<String> out = new ArrayList<String>();
        for (Plugin p : plugins().values())
        {
            if (p.category == category)
            {
                out.add(p.progID);
            }
        }
        return out;
    }

    /** The prog id of the plug-in of that type number (its description carries the rights on its objects), else null. */
    static String progIDWithRights(int type)
    {
        for (Plugin p : plugins().values())
        {
            if (p.type == type)
            {
                return p.progID;
            }
        }
        return null;
    }

    /** The right IDs of a plug-in's custom rights, as the SDK makes them: the type in bits 16-28 above the right's number. */
    static List<Integer> customRights(String progID)
    {
        List<Integer> out = new ArrayList<Integer>();
        Plugin p = lookup(progID);
        for (int i = 0; p != null && i < p.rights.length; i++)
        {
            out.add(p.type << 16 | p.rights[i]);
        }
        return out;
    }

    static Plugin lookup(String progIDOrKind)
    {
        Plugin p = plugins().get(progIDOrKind);
        if (p == null)
        {
            for (Plugin q : plugins().values())
            {
                if (q.kind.equalsIgnoreCase(progIDOrKind))
                {
                    p = q;
                }
            }
        }
        return p;
    }

    public POA _default_POA()
    {
        return m_poa;
    }

    /** progID to the resource path of its registry file, from the class path's folders and jars. */
    static TreeMap<String, String> findRegistry()
    {
        TreeMap<String, String> found = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        try
        {
            Enumeration<URL> roots = PluginDistributionServant.class.getClassLoader().getResources("META-INF");
            while (roots.hasMoreElements())
            {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol()))
                {
                    File[] dirs = new File(root.toURI()).listFiles();
                    for (int i = 0; dirs != null && i < dirs.length; i++)
                    {
                        File[] files = dirs[i].listFiles();
                        for (int j = 0; files != null && j < files.length; j++)
                        {
                            add(found, "META-INF/" + dirs[i].getName() + "/" + files[j].getName());
                        }
                    }
                }
                else if ("jar".equals(root.getProtocol()))
                {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();)
                    {
                        add(found, e.nextElement().getName());
                    }
                }
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException("cannot read the plug-in registry", e);
        }
        return found;
    }

    private static void add(TreeMap<String, String> found, String path)
    {
        Matcher m = REGISTRY.matcher(path);
        if (m.matches() && !found.containsKey(m.group(1)))
        {
            found.put(m.group(1), path);
        }
    }

    /** The registry file: factory=, kind= / type= where the plug-in's kind or type id is fixed, and rights=. */
    private static Properties read(String path)
    {
        InputStream in = PluginDistributionServant.class.getClassLoader().getResourceAsStream(path);
        Properties props = new Properties();
        try
        {
            props.load(in);
            in.close();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("cannot read " + path, e);
        }
        return props;
    }

    /** The category (1 desktop, 2 admin, 3 auth, 4 dest) from the factory's package. */
    static int categoryOf(String factory)
    {
        if (factory.contains(".desktop."))
        {
            return 1;
        }
        if (factory.contains(".admin."))
        {
            return 2;
        }
        if (factory.contains(".authentication.") || factory.contains(".auth."))
        {
            return 3;
        }
        if (factory.contains(".destination."))
        {
            return 4;
        }
        return 0;
    }

    private static int categoryOf(plugin_category category)
    {
        if (category == plugin_category.Desktop)
        {
            return 1;
        }
        if (category == plugin_category.Admin)
        {
            return 2;
        }
        if (category == plugin_category.Auth)
        {
            return 3;
        }
        if (category == plugin_category.Dest)
        {
            return 4;
        }
        if (category == plugin_category.Meta)
        {
            return 5;
        }
        return -1;
    }

    private oca_abuse abuse(String details)
    {
        // Every failure here uses code 0 and carries no messages, only the details text.
        return new oca_abuse((short) 0, new message_union[0], details, m_orb.create_any());
    }

    /** The plug-in's description, packed the way PluginInfo unpacks it. */
    private static String describe(Plugin p)
    {
        PropertyBag bag = new PropertyBag();
        bag.setProperty(IDHelper.nameToID("SI_PLUGIN_PROGID"), p.progID);
        // a plug-in that extends no other is its own parent: the SDK takes an object's prog id from it
        bag.setProperty(IDHelper.nameToID("SI_PLUGIN_PARENT_PROGID"), p.progID);
        bag.setProperty(IDHelper.nameToID("SI_PLUGIN_KIND"), p.kind);
        bag.setProperty(IDHelper.nameToID("SI_PLUGIN_OBJECTTYPENAME"), p.kind);
        bag.setProperty(IDHelper.nameToID("SI_PLUGIN_TYPE"), (int) p.type);
        bag.setProperty(IDHelper.nameToID("SI_PLUGIN_CAT"), p.category);
        // Every plug-in reports the same fixed version here.
        bag.setProperty(IDHelper.nameToID("SI_PLUGIN_VERSION"), "1.0");
        // No root folder IDs are given for any plug-in.
        bag.setProperty(IDHelper.nameToID("SI_PLUGIN_ROOTFOLDERIDS"), "");
        // the general rights (system rights) and the custom rights as PluginSecurityInfo reads them (a
        // nested bag, packed as PluginInfo unpacks nested bags); custom rights by their numbers within the plug-in
        PropertyBag rights = new PropertyBag();
        rights.setProperty(IDHelper.nameToID("SI_TOTAL"), GENERAL_RIGHTS.length + p.rights.length);
        for (int i = 0; i < GENERAL_RIGHTS.length + p.rights.length; i++)
        {
            PropertyBag right = rights.addPropertyBag(Integer.valueOf(i + 1), null).getPropertyBag();
            boolean general = i < GENERAL_RIGHTS.length;
            right.setProperty(IDHelper.nameToID("SI_ID"), general ? GENERAL_RIGHTS[i] : p.rights[i - GENERAL_RIGHTS.length]);
            right.setProperty(IDHelper.nameToID("SI_SYSTEM_RIGHT"), general);
        }
        bag.setProperty(IDHelper.nameToID("SI_PLUGIN_RIGHTS"), new WireOb3Packer().pack(rights, -1, 0, true));
        return new URLPacker().pack(bag, 0, 0, true);
    }

    private Plugin find(String progIDOrKind) throws oca_abuse
    {
        Plugin p = lookup(progIDOrKind);
        if (p == null)
        {
            throw abuse("plug-in not found: " + progIDOrKind);
        }
        return p;
    }

    private Plugin find(short type) throws oca_abuse
    {
        for (Plugin p : plugins().values())
        {
            if (p.type == type)
            {
                return p;
            }
        }
        throw abuse("plug-in not found: type " + type);
    }

    public String getPluginInfo(String pluginName) throws oca_abuse
    {
        return describe(find(pluginName));
    }

    public String getPluginInfoByType(short type) throws oca_abuse
    {
        return describe(find(type));
    }

    public String[] getPluginInfos(plugin_category category) throws oca_abuse
    {
        int cat = categoryOf(category);
        List<String> infos = new ArrayList<String>();
        for (Plugin p : plugins().values())
        {
            // An unrecognised category, which maps to -1, lists every plug-in rather than none.
            if (cat == -1 || p.category == cat)
            {
                infos.add(describe(p));
            }
        }
        return infos.toArray(new String[infos.size()]);
    }

    /** No plug-in binaries are kept here to download. */
    public boolean downloadPlugin(String pluginName, PluginListener listener) throws oca_abuse
    {
        find(pluginName);
        return false;
    }

    public boolean downloadPluginByType(short type, PluginListener listener) throws oca_abuse
    {
        find(type);
        return false;
    }

    /**
     * There is nothing to release, so this body is empty.
     */
    public void free()
    {
    }

    // The platform and version forms describe the same platform-independent plug-ins.

    public String getPluginInfoEx(Platform platform, String pluginName) throws oca_abuse { return getPluginInfo(pluginName); }
    public String getPluginInfoByTypeEx(Platform platform, short type) throws oca_abuse { return getPluginInfoByType(type); }
    public String[] getPluginInfosEx(Platform platform, plugin_category category) throws oca_abuse { return getPluginInfos(category); }
    public boolean downloadPluginEx(Platform platform, String pluginName, PluginListener listener) throws oca_abuse { return downloadPlugin(pluginName, listener); }
    public boolean downloadPluginByTypeEx(Platform platform, short type, PluginListener listener) throws oca_abuse { return downloadPluginByType(type, listener); }
    public String getPluginInfoVer(int version, Platform platform, String pluginName) throws oca_abuse { return getPluginInfo(pluginName); }
    public String getPluginInfoByTypeVer(int version, Platform platform, short type) throws oca_abuse { return getPluginInfoByType(type); }
    public String[] getPluginInfosVer(int version, Platform platform, plugin_category category) throws oca_abuse { return getPluginInfos(category); }
    public boolean downloadPluginVer(int version, Platform platform, String pluginName, PluginListener listener) throws oca_abuse { return downloadPlugin(pluginName, listener); }
    public boolean downloadPluginByTypeVer(int version, Platform platform, short type, PluginListener listener) throws oca_abuse { return downloadPluginByType(type, listener); }
}
