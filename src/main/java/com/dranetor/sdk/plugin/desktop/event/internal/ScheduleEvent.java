package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.plugin.desktop.event.IScheduleEvent;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * An event raised when a scheduled object (the event source) finishes: on failure, on success or
 * on both, as given by the dependency type kept in the SI_FEATURES bag.
 */
class ScheduleEvent extends AbstractEvent implements IScheduleEvent
{
    /**
     * Stamped on every initialize, so new and loaded objects alike carry the schedule-event type.
     */
    private static final int SCHEDULE_EVENT_TYPE = 2;

    public void initialize(ISecuritySession session, IInfoObjects collection,
            ObjectID_Ex id, short type) throws SDKException
    {
        super.initialize(session, collection, id, type);
        setEventType(SCHEDULE_EVENT_TYPE);
    }

    public int getDependencyType()
    {
        // The dependency type sits in the SI_FEATURES bag, not among the top-level properties.
        return features().getInt(PropertyIDs.SI_DEPENDENCY_TYPE);
    }

    public void setDependencyType(int dependencyType)
    {
        features().setProperty(PropertyIDs.SI_DEPENDENCY_TYPE, dependencyType);
    }

    private IProperties features()
    {
        return properties().getProperties(CePropertyID.SI_FEATURES, true);
    }
}
