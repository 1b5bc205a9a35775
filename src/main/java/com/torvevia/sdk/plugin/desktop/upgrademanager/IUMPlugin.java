package com.torvevia.sdk.plugin.desktop.upgrademanager;

import java.util.List;

/**
 * Plugin specific information. <br>
 * Suckers can retrieve the info from {@link IUpgradeManager}.
 * <p>
 * Object relationships and Dependency rules are retrieved from {@link IUpgradeManager}.
 */
public interface IUMPlugin {
	/**
	 * The type of write mode performed on the plug-in when persisting the import objects to the CMS repository.<br>
	 */
	enum WriteMode {
	    /**
	     * Each value's number must equal its position in the list, because the stored number is
	     * read back as this order.
	     */
	    IMPORT_PROPERTY_AND_SECURITY(0), //
	    IMPORT_PROPERTY_ONLY(1), //
	    IMPORT_SECURITY_ONLY(2), //
	    ;

	    /**
	     * The check runs only with assertions enabled; reordering or inserting a value without
	     * renumbering then fails when the enum class loads.
	     */
	    WriteMode(int dbValue) {
	        // Example: adding a value before IMPORT_PROPERTY_ONLY shifts its ordinal to 2 while
	        // its dbValue stays 1, which trips this assert.
	        assert this.ordinal() == dbValue; // to make sure the db value keep in accordance with the enum order
	    }
	}

    /**
     * Getter for the ID of this plugin.
     * 
     * @return The plugin ID.
     */
    int getID();

    /**
     * Getter for the WriteMode of this plugin.
     * 
     * @return The import object persist mode.
     */
    WriteMode getWriteMode();

    /**
     * Getter for the plugin prompts.
     * 
     * @return The instance of prompts.
     */
    IUMPrompts getPrompts();

    /**
     * Check if this plugin's overwrite content prompt need to be shown to user.
     * 
     * @return {@link Boolean#TRUE} when the overwrite content option is user configurable. Return {@link Boolean#FALSE}
     *         when it is not.<br>
     *         Return <TT>null</TT> when this plugin dose not support overwrite content option.
     */
    Boolean getOverwriteContentUserConfigurable();

    /**
     * Getter for the list of services names that this plugin requires to be running and enabled.
     * 
     * @return The list of services required by this plugin.
     */
    List<String> getPluginRequiredRunningAndEnabledServices();

}
