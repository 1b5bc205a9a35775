/*
 * Stand-in for the central management server's file store (input/output file repository
 * server): the FileStore servant, keeping the repository's files in a local folder. Written from
 * the calls of com.dranetor.sdk.occa.filerepository.internal; not the product's server.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3POA;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.StringPair;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.DoubleHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Paths are either file repository URLs, "frs://<server>/a/b.rpt", or paths relative to the
 * repository's root, "a/b.rpt"; both name the file a/b.rpt under the root folder (the input and
 * output servers of the stand-in share it). A path ending in '/' names a folder. Names handed
 * back keep the form the caller used.
 */
public class FileStoreServant extends FileStoreEx3POA
{
    private static final String SCHEME = "frs://";

    private static final AtomicLong s_unique = new AtomicLong(System.currentTimeMillis());

    /**
     * The readers and writers not yet freed, with the name of their store (its server) and the path
     * of their file under the root.
     */
    private static final Map<com.dranetor.thirdparty.org.omg.PortableServer.Servant, String[]> s_open =
        new LinkedHashMap<com.dranetor.thirdparty.org.omg.PortableServer.Servant, String[]>();

    private final ORB m_orb;
    private final POA m_poa;
    private final File m_root;
    private final String m_name;

    public FileStoreServant(ORB orb, POA poa, File root, String logicalName)
    {
        m_orb = orb;
        m_poa = poa;
        m_root = root;
        m_name = logicalName;
        m_root.mkdirs();
    }

    public POA _default_POA()
    {
        return m_poa;
    }

    oca_abuse abuse(String details)
    {
        return new oca_abuse((short) 0, new message_union[0], details, m_orb.create_any());
    }

    /** Maps a repository path to the local file, refusing paths that leave the root. */
    File toFile(String path) throws oca_abuse
    {
        if (path == null)
        {
            throw abuse("no path");
        }
        String p = path;
        if (p.startsWith(SCHEME))
        {
            // drop the scheme and the server name
            p = p.substring(SCHEME.length());
            int slash = p.indexOf('/');
            p = slash < 0 ? "" : p.substring(slash + 1);
        }
        while (p.startsWith("/"))
        {
            p = p.substring(1);
        }
        File f = new File(m_root, p);
        try
        {
            if (!f.getCanonicalPath().startsWith(m_root.getCanonicalPath()))
            {
                throw abuse("path outside the file store: " + path);
            }
        }
        catch (IOException e)
        {
            throw abuse(e.toString());
        }
        return f;
    }

    private static Int64sWire wire(long value)
    {
        Int64sWire w = new Int64sWire();
        w.MS = (int) (value >>> 32);
        w.LS = (int) value;
        return w;
    }

    private static long unwire(Int64sWire w)
    {
        return (((long) w.MS) << 32) | (w.LS & 0xFFFFFFFFL);
    }

    private FileSeqWriter writer(File target, boolean append) throws oca_abuse
    {
        try
        {
            FileSeqWriterServant servant = new FileSeqWriterServant(this, target, append);
            m_poa.activate_object(servant);
            opened(servant, target);
            return servant._this();
        }
        catch (Exception e)
        {
            throw abuse(e.toString());
        }
    }

    private FileSeqReader reader(File source) throws oca_abuse
    {
        if (!source.isFile())
        {
            throw abuse("file not found: " + source.getName());
        }
        try
        {
            FileSeqReaderServant servant = new FileSeqReaderServant(this, source);
            m_poa.activate_object(servant);
            opened(servant, source);
            return servant._this();
        }
        catch (Exception e)
        {
            throw abuse(e.toString());
        }
    }

    private void opened(com.dranetor.thirdparty.org.omg.PortableServer.Servant servant, File file)
    {
        synchronized (s_open)
        {
            s_open.put(servant, new String[] { m_name, m_root.getAbsoluteFile().toPath().relativize(file.getAbsoluteFile().toPath()).toString() });
        }
    }

    /** The files open in the file store of that name (null: in all): path to the counts of readers and writers. */
    static Map<String, int[]> openFiles(String store)
    {
        Map<String, int[]> files = new TreeMap<String, int[]>();
        synchronized (s_open)
        {
            for (Map.Entry<com.dranetor.thirdparty.org.omg.PortableServer.Servant, String[]> e : s_open.entrySet())
            {
                String path = e.getValue()[1];
                if (store != null && !store.equals(e.getValue()[0]))
                {
                    continue;
                }
                if (!files.containsKey(path))
                {
                    files.put(path, new int[2]);
                }
                files.get(path)[e.getKey() instanceof FileSeqReaderServant ? 0 : 1]++;
            }
        }
        return files;
    }

    void deactivate(com.dranetor.thirdparty.org.omg.PortableServer.Servant servant)
    {
        synchronized (s_open)
        {
            s_open.remove(servant);
        }
        try
        {
            m_poa.deactivate_object(m_poa.servant_to_id(servant));
        }
        catch (Exception e)
        {
            // already gone
        }
    }

