package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditDetail;
import com.torvevia.sdk.plugin.desktop.common.internal.IdMLDescription;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * One audit detail; its enabled state is not stored in its own bag but in the shared set of
 * disabled detail IDs.
 */
public class AuditDetail extends IdMLDescription
   implements ISDKElement, IAuditDetail
{
   private IntegerProps m_disabledDetails;

   /**
    * Creates a new AuditDetail object.
    */
   AuditDetail( PropertyBag propertyBag, IntegerProps disabledDetailsPropertyArray )
   {
      super( propertyBag );
      m_disabledDetails = disabledDetailsPropertyArray;
   }

   /**
    * Determines if an audit detail is enabled.
    * @return If true, this audit detail is enabled and it is being audited.If false, this audit detail is not being audited.
    */
   public boolean isEnabled()
   {
      // Enabled means absent from the disabled set, so a detail nobody has listed is enabled by
      // default.
      return !m_disabledDetails.contains( new Integer( getID() ));
   }

   /**
    * Indicate whether this AuditDetail is settable.
    *
    * @return If true, the AuditDetail is settable.
    */
   public boolean isSettable()
   {
      // Unsettable details are why AuditDetailIntegerProps raises the unsettable flag on the
      // owning event info.
      return m_bag.getBoolean( PropertyIDs.SI_IS_SETTABLE );
   }
}
