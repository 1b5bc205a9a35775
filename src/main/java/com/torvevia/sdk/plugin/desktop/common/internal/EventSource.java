package com.torvevia.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Set;

/**
 *         A class that implements IEventSource, providing the objects and behavior
 *         set out in its interface.
 */
public class EventSource implements IInternalEventSource
{
	private final IProperties m_props;
	private Set<Integer> m_events;
  private Set<Integer> m_notfns;
	/**
	 * Stays null until getEventsModifiable is first called; once set, getEvents stops caching.
	 */
	private ObjectRelatives m_eventRels;

	/**
	 * The constructor for this class stores the properties of the owning object.
	 * 
	 * @param objProperties
	 *            The bag that represents the owning object.
	 * @param isNew
	 *            Whether or not this is a new object.
	 */
	public EventSource(IProperties objProperties, boolean isNew)
	{
		// The isNew flag is accepted but not stored; all state is read lazily from the owning
		// properties.
		m_props = objProperties;
	}
	
	/**
	 * @return Set<Integer>
	 * @throws SDKException
	 */
	public Set<Integer> getEvents() throws SDKException
	{  
		// Reloaded on every call once the modifiable view is in use, since it may have changed the events.
	    if (m_events == null || m_eventRels != null)  
	    {
    	    // The true argument asks for the events bag to be created if it does not exist, so the
    	    // cast below gets a bag.
    	    IProperties props = m_props.getProperties(PropertyIDs.SI_EVENTSOURCE_EVENTS, true);
    	    // Read-only view; changes must go through getEventsModifiable.
    	    m_events = new IntegerPropertySet((PropertyBag)props, true);
	    }
	    return m_events;
	}

	/**
	 * @return Set<Integer>
	 * @throws SDKException
	 */
	public Set<Integer> getEventsModifiable() throws SDKException
	{
		if (m_eventRels == null)
		{
			// Created once and reused, so adds and deletes made through it accumulate across
			// calls.
			m_eventRels = new ObjectRelatives();
			m_eventRels.initialize(m_props, IDHelper.idToName(PropertyIDs.SI_EVENTSOURCE_EVENTS),
					"SI_ADM_ADD_EVENTSOURCE_EVENTS",
					"SI_ADM_DEL_EVENTSOURCE_EVENTS", null, null, false, true, false,
					false);
		}
		return m_eventRels;
	}
	
  public Set<Integer> getAlertNotifications() throws SDKException
  {  
    // Unlike getEvents this is cached for the life of the object, since no modifiable view of
    // notifications exists.
    if (m_notfns == null)  
    {
          IProperties props = m_props.getProperties(PropertyIDs.SI_EVENTSOURCE_ALERTNOTIFICATIONS, true);
          m_notfns = new IntegerPropertySet((PropertyBag)props, true);
      }
      return m_notfns;
  }


}
