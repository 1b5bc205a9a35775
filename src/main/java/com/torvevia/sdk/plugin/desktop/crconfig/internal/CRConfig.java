/*
 * Reads and writes report configuration kept in this info object's nested property bags.
 * Application properties and the printer list are stored as arrays of small bags, each holding one
 * name/value pair, and are converted to and from HashMaps. SSO drivers are an array of plain
 * strings. The SmartView flag sits inside the BI launch pad bag. Getters return an empty set,
 * null, or a default when a property is missing or is not a bag. getJRCConfiguration builds on
 * getApplicationProperties, while getCategoryMapping uses only the resource bundle and never
 * touches stored properties.
 */
package com.torvevia.sdk.plugin.desktop.crconfig.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.crconfig.ICRConfig;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * CRConfig InfoStore Class, used to set/get configuration properties
 * specific to the "desktop" CRConfig plugin
 */
public class CRConfig extends AbstractInfoObject implements ICRConfig
{
    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.crconfig.internal.CRConfig");

    // Define Property ID(s) used to access objects
    private static final Integer SI_CR_SSO_DRIVERS = PropertyIDs.define("SI_CR_SSO_DRIVERS");

    // SI_CRCONFIG_APPLICATION_PROPERTIES properties
    private static final Integer SI_CRCONFIG_APPLICATION_PROPERTIES = PropertyIDs
            .define("SI_CRCONFIG_APPLICATION_PROPERTIES");

    // SI_CRCONFIG_APPLICATION_PROPERTIES array of SI_CRCONFIG_PROPERTY_* values
    private static final Integer SI_CRCONFIG_PROPERTY_ID = PropertyIDs.define("SI_CRCONFIG_PROPERTY_ID");

    /**
     * Key of the value inside each element bag of the application-properties array, paired with
     * SI_CRCONFIG_PROPERTY_ID.
     */
    private static final Integer SI_CRCONFIG_PROPERTY_VALUE = PropertyIDs.define("SI_CRCONFIG_PROPERTY_VALUE");

    /**
     * Property whose value bag holds the printer array; each element is a bag keyed by the printer
     * name and printer value IDs below.
     */
    private static final Integer SI_CRCONFIG_PRINTER_LIST = PropertyIDs.define("SI_CRCONFIG_PRINTER_LIST");

    private static final Integer SI_CRCONFIG_PRINTER_NAME = PropertyIDs.define("SI_CRCONFIG_PRINTER_NAME");

    private static final Integer SI_CRCONFIG_PRINTER_VALUE = PropertyIDs.define("SI_CRCONFIG_PRINTER_VALUE");

    /**
     * Bag that holds the SmartView flag used by isSmartViewLatestInstance and
     * setSmartViewLatestInstance.
     */
    private static final Integer SI_CRCONFIG_BI_LAUNCH_PAD = PropertyIDs.define("SI_CRCONFIG_BI_LAUNCH_PAD");

    private static final Integer SI_SMART_VIEW_LATEST_INSTANCE = PropertyIDs.define("SI_SMART_VIEW_LATEST_INSTANCE");

    /**
     * Constructor for CRConfig Class
     */
    CRConfig()
    {
        // Do nothing
    }

