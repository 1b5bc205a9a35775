package com.dranetor.sdk.uri.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

/**
 * The Class encapsulating access to properties file for configurable settings
 * 
 */
public class ConfigurationHelper
	{
	private static final ILogger LOG = LoggerManager.getLogger(ConfigurationHelper.class.getName());
														

	// Configuration file and path name
	private String m_configurationPath = "";
	// Properties list
	private Properties m_properties = null;
	
	//Member variable to keep a list of the property files.
	private static HashMap<String, ConfigurationHelper> propertyFileMap = new HashMap<String, ConfigurationHelper>();

	/**
	 * Constructor
	 * 
	 * @param configFilePath
	 *            - the path to the configuration file
	 */
	private ConfigurationHelper(String configFilePath)
		{
		try
			{
			m_configurationPath = configFilePath;
			m_properties = new Properties();

			// Try using the current thread's classloader
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			// The context class loader is tried first so the resource can be found in the calling
			// application's classpath.
			InputStream stream = cl.getResourceAsStream(configFilePath);
			// Try using the current class's classloader
			if (stream == null)
				{
				cl = this.getClass().getClassLoader();
				stream = cl.getResourceAsStream(configFilePath);
				}

			// Verify that we loaded something
			if (stream == null)
				{
				LOG.warn("Unable to retrieve input stream from config file: " + configFilePath
						+ ".  Using defaults.");
				}
			else
				{
				m_properties.load(stream);
				}
			// add the system properties as well in case they want to override
			// some of these
			m_properties.putAll(System.getProperties());
			}
		catch (IOException ioe)
			{
			LOG.warn("Unable to retrieve input stream from config file: " + configFilePath
					+ ".  Using defaults. The error was: "+ioe.getMessage(), ioe);
			}
		catch (Throwable t)
			{
			LOG.warn("Unable to load properties from config file: " + configFilePath
					+ ".  Using defaults.  The error was: "+t.getMessage(), t);
			}
		}
	

    /** Static method that handles which instance of ConfigurationHelper to return.
     *  @param configFilePath - the path to the configuration file
     */
    public static synchronized ConfigurationHelper getInstance(String configFilePath) {
       // One helper per path is cached for the life of the class; the file is read only on first
       // request and later changes to it are not seen.
       if (propertyFileMap.containsKey(configFilePath)) {
           return propertyFileMap.get(configFilePath);
       }
       ConfigurationHelper newHelper = new ConfigurationHelper(configFilePath);
       propertyFileMap.put(configFilePath, newHelper);
       return newHelper;
    }

	/**
	 * Retrieves the given property as a String from the provided properties
	 * list. The default is returned if the property is missing or empty.
	 * 
	 * @param propName
	 *            - the property name
	 * @param defaultValue
	 *            - the default value to use in case the property is not
	 *            provided
	 */
	public static String getProperty(Properties props, String propName, String defaultValue)
		{
		String retVal = defaultValue;
		// The guard avoids building the message string when debug logging is off.
		if (LOG.isDebugEnabled())
			{
			LOG.debug("getProperty " + propName);
			}
			
		if (props != null)
			{
			retVal = props.getProperty(propName);
			
			if (LOG.isDebugEnabled())
				{
				LOG.debug("Found property " + propName + " = " + retVal);
				}
						
			// A key present with an empty value is treated like a missing one and gives the
			// default.
			if ((retVal == null) || (retVal.equals("")))
				{
				retVal = defaultValue;
				}
			}

		if (LOG.isDebugEnabled())
			{
			LOG.debug("Returning property " + propName + " = " + retVal);
			}
		
		return retVal;
		}

	/**
	 * Retrieves the given property as a boolean from the provided properties
	 * list. Note that the default will be returned if the property is not
	 * available; any value other than "true" yields false.
	 * 
	 * @param propName
	 *            - the property name
	 * @param defaultValue
	 *            - the default value to use in case the property is not
	 *            provided
	 */
	public static boolean getPropertyAsBoolean(Properties props, String propName, boolean defaultValue)
		{
		boolean retVal = defaultValue;

		if (props != null)
			{
			String sVal = props.getProperty(propName);

			if (!((sVal == null) || (sVal.equals(""))))
				{
				sVal = sVal.trim();
				// Boolean.valueOf yields true only for "true" ignoring case, so "yes" or "1" give
				// false, not the default.
				retVal = Boolean.valueOf(sVal.toLowerCase(Locale.ENGLISH));
				}
			}

		return retVal;
		}

	/**
	 * Retrieves the given property as an int from the provided properties list.
	 * Note that the property will be trimmed before returning.
	 * 
	 * @param propName
	 *            - the property name
	 * @param defaultValue
	 *            - the default value to use in case the property is not
	 *            provided
	 */
	public static int getPropertyAsInt(Properties props, String propName, int defaultValue)
		{
		int retVal = defaultValue;

		if (props != null)
			{
			String sVal = props.getProperty(propName);

			if (!((sVal == null) || (sVal.equals(""))))
				{
				sVal = sVal.trim();
				// A non-numeric value throws NumberFormatException here instead of returning the
				// default; surrounding spaces are trimmed first, e.g. " 20 " gives 20.
				retVal = Integer.parseInt(sVal);
				}
			}
		return retVal;
		}

	/**
	 * Retrieves the given property as a long from the provided properties list.
	 * Note that the property will be trimmed before returning.
	 * 
	 * @param propName
	 *            - the property name
	 * @param defaultValue
	 *            - the default value to use in case the property is not
	 *            provided
	 */
	public static long getPropertyAsLong(Properties props, String propName, long defaultVal)
		{
		long retVal = defaultVal;

		if (props != null)
			{
			String sVal = props.getProperty(propName);

			if (!((sVal == null) || (sVal.equals(""))))
				{
				sVal = sVal.trim();
				// As with the int form, a non-numeric value throws NumberFormatException instead
				// of returning the default.
				retVal = Long.parseLong(sVal);
				}
			}
		return retVal;
		}

	/**
	 * Retrieves the path to the configuration file
	 * 
	 * @return String - the path to the configuration file
	 */
	public String getPath()
		{
		return m_configurationPath;
		}

	/**
	 * Retrieves the given property as a String from this helper's properties
	 * list. The default is returned if the property is missing or empty.
	 * 
	 * @param strPropertyName
	 *            - the property name
	 * @param strDefaultValue
	 *            - the default value to use in case the property is not
	 *            provided
	 * @see #getProperty(Properties, String, String)
	 */
	public String getProperty(String strPropertyName, String strDefaultValue)
		{
		return getProperty(m_properties, strPropertyName, strDefaultValue);
		}

	/**
	 * Retrieves the given property as a boolean from this helper's properties
	 * list. Note that the default will be returned if the property is not
	 * available; any value other than "true" yields false.
	 * 
	 * @param strPropertyName
	 *            - the property name
	 * @param bDefaultValue
	 *            - the default value to use in case the property is not
	 *            provided
	 * @see #getPropertyAsBoolean(Properties, String, boolean)
	 */
	public boolean getPropertyAsBoolean(String strPropertyName, boolean bDefaultValue)
		{
		return getPropertyAsBoolean(m_properties, strPropertyName, bDefaultValue);
		}

	/**
	 * Retrieves the given property as an int from this helper's properties list.
	 * Note that the property will be trimmed before returning.
	 * 
	 * @param strPropertyName
	 *            - the property name
	 * @param iDefaultValue
	 *            - the default value to use in case the property is not
	 *            provided
	 * @see #getPropertyAsInt(Properties, String, int)
	 */
	public int getPropertyAsInt(String strPropertyName, int iDefaultValue)
		{
		return getPropertyAsInt(m_properties, strPropertyName, iDefaultValue);
		}

	/**
	 * Retrieves the given property as a long from this helper's properties list.
	 * Note that the property will be trimmed before returning.
	 * 
	 * @param strPropertyName
	 *            - the property name
	 * @param lDefaultValue
	 *            - the default value to use in case the property is not
	 *            provided
	 * @see #getPropertyAsLong(Properties, String, long)
	 */
	public long getPropertyAsLong(String strPropertyName, long lDefaultValue)
		{
		return getPropertyAsLong(m_properties, strPropertyName, lDefaultValue);
		}
	}
