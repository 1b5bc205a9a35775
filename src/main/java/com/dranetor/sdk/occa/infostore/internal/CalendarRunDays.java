/*
 * Presents a property bag's list of run days as CalendarDay objects. The count is held under
 * SI_NUM_TEMPLATE_DAYS and the entries start at SI_TEMPLATE_DAY0.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.ICalendarDay;
import com.dranetor.sdk.occa.infostore.ICalendarRunDays;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class CalendarRunDays extends AbstractSDKList implements ICalendarRunDays {
   CalendarRunDays(PropertyBag bag) {
      super(bag, PropertyIDs.SI_NUM_TEMPLATE_DAYS, null, false, PropertyIDs.SI_TEMPLATE_DAY0, false);
   }

   public ICalendarDay add(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear, int dayOfWeek, int weekOfMonth) {
      // The new day gets its own bag first, so its values are set and checked before it joins the
      // collection.
      CalendarDay newDay = new CalendarDay();
      newDay.initialize(startDay, startMonth, startYear, endDay, endMonth, endYear, dayOfWeek, weekOfMonth);
      this.addNewObjectToCollection(newDay);
      return newDay;
   }

   public ICalendarDay add() {
      // Every argument is -1, so every field is stored as 0 (unset).
      return this.add(-1, -1, -1, -1, -1, -1, -1, -1);
   }

   protected Object createCollectionObject(int index) {
      // Wraps the entry's own bag rather than a copy, so setter calls change the stored list.
      return new CalendarDay((IProperties)this.m_bag.get(index));
   }
}
