/*
 * Keeps an in-memory, insertion-ordered list of audit event objects and exposes it through a List
 * view (get and size) plus several add overloads. The add variants that take only a start time
 * work out a duration from the current clock and forward to the variants that take an explicit
 * duration. Those build each EventObject, append it to the shared list and hand it back to the
 * caller. The two oldest add signatures always throw instead of recording anything.
 */
package com.dranetor.sdk.occa.audit.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.audit.IEventObject;
import com.dranetor.sdk.occa.audit.IEventObjects;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class EventObjects extends AbstractList implements IEventObjects
{
    /**
     * Single backing store for every list view method and every add overload; only the constructor
     * assigns it, so it is never null.
     */
    private List<IEventObject> m_eventObjects;

    public EventObjects()
    {
        m_eventObjects = new ArrayList<IEventObject>();
    }

    public Object get(int index)
    {
        return m_eventObjects.get(index);
    }

    public int size()
    {
        return m_eventObjects.size();
    }

    /**
     * This overloads rather than overrides AbstractList's add(Object), because the raw superclass
     * takes Object; only callers holding this type reach it.
     */
    public boolean add(IEventObject eventObj)
    {
        return m_eventObjects.add(eventObj);
    }

    public IEventObject add(int eventTypeID, int userID, int objectID, int duration, int errCode) throws SDKException
    {
        // Always throws SDKRuntimeException.DeprecatedMethodAccessed, so nothing is appended to
        // the list; the same holds for the overload below.
        throw new SDKRuntimeException.DeprecatedMethodAccessed("add", "");
    }

    public IEventObject add(int eventTypeID, int userID, String objectCuid, int duration, int errCode)
            throws SDKException
    {
        throw new SDKRuntimeException.DeprecatedMethodAccessed("add", "");
    }

    public Collection<IEventObject> add(int eventTypeID, String sessionCUID, Collection<String> objectCUIDs,
            long startTimeInMilliseconds, int durationInMilliseconds, String userCUID, int status) throws SDKException
    {
        // Only the events made by this call go into retList, so the caller gets just the new batch
        // while the shared list keeps every earlier one; an empty objectCUIDs adds nothing and
        // returns an empty list.
        ArrayList<IEventObject> retList = new ArrayList<IEventObject>();

        // iterate over the objectCUIDs
        Iterator<String> iter = objectCUIDs.iterator();
        while (iter.hasNext())
        {
            String objectCUID = iter.next();

            EventObject eventObject = new EventObject(eventTypeID, sessionCUID, objectCUID, startTimeInMilliseconds,
                    durationInMilliseconds, userCUID, status);
            m_eventObjects.add(eventObject);
            retList.add(eventObject);
        }

        return retList;
    }

    public IEventObject add(int eventTypeID, String sessionCUID, String objectCUID, long startTimeInMilliseconds,
            int durationInMilliseconds, String userCUID, int status) throws SDKException
    {

        EventObject eventObject = new EventObject(eventTypeID, sessionCUID, objectCUID, startTimeInMilliseconds,
                durationInMilliseconds, userCUID, status);
        m_eventObjects.add(eventObject);
        return eventObject;
    }

    public Collection<IEventObject> add(int eventTypeID, String sessionCUID, Collection<String> objectCUIDs,
            long startTimeInMilliseconds, String userCUID, int status) throws SDKException
    {
        // calculate the duration
        int duration = (int) (System.currentTimeMillis() - startTimeInMilliseconds);
        // call add(...) again with the duration
        return add(eventTypeID, sessionCUID, objectCUIDs, startTimeInMilliseconds, duration, userCUID, status);
    }

    public IEventObject add(int eventTypeID, String sessionCUID, String objectCUID, long startTimeInMilliseconds,
            String userCUID, int status) throws SDKException
    {
        // calculate the duration
        int duration = (int) (System.currentTimeMillis() - startTimeInMilliseconds);
        // call add(...) again
        return add(eventTypeID, sessionCUID, objectCUID, startTimeInMilliseconds, duration, userCUID, status);
    }

    /**
     * Clears the backing list directly; AbstractList's inherited clear works through element
     * removal, which this class does not implement.
     */
    public void clear()
    {
        m_eventObjects.clear();
    }
}
