/*
 * Finds class files in directories and in zip or jar archives, in two separate ways. The static
 * methods read every .class file under a directory or inside an archive and return a HashMap from
 * dotted class name to that file's bytes. An instance instead splits a semicolon-separated path
 * list when it is built. populateBeanList then walks each entry, keeps only names that
 * Class.forName can load, and removes duplicates through marshallBeanList. The instance route
 * returns path-style names, not bytes, and shares no state with the static methods.
 */
package com.dranetor.data.javabeans;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/*
 * Class Name: ClassFinder
 */
public class ClassFinder
{
    /**
     * logger for this class
     */
    private static final Logger logger = Logger.getLogger(ClassFinder.class);
    /**
     * Used only by the constructor to split the path list; StringTokenizer drops empty pieces, so
     * "a;;b" yields two entries.
     */
    public final static String STRING_SEPARATOR = ";";

    /**
     * Method: getAllClassByteCodeUnder
     */
    public static HashMap getAllClassByteCodeUnder( String filename, boolean recursive )
                    throws FileNotFoundException, IOException
    {
        return getAllClassByteCodeUnder( new File( filename ), recursive );
    }

    public static HashMap getAllClassByteCodeUnder( File file, boolean recursive )
                throws FileNotFoundException, IOException
    {
        // The empty prefix makes classes directly under the root map to bare names, with no
        // leading dot.
        return getAllClassByteCodeUnderExt( "", file, recursive );
    }

    /**
     * Each recursion level appends the directory name and a dot to prefix, so root/com/x/Foo.class
     * read from root maps to key "com.x.Foo". Returns null when listFiles gives null, as for a
     * path that is not a readable directory.
     */
    private static HashMap getAllClassByteCodeUnderExt( String prefix, File file, boolean recursive )
                    throws FileNotFoundException, IOException
    {
        HashMap map = new HashMap();

        // return null in default.
        File[] files = file.listFiles();

        if ( files != null )
        {
            File current = null;
            for ( int i=0; i<files.length; i++ )
            {
                current = files[i];

                // Without recursive, subdirectories are skipped; once recursion starts, every
                // nested call passes true, so depth is unlimited.
                if ( current.isDirectory() && recursive )
                {
                    HashMap sub = getAllClassByteCodeUnderExt( prefix + current.getName() + ".", current, true );

                    // sub is null only when the child listing failed, and that directory then adds
                    // nothing.
                    if ( sub != null )
                        map.putAll( sub );
                }

                // The extension match is case-sensitive here, unlike in isJavaBeanClass.
                if ( ( !current.isDirectory() ) && ( current.getName().endsWith( ".class" ) ) )
                {
                    int size = (int)current.length();
                    // The buffer is sized from File.length(), so a file over 2 GB would overflow
                    // the int.
                    byte buff[] = new byte[size];
                    FileInputStream fis = new FileInputStream( current );
                    DataInputStream dis = new DataInputStream( fis );

                    try
                    {
                        dis.readFully( buff );
                    }
                    finally
                    {
                        dis.close();
                    }

                    // Dropping the six characters of ".class" gives the key; a later file with the
                    // same key replaces the earlier bytes.
                    map.put( prefix + current.getName().substring( 0, current.getName().length()-6 ), buff );
                }

            }

            return map;
        }

        return null;
    }

    /**
     * Method: getAllClassByteCodePackaged
     */
    public static HashMap getAllClassByteCodePackaged( String zipfilename )
                    throws IOException
    {
        // The ZipFile constructor throws IOException when the path cannot be opened as an archive,
        // before any entry is read.
        return getAllClassByteCodePackaged( new ZipFile( zipfilename ) );
    }

    public static HashMap getAllClassByteCodePackaged( ZipFile zipfile )
                throws IOException
    {
        HashMap map = new HashMap();

        // Returns null only for a null archive; an archive with no class entries gives an empty
        // map.
        if ( zipfile != null )
        {
            // Get parituclar filename information from jar file.
            Enumeration entries = zipfile.entries();

            while( entries.hasMoreElements() )
            {
                ZipEntry entry = (ZipEntry)entries.nextElement();

                if ( !entry.isDirectory() )
                {
                    String entryName = entry.getName();

                    if ( ( entryName.endsWith(".class") ) )
                    {
                        DataInputStream in = new DataInputStream( zipfile.getInputStream(entry) );
                        byte buff[] = new byte[in.available()];

                        in.readFully( buff );

                        // Entry names use '/', so "com/x/Foo.class" becomes key "com.x.Foo"; the
                        // entry path, not the file system, decides the package part.
                        map.put( entry.getName().substring(0, entry.getName().length() - 6 ).replace( '/', '.' ), buff );
                    }
                }
            }

            return map;
        }

        return null;
    }

    /**
     * Path entries in the order given, fixed at construction and read only by populateBeanList.
     */
    private String[] vPath;

    public ClassFinder ( String classpath )
    {
        StringTokenizer st = new StringTokenizer(classpath, STRING_SEPARATOR);
        // countTokens runs before any token is consumed, so the array fits the number of non-empty
        // pieces exactly.
        vPath = new String[st.countTokens()];

        int i = 0;

        while( st.hasMoreTokens() )
        {
            vPath[i] = st.nextToken();
            i++;
        }
    }

