package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvent;
import com.torvevia.sdk.plugin.desktop.common.internal.IdMLDescription;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Stores information for one audit event, including which audit details
 * are mandatory and supported for it. Enabled indicates whether the audit
 * event is to be audited.
 */

public class AuditEvent extends IdMLDescription
	implements ISDKElement, IAuditEvent
{
	/**
	 * Enabled events are listed by ID, the opposite of details, which are listed when disabled.
	 */
	private IntegerProps m_enabledEvents;
	private PropertyArrayHelper	m_mandatory;
	private PropertyArrayHelper	m_supported;
	private IntegerProps m_disabledDetails;

    /**
     * Creates a new AuditEvent object.
     */
    AuditEvent(PropertyBag propertyBag,
    		   IntegerProps enabledEventsPropertyArray,
    		   IntegerProps disabledDetailsPropertyArray)
    {
        super(propertyBag);
        m_enabledEvents = enabledEventsPropertyArray;
        // Mandatory and supported ID lists are read once here, so later changes to those sub-bags
        // are not seen.
        PropertyBag mandatoryBag = propertyBag.getPropertyBag(PropertyIDs.SI_MANDATORY_EVENT_DETAILS);
        m_mandatory = new PropertyArrayHelper( mandatoryBag, PropertyIDs.SI_TOTAL);
        PropertyBag supportedBag = propertyBag.getPropertyBag(PropertyIDs.SI_SUPPORTED_EVENT_DETAILS);
        m_supported = new PropertyArrayHelper( supportedBag, PropertyIDs.SI_TOTAL);

        m_disabledDetails = disabledDetailsPropertyArray;
    }

    /**
     * Tells whether or not to audit this audit event.
     *
     * @return boolean
     */
    public boolean isEnabled()
    {
        return m_enabledEvents.contains( new Integer( getID() ));
    }

    /**
     * Indicate whether an event detail should be provided for this event.
     *
     * @param detailId  ID of the audit detail to check.
     *
     * @return If true, this audit detail can be provided.
     */
    public boolean isNeeded( int detailId )
    {
    	// A disabled detail is never needed, even if mandatory; otherwise a detail is needed when
    	// the event marks it mandatory or supports it.
    	if (m_disabledDetails.contains( new Integer(detailId )))
    	{
    		return false;
    	}
        return isMandatory(detailId) || isSupported(detailId);
    }

    /**
     * Indicate this audit event is valid for this audit detail. 
     *
     * @param detailId  ID of the event detail to check.
     *
     * @return If true, this event can be audited with the audit detail citeria.
     */
    public boolean isSupported( int detailId )
    {
    	return m_supported.contains( new Integer(detailId ));
    }

    /**
     * Indicate that audit event must have the audit detail for this audit event. 
     *
     * @param detailId  ID of the event detail to check.
     *
     * @return If true, this event must have this event detail.
     */
    public boolean isMandatory( int detailId )
    {
    	return m_mandatory.contains( new Integer(detailId ));
    }

   /**
     * AuditLevel of this event.
     *
     * @return The audit level.
     */
    public int getAuditLevel()
    {
    	return m_bag.getInt( PropertyIDs.SI_AUDIT_LEVEL );
    }
	
    /**
     * AuditCategory where this audit event will be grouped into.
     * 
     * @return  The Category ID.
     * 
    */
    public int getAuditCategory()
    {
    	return m_bag.getInt( PropertyIDs.SI_AUDIT_CATEGORY );
    }
}
