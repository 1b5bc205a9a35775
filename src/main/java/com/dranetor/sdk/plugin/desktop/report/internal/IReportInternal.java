package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.sdk.exception.SDKException;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 *	Extra controls and facilities around refreshing
 * 
 *	
 * 
 */
public interface IReportInternal
{

	//	Sets the internal refresh engine
	public void setExistingReportClientDocument( Object engine );


    /**
     *  Holds the names of all the generated files
     * from this action.
     */
    class GeneratedFileNames
    {
        /**
         * The lists and maps are kept as given, not copied, so later changes by the caller show
         * through the getters.
         */
        private final List<String> mainFileNames;
        private final Map<Locale,String> mlFileNames;

        public GeneratedFileNames( List<String> mainFileNames, Map<Locale,String> mlFileNames )
        {
            this.mainFileNames = mainFileNames;
            this.mlFileNames = mlFileNames;
        }

        public List<String> getMainFileNames()
        {
            return this.mainFileNames;
        }

        public Map<Locale,String> getMLFileNames()
        {
            return this.mlFileNames;
        }
    }

	/**
	 * Returns the names of files produced during the refresh, main files and per-locale files kept
	 * apart.
	 */
	GeneratedFileNames doRefreshProperties( boolean i_useInputValues, Map<String, PasswordInfo> savedServerPasswords ) throws SDKException;

	/**
	 * Allow connection to the type of query being executed
	 * 
	 */
	public Set getPQuery( )throws SDKException;

}
