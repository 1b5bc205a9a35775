/*
 * Set of enabled event IDs that records every add or remove on its owner, so the owner's listener
 * can reject the update unless the audit level is 0. The owner must be an AuditEventInfo, because
 * both overrides cast it.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEventInfo;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.dranetor.celib.properties.PropertyBag;

/**
* Enabled event IDs; any add or remove marks the owning AuditEventInfo
* as having updated enabled events.
*/
public class AuditEventIntegerProps extends IntegerProps
{

   // Logging support
   private static final ILogger LOG = LoggerManager
      .getLogger("com.torvevia.sdk.plugin.desktop.auditeventinfo.internal.AuditEventIntegerProps");

   private IAuditEventInfo m_object;

   public AuditEventIntegerProps(PropertyBag bag, IAuditEventInfo auditEventInfo)
   {
      super(bag);
      m_object = auditEventInfo;
   }

   public AuditEventIntegerProps(PropertyBag bag, boolean readOnly, IAuditEventInfo auditEventInfo)
   {
      super(bag, readOnly);
      m_object = auditEventInfo;
   }

   /**
    * The flag is set before delegating, so even an add of an ID already present marks the events
    * as updated.
    */
   public boolean add(Object val)
   {
      ((AuditEventInfo) m_object).setEnabledEventsUpdated(true);
      return super.add(val);
   }

   /**
    * Likewise, removing an absent ID still sets the flag.
    */
   public boolean remove(Object val)
   {
      ((AuditEventInfo) m_object).setEnabledEventsUpdated(true);
      return super.remove(val);
   }

}
