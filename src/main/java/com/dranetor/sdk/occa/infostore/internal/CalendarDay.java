/*
 * Wraps a property bag that holds one calendar run-day entry and converts values between two
 * conventions. Callers use -1 for "unset" and zero-based months. The bag stores 0 for "unset" and
 * months starting at 1. Setters check ranges and throw IllegalArgumentException on bad input.
 * Getters read through getPropInt and convert back, so a missing property comes out as -1.
 * assumeProperties moves values set so far into another bag and then switches to it, which lets a
 * day built on its own later live inside a collection's bag.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.ICalendarDay;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

class CalendarDay implements ICalendarDay, ISDKElement {
   /**
    * Every getter and setter reads and writes this bag; assumeProperties swaps it for the caller's
    * bag.
    */
   IProperties m_bag;
   private static final int CE_ALL = 0;
   private static final int CE_DAY_SUNDAY = 1;

   /**
    * Writes go straight into the given bag, so edits show up in whatever collection owns it.
    */
   CalendarDay(IProperties bag) {
      this.m_bag = bag;
   }

   /**
    * Starts with an empty bag, so every getter returns -1 until its setter is called.
    */
   CalendarDay() {
      this.m_bag = new SDKPropertyBag();
   }

   /**
    * Only properties already present here are copied, overwriting matching keys in the target;
    * keys absent here keep their existing values in the target. After the switch, later setters
    * write to the new bag.
    */
   public void assumeProperties(IProperties bag) {
      this.copyProperty(PropertyIDs.SI_DAYS_NTH_WEEK, bag);
      this.copyProperty(PropertyIDs.SI_DAYS_OF_WEEK, bag);
      this.copyProperty(PropertyIDs.SI_DATES_END_DAY, bag);
      this.copyProperty(PropertyIDs.SI_DATES_END_MONTH, bag);
      this.copyProperty(PropertyIDs.SI_DATES_END_YEAR, bag);
      this.copyProperty(PropertyIDs.SI_DATES_START_DAY, bag);
      this.copyProperty(PropertyIDs.SI_DATES_START_MONTH, bag);
      this.copyProperty(PropertyIDs.SI_DATES_START_YEAR, bag);
      this.m_bag = bag;
   }

   /**
    * Each setter checks its own argument, so one out-of-range value throws partway through and
    * leaves the earlier fields already written.
    */
   void initialize(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear, int dayOfWeek, int weekOfMonth) {
      this.setStartYear(startYear);
      this.setStartMonth(startMonth);
      this.setStartDay(startDay);
      this.setEndYear(endYear);
      this.setEndMonth(endMonth);
      this.setEndDay(endDay);
      this.setDayOfWeek(dayOfWeek);
      this.setWeekNumber(weekOfMonth);
   }

   /**
    * The stored value 0 (or a missing property) becomes -1 here; other values pass through
    * unchanged.
    */
   public int getDayOfWeek() {
      return this.toJavaDayOfWeek(this.getPropInt(PropertyIDs.SI_DAYS_OF_WEEK));
   }

   public int getEndDay() {
      return this.toJavaDay(this.getPropInt(PropertyIDs.SI_DATES_END_DAY));
   }

   public int getEndMonth() {
      // For example, a stored 12 is returned as 11, and 0 is returned as -1.
      return this.toJavaMonth(this.getPropInt(PropertyIDs.SI_DATES_END_MONTH));
   }

   public int getEndYear() {
      return this.toJavaYear(this.getPropInt(PropertyIDs.SI_DATES_END_YEAR));
   }

   public int getStartDay() {
      return this.toJavaDay(this.getPropInt(PropertyIDs.SI_DATES_START_DAY));
   }

   public int getStartMonth() {
      return this.toJavaMonth(this.getPropInt(PropertyIDs.SI_DATES_START_MONTH));
   }

   public int getStartYear() {
      return this.toJavaYear(this.getPropInt(PropertyIDs.SI_DATES_START_YEAR));
   }

   public int getWeekNumber() {
      return this.toJavaWeekOfMonth(this.getPropInt(PropertyIDs.SI_DAYS_NTH_WEEK));
   }

   public void setDayOfWeek(int dayOfWeek) {
      this.m_bag.setProperty(PropertyIDs.SI_DAYS_OF_WEEK, this.toCeDayOfWeek(dayOfWeek));
   }

   public void setEndDay(int day) {
      // For example, setEndDay(-1) stores 0, setEndDay(15) stores 15, and setEndDay(32) throws.
      this.m_bag.setProperty(PropertyIDs.SI_DATES_END_DAY, new Integer(this.toCeDay(day)));
   }

   public void setEndMonth(int month) {
      this.m_bag.setProperty(PropertyIDs.SI_DATES_END_MONTH, new Integer(this.toCeMonth(month)));
   }

   public void setEndYear(int year) {
      this.m_bag.setProperty(PropertyIDs.SI_DATES_END_YEAR, new Integer(this.toCeYear(year)));
   }

   public void setStartDay(int day) {
      this.m_bag.setProperty(PropertyIDs.SI_DATES_START_DAY, new Integer(this.toCeDay(day)));
   }

   public void setStartMonth(int month) {
      this.m_bag.setProperty(PropertyIDs.SI_DATES_START_MONTH, new Integer(this.toCeMonth(month)));
   }

   public void setStartYear(int year) {
      this.m_bag.setProperty(PropertyIDs.SI_DATES_START_YEAR, new Integer(this.toCeYear(year)));
   }

   public void setWeekNumber(int week) {
      this.m_bag.setProperty(PropertyIDs.SI_DAYS_NTH_WEEK, new Integer(this.toCeWeekOfMonth(week)));
   }

   // -1 on the Java side maps to 0 (unset / all) on the CE side
   private int toCeDay(int javaDay) {
      // The day is checked only against 1 to 31, not against the month, so 31 is accepted with any
      // month.
      if (javaDay == -1) {
         return 0;
      } else if (javaDay >= 1 && javaDay <= 31) {
         return javaDay;
      } else {
         throw new IllegalArgumentException();
      }
   }

   private int toJavaDay(int ceDay) {
      if (ceDay == 0) {
         return -1;
      } else {
         return ceDay;
      }
   }

   private int toCeYear(int javaYear) {
      if (javaYear == -1) {
         return 0;
      } else if (javaYear >= 1 && javaYear <= 268435456) {
         return javaYear;
      } else {
         throw new IllegalArgumentException();
      }
   }

   private int toJavaYear(int ceYear) {
      if (ceYear == 0) {
         return -1;
      } else {
         return ceYear;
      }
   }

   private int toCeWeekOfMonth(int javaWeekOfMonth) {
      if (javaWeekOfMonth == -1) {
         return 0;
      } else if (javaWeekOfMonth >= 1 && javaWeekOfMonth <= 6) {
         return javaWeekOfMonth;
      } else {
         throw new IllegalArgumentException();
      }
   }

   private int toJavaWeekOfMonth(int ceWeekOfMonth) {
      if (ceWeekOfMonth == 0) {
         return -1;
      } else {
         return ceWeekOfMonth;
      }
   }

   // Java months are zero-based, CE months start at 1
   private int toCeMonth(int javaMonth) {
      if (javaMonth == -1) {
         return 0;
      } else if (javaMonth >= 0 && javaMonth <= 11) {
         // For example, 0 is stored as 1 and 11 as 12; 12 is out of range and throws.
         return javaMonth - 0 + 1;
      } else {
         throw new IllegalArgumentException();
      }
   }

   private int toJavaMonth(int ceMonth) {
      if (ceMonth == 0) {
         return -1;
      } else {
         // Reading back has no range check: a stored 13 would return 12.
         return ceMonth - 1 + 0;
      }
   }

   private int toCeDayOfWeek(int javaDayOfWeek) {
      if (javaDayOfWeek == -1) {
         return 0;
      } else if (javaDayOfWeek >= 1 && javaDayOfWeek <= 7) {
         // Values 1 to 7 are stored unchanged because the -1 and +1 cancel; 0 is rejected rather
         // than treated as unset.
         return javaDayOfWeek - 1 + 1;
      } else {
         throw new IllegalArgumentException();
      }
   }

   private int toJavaDayOfWeek(int ceDayOfWeek) {
      if (ceDayOfWeek == 0) {
         return -1;
      } else {
         return ceDayOfWeek - 1 + 1;
      }
   }

   private void copyProperty(Integer propID, IProperties bag) {
      IProperty item = this.m_bag.getProperty(propID);
      // A null result means the property is absent, and absent properties are not copied.
      if (item != null) {
         bag.setProperty(propID, item.getValue());
      }

   }

   private int getPropInt(Integer propid) {
      IProperty prop = this.m_bag.getProperty(propid);
      // Returning 0 for a missing property lets the converters report it as -1.
      if (prop == null) {
         return 0;
      } else {
         Object value = prop.getValue();
         if (value instanceof Integer) {
            Integer integer = (Integer)value;
            return integer;
         } else {
            // A value of any type other than Integer is treated as corrupt data and throws.
            throw new SDKRuntimeException.Unexpected();
         }
      }
   }

   public void copy(IProperties properties) {
      // Copies every entry in the bag, including any this class never sets.
      properties.putAll(this.m_bag);
   }
}
