package com.torvevia.sdk.plugin.desktop.logicalgroup;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * The interface to the logical group object ("CrystalEnterprise.LogicalGroup"
 * plugin).
 * 
 * 
 */
public interface ILogicalGroup extends IInfoObject, ILogicalGroupBase
{
    /**
     * Contains constants that define the possible values for the display option
     * of a logical group.
     *
     */
    public interface IDisplayOption
    {
        /**
         * No interface item visible.
         */
        public int NO_UI = (0);
        
        /**
         * Container and content visible.
         */
        public int WITH_CONTAINER_AND_CONTENT = (1);

        /**
         * Container visible.
         */
        public int WITH_CONTAINER_NO_CONTENT = (2);

        /**
         * Content visible.
         */
        public int NO_CONTAINER_WITH_CONTENT = (3);

        /**
         * Neither Container nor content visible
         */
        public int NO_CONTAINER_NO_CONTENT = (4);
    }
}
