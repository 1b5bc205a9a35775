/*
 * Folder subclass used for favorites. Initialization is passed straight to Folder with the same
 * arguments. A migration update returns a new result obtained from the store and does nothing
 * more.
 */
package com.dranetor.sdk.plugin.desktop.favoritesfolder.internal;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.folder.internal.Folder;

import java.util.Locale;

public class FavoritesFolder extends Folder {
    public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException
    {
        super.initialize(session, collection, id, type);
    }
    
	public IMigrationUpdateResult updateInfoObject(int srcVersion, IMigrationSource src, IMigrationDestination dest, IMigrationStore store, Locale locale) throws SDKException {
        // The result comes from the store and nothing is set on it, so it carries only the store's
        // defaults.
        return store.newUpdateResultInstance();
    }
}
