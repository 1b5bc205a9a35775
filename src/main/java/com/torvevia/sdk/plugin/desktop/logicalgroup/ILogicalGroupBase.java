package com.torvevia.sdk.plugin.desktop.logicalgroup;

import com.torvevia.sdk.plugin.desktop.common.IDMRules;
import com.dranetor.sdk.exception.SDKException;

import java.util.List;

/**
 * This interface contains the basic properties shared among logical groups.
 * Users of the logical group should use the ILogicalGroup interface.
 * 
 * 
 */
public interface ILogicalGroupBase
{

    /** Kind of object that this interface represents. */
    public static final String KIND = "LogicalGroup";

    /** ProgID for LogicalGroup plugin */
    public static final String PROGID = "CrystalEnterprise." + KIND;

    /**
     * Gets the top level container CUID.
     * 
     * @return The top level container CUID.
     * @throws SDKException If the top level container CUID is not set.
     */
    public String getTopLevelContainerCUID() throws SDKException;

    /**
     * Gets the root folder CUIDs.
     * 
     * @return The root folder CUIDs, empty if none are set.
     * @throws SDKException If an error occurs reading the root folder CUIDs.
     */
    public List<String> getRootFolderCUIDs() throws SDKException;

    /**
     * Gets the container query.
     * 
     * @return The container query.
     * @throws SDKException If container query is not set.
     */
    public ILogicalGroupQuery getContainerQuery() throws SDKException;

    /**
     * Gets the content query.
     * 
     * @return The content query.
     * @throws SDKException If content query is not set.
     */
    public ILogicalGroupQuery getContentQuery() throws SDKException;

    /**
     * Gets the display option.
     * 
     * @return The display option.
     */
    public int getDisplayOption();

    /**
     * Gets Whether DM queries are needed for container.
     * 
     * @return Whether DM queries are needed for container.
     */
    public boolean isDMNeededForContainer();

    /**
     * Gets Whether DM queries are needed for content.
     * 
     * @return Whether DM queries are needed for content.
     */
    public boolean isDMNeededForContent();

    /**
     * Gets Whether the virtual tree is organized by kind.
     * 
     * @return Whether the virtual tree is organized by kind.
     */
    public boolean isGroupByKind();

    /**
     * Gets Whether the security rights of the root folders are used for the
     * topmost root folder in the virtual tree ("SI_ROOT_FOLDER").
     * 
     * @return Whether the security rights of the root folders are used for the
     * topmost root folder in the virtual tree ("SI_ROOT_FOLDER").
     */
    public boolean importRootFolderSecurity();

    /**
     * Gets DM rules that dictate the query used for retrieving dependencies of
     * an object.
     * 
     * @return DM rules that dictate the query used for retrieving dependencies
     * of an object.
     * @throws SDKException If an error occurs loading this interface.
     */
    public IDMRules getDMRules() throws SDKException;

}
