/*
 * Supplies audit service objects. getFactory returns one shared factory created on its first call,
 * and makeOCCA builds a new Audit from a server name and security session on every call.
 */
package com.dranetor.sdk.occa.audit.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;

public class AuditFactory implements IOCCAFactory {
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.audit.internal.AuditFactory");
	private static AuditFactory singleton = null;
	private static final Object lock = new Object();
	
	public static AuditFactory getFactory(){
		// Holding lock across the null check and the creation keeps concurrent first calls from
		// building two factories.
		synchronized(lock){
			if(singleton == null){
				singleton = new AuditFactory();
			}
			return singleton;
		}
	}
	
	public Object makeOCCA(String svr, ISecuritySession session) throws SDKException {
		if(LOG.isDebugEnabled()){
			LOG.debug("enter: makeOCCA()");
		}
		Audit audit = new Audit(svr, session);
		if(LOG.isDebugEnabled()){
			LOG.debug("exit: makeOCCA()");
		}
		return audit;
	}
}
