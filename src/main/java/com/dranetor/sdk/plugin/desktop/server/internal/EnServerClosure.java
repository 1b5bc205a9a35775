package com.dranetor.sdk.plugin.desktop.server.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;

class EnServerClosure extends AbstractInfoObjectEventListener {

final IInfoObjectEventListener superListener;
final EnServer enServer;

EnServerClosure(EnServer srv, IInfoObjectEventListener superListener) {
	super();
	this.enServer = srv;
	this.superListener = superListener;
}

/**
 * Order matters: a service-support check comes first, then container setup for a new server, then
 * the edge properties are pushed, then either the restart flag (existing server) or the server
 * kind (new server) is updated.
 */
protected void processEvent(IInfoObjectEvent event) throws SDKException
{
	IInternalInfoStore infoStore = event.getInfoStore();
	
	// This checks if the service type is supported on the current Version of CMS
	enServer.checkServiceSupported(infoStore);
	
	// A newly saved server gets its container supported service set up first
	if( enServer.isNew() ) {
		enServer.setupContainerSupportedService();
	}
		
	enServer.pushEdgeProps(infoStore);

	if ( !enServer.isNew() ) {
		enServer.updateRequireRestart(infoStore);
	} else {
		enServer.updateServerKind(infoStore);
	}
}

protected IInfoObjectEventListener getSuperEventListener() {
	return this.superListener;
}


}
