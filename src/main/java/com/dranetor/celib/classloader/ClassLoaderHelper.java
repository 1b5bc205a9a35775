package com.dranetor.celib.classloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

/**
 * Provides various helper methods to get access to Classloader methods and perform some
 * additional logic to handle failures.
 *
 * This is the recommended class to use when doing Classloading related loadClass,
 * getResourceAStream and getResource operations.
 *
 */
public class ClassLoaderHelper {
	private static IClassLoader s_classLoader;

	static {
		String version = System.getProperty("java.version");

		// The version property decides once, at class load, which strategy all static methods use.
		if (version != null && !version.startsWith("1.1")) {
			s_classLoader = new IClassLoader() {
				public Class loadClass(String name) throws ClassNotFoundException {
					Class result;
					try {
						// A null context loader causes a NullPointerException, which this catch
						// also handles by falling back to Class.forName.
						result = Thread.currentThread().getContextClassLoader().loadClass(name);
					} catch (Exception e) {
						// If the context loader fails, try the class's loader.
						result = Class.forName(name);
					}
					return result;
				}

				public InputStream getResourceAsStream(String name) {
					InputStream result = null;
					ClassLoader cl = Thread.currentThread().getContextClassLoader();
					if (cl != null) {
						result = cl.getResourceAsStream(name);
					}

					if (result == null) {
						// Tried in order: context loader, this helper's own loader, then the
						// system loader; the first non-null stream wins.
						result = getClass().getClassLoader().getResourceAsStream(name);

						if (result == null) {
							result = ClassLoader.getSystemResourceAsStream(name);
						}
					}

					return result;
				}

				public URL getResource(String resource) {
					URL result;
					final ClassLoader cl = Thread.currentThread().getContextClassLoader();
					if (cl != null) {
						result = cl.getResource(resource);
					} else {
						result = null;
					}

					if (result == null) {
						// The same three-loader order as getResourceAsStream, so both methods find
						// the same resource.
						result = getClass().getClassLoader().getResource(resource);
						if (result == null) {
							result = ClassLoader.getSystemResource(resource);
						}
					}
					return result;
				}

				public Enumeration<URL> getResources(String resource) throws IOException {
					Enumeration<URL> result;
					final ClassLoader cl = Thread.currentThread().getContextClassLoader();
					if (cl != null) {
						result = cl.getResources(resource);
					} else {
						result = null;
					}

					// An empty enumeration also counts as not found, so results from different
					// loaders are never merged; only the first loader with any match is used.
					if (result == null || !result.hasMoreElements()) {
						result = getClass().getClassLoader().getResources(resource);
						if (result == null || !result.hasMoreElements()) {
							result = ClassLoader.getSystemResources(resource);
						}
					}
					return result;
				}
			};
		} else {
			// Running JDK 1.1 - no support for context class loader.
			s_classLoader = new IClassLoader() {
				public Class loadClass(String name) throws ClassNotFoundException {
					return Class.forName(name);
				}

				public InputStream getResourceAsStream(String name) {
					// Class.getResourceAsStream resolves names without a leading slash relative to
					// this class's package, unlike the ClassLoader lookups on the other branch.
					InputStream stream = getClass().getResourceAsStream(name);
					if (stream == null) {
						stream = ClassLoader.getSystemResourceAsStream(name);
					}
					return stream;
				}

				public URL getResource(String resource) {
					URL url = getClass().getResource(resource);
					if (url == null) {
						url = ClassLoader.getSystemResource(resource);
					}
					return url;
				}

				public Enumeration<URL> getResources(String resource) throws IOException {
					Enumeration<URL> result = getClass().getClassLoader().getResources(resource);
					if (result == null) {
						result = ClassLoader.getSystemResources(resource);
					}
					return result;
				}
			};
		}
	}

	/**
	 * Use the appropriate classloader in order to resolve the class.
	 *
	 * @param name of the class to resolve.
	 * @return the Class object
	 * @throws ClassNotFoundException
	 */
	public static Class loadClass(String name) throws ClassNotFoundException {
		return s_classLoader.loadClass(name);
	}

	/**
	 * Finds the resource with the given name.
	 *
	 * @param name
	 * @return an input stream to read the resource, or null if the resource could not be found
	 */
	public static InputStream getResourceAsStream(String name) {
		return s_classLoader.getResourceAsStream(name);
	}

	/**
	 * Finds the resource with the given name.
	 *
	 * @param resource
	 * @return a URL to read the resource, or null if the resource could not be found.
	 */
	public static URL getResource(String resource) {
		return s_classLoader.getResource(resource);
	}

	/**
	 * Finds the resource with the given name.
	 *
	 * @param resource
	 * @return an enumeration of URLs for the resources, or an empty enumeration if none of the resources were found.
	 *
	 * @throws IOException
	 */
	public static Enumeration<URL> getResources(String resource) throws IOException {
		return s_classLoader.getResources(resource);
	}

	/**
	 * Lets the choice of loader strategy be made once in the static block rather than on every
	 * call.
	 */
	private interface IClassLoader {

		public Class loadClass(String name) throws ClassNotFoundException;

		public InputStream getResourceAsStream(String name);

		public URL getResource(String resource);

		public Enumeration<URL> getResources(String resource) throws IOException;
	}
}
