package com.dranetor.data.javabeans;

import com.dranetor.data.javabeans.common.DirExploreEngine;
import com.dranetor.data.javabeans.common.ExploreEngine;
import com.dranetor.data.javabeans.common.FileDescription;
import com.dranetor.data.javabeans.common.ZipFileExploreEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * LibManager:
 * This class will manage the classes for JavaBeans Server
 * 1. Classpath could be very messy, we want to disassemble
 * it according by ';'
 * 2. Transform Classpath.
 */
public class LibManager
{
    /**
     * All javabeans.
     */
    private Set _classList;

    /**
     * CLASSPATH
     */
    private String _classPath;

    /**
     * Constructor
     */
    public LibManager( String classPath )
    {
        setClassPath( classPath );
    }

    public LibManager()
    {
        setClassPath( "" );
    }

    /**
     * Set Class Path
     */
    public void setClassPath( String classPath )
    {
        _classPath = classPath;
        // Setting a new classpath discards any previously found beans.
        _classList = new HashSet();
    }

    /**
     * Only Set, you can't frequently call this method!!!
     * It is a heave work!
     */
    public Set getAllClassBySet()
    {
        // Each call builds fresh actions and walks every classpath entry again, loading each
        // candidate class.
        FileActionImp action_file = new FileActionImp();
        ZipEntryActionImp action_zip = new ZipEntryActionImp();
        ExploreEngine engine_dir = new DirExploreEngine();
        ExploreEngine engine_zip = new ZipFileExploreEngine();

        // Get standard classpath.
        List ClassPathList = splitClassPath( _classPath );

        Iterator iterator = ClassPathList.iterator();
        FileDescription filedes = null;

        // The first exception stops the scan of the remaining entries, but beans found so far are
        // still returned.
        try
        {
            while( iterator.hasNext() )
            {
                filedes = new FileDescription( (String)iterator.next() );

                // if this file doesn't exist, just ignore it!
                if ( !filedes.exists() )
                    continue;

                // Jar and zip files use the zip engine. Every other existing path is treated as a
                // directory.
                if( ( filedes.isJarFile() ) || ( filedes.isZipFile() ) )
                {
                    engine_zip.setStartPoint( filedes.getAbsolutePath() );
                    engine_zip.setAction( action_zip );
                    engine_zip.start();
                }
                else
                {
                    engine_dir.setStartPoint( filedes.getAbsolutePath() );
                    engine_dir.setAction( action_file );
                    engine_dir.start();
                }
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

        // add all of beans name to the Set.
        _classList.addAll( action_zip.getAllBeans() );
        // Accumulates into _classList, which is reset only by setClassPath.
        _classList.addAll( action_file.getAllBeans() );

        // Returns the internal set itself, so changes made by callers affect later results.
        return _classList;

    }

    /**
     * Joins all bean class names with the given delimiter.
     */
    public String getAllClassByString( String dem )
    {
        StringBuffer buffer = new StringBuffer();
        Set classes = getAllClassBySet();
        Iterator iterator = classes.iterator();

        while( iterator.hasNext() )
        {
            buffer.append( iterator.next() + dem );
        }

        String str = buffer.toString();

        // Removes the one trailing delimiter. An empty delimiter would make endsWith true and
        // remove nothing.
        if ( str.endsWith( dem ) )
        {
            int lenght = str.length();
            str = str.substring( 0, lenght - dem.length() );
        }

        return str;
    }

    /**
     * Split for the classpath string
     */
    private List splitClassPath( String classPath )
    {
        List classpathes = new ArrayList();
        // Empty segments are skipped. Entries are not trimmed.
        StringTokenizer tokens = new StringTokenizer( classPath, ";" );

        while ( tokens.hasMoreTokens() )
            classpathes.add( tokens.nextToken() );

        return classpathes;
    }

}
