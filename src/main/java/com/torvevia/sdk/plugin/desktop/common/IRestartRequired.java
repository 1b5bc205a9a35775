package com.torvevia.sdk.plugin.desktop.common;

/**
 * Checks if notifications need to be restarted
 */
public interface IRestartRequired {
	/**
	 * Checks if notifications need to be restarted
	 * 
	 * @return true if notifications need to be restarted
	 */
	boolean checkRestartRequired();
}