    private static List<File> allFiles(File dir, List<File> out)
    {
        File[] children = dir.listFiles();
        if (children != null)
        {
            for (File c : children)
            {
                if (c.isDirectory())
                {
                    allFiles(c, out);
                }
                else if (!c.getName().endsWith(FileSeqWriterServant.PART))
                {
                    out.add(c);
                }
            }
        }
        return out;
    }

    // ---- FileStore

    public Int64sWire bytes() throws oca_abuse
    {
        long total = 0;
        for (File f : allFiles(m_root, new ArrayList<File>()))
        {
            total += f.length();
        }
        return wire(total);
    }

    public FileSeqWriter checkout(String path, double size) throws oca_abuse
    {
        return writer(toFile(path), false);
    }

    public void copy(String src, String dest, boolean replace) throws oca_abuse
    {
        File from = toFile(src);
        File to = toFile(dest);
        if (!from.isFile())
        {
            throw abuse("file not found: " + src);
        }
        if (to.exists() && !replace)
        {
            throw abuse("file exists: " + dest);
        }
        try
        {
            to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            throw abuse(e.toString());
        }
    }

    public int counts() throws oca_abuse
    {
        return allFiles(m_root, new ArrayList<File>()).size();
    }

    public void diskUsageInfo(DoubleHolder total, DoubleHolder free, DoubleHolder used) throws oca_abuse
    {
        total.value = m_root.getTotalSpace();
        free.value = m_root.getUsableSpace();
        used.value = unwire(bytes());
    }

    public boolean exists(String path) throws oca_abuse
    {
        return toFile(path).exists();
    }

    public void free()
    {
        // the file store lives as long as the stand-in
    }

    public void freeLocalFileReader(String path) throws oca_abuse
    {
    }

    public void freeLocalFileWriter(String path) throws oca_abuse
    {
    }

    public FileSeqReader get(String path) throws oca_abuse
    {
        return reader(toFile(path));
    }

    public Int64sWire getLastModifiedTime(String path) throws oca_abuse
    {
        return wire(toFile(path).lastModified());
    }

    public String getLocalHostname() throws oca_abuse
    {
        return "localhost";
    }

    public String getLogicalName() throws oca_abuse
    {
        return m_name;
    }

    public String getRootPath() throws oca_abuse
    {
        // a folder's path, ending in the separator the file's relative path follows
        return m_root.getAbsolutePath() + File.separator;
    }

    public float getSchema() throws oca_abuse
    {
        return 1.0f;
    }

    public String getTempPath() throws oca_abuse
    {
        return System.getProperty("java.io.tmpdir");
    }

    public String getVersion() throws oca_abuse
    {
        return "1.0";
    }

    public boolean isDir(String path) throws oca_abuse
    {
        return toFile(path).isDirectory();
    }

    public boolean isFile(String path) throws oca_abuse
    {
        return toFile(path).isFile();
    }

    public FileProp[] listing(String dir) throws oca_abuse
    {
        File[] children = toFile(dir).listFiles();
        if (children == null)
        {
            return new FileProp[0];
        }
        List<FileProp> props = new ArrayList<FileProp>();
        for (File c : children)
        {
            if (c.getName().endsWith(FileSeqWriterServant.PART))
            {
                continue;
            }
            FileProp p = new FileProp();
            p.m_filename = c.getName();
            p.m_attr = c.isDirectory() ? 1 : 0;
            p.m_size = (int) c.length();
            props.add(p);
        }
        return props.toArray(new FileProp[props.size()]);
    }

    public String manageLocalFileReader(String path) throws oca_abuse
    {
        return toFile(path).getAbsolutePath();
    }

    public String manageLocalFileWriter(String path, String local, boolean append) throws oca_abuse
    {
        return toFile(path).getAbsolutePath();
    }

    public FileSeqWriter put(String path, double size, StringHolder uri) throws oca_abuse
    {
        File target = toFile(path);
        if (target.exists())
        {
            throw abuse("file exists: " + path);
        }
        uri.value = path;
        return writer(target, false);
    }

    public FileSeqWriter putUnique(String dir, String prefix, String ext, double size, StringHolder uri) throws oca_abuse
    {
        String folder = dir.endsWith("/") ? dir : dir + "/";
        String path;
        do
        {
            path = folder + (prefix == null ? "" : prefix) + Long.toHexString(s_unique.incrementAndGet())
                + (ext == null ? "" : ext);
        }
        while (toFile(path).exists());
        uri.value = path;
        return writer(toFile(path), false);
    }

    public void remove(String path) throws oca_abuse
    {
        File f = toFile(path);
        if (!f.exists())
        {
            throw abuse("file not found: " + path);
        }
        f.delete();
    }

