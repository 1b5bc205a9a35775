package com.torvevia.sdk.plugin.desktop.upgrademanager;

/**
 * Interface to access the relationship between UM app objects (e.g. User is related via its memberof to a UserGroup)
 */
public interface IUMRelationshipOption {

    /**
     * Option values (possible values of optionID). e.g. Overwrite: Indicate the option "Overwrite" for the this
     * relationship option
     */
    interface OptionValue {

        /**
         * These are the values getValue may return; an option is either overwrite or merge.
         */
        int OVERWRITE = 0;
        int MERGE = 1;
    }

    /**
     * Getter of the Relationship direction.
     * 
     * @return the relationship direction.
     */
    int getRelationshipDirection();

    /**
     * Get the UMOption value.
     * 
     * @return the UMOption value.
     */
    int getValue();

}
