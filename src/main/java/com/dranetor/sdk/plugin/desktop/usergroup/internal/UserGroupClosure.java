/*
 * Listens for info object events on a user group and, for each event on a group that is not new,
 * reprocesses the group's current object relatives; getSuperEventListener returns the listener
 * supplied at construction.
 */
package com.dranetor.sdk.plugin.desktop.usergroup.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;

class UserGroupClosure extends AbstractInfoObjectEventListener {

    final UserGroup userGroup;
    
    final IInfoObjectEventListener superListener;
    
	
	UserGroupClosure(UserGroup ug, IInfoObjectEventListener par) {
		userGroup = ug;
		superListener = par;
	}
	
	protected void processEvent(IInfoObjectEvent ev) throws SDKException {
		if ( !userGroup.isNew() ) 
			userGroup.processObjectRelatives(userGroup.getObjectRelatives());
	}
	
	protected IInfoObjectEventListener getSuperEventListener() {
		return superListener;
	}
}
