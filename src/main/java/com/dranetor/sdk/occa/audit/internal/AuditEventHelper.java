/*
 * Turns audit events into a packed string. Each event becomes a PropertyBag of its fields plus a
 * nested bag of its details, and WireOb3Packer packs the result. toXRL3 has a single-event form
 * and a list form that places several event bags under a count, and both build each event through
 * toPropertyBag. getEventIDs reads a counted property array back into a set of IDs.
 */
package com.dranetor.sdk.occa.audit.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.audit.IEventDetail;
import com.dranetor.sdk.occa.audit.IEventDetails;
import com.dranetor.sdk.occa.audit.IEventObject;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AuditEventHelper {
	static String toXRL3(IEventObject eventObj, String appObjCUID, long timeOffset, String clientTypeID) throws SDKException {
		WireOb3Packer xlr3Packer = new WireOb3Packer();
		String url = xlr3Packer.pack(toPropertyBag(eventObj, appObjCUID, timeOffset, clientTypeID), 0, 0, true);
		return url;
	}
	
	private static PropertyBag toPropertyBag(IEventObject eventObj, String sourceObjCUID, long timeOffset, String clientTypeID) throws SDKException {
		PropertyBag bags = new PropertyBag();
		
		bags.addItem(PropertyIDs.SI_LOGON_CLIENT_TYPE, clientTypeID, 0);
		bags.addItem(PropertyIDs.SI_SERVICE_TYPE_CUID, sourceObjCUID, 0);
		bags.addItem(PropertyIDs.SI_EVENT_ID, new Integer(eventObj.getEventTypeID()), 0);
		bags.addItem(PropertyIDs.SI_SESSION_ID, eventObj.getSessionCUID(), 0);
		bags.addItem(PropertyIDs.SI_USER_CUID, eventObj.getUserCUID(), 0);
		bags.addItem(PropertyIDs.SI_OBJECT_CUID, eventObj.getObjectCUID(), 0);
		// timeOffset is added to the stored start time, so an event at 1000 ms with an offset of
		// 250 is sent as 1250 ms. Pass 0 to send the time unchanged.
		bags.addItem(PropertyIDs.SI_STARTTIME, new Long(eventObj.getStartTime() + timeOffset), 0);
		bags.addItem(PropertyIDs.SI_DURATION, new Integer(eventObj.getDuration()), 0);
		bags.addItem(PropertyIDs.SI_STATUS, new Integer(eventObj.getStatus()), 0);
		bags.addItem(PropertyIDs.SI_ACTION_ID, eventObj.getActionID(), 0);
		bags.addItem(PropertyIDs.SI_SEQUENCE, eventObj.getSequence(), 0);

		IEventDetails details = eventObj.getEventDetails();
		int size = details.size();
		
		// Details go into a child bag that holds SI_TOTAL and one sub-bag per entry, named by its
		// 1-based position. Three details give a total of 3 and sub-bags named 1, 2 and 3. Every
		// entry must be an IEventDetail, or the cast throws ClassCastException.
		PropertyBag detailsBag = bags.addPropertyBag(PropertyIDs.SI_EVENT_DETAILS, null).getPropertyBag();
		detailsBag.addItem(PropertyIDs.SI_TOTAL, new Integer(size), 0);
		
		for(int i=0; i<size; i++) {
			PropertyBag item = detailsBag.addPropertyBag(PropertyIDs.nameToID(Integer.toString(i+1)), null).getPropertyBag();
			item.addItem(PropertyIDs.SI_DETAIL_TYPE_ID, new Integer(((IEventDetail)details.get(i)).getDetailTypeID()), 0);
			item.addItem(PropertyIDs.SI_DETAIL_DESCRIPTION, ((IEventDetail)details.get(i)).getDetailValue(), 0);
			item.addItem(PropertyIDs.SI_BUNCH, new Integer(((IEventDetail)details.get(i)).getBunch()), 0);
		}
		
		return bags;
	}
	
	/**
	 * Places every event bag under the names 1 to n beside SI_TOTAL in one outer bag. An empty
	 * list packs a bag that holds only a total of 0.
	 */
	static String toXRL3(List objs, String sourceObjCUID, long timeOffset, String clientTypeID) throws SDKException {
		PropertyBag bags = new PropertyBag();
		bags.addItem(PropertyIDs.SI_TOTAL, new Integer(objs.size()), 0);
		
		for(int i=0; i<objs.size(); i++) {
			bags.addItem(
				PropertyIDs.nameToID(Integer.toString(i+1)),
				toPropertyBag((IEventObject)objs.get(i), sourceObjCUID, timeOffset, clientTypeID),
				0);
		}
		
		WireOb3Packer xlr3Packer = new WireOb3Packer();
		String url = xlr3Packer.pack(bags, 0, 0, true);
		return url;
	}
	
	/**
	 * A null bag yields an empty set. Otherwise each item from the SI_TOTAL-counted array iterator
	 * is added, and repeated IDs collapse into a single entry.
	 */
	static Set getEventIDs(IProperties bag) {
		Set IDs = new HashSet();
		if(bag != null) {
			PropertyArrayHelper arrayCol = new PropertyArrayHelper((PropertyBag)bag, PropertyIDs.SI_TOTAL);
			Iterator iter = arrayCol.iterator();
			while(iter.hasNext()) {
				IDs.add(iter.next());
			}
		}
		return IDs;
	}
}
