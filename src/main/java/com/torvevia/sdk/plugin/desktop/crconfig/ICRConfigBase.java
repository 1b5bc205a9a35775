package com.torvevia.sdk.plugin.desktop.crconfig;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Crystal Config Base InfoObject
 * 
 */
public interface ICRConfigBase
{
    /**
     * Interface fields are implicitly public, static and final.
     */
    final String KIND = "CRConfig";
    /**
     * The ProgID is KIND with the "CrystalEnterprise." prefix. Keep the two in step if KIND
     * changes.
     */
    final String PROGID = "CrystalEnterprise.CRConfig";

    /**
     * Retrieves the Java Report Component configuration properties string.
     * 
     * @return String containing JRC Configuration properties.
     */
    public String getJRCConfiguration();

    /**
     * Returns the list of Single Sign On drivers that are loaded on the server.
     * 
     * @return String set containing SSO driver names.
     */
    public Set<String> getSSODrivers() throws SDKException;

    /**
     * Sets the Single Sign On drivers that are loaded on the server.
     * 
     * @param newDriverList String set containing SSO driver names.
     */
    public void setSSODrivers(Set<String> newDriverList);

    /**
     * Gets the mapping of the content type to it's presentation string.
     * 
     * @return String Map containing category mappings.
     */
    public Map<String, String> getCategoryMapping();

    /**
     * Gets the mapping of the content type to it's presentation string.
     * 
     * @return String Map containing category mappings.
     */
    public Map<String, String> getCategoryMapping(Locale productLocale);

    /**
     * Gets the mapping of the Application name to it's value.
     * 
     * @return String Map containing Application Properties.
     */
    public Map<String, String> getApplicationProperties();

    /**
     * Sets the mapping of the Application name to it's value.
     * 
     * @param properties
     *            String Map containing Application Properties.
     */
    public void setApplicationProperties(Map<String, String> properties);

    /**
     * Gets a read-only list of Printers and their values.
     * 
     * @return String Map containing printer names and values.
     */
    public Map<String, String> getPrinterList();

    /**
     * Sets a read-only list of Printers and their values.
     * 
     * @param printerList
     *            String Map containing printer names and values.
     */
    public void setPrinterList(Map<String, String> printerList);

    /**
     * Returns whether SmartView reports are generated using the latest instance
     * 
     * @return boolean True or False.
     */
    public boolean isSmartViewLatestInstance();

    /**
     * Sets whether SmartView reports are generated using the latest instance
     * 
     * @param smartViewLatestInstance
     *            True or False value.
     */
    public void setSmartViewLatestInstance(boolean smartViewLatestInstance);
}
