/*
 * Listens for info-object events and answers each one by calling prepareCommit on the user it was
 * built with. getSuperEventListener returns the listener passed at construction so the base
 * listener class can chain to it.
 */
package com.dranetor.sdk.plugin.desktop.user.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;

class UserClosure extends AbstractInfoObjectEventListener
{
    final IInfoObjectEventListener superListener;
    final User user;

    UserClosure(User user, IInfoObjectEventListener superListener)
    {
        this.user = user;
        this.superListener = superListener;
    }

    protected void processEvent(IInfoObjectEvent event) throws SDKException
    {
        this.user.prepareCommit();
    }

    protected IInfoObjectEventListener getSuperEventListener()
    {
        return this.superListener;
    }
}