    /**
     * Method: populateBeanList
     * Warning: Get all of classes under Classpaths.
     */

    public ArrayList populateBeanList() throws ZipException, IOException
    {
        ArrayList beanList = new ArrayList();

        if( vPath != null )
        {
            File f = null;
            for( int i=0; i< vPath.length; i++ )
            {
                f = new File( vPath[i] );

                // Any entry that is not a directory is opened as an archive, so a missing path or
                // plain file makes the ZipFile constructor throw and ends the whole scan with no
                // list returned.
                if( f.isDirectory() )
                    beanList.addAll( getBeanList( "", f ) );
                else
                    beanList.addAll( getBeanList( new ZipFile( f ) ) );
            }
        }

        // A class reached through two path entries is kept only at its first occurrence.
        return marshallBeanList(beanList);
    }

    /**
     * If it is zip file, use it
     */
    private ArrayList getBeanList( ZipFile jarFile )
    {
        ArrayList beanList = new ArrayList();

        if ( jarFile != null )
        {
            // Get parituclar filename information from jar file.
            Enumeration entries = jarFile.entries();

            while( entries.hasMoreElements() )
            {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                String entryName = entry.getName();

                // Entry names keep their '/' separators, so "com/x/Foo.class" is listed as
                // "com/x/Foo".
                if ( ( !entry.isDirectory() ) && ( isJavaBeanClass( entryName ) ) )
                {
                    beanList.add( entryName.substring(0, entryName.length() - 6 ) );
                }
            }
        }
        return  beanList;
    }

    /**
     * Method: getBeanList
     * Warning: We have to change the class name for directory separate char.
     */
    private ArrayList getBeanList( String prefix, File rootDirectory )
    {
        ArrayList beanList = new ArrayList();

        // Returns an empty list for a null or non-directory root.
        if ( rootDirectory != null && rootDirectory.isDirectory() )
        {
            File[] fileset = rootDirectory.listFiles();

            for ( int i=0; i<fileset.length; i++ )
            {
                // The prefix grows with File.separatorChar, so classes in subdirectories are
                // listed in path form, and that prefixed name is what isJavaBeanClass tries to
                // load.
                if ( fileset[i].isDirectory() )
                    beanList.addAll( getBeanList( prefix + fileset[i].getName() + File.separatorChar, fileset[i] ) );
                else if ( isJavaBeanClass( prefix + fileset[i].getName() ) )
                {
                    String className = fileset[i].getName();
                    beanList.add(prefix + className.substring(0, className.length() - 6 ) );
                }
            }
        }

        return beanList;
    }

    /**
     * Method: isJaveBeanClass
     * Warning: No checking for BeanClass.
     */
    private boolean isJavaBeanClass( String candidate )
    {
        // More than six characters leaves at least one character before the extension, so ".class"
        // alone is rejected. Class.forName resolves through ClassFinder's own loader, so a file
        // found on a scanned path counts only if that loader can load it too.
        if ( ( candidate != null ) && ( candidate.length() > 6 ) )
        {
            try
            {
                // Only the extension check ignores case. The rest of the name is passed to
                // Class.forName with path separators turned into dots.
                if( candidate.substring( candidate.length() - 6 ).equalsIgnoreCase( ".class" ) )
                {
                    // Loading runs the class's static initializers. A linkage error means the
                    // class is not reported.
                    Class.forName( candidate.substring(0, candidate.length() - 6 ).replace( '/', '.' ).replace( File.separatorChar, '.' ) );// load the class
                }
                else
                {
                    return false;
                }
            }
            catch (ClassNotFoundException classexp)
            {
                return false;
            }
            catch (LinkageError linkerr)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * This is only for test component.
     */
    public static void main( String args [] )
    {
        // Sets a CLASSPATH system property, then scans one directory and one jar and discards the
        // list; an I/O failure is logged.
        System.setProperty( "CLASSPATH", "D:\\JavaBean\\outside_javabean\\javabeanclass;D:\\JavaBean\\outside_javabean\\javabeanclass\\test.jar" );
        ClassFinder cf = new ClassFinder( "D:\\JavaBean\\outside_javabean\\javabeanclass;D:\\JavaBean\\outside_javabean\\javabeanclass\\test.jar" );
        try
        {
            cf.populateBeanList();
        }
        catch( IOException ioexp )
        {
            logger.log(Level.FATAL, "[PDoe] "+ioexp.getMessage());
        }
    }

    /**
     * Removes duplicates and keeps first-seen order: ["a/B","c/D","a/B"] gives ["a/B","c/D"]. A
     * null or empty list gives an empty list. Each element is compared with all earlier ones.
     */
    private ArrayList marshallBeanList( ArrayList list )
    {
        ArrayList target = new ArrayList();

        if( list != null && list.size() > 0 )
        {
            // The first element cannot be a duplicate, so it is added unchecked.
            target.add( list.get(0) );

            boolean flag = false;

            for( int i=1; i< list.size(); i++ )
            {
                for ( int j=0; j<i; j++ )
                {
                    if ( ((String)list.get(i)).equals( (String)list.get(j) ) )
                    {
                        flag = true;
                        break;
                    }
                }

                if ( !flag )
                    target.add( list.get(i) );

                // flag is reset for each i; otherwise one duplicate would suppress every later
                // element.
                flag = false;
            }
        }

        return target;
    }
}
