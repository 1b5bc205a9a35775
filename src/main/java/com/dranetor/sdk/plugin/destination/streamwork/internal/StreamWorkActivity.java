/*
 * Exposes a StreamWork activity stored in a property bag, reading and writing its ID, name,
 * objectives, worklist ID, template ID and participant lists directly in that bag. An activity is
 * either referenced by ID or described as a new one. setID drops the descriptive fields and
 * setName drops the ID, and isNewActivity tells the two forms apart by whether the ID is blank.
 */
package com.dranetor.sdk.plugin.destination.streamwork.internal;

import com.dranetor.celib.misc.StringUtil;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.streamwork.IStreamWorkActivity;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.List;

class StreamWorkActivity
    implements IStreamWorkActivity
{

    StreamWorkActivity(PropertyBag props)
    {
        m_props = props;
    }

    boolean isNewActivity()
    {
        // A null or blank ID counts as new; for example, a bag holding only a name is a new
        // activity.
        return StringUtil.isNullOrBlank(getID());
    }

    public void setID(String value)
    {
        // Clearing these before writing the ID leaves no name, objectives, worklist or template
        // beside a reference to an existing activity; a later setName removes the ID again.
        m_props.remove(PropertyIDs.SI_NAME);
        m_props.remove(PropertyIDs.SI_OBJECTIVES);
        m_props.remove(PropertyIDs.SI_WORKLIST_ID);
        m_props.remove(PropertyIDs.SI_TEMPLATE_ID);
        m_props.setProperty(PropertyIDs.SI_ID, value);
    }

    public String getID()
    {
        return m_props.getString(PropertyIDs.SI_ID);
    }

    public void setName(String value)
    {
        m_props.setProperty(PropertyIDs.SI_NAME, value);
        // The ID is removed so the activity reads as new; objectives, worklist and template that
        // were set earlier are kept.
        m_props.remove(PropertyIDs.SI_ID);
    }

    public String getName()
    {
        return m_props.getString(PropertyIDs.SI_NAME);
    }

    public void setObjectives(String value)
    {
        m_props.setProperty(PropertyIDs.SI_OBJECTIVES, value);
    }

    public String getObjectives()
    {
        return m_props.getString(PropertyIDs.SI_OBJECTIVES);
    }

    public void setWorklistID(String value)
    {
        m_props.setProperty(PropertyIDs.SI_WORKLIST_ID, value);
    }

    public String getWorklistID()
    {
        return m_props.getString(PropertyIDs.SI_WORKLIST_ID);
    }

    public void setTemplateID(String templateID)
    {
        m_props.setProperty(PropertyIDs.SI_TEMPLATE_ID, templateID);
    }

    public String getTemplateID()
    {
        return m_props.getString(PropertyIDs.SI_TEMPLATE_ID);
    }

    public List<String> getParticipants(com.dranetor.sdk.plugin.destination.streamwork.IStreamWorkActivity.ParticipantType ptype)
    {
        // Only Email selects the by-email list; every other participant type uses the by-ID list.
        Integer propID = ptype == com.dranetor.sdk.plugin.destination.streamwork.IStreamWorkActivity.ParticipantType.Email ? PropertyIDs.SI_PARTICIPANTS_BY_EMAIL : PropertyIDs.SI_PARTICIPANTS_BY_ID;
        // The cast requires the activity bag to be an SDKPropertyBag; any other PropertyBag throws
        // ClassCastException here.
        IProperties participantsBag = ((SDKPropertyBag)m_props).getProperties(propID, true);
        return new PropertyArrayHelper((PropertyBag)participantsBag, PropertyIDs.SI_TOTAL);
    }

    private PropertyBag m_props;
}
