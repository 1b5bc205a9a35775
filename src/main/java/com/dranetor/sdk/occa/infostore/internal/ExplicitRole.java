/*
 * Represents a role set explicitly on an object. It adds to SecurityRole only one step:
 * isInherited forces the delayed security load through the load listener before it returns the
 * base result.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.occa.infostore.IExplicitRole;

class ExplicitRole extends SecurityRole implements IExplicitRole {
   private static final ILogger LOG;

   public ExplicitRole() {
   }

   public ExplicitRole(int id, String title, String cuid, String desc, ISecEventListener eventListener) {
      super(id, title, cuid, desc, eventListener);
   }

   public boolean isInherited() {
      AbstractSecEventListener.ensureDelayedLoad(1, this.m_loadListener);
      return super.isInherited();
   }

   static {
      LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.ExplicitRole");
   }
}
