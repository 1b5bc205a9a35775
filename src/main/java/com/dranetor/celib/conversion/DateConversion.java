package com.dranetor.celib.conversion;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date conversions: variant dates (days since 1899-12-30, the fraction being the time of day),
 * the report engine's Date(y,m,d) / DateTime(y,m,d,h,m,s) / Time(h,m,s) literals, and the date
 * form of InfoStore queries. A null time zone means UTC.
 */
public class DateConversion
{
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    /** 1899-12-30T00:00:00 UTC in Java milliseconds */
    private static final long VARIANT_EPOCH = -2209161600000L;

    private static final Pattern DATE = Pattern.compile("\\s*Date\\s*\\(\\s*(-?\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)\\s*");
    private static final Pattern DATETIME = Pattern.compile(
        "\\s*DateTime\\s*\\(\\s*(-?\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)\\s*");
    private static final Pattern TIME = Pattern.compile("\\s*Time\\s*\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)\\s*");

    private DateConversion()
    {
    }

    private static TimeZone zone(TimeZone tz)
    {
        return tz == null ? TimeZone.getTimeZone("UTC") : tz;
    }

    /** @return the variant date of the date's wall-clock time in the zone */
    public static double convertToVariantDate(Date date, TimeZone tz)
    {
        // Adds the zone offset at that instant so whole days count wall-clock midnights; e.g.
        // 1899-12-31T12:00 in the zone gives 1.5.
        long millis = date.getTime() + zone(tz).getOffset(date.getTime());
        return (double) (millis - VARIANT_EPOCH) / MILLIS_PER_DAY;
    }

    /** @return the date whose wall-clock time in the zone is the variant date */
    public static Date convertVariantDate(double variant, TimeZone tz)
    {
        // Rounds to whole milliseconds so floating-point error cannot cut off a millisecond.
        long wall = VARIANT_EPOCH + Math.round(variant * MILLIS_PER_DAY);
        TimeZone z = zone(tz);
        // First guess: the offset in force at the wall time read as UTC.
        long utc = wall - z.getOffset(wall);
        // the offset at the result may differ near a change of daylight saving time
        utc = wall - z.getOffset(utc);
        return new Date(utc);
    }

    private static Date make(TimeZone tz, int year, int month, int day, int hour, int minute, int second)
    {
        GregorianCalendar cal = new GregorianCalendar(zone(tz));
        // Clears every field, milliseconds included, so only the given values count.
        cal.clear();
        // Strict mode makes getTime throw for e.g. month 13 or February 30 instead of rolling
        // over; that throw becomes null.
        cal.setLenient(false);
        // Calendar months run 0..11, the literal's 1..12.
        cal.set(year, month - 1, day, hour, minute, second);
        try {
            return cal.getTime();
        }
        catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** @return the date of a Date(y,m,d) literal, or null when s is not one */
    public static Date convertCRDate(String s, TimeZone tz)
    {
        Matcher m = s == null ? null : DATE.matcher(s);
        if (m == null || !m.matches())
            return null;
        // A digit run beyond int range throws NumberFormatException here rather than returning
        // null.
        return make(tz, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), 0, 0, 0);
    }

    /** @return the date of a DateTime(y,m,d,h,m,s) literal, or null when s is not one */
    public static Date convertCRDateTime(String s, TimeZone tz)
    {
        Matcher m = s == null ? null : DATETIME.matcher(s);
        if (m == null || !m.matches())
            return null;
        return make(tz, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
            Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)));
    }

    /** @return the time of a Time(h,m,s) literal on 1899-12-30, or null when s is not one */
    public static Date convertCRTime(String s, TimeZone tz)
    {
        Matcher m = s == null ? null : TIME.matcher(s);
        if (m == null || !m.matches())
            return null;
        int h = Integer.parseInt(m.group(1));
        int min = Integer.parseInt(m.group(2));
        int sec = Integer.parseInt(m.group(3));
        if (h > 23 || min > 59 || sec > 59)
            return null;
        // 1899-12-30 is variant day zero, so the result carries only the time of day.
        return make(tz, 1899, 12, 30, h, min, sec);
    }

    /** @return the date as an InfoStore query value, yyyy.MM.dd.HH.mm.ss in the zone; "" for null */
    public static String convertToQueryString(Date date, TimeZone tz)
    {
        if (date == null)
            return "";
        // A new format per call, as SimpleDateFormat is not thread-safe.
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
        f.setTimeZone(zone(tz));
        return f.format(date);
    }
}
