package com.dranetor.erps.elib;

import java.io.InputStream;
import java.net.URL;

/**
 * The class <code>ClassLoaderHelper</code> provides utility methods to load resources either via the class loader or
 * the static (system) <code>ClassLoader</code>. The public static interface will automatically use the version of
 * JDK to select the compatible methods , either JVM 1.1 or 1.2+. <p>
 */
public class ClassLoaderHelper
{


    /**
     * definition of an internal interface (because most of the inner classes are anonymous).
     */
    private interface IClassLoader
    {
        /**
         * returns the <b>loaded class</b>.
         * @param resource the class name.
         * @return the <b>loaded class</b>.
         *
         * @exception java.lang.ClassNotFoundException if the class could not be found 
         *
         */
        public Class loadClass(String resource) throws ClassNotFoundException;

        /**
         * returns the <b>resource (<code>InputStream</code>)</b> or <code>null</code>.
         * @param resource the resource name.
         * @return the <b>input stream</b> to the resource or <code>null</code>.
         */
        public InputStream getResourceAsStream(String resource);

        /**
         * returns the <b><code>URL</code></b> to the resource or <code>null</code>.
         * @param resource the resource name.
         * @return the <b><code>URL</code></b> to the resource or <code>null</code>.
         */
        public URL getResource(String resource);

    }; // end of interface IClassLoader

    /**
     * Set once in the static block below and never reassigned, so every static call uses the same
     * lookup strategy for the life of the class.
     */
    private static IClassLoader s_classLoader;

    // BEGIN of the initialization block (runs when the class ClassLoaderHelper is loaded).
    //
    static
    {
        //
        // The loader is selected by the JVM version: a 1.1 (or unknown) JVM only uses
        // Class.forName and the class resources, a 1.2+ JVM tries the context class loader first.
        //
        String _JDKVersion=System.getProperty("java.version");
        // A missing java.version property is treated like a 1.1 JVM, so only Class.forName and the
        // class and system resources are used. Any other version string, e.g. "1.8.0_292" or "17",
        // takes the context class loader path.
        if(_JDKVersion==null || _JDKVersion.startsWith("1.1"))
        {
            //
            // JVM 1.1
            //
            s_classLoader=new IClassLoader()
            {
                /**
                 * loads a class with <code>Class.forName</code>.
                 * @param resource the class name.
                 * @return the <b>loaded class</b>.
                 *
                 */
                public Class loadClass(String resource) throws ClassNotFoundException
                {
                    return Class.forName(resource);
                }


                /**
                 * loads a resource via this class, or via the system class loader if not found.
                 * @param resource the resource name.
                 * @return the <b>input stream</b> to the resource or <code>null</code>.
                 *
                 */
                public InputStream getResourceAsStream(String resource)
                {
                    InputStream _is=null;
                    // getClass() is this anonymous class, so a name without a leading slash
                    // resolves relative to this package; the system class loader is only asked
                    // when that gives null.
                    _is=getClass().getResourceAsStream(resource);
                    if(_is==null)
                    {
                        _is=ClassLoader.getSystemResourceAsStream(resource);
                    }
                    return _is;
                }

                public URL getResource(String resource)
                {
                    URL _url=null;
                    _url=getClass().getResource(resource);
                    if(_url==null)
                    {
                       _url=ClassLoader.getSystemResource(resource);
                    }
                    return _url;
                }
            };
        } else
        {
            //
            // JVM 1.2+
            //
            s_classLoader=new IClassLoader()
            {
                public Class loadClass(String resource) throws ClassNotFoundException
                {
                    // Try to load the class using the context class loader.
                    // If it fails, use Class.forName.
                    Class _class=null;
                    try
                    {
                        // With no context class loader this call throws NullPointerException,
                        // which the catch below treats like a failed lookup.
                        _class = Thread.currentThread().getContextClassLoader().loadClass(resource);
                    }
                    catch (Exception ex)
                    {
                        // Any failure of the context loader ends up here; a ClassNotFoundException
                        // thrown by Class.forName reaches the caller.
                        _class=Class.forName(resource);
                    }

                    return _class;
                }

                public InputStream getResourceAsStream(String resource)
                {
                    InputStream _is=null;
                    // Lookup order is the context class loader, then the loader of this class,
                    // then the system loader; the first non-null stream wins, and null is returned
                    // if none finds the resource.
                    ClassLoader _cl=Thread.currentThread().getContextClassLoader();
                    if(_cl!=null)
                    {
                        _is=_cl.getResourceAsStream(resource);
                    }
                    if(_is==null)
                    {
                        _is=this.getClass().getClassLoader().getResourceAsStream(resource);
                        if(_is==null)
                        {
                            _is=ClassLoader.getSystemResourceAsStream(resource);
                        }
                    }
                    return _is;
                }
                public java.net.URL getResource(String resource)
                {
                    java.net.URL _url=null;
                    // Same three-step order as getResourceAsStream, so a name resolves to the same
                    // place for both calls.
                    ClassLoader _cl=Thread.currentThread().getContextClassLoader();
                    if(_cl!=null)
                    {
                        _url=_cl.getResource(resource);
                    }
                    if(_url==null)
                    {
                        _url=this.getClass().getClassLoader().getResource(resource);
                        if(_url==null)
                        {
                           _url=ClassLoader.getSystemResource(resource);
                        }
                    }
                    return _url;
                }
    
            };
        }
    }
    // END of the initialization block.


    public static Class loadClass(String resource) throws ClassNotFoundException
    {
        return s_classLoader.loadClass(resource);
    }

    public static InputStream getResourceAsStream(String resource)
    {
        return s_classLoader.getResourceAsStream(resource);
    }

    public static URL getResource(String resource)
    {
        return s_classLoader.getResource(resource);
    }
}
