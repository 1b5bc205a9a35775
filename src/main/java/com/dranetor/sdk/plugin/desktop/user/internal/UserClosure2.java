/*
 * Listens for info-object events. When the event's session has the same user ID as the wrapped
 * user and that user's preferences are marked changed, it pushes the user's SI_DATA property into
 * that session through updateSessionInfo.
 */
package com.dranetor.sdk.plugin.desktop.user.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;

  class UserClosure2 extends AbstractInfoObjectEventListener
  {
    final IInfoObjectEventListener superListener;
    final User user;

    UserClosure2(User user, IInfoObjectEventListener superListener)
      {
        this.user = user;
        this.superListener = superListener;
      }

    protected void processEvent(IInfoObjectEvent event)
        throws SDKException
      {
        ISecuritySession ssess = event.getSecuritySession();
        if ((null != ssess) && // only for this user's own session
            (ssess.getUserInfo().getUserID() == this.user.getID()) &&
            this.user.m_isPreferenceChanged)
          {
            // The flag is cleared only after the update, so later events skip the push until
            // preferences change again; a session for another user never clears it.
            this.user.updateSessionInfo(ssess,
                                        this.user.getProperty(PropertyIDs.SI_DATA));
            // Reset the flag to indicate we've dealt with the update
            this.user.m_isPreferenceChanged = false;
          }

      }

    protected IInfoObjectEventListener getSuperEventListener()
      {
        return superListener;
      }
  }
