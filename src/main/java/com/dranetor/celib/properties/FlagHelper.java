package com.dranetor.celib.properties;

/**
 * Helpers on property flags.
 */
public class FlagHelper
{
    private FlagHelper()
    {
    }

    /**
     * A property is excluded when it has a flag of the exclude mask, or when an include mask is
     * given (non-zero, and not {@link Property#ALL}) and the property has none of its flags.
     */
    public static boolean isPropertyExcluded(int includeMask, int excludeMask, int flags)
    {
        if ((flags & excludeMask) != 0)
            return true;
        // Exclusion is checked first and always wins. An include mask of 0, or one sharing any bit
        // with Property.ALL, passes every flag.
        if (includeMask == 0 || (includeMask & Property.ALL) != 0)
            return false;
        return (flags & includeMask) == 0;
    }
}
