package com.dranetor.celib.properties;

/**
 * Packs a property bag into a string. Only properties whose flags pass the include and exclude
 * masks are packed (see {@link FlagHelper#isPropertyExcluded(int, int, int)}); recursive packers
 * apply the masks to nested bags too.
 */
public interface IBagPacker
{
    /** @return the packer for nested bags */
    IBagPacker getNestedPacker();

    /**
     * The masks work as in FlagHelper.isPropertyExcluded: an excluded flag always wins, and an
     * include mask of 0 passes every property.
     */
    String pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive);

    /**
     * @param clearMask flags cleared in the packed flags
     * @param setMask flags set in the packed flags
     */
    String pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, int clearMask, int setMask);

    char[] packToChar(PropertyBag properties, int includeMask, int excludeMask, boolean recursive);

    char[] packToChar(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, int clearMask, int setMask);
}
