package com.dranetor.sdk.plugin.desktop.folder;

public interface IFolderBase
{
	/**
	 * The IInfoObject::GetKind value of IFolder objects.
	 */
	public static final String FOLDER_KIND = "Folder";

	/**
	 * The IInfoObject::GetProgID value of IFolder objects.
	 */
	public static final String FOLDER_PROGID = "CrystalEnterprise.Folder";

	/**
	 * The IInfoObject::GetKind value of IFavoritesFolder objects.
	 */
	public static final String FAVORITESFOLDER_KIND = "FavoritesFolder";

	/**
	 * The IInfoObject::GetProgID value of IFavoritesFolder objects.
	 */
	public static final String FAVORITESFOLDER_PROGID = "CrystalEnterprise.FavoritesFolder";

	/**
	 * Return the path of this folder as a string array of folder names.
	 */
	public String[] getPath();
}
