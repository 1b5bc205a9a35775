/*
 * Represents an unmanaged-disk destination object whose property bags are tied to one shared
 * string handler. unpack fills the object from wire data and attaches the handler to its
 * properties. getScheduleOptions fetches or creates the schedule-options bag, attaches the
 * handler, and wraps the bag in a DiskUnmanagedOptions. initialize always fails. Each entry point
 * increments a shared nesting counter and decrements it in finally, so the count stays balanced
 * when an exception escapes.
 */
package com.dranetor.sdk.plugin.destination.diskunmanaged.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.destination.diskunmanaged.IDiskUnmanaged;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;

class DiskUnmanaged extends AbstractInfoObject implements IDiskUnmanaged
{
   /**
    * Attached to every bag this object exposes, so a value read back through getStringHandler,
    * such as the credential checked in isPasswordNotEmpty, is unpacked with this same handler.
    */
   private StringHandler s_encrypter = StringHandlerFactory.getDefaultStringHandler();

   /**
    * Same mask text that DiskUnmanagedOptions.setPassword stores under SI_PASSWORD for a non-empty
    * password.
    */
   static final String DUMMY_PASSWORD = "********";

   public DiskUnmanaged()
   {
   }

   public Object getScheduleOptions()
   {
      LoggingContextAspect.ajc$cflowCounter$0.inc();
      try
      {
         IProperty pSchedule = this.getProperty(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
         // A missing property is added as a BAG entry with a null value, so getValue below may
         // still return null, which is why the handler is set only on a non-null bag.
         if (pSchedule == null)
         {
            pSchedule = this.properties().add(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, null, IProperty.BAG);
         }

         PropertyBag scheduleOptionsBag = (PropertyBag) pSchedule.getValue();
         if (scheduleOptionsBag != null)
         {
            scheduleOptionsBag.setStringHandler(this.s_encrypter);
         }

         DiskUnmanaged.LOG.assertNotNull(pSchedule, "pSchedule is null.");

         // A new wrapper is built on every call and nothing is cached on this object.
         DiskUnmanagedOptions diskUnOptions = new DiskUnmanagedOptions();
         diskUnOptions.initialize(scheduleOptionsBag);

         return diskUnOptions;
      }
      finally
      {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
      }
   }

   public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException
   {
      // Only the outermost SDK call opens a trace scope
      BooleanHolder setBySDK = null;
      Scope.Scoper scoper = null;
      // An invalid counter means no enclosing SDK call is active; otherwise setBySDK stays null,
      // and the finally block uses that null to skip the pop.
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
      {
         setBySDK = new BooleanHolder();
         scoper = TraceHelper.push("DiskUnmanaged", "initialize", setBySDK);
      }
      LoggingContextAspect.ajc$cflowCounter$0.inc();
      try
      {
         // Always throws, naming the plugin in the exception; the finally block still decrements
         // the counter and pops any scope opened above.
         throw new SDKException.PluginInitialization("CrystalEnterprise.DiskUnmanaged");
      }
      finally
      {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
         if (setBySDK != null)
         {
            TraceHelper.pop(scoper, setBySDK);
         }
      }
   }

   public void unpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 wire)
   {
      // Only the outermost SDK call opens a trace scope
      BooleanHolder setBySDK = null;
      Scope.Scoper scoper = null;
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
      {
         setBySDK = new BooleanHolder();
         scoper = TraceHelper.push("DiskUnmanaged", "unpack", setBySDK);
      }
      LoggingContextAspect.ajc$cflowCounter$0.inc();
      try
      {
         // The handler is attached only after the base unpack has populated the properties, so it
         // applies to the bag built from the wire data.
         super.unpack(session, collection, wire);
         ((PropertyBag) this.properties()).setStringHandler(this.s_encrypter);
      }
      finally
      {
         LoggingContextAspect.ajc$cflowCounter$0.dec();
         if (setBySDK != null)
         {
            TraceHelper.pop(scoper, setBySDK);
         }
      }
   }

   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.destination.diskunmanaged.internal.DiskUnmanaged");
}
