package com.dranetor.celib.conversion;

/**
 * Boolean parsing of the forms booleans take in property bags.
 */
public class BooleanConversion
{
    private BooleanConversion()
    {
    }

    /**
     * @return true for "true" (any case) and for a non-zero number such as "1" or "-1"; false
     *         otherwise
     */
    public static boolean parseBoolean(String s)
    {
        if (s == null)
            return false;
        s = s.trim();
        if (s.equalsIgnoreCase("true"))
            return true;
        // Numbers go through parseInteger, so "2" is true, while "yes", "1.0" or a value beyond
        // int range is false.
        Integer i = IntegerConversion.parseInteger(s);
        return i != null && i.intValue() != 0;
    }
}
