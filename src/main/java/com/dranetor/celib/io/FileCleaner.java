/*
 * Deletes registered files and directories when the JVM shuts down. Callers add or withdraw paths
 * in one static set, and each access locks that set. A shutdown hook added once at class load runs
 * Cleaner, which deletes each remaining path, recursing into directories, then empties the set. An
 * error on one path is swallowed so the others are still tried.
 */
package com.dranetor.celib.io;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class FileCleaner
{
    private static Set m_toBeCleanup = new HashSet();
    
    /**
     * The hook is added once, at class load; if that fails the error is ignored and nothing is
     * cleaned at exit.
     */
    static 
    {
        try
        {
            Runtime.getRuntime().addShutdownHook(new Thread(new Cleaner())); 
        }
        catch(Exception e)
        {
            // ignore
        }
    }
    
    public static void registerCleanupTarget(String path)
    {
        // Null is ignored, and a path registered twice is stored once because the set keeps unique
        // strings.
        if (path != null)
        {
            synchronized(m_toBeCleanup)
            {
                m_toBeCleanup.add(path);
            }
        }
    }
    
    public static void unregisterCleanupTarget(String path)
    {
        if (path != null)
        {
            synchronized(m_toBeCleanup)
            {
                m_toBeCleanup.remove(path);
            }
        }
    }
    
    private static class Cleaner implements Runnable
    {
        public void run() 
        {
            try
            {
                synchronized(m_toBeCleanup)
                {
                    Iterator iter = m_toBeCleanup.iterator();
                    
                    while(iter.hasNext())
                    {
                        String path = (String)iter.next();
                        
                        File file = new File(path);
                        try
                        {
                            // A path that no longer exists is neither file nor directory and is
                            // skipped.
                            if (file.isFile())
                            {
                                file.delete();
                            }
                            else if (file.isDirectory())
                            {
                                deleteAll(file);
                            }
                        }
                        catch(Throwable t)
                        {
                            // ignore this one and continue;
                        }
                    }
                    
                    m_toBeCleanup.clear();
                }
            }
            catch(Throwable e)
            {
                // ignore
            }        
        }
        
        private static void deleteAll(File dir)
        {
            File[] files = dir.listFiles();
            // listFiles gives null when the directory cannot be read; the directory delete below
            // is still tried.
            if (files != null)
            {
                for(int i = 0; i < files.length; ++i)
                {
                    File file = files[i];
                    if (file.isFile())
                    {
                        try
                        {
                            file.delete();
                        }
                        catch(Exception e)
                        {
                            // ignore
                        }
                    }
                    else
                    {
                        // assume a directory
                        deleteAll(file);
                    }
                }
            }
            
            // The directory goes last because File.delete fails on a directory that still has
            // entries.
            dir.delete();
        }        
    }
}
