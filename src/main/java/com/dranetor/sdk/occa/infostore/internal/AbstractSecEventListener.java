/*
 * Base listener that forwards load requests up a parent chain and applies each kind of loaded data
 * to its owner once. Each instance keeps one loaded flag per load type, 0 and 1. load asks the
 * parent, and only if an update comes back and that type is not yet flagged does it call update
 * and set the flag. ensureDelayedLoad starts such a load with one of two shared events whose type
 * equals their index, and logs a failure at debug level instead of throwing.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;

abstract class AbstractSecEventListener implements ISecEventListener {
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.AbstractSecEventListener");
   private ISecEventListener m_parentEventListener;
   private boolean[] m_loaded = new boolean[2];
   protected static ISecLoadEvent[] s_loadEvents;

   protected AbstractSecEventListener() {
      this.m_loaded[1] = false;
      this.m_loaded[0] = false;
   }

   public void setParent(ISecEventListener parentListener) {
      this.m_parentEventListener = parentListener;
   }

   /**
    * The parent is asked on every call, even after the type is loaded, and the returned event is
    * passed to the caller either way.
    */
   public ISecUpdateEvent load(ISecLoadEvent newDetails) throws SDKException {
      ISecUpdateEvent secUpdateEvent = null;
      if (this.m_parentEventListener != null) {
         secUpdateEvent = this.m_parentEventListener.load(newDetails);
      }

      if (secUpdateEvent != null && !this.isLoaded(newDetails.getType())) {
         this.update(secUpdateEvent);
         this.setLoaded(newDetails.getType());
      }

      return secUpdateEvent;
   }

   public void update(ISecUpdateEvent newDetails) throws SDKException {
   }

   /**
    * Types outside 0 and 1 read as not loaded, and setLoaded ignores them.
    */
   protected boolean isLoaded(int loadType) {
      if (loadType >= 0 && loadType < this.m_loaded.length) {
         return this.m_loaded[loadType];
      } else {
         return false;
      }
   }

   protected void setLoaded(int loadType) {
      if (loadType >= 0 && loadType < this.m_loaded.length) {
         this.m_loaded[loadType] = true;
      }

   }

   /**
    * loadType must be 0 or 1, because it indexes s_loadEvents directly and an out-of-range index
    * is not caught.
    */
   static void ensureDelayedLoad(int loadType, ISecEventListener listener) {
      try {
         listener.load(s_loadEvents[loadType]);
      } catch (SDKException e) {
         if (LOG.isDebugEnabled()) {
            LOG.debug("Failed to load security info " + loadType, e);
         }
      }

   }

   static {
      (s_loadEvents = new ISecLoadEvent[2])[1] = new ISecLoadEvent() {
         public int getType() {
            return 1;
         }
      };
      s_loadEvents[0] = new ISecLoadEvent() {
         public int getType() {
            return 0;
         }
      };
   }
}
