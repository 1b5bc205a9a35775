package com.torvevia.sdk.plugin.desktop.deploymentfile;

import com.dranetor.sdk.exception.SDKException;

/**
 * Specifies the common functionality which the DeploymentFile InfoObject supports.
 */
public interface IDeploymentFileBase
{
	/**
	 * Kind name of this InfoObject type; PROGID below is the same name qualified by the
	 * "CrystalEnterprise." prefix, which the factory also uses when reporting an unknown runtime.
	 */
	public static final String KIND = "DeploymentFile";
	public static final String PROGID = "CrystalEnterprise.DeploymentFile";


	/**
	 * Uses the content of a file (specified by the given filepath) to set the DeploymentFile content
	 * of this <code>IDeploymentFile</code>.
	 * 
	 * @param filepath The file's fully qualified filepath
	 * @throws SDKException If the file cannot be read.
	 */
	public void setDFOContentFromFile(String filepath) throws SDKException;

	
	/**
	 * Returns the data content for this DeploymentFile as text.
	 * (which it stores as a base64 encoded string).
	 * 
	 * @return the DeploymentFile content
	 */
	public String getDFOContent();

	
	/**
	 * Sets the data content of this DeploymentFile to the given String.
	 * (it will store it as a base64 encoded string).
	 * 
	 * @param content The DeploymentFile text content to be set
	 */
	public void setDFOContent(String content);

}