    public void setLastModifiedTime(String path, Int64sWire time) throws oca_abuse
    {
        toFile(path).setLastModified(unwire(time));
    }

    public Int64sWire size(String path) throws oca_abuse
    {
        File f = toFile(path);
        if (!f.exists())
        {
            throw abuse("file not found: " + path);
        }
        return wire(f.length());
    }

    public int subCounts(String dir, boolean recursive) throws oca_abuse
    {
        File d = toFile(dir);
        if (recursive)
        {
            return allFiles(d, new ArrayList<File>()).size();
        }
        File[] children = d.listFiles();
        return children == null ? 0 : children.length;
    }

    public String versionInfo() throws oca_abuse
    {
        return "stand-in file store 1.0";
    }

    // ---- FileStoreEx

    public FileSeqWriter checkoutForAppend(String path, double size) throws oca_abuse
    {
        return writer(toFile(path), true);
    }

    public void remapSessions(StringPair[] pairs) throws oca_abuse
    {
    }

    public void unregisterSessions(String[] sessions) throws oca_abuse
    {
    }

    // ---- FileStoreEx2: the same operations with the caller's logon token

    public Int64sWire bytesEx2(long t, byte[] token) throws oca_abuse { return bytes(); }
    public FileSeqWriter checkoutEx2(long t, byte[] token, String path, double size) throws oca_abuse { return checkout(path, size); }
    public FileSeqWriter checkoutForAppendEx2(long t, byte[] token, String path, double size) throws oca_abuse { return checkoutForAppend(path, size); }
    public void copyEx2(long t, byte[] token, String src, String dest, boolean replace) throws oca_abuse { copy(src, dest, replace); }
    public int countsEx2(long t, byte[] token) throws oca_abuse { return counts(); }
    public void diskUsageInfoEx2(long t, byte[] token, DoubleHolder a, DoubleHolder b, DoubleHolder c) throws oca_abuse { diskUsageInfo(a, b, c); }
    public boolean existsEx2(long t, byte[] token, String path) throws oca_abuse { return exists(path); }
    public FileSeqReader getEx2(long t, byte[] token, String path) throws oca_abuse { return get(path); }
    public Int64sWire getLastModifiedTimeEx2(long t, byte[] token, String path) throws oca_abuse { return getLastModifiedTime(path); }
    public String getLocalHostnameEx2(long t, byte[] token) throws oca_abuse { return getLocalHostname(); }
    public String getLogicalNameEx2(long t, byte[] token) throws oca_abuse { return getLogicalName(); }
    public String getRootPathEx2(long t, byte[] token) throws oca_abuse { return getRootPath(); }
    public float getSchemaEx2(long t, byte[] token) throws oca_abuse { return getSchema(); }
    public String getTempPathEx2(long t, byte[] token) throws oca_abuse { return getTempPath(); }
    public String getVersionEx2(long t, byte[] token) throws oca_abuse { return getVersion(); }
    public boolean isDirEx2(long t, byte[] token, String path) throws oca_abuse { return isDir(path); }
    public boolean isFileEx2(long t, byte[] token, String path) throws oca_abuse { return isFile(path); }
    public FileProp[] listingEx2(long t, byte[] token, String dir) throws oca_abuse { return listing(dir); }
    public FileSeqWriter putEx2(long t, byte[] token, String path, double size, StringHolder uri) throws oca_abuse { return put(path, size, uri); }
    public FileSeqWriter putUniqueEx2(long t, byte[] token, String dir, String prefix, String ext, double size, StringHolder uri) throws oca_abuse { return putUnique(dir, prefix, ext, size, uri); }
    public void removeEx2(long t, byte[] token, String path) throws oca_abuse { remove(path); }
    public void setLastModifiedTimeEx2(long t, byte[] token, String path, Int64sWire time) throws oca_abuse { setLastModifiedTime(path, time); }
    public Int64sWire sizeEx2(long t, byte[] token, String path) throws oca_abuse { return size(path); }
    public int subCountsEx2(long t, byte[] token, String dir, boolean recursive) throws oca_abuse { return subCounts(dir, recursive); }
    public String versionInfoEx2(long t, byte[] token) throws oca_abuse { return versionInfo(); }

    // ---- FileStoreEx3

    /** Appends to the file, then moves it to the new path when the writer is flushed. */
    public FileSeqWriter appendAndMove(long t, byte[] token, String path, double size, String newPath) throws oca_abuse
    {
        File from = toFile(path);
        File to = toFile(newPath);
        try
        {
            to.getParentFile().mkdirs();
            if (from.isFile())
            {
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                from.delete();
            }
        }
        catch (IOException e)
        {
            throw abuse(e.toString());
        }
        return writer(to, true);
    }

    public FileSeqReader getEx3(long t, byte[] token, String path, boolean unused) throws oca_abuse { return get(path); }
    public void removeEx3(long t, byte[] token, String path) throws oca_abuse { remove(path); }
}