    /**
     * Retrieves the Java Report Component configuration properties string.
     * 
     * @return String containing JRC Configuration properties.
     */
    public String getJRCConfiguration()
    {
        // A null map means the property is missing or is not a bag; that case and an empty map
        // both yield an empty string.
        Map<String, String> appProperties = getApplicationProperties();
        if (appProperties == null)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("CR application properties are null");
            }
            return "";
        }

        if (appProperties.size() == 0)
        {
            return "";
        }

        // Each entry becomes one unescaped "key=value" line ending in a newline, so {a=1} gives
        // "a=1\n"; line order follows HashMap iteration, which is unspecified.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> configEntry : appProperties.entrySet())
        {
            builder.append(configEntry.getKey()).append('=').append(configEntry.getValue()).append('\n');
        }

        return builder.toString();
    }

    /**
     * Returns the list of Single Sign On drivers that are loaded on the server.
     * 
     * @return String set containing SSO driver names.
     */
    public Set<String> getSSODrivers()
    {
        // A new set is built on every call, so changing it does not change the info object; a
        // missing or non-bag property leaves it empty.
        Set<String> result = new HashSet<String>();

        IProperty prop = properties().getProperty(SI_CR_SSO_DRIVERS);
        if (prop == null)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("SI_CR_SSO_DRIVERS doesn't exist on info object");
            }
            return result;
        }

        Object propVal = prop.getValue();
        if (!(propVal instanceof IProperties))
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("SI_CR_SSO_DRIVERS value is not a properties");
            }
            return result;
        }

        // The bag is read as an array whose element count is kept under SI_TOTAL; each element is
        // cast to String, and duplicate names collapse into one set entry.
        PropertyArrayHelper driverListArrayHelper = new PropertyArrayHelper((PropertyBag) propVal, PropertyIDs.SI_TOTAL);
        for (int i = 0; i < driverListArrayHelper.size(); i++)
        {
            String driverName = (String) driverListArrayHelper.get(i);
            result.add(driverName);
        }

        return result;
    }

    /**
     * Sets the Single Sign On drivers that are loaded on the server.
     * 
     * @param driverList String set containing SSO driver names.
     */
    public void setSSODrivers(Set<String> driverList)
    {
        // A missing or non-bag property makes this a silent no-op, and the property is not
        // created.
        IProperty prop = properties().getProperty(SI_CR_SSO_DRIVERS);
        if (prop == null)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("SI_CR_SSO_DRIVERS doesn't exist on info object");
            }
            return;
        }

        Object propVal = prop.getValue();
        if (!(propVal instanceof IProperties))
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("SI_CR_SSO_DRIVERS value is not a properties");
            }
            return;
        }

        PropertyArrayHelper driverListArrayHelper = new PropertyArrayHelper((PropertyBag) propVal, PropertyIDs.SI_TOTAL);

        // Existing drivers are cleared first, so the call replaces the whole list; a null
        // driverList then throws NullPointerException, which leaves the stored list empty.
        driverListArrayHelper.clear();

        for (String driverName : driverList)
        {
            driverListArrayHelper.add(driverName);
        }
    }

    /**
     * Gets the mapping of the content type to it's presentation string.
     * 
     * @return String Map containing category mappings.
     */
    public Map<String, String> getCategoryMapping()
    {
        // Uses US English for the labels.
        return getCategoryMapping(Locale.US);
    }

    /**
     * Gets the mapping of the content type to it's presentation string.
     * 
     * @return String Map containing category mappings.
     */
    public Map<String, String> getCategoryMapping(Locale productLocale)
    {
        // The map always has the same twelve export-format keys for every CRConfig, and only the
        // labels vary with the locale.
        Map<String, String> categoryMap = new HashMap<String, String>();

        categoryMap.put("Export.CSV", CRConfigResourceBundle.getString(productLocale, "ExportFormat_CSV"));
        categoryMap.put("Export.HTML", CRConfigResourceBundle.getString(productLocale, "ExportFormat_HTML"));
        categoryMap.put("Export.MHTML", CRConfigResourceBundle.getString(productLocale, "ExportFormat_MHTML"));
        categoryMap.put("Export.PDF", CRConfigResourceBundle.getString(productLocale, "ExportFormat_PDF"));
        categoryMap.put("Export.RTFEDITABLE", CRConfigResourceBundle.getString(productLocale, "ExportFormat_RTF_EDITABLE"));
        categoryMap.put("Export.RTF", CRConfigResourceBundle.getString(productLocale, "ExportFormat_RTF"));
        categoryMap.put("Export.TEXT", CRConfigResourceBundle.getString(productLocale, "ExportFormat_TEXT"));
        categoryMap.put("Export.TTX", CRConfigResourceBundle.getString(productLocale, "ExportFormat_TTX"));
        categoryMap.put("Export.XLS", CRConfigResourceBundle.getString(productLocale, "ExportFormat_XLS"));
        categoryMap.put("Export.XLS-DATAONLY", CRConfigResourceBundle.getString(productLocale, "ExportFormat_XLS_DATAONLY"));
        categoryMap.put("Export.XLSX-DATAONLY", CRConfigResourceBundle.getString(productLocale, "ExportFormat_XLSX_DATAONLY"));
        categoryMap.put("Export.XML", CRConfigResourceBundle.getString(productLocale, "ExportFormat_XML"));

        return categoryMap;
    }

    /**
     * Gets the mapping of the Application name to it's value.
     * 
     * @return String Map containing Application Properties.
     */
    public Map<String, String> getApplicationProperties()
    {
        // Null, not an empty map, signals that the property is missing or is not a bag, so callers
        // must check for it as getJRCConfiguration does.
        IProperty appProps = getProperty(SI_CRCONFIG_APPLICATION_PROPERTIES);

        if (appProps == null)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("CR Configuration property doesn't exist");
            }
            return null;
        }

        Object obj = appProps.getValue();
        if (!(obj instanceof IProperties))
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("CR Configuration is not a property bag");
            }
            return null;
        }

        PropertyArrayHelper configPropsArrayHelper = new PropertyArrayHelper((PropertyBag) obj, PropertyIDs.SI_TOTAL);

        Map<String, String> map = new HashMap<String, String>();

        for (int i = 0; i < configPropsArrayHelper.size(); i++)
        {
            // Each element is a bag with one name/value pair; elements that lack either string are
            // skipped, and a repeated name keeps the last value read.
            IProperties configProp = (IProperties) configPropsArrayHelper.get(i);

            String name = configProp.getString(SI_CRCONFIG_PROPERTY_ID);
            String value = configProp.getString(SI_CRCONFIG_PROPERTY_VALUE);

            if (name != null && value != null)
            {
                map.put(name, value);
            }
        }

        return map;
    }

    /**
     * Sets the mapping of the Application name to it's value.
     * 
     * @param map
     *            String Map containing Application Properties.
     */
    public void setApplicationProperties(Map<String, String> map)
    {
        // There is no null or type check here: the property must already exist and hold a
        // PropertyBag, or getValue or the cast throws.
        IProperty appProps = getProperty(SI_CRCONFIG_APPLICATION_PROPERTIES);

        Object obj = appProps.getValue();

        PropertyArrayHelper configPropsArrayHelper = new PropertyArrayHelper((PropertyBag) obj, PropertyIDs.SI_TOTAL);

        // Clearing happens before the null check, so passing null empties the stored list instead
        // of leaving it unchanged.
        configPropsArrayHelper.clear();

        if (map == null)
        {
            return;
        }

        for (Map.Entry<String, String> entry : map.entrySet())
        {
            // Each map entry becomes its own bag with an ID key and a value key, the layout
            // getApplicationProperties reads back; {x=1, y=2} yields two elements.
            PropertyBag configProp = new PropertyBag();
            configProp.setProperty(SI_CRCONFIG_PROPERTY_ID, entry.getKey());
            configProp.setProperty(SI_CRCONFIG_PROPERTY_VALUE, entry.getValue());

            configPropsArrayHelper.add(configProp);
        }
    }

    /**
     * Gets a read-only list of Printers and their values.
     * 
     * @return String Map containing printer names and values.
     */
    public Map<String, String> getPrinterList()
    {

        // Follows the same read pattern as getApplicationProperties but uses the printer name and
        // value keys; null means the property is missing or is not a bag.
        IProperty printerList = getProperty(SI_CRCONFIG_PRINTER_LIST);

        if (printerList == null)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("CR Configuration printer list doesn't exist");
            }
            return null;
        }

        Object obj = printerList.getValue();
        if (!(obj instanceof IProperties))
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("CR Configuration printer list is not a property bag");
            }
            return null;
        }

        PropertyArrayHelper ah = new PropertyArrayHelper((PropertyBag) obj, PropertyIDs.SI_TOTAL);

        Map<String, String> map = new HashMap<String, String>();

        for (int i = 0; i < ah.size(); i++)
        {
            IProperties iProp = (IProperties) ah.get(i);

            String name = iProp.getString(SI_CRCONFIG_PRINTER_NAME);
            String value = iProp.getString(SI_CRCONFIG_PRINTER_VALUE);

            if (name != null && value != null)
            {
                map.put(name, value);
            }
        }

        return map;
    }

    /**
     * Sets a read-only list of Printers and their values.
     * 
     * @param map
     *            String Map containing printer names and values.
     */
    public void setPrinterList(Map<String, String> map)
    {
        // Works like setApplicationProperties: the property must exist as a bag, it is cleared
        // first, and a null map leaves the list empty.
        IProperty printerList = getProperty(SI_CRCONFIG_PRINTER_LIST);

        Object obj = printerList.getValue();

        PropertyArrayHelper ah = new PropertyArrayHelper((PropertyBag) obj, PropertyIDs.SI_TOTAL);

        ah.clear();

        if (map == null)
        {
            return;
        }

        for (Map.Entry<String, String> entry : map.entrySet())
        {
            PropertyBag prop = new PropertyBag();
            prop.setProperty(SI_CRCONFIG_PRINTER_NAME, entry.getKey());
            prop.setProperty(SI_CRCONFIG_PRINTER_VALUE, entry.getValue());

            ah.add(prop);
        }
    }

    /**
     * Returns whether SmartView reports are generated by using the latest instance
     * 
     * @return boolean True or False.
     */
    public boolean isSmartViewLatestInstance()
    {
        // Defaults to true when the BI launch pad property is missing or is not a bag; those cases
        // are reported only through LOG.assertTrue.
        boolean smartViewLatestInstance = true;

        IProperty biLaunchPad = getProperty(SI_CRCONFIG_BI_LAUNCH_PAD);
        if (null == biLaunchPad)
        {
            LOG.assertTrue(false, "CR Configuration BI Launch Pad doesn't exist");
        }
        else
        {

            Object obj = biLaunchPad.getValue();
            if (!(obj instanceof IProperties))
            {
                LOG.assertTrue(false, "CR Configuration BI Launch Pad is not a property bag");
            }
            else
            {
                IProperties prop = (IProperties) obj;
                // The flag is read from inside the launch pad bag, not from the top-level
                // properties.
                smartViewLatestInstance = prop.getBoolean(SI_SMART_VIEW_LATEST_INSTANCE);
            }
        }

        return smartViewLatestInstance;
    }

    /**
     * Sets whether SmartView reports are generated by using the latest instance
     * 
     * @param value
     *            True or False value.
     */
    public void setSmartViewLatestInstance(boolean value)
    {

        // When the launch pad property is missing or is not a bag, the value is dropped and the
        // call returns normally after LOG.assertTrue reports it.
        IProperty biLaunchPad = getProperty(SI_CRCONFIG_BI_LAUNCH_PAD);
        if (null == biLaunchPad)
        {
            LOG.assertTrue(false, "CR Configuration BI Launch Pad doesn't exist");
        }
        else
        {

            Object obj = biLaunchPad.getValue();
            if (!(obj instanceof IProperties))
            {
                LOG.assertTrue(false, "CR Configuration BI Launch Pad is not a property bag");
            }
            else
            {
                IProperties prop = (IProperties) obj;
                prop.setProperty(SI_SMART_VIEW_LATEST_INSTANCE, value);
            }
        }

    }
}
