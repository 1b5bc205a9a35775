/*
 * Remote factory operations; CreateApp returns its instance through the holder and declares no
 * checked exception.
 */
package com.dranetor.erps.siebel.query.connector;

public interface SBQueryFactoryOperations {

    void CreateApp(SBAppInstanceHolder appInstance, String bcName,
				String userName)
 	;

	void freeApp(SBAppInstance appInstance)
				throws SBQueryConnectorException;

	void destroy();
	
}
