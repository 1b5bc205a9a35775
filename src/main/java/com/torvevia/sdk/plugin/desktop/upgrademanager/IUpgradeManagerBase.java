/*
 * Declares the constants that identify the upgrade manager object and the accessors for its
 * grouped upgrade data. Every accessor may throw SDKException.
 */
package com.torvevia.sdk.plugin.desktop.upgrademanager;

import com.torvevia.sdk.plugin.desktop.common.IDMRules;
import com.dranetor.sdk.exception.SDKException;

import java.util.Collection;

/**
 * Constants and accessors of the Upgrade Manager
 * 
 * @see IUpgradeManager
 */
public interface IUpgradeManagerBase {

	String KIND = "UpgradeManagementTool";
	/**
	 * Built from KIND, this gives "CrystalEnterprise.UpgradeManagementTool".
	 */
	String PROGID = "CrystalEnterprise." + KIND;

	// Add projection(if required) getter method when needed
	IUMAppLogicalGroups getAppLogicalGroups() throws SDKException;

	IUMPlugins getPlugins() throws SDKException;

	IDMRules getDependencyRules() throws SDKException;

	IUMRelationships getRelationships() throws SDKException;

	/**
	 * Besides this combined collection, the excluded CUIDs and the excluded parent CUIDs can each
	 * be fetched on their own.
	 */
	Collection<String> getExcludedCUIDsAndParentCUIDs() throws SDKException;

	Collection<String> getExcludedCUIDs() throws SDKException;

	Collection<String> getExcludedParentCUIDs() throws SDKException;

    Collection<String> getExcludedAncestorCUIDs() throws SDKException;
}
