package com.dranetor.sdk.plugin.desktop.report;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.util.List;
import java.util.Locale;

/**
 * Helper class used by multilingual classes of this plugin.
 * 
 * 
 */
public abstract class MultilingualFilesHelper
{
	
	/************************************************************************************************************
	*		static methods
	************************************************************************************************************/

	public static IFiles getSourceFiles( IInfoObject i_infoObject ) throws SDKException
	{
		// Multilingual objects get source files created on demand; others fall back from
		// default-locale source files to the plain file list.
		IFiles files = null;
		
		//	Get info about file locales
		List<Locale> locales = i_infoObject.getFileLocales();
		
		// A null or empty locale list both count as not multilingual.
		boolean isMultilingual = locales != null && locales.size() > 0;
		
		if( isMultilingual )
		{
			//use the file locale API [InfoObject] to get the master/source files
			files = i_infoObject.getSourceFiles( IInfoObject.LocaleOption.CREATE_IF_NOT_EXIST );
		}
		else
		{
			// backward compatibility
			files = i_infoObject.getSourceFiles( IInfoObject.LocaleOption.DEFAULT );
			
			// Older objects may have no source files, so the ordinary files are used instead.
			if( files == null )
			{
				// no source files
				files = i_infoObject.getFiles();
			}
		}
		
		// May still be null if getFiles returns null.
		return files;
	}
}
